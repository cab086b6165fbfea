/*
 * Implemented by plugins that accept an IPluginViewState to report loading progress and errors to.
 */
package com.xm.ark.content.base;

/**
 * 向宿主报告加载状态的插件
 */
public interface IPluginWithViewState {

    void setLoading(IPluginViewState loading);
}
