/*
 * Second step of a people picker. It loads the units, their departments and their employees for
 * one company id from the server. The user can tick or untick a whole unit, or open the department
 * step for one unit. Chosen people are kept in a map from company id to selected-person records.
 * After every change to that map, updateSelectStatus rewrites each employee's isSelectLocal flag
 * and each unit's selectStatus from the map, and then the list is refreshed. Results go back to
 * the caller either as the map (back) or as one flat list with isFinish set (confirm).
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import com.taldedor.intelligentparty.view.people.adapter.SelectDeptPeopleStep2Adapter;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectDeptPeopleStep2Activity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private SelectDeptPeopleStep2Adapter adapter;
    /**
     * Units shown by the adapter. The adapter holds this same list instance, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<PeopleByCompanyBean> companies;
    /**
     * Company id from the "company" extra. It is the only key under which this screen adds,
     * removes or looks up selected people, and it is also passed to the server query and to the
     * next step.
     */
    private String companyId;
    /**
     * Filled from the "select" extra. Null when that extra is missing or fails to parse, until a
     * unit is selected.
     */
    private Map<String, List<BaseSelectPeopleBean>> selectedPeople;

    @Override
    public void initView() {
        tvTitle.setText("选择人员");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        companyId = getIntent().getStringExtra("company");
        String json = getIntent().getStringExtra("select");
        // A missing or malformed "select" extra is only logged and leaves the map null. Later code
        // treats null as nothing selected and creates the map on the first selection.
        try {
            Type stype = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
            }.getType();
            Gson gson = new Gson();
            selectedPeople = gson.fromJson(json, stype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts over an empty list; rows arrive only after loadCompanies succeeds in
        // initData.
        companies = new ArrayList<>();
        adapter = new SelectDeptPeopleStep2Adapter(this, companies);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Opens the department step for one unit, passing its departments, the current selection
        // map and the company id. Request code 1 is what onActivityResult matches.
        adapter.setOnJumpListener(new SelectDeptPeopleStep2Adapter.OnJumpListener() {
            @Override
            public void onJump(int position) {
                //跳转至部门列表
                Intent intent = new Intent(SelectDeptPeopleStep2Activity.this, SelectDeptPeopleStep3Activity.class);
                if (companies.get(position).deptList != null) {
                    intent.putExtra("list", GsonUtils.toJson(companies.get(position).deptList));
                }
                if (selectedPeople != null) {
                    intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                }
                intent.putExtra("company", companyId);
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnSelectListener(new SelectDeptPeopleStep2Adapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Status 1 means every listed employee is selected, so a tap clears them all.
                // Status 0 (none) or 2 (some) selects the rest. For example, a unit with 3
                // employees of whom 1 is chosen has status 2, and a tap adds the other 2.
                if (companies.get(position).selectStatus == 1) {//全部选中状态 取消选择
                    deselectCompany(position);
                } else {//未全选状态 选择
                    selectCompany(position);
                }
                // Both branches only edit flags and the map, so statuses must be recomputed before
                // the refresh.
                updateSelectStatus();
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 选中条目
     *
     * @param position 位置
     */
    private void selectCompany(int position) {
        // The map is created before the empty-unit check, so a tap on a unit with no departments
        // still makes it non-null.
        if (selectedPeople == null) {
            selectedPeople = new HashMap<>();
        }
        List<PeopleByCompanyBean.Dept> deptList = companies.get(position).deptList;
        if (deptList == null || deptList.size() <= 0) {
            return;
        }
        for (int i = 0; i < deptList.size(); i++) {
            List<PeopleByCompanyBean.Emp> list = deptList.get(i).empList;
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                // Only employees not yet flagged are added, so people already selected are not
                // added twice. This relies on updateSelectStatus having synced the flags with the
                // map beforehand.
                if (!list.get(j).isSelectLocal) {
                    List<BaseSelectPeopleBean> temp;
                    // Every record is filed under this screen's companyId, while its companyname
                    // is taken from the employee.
                    if (selectedPeople.containsKey(companyId)) {
                        temp = selectedPeople.get(companyId);
                    } else {
                        temp = new ArrayList<>();
                    }
                    //选中条目时，向已选人员中添加该人员
                    BaseSelectPeopleBean selectedPeopleBean = new BaseSelectPeopleBean();
                    selectedPeopleBean.company = companyId;
                    selectedPeopleBean.companyname = list.get(j).companyName;
                    selectedPeopleBean.deptId = list.get(j).deptId;
                    selectedPeopleBean.deptName = list.get(j).deptName;
                    selectedPeopleBean.userId = list.get(j).eid;
                    selectedPeopleBean.userName = list.get(j).name;
                    selectedPeopleBean.userHead = list.get(j).imgPath;
                    selectedPeopleBean.postId = list.get(j).postId;
                    selectedPeopleBean.postName = list.get(j).postName;
                    temp.add(selectedPeopleBean);
                    // The put matters only when the list was newly created; for an existing key it
                    // stores the same list again.
                    selectedPeople.put(companyId, temp);
                    list.get(j).isSelectLocal = true;
                }
            }
        }
    }


    /**
     * 取消选中条目
     *
     * @param position 位置
     */
    private void deselectCompany(int position) {
        // With no map there is nothing to remove, and the flags are left for updateSelectStatus to
        // reset.
        if (selectedPeople == null) {
            return;
        }
        List<PeopleByCompanyBean.Dept> deptList = companies.get(position).deptList;
        if (deptList == null || deptList.size() <= 0) {
            return;
        }
        for (int i = 0; i < deptList.size(); i++) {
            List<PeopleByCompanyBean.Emp> list = deptList.get(i).empList;
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                // For each flagged employee with an id, only the first record with a matching
                // userId is removed. The flag is cleared only when such a record was found.
                if (list.get(j).isSelectLocal) {
                    String eid = list.get(j).eid;
                    if (eid != null) {
                        List<BaseSelectPeopleBean> temp = selectedPeople.get(companyId);
                        if (temp != null && temp.size() > 0) {
                            for (int k = 0; k < temp.size(); k++) {
                                if (eid.equals(temp.get(k).userId)) {
                                    temp.remove(k);
                                    list.get(j).isSelectLocal = false;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void initData() {
        loadCompanies();
    }

    /**
     * 加载单位，数据初始化是从后台请求获取的列表数据
     */
    private void loadCompanies() {
        // Builds a client on the network base URL and requests people for companyId with the
        // stored token and sid. The result reaches onNext as an untyped object that is cast to a
        // list of units.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class).getPeopleByCompany(Constants.getToken(), Constants.getSid(), companyId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                handleCompanies((List<PeopleByCompanyBean>) o);
            }

            /**
             * 处理单位选择列表信息
             *
             * @param data 人员列表信息
             */
            public void handleCompanies(List<PeopleByCompanyBean> data) {
                setCompanies(data);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows the error message; the list stays as it was, which is empty
                // on the first load.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }


    private void setCompanies(List<PeopleByCompanyBean> data) {
        // Clearing first makes a repeated load replace the rows instead of appending. Null or
        // empty data leaves an empty list.
        companies.clear();
        if (data != null && data.size() > 0) {
            companies.addAll(data);
        }
        // Statuses are derived at once, so rows from the server reflect the selection received
        // from the previous step.
        updateSelectStatus();
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新人员选中状态
     */
    private void updateSelectStatus() {
        // For each unit, every department's employees are looked up by eid in the company's
        // selected list, and isSelectLocal is set to match. The unit gets 1 when at least one
        // employee is found and none is missing, 2 when some are found, and 0 when none are found,
        // including units with no departments or only empty ones. Example: departments {a,b} and
        // {c} with selection {a,c}; b is missing so allSelect is false, a is found so isSelectPart
        // is true, and the unit gets 2.
        for (int i = 0; i < companies.size(); i++) {
            boolean allSelect = true;
            boolean isSelectPart = false;
            List<PeopleByCompanyBean.Dept> deptList = companies.get(i).deptList;
            if (deptList != null) {
                for (int j = 0; j < deptList.size(); j++) {
                    List<PeopleByCompanyBean.Emp> list = deptList.get(j).empList;
                    if (list != null && list.size() > 0) {
                        //部门内人员的选中状态
                        boolean allSelect2 = true;
                        boolean isSelectPart2 = false;
                        for (int k = 0; k < list.size(); k++) {
                            String eid = list.get(k).eid;
                            // An employee with a null eid falls through and counts as unselected.
                            // So does every employee when companyId or the map is null.
                            if (eid != null && companyId != null && selectedPeople != null) {
                                List<BaseSelectPeopleBean> temp = selectedPeople.get(companyId);
                                if (temp != null) {
                                    boolean finded = false;
                                    for (int w = 0; w < temp.size(); w++) {
                                        if (eid.equals(temp.get(w).userId)) {
                                            list.get(k).isSelectLocal = true;
                                            finded = true;
                                            break;
                                        }
                                    }
                                    if (finded) {//在已选人员集合中找到，Item选中，条目选中
                                        isSelectPart2 = true;
                                        // continue skips the reset below, so that reset runs only
                                        // for employees that were not found.
                                        continue;
                                    }
                                }
                            }
                            //全部都没找到，则Item未选中，条目非全选中
                            list.get(k).isSelectLocal = false;
                            allSelect2 = false;
                        }
                        if (isSelectPart2) {
                            isSelectPart = true;
                        }
                        if (!allSelect2) {
                            allSelect = false;
                        }
                    }
                }
            }
            if (isSelectPart) {
                if (allSelect) {
                    companies.get(i).selectStatus = 1;
                } else {
                    companies.get(i).selectStatus = 2;
                }
            } else {
                companies.get(i).selectStatus = 0;
            }
        }

    }

    /**
     * 跳转至下一步回传数据处理
     *
     * @param requestCode 请求值
     * @param resultCode  返回值
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the department step (request 1) that carry data are handled; a cancelled
        // return keeps the current selection.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("select");
            // isFinish means the user confirmed further down the chain. The flat list is
            // re-serialised and passed up with isFinish, so each step in the chain closes in turn.
            if (data.getBooleanExtra("isFinish", false)) {


                List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                Intent realData = new Intent();
                if (temp != null) {
                    realData.putExtra("select", GsonUtils.toJson(temp));
                }
                realData.putExtra("isFinish", true);
                setResult(RESULT_OK, realData);
                finish();
            } else {
                // Otherwise the child returned its whole map, which replaces the local one. A
                // parse failure is logged and keeps the previous map.
                try {
                    Type stype = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    selectedPeople = gson.fromJson(json, stype);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Flags and statuses are rebuilt because the child may have added or removed
                // people.
                updateSelectStatus();
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_select_people_step4;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void close(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Toolbar back returns the map without isFinish, so the previous step merges it
                // and stays open. onBackPressed sets the same result.
                Intent data = new Intent();
                if (selectedPeople != null) {
                    data.putExtra("select", GsonUtils.toJson(selectedPeople));
                }
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_commit://提交选择
                submitSelection();
                break;
        }
    }

    /**
     * 返回处理
     */
    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity.
        Intent data = new Intent();
        if (selectedPeople != null) {
            data.putExtra("select", GsonUtils.toJson(selectedPeople));
        }
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    /**
     * 提交选择人员
     */
    private void submitSelection() {
        //获取所有选中的数据
        List<BaseSelectPeopleBean> list = getSelectedList();
        // When nothing was ever selected the map is null and the "select" extra is omitted, but
        // isFinish is still sent.
        Intent intent = new Intent();
        if (list != null) {
            intent.putExtra("select", GsonUtils.toJson(list));
        }
        intent.putExtra("isFinish", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取所有选中的数据
     */
    private List<BaseSelectPeopleBean> getSelectedList() {
        // Flattens the map by concatenating every company's list in the map's iteration order,
        // skipping null lists. A null map gives null and an empty map gives an empty list.
        if (selectedPeople == null) {
            return null;
        }
        List<BaseSelectPeopleBean> realData = new ArrayList<>();
        Set<Map.Entry<String, List<BaseSelectPeopleBean>>> entryset = selectedPeople.entrySet();
        Iterator<Map.Entry<String, List<BaseSelectPeopleBean>>> it = entryset.iterator();
        Map.Entry<String, List<BaseSelectPeopleBean>> me;
        while (it.hasNext()) {
            me = it.next();
            List<BaseSelectPeopleBean> val = me.getValue();
            if (val != null) {
                realData.addAll(val);
            }
        }
        return realData;
    }
}
