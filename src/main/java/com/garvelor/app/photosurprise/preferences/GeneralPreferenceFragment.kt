package com.garvelor.app.photosurprise.preferences

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.MenuHost
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import app.ads.DarkModeType
import app.menu.PreferenceMenuProvider
import app.theme.ThemeChangeListener
import com.garvelor.app.photosurprise.R

/**
 * Hosts the general settings screen. The stored theme value is applied to the app each time the
 * view is created.
 */
class GeneralPreferenceFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_general, rootKey)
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

    }

}
