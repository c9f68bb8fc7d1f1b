/*
 * Shows one level of a company's department tree as a checkable list and opens a new instance of
 * itself to go one level deeper. The current level arrives as a JSON list in the "data" extra and
 * the company id in "company". The selection so far arrives in "select", a JSON map from company
 * id to a BaseSelectDeptBean that holds the chosen departments. Toggling a row edits that map, and
 * drilling down passes the map on. A commit here or an OK result from a deeper level closes this
 * screen with RESULT_OK, so the chain of screens unwinds level by level.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.dept.adapter.SelectDeptStep3Adapter;
import com.taldedor.intelligentparty.view.dept.bean.AllDeptByCompanyBean;
import com.taldedor.intelligentparty.view.dept.bean.BaseSelectDeptBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

public class SelectDeptStep3Activity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_dept_list)
    RecyclerView rvDeptList;

    private SelectDeptStep3Adapter adapter;

    private String companyId;
    private List<AllDeptByCompanyBean.Children> deptChildren;
    private List<BaseSelectDeptBean> selectPeopleList;

    /**
     * Keyed by company id, and each value's deptList holds the chosen departments. This map is
     * what gets serialized into every "select" extra and into the result.
     */
    private HashMap<String, BaseSelectDeptBean> selectedDepts;  //当前选中的部门(包括历史选中的值)

    @Override
    public int getLayout() {
        // Uses the step-2 layout, which has the tv_title, tv_commit and rv_dept_list ids bound
        // above.
        return R.layout.activity_select_dept_step2;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择部门");
        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, 0xffffffff, 0);

        selectPeopleList = new ArrayList<>();
        String data = getIntent().getStringExtra("data");
        deptChildren = new ArrayList<>();
        companyId = getIntent().getStringExtra("company");
        String selectStr = getIntent().getStringExtra("select");

        // The map is filled before the rows are built because the loop below marks rows by
        // matching their deptId against it.
        selectedDepts = new HashMap<>(16);
        // A parse exception is only printed, so the screen still opens with whatever was added
        // before the failure; an empty department list shows no rows.
        try {
            //历史选中的值
            Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {}.getType();
            HashMap<String, BaseSelectDeptBean> deptBeanHashMap = new Gson().fromJson(selectStr, type);
            if (deptBeanHashMap != null) {
                selectedDepts.putAll(deptBeanHashMap);
            }

            //部门子数据处理
            List<AllDeptByCompanyBean.Children> deptByCompanyBeans = GsonUtils.fromJsonList(data, AllDeptByCompanyBean.Children.class);
            if (deptByCompanyBeans != null) {
                deptChildren.addAll(deptByCompanyBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rvDeptList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Marks a row when its deptId appears in this company's deptList. For example, history
        // {"c1": [d2]} with rows d1 and d2 marks only d2. No row is marked when the company has no
        // entry.
        for (int i = 0; i < deptChildren.size(); i++) {
            if (selectedDepts.containsKey(companyId)) {
                BaseSelectDeptBean baseSelectDeptBean = selectedDepts.get(companyId);
                List<BaseSelectDeptBean.BaseDept> deptList = selectedDepts.get(companyId).deptList;
                if (deptList != null)
                    for (int j = 0; j < deptList.size(); j++) {
                        if (deptChildren.get(i).deptId.equals(deptList.get(j).deptId)) {
                            deptChildren.get(i).localIsSelected = true;
                            break;
                        }
                    }
            }
        }
        adapter = new SelectDeptStep3Adapter(this, deptChildren);
        rvDeptList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // A select callback toggles the row in place, and a jump callback opens the next level
        // down.
        adapter.setOnSelectListener(new SelectDeptStep3Adapter.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                toggleSelect(position);
            }
        });
        adapter.setOnJumpListener(new SelectDeptStep3Adapter.OnJumpListener() {
            @Override
            public void onJump(int position) {
                Intent intent = new Intent(SelectDeptStep3Activity.this, SelectDeptStep3Activity.class);
                //传递部门
                if (deptChildren.get(position).children != null) {
                    intent.putExtra("data", GsonUtils.toJson(deptChildren.get(position).children));
                }

                intent.putExtra("company", companyId);

                //整体选择的历史数据(包括本次传入数据)
                intent.putExtra("select", GsonUtils.toJson(selectedDepts));
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * Flips the row's flag and makes the same change in selectedDepts under the current company.
     * Deselecting removes the first deptList entry with the same deptId. Selecting creates the
     * company entry and its list if needed and appends a new BaseDept. For example, {"c1": [d1,
     * d2]} becomes [d1] after d2 is deselected, then [d1, d3] after d3 is selected. A company
     * whose list becomes empty stays in the map until confirmSelection removes it.
     */
    private void toggleSelect(int position) {
        if (deptChildren.get(position).localIsSelected) {
            deptChildren.get(position).localIsSelected = false;

            //删除
            if (selectedDepts.containsKey(companyId)) {
                BaseSelectDeptBean baseSelectDeptBean = selectedDepts.get(companyId);
                if (baseSelectDeptBean.deptList != null) {
                    for (int j = 0; j < baseSelectDeptBean.deptList.size(); j++) {
                        if (baseSelectDeptBean.deptList.get(j).deptId != null && baseSelectDeptBean.deptList.get(j).deptId.equals(deptChildren.get(position).deptId)) {
                            baseSelectDeptBean.deptList.remove(j);
                            break;
                        }
                    }
                }
            }
        } else {
            deptChildren.get(position).localIsSelected = true;

            if (!selectedDepts.containsKey(companyId)) {
                selectedDepts.put(companyId, new BaseSelectDeptBean());
            }
            BaseSelectDeptBean baseSelectDeptBean = selectedDepts.get(companyId);
            baseSelectDeptBean.companyId = companyId;
            if (baseSelectDeptBean.deptList == null) {
                baseSelectDeptBean.deptList = new ArrayList<>();
            }
            BaseSelectDeptBean.BaseDept baseDept = new BaseSelectDeptBean.BaseDept();
            baseDept.deptId = deptChildren.get(position).deptId;
            baseDept.deptName = deptChildren.get(position).deptName;

            baseSelectDeptBean.deptList.add(baseDept);
        }
        // Rebinds every row so the tapped row's icon shows its new flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a deeper level returns RESULT_OK, its intent, with its "select" extra, is passed
        // back unchanged as this screen's result, and this screen closes. A commit at any depth
        // therefore travels up through every level. A back press below returns no OK result and
        // leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                selectPeopleList.clear();
                String selectStr = data.getStringExtra("select");
                List<BaseSelectDeptBean> proList = null;
                HashMap<String, BaseSelectDeptBean> deptBeanHashMap = null;
                try {
                    proList = GsonUtils.fromJsonList(selectStr, BaseSelectDeptBean.class);
                    Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {}.getType();
                    deptBeanHashMap = new Gson().fromJson(selectStr, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (proList != null) {
                    selectPeopleList.clear();
                    selectPeopleList.addAll(proList);
                }

                Intent inten = new Intent();
                if (deptBeanHashMap != null) {
                    inten.putExtra("select", GsonUtils.toJson(deptBeanHashMap));
                }

                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    public List<BaseSelectDeptBean> getSelectPeopleList() {
        return selectPeopleList;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void close(View view) {
        // Back closes without a result, and the commit button returns the selection.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                confirmSelection();
                break;
        }
    }

    /**
     * 提交选中结果 并关闭Activity
     */
    private void confirmSelection() {
        // Removes companies whose department list is null or empty, so {"c1": [], "c2": [d5]}
        // becomes {"c2": [d5]}. The removal goes through the iterator because removing from the
        // map while looping over its values would throw ConcurrentModificationException.
        Iterator<BaseSelectDeptBean> iterator = selectedDepts.values().iterator();
        while (iterator.hasNext()) {
            BaseSelectDeptBean item = iterator.next();
            if (item.deptList == null || item.deptList.size() == 0) {
                iterator.remove();
            }
        }

        Intent inten = new Intent();
        inten.putExtra("select", GsonUtils.toJson(selectedDepts));
        setResult(RESULT_OK, inten);
        finish();
    }
}
