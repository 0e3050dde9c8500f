/*
 * When the preference is clicked, shows the bundled other_license.txt in a FileTextDialog, with a
 * title from string resources. It is the file-based counterpart of LicensePreferenceListener.
 */
package about.preferences;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.garvelor.app.aboutscreen.AboutPreferenceFragment;
import com.garvelor.app.aboutscreen.FileTextDialog;
import com.garvelor.app.photosurprise.R;

public final class OpenSourceLicenseListener implements Preference.OnPreferenceClickListener {
    public final AboutPreferenceFragment fragment;

    public OpenSourceLicenseListener(AboutPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = this.fragment.requireActivity();
        String title = this.fragment.getString(R.string.pref_about_open_license_title);
        // show the dialog only once
        if (activity.getSupportFragmentManager().findFragmentByTag("open_source_license") == null) {
            FileTextDialog dialog = new FileTextDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            // This is a fixed file name, not a URL. It travels under ARG_KEY_FILE, next to
            // ARG_TITLE.
            bundle.putString("ARG_KEY_FILE", "other_license.txt");
            dialog.setArguments(bundle);
            // Showing the dialog under "open_source_license" lets the lookup above find it on a
            // later tap and skip creating a second copy.
            dialog.show(activity.getSupportFragmentManager(), "open_source_license");
        }
        return true;
    }
}
