/*
 * Opens EcpmAdActivity from a host activity for ad position "101" while the server at
 * ark.server.host answers every path with 500, then waits for the failure report. The test
 * registers itself on the default EventBus, so MessageEvent payloads posted toward the web page
 * land in posted. stop() unregisters it; otherwise later tests in the same JVM would keep
 * delivering to this instance.
 */
package com.tools.base.fakeweb.handle.ecpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quavafen.template.host.ArouterHost;
import com.telravik.tool.network.stub.BackendStub;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageEvent;

/** The eCPM ad page loads its ad; when the ad server refuses, it posts code 2 to the web page and closes. */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {
    private final BackendStub backend = new BackendStub();
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageEvent event) {
        posted.add(event.payload.data);
    }

    @Before
    public void start() throws Exception {
        System.setProperty("ark.server.host", backend.start());
        // The refusal is set before routes and pages exist, so the very first ad request already
        // fails.
        backend.fail("/", 500, "busy");
        ArouterHost.registerRoutes();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        backend.stop();
        System.clearProperty("ark.server.host");
    }

    @Test
    public void ecpmPageReportsFailedAd() throws Exception {
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        EcpmAdActivity.startActivity(web, "101");
        assertFailureReported(opened(web));
    }

    @SuppressWarnings("unchecked")
    private Activity opened(Activity web) throws Exception {
        Intent intent = shadowOf(web).getNextStartedActivity();
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private void assertFailureReported(Activity page) throws Exception {
        // Stops once a message was posted and the page is finishing. Each of up to 100 rounds
        // sleeps 50 ms of real time and advances the looper by 500 ms, so delayed posts can run.
        for (int i = 0; i < 100 && !(posted.size() > 0 && page.isFinishing()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        // Only the first posted message is checked, and its code must be 2.
        assertEquals(2, new JSONObject(posted.get(0)).getInt("code"));
        assertTrue(page.isFinishing());
    }
}
