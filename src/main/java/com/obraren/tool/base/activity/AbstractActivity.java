/*
 * Base Activity whose screen comes from a ViewBinding. onCreate keeps a fixed order: router
 * injection, inflation through the subclass's getBinding, setContentView on the binding root, then
 * initView and finally initData. Subclasses can therefore use binding and injected fields in both
 * hooks, and can assume views exist when initData runs. vm returns the ViewModel of the given
 * class scoped to the given owner, which is shared while that owner lives.
 */
package com.obraren.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 用 ViewBinding 建页面的 Activity 基类：先 initView，再 initData
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected abstract VB getBinding(@NonNull LayoutInflater inflater);

    protected <T extends ViewModel> T vm(@NonNull ViewModelStoreOwner owner, @NonNull Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    protected abstract void initView();

    protected abstract void initData();
}
