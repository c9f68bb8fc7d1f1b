/*
 * Shows a screen whose title is set in initView and whose only handled click, the back view,
 * finishes the activity; initData and initListener do nothing.
 */
package com.taldedor.intelligentparty.view.partyaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

public class PartyAddressActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_party_address;
    }

    @Override
    public void initView() {
        tvTitle.setText("党员名册");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
