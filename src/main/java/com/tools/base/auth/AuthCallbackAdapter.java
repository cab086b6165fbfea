/*
 * Implements every AuthCallback method as a no-op, so subclasses override only the callbacks they
 * need.
 */
package com.tools.base.auth;

/**
 * 授权结果回调适配器
 */
public class AuthCallbackAdapter<T> implements AuthCallback<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(T data) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }
}
