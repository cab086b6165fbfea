/*
 * Creates the cache monitor once, on the first dispatch, and starts it on the UI thread, then
 * resumes it on the UI thread on every dispatch, the first included; the config argument is not
 * read.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 全局配置生效后启动依赖它的模块：缓存监听（按频控配置开启心跳）
 */
public class ConfigDispatcher {

    private static AdCacheMonitor cacheMonitor;

    public static synchronized void dispatch(GlobalConfigBean config) {
        if (cacheMonitor == null) {
            AdCacheMonitor monitor = new AdCacheMonitor();
            cacheMonitor = monitor;
            ThreadUtils.runInUIThread(monitor::startMonitoring);
        }
        ThreadUtils.runInUIThread(cacheMonitor::resumeMonitoring);
    }
}
