/*
 * Builds an untitled, non-cancelable dialog on a transparent window whose single confirm button is
 * wired back to the dialog itself. Every show is reported through
 * WxLoginStatReporter.reportConfirmShown. A confirm click goes to the optional listener and is
 * then handed to the Sensors Data click tracker. The dialog never dismisses itself, so whoever
 * sets the listener decides whether it closes.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;

public class WxLoginConfirmDialog extends Dialog implements View.OnClickListener {

    private final View mBtnConfirm;

    private View.OnClickListener mOnConfirmListener;

    public WxLoginConfirmDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);

        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_login_confirm, null, false);
        setContentView(view);

        // Back presses and outside touches cannot close the dialog, which leaves the confirm
        // listener, or the caller, as the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        // This fires on every show, so showing the same instance twice reports twice.
        setOnShowListener(dialog -> WxLoginStatReporter.reportConfirmShown());
    }

    private void notifyConfirm() {
        if (mOnConfirmListener != null) {
            // The confirm button is passed as the clicked view; if no listener was set, the click
            // does nothing beyond tracking.
            mOnConfirmListener.onClick(mBtnConfirm);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mBtnConfirm) {
            notifyConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnConfirmListener(View.OnClickListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }
}
