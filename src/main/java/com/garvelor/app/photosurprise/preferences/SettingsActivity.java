/*
 * Hosts a settings screen in the R.id.settings container, starting with a header list of
 * preferences and pushing the fragment that a preference names onto the back stack when it is
 * chosen. Up and back both go through onSupportNavigateUp, which pops one screen or, at the
 * header, finishes with RESULT_OK. The current title is saved under "settingsActivityTitle" and
 * put back on re-creation, because the fragment manager restores the pushed fragments but not the
 * title.
 */
package com.garvelor.app.photosurprise.preferences;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.SettingsBackStackListener;
import app.util.ActivitySetup;

import com.garvelor.app.photosurprise.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends androidx.appcompat.app.AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragmentCompat preferenceFragmentCompat, Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "pref");
        Bundle extras = preference.getExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "pref.extras");
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), String.valueOf(preference.getFragment()));
        fragment.setArguments(extras);
        fragment.setTargetFragment(preferenceFragmentCompat, 0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.settings, fragment);
        // Adding to the back stack is what lets onSupportNavigateUp pop back to the calling
        // screen.
        transaction.addToBackStack(null);
        transaction.commit();
        setTitle(preference.getTitle());
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        ActivitySetup.apply(this);
        // This runs only on first creation. After re-creation the fragment manager restores the
        // shown fragment itself, and adding the header again would replace the screen it restored.
        if (bundle == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new HeaderFragment());
            transaction.commit();
        } else {
            setTitle(bundle.getCharSequence("settingsActivityTitle"));
        }
        // Registers the back stack listener on the fragment manager's listener list.
        FragmentManager fragmentManager = getSupportFragmentManager();
        SettingsBackStackListener backStackListener = new SettingsBackStackListener(this);
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Pops one pushed screen if there is one. Only at the header does the activity set
        // RESULT_OK with an empty Intent and finish.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        setResult(RESULT_OK, new Intent());
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        bundle.putCharSequence("settingsActivityTitle", getTitle());
    }

    public static final class HeaderFragment extends PreferenceFragmentCompat {
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(com.garvelor.app.photosurprise.R.xml.header_preferences, rootKey);
        }
    }
}
