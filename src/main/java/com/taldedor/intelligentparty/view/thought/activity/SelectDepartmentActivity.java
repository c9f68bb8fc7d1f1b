/*
 * Lets the user pick departments, grouped into one tab per department type, and returns the chosen
 * set to the caller. initView reads the session token and sid, copies any departments already
 * chosen from the select_dept extra, and attaches the adapter and the tab listener; initData then
 * fetches the types. showDeptTypes loads the first type's departments and builds the tabs, and
 * selecting a tab loads that type's departments. addDept and removeDept keep selectedDepts
 * current, and add() sends it back with RESULT_OK under the same select_dept key.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.thought.adapter.SelectDeptAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class SelectDepartmentActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rv_dept_list)
    RecyclerView rv_dept;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private String token;
    private String sid;

    private SelectDeptAdapter adapter;
    /**
     * depts holds the departments of the current tab only; selectedDepts spans all tabs and is
     * what add() returns.
     */
    private List<SelectDeptBean> depts = new ArrayList<>();
    /**
     * Tabs are added in the order of this list, so a tab's position is its index here.
     */
    private List<DeptTypeBean> deptTypes = new ArrayList<>();

    private ArrayList<SelectDeptBean> selectedDepts = new ArrayList<>();

    @Override
    public void initData() {
        loadDeptTypes();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("选择部门");

        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");

        // A missing extra yields null, and the selection then starts empty.
        ArrayList<SelectDeptBean> deptList = (ArrayList<SelectDeptBean>) getIntent().getSerializableExtra("select_dept");
        selectedDepts.clear();
        if (deptList != null) {
            selectedDepts.addAll(deptList);
        }

        adapter = new SelectDeptAdapter(this, depts);
        rv_dept.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_dept.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignores selection events that arrive before the types have loaded; otherwise the
                // tab position indexes deptTypes directly.
                if (deptTypes.size() > 0) {
                    loadDepts(deptTypes.get(tab.getPosition()).dtypeId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * A null type id sends no request. On success the tab's departments replace the current list;
     * errors are ignored, leaving the previous list on screen.
     */
    private void loadDepts(String dtypeId) {
        if (dtypeId != null) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(PartyApiService.class)
                    .getDeptsByType(token, sid, dtypeId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<SelectDeptBean>>() {
                        @Override
                        public void onNext(List<SelectDeptBean> deptBeans) {
                            showDepts(deptBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }
    }

    /**
     * Replaces the list, then sets isSelected on each department whose deptid matches a selected
     * one, so a tab revisited after choosing shows those entries checked. For example, with
     * selectedDepts holding ids 3 and 7 and a tab listing 5, 7 and 9, only the entry with id 7 is
     * marked. A null response leaves the list empty.
     */
    private void showDepts(List<SelectDeptBean> deptBeans) {
        depts.clear();
        if (deptBeans != null) {
            depts.addAll(deptBeans);

            // mark the departments that were already selected
            for (int i = 0; i < selectedDepts.size(); i++) {
                for (int j = 0; j < depts.size(); j++) {
                    if (depts.get(j).deptid.equals(selectedDepts.get(i).deptid)) {
                        depts.get(j).isSelected = true;
                    }
                }
            }

        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    private void loadDeptTypes() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(PartyApiService.class)
                .getDeptTypes(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<List<DeptTypeBean>>() {
                    @Override
                    public void onNext(List<DeptTypeBean> deptTypeBeans) {
                        showDeptTypes(deptTypeBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Loading for index 0 starts before the tabs exist, so the first type's departments are
     * requested as soon as the types arrive.
     */
    private void showDeptTypes(List<DeptTypeBean> deptTypeBeans) {
        deptTypes.clear();
        if (deptTypeBeans != null) {
            deptTypes.addAll(deptTypeBeans);
        }
        if (deptTypes.size() > 0) {
            loadDepts(deptTypes.get(0).dtypeId);
        }

        for (int i = 0; i < deptTypes.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(deptTypes.get(i).title));
        }
    }

    /**
     * Returns the full selection, including entries passed in by the caller and ones chosen on
     * other tabs.
     */
    @OnClick(R.id.btn_add_add)
    public void add() {
        Intent intent = new Intent();
        intent.putExtra("select_dept", selectedDepts);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Appends without checking for an existing entry with the same deptid; removeDept drops every
     * entry with that id, so duplicates go together.
     */
    public void addDept(SelectDeptBean selectDeptBean) {
        selectedDepts.add(selectDeptBean);
    }

    public void removeDept(SelectDeptBean selectDeptBean) {
        // Stepping i back after a removal re-checks the index that the next element shifted into.
        // With ids [4, 4, 6] and 4 removed, index 0 is removed, i returns to 0, the second 4 is
        // removed, and [6] remains.
        for (int i = 0; i < selectedDepts.size(); i++) {
            if (selectDeptBean.deptid.equals(selectedDepts.get(i).deptid)) {
                selectedDepts.remove(i--);
            }
        }
    }

    @OnClick(R.id.img_back)
    public void close() {
        finish();
    }
}
