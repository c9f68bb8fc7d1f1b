/*
 * Base screen for portrait activities: onCreate applies a stored font scale, inflates the subclass
 * layout, locks portrait, binds ButterKnife views and then calls initView, initAllListener and
 * initData in that order. initTitleBar sets up a TitleBar whose left image finishes the activity.
 */
package com.calrira.base;

import com.taldedor.intelligentparty.util.SpUtils;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrira.R;
import com.calrira.view.TitleBar;

import unnamed.DateUtils2;

/**
 * Activity通用基类
 */
public abstract class BaseLibActivity extends AppCompatActivity {
    //当前界面View自身的上下文
    public Context activityContext;
    protected TitleBar titleBar;
    protected View contentView;
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        //配置字体大小等问题
        float fontScal = SpUtils.getFloat("text_size_float", 1.0F);
        DateUtils2.applyFontScale(this, fontScal);
        setContentView(getView());
        // firstInit runs after the layout is set but before ButterKnife binding, so bound fields
        // are still unset inside it.
        firstInit();
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding needs the content view to be in place, and the Unbinder is kept so onDestroy can
        // release the bindings.
        unbinder = ButterKnife.bind(this);
        initView();
        //各种监听事件
        initAllListener();
        initData();
    }

    public View getView() {
        contentView = View.inflate(this, getLayoutId(), null);
        return contentView;
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected abstract void initData();

    public void firstInit() {

    }

    public void initAllListener() {

    }

    /**
     * 初始化TitleBar
     *
     * @param title
     */
    public void initTitleBar(String title, int viewId) {
        // viewId must point to a TitleBar in the current layout, otherwise findViewById gives null
        // and the next call throws.
        titleBar = findViewById(viewId);
        titleBar.setTitle(title);
        titleBar.setTitleColor(getResources().getColor(android.R.color.white));
        titleBar.setBackground(getResources().getDrawable(R.drawable.tpv_statusbar_background));
        titleBar.setLeftImageResource(R.drawable.icon_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void initTitleBar(int title, int viewId) {
        String oname = getResources().getString(title);
        initTitleBar(oname, viewId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
