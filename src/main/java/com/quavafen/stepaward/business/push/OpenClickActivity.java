/*
 * Turns a push notification tap into a relaunch of the app's launcher activity. onCreate reads an
 * optional PushNotificationBean extra and, when one is present, relaunches at once. Otherwise it
 * parses a JSON payload from the intent data or extras and reports the open to JPush. It then sets
 * a NavigationState target from the payload's page field through PushMessageHelper before
 * relaunching. The activity finishes itself only after a launch intent was found and started.
 */
package com.quavafen.stepaward.business.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.quavafen.stepaward.business.pageprotocol.NavigationState;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.zensaza.app.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {

    private static final String TAG = StringCipher.decode("");
    private static final String MSG_ID_KEY = StringCipher.decode("");
    private static final String TYPE_KEY = StringCipher.decode("");
    private static final String TITLE_KEY = StringCipher.decode("");
    private static final String CONTENT_KEY = StringCipher.decode("");
    private static final String PAGE_KEY = StringCipher.decode("");
    private static final String BEAN_EXTRA_KEY = StringCipher.decode("");

    private TextView messageView;
    /**
     * Stays null unless the starting intent carried a bean under BEAN_EXTRA_KEY, which start()
     * puts there.
     */
    private PushNotificationBean notificationBean;

    /**
     * Converts the payload's page value to a target name through PushMessageHelper and stores it
     * in the shared NavigationState singleton. It then relaunches, so the target is in place
     * before the app starts.
     */
    private void openPage(String extra) {
        String target = PushMessageHelper.getTypeName(PushMessageHelper.extractExtra(extra));
        NavigationState.INSTANCE.setTarget(target);
        launchApp();
    }

    private void launchApp() {
        // The launcher intent can be null when the package declares none; then nothing starts and
        // finish is skipped, leaving this activity open.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            launch.setAction(StringCipher.decode(""));
            startActivity(launch);
            finish();
        }
    }

    /**
     * Called from a broadcast receiver context, which is not an Activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed for startActivity to succeed.
     */
    public static void start(Context context, PushNotificationBean bean) {
        Intent intent = new Intent(context, OpenClickActivity.class);
        intent.putExtra(BEAN_EXTRA_KEY, bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Maps the payload type to a label. Values 0 to 6 and 8 each have their own label, while 7 and
     * every other value fall to the default.
     */
    private String describeType(byte type) {
        String result;
        switch (type) {
            case 0:
                result = StringCipher.decode("");
                break;
            case 1:
                result = StringCipher.decode("");
                break;
            case 2:
                result = StringCipher.decode("");
                break;
            case 3:
                result = StringCipher.decode("");
                break;
            case 4:
                result = StringCipher.decode("");
                break;
            case 5:
                result = StringCipher.decode("");
                break;
            case 6:
                result = StringCipher.decode("");
                break;
            case 8:
                result = StringCipher.decode("");
                break;
            default:
                result = StringCipher.decode("");
        }
        return result;
    }

    private void handleIntentData() {
        String intentString = null;
        if (getIntent().getData() != null) {
            intentString = getIntent().getData().toString();
        }
        // Extras are consulted only when the data URI is absent or gives an empty string, so the
        // data URI wins when both are present.
        if (TextUtils.isEmpty(intentString) && getIntent().getExtras() != null) {
            intentString = getIntent().getExtras().getString(StringCipher.decode(""));
        }
        Log.w(TAG, StringCipher.decode("") + intentString);
        // With no payload from either source, the method returns without reporting or navigating.
        if (TextUtils.isEmpty(intentString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(intentString);
            String msgId = jsonObject.optString(MSG_ID_KEY);
            // optInt gives 0 for a missing key, so such payloads report type 0. The byte cast
            // keeps only the low eight bits; for example, 257 becomes 1.
            byte type = (byte) jsonObject.optInt(TYPE_KEY);
            String title = jsonObject.optString(TITLE_KEY);
            String content = jsonObject.optString(CONTENT_KEY);
            String page = jsonObject.optString(PAGE_KEY);

            String detail = StringCipher.decode("") +
                    String.valueOf(msgId) +
                    "\n" +
                    StringCipher.decode("") +
                    String.valueOf(title) +
                    "\n" +
                    StringCipher.decode("") +
                    String.valueOf(content) +
                    "\n" +
                    StringCipher.decode("") +
                    String.valueOf(page) +
                    "\n" +
                    StringCipher.decode("") +
                    describeType(type);
            messageView.setVisibility(View.GONE);
            messageView.setText(detail);
            JPushInterface.reportNotificationOpened(this, msgId, type);
            openPage(page);

        } catch (JSONException e) {
            // Malformed JSON only logs a warning: nothing is reported, no navigation happens, and
            // the activity stays open.
            Log.w(TAG, StringCipher.decode(""));
        }
    }

    private void readBeanExtra() {
        notificationBean = getIntent().getParcelableExtra(BEAN_EXTRA_KEY);
    }

    private void dispatchLaunch() {
        Log.d(TAG, StringCipher.decode(""));
        if (notificationBean != null) {
            // Started with a notification bean: just open the app
            launchApp();
        } else {
            // Without a bean, the payload decides the target; this is the only path that calls
            // JPushInterface.reportNotificationOpened.
            handleIntentData();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = new TextView(this);
        setContentView(messageView);

        // Must run before dispatchLaunch, which branches on the bean loaded here.
        readBeanExtra();

        dispatchLaunch();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only forwards the new intent to the Sensors helper. The intent is not parsed and
        // setIntent is not called, so a repeat tap while this activity is alive does not navigate.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
