// Stand-in for the AppLog copy inside APM Insight (com.apm.applog): its network client posts over HttpURLConnection.
package com.apm.applog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class AppLog {
    private static final NetClient NET_CLIENT = new NetClient();

    public static NetClient getNetClient() {
        return NET_CLIENT;
    }

    public static class NetClient {

        /** POSTs body with the headers; returns the response body, or throws on a non-2xx answer. */
        public byte[] Ϫ(String url, byte[] body, Map<String, String> headers) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream response = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        response.write(buffer, 0, n);
                    }
                    return response.toByteArray();
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
