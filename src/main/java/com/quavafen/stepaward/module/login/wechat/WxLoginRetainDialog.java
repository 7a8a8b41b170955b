/*
 * Shows an untitled, non-cancelable retain dialog with a confirm button and a cancel button. Each
 * show reports reportDialogShow. Either button dismisses the dialog, reports the choice through
 * reportRetainAction, then tells the optional RetainListener. The back key is swallowed, so the
 * buttons are the only way out.
 */
package com.quavafen.stepaward.module.login.wechat;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;

public class WxLoginRetainDialog extends Dialog implements View.OnClickListener, DialogInterface.OnKeyListener {

    public interface RetainListener {
        void onConfirmed();

        void onCancelled();
    }

    private final View mBtnConfirm;

    private RetainListener mRetainListener;

    public WxLoginRetainDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_login_retain, null, false);
        setContentView(view);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        setOnShowListener(dialog -> WxLoginStatReporter.reportDialogShow());

        View cancelView = view.findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(this);

        // setCancelable(false) already stops Back from cancelling; this listener also consumes the
        // key before the dialog handles it.
        setOnKeyListener(this);
    }

    private void handleConfirm() {
        // The dialog is dismissed before the report and the callback, so a listener that reopens
        // or finishes the screen sees it already closed.
        dismiss();
        WxLoginStatReporter.reportRetainAction(true);
        if (mRetainListener != null) {
            mRetainListener.onConfirmed();
        }
    }

    private void handleCancel() {
        dismiss();
        WxLoginStatReporter.reportRetainAction(false);
        if (mRetainListener != null) {
            mRetainListener.onCancelled();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mBtnConfirm) {
            handleConfirm();
        } else {
            // Confirm is matched by reference and cancel by resource id. A click on any other view
            // with a listener only reaches the tracker.
            if (view.getId() == R.id.btn_cancel) {
                handleCancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setRetainListener(RetainListener retainListener) {
        mRetainListener = retainListener;
    }

    /**
     * 屏蔽back键
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for both the down and the up Back events consumes them. Every other key
        // is passed on.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
