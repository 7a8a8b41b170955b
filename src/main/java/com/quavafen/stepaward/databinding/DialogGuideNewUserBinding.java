/*
 * Binds the new-user guide dialog layout: a ConstraintLayout root with two included sub-layouts, a
 * success container, an ad FrameLayout, two images, a LottieAnimationView and a countdown text.
 * bind looks up each id in a fixed order and wraps each included root in a nested binding as soon
 * as it is found. It builds the binding only when every lookup passes. Both inflate overloads end
 * in bind, so a layout that drops an id, or gives a cast view the wrong type, fails at inflate
 * time rather than at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.stepaward.R;

public final class DialogGuideNewUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding made from the ad_load_failed view; callers reach that sub-tree's children
     * through it.
     */
    @NonNull
    public final DialogGuideNewUserLoadFailedBinding adLoadFailed;

    @NonNull
    public final ConstraintLayout adLoadSuccess;

    /**
     * Nested binding made from the ad_loading view, so its fields are that sub-layout's children,
     * for example adLoading.pbLoading.
     */
    @NonNull
    public final DialogGuideNewUserAdLoadingBinding adLoading;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBtn;

    @NonNull
    public final LottieAnimationView ivFinger;

    @NonNull
    public final TextView tvCountDown;

    /**
     * Called only from bind, once both nested bindings have been built and all six plain lookups
     * have succeeded.
     */
    private DialogGuideNewUserBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull DialogGuideNewUserLoadFailedBinding adLoadFailed,
                                      @NonNull ConstraintLayout adLoadSuccess,
                                      @NonNull DialogGuideNewUserAdLoadingBinding adLoading,
                                      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBg,
                                      @NonNull ImageView ivBtn, @NonNull LottieAnimationView ivFinger,
                                      @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.adLoadFailed = adLoadFailed;
        this.adLoadSuccess = adLoadSuccess;
        this.adLoading = adLoading;
        this.flAdContainer = flAdContainer;
        this.ivBg = ivBg;
        this.ivBtn = ivBtn;
        this.ivFinger = ivFinger;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideNewUserBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag leaves attaching to the addView call below, while parent still supplies
        // layout params. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_guide_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideNewUserBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.ad_load_failed;
            View adLoadFailed = rootView.findViewById(id);
            if (adLoadFailed == null) {
                break missingId;
            }
            // Built before ad_load_success is looked up, so anything thrown while binding this
            // sub-view ends bind before the remaining ids are checked.
            DialogGuideNewUserLoadFailedBinding binding_adLoadFailed = DialogGuideNewUserLoadFailedBinding.bind(adLoadFailed);

            id = R.id.ad_load_success;
            ConstraintLayout adLoadSuccess = (ConstraintLayout) rootView.findViewById(id);
            if (adLoadSuccess == null) {
                break missingId;
            }

            id = R.id.ad_loading;
            View adLoading = rootView.findViewById(id);
            if (adLoading == null) {
                break missingId;
            }
            // DialogGuideNewUserAdLoadingBinding.bind searches only inside adLoading and throws
            // its own exception naming the inner id, such as pb_loading, rather than ad_loading.
            // It also casts adLoading to ConstraintLayout.
            DialogGuideNewUserAdLoadingBinding binding_adLoading = DialogGuideNewUserAdLoadingBinding.bind(adLoading);

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = (FrameLayout) rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_btn;
            ImageView ivBtn = (ImageView) rootView.findViewById(id);
            if (ivBtn == null) {
                break missingId;
            }

            id = R.id.iv_finger;
            // The view with this id must be a LottieAnimationView or a subclass; a plain ImageView
            // here would throw ClassCastException instead of the missing-view exception.
            LottieAnimationView ivFinger = (LottieAnimationView) rootView.findViewById(id);
            if (ivFinger == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = (TextView) rootView.findViewById(id);
            if (tvCountDown == null) {
                break missingId;
            }

            // Takes the two nested bindings, not the raw included views, and casts the root to
            // ConstraintLayout only now that every lookup has passed.
            return new DialogGuideNewUserBinding((ConstraintLayout) rootView, binding_adLoadFailed, adLoadSuccess,
                    binding_adLoading, flAdContainer, ivBg, ivBtn, ivFinger, tvCountDown);
        }
        // id still holds the constant of the lookup that failed, because each step assigns it
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
