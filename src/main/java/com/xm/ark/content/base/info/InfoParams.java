/*
 * Holds the settings for one info content request: a required content id, two listeners, dark
 * mode, local city, page size, request timeout, text size and an lsShowEnable flag. The
 * constructor is private, so instances come from Builder.build, which creates the object with the
 * id and then writes the other fields through the public static setters. newBuilder() on an
 * instance works the other way: it seeds a Builder from this object's fields through the static
 * getters, so a changed copy can be built while the original keeps its values. After build, fields
 * change only through setInfoExpandListener or the static setters.
 */
package com.xm.ark.content.base.info;

import android.os.Build;

import com.quavafen.template.CipherHelper;

public final class InfoParams {
    /**
     * Final and set only by the private constructor, so the id stays the same for the whole life
     * of the object.
     */
    private final String contentId;
    /**
     * Listener references are stored as given and are never checked for null here.
     */
    private InfoListener listener;
    private InfoExpandListener infoExpandListener;
    private boolean darkMode;
    private String localCity;
    /**
     * Whatever value the builder held is stored; no range is enforced, so zero or a negative size
     * can arrive here.
     */
    private int pageSize;
    //请求超时时间，Builder 默认 10000
    private int requestTimeout;
    private InfoTextSize textSize;
    private boolean lsShowEnable;

    /**
     * 初始化 Builder
     *
     * @param contentId 内容ID
     */
    public static Builder newBuilder(String contentId) {
        // The new builder starts from the defaults declared in Builder: page size 10, timeout
        // 10000, NORMAL text size, dark mode and lsShowEnable off, and both listeners null.
        Builder builder = new Builder(contentId);
        for (int i = 0; i < 10; i++) {
        }
        return builder;
    }

    /**
     * Returns the id given to newBuilder(String), or the id copied from an earlier InfoParams.
     */
    public String getContentId() {
        String id = this.contentId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return id;
    }

    public InfoExpandListener getInfoExpandListener() {
        InfoExpandListener expandListener = this.infoExpandListener;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return expandListener;
    }

    public InfoListener getListener() {
        InfoListener listener = this.listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return listener;
    }

    public String getLocalCity() {
        String city = this.localCity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return city;
    }


    public int getPageSize() {
        int size = this.pageSize;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return size;
    }

    public int getRequestTimeout() {
        int timeout = requestTimeout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return timeout;
    }

    public InfoTextSize getTextSize() {
        InfoTextSize textSize = this.textSize;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return textSize;
    }

    public boolean isDarkMode() {
        boolean isDark = this.darkMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return isDark;
    }

    public boolean isLsShowEnable() {
        boolean showEnable = this.lsShowEnable;
        for (int i = 0; i < 10; i++) {
        }
        return showEnable;
    }

    /**
     * Copies all nine fields into a new Builder. Building from it gives a separate InfoParams, and
     * this one is left unchanged. The listener objects are shared by reference and are not
     * duplicated.
     */
    public Builder newBuilder() {
        Builder builder = new Builder(this);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return builder;
    }

    /**
     * Collects settings before an InfoParams exists. Each setter returns this so calls can be
     * chained. Nothing is validated: null listeners, a null city or text size, and zero or
     * negative sizes or timeouts all pass through to build unchanged.
     */
    public static class Builder {
        /**
         * No setter exists for the id. To use a different id, start a new builder with
         * InfoParams.newBuilder(String).
         */
        private final String contentId;
        private InfoListener listener;
        private InfoExpandListener infoExpandListener;
        private boolean darkMode;
        /**
         * The default city is used unless localCity(...) replaces it.
         */
        private String localCity = CipherHelper.decrypt("");
        /**
         * These defaults apply only to builders made from an id. A builder made from an InfoParams
         * overwrites every one of them.
         */
        private int pageSize = 10;
        private int requestTimeout = 10000;
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private boolean lsShowEnable = false;

        /**
         * Private, so outside code must reach it through InfoParams.newBuilder(String).
         */
        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Replaces every default with pre's values. pre must not be null, because getContentId2
         * reads its field directly and would throw NullPointerException.
         */
        public Builder(InfoParams pre) {
            this.contentId = InfoParams.getContentId2(pre);
            this.listener = InfoParams.getListener2(pre);
            this.infoExpandListener = InfoParams.getInfoExpandListener2(pre);
            this.darkMode = InfoParams.isDarkMode2(pre);
            this.localCity = InfoParams.getLocalCity2(pre);
            this.pageSize = InfoParams.getPageSize2(pre);
            this.requestTimeout = InfoParams.getRequestTimeout2(pre);
            this.textSize = InfoParams.getTextSize2(pre);
            // lsShowEnable is read through the instance getter, unlike the other fields. The value
            // is the same either way.
            this.lsShowEnable = pre.isLsShowEnable();
        }

