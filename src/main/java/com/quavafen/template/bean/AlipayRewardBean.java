/*
 * Holds an Alipay red-packet claim result as a serializable pair of amount and withdrawal status,
 * read and written through plain getters and setters.
 */
package com.quavafen.template.bean;

import com.quavafen.template.CipherHelper;

import java.io.Serializable;

/**
 * 支付宝红包领取信息
 */
public class AlipayRewardBean implements Serializable {

    /**
     * 金额
     */
    private Double amount;

    /**
     * 提现状态
     */
    private boolean withdrawStatus;

    /**
     * The field is boxed, so this returns null when setAmount was never called or was given null;
     * unboxing the result to double without a check would throw.
     */
    public Double getAmount() {
        Double amount = this.amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return amount;
    }

    /**
     * Reads false until set, since the field is a primitive with Java's default value.
     */
    public boolean isWithdrawStatus() {
        boolean withdrawStatus = this.withdrawStatus;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return withdrawStatus;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setWithdrawStatus(boolean withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
