package com.quavafen.template.module.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.R;
import com.quavafen.template.abservice.AbServiceMgr;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.host.MainLoop;
import com.quavafen.template.module.newuser.activity.RedPacketActivity;
import com.quavafen.template.module.newuser.activity.RedPacketActivityBGroup;
import com.quavafen.template.module.newuser.activity.RedPacketActivityC;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.tools.base.utils.LiveDataBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.adcore.core.AdWorkerTest;
import com.xm.ark.base.net.NetSeverUtils;

import static com.quavafen.template.host.MainLoop.await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The new-user red packets A, B and C on their pages: the tap, the ad, the earn record, the toast, the hand-off. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketPagesTest {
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


    private boolean received(String method, String body) {
        return backend.received().stream().anyMatch(r -> r.method.equals(method) && r.body.equals(body));
    }

    /** Every ad position is hidden, so each gets this one source. */
    private void adSource(String code) {
        adServer.answer("/", 200, AdWorkerTest.config(code + ":0"));
    }

    /** WeChat installed with an account; its open id signs in at the backend; page C's ad source. */
    private void weChatSignsInForPageC() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UMShareAPI.get(RuntimeEnvironment.getApplication()).setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("", "wx-open-id"));
        adSource("code-c");
        backend.answerFor("/", "{\"\":\"wx-open-id\"}", "{\"token\":\"tk-c\",\"uid\":\"u-c\"}");
    }

    /** Waits for the page's ad to be shown over its content and returns it. */
    private static View awaitAd(ViewGroup content, int before, String code) throws InterruptedException {
        await(() -> content.getChildCount() > before);
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals(code, ad.getContentDescription());
        return ad;
    }

    @Test
    public void bTapShowsTheAdThenTheEarnRecordTheToastAndTheLotteryHandOff() throws Exception {
        adSource("code-b");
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
        // the scene ad shows in the page; 4 seconds later the loading view goes
        await(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
        awaitAd(content, before, "code-b");
        List<View> ads = new ArrayList<>();
        for (int i = before; i < content.getChildCount(); i++) {
            ads.add(content.getChildAt(i));
        }
        ads.forEach(View::performClick);   // the ads (the scene's and the page's banner) play to their end and close
        await(() -> page.findViewById(R.id.view_get_coin_new).getVisibility() == View.VISIBLE);
        assertTrue(received("POST", "{\"\":\"code-b\"}") && received("GET", ""));
        assertFalse(page.isFinishing());

        // no Alipay here: the lottery info is asked for (unanswered here: its page opens by a hidden path)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page.isFinishing());
        assertEquals(List.of(""), posted);
        await(() -> received("POST", "{}"));
    }

    @Test
    public void aTapPlaysTheRewardVideoThenTheEarnRecordAndTheCoinToastAndBackIsBlocked() throws Exception {
        adSource("code-a");
        backend.answerFor("/", "{\"\":\"code-a\"}", "{\"haveReward\":true,\"money\":0.3}");
        backend.answerFor("/", "", "{\"level\":2}");
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class)).setup().get();
        page.onBackPressed();
        assertFalse(page.isFinishing());
        List<String> posted = new ArrayList<>();
        LiveDataBus.observeString("", page, posted::add);
        posted.clear();
        ViewGroup content = page.findViewById(android.R.id.content);
        awaitAd(content, 1, "code-a");   // the page's banner first: the tap's ad is the next one
        int before = content.getChildCount();

        page.findViewById(R.id.imageView6).performClick();
        awaitAd(content, before, "code-a").performClick();   // shown after its 3-second wait; plays to its end
        await(() -> page.findViewById(R.id.view_get_coin_new).getVisibility() == View.VISIBLE);
        assertTrue(received("POST", "{\"\":\"code-a\"}") && received("GET", ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(page.isFinishing());
        assertEquals(List.of(""), posted);
    }

    @Test
    public void cSignsInWithWeChatThenTheRewardVideoReportsTheEarnRecord() throws Exception {
        weChatSignsInForPageC();
        // no reward: the page closes (a reward opens the withdraw page by a hidden path)
        backend.answerFor("/", "{\"\":\"code-c\"}", "{\"haveReward\":false}");
        RedPacketActivityC page = Robolectric.buildActivity(RedPacketActivityC.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketActivityC.class)).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        awaitAd(content, 1, "code-c");   // the page's banner first: the tap's ad is the next one
        int before = content.getChildCount();

        page.findViewById(R.id.iv_btn).performClick();
        awaitAd(content, before, "code-c").performClick();
        await(page::isFinishing);
        assertEquals("tk-c", ApiFactory.getToken());
        assertTrue(received("POST", "{\"\":\"code-c\"}"));
        UMShareAPI.get(RuntimeEnvironment.getApplication()).setAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void cCountdownWithTheAgreementUncheckedDoesNotSignIn() throws Exception {
        weChatSignsInForPageC();
        // the countdown's A/B switch is on for this user
        AbServiceMgr.INSTANCE.setCode686Loaded(true);
        AbServiceMgr.INSTANCE.setCode686Value(true);
        try {
            RedPacketActivityC page = Robolectric.buildActivity(RedPacketActivityC.class,
                    new Intent(RuntimeEnvironment.getApplication(), RedPacketActivityC.class)).setup().get();
            page.findViewById(R.id.ll_checkbox).performClick();   // the agreement unchecked

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));   // the 5-second countdown runs out
            MainLoop.idle();
            assertFalse(received("POST", "{\"\":\"wx-open-id\"}"));
            assertEquals("user-token", ApiFactory.getToken());
        } finally {
            AbServiceMgr.INSTANCE.setCode686Value(false);
            AbServiceMgr.INSTANCE.setCode686Loaded(false);
            UMShareAPI.get(RuntimeEnvironment.getApplication()).setAccount(SHARE_MEDIA.WEIXIN, null);
        }
    }
}
