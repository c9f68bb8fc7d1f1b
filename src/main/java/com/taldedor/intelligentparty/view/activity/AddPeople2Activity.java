/*
 * Lets the user pick people grouped by department and returns the picks to the caller through
 * setResult. initView starts loadDepts, which adds one tab per top-level department. Selecting a
 * tab fetches that tab's sub-departments with their members once, caches them in deptPeopleMap,
 * and showFirstDept fills the department list and shows the first department's members. deptId and
 * deptPosition hold the current tab and department row and are shared by the list listeners, the
 * loaders and submitSelection. In single mode the add button is hidden and tapping a person
 * toggles and submits at once.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.bean.SelectDeptBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import unnamed.DeptAdapter;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.SelectableContactsAdapter;

public class AddPeople2Activity extends BaseActivity {

    /**
     * Starts empty in initView and is refilled by showFirstDept on every tab change.
     */
    DeptAdapter deptAdapter;
    /**
     * Replaced with a new instance each time a department is shown.
     */
    SelectableContactsAdapter personAdapter;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.lv_person)
    ListView lv_person;

    @BindView(R.id.lv_dept)
    ListView lv_dept;

    @BindView(R.id.btn_add_add)
    Button btn_add_add;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;

    /**
     * Top-level departments in tab order; onTabSelected reads it by tab position, so it must match
     * the tabs added in loadDepts.
     */
    private List<DeptBean.Data> depts;
    /**
     * Maps a tab's department id to its sub-departments with their members. Check flags live
     * inside these cached beans, so choices survive tab switches and submitSelection collects them
     * from every tab visited.
     */
    private Map<String, List<DeptBean.Data>> deptPeopleMap = new HashMap<>();
    /**
     * Id of the currently selected tab, the key into deptPeopleMap.
     */
    private String deptId;
    private int type;
    /**
     * Row of the department whose members are shown; single-mode taps use it to find the tapped
     * member.
     */
    private int deptPosition;
    public final static int TYPE_MULTIPLE = 0;  //多选
    public final static int TYPE_SINGLE = 1;  //单选

    @OnClick({R.id.btn_add_add, R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_add_add:
                submitSelection();
                break;
        }
    }

    /**
     * Walks every cached tab, department and member and appends each checked member's id, name and
     * header to three comma lists in the same order, so the n-th entry of each list is the same
     * person. Checked members are also grouped per department into SelectDeptBean; departments
     * with none checked are left out. Example: ids 5 and 9 checked in one department give userid
     * "5,9" and one deptPeople entry with two options. Order across tabs follows HashMap iteration
     * and is unspecified.
     */
    private void submitSelection() {
        StringBuffer sb_id = new StringBuffer();
        StringBuffer sb_name = new StringBuffer();
        StringBuffer sb_head = new StringBuffer();
        List<SelectDeptBean> deptPeople = new ArrayList<>();
        for (List<DeptBean.Data> data : deptPeopleMap.values()) {
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    List<SelectDeptBean.EList> selectEList = new ArrayList<>();
                    if (data.get(i).getEmlist() != null && data.get(i).getEmlist().size() > 0) {
                        for (int k = 0; k < data.get(i).getEmlist().size(); k++) {
                            SelectDeptBean.EList eList = new SelectDeptBean.EList();
                            if (data.get(i).getEmlist().get(k).isCheck()) {
                                sb_id.append(data.get(i).getEmlist().get(k).getUserId() + ",");
                                sb_name.append(data.get(i).getEmlist().get(k).getName() + ",");
                                sb_head.append(data.get(i).getEmlist().get(k).getUser_header() + ",");
                                eList.eid = data.get(i).getEmlist().get(k).getUserId();
                                selectEList.add(eList);
                            }
                        }
                    }
                    if (selectEList.size() > 0) {
                        SelectDeptBean deptBean = new SelectDeptBean();
                        deptBean.deptId = data.get(i).getDeptid();
                        deptBean.options = selectEList;
                        deptPeople.add(deptBean);
                    }
                }
            }
        }
        // With nothing checked, the screen stays open and returns no result.
        if (TextUtils.isEmpty(sb_id.toString())) {
            toast("请选择人员");
            return;
        }
        // All three buffers got an entry ending in a comma, so cutting the last character only
        // drops that comma.
        String userid = sb_id.substring(0, sb_id.length() - 1);
        String username = sb_name.substring(0, sb_name.length() - 1);
        String header = sb_head.substring(0, sb_head.length() - 1);
        Intent intent = new Intent();
        intent.putExtra("userid", userid);
        intent.putExtra("userName", username);
        intent.putExtra("header", header);
        // The per-department grouping is passed as a JSON string.
        intent.putExtra("deptPeople", GsonUtils.toJson(deptPeople));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_people2;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("人员选择");
        // Any value other than TYPE_SINGLE behaves as multiple selection.
        type = getIntent().getIntExtra("type", TYPE_MULTIPLE);
        // A tap on a person already submits in single mode, so the button is not needed.
        if (type == TYPE_SINGLE) {
            btn_add_add.setVisibility(View.GONE);
        }
        deptAdapter = new DeptAdapter(this, new ArrayList<DeptBean.Data>(), R.layout.item_contents2_dept);
        lv_dept.setAdapter(deptAdapter);
        // Shown whenever the person adapter has no rows, including the empty adapter set by
        // showPersonList.
        lv_person.setEmptyView(linear_empty);
        // The request completes later on the main thread, so the tab listener below is in place
        // before any tab is added.
        loadDepts();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The first visit to a tab fetches its people; later visits reuse the cache and
                // reset the view to the first department.
                deptId = depts.get(tab.getPosition()).getDeptid();
                if (deptPeopleMap.get(deptId) == null) {
                    loadPeople(deptId);
                } else {
                    showFirstDept();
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
                //更新部门新选中
                deptPosition = position;
                // Updating deptPosition first keeps later single-mode taps pointing into this
                // department's member list.
                showPersonList(position, true);
            }
        });

        lv_person.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == TYPE_SINGLE) {
                    // Flips the tapped member's flag in the cached bean, then submits. An
                    // unchecked member becomes checked and is returned; a member already checked
                    // is cleared, and submitSelection then returns only other flags still set or
                    // shows the toast.
                    deptPeopleMap.get(deptId).get(deptPosition).getEmlist().get(position).setCheck(!deptPeopleMap.get(deptId).get(deptPosition).getEmlist().get(position).isCheck());
                    submitSelection();
                }
            }
        });
    }

    /**
     * Reads token, sid and base URL from preferences and builds a Retrofit client with that base
     * URL. The call runs on the io scheduler and delivers on the main thread, so the tab work is
     * done on the UI thread.
     */
    private void loadDepts() {
        String mToken = SpUtils.getString(this, "token", "");
        String mSid = SpUtils.getString(this, "sid", "");
        String apiBaseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(apiBaseUrl).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        api.getDeptListByType(mToken, mSid, "DW")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((DeptBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    public void handleResponse(DeptBean bean) {
                        // Code 0 means success; any other code only shows the server message and
                        // adds no tabs.
                        if (bean.getCode() == 0) {
                            depts = bean.getData();
                            for (int i = 0; i < depts.size(); i++) {
                                tabLayout.addTab(tabLayout.newTab().setText(depts.get(i).getDeptname()));
                            }
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Uses the same client setup as loadDepts to fetch one tab's sub-departments and members.
     */
    private void loadPeople(String deptId) {
        String mToken = SpUtils.getString(this, "token", "");
        String mSid = SpUtils.getString(this, "sid", "");
        String apiBaseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(apiBaseUrl).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        api.getEmployeeDeptByType(mToken, mSid, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((DeptBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    public void handleResponse(DeptBean bean) {
                        if (bean.getCode() == 0) {
                            // deptId here is the parameter, so the data is cached under the tab
                            // that was requested, while showFirstDept shows whatever tab the field
                            // deptId holds now.
                            deptPeopleMap.put(deptId, bean.getData());
                            showFirstDept();
                        } else {
                            toast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Replaces the department rows with the current tab's cached list, marks and scrolls to row 0
     * and shows its members. deptPosition is reset to 0 so it matches the shown list.
     */
    private void showFirstDept() {
        deptAdapter.clear();
        deptAdapter.addAllAt(0, deptPeopleMap.get(deptId));
        //选中第一个部门,并显示人员列表
        deptPosition = 0;
        lv_dept.setItemChecked(0, true);
        lv_dept.setSelection(0);
        showPersonList(0, true);
    }

    /**
     * Binds a fresh adapter to the member list object held in the cache, so flags changed through
     * it stay in deptPeopleMap. With no cached tab, no departments or no members it binds an empty
     * list so the empty view appears. setSelection scrolls the person list to the top.
     */
    private void showPersonList(int position, boolean setSelection) {
        if (deptPeopleMap.get(deptId) == null || deptPeopleMap.get(deptId).size() <= 0 || deptPeopleMap.get(deptId).get(position).getEmlist() == null || deptPeopleMap.get(deptId).get(position).getEmlist().size() <= 0) {
            personAdapter = new SelectableContactsAdapter(this, type, new ArrayList<DeptBean.Emlist>(), R.layout.item_add_people2);
            lv_person.setAdapter(personAdapter);
            return;
        }
        personAdapter = new SelectableContactsAdapter(this, type, deptPeopleMap.get(deptId).get(position).getEmlist(), R.layout.item_add_people2);
        lv_person.setAdapter(personAdapter);
        if (setSelection) {
            lv_person.setSelection(0);
        }
    }
}
