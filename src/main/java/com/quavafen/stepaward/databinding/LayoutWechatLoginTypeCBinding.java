/*
 * Wraps a login layout rooted in a ConstraintLayout that holds two Lottie animation views, a
 * ConstraintLayout, a text view, a plain View and a nested tips layout. inflate reads the layout
 * and passes its root to bind. bind looks up the five direct children and then the nested view,
 * whose own children are resolved by LayoutWxLoginBtnTipsBinding.bind. The nested part is
 * therefore exposed as a binding field rather than a raw view.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public final class LayoutWechatLoginTypeCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView fingerAnim;

  @NonNull
  public final ConstraintLayout flBtn;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvBtnDownDesc;

  @NonNull
  public final View vMarginTop;

  /**
   * Holds a binding for the nested tips views, not the view itself; the nested root is reachable
   * through that binding's getRoot.
   */
  @NonNull
  public final LayoutWxLoginBtnTipsBinding viewstubLoginTips;

  private LayoutWechatLoginTypeCBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView fingerAnim, @NonNull ConstraintLayout flBtn,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvBtnDownDesc,
      @NonNull View vMarginTop, @NonNull LayoutWxLoginBtnTipsBinding viewstubLoginTips) {
    this.rootView = rootView;
    this.fingerAnim = fingerAnim;
    this.flBtn = flBtn;
    this.lottieAnim = lottieAnim;
    this.tvBtnDownDesc = tvBtnDownDesc;
    this.vMarginTop = vMarginTop;
    this.viewstubLoginTips = viewstubLoginTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWechatLoginTypeCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatLoginTypeCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_wechat_login_type_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatLoginTypeCBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.finger_anim;
      LottieAnimationView fingerAnim = rootView.findViewById(id);
      if (fingerAnim == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      ConstraintLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_btn_down_desc;
      TextView tvBtnDownDesc = rootView.findViewById(id);
      if (tvBtnDownDesc == null) {
        break missingId;
      }

      id = R.id.v_margin_top;
      // Looked up as a plain View, so any view type carrying this ID satisfies the check.
      View vMarginTop = rootView.findViewById(id);
      if (vMarginTop == null) {
        break missingId;
      }

      id = R.id.viewstub_login_tips;
      View viewstubLoginTips = rootView.findViewById(id);
      if (viewstubLoginTips == null) {
        break missingId;
      }
      // The nested bind searches inside the found view for its three children. If one is absent,
      // that bind throws with the child's ID and the error code below is skipped. It runs last,
      // only after all six direct lookups have succeeded.
      LayoutWxLoginBtnTipsBinding binding_viewstubLoginTips = LayoutWxLoginBtnTipsBinding.bind(viewstubLoginTips);

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutWechatLoginTypeCBinding((ConstraintLayout) rootView, fingerAnim, flBtn,
          lottieAnim, tvBtnDownDesc, vMarginTop, binding_viewstubLoginTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
