package com.garvelor.app.photosurprise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garvelor.app.photosurprise.preferences.SettingsActivity;
import com.garvelor.app.photosurprise.ui.WelcomeActivity;

import app.ads.ConsentManager;
import app.ads.TriggerCallback;
import app.ads.TriggerCounter;
import app.util.ActivitySetup;

/**
 * The launcher. A first run goes to the welcome screen; otherwise this hosts the cover and page
 * screens, the banner ad and its consent, and counts the launch towards the interstitial.
 */
public final class MainActivity extends AppCompatActivity {
    /** The key TriggerCounter reads: "TRIGGER_COUNT" and its suffix, which is null. */
    public static final String TRIGGER_COUNT_KEY = "TRIGGER_COUNTnull";

    public ConsentManager consentManager;
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = MyApplication.preferences.sharedPreferences;
        if (prefs.getBoolean("SHOW_WELCOME_SCREEN", true)) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }
        ActivitySetup.apply(this);
        setContentView(R.layout.activity_main);

        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHost.getNavController();
        // Up is shown below the cover screen; the cover screen shows its label as the title.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(destination.getId() != R.id.nav_tab_one);
                // The page sets the bar's own title, which a window title no longer replaces.
                if (destination.getLabel() != null) {
                    actionBar.setTitle(destination.getLabel());
                }
            }
            if (destination.getLabel() != null) {
                setTitle(destination.getLabel());
            }
        });

        consentManager = new ConsentManager(this, findViewById(R.id.ad_view));
        prefs.edit().putInt(TRIGGER_COUNT_KEY, prefs.getInt(TRIGGER_COUNT_KEY, 0) + 1).apply();
        new TriggerCounter(prefs, new TriggerCallback(consentManager));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return navController.navigateUp() || super.onSupportNavigateUp();
    }
}
