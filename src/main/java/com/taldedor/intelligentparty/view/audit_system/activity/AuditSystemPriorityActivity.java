/*
 * Lets the user choose a priority from a fixed list of three and returns it to the caller. The
 * current value arrives as the urgencyStatus Intent extra and marks the matching row as selected.
 * A tap on any row sends that row's status back as a RESULT_OK result under the same key and
 * closes the screen. Back closes without setting a result.
 */
package com.taldedor.intelligentparty.view.audit_system.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.task.adapter.UrgencyStatusAdapter;
import com.taldedor.intelligentparty.view.task.bean.UrgencyStatusBean;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class AuditSystemPriorityActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shared between initView, which builds it, and the select listener, which reads the chosen
     * row's status by position.
     */
    private List<UrgencyStatusBean> items;
    private UrgencyStatusAdapter adapter;

    @Override
    public void initView() {
        tvTitle.setText("优先级");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        //1正常 2紧急 3非常紧急
        int urgencyStatus = getIntent().getIntExtra("urgencyStatus", 1);


        rvList.setLayoutManager(new LinearLayoutManager(AuditSystemPriorityActivity.this, LinearLayoutManager.VERTICAL, false));

        items = new ArrayList<>();


        // Status codes 1, 2 and 3 in list order, so position p returns status p + 1.
        items.add(new UrgencyStatusBean("正常", 1));
        items.add(new UrgencyStatusBean("紧急", 2));
        items.add(new UrgencyStatusBean("非常紧急", 3));


        // Marks only the first row whose status equals the incoming value. Example: urgencyStatus
        // 2 selects the second row; a value outside 1 to 3 leaves no row selected.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).status == urgencyStatus) {
                items.get(i).isStatusSelect = true;
                break;
            }
        }

        adapter = new UrgencyStatusAdapter(AuditSystemPriorityActivity.this, items);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        // Uses the adapter created in initView. initView must have run first, or this throws a
        // NullPointerException.
        adapter.setOnSelectListener(new UrgencyStatusAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {

                Intent intent = new Intent();
                // Example: tapping the third row returns urgencyStatus 3.
                intent.putExtra("urgencyStatus", items.get(position).status);
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_urgency_status;
    }

    @Override
    public void initData() {

    }
}
