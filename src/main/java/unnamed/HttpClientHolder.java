/*
 * Lazily builds one shared OkHttpClient using double-checked locking. The client has 15-second
 * write, read and connect timeouts and a RetryInterceptor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                // Checks again under the lock so that threads which waited for it do not build a
                // second client.
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .writeTimeout(15000, TimeUnit.MILLISECONDS)
                            .readTimeout(15000, TimeUnit.MILLISECONDS)
                            .connectTimeout(15000, TimeUnit.MILLISECONDS)
                            .addInterceptor(new RetryInterceptor())
                            .build();
                }
            }
        }
        return client;
    }
}
