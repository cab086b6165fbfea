/*
 * Keeps the category in a volatile static field that starts at 0, so a value written on one thread
 * is seen by readers on other threads.
 */
package com.xm.ark.privacyAgreement;

/**
 * 隐私协议类别，来自初始化参数；0 表示由接入方自行处理隐私协议，SDK 视为已同意
 */
public class PrivacyAgreementManager {

    private static volatile int category;

    public static void setCategory(int value) {
        category = value;
    }

    public static int getCategory() {
        return category;
    }
}
