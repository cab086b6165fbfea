package com.xm.ark.adcore.ad.loader;

import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The waterfall controller's loads, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallControllerTest {

    /** A load asked for while another runs is retried after it, with logging off as in a release build. */
    @Test
    public void loadAskedForDuringALoadIsRetried() throws Exception {
        AdWaterfallController controller = releaseController();
        Field loading = AdWaterfallController.class.getDeclaredField("isLoading");
        loading.setAccessible(true);
        ((AtomicBoolean) loading.get(controller)).set(true);

        controller.startLoad("loader-1", 1);
        assertTrue(controller.pendingRetry.get());
    }

    /** A load posted to the work thread before destroy runs after it: the work thread lives on. */
    @Test
    public void loadRunAfterDestroyLeavesTheWorkThreadAlive() throws Exception {
        AdWaterfallController controller = releaseController();
        controller.setWaterfallItems(new ArrayList<>());
        CountDownLatch hold = new CountDownLatch(1);
        ThreadUtils.runInGlobalWorkThread(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        controller.startWaterfall();
        controller.destroy();
        hold.countDown();

        CountDownLatch after = new CountDownLatch(1);
        ThreadUtils.runInGlobalWorkThread(after::countDown);
        assertTrue(after.await(5, TimeUnit.SECONDS));
    }

    /** A controller for one worker's chain, with logging off as in a release build. */
    private static AdWaterfallController releaseController() {
        LogUtils.setDebug(false);
        AdLoadHolder holder = new AdLoadHolder();
        holder.setAdWorker(new AdWorker(RuntimeEnvironment.getApplication(), new SceneAdRequest("pos-1"), new AdWorkerParams(), null));
        return new AdWaterfallController(new CacheableAdLoader(holder));
    }
}
