/*
 * Loads ads through AdWorker against a BackendStub that serves the position config and PangleStub,
 * whose answer per ad code (no fill, timeout) the tests script. listener() records the name of
 * each IAdListener call into events in call order, and await polls for a name while moving the
 * main looper's clock a second at a time. config turns "codeId:tier[:eCPM]" strings into the
 * position's JSON, which some tests extend with cache or preload fields by splicing after its
 * opening brace. The tests cover the rewarded flow, tier fallback, SceneAdManager showing, eCPM
 * and cache order, the share pool, preload, the preload config refresh, and cutting a looped
 * chain.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.pangrowth.drama.AdEventListener;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderRootStage;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheApi;
import com.xm.ark.adcore.ad.loader.cache.AdCacheBase;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;

import unnamed.SceneAdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** An AdWorker for a position: config from the ad server, waterfall tiers, the source's loader, the network. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {
    /**
     * A new instance per test gives each test its own stub.
     */
    private final BackendStub backend = new BackendStub();
    /**
     * Copy-on-write so listener calls from any thread can add while the test thread reads contains
     * and the whole list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void pointAtBackend() throws Exception {
        ArouterHost.registerRoutes();
        System.setProperty(NetSeverUtils.HOST_SETTING, backend.start());
        // PangleStub is set through static calls, so it is reset before each test.
        PangleStub.reset();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    @Test
    public void rewardedAdLoadsShowsRewardsAndCloses() throws Exception {
        // One source: code-1, tier 0, eCPM 10 by default.
        backend.answer("/", 200, config("code-1:0"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-reward"), new AdWorkerParams(), listener());
        worker.reloadAd();
        await("onAdLoaded");
        assertEquals("", worker.getAdInfo().getAdSourceId()); // the source the server named (its name is hidden)
        worker.showAdInActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The view showAdInActivity added is the content's last child.
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals("code-1", ad.getContentDescription());
        ad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The full call order: loaded, shown, then clicking the ad gives video finish, reward and
        // close.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShowed", "onVideoFinish", "onRewardFinish", "onAdClosed"), events);
    }

    @Test
    public void noFillAndTimeoutMoveToTheNextTierAndAllFailedFails() throws Exception {
        // Three tiers, 0, 1 and 2, one code each.
        backend.answer("/", 200, config("code-1:0", "code-2:1", "code-3:2"));
        PangleStub.answer("code-1", PangleStub.Answer.NO_FILL);
        PangleStub.answer("code-2", PangleStub.Answer.TIMEOUT);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-tiers"), new AdWorkerParams(), listener());
        worker.reloadAd();
        await("onAdLoaded");
        // Tier 0 had no fill and tier 1 timed out, so the ad comes from tier 2.
        assertEquals("code-3", worker.getAdInfo().getPosIdValue());

        // With tier 2 also empty, a new worker for the same position fails and reports nothing
        // else; events is cleared first so only its calls are counted.
        PangleStub.answer("code-3", PangleStub.Answer.NO_FILL);
        events.clear();
        new AdWorker(activity, new SceneAdRequest("pos-tiers"), new AdWorkerParams(), listener()).reloadAd();
        await("onAdFailed");
        assertEquals(Arrays.asList("onAdFailed"), events);
    }

    @Test
    public void sceneAdManagerLoadsThreeScenesAndShowsTheBestOnce() throws Exception {
        backend.answer("/", 200, config("code-s:0"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counting first makes the assert measure only views this test adds.
        int before = content.getChildCount();
        // a page an earlier test opened may have shown its scenes
        Field shown = SceneAdManager.class.getDeclaredField("currentWorker");
        shown.setAccessible(true);
        // SceneAdManager.INSTANCE is shared by all tests, so its current worker is cleared through
        // reflection.
        shown.set(SceneAdManager.INSTANCE, null);
        SceneAdManager.INSTANCE.loadAds(activity, "pos-s1", "pos-s2", "pos-s3", true, null);
        // Up to 100 rounds, each moving the main looper's clock a second, until a current worker
        // is set.
        for (int i = 0; i < 100 && SceneAdManager.INSTANCE.getCurrentWorker() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one view is added, so only one of the three scenes is shown.
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void sceneAdManagerShowsOnRequestWhenTheOtherScenesAreEmpty() throws Exception {
        backend.answer("/", 200, config("code-s:0"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // Empty strings for the other two scenes and false for the flag; showAd is then called by
        // hand.
        SceneAdManager.INSTANCE.loadAds(activity, "pos-one", "", "", false, listener());
        await("onAdLoaded");
        SceneAdManager.INSTANCE.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, content.getChildCount());
    }

    @Test
    public void sceneAdManagerLoadOnAnotherPageTellsThatPageNotTheEarlierOne() throws Exception {
        backend.answer("/", 200, config("code-s:0"));
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        SceneAdManager.INSTANCE.loadInContainer(first, new FrameLayout(first), "pos-page1", new AdEventListener() {
            @Override
            public void onAdShowed() {
                events.add("first page");
            }
        });
        // The first page's own listener records its show before the second page loads.
        await("first page");
        SceneAdManager.INSTANCE.loadAds(Robolectric.buildActivity(Activity.class).setup().get(), "pos-page2", "", "", true, listener());
        await("onAdShowed");
        // The second page's load did not call the first page's listener again.
        assertEquals(1, Collections.frequency(events, "first page"));
    }

    @Test
    public void higherEcpmWinsAndTheOtherServesTheNextWorkerFromTheCache() throws Exception {
        // substring(1) drops config's opening brace, so the result reads
        // {"enableCache":true,"stgId":"1",...}; code-high bids 30 against code-low's default 10.
        backend.answer("/", 200, "{\"enableCache\":true," + config("code-low:0", "code-high:0:30").substring(1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker first = new AdWorker(activity, new SceneAdRequest("pos-cache"), new AdWorkerParams(), listener());
        first.reloadAd();
        await("onAdLoaded");
        assertEquals("code-high", first.getAdInfo().getPosIdValue());

        // Both codes now answer no fill, so the next worker can only be served from the cache.
        PangleStub.answer("code-low", PangleStub.Answer.NO_FILL);
        PangleStub.answer("code-high", PangleStub.Answer.NO_FILL);
        events.clear();
        AdWorker next = new AdWorker(activity, new SceneAdRequest("pos-cache"), new AdWorkerParams(), listener());
        next.reloadAd();
        await("onAdLoaded");
        assertEquals(Arrays.asList("onAdLoaded"), events);
        // The lower bid from the first load is what the cache serves.
        assertEquals("code-low", next.getAdInfo().getPosIdValue());
    }

    @Test
    public void theSharePoolServesOtherPositionsOfTheTypeButNotTheOneThatLoadedIt() throws Exception {
        backend.answer("/", 200, "{\"enableCache\":true," + config("code-a:0", "code-b:0:30").substring(1));
        AdWorker worker = new AdWorker(Robolectric.buildActivity(Activity.class).setup().get(),
                new SceneAdRequest("pos-share"), new AdWorkerParams(), listener());
        worker.reloadAd();
        await("onAdLoaded");
        // The loader that lost the first load, read from the waterfall pool by its position.
        AdLoader loser = AdCacheBase.getWaterfallPool().loadByKey("pos-share");
        String type = worker.getPositionTypeKey();
        AdCacheApi pool = AdCacheBase.getApiCache();
        pool.putShared(type, loser);

        assertTrue(loser.isAdCodeSharePoolCache());
        assertTrue(pool.containsWorker("pos-share", type));
        // The position that loaded the shared loader gets null from the pool.
        assertNull(pool.createLoader(type, "pos-share", null, false));
        assertSame(loser, pool.createLoader(type, "pos-other", null, false));
        // After createLoader has already returned it, newLoader still returns the same loader for
        // another position.
        assertSame(loser, pool.newLoader(type, "pos-other", null));
        // The next createLoader for that position returns null.
        assertNull(pool.createLoader(type, "pos-other", null, false));
    }

    @Test
    public void preloadFromTheStartServesTheNextWorkerWithoutANetworkLoad() throws Exception {
        // Config with enableCache, a queue size of 1 and pos-pre in the preload list, spliced
        // ahead of the code-pre source.
        backend.answer("/", 200, "{\"enableCache\":true,\"adLoadQueueSize\":1,\"positionList\":[{\"adPosId\":\"pos-pre\"}],"
                + config("code-pre:0").substring(1));
        // an earlier test's start may have left its preload request unanswered
        Field requesting = AdPreLoader.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        ((AtomicBoolean) requesting.get(AdPreLoader.getInstance())).set(false);
        // the program's start schedules the preload (AdScheduler → SceneAdListener → AdCore.preloadAds) every 15 minutes
        for (int i = 0; i < 100 && AdCacheBase.getWaterfallPool().getLoader("pos-pre") == null; i++) {
            // Each round moves the clock 15 minutes, one scheduling interval, up to 100 rounds
            // until pos-pre has a loader.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
            Thread.sleep(50);
        }
        // With the network set to no fill, the next worker's ad can only come from the preloaded
        // loader.
        PangleStub.answer("code-pre", PangleStub.Answer.NO_FILL);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-pre"), new AdWorkerParams(), listener());
        worker.reloadAd();
        await("onAdLoaded");
        assertEquals(Arrays.asList("onAdLoaded"), events);
        assertEquals("code-pre", worker.getAdInfo().getPosIdValue());
    }

    /** After the preload config's answer, the next refresh asks the server again. */
    @Test
    public void preloadConfigIsAskedAgainAfterItsAnswer() throws Exception {
        backend.answer("/", 200, "{\"positionList\":[]}");
        Field requesting = AdPreLoader.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        ((AtomicBoolean) requesting.get(AdPreLoader.getInstance())).set(false);
        // Counts requests earlier tests sent so only this test's two are checked.
        int before = backend.received().size();
        // Keeps calling refreshConfig until two new requests arrive; the exact count shows the
        // second call went out once the first was answered.
        for (int i = 0; i < 100 && backend.received().size() < before + 2; i++) {
            AdPreLoader.getInstance().refreshConfig();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(before + 2, backend.received().size());
    }

    /** A tier's chain whose last loader links back to its head, all loaders done: the check cuts the link. */
    @Test
    public void chainLinkedBackToItsHeadIsCutAtItsLastLoader() throws Exception {
        // Both sources are in tier 0: code-head bids 20, code-last the default 10.
        backend.answer("/", 200, config("code-head:0:20", "code-last:0"));
        PangleStub.answer("code-last", PangleStub.Answer.NO_FILL);
        AdWorker worker = new AdWorker(Robolectric.buildActivity(Activity.class).setup().get(),
                new SceneAdRequest("pos-chain"), new AdWorkerParams(), listener());
        worker.reloadAd();
        await("onAdLoaded");
        AdLoaderStratifyGroup tier = ((AdLoaderRootStage) worker.getLoaderNode()).getFirstStage();
        // With these bids the chain's head is code-head and code-last follows it.
        AdLoader head = tier.pickLoader(false);
        AdLoader last = head.getNextLoader();
        // Waits until the last loader reports its parent processed, so every loader in the chain
        // is done.
        for (int i = 0; i < 100 && !last.isParentHasProcess(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Points the last loader back at the head, making the chain a loop.
        last.setNextLoader(head);

        assertTrue(tier.isChainValid());
        // isChainValid cut the loop by clearing the last loader's next link.
        assertNull(last.getNextLoader());
    }

    /** The position's config: one source per "codeId:tier[:eCPM]"; the source name is the hidden one, as the server names it. */
    public static String config(String... sources) {
        // For "code-high:0:30": adId code-high, priority 0, ecpmPrice 30; without a third part the
        // price is 10.
        StringBuilder items = new StringBuilder();
        for (String source : sources) {
            String[] parts = source.split(":");
            // A comma goes before every item except the first.
            items.append(items.length() == 0 ? "" : ",").append("{\"adId\":\"").append(parts[0])
                    .append("\",\"adPlatform\":\"\",\"adType\":1,\"ecpmPrice\":").append(parts.length > 2 ? parts[2] : "10")
                    .append(",\"priority\":").append(parts[1])
                    .append(",\"weight\":1}");
        }
        return "{\"stgId\":\"1\",\"adConfig\":[" + items + "]}";
    }

    /**
     * The handler returns null for every call; that is fine for void methods, but an interface
     * method returning a primitive would throw NullPointerException.
     */
    IAdListener listener() {
        return (IAdListener) Proxy.newProxyInstance(IAdListener.class.getClassLoader(), new Class<?>[]{IAdListener.class},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
    }

    /**
     * Returns quietly after 100 rounds without the event; the caller's asserts then fail.
     */
    void await(String event) throws InterruptedException {
        for (int i = 0; i < 100 && !events.contains(event); i++) {
            Thread.sleep(50);
            // Each round moves the main looper's clock a second, so delayed posts such as timeouts
            // run without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
