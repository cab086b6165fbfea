/*
 * Holds the settings for one ad load request: timeout, style, place and request ids, source name,
 * a map of named scores, an ecpm value and a load listener. The settings are built once through
 * the nested Builder and then read through package-private getters by code in this package.
 * newBuilder is the only way to get a Builder, because its constructor is private. Each setter
 * stores one value and returns the same Builder so calls chain, and build copies all eight values
 * into a fresh AdConfig2. Style 1 drives isAdStyleOne, hasScores and hasNoScores, while the static
 * isSingleKind and kindName interpret the KIND_ constants.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.listener.AdLoadListener;

import java.util.Map;

public class AdConfig2 {
    /**
     * Kind codes understood by isSingleKind and kindName; only KIND_ONE (1) counts as single.
     */
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    /**
     * Copied from the Builder in build and not reassigned afterwards, since AdConfig2 has no
     * setters; unset ints stay 0 and unset references stay null.
     */
    private int timeout;
    private int adStyle;
    private String placeId;
    private String requestId;
    /**
     * Holds the same map reference passed to Builder.setScores, so later changes the caller makes
     * to that map show through getScores.
     */
    private Map<String, Double> scores;
    private String sourceName;
    private AdLoadListener listener;
    private Double ecpm;


    /**
     * True only for style 1 with a non-null, non-empty score map. For example, adStyle 1 with
     * {a=0.5} gives true, adStyle 1 with an empty map gives false, and adStyle 2 gives false
     * whatever the map holds.
     */
    boolean hasScores() {
        boolean z = isAdStyleOne() && getScores() != null && getScores().size() != 0;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return z;
    }

    /**
     * Returns true only for 1 (KIND_ONE); 0, 2, 3 and any other value give false.
     */
    public static boolean isSingleKind(int i) {
        boolean z = true;
        if (i != 1) {
            z = false;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return z;
    }

    /**
     * Sole entry point for building a config, because Builder's constructor is private; each call
     * yields an independent, empty Builder.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder();
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

    /**
     * Maps each of the four KIND_ codes to its own label from CipherHelper.decrypt; any code
     * outside 0 to 3, such as -1 or 4, falls through to the last branch and gets an empty string.
     */
    public static String kindName(int i) {
        if (i == 0) {
            String str = CipherHelper.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return str;
        } else if (i == 1) {
            String str = CipherHelper.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return str;
        } else {
            if (i == 2) {
                String str = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return str;
            } else if (i == 3) {
                String str = CipherHelper.decrypt("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return str;
            } else {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return "";
            }
        }
    }

    String getSourceName() {
        String str = this.sourceName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return str;
    }

    String getRequestId() {
        String str = this.requestId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return str;
    }

    String getPlaceId() {
        String str = this.placeId;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return str;
    }

    Map<String, Double> getScores() {
        Map<String, Double> map = this.scores;
        for (int i = 0; i < 10; i++) {
        }
        return map;
    }

    int getAdStyle() {
        int i = this.adStyle;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return i;
    }

    /**
     * Style 1 is the only style for which score presence matters; hasScores and hasNoScores both
     * start from this check.
     */
    boolean isAdStyleOne() {
        int i = this.adStyle;
        boolean z = true;
        if (i != 1) {
            z = false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return z;
    }

    /**
     * Not the negation of hasScores: both return false when the style is not 1, so adStyle 3 with
     * a null map gives false here too. For style 1 exactly one of the two is true, and a null or
     * empty map makes this one true.
     */
    boolean hasNoScores() {
        boolean z = isAdStyleOne() && (getScores() == null || getScores().size() == 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return z;
    }

    /**
     * Boxed, so it is null when setEcpm was never called or was given null; callers that unbox it
     * must check first.
     */
    Double getEcpm() {
        Double d = this.ecpm;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return d;
    }

    AdLoadListener getListener() {
        AdLoadListener adLoadListener = this.listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return adLoadListener;
    }

    /**
     * Whatever was passed to setTimeout, or 0 if it was never set; this class applies no range
     * check or unit.
     */
    int getTimeout() {
        int i = this.timeout;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return i;
    }

    /**
     * Mutable collector for the eight config values. It may be reused, and each build call
     * snapshots the current values into a new AdConfig2 without resetting the Builder.
     */
    public static final class Builder {
        private int timeout;
        private int adStyle;
        private String placeId;
        private String requestId;
        private Map<String, Double> scores;
        private String sourceName;
        private AdLoadListener listener;
        private Double ecpm;

        private Builder() {
        }

        public Builder setSourceName(String str) {
            this.sourceName = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder setTimeout(int i) {
            this.timeout = i;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Stores the map itself, not a copy, so the built config and the caller share it.
         */
        public Builder setScores(Map<String, Double> map) {
            this.scores = map;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder setListener(AdLoadListener adLoadListener) {
            this.listener = adLoadListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder setRequestId(String str) {
            this.requestId = str;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder setEcpm(Double d) {
            this.ecpm = d;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder setPlaceId(String str) {
            this.placeId = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Value 1 turns on the score checks in hasScores and hasNoScores; any other value makes
         * both report false.
         */
        public Builder setAdStyle(int i) {
            this.adStyle = i;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Copies field by field; a field added to AdConfig2 and Builder also needs a line here, or
         * the built config keeps that field's default.
         */
        public AdConfig2 build() {
            AdConfig2 adConfig2 = new AdConfig2();
            adConfig2.listener = this.listener;
            adConfig2.ecpm = this.ecpm;
            adConfig2.scores = this.scores;
            adConfig2.timeout = this.timeout;
            adConfig2.requestId = this.requestId;
            adConfig2.placeId = this.placeId;
            adConfig2.sourceName = this.sourceName;
            adConfig2.adStyle = this.adStyle;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return adConfig2;
        }
    }
}
