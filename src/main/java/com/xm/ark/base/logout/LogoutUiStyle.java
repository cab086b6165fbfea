/*
 * Plain enum of two logout page styles, with no fields or behaviour.
 */
package com.xm.ark.base.logout;

/**
 * 注销页样式：有登录模块时走默认样式，否则只清除信息
 */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
