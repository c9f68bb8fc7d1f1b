/*
 * Shows a static screen from activity_dues_layout with a white, light-mode status bar and a fixed
 * title. Its only behaviour is closing when the back icon is tapped, and the generated binding
 * class wires that tap to onViewClicked.
 */
package com.taldedor.intelligentparty.view.dues;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class DuesActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Every branch calls finish(), so any view routed here closes the screen; only iv_back is
        // registered in the @OnClick list.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                finish();
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("党费标准");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_dues_layout;
    }

    @Override
    public void initListener() {

    }

}
