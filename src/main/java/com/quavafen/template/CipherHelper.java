package com.quavafen.template;

import android.os.Build;

import unnamed.CipherEngine;

public final class CipherHelper {
    
    private static final CipherEngine cipher = new CipherEngine();

    
    public static String encrypt(String source) {
        String result = cipher.encrypt(source, "-358701151");
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static String decrypt(String encrypted) {
        String result = cipher.decrypt(encrypted, "-358701151");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public static String decode(String encrypted) {
        return decrypt(encrypted);
    }

    public static boolean isValid(String data) {
        boolean result = cipher.verify(data, "-358701151");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
}
