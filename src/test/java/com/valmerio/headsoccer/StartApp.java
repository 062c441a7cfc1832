package com.valmerio.headsoccer;

import android.widget.ListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.valmerio.headsoccer.game_categories.CategoriesFragment;
import com.valmerio.headsoccer.game_main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The README's start command (not part of the test run): starts StarterActivity in Robolectric,
// its Android host here, with the game server stand-in already running, prints what the screen
// shows, then leaves the app, which sends its activity report.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Not a real test. It only prints what the app shows and never asserts anything.
     */
    @Test
    public void start() {
        ActivityController<StarterActivity> app = App.launch();
        StarterActivity activity = app.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The selected tab is printed in brackets and the others are padded with spaces so the
            // titles line up, e.g. "[For you]" above " Categories ".
            System.out.println((tabs.getTabAt(i).isSelected() ? "[" : " ") + tabs.getTabAt(i).getText()
                    + (tabs.getTabAt(i).isSelected() ? "]" : " "));
        }
        print("For you", App.page(activity, MainFragment.class).getListAdapter());
        print("Categories", App.page(activity, CategoriesFragment.class).getListAdapter());

        // Pause comes before stop, as on a real device. Stopping is what sends the activity
        // report.
        app.pause().stop();
        System.out.println("Left the app: its activity report went to the server.");
        // Waits three seconds of wall-clock time so the report sent on stop can reach the server
        // before the run ends.
        long end = System.currentTimeMillis() + 3000;
        App.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Prints one indented line per item, using its toString. An empty adapter prints only the
     * title.
     */
    private static void print(String title, ListAdapter list) {
        System.out.println(title + ":");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItem(i));
        }
    }
}
