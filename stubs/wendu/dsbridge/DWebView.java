// Stand-in for DSBridge's DWebView: pages call methods of the added objects through window._dsbridge.call(name, args).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> javascriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the named method ("namespace.method" or "method") with the page's {"data":..,"_dscbstub":..} argument. */
    String callMethod(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            int dot = methodName.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = dot < 0 ? methodName : methodName.substring(dot + 1);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            if (data instanceof String) {
                Object parsed = new JSONTokener((String) data).nextValue();
                if (parsed instanceof JSONObject) {
                    data = parsed;
                }
            }
            final String callback = args.optString("_dscbstub", null);
            // Unlike DSBridge, which calls only methods annotated with @JavascriptInterface that
            // take (Object) or (Object, CompletionHandler), this stub calls the first public
            // method of that name with no, one or two such parameters, inherited methods included.
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object result;
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    result = method.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                } else if (types.length == 1) {
                    result = method.invoke(target, data);
                } else if (types.length == 0) {
                    result = method.invoke(target);
                } else {
                    continue;
                }
                ret.put("code", 0);
                ret.put("data", result == null ? JSONObject.NULL : result);
                return ret.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        final String script;
        try {
            JSONObject ret = new JSONObject();
            ret.put("code", 0);
            ret.put("data", value == null ? JSONObject.NULL : value);
            script = "try{" + callback + "(" + JSONObject.quote(ret.toString()) + ");delete window." + callback + ";}catch(e){}";
        } catch (Exception e) {
            return;
        }
        post(() -> evaluateJavascript(script, null));
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            return callMethod(methodName, argStr);
        }
    }
}
