/*
 * Binds another reward dialog layout: a ConstraintLayout root with twelve required views, among
 * them an ad container, a close control, a LottieAnimationView, an amount row and a double-reward
 * button. Both inflate overloads end in bind. bind searches the root for each id in field order,
 * casts each result to its field's type, and builds the binding only when none is missing. Two
 * views, bgLightLine and ivCloseBtn, are kept as plain View, so any view type under those ids is
 * accepted.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public final class DialogGuideNewUserDoubleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout adReward;

    /**
     * Plain View with no cast in bind, so the only requirement is that a view with this id exists.
     */
    @NonNull
    public final View bgLightLine;

    @NonNull
    public final TextView doubleLable;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivBgNewUserRedpacket;

    /**
     * Declared as View, unlike DialogGuideNewUserDoubleBBinding.ivCloseBtn, which is an ImageView;
     * calling ImageView methods on this field needs a cast.
     */
    @NonNull
    public final View ivCloseBtn;

    /**
     * Must be a LottieAnimationView or a subclass, or bind throws ClassCastException at its cast.
     */
    @NonNull
    public final LottieAnimationView ivFinger;

    @NonNull
    public final LinearLayout newUserRewardAmount;

    @NonNull
    public final ImageView redpackIcon;

    @NonNull
    public final ImageView rewardTitle;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNewUserRewardDoubleBtn;

    /**
     * Parameter order matches bind's lookup order. Several arguments share a type, for example the
     * two ConstraintLayout-free TextViews tvMoney and tvNewUserRewardDoubleBtn, so swapping them
     * would compile and bind the wrong views.
     */
    private DialogGuideNewUserDoubleBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ConstraintLayout adReward, @NonNull View bgLightLine,
                                            @NonNull TextView doubleLable, @NonNull FrameLayout flAdContainer,
                                            @NonNull ImageView ivBgNewUserRedpacket, @NonNull View ivCloseBtn,
                                            @NonNull LottieAnimationView ivFinger,
                                            @NonNull LinearLayout newUserRewardAmount,
                                            @NonNull ImageView redpackIcon, @NonNull ImageView rewardTitle,
                                            @NonNull TextView tvMoney, @NonNull TextView tvNewUserRewardDoubleBtn) {
        this.rootView = rootView;
        this.adReward = adReward;
        this.bgLightLine = bgLightLine;
        this.doubleLable = doubleLable;
        this.flAdContainer = flAdContainer;
        this.ivBgNewUserRedpacket = ivBgNewUserRedpacket;
        this.ivCloseBtn = ivCloseBtn;
        this.ivFinger = ivFinger;
        this.newUserRewardAmount = newUserRewardAmount;
        this.redpackIcon = redpackIcon;
        this.rewardTitle = rewardTitle;
        this.tvMoney = tvMoney;
        this.tvNewUserRewardDoubleBtn = tvNewUserRewardDoubleBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideNewUserDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and leaves the result detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideNewUserDoubleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means parent only supplies layout params; attaching happens below, so
        // bind gets the layout's own root in both cases.
        View root = inflater.inflate(R.layout.dialog_guide_new_user_double, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideNewUserDoubleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.ad_reward;
            ConstraintLayout adReward = (ConstraintLayout) rootView.findViewById(id);
            if (adReward == null) {
                break missingId;
            }

            id = R.id.bg_light_line;
            // No cast here, so this step can fail only because the view is absent, never with
            // ClassCastException.
            View bgLightLine = rootView.findViewById(id);
            if (bgLightLine == null) {
                break missingId;
            }

            id = R.id.double_lable;
            TextView doubleLable = (TextView) rootView.findViewById(id);
            if (doubleLable == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = (FrameLayout) rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg_new_user_redpacket;
            ImageView ivBgNewUserRedpacket = (ImageView) rootView.findViewById(id);
            if (ivBgNewUserRedpacket == null) {
                break missingId;
            }

            id = R.id.iv_close_btn;
            // Also uncast, so iv_close_btn may be any view type in this layout.
            View ivCloseBtn = rootView.findViewById(id);
            if (ivCloseBtn == null) {
                break missingId;
            }

            // Example: if every id up to iv_close_btn is present but iv_finger is missing, bind
            // breaks here. The message names iv_finger, and the five later ids are never checked.
            id = R.id.iv_finger;
            LottieAnimationView ivFinger = (LottieAnimationView) rootView.findViewById(id);
            if (ivFinger == null) {
                break missingId;
            }

            id = R.id.new_user_reward_amount;
            LinearLayout newUserRewardAmount = (LinearLayout) rootView.findViewById(id);
            if (newUserRewardAmount == null) {
                break missingId;
            }

            id = R.id.redpack_icon;
            ImageView redpackIcon = (ImageView) rootView.findViewById(id);
            if (redpackIcon == null) {
                break missingId;
            }

            id = R.id.reward_title;
            ImageView rewardTitle = (ImageView) rootView.findViewById(id);
            if (rewardTitle == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_new_user_reward_double_btn;
            TextView tvNewUserRewardDoubleBtn = (TextView) rootView.findViewById(id);
            if (tvNewUserRewardDoubleBtn == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups pass; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DialogGuideNewUserDoubleBinding((ConstraintLayout) rootView, adReward, bgLightLine,
                    doubleLable, flAdContainer, ivBgNewUserRedpacket, ivCloseBtn, ivFinger, newUserRewardAmount,
                    redpackIcon, rewardTitle, tvMoney, tvNewUserRewardDoubleBtn);
        }
        // id still holds the failing lookup's constant, because each step assigns it before
        // searching; getResourceName gives its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
