/*
 * Department step of the people picker. It shows the departments of one unit, passed in as JSON,
 * lets the user tick or untick a whole department, and opens the employee step for one department.
 * It keeps the same company-id-to-selection map as the unit step, received in the "select" extra.
 * After every change it rebuilds each employee's isSelectLocal and each department's selectStatus
 * from that map before refreshing the list. Back returns the map, confirm returns a flat list with
 * isFinish, and an isFinish result from the employee step is passed straight up.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.people.adapter.SelectDeptPeopleStep3Adapter;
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

import com.jaeger.library.StatusBarUtil;

public class SelectDeptPeopleStep3Activity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private SelectDeptPeopleStep3Adapter adapter;
    /**
     * Shared with the adapter, so loadDepts fills it in place.
     */
    private List<PeopleByCompanyBean.Dept> depts;
    /**
     * Key for every lookup, insert and removal in the selection map; it is also forwarded to the
     * employee step.
     */
    private String companyId;
    /**
     * Null until it is parsed from the "select" extra or created by the first department
     * selection.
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
        // Created before the adapter, which is given this same list.
        depts = new ArrayList<>();
        companyId = getIntent().getStringExtra("company");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SelectDeptPeopleStep3Adapter(this, depts);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnJumpListener(new SelectDeptPeopleStep3Adapter.OnJumpListener() {
            @Override
            public void onJump(int position) {
                // Opens the employee step with the department's employees, the current map and the
                // company id. Request code 1 is what onActivityResult matches.
                Intent intent = new Intent(SelectDeptPeopleStep3Activity.this, SelectDeptPeopleStep4Activity.class);
                if (depts.get(position).empList != null) {
                    intent.putExtra("list", GsonUtils.toJson(depts.get(position).empList));
                }
                if (selectedPeople != null) {
                    intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                }
                intent.putExtra("company", companyId);
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnSelectListener(new SelectDeptPeopleStep3Adapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // Status 1 (all selected) unticks every employee; 0 or 2 selects only those still
                // missing. For example, a department of 4 with 3 chosen has status 2, so a tap
                // adds only the fourth.
                if (depts.get(position).selectStatus == 1) {//选中 取消选中
                    deselectDept(position);
                } else {//未全选 选中
                    selectDept(position);
                }
                // Statuses are recomputed from the map after each toggle.
                updateSelectStatus();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        loadDepts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK and data is handled.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("select");
            // A selection confirmed in the employee step is forwarded upward with isFinish and
            // this step closes, so the whole chain unwinds to the caller.
            if (data.getBooleanExtra("isFinish", false)) {
                List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                Intent intent = new Intent();
                if (temp != null) {
                    intent.putExtra("select", GsonUtils.toJson(temp));
                }
                intent.putExtra("isFinish", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Otherwise the returned map replaces the local one; a parse failure keeps the
                // previous map.
                try {
                    Type stype = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                    }.getType();
                    Gson gson = new Gson();
                    selectedPeople = gson.fromJson(json, stype);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
                // Back returns the map without isFinish, so the unit step merges it and stays
                // open.
                Intent intent = new Intent();
                if (selectedPeople != null) {
                    intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_commit://提交选择
                submitSelection();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity.
        Intent data = new Intent();
        if (selectedPeople != null) {
            data.putExtra("select", GsonUtils.toJson(selectedPeople));
        }
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    private void loadDepts() {
        // The selection map is read before the departments, and both parses share one try block,
        // so an exception while parsing the map also skips loading the departments.
        String json = getIntent().getStringExtra("list");
        String json2 = getIntent().getStringExtra("select");
        try {
            if (json2 != null) {
                Type stype = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                }.getType();
                Gson gson = new Gson();
                selectedPeople = gson.fromJson(json2, stype);
            }
            if (json != null) {
                List<PeopleByCompanyBean.Dept> temp = GsonUtils.fromJsonList(json, PeopleByCompanyBean.Dept.class);
                if (temp != null) {
                    depts.addAll(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, so the rows show their state against whatever map was
        // read.
        updateSelectStatus();
        adapter.notifyDataSetChanged();
    }

    private void selectDept(int position) {
        List<PeopleByCompanyBean.Emp> list = depts.get(position).empList;
        // Returns before the map is created, so a tap on a department with no employees leaves a
        // null map null.
        if (list == null || list.size() <= 0) {
            return;
        }
        if (selectedPeople == null) {
            selectedPeople = new HashMap<>();
        }
        for (int i = 0; i < list.size(); i++) {
            // Only unflagged employees are added, so people already in the map are not added
            // twice. The flags were synced by the preceding updateSelectStatus.
            if (!list.get(i).isSelectLocal) {
                List<BaseSelectPeopleBean> temp;
                if (selectedPeople.containsKey(companyId)) {
                    temp = selectedPeople.get(companyId);
                } else {
                    temp = new ArrayList<>();
                }
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.company = companyId;
                baseSelectPeopleBean.companyname = list.get(i).companyName;
                baseSelectPeopleBean.deptId = list.get(i).deptId;
                baseSelectPeopleBean.deptName = list.get(i).deptName;
                baseSelectPeopleBean.userId = list.get(i).eid;
                baseSelectPeopleBean.userName = list.get(i).name;
                baseSelectPeopleBean.userHead = list.get(i).imgPath;
                baseSelectPeopleBean.postId = list.get(i).postId;
                baseSelectPeopleBean.postName = list.get(i).postName;
                temp.add(baseSelectPeopleBean);
                // For an existing key this stores the same list again; it matters only for a new
                // list.
                selectedPeople.put(companyId, temp);
                list.get(i).isSelectLocal = true;
            }
        }
    }

    private void deselectDept(int position) {
        // Without both the company key and a map there is nothing to remove.
        if (companyId == null || selectedPeople == null) {
            return;
        }
        List<PeopleByCompanyBean.Emp> list = depts.get(position).empList;
        for (int i = 0; i < list.size(); i++) {
            // For each flagged employee, the first record whose userId matches its eid is removed.
            // The flag is cleared only when such a record is found.
            if (list.get(i).isSelectLocal) {
                String eid = list.get(i).eid;
                if (eid != null) {
                    List<BaseSelectPeopleBean> temp = selectedPeople.get(companyId);
                    if (temp != null && temp.size() > 0) {
                        for (int j = 0; j < temp.size(); j++) {
                            if (eid.equals(temp.get(j).userId)) {
                                temp.remove(j);
                                list.get(i).isSelectLocal = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    private void updateSelectStatus() {
        // Returns early without a company key or a map, leaving flags and statuses as they arrived
        // in the "list" JSON.
        if (companyId == null || selectedPeople == null) {
            return;
        }
        // Per department, status is 1 when every employee is found in the company's list, 2 when
        // some are, and 0 when none are or the department has no employees. Example: employees
        // {a,b,c} with selection {b}; a and c set allSelect to false, b sets isSelectPart, and the
        // department gets 2.
        for (int i = 0; i < depts.size(); i++) {
            boolean allSelect = true;
            boolean isSelectPart = false;

            List<PeopleByCompanyBean.Emp> list = depts.get(i).empList;
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    String eid = list.get(j).eid;
                    // An employee without an eid falls to the reset below and counts as
                    // unselected. So does every employee when the company's list is null or empty.
                    if (eid != null) {
                        List<BaseSelectPeopleBean> temp = selectedPeople.get(companyId);
                        if (temp != null && temp.size() > 0) {
                            boolean finded = false;
                            for (int k = 0; k < temp.size(); k++) {
                                if (eid.equals(temp.get(k).userId)) {
                                    list.get(j).isSelectLocal = true;
                                    finded = true;
                                    break;
                                }
                            }
                            if (finded) {//有部分Item被选中
                                isSelectPart = true;
                            } else {//该Item未被选中，部门非全选中
                                list.get(j).isSelectLocal = false;
                                allSelect = false;
                            }
                            // Skips the shared reset, which the else branch has already done for
                            // an unmatched employee.
                            continue;
                        }
                    }
                    //未找到
                    list.get(j).isSelectLocal = false;
                    allSelect = false;
                }
            }
            if (isSelectPart) {//部分选中
                if (allSelect) {//部门全选中
                    depts.get(i).selectStatus = 1;
                } else {
                    depts.get(i).selectStatus = 2;
                }
            } else {//未选中
                depts.get(i).selectStatus = 0;
            }
        }
    }

    private void submitSelection() {
        // A null map means nothing was ever selected, so the "select" extra is left out.
        List<BaseSelectPeopleBean> list = getSelectedList();
        Intent intent = new Intent();
        if (list != null) {
            intent.putExtra("select", GsonUtils.toJson(list));
        }
        intent.putExtra("isFinish", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private List<BaseSelectPeopleBean> getSelectedList() {
        // Concatenates every company's list in the map's iteration order, skipping null lists. A
        // null map gives null.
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
