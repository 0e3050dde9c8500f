/*
 * Runs MainActivity under Robolectric and checks the ad flow. It covers the consent form shown at
 * launch and the banner request its answer makes, and the launch counter that shows an
 * interstitial on the seventh launch and resets. It also checks which request each consent status
 * or form outcome makes. Requests are read back from the banner view and from the static last
 * loaded interstitial.
 */
package com.garvelor.app.photosurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.ConsentFormCallback;
import app.ads.ConsentUpdateListener;
import b3.e_2;
import b3.g_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The app-named preferences file, where the welcome flag and the launch count live. */
    private SharedPreferences appPrefs() {
        return context.getSharedPreferences("com.garvelor.app.photosurprise.prefs", Context.MODE_PRIVATE);
    }

    private SharedPreferences consentPrefs() {
        // Preferences the consent library keeps its stored status in, under its own file name and
        // key.
        return context.getSharedPreferences(ConsentInformation.PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private MainActivity launch() {
        // As FirstRunTest shows, a launch with no flag stored finishes and opens the welcome
        // screen instead.
        appPrefs().edit().putBoolean("SHOW_WELCOME_SCREEN", false).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work due within the next 100 ms, so work posted at startup has happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static e_2 banner(MainActivity activity) {
        // Null until the view has made a request, as the first test asserts.
        return ((g_2) activity.findViewById(R.id.ad_view)).getLastRequest();
    }

    /** The stored status is reset, the form shows, and the person's choice makes the banner's request. */
    @Test
    public void consentFormChoiceMakesTheBannerRequest() {
        consentPrefs().edit().putString(ConsentInformation.STATUS_KEY, "PERSONALIZED").apply();
        MainActivity activity = launch();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertNull(banner(activity));

        // Position 1 of the form's list is the non-personalised choice, as the stored status and
        // the npa extra of 1 show afterwards.
        form.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isShowing());
        assertEquals("1", banner(activity).getNetworkExtrasBundle().getString("npa"));
        assertEquals("NON_PERSONALIZED", consentPrefs().getString(ConsentInformation.STATUS_KEY, null));
    }

    /** The sixth launch shows nothing; the seventh shows an interstitial and resets the count. */
    @Test
    public void seventhLaunchShowsTheInterstitialAndResetsTheCount() {
        // Five launches are recorded already, so this launch makes six and the next makes seven.
        appPrefs().edit().putInt("TRIGGER_COUNTnull", 5).apply();
        // lastLoaded is static and outlives a test, so it is cleared to see whether this run loads
        // anything.
        k3.a_2.lastLoaded = null;
        launch();
        assertEquals(6, appPrefs().getInt("TRIGGER_COUNTnull", 0));
        assertNull(k3.a_2.lastLoaded);

        MainActivity seventh = launch();
        assertEquals(0, appPrefs().getInt("TRIGGER_COUNTnull", -1));
        // The interstitial is shown on the seventh activity, and its request carries no network
        // extras, unlike the non-personalised banner.
        assertSame(seventh, k3.a_2.lastLoaded.getShownOn());
        assertNull(k3.a_2.lastLoaded.request.getNetworkExtrasBundle());
        assertEquals("DARK_MODE_FOLLOW_SYSTEM",
                MyApplication.preferences.defaultPrefs.getString(context.getString(R.string.pref_app_theme_key), null));
    }

    /** Which status makes which request, and when none is made. */
    @Test
    public void eachConsentStatusMakesItsRequest() {
        MainActivity activity = launch();
        ConsentUpdateListener update = new ConsentUpdateListener(activity.consentManager);
        ConsentFormCallback form = new ConsentFormCallback(activity.consentManager);
        ConsentForm shown = activity.consentManager.form;

        // NON_PERSONALIZED sets npa to 1; PERSONALIZED makes a request with no extras bundle at
        // all.
        update.onConsentInfoUpdated(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", banner(activity).getNetworkExtrasBundle().getString("npa"));
        update.onConsentInfoUpdated(ConsentStatus.PERSONALIZED);
        e_2 personalized = banner(activity);
        assertNull(personalized.getNetworkExtrasBundle());
        assertSame("known statuses skip the form", shown, activity.consentManager.form);

        // UNKNOWN builds a new form. Closing it with ad-free preferred, or a form error, makes no
        // new request, so the banner keeps the personalised one.
        update.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
        form.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, true);
        form.onConsentFormError("offline");
        assertNotSame(shown, activity.consentManager.form);
        assertSame("new form, ad-free, error: no request", personalized, banner(activity));
        // Closing without ad-free: NON_PERSONALIZED requests with npa 1, while UNKNOWN requests
        // with no extras, like PERSONALIZED.
        form.onConsentFormClosed(ConsentStatus.NON_PERSONALIZED, false);
        assertEquals("1", banner(activity).getNetworkExtrasBundle().getString("npa"));
        form.onConsentFormClosed(ConsentStatus.UNKNOWN, false);
        assertNull(banner(activity).getNetworkExtrasBundle());
    }
}
