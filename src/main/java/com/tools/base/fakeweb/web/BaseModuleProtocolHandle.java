/*
 * Base link of the launch chain: doLaunch runs the subclass's doLaunchSelf and forwards the same
 * context and JSON to the next handler only when that returns false.
 */
package com.tools.base.fakeweb.web;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public abstract class BaseModuleProtocolHandle implements LaunchHandle {

    protected LaunchHandle nextLaunchHandle;

    public BaseModuleProtocolHandle() {}

    /**
     * 执行协议启动
     *
     * @param paramsJson 协议中业务相关的json字段
     */
    public abstract boolean doLaunchSelf(Context context, String paramsJson);

    @Override
    public boolean doLaunch(Context context, String paramsJson) {
        boolean result = doLaunchSelf(context, paramsJson);
        // True stops the chain here, and the last handler without a successor returns false, so
        // false overall means no handler accepted the request.
        if (result) {
            return true;
        }
        if (nextLaunchHandle != null) {
            return nextLaunchHandle.doLaunch(context, paramsJson);
        }

        return false;
    }

    @Override
    public LaunchHandle getNextLaunchHandle() {
        return nextLaunchHandle;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandle launchHandle) {
        this.nextLaunchHandle = launchHandle;
    }
}
