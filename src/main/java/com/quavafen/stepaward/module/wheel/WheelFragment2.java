/*
 * Lucky wheel page. Once the view exists it subscribes to EventBus and asks WheelManager for wheel
 * data. WheelEvent codes then fill the extra reward view, toggle the start button and spin the
 * wheel to the drawn slot. When a spin ends, the data is reloaded and a red packet dialog shows
 * any coins won. The subscription and the binding live only between onViewCreated and
 * onDestroyView.
 */
package com.quavafen.stepaward.module.wheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavafen.stepaward.databinding.LayoutFragmentWheel2Binding;
import com.quavafen.stepaward.module.wheel.controller.WheelManager;
import com.quavafen.stepaward.module.wheel.dialog.RedPacketDialog2;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.common.events.WheelEvent;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelDataBean;
import com.obraren.sceneadsdk.support.functions.wheel.data.WheelLotteyDarwBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大转盘页：加载转盘数据，点击开始抽奖，转完弹出红包
 */
public class WheelFragment2 extends Fragment {

    private LayoutFragmentWheel2Binding binding;
    /**
     * Must be set before onViewCreated to reach the extra reward view; each red packet request
     * reads it when the spin ends.
     */
    private SceneAdPath adPath;

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPress() {
        // Consumes back only while the wheel spins, so a spin cannot be left halfway.
        return binding != null && binding.bigWheel.isRotating();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = LayoutFragmentWheel2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, matching the lifetime of the binding.
        EventBus.getDefault().register(this);
        binding.wheelExtraRewardView.setAdPath(adPath);
        binding.sceneAdSdkReturnBtn.setOnClickListener(v -> requireActivity().finish());
        binding.sceneAdSdkStartBtn.setOnClickListener(v -> {
            // Ignores taps during a spin, so only one draw runs at a time.
            if (!binding.bigWheel.isRotating()) {
                WheelManager.getInstance(requireContext()).startLottery();
            }
        });
        WheelManager.getInstance(requireContext()).loadWheelData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWheelEvent(WheelEvent event) {
        // A null binding means the view is gone, and events arriving then are dropped.
        if (binding == null) {
            return;
        }
        switch (event.getWhat()) {
            case 3:
                binding.wheelExtraRewardView.setData((WheelDataBean) event.getData());
                break;
            case 4:
                binding.sceneAdSdkStartBtn.setEnabled(false);
                break;
            case 5:
                binding.sceneAdSdkStartBtn.setEnabled(true);
                break;
            case 6:
                WheelLotteyDarwBean drawBean = (WheelLotteyDarwBean) event.getData();
                // A null draw spins to slot 0, and onLotteryEnd then shows no dialog.
                binding.bigWheel.rotateTo(drawBean == null ? 0 : drawBean.getIndex(), () -> onLotteryEnd(drawBean));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWheelEvent2(WheelEvent2 event) {
        if (event.getWhat() == WheelEvent2.EVENT_19) {
            WheelManager.getInstance(requireContext()).loadWheelData();
        }
    }

    /**
     * The binding check covers a spin that finishes after onDestroyView.
     */
    private void onLotteryEnd(WheelLotteyDarwBean drawBean) {
        if (binding == null) {
            return;
        }
        // Re-enabled here as well as by event 5, so the button works again after every spin.
        binding.sceneAdSdkStartBtn.setEnabled(true);
        WheelManager.getInstance(requireContext()).loadWheelData();
        // Only draws worth coins show the red packet; for example, a coin value of 0 only reloads
        // the data.
        if (drawBean != null && drawBean.getCoin() > 0) {
            SceneAdRequest request = new SceneAdRequest(StringCipher.decode(""));
            request.setAdPath(adPath);
            new RedPacketDialog2(requireActivity()).show(drawBean.getCoin(), request);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so that callbacks arriving later see null and return.
        binding = null;
    }
}
