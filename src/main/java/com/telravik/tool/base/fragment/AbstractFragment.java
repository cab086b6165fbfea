/*
 * onCreateView builds the binding from createBinding and returns its root; onViewCreated then runs
 * initView before initData, so both can use binding. A host may offer the back key through
 * onBackPressed, which here returns false.
 */
package com.telravik.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: inflates its ViewBinding as the view, then runs initView and initData.
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {

    // Subclasses may clear it in onDestroyView.
    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Runs again whenever the view is recreated, as on return from the back stack, so binding
        // points at the current view and the init hooks run once per view.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected abstract VB createBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Back key from the host; true when handled here.
     */
    public boolean onBackPressed() {
        return false;
    }
}
