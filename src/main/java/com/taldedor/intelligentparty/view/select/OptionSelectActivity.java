package com.taldedor.intelligentparty.view.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;

import java.util.List;

/**
 * A picker screen: a title, a list of choices and "确定". Subclasses give the title, whether
 * several rows may be chosen, the choices (showOptions, at once or after a request) and what
 * "确定" returns (onCommit with the chosen rows).
 */
public abstract class OptionSelectActivity extends BaseActivity2 {
    protected TextView tvTitle;
    protected TextView tvNoData;
    protected OptionSelectAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_option_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle = findViewById(R.id.tv_title);
        tvNoData = findViewById(R.id.tv_no_data);
        tvTitle.setText(getTitleText());
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new OptionSelectAdapter(this, isMultiple());
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommit(adapter.getCheckedPositions());
            }
        });
    }

    /**
     * Shows the choices with the given rows checked (checked may be null).
     */
    protected void showOptions(List<String> labels, List<Integer> checked) {
        adapter.setOptions(labels);
        if (checked != null) {
            for (Integer position : checked) {
                adapter.setChecked(position, true);
            }
        }
        tvNoData.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected abstract String getTitleText();

    protected abstract boolean isMultiple();

    /**
     * Called on "确定" with the checked rows in list order.
     */
    protected abstract void onCommit(List<Integer> checked);
}
