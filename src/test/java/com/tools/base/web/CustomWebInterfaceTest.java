package com.tools.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.host.MainLoop;
import com.quavafen.template.module.web.WebLauncher;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.encode.AESUtils;
import com.telravik.tool.network.stub.BackendStub;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The app's web page registers CustomWebInterface with the bridge; a page's calls reach its methods and answer back. */
@RunWith(RobolectricTestRunner.class)
public class CustomWebInterfaceTest {

    @Test
    public void pageCallsReachTheInterface() throws Exception {
        ArouterHost.registerRoutes();
        WebLauncher.open(RuntimeEnvironment.getApplication(), "https://page.example/");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, opened).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://page.example/", shadow.getLastLoadedUrl());

        // Decrypting: the answer goes to the page's callback.
        call(shadow, "decryptPublicAes", "{\"data\":{\"\":\"" + AESUtils.encrypt("secret link") + "\"},\"_dscbstub\":\"cb1\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript().startsWith("window.cb1(\"secret link\")"));

        // The page asks whether a function exists: a method name it has, then a call that is no method.
        assertEquals(true, new JSONObject(call(shadow, "checkFunction", "{\"data\":{\"\":\"getWxUserInfo\"}}")).get("data"));
        assertEquals(-1, new JSONObject(call(shadow, "noSuchMethod", "{\"data\":{}}")).getInt("code"));
    }

    /** A position's ad that fails to load (the ad server refuses) reports status 2 back to the page, each request to its own callback. */
    @Test
    public void adLoadFailureReachesThePage() throws Exception {
        BackendStub backend = new BackendStub();
        System.setProperty("ark.server.host", backend.start());
        try {
            backend.fail("/", 500, "busy");
            ArouterHost.registerRoutes();
            CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class).setup().get();
            ShadowWebView shadow = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
            call(shadow, "loadVideoAdWithRequest", "{\"data\":{\"\":\"101\"},\"_dscbstub\":\"cb2\"}");
            MainLoop.awaitUntil(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).startsWith("window.cb2("));
            // Status 2 (failed) goes to the page's callback and into the page (the status key is hidden).
            assertTrue(shadow.getLastEvaluatedJavascript().startsWith("window.cb2("));
            assertEquals(2, new JSONObject(shadow.getLastLoadedUrl()).getInt(""));

            // The page asks again for the same position: the answer goes to this request's callback.
            call(shadow, "loadVideoAdWithRequest", "{\"data\":{\"\":\"101\"},\"_dscbstub\":\"cb3\"}");
            MainLoop.awaitUntil(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).startsWith("window.cb3("));
            assertTrue(shadow.getLastEvaluatedJavascript().startsWith("window.cb3("));
        } finally {
            backend.stop();
            System.clearProperty("ark.server.host");
        }
    }

    public static String call(ShadowWebView shadow, String method, String args) throws Exception {
        Object bridge = shadow.getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }
}
