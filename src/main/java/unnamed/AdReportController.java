/*
 * Sends three kinds of requests to the ad backend through the inherited request builder: an event
 * report keyed by ad id, an event report with an optional show count, and a config fetch. Each
 * method resolves its URL with getUrl, fills a JSONObject body and hands the caller's success and
 * error listeners straight to the request, so results arrive only through those listeners. An
 * exception while building is logged and swallowed rather than passed to errorListener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public class AdReportController extends BaseNetController {

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = this.getClass().getSimpleName();

    public AdReportController(Context context) {
        super(context);
    }

    /**
     * Body carries type, adId and reportExtraInfo; sent with method code 2, unlike the other two
     * requests.
     */
    public void reportEvent(int type, int adId, String reportExtraInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String api = StringCipher.decode("");
        final String url = getUrl(api);

        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), type);
            json.put(StringCipher.decode(""), adId);
            json.put(StringCipher.decode(""), reportExtraInfo);

            // Requests are asynchronous, so this method returns before either listener runs.
            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(2)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }

    public void reportEventWithCount(int type, int showCount, String reportExtraInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String api = StringCipher.decode("");
        final String url = getUrl(api);

        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(""), type);
            // A zero or negative count leaves the field out of the body instead of sending it,
            // e.g. showCount 0 sends only type and extra info.
            if (showCount > 0) {
                json.put(StringCipher.decode(""), showCount);
            }
            json.put(StringCipher.decode(""), reportExtraInfo);

            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(1)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }
    

    /**
     * Sends an empty JSON body with method code 0; the config comes back only through listener.
     */
    public void fetchConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String api = StringCipher.decode("");
        final String url = getUrl(api);

        try {
            JSONObject json = new JSONObject();

            requestBuilder().Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(0)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }
}
