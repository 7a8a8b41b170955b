/*
 * Binds the login retain dialog layout to eight child views, six TextViews and two ImageViews,
 * under a FrameLayout root. Callers either inflate the layout, which creates the tree and forwards
 * it to bind, or call bind on a tree they already have. bind resolves each ID in turn and builds
 * the object only when all eight are present, so code holding an instance can use every field
 * without null checks. The first absent ID instead ends the call with an exception that names it.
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

import com.quavafen.stepaward.R;

public final class DialogWxLoginRetainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  private DialogWxLoginRetainBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView ivTop, @NonNull ImageView ivWechat,
      @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull TextView tvTop1,
      @NonNull TextView tvTop2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivTop = ivTop;
    this.ivWechat = ivWechat;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxLoginRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the returned root has no parent until the caller
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxLoginRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wx_login_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxLoginRetainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and all its descendants, so these IDs may sit at any depth. A
    // view with the right ID but a different class surfaces as ClassCastException at the
    // assignment, not through the missing-view path.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_1;
      TextView tvTop1 = rootView.findViewById(id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      TextView tvTop2 = rootView.findViewById(id);
      if (tvTop2 == null) {
        break missingId;
      }

      return new DialogWxLoginRetainBinding((FrameLayout) rootView, btnCancel, btnConfirm, ivTop,
          ivWechat, tvCount, tvTitle, tvTop1, tvTop2);
    }
    // Reached only by a break, so id is the last ID tried. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
