/*
 * Calls the app's web-bridge methods the way the page does, through CustomWebInterfaceTest.call on
 * a freshly built CommonWebViewActivity. It then checks the effects on MainActivity's tabs, on
 * EventBus2 and on the backend. start() points playlet.baseUrl at a BackendStub, registers routes,
 * empties EventBus2's static channel map by reflection and reinitialises Utils with this test's
 * application. stop() resets the URL, the token and the WEIXIN account, so no test leaks its
 * sign-in into the next.
 */
package com.quavafen.template.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.Utils;
import com.quavafen.template.R;
import com.quavafen.template.host.MainLoop;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.module.main.MainActivity;
import com.telravik.tool.core.bus.EventBus2;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.tools.base.web.CustomWebInterfaceTest;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The app API (ModuleAppService, found by type through WidgetNotifier) as the app's web page calls it. */
@RunWith(RobolectricTestRunner.class)
public class ModuleAppServiceTest {
    private final BackendStub backend = new BackendStub();

    @Before
    public void start() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        ArouterHost.registerRoutes();
        // the event keys are all "" here: fresh channels, without other classes' observers of other types
        Field channels = EventBus2.class.getDeclaredField("channels");
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(null)).clear();
        // the ad SDK starts once per JVM: the top-activity lookup follows this test's application, not the first one
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        ApiFactory.setToken("");
        // A null account removes the one that directWithdrawSignsInFirstThenAsksTheBackend sets.
        UMShareAPI.get(RuntimeEnvironment.getApplication()).setAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void pageJumpSelectsTheHomeTabAndPostsTheIndex() throws Exception {
        ApiFactory.setToken("user-token");   // a signed-in user: the drama tabs
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting on the follow tab makes the switch visible: jumpLotteryPage has to move the
        // selection to home.
        MainActivity.selectTab(MainActivity.TAB_FOLLOW);
        List<Object> events = new ArrayList<>();
        // Observing Object.class collects every event on the channel; only the last one is
        // checked, so other events posted during the jump do not matter.
        EventBus2.observe("", null, Object.class, events::add);

        // The number in the data object is what the observer must receive: 5 in, 5 as the last
        // event.
        call("jumpLotteryPage", "{\"data\":{\"\":5}}");
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertFalse(main.findViewById(R.id.tab_follow).isSelected());
        assertEquals(5, events.get(events.size() - 1));
    }

    @Test
    public void directWithdrawSignsInFirstThenAsksTheBackend() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // From here on, the shadow package manager reports a package with this name as installed
        // to the code under test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UMShareAPI.get(RuntimeEnvironment.getApplication())
                .setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("", "wx-open-id"));
        // The sign-in answer carries token tk-1, which the withdraw request must then send as its
        // authorization.
        backend.answerFor("/", "{\"\":\"wx-open-id\"}", "{\"token\":\"tk-1\",\"uid\":\"u-1\"}");

        // no valid session (the kept one reads as expired): the sign-in comes first, then the withdraw request,
        // which the backend refuses here: a toast and no page
        call("gotoDirectWithDraw", "{\"data\":{}}");
        MainLoop.awaitUntil(() -> ShadowToast.shownToastCount() > 0);
        // Two requests in order: index 0 is the sign-in, index 1 the withdraw. The body and token
        // are checked on the second.
        assertEquals(2, backend.received().size());
        assertEquals("{\"\":0}", backend.received().get(1).body);
        assertEquals("tk-1", backend.received().get(1).authorization);
        // Exactly one toast: the refusal is shown once and no page opens.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static void call(String method, String args) throws Exception {
        // Each call builds a new page, so calls share no page state.
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class).setup().get();
        // The WebView is the first child of the content view; the bridge is looked up on its
        // shadow.
        ShadowWebView web = shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        CustomWebInterfaceTest.call(web, method, args);
    }
}
