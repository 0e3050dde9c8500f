package com.garvelor.app.photosurprise.preferences;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.p;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.SettingsBackStackListener;
import app.util.ActivitySetup;

import com.garvelor.app.photosurprise.R;

import java.util.ArrayList;

import q6.j_2;

/**
 * Hosts the settings screens in R.id.settings, replacing the content for each preference that
 * opens a sub-screen.
 */
public final class SettingsActivity extends f.d_2 implements PreferenceFragmentCompat.e_2 {
    @Override
    public final boolean h(PreferenceFragmentCompat preferenceFragmentCompat, Preference preference) {
        j_2.e(preference, "pref");
        Bundle extras = preference.f();
        j_2.d(extras, "pref.extras");
        p fragment = E().D().a(String.valueOf(preference.x));
        // The new fragment receives the preference's extras as its arguments.
        fragment.f0(extras);
        fragment.g0(preferenceFragmentCompat);
        m0_2 fragmentManager = E();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // Replaces whatever is in R.id.settings rather than stacking views on top of it.
        transaction.e(R.id.settings, fragment);
        transaction.c(null);
        transaction.g();
        setTitle(preference.r);
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.settings_activity);
        ActivitySetup.apply(this);
        // Only on first creation; on recreation the fragment manager restores the shown fragment,
        // and the title comes back from the saved state.
        if (bundle == null) {
            m0_2 fragmentManager = E();
            fragmentManager.getClass();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(R.id.settings, new HeaderFragment());
            transaction.g();
        } else {
            // The key must match the one written in onSaveInstanceState.
            setTitle(bundle.getCharSequence("settingsActivityTitle"));
        }
        // Registers the back stack listener on the fragment manager's listener list.
        l0_2 fragmentManager = E();
        SettingsBackStackListener backStackListener = new SettingsBackStackListener(this);
        // The list stays null until the first listener is added.
        if (fragmentManager.l == null) {
            fragmentManager.l = new ArrayList<>();
        }
        fragmentManager.l.add(backStackListener);
        f.a_2 actionBar = I();
        if (actionBar != null) {
            actionBar.m(true);
        }
    }

    @Override
    public final boolean J() {
        if (E().P()) {
            return true;
        }
        // -1 is Activity.RESULT_OK, sent back to the caller when the activity closes.
        setResult(-1, new Intent());
        finish();
        return super.J();
    }

    @Override
    public final void onBackPressed() {
        // Back presses take the same path as up navigation.
        J();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        j_2.e(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Saved so that a recreated activity shows the same sub-screen title.
        bundle.putCharSequence("settingsActivityTitle", getTitle());
    }

    public static final class HeaderFragment extends PreferenceFragmentCompat {
        @Override
        public final void i0(String rootKey) {
            j0(rootKey, com.garvelor.app.photosurprise.R.xml.header_preferences);
        }
    }
}
