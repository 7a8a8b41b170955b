/*
 * Binds the scenesdk_wheel_redpacket_result_dialog_layout1 layout to four typed TextView fields
 * under a FrameLayout root. The inflate overloads inflate the layout and pass its root to bind,
 * which looks up each required child by id and throws on the first one absent. A returned binding
 * therefore always has every field set.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ScenesdkWheelRedpacketResultDialogLayout1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView remainMoneyTv;

  @NonNull
  public final TextView rewardTv;

  @NonNull
  public final TextView tvExchange;

  private ScenesdkWheelRedpacketResultDialogLayout1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView continueBtn, @NonNull TextView remainMoneyTv, @NonNull TextView rewardTv,
      @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.remainMoneyTv = remainMoneyTv;
    this.rewardTv = rewardTv;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesdkWheelRedpacketResultDialogLayout1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned root has no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesdkWheelRedpacketResultDialogLayout1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scenesdk_wheel_redpacket_result_dialog_layout1, parent, false);
    // Attaching here rather than through LayoutInflater keeps the inflated root, not the parent,
    // as the value bound below. The parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesdkWheelRedpacketResultDialogLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the break skips the constructor while leaving id set to the
    // child that was not found. For example, it reports reward_tv when continue_btn and
    // remain_money_tv matched but reward_tv did not.
    missingId: {
      id = R.id.continue_btn;
      TextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.remain_money_tv;
      TextView remainMoneyTv = rootView.findViewById(id);
      if (remainMoneyTv == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      TextView rewardTv = rootView.findViewById(id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ScenesdkWheelRedpacketResultDialogLayout1Binding((FrameLayout) rootView,
          continueBtn, remainMoneyTv, rewardTv, tvExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
