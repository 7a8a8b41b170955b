/*
 * View binding for the activity_risk layout, whose root is a FrameLayout: both inflate methods
 * build the view and hand it to bind, which wraps it for getRoot.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ActivityRiskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityRiskBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView, attaches the view only once;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast.
    return new ActivityRiskBinding((FrameLayout) rootView);
  }
}
