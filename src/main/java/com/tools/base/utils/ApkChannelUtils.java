/*
 * Resolves the app's distribution channel and channel name, caching each in static fields so later
 * calls return at once. getChannel first checks its cache, then, in debug builds, a configured
 * debug channel. It then asks ChannelReader and finally scans the installed APK's zip entries for
 * a name starting with a decrypted prefix, taking the text after a separator. getChannelName
 * follows the same pattern with a keyed ChannelReader lookup and findEntryName. A null entry-name
 * field means "not scanned yet", and the scans always leave it non-null.
 */
package com.tools.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.xm.ark.channel.library.ChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.Logger;
import unnamed.DebugChannelConfig;

public class ApkChannelUtils {
    private final static String unusedKeyOne = CipherHelper.decrypt("");
    private final static String unusedKeyTwo = CipherHelper.decrypt("");
    /**
     * Used by getChannel when neither ChannelReader nor the APK entry gives a channel.
     */
    private static String fallbackChannel = CipherHelper.decrypt("");
    private static String channelCache;
    private static String channelNameCache;
    /**
     * Last APK entry name matching the channel prefix, or "" once a scan finds none or fails; null
     * only before cacheChannelEntry has run.
     */
    private static String channelEntryName;
    private static String fallbackEntryName;
    private static int channelIndex = -1;

    public static String getChannel(Context context) {
        // Only a non-empty value short-circuits, so if every source yields empty the whole lookup
        // runs again on each call.
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }
        // A debug channel is returned without being stored in channelCache, so it is only
        // consulted while nothing has been cached yet.
        if (DebugUtils.isDebug()) {
            String debugChannel = DebugChannelConfig.getChannel();
            if (!TextUtils.isEmpty(debugChannel)) {
                Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt("") + debugChannel);
                return debugChannel;
            }
        }
        channelCache = ChannelReader.getChannel(context);
        Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt("") + channelCache);
        if (TextUtils.isEmpty(channelCache)) {
            if (channelEntryName == null) {
                cacheChannelEntry(context);
            }
            // With limit 2 a name containing the separator twice still gives two parts, the second
            // keeping the later separator. A name without it, including "", gives one part and
            // leaves channelCache empty.
            String[] parts = channelEntryName.split(CipherHelper.decrypt(""), 2);
            if (parts.length >= 2) {
                channelCache = parts[1];
            }
            if (TextUtils.isEmpty(channelCache)) {
                channelCache = fallbackChannel;
            }
            Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt("") + channelCache);
        }
        return channelCache;
    }

    // 获取渠道名, 读取不到时从 APK 内的条目名中解析
    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelNameCache)) {
            return channelNameCache;
        }
        // Reads the value stored under a decrypted key rather than the default channel that
        // getChannel reads.
        channelNameCache = ChannelReader.get(context, CipherHelper.decrypt(""));
        if (TextUtils.isEmpty(channelNameCache)) {
            // findEntryName always leaves fallbackEntryName non-null, so the APK is scanned at
            // most once through this path.
            if (fallbackEntryName == null) {
                findEntryName(context);
            }
            try {
                String[] parts = fallbackEntryName.split(CipherHelper.decrypt(""), 2);
                if (parts.length >= 2) {
                    channelNameCache = parts[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure while splitting, a decrypted default name is used instead.
                channelNameCache = CipherHelper.decrypt("");
            }
        }
        return channelNameCache;
    }

    /**
     * Walks every entry of the installed APK and keeps the last name starting with the prefix;
     * there is no break, so enumeration order decides. Returns "" when nothing matches or the file
     * can't be opened. Unlike cacheChannelEntry it is public and not synchronized.
     */
    public static String findEntryName(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String startWithStr = CipherHelper.decrypt("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(startWithStr)) {
                    fallbackEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    // Closed in finally so the APK file handle is released even when reading the
                    // entries threw.
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fallbackEntryName == null) {
                fallbackEntryName = "";
            }
        }
        return fallbackEntryName;
    }

    /**
     * Same scan as findEntryName but with its own prefix and target field, synchronized on the
     * class.
     */
    private synchronized static void cacheChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String startWithStr = CipherHelper.decrypt("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(startWithStr)) {
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

}
