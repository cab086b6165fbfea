/*
 * Subclasses provide inflateBinding, initView and initData, and onCreate calls them once per
 * creation in that order. So initData can rely on views that initView prepared and on fields that
 * ARouter injected.
 */
package com.telravik.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Activity base: takes its ARouter extras (@Autowired), inflates its ViewBinding, shows its root, then runs initView
 * and initData.
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any subclass hook, so @Autowired fields are already set when
        // inflateBinding and the init steps read them.
        ARouter.getInstance().inject(this);
        binding = inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected abstract VB inflateBinding(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();
}
