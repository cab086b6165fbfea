package com.quavafen.template.module.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.R;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.module.newuser.activity.RedPacketActivityBGroup;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.tools.base.utils.LiveDataBus;
import com.xm.ark.base.net.NetSeverUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Red packet B, as the new-user start opens it: tap, the ad in its container, the earn record, the toast, the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityBGroupTest {
    private final BackendStub backend = new BackendStub();
    private final BackendStub adServer = new BackendStub();

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        System.setProperty(NetSeverUtils.HOST_SETTING, adServer.start());
        ApiFactory.setToken("user-token");
        ArouterHost.registerRoutes();
        PangleStub.reset();
    }

    @After
    public void stop() {
        backend.stop();
        adServer.stop();
        System.clearProperty("playlet.baseUrl");
        System.clearProperty(NetSeverUtils.HOST_SETTING);
        ApiFactory.setToken("");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean received(String method, String body) {
        return backend.received().stream().anyMatch(r -> r.method.equals(method) && r.body.equals(body));
    }

    @Test
    public void tapShowsTheAdThenTheEarnRecordTheToastAndTheLotteryHandOff() throws Exception {
        // every ad position is hidden, so each gets this one source
        adServer.answer("/", 200, "{\"stgId\":\"1\",\"adConfig\":[{\"adId\":\"code-b\",\"adPlatform\":\"\",\"adType\":1,"
                + "\"ecpmPrice\":10,\"priority\":0,\"weight\":1}]}");
        // the hidden paths meet at one URL: the earn record carries the ad's code, the user info is a GET
        backend.answerFor("/", "{\"\":\"code-b\"}", "{\"haveReward\":true,\"money\":0.3}");
        backend.answerFor("/", "", "{\"level\":2}");
        RedPacketActivityBGroup page = Robolectric.buildActivity(RedPacketActivityBGroup.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketActivityBGroup.class)).setup().get();
        List<String> posted = new ArrayList<>();
        LiveDataBus.observeString("", page, posted::add);
        posted.clear();
        ViewGroup content = page.findViewById(android.R.id.content);
        int before = content.getChildCount();

        page.findViewById(R.id.iv_btn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading).getVisibility());
        await(() -> content.getChildCount() > before);
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals("code-b", ad.getContentDescription());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());

        ad.performClick();   // the ad plays to its end and closes
        await(() -> page.findViewById(R.id.view_get_coin_new).getVisibility() == View.VISIBLE);
        assertTrue(received("POST", "{\"\":\"code-b\"}") && received("GET", ""));
        assertFalse(page.isFinishing());

        // no Alipay here: the lottery info is asked for (unanswered here: its page opens by a hidden path)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page.isFinishing());
        assertEquals(List.of(""), posted);
        await(() -> received("POST", "{}"));
    }
}
