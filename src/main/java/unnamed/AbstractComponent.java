package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 考勤、用车模块的基础Fragment：布局 getLayoutId() -> rootView -> addHeader() -> initViews() -> initData() -> loadData()
 */
public abstract class AbstractComponent extends Fragment {

    protected View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        addHeader();
        initViews();
        initData();
        loadData();
        return rootView;
    }

    protected abstract int getLayoutId();

    /**
     * 列表头部，在 initViews() 之前调用
     */
    public void addHeader() {
    }

    protected abstract void initViews();

    protected void initData() {
    }

    /**
     * 加载数据（网络请求），在 initData() 之后调用
     */
    public void loadData() {
    }

    /** The views stay bound until the fragment itself goes: the map fragments let their map go in onDestroy. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
