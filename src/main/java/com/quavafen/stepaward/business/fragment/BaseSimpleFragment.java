/*
 * Base fragment that ties a presenter to the fragment lifecycle. The subclass supplies the
 * presenter in onCreate, it is resumed and paused along with the fragment, and it is released and
 * cleared in onDestroy. The view is inflated from the subclass layout id without being attached to
 * the container. onBackPressed returns false, so back presses are not consumed here.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import unnamed.BasePresenter;

public abstract class BaseSimpleFragment<T extends BasePresenter> extends BaseFragment {

    protected T mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter may return null, and each later lifecycle method checks for that.
        mPresenter = getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null)
            mPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null)
            mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.release();
            // Cleared after release so that any later lifecycle call skips it.
            mPresenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    protected void runInUIThread(Runnable runnable) {
        ThreadUtils.runInUIThread(runnable);
    }

    /**
     * 子类实现此方法，返回Fragment的Layout id
     */
    protected abstract int getContentViewId();

    protected abstract T getPresenter();
}
