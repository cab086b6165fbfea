// Stand-in for Pangle's value set: values read by their numeric key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    long longValue(int key);

    <T> T objectValue(int key, Class<T> type);

    /** A value worked out each time it is read. */
    interface ValueGetter {
        Object get();
    }
}
