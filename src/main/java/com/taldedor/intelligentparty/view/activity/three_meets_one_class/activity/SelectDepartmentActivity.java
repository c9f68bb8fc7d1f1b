/*
 * Lets the user pick departments, grouped into tabs by department type, and returns the picks to
 * the caller. initView restores earlier picks from the select_dept extra and wires up the list and
 * the tab listener. initData fetches the types, showDeptTypes builds the tabs and loads the first
 * type's departments, and each tab selection loads that type's list. deptList is replaced on every
 * load, while selectedDepts changes only through addDept and removeDept and is re-applied to each
 * new list by deptid.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.SelectDeptAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class SelectDepartmentActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_dept_list)
    RecyclerView rv_dept;

    /**
     * deptList backs the adapter and holds only the current tab's departments. deptTypes keeps tab
     * order, so a tab's position indexes into it.
     */
    private List<SelectDeptBean> deptList = new ArrayList<>();
    private List<DeptTypeBean> deptTypes = new ArrayList<>();

    private String sid,token;

    private SelectDeptAdapter adapter;

    /**
     * Holds the selection across all tabs, matched by deptid. It is an ArrayList so it can go into
     * the result intent as a Serializable extra.
     */
    private ArrayList<SelectDeptBean> selectedDepts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadDeptTypes();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("选择部门");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");

        // The extra is cast without a check, and a missing extra leaves the selection empty.
        ArrayList<SelectDeptBean> depts = (ArrayList<SelectDeptBean>) getIntent().getSerializableExtra("select_dept");
        selectedDepts.clear();
        if (depts!=null){
            selectedDepts.addAll(depts);
        }

        adapter = new SelectDeptAdapter(this,deptList);
        rv_dept.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rv_dept.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // deptTypes stays empty until the types request returns, so a tab event before
                // then is ignored.
                if (deptTypes.size()>0){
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
     * Uses the base URL stored under Base_url_net. A null typeId returns without sending a
     * request.
     */
    private void loadDepts(String typeId){
        if (typeId==null){
            return;
        }
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getDeptsByType(token,sid,typeId)
                .compose(new SchedulerTransformer<List<SelectDeptBean>>())
                .subscribe(new ProgressSubscriber<List<SelectDeptBean>>(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        List<SelectDeptBean> list = (List<SelectDeptBean>) result;
                        handleList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private void handleList(List<SelectDeptBean> list) {
        showDepts(list);
    }

    /**
     * Replaces the visible departments and re-marks each one whose deptid is in selectedDepts. The
     * match is by id because each load brings new objects.
     */
    private void showDepts(List<SelectDeptBean> depts) {
        deptList.clear();
        if (depts!=null){
            deptList.addAll(depts);
            //回显
            for (int i=0;i<selectedDepts.size();i++){
                // Each loaded item needs a non-null deptid, because equals is called on it.
                // Example: with selected deptids {A, C} and a loaded list A, B, C, this loop marks
                // A and C and leaves B untouched.
                for (int j=0;j<deptList.size();j++){
                    if (deptList.get(j).deptid.equals(selectedDepts.get(i).deptid)){
                        deptList.get(j).isSelected = true;
                    }
                }
            }

        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }

    }

    private void loadDeptTypes(){
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getDeptTypes(token,sid)
                .compose(new SchedulerTransformer<List<DeptTypeBean>>())
                .subscribe(new ProgressSubscriber<List<DeptTypeBean>>(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        List<DeptTypeBean> list = (List<DeptTypeBean>) result;
                        handleTypeList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * The first type's departments are requested directly. Tabs are then added in deptTypes order,
     * so tab.getPosition() in the listener maps back to the right dtypeId.
     */
    private void showDeptTypes(List<DeptTypeBean> types) {
        deptTypes.clear();
        if (types!=null){
            deptTypes.addAll(types);
            if (deptTypes.size()>0){
                loadDepts(deptTypes.get(0).dtypeId);
            }
        }

        for (int i = 0; i < deptTypes.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(deptTypes.get(i).title));
        }
    }

    private void handleTypeList(List<DeptTypeBean> list) {
        showDeptTypes(list);
    }

    /**
     * Returns the whole cross-tab selection under the same key initView reads, so the caller can
     * pass it back to reopen the screen with the same picks.
     */
    @OnClick(R.id.btn_add_add)
    public void add(){
        Intent intent = new Intent();
        intent.putExtra("select_dept",selectedDepts);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Appends without checking whether an entry with the same deptid already exists.
     */
    public void addDept(SelectDeptBean dept){
        selectedDepts.add(dept);
    }

    /**
     * Removes every entry with dept's deptid. The i-- after each removal re-checks the index the
     * next element shifted into. Example: with A, B, A and A removed, index 0 is removed, B is
     * checked at 0, the A at 1 is removed, and B remains.
     */
    public void removeDept(SelectDeptBean dept){
       for (int i=0;i<selectedDepts.size();i++){
           if (dept.deptid.equals(selectedDepts.get(i).deptid)){
               selectedDepts.remove(i--);
           }
       }
    }

    /**
     * Finishes without setting a result.
     */
    @OnClick(R.id.img_back)
    public void close(){
        finish();
    }
}
