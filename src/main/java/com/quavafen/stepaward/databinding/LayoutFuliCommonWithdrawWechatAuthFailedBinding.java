/*
 * Binds the six views of layout_fuli_common_withdraw_wechat_auth_failed: a Group, a close image
 * and four text views. inflate attaches the layout into the given parent and then binds the
 * parent, so getRoot returns the caller's parent. bind looks up each id under the root in the
 * order the fields are declared and throws a NullPointerException naming the first one it cannot
 * find, so every field of a returned binding is non-null.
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
 * Views of R.layout.layout_fuli_common_withdraw_wechat_auth_failed, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawWechatAuthFailedBinding implements ViewBinding {
    /**
     * The view the binding was built from. After inflate it is the parent passed in, not a view
     * owned by this binding.
     */
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group; a visibility set on it is applied to each view it references, so
     * the failed-auth views change together.
     */
    @NonNull
    public final Group groupWechatAuthFailed;

    @NonNull
    public final ImageView ivWechatAuthFailedCloseBtn;

    @NonNull
    public final TextView tvWechatAuthFailedCountdownClose;

    @NonNull
    public final TextView tvWechatAuthFailedPersuadeTip;

    @NonNull
    public final TextView tvWechatAuthFailedTitle2;

    @NonNull
    public final TextView tvWechatAuthRetryBtn;

    /**
     * Reached only from bind, once all six lookups have returned non-null views.
     */
    private LayoutFuliCommonWithdrawWechatAuthFailedBinding(@NonNull View rootView, @NonNull Group groupWechatAuthFailed, @NonNull ImageView ivWechatAuthFailedCloseBtn, @NonNull TextView tvWechatAuthFailedCountdownClose, @NonNull TextView tvWechatAuthFailedPersuadeTip, @NonNull TextView tvWechatAuthFailedTitle2, @NonNull TextView tvWechatAuthRetryBtn) {
        this.rootView = rootView;
        this.groupWechatAuthFailed = groupWechatAuthFailed;
        this.ivWechatAuthFailedCloseBtn = ivWechatAuthFailedCloseBtn;
        this.tvWechatAuthFailedCountdownClose = tvWechatAuthFailedCountdownClose;
        this.tvWechatAuthFailedPersuadeTip = tvWechatAuthFailedPersuadeTip;
        this.tvWechatAuthFailedTitle2 = tvWechatAuthFailedTitle2;
        this.tvWechatAuthRetryBtn = tvWechatAuthRetryBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawWechatAuthFailedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" because @NonNull is not checked at run time, and a
        // null parent leaves nothing to inflate into or bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to parent. bind(parent) then finds them in parent's subtree.
        inflater.inflate(R.layout.layout_fuli_common_withdraw_wechat_auth_failed, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawWechatAuthFailedBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id set to the missing view's
        // id. The return at its end runs only if none fail.
        missingId: {
            id = R.id.group_wechat_auth_failed;
            Group groupWechatAuthFailed = rootView.findViewById(id);
            if (groupWechatAuthFailed == null) {
                break missingId;
            }

            id = R.id.iv_wechat_auth_failed_close_btn;
            ImageView ivWechatAuthFailedCloseBtn = rootView.findViewById(id);
            if (ivWechatAuthFailedCloseBtn == null) {
                break missingId;
            }

            id = R.id.tv_wechat_auth_failed_countdown_close;
            TextView tvWechatAuthFailedCountdownClose = rootView.findViewById(id);
            if (tvWechatAuthFailedCountdownClose == null) {
                break missingId;
            }

            id = R.id.tv_wechat_auth_failed_persuade_tip;
            TextView tvWechatAuthFailedPersuadeTip = rootView.findViewById(id);
            if (tvWechatAuthFailedPersuadeTip == null) {
                break missingId;
            }

            id = R.id.tv_wechat_auth_failed_title2;
            TextView tvWechatAuthFailedTitle2 = rootView.findViewById(id);
            if (tvWechatAuthFailedTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_wechat_auth_retry_btn;
            TextView tvWechatAuthRetryBtn = rootView.findViewById(id);
            if (tvWechatAuthRetryBtn == null) {
                break missingId;
            }

            return new LayoutFuliCommonWithdrawWechatAuthFailedBinding(rootView, groupWechatAuthFailed, ivWechatAuthFailedCloseBtn, tvWechatAuthFailedCountdownClose, tvWechatAuthFailedPersuadeTip, tvWechatAuthFailedTitle2, tvWechatAuthRetryBtn);
        }
        // Builds the message from the resource name. For example, if tv_wechat_auth_failed_title2
        // is missing, the first four lookups succeed and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
