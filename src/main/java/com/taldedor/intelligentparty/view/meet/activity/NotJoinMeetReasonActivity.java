/*
 * Shows a read-only screen with the reason a member did not sign in, taken from the "reason"
 * intent extra. The back button closes it. Of BaseActivity2's setup hooks, only initView does any
 * work here.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class NotJoinMeetReasonActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("未签到原因");
        String notJoinReason = getIntent().getStringExtra("reason");
        // A null or empty reason leaves the layout's default text in the reason view.
        if (!TextUtils.isEmpty(notJoinReason)) {
            tvReason.setText(notJoinReason);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_not_join_meet_reason;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
