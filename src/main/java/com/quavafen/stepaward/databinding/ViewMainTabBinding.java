/*
 * Binds the view_main_tab layout: a RelativeLayout root with a GIF icon, a hint container with its
 * text, the tab name and a red-dot view. Inflation and binding are split, so an already inflated
 * view can also be wrapped through bind. Either way, all five children must be present or a
 * NullPointerException names the first absent id.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final LinearLayout tabLayoutHint;

  @NonNull
  public final TextView tabName;

  @NonNull
  public final TextView tabTvHint;

  /**
   * This field is typed as plain View, so any view class under view_red_dot satisfies the lookup.
   */
  @NonNull
  public final View viewRedDot;

  private ViewMainTabBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView tabIcon,
      @NonNull LinearLayout tabLayoutHint, @NonNull TextView tabName, @NonNull TextView tabTvHint,
      @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLayoutHint = tabLayoutHint;
    this.tabName = tabName;
    this.tabTvHint = tabTvHint;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When attachToParent is true, it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    int id;
    // The search order decides which id is reported when several are missing. tab_icon is checked
    // first, so a layout lacking both tab_icon and tab_name reports tab_icon.
    missingId: {
      id = R.id.tab_icon;
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout_hint;
      LinearLayout tabLayoutHint = rootView.findViewById(id);
      if (tabLayoutHint == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_tv_hint;
      TextView tabTvHint = rootView.findViewById(id);
      if (tabTvHint == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ViewMainTabBinding((RelativeLayout) rootView, tabIcon, tabLayoutHint, tabName,
          tabTvHint, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
