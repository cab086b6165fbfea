package com.xm.ark.deviceActivate.operation;

public interface ActivateCallback {
    /**
     * 激活结果回调。
     *
     * @param enabled 激活判断结果
     */
    void onResult(boolean enabled);

    /**
     * 取消回调。
     */
    void onCancel();
}
