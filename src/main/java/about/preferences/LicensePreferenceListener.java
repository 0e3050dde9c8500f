/*
 * When the preference is clicked, shows a WebViewDialog tagged "open_eula". Its arguments are the
 * license title and the privacy link, both taken from string resources.
 */
package about.preferences;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.garvelor.app.aboutscreen.AboutPreferenceFragment;
import com.garvelor.app.aboutscreen.WebViewDialog;
import com.garvelor.app.photosurprise.R;

public final class LicensePreferenceListener implements Preference.OnPreferenceClickListener {
    public final AboutPreferenceFragment fragment;

    public LicensePreferenceListener(AboutPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = this.fragment.requireActivity();
        String title = this.fragment.getString(R.string.pref_about_license_title);
        String url = this.fragment.getString(R.string.about_privacy_link);
        // show the dialog only once
        if (activity.getSupportFragmentManager().findFragmentByTag("open_eula") == null) {
            WebViewDialog dialog = new WebViewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            // The dialog gets the link under ARG_KEY_FILE, the same key that
            // OpenSourceLicenseListener uses for a file name.
            bundle.putString("ARG_KEY_FILE", url);
            dialog.setArguments(bundle);
            // This tag must match the one looked up above, or repeated taps would stack more
            // dialogs.
            dialog.show(activity.getSupportFragmentManager(), "open_eula");
        }
        // Returns true whether or not a dialog was shown, so the tap counts as handled.
        return true;
    }
}
