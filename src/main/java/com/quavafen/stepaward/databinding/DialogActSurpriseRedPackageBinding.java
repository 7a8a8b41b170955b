/*
 * Binds the views of the surprise red package dialog layout to a FrameLayout root: three
 * ConstraintLayouts, a FrameLayout, six ImageViews, a LottieAnimationView, a ProgressBar, four
 * TextViews and a TickerView. inflate builds the tree and passes it to bind. bind looks up the
 * seventeen child views in field order and hands them, with the cast root, to the private
 * constructor. The first lookup that returns null ends binding with a NullPointerException naming
 * that ID. Many of these IDs, such as general_winning_dialog_content and winning_ticker_view, are
 * the same R.id constants the general winning binding looks up.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obraren.sceneadsdk.support.views.ticker.TickerView;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

/**
 * Views of R.layout.dialog_act_surprise_red_package.
 */
public final class DialogActSurpriseRedPackageBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout. The cast in bind requires the layout's top element to
     * be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clLoadingContainer;

    @NonNull
    public final ConstraintLayout clRedPackageContainer;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ConstraintLayout generalWinningDialogContent;

    @NonNull
    public final ImageView ivAwardDialogLight;

    @NonNull
    public final ImageView ivLoadingClose;

    @NonNull
    public final ImageView ivRedPackageClose;

    @NonNull
    public final ImageView ivRedPackageOpen;

    @NonNull
    public final ImageView ivRedPackagePhoton;

    @NonNull
    public final ImageView ivWinningClose;

    /**
     * Typed as the Lottie library's animation view, so the layout element with this ID must be
     * that class or a subclass.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvReload;

    @NonNull
    public final TextView userCoinCoinInfoNum;

    @NonNull
    public final TextView userCoinInfoUnit;

    @NonNull
    public final TextView winningCountDownClose;

    @NonNull
    public final TickerView winningTickerView;

    /**
     * Private, so only bind creates instances, and only once every view has been found.
     */
    private DialogActSurpriseRedPackageBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clLoadingContainer,
            @NonNull ConstraintLayout clRedPackageContainer,
            @NonNull FrameLayout flAdContainer,
            @NonNull ConstraintLayout generalWinningDialogContent,
            @NonNull ImageView ivAwardDialogLight,
            @NonNull ImageView ivLoadingClose,
            @NonNull ImageView ivRedPackageClose,
            @NonNull ImageView ivRedPackageOpen,
            @NonNull ImageView ivRedPackagePhoton,
            @NonNull ImageView ivWinningClose,
            @NonNull LottieAnimationView lottieView,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView tvReload,
            @NonNull TextView userCoinCoinInfoNum,
            @NonNull TextView userCoinInfoUnit,
            @NonNull TextView winningCountDownClose,
            @NonNull TickerView winningTickerView) {
        this.rootView = rootView;
        this.clLoadingContainer = clLoadingContainer;
        this.clRedPackageContainer = clRedPackageContainer;
        this.flAdContainer = flAdContainer;
        this.generalWinningDialogContent = generalWinningDialogContent;
        this.ivAwardDialogLight = ivAwardDialogLight;
        this.ivLoadingClose = ivLoadingClose;
        this.ivRedPackageClose = ivRedPackageClose;
        this.ivRedPackageOpen = ivRedPackageOpen;
        this.ivRedPackagePhoton = ivRedPackagePhoton;
        this.ivWinningClose = ivWinningClose;
        this.lottieView = lottieView;
        this.pbLoading = pbLoading;
        this.tvReload = tvReload;
        this.userCoinCoinInfoNum = userCoinCoinInfoNum;
        this.userCoinInfoUnit = userCoinInfoUnit;
        this.winningCountDownClose = winningCountDownClose;
        this.winningTickerView = winningTickerView;
    }

    /**
     * Returns the root as a FrameLayout, narrowing the View type that ViewBinding declares.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActSurpriseRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root comes back detached and the
        // caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActSurpriseRedPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; the parent only lends layout params. addView runs only
        // when attachToParent is true, and throws a NullPointerException then if parent is null.
        View root = inflater.inflate(R.layout.dialog_act_surprise_red_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActSurpriseRedPackageBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the handler after it can read the ID of the failed
        // lookup.
        int id;
        missingId: {
            // Lookups stop at the first miss, so the order here decides which ID is reported. For
            // example, with both cl_loading_container and tv_reload missing, only
            // cl_loading_container appears in the message.
            id = R.id.cl_loading_container;
            ConstraintLayout clLoadingContainer = rootView.findViewById(id);
            if (clLoadingContainer == null) {
                break missingId;
            }

            id = R.id.cl_red_package_container;
            ConstraintLayout clRedPackageContainer = rootView.findViewById(id);
            if (clRedPackageContainer == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            // Each lookup searches only this root's subtree, so the same ID in the general winning
            // layout does not interfere.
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

            id = R.id.iv_loading_close;
            ImageView ivLoadingClose = rootView.findViewById(id);
            if (ivLoadingClose == null) {
                break missingId;
            }

            id = R.id.iv_red_package_close;
            ImageView ivRedPackageClose = rootView.findViewById(id);
            if (ivRedPackageClose == null) {
                break missingId;
            }

            id = R.id.iv_red_package_open;
            ImageView ivRedPackageOpen = rootView.findViewById(id);
            if (ivRedPackageOpen == null) {
                break missingId;
            }

            id = R.id.iv_red_package_photon;
            ImageView ivRedPackagePhoton = rootView.findViewById(id);
            if (ivRedPackagePhoton == null) {
                break missingId;
            }

            id = R.id.iv_winning_close;
            ImageView ivWinningClose = rootView.findViewById(id);
            if (ivWinningClose == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            // findViewById is generic, so a view with this ID of another class makes this
            // assignment throw ClassCastException rather than break to the missing-view path.
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView tvReload = rootView.findViewById(id);
            if (tvReload == null) {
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
            // The same generic-type rule applies: the element must be a TickerView, or the
            // assignment throws before the null check.
            TickerView winningTickerView = rootView.findViewById(id);
            if (winningTickerView == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; only then is the root cast to
            // FrameLayout.
            return new DialogActSurpriseRedPackageBinding((FrameLayout) rootView, clLoadingContainer, clRedPackageContainer, flAdContainer, generalWinningDialogContent, ivAwardDialogLight, ivLoadingClose, ivRedPackageClose, ivRedPackageOpen, ivRedPackagePhoton, ivWinningClose, lottieView, pbLoading, tvReload, userCoinCoinInfoNum, userCoinInfoUnit, winningCountDownClose, winningTickerView);
        }
        // Builds the message from the resource name of the last ID tried, which is the one whose
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
