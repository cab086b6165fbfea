/*
 * Volatile static status, 0 until set; the getter is package-private and read by StandardInfo.
 */
package com.xm.ark.standard;

/**
 * 设备激活流程所处的状态
 */
public class StandardStatus {

    private static volatile int status;

    public static void setStatus(int value) {
        status = value;
    }

    static int getStatus() {
        return status;
    }
}
