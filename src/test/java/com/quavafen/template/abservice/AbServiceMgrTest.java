/*
 * Checks the A/B switch manager against a local backend. A switch read returns false at once and
 * starts a request, and awaitAnswer lets that request finish and its answer run on the main
 * thread. The before step resets the loaded flags because the manager is a process-wide singleton.
 * The backend's received list counts how often a code was asked.
 */
package com.quavafen.template.abservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.template.host.MainLoop;
import com.telravik.tool.network.NetworkHub;
import com.telravik.tool.network.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** A/B switches: fetched by code from the backend, kept once answered; a failed request keeps the default. */
@RunWith(RobolectricTestRunner.class)
public class AbServiceMgrTest {
    /**
     * A local HTTP backend. start() returns its base URL, which is published as the
     * playlet.baseUrl system property for the code under test.
     */
    private final BackendStub backend = new BackendStub();

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        // the switches are kept for the process: a page an earlier test opened may have asked these codes already
        AbServiceMgr.INSTANCE.setCode686Loaded(false);
        AbServiceMgr.INSTANCE.setCode680Loaded(false);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
    }

    @Test
    public void answeredSwitchIsAskedOnceThenKept() throws Exception {
        // configData holds a JSON string nested inside the JSON, hence the double escaping.
        backend.answer("/", "{\"configData\":\"{\\\"abValue\\\":\\\"group-2\\\"}\"}");
        assertFalse(AbServiceMgr.INSTANCE.getCode686Value());
        awaitAnswer();
        // the answer is compared with the hidden key, which no real value equals
        assertFalse(AbServiceMgr.INSTANCE.getCode686Value());
        // One request only: the second read comes after the answer and makes no new call.
        assertEquals(1, backend.received().size());
        assertEquals("{\"\":686}", backend.received().get(0).body);
    }

    @Test
    public void failedRequestKeepsTheDefaultAndAsksAgain() throws Exception {
        backend.fail("/", 500, "busy");
        assertFalse(AbServiceMgr.INSTANCE.getCode680Value());
        awaitAnswer();
        assertFalse(AbServiceMgr.INSTANCE.getCode680Value());
        awaitAnswer();
        // Two requests: a failed request leaves the code not loaded, so each read asks again.
        assertEquals(2, backend.received().size());
    }

    /**
     * Waits for the backend's answer to reach the main thread, then runs it there. A call is done once its answer is
     * posted; other work (Volley's answers) reaches the main thread too, so its queue does not tell ours.
     */
    private static void awaitAnswer() throws Exception {
        Field client = NetworkHub.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        // CLIENT is read with setAccessible, so this works whatever its access. The dispatcher's
        // running count is the calls still in flight.
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        MainLoop.awaitUntil(() -> calls.runningCallsCount() == 0);
        // A last idle runs whatever the finished call posted before the caller reads the switch.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
