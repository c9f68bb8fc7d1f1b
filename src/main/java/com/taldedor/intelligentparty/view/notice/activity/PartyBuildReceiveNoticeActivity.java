package com.taldedor.intelligentparty.view.notice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeUnreadNumBean;
import com.taldedor.intelligentparty.view.notice.fragment.PartyBuildReceiveNoticeFragment;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 收到的通知 / 收到的公告 ("receiveSendType" 2 is announcements, otherwise notices): the received
 * list (PartyBuildReceiveNoticeFragment) with the unread count in the title, search, and a select
 * mode to mark several as read.
 */
public class PartyBuildReceiveNoticeActivity extends BaseActivity2 {
    private PartyBuildReceiveNoticeFragment fragment;
    private TextView tvTitle;
    private TextView tvEdit;
    private TextView tvAllSelect;
    private TextView tvMarkRead;
    private int receiveSendType;
    private boolean selectMode;

    @Override
    public int getLayout() {
        return R.layout.activity_receive_notice_host;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        receiveSendType = getIntent().getIntExtra("receiveSendType", 1);
        tvTitle = findViewById(R.id.tv_title);
        tvEdit = findViewById(R.id.tv_edit);
        tvAllSelect = findViewById(R.id.tv_all_select);
        tvMarkRead = findViewById(R.id.tv_mark_read);
        tvTitle.setText(titleText());
        fragment = new PartyBuildReceiveNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putInt("receiveSendType", receiveSendType);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openSearch();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectMode(!selectMode);
            }
        });
        tvAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectAll();
            }
        });
        tvMarkRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.markSelectedAsRead();
                setSelectMode(false);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnreadNum();
    }

    private void setSelectMode(boolean select) {
        selectMode = select;
        fragment.setSelectMode(select);
        fragment.applySelectMode();
        tvEdit.setText(select ? "取消" : "编辑");
        tvAllSelect.setVisibility(select ? View.VISIBLE : View.GONE);
        tvMarkRead.setVisibility(select ? View.VISIBLE : View.GONE);
    }

    private String titleText() {
        return receiveSendType == 2 ? "收到的公告" : "收到的通知";
    }

    /**
     * Reloads the unread count shown in the title (notices or announcements by receiveSendType).
     */
    public void getUnreadNum() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getMyNoticeReceiveCount(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<PartyBuildNoticeUnreadNumBean>())
                .subscribe(new Subscriber<PartyBuildNoticeUnreadNumBean>() {
                    @Override
                    public void onNext(PartyBuildNoticeUnreadNumBean bean) {
                        int unread = bean == null ? 0 : receiveSendType == 2 ? bean.getGgCount() : bean.getTzCount();
                        tvTitle.setText(unread > 0 ? titleText() + "(" + unread + ")" : titleText());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvTitle.setText(titleText());
                    }
                });
    }
}
