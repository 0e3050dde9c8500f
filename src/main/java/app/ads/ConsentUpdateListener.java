/*
 * Decides what to do once the consent status for the owner's activity is known. A PERSONALIZED or
 * NON_PERSONALIZED status goes straight to ConsentManager.applyConsent. An UNKNOWN status opens a
 * consent form when g returns true, and ConsentFormCallback handles that form's closing; when g
 * returns false, UNKNOWN is applied as personalized.
 */
package app.ads;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

public final class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final ConsentManager owner;

    public ConsentUpdateListener(ConsentManager manager) {
        this.owner = manager;
    }

    @Override // com.google.ads.consent.ConsentInfoUpdateListener
    public final void onFailedToUpdateConsentInfo(String str) {
    }

    @Override // com.google.ads.consent.ConsentInfoUpdateListener
    public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
        boolean personalized = true;
        ConsentManager consentManager;
        switch (consentStatus) {
            case UNKNOWN:
                if (ConsentInformation.getInstance(this.owner.activity).g()) {
                    consentManager = this.owner;
                    URL url = null;
                    try {
                        url = new URL("https://app.example/eula.html");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    ConsentForm.Builder builder = new ConsentForm.Builder(consentManager.activity, url);
                    builder.withListener(new ConsentFormCallback(consentManager));
                    builder.i();
                    builder.h();
                    ConsentForm consentForm = new ConsentForm(builder);
                    // Stored before g is called, so ConsentFormCallback's c, which reads
                    // owner.form, finds the form already set.
                    consentManager.form = consentForm;
                    consentForm.g();
                    return;
                }
                // no form is shown, so ads stay personalized
            case PERSONALIZED:
                consentManager = this.owner;
                break;
            case NON_PERSONALIZED:
                consentManager = this.owner;
                personalized = false;
                break;
            // Any other status returns without applying consent.
            default:
                return;
        }
        ConsentManager.applyConsent(consentManager, personalized);
    }
}
