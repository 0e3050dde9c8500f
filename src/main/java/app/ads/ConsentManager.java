/*
 * Holds the consent choice for one activity and its ad view and turns it into ad requests. The
 * constructor schedules the consent lookup. The listeners later call applyConsent, which stores
 * the flag and hands a freshly built request to the ad view's b.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import b3.e_2;
import b3.g_2;
import b3.i_2;

import com.google.ads.consent.ConsentForm;

public final class ConsentManager {
    public static final int DEFAULT_STATE;
    public final Activity activity;
    public final g_2 adView;
    public ConsentForm form;
    public boolean personalized;

    static {
        DEFAULT_STATE = 0;
    }

    public ConsentManager(Activity activity, g_2 adView) {
        this.activity = activity;
        this.adView = adView;
        // Personalized until applyConsent says otherwise; buildAdRequest reads this flag each time
        // it runs.
        this.personalized = true;
        new Handler(Looper.getMainLooper()).postDelayed(new ConsentInitRunnable(this), 50L);
    }

    public final e_2 buildAdRequest() {
        e_2 build;
        if (this.personalized) {
            e_2.a_2 builder = new e_2.a_2();
            build = new e_2(builder);
        } else {
            // "npa" = "1" requests non-personalized ads
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            e_2.a_2 builder2 = new e_2.a_2();
            builder2.a(bundle);
            build = new e_2(builder2);
        }
        return build;
    }

    public static final void applyConsent(ConsentManager consentManager, boolean z) {
        // The flag is set before the request is built, because buildAdRequest reads it.
        consentManager.personalized = z;
        i_2 adView = consentManager.adView;
        adView.b(consentManager.buildAdRequest());
    }
}
