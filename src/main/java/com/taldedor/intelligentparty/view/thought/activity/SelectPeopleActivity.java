/*
 * Lets the user pick people. Department types appear as tabs, a tab's departments fill the left
 * list, and the people of the tapped department fill the right list. initView reads the session
 * and the incoming select_people selection and wires the adapters and listeners; initData fetches
 * the types, showDeptTypes loads the first type and builds the tabs, and tab selection loads other
 * types. Each response shows the first department's people, and tapping another department shows
 * its own. addPeople and removePeople maintain selectedPeople, which add() returns with RESULT_OK
 * under select_people; people are matched against it by userId throughout.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.SelectPeopleAdapter;
import unnamed.SelectDeptAdapter2;

public class SelectPeopleActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_dept)
    ListView lv_dept;
    @BindView(R.id.lv_person)
    ListView lv_person;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_add_add)
    Button btn_add_add;

    private String token;
    private String sid;

    private SelectDeptAdapter2 deptAdapter;
    private SelectPeopleAdapter peopleAdapter;
    private List<DeptTypeBean> deptTypes = new ArrayList<>();
    /**
     * depts and people reflect the current tab and department; selectedPeople persists across both
     * and is the result.
     */
    private List<SelectDeptBean> depts = new ArrayList<>();
    private List<SelectDeptBean.People> people = new ArrayList<>();
    private ArrayList<SelectDeptBean.People> selectedPeople = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("选择人员");

        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");

        // A null extra means the selection starts with nobody chosen.
        ArrayList<SelectDeptBean.People> deptList = (ArrayList<SelectDeptBean.People>) getIntent().getSerializableExtra("select_people");
        selectedPeople.clear();
        if (deptList != null) {
            selectedPeople.addAll(deptList);
        }

        deptAdapter = new SelectDeptAdapter2(this, depts, R.layout.item_contents2_dept);
        lv_dept.setAdapter(deptAdapter);

        peopleAdapter = new SelectPeopleAdapter(this, people, 0);
        lv_person.setAdapter(peopleAdapter);

        lv_dept.setOnItemClickListener((parent, view, position, id) -> {
            // Each person is tagged with the department they were listed under before being shown;
            // the emlist entries themselves are modified, so the tag stays on those objects.
            List<SelectDeptBean.People> tempPeople = depts.get(position).emlist;
            for (int i = 0; i < tempPeople.size(); i++) {
                String deptId = depts.get(position).deptid;
                tempPeople.get(i).deptId = deptId;
            }
            showPeople(tempPeople);
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are appended in deptTypes order, so the position indexes that list
                // directly.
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

    @Override
    public void initData() {
        loadDeptTypes();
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
     * A null type id sends nothing; errors are ignored and leave both lists as they were.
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
     * Resets both lists, highlights the first department row and shows that department's people,
     * since no department has been tapped yet on this tab. Each shown person gets the first
     * department's deptid and is checked when their userId is in selectedPeople; with
     * selectedPeople holding user 12, a listed user 12 appears checked.
     */
    private void showDepts(List<SelectDeptBean> deptBeans) {
        depts.clear();
        people.clear();

        lv_dept.setItemChecked(0, true);
        lv_dept.setSelection(0);

        if (deptBeans != null) {
            depts.addAll(deptBeans);
            // the first department's people are shown by default
            if (deptBeans.size() > 0) {
                people.addAll(deptBeans.get(0).emlist);
            }
            for (int i = 0; i < people.size(); i++) {
                String deptId = deptBeans.get(0).deptid;
                people.get(i).deptId = deptId;

                for (int j = 0; j < selectedPeople.size(); j++) {
                    if (people.get(i).userId.equals(selectedPeople.get(j).userId)) {
                        people.get(i).isCheck = true;
                    }
                }
            }
            if (deptAdapter != null) {
                deptAdapter.notifyDataSetChanged();
            }
            if (peopleAdapter != null) {
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null argument keeps the current people list but still applies the checks again. Matching
     * only ever sets isCheck to true and never clears it.
     */
    private void showPeople(List<SelectDeptBean.People> tempPeople) {
        if (tempPeople != null) {
            people.clear();
            people.addAll(tempPeople);
        }
        for (int i = 0; i < people.size(); i++) {
            for (int j = 0; j < selectedPeople.size(); j++) {
                if (people.get(i).userId.equals(selectedPeople.get(j).userId)) {
                    people.get(i).isCheck = true;
                }
            }
        }
        if (peopleAdapter != null) {
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_people;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Appends without a duplicate check; removePeople clears every entry with the same userId.
     */
    public void addPeople(SelectDeptBean.People people) {
        selectedPeople.add(people);
    }

    public void removePeople(SelectDeptBean.People people) {
        // i is stepped back after each removal so the element shifted into that index is still
        // compared.
        for (int i = 0; i < selectedPeople.size(); i++) {
            if (selectedPeople.get(i).userId.equals(people.userId)) {
                selectedPeople.remove(i--);
            }
        }
    }

    @OnClick(R.id.btn_add_add)
    public void add() {
        Intent intent = new Intent();
        intent.putExtra("select_people", selectedPeople);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
