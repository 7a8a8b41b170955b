/*
 * Fixed-width dialog with a close button and an again button that cannot be dismissed by touching
 * outside. It reports a shown event when created. Either button dismisses it, reports that
 * button's own event and then notifies the optional close listener.
 */
package com.quavafen.stepaward.module.wheel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.wheel.EventReporter;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.BaseDialog;
import com.obraren.sceneadsdk.support.functions.wheel.dialog.ICloseEvent;

public class NoneAdvertisementDialog2 extends BaseDialog implements View.OnClickListener {
    /**
     * Stays null with the one-argument constructor, in which case clicks only dismiss and report.
     */
    private ICloseEvent closeEvent = null;

    public NoneAdvertisementDialog2(Context context) {
        super(context, R.layout.scene_ad_sdk__none_advertisement_dialog_1);
        setCanceledOnTouchOutside(false);
    }

    public NoneAdvertisementDialog2(Context context, ICloseEvent iCloseEvent) {
        super(context, R.layout.scene_ad_sdk__none_advertisement_dialog_1);
        this.closeEvent = iCloseEvent;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //因为dialog的好多属于通过代码set的，比如宽度，所以这里需要重新设置
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Context context = getContext();
        // Width is a fixed dimension resource in pixels, and height wraps the layout's content.
        params.width = context.getResources().getDimensionPixelSize(R.dimen.sceneadsdk_winning_dialog_width);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        findViewById(R.id.sceneAdSdk_noneAdDialogClose).setOnClickListener(this);
        findViewById(R.id.sceneAdSdk_noneAdDialogAgain).setOnClickListener(this);

        // A Dialog runs onCreate only on the first show of an instance, so showing the same
        // instance again does not report again.
        EventReporter.INSTANCE.trackNoAdDialogShown();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking the id, so any view with this listener closes the dialog, even
        // one matching neither id.
        dismiss();
        int id = v.getId();
        if (id == R.id.sceneAdSdk_noneAdDialogClose) {
            EventReporter.INSTANCE.trackNoAdCloseClick();
        } else if (id == R.id.sceneAdSdk_noneAdDialogAgain) {
            EventReporter.INSTANCE.trackNoAdAgainClick();
        }
        // Runs after either button's event, so the listener cannot tell which button was pressed.
        if (closeEvent != null) {
            closeEvent.closed();
        }

    }
}
