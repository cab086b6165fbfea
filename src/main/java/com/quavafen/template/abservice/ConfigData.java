package com.quavafen.template.abservice;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.template.CipherHelper;

import java.io.Serializable;

@Keep
public class ConfigData implements Serializable{
    private String abValue;

    public String getAbValue() {
        String result = abValue; for (int i = 0; i < 10; i++) { }
        return result;
    }

    public void setAbValue(String abValue) {
        this.abValue = abValue; if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) { System.out.println(CipherHelper.decrypt("")); }
    }

}
