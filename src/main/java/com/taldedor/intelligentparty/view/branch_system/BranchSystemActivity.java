/*
 * Screen with a fixed title and a back button that closes it; it has no listeners or data loading
 * of its own.
 */
package com.taldedor.intelligentparty.view.branch_system;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

//支部制度
public class BranchSystemActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        // Light status-bar mode plus a white bar colour with 0 passed as the alpha, so dark status
        // icons stay readable on the white bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("支部制度");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Both branches finish the activity, so any view routed to this handler closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_branch_system_layout;
    }
}
