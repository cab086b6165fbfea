package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.host.ArouterHost;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bidding within a tier and the cache: the higher eCPM wins, the other filled ad serves the next worker. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {
    private final BackendStub backend = new BackendStub();
    private final AdWorkerTest events = new AdWorkerTest();

    @Before
    public void pointAtBackend() throws Exception {
        ArouterHost.registerRoutes();
        System.setProperty(NetSeverUtils.HOST_SETTING, backend.start());
        PangleStub.reset();
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    @Test
    public void higherEcpmWinsAndTheOtherServesTheNextWorkerFromTheCache() throws Exception {
        backend.answer("/", 200, "{\"stgId\":\"1\",\"enableCache\":true,\"adConfig\":["
                + "{\"adId\":\"code-low\",\"adPlatform\":\"\",\"adType\":1,\"ecpmPrice\":10,\"priority\":0,\"weight\":1},"
                + "{\"adId\":\"code-high\",\"adPlatform\":\"\",\"adType\":1,\"ecpmPrice\":30,\"priority\":0,\"weight\":1}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker first = new AdWorker(activity, new SceneAdRequest("pos-cache"), new AdWorkerParams(), events.listener());
        first.reloadAd();
        events.await("onAdLoaded");
        assertEquals("code-high", first.getAdInfo().getPosIdValue());

        PangleStub.answer("code-low", PangleStub.Answer.NO_FILL);
        PangleStub.answer("code-high", PangleStub.Answer.NO_FILL);
        events.events.clear();
        AdWorker next = new AdWorker(activity, new SceneAdRequest("pos-cache"), new AdWorkerParams(), events.listener());
        next.reloadAd();
        events.await("onAdLoaded");
        assertEquals("[onAdLoaded]", events.events.toString());
        assertEquals("code-low", next.getAdInfo().getPosIdValue());
    }
}
