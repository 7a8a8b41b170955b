/*
 * Binds the novel fragment layout to typed fields: a ConstraintLayout with a FrameLayout, a
 * FloatRedEnvelopesView and a status-bar view. inflate and bind form one path. inflate creates the
 * tree from the layout resource, bind finds each child by ID, and the private constructor stores
 * them only after every lookup has succeeded.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.widget.FloatRedEnvelopesView;

public final class FragmentContentNovelCsjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout with no children of its own in this binding; any views placed inside it later are
   * not tracked here.
   */
  @NonNull
  public final FrameLayout flNovelFragment;

  @NonNull
  public final FloatRedEnvelopesView frevRedEnvelopes;

  @NonNull
  public final View viewStatusBar;

  private FragmentContentNovelCsjBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNovelFragment, @NonNull FloatRedEnvelopesView frevRedEnvelopes,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.flNovelFragment = flNovelFragment;
    this.frevRedEnvelopes = frevRedEnvelopes;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentNovelCsjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentNovelCsjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. addView on the next lines is what
    // actually attaches the root, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_content_novel_csj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentNovelCsjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks stop at the first absent view. Because id is reassigned before each lookup, the
    // failure below names the view that was missing, never an earlier one that was found.
    missingId: {
      id = R.id.fl_novel_fragment;
      FrameLayout flNovelFragment = rootView.findViewById(id);
      if (flNovelFragment == null) {
        break missingId;
      }

      id = R.id.frev_red_envelopes;
      FloatRedEnvelopesView frevRedEnvelopes = rootView.findViewById(id);
      if (frevRedEnvelopes == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      return new FragmentContentNovelCsjBinding((ConstraintLayout) rootView, flNovelFragment,
          frevRedEnvelopes, viewStatusBar);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the root's
    // resources; in that case that exception propagates instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
