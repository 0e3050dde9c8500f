/*
 * Follows a fresh install through its first activities under Robolectric. MainActivity with no
 * welcome flag stored finishes and starts WelcomeActivity, whose Continue button stores the flag
 * as false, finishes and starts MainActivity. That MainActivity then stays open with the cover
 * fragment as the navigation host's primary fragment. Each next activity is built from the intent
 * the previous one started, so the chain is checked link by link.
 */
package com.garvelor.app.photosurprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.garvelor.app.photosurprise.ui.MainCoverFragment;
import com.garvelor.app.photosurprise.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /** The first launch shows the welcome screen; Continue stores the flag and opens the cover screen. */
    @Test
    public void firstLaunchWelcomesThenContinueOpensTheCoverScreen() {
        // setup runs create through resume; by its end the activity has already asked to finish.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(first.get().isFinishing());
        Intent welcome = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity welcomeActivity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        welcomeActivity.findViewById(R.id.btn_continue).performClick();
        assertFalse(MyApplication.preferences.sharedPreferences.getBoolean("SHOW_WELCOME_SCREEN", true));
        assertTrue(welcomeActivity.isFinishing());
        Intent main = shadowOf(welcomeActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Drains pending main-looper work before the fragment and views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mainActivity.isFinishing());
        NavHostFragment host = (NavHostFragment) mainActivity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("cover screen: " + shown, shown instanceof MainCoverFragment);
        // Finding view4 shows the cover layout is among the activity's views.
        assertNotNull(mainActivity.findViewById(R.id.view4));
    }
}
