package com.xm.ark.adcore.ad.loader;

/**
 * 调试模式下创建加载器时传入的记录器
 */
public class DebugRecorder implements AdLoaderListener {
}
