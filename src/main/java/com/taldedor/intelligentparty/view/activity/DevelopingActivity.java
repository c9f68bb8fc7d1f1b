/*
 * Placeholder screen that shows the fixed title "开发中" under a white status bar with light mode
 * set. Its only action is closing through the back view.
 */
package com.taldedor.intelligentparty.view.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class DevelopingActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_developing;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        // Light mode switches the status bar icons to a dark style so they stay visible on the
        // white bar set just above.
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("开发中");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
