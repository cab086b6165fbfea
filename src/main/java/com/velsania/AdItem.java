package com.velsania;

/**
 * 资讯列表中插入的广告条目
 */
public class AdItem implements FeedItem {
}
