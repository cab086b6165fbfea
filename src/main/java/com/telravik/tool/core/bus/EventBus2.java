/*
 * Keeps one ProtectedUnPeekLiveData per key, created by whichever of post or observe first names
 * the key and never removed. Observers subscribe through the unpeek methods, so a value posted
 * before they subscribed never reaches them. observe must run on the main thread, as LiveData
 * requires.
 */
package com.telravik.tool.core.bus;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide events by key. An observer gets the values posted after it subscribed, while its owner is active;
 * with no owner it observes until the process ends.
 */
public class EventBus2 {

    private static final Map<String, ProtectedUnPeekLiveData<Object>> channels = new HashMap<>();

    public static void post(String key, Object value) {
        ProtectedUnPeekLiveData<Object> channel = channel(key);
        // setValue on the main thread delivers at once. From other threads postValue hands over to
        // the main thread, and several posts before it runs deliver only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel.setValue(value);
        } else {
            channel.postValue(value);
        }
    }

    public static void observe(String key, @Nullable LifecycleOwner owner, Observer<Integer> observer) {
        observe(key, owner, Integer.class, observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, @Nullable LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        // The type argument only fixes T for the compiler; every channel holds Object and nothing
        // checks a posted value against T.
        ProtectedUnPeekLiveData<T> channel = (ProtectedUnPeekLiveData<T>) (ProtectedUnPeekLiveData<?>) channel(key);
        if (owner != null) {
            channel.observeUnPeek(owner, observer);
        } else {
            channel.observeForeverUnPeek(observer);
        }
    }

    /**
     * Synchronized so concurrent first uses of a key get one shared channel.
     */
    private static synchronized ProtectedUnPeekLiveData<Object> channel(String key) {
        ProtectedUnPeekLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new ProtectedUnPeekLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }
}
