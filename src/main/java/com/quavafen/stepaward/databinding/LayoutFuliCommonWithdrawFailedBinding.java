/*
 * Binds the withdraw failed layout's Group, close ImageView and button TextView under a container
 * view. inflate attaches the layout's views into parent and binds parent itself, so getRoot
 * returns the container. bind finds the three views by ID in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.layout_fuli_common_withdraw_failed, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawFailedBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflate, it is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Group groupWithdrawFailed;

    @NonNull
    public final ImageView ivWithdrawFailedCloseBtn;

    @NonNull
    public final TextView tvWithdrawFailedKnownBtn;

    private LayoutFuliCommonWithdrawFailedBinding(@NonNull View rootView, @NonNull Group groupWithdrawFailed, @NonNull ImageView ivWithdrawFailedCloseBtn, @NonNull TextView tvWithdrawFailedKnownBtn) {
        this.rootView = rootView;
        this.groupWithdrawFailed = groupWithdrawFailed;
        this.ivWithdrawFailedCloseBtn = ivWithdrawFailedCloseBtn;
        this.tvWithdrawFailedKnownBtn = tvWithdrawFailedKnownBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Makes a null parent fail here with the name "parent" rather than deeper in the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so the views end up as its
        // descendants and the returned view is not needed.
        inflater.inflate(R.layout.layout_fuli_common_withdraw_failed, parent);
        // Lookups then cover every child of parent, and findViewById returns the first view with a
        // matching ID anywhere below it.
        return bind(parent);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawFailedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first miss stops binding. For example, with both group_withdraw_failed and
            // tv_withdraw_failed_known_btn absent, only group_withdraw_failed is reported.
            id = R.id.group_withdraw_failed;
            Group groupWithdrawFailed = rootView.findViewById(id);
            if (groupWithdrawFailed == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_failed_close_btn;
            ImageView ivWithdrawFailedCloseBtn = rootView.findViewById(id);
            if (ivWithdrawFailedCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_failed_known_btn;
            TextView tvWithdrawFailedKnownBtn = rootView.findViewById(id);
            if (tvWithdrawFailedKnownBtn == null) {
                break missingId;
            }

            // Runs only when all three views are found.
            return new LayoutFuliCommonWithdrawFailedBinding(rootView, groupWithdrawFailed, ivWithdrawFailedCloseBtn, tvWithdrawFailedKnownBtn);
        }
        // The message carries the resource name of the last ID tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
