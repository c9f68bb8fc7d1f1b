/*
 * Lets the user pick any number of quarters, 1 to 4, and returns the choice to the caller. The
 * list starts from the integer list extra "quarter", and each tap toggles one row. Confirm returns
 * the selected quarters in ascending order under the same "quarter" key with RESULT_OK, and
 * refuses to finish while nothing is selected.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

public class SelectQuarterlyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<SelectQuarterBean> quarterList;
    private SelectQuarterAdapter adapter;
    /**
     * Null when the caller passed no "quarter" list; initData then starts with nothing selected.
     */
    private ArrayList<Integer> selectedQuarters;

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
        // The adapter gets the same list instance, so the select state changed in onSelect is what
        // it draws after notifyDataSetChanged.
        adapter = new SelectQuarterAdapter(this, (ArrayList<SelectQuarterBean>) (quarterList = new ArrayList<>()));
        rvList.setAdapter(adapter);
        // Read here, before initData, which uses it to preselect rows.
        selectedQuarters = getIntent().getIntegerArrayListExtra("quarter");
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectQuarterAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Each tap toggles only its own row, so any subset of quarters can be selected.
                quarterList.get(position).setSelect(!quarterList.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Builds exactly four rows for quarters 1 to 4; for an incoming list [2, 4], rows 2 and 4
        // start selected, while values outside 1 to 4 match no row and duplicates select once
        // because of the break.
        for(int i = 1; i < 5; i ++){
            SelectQuarterBean bean = new SelectQuarterBean();
            bean.setQuarter(i);
            if(selectedQuarters != null && selectedQuarters.size() > 0){
                for(int j = 0; j < selectedQuarters.size(); j ++){
                    if(i == selectedQuarters.get(j)){
                        bean.setSelect(true);
                        break;
                    }
                }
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
                ArrayList<Integer> resultList = new ArrayList<>();
                // The result follows list order, not tap order: selecting quarter 3 and then
                // quarter 1 returns [1, 3].
                for(int i = 0; i < quarterList.size(); i ++){
                    if(quarterList.get(i).isSelect()){
                        resultList.add(quarterList.get(i).getQuarter());
                    }
                }
                // With nothing selected, a toast is shown and the screen stays open without
                // setting a result.
                if(resultList.size() == 0){
                    Toast.makeText(this, "请选择季度", Toast.LENGTH_LONG).show();
                    break;
                }
                Intent intent = new Intent();
                intent.putIntegerArrayListExtra("quarter", resultList);
                // RESULT_OK is set only on this path; leaving by back sets no result here.
                setResult(RESULT_OK, intent);
                this.finish();
                break;
        }
    }
}
