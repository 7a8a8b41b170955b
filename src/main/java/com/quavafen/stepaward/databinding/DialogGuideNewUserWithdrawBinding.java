/*
 * Binds the dialog_guide_new_user_withdraw layout to eleven typed child-view fields and a private
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id in field order and throws on the first absent one. A returned instance therefore has
 * every field set and can be used directly by the dialog code that shows this layout.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public final class DialogGuideNewUserWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adReward;

  /**
   * Typed only as View, as is ivCloseBtn, so callers get no ImageView or TextView methods on these
   * without a cast of their own.
   */
  @NonNull
  public final View bgLightLine;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivBgNewUserRedpacket;

  @NonNull
  public final View ivCloseBtn;

  /**
   * Must be a LottieAnimationView in the layout; any other view type under iv_finger fails the
   * generic assignment in bind.
   */
  @NonNull
  public final LottieAnimationView ivFinger;

  @NonNull
  public final LinearLayout newUserRewardAmount;

  @NonNull
  public final ImageView redpackIcon;

  @NonNull
  public final ImageView rewardTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNewUserRewardWithdrawBtn;

  private DialogGuideNewUserWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adReward, @NonNull View bgLightLine,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBgNewUserRedpacket,
      @NonNull View ivCloseBtn, @NonNull LottieAnimationView ivFinger,
      @NonNull LinearLayout newUserRewardAmount, @NonNull ImageView redpackIcon,
      @NonNull ImageView rewardTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvNewUserRewardWithdrawBtn) {
    this.rootView = rootView;
    this.adReward = adReward;
    this.bgLightLine = bgLightLine;
    this.flAdContainer = flAdContainer;
    this.ivBgNewUserRedpacket = ivBgNewUserRedpacket;
    this.ivCloseBtn = ivCloseBtn;
    this.ivFinger = ivFinger;
    this.newUserRewardAmount = newUserRewardAmount;
    this.redpackIcon = redpackIcon;
    this.rewardTitle = rewardTitle;
    this.tvMoney = tvMoney;
    this.tvNewUserRewardWithdrawBtn = tvNewUserRewardWithdrawBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideNewUserWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideNewUserWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView instead of by the inflater, so attachToParent set to
    // true requires a non-null parent even though the parameter is @Nullable.
    View root = inflater.inflate(R.layout.dialog_guide_new_user_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideNewUserWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent; ad_reward
      // is checked first and tv_new_user_reward_withdraw_btn last.
      id = R.id.ad_reward;
      ConstraintLayout adReward = rootView.findViewById(id);
      if (adReward == null) {
        break missingId;
      }

      id = R.id.bg_light_line;
      View bgLightLine = rootView.findViewById(id);
      if (bgLightLine == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg_new_user_redpacket;
      ImageView ivBgNewUserRedpacket = rootView.findViewById(id);
      if (ivBgNewUserRedpacket == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      View ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      LottieAnimationView ivFinger = rootView.findViewById(id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.new_user_reward_amount;
      LinearLayout newUserRewardAmount = rootView.findViewById(id);
      if (newUserRewardAmount == null) {
        break missingId;
      }

      id = R.id.redpack_icon;
      ImageView redpackIcon = rootView.findViewById(id);
      if (redpackIcon == null) {
        break missingId;
      }

      id = R.id.reward_title;
      ImageView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_new_user_reward_withdraw_btn;
      TextView tvNewUserRewardWithdrawBtn = rootView.findViewById(id);
      if (tvNewUserRewardWithdrawBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown after all the lookups have passed.
      return new DialogGuideNewUserWithdrawBinding((ConstraintLayout) rootView, adReward,
          bgLightLine, flAdContainer, ivBgNewUserRedpacket, ivCloseBtn, ivFinger, newUserRewardAmount,
          redpackIcon, rewardTitle, tvMoney, tvNewUserRewardWithdrawBtn);
    }
    // Turns the numeric id left by the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
