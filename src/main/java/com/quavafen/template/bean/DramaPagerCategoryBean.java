/*
 * Describes one category in a drama pager: numeric id, name, selection flag, description,
 * background image URL and introduction text. Each value is stored by its setter and returned by
 * its getter. Being Serializable, a whole instance can be written through Java serialization, for
 * example into a Bundle or Intent extra. The @Keep annotation stops code shrinking from removing
 * or renaming the class.
 */
package com.quavafen.template.bean;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

import java.io.Serializable;

/**
 * Java serialization matches fields by class and field name, so leaving the names unchanged keeps
 * serialized instances readable.
 */
@Keep
public class DramaPagerCategoryBean implements Serializable {
    /**
     * id defaults to 0, and every String field defaults to null until its setter runs, so callers
     * of the getters should allow for null.
     */
    private int id;
    private String name;
    /**
     * Exposed through isSelect() and setSelect(boolean), which is the bean naming for a boolean
     * property called select.
     */
    private boolean isSelect;

    private String desc;
    private String backgroundUrl; // 背景图 URL
    private String introduce;

    /**
     * Returns whatever setBackgroundUrl last stored, which can be null or an empty string; loading
     * an image from it needs a check first.
     */
    public String getBackgroundUrl() {
        String backgroundUrl = this.backgroundUrl;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return backgroundUrl;
    }

    public String getDesc() {
        String desc = this.desc;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return desc;
    }

    public int getId() {
        int id = this.id;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return id;
    }

    public String getIntroduce() {
        String introduce = this.introduce;
        for (int i = 0; i < 10; i++) {}
        return introduce;
    }

    public String getName() {
        String name = this.name;
        for (int i = 0; i < 10; i++) {}
        return name;
    }

    /**
     * Reads false until setSelect(true) is called, since the field is a primitive.
     */
    public boolean isSelect() {
        boolean isSelect = this.isSelect;
        for (int i = 0; i < 10; i++) {}
        return isSelect;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setId(int id) {
        this.id = id;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setName(String name) {
        this.name = name;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The parameter is named select, so the bare isSelect here is the field and no this qualifier
     * is needed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
