/*
 * Shows employees of one company, passed in as JSON, and lets the user toggle them into a
 * selection map keyed by company name. loadData reads the incoming "list" and "select" extras,
 * marks employees already in this company's entry, and sets a title counting every selected person
 * across all companies. Each tap flips an employee's isSelectLocal flag, adds or removes a
 * matching entry under companyName, refreshes that row and recounts. Back returns the whole map as
 * JSON, while commit returns a flattened list plus an isFinish flag. loadData and the listener
 * rely on initView having already created emps and the adapter.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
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
import com.taldedor.intelligentparty.view.people.adapter.SelectDeptPeopleStep4Adapter;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.jaeger.library.StatusBarUtil;

public class SelectDeptPeopleStep4Activity extends BaseActivity2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * The adapter is built with this list, which loadData later fills and the taps change, so the
     * rows show it after each refresh call.
     */
    private List<PeopleByCompanyBean.Emp> emps;
    private SelectDeptPeopleStep4Adapter adapter;
    /**
     * Stays null until a "select" extra parses or the first add happens; while null,
     * getSelectedList returns null and the title reads "选择人员".
     */
    private Map<String, List<BaseSelectPeopleBean>> selectedPeople;
    /**
     * Read from the "company" extra; it is the only key this screen reads or writes in
     * selectedPeople.
     */
    private String companyName;

    @Override
    public int getLayout() {
        return R.layout.activity_select_people_step4;
    }

    @Override
    public void initView() {
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        emps = new ArrayList<>();
        companyName = getIntent().getStringExtra("company");

        //初始化适配器
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SelectDeptPeopleStep4Adapter(this, emps);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectDeptPeopleStep4Adapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (emps.get(position).isSelectLocal) {
                    emps.get(position).isSelectLocal = false;
                    removeSelected(position);
                } else {
                    addSelected(position);
                    emps.get(position).isSelectLocal = true;
                }
                adapter.refreshItem(position);
                // The count covers every company in the map, e.g. 2 picked here plus 1 stored
                // under another company gives "已选3人".
                List list = getSelectedList();
                if (list != null && list.size() > 0) {
                    tvTitle.setText("已选" + list.size() + "人");
                    tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvTitle.setText("选择人员");
                    tvTitle.setTextColor(getResources().getColor(R.color.black333));
                }
            }
        });


    }

    /**
     * Removes only the first entry in this company's list whose userId equals the employee's eid.
     * It does nothing when the eid is null, the map is null or the list is empty.
     */
    private void removeSelected(int position) {
        String userId = emps.get(position).eid;
        if (userId == null) {
            return;
        }
        if (selectedPeople == null) {
            return;
        }
        List<BaseSelectPeopleBean> peopleList = selectedPeople.get(companyName);
        if (peopleList == null || peopleList.size() <= 0) {
            return;
        }
        for (int i = 0; i < peopleList.size(); i++) {
            if (userId.equals(peopleList.get(i).userId)) {
                peopleList.remove(i);
                break;
            }
        }
    }

    /**
     * Does nothing when companyName is null. Otherwise it creates the map on first use, reuses or
     * creates this company's list and puts it back under the key. It has no duplicate check, so
     * only the isSelectLocal toggle stops the same employee from being added twice.
     */
    private void addSelected(int position) {
        if (companyName == null) {
            return;
        }
        List<BaseSelectPeopleBean> peopleList;
        if (selectedPeople == null) {
            selectedPeople = new HashMap<>();
        }
        if (selectedPeople.containsKey(companyName)) {
            peopleList = selectedPeople.get(companyName);
        } else {
            peopleList = new ArrayList<>();
        }
        BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
        baseSelectPeopleBean.userId = emps.get(position).eid;
        baseSelectPeopleBean.userName = emps.get(position).name;
        baseSelectPeopleBean.deptId = emps.get(position).deptId;
        baseSelectPeopleBean.deptName = emps.get(position).deptName;
        // company holds the intent value used as the map key, while companyname is copied from the
        // employee record; the two can differ.
        baseSelectPeopleBean.company = companyName;
        baseSelectPeopleBean.companyname = emps.get(position).companyName;
        baseSelectPeopleBean.userHead = emps.get(position).imgPath;
        baseSelectPeopleBean.postId = emps.get(position).postId;
        baseSelectPeopleBean.postName = emps.get(position).postName;
        peopleList.add(baseSelectPeopleBean);
        selectedPeople.put(companyName, peopleList);
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * The map needs a TypeToken because its generic value type would otherwise be lost to Gson.
     * Both parses share one try, so a bad "select" string also skips parsing "list" and leaves
     * emps empty.
     */
    private void loadData() {
        String listJson = getIntent().getStringExtra("list");
        String selectJson = getIntent().getStringExtra("select");
        try {
            if (!TextUtils.isEmpty(selectJson)) {
                Type type = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
                }.getType();
                selectedPeople = new Gson().fromJson(selectJson, type);
                Log.e("tag", "---");
            }
            if (listJson != null) {
                List<PeopleByCompanyBean.Emp> list = GsonUtils.fromJsonList(listJson, PeopleByCompanyBean.Emp.class);
                if (list != null) emps.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An employee is marked selected when its non-null eid matches a userId in this company's
        // list; employees whose eid is null are never marked.
        for (int i = 0; i < emps.size(); i++) {
            if (selectedPeople != null) {
                List<BaseSelectPeopleBean> peopleList = selectedPeople.get(companyName);
                if (peopleList != null && peopleList.size() > 0) {
                    for (int j = 0; j < peopleList.size(); j++) {
                        if (emps.get(i).eid != null && emps.get(i).eid.equals(peopleList.get(j).userId)) {
                            emps.get(i).isSelectLocal = true;
                            break;
                        }
                    }
                }
            }
        }
        adapter.refreshData();

        List list = getSelectedList();
        if (list != null && list.size() > 0) {
            tvTitle.setText("已选" + list.size() + "人");
            tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvTitle.setText("选择人员");
            tvTitle.setTextColor(getResources().getColor(R.color.black333));
        }
    }

    /**
     * iv_back hands back the whole company-keyed map, or no extra if nothing was ever selected.
     * tv_commit goes to commitSelection.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void close(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                if (selectedPeople != null) {
                    String selected = GsonUtils.toJson(selectedPeople);
                    intent.putExtra("select", selected);
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_commit:
                commitSelection();
                break;
        }
    }

    /**
     * Same result as the iv_back button. It is set before super so the result is already stored
     * when the activity finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (selectedPeople != null) {
            String selected = GsonUtils.toJson(selectedPeople);
            intent.putExtra("select", selected);
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * This path puts a flat list, not the map, under the same "select" key and adds isFinish=true,
     * which is the only difference the receiver can check between the two kinds of result.
     */
    private void commitSelection() {
        List<BaseSelectPeopleBean> result = getSelectedList();
        Intent intent = new Intent();
        if (result != null) {
            String listJson = GsonUtils.toJson(result);
            intent.putExtra("select", listJson);
        }
        intent.putExtra("isFinish", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Joins every company's list in HashMap iteration order, skipping null values. It returns null
     * when the map is null and an empty list when the map has no entries.
     */
    private List<BaseSelectPeopleBean> getSelectedList() {
        if (selectedPeople == null) {
            return null;
        }
        List<BaseSelectPeopleBean> result = new ArrayList<>();
        Iterator<Map.Entry<String, List<BaseSelectPeopleBean>>> iterator = selectedPeople.entrySet().iterator();
        while (iterator.hasNext()) {
            List<BaseSelectPeopleBean> list = iterator.next().getValue();
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }
}
