/*
 * Keeps per-key debug settings as lines in one app text file, scoped by product id, and only reads
 * or writes while debug mode is on and a permission checked through PermissionUtils is granted.
 * Each line starts with the key, the product id and the separator, followed by the value. getValue
 * finds the first line matching a decrypted regex built around that prefix and returns the text
 * after the separator. putValue appends a new line or rewrites matching ones. Both methods are
 * synchronized on the single instance, so putValue's read-then-write cannot interleave with
 * another call.
 */
package com.xm.ark.debug;

import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebugFileConfig {
    private static volatile DebugFileConfig instance;
    private static final String settingsFile = CipherHelper.decrypt("");
    //  key分隔符
    public static final String separator = CipherHelper.decrypt("");

    private DebugFileConfig() {
    }

    /**
     * Double-checked locking: the volatile field makes sure a thread that skips the lock still
     * sees a fully built instance.
     */
    public static DebugFileConfig getInstance() {
        if (instance == null) {
            synchronized ((DebugFileConfig.class)) {
                if (instance == null) {
                    instance = new DebugFileConfig();
                }
            }
        }
        return instance;
    }


    public synchronized String getValue(String key, String defaultValue) {
        if (!AdCore.isDebugEnabled()) {
            return defaultValue;
        }
        if (!PermissionUtils.isGranted(CipherHelper.decrypt(""))) {
            return defaultValue;
        }
        // The lookup prefix is key, then product id, then separator; for key "a" and product id
        // "7" it is "a7" followed by the separator.
        final String keyValue = key + AdCore.getPrdid() + separator;
        String text = FileUtil.read(AdCore.getApplication(), settingsFile);
        Pattern pattern = Pattern.compile(CipherHelper.decrypt("") + keyValue + CipherHelper.decrypt(""));
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            String kv = matcher.group();
            if (!TextUtils.isEmpty(kv)) {
                // String.split treats the separator as a regex and gives the text after the first
                // separator in split[1]; if the value is empty, the split has one element and the
                // default is returned.
                String[] split = kv.replace("\n", "").split(separator);
                if (split.length > 1) {
                    return split[1];
                }
            }
        }
        return defaultValue;
    }

    public synchronized void putValue(String key, String value) {
        if (!AdCore.isDebugEnabled()) {
            return;
        }
        if (!PermissionUtils.isGranted(CipherHelper.decrypt(""))) {
            return;
        }
        final String keyValue = key + AdCore.getPrdid() + separator;
        String settingsContent = FileUtil.read(AdCore.getApplication(), settingsFile);
        // A new line is appended when the file is empty or no line holds this prefix yet.
        if (TextUtils.isEmpty(settingsContent) || !settingsContent.contains(keyValue)) {
            FileUtil.writeAppend(AdCore.getApplication(), settingsFile, keyValue + value, "\n");
        } else {
            // replaceAll rewrites every match of the decrypted pattern around the prefix, writes
            // each as prefix plus new value plus newline, then saves the whole file.
            String complete = settingsContent.replaceAll(CipherHelper.decrypt("") + keyValue + CipherHelper.decrypt(""), keyValue + value + "\n");
            FileUtil.write(AdCore.getApplication(), settingsFile, complete);
        }
    }

    public interface ConfigKeys {
        String tagOpen = CipherHelper.decrypt("");
        String tagClose = CipherHelper.decrypt("");
    }
}
