/*
 * Shows one content fragment below a status-bar spacer and a title bar with a back button, opened
 * through the ARouter path on the class. The injector fills tabId from the intent extras. initView
 * then compares tabId with four tab constants and puts the matching video, novel or news fragment
 * into the container. An id that matches none of them leaves the container empty.
 */
package com.quavafen.stepaward.module.main.secondpage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.module.content.BaiduNewsFragment;
import com.quavafen.stepaward.module.content.CsjNovelFragment;
import com.quavafen.stepaward.module.content.CsjVideoFragment;
import com.quavafen.stepaward.module.content.KsVideoFragment;
import com.quavafen.stepaward.module.content.base.ContentFragment;
import com.zensaza.app.StringCipher;

import unnamed.StatusBarUtils;

@Route(path = "/main/SecondPage")
public class CommonSecondPageActivity extends BaseActivity {

    /**
     * Decoded once when the class loads; these four values are the only tabId values that produce
     * a fragment.
     */
    private static final String TAB_CSJ_VIDEO = StringCipher.decode("");
    private static final String TAB_KS_VIDEO = StringCipher.decode("");
    private static final String TAB_STORY = StringCipher.decode("");
    private static final String TAB_NEWS = StringCipher.decode("");

    private View mStatusBar;
    private RelativeLayout mTitleBar;

    /**
     * Filled by the injector class from intent extras; must be non-null by the time initView runs,
     * because initView calls equals on it directly.
     */
    @Autowired(name = "second_page_id")
    protected String tabId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_second_page;
    }

    @Override
    protected void initView() {
        mStatusBar = findViewById(R.id.bar_status_bar);
        mTitleBar = findViewById(R.id.bar_title);
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);

        // The back button id comes from the business module's R class rather than this module's. A
        // click finishes the activity and then reports the click to the analytics helper.
        findViewById(com.obraren.stepaward.business.R.id.btn_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The tab constants are decoded at runtime, so they cannot be switch labels
        ContentFragment fragment = null;
        // Checked in order and the first match wins. For example, a tabId equal to TAB_STORY skips
        // the first two tests and creates a CsjNovelFragment.
        if (tabId.equals(TAB_CSJ_VIDEO)) {
            fragment = new CsjVideoFragment();
        } else if (tabId.equals(TAB_KS_VIDEO)) {
            fragment = new KsVideoFragment();
        } else if (tabId.equals(TAB_STORY)) {
            fragment = new CsjNovelFragment();
        } else if (tabId.equals(TAB_NEWS)) {
            fragment = new BaiduNewsFragment();
        }
        // Skipped when no constant matched, leaving the screen with only its bars.
        if (fragment != null) {
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved, but the replacement may then be lost when the activity is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
