/*
 * Wraps a layout whose root is a RelativeLayout containing a ConstraintLayout, an image view and a
 * text view. inflate reads the layout resource and passes the root to bind. bind finds the three
 * children by ID in that order and throws with the resource name of the first one that is absent.
 * Only bind calls the private constructor, so each instance holds all three children.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class LayoutTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final ImageView layoutIvTreasureBox;

  @NonNull
  public final TextView layoutTvTreasureBox;

  private LayoutTreasureBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containerMain, @NonNull ImageView layoutIvTreasureBox,
      @NonNull TextView layoutTvTreasureBox) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.layoutIvTreasureBox = layoutIvTreasureBox;
    this.layoutTvTreasureBox = layoutTvTreasureBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, the root is added
    // explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.layout_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureBoxBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container_main;
      ConstraintLayout containerMain = rootView.findViewById(id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.layout_iv_treasure_box;
      ImageView layoutIvTreasureBox = rootView.findViewById(id);
      if (layoutIvTreasureBox == null) {
        break missingId;
      }

      id = R.id.layout_tv_treasure_box;
      TextView layoutTvTreasureBox = rootView.findViewById(id);
      if (layoutTvTreasureBox == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown after all lookups succeed.
      return new LayoutTreasureBoxBinding((RelativeLayout) rootView, containerMain,
          layoutIvTreasureBox, layoutTvTreasureBox);
    }
    // getResourceName turns the numeric id into the "package:id/name" form for the message. For
    // example, a missing layout_iv_treasure_box is reported with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
