/*
 * Variant of the red packet dialog whose claim step requests a reward by its id rather than the
 * standard red packet reward. show stores the id before the base show runs, so the id is in place
 * when the ad closes and the base class calls requestOpenReward. On success it hides itself, opens
 * a result dialog with the reward text, reports the event and reloads the wheel data. On failure
 * it re-enables the animation so the user can try again. The shown and click reports are replaced
 * with the extra-reward events.
 */
package com.quavafen.stepaward.module.wheel.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavafen.stepaward.module.wheel.EventReporter;
import com.quavafen.stepaward.module.wheel.controller.WheelManager;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelGetReward;

public class ExtraRedPacketDialog2 extends RedPacketDialog2 implements View.OnClickListener {

    /**
     * Set only through the three-argument show; it stays 0 if the inherited two-argument show is
     * called directly.
     */
    private int rewardId;

    public ExtraRedPacketDialog2(Context context) {
        super(context);
    }

    @Override
    protected void requestOpenReward() {
        // Called from the base dialog's onAdClosed with the animation already disabled, so
        // rewardId must be set by then.
        WheelManager.getInstance(getContext()).fetchReward(rewardId, new ICommonRequestListener<WheelGetReward>() {

            @Override
            public void onSuccess(WheelGetReward data) {
                dismiss();
                getContentView().setVisibility(View.GONE);

                // 结果
                RedPacketResultDialog2 resultDialog = new RedPacketResultDialog2(activity);
                // The caller's resultDismissCallback runs when the result dialog closes, not when
                // this dialog does.
                resultDialog.setOnDismissListener(d -> onDialogDismissed(d));
                // Falls back to a fixed text when the server returns a null or empty reward
                // string.
                resultDialog.show(TextUtils.isEmpty(data.getReward()) ? StringCipher.decode("") : data.getReward());

                EventReporter.INSTANCE.trackExtraRewardReceived();

                // Only this variant reloads the wheel data after a successful claim; the base
                // claim does not.
                WheelManager.getInstance(getContext()).loadWheelData();
            }

            @Override
            public void onFail(String errMsg) {
                // Undoes the disable from onAdClosed so the animation can be tapped again;
                // adInProgress was already cleared when the ad loaded.
                lottieView.setEnabled(true);

                Context context = getContext();
                ToastUtils.makeText(context, StringCipher.decode(""), Toast.LENGTH_SHORT).show();
            }

            private void onDialogDismissed(DialogInterface d) {
                EventReporter.INSTANCE.trackExtraResultClosed();

                if (resultDismissCallback != null) {
                    resultDismissCallback.run();
                }
            }
        });
    }

    /**
     * A null request keeps the base dialog's default request.
     */
    public void show(int amount, int rewardId, SceneAdRequest request) {
        this.rewardId = rewardId;
        super.show(amount, request);
    }

    @Override
    protected void reportShown() {
        EventReporter.INSTANCE.trackExtraDialogShown();
    }

    @Override
    protected void onLottieClick(View v) {
        EventReporter.INSTANCE.trackExtraOpenClick();
    }

}
