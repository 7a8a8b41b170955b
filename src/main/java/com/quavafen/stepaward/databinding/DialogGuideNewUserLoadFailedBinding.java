/*
 * Wraps the views of the dialog_guide_new_user_load_failed layout in one object with typed fields.
 * Both inflate overloads create the layout and pass its root to bind. bind looks up the four child
 * views by id and stops at the first one that is absent. If all are found, it builds the instance
 * through the private constructor, so a caller gets either a fully populated binding or an
 * exception that names the missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public final class DialogGuideNewUserLoadFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadFailedBg;

  @NonNull
  public final ImageView ivLoadFailedBtn;

  /**
   * Unlike its siblings this field is a LottieAnimationView, so the view behind
   * iv_load_failed_finger must be of that type. Otherwise the generic findViewById result fails
   * its cast in bind with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivLoadFailedFinger;

  @NonNull
  public final TextView tvLoadFailedCountDown;

  private DialogGuideNewUserLoadFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadFailedBg, @NonNull ImageView ivLoadFailedBtn,
      @NonNull LottieAnimationView ivLoadFailedFinger, @NonNull TextView tvLoadFailedCountDown) {
    this.rootView = rootView;
    this.ivLoadFailedBg = ivLoadFailedBg;
    this.ivLoadFailedBtn = ivLoadFailedBtn;
    this.ivLoadFailedFinger = ivLoadFailedFinger;
    this.tvLoadFailedCountDown = tvLoadFailedCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideNewUserLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideNewUserLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attachment is left to
    // addView below. As a result, attachToParent set to true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.dialog_guide_new_user_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideNewUserLoadFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_load_failed_bg;
      ImageView ivLoadFailedBg = rootView.findViewById(id);
      if (ivLoadFailedBg == null) {
        break missingId;
      }

      id = R.id.iv_load_failed_btn;
      ImageView ivLoadFailedBtn = rootView.findViewById(id);
      if (ivLoadFailedBtn == null) {
        break missingId;
      }

      id = R.id.iv_load_failed_finger;
      LottieAnimationView ivLoadFailedFinger = rootView.findViewById(id);
      if (ivLoadFailedFinger == null) {
        break missingId;
      }

      id = R.id.tv_load_failed_count_down;
      TextView tvLoadFailedCountDown = rootView.findViewById(id);
      if (tvLoadFailedCountDown == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here, after all the child lookups have passed.
      return new DialogGuideNewUserLoadFailedBinding((ConstraintLayout) rootView, ivLoadFailedBg,
          ivLoadFailedBtn, ivLoadFailedFinger, tvLoadFailedCountDown);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
