/*
 * Wraps the item_fuli_new_user_exclusive_redpacket_time layout in an object holding its root
 * ConstraintLayout plus an image, a text and a plain View child. inflate builds the view tree and
 * hands it to bind, which looks up each child by ID and only then calls the private constructor,
 * so every public field is non-null once an instance exists.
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

public final class ItemFuliNewUserExclusiveRedpacketTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final View viewSpace;

  private ItemFuliNewUserExclusiveRedpacketTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull TextView tvIndex, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvIndex = tvIndex;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuliNewUserExclusiveRedpacketTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuliNewUserExclusiveRedpacketTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; when attachToParent is true the root is added to
    // parent afterwards, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.item_fuli_new_user_exclusive_redpacket_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuliNewUserExclusiveRedpacketTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id on the failing view.
    // Lookups run in the order iv_checked, tv_index, view_space and stop at the first miss; for
    // example, if tv_index is absent, view_space is never looked up.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ItemFuliNewUserExclusiveRedpacketTimeBinding((ConstraintLayout) rootView,
          ivChecked, tvIndex, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
