/*
 * Called on every change to the settings activity's fragment back stack; when no entry remains, it
 * restores the settings title.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;

import com.garvelor.app.photosurprise.R;
import com.garvelor.app.photosurprise.preferences.SettingsActivity;

/**
 * Sets the settings title back once the last sub-screen is popped.
 */
public final class SettingsBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final SettingsActivity activity;

    public SettingsBackStackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Zero means no sub-screen entry remains; a push, or a pop that leaves entries, keeps the
        // current title.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.setTitle(R.string.title_activity_settings);
        }
    }
}
