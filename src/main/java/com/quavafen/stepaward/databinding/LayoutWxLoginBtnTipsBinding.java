/*
 * Binds a tips layout without owning a root of its own: inflate adds the layout's content to a
 * caller-supplied parent, and bind then uses that parent as the root. bind finds an image view, a
 * ConstraintLayout Group and a text view by ID, in that order, and builds the binding only if all
 * three exist. LayoutWechatLoginTypeCBinding also uses bind on the view found under its own ID.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class LayoutWxLoginBtnTipsBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any view without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTipsBkg;

  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final TextView tvTipsText;

  private LayoutWxLoginBtnTipsBinding(@NonNull View rootView, @NonNull ImageView ivTipsBkg,
      @NonNull Group tipsGroup, @NonNull TextView tvTipsText) {
    this.rootView = rootView;
    this.ivTipsBkg = ivTipsBkg;
    this.tipsGroup = tipsGroup;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWxLoginBtnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it; a null parent fails here with
    // the parameter name rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this overload attaches the inflated content to
    // parent. That makes parent itself the view that bind searches and stores as the root.
    inflater.inflate(R.layout.layout_wx_login_btn_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWxLoginBtnTipsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_tips_bkg;
      ImageView ivTipsBkg = rootView.findViewById(id);
      if (ivTipsBkg == null) {
        break missingId;
      }

      id = R.id.tips_group;
      Group tipsGroup = rootView.findViewById(id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      // No cast: whatever view was passed in becomes the root.
      return new LayoutWxLoginBtnTipsBinding(rootView, ivTipsBkg, tipsGroup, tvTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
