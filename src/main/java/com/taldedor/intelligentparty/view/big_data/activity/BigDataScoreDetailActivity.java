/*
 * Shows score details passed in as a JSON string under the "detail" extra. initView parses the
 * string into a list and gives it to a BigDataScoreDetailAdapter, and the back button finishes the
 * activity. Nothing is loaded later, so initData and initListener stay empty.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataScoreDetailAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataScoreDetailBean;

import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class BigDataScoreDetailActivity extends BaseActivity2 {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Stays null when the extra is missing or empty, and in that case the adapter receives null.
     */
    private List<BigDataScoreDetailBean> details;

    @Override
    public int getLayout() {
        return R.layout.activity_big_data_score_detail;
    }

    @Override
    public void initView() {
        setShowButton(false);
        StatusBarUtil.setTranslucentForImageView(this, 0, flTitle);
        String detailStr = getIntent().getStringExtra("detail");
        if (!TextUtils.isEmpty(detailStr)) {
            details = GsonUtils.fromJsonList(detailStr, BigDataScoreDetailBean.class);
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        BigDataScoreDetailAdapter adapter =
                new BigDataScoreDetailAdapter(this, details);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
