/*
 * Screen for the organization system page: it sets a light-mode white status bar, puts a fixed
 * title in the header and closes when the back button is tapped. It loads no data and adds no
 * listeners of its own.
 */
package com.taldedor.intelligentparty.view.organization_system;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class OrganizationSystemActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_organization_system_layout;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("组织制度");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Both the back id and any other id end up in finish(), so every routed click closes the
        // screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
