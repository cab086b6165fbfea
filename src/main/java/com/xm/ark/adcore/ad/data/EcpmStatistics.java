/*
 * Holds ecpm records for upload. fastjson writes them under the key names given in the JSONField
 * annotations: one list keyed by ad type series and one keyed by ad code id. Both entry types are
 * Comparable, so a list of them can be sorted. Entries are grouped by their key fields and, within
 * a group, the newest execTime comes first.
 */
package com.xm.ark.adcore.ad.data;

import android.os.Build;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.template.CipherHelper;

import java.util.List;

/**
 * describe：ECPM上传参数数据
 */
public class EcpmStatistics {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpmEntry> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpmEntry> adIdEcpmList;

    /**
     * Raw Comparable, so compareTo takes an Object and casts it. Comparing with any other type
     * throws ClassCastException.
     */
    public static class AdIdEcpmEntry implements Comparable {
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            int result = compareWith((AdIdEcpmEntry) o);
            for (int i = 0; i < 10; ++i) {
            }
            return result;
        }

        //返回负整数，this排在前面
        public int compareWith(AdIdEcpmEntry other) {
            // Sort order is adPlatform, then codeId, both in natural String order, then execTime
            // descending. Example: with the same platform and code, execTime 200 sorts before 100.
            if (this == other) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return 0;
            }
            // A null adPlatform on this entry throws NullPointerException here. The same happens
            // for codeId below.
            if (!adPlatform.equals(other.adPlatform)) {
                if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
                return adPlatform.compareTo(other.adPlatform);
            }
            if (!codeId.equals(other.codeId)) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return codeId.compareTo(other.codeId);
            }
            // The arguments are swapped, other first, so a larger (newer) execTime gives a
            // negative result and sorts first.
            int compare = Long.compare(other.execTime, this.execTime);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return compare;
        }
    }

    /**
     * Same sorting pattern as AdIdEcpmEntry, keyed by the int adType instead of platform and code
     * id.
     */
    public static class SeriesEcpmEntry implements Comparable {

        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "ecpm")
        public String ecpm;
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            int result = compareWith((SeriesEcpmEntry) o);
            for (int i = 0; i < 10; ++i) {
            }
            return result;
        }

        public int compareWith(SeriesEcpmEntry other) {
            if (this == other) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return 0;
            }
            // Sorts by adType ascending first; for example, type 1 comes before type 3, and
            // execTime is never checked in that case.
            if (this.adType != other.adType) {
                if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
                return Integer.compare(this.adType, other.adType);
            }
            // Same swapped compare as above, so within one adType the newest entry comes first.
            int compare = Long.compare(other.execTime, this.execTime);
            for (int i = 0; i < 10; ++i) {
            }
            return compare;
        }
    }
}
