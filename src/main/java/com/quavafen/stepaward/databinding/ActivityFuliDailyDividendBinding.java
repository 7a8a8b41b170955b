/*
 * Binds the activity_fuli_daily_dividend layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, two ImageViews, a LinearLayout and five TextViews. Callers get an instance
 * from either inflate overload or from bind on an existing view, and inflate always ends in bind.
 * bind looks up the nine children in a fixed order and stops at the first missing one. As a
 * result, any instance that is returned has every field non-null.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ActivityFuliDailyDividendBinding implements ViewBinding {
    /**
     * The view that bind was called with; the nine lookups search only this view and its
     * descendants.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDailyDividend;

    @NonNull
    public final ImageView ivBgTodayDividend;

    @NonNull
    public final ImageView ivCloseBtn;

    @NonNull
    public final LinearLayout llTodayDividendAmount;

    @NonNull
    public final TextView tvIncomeFailReason;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvMoneyUnit;

    @NonNull
    public final TextView tvWithdrawBtn;

    @NonNull
    public final TextView tvWithdrawTip;

    private ActivityFuliDailyDividendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDailyDividend, @NonNull ImageView ivBgTodayDividend,
            @NonNull ImageView ivCloseBtn, @NonNull LinearLayout llTodayDividendAmount,
            @NonNull TextView tvIncomeFailReason, @NonNull TextView tvMoney,
            @NonNull TextView tvMoneyUnit, @NonNull TextView tvWithdrawBtn,
            @NonNull TextView tvWithdrawTip) {
        this.rootView = rootView;
        this.clDailyDividend = clDailyDividend;
        this.ivBgTodayDividend = ivBgTodayDividend;
        this.ivCloseBtn = ivCloseBtn;
        this.llTodayDividendAmount = llTodayDividendAmount;
        this.tvIncomeFailReason = tvIncomeFailReason;
        this.tvMoney = tvMoney;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvWithdrawBtn = tvWithdrawBtn;
        this.tvWithdrawTip = tvWithdrawTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFuliDailyDividendBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and gets no
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFuliDailyDividendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent type from the root's XML attributes, without adding the root yet. The addView
        // below then attaches it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_fuli_daily_dividend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFuliDailyDividendBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Lookups run in field order. For example, if both tv_money and tv_withdraw_tip are
        // absent, the break fires at tv_money, so only tv_money's ID is reported.
        missingId: {
            id = R.id.cl_daily_dividend;
            // findViewById also matches the root itself, so an ID placed on the root would satisfy
            // this lookup. The cast throws ClassCastException if the found view is not the
            // expected type.
            ConstraintLayout clDailyDividend = (ConstraintLayout) rootView.findViewById(id);
            if (clDailyDividend == null) {
                break missingId;
            }

            id = R.id.iv_bg_today_dividend;
            ImageView ivBgTodayDividend = (ImageView) rootView.findViewById(id);
            if (ivBgTodayDividend == null) {
                break missingId;
            }

            id = R.id.iv_close_btn;
            ImageView ivCloseBtn = (ImageView) rootView.findViewById(id);
            if (ivCloseBtn == null) {
                break missingId;
            }

            id = R.id.ll_today_dividend_amount;
            LinearLayout llTodayDividendAmount = (LinearLayout) rootView.findViewById(id);
            if (llTodayDividendAmount == null) {
                break missingId;
            }

            id = R.id.tv_income_fail_reason;
            TextView tvIncomeFailReason = (TextView) rootView.findViewById(id);
            if (tvIncomeFailReason == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = (TextView) rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_money_unit;
            TextView tvMoneyUnit = (TextView) rootView.findViewById(id);
            if (tvMoneyUnit == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_btn;
            TextView tvWithdrawBtn = (TextView) rootView.findViewById(id);
            if (tvWithdrawBtn == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_tip;
            TextView tvWithdrawTip = (TextView) rootView.findViewById(id);
            if (tvWithdrawTip == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view, which is what the @NonNull fields
            // rely on.
            return new ActivityFuliDailyDividendBinding((ConstraintLayout) rootView, clDailyDividend,
                    ivBgTodayDividend, ivCloseBtn, llTodayDividendAmount, tvIncomeFailReason,
                    tvMoney, tvMoneyUnit, tvWithdrawBtn, tvWithdrawTip);
        }
        // getResourceName yields the full resource name for the ID and throws
        // Resources.NotFoundException if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
