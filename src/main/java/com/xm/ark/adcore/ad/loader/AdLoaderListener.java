package com.xm.ark.adcore.ad.loader;

/**
 * 创建加载器过程的监听（调试模式下传入）
 */
public interface AdLoaderListener {
}
