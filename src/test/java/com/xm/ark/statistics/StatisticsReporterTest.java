package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.telravik.tool.statistics.StatisticsHub;
import com.google.gson.Gson;
import com.xm.ark.adcore.ad.data.EcpmStatistics;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategySelector.AutoStrategyResult;
import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An SDK statistics event through StatisticsReporter to Sensors, reporting started at the program's start; the eCPM report's entries; bid data held for the strategies. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {
    private final Map<String, JSONObject> tracked = new ConcurrentHashMap<>();

    @Test
    public void eventReachesSensorsFromTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatisticsHub.init(app); // the program starts Sensors here (AppBootstrap, in debug builds)
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                tracked.put(event.optString("event"), event.optJSONObject("properties"));
            }

            public void login() {}
            public void logout() {}
            public void identify() {}
            public void resetAnonymousId() {}
        });
        AdCore.recordStatistic("ad_cache_size", 3); // reporting was started by AdCore.init at the program's start
        assertEquals(3, await().getLong("value"));
    }

    /** eCPM entries of different sources (platform, code id) and ad types sort into one order, whichever order they come in. */
    @Test
    public void ecpmEntriesSortTheSameWhicheverOrderTheyCome() {
        EcpmStatistics.AdIdEcpmEntry a = adIdEntry("csj", "code-2"), b = adIdEntry("csj", "code-1"), c = adIdEntry("gdt", "code-1");
        List<EcpmStatistics.AdIdEcpmEntry> adIds = new ArrayList<>(Arrays.asList(c, a, b));
        Collections.sort(adIds);
        assertEquals(Arrays.asList(b, a, c), adIds);

        EcpmStatistics.SeriesEcpmEntry type2 = seriesEntry(2), type1 = seriesEntry(1);
        List<EcpmStatistics.SeriesEcpmEntry> series = new ArrayList<>(Arrays.asList(type2, type1));
        Collections.sort(series);
        assertEquals(Arrays.asList(type1, type2), series);
    }

    /** Loads and a fill reported before the bid strategies are known take each its own source's strategy once they come. */
    @Test
    public void fillQueuedBeforeTheStrategiesGetsItsOwnSourcesBidData() {
        BidStrategyManager bids = new BidStrategyManager();
        StatisticsAdBean fill = bidBean("csj");
        bids.onLoadResult(bidBean("csj"), 0, "group-1");
        bids.onLoadResult(bidBean("gdt"), 0, "group-1");
        bids.onPriceResult(fill, 0, 0, 0);
        Map<String, AutoStrategyResult> strategies = new HashMap<>();
        strategies.put("csj", AutoStrategyResult.createRange("1", 10, 20, "csj"));
        strategies.put("gdt", AutoStrategyResult.createRange("2", 30, 40, "gdt"));
        bids.init(strategies, 0);
        assertEquals("csj", new Gson().toJsonTree(fill).getAsJsonObject().get("bidSourceId").getAsString());
    }

    /** A load reported with no strategy type is queued like any other and takes its source's strategy once it comes. */
    @Test
    public void loadWithoutAStrategyTypeGetsItsSourcesBidData() {
        BidStrategyManager bids = new BidStrategyManager();
        StatisticsAdBean load = bidBean("csj");
        load.setStgType(null);
        bids.onLoadResult(load, 0, "group-1");
        bids.init(Collections.singletonMap("csj", AutoStrategyResult.createRange("1", 10, 20, "csj")), 0);
        assertEquals("csj", new Gson().toJsonTree(load).getAsJsonObject().get("bidSourceId").getAsString());
    }

    private static StatisticsAdBean bidBean(String sourceId) {
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setSourceId(sourceId);
        bean.setStgType("1");
        bean.setPriority(1);
        return bean;
    }

    private static EcpmStatistics.AdIdEcpmEntry adIdEntry(String platform, String codeId) {
        EcpmStatistics.AdIdEcpmEntry entry = new EcpmStatistics.AdIdEcpmEntry();
        entry.adPlatform = platform;
        entry.codeId = codeId;
        return entry;
    }

    private static EcpmStatistics.SeriesEcpmEntry seriesEntry(int adType) {
        EcpmStatistics.SeriesEcpmEntry entry = new EcpmStatistics.SeriesEcpmEntry();
        entry.adType = adType;
        return entry;
    }

    private JSONObject await() throws InterruptedException {
        for (int i = 0; i < 20 && !tracked.containsKey("ad_cache_size"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return tracked.get("ad_cache_size");
    }
}
