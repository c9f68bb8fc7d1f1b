/*
 * Lets the user choose one of four appraisal methods and returns the choice to the caller. It
 * reads a preselected type code from the "type" extra and lists the fixed options with that code
 * marked. A tap returns RESULT_OK with the chosen code in the "type" extra and finishes. The back
 * button finishes without setting a result, so the caller receives RESULT_CANCELED.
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
import com.taldedor.intelligentparty.view.appraisal.adapter.SelectAppraisalTypeAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalTypeBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

// 考评方式 界面
public class SelectAppraisalTypeActivity extends BaseActivity2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private List<AppraisalTypeBean> typeList;
    private SelectAppraisalTypeAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Code of the option to show as selected; null, or a code that matches no option, leaves every
     * option unselected.
     */
    private String selectedType;

    @Override
    public void initView() {
        selectedType = getIntent().getStringExtra("type");
        tvTitle.setText("考评方式");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        typeList = new ArrayList<>();
        // The adapter and the activity share typeList, so the items added in loadTypes appear once
        // notifyDataSetChanged runs.
        adapter = new SelectAppraisalTypeAdapter(this, typeList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectType(new SelectAppraisalTypeAdapter.TypeSelectListener() {
            @Override
            public void onTypeSelected(int position) {
                // The result intent carries only the code, never the label; tapping the third row,
                // for example, returns "3".
                Intent intent = new Intent();
                intent.putExtra("type", typeList.get(position).type);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadTypes();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_appraisal_type;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Codes "1" to "4" are unique, so the match loop flags at most one entry; selectedType "2",
     * for example, flags only the second row.
     */
    private void loadTypes() {
        typeList.add(new AppraisalTypeBean("1", "自评"));
        typeList.add(new AppraisalTypeBean("2", "互评"));
        typeList.add(new AppraisalTypeBean("3", "上级评测"));
        typeList.add(new AppraisalTypeBean("4", "多人测评"));

        if (selectedType != null) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).type.equals(selectedType)) {
                    typeList.get(i).isTypeSelect = true;
                }
            }
        }

        adapter.notifyDataSetChanged();
    }
}
