/*
 * Single-choice month picker. It lists months 1 to 12 as SelectQuarterBean rows and preselects the
 * one passed in the quarter extra. A tap toggles one row and clears all the others. Confirm
 * returns the selected month under the quarter extra, or no extra when nothing is selected. The
 * bean list is shared with the adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.branch_construction_manage.adapter.SelectMonthAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SelectQuarterBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectSingleMonthActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<SelectQuarterBean> quarters;
    private SelectMonthAdapter monthAdapter;
    /**
     * Month taken from the launching intent. The default 0 matches no row, so nothing starts
     * selected.
     */
    private int initialQuarter;

    @Override
    public int getLayout() {
        return R.layout.activity_select_quarterly;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("选择月份");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        quarters = new ArrayList<>();
        // The list is still empty here. initData fills it after the adapter is set, then notifies
        // the adapter.
        monthAdapter = new SelectMonthAdapter(this, quarters);
        rvList.setAdapter(monthAdapter);

        Intent intent = getIntent();
        initialQuarter = intent.getIntExtra("quarter", 0);
    }

    @Override
    public void initListener() {
        monthAdapter.setOnSelectListener(new SelectMonthAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Tapping the selected row deselects it and leaves none selected. Tapping any
                // other row selects it and clears the rest, so at most one row is ever selected.
                // Example: row 3 is selected and row 5 is tapped; row 5 becomes true and all
                // others become false.
                for (int i = 0; i < quarters.size(); i++) {
                    if (i == position) {
                        boolean result = !quarters.get(position).isSelect();
                        quarters.get(position).setSelect(result);
                    } else {
                        quarters.get(i).setSelect(false);
                    }
                }
                monthAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The loop runs i from 1 through 12, one bean per month, so each bean's position is its
        // month minus one.
        for (int i = 1; i < 13; i++) {
            SelectQuarterBean bean = new SelectQuarterBean();
            bean.setQuarter(i);
            if (i == initialQuarter) {
                bean.setSelect(true);
            }
            quarters.add(bean);
        }
        monthAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                int quarter = 0;
                // The first selected row wins. If none is selected, quarter stays 0 and the extra
                // is left out.
                for (int i = 0; i < quarters.size(); i++) {
                    if (quarters.get(i).isSelect()) {
                        quarter = quarters.get(i).getQuarter();
                        break;
                    }
                }
                Intent result = new Intent();
                if (quarter != 0) {
                    result.putExtra("quarter", quarter);
                }
                // RESULT_OK is returned even with no extra, so callers must treat a missing
                // quarter as no month chosen.
                setResult(RESULT_OK, result);
                finish();
                break;
        }
    }
}
