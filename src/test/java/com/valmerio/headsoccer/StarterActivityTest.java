/*
 * Checks StarterActivity under Robolectric: its five tab titles and that picking a tab moves the
 * pager and shows that page, that a recreated activity's pager holds its five live pages, and that
 * startup launches NotificationService in the foreground.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valmerio.headsoccer.firebase.NotificationService;
import com.valmerio.headsoccer.game_list.GameFavoritedFragment;
import com.valmerio.headsoccer.game_main.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StarterActivityTest {

    @Test
    public void startShowsFiveTabsAndSelectingOneShowsItsPage() throws Exception {
        StarterActivity activity = App.start().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        // The titles must come in exactly this order, so index 3 below is the Favorites tab.
        assertArrayEquals(new String[]{"For you", "Categories", "Previously played", "Favorites", "Your likes"}, titles);

        App.selectTab(activity, 3);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        // The GameFavoritedFragment page must report itself visible through its user-visible hint
        // once its tab is selected.
        assertTrue(App.page(activity, GameFavoritedFragment.class).getUserVisibleHint());
    }

    @Test
    public void afterTheActivityIsRecreatedItsPagerShowsTheLivePages() throws Exception {
        // recreate() replaces the activity with a new instance, and the checks below read that new
        // instance.
        ActivityController<StarterActivity> controller = App.start().recreate();
        StarterActivity activity = controller.get();
        App.idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, pager.getChildCount());
        // assertSame proves the MainFragment view hangs under this new pager, not under the pager
        // of the destroyed instance.
        assertSame(pager, App.page(activity, MainFragment.class).getView().getParent());
    }

    @Test
    public void startRunsTheNotificationServiceInTheForeground() throws Exception {
        StarterActivity activity = App.start().get();
        App.idle();
        // getNextStartedService hands back the oldest started-service Intent not yet read, so
        // NotificationService must be started before any other service.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());

        // The service is built from that same Intent and sent start id 1, after which it must have
        // posted a foreground notification.
        NotificationService service = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
