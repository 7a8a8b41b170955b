/*
 * Binds the video fragment layout to typed fields: a ConstraintLayout holding a ViewStub, a
 * FrameLayout and a FloatRedEnvelopesView. It follows the same path of inflate, then bind. bind
 * resolves the three children in order and reports the first missing one by resource name.
 * Otherwise it builds an instance whose fields are all non-null.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.widget.FloatRedEnvelopesView;

public final class FragmentContentVideoKsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the ViewStub itself, not at what it inflates. Once inflate or setVisibility makes
   * the stub replace itself, this reference is detached from the tree, and a second inflate call
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub flCountDown;

  @NonNull
  public final FrameLayout flVideoFragment;

  @NonNull
  public final FloatRedEnvelopesView frevRedEnvelopes;

  private FragmentContentVideoKsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub flCountDown, @NonNull FrameLayout flVideoFragment,
      @NonNull FloatRedEnvelopesView frevRedEnvelopes) {
    this.rootView = rootView;
    this.flCountDown = flCountDown;
    this.flVideoFragment = flVideoFragment;
    this.frevRedEnvelopes = frevRedEnvelopes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentVideoKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentVideoKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_video_ks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentVideoKsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_count_down;
      ViewStub flCountDown = rootView.findViewById(id);
      if (flCountDown == null) {
        break missingId;
      }

      id = R.id.fl_video_fragment;
      FrameLayout flVideoFragment = rootView.findViewById(id);
      if (flVideoFragment == null) {
        break missingId;
      }

      id = R.id.frev_red_envelopes;
      FloatRedEnvelopesView frevRedEnvelopes = rootView.findViewById(id);
      if (frevRedEnvelopes == null) {
        break missingId;
      }

      // Here the root cast comes last, after all lookups. A root that is not a ConstraintLayout
      // but has all three children therefore fails with ClassCastException at this point.
      return new FragmentContentVideoKsBinding((ConstraintLayout) rootView, flCountDown,
          flVideoFragment, frevRedEnvelopes);
    }
    // Reached only through a break, with id naming the first of fl_count_down, fl_video_fragment
    // or frev_red_envelopes that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
