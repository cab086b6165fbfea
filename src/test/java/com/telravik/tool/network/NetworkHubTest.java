/*
 * Sends a real request through EcpmModel.requestEcpm to the BackendStub at playlet.baseUrl. It
 * checks what reaches the IResponse callback: the parsed Long on success, or a code and message on
 * an HTTP error or a cut-off body. callback() writes a one-line summary into result[0], and
 * await() polls until one is set, so each test compares a single string. stop() clears the token
 * so one test's authorization cannot carry into the next.
 */
package com.telravik.tool.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.network.stub.BackendStub;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A caller's request through NetworkHub to the configured host (the backend stand-in) and back into its IResponse. */
@RunWith(RobolectricTestRunner.class)
public class NetworkHubTest {
    private final BackendStub backend = new BackendStub();
    /**
     * A one-element array lets the anonymous callback write its outcome; null means no answer yet.
     */
    private final String[] result = new String[1];

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        ApiFactory.setToken("");
    }

    @Test
    public void serverTimeComesBackIntoTheCaller() throws Exception {
        // The body is parsed into the Long passed to onSuccess, so "ok " followed by the same
        // digits shows the value came through unchanged.
        backend.answer("/", "1700000000000");
        new EcpmModel(RuntimeEnvironment.getApplication()).requestEcpm(callback());
        assertEquals("ok 1700000000000", await());
        assertEquals("POST", backend.received().get(0).method);
    }

    @Test
    public void serverErrorAndTokenReachTheCaller() throws Exception {
        ApiFactory.setToken("user-token");
        // Status 500 and body busy must arrive as the code and message strings.
        backend.fail("/", 500, "busy");
        new EcpmModel(RuntimeEnvironment.getApplication()).requestEcpm(callback());
        assertEquals("failed 500 busy", await());
        // The token set through ApiFactory goes out as the request's authorization.
        assertEquals("user-token", backend.received().get(0).authorization);
    }

    @Test
    public void bodyCutOffAfterASuccessfulStatusReachesTheCallerAsAFailure() throws Exception {
        // The status is successful but the body ends early; the caller gets onFailure with code -1
        // and the stream error, never onSuccess.
        backend.cutOff("/", "1700000000000");
        new EcpmModel(RuntimeEnvironment.getApplication()).requestEcpm(callback());
        assertEquals("failed -1 unexpected end of stream", await());
    }

    private IResponse<Long> callback() {
        return new IResponse<Long>() {
            @Override
            public void onSuccess(Long time) {
                result[0] = "ok " + time;
            }

            @Override
            public void onFailure(String code, String msg) {
                result[0] = "failed " + code + " " + msg;
            }
        };
    }

    private String await() throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, stopping as soon as a result appears; on
        // timeout it returns null and the assertion fails.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
