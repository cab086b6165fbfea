package com.xm.ark.content.base;

/**
 * 内容中插入的广告类型
 */
public enum ContentAdType {
}
