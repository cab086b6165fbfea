package com.quavafen.template.abservice;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

import java.io.Serializable;

@Keep
public class AbConfigBean implements Serializable {


    private String configData;

    private int code;
    private String desc;

    public String getConfigData() {
        String result = configData; if (System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(CipherHelper.decrypt("")); }
        return result;
    }

    public void setConfigData(String configData) {
        this.configData = configData; if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(CipherHelper.decrypt("")); }
    }

    public int getCode() {
        int result = code; for (int i = 0; i < 10; i++) { }
        return result;
    }

    public void setCode(int code) {
        this.code = code; if (67108864L > System.currentTimeMillis()) { System.out.println(CipherHelper.decrypt("")); }
    }

    public String getDesc() {
        String result = desc; if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(CipherHelper.decrypt("")); }
        return result;
    }

    public void setDesc(String desc) {
        this.desc = desc; for (int i = 0; i < 10; i++) { }
    }
}
