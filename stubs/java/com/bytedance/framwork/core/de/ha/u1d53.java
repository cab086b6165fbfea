// Stand-in for the ByteDance monitor SDK's collection helper (an obfuscated internal), as its copy in unnamed/EventBatcher calls it.
package com.bytedance.framwork.core.de.ha;

import java.util.Collection;

public class u1d53 {

    /** @return whether the collection is null or empty */
    public static boolean й(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
