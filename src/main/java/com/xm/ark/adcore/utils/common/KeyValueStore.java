/*
 * Caches one KeyValueStore per id, each wrapping the app-private SharedPreferences file of that
 * name, so repeated getInstance calls with the same id share one instance. getInstance is
 * synchronized because the backing HashMap is not thread-safe.
 */
package com.xm.ark.adcore.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCore;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 id 分开的键值存储
 */
public class KeyValueStore {

    private static final Map<String, KeyValueStore> STORES = new HashMap<>();

    private final SharedPreferences prefs;

    private KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized KeyValueStore getInstance(String id) {
        KeyValueStore store = STORES.get(id);
        if (store == null) {
            store = new KeyValueStore(AdCore.getApplication().getSharedPreferences(id, Context.MODE_PRIVATE));
            STORES.put(id, store);
        }
        return store;
    }

    public long decodeLong(String key) {
        // A missing key reads as 0, so a stored 0 and an absent key cannot be told apart.
        return prefs.getLong(key, 0L);
    }
}
