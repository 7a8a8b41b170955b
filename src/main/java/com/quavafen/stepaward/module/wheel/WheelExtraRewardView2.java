/*
 * Shows the wheel's extra-reward milestones as a progress bar over a row of at most three reward
 * items. setData stores a WheelDataBean and rebuilds the row, with one progress point per item at
 * its lottery-count threshold and the current point at the used count. Tapping an item whose
 * status is 1 reports an event by position, opens ExtraRedPacketDialog2 with an ad request built
 * from the setAdPath path, and posts WheelEvent2.EVENT_19 when the dialog result is dismissed.
 */
package com.quavafen.stepaward.module.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.wheel.dialog.ExtraRedPacketDialog2;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.sceneadsdk.support.functions.wheel.RewardItemLayout;
import com.obraren.sceneadsdk.support.functions.wheel.WheelRewardProgress;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelDataBean;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WheelExtraRewardView2 extends FrameLayout implements View.OnClickListener {

    private WheelRewardProgress progressBar;
    private LinearLayout rewardList;
    private SceneAdPath adPath;
    private WheelDataBean wheelData;

    public WheelExtraRewardView2(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.scenesdk_wheel_extra_reward_view2, this, true);
        progressBar = (WheelRewardProgress) findViewById(R.id.wheel_progress_bar);
        rewardList = (LinearLayout) findViewById(R.id.reward_list_item);
    }

    /**
     * 填充奖励列表（最多3个）
     */
    private void populateRewards() {
        if (wheelData != null) {
            // Clearing first lets setData run again without duplicating items. A null or empty
            // config list then returns with the row empty and the progress bar untouched.
            rewardList.removeAllViews();

            List<WheelDataBean.ExtConfigs> extConfigs = wheelData.getExtConfigs();
            if (extConfigs != null && extConfigs.size() > 3) {
                // Only the first three configs are shown; subList is a view, and nothing here
                // modifies it.
                extConfigs = wheelData.getExtConfigs().subList(0, 3);
            }
            if (extConfigs == null || extConfigs.isEmpty()) {
                return;
            }

            List<Integer> list = new LinkedList<Integer>();
            for (WheelDataBean.ExtConfigs configs : extConfigs) {
                list.add(configs.getLessLotteryCount());
                // Each item gets an equal share of a 217dp row, so three items each take 217dp/3
                // in pixels, rounded down by integer division.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PxUtils.dip2px(217) / extConfigs.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
                RewardItemLayout rewardItemLayout = (RewardItemLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.scene_ad_sdk__rewad_item, null);
                rewardItemLayout.setOnClickListener(this);
                rewardItemLayout.setTag(configs);
                if (configs.getStatus() == 1) {
                    rewardItemLayout.setImageAnimation();
                }
                // Status 0 shows the open image and any other status shows the normal image; the
                // label is the item's lottery-count threshold.
                rewardItemLayout.setData(configs.getStatus() == 0 ? configs.getImgOpen() : configs.getImg(), String.valueOf(configs.getLessLotteryCount()), configs.getStatus());
                ((MarginLayoutParams) rewardList.getLayoutParams()).leftMargin = PxUtils.dip2px(217) / extConfigs.size() / 2 - PxUtils.dip2px(13) / 2;
                rewardList.addView(rewardItemLayout, layoutParams);
            }
            progressBar.setProgressPoint(list);
            progressBar.setCurPoint(wheelData.getUseCount());
        }
    }

    /**
     * 按奖励位置上报事件
     * @param index 奖励位置
     */
    private void reportRewardPosition(int index) {
        // Index 2 maps to event 14, anything above 2 maps to event 17, and 0, 1 or any lower value
        // maps to event 07.
        if (index == 2) {
            EventReporter.INSTANCE.reportEvent14();
        } else if (index > 2) {
            EventReporter.INSTANCE.reportEvent17();
        } else {
            EventReporter.INSTANCE.reportEvent07();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.scene_ad_sdk_rewardItem && v.getTag() instanceof WheelDataBean.ExtConfigs) {
            WheelDataBean.ExtConfigs configs = (WheelDataBean.ExtConfigs) v.getTag();
            if (configs.getStatus() == 1) {
                // Positions above 2 collapse to 5 for both reporting and the dialog. For example,
                // position 4 reports event 17 and shows the dialog with 5.
                int position = configs.getPosition() > 2 ? 5 : configs.getPosition();
                reportRewardPosition(position);
                // Uses the path from setAdPath; if that was never called, the request is built
                // with a null path.
                SceneAdRequest adRequest = new SceneAdRequest(StringCipher.decode(""), adPath);
                ExtraRedPacketDialog2 extraRedPacketDialog2 = new ExtraRedPacketDialog2(getContext());
                extraRedPacketDialog2.setResultDismissCallback(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new WheelEvent2(WheelEvent2.EVENT_19));
                    }
                });
                extraRedPacketDialog2.show(position, configs.getId(), adRequest);
                String desc = String.valueOf(configs.getLessLotteryCount());

                StatisticsManager.getInstance(getContext())
                        .reportEvent(StringCipher.decode(""),
                        StringCipher.decode(""), desc);
            }
        }

        // Runs for every click, including clicks the branches above ignore, so the analytics SDK
        // records each tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /**
     * Replaces the stored data and rebuilds the row at once; a null bean leaves the current items
     * in place.
     */
    public void setData(WheelDataBean wheelData) {
        this.wheelData = wheelData;
        this.populateRewards();
    }

    public WheelExtraRewardView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WheelExtraRewardView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
