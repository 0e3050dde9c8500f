/*
 * Base for preference helpers: construction applies the general preference defaults, then exposes
 * both a private named preferences file and the default shared preferences to subclasses.
 */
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
        // With readAgain false, defaults are applied only if they were never applied before, so
        // values the user changed survive later constructions.
        PreferenceManager.setDefaultValues(context, com.garvelor.app.photosurprise.R.xml.preferences_general, false);
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.garvelor.app.photosurprise.prefs", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.defaultPrefs = defaultSharedPreferences;
    }
}
