/*
 * Binds five views of the withdraw executing layout under a given container view. inflate adds the
 * layout's views into parent through the two-argument LayoutInflater call and then binds parent
 * itself, so getRoot returns that container, not a view from this layout. bind searches the given
 * view's subtree in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.layout_fuli_common_withdraw_executing, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawExecutingBinding implements ViewBinding {
    /**
     * The view bind was called with; after inflate, it is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clExecutingPayIcon;

    @NonNull
    public final ConstraintLayout clWithdrawExecuting;

    @NonNull
    public final ProgressBar pbWithdrawExecutingLoading;

    @NonNull
    public final TextView tvWithdrawExecutingMoney;

    @NonNull
    public final TextView tvWithdrawExecutingTitle;

    private LayoutFuliCommonWithdrawExecutingBinding(@NonNull View rootView, @NonNull ConstraintLayout clExecutingPayIcon, @NonNull ConstraintLayout clWithdrawExecuting, @NonNull ProgressBar pbWithdrawExecutingLoading, @NonNull TextView tvWithdrawExecutingMoney, @NonNull TextView tvWithdrawExecutingTitle) {
        this.rootView = rootView;
        this.clExecutingPayIcon = clExecutingPayIcon;
        this.clWithdrawExecuting = clWithdrawExecuting;
        this.pbWithdrawExecutingLoading = pbWithdrawExecutingLoading;
        this.tvWithdrawExecutingMoney = tvWithdrawExecutingMoney;
        this.tvWithdrawExecutingTitle = tvWithdrawExecutingTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawExecutingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails early with the name "parent" instead of inside the inflater, even though the
        // parameter is annotated non-null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument inflate attaches the result to it. The return
        // value is ignored because the lookups go through parent.
        inflater.inflate(R.layout.layout_fuli_common_withdraw_executing, parent);
        // Binding the parent means its other children are searched too, so findViewById returns
        // the first view with a matching ID anywhere under parent.
        return bind(parent);
    }

    /**
     * No root is chosen here: rootView is used as given, both for the lookups and for getRoot.
     */
    @NonNull
    public static LayoutFuliCommonWithdrawExecutingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order decides the report. For example, if both cl_executing_pay_icon and
            // tv_withdraw_executing_title are missing, the message names cl_executing_pay_icon.
            id = R.id.cl_executing_pay_icon;
            ConstraintLayout clExecutingPayIcon = rootView.findViewById(id);
            if (clExecutingPayIcon == null) {
                break missingId;
            }

            id = R.id.cl_withdraw_executing;
            ConstraintLayout clWithdrawExecuting = rootView.findViewById(id);
            if (clWithdrawExecuting == null) {
                break missingId;
            }

            id = R.id.pb_withdraw_executing_loading;
            ProgressBar pbWithdrawExecutingLoading = rootView.findViewById(id);
            if (pbWithdrawExecutingLoading == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_executing_money;
            TextView tvWithdrawExecutingMoney = rootView.findViewById(id);
            if (tvWithdrawExecutingMoney == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_executing_title;
            TextView tvWithdrawExecutingTitle = rootView.findViewById(id);
            if (tvWithdrawExecutingTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed.
            return new LayoutFuliCommonWithdrawExecutingBinding(rootView, clExecutingPayIcon, clWithdrawExecuting, pbWithdrawExecutingLoading, tvWithdrawExecutingMoney, tvWithdrawExecutingTitle);
        }
        // Uses the resource name of the ID that failed, so the message reads as a name rather than
        // an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
