/*
 * Sends a NetRequest over OkHttp while reporting back through Volley-style listeners.
 * enqueueCall() POSTs the base class's JSON body to the request URL with a merged Authorization
 * header. The callback runs on an OkHttp worker thread and hands the response to parseResponse(),
 * which unzips the body with FileUtil and parses it as JSON. A code equal to mSuccessCode delivers
 * the data object to the listener; any other code or failure reaches the error listener as a
 * VolleyError. cancelRequest() stops the call and clears both listeners.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.content.base.ContentLog;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpNetRequest extends NetRequest {



    /**
     * Each enqueueCall() sets this and cancelRequest() clears it, so only the latest call can be
     * cancelled.
     */
    private Call call;
    /**
     * Supplies the URL and the extra headers merged in transformHearer().
     */
    private RequestConfig config;

    public OkHttpNetRequest(RequestConfig config) {
        super(config.url);
        this.config = config;
    }

    public void setListener(com.android.volley.Response.Listener<JSONObject> listener) {
        mListener = listener;
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener listener) {
        mErrorListener = listener;
    }

    /**
     * Clearing both listeners means a response already past the isCanceled() check delivers
     * nothing, since both delivery paths check for null listeners.
     */
    public final void cancelRequest() {
        if (call != null && !call.isCanceled()){
          call.cancel();
          call = null;
        }
        mErrorListener = null;
        mListener = null;
    }

    /**
     * Listeners must be set before this call, and the body and header are built here, so they
     * reflect request state at enqueue time.
     */
    public final void enqueueCall() {
        call = HttpClientHolder.getClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpNetRequest.handleFailure(OkHttpNetRequest.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    return;
                }
                OkHttpNetRequest.handleResponse(OkHttpNetRequest.this, response);
            }
        });
    }

    private RequestBody buildBody() {
        return RequestBody.create(MediaType.parse("application/json"), transformJson().toString());
    }

    private Request buildRequest() {
        return new Request.Builder()
                .url(mRequestUrl)
                .post(buildBody())
                .headers(buildHeaders())
                .build();
    }

    private Headers buildHeaders() {
        Headers headers;
        String header = null;
        try {
            header = transformHearer(false);
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }
        // When the merge throws JSONException or yields an empty string, the request goes out with
        // no headers at all.
        if (header == null || header.isEmpty()) {
            headers = Headers.of();
        } else {
            headers = new Headers.Builder()
                    .add("Authorization", header)
                    .build();
        }
        return headers;
    }

    @Override
    public String transformHearer(boolean autoSync) throws JSONException {
        String header = super.transformHearer(autoSync);
        Map<String, String> headers = config.headers;
        if (!TextUtils.isEmpty(header) && headers != null) {
            JSONObject headerJson = new JSONObject(header);
            for (String key : headers.keySet()) {
                if (!headerJson.has(key)) {
                    headerJson.put(key, headers.get(key));
                }
            }
            return headerJson.toString();
        }
        return header;
    }

    @Override
    public JSONObject transformJson() {
        return super.transformJson();
    }

    /**
     * Nothing is delivered when no error listener is set or when the mapper returns null for the
     * exception.
     */
    private void deliverError(Exception exception) {
        if (mErrorListener == null) {
            return;
        }
        VolleyError error = VolleyErrorMapper.map(exception);
        if (error != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    private void parseResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        // A missing body is reported through the error listener as a NullPointerException rather
        // than thrown.
        if (body == null) {
            deliverError(new NullPointerException("无响应体"));
            return;
        }
        try {
            String responseStr = FileUtil.getUnZipString(body.bytes());
            JSONObject jsonObject = new JSONObject(responseStr);
            // A missing "code" field reads as 0.
            int errCode = jsonObject.optInt("code");
            //成功
            if (errCode == mSuccessCode) {
                // A missing or non-object "data" field reaches the listener as null.
                JSONObject data = jsonObject.optJSONObject("data");
                if (mListener != null){
                    mListener.onResponse(data);
                }
            } else {
                String errorMsg = jsonObject.optString("msg");
                QuavafenServerError quavafenServerError = new QuavafenServerError();
                quavafenServerError.setErrorCode(errCode);
                quavafenServerError.setMessage(errorMsg);
                deliverError(quavafenServerError);
            }
        } catch (JSONException | IOException e) {
            // Body read failures and malformed JSON also end at the error listener.
            deliverError(e);
        }
    }

    /**
     * These static bridges let the anonymous Callback reach the private delivery and parsing
     * methods.
     */
    public static void handleFailure(OkHttpNetRequest request, Exception exception) {
        request.deliverError(exception);
    }

    public static void handleResponse(OkHttpNetRequest request, Response response) throws IOException {
        request.parseResponse(response);
    }

}
