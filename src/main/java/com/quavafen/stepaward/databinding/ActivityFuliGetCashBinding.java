/*
 * Binds the activity_fuli_get_cash layout, a ConstraintLayout root with ten required children.
 * These are a nested ConstraintLayout, two ConstraintLayout Group helpers, three ImageViews, a
 * ProgressBar and three TextViews. Both inflate overloads end in bind, which resolves each child
 * by ID in a fixed order. It throws a NullPointerException naming the first child it cannot find.
 * The instance stores the references only and holds no other state.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ActivityFuliGetCashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCongratulation;

    /**
     * Group is a ConstraintLayout helper, so setting its visibility changes each view it
     * references, not just the Group itself; the same holds for groupLoadFailed.
     */
    @NonNull
    public final Group groupCongratulation;

    @NonNull
    public final Group groupLoadFailed;

    @NonNull
    public final ImageView ivCloseBtn;

    @NonNull
    public final ImageView ivCongratulationTopDecor;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvLoadFailed;

    @NonNull
    public final TextView tvLoadFailedBtn;

    @NonNull
    public final TextView tvTip;

    private ActivityFuliGetCashBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCongratulation, @NonNull Group groupCongratulation,
            @NonNull Group groupLoadFailed, @NonNull ImageView ivCloseBtn,
            @NonNull ImageView ivCongratulationTopDecor, @NonNull ImageView ivTitle,
            @NonNull ProgressBar pbLoading, @NonNull TextView tvLoadFailed,
            @NonNull TextView tvLoadFailedBtn, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.clCongratulation = clCongratulation;
        this.groupCongratulation = groupCongratulation;
        this.groupLoadFailed = groupLoadFailed;
        this.ivCloseBtn = ivCloseBtn;
        this.ivCongratulationTopDecor = ivCongratulationTopDecor;
        this.ivTitle = ivTitle;
        this.pbLoading = pbLoading;
        this.tvLoadFailed = tvLoadFailed;
        this.tvLoadFailedBtn = tvLoadFailedBtn;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuliGetCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no attachment happens and the root's XML layout params are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuliGetCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. attachToParent is honoured by the explicit addView
        // that follows, which fails with a NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_fuli_get_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuliGetCashBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, skipping
        // the remaining lookups and the constructor.
        missingId: {
            id = R.id.cl_congratulation;
            ConstraintLayout clCongratulation = (ConstraintLayout) rootView.findViewById(id);
            if (clCongratulation == null) {
                break missingId;
            }

            id = R.id.group_congratulation;
            // A Group is a real child view of the ConstraintLayout, so it is found by ID like any
            // widget. The cast fails with ClassCastException if the ID belongs to another view
            // type.
            Group groupCongratulation = (Group) rootView.findViewById(id);
            if (groupCongratulation == null) {
                break missingId;
            }

            id = R.id.group_load_failed;
            Group groupLoadFailed = (Group) rootView.findViewById(id);
            if (groupLoadFailed == null) {
                break missingId;
            }

            id = R.id.iv_close_btn;
            ImageView ivCloseBtn = (ImageView) rootView.findViewById(id);
            if (ivCloseBtn == null) {
                break missingId;
            }

            id = R.id.iv_congratulation_top_decor;
            ImageView ivCongratulationTopDecor = (ImageView) rootView.findViewById(id);
            if (ivCongratulationTopDecor == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = (ImageView) rootView.findViewById(id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_load_failed;
            TextView tvLoadFailed = (TextView) rootView.findViewById(id);
            if (tvLoadFailed == null) {
                break missingId;
            }

            id = R.id.tv_load_failed_btn;
            TextView tvLoadFailedBtn = (TextView) rootView.findViewById(id);
            if (tvLoadFailedBtn == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // Every local here passed its null check, so the @NonNull contract of each field
            // holds. The root cast throws ClassCastException when the layout root is not a
            // ConstraintLayout.
            return new ActivityFuliGetCashBinding((ConstraintLayout) rootView, clCongratulation,
                    groupCongratulation, groupLoadFailed, ivCloseBtn, ivCongratulationTopDecor,
                    ivTitle, pbLoading, tvLoadFailed, tvLoadFailedBtn, tvTip);
        }
        // id holds the first ID that came back null and is named in the message; for example,
        // group_load_failed is reported ahead of iv_close_btn because it is checked first. The
        // failure is thrown as an unchecked NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
