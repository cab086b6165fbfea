/*
 * Two public mutable fields, set directly by whoever builds the request.
 */
package unnamed;

import java.util.Map;

/**
 * OkHttpNetRequest 的请求地址与附加请求头
 */
public class RequestConfig {

    public String url;
    public Map<String, String> headers;
}
