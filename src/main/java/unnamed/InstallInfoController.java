/*
 * Posts install and device details to the server as JSON: install time, URL-encoded user agents,
 * location when location attribution is enabled, and flags for developer settings, USB debugging
 * and VPN. The request goes out by POST through SecurityNetRequest, with the caller's listeners
 * attached. Right after sending, saveAndReport compares the install time with the value stored in
 * shared preferences. Only a changed value is stored and reported as a tracking event, so each
 * distinct install time is reported once.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.zensaza.app.StringFog;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.SecurityNetRequest;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.scenead.ext.WCUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.sensorsdata.SensorsDataPolymers;

import com.blankj.utilcode.util.TimeUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安装信息请求
 * */
public class InstallInfoController extends BaseNetController{

    /**
     * Loaded from preferences in the constructor and compared in saveAndReport to skip a repeat
     * report.
     */
    private long lastInstallTime;
    private SharePrefenceUtils prefs;
    public InstallInfoController(Context context) {
        super(context);
        prefs=new SharePrefenceUtils(AdCoreHelper.getApplication(),StringFog.decrypt(""));
        lastInstallTime=prefs.getLong(StringFog.decrypt(""));
    }

    @Override
    protected String getFunName() {
        return StringFog.decrypt("");
    }




    @Override
    protected String getUrl(String functionName) {
        // The URL is built from the SDK host, this controller's service name and the given
        // function name.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), functionName);
    }


    public void sendInstallInfo(Response.Listener<JSONObject> listener,Response.ErrorListener errorListener) {
        String functionName = StringFog.decrypt("");
        String url = getUrl(functionName);
        try {
            JSONObject json = new JSONObject();
            long milles=Machine.getInstallTime(mContext);
            json.put(StringFog.decrypt(""),milles);
            String uaWeb=Machine.getUserAgentWeb();
            String uaHttp=Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(uaWeb)) {
                // Both user agents are URL-encoded and only added when non-empty.
                json.put(StringFog.decrypt(""), URLEncoder.encode(uaWeb));
            }
            if(!TextUtils.isEmpty(uaHttp)){
                json.put(StringFog.decrypt(""), URLEncoder.encode(uaHttp));
            }
            if(AdCoreHelper.getParams().isEnableLocationAttribution()){
                // Location is sent only when attribution is enabled and a location is returned;
                // entries 0 and 1 go under two separate keys.
                double[] location=Machine.getLocation(mContext);
                if(location != null){
                    json.put(StringFog.decrypt(""), location[0]);
                    json.put(StringFog.decrypt(""), location[1]);
                }
            }

            json.put(StringFog.decrypt(""),Machine.isOpenDevelopmentSettings(mContext));
            json.put(StringFog.decrypt(""),Machine.isOpenUsbDebug(mContext));
            json.put(StringFog.decrypt(""),WCUtils.INSTANCE.isVpnConnected(mContext));
            SecurityNetRequest request= (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build();
            request.request();
            // Runs as soon as the request is issued, not in the success listener, so the install
            // time is recorded even if the request later fails.
            saveAndReport(milles);
        } catch (Exception e) {
            // Any exception while building or sending is printed and swallowed, and neither
            // listener hears about it.
            e.printStackTrace();
        }

    }

    private void saveAndReport(long installTime){
        // An unchanged install time means it was already saved and reported, so nothing is done.
        if(installTime==lastInstallTime){
            return;
        }
        lastInstallTime=installTime;
        // The value is saved before the event is built, so a JSON failure below still prevents
        // sending it again.
        prefs.putLong(StringFog.decrypt(""),installTime);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringFog.decrypt(""),NetSeverUtils.getPheadJson(mContext));
            // The install time is sent as a formatted date string, not as raw milliseconds.
            jsonObject.put(StringFog.decrypt(""), TimeUtils.millis2String(lastInstallTime));
            SensorsDataPolymers.getInstance().track(StringFog.decrypt(""),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



}
