/*
 * Fills the counters IA, RA and BAC by hand, stops the app, and expects the server's next line to
 * be "activity report: " plus JSON holding those counts and the stored user ID, with the counters
 * zeroed and runTime set.
 */
package com.valmerio.headsoccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valmerio.headsoccer.utils.CONSTANTS;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserActivitiesTest {

    @Test
    public void stoppingTheAppReportsTheCountersToTheServerAndZeroesThem() throws Exception {
        ActivityController<StarterActivity> app = App.start();
        // The counters are set only after start, so anything counted during startup is
        // overwritten.
        CONSTANTS.IA = 3;
        CONSTANTS.RA = 2;
        CONSTANTS.BAC = 1;
        CONSTANTS.runTime = 0L;
        // This drops startup output, so nextServerLine returns the report sent by this stop.
        App.clearServerLines();

        app.pause().stop();
        String line = App.nextServerLine();
        assertTrue(line, line.startsWith("activity report: "));
        JSONObject report = new JSONObject(line.substring("activity report: ".length()));
        assertEquals(3, report.getInt("IA"));
        assertEquals(2, report.getInt("RA"));
        assertEquals(1, report.getInt("BAC"));
        assertEquals(CONSTANTS.pref.getUserID(), report.getString("user_id"));

        assertEquals(0, CONSTANTS.IA + CONSTANTS.RA + CONSTANTS.BAC);
        assertTrue(CONSTANTS.runTime > 0L);
    }
}
