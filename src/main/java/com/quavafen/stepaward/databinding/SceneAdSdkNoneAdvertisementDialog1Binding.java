/*
 * Wraps a dialog layout rooted in a RelativeLayout, exposing three image views and three text
 * views, among them a retry text and a close image. The inflate overloads read the layout and pass
 * its root to bind. bind resolves the six children by ID in declaration order and throws on the
 * first one that is absent. The class sets no listeners or text; it only exposes the views.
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
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class SceneAdSdkNoneAdvertisementDialog1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Field names follow the IDs in camel case; this one is found under
   * sceneAdSdk_noneAdDialogAgain.
   */
  @NonNull
  public final TextView sceneAdSdkNoneAdDialogAgain;

  @NonNull
  public final ImageView sceneAdSdkNoneAdDialogClose;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private SceneAdSdkNoneAdvertisementDialog1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView sceneAdSdkNoneAdDialogAgain, @NonNull ImageView sceneAdSdkNoneAdDialogClose,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.sceneAdSdkNoneAdDialogAgain = sceneAdSdkNoneAdDialogAgain;
    this.sceneAdSdkNoneAdDialogClose = sceneAdSdkNoneAdDialogClose;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneAdSdkNoneAdvertisementDialog1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneAdSdkNoneAdvertisementDialog1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; adding to it happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scene_ad_sdk__none_advertisement_dialog_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneAdSdkNoneAdvertisementDialog1Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The block's only normal exit is the return, and each break leaves id set to the ID just
    // tried.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.sceneAdSdk_noneAdDialogAgain;
      TextView sceneAdSdkNoneAdDialogAgain = rootView.findViewById(id);
      if (sceneAdSdkNoneAdDialogAgain == null) {
        break missingId;
      }

      id = R.id.sceneAdSdk_noneAdDialogClose;
      ImageView sceneAdSdkNoneAdDialogClose = rootView.findViewById(id);
      if (sceneAdSdkNoneAdDialogClose == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SceneAdSdkNoneAdvertisementDialog1Binding((RelativeLayout) rootView, imageView2,
          imageView3, sceneAdSdkNoneAdDialogAgain, sceneAdSdkNoneAdDialogClose, textView2,
          textView3);
    }
    // Example: if imageView2, imageView3 and the retry text are found but
    // sceneAdSdk_noneAdDialogClose is not, the message names that close ID, and textView2 and
    // textView3 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
