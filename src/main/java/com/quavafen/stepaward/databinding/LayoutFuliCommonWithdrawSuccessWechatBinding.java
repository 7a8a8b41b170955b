/*
 * Binds the seven views of layout_fuli_common_withdraw_success_wechat: a FrameLayout, a Group, a
 * close image and four text views. inflate attaches the layout into the given parent and binds
 * that parent, so getRoot returns the caller's view rather than a new one. bind finds each id
 * under the root in a fixed order and throws a NullPointerException naming the first id that is
 * missing, so a returned binding never has a null field.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.layout_fuli_common_withdraw_success_wechat, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawSuccessWechatBinding implements ViewBinding {
    /**
     * The root the views were found under. For bindings made by inflate this is the passed parent,
     * which may also contain views not listed here.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flWithdrawSuccessDoubleBtn;

    /**
     * A ConstraintLayout Group: changing its visibility applies to all the views it references, so
     * they appear or disappear as one block.
     */
    @NonNull
    public final Group groupWithdrawWechatSuccess;

    @NonNull
    public final ImageView ivWithdrawSuccessWechatCloseBtn;

    @NonNull
    public final TextView tvMoreCoin;

    @NonNull
    public final TextView tvWithdrawSuccessDoubleBtn;

    @NonNull
    public final TextView tvWithdrawWechatSuccessKnownBtn;

    @NonNull
    public final TextView tvWithdrawWechatSuccessTitle;

    /**
     * Private; instances come only from bind, after every view has been found.
     */
    private LayoutFuliCommonWithdrawSuccessWechatBinding(@NonNull View rootView, @NonNull FrameLayout flWithdrawSuccessDoubleBtn, @NonNull Group groupWithdrawWechatSuccess, @NonNull ImageView ivWithdrawSuccessWechatCloseBtn, @NonNull TextView tvMoreCoin, @NonNull TextView tvWithdrawSuccessDoubleBtn, @NonNull TextView tvWithdrawWechatSuccessKnownBtn, @NonNull TextView tvWithdrawWechatSuccessTitle) {
        this.rootView = rootView;
        this.flWithdrawSuccessDoubleBtn = flWithdrawSuccessDoubleBtn;
        this.groupWithdrawWechatSuccess = groupWithdrawWechatSuccess;
        this.ivWithdrawSuccessWechatCloseBtn = ivWithdrawSuccessWechatCloseBtn;
        this.tvMoreCoin = tvMoreCoin;
        this.tvWithdrawSuccessDoubleBtn = tvWithdrawSuccessDoubleBtn;
        this.tvWithdrawWechatSuccessKnownBtn = tvWithdrawWechatSuccessKnownBtn;
        this.tvWithdrawWechatSuccessTitle = tvWithdrawWechatSuccessTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawSuccessWechatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A runtime null check, because the @NonNull annotation alone does not reject a null
        // parent. It throws before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent. The lookups in bind then search parent's subtree.
        inflater.inflate(R.layout.layout_fuli_common_withdraw_success_wechat, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawSuccessWechatBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup leave with a single break while id still
        // holds the failing id. Only a full pass reaches the return.
        missingId: {
            id = R.id.fl_withdraw_success_double_btn;
            FrameLayout flWithdrawSuccessDoubleBtn = rootView.findViewById(id);
            if (flWithdrawSuccessDoubleBtn == null) {
                break missingId;
            }

            id = R.id.group_withdraw_wechat_success;
            Group groupWithdrawWechatSuccess = rootView.findViewById(id);
            if (groupWithdrawWechatSuccess == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_success_wechat_close_btn;
            ImageView ivWithdrawSuccessWechatCloseBtn = rootView.findViewById(id);
            if (ivWithdrawSuccessWechatCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_more_coin;
            TextView tvMoreCoin = rootView.findViewById(id);
            if (tvMoreCoin == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_success_double_btn;
            TextView tvWithdrawSuccessDoubleBtn = rootView.findViewById(id);
            if (tvWithdrawSuccessDoubleBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_wechat_success_known_btn;
            TextView tvWithdrawWechatSuccessKnownBtn = rootView.findViewById(id);
            if (tvWithdrawWechatSuccessKnownBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_wechat_success_title;
            TextView tvWithdrawWechatSuccessTitle = rootView.findViewById(id);
            if (tvWithdrawWechatSuccessTitle == null) {
                break missingId;
            }

            return new LayoutFuliCommonWithdrawSuccessWechatBinding(rootView, flWithdrawSuccessDoubleBtn, groupWithdrawWechatSuccess, ivWithdrawSuccessWechatCloseBtn, tvMoreCoin, tvWithdrawSuccessDoubleBtn, tvWithdrawWechatSuccessKnownBtn, tvWithdrawWechatSuccessTitle);
        }
        // getResourceName converts the id for the message. For example, if tv_more_coin is missing
        // after three views were found, id is R.id.tv_more_coin and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
