/*
 * Stand-in for n0.x_2, the minified name of androidx.core.view.OneShotPreDrawListener: a(view,
 * runnable) is add.
 */
package n0;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

public final class x_2 {
    private x_2() {
    }

    public static OneShotPreDrawListener a(View view, Runnable runnable) {
        return OneShotPreDrawListener.add(view, runnable);
    }
}
