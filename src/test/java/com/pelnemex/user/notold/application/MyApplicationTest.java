/*
 * Checks that activityPageChange starts the target activity with the given map, that the map can
 * be read back from the started activity, and that the source activity is finishing and has no map
 * of its own.
 */
package com.pelnemex.user.notold.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void pageChangeCarriesTheMapToTheNextActivity() {
        MyApplication application = MyApplication.getInstance();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> map = new HashMap<>();
        map.put("position", 2);

        // With true as the last argument, the test expects the source activity to be finishing
        // afterward.
        application.activityPageChange(from, Activity.class, map, true);

        Intent started = shadowOf(from).getNextStartedActivity();
        Activity to = Robolectric.buildActivity(Activity.class, started).get();
        // getMapData reads the map through the new activity's intent. Building the activity from
        // the recorded start is enough, without setup.
        assertEquals(2, application.getMapData(to).get("position"));
        assertTrue(from.isFinishing());
        // The source was started without a map, so it has none.
        assertNull(application.getMapData(from));
    }
}
