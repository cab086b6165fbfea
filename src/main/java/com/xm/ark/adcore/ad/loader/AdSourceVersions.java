/*
 * Looks up an integrated ad source's version by reflection on a class whose name is built around
 * sourceType, reading two static fields as the code and the name. Any lookup failure yields null,
 * and the remote requirement is always the shared zero version.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.template.CipherHelper;

/**
 * 广告源组件版本：本地为已集成组件的版本（读组件的版本类），远端为 SDK 要求的最低版本
 */
public class AdSourceVersions {

    /**
     * Shared zero-version instance that getRemoteVersion returns for every source type.
     */
    private static final AdSourceVersion NONE = new AdSourceVersion(0, "");

    /**
     * 已集成组件的版本，未集成时为 null
     */
    public static AdSourceVersion getLocalVersion(String sourceType) {
        try {
            // Any Throwable from here on, including a missing class, a missing field or a non-int
            // field, is caught and reported as not integrated (null).
            Class<?> cls = Class.forName(CipherHelper.decrypt("") + sourceType + CipherHelper.decrypt(""));
            int code = cls.getField(CipherHelper.decrypt("")).getInt(null);
            String name = String.valueOf(cls.getField(CipherHelper.decrypt("")).get(null));
            return new AdSourceVersion(code, name);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * SDK 对该组件要求的最低版本，未要求时为 0
     */
    public static AdSourceVersion getRemoteVersion(String sourceType) {
        return NONE;
    }

    public static class AdSourceVersion {
        private final int versionCode;
        private final String versionName;

        public AdSourceVersion(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
