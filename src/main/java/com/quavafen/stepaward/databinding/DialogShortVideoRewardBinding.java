/*
 * Binds the dialog_short_video_reward layout, whose root is a FrameLayout, to five ImageView and
 * four TextView fields. inflate creates the views and bind resolves each child by id from the
 * root, in field order. The first absent id aborts bind with an exception. A returned binding
 * therefore holds all nine children, and callers reach the whole tree through getRoot.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class DialogShortVideoRewardBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings beside it, this root is a FrameLayout. getRoot returns that type,
   * so callers get FrameLayout methods without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to construct an instance, which keeps every field non-null.
   */
  private DialogShortVideoRewardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull ImageView ivLine,
      @NonNull ImageView ivReward, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivLine = ivLine;
    this.ivReward = ivReward;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, but it is not
    // attached here. With attachToParent set to true, addView does the attaching and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.dialog_short_video_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked in field order from iv_btn to tv_title. For example, if iv_cover and tv_desc are
      // both absent, only iv_cover appears in the exception.
      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout in the layout; a different root type throws
      // ClassCastException here even though every child was found.
      return new DialogShortVideoRewardBinding((FrameLayout) rootView, ivBtn, ivClose, ivCover,
          ivLine, ivReward, tvContent, tvCount, tvDesc, tvTitle);
    }
    // Reached only by a break, with id naming the first child not found. The id is converted to
    // its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
