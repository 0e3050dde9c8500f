/*
 * Reacts to the consent form that ConsentUpdateListener builds. When the form reports c, it calls
 * h on the form the owner stored. When the form closes, the chosen status becomes a personalized
 * or non-personalized flag passed to ConsentManager.applyConsent, which sends a new ad request.
 * Form errors are only logged.
 */
package app.ads;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentFormCallback extends ConsentFormListener {
    public final ConsentManager owner;

    public ConsentFormCallback(ConsentManager manager) {
        this.owner = manager;
    }

    @Override // com.google.ads.consent.ConsentFormListener
    public final void c() {
        ConsentForm consentForm = this.owner.form;
        consentForm.h();
    }

    @Override // com.google.ads.consent.ConsentFormListener
    public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean bool) {
        // A true flag skips everything, so no new ad request is sent; a null Boolean throws
        // NullPointerException on unboxing.
        if (!bool.booleanValue()) {
            boolean personalized = true;
            ConsentManager consentManager;
            switch (consentStatus) {
                // UNKNOWN is handled like PERSONALIZED and keeps ads personalized.
                case PERSONALIZED:
                case UNKNOWN:
                    consentManager = this.owner;
                    break;
                case NON_PERSONALIZED:
                    consentManager = this.owner;
                    personalized = false;
                    break;
                default:
                    // Any other status returns without applying consent.
                    return;
            }
            ConsentManager.applyConsent(consentManager, personalized);
        }
    }

    @Override // com.google.ads.consent.ConsentFormListener
    public final void onConsentFormError(String str) {
        int i2 = ConsentManager.DEFAULT_STATE;
        Log.w("e", "Requesting Consent: onConsentFormError. Error - " + str);
    }

    @Override // com.google.ads.consent.ConsentFormListener
    public final void d() {
    }
}
