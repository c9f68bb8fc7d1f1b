/*
 * Shows a two-row list of question types for a custom index and returns the tapped type to the
 * caller. initView reads the current type from the intent extra "type" and attaches an empty list
 * to the adapter. initData fills the list and marks the matching row. The adapter callback from
 * initListener sends the tapped row's type back under the same extra key with RESULT_OK and closes
 * the screen. initListener and loadTypes both use adapter, so initView must run before them.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.appraisal.adapter.SelectCustomIndexQuestionTypeAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalTypeBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectCustomIndexQuestionTypeActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private String selectedType;

    private List<AppraisalTypeBean> typeList;
    private SelectCustomIndexQuestionTypeAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_select_custom_index_question_type;
    }

    @Override
    public void initView() {
        // May be null when the caller passed no type; then no row starts selected.
        selectedType = getIntent().getStringExtra("type");
        tvTitle.setText("指标题型");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        typeList = new ArrayList<>();
        adapter = new SelectCustomIndexQuestionTypeAdapter(this, typeList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectType(new SelectCustomIndexQuestionTypeAdapter.OnTypeSelectListener() {
            @Override
            public void onTypeSelected(int position) {
                Intent intent = new Intent();
                intent.putExtra("type", typeList.get(position).type);
                SelectCustomIndexQuestionTypeActivity.this.setResult(RESULT_OK, intent);
                SelectCustomIndexQuestionTypeActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        loadTypes();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadTypes() {
        typeList.add(new AppraisalTypeBean("1", "评分"));
        typeList.add(new AppraisalTypeBean("2", "选项"));
        // Type codes are compared as strings, so "1" marks the first row and "2" the second; any
        // other code selects nothing.
        if (selectedType != null) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).type.equals(selectedType)) {
                    typeList.get(i).isTypeSelect = true;
                }
            }
        }
        // Needed because the rows are added after the adapter was attached to the list.
        adapter.notifyDataSetChanged();
    }

}
