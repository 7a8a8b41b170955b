// Stand-in for the content (DP) SDK's draw-video play page: a plain empty page.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;

public class DPDrawPlayActivity extends Activity {

    public static void d(Object item, String appId, String channelId, String scene,
                         IDPDrawListener listener, IDPAdListener adListener) {
        Intent intent = new Intent(Utils.getApp(), DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
