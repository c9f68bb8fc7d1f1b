/*
 * Adds two setup hooks to the lazy-loading fragment base and runs them on every view creation,
 * right after the parent has built the view.
 */
package com.taldedor.intelligentparty.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载Fragment（BaseLazyLoadFragment）加上 initListener()/initData() 两个初始化步骤，在 initView(View) 之后调用
 */
public abstract class AbstractLazyLoadFragment extends BaseLazyLoadFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initListener runs before initData, so anything initData starts finds the listeners
        // already set.
        initListener();
        initData();
        return view;
    }

    public void initListener() {
    }

    public void initData() {
    }
}
