/*
 * Lets the user build a list of selected people, starting from a JSON list passed in the launching
 * intent, by ticking whole departments of the current company, ticking whole saved groups, or
 * handing off to other screens for department detail, search and group contents. The selection is
 * held in two shapes: selectedByCompany maps a company id to its chosen people and drives
 * department state, while selectedPeople is the flat list that drives the title count, group state
 * and the returned result. After a selection change one shape is rebuilt from the other, then
 * refreshDeptStatus and updateGroupStatus recompute the per-department and per-group markers
 * before the adapters are notified. Other screens receive the map or the flat list as JSON and
 * either return an updated map or a finished list that this screen forwards as its own result.
 */
package com.taldedor.intelligentparty.view.people.activity;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.SelectCompanyActivity;
import com.taldedor.intelligentparty.view.people.adapter.MyPeopleGroupAdapter;
import com.taldedor.intelligentparty.view.people.adapter.SelectDeptPeopleStep3Adapter;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 按部门选择人员
 */
public class SelectDeptPeopleStep1Activity extends BaseActivity2 {

    /**
     * Intent extra flag read in initView; when true the group editing entry is hidden.
     */
    public static final String IS_GROUP_JUMP = "isGroupJump";
    /**
     * Key used both for the preselected JSON list read in initView and for the JSON list put in
     * this screen's result intent.
     */
    public static final String SELECT_PEOPLE_CODE = "select";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * Company whose department employees are matched against selectedByCompany; it starts as the
     * user's own company from Constants and is replaced when the company picker returns.
     */
    private String companyId;
    private String companyName;
    private SelectDeptPeopleStep3Adapter deptAdapter;
    /**
     * Shared with deptAdapter, so it is always cleared and refilled in place rather than
     * reassigned, keeping the adapter on the same list.
     */
    private List<PeopleByCompanyBean.Dept> depts;
    /**
     * Flat form of the selection; the title count, group status and final result all read this
     * list, so it must be rebuilt whenever the map changes.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    @BindView(R.id.rv_my_group)
    RecyclerView rvMyGroup;
    /**
     * Shared with groupAdapter and refilled in place like depts; it is created as an ArrayList,
     * which is what the cast in initView relies on.
     */
    private List<PeopleGroupBean> groups;
    private MyPeopleGroupAdapter groupAdapter;
    private boolean groupJump;
    @BindView(R.id.ll_edit_group)
    LinearLayout llEditGroup;
    @BindView(R.id.ll_my_dept_people_layout)
    LinearLayout llMyDeptPeopleLayout;
    /**
     * Selection keyed by company id. When rebuilt from a flat list, entries with a null company
     * are left out; child screens' answers replace it wholesale with a newly parsed map.
     */
    private HashMap<String, List<BaseSelectPeopleBean>> selectedByCompany = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_select_dept_people_step1;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        companyId = Constants.getCompany();
        companyName = Constants.getCompanyName();
        tvCompanyName.setText(companyName);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        // Missing extra means false, so the group editing entry is shown by default.
        groupJump = getIntent().getBooleanExtra(IS_GROUP_JUMP, false);
        if (groupJump) {
            llEditGroup.setVisibility(View.GONE);
        } else {
            llEditGroup.setVisibility(View.VISIBLE);
        }

