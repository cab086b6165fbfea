package com.xm.ark.base.beans.ali;

/**
 * 支付宝授权结果回调，由 IAliSdkService 的实现回调
 */
public interface IAliCallback {
}
