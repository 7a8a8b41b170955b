/*
 * Gives the fragment_micro_mine screen typed access to its avatar, nickname, login text, push icon
 * and six row layouts through final public fields. inflate creates the view tree from the layout
 * resource and, if asked, adds it to a parent, then passes it to bind. bind resolves each child by
 * ID in a fixed order and either returns a complete binding or throws a NullPointerException
 * naming the first ID that was not found. getRoot hands back the same tree for use as the
 * fragment's view.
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

public final class FragmentMicroMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these fields is reassigned; each refers to a view inside rootView's tree.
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
   * Callers cannot build an instance directly; bind is the only path, and it calls this only after
   * finding all ten views.
   */
  private FragmentMicroMineBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMicroMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no parent container exists, for example when the result becomes a
    // fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attaching here
    // instead would return the parent and break bind.
    View root = inflater.inflate(R.layout.fragment_micro_mine, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the error.
    int id;
    // The lookups run in declaration order and the first null ends the block, so only the earliest
    // missing view is reported, even if several are absent.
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

      // Here all ten lookups have succeeded; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new FragmentMicroMineBinding((ConstraintLayout) rootView, avatarIv, ivMessagePush,
          llFollowUs, llHealthAnswer, llLogout, llPrivacyPolicy, llPush, llUserAgreement,
          loginBtnTv, nickNameTv);
    }
    // Reached only by a break above; getResourceName turns id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
