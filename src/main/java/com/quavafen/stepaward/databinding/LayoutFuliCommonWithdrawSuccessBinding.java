/*
 * Binds the five views of layout_fuli_common_withdraw_success: a container, a Group, a close image
 * and two text views. inflate attaches the layout to the parent it is given and binds that parent,
 * so getRoot is the caller's view. bind checks the ids in declaration order and throws a
 * NullPointerException that names the first one absent under the root.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.layout_fuli_common_withdraw_success, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawSuccessBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clPayIcon;

    /**
     * A ConstraintLayout Group whose visibility setting is applied to all the views it references,
     * so the whole success block can be shown or hidden in one call.
     */
    @NonNull
    public final Group groupWithdrawSuccess;

    @NonNull
    public final ImageView ivWithdrawSuccessCloseBtn;

    @NonNull
    public final TextView tvWithdrawSuccessKnownBtn;

    @NonNull
    public final TextView tvWithdrawSuccessMoney;

    /**
     * Only bind calls this, after confirming that each view exists.
     */
    private LayoutFuliCommonWithdrawSuccessBinding(@NonNull View rootView, @NonNull ConstraintLayout clPayIcon, @NonNull Group groupWithdrawSuccess, @NonNull ImageView ivWithdrawSuccessCloseBtn, @NonNull TextView tvWithdrawSuccessKnownBtn, @NonNull TextView tvWithdrawSuccessMoney) {
        this.rootView = rootView;
        this.clPayIcon = clPayIcon;
        this.groupWithdrawSuccess = groupWithdrawSuccess;
        this.ivWithdrawSuccessCloseBtn = ivWithdrawSuccessCloseBtn;
        this.tvWithdrawSuccessKnownBtn = tvWithdrawSuccessKnownBtn;
        this.tvWithdrawSuccessMoney = tvWithdrawSuccessMoney;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Guards against a null parent despite @NonNull. Without a parent there would be nothing
        // to attach the layout to or bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_fuli_common_withdraw_success, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawSuccessBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up. The first null lookup breaks out to the throw
        // with that id, so later ids are never checked.
        missingId: {
            id = R.id.cl_pay_icon;
            ConstraintLayout clPayIcon = rootView.findViewById(id);
            if (clPayIcon == null) {
                break missingId;
            }

            id = R.id.group_withdraw_success;
            Group groupWithdrawSuccess = rootView.findViewById(id);
            if (groupWithdrawSuccess == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_success_close_btn;
            ImageView ivWithdrawSuccessCloseBtn = rootView.findViewById(id);
            if (ivWithdrawSuccessCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_success_known_btn;
            TextView tvWithdrawSuccessKnownBtn = rootView.findViewById(id);
            if (tvWithdrawSuccessKnownBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_success_money;
            TextView tvWithdrawSuccessMoney = rootView.findViewById(id);
            if (tvWithdrawSuccessMoney == null) {
                break missingId;
            }

            return new LayoutFuliCommonWithdrawSuccessBinding(rootView, clPayIcon, groupWithdrawSuccess, ivWithdrawSuccessCloseBtn, tvWithdrawSuccessKnownBtn, tvWithdrawSuccessMoney);
        }
        // Reports the missing view by resource name. For example, if only
        // tv_withdraw_success_money is absent, the first four lookups pass and the message names
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
