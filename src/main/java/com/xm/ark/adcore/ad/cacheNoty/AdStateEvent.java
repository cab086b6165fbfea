/*
 * Immutable: the flag is fixed at construction, so one instance can be posted repeatedly without
 * changing.
 */
package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 缓存监听状态变化（EventBus 事件）：有监听方时开启心跳，没有时停止
 */
public class AdStateEvent {

    private final boolean enabled;

    public AdStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
