/*
 * Shows who received a notice as a vertical list. The notice arrives as a serializable intent
 * extra under "receiver", and its empList is handed to NoticeDetailReceiverAdapter. With no extra,
 * the page finishes before any adapter is set. The back icon closes the page.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.adapter.NoticeDetailReceiverAdapter;

import com.jaeger.library.StatusBarUtil;

public class NoticeDetailReceiverActivity extends BaseActivity2 {
    private NoticeBean2.Data data;
    @BindView(R.id.rv_list)
    RecyclerView rvReceiver;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private NoticeDetailReceiverAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_notice_detail_receiver;
    }

    @Override
    public void initView() {
        tvTitle.setText("接收人状态");
        //修改状态栏颜色为白色，字体为黑色
        StatusBarUtil.setLightMode(NoticeDetailReceiverActivity.this);
        StatusBarUtil.setColor(NoticeDetailReceiverActivity.this,
                Color.WHITE,0);
        // NoticeDetailsActivity.receiver() puts its loaded notice here; if it has not loaded one
        // yet, the extra is null.
        data = (NoticeBean2.Data) getIntent().getSerializableExtra("receiver");
        if (data == null) {
            finish();
            return;
        }
        // Reached only with a notice present, so data.empList is read after the null check.
        rvReceiver.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new NoticeDetailReceiverAdapter(this, data.empList);
        rvReceiver.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
