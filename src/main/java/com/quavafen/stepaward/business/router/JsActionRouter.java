/*
 * Turns action messages from an embedded web page into native app behaviour. Each call to
 * dispatchAction reads an action name and an optional parameter object, then walks a long chain of
 * name comparisons. The matching branch does one of these: it navigates through ARouter with
 * extras copied from the parameters, posts an event on the default EventBus, writes values to
 * SpHelper or AdCoreHelper storage, or sets a process-wide flag in a helper. Several
 * withdraw-related branches first ask RiskChecker for a verdict and open the requested route only
 * when no risk comes back, otherwise a fallback route. One branch reuses openUrl, which chooses
 * between routing and the launcher by the native-mode setting.
 */
package com.quavafen.stepaward.business.router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gmiles.drinkcounter.bean.BasicInfo;
import com.gmiles.drinkcounter.ui.AuroraInfoActivity;
import com.gmiles.drinkcounter.ui.MineInfoActivity;
import com.gmiles.drinkcounter.ui.SumMoreInfoActivity;
import com.quavafen.stepaward.business.event.CountEvent;
import com.quavafen.stepaward.business.event.DataEvent;
import com.quavafen.stepaward.business.event.RefreshEvent;
import com.quavafen.stepaward.business.event.ReloadEvent;
import com.quavafen.stepaward.business.event.StatusEvent;
import com.quavafen.stepaward.business.event.StepEvent;
import com.quavafen.stepaward.business.event.ToggleEvent;
import com.quavafen.stepaward.business.event.VisibilityEvent;
import com.quavafen.stepaward.business.fuli.FuLiCommonWithdrawParams;
import com.quavafen.stepaward.business.fuli.FuLiWithdrawHelper;
import com.quavafen.stepaward.business.risk.RiskChecker;
import com.quavafen.stepaward.business.utils.SpHelper;
import com.quavafen.stepaward.business.utils.ConfigUtils;
import com.quavafen.stepaward.business.utils.DebugLog;
import com.quavafen.stepaward.business.utils.TabDataCache;
import com.quavafen.stepaward.business.web.WebPageHelper;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.core.AdCoreHelper;
import com.obraren.sceneadsdk.support.functions.WinningDialog.GeneralWinningDialog;
import com.obraren.tool.bucket.BucketInitializer;
import com.obraren.tool.utils.ChannelUtils;
import com.obraren.tool.utils.AppLauncher;
import com.obraren.tool.utils.Logger;
import com.youbale.stepcounter.bean.StepSupportEvent;
import com.youbale.stepcounter.utils.StepHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WithdrawPageLauncher;
import unnamed.ReportHelper;
import unnamed.TaskManager;
import unnamed.SensorsEventTracker;
import unnamed.XiaomanLauncher;
import unnamed.NavigationHelper;
import unnamed.TimeSync;
import unnamed.AdLogGate;
import unnamed.StepPermissionHelper;
import unnamed.UserManager;
import unnamed.ConfigStore;
import unnamed.ShakeDetector;
import unnamed.DrinkTracker;

/**
 * Every member is static, and the class keeps no state of its own apart from TAG. Any lasting
 * effect of a call lives in the helpers, stores and event subscribers it reaches.
 */
public class JsActionRouter {
    /**
     * Tag passed to DebugLog by the balance branches and by the catch block of dispatchAction.
     */
    private static final String TAG = StringCipher.decode("");

