/*
 * A menu provider for the general settings screen that contributes nothing: onCreateMenu inflates
 * no items and onMenuItemSelected reports every item as unhandled.
 */
package app.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.garvelor.app.photosurprise.preferences.GeneralPreferenceFragment;

/**
 * The general settings screen's menu: it adds no items and consumes no item.
 */
public final class PreferenceMenuProvider implements MenuProvider {
    public final GeneralPreferenceFragment fragment;

    public PreferenceMenuProvider(GeneralPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // Returning false passes the item on to the other menu handlers.
        return false;
    }
}
