package com.xm.ark.adcore.ad.listener;

/**
 * 广告回调的空实现（调试页使用）
 */
public class SimpleAdListener extends AdListener {
}
