/*
 * A single-method interface, so a lambda can implement it. AdController uses it to return a
 * Boolean.
 */
package com.xm.ark.adcore.ad.controller;

/**
 * 异步结果回调
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
