/*
 * Stand-in for the ads SDK's InterstitialAd (minified k3.a_2), which is not served: load answers
 * loaded on the main thread with no network, and d (show) records the activity it was shown on.
 */
package k3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.a0_2;

import b3.e_2;

public class a_2 {
    /** The last interstitial loaded, for a test to read. */
    public static a_2 lastLoaded;

    public final String adUnitId;
    public final e_2 request;
    private Activity shownOn;

    a_2(String adUnitId, e_2 request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }

    public static void load(Context context, String adUnitId, e_2 request, a0_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            lastLoaded = new a_2(adUnitId, request);
            callback.i(lastLoaded);
        });
    }

    public void d(Activity activity) {
        this.shownOn = activity;
    }

    public Activity getShownOn() {
        return shownOn;
    }
}
