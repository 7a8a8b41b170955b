/*
 * Wraps the layout_cus_notification layout in an object whose root is a LinearLayout and whose
 * eleven public fields hold a frame, two images, two content rows and six text views. inflate
 * creates the tree and passes its root to bind. bind resolves every child by ID and builds the
 * object only when all eleven are found, so no field is ever null on a built instance. getRoot
 * returns the same LinearLayout that bind was given.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class LayoutCusNotificationBinding implements ViewBinding {
  /**
   * Private so outside code reaches the root only through getRoot; it is typed as LinearLayout
   * because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivRedPackage;

  @NonNull
  public final LinearLayout llKmContent;

  @NonNull
  public final LinearLayout llStepContent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvKmSize;

  @NonNull
  public final TextView tvKmTitle;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvStepTitle;

  private LayoutCusNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBtn, @NonNull ImageView ivBtn, @NonNull ImageView ivRedPackage,
      @NonNull LinearLayout llKmContent, @NonNull LinearLayout llStepContent,
      @NonNull TextView tvBtn, @NonNull TextView tvCoin, @NonNull TextView tvKmSize,
      @NonNull TextView tvKmTitle, @NonNull TextView tvStepCount, @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.ivBtn = ivBtn;
    this.ivRedPackage = ivRedPackage;
    this.llKmContent = llKmContent;
    this.llStepContent = llStepContent;
    this.tvBtn = tvBtn;
    this.tvCoin = tvCoin;
    this.tvKmSize = tvKmSize;
    this.tvKmTitle = tvKmTitle;
    this.tvStepCount = tvStepCount;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCusNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCusNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached and then added by hand, so the returned root
    // is the inflated LinearLayout rather than parent. A null parent with attachToParent set to
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_cus_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCusNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // skipping the remaining lookups. For example, a layout missing both tv_coin and tv_step_title
    // reports only tv_coin, because tv_coin is looked up first.
    missingId: {
      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_red_package;
      ImageView ivRedPackage = rootView.findViewById(id);
      if (ivRedPackage == null) {
        break missingId;
      }

      id = R.id.ll_km_content;
      LinearLayout llKmContent = rootView.findViewById(id);
      if (llKmContent == null) {
        break missingId;
      }

      id = R.id.ll_step_content;
      LinearLayout llStepContent = rootView.findViewById(id);
      if (llStepContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_km_size;
      TextView tvKmSize = rootView.findViewById(id);
      if (tvKmSize == null) {
        break missingId;
      }

      id = R.id.tv_km_title;
      TextView tvKmTitle = rootView.findViewById(id);
      if (tvKmTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      TextView tvStepCount = rootView.findViewById(id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = rootView.findViewById(id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all eleven children were found.
      return new LayoutCusNotificationBinding((LinearLayout) rootView, flBtn, ivBtn, ivRedPackage,
          llKmContent, llStepContent, tvBtn, tvCoin, tvKmSize, tvKmTitle, tvStepCount,
          tvStepTitle);
    }
    // Reached only through a break, so id names the first missing child, and getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
