/*
 * Binds the activity_fuli_common_withdraw layout, a ConstraintLayout root with one required
 * TextView, tv_enter_tip. Both inflate overloads delegate to bind, which either returns an
 * instance holding both views or throws an exception naming the missing ID.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ActivityFuliCommonWithdrawBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEnterTip;

    private ActivityFuliCommonWithdrawBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvEnterTip) {
        this.rootView = rootView;
        this.tvEnterTip = tvEnterTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuliCommonWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuliCommonWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand after inflation, so parent must be non-null whenever
        // it is true.
        View root = inflater.inflate(R.layout.activity_fuli_common_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuliCommonWithdrawBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // There is only one check: if tv_enter_tip is absent, the break skips the constructor and
        // the exception below reports that ID.
        missingId: {
            id = R.id.tv_enter_tip;
            TextView tvEnterTip = (TextView) rootView.findViewById(id);
            if (tvEnterTip == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // has another type.
            return new ActivityFuliCommonWithdrawBinding((ConstraintLayout) rootView, tvEnterTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
