package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.PrefsBase;

/**
 * The app's preferences: sharedPreferences is the app-named file that keeps app state.
 */
public final class AppPreferences extends PrefsBase {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        super(context);
        this.sharedPreferences = prefs;
    }
}
