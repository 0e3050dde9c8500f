package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public abstract class PrefsBase {
    public final Context context;
    public final SharedPreferences defaultPrefs;
    public final SharedPreferences prefs;

    public PrefsBase(Context context) {
        this.context = context;
        PreferenceManager.e(context);
        // Mode 0 is MODE_PRIVATE. Values are split between this app-named file and the default
        // preferences file opened below.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.garvelor.app.photosurprise.prefs", 0);
        this.prefs = sharedPreferences;
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        this.defaultPrefs = defaultSharedPreferences;
    }
}
