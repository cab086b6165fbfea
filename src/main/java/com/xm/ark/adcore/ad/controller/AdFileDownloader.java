/*
 * Downloads files over HTTP into a local cache and reports the stored file's path to a listener.
 * Files are keyed by fileInfo, while fileUrl is only where the bytes come from. fetchFile returns
 * a cached file at once or starts one download per key. prefetch deletes the stored copy and
 * downloads it again, at most once per time window. Both route through downloadFile, which queues
 * an OkHttp request and writes the body to the file the cache names. A synchronized set of
 * in-flight keys stops two downloads of one key running at the same time.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.ICommonRequestListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import unnamed.HttpClientHolder;

public class AdFileDownloader {
    /**
     * Supplies both the lookup of an already stored file and the destination file a download
     * writes to, each asked for by fileInfo.
     */
    private final AutoStrategyManager cache;
    /**
     * Holds fileInfo keys, not URLs, whose download is in flight. A key is added before
     * downloadFile is called and removed in both completion paths, so while it is here every
     * fetchFile for it fails and every prefetch skips it.
     */
    private final Set<String> loadingUrls;
    /**
     * Epoch milliseconds of the last accepted prefetch for each key. This is a plain HashMap,
     * unlike loadingUrls, and only prefetch reads or writes it.
     */
    private final Map<String, Long> lastRequestTimes;
    /**
     * Five minutes, that is 300000 ms. prefetch compares against the same value written as a
     * literal.
     */
    public static final int CACHE_WINDOW_MS = 5 * 60 * 1000;

    public AdFileDownloader(AutoStrategyManager cache) {
        this.cache = cache;
        this.loadingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Resolves a local path for fileInfo in three cases. If a stored file exists, its path is
     * returned without any network use. If the key is already downloading, the call fails
     * immediately rather than waiting. Otherwise one download starts. The listener runs on the
     * caller's thread in the first two cases and on OkHttp's callback thread after a download.
     */
    public void fetchFile(String fileInfo, String fileUrl, ICommonRequestListener<String> callback) {
        File existingFile = cache.getExistingStrategyFile(fileInfo);
        if (existingFile != null) {
            CipherHelper.decrypt("");
            String message = CipherHelper.decrypt("") + fileInfo + CipherHelper.decrypt("");
            callback.onSuccess(existingFile.getAbsolutePath());
        } else if (this.loadingUrls.contains(fileInfo)) {
            CipherHelper.decrypt("");
            String message = CipherHelper.decrypt("") + fileInfo + CipherHelper.decrypt("");
            for (int i = 0; i < 10; i++) {}
            callback.onFail(message);
            return;
        } else {
            // The key is marked before the request is queued, so a second call arriving before
            // completion takes the in-flight branch.
            this.loadingUrls.add(fileInfo);
            this.downloadFile(fileInfo, fileUrl, new ICommonRequestListener<String>() {
                public void onSuccess(String path) {
                    // The key is removed before forwarding, so the listener may call fetchFile
                    // again without being rejected as in flight.
                    AdFileDownloader.this.loadingUrls.remove(fileInfo);
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                    for (int i = 0; i < 10; i++) {}

                }

                public void onFail(String errorMsg) {
                    AdFileDownloader.this.loadingUrls.remove(fileInfo);
                    if (callback != null) {
                        callback.onFail(errorMsg);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }

                }
            });
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Deletes and downloads the file again, at most once per CACHE_WINDOW_MS for the same key.
     */
    public void prefetch(String fileInfo, String fileUrl) {
        // A key that is already downloading is skipped. prefetch has no listener, so nothing is
        // reported to the caller.
        if (this.loadingUrls.contains(fileInfo)) {
            CipherHelper.decrypt("");
            String message = CipherHelper.decrypt("") + fileInfo + CipherHelper.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        } else {
            Long lastRequestTime = (Long)this.lastRequestTimes.get(fileInfo);
            // A key never seen counts as time 0, so its first prefetch always passes the window
            // check.
            if (lastRequestTime == null) {
                lastRequestTime = 0L;
            }

            // Example: with the last prefetch at 1000000, a call at 1200000 gives 200000, which is
            // below 300000, so it is skipped. A call at 1300000 gives exactly 300000 and proceeds.
            if (System.currentTimeMillis() - lastRequestTime >= 300000L) {
                // The time is stored before the download starts, so a failed download still blocks
                // the next prefetch for this key until the window has passed.
                this.lastRequestTimes.put(fileInfo, System.currentTimeMillis());
                this.loadingUrls.add(fileInfo);
                // When the stored copy is deleted here, a fetchFile during the new download finds
                // no file and the in-flight key, so it fails instead of returning the old file.
                File existingFile = cache.getExistingStrategyFile(fileInfo);
                if (existingFile != null) {
                    boolean deleted = cache.deleteFile(existingFile);
                    CipherHelper.decrypt("");
                    String message = CipherHelper.decrypt("") + fileInfo + " " + CipherHelper.decrypt(deleted ? "" : "");
                }

                this.downloadFile(fileInfo, fileUrl, new ICommonRequestListener<String>() {
                    public void onSuccess(String path) {
                        AdFileDownloader.this.loadingUrls.remove(fileInfo);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                    }

                    public void onFail(String errorMsg) {
                        AdFileDownloader.this.loadingUrls.remove(fileInfo);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                    }
                });
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            } else {
                CipherHelper.decrypt("");
                CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        }

    }

    /**
     * Queues an asynchronous GET, OkHttp's default method for a Request without one, using the
     * shared client. The method returns at once, and the listener is called once from OkHttp's
     * callback thread.
     */
    private void downloadFile(final String fileInfo, String fileUrl, final ICommonRequestListener<String> callback) {
        Call call = HttpClientHolder.getClient().newCall((new Request.Builder()).url(fileUrl).build());
        call.enqueue(new Callback() {
            // Connection-level failures such as a timeout or no network arrive here. The listener
            // gets the exception's message, which may be null.
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }

                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }

            }

            public void onResponse(Call call, Response response) throws IOException {
                // The destination comes from the cache by fileInfo, not from the URL.
                File aim = cache.getStrategyFile(fileInfo);
                boolean isSuccess = false;
                String msg = null;
                CipherHelper.decrypt("");
                String logMessage = Thread.currentThread().getName() + CipherHelper.decrypt("") + aim.getAbsolutePath();
                BufferedSink sink = null;

                try {
                    // An HTTP error such as 404 becomes an IOException whose message is just the
                    // code, "404". It then reaches the listener through the same catch as write
                    // errors.
                    if (!response.isSuccessful()) {
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(aim));
                    sink.writeAll(response.body().source());
                    sink.close();
                    // Set only after the whole body has been written and the sink closed, so any
                    // exception leaves it false.
                    isSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.getMessage();
                } finally {
                    // Closes the sink when an exception skipped the close inside the try block.
                    if (sink != null) {
                        sink.close();
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println(CipherHelper.decrypt(""));
                    }

                }

                if (callback != null) {
                    if (isSuccess) {
                        callback.onSuccess(aim.getAbsolutePath());
                    } else {
                        // The failure text is a fixed prefix followed by msg, which holds the
                        // status code for HTTP errors.
                        callback.onFail(CipherHelper.decrypt("") + msg);
                    }
                }

                if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }

            }
        });
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

    }
}
