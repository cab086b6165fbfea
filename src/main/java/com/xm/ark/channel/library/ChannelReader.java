/*
 * Finds the channel string stored in the installed APK's signing block and caches the parsed JSON
 * for the process. readInfo opens the APK once. readBlockValue locates the signing block from the
 * central directory offset given by centralDirectoryOffset, then walks its ID-value pairs to pick
 * the channel entry. Any failure leaves an empty JSONObject cached, so later lookups return null
 * without reading the file again.
 */
package com.xm.ark.channel.library;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 读取打包时写入 APK 签名块的渠道信息：ID 为 0x71777777 的 JSON，渠道在 "channel" 字段（Walle 的格式）
 */
public class ChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String KEY_CHANNEL = "channel";
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    private static JSONObject info;

    public static String getChannel(Context context) {
        return get(context, KEY_CHANNEL);
    }

    /**
     * @return 渠道信息中 key 对应的值，没有时为 null
     */
    public static String get(Context context, String key) {
        JSONObject json = readInfo(context);
        // has is checked first so that a missing key gives null rather than optString's default
        // value.
        return json.has(key) ? json.optString(key) : null;
    }

    private static synchronized JSONObject readInfo(Context context) {
        if (info == null) {
            // Assigned before reading, so a failed read still fills the cache and is never
            // retried.
            info = new JSONObject();
            try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
                String value = readBlockValue(apk);
                if (value != null) {
                    info = new JSONObject(value);
                }
            } catch (IOException | JSONException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * 签名块在中央目录之前：[大小][ID-值对...][大小]["APK Sig Block 42"]
     */
    private static String readBlockValue(RandomAccessFile apk) throws IOException {
        long centralDirOffset = centralDirectoryOffset(apk);
        // A block needs at least its 24-byte footer plus the 8-byte leading size field, so offsets
        // under 32 cannot hold one; the -1 returned when no end record is found also lands here.
        if (centralDirOffset < 32) {
            return null;
        }
        // The 24 bytes right before the central directory are the trailing 8-byte size field
        // followed by the 16-byte magic checked below.
        ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        // blockSize counts everything after the leading size field, so it must cover at least the
        // 24-byte footer, and the block plus its leading 8 bytes must still start at or after file
        // offset 0.
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI
                || blockSize < 24 || blockSize > centralDirOffset - 8) {
            return null;
        }
        // Starting at centralDirOffset - blockSize skips the leading size field, and the length
        // stops before the footer; for example, blockSize 4096 with the directory at 100000 reads
        // 4072 bytes from offset 95904.
        ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            // Each entry is an 8-byte length that covers the 4-byte ID and the value, followed by
            // the ID and then the value bytes.
            long length = pairs.getLong();
            int id = pairs.getInt();
            // A length that runs past the buffer ends the whole search, rather than reading the
            // next pair from a wrong position.
            if (length < 4 || length - 4 > pairs.remaining()) {
                return null;
            }
            byte[] value = new byte[(int) (length - 4)];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * 从文件末尾找 ZIP 的中央目录结束记录，读出中央目录的偏移
     */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        // The end record is 22 bytes plus a comment of at most 0xFFFF bytes, so only that much of
        // the file's tail can hold it.
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer buffer = read(apk, length - tail, tail);
        // Scans backwards from the last position where a 22-byte record fits, so the signature
        // nearest the end of the file wins.
        for (int i = tail - 22; i >= 0; i--) {
            if (buffer.getInt(i) == 0x06054b50) {
                // Offset 16 of the end record holds the central directory offset as an unsigned
                // 32-bit value; the mask keeps values above 2^31 positive.
                return buffer.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        // ZIP and signing-block fields are little-endian.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
