/*
 * Browses contacts in three levels: department-type tabs, departments of the selected type, and
 * the people in the chosen department. Tapping a person opens a detail dialog. loadDeptTypes
 * builds one tab per type. TabLayout selects the first tab added, so onTabSelected either fetches
 * that type's departments through loadDepts or reuses them from the deptsByType cache, and
 * refreshDeptList fills the list. selectedTypeId, selectedDeptPosition and deptSelected are shared
 * by the tab, department and person handlers and decide which cached list every index refers to.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.dialog.Contacts2Dialog;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ContactsPresenter;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.DeptAdapter;
import unnamed.DeptEmlistAdapter;
import rx.android.schedulers.AndroidSchedulers;

public class Contacts2Fragment extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_person)
    ListView lv_person;
    @BindView(R.id.lv_dept)
    ListView lv_dept;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    @BindView(R.id.ll_people_layout)
    LinearLayout peopleLayout;
    @BindView(R.id.tv_select_tip)
    TextView tv_select_tip;

    private List<DeptTypeBean> deptTypes;
    /**
     * Departments cached by type id for the fragment's lifetime; a missing key means that type has
     * not been fetched yet.
     */
    private Map<String, List<DeptBean.Data>> deptsByType;
    private String selectedTypeId;
    /**
     * Index into the cached department list of selectedTypeId; person clicks are resolved through
     * it.
     */
    private int selectedDeptPosition;
    /**
     * Stays false until the user taps a department. After that, changing tabs automatically shows
     * the first department's people.
     */
    private boolean deptSelected;

    DeptAdapter deptAdapter;
    DeptEmlistAdapter personAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contacts2;
    }

    @Override
    public BasePresenter loadPresenter() {
        return createPresenter();
    }

    @Override
    public void initData() {
        // Created before loadDeptTypes so that tab callbacks always find the cache.
        deptsByType = new HashMap<>();
        deptAdapter = new DeptAdapter(getActivity(), new ArrayList<>(), R.layout.item_contents2_dept);
        lv_dept.setAdapter(deptAdapter);

        personAdapter = new DeptEmlistAdapter(getActivity(), new ArrayList<>(), R.layout.item_contacts);
        // The empty view appears whenever personAdapter holds no items.
        lv_person.setEmptyView(linear_empty);
        lv_person.setAdapter(personAdapter);

        loadDeptTypes();
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reset so that person lookups index into the new type's list.
                selectedDeptPosition=0;
                int position = tab.getPosition();
                // Tab positions match deptTypes indices because tabs are added in list order.
                selectedTypeId = deptTypes.get(position).dtypeId;
                List<DeptBean.Data> depts = deptsByType.get(selectedTypeId);
                if (depts == null) {
                    // Empties the person list while the new type's departments are being fetched.
                    personAdapter.clear();
                    loadDepts(selectedTypeId);
                } else {
                    refreshDeptList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        lv_dept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                deptSelected = true;
                tv_select_tip.setVisibility(View.GONE);
                peopleLayout.setVisibility(View.VISIBLE);
                selectedDeptPosition = position;
                showPersons(position);
            }
        });

        lv_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contacts2Dialog blDialog=new Contacts2Dialog();
                Bundle bundle=new Bundle();
                // Walks cache → selected type → selected department → its emlist → clicked row;
                // the cast is needed because Bundle stores Serializable values.
                bundle.putSerializable("data", (Serializable) deptsByType.get(selectedTypeId).get(selectedDeptPosition).getEmlist().get(position));
                blDialog.setArguments(bundle);
                blDialog.show(getFragmentManager(), "dialog");
            }
        });
    }

    @Override
    public void initView() {
        tv_select_tip.setVisibility(View.VISIBLE);
        peopleLayout.setVisibility(View.GONE);
    }

    @Override
    public void otherViewClick(View view) {

    }

    /**
     * 获取通讯录部门分类
     */
    private void loadDeptTypes() {
        // Session values come from shared preferences and default to empty strings.
        String token = SpUtils.getString(getActivity(), "token", "");
        String sid = SpUtils.getString(getActivity(), "sid", "");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.d(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        List<DeptTypeBean> depts = (List<DeptTypeBean>) o;
                        setDeptTypes(depts);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    private void setDeptTypes(List<DeptTypeBean> types) {
        deptTypes = types;

        // Adds one tab per type in list order.
        for (int i = 0; i < deptTypes.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();

            tab.setText(deptTypes.get(i).title);
            tabLayout.addTab(tab);
        }
    }

    /**
     * 获取通讯录部门分类下边的部门列表
     */
    private void loadDepts(String deptTypeId) {
        String token = SpUtils.getString(getActivity(), "token", "");
        String sid = SpUtils.getString(getActivity(), "sid", "");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The request runs on an io thread and delivers on the main thread, so handleDeptResult
        // can update adapters directly.
        apiService.n(token, sid, deptTypeId)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toast(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                DeptBean result = (DeptBean) o;
                handleDeptResult(result);
            }

            public void handleDeptResult(DeptBean dept) {
                // Only code 0 counts as success; any other code shows the server message instead.
                if (dept.getCode() == 0) {
                    deptsByType.put(deptTypeId, dept.getData());
                    // The result is cached even if the user has since switched tabs. The list is
                    // redrawn only if this type is still selected, so a late reply cannot replace
                    // the visible list.
                    if (deptTypeId.equals(selectedTypeId)) {
                        refreshDeptList();
                    }
                } else {
                    toast(dept.getMsg());
                }
            }
        });
    }

    /**
     * Replaces the department list with the cached list of the selected type. Once a department
     * has been chosen, it checks, scrolls to and shows the first department, matching the 0 that
     * the tab handler put in selectedDeptPosition.
     */
    private void refreshDeptList() {
        deptAdapter.clear();
        deptAdapter.addAllAt(0,deptsByType.get(selectedTypeId));
        if (deptSelected && selectedDeptPosition != -1) {
            lv_dept.setItemChecked(0,true);
            lv_dept.setSelection(0);
            showPersons(0);
        }
    }

    /**
     * 获取通讯录部门分类下 对应部门列表 那个部门的人员列表
     */
    private void showPersons(int deptPosition) {
        personAdapter.clear();
        // A type that is not loaded, has no departments, or has a department with no people leaves
        // the person list empty so the empty view shows. deptPosition is not range-checked here.
        if (deptsByType.get(selectedTypeId) != null
                && deptsByType.get(selectedTypeId).size() > 0
                && deptsByType.get(selectedTypeId).get(deptPosition).getEmlist() != null
                && deptsByType.get(selectedTypeId).get(deptPosition).getEmlist().size() > 0) {
            personAdapter.addAllAt(0,deptsByType.get(selectedTypeId).get(deptPosition).getEmlist());
            lv_person.setSelection(0);
        }
    }

    protected ContactsPresenter createPresenter() {
        return null;
    }
}
