/*
 * Wraps a notification layout whose root is a FrameLayout and exposes its icon image, a second
 * image view and two text views as final fields. Either inflate overload reads the layout resource
 * and hands the root to bind, which finds each child by ID and calls the private constructor. bind
 * can also be called directly on a view inflated elsewhere. Once built, an instance only holds
 * references and never looks the views up again.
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

public final class LayoutRecallNotificationForPush4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivNotiTurntable;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private LayoutRecallNotificationForPush4Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView ivNotiTurntable, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivNotiTurntable = ivNotiTurntable;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecallNotificationForPush4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecallNotificationForPush4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the inflater build the root's layout params
    // for that parent type. The root is then added in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recall_notification_for_push_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecallNotificationForPush4Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_noti_turntable;
      ImageView ivNotiTurntable = rootView.findViewById(id);
      if (ivNotiTurntable == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout.
      return new LayoutRecallNotificationForPush4Binding((FrameLayout) rootView, icon,
          ivNotiTurntable, text, title);
    }
    // id still holds the last ID tried, so a missing text view, for example, produces a message
    // with the full resource name of R.id.text rather than an earlier ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