        // Preselected people arrive as a JSON list; if parsing throws or yields null, the
        // exception is only printed and both selection shapes start empty.
        String select = getIntent().getStringExtra(SELECT_PEOPLE_CODE);
        try {
            List<BaseSelectPeopleBean> selectList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectList != null) {
                selectedPeople.addAll(selectList);
                // The map is built from the same list so departments can show preselected people
                // as ticked once they load.
                groupSelectedByCompany(selectList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both lists exist before their adapters are created, so the adapters and the later
        // network callbacks share the same instances.
        depts = new ArrayList<>();
        rvPeopleList.setNestedScrollingEnabled(false);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deptAdapter = new SelectDeptPeopleStep3Adapter(this, depts);
        rvPeopleList.setAdapter(deptAdapter);

        rvMyGroup.setLayoutManager(new LinearLayoutManager(this));
        groups = new ArrayList<>();
        groupAdapter = new MyPeopleGroupAdapter(this, (ArrayList<PeopleGroupBean>) groups);
        rvMyGroup.setAdapter(groupAdapter);

        // 更新标题
        tvTitle.setText("选择人员");
        // Title rule repeated after every selection change below: three selected people show
        // "已选3人" in the primary colour, an empty selection shows the plain title in dark text.
        if (selectedPeople.size() > 0) {
            tvTitle.setText("已选" + selectedPeople.size() + "人");
            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvTitle.setText("选择人员");
            tvTitle.setTextColor(getResources().getColor(R.color.black333));
        }

    }

    /**
     * 将已选人员按company分组
     */
    private void groupSelectedByCompany(List<BaseSelectPeopleBean> selectedList) {
        // Rebuilds the map from scratch, so anything present only in the old map is dropped. Null
        // entries and entries without a company are skipped, and order within each company follows
        // the input. Example: A(c1), B(c2), C(c1) gives c1→[A, C] and c2→[B].
        selectedByCompany.clear();
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i) != null) {
                String company = selectedList.get(i).company;
                if (company != null) {
                    if (selectedByCompany.containsKey(company)) {
                        selectedByCompany.get(company).add(selectedList.get(i));
                    } else {
                        List<BaseSelectPeopleBean> list = new ArrayList<>();
                        list.add(selectedList.get(i));
                        selectedByCompany.put(company, list);
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        // Opens the department's person screen with that department's employees, the current
        // company and the whole map under request code 1; its answer is handled in
        // onActivityResult.
        deptAdapter.setOnJumpListener(new SelectDeptPeopleStep3Adapter.OnJumpListener() {
            @Override
            public void onJump(int position) {
                Intent intent = new Intent(SelectDeptPeopleStep1Activity.this, SelectDeptPeopleStep4Activity.class);
                if (depts.get(position).empList != null) {
                    intent.putExtra("list", GsonUtils.toJson(depts.get(position).empList));
                }
                intent.putExtra("company", companyId);
                if (selectedByCompany != null) {
                    intent.putExtra("select", GsonUtils.toJson(selectedByCompany));
                }
                startActivityForResult(intent, 1);
            }
        });
        // Ticking a department: toggleDept updates the map and the employee flags first, then the
        // flat list is rebuilt from the map so the count and group states follow it.
        deptAdapter.setOnSelectListener(new SelectDeptPeopleStep3Adapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                toggleDept(position);
                deptAdapter.notifyDataSetChanged();
                // 更新已选人员列表
                selectedPeople.clear();
                // flattenSelected returns null only when the map is null, in which case the flat
                // list stays empty.
                List<BaseSelectPeopleBean> list = flattenSelected();
                if (list != null) {
                    selectedPeople.addAll(list);
                }
                if (selectedPeople.size() > 0) {
                    tvTitle.setText("已选" + selectedPeople.size() + "人");
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvTitle.setText("选择人员");
                    tvTitle.setTextColor(getResources().getColor(R.color.black333));
                }
                // 当前组内已选人与选中人交集
                updateGroupStatus();
                groupAdapter.notifyDataSetChanged();
            }
        });

        groupAdapter.setOnItemListener(new MyPeopleGroupAdapter.ItemListener() {
            @Override
            public void onLineClick(int position) {
                // Row tap opens the group's member screen with the group and the flat selection
                // under request code 3; a successful result from it also closes this screen.
                Intent intent = new Intent(SelectDeptPeopleStep1Activity.this, SelectPeopleGroupPeopleActivity.class);
                PeopleGroupBean groupBean = groups.get(position);
                if (groupBean != null) {
                    intent.putExtra("groupBean", groupBean);
                }
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 3);
            }

            @Override
            public void onIconClick(int position) {
                // Icon tap toggles a whole group based on its isLocalSelect flag, not on the
                // computed status: when set, each member with an id is removed from the flat list;
                // otherwise each member not already present, matched by eId against userId, is
                // appended as a new bean.
                PeopleGroupBean groupBean = groups.get(position);
                // 切换所有组内人员状态
                boolean isSelected = groupBean.isLocalSelect();
                List<PeopleGroupBean.GroupPeople> groupPeoples = groupBean.getGroupEmpList();
                groupBean.getLocalBasePeopleList();
                if (groupPeoples != null && groupPeoples.size() > 0) {
                    if (isSelected) {
                        // 取消全选，整组移除
                        for (int i = 0; i < groupPeoples.size(); i++) {
                            PeopleGroupBean.GroupPeople people = groupPeoples.get(i);
                            if (people != null && people.geteId() != null) {
                                for (int j = 0; j < selectedPeople.size(); j++) {
                                    if (people.geteId().equals(selectedPeople.get(j).userId)) {
                                        // The break stops the scan right after removal, so at most
                                        // one entry per member id is removed.
                                        selectedPeople.remove(j);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // 全选，整组添加
                        for (int i = 0; i < groupPeoples.size(); i++) {
                            PeopleGroupBean.GroupPeople people = groupPeoples.get(i);
                            if (people != null && people.geteId() != null) {
                                boolean findTag = false;
                                for (int j = 0; j < selectedPeople.size(); j++) {
                                    if (people.geteId().equals(selectedPeople.get(j).userId)) {
                                        findTag = true;
                                        break;
                                    }
                                }
                                // Beans built here carry id, name, company, head picture and
                                // department only; they have no company name or post, unlike those
                                // built in selectDeptEmps.
                                if (findTag == false) {
                                    BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                                    peopleBean.userId = people.geteId();
                                    peopleBean.userName = people.geteName();
                                    peopleBean.company = people.getCompany();
                                    peopleBean.userHead = people.geteHeadPic();
                                    peopleBean.deptName = people.getDeptName();
                                    peopleBean.deptId = people.getDeptId();
                                    selectedPeople.add(peopleBean);
                                }
                            }
                        }
                    }
                }
                // 更新选中状态
                groupBean.setLocalSelect(!isSelected);
                // Here the flat list is the source: the map is rebuilt from it, so added members
                // whose company is null stay in the flat list but never reach the map, and
                // department flags are then recomputed from the map.
                updateGroupStatus();
                groupAdapter.notifyDataSetChanged();
                groupSelectedByCompany(selectedPeople);
                refreshDeptStatus();
                deptAdapter.notifyDataSetChanged();
                // 更新标题
                if (selectedPeople.size() > 0) {
                    tvTitle.setText("已选" + selectedPeople.size() + "人");
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvTitle.setText("选择人员");
                    tvTitle.setTextColor(getResources().getColor(R.color.black333));
                }
            }
        });

    }

    /**
     * Sets each group's status from the flat list: 1 when every member's bean is in
     * selectedPeople, 2 when only some are, 3 when none are or the group has no members.
     * Membership uses List.contains, so it depends on how BaseSelectPeopleBean defines equals.
     * Groups without a local bean list keep their previous status. Example: 4 members with 2
     * selected gives hasContains true and isAll false, so status 2.
     */
    private void updateGroupStatus() {
        for (int i = 0; i < groups.size(); i++) {
            PeopleGroupBean group = groups.get(i);
            if (group != null) {
                List<PeopleGroupBean.GroupPeople> list = group.getGroupEmpList();
                List<BaseSelectPeopleBean> localList = group.getLocalBasePeopleList();
                if (localList != null) {
                    boolean hasContains = false;
                    boolean isAll = true;
                    if (list != null && list.size() > 0) {
                        for (int j = 0; j < list.size(); j++) {
                            boolean isContains = false;
                            if (selectedPeople.contains(localList.get(j))) {
                                isContains = true;
                                hasContains = true;
                            }
                            if (!isContains) {
                                isAll = false;
                            }
                        }
                    }
                    if (hasContains) {
                        if (isAll) {
                            group.setStatusLocal(1);
                        } else {
                            group.setStatusLocal(2);
                        }
                    } else {
                        group.setStatusLocal(3);
                    }
                }
            }
        }
    }

    /**
     * Status 1 (all selected) clears the department; status 0 or 2 fills it up to all.
     * refreshDeptStatus then recomputes flags and status for every department from the map, so a
     * person listed in several departments changes state in each of them.
     */
    private void toggleDept(int position) {
        int currentStatus = depts.get(position).selectStatus;
        if (currentStatus == 1) {
            // 当前全选 → 取消全选
            clearOtherDeptSelection(position);
            deselectDeptEmps(position);
        } else {
            // 当前未全选（0或2）→ 全选（通过selectedByCompany合并处理）
            selectDeptEmps(position);
        }
        refreshDeptStatus();
    }

    /**
     * 取消其他部门中属于当前company的已选人员的本地选中标记
     */
    private void clearOtherDeptSelection(int excludePosition) {
        // Only employee flags are touched here, not the map; because toggleDept calls
        // refreshDeptStatus afterwards, which rewrites every flag from the map, the map alone
        // decides the final state.
        if (selectedByCompany == null) {
            return;
        }
        for (int i = 0; i < depts.size(); i++) {
            if (i == excludePosition) {
                continue;
            }
            List<PeopleByCompanyBean.Emp> otherEmps = depts.get(i).empList;
            if (otherEmps != null && otherEmps.size() > 0) {
                for (int j = 0; j < otherEmps.size(); j++) {
                    if (otherEmps.get(j).isSelectLocal) {
                        String eid = otherEmps.get(j).eid;
                        if (eid != null) {
                            List<BaseSelectPeopleBean> list = selectedByCompany.get(companyId);
                            if (list != null && list.size() > 0) {
                                for (int k = 0; k < list.size(); k++) {
                                    if (eid.equals(list.get(k).userId)) {
                                        otherEmps.get(j).isSelectLocal = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 全选部门所有人员并合并到selectedByCompany
     */
    private void selectDeptEmps(int position) {
        // Appends a bean for each employee whose flag is off and then sets the flag, so employees
        // already flagged by the last refreshDeptStatus are not added twice. Example: a department
        // of 4 with 1 already selected adds 3 beans to the current company's list.
        if (selectedByCompany == null) {
            return;
        }
        List<PeopleByCompanyBean.Emp> emps = depts.get(position).empList;
        if (emps != null && emps.size() > 0) {
            for (int i = 0; i < emps.size(); i++) {
                if (emps.get(i).isSelectLocal == false) {
                    // 从selectedByCompany获取当前company的已选人
                    List<BaseSelectPeopleBean> list = selectedByCompany.containsKey(companyId)
                            ? selectedByCompany.get(companyId)
                            : new ArrayList<BaseSelectPeopleBean>();
                    // 创建BaseSelectPeopleBean并添加
                    BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                    // Company and company name come from the screen's current state; department,
                    // id, name, head picture and post come from the employee.
                    peopleBean.company = companyId;
                    peopleBean.companyname = companyName;
                    peopleBean.deptId = emps.get(i).deptId;
                    peopleBean.deptName = emps.get(i).deptName;
                    peopleBean.userId = emps.get(i).eid;
                    peopleBean.userName = emps.get(i).name;
                    peopleBean.userHead = emps.get(i).imgPath;
                    peopleBean.postId = emps.get(i).postId;
                    peopleBean.postName = emps.get(i).postName;
                    list.add(peopleBean);
                    selectedByCompany.put(companyId, list);
                    emps.get(i).isSelectLocal = true;
                }
            }
        }
    }

    /**
     * 取消部门全部人员选中状态并从selectedByCompany中移除
     */
    private void deselectDeptEmps(int position) {
        // For each flagged employee, removes the first bean with a matching userId from the
        // current company's list and clears the flag; unflagged employees and other companies'
        // lists are left alone.
        List<PeopleByCompanyBean.Emp> emps = depts.get(position).empList;
        if (emps != null && emps.size() > 0) {
            for (int i = 0; i < emps.size(); i++) {
                if (emps.get(i).isSelectLocal == true) {
                    // 从selectedByCompany中移除该员工
                    String eid = emps.get(i).eid;
                    if (eid != null) {
                        List<BaseSelectPeopleBean> list = selectedByCompany.get(companyId);
                        if (list != null && list.size() > 0) {
                            for (int k = 0; k < list.size(); k++) {
                                if (eid.equals(list.get(k).userId)) {
                                    list.remove(k);
                                    break;
                                }
                            }
                        }
                    }
                    emps.get(i).isSelectLocal = false;
                }
            }
        }
    }

    @Override
    public void initData() {
        // The two requests run independently; arrival order does not matter because each callback
        // recomputes its own statuses from the selection when it lands.
        loadDepts();
        loadGroups();
    }

    /**
     * 获取人员群组列表
     */
    private void loadGroups() {
        //  网络框架
        PartyApiService api = RetrofitClient
                .getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class);
        // 网络请求
        api.getPeopleGroups(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<List<PeopleGroupBean>>()).subscribe(new Subscriber<List<PeopleGroupBean>>() {
            // The group request uses a fresh Retrofit copy pointed at the network base URL with
            // the token and sid from Constants, and runs without a progress dialog; completion
            // needs no work because onNext does it all.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed group load only shows the error message; the current groups stay as
                // they were.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }

            // Replaces the groups in place, then gives each group that has a member list a
            // parallel list of BaseSelectPeopleBean, skipping null members, so updateGroupStatus
            // can compare members with selectedPeople.
            @Override
            public void onNext(List<PeopleGroupBean> groupList) {
                groups.clear();
                if (groupList != null && groupList.size() > 0) {
                    groups.addAll(groupList);
                }
                for (int i = 0; i < groups.size(); i++) {
                    List<PeopleGroupBean.GroupPeople> list = groups.get(i).getGroupEmpList();
                    if (list != null) {
                        List<BaseSelectPeopleBean> locals = new ArrayList<>();
                        for (int j = 0; j < list.size(); j++) {
                            PeopleGroupBean.GroupPeople people = list.get(j);
                            if (people != null) {
                                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                                peopleBean.userId = people.geteId();
                                peopleBean.userName = people.geteName();
                                peopleBean.company = people.getCompany();
                                peopleBean.userHead = people.geteHeadPic();
                                peopleBean.deptName = people.getDeptName();
                                peopleBean.deptId = people.getDeptId();
                                locals.add(peopleBean);
                            }
                        }
                        groups.get(i).setLocalBasePeopleList(locals);
                    }
                }
                updateGroupStatus();
                groupAdapter.notifyDataSetChanged();
            }
        });
    }

    //绑定控件点击事件
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_search, R.id.ll_select_company, R.id.ll_edit_group, R.id.ll_dept_select})
    public void viewClick(View view) {
        // Request codes used with onActivityResult: 100 department screen, 200 company picker, 4
        // group editor, and 2 search via jumpSearch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                finishWithResult();
                break;
            case R.id.ll_search:
                jumpSearch();
                break;
            case R.id.ll_dept_select:
                // The department screen receives the whole map and the current company, and its
                // answer replaces the map.
                Intent intent = new Intent(this, SelectDeptPeopleStep2Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedByCompany));
                intent.putExtra("company", companyId);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_select_company:
                Intent intentCompany = new Intent(this, SelectCompanyActivity.class);
                intentCompany.putExtra("company", companyId);
                startActivityForResult(intentCompany, 200);
                break;
            case R.id.ll_edit_group:
                // The group editor gets no selection; a successful return only triggers a group
                // reload.
                startActivityForResult(new Intent(this, SelectPeopleGroupActivity.class), 4);
                break;
        }
    }

    /**
     * Returns the flat selection as a JSON list under SELECT_PEOPLE_CODE with RESULT_OK and closes
     * the screen.
     */
    private void finishWithResult() {
        flattenSelected();
        Intent intent = new Intent();
        intent.putExtra(SELECT_PEOPLE_CODE, GsonUtils.toJson(selectedPeople));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 将selectedByCompany扁平化为list
     */
    private List<BaseSelectPeopleBean> flattenSelected() {
        // Concatenates every company's list in map iteration order, which HashMap does not fix, so
        // the flat order can differ from pick order. Null lists are skipped. Example: c1→[A, C]
        // and c2→[B] yield three entries.
        if (selectedByCompany == null) {
            return null;
        }
        List<BaseSelectPeopleBean> flat = new ArrayList<>();
        for (Map.Entry<String, List<BaseSelectPeopleBean>> entry : selectedByCompany.entrySet()) {
            List<BaseSelectPeopleBean> list = entry.getValue();
            if (list != null) {
                flat.addAll(list);
            }
        }
        return flat;
    }

    /**
     * Codes 100, 1 and 2 are handled the same way: with isFinish, the child's flat list becomes
     * this screen's result and the screen closes; otherwise the returned map replaces
     * selectedByCompany and the flat list, title and all statuses are rebuilt. Code 200 switches
     * company, 3 forwards the group screen's result unchanged, and 4 reloads groups.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String selectStr = data.getStringExtra("select");
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                if (isFinish) {
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
                    Intent intent = new Intent();
                    // A null parsed list still closes with RESULT_OK, just without the
                    // SELECT_PEOPLE_CODE extra.
                    if (list != null) {
                        intent.putExtra(SELECT_PEOPLE_CODE, GsonUtils.toJson(list));
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    try {
                        Type type = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                        }.getType();
                        // If parsing throws, the old map and flat list remain, because the flat
                        // list is cleared only after fromJson returns; department statuses are
                        // still refreshed below.
                        selectedByCompany = new Gson().fromJson(selectStr, type);
                        selectedPeople.clear();
                        List<BaseSelectPeopleBean> list = flattenSelected();
                        if (list != null) {
                            selectedPeople.addAll(list);
                        }
                        if (selectedPeople.size() > 0) {
                            tvTitle.setText("已选" + selectedPeople.size() + "人");
                            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            tvTitle.setText("选择人员");
                            tvTitle.setTextColor(getResources().getColor(R.color.black333));
                        }
                        updateGroupStatus();
                        groupAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshDeptStatus();
                    deptAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing company name keeps the old label, but a missing company id becomes
                // null and hides the department section below.
                companyId = data.getStringExtra("company");
                companyName = data.getStringExtra("companyName");
                if (companyName != null) {
                    tvCompanyName.setText(companyName);
                }
            }
            // The department list and search are shown only for the user's own company;
            // departments are not reloaded for another company here.
            if (companyId != null && companyId.equals(Constants.getCompany())) {
                llMyDeptPeopleLayout.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
            } else {
                llMyDeptPeopleLayout.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String selectStr = data.getStringExtra("select");
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                if (isFinish) {
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
                    Intent intent = new Intent();
                    if (list != null) {
                        intent.putExtra(SELECT_PEOPLE_CODE, GsonUtils.toJson(list));
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    try {
                        Type type = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                        }.getType();
                        selectedByCompany = new Gson().fromJson(selectStr, type);
                        selectedPeople.clear();
                        List<BaseSelectPeopleBean> list = flattenSelected();
                        if (list != null) {
                            selectedPeople.addAll(list);
                        }
                        if (selectedPeople.size() > 0) {
                            tvTitle.setText("已选" + selectedPeople.size() + "人");
                            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            tvTitle.setText("选择人员");
                            tvTitle.setTextColor(getResources().getColor(R.color.black333));
                        }
                        updateGroupStatus();
                        groupAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshDeptStatus();
                    deptAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String selectStr = data.getStringExtra("select");
                boolean isFinish = data.getBooleanExtra("isFinish", false);
                if (isFinish) {
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
                    Intent intent = new Intent();
                    if (list != null) {
                        intent.putExtra(SELECT_PEOPLE_CODE, GsonUtils.toJson(list));
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    try {
                        Type type = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                        }.getType();
                        selectedByCompany = new Gson().fromJson(selectStr, type);
                        selectedPeople.clear();
                        List<BaseSelectPeopleBean> list = flattenSelected();
                        if (list != null) {
                            selectedPeople.addAll(list);
                        }
                        if (selectedPeople.size() > 0) {
                            tvTitle.setText("已选" + selectedPeople.size() + "人");
                            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else {
                            tvTitle.setText("选择人员");
                            tvTitle.setTextColor(getResources().getColor(R.color.black333));
                        }
                        updateGroupStatus();
                        groupAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshDeptStatus();
                    deptAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The group member screen's intent is passed on as this screen's result without
                // reading it.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // Groups are refetched so edits made in the group editor appear, and their statuses
            // are recomputed against the current selection.
            loadGroups();
        }
    }

    /**
     * Departments with their employees are fetched using the token and sid from Constants and a
     * null third argument, through ProgressSubscriber; a failure shows a short toast and leaves
     * the list unchanged.
     */
    private void loadDepts() {
        //  网络框架
        PartyApiService api = RetrofitClient
                .getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class);
        // 网络请求
        api.getDeptPeople(Constants.getToken(), Constants.getSid(), null)
                .compose(new SchedulerTransformer<List<PeopleByCompanyBean.Dept>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<List<PeopleByCompanyBean.Dept>>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<PeopleByCompanyBean.Dept> companyList) {
                        // The list is refilled in place and then flags and statuses are derived
                        // from the map, so preselected people of the current company appear
                        // ticked.
                        depts.clear();
                        if (companyList != null && companyList.size() > 0) {
                            depts.addAll(companyList);
                        }
                        refreshDeptStatus();
                        deptAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 根据Activity级别的selectedByCompany刷新部门状态
     */
    private void refreshDeptStatus() {
        // For each department with employees, flags each employee whose eid appears as a userId in
        // the current company's list and sets status 1 when all match, 2 when some do, 0 when none
        // do; departments with a null or empty employee list keep their status. Only the current
        // company's list is consulted. Example: 3 employees with 2 matched gives isHas true, isAll
        // false, so status 2.
        for (int i = 0; i < depts.size(); i++) {
            List<PeopleByCompanyBean.Emp> list = depts.get(i).empList;
            if (list != null && list.size() > 0) {
                boolean isHas = false;
                boolean isAll = true;
                for (int j = 0; j < list.size(); j++) {
                    boolean isContains = false;
                    String eid = list.get(j).eid;
                    if (eid != null && companyId != null) {
                        List<BaseSelectPeopleBean> select = selectedByCompany.get(companyId);
                        if (select != null && select.size() > 0) {
                            for (int k = 0; k < select.size(); k++) {
                                if (eid.equals(select.get(k).userId)) {
                                    isContains = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isContains) {
                        isHas = true;
                        list.get(j).isSelectLocal = true;
                    } else {
                        isAll = false;
                        list.get(j).isSelectLocal = false;
                    }
                }
                if (isHas) {
                    if (isAll) {
                        depts.get(i).selectStatus = 1;
                    } else {
                        depts.get(i).selectStatus = 2;
                    }
                } else {
                    depts.get(i).selectStatus = 0;
                }
            }
        }
    }

    /**
     * The search screen receives the map when present and answers under request code 2, which
     * onActivityResult handles like codes 100 and 1.
     */
    public void jumpSearch() {
        Intent intent = new Intent(this, SelectDeptPeopleSearchActivity.class);
        if (selectedByCompany != null) {
            intent.putExtra("select", GsonUtils.toJson(selectedByCompany));
        }
        startActivityForResult(intent, 2);
    }

}
