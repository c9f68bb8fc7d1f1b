/*
 * Entry screen for announcements with three choices: received, published and drafts. Received
 * opens PartyBuildReceiveNoticeActivity. Published and drafts both open
 * PartyBuildNoticePublishActivity and differ only in the "status" extra. Every choice passes
 * receiveSendType 2.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import com.jaeger.library.StatusBarUtil;

public class PartyBuildAnnouncementActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("公告");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_announcement;
    }

    @OnClick({R.id.iv_back, R.id.ll_receive, R.id.ll_publish, R.id.ll_draft_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_receive:
                //收到的公告
                Intent intent = new Intent(this, PartyBuildReceiveNoticeActivity.class);
                intent.putExtra("receiveSendType", 2);
                startActivity(intent);
                break;
            case R.id.ll_publish:
                //已发布
                intent = new Intent(this, PartyBuildNoticePublishActivity.class);
                // Following the case comments, status 1 lists published notices and status 0,
                // below, lists drafts.
                intent.putExtra("status", 1);
                intent.putExtra("receiveSendType", 2);
                startActivity(intent);
                break;
            case R.id.ll_draft_box:
                //草稿箱
                intent = new Intent(this, PartyBuildNoticePublishActivity.class);
                intent.putExtra("status", 0);
                intent.putExtra("receiveSendType", 2);
                startActivity(intent);
                break;
        }
    }
}
