/*
 * When the preference is clicked, opens an email app with a feedback message. The message is
 * addressed to the address in string resources, and its subject names the app.
 */
package about.preferences;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.garvelor.app.aboutscreen.AboutPreferenceFragment;
import com.garvelor.app.photosurprise.R;

public final class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
    public final AboutPreferenceFragment fragment;

    public FeedbackPreferenceListener(AboutPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Context context = this.fragment.requireContext();
        String email = this.fragment.getString(R.string.about_email_feedback);
        Context appContext = this.fragment.requireContext();
        // The subject is "Feedback: " followed by the app's label as reported by the package
        // manager.
        String subject = "Feedback: " + appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        Intent intent = new Intent("android.intent.action.SENDTO");
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps. The recipient
        // goes in EXTRA_EMAIL as a one-element array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        // If no activity matches, the click does nothing. It still returns true, so the click
        // counts as handled either way.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
        return true;
    }
}
