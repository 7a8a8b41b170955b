/*
 * Binds the red-packet result dialog layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up all seven child views by ID
 * and passes them, with the root, to the private constructor. A missing child makes bind throw
 * instead of returning a partly filled object, so every public field is non-null once an instance
 * exists. getRoot returns the top ConstraintLayout, which is the view a dialog shows.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.adcore.ad.view.AdaptationImageView;

/**
 * 大转盘红包结果弹窗
 */
public final class DialogWheelRedpacketResultDialogLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts whatever view it is given to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final ConstraintLayout clRewardLayout;



  @NonNull
  public final AdaptationImageView ivRedpacketResultLargeBg;


  @NonNull
  public final ImageView ivRedpacketResultRightClose;


  @NonNull
  public final ImageView ivRedpacketResultWithdrawBg;


  @NonNull
  public final TextView tvAcceptItHappy;


  @NonNull
  public final TextView tvMyRewardExchange;


  @NonNull
  public final TextView tvRedpacketCout;

  private DialogWheelRedpacketResultDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRewardLayout,
      @NonNull AdaptationImageView ivRedpacketResultLargeBg,
      @NonNull ImageView ivRedpacketResultRightClose,
      @NonNull ImageView ivRedpacketResultWithdrawBg, @NonNull TextView tvAcceptItHappy,
      @NonNull TextView tvMyRewardExchange, @NonNull TextView tvRedpacketCout) {
    this.rootView = rootView;
    this.clRewardLayout = clRewardLayout;
    this.ivRedpacketResultLargeBg = ivRedpacketResultLargeBg;
    this.ivRedpacketResultRightClose = ivRedpacketResultRightClose;
    this.ivRedpacketResultWithdrawBg = ivRedpacketResultWithdrawBg;
    this.tvAcceptItHappy = tvAcceptItHappy;
    this.tvMyRewardExchange = tvMyRewardExchange;
    this.tvRedpacketCout = tvRedpacketCout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelRedpacketResultDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not turned into layout
    // params until the caller adds it to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelRedpacketResultDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that fit it, while attaching is
    // always left to the next step. attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_wheel_redpacket_result_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelRedpacketResultDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a view is absent, the break leaves id
    // naming exactly that view. The checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.cl_reward_layout;
      ConstraintLayout clRewardLayout = rootView.findViewById(id);
      if (clRewardLayout == null) {
        break missingId;
      }

      id = R.id.iv_redpacket_result_large_bg;
      AdaptationImageView ivRedpacketResultLargeBg = rootView.findViewById(id);
      if (ivRedpacketResultLargeBg == null) {
        break missingId;
      }

      id = R.id.iv_redpacket_result_right_close;
      ImageView ivRedpacketResultRightClose = rootView.findViewById(id);
      if (ivRedpacketResultRightClose == null) {
        break missingId;
      }

      id = R.id.iv_redpacket_result_withdraw_bg;
      ImageView ivRedpacketResultWithdrawBg = rootView.findViewById(id);
      if (ivRedpacketResultWithdrawBg == null) {
        break missingId;
      }

      id = R.id.tv_accept_it_happy;
      TextView tvAcceptItHappy = rootView.findViewById(id);
      if (tvAcceptItHappy == null) {
        break missingId;
      }

      id = R.id.tv_my_reward_exchange;
      TextView tvMyRewardExchange = rootView.findViewById(id);
      if (tvMyRewardExchange == null) {
        break missingId;
      }

      id = R.id.tv_redpacket_cout;
      TextView tvRedpacketCout = rootView.findViewById(id);
      if (tvRedpacketCout == null) {
        break missingId;
      }

      return new DialogWheelRedpacketResultDialogLayoutBinding((ConstraintLayout) rootView,
          clRewardLayout, ivRedpacketResultLargeBg, ivRedpacketResultRightClose,
          ivRedpacketResultWithdrawBg, tvAcceptItHappy, tvMyRewardExchange, tvRedpacketCout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, with
    // tv_accept_it_happy absent and the four views before it found, the message ends in
    // ":id/tv_accept_it_happy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
