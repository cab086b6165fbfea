package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavafen.template.host.ArouterHost;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.adcore.ad.controller.AdStrategyController;
import com.xm.ark.adcore.ad.controller.AutoStrategyManager;
import com.xm.ark.adcore.ad.controller.StrategyRequester;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An SDK request (AdStrategyController's config) through SecurityNetRequest/NetRequest to ark.server.host and back;
 * a strategy table's file downloaded from its url.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {
    private final BackendStub backend = new BackendStub();
    private final String[] result = new String[1];
    private String host;

    @Before
    public void pointAtBackend() throws Exception {
        ArouterHost.registerRoutes();
        host = backend.start();
        System.setProperty(NetSeverUtils.HOST_SETTING, host);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    @Test
    public void configComesBackIntoTheListener() throws Exception {
        backend.answer("/", 200, "{\"autoStrategies\":[]}");
        request();
        assertEquals("ok {\"autoStrategies\":[]}", await());
        BackendStub.Received sent = backend.received().get(0);
        assertEquals("POST", sent.method);
        assertFalse(sent.body.contains("phead")); // the body goes encrypted
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        backend.fail("/", 500, "busy");
        request();
        assertEquals("failed 500 busy", await());
    }

    /** The strategy file's url answers 404: the listener hears of the failure and no strategy file is kept. */
    @Test
    public void strategyFileServerErrorFailsAndSavesNothing() throws Exception {
        StrategyRequester.getInstance().requestStrategy("stg-missing", host + "strategy/stg-missing", strategyListener());
        assertEquals("failed", await());
        assertNull(AutoStrategyManager.getInstance().getExistingStrategyFile("stg-missing"));
    }

    /** The strategy file asked for while its prefetch still waits on a url that has not answered: the caller hears at once. */
    @Test
    public void strategyFileAskedForDuringItsPrefetchAnswers() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/strategy/stg-slow";
            StrategyRequester.getInstance().postStrategy("stg-slow", url);
            StrategyRequester.getInstance().requestStrategy("stg-slow", url, strategyListener());
            assertEquals("failed", result[0]);
        }
    }

    /** Writes the strategy file's answer where await reads it. */
    private ICommonRequestListener<String> strategyListener() {
        return new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String path) {
                result[0] = "ok " + path;
            }

            @Override
            public void onFail(String msg) {
                result[0] = "failed";
            }
        };
    }

    /** A table with no cached items is handed to the caller and its file fetched: the caller's list holds it once. */
    @Test
    public void tableWithoutItemsIsHandedOnOnce() {
        StrategyRequester.getInstance(); // links the strategy store to its downloader
        AutoStrategyConfig.AutoStrategyConfigTables table = new AutoStrategyConfig.AutoStrategyConfigTables();
        table.setAutoStrategyId("stg-new");
        table.setUrl(host + "strategy/stg-new");
        List<List<AutoStrategyConfig.AutoStrategyConfigTables>> handed = new ArrayList<>();
        AutoStrategyManager.getInstance().resolveStrategies(new ArrayList<>(Collections.singletonList(table)), handed::add);
        assertEquals(Collections.singletonList(table), handed.get(0));
    }

    private void request() {
        new AdStrategyController(RuntimeEnvironment.getApplication()) {
        }.requestConfig(data -> result[0] = "ok " + data, error -> result[0] = "failed "
                + ((QuavafenServerError) error).getErrorCode() + " " + error.getMessage());
    }

    private String await() throws InterruptedException {
        for (int i = 0; i < 100 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }
}
