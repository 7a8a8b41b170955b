/*
 * Sends a GET request for one item by numeric id and passes the JSON reply to the caller's success
 * listener. It also stores every non-empty reply in ResponseCache. Replies are routed through this
 * object's onResponse, so the caller's listener is kept in a field between the request and the
 * reply.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class ItemNetController extends BaseNetController
        implements Response.Listener<JSONObject> {

    private final String tag = getClass().getSimpleName();
    private Response.Listener<JSONObject> successListener;

    public ItemNetController(Context ctx) {
        super(ctx);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    /**
     * 根据id发起请求
     */
    public void requestById(int id, Response.Listener<JSONObject> onSuccess
            , Response.ErrorListener onFailed) {
        // The listener is a single field, so a later call replaces it, and a reply to an earlier
        // request then reaches the newest listener.
        successListener = onSuccess;
        String url = getUrl(StringCipher.decode("")) +
                StringCipher.decode("") + id;
        // Exceptions while building or sending the request are only logged; onFailed is not called
        // for them.
        try {
            requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(this)
                    .Fail(onFailed)
                    .Method(Request.Method.GET)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(StringCipher.decode(""), e);
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(final JSONObject response) {
        // The caller is notified before caching, so a listener that throws stops the reply from
        // being cached.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        //缓存响应
        String json = response != null ? response.toString() : "";
        if (!TextUtils.isEmpty(json)) {
            ResponseCache.getInstance(mContext).put(json);
        }
    }
}
