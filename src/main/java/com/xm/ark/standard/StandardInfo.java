/*
 * Joins status, param and imei into one line for display; a value that was never stored prints as
 * null.
 */
package com.xm.ark.standard;

/**
 * 调试页展示的标识配置
 */
public class StandardInfo {

    public static String getInfo() {
        StandardConfig config = StandardConfig.getInstance();
        return "status=" + StandardStatus.getStatus() + ", param=" + config.getParam() + ", imei=" + config.getImei();
    }
}
