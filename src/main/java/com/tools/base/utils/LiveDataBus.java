/*
 * A process-wide bus that maps string keys to ProtectedUnPeekLiveData instances, creating one
 * lazily the first time a key is observed, posted to or fetched. Static wrappers route String,
 * Bundle, Integer and generic values through the single private instance. Posting uses setValue on
 * the main thread and postValue elsewhere. The map is a plain HashMap with no locking.
 */
package com.tools.base.utils;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telravik.tool.core.bus.ProtectedUnPeekLiveData;
import com.quavafen.template.CipherHelper;

import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {

    public static final String DEFAULT_KEY = CipherHelper.decrypt("");
    /**
     * One LiveData per key; this class removes observers but never removes map entries.
     */
    private final Map<String, ProtectedUnPeekLiveData> liveDataMap;

    private static class SingletonHolder {
        /**
         * Built on first getInstance call; class initialisation guarantees a single instance.
         */
        private static final LiveDataBus sInstance = new LiveDataBus();
    }

    private static LiveDataBus getInstance() {
        return SingletonHolder.sInstance;
    }

    private LiveDataBus() {
        liveDataMap = new HashMap<>();
    }

    /**
     * 通过 ProtectedUnPeekLiveData 自身的订阅方法观察
     */
    private <T> void observeUnPeek(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        ProtectedUnPeekLiveData<T> liveData = (ProtectedUnPeekLiveData<T>) getLiveDataInternal(key, type);
        // A null owner registers a forever observer, which stays until removed through
        // removeFromKey. The static wrappers mark owner @NonNull, but null is still handled here.
        if (owner != null) {
            liveData.observeUnPeek(owner, observer);
        } else {
            liveData.observeForeverUnPeek(observer);
        }
    }

    public <T> void observeLiveData(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        MutableLiveData<T> liveData = getLiveDataInternal(key, type);
        if (owner != null) {
            liveData.observe(owner, observer);
        } else {
            liveData.observeForever(observer);
        }
    }

    /**
     * The Class argument only drives generic inference and is never checked, so one key used with
     * two types fails only when an observer casts the value.
     */
    private <T> MutableLiveData<T> getLiveDataInternal(String key, Class<T> type) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new ProtectedUnPeekLiveData<T>());
        }
        return (ProtectedUnPeekLiveData<T>) liveDataMap.get(key);
    }

    public <T> MutableLiveData<T> getLiveData(String key) {
        if (!liveDataMap.containsKey(key)) {
            liveDataMap.put(key, new ProtectedUnPeekLiveData());
        }
        return (ProtectedUnPeekLiveData<T>) liveDataMap.get(key);
    }

    /**
     * Post by key
     */
    private <T> void postInternal(String key, Class<T> type, T value) {
        MutableLiveData<T> liveData = getLiveDataInternal(key, type);
        if (isMainThread()) {
            liveData.setValue(value);
        } else {
            // postValue hands delivery to the main thread; per LiveData, several posts before
            // dispatch deliver only the latest.
            liveData.postValue(value);
        }
    }

    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * remove Observer By key
     */
    public <T> void removeFromKey(String key, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        // Asking for an unknown key creates an empty LiveData for it.
        this.<T>getLiveData(key).removeObserver(observer);
    }

    public static void observeString(String key, @NonNull LifecycleOwner owner, Observer<String> observer) {
        LiveDataBus.getInstance().observeLiveData(key, String.class, owner, observer);
    }

    public static void postString(String key, String value) {
        LiveDataBus.getInstance().postInternal(key, String.class, value);
    }

    public static void observeBundle(String key, @NonNull LifecycleOwner owner, Observer<Bundle> observer) {
        LiveDataBus.getInstance().observeLiveData(key, Bundle.class, owner, observer);
    }

    public static void postBundle(String key, Bundle bundle) {
        LiveDataBus.getInstance().postInternal(key, Bundle.class, bundle);
    }

    /**
     * 观察默认 key 上的 Integer 消息
     */
    public static void observeDefault(@NonNull LifecycleOwner owner, Observer<Integer> observer) {
        observeInt(DEFAULT_KEY, owner, observer);
    }

    public static void observeInt(String key, @NonNull LifecycleOwner owner, Observer<Integer> observer) {
        LiveDataBus.getInstance().observeLiveData(key, Integer.class, owner, observer);
    }

    public static void postInt(String key, int num) {
        // The int is autoboxed, so observers receive an Integer.
        LiveDataBus.getInstance().postInternal(key, Integer.class, num);
    }

    public static <T> void observeTyped(String key, @NonNull LifecycleOwner owner, Class<T> clazz, Observer<T> observer) {
        LiveDataBus.getInstance().observeLiveData(key, clazz, owner, observer);
    }

    public static <T> void postValue(String key, Class<T> clazz, T value) {
        LiveDataBus.getInstance().postInternal(key, clazz, value);
    }

    public static <T> void removeObserver2(String key, Observer<T> observer) {
        LiveDataBus.getInstance().removeFromKey(key, observer);
    }

    /**
     * 以原始类型 Class 订阅, 走 ProtectedUnPeekLiveData 的订阅方式
     */
    public static <T> void observeRaw(String key, Class clazz, @NonNull LifecycleOwner owner, Observer<T> observer) {
        // The raw Class passes as an unchecked type to observeUnPeek, while the other observe
        // methods use plain observe on the same objects.
        LiveDataBus.getInstance().observeUnPeek(key, clazz, owner, observer);
    }
}
