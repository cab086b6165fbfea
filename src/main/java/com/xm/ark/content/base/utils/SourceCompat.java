/*
 * Entry point that creates an inspector for a platform, needed because the ContentSourceInspector
 * constructor is package-private.
 */
package com.xm.ark.content.base.utils;

/**
 * 内容平台对广告 SDK 的版本要求
 */
public final class SourceCompat {

    private SourceCompat() {
    }

    public static ContentSourceInspector targetPlatform(String platform) {
        return new ContentSourceInspector(platform);
    }
}
