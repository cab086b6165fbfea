package com.tools.base.auth;

/**
 * 授权结果回调
 */

public interface AuthCallback<T> {
    /**
     * 授权开始
     */
    void onStart();

    /**
     * 授权失败
     */
    void onFailed();

    /**
     * 授权成功
     */
    void onSuccess(T data);

    /**
     * 授权取消
     */
    void onCancel();

    /**
     * 授权结束
     */
    void onFinish();
}
