/*
 * Stand-in for n0.e0_2, androidx.core.view.ViewCompat: getElevation hands on to
 * ViewCompat.getElevation.
 */
package n0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class e0_2 {
    private e0_2() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }
}
