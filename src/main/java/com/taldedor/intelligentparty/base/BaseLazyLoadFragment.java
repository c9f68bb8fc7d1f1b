/*
 * Lazy-loading Fragment base that merges four visibility signals into one tracked visible flag:
 * the pager hint, hide/show, resume/pause and the parent's state. Every signal goes through
 * dispatchUserVisibleHint, which drops repeats and fires onFragmentFirstVisible once per view. It
 * then fires onFragmentResume or onFragmentPause and pushes the change to visible child
 * BaseLazyLoadFragments. Hints that arrive before onActivityCreated are ignored until that
 * callback catches up by reading getUserVisibleHint.
 */
package com.taldedor.intelligentparty.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

/**
 * 基础懒加载fragment
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    /**
     * Inflated only while null, so a later onCreateView on the same instance returns the existing
     * view instead of inflating again.
     */
    protected View rootView = null;
    private Unbinder bind;
    private boolean mIsFirstVisible = true;         //是否第一次可见
    /**
     * True from onActivityCreated until onDestroyView; setUserVisibleHint does nothing while it is
     * false.
     */
    private boolean isViewCreated = false;          //界面是否已创建完成
    /**
     * Last dispatched state; dispatchUserVisibleHint drops repeats against it, and child fragments
     * read it through isSupportVisible.
     */
    private boolean currentVisibleState = false;    //当前可见状态

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }

        // Binds on every onCreateView call; bind holds the latest Unbinder, which onDestroyView
        // releases.
        bind = ButterKnife.bind(this, rootView);

        initView(rootView);     //初始化界面

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Early hints are skipped here; onActivityCreated reads getUserVisibleHint later, so the
        // first true hint is not lost.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                //不可见的时候进行处理
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // For example, the first pager page (hint true, not hidden) is dispatched now, while
        // preloaded neighbour pages have hint false and wait for setUserVisibleHint(true).
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("BaseLazyLoadFragment", "onHiddenChanged dispatchChildVisibleState  hidden " + hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first visibility, which onActivityCreated handles; later, when the
        // screen is resumed, this undoes the false state set in onPause.
        if (!mIsFirstVisible && !isHidden()) {
            if (!currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    private boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * 根据isVisibleToUser与currentVisibleState决定触发子类接口的时机
     *
     * @param isVisibleToUser
     */
    private void dispatchUserVisibleHint(boolean isVisibleToUser) {
        // A child cannot turn visible under an invisible BaseLazyLoadFragment parent; turning
        // invisible is never blocked.
        if (isVisibleToUser && isParentInvisible()) return;
        if (currentVisibleState == isVisibleToUser) {
            return;
        }
        // Set before the callbacks, so children calling isParentInvisible during
        // dispatchChildVisibleState already see the new state.
        currentVisibleState = isVisibleToUser;
        if (isVisibleToUser) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            // Children are told after the parent's own resume callback, but before its pause
            // callback.
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    /**
     * 这里的作用：Fragment嵌套的Fragment是不会触发其setUserVisibleHint()。
     * 针对这一情况，进行处理
     *
     * @return
     */
    private boolean isParentInvisible() {
        // A parent fragment that is not a BaseLazyLoadFragment is treated as visible.
        Fragment parentFragment = getParentFragment();
        // No parent, or a parent of another type, counts as visible.
        return parentFragment instanceof BaseLazyLoadFragment
                && !((BaseLazyLoadFragment) parentFragment).isSupportVisible();
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    /**
     * 处理fragment的嵌套
     *
     * @param visible
     */
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Children that are hidden or have a false hint are skipped and keep their own
                // state.
                if (child instanceof BaseLazyLoadFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    ((BaseLazyLoadFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * 对用户第一次可见，该方法只会被调用一次
     */
    public void onFragmentFirstVisible() {
        // The default callbacks only log; subclasses override them to load or refresh data.
        Log.e("BaseLazyLoadFragment", "对用户第一次可见");
    }

    /**
     * 对用户可见，每次用户可见时都会被调用
     */
    public void onFragmentResume() {
        Log.e("BaseLazyLoadFragment", "对用户可见");
    }

    /**
     * 对用户不可见，每次用户不可见时都会被调用
     */
    public void onFragmentPause() {
        Log.e("BaseLazyLoadFragment", "对用户不可见");
    }

    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroyView();
        // Reset so that a recreated view fires onFragmentFirstVisible again.
        isViewCreated = false;
        mIsFirstVisible = true;
    }

}
