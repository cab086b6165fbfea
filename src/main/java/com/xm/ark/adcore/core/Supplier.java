/*
 * Declares a no-argument factory whose get() returns a T.
 */
package com.xm.ark.adcore.core;

/**
 * 一个与Java8 Supplier接口定义基本相同的接口
 */

public interface Supplier<T> {
    T get();
}
