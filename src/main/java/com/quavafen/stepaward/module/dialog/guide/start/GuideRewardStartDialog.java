/*
 * Hosts one guide dialog. onCreate registers with the default EventBus, builds the dialog through
 * createGuideDialog and shows it; a CloseDialogEvent delivered on the main thread finishes the
 * activity, and onDestroy unregisters and dismisses the dialog if it is still showing. Subclasses
 * override createGuideDialog to choose the dialog, often passing it getReward.
 */
package com.quavafen.stepaward.module.dialog.guide.start;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.stepaward.business.event.CloseDialogEvent;
import com.quavafen.stepaward.module.dialog.guide.newUser.NewUserDialog;
import com.zensaza.app.StringCipher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路由 /main/Dialog/GuideRewardStartDialog：新手引导从 NewUserDialog 开始，引导弹窗关闭后关闭页面
 */
public class GuideRewardStartDialog extends AppCompatActivity {

    private Dialog mGuideDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the dialog is shown, so a close event posted while the dialog is up
        // reaches onCloseDialog.
        EventBus.getDefault().register(this);
        mGuideDialog = createGuideDialog();
        mGuideDialog.show();
    }

    protected Dialog createGuideDialog() {
        return new NewUserDialog(this);
    }

    /**
     * 路由参数 reward：引导弹窗显示的金额
     */
    protected float getReward() {
        String reward = getIntent().getStringExtra(StringCipher.decode(""));
        // A missing or empty extra gives 0f, and "12.5" gives 12.5f. Text that is not a number
        // makes Float.parseFloat throw NumberFormatException.
        return TextUtils.isEmpty(reward) ? 0f : Float.parseFloat(reward);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDialog(CloseDialogEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mGuideDialog != null && mGuideDialog.isShowing()) {
            mGuideDialog.dismiss();
        }
        mGuideDialog = null;
        super.onDestroy();
    }
}
