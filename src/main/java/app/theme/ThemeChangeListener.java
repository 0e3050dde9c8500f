/*
 * A preference listener that maps the chosen theme name to an AppCompat night mode as soon as it
 * changes. The same mapping, applyTheme, is also called statically at activity start.
 */
package app.theme;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import app.ads.DarkModeType;

/**
 * Applies each new theme choice at once.
 */
public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue must be a String; the mode is set before the value is stored.
        applyTheme((String) newValue);
        // Returning true lets the preference store the new value.
        return true;
    }

    /**
     * Sets the app's night mode for a stored theme name (DARK_MODE_OFF, DARK_MODE_ON or
     * DARK_MODE_FOLLOW_SYSTEM).
     */
    public static void applyTheme(String name) {
        switch (DarkModeType.fromName(name)) {
            case DarkModeType.LIGHT:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case DarkModeType.DARK:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case DarkModeType.BATTERY:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            // A type other than these three leaves the night mode as it was.
            default:
                break;
        }
    }
}
