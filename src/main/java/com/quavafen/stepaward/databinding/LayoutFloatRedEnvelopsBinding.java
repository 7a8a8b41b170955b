/*
 * Wraps the layout_float_red_envelops layout, whose root is a LinearLayout, and keeps typed
 * references to its ten required child views so callers read fields instead of calling
 * findViewById. Both inflate overloads end in bind, and bind builds an instance only after every
 * lookup succeeds. The first child that is not found stops the process with a NullPointerException
 * that names that child's resource ID. After that, callers use getRoot to attach or show the
 * layout and use the public fields to drive the animation, progress and text views.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.widget.CircularProgressView;

public final class LayoutFloatRedEnvelopsBinding implements ViewBinding {
  /**
   * Set only from the view passed to bind, which is cast to LinearLayout, so binding a view of any
   * other class fails with a ClassCastException before this field is assigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTipsBubble;

  @NonNull
  public final FrameLayout flRedEnvelopsCountdown;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final LottieAnimationView lavRedEnvelopsFirstCircle;

  @NonNull
  public final LottieAnimationView lavRedEnvelopsOpening;

  @NonNull
  public final LottieAnimationView lavRedEnvelopsReceive;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TextView tvBubbleTips;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTurnsCount;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null.
   */
  private LayoutFloatRedEnvelopsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTipsBubble, @NonNull FrameLayout flRedEnvelopsCountdown,
      @NonNull ImageView ivRedPackage, @NonNull LottieAnimationView lavRedEnvelopsFirstCircle,
      @NonNull LottieAnimationView lavRedEnvelopsOpening,
      @NonNull LottieAnimationView lavRedEnvelopsReceive, @NonNull CircularProgressView progressView, @NonNull TextView tvBubbleTips, @NonNull TextView tvReceive, @NonNull TextView tvTurnsCount) {
    this.rootView = rootView;
    this.clTipsBubble = clTipsBubble;
    this.flRedEnvelopsCountdown = flRedEnvelopsCountdown;
    this.ivRedPackage = ivRedPackage;
    this.lavRedEnvelopsFirstCircle = lavRedEnvelopsFirstCircle;
    this.lavRedEnvelopsOpening = lavRedEnvelopsOpening;
    this.lavRedEnvelopsReceive = lavRedEnvelopsReceive;
    this.progressView = progressView;
    this.tvBubbleTips = tvBubbleTips;
    this.tvReceive = tvReceive;
    this.tvTurnsCount = tvTurnsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatRedEnvelopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatRedEnvelopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_float_red_envelops, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // after the views have already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatRedEnvelopsBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the first child that was
    // not found.
    int id;
    // Any break jumps straight past the return to the error path; the return is reached only when
    // all ten lookups succeed.
    missingId: {
      id = R.id.cl_tips_bubble;
      ConstraintLayout clTipsBubble = rootView.findViewById(id);
      if (clTipsBubble == null) {
        break missingId;
      }

      id = R.id.fl_red_envelops_countdown;
      FrameLayout flRedEnvelopsCountdown = rootView.findViewById(id);
      if (flRedEnvelopsCountdown == null) {
        break missingId;
      }

      id = R.id.iv_red_package;
      ImageView ivRedPackage = rootView.findViewById(id);
      if (ivRedPackage == null) {
        break missingId;
      }

      id = R.id.lav_red_envelops_first_circle;
      LottieAnimationView lavRedEnvelopsFirstCircle = rootView.findViewById(id);
      if (lavRedEnvelopsFirstCircle == null) {
        break missingId;
      }

      id = R.id.lav_red_envelops_opening;
      LottieAnimationView lavRedEnvelopsOpening = rootView.findViewById(id);
      if (lavRedEnvelopsOpening == null) {
        break missingId;
      }

      id = R.id.lav_red_envelops_receive;
      LottieAnimationView lavRedEnvelopsReceive = rootView.findViewById(id);
      if (lavRedEnvelopsReceive == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_bubble_tips;
      TextView tvBubbleTips = rootView.findViewById(id);
      if (tvBubbleTips == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_turns_count;
      TextView tvTurnsCount = rootView.findViewById(id);
      if (tvTurnsCount == null) {
        break missingId;
      }

      // Runs only after all ten checks have passed, which is why the constructor's non-null
      // contract holds.
      return new LayoutFloatRedEnvelopsBinding((LinearLayout) rootView, clTipsBubble,
          flRedEnvelopsCountdown, ivRedPackage, lavRedEnvelopsFirstCircle,
          lavRedEnvelopsOpening, lavRedEnvelopsReceive, progressView, tvBubbleTips, tvReceive,
          tvTurnsCount);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
