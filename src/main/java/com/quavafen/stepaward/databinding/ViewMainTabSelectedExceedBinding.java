/*
 * Binds the view_main_tab_selected_exceed layout, which has the same child ids as view_main_tab
 * but a LinearLayout root and a TabHintTextView for the hint text. Each inflate call passes its
 * root to bind, which resolves the five children in a fixed order and throws on the first missing
 * one. Every field of a returned binding is therefore non-null.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.main.view.TabHintTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ViewMainTabSelectedExceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final LinearLayout tabLayoutHint;

  @NonNull
  public final TextView tabName;

  /**
   * This field is declared as TabHintTextView rather than TextView, so the view under tab_tv_hint
   * in this layout must be that class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TabHintTextView tabTvHint;

  @NonNull
  public final View viewRedDot;

  private ViewMainTabSelectedExceedBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView tabIcon, @NonNull LinearLayout tabLayoutHint, @NonNull TextView tabName,
      @NonNull TabHintTextView tabTvHint, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLayoutHint = tabLayoutHint;
    this.tabName = tabName;
    this.tabTvHint = tabTvHint;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabSelectedExceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabSelectedExceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that LayoutInflater returns the layout root, which bind needs. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab_selected_exceed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabSelectedExceedBinding bind(@NonNull View rootView) {
    int id;
    // If tab_tv_hint is the first absent child, the break leaves id at R.id.tab_tv_hint and the
    // message carries its full resource name.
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
      TabHintTextView tabTvHint = rootView.findViewById(id);
      if (tabTvHint == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      return new ViewMainTabSelectedExceedBinding((LinearLayout) rootView, tabIcon, tabLayoutHint,
          tabName, tabTvHint, viewRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
