/*
 * Opens the MMKV store with the given id.
 */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id);
    }
}
