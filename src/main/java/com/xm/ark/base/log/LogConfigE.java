package com.xm.ark.base.log;

/**
 * 可单独开启的日志类别
 */
public enum LogConfigE {
}
