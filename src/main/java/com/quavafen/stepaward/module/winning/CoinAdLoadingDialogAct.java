/*
 * Shows a loading dialog whose progress bar fills three times, about nine seconds in all, before
 * the close and reload buttons appear. startLoading builds one ValueAnimator on first use, and its
 * end listener restarts it until three passes finish, then calls NavigationHelper.notifyLoaded.
 * stopLoading, onDestroy and that listener share the mLoadingStopped flag so that a cancel is
 * never counted as a finished pass.
 */
package com.quavafen.stepaward.module.winning;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.databinding.DialogActCoinAdLoadingBinding;
import com.obraren.tool.base.activity.AbstractActivity;

import unnamed.NavigationHelper;

@Route(path = "/main/activity/AdLoadingDialogAct")
public class CoinAdLoadingDialogAct extends AbstractActivity<DialogActCoinAdLoadingBinding> implements NavigationHelper.DialogCallback, View.OnClickListener {

    /**
     * Text shown above the progress bar; it stays null if the launching Intent did not supply it.
     */
    @Autowired(name = "key_progress_tips")
    String tips;
    @Autowired(name = "key_is_from_h5")
    boolean isFromH5;

    private int mCount = 0;
    private ValueAnimator mVideoAdLoadingAnimator;
    /**
     * Set before each cancel() because ValueAnimator.cancel() also fires onAnimationEnd, and the
     * end listener must not count that as a pass or restart on it.
     */
    private boolean mLoadingStopped;

    /**
     * Left empty so the back key cannot dismiss the dialog; only the close button or closeDialog
     * ends it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void closeDialog() {
        finish();
    }

    @Override
    protected void initData() {
        NavigationHelper.observeDialog(this, this);
    }

    @Override
    protected void initView() {
        binding.tvProgressTips.setText(tips);
        binding.ivDialogClose.setOnClickListener(this);
        binding.tvReload.setOnClickListener(this);
        startLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reload) {
            startLoading();
            NavigationHelper.notifyError();
            if (isFromH5) {
                NavigationHelper.reportAdClick();
            }
        } else if (v.getId() == R.id.iv_dialog_close) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        if (mVideoAdLoadingAnimator != null) {
            mLoadingStopped = true;
            mVideoAdLoadingAnimator.cancel();
            mVideoAdLoadingAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    protected DialogActCoinAdLoadingBinding getBinding(@NonNull LayoutInflater inflater) {
        return DialogActCoinAdLoadingBinding.inflate(inflater);
    }

    @Override
    public void stopLoading() {
        if (mVideoAdLoadingAnimator.isRunning()) {
            mLoadingStopped = true;
            mVideoAdLoadingAnimator.cancel();
        }
        // Only the reload button is revealed here; the close button keeps the hidden state that
        // startLoading gave it.
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvReload.setVisibility(View.VISIBLE);
    }

    private void startLoading() {
        binding.tvReload.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.VISIBLE);
        binding.ivDialogClose.setVisibility(View.GONE);
        if (mVideoAdLoadingAnimator == null) {
            // Progress runs from 0 to 1000 linearly over 3000 ms, so a full three-pass run takes
            // about 9000 ms.
            mVideoAdLoadingAnimator = ValueAnimator.ofInt(0, 1000);
            mVideoAdLoadingAnimator.setDuration(3000);
            mVideoAdLoadingAnimator.setInterpolator(new LinearInterpolator());
            mVideoAdLoadingAnimator.addUpdateListener(animation ->
                    binding.pbLoading.setProgress((int) animation.getAnimatedValue()));
            mVideoAdLoadingAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mLoadingStopped) {
                        return;
                    }
                    mCount++;
                    // mCount is 1 after the first pass and 2 after the second, so two restarts
                    // happen and the third end shows the buttons.
                    if (mCount < 3) {
                        mVideoAdLoadingAnimator.start();
                    } else {
                        binding.pbLoading.setVisibility(View.GONE);
                        binding.tvReload.setVisibility(View.VISIBLE);
                        binding.ivDialogClose.setVisibility(View.VISIBLE);
                        NavigationHelper.notifyLoaded();
                        if (isFromH5) {
                            NavigationHelper.reportAdShow();
                        }
                    }
                }
            });
        }
        // Skips the reset when a pass is already running, so a repeated call does not restart the
        // count mid-run.
        if (!mVideoAdLoadingAnimator.isRunning()) {
            mLoadingStopped = false;
            mCount = 0;
            mVideoAdLoadingAnimator.start();
        }
    }
}
