/*
 * A mutable holder for eight values of a withdrawal record: an amount, status, timestamp, title,
 * page index, level, retry count and account name. Each setter stores its argument as given, with
 * no checks, and each getter returns the stored value, so callers carry all validation themselves.
 */
package com.quavafen.template.module.withdraw.bean;

import android.os.Build;

import com.quavafen.template.CipherHelper;

public class WithdrawInfo  {
    /**
     * Boxed like every field here, so it reads as null until setAmount is called. Being a Double,
     * it holds a binary approximation of decimal sums such as 0.1.
     */
    private Double amount;
    private String status;
    /**
     * A Long with no unit enforced here; whoever calls setTimestamp decides what the number means.
     */
    private Long   timestamp;
    private String title;
    /**
     * A null page index is kept as null, not turned into 0, so a caller can tell "never set" apart
     * from a real first page.
     */
    private Integer pageIndex;
    private Integer level;
    private Integer retryCount;
    private String accountName;

    /**
     * Returns null when nothing was set. Unboxing that into a primitive double throws a
     * NullPointerException, so callers that do arithmetic should check first.
     */
    public  Double getAmount() {
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
        return amount;
    }

    public Integer getPageIndex() {
        Integer pageIndex = this.pageIndex;
        if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return pageIndex;
    }

    /**
     * Accepts null, which clears a previously stored amount.
     */
    public  void setAmount(Double amount) {
        this.amount = amount;
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
    }

    public void setStatus(String status) {
        this.status = status;
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
    }

    public String getTitle() {
        String title = this.title;
        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));

        return title;
    }

    public Long getTimestamp() {
        Long timestamp = this.timestamp;
        if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return timestamp;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
        if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setLevel(Integer level) {
        this.level = level;
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
    }

    /**
     * Stores the reference as given, so an empty or blank title is kept as it is.
     */
    public void setTitle(String title) {
        this.title = title;
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getStatus() {
        String status = this.status;
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
        return status;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
        if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));
    }

    /**
     * Null means never set, not zero attempts. Callers that count retries need to treat null
     * explicitly.
     */
    public Integer getRetryCount() {
        Integer retryCount = this.retryCount;
        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));
        return retryCount;
    }

    public Integer getLevel() {
        Integer level = this.level;
        if ((long) 67108864 > System.currentTimeMillis()) System.out.println(CipherHelper.decrypt(""));
        return level;
    }

    /**
     * The name is kept exactly as passed, with no trimming or format check.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decrypt(""));
    }

    public String getAccountName() {
        String accountName = this.accountName;
        if ((Build.BRAND.equals(CipherHelper.decrypt(""))) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return accountName;
    }
}
