/*
 * Posts a JSON body with an API key header, as a Runnable meant for a background thread, then
 * reports the outcome on the main thread through notifier runnables built from this task.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apm.applog.AppLog;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class LogUploadTask implements Runnable {

    public String url;
    public String apiKey;
    public String body;
    public final UploadCallback callback;
    public Context context;
    /**
     * Shared by all instances and bound to the main looper, so every notifier runs on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LogUploadTask(String url, String apiKey, String body, UploadCallback callback, Context context) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // When the network check fails, nothing is sent and the failure notifier gets code 0.
            if (!NetworkUtils.Ᏸ(this.context)) {
                mainHandler.post(new UploadFailureNotifier(this, 0));
                return;
            }
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("Content-Type", "application/json");
            headerMap.put("X-APIKEY", this.apiKey);
            AppLog.getNetClient().Ϫ(this.url, this.body.getBytes(), headerMap);
            mainHandler.post(new UploadSuccessNotifier(this));
        } catch (Throwable e) {
            e.printStackTrace();
            mainHandler.post(new UploadFailureNotifier(this, 1));
        }
    }
}
