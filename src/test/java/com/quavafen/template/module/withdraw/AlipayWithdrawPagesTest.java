/*
 * Follows the Alipay withdraw pages from each one's static launch call: the launch records an
 * Intent on the shadow application, and follow() checks it against the expected class and builds
 * the activity from it. Setup points the app at a backend stub and an ad stub, marks Alipay
 * installed and answers the authorisation POST, so each test only queues the reward answer that
 * decides the next page. A page's ad is then clicked, after which the test waits for the next
 * started activity and checks that the page finished. Teardown resets the auth decision and the
 * view-animation mode that one test switches on.
 */
package com.quavafen.template.module.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.R;
import com.quavafen.template.module.withdraw.activity.AliPayWithDrawFailedActivity;
import com.quavafen.template.module.withdraw.activity.AliPayWithDrawResultActivity;
import com.quavafen.template.module.withdraw.activity.NewUserWithDraw4Activity;
import com.telravik.tool.auth.AuthManager;
import com.telravik.tool.network.stub.BackendStub;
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
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

/**
 * The Alipay offer, its failed page and its result page, each from the call its callers make: the offer's ad,
 * Alipay authorisation and the backend's reward decide which page comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipayWithdrawPagesTest {
    // the reward and the reward config are GETs that meet at one URL with no body: one answer carries both
    private static final String REWARD = "{\"withdrawStatus\":true,\"amount\":0.5,\"money\":0.5,\"canWithdraw\":true}";
    private final BackendStub backend = new BackendStub();
    private final BackendStub adServer = new BackendStub();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A bare activity that launches the first page, as the app's own callers do.
     */
    private Activity caller;

    @Before
    public void start() throws Exception {
        // Reset before the stubs start, so no ad answer left by another test applies.
        PangleStub.reset();
        System.setProperty("playlet.baseUrl", backend.start());
        System.setProperty(NetSeverUtils.HOST_SETTING, adServer.start());
        // Every ad request gets the same config, so one source serves the offer, failed and result
        // pages alike.
        adServer.answer("/", 200, AdWorkerTest.config("code-1:0"));
        // Alipay is installed and the backend's authorisation check (a POST with no params) says it is done
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        backend.answerFor("/", "{}", "true");
        // Built after the stubs and package are in place, so pages launched from it see them.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
        adServer.stop();
        System.clearProperty("playlet.baseUrl");
        System.clearProperty(NetSeverUtils.HOST_SETTING);
        // Puts the authorisation decision back to -1 after each test.
        AuthManager.setUserDecision(-1);
        // Restores the default, so the real animation runner chosen in one test does not leak into
        // others.
        ShadowView.setUseRealViewAnimations(false);
    }


    /**
     * getNextStartedActivity removes the Intent it returns, so each call moves one page along; the
     * activity is built from that Intent so it gets the caller's extras. With nothing started,
     * started is null and the component lookup throws.
     */
    private <T extends Activity> T follow(Class<T> page) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(page, started).setup().get();
    }

    /**
     * Waits until content has more than the layout's single child, then requires exactly two, so a
     * second ad or a leftover view fails; clicking the last child plays the ad to its end.
     */
    private static void tapAd(Activity page) throws InterruptedException {
        ViewGroup content = page.findViewById(android.R.id.content);
        await(() -> content.getChildCount() > 1);
        assertEquals(2, content.getChildCount());
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    /** The offer's countdown taps its button; the ad, authorisation and a granted reward lead to the result page. */
    @Test
    public void offerCountsDownShowsItsAdAndOpensTheResult() throws Exception {
        backend.answerFor("/", "", REWARD);
        // The launch only records an Intent; follow below turns it into the running offer page.
        NewUserWithDraw4Activity.launch(caller, 0.5, false);
        NewUserWithDraw4Activity offer = follow(NewUserWithDraw4Activity.class);
        // Six seconds of main-looper time lets the offer's countdown run out and tap its button by
        // itself, so no click is made here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        tapAd(offer);
        // peekNextStartedActivity leaves the Intent queued, so follow can still take it after the
        // wait.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(AliPayWithDrawResultActivity.class);
        // The offer closes itself when it hands over to the result page.
        assertTrue(offer.isFinishing());
    }

    /** A reward the backend refuses sends the offer to the failed page. */
    @Test
    public void refusedRewardOpensTheFailedPage() throws Exception {
        // withdrawStatus false is what sends the offer to the failed page.
        backend.answerFor("/", "", "{\"withdrawStatus\":false}");
        NewUserWithDraw4Activity.launch(caller, 0.5, false);
        NewUserWithDraw4Activity offer = follow(NewUserWithDraw4Activity.class);
        // The button is clicked here directly instead of waiting out the countdown.
        offer.findViewById(R.id.ll_btn).performClick();

        tapAd(offer);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(AliPayWithDrawFailedActivity.class);
        assertTrue(offer.isFinishing());
    }

    /** The failed page's retry: an ad watched, the reward granted, the config's amount on the result page. */
    @Test
    public void failedPageRetriesThroughAnAdToTheResult() throws Exception {
        backend.answerFor("/", "", REWARD);
        // Opens the failed page directly instead of reaching it through a refused offer.
        AliPayWithDrawFailedActivity.start(caller, false);
        AliPayWithDrawFailedActivity failed = follow(AliPayWithDrawFailedActivity.class);
        // The retry button starts an ad, and the reward answer then leads to the result page.
        failed.findViewById(R.id.ll_btn).performClick();

        tapAd(failed);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(AliPayWithDrawResultActivity.class);
        assertTrue(failed.isFinishing());
    }

    /** The result page rolls its digits, slides the banner in, then opens the next offer when the config allows. */
    @Test
    public void resultRollsThenOpensTheNextOffer() throws Exception {
        backend.answerFor("/", "", REWARD);
        // the banner's slide-in cancels itself in its end callback, which the host's own
        // view-animation runner calls in place, where it recurses: the framework's runner (not drawn here) is used
        ShadowView.setUseRealViewAnimations(true);
        AliPayWithDrawResultActivity.start(caller, 0.5, false);
        AliPayWithDrawResultActivity result = follow(AliPayWithDrawResultActivity.class);
        // The second content block is visible right after setup, before any timer runs.
        assertEquals(View.VISIBLE, result.findViewById(R.id.cl_content2).getVisibility());

        // After 3.2 seconds of looper time the digit roll has stopped, with textView3 showing 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals("0", ((TextView) result.findViewById(R.id.textView3)).getText().toString());

        assertEquals(View.VISIBLE, result.findViewById(R.id.layout_withdraw_success_notify_view).getVisibility());
        // Another 5 seconds brings the page to its hand-off; REWARD's canWithdraw true lets it
        // open the next offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(NewUserWithDraw4Activity.class);
        assertTrue(result.isFinishing());
    }
}
