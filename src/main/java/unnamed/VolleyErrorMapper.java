/*
 * Sorts an exception into the nearest Volley error subtype by checking from the most to the least
 * specific, wrapping the original as cause where the subtype takes one.
 */
package unnamed;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 把 OkHttp 请求中的异常转成 Volley 的错误，交给 Response.ErrorListener
 */
public final class VolleyErrorMapper {

    public static VolleyError map(Exception e) {
        if (e instanceof VolleyError) {
            return (VolleyError) e;
        }
        // SocketTimeoutException, UnknownHostException and ConnectException are all IOExceptions.
        // These checks must come before the IOException one, or each of them would become a
        // NetworkError.
        if (e instanceof SocketTimeoutException) {
            return new TimeoutError();
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new NoConnectionError(e);
        }
        if (e instanceof IOException) {
            return new NetworkError(e);
        }
        if (e instanceof JSONException) {
            return new ParseError(e);
        }
        // Anything unmatched, runtime failures included, becomes a plain VolleyError with the
        // exception as cause.
        return new VolleyError(e);
    }
}
