/*
 * Network controller that sends GET requests through the base class's request builder and passes
 * the outcome to caller-supplied Volley success and error listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.CipherHelper;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class JsonNetController extends BaseNetController {
    protected JsonNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // The returned name is the decrypted constant; the clock-guarded print below does not
        // change it.
        String result = CipherHelper.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    protected void requestData(String url,Response.Listener<JSONObject> success,Response.ErrorListener error){
        // The caller's path is prefixed with a fixed decrypted segment, then getUrl from the base
        // class turns it into the full request address.
        String requestUrl = getUrl(CipherHelper.decrypt("") + url);

        // The body object is left empty but is still passed to the builder.
        JSONObject jsonObject = new JSONObject();


        requestBuilder().Url(requestUrl)
                .Json(jsonObject)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.GET)
                .build()
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
