/*
 * Handles an ad load result: on success it casts the object to k3.a_2, logs it and calls its d
 * with the owner's activity; a load error is ignored.
 */
package app.ads;

import android.util.Log;

import androidx.fragment.app.a0_2;

import b3.j_2;

public final class AdLoadCallback extends a0_2 {
    public final ConsentManager owner;

    public AdLoadCallback(ConsentManager manager) {
        this.owner = manager;
    }

    @Override
    public final void h(j_2 error) {
    }

    @Override
    public final void i(Object obj) {
        k3.a_2 ad = (k3.a_2) obj;
        Log.d("e", "onAdLoaded: ");
        ad.d(this.owner.activity);
    }
}
