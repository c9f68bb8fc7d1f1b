/*
 * Lets the user pick one quarter, 1 to 4, reusing the same layout and adapter as the multi-select
 * screen. The int extra "quarter" preselects a row, with 0 meaning none. Each tap clears every
 * other row and toggles the tapped one, so at most one row is selected. Confirm always finishes
 * with RESULT_OK, carrying "quarter" only when a row is selected.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter.SelectQuarterAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SelectQuarterBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectSingleQuarterlyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<SelectQuarterBean> quarterList;
    private SelectQuarterAdapter adapter;
    /**
     * 0 stands for no quarter, both from the Intent default and in the result.
     */
    private int selectedQuarter;

    @Override
    public int getLayout() {
        return R.layout.activity_select_quarterly;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("选择季度");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SelectQuarterAdapter(this, (ArrayList<SelectQuarterBean>) (quarterList = new ArrayList<>()));
        rvList.setAdapter(adapter);
        // A missing extra gives 0, which matches no row in initData.
        selectedQuarter = getIntent().getIntExtra("quarter", 0);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectQuarterAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Example: with quarter 2 selected, tapping position 3 selects quarter 4 and
                // clears quarter 2; tapping the selected row again clears it, leaving none.
                for(int i = 0; i < quarterList.size(); i ++){
                    if(i == position){
                        quarterList.get(position).setSelect(!quarterList.get(position).isSelect());
                    }else{
                        quarterList.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Builds four rows for quarters 1 to 4, and only a row equal to the incoming value starts
        // selected; any other value selects none.
        for(int i = 1; i < 5; i ++){
            SelectQuarterBean bean = new SelectQuarterBean();
            bean.setQuarter(i);
            if(i == selectedQuarter){
                bean.setSelect(true);
            }
            quarterList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_commit:
                // Stays 0 when no row is selected; the onSelect rule allows at most one selected
                // row, so the loop finds at most one.
                int resultInt = 0;
                for(int i = 0; i < quarterList.size(); i ++){
                    if(quarterList.get(i).isSelect()){
                        resultInt = quarterList.get(i).getQuarter();
                    }
                }
                Intent intent = new Intent();
                // With no selection the result Intent has no "quarter" extra, so a caller reading
                // it with a default gets that default.
                if(resultInt != 0){
                    intent.putExtra("quarter", resultInt);
                }
                // Unlike the multi-select screen, confirming with nothing selected still finishes
                // with RESULT_OK.
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }
}
