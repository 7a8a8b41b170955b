/*
 * Confirmation dialog for deleting the calendar events whose IDs CalendarUtils returns. The
 * confirm button reads the stored IDs; with none, it shows a toast and closes, otherwise it hands
 * them to CalendarUtils.deleteCalendarEvents with a permission callback and a result callback.
 * Only cancel, an empty ID set or a successful deletion closes the dialog. A denied permission or
 * a failed deletion leaves it open with a toast so confirm can be pressed again. onCreate makes
 * the window transparent, wrap-content and centered.
 */
package com.quavafen.stepaward.module.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.utils.CalendarUtils;
import com.zensaza.app.StringCipher;

import java.util.HashSet;

public class DeleteCalendarTipsDialog extends Dialog{
    private final Context mContext;
    public DeleteCalendarTipsDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent because setContentView places the view in the dialog's own
        // window.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_delete_calendar_tips_layout, null);
        setContentView(contentView);
        onClickListener();
    }

    /**
     * Called by CalendarUtils with the permission outcome; only a missing permission has an
     * effect, a toast, and the dialog is not dismissed.
     */
    private void onCalendarDeleteCheck(boolean hasGetPermission) {
        if (!hasGetPermission) {
            showToast(StringCipher.decode(""));
        }
    }

    private void onClickListener() {
        findViewById(R.id.dialog_delete_image_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.dialog_delete_image_comfirm).setOnClickListener(this::onConfirmClick);
    }

    private void setWindow() {
        // Called from onCreate, once the window exists, so the size, gravity and background set
        // here replace those the theme gave it.
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        HashSet existGroup = CalendarUtils.getCalendarIds();
        // A null set and an empty set are treated alike: nothing is deleted and the dialog closes.
        if (existGroup == null || existGroup.size() == 0) {
            showToast(StringCipher.decode(""));
            dismiss();
        } else {
            CalendarUtils.deleteCalendarEvents(existGroup, getContext(), this::onCalendarDeleteCheck, this::onDeleteResult);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On failure the dialog stays open, so the user can confirm again.
     */
    private void onDeleteResult(boolean success) {
        if (success) {
            showToast(StringCipher.decode(""));
            dismiss();
        } else {
            showToast(StringCipher.decode(""));
        }
    }


    private void showToast(String s){
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
