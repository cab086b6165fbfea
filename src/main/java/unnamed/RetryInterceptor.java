/*
 * Example: with MAX_RETRIES at 2 the loop allows three attempts; a response returns at once, and
 * three IOExceptions rethrow the last one.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络失败（IOException）时重发请求，最多重试 MAX_RETRIES 次；已取消的请求不重发
 */
public final class RetryInterceptor implements Interceptor {

    private static final int MAX_RETRIES = 2;

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        for (int attempt = 0; attempt <= MAX_RETRIES && !chain.call().isCanceled(); attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                failure = e;
            }
        }
        // If the call was canceled before the first attempt, nothing was caught, so a new
        // IOException is thrown.
        throw failure != null ? failure : new IOException("Canceled");
    }
}
