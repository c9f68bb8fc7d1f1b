package com.taldedor.intelligentparty.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import unnamed.DateUtils2;
import com.taldedor.intelligentparty.util.SpUtils;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.R;

/**
 * 基础Activity：setFullWindow() -> 布局 getLayout() -> 绑定控件 -> initView() -> initListener() -> initData()
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the text size chosen in the settings, before the layout is inflated (as BaseLibActivity does)
        DateUtils2.applyFontScale(this, SpUtils.getFloat("text_size_float", 1.0F));
        // runs before the content view is set, so window features and flags still apply
        setFullWindow();
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    /**
     * Hook for screens that change the window (full screen, no title); empty by default.
     */
    public void setFullWindow() {
    }

    /**
     * Shows or hides the title bar's back button (R.id.iv_back) when the layout has one.
     */
    public void setShowButton(boolean show) {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
