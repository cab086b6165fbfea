package com.velsania;

/**
 * 资讯列表中的一行
 */
public interface FeedItem {
}
