/*
 * Robolectric tests of the lottery page reached through its deep link. The link goes to
 * SchemeFilterActivity, and the intent that page starts is used to build LotteryActivityBGroup
 * against two BackendStub servers, one for the app's API and one for the ad SDK's host. The stub's
 * answer sets the ad and draw counters; each test clicks the board's middle cell and checks the
 * requests, the toast and whether the page closes. EventBus2's static channel map is cleared by
 * reflection in setup and the page is destroyed in teardown, since both outlive a single test.
 */
package com.quavafen.template.module.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.module.lottery.activity.LotteryActivityBGroup;
import com.quavafen.template.router.SchemeFilterActivity;
import com.telravik.tool.core.bus.EventBus2;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.base.net.NetSeverUtils;

import static com.quavafen.template.host.MainLoop.await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** The lottery page from its route: the nine-cell board, the draw and its limit. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityBGroupTest {
    private final BackendStub backend = new BackendStub();
    /**
     * Answers the ad SDK, whose host is read from the NetSeverUtils.HOST_SETTING system property.
     */
    private final BackendStub adServer = new BackendStub();
    private ActivityController<LotteryActivityBGroup> page;

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        System.setProperty(NetSeverUtils.HOST_SETTING, adServer.start());
        ApiFactory.setToken("user-token");
        // Registers the routes, so SchemeFilterActivity can resolve the deep link to the lottery
        // page.
        ArouterHost.registerRoutes();
        // the page's events share the one hidden key with other tests' events: fresh channels, so that no earlier
        // observer, nor a dispatch one of them broke off, stands between the board's click and this page
        Field channels = EventBus2.class.getDeclaredField("channels");
        // The field is private and static: get(null) reads it, and the map is cleared in place
        // rather than replaced.
        channels.setAccessible(true);
        ((Map<?, ?>) channels.get(null)).clear();
    }

    @After
    public void stop() {
        // the page's event observers are process-wide: end its lifecycle so that later posts do not reach it
        page.pause().stop().destroy();
        backend.stop();
        adServer.stop();
        System.clearProperty("playlet.baseUrl");
        System.clearProperty(NetSeverUtils.HOST_SETTING);
        ApiFactory.setToken("");
    }

    // Lottery info and a draw's result both go to the one URL the hidden paths meet at, with the same empty body:
    // one answer serves both.
    private void answer(int todayAdCount, int needAdCount, int todayLotteryCount, int limitLotteryCount) {
        // For answer(2, 2, 0, 3) the body is
        // {"todayAdCount":2,"needAdCount":2,"todayLotteryCount":0,"limitLotteryCount":3,"rewardId":5,"type":"coin","amount":0.3}.
        backend.answer("/", "{\"todayAdCount\":" + todayAdCount + ",\"needAdCount\":" + needAdCount
                + ",\"todayLotteryCount\":" + todayLotteryCount + ",\"limitLotteryCount\":" + limitLotteryCount
                + ",\"rewardId\":5,\"type\":\"coin\",\"amount\":0.3}");
    }

    private LotteryActivityBGroup open() throws InterruptedException {
        // The link says 0 of 2 ads watched while the stub says 2 of 2; tv_times then showing "2/2"
        // shows the page uses the fetched counts over the link's.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("playlet://route/withdraw/LotteryActivityBGroup?todayAdCount=0&needAdCount=2&canLottery=false"));
        // The filter page forwards the link; the intent it started is taken from the shadow
        // application's queue and checked before the page is built from it.
        Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LotteryActivityBGroup.class.getName(), started.getComponent().getClassName());
        page = Robolectric.buildActivity(LotteryActivityBGroup.class, started).setup();
        // Waits for the first request to reach the stub, so later checks can index received() from
        // it.
        await(() -> backend.received().size() >= 1);
        return page.get();
    }


    /**
     * Returns the board cell at an adapter position, or null when lucky_draw is not a
     * RecyclerView; on a nine-cell board indexed 0 to 8, position 4 is the centre.
     */
    private static View cell(LotteryActivityBGroup page, int position) {
        return page.findViewById(com.quavafen.template.R.id.lucky_draw) instanceof androidx.recyclerview.widget.RecyclerView
                ? ((androidx.recyclerview.widget.RecyclerView) page.findViewById(com.quavafen.template.R.id.lucky_draw))
                .findViewHolderForAdapterPosition(position).itemView : null;
    }

    @Test
    public void drawSpinsTheBoardAndEndsWithTheThanksToast() throws Exception {
        // Both ads are watched and no draw of the 3 allowed is used yet, so a draw is open and the
        // finger guide shows.
        answer(2, 2, 0, 3);
        LotteryActivityBGroup page = open();
        android.widget.TextView times = page.findViewById(com.quavafen.template.R.id.tv_times);
        assertEquals("2/2", times.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(com.quavafen.template.R.id.lottie_finger_guide).getVisibility());

        // The click sends the draw as the second request, which is why received().get(1) is the
        // one checked to be a POST.
        cell(page, 4).performClick();
        // The toast only appears once the draw's answer is handled, so the test waits for it
        // rather than idling once.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("POST", backend.received().get(1).method);
        assertNotNull(ShadowToast.getLatestToast());
        // The page is still open right after the toast; three seconds of looper time then run its
        // delayed close.
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(page.isFinishing());
    }

    @Test
    public void drawLimitReachedDrawsNothing() throws Exception {
        // todayLotteryCount 3 equals limitLotteryCount 3, so the limit is reached and the guide is
        // INVISIBLE.
        answer(2, 2, 3, 3);
        LotteryActivityBGroup page = open();
        assertEquals(View.INVISIBLE, page.findViewById(com.quavafen.template.R.id.lottie_finger_guide).getVisibility());

        cell(page, 4).performClick();
        // One second of looper time for any toast or request the click could queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(ShadowToast.getLatestToast());
        // Still only the first request: no draw was sent.
        assertEquals(1, backend.received().size());
    }
}
