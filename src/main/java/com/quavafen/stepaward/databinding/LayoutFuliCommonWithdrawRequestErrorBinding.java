/*
 * Binds the two views of layout_fuli_common_withdraw_request_error, the container
 * clWithdrawRequestError and the tvWithdrawRequestErrorKnownBtn text view. inflate attaches the
 * layout to the given parent and binds the parent, so getRoot is that parent. bind throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

/**
 * Views of R.layout.layout_fuli_common_withdraw_request_error, looked up in the view it is included in.
 */
public final class LayoutFuliCommonWithdrawRequestErrorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout clWithdrawRequestError;

    @NonNull
    public final TextView tvWithdrawRequestErrorKnownBtn;

    private LayoutFuliCommonWithdrawRequestErrorBinding(@NonNull View rootView, @NonNull ConstraintLayout clWithdrawRequestError, @NonNull TextView tvWithdrawRequestErrorKnownBtn) {
        this.rootView = rootView;
        this.clWithdrawRequestError = clWithdrawRequestError;
        this.tvWithdrawRequestErrorKnownBtn = tvWithdrawRequestErrorKnownBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuliCommonWithdrawRequestErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_fuli_common_withdraw_request_error, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFuliCommonWithdrawRequestErrorBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labelled block leaves id set to the missing view's id, which the throw
        // below reports. The normal exit is the return.
        missingId: {
            id = R.id.cl_withdraw_request_error;
            ConstraintLayout clWithdrawRequestError = rootView.findViewById(id);
            if (clWithdrawRequestError == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_request_error_known_btn;
            TextView tvWithdrawRequestErrorKnownBtn = rootView.findViewById(id);
            if (tvWithdrawRequestErrorKnownBtn == null) {
                break missingId;
            }

            return new LayoutFuliCommonWithdrawRequestErrorBinding(rootView, clWithdrawRequestError, tvWithdrawRequestErrorKnownBtn);
        }
        // Turns the numeric id into its resource name. For example, a missing
        // tv_withdraw_request_error_known_btn is reported by name, not as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
