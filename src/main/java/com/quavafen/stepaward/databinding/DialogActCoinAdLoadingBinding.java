/*
 * Holds typed references to the close icon, progress bar and two text views of the coin ad loading
 * dialog layout. Both inflate overloads end in bind. bind looks up each required view by ID in a
 * fixed order and throws on the first one that is absent, so a binding that gets created never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.dialog_act_coin_ad_loading.
 */
public final class DialogActCoinAdLoadingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to FrameLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvProgressTips;

    @NonNull
    public final TextView tvReload;

    private DialogActCoinAdLoadingBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivDialogClose,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView tvProgressTips,
            @NonNull TextView tvReload) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.pbLoading = pbLoading;
        this.tvProgressTips = tvProgressTips;
        this.tvReload = tvReload;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActCoinAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActCoinAdLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent, if given, still supplies
        // layout params, and attaching happens only below when asked. A null parent with
        // attachToParent true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_act_coin_ad_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActCoinAdLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its ID in id and jumps past the return, so the code after this
        // block runs only for a missing view.
        missingId: {
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = rootView.findViewById(id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_progress_tips;
            TextView tvProgressTips = rootView.findViewById(id);
            if (tvProgressTips == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView tvReload = rootView.findViewById(id);
            if (tvReload == null) {
                break missingId;
            }

            return new DialogActCoinAdLoadingBinding((FrameLayout) rootView, ivDialogClose, pbLoading, tvProgressTips, tvReload);
        }
        // Turns the numeric ID into its full resource name for the message, so a missing tv_reload
        // is reported by that name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
