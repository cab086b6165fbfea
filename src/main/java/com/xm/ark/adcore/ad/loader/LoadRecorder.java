/*
 * Thread-safe collector for a group's loaders and per-key request counts; every method
 * synchronizes on the instance.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录一个分层组创建的加载器和各 key 发起的请求数
 */
public class LoadRecorder {

    private final String groupId;
    private final List<AdLoader> loaders = new ArrayList<>();
    private final Map<String, Integer> requests = new HashMap<>();

    public LoadRecorder(String groupId) {
        this.groupId = groupId;
    }

    public synchronized void record(AdLoader loader) {
        loaders.add(loader);
    }

    public synchronized void recordRequest(String key) {
        Integer count = requests.get(key);
        // A missing key starts at 1, otherwise the count grows by one; e.g. three calls for the
        // same key leave 3.
        requests.put(key, count == null ? 1 : count + 1);
    }
}
