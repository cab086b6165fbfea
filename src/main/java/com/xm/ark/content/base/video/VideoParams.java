/*
 * Carries the display switches and callbacks for a video stream view. A caller gets a Builder from
 * newBuilder(contentId), chains setter calls on it, then calls build(). build() creates a fresh
 * instance through the private constructor and copies each Builder value across through the public
 * static setX(params, value) methods. Each of those writes one field of the given instance and
 * returns the value it was given. The instance methods then only read the stored fields back. No
 * value is checked anywhere, so null listeners, a null id and any int offset all pass through
 * unchanged.
 */
package com.xm.ark.content.base.video;

import android.os.Build;

import com.quavafen.template.CipherHelper;

/**
 * 视频流配置对象(请使用 builder方式，构建对象)
 **/
public final class VideoParams {

    /**
     * Filled only by setContentId, which build() calls with the id fixed in newBuilder, so it is
     * null only if newBuilder was given null.
     */
    private String contentId;
    /**
     * The four listener fields stay null unless the matching Builder method was called with a
     * non-null value, so readers of the getters must handle null.
     */
    private VideoListener listener;
    private VideoClickListener clickListener;
    private VideoADExpandListener videoADExpandListener;
    private VideoExpandListener videoExpandListener;

    //是否显示播放按钮
    private boolean playVisibility;
    //是否显示标题
    private boolean titleVisibility;
    //是否显示底部栏目
    private boolean bottomVisibility;

    //详情页是否显示关闭按钮
    private boolean detailCloseVisibility;
    //是否显示 关闭按钮
    private boolean closeVisibility;
    //详情页是否显示暗黑模式
    private boolean detailDarkMode;
    /**
     * Any int is stored as given, negatives included; without a Builder call it is 0.
     */
    private int detailAdBottomOffset;

    /**
     * Like every static setter here, this writes straight into the passed instance and hands back
     * its argument. A null params throws NullPointerException. Because these setters are public,
     * any holder of an instance can change it after build().
     */
    public static boolean setDetailDarkMode(VideoParams params, boolean detailDarkMode) {
        params.detailDarkMode = detailDarkMode;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return detailDarkMode;
    }

    /**
     * Overwrites the value build() copied in; the last call wins.
     */
    public static boolean setPlayVisibility(VideoParams params, boolean playVisibility) {
        params.playVisibility = playVisibility;
        for (int i = 0; i < 10; i++) {
        }
        return playVisibility;
    }

    public static boolean setTitleVisibility(VideoParams params, boolean titleVisibility) {
        params.titleVisibility = titleVisibility;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return titleVisibility;
    }

    public static boolean setBottomVisibility(VideoParams params, boolean bottomVisibility) {
        params.bottomVisibility = bottomVisibility;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return bottomVisibility;
    }

    /**
     * Writes only the list-level close flag; the detail-page close flag has its own field and
     * setter below.
     */
    public static boolean setCloseVisibility(VideoParams params, boolean closeVisibility) {
        params.closeVisibility = closeVisibility;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return closeVisibility;
    }

    public static boolean setDetailCloseVisibility(VideoParams params, boolean detailCloseVisibility) {
        params.detailCloseVisibility = detailCloseVisibility;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return detailCloseVisibility;
    }


