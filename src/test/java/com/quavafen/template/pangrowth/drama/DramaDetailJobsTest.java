/*
 * Drives the drama detail page through Robolectric. Every test opens the page through open, which
 * sets the answer for all backend calls, starts the page from a MainActivity and builds it from
 * the intent that call started. The tests then click views, move the current episode through
 * DramaApiHelper, post an EventBus event, or pause and resume the held controller. They check the
 * episode label, the dialogs, icon drawables and request counts on the two servers. Setup and
 * teardown set and clear the servers, token, routes, ad answers and drama list around each test,
 * so no test sees another's state.
 */
package com.quavafen.template.pangrowth.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.stub.DramaSource;
import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.R;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.pangrowth.DramaApiHelper;
import com.quavafen.template.search.SearchActivity;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.adcore.core.AdWorkerTest;
import com.xm.ark.base.net.NetSeverUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.ContinuePlayEvent;

/** The detail page's jobs, from the home list's DramaDetailActivity.start with the backend, ad and drama-SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailJobsTest {
    /**
     * Two separate servers, one for the app's own requests and one for ad config, so a count on
     * one never includes traffic from the other.
     */
    private final BackendStub backend = new BackendStub();
    private final BackendStub adServer = new BackendStub();
    /**
     * Set by open and kept so stop can destroy it and a test can pause and resume it; stays null
     * if a test fails before open.
     */
    private ActivityController<DramaDetailActivity> page;

    @Before
    public void start() throws Exception {
        ArouterHost.registerRoutes();
        // Clears per-test ad answers such as the NO_FILL one below, so they don't carry into the
        // next test.
        PangleStub.reset();
        ApiFactory.setToken("user-token");
        System.setProperty("playlet.baseUrl", backend.start());
        System.setProperty(NetSeverUtils.HOST_SETTING, adServer.start());
        // Every ad position gets code-1, so one answer for that code covers every ad the page asks
        // for.
        adServer.answer("/", 200, AdWorkerTest.config("code-1:0"));
        // A/B switch 433 (unlock process): any value but the hidden one chooses the unlock dialog ("A")
        backend.answerFor("/", "{\"\":433}", "{\"configData\":\"{\\\"abValue\\\":\\\"A\\\"}\"}");
        // One drama, id 11 with 40 episodes; the id matches the 11 given to
        // DramaDetailActivity.start and the id in the follow request bodies.
        DramaSource.give(JSON.parseArray("[{\"id\":11,\"title\":\"Spring Tide\",\"total\":40,\"status\":1}]", DPDrama.class));
    }

    @After
    public void stop() {
        // page is null when a test failed before open ran.
        if (page != null) page.destroy();
        ApiFactory.setToken("");
        backend.stop();
        adServer.stop();
        System.clearProperty("playlet.baseUrl");
        System.clearProperty(NetSeverUtils.HOST_SETTING);
        DramaSource.clear();
    }

    @Test
    public void lockedEpisodeUnlocksThroughTheDialogsRewardedAdAndPlays() throws Exception {
        DramaDetailActivity detail = openOnEpisode(1, 2);
        assertEquals("Spring Tide 第2集 待解锁", episode(detail));
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("DramaUnlockDialog"));
        // Taken after the page and dialog are up, so the check below counts only the unlock
        // request: exactly one more.
        int before = backend.received().size();
        ViewGroup content = detail.findViewById(android.R.id.content);
        // The ad is added as the content view's last child; clicking it plays the rewarded video
        // to its end.
        content.getChildAt(content.getChildCount() - 1).performClick();   // the rewarded video, watched to its end
        idle();
        assertEquals(before + 1, backend.received().size());              // DramaRepository.unlockEpisode
        assertEquals("Spring Tide 第2集", episode(detail));
    }

    @Test
    public void failedAdLeavesTheEpisodeLockedWithTheFailureView() throws Exception {
        // With no fill for code-1 the rewarded video never loads, so nothing unlocks the episode.
        PangleStub.answer("code-1", PangleStub.Answer.NO_FILL);
        DramaDetailActivity detail = openOnEpisode(1, 2);
        Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("DramaUnlockDialog");
        assertNull(dialog.getView().findViewById(R.id.iv_film));
        assertEquals("Spring Tide 第2集 待解锁", episode(detail));
    }

    @Test
    public void followAndUnfollowGoToTheBackendAndTurnTheIcon() throws Exception {
        DramaDetailActivity detail = open(5);
        View follow = detail.findViewById(R.id.ll_follow_drama);
        ImageView icon = detail.findViewById(R.id.iv_follow_status);
        follow.performClick();
        idle();
        // getCreatedFromResId tells which drawable resource the icon was last set from.
        assertEquals(R.mipmap.ic_drama_follow_followed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Without this wait the second click falls inside the guard and is dropped, leaving the
        // followed icon in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // past the one-second click guard
        follow.performClick();
        idle();
        assertEquals(R.mipmap.ic_drama_follow__unfollow, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Follow and unfollow each send the drama id, so exactly two such bodies mean one request
        // per click.
        assertEquals(2, backend.received().stream().filter(r -> r.body.equals("{\"\":11}")).count());
    }

    @Test
    public void episodePickerPlaysThePickedEpisode() throws Exception {
        DramaDetailActivity detail = open(5);
        assertEquals("Spring Tide 第1集", episode(detail));   // the home list's start plays the first episode
        detail.findViewById(R.id.ll_select_episode).performClick();
        idle();
        DialogFragment picker = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DramaEpisodeSelectDialog");
        RecyclerView episodes = picker.getDialog().findViewById(R.id.rv_episodes);
        assertEquals(30, episodes.getAdapter().getItemCount());
        // Position 2 is the third episode, the one the label must then show.
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals("Spring Tide 第3集", episode(detail));
    }

    @Test
    public void searchOpensTheSearchPage() throws Exception {
        DramaDetailActivity detail = open(5);
        detail.findViewById(R.id.ic_index_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerShowsTheBalanceOutsideLevelMode() throws Exception {
        DramaDetailActivity detail = open(5);   // the user info meets the same answer: earnType 0
        View header = detail.findViewById(R.id.topWithDrawView1);
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_money_info).getVisibility());
    }

    @Test
    public void watchingFillsTheRedPacketBarUpToItsThirdNode() throws Exception {
        // Episode 40 of 40 unlocked, so it plays; stepping one second at a time lets each tick of
        // the bar's timer run, and 42 seconds outlast the 40-second seek bar.
        DramaDetailActivity detail = openOnEpisode(40, 40);   // the seek bar runs as many seconds as the episode number
        for (int i = 0; i < 42; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View bar = detail.findViewById(R.id.viewRedPackAddCoin);
        assertEquals(66, ((ProgressBar) bar.findViewById(R.id.pb_progress)).getProgress());
        assertEquals("66", ((TextView) bar.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(R.drawable.get_s, node(detail, R.id.red3));
        assertEquals(R.drawable.can_get, node(detail, R.id.red4));
        bar.performClick();                                     // under 88 coins the coin page stays shut
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void droppingTheSeekBarGoesOnFromTheChosenSecond() throws Exception {
        DramaDetailActivity detail = openOnEpisode(40, 40);
        SeekBar bar = detail.findViewById(R.id.seek_bar);
        // The listener is called directly instead of a touch drag: start, move to 30, then stop.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(30);
        drag.onStopTrackingTouch(bar);
        assertEquals(30, bar.getProgress());                    // the animation goes on from the dropped second
    }

    @Test
    public void pauseLoadsTheBannerAdAndContinuePlayEventPlaysTheHeldEpisode() throws Exception {
        DramaDetailActivity detail = open(1);
        // Counted before the pause so the check below sees only requests made by pausing.
        int asked = adServer.received().size();
        page.pause();
        idle();
        assertTrue(adServer.received().size() > asked);                        // the banner's AdWorker asks for its ad
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_ph).getVisibility());   // shown once the ad came
        page.resume();
        // Only one episode is unlocked, so moving to episode 2 shows it locked until the event
        // plays the held episode.
        DramaApiHelper.INSTANCE.setCurrentIndex(2);
        idle();
        assertEquals("Spring Tide 第2集 待解锁", episode(detail));
        EventBus.getDefault().post(new ContinuePlayEvent());
        idle();
        assertEquals("Spring Tide 第2集", episode(detail));
    }

    /**
     * Opens with the given number of unlocked episodes, then jumps to the given episode as the
     * picker would.
     */
    private DramaDetailActivity openOnEpisode(int unlocked, int episode) throws InterruptedException {
        DramaDetailActivity detail = open(unlocked);
        DramaApiHelper.INSTANCE.setCurrentIndex(episode);   // what the episode picker calls
        idle();
        return detail;
    }

    private DramaDetailActivity open(int unlocked) throws InterruptedException {
        // Answers every backend request not matched by a more specific answer, the unlock count
        // and user info included.
        backend.answer("/", "{\"count\":" + unlocked + ",\"updatedEpisodeCount\":40}");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DramaDetailActivity.start(main.get(), 11, 10, "home", null);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        // Destroyed once its started intent is taken, so only the detail page stays alive.
        main.destroy();
        // Kept in the field so teardown destroys it and tests can drive its lifecycle.
        page = Robolectric.buildActivity(DramaDetailActivity.class, started).setup();
        idle();
        return page.get();
    }

    private static String episode(DramaDetailActivity detail) {
        // The episode label is the first child of fl_container; its text carries the title,
        // episode and lock state.
        return ((TextView) ((ViewGroup) detail.findViewById(R.id.fl_container)).getChildAt(0)).getText().toString();
    }

    private static int node(DramaDetailActivity detail, int id) {
        // The node's red_status background tells its state: get_s for a node passed, can_get for
        // the next one.
        return shadowOf(detail.findViewById(id).findViewById(R.id.red_status).getBackground()).getCreatedFromResId();
    }

    private static void idle() throws InterruptedException {
        // About 1.5 seconds of 50 ms sleeps, each followed by a main-looper idle, so replies
        // arriving from the servers on other threads get posted back and run; a single idle could
        // return before a reply came in.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
