/*
 * Shows a leave request's approval history by handing the approver list from the intent extra
 * "list" straight to ApproveHistoryAdapter2 for the ListView.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import android.widget.ListView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.base.BaseActivity;
import com.taldedor.jinying.kaoqin.bean.LeaveListBean;

import java.util.List;

import unnamed.ApproveHistoryAdapter2;

public class ApproveHistoryActivity extends BaseActivity {
    ListView listView;
    public List<LeaveListBean.Approve_people> approve_people;
    private ApproveHistoryAdapter2 adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approve_history;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        listView = findViewById(R.id.listview);
        initTitleBar("请假历史审批", R.id.titlebar);
        // The sender must put a serializable List of LeaveListBean.Approve_people under the key
        // "list".
        approve_people = (List<LeaveListBean.Approve_people>) getIntent().getSerializableExtra("list");
        adapter = new ApproveHistoryAdapter2(this, approve_people, R.layout.item_approve_history);
        listView.setAdapter(adapter);
    }
}
