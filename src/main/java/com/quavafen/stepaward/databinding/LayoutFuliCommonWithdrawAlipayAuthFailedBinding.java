/*
 * Binds a layout that is inflated straight into a caller-supplied parent and exposes its
 * container, group, close button, texts and two action buttons as final fields. inflate adds the
 * layout's views to the parent and then runs bind on the parent itself, so the parent serves as
 * the binding root. bind looks up each child by ID and builds the instance only if all are found;
 * otherwise it throws, naming the first missing ID.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class LayoutFuliCommonWithdrawAlipayAuthFailedBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into, and bind
   * never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAuthFailed;

  @NonNull
  public final Group groupAlipayAuthFailed;

  @NonNull
  public final ImageView ivAuthFailedCloseBtn;

  @NonNull
  public final TextView tvAuthFailedTip1;

  @NonNull
  public final TextView tvAuthFailedTip2;

  @NonNull
  public final TextView tvAuthFailedTitle;

  @NonNull
  public final TextView tvAuthRetryBtn;

  @NonNull
  public final TextView tvSwitchWechatBtn;

  private LayoutFuliCommonWithdrawAlipayAuthFailedBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAuthFailed, @NonNull Group groupAlipayAuthFailed,
      @NonNull ImageView ivAuthFailedCloseBtn, @NonNull TextView tvAuthFailedTip1,
      @NonNull TextView tvAuthFailedTip2, @NonNull TextView tvAuthFailedTitle,
      @NonNull TextView tvAuthRetryBtn, @NonNull TextView tvSwitchWechatBtn) {
    this.rootView = rootView;
    this.clAuthFailed = clAuthFailed;
    this.groupAlipayAuthFailed = groupAlipayAuthFailed;
    this.ivAuthFailedCloseBtn = ivAuthFailedCloseBtn;
    this.tvAuthFailedTip1 = tvAuthFailedTip1;
    this.tvAuthFailedTip2 = tvAuthFailedTip2;
    this.tvAuthFailedTitle = tvAuthFailedTitle;
    this.tvAuthRetryBtn = tvAuthRetryBtn;
    this.tvSwitchWechatBtn = tvSwitchWechatBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the layout's views are placed directly into it.
   */
  @NonNull
  public static LayoutFuliCommonWithdrawAlipayAuthFailedBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit test rejects null before inflation,
    // with a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent; its return value, the parent, is
    // not needed because bind is given the parent directly.
    inflater.inflate(R.layout.layout_fuli_common_withdraw_alipay_auth_failed, parent);
    // Because the parent is the root, the lookups cover every view already in it, not only the
    // ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutFuliCommonWithdrawAlipayAuthFailedBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      // IDs are checked in this order, and id is updated before each check, so the message names
      // the earliest absent one, e.g. tv_auth_failed_title if only it and the retry button are
      // missing.
      id = R.id.cl_auth_failed;
      ConstraintLayout clAuthFailed = rootView.findViewById(id);
      if (clAuthFailed == null) {
        break missingId;
      }

      id = R.id.group_alipay_auth_failed;
      Group groupAlipayAuthFailed = rootView.findViewById(id);
      if (groupAlipayAuthFailed == null) {
        break missingId;
      }

      id = R.id.iv_auth_failed_close_btn;
      ImageView ivAuthFailedCloseBtn = rootView.findViewById(id);
      if (ivAuthFailedCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_auth_failed_tip1;
      TextView tvAuthFailedTip1 = rootView.findViewById(id);
      if (tvAuthFailedTip1 == null) {
        break missingId;
      }

      id = R.id.tv_auth_failed_tip2;
      TextView tvAuthFailedTip2 = rootView.findViewById(id);
      if (tvAuthFailedTip2 == null) {
        break missingId;
      }

      id = R.id.tv_auth_failed_title;
      TextView tvAuthFailedTitle = rootView.findViewById(id);
      if (tvAuthFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_auth_retry_btn;
      TextView tvAuthRetryBtn = rootView.findViewById(id);
      if (tvAuthRetryBtn == null) {
        break missingId;
      }

      id = R.id.tv_switch_wechat_btn;
      TextView tvSwitchWechatBtn = rootView.findViewById(id);
      if (tvSwitchWechatBtn == null) {
        break missingId;
      }

      return new LayoutFuliCommonWithdrawAlipayAuthFailedBinding(rootView, clAuthFailed,
          groupAlipayAuthFailed, ivAuthFailedCloseBtn, tvAuthFailedTip1, tvAuthFailedTip2,
          tvAuthFailedTitle, tvAuthRetryBtn, tvSwitchWechatBtn);
    }
    // Reached only when a check breaks out; the resource name makes the message readable instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
