/*
 * Hosts the view-less share fragment in fl_content and passes it the ShareBean that ARouter
 * injects into shareContent. On back press it posts a type 2 ShareEvent after the default back
 * handling.
 */
package com.quavafen.stepaward.module.share;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.activity.BaseActivity;
import com.quavafen.stepaward.business.event.ShareEvent;
import com.quavafen.stepaward.business.share.ShareBean;
import com.zensaza.app.StringCipher;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/share")
public class ShareActivity extends BaseActivity {
    @Autowired
    ShareBean shareContent;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        // A fragment already held under this tag, such as one kept across activity recreation, is
        // reused. A new one is built from shareContent only when none exists.
        Fragment shareFragment = getSupportFragmentManager().findFragmentByTag(StringCipher.decode(""));

        if (shareFragment == null) {
            shareFragment = ShareNoViewFragment.newInstance(shareContent);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, shareFragment, StringCipher.decode(""))
                .commitNow();
    }

    @Override
    protected boolean isPendingTransition() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is the same event type, 2, that the fragment posts when the share reports an error.
        EventBus.getDefault().post(new ShareEvent(2));
    }
}
