/*
 * Stand-in for the Google consent SDK's ConsentFormListener, which is not served: c is
 * onConsentFormLoaded, d is onConsentFormOpened.
 */
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void c() {
    }

    public void d() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
