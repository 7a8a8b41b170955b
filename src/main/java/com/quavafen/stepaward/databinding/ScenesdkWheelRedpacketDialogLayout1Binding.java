/*
 * Wraps the scenesdk_wheel_redpacket_dialog_layout_1 layout so callers reach its close button,
 * Lottie animation and three text views through typed final fields. Both inflate overloads end in
 * bind, which resolves every child once and either returns a complete binding or throws, so no
 * field of a returned binding is ever null.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public final class ScenesdkWheelRedpacketDialogLayout1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView rewardMoney;

  @NonNull
  public final TextView tvRedPocketTips;

  @NonNull
  public final TextView watchAdTip;

  private ScenesdkWheelRedpacketDialogLayout1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeBtn, @NonNull LottieAnimationView lottieView,
      @NonNull TextView rewardMoney, @NonNull TextView tvRedPocketTips,
      @NonNull TextView watchAdTip) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.lottieView = lottieView;
    this.rewardMoney = rewardMoney;
    this.tvRedPocketTips = tvRedPocketTips;
    this.watchAdTip = watchAdTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesdkWheelRedpacketDialogLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_width and layout_height produce no LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesdkWheelRedpacketDialogLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get LayoutParams from it. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scenesdk_wheel_redpacket_dialog_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesdkWheelRedpacketDialogLayout1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a null result breaks out with id still naming that view.
    // For example, if lottie_view is absent, close_btn has already matched and the error reports
    // lottie_view.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.reward_money;
      TextView rewardMoney = rootView.findViewById(id);
      if (rewardMoney == null) {
        break missingId;
      }

      id = R.id.tv_red_pocket_tips;
      TextView tvRedPocketTips = rootView.findViewById(id);
      if (tvRedPocketTips == null) {
        break missingId;
      }

      id = R.id.watch_ad_tip;
      TextView watchAdTip = rootView.findViewById(id);
      if (watchAdTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new ScenesdkWheelRedpacketDialogLayout1Binding((FrameLayout) rootView, closeBtn,
          lottieView, rewardMoney, tvRedPocketTips, watchAdTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
