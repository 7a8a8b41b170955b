/*
 * Binds the seven child views of layout_fuli_common_withdraw_option by id, so callers get typed,
 * non-null fields instead of calling findViewById themselves. inflate attaches the layout's views
 * straight into the given parent and then binds that parent, so getRoot returns the parent rather
 * than a view created here. bind looks the ids up in a fixed order, stops at the first one it
 * cannot find, and throws a NullPointerException naming that id's resource name.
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
 * Views of R.layout.layout_fuli_common_withdraw_option, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawOptionBinding implements ViewBinding {
    /**
     * The view the lookups ran against. After inflate this is the caller's parent, so it can hold
     * children other than the ones bound below.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clAlipayWithdrawBtn;

    @NonNull
    public final ConstraintLayout clWechatWithdrawBtn;

    /**
     * A ConstraintLayout Group: a visibility or elevation change on it applies to every view it
     * references, so toggling it shows or hides that set together.
     */
    @NonNull
    public final Group groupWithdrawOption;

    @NonNull
    public final ImageView ivWithdrawOptionCloseBtn;

    @NonNull
    public final TextView tvOptionWithdrawBtn;

    @NonNull
    public final TextView tvWithdrawTip;

    @NonNull
    public final View viewOptionWithdrawFinger;

    /**
     * Private, so bind is the only way to get an instance, and bind checks each argument before it
     * gets here, which keeps every field non-null.
     */
    private LayoutFuliCommonWithdrawOptionBinding(@NonNull View rootView, @NonNull ConstraintLayout clAlipayWithdrawBtn, @NonNull ConstraintLayout clWechatWithdrawBtn, @NonNull Group groupWithdrawOption, @NonNull ImageView ivWithdrawOptionCloseBtn, @NonNull TextView tvOptionWithdrawBtn, @NonNull TextView tvWithdrawTip, @NonNull View viewOptionWithdrawFinger) {
        this.rootView = rootView;
        this.clAlipayWithdrawBtn = clAlipayWithdrawBtn;
        this.clWechatWithdrawBtn = clWechatWithdrawBtn;
        this.groupWithdrawOption = groupWithdrawOption;
        this.ivWithdrawOptionCloseBtn = ivWithdrawOptionCloseBtn;
        this.tvOptionWithdrawBtn = tvOptionWithdrawBtn;
        this.tvWithdrawTip = tvWithdrawTip;
        this.viewOptionWithdrawFinger = viewOptionWithdrawFinger;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawOptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time. This check fails fast with the
        // message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent and no attach flag, inflate attaches the new views to parent. The returned
        // view is ignored and the lookups run on parent itself.
        inflater.inflate(R.layout.layout_fuli_common_withdraw_option, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawOptionBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Any break out of this labelled block jumps to the throw below. The return at its end is
        // reached only when all seven views were found.
        missingId: {
            id = R.id.cl_alipay_withdraw_btn;
            ConstraintLayout clAlipayWithdrawBtn = rootView.findViewById(id);
            if (clAlipayWithdrawBtn == null) {
                break missingId;
            }

            id = R.id.cl_wechat_withdraw_btn;
            ConstraintLayout clWechatWithdrawBtn = rootView.findViewById(id);
            if (clWechatWithdrawBtn == null) {
                break missingId;
            }

            id = R.id.group_withdraw_option;
            Group groupWithdrawOption = rootView.findViewById(id);
            if (groupWithdrawOption == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_option_close_btn;
            ImageView ivWithdrawOptionCloseBtn = rootView.findViewById(id);
            if (ivWithdrawOptionCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_option_withdraw_btn;
            TextView tvOptionWithdrawBtn = rootView.findViewById(id);
            if (tvOptionWithdrawBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_tip;
            TextView tvWithdrawTip = rootView.findViewById(id);
            if (tvWithdrawTip == null) {
                break missingId;
            }

            id = R.id.view_option_withdraw_finger;
            View viewOptionWithdrawFinger = rootView.findViewById(id);
            if (viewOptionWithdrawFinger == null) {
                break missingId;
            }

            return new LayoutFuliCommonWithdrawOptionBinding(rootView, clAlipayWithdrawBtn, clWechatWithdrawBtn, groupWithdrawOption, ivWithdrawOptionCloseBtn, tvOptionWithdrawBtn, tvWithdrawTip, viewOptionWithdrawFinger);
        }
        // getResourceName turns the int id into its readable package:type/entry name for the
        // message. For example, if the first five views exist but tv_withdraw_tip does not, id is
        // R.id.tv_withdraw_tip and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
