/*
 * Holds typed references to the views of the activity_common_second_page layout, whose root is a
 * RelativeLayout. Either inflate overload loads the layout and passes the new root to bind.
 * Callers that already have an inflated view can call bind directly. bind looks up each required
 * child by ID and stops at the first one that is absent. The instance only stores the references,
 * so each field stays tied to the view tree it was bound from.
 */
package com.quavafen.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.stepaward.R;

public final class ActivityCommonSecondPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View barStatusBar;

    @NonNull
    public final RelativeLayout barTitle;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so flRoot and getRoot() return
     * the same object.
     */
    @NonNull
    public final RelativeLayout flRoot;

    @NonNull
    public final View titleBarUnderLine;

    private ActivityCommonSecondPageBinding(@NonNull RelativeLayout rootView,
            @NonNull View barStatusBar, @NonNull RelativeLayout barTitle,
            @NonNull FrameLayout btnBack, @NonNull FrameLayout flContainer,
            @NonNull RelativeLayout flRoot, @NonNull View titleBarUnderLine) {
        this.rootView = rootView;
        this.barStatusBar = barStatusBar;
        this.barTitle = barTitle;
        this.btnBack = btnBack;
        this.flContainer = flContainer;
        this.flRoot = flRoot;
        this.titleBarUnderLine = titleBarUnderLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the root element have no container to be
        // resolved against, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonSecondPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent is passed only so the root's
        // layout params are built for it. A true attachToParent with a null parent ends in a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_common_second_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonSecondPageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bar_status_bar;
            View barStatusBar = rootView.findViewById(id);
            if (barStatusBar == null) {
                break missingId;
            }

            id = R.id.bar_title;
            RelativeLayout barTitle = (RelativeLayout) rootView.findViewById(id);
            if (barTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            FrameLayout btnBack = (FrameLayout) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            // The cast here, like the one in the constructor call, throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            RelativeLayout flRoot = (RelativeLayout) rootView;

            id = R.id.title_bar_under_line;
            View titleBarUnderLine = rootView.findViewById(id);
            if (titleBarUnderLine == null) {
                break missingId;
            }

            return new ActivityCommonSecondPageBinding((RelativeLayout) rootView, barStatusBar,
                    barTitle, btnBack, flContainer, flRoot, titleBarUnderLine);
        }
        // Reached only through a break, with id holding the first lookup in the order above that
        // came back null. getResourceName turns that ID into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
