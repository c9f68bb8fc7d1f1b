/*
 * Shows the two half-year periods as a toggleable list, pre-selects those given in the "quarter"
 * integer list extra, and returns the selected periods as an integer list on confirm. initView
 * creates the empty list and its adapter, initData fills them, and initListener toggles items.
 * initData writes into the list and adapter made in initView, so it must run after it.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.main_duty.adapter.MainDutySelectAnnualAdapter;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SelectQuarterBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

/**
 * @describe: 选择年度（上半年、下半年），可多选
 */
public class MainDutySelectAnnualActivity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MainDutySelectAnnualAdapter adapter;

    /**
     * One bean per period, 1 and 2 in that order; each bean's select flag holds the current
     * selection.
     */
    private List<SelectQuarterBean> quarterBeans;
    /**
     * Null when the launching intent has no "quarter" list; then nothing starts selected.
     */
    private ArrayList<Integer> selectedQuarters;

    @Override
    public int getLayout() {
        return R.layout.activity_select_quarterly;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("选择年度");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        quarterBeans = new ArrayList<>();
        adapter = new MainDutySelectAnnualAdapter(this, quarterBeans);
        rvList.setAdapter(adapter);

        selectedQuarters = getIntent().getIntegerArrayListExtra("quarter");
    }

    @Override
    public void initData() {
        // Builds periods 1 and 2. Example: selectedQuarters [2] leaves period 1 unselected and
        // marks period 2. The comparison unboxes each Integer, so it matches by value.
        for (int i = 1; i < 3; i++) {
            SelectQuarterBean bean = new SelectQuarterBean();
            bean.setQuarter(i);
            if (selectedQuarters != null && selectedQuarters.size() > 0) {
                for (int j = 0; j < selectedQuarters.size(); j++) {
                    if (i == selectedQuarters.get(j)) {
                        bean.setSelect(true);
                        break;
                    }
                }
            }

            quarterBeans.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new MainDutySelectAnnualAdapter.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Tapping a row flips its flag, and the whole list is redrawn.
                quarterBeans.get(position).setSelect(!quarterBeans.get(position).isSelect());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // Collects the selected periods in list order, so ticking both gives [1, 2]. With
                // none ticked the "quarter" extra is left out, yet RESULT_OK is still returned.
                ArrayList<Integer> quarter = new ArrayList<>();
                for (int i = 0; i < quarterBeans.size(); i++) {
                    if (quarterBeans.get(i).isSelect()) {
                        quarter.add(quarterBeans.get(i).getQuarter());
                    }
                }
                Intent intent = new Intent();
                if (quarter.size() > 0) {
                    intent.putIntegerArrayListExtra("quarter", quarter);
                }

                setResult(RESULT_OK, intent);
                finish();
                break;
        }

    }

}
