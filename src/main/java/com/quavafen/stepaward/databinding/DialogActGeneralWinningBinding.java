/*
 * Binds the views of the general winning dialog layout to a FrameLayout root: two
 * ConstraintLayouts, a FrameLayout, a RelativeLayout, four ImageViews, a ProgressBar, eight
 * TextViews and a TickerView. inflate creates the view tree and hands it to bind. bind finds the
 * eighteen child views by ID, in the same order as the fields, and passes them with the cast root
 * to the private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so callers get either a fully populated binding or
 * none at all.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.dialog_act_general_winning.
 */
public final class DialogActGeneralWinningBinding implements ViewBinding {
    /**
     * The top view of the layout. bind casts its argument to FrameLayout, so binding a view of any
     * other class throws ClassCastException, and only after all child lookups have passed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clRewardingLoading;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ConstraintLayout generalWinningDialogContent;

    @NonNull
    public final ImageView ivAwardDialogLight;

    @NonNull
    public final ImageView ivLoadFailedCloseBtn;

    @NonNull
    public final ImageView ivRewardLoading;

    @NonNull
    public final ImageView ivWinningClose;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RelativeLayout rlDoubleBtnContainer;

    @NonNull
    public final TextView tvDoubleBtn;

    @NonNull
    public final TextView tvLoadFailed;

    @NonNull
    public final TextView tvLoadFailedRetryBtn;

    @NonNull
    public final TextView tvMultipleAnim;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView userCoinCoinInfoNum;

    @NonNull
    public final TextView userCoinInfoUnit;

    @NonNull
    public final TextView winningCountDownClose;

    @NonNull
    public final TickerView winningTickerView;

    /**
     * Private, so instances come only from bind, after every argument has been checked as
     * non-null.
     */
    private DialogActGeneralWinningBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clRewardingLoading,
            @NonNull FrameLayout flAdContainer,
            @NonNull ConstraintLayout generalWinningDialogContent,
            @NonNull ImageView ivAwardDialogLight,
            @NonNull ImageView ivLoadFailedCloseBtn,
            @NonNull ImageView ivRewardLoading,
            @NonNull ImageView ivWinningClose,
            @NonNull ProgressBar pbLoading,
            @NonNull RelativeLayout rlDoubleBtnContainer,
            @NonNull TextView tvDoubleBtn,
            @NonNull TextView tvLoadFailed,
            @NonNull TextView tvLoadFailedRetryBtn,
            @NonNull TextView tvMultipleAnim,
            @NonNull TextView tvTip,
            @NonNull TextView userCoinCoinInfoNum,
            @NonNull TextView userCoinInfoUnit,
            @NonNull TextView winningCountDownClose,
            @NonNull TickerView winningTickerView) {
        this.rootView = rootView;
        this.clRewardingLoading = clRewardingLoading;
        this.flAdContainer = flAdContainer;
        this.generalWinningDialogContent = generalWinningDialogContent;
        this.ivAwardDialogLight = ivAwardDialogLight;
        this.ivLoadFailedCloseBtn = ivLoadFailedCloseBtn;
        this.ivRewardLoading = ivRewardLoading;
        this.ivWinningClose = ivWinningClose;
        this.pbLoading = pbLoading;
        this.rlDoubleBtnContainer = rlDoubleBtnContainer;
        this.tvDoubleBtn = tvDoubleBtn;
        this.tvLoadFailed = tvLoadFailed;
        this.tvLoadFailedRetryBtn = tvLoadFailedRetryBtn;
        this.tvMultipleAnim = tvMultipleAnim;
        this.tvTip = tvTip;
        this.userCoinCoinInfoNum = userCoinCoinInfoNum;
        this.userCoinInfoUnit = userCoinInfoUnit;
        this.winningCountDownClose = winningCountDownClose;
        this.winningTickerView = winningTickerView;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers can use the root as a
     * FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActGeneralWinningBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // parent layout params; callers must place it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActGeneralWinningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so attaching happens through addView only when
        // attachToParent is set. The parent, if given, still supplies the root's layout params.
        // With attachToParent true and parent null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_act_general_winning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActGeneralWinningBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after it can still read the ID whose
        // lookup failed.
        int id;
        // Breaking out of this block is the only way to reach the throw below; a full pass ends in
        // the return instead.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent only the earliest is reported. For example, with both
            // cl_rewarding_loading and tv_tip gone, the message names cl_rewarding_loading.
            id = R.id.cl_rewarding_loading;
            ConstraintLayout clRewardingLoading = rootView.findViewById(id);
            if (clRewardingLoading == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.general_winning_dialog_content;
            ConstraintLayout generalWinningDialogContent = rootView.findViewById(id);
            if (generalWinningDialogContent == null) {
                break missingId;
            }

            id = R.id.iv_award_dialog_light;
            ImageView ivAwardDialogLight = rootView.findViewById(id);
            if (ivAwardDialogLight == null) {
                break missingId;
            }

            id = R.id.iv_load_failed_close_btn;
            ImageView ivLoadFailedCloseBtn = rootView.findViewById(id);
            if (ivLoadFailedCloseBtn == null) {
                break missingId;
            }

            id = R.id.iv_reward_loading;
            ImageView ivRewardLoading = rootView.findViewById(id);
            if (ivRewardLoading == null) {
                break missingId;
            }

            id = R.id.iv_winning_close;
            ImageView ivWinningClose = rootView.findViewById(id);
            if (ivWinningClose == null) {
                break missingId;
            }

            // findViewById searches only this root's subtree, so other layouts that also use the
            // pb_loading ID do not affect this lookup.
            id = R.id.pb_loading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.rl_double_btn_container;
            RelativeLayout rlDoubleBtnContainer = rootView.findViewById(id);
            if (rlDoubleBtnContainer == null) {
                break missingId;
            }

            id = R.id.tv_double_btn;
            TextView tvDoubleBtn = rootView.findViewById(id);
            if (tvDoubleBtn == null) {
                break missingId;
            }

            id = R.id.tv_load_failed;
            TextView tvLoadFailed = rootView.findViewById(id);
            if (tvLoadFailed == null) {
                break missingId;
            }

            id = R.id.tv_load_failed_retry_btn;
            TextView tvLoadFailedRetryBtn = rootView.findViewById(id);
            if (tvLoadFailedRetryBtn == null) {
                break missingId;
            }

            id = R.id.tv_multiple_anim;
            TextView tvMultipleAnim = rootView.findViewById(id);
            if (tvMultipleAnim == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.user_coin_coin_info_num;
            TextView userCoinCoinInfoNum = rootView.findViewById(id);
            if (userCoinCoinInfoNum == null) {
                break missingId;
            }

            id = R.id.user_coin_info_unit;
            TextView userCoinInfoUnit = rootView.findViewById(id);
            if (userCoinInfoUnit == null) {
                break missingId;
            }

            id = R.id.winning_count_down_close;
            TextView winningCountDownClose = rootView.findViewById(id);
            if (winningCountDownClose == null) {
                break missingId;
            }

            id = R.id.winning_ticker_view;
            // findViewById is generic, so if the view with this ID is not a TickerView, the
            // assignment throws ClassCastException instead of taking the missing-view path.
            TickerView winningTickerView = rootView.findViewById(id);
            if (winningTickerView == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the root cast happens here, after
            // the child checks.
            return new DialogActGeneralWinningBinding((FrameLayout) rootView, clRewardingLoading, flAdContainer, generalWinningDialogContent, ivAwardDialogLight, ivLoadFailedCloseBtn, ivRewardLoading, ivWinningClose, pbLoading, rlDoubleBtnContainer, tvDoubleBtn, tvLoadFailed, tvLoadFailedRetryBtn, tvMultipleAnim, tvTip, userCoinCoinInfoNum, userCoinInfoUnit, winningCountDownClose, winningTickerView);
        }
        // Converts the numeric ID to its resource name, so the message shows, for example, the
        // winning_ticker_view name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A view missing from the layout is reported as a NullPointerException, the same type a
        // caller would see from a null view, with the resource name attached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
