/*
 * Wraps a countdown layout whose root is the custom ShortVideoTips view, exposing two LinearLayout
 * containers and three text views. The inflate overloads read the layout resource and feed the
 * root to bind, which looks up five children in a fixed order and builds the binding through the
 * private constructor. getRoot returns the root typed as ShortVideoTips, so callers can reach that
 * class's own methods without a cast.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.module.content.views.ShortVideoTips;

public final class LayoutShortVideoCountDownBinding implements ViewBinding {
  @NonNull
  private final ShortVideoTips rootView;

  @NonNull
  public final LinearLayout llRewardCounting;

  @NonNull
  public final LinearLayout llRewardDone;

  @NonNull
  public final TextView tvAddTicket;

  @NonNull
  public final TextView tvAddTicketCountEnd;

  @NonNull
  public final TextView tvCountDown;

  private LayoutShortVideoCountDownBinding(@NonNull ShortVideoTips rootView,
      @NonNull LinearLayout llRewardCounting, @NonNull LinearLayout llRewardDone,
      @NonNull TextView tvAddTicket, @NonNull TextView tvAddTicketCountEnd,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.llRewardCounting = llRewardCounting;
    this.llRewardDone = llRewardDone;
    this.tvAddTicket = tvAddTicket;
    this.tvAddTicketCountEnd = tvAddTicketCountEnd;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public ShortVideoTips getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root layout params for that parent;
    // attachToParent then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_short_video_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoCountDownBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below; the block can only end normally through its return.
    missingId: {
      id = R.id.ll_reward_counting;
      LinearLayout llRewardCounting = rootView.findViewById(id);
      if (llRewardCounting == null) {
        break missingId;
      }

      id = R.id.ll_reward_done;
      LinearLayout llRewardDone = rootView.findViewById(id);
      if (llRewardDone == null) {
        break missingId;
      }

      id = R.id.tv_add_ticket;
      TextView tvAddTicket = rootView.findViewById(id);
      if (tvAddTicket == null) {
        break missingId;
      }

      id = R.id.tv_add_ticket_count_end;
      TextView tvAddTicketCountEnd = rootView.findViewById(id);
      if (tvAddTicketCountEnd == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a ShortVideoTips. A layout rooted in
      // another view type fails here with a ClassCastException even if all five children exist.
      return new LayoutShortVideoCountDownBinding((ShortVideoTips) rootView, llRewardCounting,
          llRewardDone, tvAddTicket, tvAddTicketCountEnd, tvCountDown);
    }
    // Example: if both containers are found but tv_add_ticket is not, id was last set to
    // R.id.tv_add_ticket, and the thrown message names that entry. The last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
