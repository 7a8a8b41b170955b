/*
 * Binds the view_content_tab layout, whose RelativeLayout root holds one required TextView for the
 * tab name.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ViewContentTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabName;

  private ViewContentTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than the parent, and
    // bind needs that root. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_content_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentTabBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if replaces the labeled block the other bindings use,
    // and a missing tab_name still fails with its resource name.
    int id = R.id.tab_name;
    TextView tabName = rootView.findViewById(id);
    if (tabName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails if the layout root is not a RelativeLayout.
    return new ViewContentTabBinding((RelativeLayout) rootView, tabName);
  }
}
