/*
 * Binds the view_fuli_new_user_exclusive_redpacket layout: a ConstraintLayout root with an image,
 * a progress bar, a RecyclerView and a tip text. Callers inflate through either inflate overload
 * or pass an existing view to bind. Both paths check that all four children exist before building
 * the binding, so callers need no null checks on the fields.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ViewFuliNewUserExclusiveRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedpacket;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTaskTime;

  @NonNull
  public final TextView tvTip;

  private ViewFuliNewUserExclusiveRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedpacket, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTaskTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivRedpacket = ivRedpacket;
    this.progressBar = progressBar;
    this.rvTaskTime = rvTaskTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuliNewUserExclusiveRedpacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML size attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuliNewUserExclusiveRedpacketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below because inflating with attach true would return
    // the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_fuli_new_user_exclusive_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuliNewUserExclusiveRedpacketBinding bind(@NonNull View rootView) {
    int id;
    // A view missing from the layout breaks out with id naming it. For example, without
    // rv_task_time, id holds that id when the exception below is built, even though iv_redpacket
    // and progress_bar were found.
    missingId: {
      id = R.id.iv_redpacket;
      ImageView ivRedpacket = rootView.findViewById(id);
      if (ivRedpacket == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_task_time;
      // The assignment casts the found view to RecyclerView, so a different view type under this
      // id throws ClassCastException instead of returning null.
      RecyclerView rvTaskTime = rootView.findViewById(id);
      if (rvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewFuliNewUserExclusiveRedpacketBinding((ConstraintLayout) rootView, ivRedpacket,
          progressBar, rvTaskTime, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
