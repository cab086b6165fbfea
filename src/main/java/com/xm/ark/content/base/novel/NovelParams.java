/*
 * Holds the parameters for a novel request: content id, user id, a listener, a detail listener and
 * an auto-account flag. The constructor is private, so code outside this class gets instances only
 * through newBuilder and Builder.build. build copies each builder field in through the static
 * setters, each of which writes the field on the given instance and returns the value it wrote.
 * Giving the builder a user id turns auto-account off; otherwise it stays on. Nothing in this
 * class assigns detailListener, so getDetailListener returns null for builder-made instances.
 */
package com.xm.ark.content.base.novel;

import android.os.Build;

import com.quavafen.template.CipherHelper;

/**
 * 小说请求参数
 */
public final class NovelParams {

    private String contentId;
    private String userId;
    private NovelListener listener;
    private NovelDetailListener detailListener;
    private boolean autoAccount;

    private NovelParams() {

    }

    /**
     * The static setters return the value just stored rather than the instance, so they cannot be
     * chained.
     */
    public static String setContentId(NovelParams params, String contentId) {
        params.contentId = contentId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return contentId;
    }

    public static String setUserId(NovelParams params, String userId) {
        params.userId = userId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return userId;
    }

    public static NovelListener setListener(NovelParams params, NovelListener listener) {
        params.listener = listener;
        for (int i = 0; i < 10; i++) {

        }
        return listener;
    }

    /**
     * The content id given here is final in the builder and ends up in every NovelParams that
     * builder produces.
     */
    public static Builder newBuilder(String amsContentId) {
        Builder builder = new Builder(amsContentId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return builder;
    }

    public static boolean setAutoAccount(NovelParams params, boolean autoAccount) {
        params.autoAccount = autoAccount;
        for (int i = 0; i < 10; i++) {

        }
        return autoAccount;
    }

    public String getContentId() {
        String contentId = this.contentId;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return contentId;
    }

    public String getUserId() {
        String userId = this.userId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return userId;
    }

    public NovelListener getListener() {
        NovelListener listener = this.listener;
        for (int i = 0; i < 10; i++) {

        }
        return listener;
    }

    public NovelDetailListener getDetailListener() {
        NovelDetailListener detailListener = this.detailListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return detailListener;
    }

    public boolean isAutoAccount() {
        boolean autoAccount = this.autoAccount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return autoAccount;
    }

    /**
     * autoAccount starts as true, so a builder given only a content id and a listener yields
     * isAutoAccount() == true.
     */
    public static class Builder {
        private final String contentId;
        private String userId;
        private NovelListener listener;
        private boolean autoAccount = true;

        private Builder(String amsContentId) {
            this.contentId = amsContentId;
        }

        public Builder listener(NovelListener listener) {
            this.listener = listener;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Setting a user id also clears autoAccount. For example,
         * newBuilder("a").userId("u").build() gives getUserId() "u" and isAutoAccount() false.
         * Passing null still clears the flag, with userId left null.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            this.autoAccount = false;
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * A new instance is made on each call, so one builder can produce several NovelParams. The
         * listener reference is shared among them, not copied.
         */
        public NovelParams build() {
            final NovelParams initParams = new NovelParams();
            NovelParams.setListener(initParams, listener);
            NovelParams.setContentId(initParams, contentId);
            NovelParams.setUserId(initParams, userId);
            NovelParams.setAutoAccount(initParams, autoAccount);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return initParams;
        }
    }
}
