/*
 * Drives the settings screen under Robolectric the way a user reaches it: each test turns the
 * welcome screen off, builds MainActivity, taps its Settings menu item and builds SettingsActivity
 * from the intent that tap started. The helpers share the controller and the current activity, so
 * openSettings must run before shown, tap, dialog, click, title or recreate, and recreate replaces
 * the activity field so later lookups reach the new instance. Each step that posts work is
 * followed by an idle of the main looper, so fragment transactions and dialogs exist before the
 * asserts. The last test checks DarkModeType's name lookup on its own.
 */
package com.garvelor.app.photosurprise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.SearchRecentSuggestions;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import app.ads.DarkModeType;

import com.garvelor.app.photosurprise.preferences.GeneralPreferenceFragment;
import com.garvelor.app.photosurprise.preferences.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static com.garvelor.app.photosurprise.preferences.RecentSuggestionsProvider.AUTHORITY;
import static com.garvelor.app.photosurprise.preferences.RecentSuggestionsProvider.MODE;

/** Settings and about, from MainActivity's Settings item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * One tag serves both the theme list dialog and the clear-searches confirmation, so both tests
     * find their dialog through this constant.
     */
    private static final String PREF_DIALOG = GeneralPreferenceFragment.DIALOG_TAG;
    private ActivityController<SettingsActivity> settings;
    private SettingsActivity activity;
    /**
     * Its getNextStartedActivity takes the next queued started intent, which is how the settings,
     * rate, feedback and licence intents are caught.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * Moves the main looper's clock forward by millis and runs what falls due; with 0 it only runs
     * what is already queued, while the version-tap test uses real gaps.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void openSettings() {
        // commit writes synchronously, so the flag is stored before MainActivity is built and it
        // does not hand over to the welcome screen.
        MyApplication.preferences.sharedPreferences.edit().putBoolean("SHOW_WELCOME_SCREEN", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
        // Building from the started intent gives SettingsActivity the same intent a real launch
        // from the menu would.
        settings = Robolectric.buildActivity(SettingsActivity.class, app.getNextStartedActivity()).setup();
        idle(0);
        activity = settings.get();
    }

    private void recreate() {
        // recreate returns a new instance with restored fragments and dialogs; keeping the old
        // reference would leave every later lookup on a destroyed activity.
        activity = settings.recreate().get();
        idle(0);
    }

    private Fragment shown() {
        // Either the header list or whichever preference screen was opened into the R.id.settings
        // container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /**
     * Works only when the shown fragment is a PreferenceFragmentCompat holding that key; a key
     * from another screen makes findPreference return null and the click throws.
     */
    private void tap(String key) {
        ((PreferenceFragmentCompat) shown()).findPreference(key).performClick();
        idle(0);
    }

    private AlertDialog dialog(String tag) {
        // Fails with a NullPointerException when no fragment carries the tag, so callers only use
        // it while the dialog is shown.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private void click(String tag, int button) {
        dialog(tag).getButton(button).performClick();
        idle(0);
    }

    private String title() {
        return activity.getTitle().toString();
    }

    /** Headers open their screens under their titles; back and up pop, the top finishes with OK. */
    @Test
    public void settingsHostOpensScreensAndGoesBack() {
        openSettings();
        assertTrue(shown() instanceof SettingsActivity.HeaderFragment);
        assertEquals("Settings", title());
        tap("header_general");
        assertTrue(shown() instanceof GeneralPreferenceFragment);
        assertEquals("General", title());
        // Recreating on the General screen must keep both the fragment and its title, not fall
        // back to the headers.
        recreate();
        assertEquals("General", title());
        activity.onBackPressed();
        idle(0);
        assertTrue(shown() instanceof SettingsActivity.HeaderFragment);
        assertEquals("Settings", title());
        tap("header_about");
        // Up from About returns true and pops to the headers instead of finishing.
        assertTrue(activity.onSupportNavigateUp());
        idle(0);
        assertEquals("Settings", title());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // -1 is Activity.RESULT_OK, set when back finishes from the top screen.
        assertEquals(-1, shadowOf(activity).getResultCode());
    }

    /** A theme choice applies at once, at the next start and when the screen opens. */
    @Test
    public void themeChoiceAppliesAtOnceAndAfterRestart() {
        openSettings();
        // No theme has been chosen yet, so the default night mode is follow-system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        tap("header_general");
        tap(activity.getString(R.string.pref_app_theme_key));
        // List position 2 is the entry that yields MODE_NIGHT_YES, as the next assert shows.
        dialog(PREF_DIALOG).getListView().performItemClick(null, 2, 2);
        idle(0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Resetting the global mode means the later asserts can only pass if starting MainActivity
        // and opening General reapply the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        openSettings();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        tap("header_general");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    private static int recentSearches() {
        // Queries the suggestions provider with no projection or selection, so the count is every
        // saved query; the cursor is assumed non-null.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY + "/suggestions"), null, null, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** Cancel keeps the recent searches; OK clears them, also after the activity was recreated. */
    @Test
    public void clearRecentSearchesAsksThenClears() {
        openSettings();
        // Seeds exactly one query so both the kept and the cleared counts are visible.
        new SearchRecentSuggestions(activity, AUTHORITY, MODE).saveRecentQuery("cats", null);
        idle(0);
        assertEquals(1, recentSearches());
        tap("header_general");
        tap("pref_clear_recent_searches");
        click(PREF_DIALOG, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, recentSearches());
        tap("pref_clear_recent_searches");
        // The confirmation is left open across recreation; its restored positive button must still
        // clear.
        recreate();
        click(PREF_DIALOG, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, recentSearches());
    }

    /** The header shows the app icon; five taps, each within 350 ms of the last, toast the version. */
    @Test
    @Config(instrumentedPackages = "about.preferences") // TapCounter's clock is then the looper's
    public void aboutHeaderAndVersionTaps() {
        openSettings();
        tap("header_about");
        assertNotNull(((ImageView) activity.findViewById(R.id.about_app_icon)).getDrawable());
        // Gaps 300, 300, 300 give four quick taps, then 400 breaks the run; the three 350 gaps
        // build a new run of four, showing that exactly 350 still counts as within, so no toast
        // yet and the fifth tap after another 350 shows the version.
        for (long wait : new long[]{1000, 300, 300, 300, 400, 350, 350, 350}) {
            idle(wait);
            tap("pref_about_version");
        }
        assertNull(ShadowToast.getLatestToast());
        idle(350);
        tap("pref_about_version");
        assertEquals("1.0", ShadowToast.getTextOfLatestToast());
    }

    /** Rate opens the store page; feedback mails only when an app takes mailto:. */
    @Test
    public void rateAndFeedbackStartTheirApps() {
        openSettings();
        tap("header_about");
        tap("pref_about_rate");
        // The rate tap must start a VIEW intent for the app's store page.
        Intent rate = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garvelor.app.photosurprise", rate.getDataString());
        tap("pref_about_feedback");
        // With no activity taking mailto:, the feedback tap starts nothing.
        assertNull(app.getNextStartedActivity());
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        // A fake mail composer with a SENDTO mailto filter in the shadow package manager lets the
        // handler check succeed.
        ComponentName mailer = new ComponentName("mail.app", "mail.app.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailer, mail);
        tap("pref_about_feedback");
        Intent feedback = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        // The recipient travels in EXTRA_EMAIL, not in the mailto: data.
        assertEquals("mailto:", feedback.getDataString());
        assertArrayEquals(new String[]{"feedback@app.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback: Photo Surprise", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private void assertShownOnce(String key, String tag, String title) {
        tap(key);
        tap(key);
        // Two taps must leave one fragment with the tag, so repeated taps do not stack dialogs;
        // the title is then read from the AlertDialog's title view.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> tag.equals(f.getTag())).count());
        assertEquals(title, ((TextView) dialog(tag).findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    /** The licence page and the open-source licences, each shown once, close on their buttons. */
    @Test
    public void licenceDialogs() {
        openSettings();
        tap("header_about");
        assertShownOnce("pref_about_license", "open_eula", "Privacy policy and licence");
        WebView web = dialog("open_eula").findViewById(R.id.web_view);
        assertEquals("https://app.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        View progress = dialog("open_eula").findViewById(R.id.progress);
        // The chrome client shows the progress view below 100 and hides it at 100.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        click("open_eula", AlertDialog.BUTTON_POSITIVE);
        // The positive button hands the same page to an outside viewer.
        assertEquals("https://app.example/privacy.html", app.getNextStartedActivity().getDataString());
        assertShownOnce("pref_about_license", "open_eula", "Privacy policy and licence");
        click("open_eula", AlertDialog.BUTTON_NEGATIVE);
        // The negative button dismisses the dialog and removes its fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("open_eula"));

        assertShownOnce("pref_about_open_license", "open_source_license", "Open-source licences");
        TextView text = dialog("open_source_license").findViewById(android.R.id.message);
        assertTrue(text.getText().toString().startsWith("This app uses the following open-source libraries"));
        click("open_source_license", AlertDialog.BUTTON_POSITIVE);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("open_source_license"));
    }

    /** DarkModeType: the three stored names, case-sensitive; null and other names throw. */
    @Test
    public void darkModeTypeNames() {
        // FOLLOW_SYSTEM maps to BATTERY, OFF to LIGHT and ON to DARK; matching is exact, so the
        // lowercase name throws.
        assertEquals(DarkModeType.BATTERY, DarkModeType.fromName("DARK_MODE_FOLLOW_SYSTEM"));
        assertEquals(DarkModeType.LIGHT, DarkModeType.fromName("DARK_MODE_OFF"));
        assertEquals(DarkModeType.DARK, DarkModeType.fromName("DARK_MODE_ON"));
        assertThrows(NullPointerException.class, () -> DarkModeType.fromName(null));
        assertThrows(IllegalArgumentException.class, () -> DarkModeType.fromName("dark_mode_on"));
    }
}
