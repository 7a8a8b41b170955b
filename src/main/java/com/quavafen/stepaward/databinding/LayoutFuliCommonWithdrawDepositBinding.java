/*
 * Binds six views of the withdraw deposit layout: a ConstraintLayout Group, an ImageView and four
 * TextViews. Unlike the dialog bindings, the root is a plain View chosen in bind. It is the view
 * with ID cl_deposit if the given view is it or contains it, and otherwise the given view itself.
 * inflate requires a parent and always adds the new view to it before binding. Each required view
 * is then found under the chosen root, and the first missing one aborts with a
 * NullPointerException naming its ID.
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
 * Views of R.layout.layout_fuli_common_withdraw_deposit, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawDepositBinding implements ViewBinding {
    /**
     * Holds whichever view bind chose, so getRoot may return either cl_deposit or the outer view
     * that was passed in.
     */
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group is a helper view rather than a container, yet it is looked up by ID
     * like any other view here.
     */
    @NonNull
    public final Group groupDeposit;

    @NonNull
    public final ImageView ivDepositCloseBtn;

    @NonNull
    public final TextView tvCashTitle;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvUnitYuan;

    @NonNull
    public final TextView tvWithdrawBtn;

    private LayoutFuliCommonWithdrawDepositBinding(@NonNull View rootView, @NonNull Group groupDeposit, @NonNull ImageView ivDepositCloseBtn, @NonNull TextView tvCashTitle, @NonNull TextView tvDeposit, @NonNull TextView tvUnitYuan, @NonNull TextView tvWithdrawBtn) {
        this.rootView = rootView;
        this.groupDeposit = groupDeposit;
        this.ivDepositCloseBtn = ivDepositCloseBtn;
        this.tvCashTitle = tvCashTitle;
        this.tvDeposit = tvDeposit;
        this.tvUnitYuan = tvUnitYuan;
        this.tvWithdrawBtn = tvWithdrawBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_fuli_common_withdraw_deposit, parent, false);
        // There is no attachToParent flag: the new root is always added to parent, so parent must
        // not be null or addView throws.
        parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawDepositBinding bind(@NonNull View view) {
        // The layout is included with its own root, cl_deposit; bind also accepts the view it sits in.
        View rootView = view.getId() == R.id.cl_deposit ? view : view.findViewById(R.id.cl_deposit);
        // When neither the given view nor any descendant carries cl_deposit, lookups fall back to
        // the given view, so a root with another ID can still bind if the children are under it.
        if (rootView == null) {
            rootView = view;
        }
        int id;
        missingId: {
            // Lookups stop at the first miss in this order. For example, with both group_deposit
            // and tv_withdraw_btn absent, only group_deposit is reported.
            id = R.id.group_deposit;
            Group groupDeposit = rootView.findViewById(id);
            if (groupDeposit == null) {
                break missingId;
            }

            id = R.id.iv_deposit_close_btn;
            ImageView ivDepositCloseBtn = rootView.findViewById(id);
            if (ivDepositCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_cash_title;
            TextView tvCashTitle = rootView.findViewById(id);
            if (tvCashTitle == null) {
                break missingId;
            }

            id = R.id.tv_deposit;
            TextView tvDeposit = rootView.findViewById(id);
            if (tvDeposit == null) {
                break missingId;
            }

            id = R.id.tv_unit_yuan;
            TextView tvUnitYuan = rootView.findViewById(id);
            if (tvUnitYuan == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_btn;
            TextView tvWithdrawBtn = rootView.findViewById(id);
            if (tvWithdrawBtn == null) {
                break missingId;
            }

            // Stores the chosen view, not necessarily the argument to bind, as the root.
            return new LayoutFuliCommonWithdrawDepositBinding(rootView, groupDeposit, ivDepositCloseBtn, tvCashTitle, tvDeposit, tvUnitYuan, tvWithdrawBtn);
        }
        // Reads the resource name through the chosen root's Resources, giving a readable ID in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
