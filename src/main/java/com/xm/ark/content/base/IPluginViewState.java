/*
 * Receives a plugin page's error code and loading state from the plugin.
 */
package com.xm.ark.content.base;

/**
 * 插件页面的加载状态
 */
public interface IPluginViewState {

    void changeError(int code);

    void changeLoading(int state);
}
