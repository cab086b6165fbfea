/*
 * Keeps one string per push type in the private push_store preferences file, keyed by the type as
 * decimal text (type 2 under "2"), through a lazily created singleton.
 */
package com.telravik.stepaward.push;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the registration id each push channel (by push type) handed out.
 */
public class PushStore {

    private static volatile PushStore instance;
    private final SharedPreferences prefs;

    private PushStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("push_store", Context.MODE_PRIVATE);
    }

    public static PushStore getInstance(Context context) {
        // Double-checked locking on the volatile field builds one instance even if first calls
        // race; only the first caller's context is used.
        if (instance == null) {
            synchronized (PushStore.class) {
                if (instance == null) {
                    instance = new PushStore(context);
                }
            }
        }
        return instance;
    }

    public void save(int pushType, String regId) {
        prefs.edit().putString(String.valueOf(pushType), regId).apply();
    }
}
