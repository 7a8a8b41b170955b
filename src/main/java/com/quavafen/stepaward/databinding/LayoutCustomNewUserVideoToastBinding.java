/*
 * Wraps the layout_custom_new_user_video_toast layout in an object exposing its root
 * ConstraintLayout, a background image and a title text view. Callers either use inflate, which
 * creates the tree and delegates to bind, or call bind on an existing tree; both give an instance
 * only when both children are present.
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

public final class LayoutCustomNewUserVideoToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastBg;

  @NonNull
  public final TextView tvToastTitle;

  private LayoutCustomNewUserVideoToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastBg, @NonNull TextView tvToastTitle) {
    this.rootView = rootView;
    this.ivToastBg = ivToastBg;
    this.tvToastTitle = tvToastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNewUserVideoToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNewUserVideoToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with false keeps the layout's own root as the return value;
    // attaching, if asked for, is done by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_new_user_video_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNewUserVideoToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_toast_bg;
      ImageView ivToastBg = rootView.findViewById(id);
      if (ivToastBg == null) {
        break missingId;
      }

      id = R.id.tv_toast_title;
      TextView tvToastTitle = rootView.findViewById(id);
      if (tvToastTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new LayoutCustomNewUserVideoToastBinding((ConstraintLayout) rootView, ivToastBg,
          tvToastTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
