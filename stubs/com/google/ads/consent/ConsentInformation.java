/*
 * Stand-in for the Google consent SDK's ConsentInformation, which is not served. There is no
 * consent server here: the status lives in this stand-in's own preferences (UNKNOWN at first),
 * the location is unknown, so g() (in the EEA or unknown) answers true, and b() (reset) clears the
 * stored status.
 */
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    /** The preferences file and key where the stand-in keeps the status. */
    public static final String PREFERENCES_NAME = "consent_stand_in";
    public static final String STATUS_KEY = "consent_status";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** A fresh view of the running application's preferences, where the status lives. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public void b() {
        preferences.edit().remove(STATUS_KEY).apply();
    }

    public boolean g() {
        return true;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(STATUS_KEY, status.name()).apply();
    }

    /** Answers with the stored status, on the main thread. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }
}
