/*
 * Builds the about screen from preferences_about and gives each of the rate, feedback, licence and
 * open-source licence rows its click listener. It fills the version row's summary from the package
 * manager and hands that row a TapCounter, which runs a lambda that repeats the version name in a
 * toast. versionName looks up this app's own package info each time it is called.
 */
package com.garvelor.app.aboutscreen;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garvelor.app.photosurprise.R;

import about.preferences.FeedbackPreferenceListener;
import about.preferences.LicensePreferenceListener;
import about.preferences.OpenSourceLicenseListener;
import about.preferences.RatePreferenceListener;
import about.preferences.TapCounter;
import results.NoResult;

/**
 * The about screen: the app header, then rate, feedback, privacy and licence, open-source
 * licences and the version, whose quick taps show the version in a toast.
 */
public final class AboutPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The rows must be inflated first so that findPreference can find them below.
        setPreferencesFromResource(R.xml.preferences_about, rootKey);
        // Each key must exist in preferences_about; otherwise findPreference returns null and this
        // call throws.
        findPreference("pref_about_rate").setOnPreferenceClickListener(new RatePreferenceListener(this));
        findPreference("pref_about_feedback").setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
        findPreference("pref_about_license").setOnPreferenceClickListener(new LicensePreferenceListener(this));
        findPreference("pref_about_open_license").setOnPreferenceClickListener(new OpenSourceLicenseListener(this));
        Preference version = findPreference("pref_about_version");
        version.setSummary(versionName());
        // TapCounter calls this lambda back, and it returns NoResult.INSTANCE as its result.
        version.setOnPreferenceClickListener(new TapCounter(() -> {
            Toast.makeText(requireContext(), versionName(), Toast.LENGTH_SHORT).show();
            return NoResult.INSTANCE;
        }));
    }

    private String versionName() {
        try {
            // Flag 0 asks only for the basic package info, which includes versionName.
            return requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so a failed lookup stops the screen instead of showing no
            // version.
            throw new IllegalStateException(e);
        }
    }
}
