/*
 * Click handler for the welcome screen. It stores false under SHOW_WELCOME_SCREEN in the app's
 * shared preferences, opens MainActivity with a custom transition and finishes the welcome
 * activity, so Back does not return to it.
 */
package app.collage;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.garvelor.app.photosurprise.MainActivity;
import com.garvelor.app.photosurprise.MyApplication;
import com.garvelor.app.photosurprise.ui.WelcomeActivity;

import preferences.AppPreferences;

public final class WelcomeStartClickListener implements View.OnClickListener {

    public final WelcomeActivity welcomeActivity;

    public WelcomeStartClickListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = WelcomeActivity.ZERO;
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        AppPreferences appPreferences = MyApplication.preferences;
        // apply writes to disk asynchronously, so the activity switch does not wait on storage.
        MyApplication.Companion.getPreferences().sharedPreferences.edit().putBoolean("SHOW_WELCOME_SCREEN", false).apply();
        welcomeActivity.startActivity(new Intent(welcomeActivity, MainActivity.class));
        // Must come right after startActivity to replace the default transition with the given
        // animation resources.
        welcomeActivity.overridePendingTransition(17432576, 17432577);
        welcomeActivity.finish();
    }

}
