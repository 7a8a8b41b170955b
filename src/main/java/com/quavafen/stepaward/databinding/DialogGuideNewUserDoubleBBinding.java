/*
 * Binds a reward dialog layout with seventeen required views under a ConstraintLayout root. They
 * are an ad FrameLayout, a close image, a LottieAnimationView, a title row, two nested
 * ConstraintLayout sections and a run of text views. bind checks the ids in the same order as the
 * constructor parameters, casts each result to its field's type, and gives up at the first id it
 * cannot find. The private constructor fills the public final fields once, so a binding never
 * changes which views it points to; only the views' own state can change.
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

public final class DialogGuideNewUserDoubleBBinding implements ViewBinding {
    /**
     * Same view that bind received, stored after its cast to ConstraintLayout and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by searching from the root, like every other field, so it may sit at any depth in the
     * layout.
     */
    @NonNull
    public final FrameLayout flAdContainer;

    /**
     * Typed ImageView here, so the view under iv_close_btn in this layout must be an ImageView or
     * a subclass.
     */
    @NonNull
    public final ImageView ivCloseBtn;

    /**
     * Must be a LottieAnimationView or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivFinger;

    @NonNull
    public final ImageView ivTitleIcon;

    @NonNull
    public final LinearLayout llTitleLayout;

    @NonNull
    public final ImageView newPeopleIvWechat;

    /**
     * Held as its own field, but bind finds every other view from the root and not from this
     * container, so moving a child between containers does not affect binding.
     */
    @NonNull
    public final ConstraintLayout newPeopleLayoutLayoutContent;

    @NonNull
    public final TextView newPeopleTvWechatTitle;

    /**
     * Second nested section; like the first, it is only stored and is not used as a search root
     * for other views.
     */
    @NonNull
    public final ConstraintLayout redPacketLayoutResult;

    @NonNull
    public final TextView redPacketTvAmountFlag;

    @NonNull
    public final TextView redPacketTvAmountTitle;

    @NonNull
    public final TextView redPacketTvAmountType;

    @NonNull
    public final TextView redPacketTvDetailTitle;

    @NonNull
    public final TextView redPacketTvDetailType;

    @NonNull
    public final TextView redPacketTvNewPeopleTitle;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNewUserRewardDoubleBtn;

    /**
     * Parameter order matches bind's lookup order. Swapping two arguments of the same type, such
     * as two of the TextViews, would still compile but would bind the wrong views to those fields.
     */
    private DialogGuideNewUserDoubleBBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull FrameLayout flAdContainer, @NonNull ImageView ivCloseBtn,
                                             @NonNull LottieAnimationView ivFinger, @NonNull ImageView ivTitleIcon,
                                             @NonNull LinearLayout llTitleLayout, @NonNull ImageView newPeopleIvWechat,
                                             @NonNull ConstraintLayout newPeopleLayoutLayoutContent,
                                             @NonNull TextView newPeopleTvWechatTitle,
                                             @NonNull ConstraintLayout redPacketLayoutResult,
                                             @NonNull TextView redPacketTvAmountFlag,
                                             @NonNull TextView redPacketTvAmountTitle,
                                             @NonNull TextView redPacketTvAmountType,
                                             @NonNull TextView redPacketTvDetailTitle,
                                             @NonNull TextView redPacketTvDetailType,
                                             @NonNull TextView redPacketTvNewPeopleTitle,
                                             @NonNull TextView tvMoney,
                                             @NonNull TextView tvNewUserRewardDoubleBtn) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
        this.ivCloseBtn = ivCloseBtn;
        this.ivFinger = ivFinger;
        this.ivTitleIcon = ivTitleIcon;
        this.llTitleLayout = llTitleLayout;
        this.newPeopleIvWechat = newPeopleIvWechat;
        this.newPeopleLayoutLayoutContent = newPeopleLayoutLayoutContent;
        this.newPeopleTvWechatTitle = newPeopleTvWechatTitle;
        this.redPacketLayoutResult = redPacketLayoutResult;
        this.redPacketTvAmountFlag = redPacketTvAmountFlag;
        this.redPacketTvAmountTitle = redPacketTvAmountTitle;
        this.redPacketTvAmountType = redPacketTvAmountType;
        this.redPacketTvDetailTitle = redPacketTvDetailTitle;
        this.redPacketTvDetailType = redPacketTvDetailType;
        this.redPacketTvNewPeopleTitle = redPacketTvNewPeopleTitle;
        this.tvMoney = tvMoney;
        this.tvNewUserRewardDoubleBtn = tvNewUserRewardDoubleBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root; this is the view to hand to a dialog or container as its
        // content.
        return rootView;
    }

    @NonNull
    public static DialogGuideNewUserDoubleBBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root's layout_* attributes are not applied
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideNewUserDoubleBBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so bind always receives the layout's
        // own root and never parent.
        View root = inflater.inflate(R.layout.dialog_guide_new_user_double_b, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideNewUserDoubleBBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // findViewById searches rootView and all its descendants, including rootView itself,
            // so the ids need not be direct children.
            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = (FrameLayout) rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.iv_close_btn;
            ImageView ivCloseBtn = (ImageView) rootView.findViewById(id);
            if (ivCloseBtn == null) {
                break missingId;
            }

            // A view under iv_finger that is not a LottieAnimationView makes this cast throw
            // ClassCastException rather than reporting a missing id.
            id = R.id.iv_finger;
            LottieAnimationView ivFinger = (LottieAnimationView) rootView.findViewById(id);
            if (ivFinger == null) {
                break missingId;
            }

            id = R.id.iv_title_icon;
            ImageView ivTitleIcon = (ImageView) rootView.findViewById(id);
            if (ivTitleIcon == null) {
                break missingId;
            }

            id = R.id.ll_title_layout;
            LinearLayout llTitleLayout = (LinearLayout) rootView.findViewById(id);
            if (llTitleLayout == null) {
                break missingId;
            }

            // Example: if the first five views are present and new_people_iv_wechat is absent,
            // bind stops here and the message names new_people_iv_wechat. Later ids such as
            // tv_money are never checked, so a second missing view is reported only once this one
            // exists.
            id = R.id.new_people_iv_wechat;
            ImageView newPeopleIvWechat = (ImageView) rootView.findViewById(id);
            if (newPeopleIvWechat == null) {
                break missingId;
            }

            id = R.id.new_people_layout_layout_content;
            ConstraintLayout newPeopleLayoutLayoutContent = (ConstraintLayout) rootView.findViewById(id);
            if (newPeopleLayoutLayoutContent == null) {
                break missingId;
            }

            id = R.id.new_people_tv_wechat_title;
            TextView newPeopleTvWechatTitle = (TextView) rootView.findViewById(id);
            if (newPeopleTvWechatTitle == null) {
                break missingId;
            }

            id = R.id.red_packet_layout_result;
            ConstraintLayout redPacketLayoutResult = (ConstraintLayout) rootView.findViewById(id);
            if (redPacketLayoutResult == null) {
                break missingId;
            }

            // The six red_packet_ text ids are checked in the order listed here, and this order
            // decides which one an error names when several are missing.
            id = R.id.red_packet_tv_amount_flag;
            TextView redPacketTvAmountFlag = (TextView) rootView.findViewById(id);
            if (redPacketTvAmountFlag == null) {
                break missingId;
            }

            id = R.id.red_packet_tv_amount_title;
            TextView redPacketTvAmountTitle = (TextView) rootView.findViewById(id);
            if (redPacketTvAmountTitle == null) {
                break missingId;
            }

            id = R.id.red_packet_tv_amount_type;
            TextView redPacketTvAmountType = (TextView) rootView.findViewById(id);
            if (redPacketTvAmountType == null) {
                break missingId;
            }

            id = R.id.red_packet_tv_detail_title;
            TextView redPacketTvDetailTitle = (TextView) rootView.findViewById(id);
            if (redPacketTvDetailTitle == null) {
                break missingId;
            }

            id = R.id.red_packet_tv_detail_type;
            TextView redPacketTvDetailType = (TextView) rootView.findViewById(id);
            if (redPacketTvDetailType == null) {
                break missingId;
            }

            id = R.id.red_packet_tv_new_people_title;
            TextView redPacketTvNewPeopleTitle = (TextView) rootView.findViewById(id);
            if (redPacketTvNewPeopleTitle == null) {
                break missingId;
            }

            // tv_money and tv_new_user_reward_double_btn are the same R.id constants used in the
            // other dialog bindings; each binding searches only its own root, so they do not
            // interfere.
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

            // The root is cast only after all seventeen lookups pass; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DialogGuideNewUserDoubleBBinding((ConstraintLayout) rootView, flAdContainer, ivCloseBtn,
                    ivFinger, ivTitleIcon, llTitleLayout, newPeopleIvWechat, newPeopleLayoutLayoutContent,
                    newPeopleTvWechatTitle, redPacketLayoutResult, redPacketTvAmountFlag, redPacketTvAmountTitle,
                    redPacketTvAmountType, redPacketTvDetailTitle, redPacketTvDetailType, redPacketTvNewPeopleTitle,
                    tvMoney, tvNewUserRewardDoubleBtn);
        }
        // id still holds the constant of the failed lookup, since each step assigns it before
        // searching. getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
