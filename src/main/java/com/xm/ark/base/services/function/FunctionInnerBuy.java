/*
 * Accessors for the user id used by the in-app purchase feature.
 */
package com.xm.ark.base.services.function;

/**
 * 内购功能
 */
public interface FunctionInnerBuy {

    String getUserId();

    void setUserId(String userId);
}
