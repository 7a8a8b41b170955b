/*
 * Request controller for event reporting: postJson builds a Volley POST with a JSON body to a URL
 * from getUrl and routes the outcome to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 埋点上报请求
 */
public class EventUploader extends BaseNetController {

    private final String name = StringCipher.decode("");

    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected EventUploader(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    /**
     * Sends at once and returns nothing; success and failure arrive only through the two
     * listeners.
     */
    protected void postJson(@NonNull JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        String url = getUrl(StringCipher.decode(""), StringCipher.decode(""));
        requestBuilder().Url(url).Json(jsonObject).Success(successListener)
                .Fail(failListener).Method(Request.Method.POST)
                .build().request();
    }


    /**
     * 事件上报，当前为空实现
     */
    protected void reportEvent(int uid, String param1, String param2, String param3, String param4,
                               Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
    }
}
