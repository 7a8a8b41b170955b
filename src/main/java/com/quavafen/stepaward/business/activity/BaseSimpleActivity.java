/*
 * Adds one presenter to BaseActivity. The subclass creates it, the presenter is resumed and paused
 * after the base lifecycle handling, and on destroy it is released and dropped.
 */
package com.quavafen.stepaward.business.activity;

import android.os.Bundle;

import unnamed.BasePresenter;

public abstract class BaseSimpleActivity<T extends BasePresenter> extends BaseActivity {

    protected T mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because initView is called from there and may use
        // mPresenter.
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.release();
            mPresenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null)
            mPresenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null)
            mPresenter.resume();
    }

    protected abstract T getPresenter();
}
