/*
 * Builds a binding for a reward layout rooted in a LinearLayout. Either inflate overload reads the
 * layout resource and passes the root to bind, which resolves two children by ID. Only bind
 * reaches the private constructor, so an instance exists only when both children were found.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.obraren.sceneadsdk.support.functions.wheel.WheelRewardProgress;

/**
 * Binding for the wheel extra reward layout. It holds a list item container and a
 * WheelRewardProgress from com.obraren.sceneadsdk.
 */
public final class ScenesdkWheelExtraRewardView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rewardListItem;

  /**
   * findViewById infers this field's type, so no explicit cast appears. If the view under this ID
   * is of another type, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WheelRewardProgress wheelProgressBar;

  private ScenesdkWheelExtraRewardView2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rewardListItem, @NonNull WheelRewardProgress wheelProgressBar) {
    this.rootView = rootView;
    this.rewardListItem = rewardListItem;
    this.wheelProgressBar = wheelProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesdkWheelExtraRewardView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesdkWheelExtraRewardView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true the root is
    // added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.scenesdk_wheel_extra_reward_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesdkWheelExtraRewardView2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Any break skips the constructor and lands on the error code, with id holding the ID that was
    // not found.
    missingId: {
      id = R.id.reward_list_item;
      LinearLayout rewardListItem = rootView.findViewById(id);
      if (rewardListItem == null) {
        break missingId;
      }

      id = R.id.wheel_progress_bar;
      WheelRewardProgress wheelProgressBar = rootView.findViewById(id);
      if (wheelProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ScenesdkWheelExtraRewardView2Binding((LinearLayout) rootView, rewardListItem,
          wheelProgressBar);
    }
    // Example: if reward_list_item is present but wheel_progress_bar is not, id holds
    // R.id.wheel_progress_bar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
