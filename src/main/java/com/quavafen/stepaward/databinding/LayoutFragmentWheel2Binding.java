/*
 * Wraps the layout_fragment_wheel2 layout, whose root is a ConstraintLayout, and keeps typed
 * references to its twenty-two required child views. The flow matches the other bindings: both
 * inflate overloads pass the inflated root to bind. bind looks up each ID in a fixed order and
 * builds the binding only when every view is found. A missing view ends the call with a
 * NullPointerException naming that view's resource ID. Callers then use getRoot for the hierarchy
 * and the public fields to reach the wheel, buttons, gift-animation images, tip texts and ad
 * container.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.wheel.WheelExtraRewardView2;
import com.obraren.sceneadsdk.support.functions.wheel.Wheel;

public final class LayoutFragmentWheel2Binding implements ViewBinding {
  /**
   * Assigned from the view passed to bind after a cast to ConstraintLayout, so bind throws a
   * ClassCastException for any root of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Wheel bigWheel;

  /**
   * Declared as a plain View, so bind accepts any view class under day_reward_container, and
   * callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View dayRewardContainer;

  @NonNull
  public final LinearLayout llBottomTip;

  /**
   * These IDs use differing spellings, such as sceneAdSdk_cashWithdrawal next to
   * scene_ad_sdk_gift_anim_bg. bind looks up each spelling exactly as written, so the layout must
   * declare the same spelling or the lookup returns null.
   */
  @NonNull
  public final LinearLayout sceneAdSdkCashWithdrawal;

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
  public final Button sceneAdSdkStartBtn;

  @NonNull
  public final TextView sceneadSdkLeftTipText;

  @NonNull
  public final TextView sceneadSdkRightTipText;

  /**
   * The local in bind has this declared type, so a layout element with this ID that is not a
   * CheckBox fails with a ClassCastException at the lookup, not with the missing-view error.
   */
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
  public final RelativeLayout wheelContainer;

  /**
   * The layout must declare this app-specific class for wheel_extra_reward_view, or the typed
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final WheelExtraRewardView2 wheelExtraRewardView;

  @NonNull
  public final TextView wheelTitle;

  @NonNull
  public final CardView xmSceneAdContainer;

  /**
   * Private and called only from bind, with arguments in field order, so adding a view means
   * changing the fields, this signature and the call in bind together.
   */
  private LayoutFragmentWheel2Binding(@NonNull ConstraintLayout rootView, @NonNull Wheel bigWheel,
      @NonNull View dayRewardContainer, @NonNull LinearLayout llBottomTip,
      @NonNull LinearLayout sceneAdSdkCashWithdrawal, @NonNull ImageView sceneAdSdkGiftAnimBg,
      @NonNull ImageView sceneAdSdkGiftAnimBigCoin, @NonNull ImageView sceneAdSdkGiftAnimGift,
      @NonNull ImageView sceneAdSdkGiftAnimLeftTopCoin,
      @NonNull ImageView sceneAdSdkGiftAnimRightTopCoin, @NonNull ImageView sceneAdSdkReturnBtn,
      @NonNull Button sceneAdSdkStartBtn, @NonNull TextView sceneadSdkLeftTipText,
      @NonNull TextView sceneadSdkRightTipText, @NonNull CheckBox sceneadsdkAutoRun,
      @NonNull RelativeLayout sceneadsdkGiftAnim, @NonNull LinearLayout sceneadsdkToast,
      @NonNull TextView sceneadsdkToastTip, @NonNull TextView title,
      @NonNull RelativeLayout wheelContainer, @NonNull WheelExtraRewardView2 wheelExtraRewardView,
      @NonNull TextView wheelTitle, @NonNull CardView xmSceneAdContainer) {
    this.rootView = rootView;
    this.bigWheel = bigWheel;
    this.dayRewardContainer = dayRewardContainer;
    this.llBottomTip = llBottomTip;
    this.sceneAdSdkCashWithdrawal = sceneAdSdkCashWithdrawal;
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
    this.wheelContainer = wheelContainer;
    this.wheelExtraRewardView = wheelExtraRewardView;
    this.wheelTitle = wheelTitle;
    this.xmSceneAdContainer = xmSceneAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWheel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWheel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the result is the layout root that bind casts; attaching when
    // requested happens on the next line.
    View root = inflater.inflate(R.layout.layout_fragment_wheel2, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null, after
      // inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWheel2Binding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the error path can report the one that returned
    // null.
    int id;
    // Every null check breaks out of this block to the error path; only a full run of all
    // twenty-two lookups reaches the return.
    missingId: {
      id = R.id.big_wheel;
      // The lookup order only decides which ID is reported when several are absent. For example,
      // if both big_wheel and title are missing, only big_wheel appears in the message.
      Wheel bigWheel = rootView.findViewById(id);
      if (bigWheel == null) {
        break missingId;
      }

      id = R.id.day_reward_container;
      View dayRewardContainer = rootView.findViewById(id);
      if (dayRewardContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tip;
      LinearLayout llBottomTip = rootView.findViewById(id);
      if (llBottomTip == null) {
        break missingId;
      }

      id = R.id.sceneAdSdk_cashWithdrawal;
      LinearLayout sceneAdSdkCashWithdrawal = rootView.findViewById(id);
      if (sceneAdSdkCashWithdrawal == null) {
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

      id = R.id.sceneAdSdk_startBtn;
      Button sceneAdSdkStartBtn = rootView.findViewById(id);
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

      // findViewById searches rootView and its descendants and returns the first match, so if more
      // than one view in the tree uses the ID title, this field holds the first one found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      id = R.id.wheel_title;
      TextView wheelTitle = rootView.findViewById(id);
      if (wheelTitle == null) {
        break missingId;
      }

      // This is the last check; when it passes, every local is non-null and construction can go
      // ahead.
      id = R.id.xmSceneAdContainer;
      CardView xmSceneAdContainer = rootView.findViewById(id);
      if (xmSceneAdContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's class, so a root of another
      // class fails here and not through the missing-view path.
      return new LayoutFragmentWheel2Binding((ConstraintLayout) rootView, bigWheel,
          dayRewardContainer, llBottomTip, sceneAdSdkCashWithdrawal, sceneAdSdkGiftAnimBg,
          sceneAdSdkGiftAnimBigCoin, sceneAdSdkGiftAnimGift, sceneAdSdkGiftAnimLeftTopCoin,
          sceneAdSdkGiftAnimRightTopCoin, sceneAdSdkReturnBtn, sceneAdSdkStartBtn,
          sceneadSdkLeftTipText, sceneadSdkRightTipText, sceneadsdkAutoRun, sceneadsdkGiftAnim,
          sceneadsdkToast, sceneadsdkToastTip, title, wheelContainer, wheelExtraRewardView,
          wheelTitle, xmSceneAdContainer);
    }
    // For example, if wheel_title is absent, id still equals R.id.wheel_title, and the message
    // ends with that resource's full name in the form package:id/wheel_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
