/*
 * Binds the news fragment layout to typed fields: a ConstraintLayout holding a
 * FloatRedEnvelopesView, a status-bar view and a ViewPager. inflate turns the layout resource into
 * views and passes the root to bind. bind resolves the three children in declaration order and
 * constructs the binding only when all are found.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.widget.FloatRedEnvelopesView;

public final class FragmentContentNewsBaiduBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatRedEnvelopesView frevRedEnvelopes;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager vpNews;

  private FragmentContentNewsBaiduBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatRedEnvelopesView frevRedEnvelopes, @NonNull View viewStatusBar,
      @NonNull ViewPager vpNews) {
    this.rootView = rootView;
    this.frevRedEnvelopes = frevRedEnvelopes;
    this.viewStatusBar = viewStatusBar;
    this.vpNews = vpNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentNewsBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentNewsBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards by hand. As a result, the root
    // given to bind is the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.fragment_content_news_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentNewsBaiduBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first null result breaks out with id still set to that view's ID. For example, a
      // layout lacking vp_news passes the first two checks and is reported as missing
      // ":id/vp_news".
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

      id = R.id.vp_news;
      ViewPager vpNews = rootView.findViewById(id);
      if (vpNews == null) {
        break missingId;
      }

      return new FragmentContentNewsBaiduBinding((ConstraintLayout) rootView, frevRedEnvelopes,
          viewStatusBar, vpNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
