// Stand-in for DSBridge's DWebView (DSBridge is not served): registers Java objects and dispatches a page's call to their @JavascriptInterface method.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * This stub registers no internal _dsb namespace. DSBridge's DWebView answers its own calls
     * there, such as hasNativeMethod and returnValue, so such calls get code -1 here.
     */
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    private void callback(String name, Object value, boolean done) {
        if (name == null) {
            return;
        }
        String arg = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
        String script = "window." + name + "(" + arg + ")" + (done ? ";delete window." + name : "");
        main.post(() -> evaluateJavascript(script, null));
    }

    class Bridge {
        // The page's dsBridge.call: method "[namespace.]name", args {"data": ..., "_dscbstub": callback name}.
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                int dot = methodName.lastIndexOf('.');
                Object target = objects.get(dot < 0 ? "" : methodName.substring(0, dot));
                String name = methodName.substring(dot + 1);
                JSONObject args = new JSONObject(argStr);
                Object data = args.isNull("data") ? null : args.get("data");
                String stub = args.optString("_dscbstub", null);
                ret.put("code", -1);
                for (Method method : target == null ? new Method[0] : target.getClass().getMethods()) {
                    if (!method.getName().equals(name) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = method.getParameterTypes();
                    Object result;
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        result = method.invoke(target, data, new CompletionHandler<Object>() {
                            public void complete(Object value) {
                                callback(stub, value, true);
                            }

                            public void complete() {
                                callback(stub, null, true);
                            }

                            public void setProgressData(Object value) {
                                callback(stub, value, false);
                            }
                        });
                    } else if (types.length == 1) {
                        result = method.invoke(target, data);
                    } else {
                        continue;
                    }
                    ret.put("code", 0).putOpt("data", result);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret.toString();
        }
    }
}
