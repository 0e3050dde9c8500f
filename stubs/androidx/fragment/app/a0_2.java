/*
 * Stand-in for the ads SDK's InterstitialAdLoadCallback (the code calls it
 * androidx.fragment.app.a0_2), which is not served: h is onAdFailedToLoad, i is onAdLoaded.
 */
package androidx.fragment.app;

import b3.j_2;

public abstract class a0_2 {
    public void h(j_2 error) {
    }

    public void i(Object ad) {
    }
}
