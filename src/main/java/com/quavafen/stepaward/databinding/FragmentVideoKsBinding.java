/*
 * Wraps the fragment_video_ks layout in an object holding its root ConstraintLayout and three
 * child views, so callers read fields instead of repeating lookups by ID. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, which it reaches only after
 * every lookup has returned a view.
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

public final class FragmentVideoKsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the stub itself; once the stub's inflate method is called it replaces itself in its
   * parent, so this field then points at a view that is no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub flCountDown;

  @NonNull
  public final FrameLayout flVideoFragment;

  @NonNull
  public final FloatRedEnvelopesView frevRedEnvelopes;

  private FragmentVideoKsBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub flCountDown,
      @NonNull FrameLayout flVideoFragment, @NonNull FloatRedEnvelopesView frevRedEnvelopes) {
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
  public static FragmentVideoKsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoKsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so the returned view is the layout's own root; attaching happens below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_ks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoKsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      return new FragmentVideoKsBinding((ConstraintLayout) rootView, flCountDown, flVideoFragment,
          frevRedEnvelopes);
    }
    // id still holds the ID of the first lookup that came back null, so the message names that
    // view; for example, a missing fl_video_fragment is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
