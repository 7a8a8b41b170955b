/*
 * Binds the content container fragment layout: a ViewPager, a ContentTabView and a status-bar view
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind, which checks the
 * three children in order and throws on the first one missing. clRootLayout is not looked up like
 * the other children but taken as the root itself, so it and getRoot always refer to the same
 * object.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.views.ContentTabView;

public final class FragmentContentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set from the cast root in bind rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ViewPager contentContainer;

  @NonNull
  public final ContentTabView contentTab;

  @NonNull
  public final View viewStatusBar;

  private FragmentContentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull ViewPager contentContainer,
      @NonNull ContentTabView contentTab, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.contentContainer = contentContainer;
    this.contentTab = contentTab;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.content_container;
      ViewPager contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_tab;
      ContentTabView contentTab = rootView.findViewById(id);
      if (contentTab == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new FragmentContentContainerBinding((ConstraintLayout) rootView, clRootLayout,
          contentContainer, contentTab, viewStatusBar);
    }
    // id holds whichever of content_container, content_tab or view_status_bar was tried last. The
    // root itself needs no check, because it is passed in as a @NonNull argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
