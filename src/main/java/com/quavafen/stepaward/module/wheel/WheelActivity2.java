/*
 * Hosts a single WheelFragment2 in a title-less screen with a translucent status bar, routed by
 * ARouter. onCreate reads an optional SceneAdPath from the launch extras, falls back to an empty
 * one, and hands it to the fragment before installing it. Back presses go to the fragment first.
 */
package com.quavafen.stepaward.module.wheel;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.BaseActivity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.support.R;

@Route(path = "/wheel/activity/WheelActivity2")
public class WheelActivity2 extends BaseActivity {
    public static final String CONFIG_JSON_OBJECT = StringCipher.decode("");

    private WheelFragment2 mCurrentFragment;
    private SceneAdPath mAdPath;

    @Override
    public void onBackPressed() {
        // If the fragment's onBackPress returns true, the press is consumed; otherwise the
        // activity handles it normally, as it also does before onCreate has set the fragment.
        if (mCurrentFragment != null) {
            if (mCurrentFragment.onBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before super.onCreate and setContentView add content
        // to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAdPath = bundle.getParcelable(StringCipher.decode(""));
        }

        // Missing extras and a missing parcelable both leave mAdPath null, so this fallback keeps
        // the fragment from ever receiving a null path.
        if (null == mAdPath) {
            mAdPath = new SceneAdPath();
        }

        // 设置广告请求路径
        mCurrentFragment = new WheelFragment2();
        mCurrentFragment.setAdPath(mAdPath);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_root, mCurrentFragment, StringCipher.decode(""))
                .commitAllowingStateLoss();
    }
}
