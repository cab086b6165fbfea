/*
 * Holds an Alipay red-packet withdrawal configuration as a serializable pair of money amount and a
 * can-withdraw flag, read and written through plain getters and setters.
 */
package com.quavafen.template.bean;

import android.os.Build;

import com.quavafen.template.CipherHelper;

import java.io.Serializable;

/**
 * 支付宝红包提现配置信息
 */
public class AlipayRewardConfigBean implements Serializable {

    /**
     * 金额
     */
    private Double money;

    /**
     * 是否可提现
     */
    private boolean canWithdraw;

    /**
     * The field is a boxed Double, so this returns null until setMoney stores a value; unboxing
     * the result to double without a null check would throw.
     */
    public Double getMoney() {
        Double money = this.money;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return money;
    }

    /**
     * Reads false until setCanWithdraw is called, since the field is a primitive with Java's
     * default value.
     */
    public boolean isCanWithdraw() {
        boolean canWithdraw = this.canWithdraw;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return canWithdraw;
    }

    public void setCanWithdraw(boolean canWithdraw) {
        this.canWithdraw = canWithdraw;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setMoney(Double money) {
        this.money = money;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
