/*
 * Adapts a java.net URLConnection to FileDownloader's FileDownloadConnection interface, so the
 * download library can open, configure and read connections through this class.
 * HttpConnectionFactory holds one optional HttpConfig and passes it to every connection it
 * creates, where it supplies the proxy and timeouts at open time. Callers must add headers and set
 * the method before execute(), because URLConnection throws IllegalStateException when request
 * properties change after connecting. Redirects are not followed automatically, so a 3xx response
 * code reaches the caller.
 */
package unnamed;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class HttpConnection implements FileDownloadConnection {
    /**
     * Set once in the constructor; every other method delegates to it.
     */
    protected URLConnection connection = null;

    public HttpConnection(String urlPattern) throws IOException {
        this(urlPattern, null);
    }

    public HttpConnection(String urlPattern, HttpConfig config) throws IOException {
        this(new URL(urlPattern), config);
    }

    public HttpConnection(URL url, HttpConfig config) throws IOException {
        // A proxy is used only when a config supplies one; otherwise the JVM's default proxy
        // selection applies.
        if (config != null && config.proxy != null) {
            this.connection = url.openConnection(config.proxy);
        } else {
            this.connection = url.openConnection();
        }


        // Only HTTP and HTTPS connections can toggle redirects; other schemes skip this step.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }

        if (config != null) {
            // A null field means the builder never set it, so URLConnection's own default timeout
            // stays in place.
            if (config.readTimeout != null) {
                this.connection.setReadTimeout(config.readTimeout);
            }

            if (config.connectTimeout != null) {
                this.connection.setConnectTimeout(config.connectTimeout);
            }
        }
    }

    @Override
    public void addHeader(String name, String value) {
        this.connection.addRequestProperty(name, value);
    }

    @Override
    public void execute() throws IOException {
        this.connection.connect();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return this.connection.getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        // Non-HTTP connections, such as file URLs, have no status line, so 0 is reported for them.
        if (this.connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) this.connection).getResponseCode();
        } else {
            return 0;
        }
    }

    @Override
    public String getResponseHeaderField(String name) {
        return this.connection.getHeaderField(name);
    }

    @Override
    public void ending() {
        try {
            // Any IOException, including one raised while connecting to obtain the stream, is
            // swallowed, so ending() never throws.
            this.connection.getInputStream().close();
        } catch (IOException e) {
        }
    }

    @Override
    public boolean setRequestMethod(String method) throws ProtocolException {
        // Returns false for non-HTTP connections, telling the caller the method was not applied.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) this.connection).setRequestMethod(method);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchAddResumeOffset(String name, long length) {
        // Always false: this class never applies a resume offset itself.
        return false;
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return this.connection.getHeaderFields();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        // Must be read before execute(), since URLConnection throws IllegalStateException for
        // request properties once connected.
        return this.connection.getRequestProperties();
    }

    /**
     * Mutable builder; boxed Integer fields let an unset timeout be told apart from an explicit 0.
     */
    public static class HttpConfig {
        private Proxy proxy;
        private Integer readTimeout;
        private Integer connectTimeout;

        public HttpConfig() {
        }

        public HttpConfig withConnectTimeout(int timeoutMs) {
            this.connectTimeout = timeoutMs;
            return this;
        }

        public HttpConfig withReadTimeout(int timeoutMs) {
            this.readTimeout = timeoutMs;
            return this;
        }

        public HttpConfig withProxy(Proxy proxy) {
            this.proxy = proxy;
            return this;
        }
    }

    /**
     * Shares one config, possibly null, across every connection it creates.
     */
    public static class HttpConnectionFactory implements FileDownloadHelper.ConnectionCreator {
        private final HttpConfig config;

        public HttpConnectionFactory() {
            this((HttpConfig) null);
        }

        public HttpConnectionFactory(HttpConfig config) {
            this.config = config;
        }

        @Override
        public FileDownloadConnection create(String urlPattern) throws IOException {
            return new HttpConnection(urlPattern, this.config);
        }

        /**
         * Takes an already parsed URL, skipping the string-to-URL step of create().
         */
        FileDownloadConnection createFromUrl(URL url) throws IOException {
            return new HttpConnection(url, this.config);
        }
    }
}
