/*
 * Wraps the wheel network calls as one app-wide singleton and reports their outcomes in two ways.
 * startLottery, submitWheelResult and loadWheelData post a WheelEvent on the EventBus before the
 * request and another on success or failure. loadConfig, fetchHomeData, fetchRedPacketReward and
 * fetchReward instead parse the reply and pass it to an ICommonRequestListener through
 * NetRequestNotify. Shared state ties the calls together: setPendingRewardId must run before the
 * two reward fetches, which read it. Each successful draw raises drawCount, and saveDrawCount
 * copies it into savedCount.
 */
package com.quavafen.stepaward.module.wheel.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.stepaward.module.wheel.data.BaseConfig;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.common.RewardUnitUtils;
import com.obraren.sceneadsdk.base.common.events.WheelEvent;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetErrorHandler;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelDataBean;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelGetRedPacketReward;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelGetReward;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelLotteyDarwBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WheelManager{
    private static final String TAG = StringCipher.decode("");

    /**
     * Sent as the id by fetchRedPacketReward and fetchReward; stays null until setPendingRewardId
     * is called, and nothing here clears it, so a later fetch reuses the last id set.
     */
    private String pendingRewardId;

    /**
     * Raised only in the success callback of startLottery and read by saveDrawCount.
     */
    private int drawCount;//抽奖次数
    /**
     * Changes only in saveDrawCount; volatile so a reader on another thread sees the latest
     * snapshot through getSavedCount.
     */
    private volatile  int savedCount; //内存中保存抽奖次数
    private final Context context;

    private final WheelNetController controller;

    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that sees a
     * non-null value also sees the fully built object.
     */
    private static volatile WheelManager instance;

    private WheelManager(Context context){
        // Holds the application context rather than the caller's, so the long-lived singleton does
        // not keep an Activity alive; the same context goes to the controller, the error handler
        // and the toast.
        this.context = context.getApplicationContext();
        this.controller = new WheelNetController(this.context);
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from building two instances; the context passed to any later call
     * is ignored.
     */
    public static WheelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WheelManager.class) {
                if (instance == null) {
                    instance = new WheelManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Posts event 4 before the request, then event 6 with the parsed bean on success or event 5 on
     * failure.
     */
    public void startLottery(){
        EventBus.getDefault().post(new WheelEvent(4));
        controller.drawLottery(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                //抽奖成功，抽奖次数加1
                drawCount++;

                WheelLotteyDarwBean drawBean = JSON.parseObject(response.toString(), WheelLotteyDarwBean.class);

                EventBus.getDefault().post(new WheelEvent(6,drawBean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(5));
                // The failure event is posted before NetErrorHandler runs, the reverse of the
                // order in submitWheelResult.
                NetErrorHandler.handleNetError(context, error);
            }
        });
    }

    public int getSavedCount(){
        return savedCount;
    }

    public void loadConfig(ICommonRequestListener<BaseConfig> listener) {
        controller.fetchConfig(response -> {
            BaseConfig config = JSON.parseObject(response.toString(), BaseConfig.class);
            // A parse that yields no object is reported as an error with a null message, while a
            // network error passes the Volley message.
            if (config == null) {
                NetRequestNotify.error(listener, null);
            } else {
                NetRequestNotify.success(listener, config);
            }
        }, error -> NetRequestNotify.error(listener,error.getMessage()));
    }

    public void submitWheelResult(long winningGold,int type,int times){
        EventBus.getDefault().post(new WheelEvent(10));
        controller.submitWheelResult(winningGold, type, times, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The success event carries no data; the response body is not read.
                EventBus.getDefault().post(new WheelEvent(12));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHandler.handleNetError(context, error);
                EventBus.getDefault().post(new WheelEvent(11));
            }
        });
    }

    public void fetchRedPacketReward(ICommonRequestListener<WheelGetRedPacketReward> listener){

        // The id is read when this method is called, not when the response arrives.
        controller.fetchRedPacketReward(getPendingRewardId(),response ->{
            WheelGetRedPacketReward data = JSON.parseObject(response.toString(), WheelGetRedPacketReward.class);
            if (data == null) {
                NetRequestNotify.error(listener, null);
            } else {
                NetRequestNotify.success(listener, data);
            }
        },error -> {
            NetRequestNotify.error(listener, error.getMessage());
        });
    }

    public void fetchHomeData(ICommonRequestListener<JSONObject> listener){
        // The raw JSONObject is handed on unparsed; only a null response counts as an error.
        controller.fetchHomeData(response ->{
            if (response == null) {
                NetRequestNotify.error(listener, null);
            } else {
                NetRequestNotify.success(listener, response);
            }
        },error -> {
            NetRequestNotify.error(listener, error.getMessage());
        });
    }

    /**
     * 有奖励时弹出提示
     */
    public void showRewardToast() {
        controller.fetchRewardTip(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The coin count sits in a nested object; if that object is missing, nothing
                // happens.
                JSONObject jsonObject = response.optJSONObject(StringCipher.decode(""));
                if (jsonObject != null) {
                    // optInt yields 0 when the key is missing or not numeric, so the check below
                    // skips the toast; for example, 50 coins shows a toast formatted with 50 and
                    // the current reward unit.
                    final int coins = jsonObject.optInt(StringCipher.decode(""));
                    if (coins > 0) {
                        // ThreadUtils.runInUIThread makes the toast run on the UI thread whichever
                        // thread delivered the response.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.makeText(context, String.format(StringCipher.decode(""), coins, RewardUnitUtils.getRewardUnit()), 1).show();
                            }
                        });
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged: no event and no toast.
                LogUtils.loge(StringCipher.decode(""), StringCipher.decode("") + error.getMessage());
            }
        });
    }

    public void setPendingRewardId(String pendingRewardId){
        this.pendingRewardId = pendingRewardId;
    }

    public int getDrawCount(){
        return drawCount;
    }

    /**
     * Posts event 1 before the request, event 3 with the parsed WheelDataBean on success, and
     * event 2 on failure; unlike the other event methods, it does not pass the error to
     * NetErrorHandler.
     */
    public void loadWheelData(){
        EventBus.getDefault().post(new WheelEvent(1));
        controller.fetchWheelData(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                WheelDataBean wheelDataBean = JSON.parseObject(response.toString(), WheelDataBean.class);
                EventBus.getDefault().post(new WheelEvent(3,wheelDataBean));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(2));
            }
        });
    }

    public String getPendingRewardId(){
        return pendingRewardId;
    }


    public void fetchReward(int oldUser, ICommonRequestListener<WheelGetReward> listener){
        // oldUser becomes part of the URL, and the pending id goes into the body.
        controller.fetchReward(oldUser, getPendingRewardId(), response -> {
            WheelGetReward wheelGetReward = JSON.parseObject(response.toString(), WheelGetReward.class);
            if(wheelGetReward == null){
                NetRequestNotify.error(listener, null);
            }else{
                NetRequestNotify.success(listener, wheelGetReward);
            }
        }, error -> {
            // The Volley error message is dropped here, so the listener always gets a null message
            // on failure.
            NetRequestNotify.error(listener, null);
        });
    }

    /**
     * Takes a snapshot of drawCount so getSavedCount keeps that value while later draws go on
     * raising drawCount.
     */
    public void saveDrawCount(){
        savedCount = drawCount;
    }
}
