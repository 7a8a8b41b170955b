/*
 * Sends POST requests with small JSON bodies to a URL built from
 * NetSeverUtils.getHostSdkYingzhong(), getFunName and a per-call path, with every path and key
 * string taken from StringCipher.decode. reportUserAgent passes the response to the caller's
 * listeners. reportIntAndString and reportInt build through the inherited requestBuilder and only
 * log the outcome. Exceptions thrown while building the body or sending the request are printed
 * and swallowed inside each try block.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.SecurityNetRequest;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

import com.zensaza.app.StringCipher;

public class ReportController extends BaseNetController {
    public ReportController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    @Override
    protected String getUrl(String remoteFileName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), remoteFileName);
    }

    /**
     * 上报ua
     */
    public void reportUserAgent(Response.Listener<JSONObject> success,
                                Response.ErrorListener fail) {
        // getUrl runs before the try, so an exception here reaches the caller instead of being
        // printed.
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();

            // Each user-agent string is URL-encoded and added only if it is non-empty. When both
            // are empty, the request still goes out with an empty JSON object.
            if (!TextUtils.isEmpty(userAgentWeb)){
                jsonObject.put(StringCipher.decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)){
                jsonObject.put(StringCipher.decode(""), URLEncoder.encode(userAgentHttp));
            }

            SecurityNetRequest build = SecurityNetRequest.<JSONObject>requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST).build();
            build.request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportIntAndString(int statusCode, String message){
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decode(""), statusCode);
            // A null message leaves this key out, since org.json's put with a null value removes
            // the mapping.
            jsonObject.put(StringCipher.decode(""), message);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(jsonObjectResponse -> {
                        // Both listeners only log, and the response body is never read.
                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") + statusCode
                                + StringCipher.decode("") + message + StringCipher.decode(""));
                    })
                    .Fail(volleyError -> {
                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") +  volleyError.getMessage());
                    })
                    .Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportInt(int statusCode){
        String url = getUrl(StringCipher.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.decode(""), statusCode);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(jsonObjectResponse -> {
                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode(""));
                    })
                    .Fail(volleyError -> {

                        LogUtils.logd(StringCipher.decode(""), StringCipher.decode("") +  volleyError.getMessage());
                    })
                    .Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
