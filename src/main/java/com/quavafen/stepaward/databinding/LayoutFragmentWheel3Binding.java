/*
 * Wraps the wheel-screen layout in an object whose final fields point straight at its child views,
 * so callers reach the wheel, buttons, counters, animations and ad container without doing their
 * own lookups. Callers get an instance in one of two ways: through inflate, which inflates the
 * layout resource and hands the resulting root to bind, or by calling bind directly on a view they
 * already hold. bind finds each child by ID under the root and, once all are found, passes them
 * with the root to the private constructor. The first child that cannot be found stops the process
 * with an exception naming its ID. An instance holds no state beyond these references and never
 * reassigns them.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.wheel.WheelExtraRewardView2;
import com.obraren.sceneadsdk.support.functions.wheel.Wheel;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code reach the layout root; the root
 * here is typed RelativeLayout because bind casts to that class.
 */
public final class LayoutFragmentWheel3Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; every public field below is a view that bind
   * found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Wheel bigWheel;

  @NonNull
  public final Guideline centerGuideLine;

  /**
   * Kept as a plain View, so callers needing a specific subtype must cast it themselves.
   */
  @NonNull
  public final View dayRewardContainer;

  @NonNull
  public final ImageView ivWithdrawCoin;

  @NonNull
  public final ImageView ivWithdrawRedPocket;

  @NonNull
  public final LinearLayout llBottomTip;

  @NonNull
  public final LinearLayout llBottomTipLayout;

  @NonNull
  public final LinearLayout llTopBarLayout;

  @NonNull
  public final LottieAnimationView lottieAnimCoinView;

  @NonNull
  public final LottieAnimationView lottieAnimRedView;

  @NonNull
  public final RelativeLayout sceneAdSdkCashWithdrawal;

  @NonNull
  public final RelativeLayout sceneAdSdkCoinWithdrawal;

  @NonNull
  public final ImageView sceneAdSdkGiftAnimBg;

  @NonNull
  public final ImageView sceneAdSdkGiftAnimBigCoin;

  @NonNull
  public final ImageView sceneAdSdkGiftAnimGift;

  @NonNull
  public final ImageView sceneAdSdkGiftAnimLeftTopCoin;

  @NonNull
  public final ImageView sceneAdSdkGiftAnimRightTopCoin;

  @NonNull
  public final ImageView sceneAdSdkReturnBtn;

  @NonNull
  public final ImageButton sceneAdSdkStartBtn;

  @NonNull
  public final TextView sceneadSdkLeftTipText;

  @NonNull
  public final TextView sceneadSdkRightTipText;

  @NonNull
  public final CheckBox sceneadsdkAutoRun;

  @NonNull
  public final RelativeLayout sceneadsdkGiftAnim;

  @NonNull
  public final LinearLayout sceneadsdkToast;

  @NonNull
  public final TextView sceneadsdkToastTip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCoinCountTip;

  @NonNull
  public final TextView tvRedPocketCount;

  @NonNull
  public final TextView tvRedPocketCountTip;

  @NonNull
  public final TextView tvWithdrawCoin;

  @NonNull
  public final TextView tvWithdrawRedPocket;

  @NonNull
  public final RelativeLayout wheelContainer;

  /**
   * A custom view from the app's wheel module; the layout must declare this exact class or the
   * typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final WheelExtraRewardView2 wheelExtraRewardView;

  @NonNull
  public final ImageView wheelRollIndexTopTip;

  @NonNull
  public final CardView xmSceneAdContainer;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null; the parameters map one-to-one onto the public fields in declaration order.
   */
  private LayoutFragmentWheel3Binding(@NonNull RelativeLayout rootView, @NonNull Wheel bigWheel,
      @NonNull Guideline centerGuideLine, @NonNull View dayRewardContainer,
      @NonNull ImageView ivWithdrawCoin, @NonNull ImageView ivWithdrawRedPocket,
      @NonNull LinearLayout llBottomTip, @NonNull LinearLayout llBottomTipLayout,
      @NonNull LinearLayout llTopBarLayout, @NonNull LottieAnimationView lottieAnimCoinView,
      @NonNull LottieAnimationView lottieAnimRedView,
      @NonNull RelativeLayout sceneAdSdkCashWithdrawal,
      @NonNull RelativeLayout sceneAdSdkCoinWithdrawal, @NonNull ImageView sceneAdSdkGiftAnimBg,
      @NonNull ImageView sceneAdSdkGiftAnimBigCoin, @NonNull ImageView sceneAdSdkGiftAnimGift,
      @NonNull ImageView sceneAdSdkGiftAnimLeftTopCoin,
      @NonNull ImageView sceneAdSdkGiftAnimRightTopCoin, @NonNull ImageView sceneAdSdkReturnBtn,
      @NonNull ImageButton sceneAdSdkStartBtn, @NonNull TextView sceneadSdkLeftTipText,
      @NonNull TextView sceneadSdkRightTipText, @NonNull CheckBox sceneadsdkAutoRun,
      @NonNull RelativeLayout sceneadsdkGiftAnim, @NonNull LinearLayout sceneadsdkToast,
      @NonNull TextView sceneadsdkToastTip, @NonNull TextView title, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCoinCountTip, @NonNull TextView tvRedPocketCount,
      @NonNull TextView tvRedPocketCountTip, @NonNull TextView tvWithdrawCoin,
      @NonNull TextView tvWithdrawRedPocket, @NonNull RelativeLayout wheelContainer,
      @NonNull WheelExtraRewardView2 wheelExtraRewardView,
      @NonNull ImageView wheelRollIndexTopTip, @NonNull CardView xmSceneAdContainer) {
    this.rootView = rootView;
    this.bigWheel = bigWheel;
    this.centerGuideLine = centerGuideLine;
    this.dayRewardContainer = dayRewardContainer;
    this.ivWithdrawCoin = ivWithdrawCoin;
    this.ivWithdrawRedPocket = ivWithdrawRedPocket;
    this.llBottomTip = llBottomTip;
    this.llBottomTipLayout = llBottomTipLayout;
    this.llTopBarLayout = llTopBarLayout;
    this.lottieAnimCoinView = lottieAnimCoinView;
    this.lottieAnimRedView = lottieAnimRedView;
    this.sceneAdSdkCashWithdrawal = sceneAdSdkCashWithdrawal;
    this.sceneAdSdkCoinWithdrawal = sceneAdSdkCoinWithdrawal;
    this.sceneAdSdkGiftAnimBg = sceneAdSdkGiftAnimBg;
    this.sceneAdSdkGiftAnimBigCoin = sceneAdSdkGiftAnimBigCoin;
    this.sceneAdSdkGiftAnimGift = sceneAdSdkGiftAnimGift;
    this.sceneAdSdkGiftAnimLeftTopCoin = sceneAdSdkGiftAnimLeftTopCoin;
    this.sceneAdSdkGiftAnimRightTopCoin = sceneAdSdkGiftAnimRightTopCoin;
    this.sceneAdSdkReturnBtn = sceneAdSdkReturnBtn;
    this.sceneAdSdkStartBtn = sceneAdSdkStartBtn;
    this.sceneadSdkLeftTipText = sceneadSdkLeftTipText;
    this.sceneadSdkRightTipText = sceneadSdkRightTipText;
    this.sceneadsdkAutoRun = sceneadsdkAutoRun;
    this.sceneadsdkGiftAnim = sceneadsdkGiftAnim;
    this.sceneadsdkToast = sceneadsdkToast;
    this.sceneadsdkToastTip = sceneadsdkToastTip;
    this.title = title;
    this.tvCoinCount = tvCoinCount;
    this.tvCoinCountTip = tvCoinCountTip;
    this.tvRedPocketCount = tvRedPocketCount;
    this.tvRedPocketCountTip = tvRedPocketCountTip;
    this.tvWithdrawCoin = tvWithdrawCoin;
    this.tvWithdrawRedPocket = tvWithdrawRedPocket;
    this.wheelContainer = wheelContainer;
    this.wheelExtraRewardView = wheelExtraRewardView;
    this.wheelRollIndexTopTip = wheelRollIndexTopTip;
    this.xmSceneAdContainer = xmSceneAdContainer;
  }

  /**
   * Returns the same root that was given to bind, so after inflate with a parent it is the
   * inflated layout, not the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWheel3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any container
    // and the view comes back detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWheel3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested, because
    // LayoutInflater returns the parent instead of the layout's own root when it attaches; a given
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.layout_fragment_wheel3, parent, false);
    // Attaches manually afterwards; this path requires a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps every lookup within this layout's
    // views.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only when every ID below resolves under it and the final cast
   * to RelativeLayout holds.
   */
  @NonNull
  public static LayoutFragmentWheel3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      // The id variable is assigned before each lookup so that on a break it still holds the ID
      // that failed; lookups run in this fixed order, so when several views are missing only the
      // earliest is reported, e.g. with both title and big_wheel absent the message names
      // big_wheel.
      id = R.id.big_wheel;
      // findViewById searches the root and all its descendants and returns the first match;
      // because its return type is generic, a view of the wrong class fails here with a
      // ClassCastException rather than returning null.
      Wheel bigWheel = rootView.findViewById(id);
      if (bigWheel == null) {
        break missingId;
      }

      id = R.id.center_guide_line;
      Guideline centerGuideLine = rootView.findViewById(id);
      if (centerGuideLine == null) {
        break missingId;
      }

      id = R.id.day_reward_container;
      // Looked up as a plain View, so any view class carrying this ID satisfies the check.
      View dayRewardContainer = rootView.findViewById(id);
      if (dayRewardContainer == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_coin;
      ImageView ivWithdrawCoin = rootView.findViewById(id);
      if (ivWithdrawCoin == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_red_pocket;
      ImageView ivWithdrawRedPocket = rootView.findViewById(id);
      if (ivWithdrawRedPocket == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = rootView.findViewById(id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip_layout;
      LinearLayout llBottomTipLayout = rootView.findViewById(id);
      if (llBottomTipLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_bar_layout;
      LinearLayout llTopBarLayout = rootView.findViewById(id);
      if (llTopBarLayout == null) {
        break missingId;
      }

      // Both animation views must be present, although bind neither starts nor configures either
      // animation.
      id = R.id.lottie_anim_coin_view;
      LottieAnimationView lottieAnimCoinView = rootView.findViewById(id);
      if (lottieAnimCoinView == null) {
        break missingId;
      }

      id = R.id.lottie_anim_red_view;
      LottieAnimationView lottieAnimRedView = rootView.findViewById(id);
      if (lottieAnimRedView == null) {
        break missingId;
      }

      id = R.id.sceneAdSdk_cashWithdrawal;
      RelativeLayout sceneAdSdkCashWithdrawal = rootView.findViewById(id);
      if (sceneAdSdkCashWithdrawal == null) {
        break missingId;
      }

      id = R.id.sceneAdSdk_coinWithdrawal;
      RelativeLayout sceneAdSdkCoinWithdrawal = rootView.findViewById(id);
      if (sceneAdSdkCoinWithdrawal == null) {
        break missingId;
      }

      id = R.id.scene_ad_sdk_gift_anim_bg;
      ImageView sceneAdSdkGiftAnimBg = rootView.findViewById(id);
      if (sceneAdSdkGiftAnimBg == null) {
        break missingId;
      }

      id = R.id.scene_ad_sdk_gift_anim_big_coin;
      ImageView sceneAdSdkGiftAnimBigCoin = rootView.findViewById(id);
      if (sceneAdSdkGiftAnimBigCoin == null) {
        break missingId;
      }

      id = R.id.scene_ad_sdk_gift_anim_gift;
      ImageView sceneAdSdkGiftAnimGift = rootView.findViewById(id);
      if (sceneAdSdkGiftAnimGift == null) {
        break missingId;
      }

      id = R.id.scene_ad_sdk_gift_anim_left_top_coin;
      ImageView sceneAdSdkGiftAnimLeftTopCoin = rootView.findViewById(id);
      if (sceneAdSdkGiftAnimLeftTopCoin == null) {
        break missingId;
      }

      id = R.id.scene_ad_sdk_gift_anim_right_top_coin;
      ImageView sceneAdSdkGiftAnimRightTopCoin = rootView.findViewById(id);
      if (sceneAdSdkGiftAnimRightTopCoin == null) {
        break missingId;
      }

      id = R.id.sceneAdSdk_returnBtn;
      ImageView sceneAdSdkReturnBtn = rootView.findViewById(id);
      if (sceneAdSdkReturnBtn == null) {
        break missingId;
      }

      // Typed as ImageButton, unlike the return control above, which is a plain ImageView, so the
      // layout must declare the matching class for each.
      id = R.id.sceneAdSdk_startBtn;
      ImageButton sceneAdSdkStartBtn = rootView.findViewById(id);
      if (sceneAdSdkStartBtn == null) {
        break missingId;
      }

      id = R.id.scenead_sdk_left_tip_text;
      TextView sceneadSdkLeftTipText = rootView.findViewById(id);
      if (sceneadSdkLeftTipText == null) {
        break missingId;
      }

      id = R.id.scenead_sdk_right_tip_text;
      TextView sceneadSdkRightTipText = rootView.findViewById(id);
      if (sceneadSdkRightTipText == null) {
        break missingId;
      }

      id = R.id.sceneadsdk_auto_run;
      CheckBox sceneadsdkAutoRun = rootView.findViewById(id);
      if (sceneadsdkAutoRun == null) {
        break missingId;
      }

      id = R.id.sceneadsdk_gift_anim;
      RelativeLayout sceneadsdkGiftAnim = rootView.findViewById(id);
      if (sceneadsdkGiftAnim == null) {
        break missingId;
      }

      id = R.id.sceneadsdk_toast;
      LinearLayout sceneadsdkToast = rootView.findViewById(id);
      if (sceneadsdkToast == null) {
        break missingId;
      }

      id = R.id.sceneadsdk_toast_tip;
      TextView sceneadsdkToastTip = rootView.findViewById(id);
      if (sceneadsdkToastTip == null) {
        break missingId;
      }

      // The ID is resolved under this root only, so a view with the same ID elsewhere in the
      // window does not matter unless it lies inside the root.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = rootView.findViewById(id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_coin_count_tip;
      TextView tvCoinCountTip = rootView.findViewById(id);
      if (tvCoinCountTip == null) {
        break missingId;
      }

      id = R.id.tv_red_pocket_count;
      TextView tvRedPocketCount = rootView.findViewById(id);
      if (tvRedPocketCount == null) {
        break missingId;
      }

      id = R.id.tv_red_pocket_count_tip;
      TextView tvRedPocketCountTip = rootView.findViewById(id);
      if (tvRedPocketCountTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_coin;
      TextView tvWithdrawCoin = rootView.findViewById(id);
      if (tvWithdrawCoin == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_red_pocket;
      TextView tvWithdrawRedPocket = rootView.findViewById(id);
      if (tvWithdrawRedPocket == null) {
        break missingId;
      }

      id = R.id.wheel_container;
      RelativeLayout wheelContainer = rootView.findViewById(id);
      if (wheelContainer == null) {
        break missingId;
      }

      id = R.id.wheel_extra_reward_view;
      WheelExtraRewardView2 wheelExtraRewardView = rootView.findViewById(id);
      if (wheelExtraRewardView == null) {
        break missingId;
      }

      id = R.id.wheel_roll_index_top_tip;
      ImageView wheelRollIndexTopTip = rootView.findViewById(id);
      if (wheelRollIndexTopTip == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only after this one succeeds.
      id = R.id.xmSceneAdContainer;
      CardView xmSceneAdContainer = rootView.findViewById(id);
      if (xmSceneAdContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found, so a root of
      // another type fails with a ClassCastException rather than a missing-ID message.
      return new LayoutFragmentWheel3Binding((RelativeLayout) rootView, bigWheel, centerGuideLine,
          dayRewardContainer, ivWithdrawCoin, ivWithdrawRedPocket, llBottomTip, llBottomTipLayout,
          llTopBarLayout, lottieAnimCoinView, lottieAnimRedView, sceneAdSdkCashWithdrawal,
          sceneAdSdkCoinWithdrawal, sceneAdSdkGiftAnimBg, sceneAdSdkGiftAnimBigCoin,
          sceneAdSdkGiftAnimGift, sceneAdSdkGiftAnimLeftTopCoin, sceneAdSdkGiftAnimRightTopCoin,
          sceneAdSdkReturnBtn, sceneAdSdkStartBtn, sceneadSdkLeftTipText, sceneadSdkRightTipText,
          sceneadsdkAutoRun, sceneadsdkGiftAnim, sceneadsdkToast, sceneadsdkToastTip,
          title, tvCoinCount, tvCoinCountTip, tvRedPocketCount, tvRedPocketCountTip,
          tvWithdrawCoin, tvWithdrawRedPocket, wheelContainer, wheelExtraRewardView,
          wheelRollIndexTopTip, xmSceneAdContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance is ever built with a null field, which keeps the promise made
    // by the @NonNull annotations on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
