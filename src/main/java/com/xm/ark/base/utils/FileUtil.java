/*
 * Reads and writes UTF-8 text files under the app's external files directory, falling back to
 * internal storage when external storage is unavailable, and unpacks gzip bytes into text. Every
 * path goes through file(). Failures are printed and then ignored: reads return an empty string,
 * and a failed write leaves nothing thrown to the caller.
 */
package com.xm.ark.base.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 读写应用外部文件目录（没有时用内部目录）下的文本文件
 */
public class FileUtil {

    /**
     * @return 文件内容，文件不存在或读取失败时为空串
     */
    public static String read(Context context, String fileName) {
        File file = file(context, fileName);
        if (!file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop repeats because one read call may
            // return fewer bytes than asked for. An early end of stream stops the loop, and only
            // the bytes actually read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void write(Context context, String fileName, String content) {
        save(context, fileName, content, false);
    }

    /**
     * 在文件末尾追加内容和分隔符
     */
    public static void writeAppend(Context context, String fileName, String content, String separator) {
        // The separator follows the content, e.g. content "a" with separator "\n" appends "a\n",
        // so each entry ends with it.
        save(context, fileName, content + separator, true);
    }

    private static void save(Context context, String fileName, String content, boolean append) {
        File file = file(context, fileName);
        File parent = file.getParentFile();
        // Missing parent directories are created first, which matters when fileName contains
        // subdirectories.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return gzip 压缩内容解压后的文本，解压失败时为空串
     */
    public static String getUnZipString(byte[] data) {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends at end of stream, when read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static File file(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), fileName);
    }
}
