/*
 * Generic two-outcome callback: a typed result on success or a message on failure.
 */
package com.xm.ark.base.net;

/**
 * 网络请求结果回调
 */
public interface ICommonRequestListener<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
