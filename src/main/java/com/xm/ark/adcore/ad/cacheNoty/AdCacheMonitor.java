/*
 * Keeps a shared list of ad cache listeners and runs a repeating heartbeat that refreshes ad
 * caches. Listeners added before startMonitoring are parked in pendingEntries, and a lifecycle
 * observer marks each one consumed if its owner is destroyed first. startMonitoring registers the
 * instance with ProcessLifecycleObserver and EventBus, then replays the unconsumed entries through
 * addListener. Adding a live listener posts AdStateEvent(true) and removing the last one posts
 * false; checkStartEvent receives these on the main thread and starts or cancels frequencyTimer,
 * whose onProgress schedules taskRunner.refresh. When onAdsReady gets loaded items, each ecpm goes
 * to every listener on the UI thread and its statistics are reported.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.cache.AdCacheItem;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.global.AdPositionType;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCacheListener;
import unnamed.StatisticsReporter;

/**
 * 负责管理广告缓存状态监听和缓存触发机制
 * <p>
 * 这个类实现AdCacheListener和FrequencyListener接口。
 * 当广告缓存成功后，它把出价传递给监听器，并调用StatisticsReporter的report方法。
 * </p>
 */
public class AdCacheMonitor implements AdCacheListener, FrequencyListener {

    /**
     *  广告缓存状态更新监听器
     */
    private final static List<CacheListener> listeners = new ArrayList<>();
    /**
     *  尚未开始监听时登记的监听器
     */
    private static List<LifecycleEntry> pendingEntries = new ArrayList<>();
    /**
     *  轮询触发广告缓存
     */
    private final CacheTaskRunner taskRunner = new CacheTaskRunner(this);
    /**
     *  缓存心跳最大毫秒数
     */
    private final static int TIMEOUT_MS = 60 * 1000;
    /**
     * Heartbeat step passed to FrequencyTimer together with TIMEOUT_MS; onTick divides the
     * remaining time by it to get whole seconds.
     */
    private final static int TICK_MS = 1000;
    /**
     *  缓存心跳批次
     */
    private final FrequencyTimer frequencyTimer = new FrequencyTimer(TIMEOUT_MS, TICK_MS) {
        @Override
        public void onTick(long millisUntilFinished) {
            CipherHelper.decrypt("");
            // Integer division truncates, so 59500 ms remaining becomes 59.
            String message = CipherHelper.decrypt("") + (millisUntilFinished / TICK_MS) + CipherHelper.decrypt("");
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        protected void onProgress(int progress) {
            CipherHelper.decrypt("");
            String message = CipherHelper.decrypt("") + (progress == Integer.MAX_VALUE ? CipherHelper.decrypt("") : progress) + CipherHelper.decrypt("") + Thread.currentThread().getName();
            // Each progress step only schedules taskRunner.refresh on the global work thread, so
            // the cache refresh does not run on the thread that delivers the timer callback.
            ThreadUtils.runInGlobalWorkThread(taskRunner::refresh);
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    };
    /**
     * Created on first use in prefetch under double-checked locking, with a null constructor
     * argument, unlike taskRunner which receives this instance; volatile so other threads see the
     * fully built runner.
     */
    private volatile static CacheTaskRunner sharedInstance;
    /**
     *  监听状态
     */
    private volatile static boolean monitoring = false;
    /**
     *  表示需要恢复或开启监听
     */
    private volatile static boolean resumePending = false;
    /**
     *  删除监听器
     *
     * @param listener 监听器
     */
    public static void removeListener(@NonNull CacheListener listener) {
        // The list is an unsynchronized ArrayList; once it is empty, false is posted and
        // checkStartEvent cancels the heartbeat. This also happens when the listener was not in
        // the list but the list is already empty.
        listeners.remove(listener);
        if (listeners.size() == 0) {
            postStateChanged(false);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     *  添加监听器
     *
     * @param listener 监听器
     */
    public static void addListener(@Nullable LifecycleOwner owner, @NonNull CacheListener listener) {
        // Before startMonitoring the listener is not added to listeners; it is parked by
        // registerEntry and replayed later by flushPending.
        if (!monitoring) {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
            registerEntry(owner, listener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        // Set before the config check, so it is true even when frequency is disabled;
        // checkStartEvent needs both this and monitoring to start the timer.
        resumePending = true;
        // With frequency disabled the listener is not stored anywhere, so it receives no ecpm
        // dispatches.
        if (!isFrequencyEnabled()) {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        listeners.add(listener);
        CipherHelper.decrypt("");
        String message = CipherHelper.decrypt("") + listener;

        if (owner != null) {
            // On ON_DESTROY the listener is removed, which posts false if it was the last one and
            // so stops the heartbeat.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    CipherHelper.decrypt("");
                    String destroyMessage = CipherHelper.decrypt("") + listener;
                    removeListener(listener);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            });
        } else {
            // Without an owner the listener stays registered until removeListener is called
            // explicitly.
            CipherHelper.decrypt("");
            String noOwnerMessage = CipherHelper.decrypt("") + listener;

        }
        // Posted on every successful add; registered instances handle it in checkStartEvent on the
        // main thread.
        postStateChanged(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Called from startMonitoring after monitoring is set, so every replayed addListener takes the
     * live path instead of parking the entry again.
     */
    private synchronized void flushPending() {
        if (pendingEntries.size() == 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        CipherHelper.decrypt("");
        CipherHelper.decrypt("");
        for (LifecycleEntry e : pendingEntries) {
            // Consumed entries belong to owners already destroyed and are skipped, so no listener
            // for a dead owner goes live.
            if (!e.consumed) {
                addListener(e.owner, e.listener);
            }
        }
        // Cleared after the replay so a later call does not add the same listeners twice.
        pendingEntries.clear();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  把缓存的ecpm传递给外部
     *
     * @param ecpm 出价
     */
    static void dispatchEcpm(@AdPositionType int position, double ecpm, long expire) {
        // With no listeners the bid is simply discarded.
        if (listeners.size() == 0) {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
        } else {
            for (CacheListener l : listeners) {
                // Each listener call is posted separately to the UI thread, so dispatchEcpm
                // returns before any listener runs; only the iteration happens on the caller's
                // thread.
                ThreadUtils.runInUIThread(() -> {
                    l.onEcpm(position, ecpm, expire);
                    if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                });

            }

        }
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  判断是否开启预请求能力
     *
     * @return bool
     */
    private static boolean isFrequencyEnabled() {
        // The global config is read on every call; enabled only when adFrequencyConfig.enabled
        // equals 1, and a missing config or adFrequencyConfig gives false.
        GlobalConfigBean instance = AutoStrategyCache.getGlobalConfig();
        if (instance != null && instance.adFrequencyConfig != null) {
            boolean isOpen = instance.adFrequencyConfig.enabled == 1;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return isOpen;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return false;
    }

    /**
     *  预加载广告
     */
    public static void prefetch(@AdPositionType int position, FetchCallback callback) {
        // A null callback returns without creating the runner or fetching.
        if (callback == null) {
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // Second null check inside the class lock stops two threads from each creating a runner.
        if (sharedInstance == null) {
            synchronized (AdCacheMonitor.class) {
                if (sharedInstance == null) {
                    sharedInstance = new CacheTaskRunner(null);
                }
            }
        }
        // The fetch runs on the global work thread, so prefetch returns at once and the callback
        // fires from that thread.
        ThreadUtils.runInGlobalWorkThread(() -> {
            sharedInstance.fetch(position, callback);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  推送状态改变
     */
    private static void postStateChanged(boolean isEnabled) {
        // Delivered to checkStartEvent of every registered instance; before startMonitoring has
        // registered one, nothing reacts to it.
        EventBus.getDefault().post(new AdStateEvent(isEnabled));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Entry is added under the class lock, the same monitor markConsumed holds through its static
     * synchronized modifier.
     */
    private static void registerEntry(@Nullable LifecycleOwner owner, @NonNull CacheListener listener) {
        synchronized (AdCacheMonitor.class) {
            pendingEntries.add(new LifecycleEntry(owner, listener));
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
                    // On destroy the entry is marked consumed and the observer detaches itself, so
                    // the owner no longer notifies it.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        markConsumed(owner, listener);
                        owner.getLifecycle().removeObserver(this);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Matches by identity on both owner and listener and marks only the first match; release drops
     * the references so the entry no longer holds the destroyed owner.
     */
    private static synchronized void markConsumed(@Nullable LifecycleOwner owner, @NonNull CacheListener listener) {
        for (LifecycleEntry e : pendingEntries) {
            if (e.owner == owner && e.listener == listener) {
                e.consumed = true;
                e.release();
                break;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  接收状态改变, 各种情况下的操作
     *  <p>
     *  激活 -- 恢复心跳
     *  去活 -- 结束心跳
     * </p>
     *
     * @param event 状态信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(AdStateEvent event) {
        // A true event starts the heartbeat only when monitoring and resumePending are both set;
        // otherwise it changes nothing.
        if (event.isEnabled()) {
            if (monitoring && resumePending) {
                frequencyTimer.start();
            } else if (!monitoring) {

                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
            } else {
                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
            }
        } else {
            // A false event cancels the heartbeat whatever the other flags are.
            stopTimer();
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
        }
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  前后台切换
     *
     * @param isForeground 当前所处于的状态
     */
    @Override
    public void onForegroundChanged(boolean isForeground) {
        // Acts only when foregroundEnabled is not 1: foreground resumes monitoring and background
        // stops the timer; with the flag at 1 switching has no effect on the heartbeat.
        GlobalConfigBean config = AutoStrategyCache.getGlobalConfig();
        boolean foregroundEnabled = config != null && config.adFrequencyConfig != null && config.adFrequencyConfig.foregroundEnabled == 1;
        CipherHelper.decrypt("");
        String message = CipherHelper.decrypt("") + isForeground + CipherHelper.decrypt("") + foregroundEnabled;
        if (!foregroundEnabled) {
            if (isForeground) {
                resumeMonitoring();
            } else {
                stopTimer();
            }
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     *  广告缓存预热成功后
     *
     * @param ads 广告缓存状态
     */
    @Override
    public void onAdsReady(HashMap<Integer, AdCacheItem> ads) {
        // An empty map returns before any dispatch or report.
        if (ads.size() == 0) {
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        for (Map.Entry<Integer, AdCacheItem> kv : ads.entrySet()) {
            AdCacheItem item = kv.getValue();
            // The item is flagged as cached before its bid is pushed to listeners.
            item.setCacheFlag(true);
            CipherHelper.decrypt("");
            String message = CipherHelper.decrypt("") + item.loader.getPositionType() + CipherHelper.decrypt("") + item.loader.getPositionId() + CipherHelper.decrypt("") + item.loader.getEcpm();
            // 把广告出价传递给监听器
            dispatchEcpm(item.loader.getPositionType(), item.loader.getEcpm(), item.getDuration());
            // 上报广告统计信息
            StatisticsReporter.report(item.loader.getStatisticsAdBean());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  销毁
     */
    public void destroy() {
        // Undoes the two registrations made in startMonitoring; the timer keeps running and
        // listeners stay, so stopTimer must be called separately to end the heartbeat.
        ProcessLifecycleObserver.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  检测起始事件
     */
    public void checkAndStart() {
        // Calls the handler directly with a true event, bypassing EventBus, so it runs on the
        // caller's thread.
        if (isFrequencyEnabled()) {

            checkStartEvent(new AdStateEvent(true));
        } else {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  开始监听
     */
    public void startMonitoring() {
        // Set first so that flushPending's replayed addListener calls take the live branch;
        // EventBus registration comes before the flush so the true events they post reach
        // checkStartEvent. Calling this twice without destroy makes EventBus reject the second
        // registration.
        monitoring = true;
        ProcessLifecycleObserver.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        flushPending();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  恢复监听
     */
    public void resumeMonitoring() {
        // The config is checked here and again inside checkAndStart; both must report enabled for
        // the heartbeat to start.
        if (isFrequencyEnabled()) {
            checkAndStart();
        } else {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     *  结束心跳
     */
    public void stopTimer() {
        // Cancels the heartbeat, so no further onProgress refreshes are scheduled until it is
        // started again.
        frequencyTimer.cancel();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * A listener registered before monitoring began, with the owner it is bound to; consumed marks
     * that the owner was destroyed before the replay.
     */
    private static final class LifecycleEntry {
        private LifecycleOwner owner;
        private CacheListener listener;
        private boolean consumed;

        public LifecycleEntry(LifecycleOwner owner, CacheListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        /**
         * Nulls both references; the entry stays in pendingEntries until flushPending clears the
         * list.
         */
        private void release() {
            owner = null;
            listener = null;
            for (int i = 0; i < 10; i++) {}
        }
    }

}