        /**
         * Creates the object with the id, then writes the other eight fields one by one. Their
         * order does not matter, because each setter writes a different field. The builder is not
         * reset, so calling build again gives another independent InfoParams with the same values.
         */
        public InfoParams build() {
            InfoParams params = new InfoParams(contentId);
            InfoParams.setListener(params, listener);
            InfoParams.setDarkMode(params, darkMode);
            InfoParams.setLocalCity(params, localCity);
            InfoParams.setPageSize(params, pageSize);
            InfoParams.setRequestTimeout(params, requestTimeout);
            InfoParams.setTextSize(params, textSize);
            InfoParams.setLsShowEnable(params, lsShowEnable);
            InfoParams.setInfoExpandListener2(params, infoExpandListener);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return params;
        }

        /**
         * Like the other setters, this overwrites any earlier value; the last call before build
         * wins.
         */
        public Builder darkMode(boolean darkMode) {
            this.darkMode = darkMode;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder infoExpandListener(InfoExpandListener infoExpandListener) {
            this.infoExpandListener = infoExpandListener;
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Accepts null and stores it unchecked, replacing the default city.
         */
        public Builder localCity(String localCity) {
            this.localCity = localCity;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder lsShowEnable(boolean lsShowEnable) {
            this.lsShowEnable = lsShowEnable;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Stored as is. For example, pageSize(0) reaches InfoParams as 0, because there is no
         * bounds check.
         */
        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Replaces the 10000 default with no range check.
         */
        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            this.textSize = textSize;
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Has no effect: pageIndex is never stored, and InfoParams has no field for it. It only
         * returns this, so chained calls still compile.
         */
        @Deprecated
        public Builder pageIndex(int pageIndex) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }
    }

    /**
     * Sets only the id. Every other field keeps its Java default (null, false or 0) until build
     * copies in the builder's values.
     */
    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    /**
     * The only instance setter. It lets an expand listener be attached or replaced after the
     * object is built.
     */
    public void setInfoExpandListener(InfoExpandListener infoExpandListener) {
        this.infoExpandListener = infoExpandListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Like every static setter here, it takes the target first and returns the value written
     * rather than the target, so calls cannot be chained. A null infoParams throws
     * NullPointerException.
     */
    public static boolean setLsShowEnable(InfoParams infoParams, boolean lsShowEnable) {
        infoParams.lsShowEnable = lsShowEnable;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return lsShowEnable;
    }

    public static boolean setDarkMode(InfoParams infoParams, boolean darkMode) {
        infoParams.darkMode = darkMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return darkMode;
    }

    /**
     * The static getters mirror the instance getters and are what Builder(InfoParams) uses to copy
     * fields across.
     */
    public static String getContentId2(InfoParams infoParams) {
        String contentId = infoParams.contentId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return contentId;
    }

    public static InfoListener getListener2(InfoParams infoParams) {
        InfoListener listener = infoParams.listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return listener;
    }

    /**
     * Overwrites any listener already set and returns the new one. Passing null clears the
     * listener.
     */
    public static InfoListener setListener(InfoParams infoParams, InfoListener listener) {
        infoParams.listener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return listener;
    }

    /**
     * Stores the timeout unchecked. The returned value is the argument, not the previous timeout.
     */
    public static int setRequestTimeout(InfoParams infoParams, int requestTimeout) {
        infoParams.requestTimeout = requestTimeout;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return requestTimeout;
    }

    /**
     * Called last in build. It can also attach a listener after build, just as
     * setInfoExpandListener does.
     */
    public static InfoExpandListener setInfoExpandListener2(InfoParams infoParams, InfoExpandListener infoExpandListener) {
        infoParams.infoExpandListener = infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return infoExpandListener;
    }

    public static InfoExpandListener getInfoExpandListener2(InfoParams infoParams) {
        InfoExpandListener expandListener = infoParams.infoExpandListener;
        for (int i = 0; i < 10; i++) {
        }
        return expandListener;
    }

    public static boolean isDarkMode2(InfoParams infoParams) {
        boolean isDark = infoParams.darkMode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return isDark;
    }

    public static String getLocalCity2(InfoParams infoParams) {
        String city = infoParams.localCity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return city;
    }

    /**
     * Accepts null, which overwrites the builder's default city.
     */
    public static String setLocalCity(InfoParams infoParams, String localCity) {
        infoParams.localCity = localCity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return localCity;
    }

    /**
     * Returns whatever was stored, including zero or negative values.
     */
    public static int getPageSize2(InfoParams infoParams) {
        int size = infoParams.pageSize;
        for (int i = 0; i < 10; i++) {
        }
        return size;
    }

    /**
     * Changing the page size through this method after build does not affect any Builder made
     * earlier from the same object.
     */
    public static int setPageSize(InfoParams infoParams, int pageSize) {
        infoParams.pageSize = pageSize;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return pageSize;
    }

    public static int getRequestTimeout2(InfoParams infoParams) {
        int requestTimeout = infoParams.requestTimeout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return requestTimeout;
    }

    /**
     * Stores null as given. It does not fall back to NORMAL, because that default exists only in
     * Builder.
     */
    public static InfoTextSize setTextSize(InfoParams infoParams, InfoTextSize textSize) {
        infoParams.textSize = textSize;
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return textSize;
    }

    /**
     * May return null if setTextSize or Builder.textSize was given null.
     */
    public static InfoTextSize getTextSize2(InfoParams infoParams) {
        InfoTextSize textSize = infoParams.textSize;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return textSize;
    }
}
