/*
 * Numbers every setValue in version and wraps each unpeek observer with a counter that starts at
 * the version when it subscribed. The wrapper forwards a change only when version has passed that
 * counter. The wrappers map links each caller's observer to its wrapper for removeObserver.
 */
package com.telravik.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData whose "unpeek" observers get only values set after they subscribe (no replay of the last one).
 * observe/observeForever keep LiveData's usual replay.
 */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {

    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        // Raised before dispatch so wrappers compare against the new number; postValue also ends
        // in this method.
        version++;
        super.setValue(value);
    }

    public void observeUnPeek(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    public void observeForeverUnPeek(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // LiveData itself removes the wrapper when its owner is destroyed.
            wrappers.values().remove(observer);
        }
        // Removes whatever LiveData actually holds: the wrapper for an unpeek observer, otherwise
        // the observer itself.
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        // Example: subscribing at version 3 sets seen to 3, so LiveData's replay of the current
        // value is skipped. The next setValue makes version 4 and is delivered, and seen becomes
        // 4.
        final int start = version;
        Observer<T> wrapper = new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T value) {
                if (version > seen) {
                    seen = version;
                    observer.onChanged(value);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
