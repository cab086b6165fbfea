/*
 * Calls LotterySignReporter.reportLottery while the backend fails every request. It checks that
 * exactly one message, with code 1, reaches MessageEvent subscribers on the default EventBus. The
 * test subscribes itself in start() and unsubscribes in stop(). awaitPost polls the main looper
 * because the backend's answer arrives off the main thread.
 */
package com.tools.base.fakeweb.handle.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.MessageEvent;

/**
 * The lottery report asks the backend for the server time and posts its result to the page through AdCore.postMessage:
 * a failed request posts code 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LotterySignReporterTest {
    private final BackendStub backend = new BackendStub();
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageEvent event) {
        posted.add(event.payload.data);
    }

    @Before
    public void start() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        ArouterHost.registerRoutes();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        backend.stop();
        System.clearProperty("playlet.baseUrl");
    }

    @Test
    public void failedServerTimePostsCodeOne() throws Exception {
        backend.fail("/", 500, "busy");
        LotterySignReporter.reportLottery();
        awaitPost();
        // Exactly one post: the failure is neither retried nor reported twice.
        assertEquals(1, posted.size());
        assertEquals(1, new JSONObject(posted.get(0)).getInt("code"));
    }

    private void awaitPost() throws InterruptedException {
        // Up to about five seconds; on timeout it returns quietly and the size check fails.
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
