/*
 * Runs ContentLoader2 against a BackendStub whose address sits in the NetSeverUtils.HOST_SETTING
 * property and records what the listeners from params() report in the shared seen map. load
 * scripts the stub's answer and starts a fresh loader; await polls seen while draining the main
 * looper, so callbacks posted there get to run. showFeed takes the loader a load produced, hosts
 * its fragment for channel 1022 in a bare FragmentActivity and digs out the ListView. For the
 * statistics test a SensorsData listener fills tracked by event name. The tests cover the loader
 * and channel list, the default channel, the error messages, feed clicks, a missing place id and
 * InfoParams copying.
 */
package com.velsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.telravik.tool.network.stub.BackendStub;
import com.telravik.tool.statistics.StatisticsHub;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.content.base.info.InfoExpandListener;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's content call: ContentLoader2 fetches the content config from ark.server.host and hands it to the
 * platform's module; the Baidu module's feed page lists the Baidu SDK's rows and reports show, impression and click.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLoader2Test {
    /**
     * JUnit creates a new instance per test, so each test starts and stops its own stub.
     */
    private final BackendStub backend = new BackendStub();
    /**
     * A concurrent map lets callbacks write while the test thread polls; it rejects null values,
     * so a callback passing a null message would throw NullPointerException.
     */
    private final Map<String, Object> seen = new ConcurrentHashMap<>();
    /**
     * Keyed by event name: a second event of the same name replaces the earlier properties.
     */
    private final Map<String, JSONObject> tracked = new ConcurrentHashMap<>();

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty(NetSeverUtils.HOST_SETTING, backend.start());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    @Test
    public void baiduConfigGivesTheBaiduLoaderAndItsChannels() throws Exception {
        // Two channel ids, and the assert below expects them back in the same order.
        load("{\"platform\":\"BAIDU\",\"sourceId\":\"place-1\",\"channelIds\":[\"1022\",\"1001\"]}");
        assertTrue(await("loader") instanceof InfoLoader);
        // Read without waiting: the listener stores channels before loader, so once
        // await("loader") returns the channels are already there.
        assertEquals(List.of("1022", "1001"), seen.get("channels"));
        // One request per load: the config is fetched once.
        assertEquals(1, backend.received().size());
    }

    @Test
    public void paramsCopiedThroughNewBuilderKeepTheLockScreenDisplay() {
        // Builds params, turns them back into a builder and builds again; the lock-screen flag
        // survives the round trip.
        assertTrue(InfoParams.newBuilder("content-1").lsShowEnable(true).build().newBuilder().build().isLsShowEnable());
    }

    @Test
    public void feedPageListsRowsAndReportsClicks() throws Exception {
        ListView list = showFeed("{\"platform\":\"BAIDU\",\"sourceId\":\"place-1\",\"channelId\":1022}");
        // The first row's text names channel 1022 and item 1, the channel showFeed asked the
        // loader for.
        BaiduItemView row = (BaiduItemView) list.getChildAt(0);
        assertEquals("Channel 1022 item 1", row.getText().toString());
        row.performClick();
        // onContentClick in params() is the only callback that stores "click".
        assertEquals(true, await("click"));
    }

    @Test
    public void showImpressionAndClickReachStatisticsWithCommonParams() throws Exception {
        // The statistics hub is set up before the listener is added and before the feed shows.
        StatisticsHub.init(RuntimeEnvironment.getApplication());
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                // optJSONObject returns null when properties are missing, and putting null into
                // tracked would throw.
                tracked.put(event.optString("event"), event.optJSONObject("properties"));
            }

            public void login() {}
            public void logout() {}
            public void identify() {}
            public void resetAnonymousId() {}
        });
        // contentPosId pos-7 and sourceId place-1 are the values each event's properties must
        // echo.
        ListView list = showFeed("{\"platform\":\"BAIDU\",\"sourceId\":\"place-1\",\"contentPosId\":\"pos-7\",\"channelId\":1022}");
        list.getChildAt(0).performClick();
        for (String event : new String[]{"Hummer_info_show", "Hummer_info_impression", "Hummer_info_click"}) {
            // Returns null after about 2 seconds with no event, and the getString below then fails
            // the test with a NullPointerException.
            JSONObject properties = awaitEvent(event);
            assertEquals(event, "pos-7", properties.getString("info_position_id"));
            assertEquals("place-1", properties.getString("place_id"));
            assertEquals(220, properties.getInt("sdk_version"));
            assertTrue(properties.has("xm_network_type"));
        }
    }

    @Test
    public void unsupportedPlatformAndFailuresReachTheListener() throws Exception {
        load("{\"platform\":\"OTHER\"}");
        // The message names the platform string from the config.
        assertEquals("资讯暂不支持 : OTHER平台", await("error"));

        // Clearing stops await from returning the previous step's error at once.
        seen.clear();
        backend.fail("/", 500, "busy");
        // A null config adds no answer, so the 500 rule stays and the listener gets the failure
        // body.
        load(null);
        assertEquals("busy", await("error"));

        seen.clear();
        // onErrorResponse is called directly with null and runs at once, so seen is read without
        // waiting.
        new ContentLoader2(RuntimeEnvironment.getApplication()).setInfoParams(params()).onErrorResponse(null);
        assertEquals("系统错误", seen.get("error"));
    }

    @Test
    public void configWithoutChannelsGetsTheDefaultChannel() throws Exception {
        load("{\"platform\":\"BAIDU\",\"sourceId\":\"place-1\"}");
        // With no channelIds in the config the listener still gets one channel, 1090.
        assertEquals(List.of("1090"), await("channels"));
    }

    @Test
    public void feedWithoutPlaceIdReportsLoadError() throws Exception {
        showFeed("{\"platform\":\"BAIDU\",\"channelId\":1022}");
        // Without sourceId the feed reports through loadDataError, not onLoadedError.
        assertEquals("no content place id", await("loadDataError"));
    }

    private void load(String config) {
        if (config != null) {
            // Scripts a 200 answer; with null the stub keeps whatever rule it already has.
            backend.answer("/", 200, config);
        }
        // Each call makes a new loader with content key "news" and a fresh listener pair, all
        // writing into the same seen map.
        new ContentLoader2(RuntimeEnvironment.getApplication()).setContentKey("news").setInfoParams(params()).load();
    }

    private ListView showFeed(String config) throws Exception {
        load(config);
        // Waits for the loader from this load, then asks it for channel 1022's fragment.
        Fragment page = ((InfoLoader) await("loader")).loadFragment("1022");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when idle runs posted work.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return find((ViewGroup) page.requireView());
    }

    /**
     * Depth-first in child order: returns the first ListView found, or null when there is none.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ListView found = child instanceof ListView ? (ListView) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    private InfoParams params() {
        return InfoParams.newBuilder("news")
                .listener(new InfoListener() {
                    @Override
                    public void onLoaded(InfoLoader loader, List<String> channelIds) {
                        // Channels go in before the loader: callers that await the loader rely on
                        // this order.
                        seen.put("channels", channelIds);
                        seen.put("loader", loader);
                    }

                    @Override
                    public void onLoadedError(String msg) {
                        seen.put("error", msg);
                    }
                })
                .infoExpandListener(new InfoExpandListener() {
                    // Only the content click and the load error are recorded; the ad and
                    // impression callbacks do nothing.
                    public void loadDataError(String msg) { seen.put("loadDataError", msg); }
                    public void onAdClick() {}
                    public void onAdImpression(String count) {}
                    public void onContentClick() { seen.put("click", true); }
                    public void onContentImpression(String count) {}
                })
                .build();
    }

    /**
     * Up to 100 rounds of 50 ms, about 5 seconds, draining the main looper each time; returns null
     * if the key never appears.
     */
    private Object await(String key) throws InterruptedException {
        for (int i = 0; i < 100 && !seen.containsKey(key); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.get(key);
    }

    /**
     * Same polling as await but only 40 rounds, about 2 seconds.
     */
    private JSONObject awaitEvent(String event) throws InterruptedException {
        for (int i = 0; i < 40 && !tracked.containsKey(event); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tracked.get(event);
    }
}
