package com.garvelor.app.photosurprise.preferences

import android.os.Bundle
import android.provider.SearchRecentSuggestions
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.MenuHost
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ads.DarkModeType
import app.menu.PreferenceMenuProvider
import app.theme.ThemeChangeListener
import com.garvelor.app.photosurprise.R
import com.garvelor.app.photosurprise.core.DialogPrefCompat

/**
 * Hosts the general settings screen. The stored theme value is applied to the app each time the
 * view is created.
 */
class GeneralPreferenceFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_general, rootKey)
        // A dialog brought back with a recreated screen gets its OK action again.
        (parentFragmentManager.findFragmentByTag(DIALOG_TAG) as DialogPrefCompat?)?.positiveResult = clearRecentSearches
    }

    private val clearRecentSearches = Runnable {
        SearchRecentSuggestions(requireContext(), RecentSuggestionsProvider.AUTHORITY, RecentSuggestionsProvider.MODE).clearHistory()
    }

    /** Asks before clearing the recent searches; other dialog preferences keep the default dialog. */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference !is DialogClearRecentSearches) return super.onDisplayPreferenceDialog(preference)
        if (parentFragmentManager.findFragmentByTag(DIALOG_TAG) != null) return
        val dialog = DialogPrefCompat.newInstance(preference.key)
        dialog.positiveResult = clearRecentSearches
        dialog.setTargetFragment(this, 0)
        dialog.show(parentFragmentManager, DIALOG_TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add this screen's menu to the host for the lifetime of the view.
        (requireHost() as MenuHost).addMenuProvider(PreferenceMenuProvider(this), viewLifecycleOwner)

        val pref = findPreference<ListPreference>(getString(R.string.pref_app_theme_key))
        // The listener only sees later choices. The block below applies the value already stored
        // when the screen opens.
        pref?.onPreferenceChangeListener = ThemeChangeListener()

        // Initialize app theme from the stored value.
        val theme = DarkModeType.fromName(pref?.value as String)
        // Any type other than these three leaves the current night mode as it is.
        when (theme) {
            DarkModeType.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            DarkModeType.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            DarkModeType.BATTERY -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /** The tag PreferenceFragmentCompat gives its own preference dialogs. */
        const val DIALOG_TAG = "androidx.preference.PreferenceFragment.DIALOG"

    }

}
