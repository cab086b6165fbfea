/*
 * Used to sort ad loaders, for example in a sorted collection or a sort call.
 */
package com.xm.ark.adcore.ad.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * ecpm 从高到低，空值排最后
 */
public class AdLoaderComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader o1, AdLoader o2) {
        // The same reference, including two nulls, compares equal, which keeps the ordering
        // consistent.
        if (o1 == o2) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        // The arguments are swapped to sort in descending order: comparing ecpm 5 with ecpm 8
        // returns a positive value, so 8 sorts first.
        return Double.compare(o2.getEcpm(), o1.getEcpm());
    }
}
