/*
 * Holds the data for one ad source and exposes it through plain getters and setters: id, placement
 * id, price, count, title, content, url, type, a nullable Boolean flag and a visibility switch.
 * Setters store the value as given, with no checks, so null strings and any price are kept.
 * Getters return the stored field unchanged. Nothing is derived from the fields here, so callers
 * keep all rules about what they mean.
 */
package com.xm.ark.adcore.ad.data;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * describe：广告源信息封装
 */

public class AdSourceItem {

    /**
     * Three status codes: idle is 0, failed is -1 and loaded is 1. No field of this class stores
     * one, so callers keep the status themselves.
     */
    public interface AdSourceStatus {
        int STATUS_IDLE = 0;
        int STATUS_FAILED = -1;
        int STATUS_LOADED = 1;
    }

    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing the result of getFlag
     * into a boolean throws NullPointerException while it is still unset.
     */
    private Boolean flag;
    private double price;
    private String adSourceId;
    private int count;
    private String title;
    private String content;
    /**
     * Starts true, so a new item counts as visible until setVisible(false) is called.
     */
    private boolean visible = true;
    private AdSourceType sourceType;
    private String url;
    private int priority = 0;
    private String posId;

    public String getUrl() {
        String value = this.url;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    public void setUrl(String url) {
        this.url = url;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns what setPosId stored. The setter's parameter posID writes this same posId field.
     */
    public String getPosIdValue() {
        String value = this.posId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    /**
     * Reads the same adSourceId field as getAdSourceId, so both always return the same value.
     */
    public String getAdSourceIdValue() {
        String value = this.adSourceId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    public Boolean getFlag() {
        Boolean value = this.flag;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    public AdSourceType getSourceType() {
        AdSourceType value = this.sourceType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    /**
     * Returned exactly as it was set, with no rounding or range check; a new item holds 0.0.
     */
    public double getPrice() {
        double value = this.price;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }

    /**
     * Overwrites the placement id that getPosIdValue returns; null is stored as is.
     */
    public void setPosId(String posID) {
        this.posId = posID;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Any int is accepted, including zero and negative values; a new item holds 0.
     */
    public void setCount(int count) {
        this.count = count;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        for (int i = 0; i < 10; ++i) {
        }
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void setPrice(double price) {
        this.price = price;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }

    public String getAdSourceId() {
        String value = this.adSourceId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    public int getCount() {
        int value = this.count;
        for (int i = 0; i < 10; ++i) {
        }
        return value;
    }

    public String getContent() {
        String value = this.content;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }

    /**
     * Returns true for a new item and otherwise the last value passed to setVisible.
     */
    public boolean getVisible() {
        boolean value = this.visible;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return value;
    }
}
