/*
 * Base screen for the MVP pattern: onCreate sets the font scale, inflates the layout, binds views
 * and attaches the presenter, and only then runs the subclass hooks. onDestroy detaches the
 * presenter and unbinds the views.
 */
package com.taldedor.intelligentparty.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import unnamed.DateUtils2;
import com.taldedor.intelligentparty.util.SpUtils;
import butterknife.Unbinder;

import unnamed.IView;

/**
 * MVP 基础Activity：布局 getLayoutId() -> 绑定控件 -> loadPresenter() -> initView() -> initData()
 */
public abstract class BaseActivity extends AppCompatActivity implements IView {

    protected BasePresenter presenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the text size chosen in the settings, before the layout is inflated (as BaseLibActivity does)
        DateUtils2.applyFontScale(this, SpUtils.getFloat("text_size_float", 1.0F));
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        presenter = loadPresenter();
        // A screen without a presenter returns null and skips both attach and detach.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Both hooks run after attachView, so they may call the presenter; only initView receives
        // the saved state.
        initView(savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    /**
     * The screen's presenter, or null when it has none.
     */
    public abstract BasePresenter loadPresenter();

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here ends the presenter's link to this activity once the screen is destroyed.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
