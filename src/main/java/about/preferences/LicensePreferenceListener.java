package about.preferences;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.garvelor.app.aboutscreen.AboutPreferenceFragment;
import com.garvelor.app.aboutscreen.WebViewDialog;
import com.garvelor.app.photosurprise.R;

public final class LicensePreferenceListener implements Preference.e_2 {
    public final AboutPreferenceFragment fragment;

    public LicensePreferenceListener(AboutPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Preference preference) {
        FragmentActivity activity = this.fragment.Z();
        // The privacy link URL is stored under ARG_KEY_FILE, the same key FileTextDialog receives
        // a file name under.
        String title = this.fragment.getString(R.string.pref_about_license_title);
        String url = this.fragment.getString(R.string.about_privacy_link);
        // show the dialog only once
        if (activity.E().B("open_eula") == null) {
            WebViewDialog dialog = new WebViewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            bundle.putString("ARG_KEY_FILE", url);
            dialog.f0(bundle);
            dialog.n0(activity.E(), "open_eula");
        }
    }
}
