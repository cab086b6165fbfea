/*
 * Reports foreground and background switches; true means the process came to the foreground.
 */
package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 进程前后台切换
 */
public interface FrequencyListener {

    void onForegroundChanged(boolean isForeground);
}
