/*
 * Binds the dialog_guide_new_user_withdraw_b layout to sixteen typed child-view fields plus a
 * private root. inflate creates the view tree and bind resolves every child by id from the root
 * down. bind fails fast on the first missing id, so a constructed instance never holds a null
 * field. Callers read the public final fields directly and use getRoot to place or show the whole
 * layout.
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

public final class DialogGuideNewUserWithdrawBBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot returns this same reference, and bind only
   * sets it after the cast succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LottieAnimationView ivFinger;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView newPeopleIvWechat;

  /**
   * This and redPacketLayoutResult are container sections bound alongside their own children.
   * findViewById searches the whole subtree under the root, so only the presence of each id
   * matters, not how deeply it is nested.
   */
  @NonNull
  public final ConstraintLayout newPeopleLayoutLayoutContent;

  @NonNull
  public final TextView newPeopleTvWechatTitle;

  @NonNull
  public final ConstraintLayout redPacketLayoutResult;

  @NonNull
  public final TextView redPacketTvAmountTitle;

  @NonNull
  public final TextView redPacketTvAmountType;

  @NonNull
  public final TextView redPacketTvDetailTitle;

  @NonNull
  public final TextView redPacketTvDetailType;

  @NonNull
  public final TextView redPacketTvNewPeopleTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNewUserRewardWithdrawBtn;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * been checked for null there.
   */
  private DialogGuideNewUserWithdrawBBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivCloseBtn,
      @NonNull LottieAnimationView ivFinger, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout llTitleLayout, @NonNull ImageView newPeopleIvWechat,
      @NonNull ConstraintLayout newPeopleLayoutLayoutContent,
      @NonNull TextView newPeopleTvWechatTitle, @NonNull ConstraintLayout redPacketLayoutResult,
      @NonNull TextView redPacketTvAmountTitle, @NonNull TextView redPacketTvAmountType,
      @NonNull TextView redPacketTvDetailTitle, @NonNull TextView redPacketTvDetailType,
      @NonNull TextView redPacketTvNewPeopleTitle, @NonNull TextView tvMoney,
      @NonNull TextView tvNewUserRewardWithdrawBtn) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivCloseBtn = ivCloseBtn;
    this.ivFinger = ivFinger;
    this.ivTitleIcon = ivTitleIcon;
    this.llTitleLayout = llTitleLayout;
    this.newPeopleIvWechat = newPeopleIvWechat;
    this.newPeopleLayoutLayoutContent = newPeopleLayoutLayoutContent;
    this.newPeopleTvWechatTitle = newPeopleTvWechatTitle;
    this.redPacketLayoutResult = redPacketLayoutResult;
    this.redPacketTvAmountTitle = redPacketTvAmountTitle;
    this.redPacketTvAmountType = redPacketTvAmountType;
    this.redPacketTvDetailTitle = redPacketTvDetailTitle;
    this.redPacketTvDetailType = redPacketTvDetailType;
    this.redPacketTvNewPeopleTitle = redPacketTvNewPeopleTitle;
    this.tvMoney = tvMoney;
    this.tvNewUserRewardWithdrawBtn = tvNewUserRewardWithdrawBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideNewUserWithdrawBBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: equivalent to calling the three-argument overload with a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideNewUserWithdrawBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own because false is passed. When attachToParent is true,
    // the view is added right after with addView, which needs a non-null parent despite the
    // @Nullable annotation.
    View root = inflater.inflate(R.layout.dialog_guide_new_user_withdraw_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideNewUserWithdrawBBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order. If several ids are absent, only the earliest one is reported;
      // for example, a layout missing both iv_finger and tv_money fails on iv_finger.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = rootView.findViewById(id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.iv_finger;
      // The finger view must be a LottieAnimationView in the layout, or the generic findViewById
      // assignment throws ClassCastException here rather than being reported as missing.
      LottieAnimationView ivFinger = rootView.findViewById(id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = rootView.findViewById(id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = rootView.findViewById(id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.new_people_iv_wechat;
      ImageView newPeopleIvWechat = rootView.findViewById(id);
      if (newPeopleIvWechat == null) {
        break missingId;
      }

      id = R.id.new_people_layout_layout_content;
      ConstraintLayout newPeopleLayoutLayoutContent = rootView.findViewById(id);
      if (newPeopleLayoutLayoutContent == null) {
        break missingId;
      }

      id = R.id.new_people_tv_wechat_title;
      TextView newPeopleTvWechatTitle = rootView.findViewById(id);
      if (newPeopleTvWechatTitle == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_result;
      ConstraintLayout redPacketLayoutResult = rootView.findViewById(id);
      if (redPacketLayoutResult == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_title;
      TextView redPacketTvAmountTitle = rootView.findViewById(id);
      if (redPacketTvAmountTitle == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_type;
      TextView redPacketTvAmountType = rootView.findViewById(id);
      if (redPacketTvAmountType == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_detail_title;
      TextView redPacketTvDetailTitle = rootView.findViewById(id);
      if (redPacketTvDetailTitle == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_detail_type;
      TextView redPacketTvDetailType = rootView.findViewById(id);
      if (redPacketTvDetailType == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_new_people_title;
      TextView redPacketTvNewPeopleTitle = rootView.findViewById(id);
      if (redPacketTvNewPeopleTitle == null) {
        break missingId;
      }

      // tv_money, fl_ad_container, iv_close_btn, iv_finger and tv_new_user_reward_withdraw_btn are
      // also looked up by DialogGuideNewUserWithdrawBinding. Each search is confined to this
      // rootView, so the same id in another inflated layout does not interfere.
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

      // Only reached when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top-level view is not a ConstraintLayout.
      return new DialogGuideNewUserWithdrawBBinding((ConstraintLayout) rootView, flAdContainer,
          ivCloseBtn, ivFinger, ivTitleIcon, llTitleLayout, newPeopleIvWechat,
          newPeopleLayoutLayoutContent, newPeopleTvWechatTitle, redPacketLayoutResult,
          redPacketTvAmountTitle, redPacketTvAmountType, redPacketTvDetailTitle,
          redPacketTvDetailType, redPacketTvNewPeopleTitle, tvMoney, tvNewUserRewardWithdrawBtn);
    }
    // Reached only through a break, with id holding the first absent view's id. It is converted to
    // its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
