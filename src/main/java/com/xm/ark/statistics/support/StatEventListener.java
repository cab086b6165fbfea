/*
 * Callback for one statistics event, given its name and its properties.
 */
package com.xm.ark.statistics.support;

import org.json.JSONObject;

/**
 * 统计事件的监听：返回 true 表示已处理
 */
public interface StatEventListener {
    boolean onEvent(String event, JSONObject properties);
}
