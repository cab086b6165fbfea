/*
 * Contract for a singly linked chain of launch handlers, each running a request and holding its
 * successor.
 */
package com.tools.base.fakeweb.web;

import android.content.Context;

interface LaunchHandle {
    /**
     * 执行启动
     */
    boolean doLaunch(Context context, String paramsJson);

    /**
     * 获取下一个处理器
     */
    LaunchHandle getNextLaunchHandle();

    /**
     * 设置下一个处理器
     */
    void setNextLaunchHandle(LaunchHandle launchHandle);

}
