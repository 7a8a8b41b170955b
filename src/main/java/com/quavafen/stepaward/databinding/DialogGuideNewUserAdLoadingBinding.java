/*
 * Wraps the new-user ad-loading dialog layout, whose root is a ConstraintLayout, and exposes its
 * five child views as final fields. Both inflate overloads pass the inflated root to bind. bind
 * looks up each child by id under that root and stops at the first one not found. It builds the
 * binding only when all five exist, and the private constructor only stores the references it is
 * given.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class DialogGuideNewUserAdLoadingBinding implements ViewBinding {
    /**
     * Same view that bind received, kept after its cast to ConstraintLayout; getRoot returns it
     * with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDialogHeaderImage;

    @NonNull
    public final ImageView ivRewardSlogan;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvProgressTips;

    /**
     * Called only from bind, and only after every lookup has succeeded, so none of the arguments
     * is null.
     */
    private DialogGuideNewUserAdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogHeaderImage, @NonNull ImageView ivRewardSlogan, @NonNull LinearLayout llContainer, @NonNull ProgressBar pbLoading, @NonNull TextView tvProgressTips) {
        this.rootView = rootView;
        this.ivDialogHeaderImage = ivDialogHeaderImage;
        this.ivRewardSlogan = ivRewardSlogan;
        this.llContainer = llContainer;
        this.pbLoading = pbLoading;
        this.tvProgressTips = tvProgressTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideNewUserAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes have nothing to resolve
        // against and the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideNewUserAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag means parent is used only for layout params, and attaching is done by
        // hand below so that bind sees the same root either way. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_guide_new_user_ad_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideNewUserAdLoadingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.iv_dialog_header_image;
            ImageView ivDialogHeaderImage = (ImageView) rootView.findViewById(id);
            if (ivDialogHeaderImage == null) {
                break missingId;
            }

            id = R.id.iv_reward_slogan;
            ImageView ivRewardSlogan = (ImageView) rootView.findViewById(id);
            if (ivRewardSlogan == null) {
                break missingId;
            }

            // Example: if the layout has both image ids but no ll_container, bind breaks here with
            // id set to R.id.ll_container. The message is then "Missing required view with ID: "
            // followed by that id's full resource name.
            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_progress_tips;
            TextView tvProgressTips = (TextView) rootView.findViewById(id);
            if (tvProgressTips == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a missing child is reported
            // before a wrong root type would be.
            return new DialogGuideNewUserAdLoadingBinding((ConstraintLayout) rootView, ivDialogHeaderImage,
                    ivRewardSlogan, llContainer, pbLoading, tvProgressTips);
        }
        // getResourceName turns the int id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
