/*
 * Writes debug entries to two app files, settingsFile through putKey and valuesFile through
 * putPair, and reads value lists back from valuesFile. writeEntry starts each line with the
 * product id and keySuffix, so for one product a later call replaces that line instead of adding
 * another. getValues looks for a line starting with the given key and keySuffix, then splits what
 * follows by valueSeparator.
 */
package com.xm.ark.debug;

import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.FileUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DebugFileStore {
    private static final String keySuffix = CipherHelper.decrypt("");
    public static final String valueSeparator = CipherHelper.decrypt("");
    public static final String settingsFile = CipherHelper.decrypt("");
    public static final String valuesFile = CipherHelper.decrypt("");

    public static void putKey(String key) {
        if (!AdCore.isDebugEnabled()) {
            return;
        }
        writeEntry(key, settingsFile);
    }

    /**
     * 将 key 与值列表拼接后写入值文件
     */
    public static void putPair(String key, String values) {
        if (!AdCore.isDebugEnabled()) {
            return;
        }
        // The stored line becomes product id, keySuffix, key, valueSeparator, then values.
        String value = key + valueSeparator + values;
        writeEntry(value, valuesFile);
    }

    private static void writeEntry(String key, String fileName) {
        // A null or empty entry writes nothing.
        if (!TextUtils.isEmpty(key)) {
            final String keyValue = AdCore.getPrdid() + keySuffix;
            // Existing file content is read first, so the file is either extended or rewritten in
            // full.
            String settingsContent = FileUtil.read(AdCore.getApplication(), fileName);
            if (TextUtils.isEmpty(settingsContent) || !settingsContent.contains(keyValue)) {
                FileUtil.writeAppend(AdCore.getApplication(), fileName, keyValue + key, "\n");
            } else {
                String complete = settingsContent.replaceAll(CipherHelper.decrypt("")
                                + keyValue + CipherHelper.decrypt(""),
                        keyValue + key + "\n");
                FileUtil.write(AdCore.getApplication(), fileName, complete);
            }
        }
    }

    /**
     * 从值文件读取 key 对应的值列表
     * @param key value key
     */
    public static String[] getValues(String key) {
        if (!AdCore.isDebugEnabled()) {
            return null;
        }
        // Lines are written with the product id before keySuffix, so a match is found when the
        // given key equals that product id.
        final String keyValue = key + keySuffix;
        String contentText = FileUtil.read(AdCore.getApplication(), valuesFile);
        Pattern pattern = Pattern.compile(CipherHelper.decrypt("") + keyValue + CipherHelper.decrypt(""));
        Matcher matcher = pattern.matcher(contentText);
        if (matcher.find()) {
            String kv = matcher.group();
            if (!TextUtils.isEmpty(kv)) {
                // Example: line "P", suffix, then "k", sep, "v1", sep, "v2" gives split[1] of "k",
                // sep, "v1", sep, "v2", which splits into ["k","v1","v2"]; the first element is
                // the key stored by putPair.
                String[] split = kv.replace("\n", "").split(keySuffix);
                if (split.length >= 2) {
                    return split[1].split(valueSeparator);
                }
            }
        }
        // Null is also returned when debug mode is off or no line matches.
        return null;
    }
}
