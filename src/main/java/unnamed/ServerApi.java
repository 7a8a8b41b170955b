/*
 * Single entry point for the app's server calls. Each method resolves an endpoint string, builds a
 * request with ApiRequestFactory and enqueues it on NetworkClient, so results always arrive
 * asynchronously through the caller's IResponse. The only method that handles its own response is
 * the server-time sync, which saves the value into SpUtils.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.encode.EncodeUtils;
import com.obraren.tool.launch.bean.GroupInfoBean;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouteServiceManager;
import com.obraren.tool.utils.Logger;
import com.obraren.tool.utils.SpUtils;

import java.util.List;

import org.json.JSONException;

public class ServerApi {

    private static ServerApi instance;

    /**
     * Lazily created with a double null check, so the lock is taken only while the instance is
     * still missing.
     */
    public static ServerApi getInstance() {
        if (instance == null) {
            synchronized (ServerApi.class) {
                if (instance == null) {
                    instance = new ServerApi();
                }
            }
        }
        return instance;
    }

    private ServerApi() {

    }

    /**
     * 获取分组信息
     */
    public void getGroupInfo(IResponse<List<GroupInfoBean>> iResponse) {
        String api = com.zensaza.app.StringCipher.decode("");
        NetworkClient.get(ApiRequestFactory.build(api))
                .enqueue(iResponse);
    }


    public void getSwitch(IResponse<Boolean> iResponse) {
        String api = com.zensaza.app.StringCipher.decode("");
        NetworkClient.get(ApiRequestFactory.build(api))
                .enqueue(iResponse);
    }


    public void requestWithRouteInfo(IResponse iResponse) {
        String api = com.zensaza.app.StringCipher.decode("");
        // The identifier from the routing service's tool config goes out as a form parameter with
        // the POST.
        NetworkClient.post(ApiRequestFactory.build(api))
                .addParam(com.zensaza.app.StringCipher.decode(""), RouteServiceManager.getInstance()
                        .getToolConfigService().getIdentifier())
                .enqueue(iResponse);
    }


    public void getConfig(IResponse<JSONObject> iResponse) {
        String api = com.zensaza.app.StringCipher.decode("");
        NetworkClient.get(ApiRequestFactory.build(api))
                .enqueue(iResponse);
    }


    public void checkEnabled(IResponse<Boolean> iResponse) {
        String api = com.zensaza.app.StringCipher.decode("");
        NetworkClient.get(ApiRequestFactory.build(api))
                .enqueue(iResponse);
    }


    public void syncServerTime() {
        // A nonzero stored value means the time was already synced, so the request is made only
        // once per stored value.
        if (SpUtils.getLong(com.zensaza.app.StringCipher.decode("")) != 0) {
            return;
        }
        String api = com.zensaza.app.StringCipher.decode("");
        NetworkClient.get(ApiRequestFactory.build(api))
                .enqueue(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        Logger.logError(com.zensaza.app.StringCipher.decode(""), errorMsg);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // The stored value changes only when the response contains the expected
                        // key; a failure is only logged and the stored value stays zero, so the
                        // next call retries.
                        if (data.containsKey(com.zensaza.app.StringCipher.decode(""))) {
                            long time = data.getLong(com.zensaza.app.StringCipher.decode(""));
                            SpUtils.putLong(com.zensaza.app.StringCipher.decode(""), time);
                        }
                    }
                });
    }


    /**
     * Sends an event as a single encrypted parameter rather than as plain fields. If building the
     * JSON fails, the stack trace is printed, no request is sent and the response callback is
     * never invoked.
     */
    public void reportEvent(boolean isClose, String key, boolean enabled, IResponse<Object> response) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put(com.zensaza.app.StringCipher.decode(""), key);
            jsonObject.put(com.zensaza.app.StringCipher.decode(""), isClose);
            jsonObject.put(com.zensaza.app.StringCipher.decode(""), System.currentTimeMillis());
            // The flag is inverted: enabled is sent as 0 and disabled as 1.
            jsonObject.put(com.zensaza.app.StringCipher.decode(""), enabled ? 0 : 1);

            String sign = EncodeUtils.encrypt(jsonObject.toString());
            String api = com.zensaza.app.StringCipher.decode("");
            NetworkClient.post(ApiRequestFactory.build(api))
                    .addParam(com.zensaza.app.StringCipher.decode(""), sign)
                    .enqueue(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getByPath(String path, IResponse<JSONObject> jsonObjectIResponse) {
        // The given path is appended directly to a base endpoint, so it should carry its own
        // leading separator if one is needed.
        NetworkClient.get(ApiRequestFactory.build(com.zensaza.app.StringCipher.decode("") + path))
                .enqueue(jsonObjectIResponse);
    }
}
