/*
 * Singleton controller that builds paths under the commerce host from NetSeverUtils and sends two
 * requests. One is a GET keyed by product id, a device identifier and optional ids. The other is a
 * POST report of ad fields. fetchData hands callers the JSON object found under one response key.
 * When that object is missing it sends a VolleyError to the same error listener that also receives
 * network failures.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tool.router.RouteServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {

    /**
     * Holder idiom: class initialization builds the instance lazily on the first getInstance call
     * and only once.
     */
    private static class InstanceHolder {
        private static final CommerceNetController INSTANCE = new CommerceNetController();
    }

    public static CommerceNetController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    protected CommerceNetController() {
        super(AdCoreHelper.getContext());
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }


    @Override
    protected String getUrl(String requestUrl) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), requestUrl);
    }

    public void fetchData(String ids, Response.Listener<JSONObject> responseCallback,
            final Response.ErrorListener errorCallback) {
        // Uses the OAID and falls back to the IMEI only when the OAID is empty.
        String imei = TextUtils.isEmpty(AdCoreHelper.getOaid()) ? AdCoreHelper.getImei() : AdCoreHelper.getOaid();
        String url = StringCipher.decode("") +
                RouteServiceManager.getInstance().getToolConfigService().getPrdId() +
                StringCipher.decode("") +
                imei;
        // The ids segment is added only when ids is non-empty.
        if (!TextUtils.isEmpty(ids)) {
            url += StringCipher.decode("") + ids;
        }
        GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(AdCoreHelper.getContext())
                .Url(getUrl(url))
                .Success(response -> {
                    boolean success = false;
                    try {
                        // If the body fails to parse or lacks the expected object, success stays
                        // false. The error callback then fires with a new VolleyError instead of
                        // the response callback.
                        JSONObject responseData = new JSONObject(response).optJSONObject(StringCipher.decode(""));
                        if (responseData != null) {
                            success = true;
                            responseCallback.onResponse(responseData);
                        }
                    } catch (JSONException e) {
                    }
                    if (!success) {
                        errorCallback.onErrorResponse(new VolleyError(StringCipher.decode("")));
                    }
                })
                .Fail(error -> {
                    errorCallback.onErrorResponse(error);
                })
                .build();
        request.request();
    }

    /**
     * 以POST方式上报JSON数据
     */
    public void postReport(String adId, String backtrackId, String adSpace) {
        // Unlike fetchData, this goes through the base builder as a POST with a JSON body. The
        // backtrack field is left out when empty, and the outcome is only logged.
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), adId);
            if (!TextUtils.isEmpty(backtrackId)) {
                json.put(StringCipher.decode(""), backtrackId);
            }
            json.put(StringCipher.decode(""), adSpace);
            requestBuilder().Url(url).Json(json)
                    .Success(response -> {
                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
                    })
                    .Fail(error -> {
                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + error.getMessage());
                    })
                    .Method(com.android.volley.Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            // Any exception from building the JSON or sending is printed and swallowed, so callers
            // get no signal.
            e.printStackTrace();
        }
    }
}
