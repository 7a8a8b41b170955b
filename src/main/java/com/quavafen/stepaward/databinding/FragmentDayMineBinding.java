/*
 * Binds the views of the fragment_day_mine layout to typed, non-null fields, so the screen's code
 * can reach the avatar, nickname, login text and menu rows without doing its own lookups. The
 * views arrive in one of two ways: inflate builds the layout and passes it to bind, or a caller
 * hands bind a tree that is already inflated. bind finds all ten child views by ID and stops at
 * the first one that is missing, so every object it returns has every field set.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.view.RoundImageView;

public final class FragmentDayMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null once bind returns,
   * so callers need no null checks.
   */
  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final ImageView ivMessagePush;

  @NonNull
  public final LinearLayout llFollowUs;

  @NonNull
  public final LinearLayout llHealthAnswer;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final TextView loginBtnTv;

  @NonNull
  public final TextView nickNameTv;

  /**
   * Private, so instances come only from bind, after it has checked every view.
   */
  private FragmentDayMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarIv, @NonNull ImageView ivMessagePush,
      @NonNull LinearLayout llFollowUs, @NonNull LinearLayout llHealthAnswer,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llPush, @NonNull LinearLayout llUserAgreement,
      @NonNull TextView loginBtnTv, @NonNull TextView nickNameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.ivMessagePush = ivMessagePush;
    this.llFollowUs = llFollowUs;
    this.llHealthAnswer = llHealthAnswer;
    this.llLogout = llLogout;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPush = llPush;
    this.llUserAgreement = llUserAgreement;
    this.loginBtnTv = loginBtnTv;
    this.nickNameTv = nickNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; the parent is still given so that the root
    // gets layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_day_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block past the return, and id still holds the failed
    // ID. For example, if ll_logout is absent, the first four lookups succeed, id becomes
    // R.id.ll_logout, and the exception names that resource.
    missingId: {
      id = R.id.avatarIv;
      RoundImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.iv_message_push;
      ImageView ivMessagePush = rootView.findViewById(id);
      if (ivMessagePush == null) {
        break missingId;
      }

      id = R.id.ll_follow_us;
      LinearLayout llFollowUs = rootView.findViewById(id);
      if (llFollowUs == null) {
        break missingId;
      }

      id = R.id.ll_health_answer;
      LinearLayout llHealthAnswer = rootView.findViewById(id);
      if (llHealthAnswer == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.login_btn_tv;
      TextView loginBtnTv = rootView.findViewById(id);
      if (loginBtnTv == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentDayMineBinding((ConstraintLayout) rootView, avatarIv, ivMessagePush,
          llFollowUs, llHealthAnswer, llLogout, llPrivacyPolicy, llPush, llUserAgreement,
          loginBtnTv, nickNameTv);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
