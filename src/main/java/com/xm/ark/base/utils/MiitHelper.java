/*
 * Reports device ids to an AppIdsUpdater callback. getDeviceIds always reports the not-supported
 * error and never an OAID.
 */
package com.xm.ark.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 通过移动安全联盟（MSA）接口取 OAID
 */
public class MiitHelper {

    /**
     * MSA 的错误码：设备不支持
     */
    private static final int ERROR_DEVICE_NOSUPPORT = 1008612;

    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    /**
     * 应用没有集成 MSA SDK，按设备不支持回调
     */
    public void getDeviceIds(Context context) {
        // The callback runs synchronously on the calling thread, before getDeviceIds returns.
        updater.OnError(ERROR_DEVICE_NOSUPPORT);
    }

    public interface AppIdsUpdater {

        void OnOAIDAvalid(@NonNull String oaid);

        void OnError(int code);
    }
}
