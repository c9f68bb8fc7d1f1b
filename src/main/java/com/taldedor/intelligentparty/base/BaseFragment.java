/*
 * Base fragment for the MVP pattern: onCreateView inflates and binds the layout, attaches an
 * optional presenter, then runs initView, initListener and initData in that order. Every click
 * given to this fragment as listener goes to otherViewClick. Teardown happens in onDestroyView, so
 * each new view gets a fresh binding and presenter attach.
 */
package com.taldedor.intelligentparty.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.IView;

/**
 * MVP 基础Fragment：布局 getLayoutId() -> 绑定控件 -> loadPresenter() -> initView() -> initListener() -> initData()
 * Views given this fragment as their click listener are passed to otherViewClick.
 */
public abstract class BaseFragment extends Fragment implements IView, View.OnClickListener {

    protected BasePresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The fragment is not a view root, so views are bound against the inflated view.
        unbinder = ButterKnife.bind(this, view);
        presenter = loadPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        initListener();
        initData();
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * The fragment's presenter, or null when it has none.
     */
    public abstract BasePresenter loadPresenter();

    public abstract void otherViewClick(View view);

    @Override
    public void onClick(View view) {
        // Every view that uses this fragment as its click listener ends up here, and subclasses
        // tell them apart inside otherViewClick.
        otherViewClick(view);
    }

    public void toast(String msg) {
        // getContext() is null when the fragment is not attached, so call this only while it is
        // attached.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // The presenter and binding are released with the view rather than with the fragment,
        // because the view can be created again while the fragment lives on.
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
