/*
 * Shows a single-choice list of two half-year entries with values 1 and 2, and returns the chosen
 * value to the caller. initView builds the empty list and adapter and reads the previous choice
 * from the "quarter" extra. initData then fills the list and marks the entry whose value matches.
 * The adapter's select callback keeps at most one entry marked, and the confirm button sends the
 * marked value back with RESULT_OK.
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
 * 单选年度列表
 */
public class MainDutySelectSingleAnnualActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Previous choice passed in by the caller; it is 0 when the extra is absent, and 0 matches no
     * entry.
     */
    private int quarter;

    /**
     * One list owned by this activity and handed to the adapter, so edits here appear after
     * notifyDataSetChanged.
     */
    private List<SelectQuarterBean> quarters;
    private MainDutySelectAnnualAdapter adapter;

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
        quarters = new ArrayList<>();
        adapter = new MainDutySelectAnnualAdapter(this, quarters);
        rvList.setAdapter(adapter);

        quarter = getIntent().getIntExtra("quarter", 0);
    }

    @Override
    public void initListener() {
        //点击事件
        adapter.setOnSelectListener(new MainDutySelectAnnualAdapter.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Tapping a marked entry unmarks it, and tapping another entry moves the mark. For
                // example, with value 1 marked, tapping position 1 marks value 2 and clears value
                // 1, so zero or one entry stays marked.
                for (int i = 0; i < quarters.size(); i++) {
                    if (i == position) {
                        quarters.get(position).setSelect(!quarters.get(position).isSelect());
                    } else {
                        quarters.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Needs initView to have created quarters and read quarter first; the loop adds values 1
        // and 2 only.
        for (int i = 1; i < 3; i++) {
            SelectQuarterBean bean = new SelectQuarterBean();
            bean.setQuarter(i);
            if (i == quarter) {
                bean.setSelect(true);
            }
            quarters.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // 0 means nothing is marked. In that case the extra is left out but RESULT_OK is
                // still returned, so the caller reads its own default.
                int selectQuarter = 0;
                for (int i = 0; i < quarters.size(); i++) {
                    if (quarters.get(i).isSelect()) {
                        selectQuarter = quarters.get(i).getQuarter();
                    }
                }
                Intent intent = new Intent();
                if (selectQuarter != 0) {
                    intent.putExtra("quarter", selectQuarter);
                }
                setResult(RESULT_OK, intent);
                finish();
        }
    }
}
