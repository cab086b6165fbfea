/*
 * Checks that AdCore.recordStatistic reaches Sensors without the test starting the reporter
 * itself. The test initializes StatisticsHub, adds an SAEventListener that keeps each tracked
 * event's properties by event name, records ad_cache_size with 3 and waits for that event. Only
 * the value property is checked.
 */
package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.telravik.tool.statistics.StatisticsHub;
import com.xm.ark.adcore.core.AdCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An SDK statistics event through StatisticsReporter to Sensors, reporting started at the program's start. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {
    private final Map<String, JSONObject> tracked = new ConcurrentHashMap<>();

    @Test
    public void eventReachesSensorsFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatisticsHub.init(app); // the program starts Sensors here (AppBootstrap, in debug builds)
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                tracked.put(event.optString("event"), event.optJSONObject("properties"));
            }

            // Only trackEvent is used; the other listener hooks do nothing.
            public void login() {}
            public void logout() {}
            public void identify() {}
            public void resetAnonymousId() {}
        });
        AdCore.recordStatistic("ad_cache_size", 3); // reporting was started by AdCore.init at the program's start
        // The recorded number arrives as the value property of the ad_cache_size event.
        assertEquals(3, await().getLong("value"));
    }

    private JSONObject await() throws InterruptedException {
        // Gives up after 20 passes, about one second. A missing event then returns null, and the
        // getLong call above throws.
        for (int i = 0; i < 20 && !tracked.containsKey("ad_cache_size"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tracked.get("ad_cache_size");
    }
}