    /**
     * Opens the url through the router, or through the launcher in native mode.
     */
    public static void openUrl(Context mContext, String url) {
        // Outside native mode the url goes to a routed page as a string extra. A null url is
        // replaced by the empty string so the extra is never null.
        if(!ConfigUtils.isNativeMode()){
            if (TextUtils.isEmpty(url)) {
                url = "";
            }
            ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), url).navigation();
        }else{
            // Native mode needs a Context to start the launcher, so a null context makes the call
            // return without doing anything.
            if(mContext == null){
                return;
            }
            try {
                // The url is URL-encoded before being appended to a fixed prefix, so characters
                // such as '&' or '?' inside it stay part of one parameter and do not split the
                // outer address.
                WithdrawPageLauncher.open(mContext, StringCipher.decode("") + URLEncoder.encode(url, StringCipher.decode("")), false, StringCipher.decode(""));
            } catch (UnsupportedEncodingException e) {
                // URLEncoder throws this only for an unknown charset name. The exception is
                // printed and no page is opened.
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles an action sent from the web page, picked by its action name and parameters.
     */
    public static void dispatchAction(final Context mContext, JSONObject object) {
        try {
            // optString returns the empty string for a missing key, so a message without an action
            // name falls into the isEmpty check and is ignored.
            String action = object.optString(StringCipher.decode(""));
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // A missing parameter object leaves param null. Branches that read from it without
            // checking then end in the outer catch block, which only logs.
            JSONObject param = object.optJSONObject(StringCipher.decode(""));

            // Names are compared with equals, in order from the top, and the first match wins.
            // Reordering branches matters only if two keys compare equal.
            if (action.equals(StringCipher.decode(""))) {
                String url = param.optString(StringCipher.decode(""), "");

                // A missing url key yields the empty string here, and openUrl then applies its own
                // native-mode choice.
                openUrl(mContext, url);

            } else if (action.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // optInt returns 0 for a missing or non-numeric value, so the CountEvent then
                // carries 0.
                int step = param.optInt(StringCipher.decode(""));
                CountEvent event = new CountEvent(step);
                EventBus.getDefault().post(event);
            } else if (action.equals(StringCipher.decode(""))) {
                // All of this route's extras fall back to defaults: the four ints to 0, the
                // boolean to false, the string to the empty string.
                if (param != null) {
                    ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), param.optInt(StringCipher.decode("")))
                            .withInt(StringCipher.decode(""), param.optInt(StringCipher.decode("")))
                            .withInt(StringCipher.decode(""), param.optInt(StringCipher.decode("")))
                            .withInt(StringCipher.decode(""), param.optInt(StringCipher.decode("")))
                            .withBoolean(StringCipher.decode(""), param.optBoolean(StringCipher.decode("")))
                            .withString(StringCipher.decode(""), param.optString(StringCipher.decode("")))
                            .navigation();
                }
            } else if (action.equals(StringCipher.decode(""))) {
                // The click count defaults to Integer.MAX_VALUE rather than 0, and the serial
                // defaults to null. A page that sends neither key still opens the route, with
                // those two values.
                int clickCount = param.optInt(StringCipher.decode(""), Integer.MAX_VALUE);
                String clickSn = param.optString(StringCipher.decode(""), null);
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), clickCount).withString(StringCipher.decode(""), clickSn).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // Switches on a process-wide flag in StepPermissionHelper. No branch here switches
                // it back off.
                StepPermissionHelper.setEnabled(true);
            } else if (action.equals(StringCipher.decode(""))) {
                if (param != null) {
                    // The posted flag is the inverse of the received value. Sending true posts a
                    // ToggleEvent with flag false, and a missing key reads as false and posts
                    // true.
                    boolean param1 = param.optBoolean(StringCipher.decode(""));
                    ToggleEvent toggleEvent = new ToggleEvent();
                    toggleEvent.setFlag(!param1);
                    EventBus.getDefault().post(toggleEvent);
                }
            } else if (action.equals(StringCipher.decode(""))) {
                // The cache is cleared unless the page sends false explicitly, because a missing
                // key defaults to true.
                if (param.optBoolean(StringCipher.decode(""), true)) {
                    TabDataCache.clear();
                }
                // dirty is reset whether or not the clear ran.
                TabDataCache.dirty = false;
            } else if (action.equals(StringCipher.decode(""))) {
                // The event carries the action name itself as its type plus the raw parameter
                // object, which may be null. Subscribers tell messages apart by that type.
                DataEvent dataEvent = new DataEvent();
                dataEvent.setType(action);
                dataEvent.setData(param);
                EventBus.getDefault().post(dataEvent);
            } else if (action.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), ""))
                        .navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode("")).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // Both ints default to -1 and both strings to the empty string when the page
                // leaves them out.
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withInt(StringCipher.decode(""), param.optInt(StringCipher.decode(""), -1))
                        .withInt(StringCipher.decode(""), param.optInt(StringCipher.decode(""), -1))
                        .withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), ""))
                        .withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), ""))
                        .navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // The route opens with its extra only when flag is false and also empty is true or
                // infos is null or empty. Any other result opens the second route with no extras.
                // For example, flag false, empty false and one entry in infos leads to the
                // fallback route.
                RiskChecker.getInstance().checkRisk((flag, empty, infos) -> {
                    if (!flag && (empty || infos == null || infos.isEmpty())) {
                        ARouter.getInstance().build(StringCipher.decode(""))
                                .withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), ""))
                                .navigation();
                    } else {
                        ARouter.getInstance().build(StringCipher.decode("")).navigation();
                    }
                });
            } else if (action.equals(StringCipher.decode(""))) {
                // A missing long defaults to 0.
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withLong(StringCipher.decode(""), param.optLong(StringCipher.decode(""), 0))
                        .navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), ""))
                        .navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // Only positive counts are posted. A missing key gives 0 and is dropped, as are
                // negative values.
                int steps = param.optInt(StringCipher.decode(""), 0);
                if (steps > 0) {
                    StepEvent event = new StepEvent();
                    event.setSteps(steps);
                    EventBus.getDefault().post(event);
                }
            } else if (action.equals(StringCipher.decode(""))) {
                // Posts a StatusEvent with the fixed code 1 and no other data from the message.
                EventBus.getDefault().post(new StatusEvent(1));
            } else if (action.equals(StringCipher.decode(""))) {
                // The event is sent only when the key is non-empty. The properties string must be
                // JSON text: a missing value gives the empty string, and new JSONObject("") throws
                // JSONException, so the outer catch logs it and nothing is sent.
                final String eventKey = param.optString(StringCipher.decode(""), "");
                if (!TextUtils.isEmpty(eventKey)) {
                    final String properties = param.optString(StringCipher.decode(""));
                    JSONObject propertiesObj = new JSONObject(properties);
                    SensorsEventTracker.sendEvent(eventKey, propertiesObj);

                }
            } else if (action.equals(StringCipher.decode(""))) {
                final String eventKey = param.optString(StringCipher.decode(""), "");
                if (!TextUtils.isEmpty(eventKey)) {
                    final String properties = param.optString(StringCipher.decode(""));
                    JSONObject propertiesObj = new JSONObject(properties);
                    // The timestamp field is rewritten only when the page supplied it. Otherwise
                    // the properties go to the tracker unchanged.
                    if (propertiesObj.has(StringCipher.decode(""))) {
                        long timestamp = TimeSync.getTime();
                        // A synced time of 0 makes the field 0 instead of a difference against
                        // zero.
                        if (timestamp == 0) {
                            propertiesObj.put(StringCipher.decode(""), 0L);
                        } else {
                            // The difference is taken as an absolute value, so the order of the
                            // two times does not matter, then divided by 1000 with integer
                            // division. Example: page value 1,000,000 and synced time 1,004,500
                            // give 4,500 / 1000 = 4. A non-numeric page value makes getLong throw,
                            // so no event is sent.
                            timestamp = Math.abs(propertiesObj.getLong(StringCipher.decode(""))-timestamp) / 1000;
                            propertiesObj.put(StringCipher.decode(""), timestamp);
                        }

                    }
                    SensorsEventTracker.sendEvent(eventKey, propertiesObj);

                }
            } else if (action.equals(StringCipher.decode(""))) {
                // Marks AdLogGate as initialized. Nothing here resets it.
                AdLogGate.setInitialized(true);
            } else if (action.equals(StringCipher.decode(""))) {
                // Posts a ReloadEvent with no payload.
                EventBus.getDefault().post(new ReloadEvent());
            } else if (action.equals(StringCipher.decode(""))) {
                // Posts a RefreshEvent with no payload.
                EventBus.getDefault().post(new RefreshEvent());
            } else if (action.equals(StringCipher.decode(""))) {
                // Turns on ReportHelper for the rest of the process.
                ReportHelper.setEnabled(true);
            } else if (action.equals(StringCipher.decode(""))) {
                // getInt, unlike optInt, throws when the key is missing or not numeric, so such a
                // message opens nothing. The value 1 opens the dialog activity, and any other
                // number takes the routed page.
                if (param.getInt(StringCipher.decode("")) == 1) {
                    Intent intent = new Intent();
					intent.setClass(mContext, GeneralWinningDialog.class);
					intent.putExtra(StringCipher.decode(""), param.optString(StringCipher.decode("")));
                    // Needed because mContext may not be an Activity. Android refuses to start an
                    // activity from a non-activity context without a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppLauncher.launchIntent(mContext, intent);
                } else {
                    ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), param.optString(StringCipher.decode("")))
                            .navigation();
                }
            } else if (action.equals(StringCipher.decode(""))) {

            } else if (action.equals(StringCipher.decode(""))) {
                // Opens the page through WebPageHelper. The message parameters are not used.
                WebPageHelper.open();
            } else if (action.equals(StringCipher.decode(""))) {
                // MineInfoActivity is the default. The bucket config type replaces it only when it
                // equals one of the two keys below.
                Class<?> activityClass = MineInfoActivity.class;
                String type = BucketInitializer.getConfig().getType();
                if (type.equals(StringCipher.decode(""))) {
                    activityClass = SumMoreInfoActivity.class;
                } else if (type.equals(StringCipher.decode(""))) {
                    activityClass = AuroraInfoActivity.class;
                }
                Intent intent = new Intent(mContext, activityClass);
                mContext.startActivity(intent);
            } else if (action.equals(StringCipher.decode(""))) {
                // Only a non-null info object is serialized with fastjson and saved. When it is
                // null, the stored data is left as it was.
                BasicInfo basicInfo = DrinkTracker.getInstance(mContext).getBasicInfo();

                if (basicInfo != null) {
                    String dataStr = JSON.toJSONString(basicInfo);
                    AdCoreHelper.saveData(StringCipher.decode(""), dataStr);
                }
            } else if (action.equals(StringCipher.decode(""))) {
                // Runs the task manager with the fixed argument 10.
                TaskManager.getInstance(mContext).run(10);
            } else if (action.equals(StringCipher.decode(""))) {
                // The delay defaults to 0. The route always receives the fixed int 1 alongside it.
                long delay = param.optLong(StringCipher.decode(""), 0L);
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withInt(StringCipher.decode(""), 1).withLong(StringCipher.decode(""), delay)
                        .navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // Read-modify-write: the received amount is added to the stored value, which
                // defaults to 0. Example: stored 120 and received 30 store 150, and a negative
                // amount lowers it. A missing amount makes getInt throw, so nothing is stored.
                int balance = param.getInt(StringCipher.decode(""));
                int oldBalance = SpHelper.getInt(StringCipher.decode(""), 0);
                SpHelper.putInt(StringCipher.decode(""), oldBalance + balance);
                DebugLog.d(TAG, StringCipher.decode("") + balance);
            } else if (action.equals(StringCipher.decode(""))) {
                // Reads a stored int (0 if absent), wraps it in a one-field JSON object and hands
                // the text to AdCoreHelper.saveData.
                int balance = SpHelper.getInt(StringCipher.decode(""), 0);
                JSONObject object2 = new JSONObject();
                object2.put(StringCipher.decode(""), balance);
                AdCoreHelper.saveData(StringCipher.decode(""), object2.toString());
                DebugLog.d(TAG, StringCipher.decode("") + balance);
            } else if (action.equals(StringCipher.decode(""))) {
                // getString and getBoolean are strict, so a message missing either value throws
                // before anything is saved.
                ConfigStore.save(param.getString(StringCipher.decode("")), param.getBoolean(StringCipher.decode("")));
            }else if (action.equals(StringCipher.decode(""))) {
                // A missing name throws before clear is called.
                ConfigStore.clear(param.getString(StringCipher.decode("")));
            } else if (action.equals(StringCipher.decode(""))) {
                // Opens the route with the fixed int 23. The message parameters are not used.
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withInt(StringCipher.decode(""), 23).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // A missing value disables shake detection rather than leaving it unchanged.
                boolean bl = param.optBoolean(StringCipher.decode(""), false);
                ShakeDetector.setShakeEnabled(bl);
            } else if (action.equals(StringCipher.decode(""))) {
                // A missing strength sets the threshold to 0.
                int shakeStrength = param.optInt(StringCipher.decode(""), 0);
                ShakeDetector.setThreshold(shakeStrength);
            } else if (action.equals(StringCipher.decode(""))) {
                JSONObject object2 = new JSONObject();
                // Saves the current user id and nickname as JSON text through AdCoreHelper.
                object2.put(StringCipher.decode(""), UserManager.getUserId());
                object2.put(StringCipher.decode(""), UserManager.getNickname());
                AdCoreHelper.saveData(StringCipher.decode(""), object2.toString());
            } else if (action.equals(StringCipher.decode(""))) {
                String sourceType = param.optString(StringCipher.decode(""), "");
                String tabType = param.optString(StringCipher.decode(""), "");
                // launch always runs. The entrance with stats is shown as well only when the tab
                // type equals one key, and it gets a fixed page id.
                XiaomanLauncher.launch(mContext, sourceType);
                if (tabType.equals(StringCipher.decode(""))) {
                    XiaomanLauncher.showEntranceWithStats(mContext, StringCipher.decode(""), sourceType, tabType);
                }
            } else if (action.equals(StringCipher.decode(""))) {
                String position = param.optString(StringCipher.decode(""), "");
                String posId = param.optString(StringCipher.decode(""), "");
                String pageId = param.optString(StringCipher.decode(""), "");
                // The arguments are passed as page id, position, position id, which is not the
                // order they were read in.
                XiaomanLauncher.showEntranceWithStats(mContext, pageId, position, posId);
            } else if (action.equals(StringCipher.decode(""))) {
                // spId defaults to -1, and sourceType defaults to a fixed string rather than the
                // empty string.
                int spId = param.optInt(StringCipher.decode(""), -1);
                String sourceType = param.optString(StringCipher.decode(""), StringCipher.decode(""));
                String tabType = param.optString(StringCipher.decode(""), "");
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withInt(StringCipher.decode(""), spId)
                        .withString(StringCipher.decode(""), sourceType)
                        .withString(StringCipher.decode(""), tabType).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // Both amounts default to -1 and are narrowed from double to float, so values such
                // as 0.1 are stored as the nearest float. The int extra defaults to 2.
                float smallAmount = (float) param.optDouble(StringCipher.decode(""), -1d);
                float bigAmount = (float) param.optDouble(StringCipher.decode(""), -1d);
                String adId = param.optString(StringCipher.decode(""), StringCipher.decode(""));
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withFloat(StringCipher.decode(""), smallAmount)
                        .withFloat(StringCipher.decode(""), bigAmount)
                        .withString(StringCipher.decode(""), adId)
                        .withInt(StringCipher.decode(""), param.optInt(StringCipher.decode(""), 2))

                        .navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // Saves the same two user fields as the earlier branch. A reader looks them up by
                // key, so the put order has no effect.
                JSONObject object2 = new JSONObject();
                object2.put(StringCipher.decode(""), UserManager.getNickname());
                object2.put(StringCipher.decode(""), UserManager.getUserId());
                AdCoreHelper.saveData(StringCipher.decode(""), object2.toString());
            }  else if (action.equals(StringCipher.decode(""))) {
                // Same risk gate as above: the parameterised route opens only for a no-risk
                // result, and every other result opens the fallback route.
                RiskChecker.getInstance().checkRisk((flag, empty, infos) -> {
                    if (!flag && (empty || infos == null || infos.isEmpty())) {
                        ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), "")).navigation();
                    } else {
                        ARouter.getInstance().build(StringCipher.decode("")).navigation();
                    }
                });
            } else if (action.equals(StringCipher.decode(""))) {
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withString(StringCipher.decode(""), param.optString(StringCipher.decode(""), "")).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // The value is passed on as text exactly as received. A missing key gives the
                // empty string.
                String isSucess = param.optString(StringCipher.decode(""));
                ARouter.getInstance().build(StringCipher.decode(""))
                        .withString(StringCipher.decode(""), isSucess).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                String state = param.optString(StringCipher.decode(""), "");
                String retry = param.optString(StringCipher.decode(""), "");
                // the hash codes are those of the three expected values
                int hashCode = retry.hashCode();
                // Every test pairs the hash with equals, so a string whose hash collides still has
                // to match exactly. An empty or missing retry has hash 0 and matches none of them,
                // so nothing happens.
                if (hashCode == 3529469 && retry.equals(StringCipher.decode(""))) {
                    // Only this case uses state. The other two ignore it.
                    NavigationHelper.navigateTo(state);
                } else if (hashCode == 3540994 && retry.equals(StringCipher.decode(""))) {
                    NavigationHelper.notifyStopLoading();
                } else if (hashCode == 94756344 && retry.equals(StringCipher.decode(""))) {
                    NavigationHelper.notifyClose();
                }
            } else if (action.equals(StringCipher.decode(""))) {
                // allAmount defaults to 0 and becomes the default for both smallMoney and
                // bigMoney. Example: allAmount 5.0, no small value and a big value of 20 give
                // smallMoney 5.0 and bigMoney 20.0.
                float allAmount = (float) param.optDouble(StringCipher.decode(""), 0);
                boolean isCanWithdraw = param.optBoolean(StringCipher.decode(""), false);
                String name = param.optString(StringCipher.decode(""), StringCipher.decode(""));
                String eCpmStr = param.optString(StringCipher.decode(""), "");
                int withdrawType = param.optInt(StringCipher.decode(""), -1);
                String fuliActivityDesc = param.optString(StringCipher.decode(""), "");
                float smallMoney = (float) param.optDouble(StringCipher.decode(""),allAmount);
                float bigMoney = (float) param.optDouble(StringCipher.decode(""),allAmount);
                String title =  param.optString(StringCipher.decode(""),StringCipher.decode(""));

                // Logs every withdraw input, except the amount total and title, before the params
                // are built.
                Logger.log(StringCipher.decode(""),StringCipher.decode("") +isCanWithdraw+StringCipher.decode("")+name+StringCipher.decode("")+eCpmStr+StringCipher.decode("")+withdrawType+StringCipher.decode("")+fuliActivityDesc+StringCipher.decode("")+smallMoney+StringCipher.decode("")+bigMoney);
                // smallMoney goes in as the withdraw amount and bigMoney as the total.
                FuLiCommonWithdrawParams params = new FuLiCommonWithdrawParams.Builder()
                        .eCPMStr(eCpmStr)
                        .activityType(name)
                        .withdrawType(withdrawType)
                        .withdrawMoney(smallMoney)
                        .totalWithdrawMoney(bigMoney)
                        .build();
                // The params object and title are captured by the callback, and the page's
                // isCanWithdraw value is forwarded as the boolean extra. A risky result opens the
                // fallback route with none of them.
                RiskChecker.getInstance().checkRisk((flag, empty, infos) -> {
                    if (!flag && (empty || infos == null || infos.isEmpty())) {
                        ARouter.getInstance()
                                .build(StringCipher.decode(""))
                                .withSerializable(StringCipher.decode(""), params)
                                .withString(StringCipher.decode(""), title)
                                .withBoolean(StringCipher.decode(""), isCanWithdraw).navigation();
                    } else {
                        ARouter.getInstance().build(StringCipher.decode("")).navigation();
                    }
                });
            } else if (action.equals(StringCipher.decode(""))) {
                // Support is reported as the inverse of StepHelper.isNeedCheckPermission: no check
                // needed means steps are supported.
                StepSupportEvent stepSupportEvent = new StepSupportEvent();
                stepSupportEvent.setIsSupportStep(!StepHelper.isNeedCheckPermission());
                EventBus.getDefault().post(stepSupportEvent);
            } else if (action.equals(StringCipher.decode(""))) {
                String name = param.optString(StringCipher.decode(""), "");
                String awardType = param.optString(StringCipher.decode(""), "");
                int withdrawType = param.optInt(StringCipher.decode(""), -1);
                String eCpmStr = param.optString(StringCipher.decode(""), "");
                float smallMoney = (float) param.optDouble(StringCipher.decode(""), -1);
                float bigMoney = (float) param.optDouble(StringCipher.decode(""), -1);
                String title =  param.optString(StringCipher.decode(""),StringCipher.decode(""));
                Logger.log(StringCipher.decode(""),StringCipher.decode("")+name+StringCipher.decode("")+awardType+StringCipher.decode("")+withdrawType+StringCipher.decode("")+eCpmStr+StringCipher.decode("")+smallMoney+StringCipher.decode("")+bigMoney);
                // Built with the six-argument constructor instead of the builder, so awardType is
                // included here. Both amounts default to -1 rather than to a total.
                final FuLiCommonWithdrawParams params = new FuLiCommonWithdrawParams(awardType, name, withdrawType, eCpmStr, smallMoney, bigMoney);
                final String title1 = title;
                // Unlike the previous withdraw branch, the boolean extra is always true here
                // instead of coming from the page.
                RiskChecker.getInstance().checkRisk((flag, empty, infos) -> {
                    if (!flag && (empty || infos == null || infos.isEmpty())) {
                        ARouter.getInstance()
                                .build(StringCipher.decode(""))
                                .withSerializable(StringCipher.decode(""), params)
                                .withString(StringCipher.decode(""), title1)
                                .withBoolean(StringCipher.decode(""), true).navigation();
                    } else {
                        ARouter.getInstance().build(StringCipher.decode("")).navigation();
                    }
                });
            } else if (action.equals(StringCipher.decode(""))) {
                Logger.log(StringCipher.decode(""),StringCipher.decode(""));
                // Starts a fetch of the withdraw config through the helper's companion object. No
                // parameters are used.
                FuLiWithdrawHelper.Companion.fetchWithdrawConfig();
            } else if (action.equals(StringCipher.decode(""))) {
                // Both values default to 0 when absent.
                int chatId = param.optInt(StringCipher.decode(""), 0);
                long goldCoin = param.optLong(StringCipher.decode(""), 0L);
                ARouter.getInstance().build(StringCipher.decode("")).withInt(StringCipher.decode(""), chatId).withLong(StringCipher.decode(""), goldCoin).navigation();
            } else if (action.equals(StringCipher.decode(""))) {
                // A missing value counts as visible.
                boolean isVisibility = param.optBoolean(StringCipher.decode(""), true);
                EventBus.getDefault().post(new VisibilityEvent(isVisibility));
            } else if (action.equals(StringCipher.decode(""))) {
                int ecpm = param.optInt(StringCipher.decode(""), -1);
                String positionId = param.optString(StringCipher.decode(""), "");

                // The value is recorded only with a non-empty position id and an ecpm other than
                // the -1 default. An ecpm of 0 is still recorded.
                if (!TextUtils.isEmpty(positionId) && ecpm != -1) {
                    AdCoreHelper.recordEvent(ecpm, positionId);
                    // The toast appears only when ChannelUtils reports a debug channel.
                    if (ChannelUtils.isDebug()) {
                        Toast.makeText(mContext,StringCipher.decode("") + ecpm + StringCipher.decode("") + positionId,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // Catches every Exception thrown synchronously in the dispatch, including
            // JSONException and NullPointerException from absent values. It prints and logs the
            // error and returns normally, so the web page gets no error back.
            e.printStackTrace();
            DebugLog.e(TAG, StringCipher.decode("") + e);
        }
    }




}
