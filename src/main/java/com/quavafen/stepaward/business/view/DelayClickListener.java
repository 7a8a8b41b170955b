/*
 * Ignores a repeated click on the same view within one second: onClick asks isRepeatClick, which
 * keeps the last view and last accepted click time, and forwards only non-repeats to onDelayClick.
 */
package com.quavafen.stepaward.business.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 延时按钮监听器
 * <p>
 * Description:同一个控件在间隔时间内的重复点击会被忽略
 */

public abstract class DelayClickListener implements View.OnClickListener {

  private View lastView;
  private long lastClickTime;
  private static final long CLICK_INTERVAL_MILLIS = 1000L;

  private boolean isRepeatClick(View view) {
    if (lastView != view) {
      lastView = view;
      lastClickTime = System.currentTimeMillis();
      return false;
    }
    long currentTimeMillis = System.currentTimeMillis();
    long clickInterval = currentTimeMillis - lastClickTime;
    // The window counts from the last accepted click, e.g. clicks at 0, 800 and 1200 ms: 800 is
    // ignored, 1200 passes.
    if (clickInterval >= 0 && clickInterval <= CLICK_INTERVAL_MILLIS) {
      return true;
    }
    lastClickTime = currentTimeMillis;
    return false;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (!isRepeatClick(v)) {
      onDelayClick(v);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  public abstract void onDelayClick(View view);
}