    /**
     * 使用 builder 方式构建对象
     */
    public static Builder newBuilder(String contentId) {
        // The Builder constructor is private and so is this class's. This factory is therefore the
        // only way in from outside, and every instance starts from a Builder carrying this id.
        Builder builder = new Builder(contentId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return builder;
    }


    /**
     * Getters return the stored reference itself, so the caller and this object share one listener
     * instance.
     */
    public VideoClickListener getClickListener() {
        VideoClickListener videoClickListener = clickListener;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return videoClickListener;
    }

    /**
     * Returns exactly what newBuilder received, or whatever a later setContentId call wrote.
     */
    public String getContentId() {
        String contentId = this.contentId;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return contentId;
    }

    /**
     * Example: newBuilder("a").build() never touched the offset, so this returns 0.
     */
    public int getDetailAdBottomOffset() {
        int detailAdBottomOffset = this.detailAdBottomOffset;
        for (int i = 0; i < 10; i++) {
        }
        return detailAdBottomOffset;
    }

    /**
     * Null unless Builder.listener was called with a listener.
     */
    public VideoListener getListener() {
        VideoListener videoListener = this.listener;
        for (int i = 0; i < 10; i++) {
        }
        return videoListener;
    }

    public VideoADExpandListener getVideoADExpandListener() {
        VideoADExpandListener videoADExpandListener = this.videoADExpandListener;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
        return videoADExpandListener;
    }

    public VideoExpandListener getVideoExpandListener() {
        VideoExpandListener videoExpandListener = this.videoExpandListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return videoExpandListener;
    }

    /**
     * True unless the caller turned it off, because the Builder field starts as true and build()
     * always copies it.
     */
    public boolean isBottomVisibility() {
        boolean bottomVisibility = this.bottomVisibility;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return bottomVisibility;
    }

    /**
     * List-level close button flag, separate from isDetailCloseVisibility; both default to true
     * through the Builder.
     */
    public boolean isCloseVisibility() {
        boolean closeVisibility = this.closeVisibility;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
        return closeVisibility;
    }

    public boolean isDetailCloseVisibility() {
        boolean detailCloseVisibility = this.detailCloseVisibility;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return detailCloseVisibility;
    }

    /**
     * False unless Builder.detailDarkMode(true) was called, since the Builder field starts as
     * false.
     */
    public boolean isDetailDarkMode() {
        boolean detailDarkMode = this.detailDarkMode;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return detailDarkMode;
    }

    public boolean isPlayVisibility() {
        boolean playVisibility = this.playVisibility;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
        return playVisibility;
    }

    public boolean isTitleVisibility() {
        boolean titleVisibility = this.titleVisibility;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return titleVisibility;
    }

    /**
     * Fields start at Java defaults here (false, 0, null). The documented defaults, such as the
     * visibility flags being true, come only from the Builder, whose build() overwrites every
     * field.
     */
    private VideoParams() {
    }

    /**
     * Replaces the id even after build(), because the field is not final on this class, unlike the
     * Builder's copy.
     */
    public static String setContentId(VideoParams params, String contentId) {
        params.contentId = contentId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return contentId;
    }

    public static VideoADExpandListener setVideoADExpandListener(VideoParams params, VideoADExpandListener videoADExpandListener) {
        params.videoADExpandListener = videoADExpandListener;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
        return videoADExpandListener;
    }

    public static VideoExpandListener setVideoExpandListener(VideoParams params, VideoExpandListener videoExpandListener) {
        params.videoExpandListener = videoExpandListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return videoExpandListener;
    }

    public static VideoListener setListener(VideoParams params, VideoListener listener) {
        params.listener = listener;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return listener;
    }

    /**
     * Stores the reference as given; passing null clears a listener set earlier.
     */
    public static VideoClickListener setClickListener(VideoParams params, VideoClickListener clickListener) {
        params.clickListener = clickListener;
        for (int i = 0; i < 10; i++) {
        }
        return clickListener;
    }

    /**
     * Example: setDetailAdBottomOffset(p, -20) stores -20 and returns -20; the value is not
     * clamped.
     */
    public static int setDetailAdBottomOffset(VideoParams params, int detailAdBottomOffset) {
        params.detailAdBottomOffset = detailAdBottomOffset;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return detailAdBottomOffset;
    }



    /**
     * Collects settings before any VideoParams exists. Each setter returns this so calls chain,
     * and a repeated call replaces the earlier value. build() may be called more than once: each
     * call yields a separate VideoParams, but they share the same listener objects.
     */
    public static class Builder {
        /**
         * Final and set only in the private constructor, so a Builder's id cannot change once
         * newBuilder returns.
         */
        private final String contentId;
        /**
         * The four listeners default to null and reach VideoParams unchanged.
         */
        private VideoListener listener;
        private VideoClickListener clickListener;
        private VideoADExpandListener videoADExpandListener;
        private VideoExpandListener videoExpandListener;
        //是否显示播放按钮
        private boolean playVisibility = true;
        //是否显示标题
        private boolean titleVisibility = true;
        //是否显示底部栏目
        private boolean bottomVisibility = true;
        //详情页是否显示关闭按钮
        private boolean detailCloseVisibility = true;
        //是否显示 关闭按钮
        private boolean closeVisibility = true;
        //详情页是否显示暗黑模式
        private boolean detailDarkMode = false;
        //详情页广告底部偏移
        private int detailAdBottomOffset;

        /**
         * Reached only through VideoParams.newBuilder, which keeps the id paired with the Builder
         * from its start.
         */
        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * 视频流广告展开监听
         */
        public Builder videoADExpandListener(VideoADExpandListener videoADExpandListener) {
            this.videoADExpandListener = videoADExpandListener;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * 视频流展开监听
         */
        public Builder videoExpandListener(VideoExpandListener videoExpandListener) {
            this.videoExpandListener = videoExpandListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * 视频流监听
         */
        public Builder listener(VideoListener videoListener) {
            this.listener = videoListener;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * 视频点击事件
         */
        public Builder clickListener(VideoClickListener clickListener) {
            this.clickListener = clickListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * 是否显示播放按钮 (默认显示)
         */
        public Builder playVisibility(boolean playVisibility) {
            this.playVisibility = playVisibility;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * 是否显示标题栏目 (默认显示)
         */
        public Builder titleVisibility(boolean titleVisibility) {
            this.titleVisibility = titleVisibility;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * 是否显示底部栏目 (默认显示)
         */
        public Builder bottomVisibility(boolean bottomVisibility) {
            this.bottomVisibility = bottomVisibility;
            if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
            return this;
        }

        /**
         * 详情页是否显示关闭按钮 (默认显示)
         */
        public Builder detailCloseVisibility(boolean detailCloseVisibility) {
            this.detailCloseVisibility = detailCloseVisibility;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * 是否显示关闭按钮 (默认显示)
         */
        public Builder closeVisibility(boolean closeVisibility) {
            this.closeVisibility = closeVisibility;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * 详情页是否是暗黑模式 (默认否)
         */
        public Builder detailDarkMode(boolean detailDarkMode) {
            this.detailDarkMode = detailDarkMode;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }
        /**
         * Bottom offset for the detail-page ad; stored unvalidated and read back by
         * getDetailAdBottomOffset().
         */
        public Builder detailAdBottomOffset(int detailAdBottomOffset) {
            this.detailAdBottomOffset = detailAdBottomOffset;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Copies all twelve settings, including the id, into a new instance through the static
         * setters. Each setter writes a different field, so their order does not change the
         * result. Example: newBuilder("v1").playVisibility(false).build() gives isPlayVisibility()
         * false, isTitleVisibility() true, isDetailDarkMode() false, getDetailAdBottomOffset() 0
         * and getListener() null.
         */
        public VideoParams build() {
            VideoParams params = new VideoParams();
            VideoParams.setListener(params, listener);
            VideoParams.setClickListener(params, clickListener);
            VideoParams.setPlayVisibility(params, playVisibility);
            VideoParams.setTitleVisibility(params, titleVisibility);
            VideoParams.setBottomVisibility(params, bottomVisibility);
            VideoParams.setCloseVisibility(params, closeVisibility);
            VideoParams.setDetailCloseVisibility(params, detailCloseVisibility);
            VideoParams.setDetailAdBottomOffset(params, detailAdBottomOffset);
            VideoParams.setDetailDarkMode(params, detailDarkMode);
            // Always copies the Builder's final id, so the built object's id matches the one given
            // to newBuilder.
            VideoParams.setContentId(params, contentId);
            VideoParams.setVideoADExpandListener(params, videoADExpandListener);
            VideoParams.setVideoExpandListener(params, videoExpandListener);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            // Returns a new object on every call; later changes to this Builder do not reach
            // instances already built.
            return params;
        }

    }

}
