/*
 * Sends AdStrategyController's config request through the SDK network stack to a BackendStub and
 * checks what reaches its success and error callbacks. request() writes the outcome into result[0]
 * as "ok <data>" or "failed <code> <message>". await polls that slot and idles the main looper so
 * posted callbacks can run. The success test also checks that the request went out as a POST whose
 * body does not contain the plain field name phead.
 */
package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.template.host.ArouterHost;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.adcore.ad.controller.AdStrategyController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An SDK request (AdStrategyController's config) through SecurityNetRequest/NetRequest to ark.server.host and back. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {
    private final BackendStub backend = new BackendStub();
    /**
     * A single slot for the callback outcome; it stays null until a callback runs and is fresh for
     * each test instance.
     */
    private final String[] result = new String[1];

    @Before
    public void pointAtBackend() throws Exception {
        ArouterHost.registerRoutes();
        System.setProperty(NetSeverUtils.HOST_SETTING, backend.start());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    @Test
    public void configComesBackIntoTheListener() throws Exception {
        backend.answer("/", 200, "{\"autoStrategies\":[]}");
        request();
        assertEquals("ok {\"autoStrategies\":[]}", await());
        BackendStub.Received sent = backend.received().get(0);
        assertEquals("POST", sent.method);
        assertFalse(sent.body.contains("phead")); // the body goes encrypted
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        backend.fail("/", 500, "busy");
        request();
        assertEquals("failed 500 busy", await());
    }

    private void request() {
        // The empty braces make an anonymous subclass of the controller.
        new AdStrategyController(RuntimeEnvironment.getApplication()) {
        }.requestConfig(data -> result[0] = "ok " + data, error -> result[0] = "failed "
                + ((QuavafenServerError) error).getErrorCode() + " " + error.getMessage());
    }

    private String await() throws InterruptedException {
        // Waits at most 100 passes of 50 ms, about five seconds, and then returns null.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
