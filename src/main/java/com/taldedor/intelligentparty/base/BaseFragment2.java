package com.taldedor.intelligentparty.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 基础Fragment（懒加载）：布局 getLayout() -> 绑定控件 -> initView() -> initListener() -> initData()；
 * onFragmentFirstVisible() 在第一次对用户可见时调用一次，onFragmentVisibleChange(boolean) 在每次可见状态变化时调用。
 * Visibility follows the ViewPager hint (setUserVisibleHint) and show/hide (onHiddenChanged).
 */
public abstract class BaseFragment2 extends Fragment {

    private Unbinder unbinder;
    private View rootView;
    private boolean viewCreated = false;
    private boolean firstVisible = true;
    private boolean visible = false;

    /**
     * The page's view is made once and kept when the pager drops it, so a page the pager makes again shows what it
     * held and its listeners find their views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            initView();
            initListener();
            initData();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // before the view exists the hint is only recorded; onViewCreated applies it
        if (viewCreated) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewCreated) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    private void dispatchVisible(boolean isVisible) {
        if (visible == isVisible) {
            return;
        }
        visible = isVisible;
        if (isVisible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(isVisible);
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * 第一次对用户可见
     */
    public void onFragmentFirstVisible() {
    }

    /**
     * 可见状态变化
     */
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        visible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
    }
}
