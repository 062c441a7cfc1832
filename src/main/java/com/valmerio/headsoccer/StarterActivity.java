/*
 * Starts the app by filling the shared CONSTANTS state (current activity, preferences and setting
 * strings), starting NotificationService, then firing the login. The login's callback later calls
 * showTabs to put the tab fragment on screen. loadSettings must run before Login is built, because
 * Login reads CONSTANTS.pref, AL, AKK, SK1, SK2 and SKGAID. Leaving the activity sends
 * UserActivities from onStop.
 */
package com.valmerio.headsoccer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerio.headsoccer.api.requests.login.Login;
import com.valmerio.headsoccer.api.requests.user_activities.UserActivities;
import com.valmerio.headsoccer.firebase.NotificationService;
import com.valmerio.headsoccer.tablayout.TabLayoutFragment;
import com.valmerio.headsoccer.utils.CONSTANTS;
import com.valmerio.headsoccer.utils.SharedPref;

public class StarterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because later code reaches the activity through this field; BannerLoader, for
        // one, runs its UI-thread work on it.
        CONSTANTS.currentActivity = this;
        CONSTANTS.pref = new SharedPref(this);
        loadSettings();
        CONSTANTS.startService(this, new Intent(this, NotificationService.class));
        // The tabs are shown once the login has answered (or failed): see showTabs.
        new Login(this);
    }

    // The server address, keys and field names come from the app's settings (res/values/settings.xml).
    private void loadSettings() {
        CONSTANTS.CSK = getString(R.string.CSK);
        CONSTANTS.AL = getString(R.string.AL);
        CONSTANTS.AUAL = getString(R.string.AUAL);
        CONSTANTS.AKK = getString(R.string.AKK);
        CONSTANTS.SK1 = getString(R.string.SK1);
        CONSTANTS.SK2 = getString(R.string.SK2);
        CONSTANTS.SKGAID = getString(R.string.SKGAID);
        CONSTANTS.SKGR = getString(R.string.SKGR);
    }

    /**
     * Called from both of Login's callbacks, on success and on failure, and replaces whatever
     * fills the content area. commitAllowingStateLoss lets the replace go through even if the
     * answer arrives after the activity's state has been saved.
     */
    public void showTabs() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new TabLayoutFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        new UserActivities();
    }
}
