package app.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.garvelor.app.photosurprise.R;

import app.theme.ThemeChangeListener;

/**
 * Setup every activity gets when it starts: the stored theme choice is applied, so it holds from
 * the start.
 */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(AppCompatActivity activity) {
        String theme = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(activity.getString(R.string.pref_app_theme_key), "DARK_MODE_FOLLOW_SYSTEM");
        ThemeChangeListener.applyTheme(theme);
    }
}
