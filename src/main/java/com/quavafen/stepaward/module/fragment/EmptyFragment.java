/*
 * Blank tab page: it shows an empty FrameLayout, does no first-time setup and never takes the back
 * key.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.stepaward.business.fragment.BaseFragment;

/**
 * 占位tab，点击时由首页另行处理（转盘、广告样式页）
 */
public class EmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare FrameLayout built from the inflater's context and not attached to container; the
        // fragment framework attaches it.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void firstInit() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets MainActivity.onBackPressed go on to its exit dialog.
        return false;
    }
}
