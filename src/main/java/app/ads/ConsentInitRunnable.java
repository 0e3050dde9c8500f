/*
 * Runs 50 ms after a ConsentManager is built, on the main thread: it calls b on the activity's
 * ConsentInformation, then requests a consent update answered by a ConsentUpdateListener for the
 * same owner.
 */
package app.ads;

import com.google.ads.consent.ConsentInformation;

public final class ConsentInitRunnable implements Runnable {
    public final ConsentManager owner;

    public ConsentInitRunnable(ConsentManager manager) {
        this.owner = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConsentManager owner = this.owner;
        ConsentInformation information = ConsentInformation.getInstance(owner.activity);
        information.b();
        information.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentUpdateListener(owner));
    }
}
