/*
 * Sends the user to this app's Play Store page when the preference is clicked.
 */
package about.preferences;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.garvelor.app.aboutscreen.AboutPreferenceFragment;

public final class RatePreferenceListener implements Preference.OnPreferenceClickListener {
    public final AboutPreferenceFragment fragment;

    public RatePreferenceListener(AboutPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.fragment.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=")
                .append(this.fragment.requireContext().getPackageName()).toString())));
        return true;
    }
}
