package com.quavafen.template.abservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telravik.tool.network.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A/B switches: fetched by code from the backend, kept once answered; a failed request keeps the default. */
@RunWith(RobolectricTestRunner.class)
public class AbServiceMgrTest {
    private final BackendStub backend = new BackendStub();

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        // the switches are kept for the process: a page an earlier test opened may have asked these codes already
        AbServiceMgr.INSTANCE.setCode686Loaded(false);
        AbServiceMgr.INSTANCE.setCode680Loaded(false);
        // the start's own main-thread work runs first, so that the next work there is the backend's answer
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
    }

    @Test
    public void answeredSwitchIsAskedOnceThenKept() throws Exception {
        backend.answer("/", "{\"configData\":\"{\\\"abValue\\\":\\\"group-2\\\"}\"}");
        assertFalse(AbServiceMgr.INSTANCE.getCode686Value());
        awaitAnswer();
        // the answer is compared with the hidden key, which no real value equals
        assertFalse(AbServiceMgr.INSTANCE.getCode686Value());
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
        assertEquals(2, backend.received().size());
    }

    /** Waits for the backend's answer to reach the main thread, then runs it there. */
    private static void awaitAnswer() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 400 && main.isIdle(); i++) {
            Thread.sleep(25);
        }
        main.idle();
    }
}
