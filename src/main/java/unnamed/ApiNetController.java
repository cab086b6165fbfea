/*
 * Sends requests through the inherited network base class. getFunName hands the base class a name
 * string produced by CipherHelper.decrypt, and postJson builds a POST request whose body is the
 * given JSON object and whose URL comes from the inherited getUrl. postJson then dispatches that
 * request with the caller's success and failure listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class ApiNetController extends BaseNetController {

    private final String endpointName = CipherHelper.decrypt("");

    protected ApiNetController(Context context) {
        super(context);
    }

    /**
     * The name is decrypted anew on each call rather than kept in a field.
     */
    @Override
    protected String getFunName() {
        String myName = CipherHelper.decrypt("");
        if (System.currentTimeMillis() < (4 << 24)){
            System.out.println(CipherHelper.decrypt(""));
        }
        return myName;
    }

    /** Post 请求各个方法都可以使用 */
    protected void postJson(@NonNull JSONObject paramsObj, final Response.Listener<JSONObject> onSuccess, final Response.ErrorListener onFail) {
        // Both getUrl arguments are decrypted on every call, so the URL is recomputed for each
        // post.
        String url = getUrl(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        // The two listeners are passed on to the request rather than called here.
        requestBuilder()
                .Url(url)
                .Json(paramsObj)
                .Success(onSuccess)
                .Fail(onFail)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (System.currentTimeMillis() < (4 << 24)){
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    protected void reportLegacySdk(int noSense, String z, String x, String originMoney ,String decimalMoney,
                                   final Response.Listener<JSONObject> onSuccess, final Response.ErrorListener onFail){
        if (System.currentTimeMillis() < (Build.VERSION.SDK_INT)){
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
