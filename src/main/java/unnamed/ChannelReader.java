/*
 * Resolves the app's channel name, channel value and numeric channel code, caching each in static
 * fields so later calls return at once. Each getter first asks the same-named channel library
 * reader, and getChannelName and getChannelCode check a debug override before that. When the
 * library gives nothing, a scan of the installed APK's zip entries finds one whose name starts
 * with a set prefix, and the text after its first separator is used, with a fixed fallback when
 * that is empty too. The scans are synchronized, but the getters read and write the shared static
 * fields without locking.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telravik.tool.router.ProviderRegistry;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.Logger;
import com.quavafen.template.CipherHelper;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 用于读取应用渠道名称
 */

public class ChannelReader {

    /**
     * CHANNEL_KEY keys the library lookup in getChannelValue and VERSION_KEY the one in
     * getChannelCode.
     */
    private static final String CHANNEL_KEY = CipherHelper.decrypt("");
    private static final String VERSION_KEY = CipherHelper.decrypt("");
    private static final String FALLBACK_KEY = CipherHelper.decrypt("");
    /**
     * Matched APK entry names. Null means not yet scanned, and the scans store an empty string
     * when nothing matches or the APK can't be read, so the getters never rescan.
     */
    private static String entryNameChannel;
    private static String entryNameAlt;
    private static String entryNameVersion;
    /**
     * Cached results. An empty value counts as not cached, so a getter that ended empty repeats
     * its library lookup on the next call.
     */
    private static String channelValue;
    private static String channelCode;
    private static String channelName;
    /**
     * Read once, when the class is initialized, from the registered config provider, and used as
     * the last resort in getChannelName.
     */
    private static String defaultChannel = ProviderRegistry.getInstance().getConfigProvider().getDefaultChannel();
    private static int channelCodeCache = -1;


    public static String getChannelName(Context context) {
        if (!TextUtils.isEmpty(channelName)) {
            return channelName;
        }

        // The debug override is returned without being cached, so it is checked again on each call
        // until a real name is stored.
        if (DebugUtils.isDebug()) {
            String channelNameDebug = DebugChannelConfig.getDebugChannelName();
            if (!TextUtils.isEmpty(channelNameDebug)) {
                Logger.d(CipherHelper.decrypt(""),
                        CipherHelper.decrypt( "" )+ channelNameDebug);
                return channelNameDebug;
            }
        }

        channelName = com.xm.ark.channel.library.ChannelReader.getChannel(context);
        Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt( "" )+ channelName);
        if (TextUtils.isEmpty(channelName)) {
            // The null check is unsynchronized, so concurrent first calls may each run the scan.
            if (entryNameChannel == null) {
                scanChannelEntry(context);
            }
            // Limit 2 splits only at the first separator, so later separators stay in the name. An
            // empty entry name yields a single part, which leads to the default.
            String[] entryName = entryNameChannel.split(CipherHelper.decrypt(""), 2);
            if (entryName.length >= 2) {
                channelName = entryName[1];
            }
            if (TextUtils.isEmpty(channelName)) {
                channelName = defaultChannel;
            }
            Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt( "" )+ channelName);
        }

        return channelName;
    }

    public static String getChannelValue(Context context) {
        if (!TextUtils.isEmpty(channelValue)) {
            return channelValue;
        }

        channelValue = com.xm.ark.channel.library.ChannelReader.get(context, CHANNEL_KEY);
        if (TextUtils.isEmpty(channelValue)) {
            // 如果渠道号为空，读取entryName中的渠道信息
            if (entryNameAlt == null) {
                scanAltEntry(context);
            }
            try {
                // Any exception here leaves channelValue set to a fixed fallback string rather
                // than empty.
                String[] entryName = entryNameAlt.split(CipherHelper.decrypt(""), 2);
                if (entryName.length >= 2) {
                    channelValue = entryName[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                channelValue = CipherHelper.decrypt("");
            }
        }
        return channelValue;
    }

    public static int getChannelCode(Context context) {

        if (!TextUtils.isEmpty(channelCode)) {
            // The cached text is parsed on every call, and parseInt throws NumberFormatException
            // if it is not a decimal int.
            return Integer.parseInt(channelCode);
        }
        if (DebugUtils.isDebug()) {
            String channelCodDebug = DebugChannelConfig.getDebugChannelCode();
            if (!TextUtils.isEmpty(channelCodDebug)) {
                Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt( "" ) + channelCodDebug);
                // The debug code is parsed but not cached.
                return Integer.parseInt(channelCodDebug);
            }
        }
        channelCode = com.xm.ark.channel.library.ChannelReader.get(context, VERSION_KEY);
        Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt( "" ) + channelCode);
        if (TextUtils.isEmpty(channelCode)) {

            if (entryNameVersion == null) {
                scanVersionEntry(context);
            }
            if (entryNameVersion != null) {
                String[] entryName = entryNameVersion.split(CipherHelper.decrypt(""), 2);
                if (entryName.length >= 2) {
                    channelCode = entryName[1];
                }
            }

            if (TextUtils.isEmpty(channelCode)) {
                // This fallback has to parse as an int for the return below to succeed.
                channelCode = CipherHelper.decrypt("");
            }
            Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt( "" ) + channelCode);
        }
        return Integer.parseInt(channelCode);
    }

    /**
     * 在安装包中查找指定前缀的渠道文件
     */
    private static synchronized void scanChannelEntry(Context context) {
        // sourceDir is the path of the installed base APK, which is opened here as a zip.
        String sourcePath = context.getApplicationInfo().sourceDir;
        String startWith = CipherHelper.decrypt("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourcePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                // Later matches overwrite earlier ones, so when several entries match, the last in
                // zip order wins.
                if (entryName.startsWith(startWith)) {
                    // 获得具体文件
                    entryNameChannel = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file even when reading throws.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Storing an empty string marks the scan as done, so getChannelName does not repeat
            // it.
            if (entryNameChannel == null) {
                entryNameChannel = "";
            }
        }
    }

    /**
     * 在安装包中查找指定前缀的渠道文件
     */
    private static synchronized void scanVersionEntry(Context context) {
        // Same scan as scanChannelEntry, filling entryNameVersion for getChannelCode.
        String sourcePath = context.getApplicationInfo().sourceDir;
        String startWith = CipherHelper.decrypt("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourcePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(startWith)) {
                    // 获得具体文件
                    entryNameVersion = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (entryNameVersion == null) {
                entryNameVersion = "";
            }
        }
    }

    /**
     * 后备方案（在安装包中查找指定前缀的渠道文件）
     */
    public static String scanAltEntry(Context context) {
        // Unlike the other scans, this one is public and unsynchronized, and it returns its
        // result. A direct call rescans the APK, but because entryNameAlt is not reset first, it
        // keeps an earlier match when none is found.
        String sourcePath = context.getApplicationInfo().sourceDir;
        String startWith = CipherHelper.decrypt("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourcePath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String entryName = entry.getName();
                if (entryName.startsWith(startWith)) {
                    entryNameAlt = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (entryNameAlt == null) {
                entryNameAlt = "";
            }
        }
        return entryNameAlt;
    }
}
