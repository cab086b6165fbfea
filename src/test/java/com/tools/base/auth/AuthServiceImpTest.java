/*
 * Runs AuthServiceImp.authorizeAliPay against a BackendStub and AuthManager's user decision,
 * recording each callback as a word in events. The backend's answer decides the path. With
 * "false", authorisation goes ahead, and its outcome follows the decision set on AuthManager. With
 * "true", only onFinish fires. stop() resets the decision to -1 and clears the URL, so each test
 * starts from the same state.
 */
package com.tools.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.quavafen.template.host.MainLoop;
import com.telravik.tool.auth.AuthManager;
import com.telravik.tool.network.stub.BackendStub;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Alipay authorisation: the backend says whether it is needed, then Alipay answers the user's decision. */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceImpTest {
    private final BackendStub backend = new BackendStub();
    /**
     * Callback names in call order; comparing toString checks both order and count.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        AuthManager.setUserDecision(-1);
    }

    @Test
    public void neededAuthorisationGoesToAlipay() throws Exception {
        installAlipay();
        backend.answer("/", "false");
        // Decision 0 yields onSuccess here, while -1 in the second half yields onCancel.
        AuthManager.setUserDecision(0);
        AuthServiceImp.INSTANCE.authorizeAliPay(recorder());
        MainLoop.awaitUntil(() -> !events.isEmpty());
        assertEquals("[success]", events.toString());

        events.clear();
        AuthManager.setUserDecision(-1);
        AuthServiceImp.INSTANCE.authorizeAliPay(recorder());
        MainLoop.awaitUntil(() -> !events.isEmpty());
        assertEquals("[cancel]", events.toString());
    }

    @Test
    public void doneAuthorisationOnlyFinishesAndNoAlipayCancels() throws Exception {
        installAlipay();
        // With "true" from the backend, only onFinish fires.
        backend.answer("/", "true");
        AuthServiceImp.INSTANCE.authorizeAliPay(recorder());
        MainLoop.awaitUntil(() -> !events.isEmpty());
        assertEquals("[finish]", events.toString());

        // Once the package is removed, isAliPayInstalled reports false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.eg.android.AlipayGphone");
        events.clear();
        AuthServiceImp.INSTANCE.authorizeAliPay(recorder());
        // No wait is needed: with the package missing, onCancel arrives before the call returns.
        assertEquals("[cancel]", events.toString());
        // Still one backend request, so the call without the package sent none.
        assertTrue(!AuthServiceImp.INSTANCE.isAliPayInstalled() && backend.received().size() == 1);
    }

    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    private AuthCallback<JSONObject> recorder() {
        // The adapter base means only these four overrides record anything.
        return new AuthCallbackAdapter<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                events.add("success");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };
    }
}
