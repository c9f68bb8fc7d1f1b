/*
 * Shows and edits a target's basic fields (index, year, unit and value), plus either a list of
 * participating people or a grid of participating departments, chosen by the "type" argument. Each
 * field row opens a picker activity with its own request code. onActivityResult then updates the
 * label and writes the choice into the TargetInfoBean held by a host AddTargetActivity. People and
 * departments are each kept twice: as flat lists that feed the comma-joined ids and names in that
 * bean, and as grouped lists that feed the adapters. showTargetInfo fills the same state from a
 * loaded target, and the delete button removes the target by its id through the network service
 * and then closes the host.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.dept.activity.SelectDeptStep1Activity;
import com.taldedor.intelligentparty.view.dept.bean.BaseSelectDeptBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.targetmanage.activity.AddTargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.SelectTargetIndexActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.SelectTargetTimeActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.SetTargetUnitActivity;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.targetmanage.adapter.SelectDeptAdapter;
import com.taldedor.intelligentparty.view.targetmanage.bean.NotifyListBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;

/**
 * Runs in one of two modes fixed in initView; the fields for the other mode stay empty and its
 * adapter stays null.
 */
public class TargetBasicInfoFragment extends BaseFragment2 {
    @BindView(R.id.tv_target_index)
    TextView tvTargetIndex;
    @BindView(R.id.tv_target_time)
    TextView tvTargetTime;
    @BindView(R.id.tv_target_unit)
    TextView tvTargetUnit;
    @BindView(R.id.tv_target_value)
    TextView tvTargetValue;
    @BindView(R.id.tv_type_operate)
    TextView tvTypeOperate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_type_operate)
    LinearLayout llTypeOperate;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    /**
     * Company groups, each holding its chosen departments; a department deleted from the grid is
     * also removed from these groups.
     */
    private List<BaseSelectDeptBean> selectedCompanies = new ArrayList<>();
    /**
     * Department picker result, keyed as the picker returned it; it is sent back to that picker as
     * JSON so the picker opens with the current choice.
     */
    private HashMap<String, BaseSelectDeptBean> selectedDeptMap = new HashMap<>();
    /**
     * Flat list of chosen people; it is the source for the ids and names written to the bean and
     * for the preselection sent to the people picker.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private SelectDeptAdapter selectDeptAdapter;
    private BaseDeptPeopleAdapter deptPeopleAdapter;

    /**
     * Flat list of chosen departments; this same list instance is handed to SelectDeptAdapter, so
     * changes made here show after notifyDataSetChanged.
     */
    private List<BaseSelectDeptBean.BaseDept> selectedDepts = new ArrayList<>();
    /**
     * Chosen people grouped by department for BaseDeptPeopleAdapter; it is created only in people
     * mode and stays null otherwise.
     */
    private List<BaseDeptPeopleBean> deptPeopleList;

    private String listType;//0参与人员1参与部门
    /**
     * Set only when an existing target is opened; its presence shows the delete button, and it is
     * the id sent for deletion.
     */
    private String targetId;

    private String targetIndexName;//目标指标名称
    /**
     * Id of the chosen target index, passed to the index picker as its preselection.
     */
    private String groupId;

    @Override
    public int getLayout() {
        return R.layout.fragment_target_basic_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Without arguments both mode fields stay null, so neither list branch below runs and no
        // adapter is created.
        if (getArguments() != null) {
            listType = getArguments().getString("type");
            targetId = getArguments().getString("id");
        }
        // A target id means an existing target, so deletion is offered.
        if (targetId != null) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        // People mode: a vertical list that grows through the add icon, with the department row
        // hidden.
        if ("0".equals(listType)) {
            ivAdd.setVisibility(View.VISIBLE);
            llTypeOperate.setVisibility(View.GONE);
            tvTypeOperate.setText("参与人员");
            rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            deptPeopleList = new ArrayList<>();
            deptPeopleAdapter = new BaseDeptPeopleAdapter(getContext(), deptPeopleList, true);
            rvList.setAdapter(deptPeopleAdapter);
        } else if ("1".equals(listType)) {
            ivAdd.setVisibility(View.GONE);
            llTypeOperate.setVisibility(View.VISIBLE);
            tvTypeOperate.setText("参与部门");
            rvList.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
            selectDeptAdapter = new SelectDeptAdapter(getContext(), selectedDepts, true);
            rvList.setAdapter(selectDeptAdapter);
        }
    }

    @Override
    public void initListener() {
        // Only the adapter that initView created is non-null, so only the listener for the current
        // mode is registered.
        if (deptPeopleAdapter != null) {
            deptPeopleAdapter.setOnDeleteListener(new BaseDeptPeopleAdapter.OnPeopleDeleteListener() {
                @Override
                public void onPersonRemoved(int groupPosition, int childPosition) {
                    // The adapter reports a position in the grouped list, so the user id is read
                    // there and the first entry with that id is removed from the flat list.
                    String delId = deptPeopleList.get(groupPosition).peopleList.get(childPosition).userId;
                    if (delId != null) {
                        for (int i = 0; i < selectedPeople.size(); i++) {
                            if (delId.equals(selectedPeople.get(i).userId)) {
                                selectedPeople.remove(i);
                                break;
                            }
                        }
                    }

                    // Rewrites the bean's ids and names from the reduced flat list.
                    syncSelectedPeople();
                }
            });
        }

        if (selectDeptAdapter != null) {
            selectDeptAdapter.setOnDeleteListener(new SelectDeptAdapter.OnDeleteListener() {
                @Override
                public void onDelete(int pos) {
                    // The id is read before the position is removed from selectedDepts below,
                    // since the removal would shift what sits at pos.
                    String delId = selectedDepts.get(pos).deptId;
                    if (delId != null) {
                        // Every company's list is searched, and at most one department with the
                        // matching id is removed from each.
                        for (int i = 0; i < selectedCompanies.size(); i++) {
                            List<BaseSelectDeptBean.BaseDept> deptList = selectedCompanies.get(i).deptList;
                            for (int j = 0; j < deptList.size(); j++) {
                                if (delId.equals(deptList.get(j).deptId)) {
                                    deptList.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                    // Removal by position keeps the grid in step with the adapter, which shows
                    // this same list.
                    selectedDepts.remove(pos);

                    selectDeptAdapter.notifyDataSetChanged();
                    syncSelectedDepts();
                }
            });
        }
    }

    @OnClick({R.id.tv_delete, R.id.iv_add, R.id.ll_target_index, R.id.ll_target_time, R.id.ll_target_unit, R.id.ll_type_operate})
    public void onViewClicked(View view) {
        // Request codes tie each picker to its branch in onActivityResult: 1 index, 2 year, 3
        // unit, 4 departments and 5 people.
        switch (view.getId()) {
            case R.id.iv_add:
                Intent intent3 = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current people are sent out as JSON so the picker starts with them selected.
                intent3.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent3, 5);
                break;
            case R.id.ll_target_index: //目标指数
                Intent intent = new Intent(getContext(), SelectTargetIndexActivity.class);
                if (groupId != null) {
                    intent.putExtra("indexId", groupId);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_target_time: //年限
                // The label holds the number followed by the 年 suffix added when it is set, so
                // dropping the last character leaves the number: 5年 becomes 5.
                String year = tvTargetTime.getText().toString().trim();
                Intent intent1 = new Intent(getContext(), SelectTargetTimeActivity.class);
                if (!TextUtils.isEmpty(year)) {
                    intent1.putExtra("year", Integer.valueOf(year.substring(0, year.length() - 1)));
                }
                startActivityForResult(intent1, 2);
                break;
            case R.id.ll_target_unit: //单位
                String unit = tvTargetUnit.getText().toString().trim();
                Intent intent2 = new Intent(getContext(), SetTargetUnitActivity.class);
                if (!TextUtils.isEmpty(unit)) {
                    intent2.putExtra("unit", unit);
                }
                startActivityForResult(intent2, 3);
                break;
            case R.id.ll_type_operate:
                Intent intent4 = new Intent(getContext(), SelectDeptStep1Activity.class);
                // The whole map is sent so the picker can restore the current departments under
                // their companies.
                intent4.putExtra("select", GsonUtils.toJson(selectedDeptMap));
                startActivityForResult(intent4, 4);
                break;
            case R.id.tv_delete:
                //删除
                new AlertDialog.Builder(getContext())
                        .setMessage("确定要删除吗？") //内容
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTarget();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK with data, so a cancelled picker leaves the labels
        // and the bean unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) { //目标指标ID
                if (data != null) {
                    groupId = data.getStringExtra("indexId");
                    targetIndexName = data.getStringExtra("indexName");
                    // The label and the bean change only when a name came back, though the id has
                    // already been stored above.
                    if (targetIndexName != null) {
                        tvTargetIndex.setText(targetIndexName);
                        saveIndex(groupId, targetIndexName);
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) { //年限
                if (data != null) {
                    int year = data.getIntExtra("year", 0);
                    // Zero is the default for a missing extra and is treated as no choice.
                    if (year != 0) {
                        tvTargetTime.setText(year + "年");
                        saveYear(year);
                    }
                }
            }
        } else if (requestCode == 3) { //单位
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String unit = data.getStringExtra("unit");
                    if (unit != null) {
                        tvTargetUnit.setText(unit);
                        saveUnit(unit);
                    }
                }
            }
        } else if (requestCode == 4) { //部门
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String str = data.getStringExtra("select");
                    Log.e("tag", "---");
                    // The map and the flat list are cleared so the result replaces the old choice
                    // instead of adding to it.
                    selectedDeptMap.clear();
                    selectedDepts.clear();

                    Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {
                    }.getType();
                    // Gson needs the TypeToken to rebuild the generic map with BaseSelectDeptBean
                    // values rather than plain maps.
                    Map<String, BaseSelectDeptBean> map = new Gson().fromJson(str, type);
                    selectedDeptMap.putAll(map);
                    selectedCompanies.addAll(map.values());

                    Log.e("tag", "---");

                    Collection<BaseSelectDeptBean> values = map.values();
                    Iterator<BaseSelectDeptBean> iterator = values.iterator();
                    // Each company's departments are flattened into selectedDepts in the map's
                    // iteration order; a company with a null list adds nothing.
                    while (iterator.hasNext()) {
                        BaseSelectDeptBean next = iterator.next();
                        if (next.deptList != null) {
                            selectedDepts.addAll(next.deptList);
                        }
                    }

                    Log.e("tag", "----");

                    // The department row that starts request 4 is shown in department mode, which
                    // is where this adapter is created.
                    selectDeptAdapter.notifyDataSetChanged();
                    syncSelectedDepts();
                }
            }
        } else if (requestCode == 5) { //人员
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String str = data.getStringExtra("select");
                    if (str != null) {
                        // The flat list is replaced wholesale, then the bean and the grouped
                        // display are rebuilt from it.
                        List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(str, BaseSelectPeopleBean.class);

                        selectedPeople.clear();
                        selectedPeople.addAll(list);

                        syncSelectedPeople();

                        regroupPeopleByDept(selectedPeople);

                        deptPeopleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Joins the selected department ids and names with commas and drops the trailing comma, so ids
     * a and b become "a,b". This only runs when hosted by AddTargetActivity. If the list is empty,
     * null is written, so saving asks for a choice again.
     */
    private void syncSelectedDepts() {
        if (getActivity() instanceof AddTargetActivity) {
            TargetInfoBean bean = ((AddTargetActivity) getActivity()).getTargetInfoBean();
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < selectedDepts.size(); i++) {
                ids.append(selectedDepts.get(i).deptId);
                ids.append(",");
                names.append(selectedDepts.get(i).deptName);
                names.append(",");
            }
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
            bean.setDeId(ids.length() > 0 ? ids.toString() : null);
            if (names.length() > 0) {
                names.deleteCharAt(names.length() - 1);
            }
            bean.setName(names.length() > 0 ? names.toString() : null);
        }
    }

    /**
     * Joins the same way as syncSelectedDepts but over people, so users u1 and u2 become "u1,u2".
     * It writes into the same id and name fields of the bean, which in people mode carry user ids
     * and names.
     */
    private void syncSelectedPeople() {
        if (getActivity() instanceof AddTargetActivity) {
            TargetInfoBean bean = ((AddTargetActivity) getActivity()).getTargetInfoBean();
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < selectedPeople.size(); i++) {
                ids.append(selectedPeople.get(i).userId);
                ids.append(",");
                names.append(selectedPeople.get(i).userName);
                names.append(",");
            }
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
            bean.setDeId(ids.length() > 0 ? ids.toString() : null);
            if (names.length() > 0) {
                names.deleteCharAt(names.length() - 1);
            }
            bean.setName(names.length() > 0 ? names.toString() : null);
        }
    }

    /**
     * Rebuilds deptPeopleList from the flat list by bucketing people by deptId in a HashMap; a
     * person equal to one already in the bucket, as People.equals decides, is skipped. Groups come
     * out in HashMap order rather than input order, and each group takes its name from its first
     * person.
     */
    private void regroupPeopleByDept(List<BaseSelectPeopleBean> people) {
        // Clearing first stops groups from an earlier selection from staying on screen.
        deptPeopleList.clear();
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < people.size(); i++) {
            String deptId = people.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> list = map.get(deptId);
                BaseDeptPeopleBean.People person = new BaseDeptPeopleBean.People();
                person.userId = people.get(i).userId;
                person.userName = people.get(i).userName;
                person.userHead = people.get(i).userHead;
                person.deptName = people.get(i).deptName;
                if (!list.contains(person)) {
                    list.add(person);
                }
            } else {
                List<BaseDeptPeopleBean.People> list = new ArrayList<>();
                map.put(deptId, list);
                BaseDeptPeopleBean.People person = new BaseDeptPeopleBean.People();
                person.userId = people.get(i).userId;
                person.userName = people.get(i).userName;
                person.userHead = people.get(i).userHead;
                person.deptName = people.get(i).deptName;
                list.add(person);
            }
        }

        Set<Map.Entry<String, List<BaseDeptPeopleBean.People>>> entries = map.entrySet();
        Iterator<Map.Entry<String, List<BaseDeptPeopleBean.People>>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<BaseDeptPeopleBean.People>> next = iterator.next();
            String key = next.getKey();
            List<BaseDeptPeopleBean.People> value = next.getValue();

            BaseDeptPeopleBean deptPeopleBean = new BaseDeptPeopleBean();
            deptPeopleBean.deptId = key;
            if (value.size() > 0) {
                deptPeopleBean.deptName = value.get(0).deptName;
            }
            deptPeopleBean.peopleList = value;

            deptPeopleList.add(deptPeopleBean);
        }
    }

/////////////////////////////////////////////////展示回显//////////////////////////////////////////////////

    public void showTargetInfo(TargetInfoBean targetInfo)
    {
        // Fills the labels and the selection state from a loaded target; a null target leaves
        // everything as it is.
        if (targetInfo == null) {
            return;
        }

        if (targetInfo.getTargetTitle() != null) {
            tvTargetIndex.setText(targetInfo.getTargetTitle());
        }

        // A year of 0 and a value of 0.0 are treated as unset and leave those labels as they were.
        if (targetInfo.getTargetYear() != 0) {
            tvTargetTime.setText(targetInfo.getTargetYear() + "年");
        }

        if (targetInfo.getAllYear() != 0.0) {
            tvTargetValue.setText(String.valueOf(targetInfo.getAllYear()));
        }

        if (targetInfo.getUnit() != null) {
            tvTargetUnit.setText(targetInfo.getUnit());
        }

        // Kept so that a later visit to the index picker preselects the loaded index.
        groupId = targetInfo.getGroupId();

        if ("0".equals(listType)) {
            //人员
            List<TargetInfoBean.UserInfo> userInfoList = targetInfo.getUserInfoList();

            // Each loaded user is copied into the flat list, with eid mapped to userId and imgPath
            // to userHead, so later edits and bean writes start from these users.
            for (int i = 0; userInfoList != null && i < userInfoList.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = userInfoList.get(i).eid;
                peopleBean.userName = userInfoList.get(i).name;
                peopleBean.deptId = userInfoList.get(i).deptId;
                peopleBean.deptName = userInfoList.get(i).deptName;
                peopleBean.userHead = userInfoList.get(i).imgPath;
                selectedPeople.add(peopleBean);
            }

            regroupUserInfoByDept(userInfoList);

            deptPeopleAdapter.notifyDataSetChanged();
        } else if ("1".equals(listType)) {
            //部门
            List<TargetInfoBean.DeptInfo> deptCompanyList = targetInfo.getDeptCompanyList();
            // Without a department list there is nothing more to show.
            if (deptCompanyList == null) {
                return;
            }

            groupDeptsByCompany(deptCompanyList);
        }
    }

    /**
     * Groups loaded users by deptId into deptPeopleList in the same way regroupPeopleByDept does
     * for picked people, but it reads eid, name and imgPath.
     */
    private void regroupUserInfoByDept(List<TargetInfoBean.UserInfo> people) {
        if (people == null) {
            return;
        }
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < people.size(); i++) {
            String deptId = people.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> list = map.get(deptId);
                BaseDeptPeopleBean.People person = new BaseDeptPeopleBean.People();
                person.userId = people.get(i).eid;
                person.userName = people.get(i).name;
                person.userHead = people.get(i).imgPath;
                person.deptName = people.get(i).deptName;
                if (!list.contains(person)) {
                    list.add(person);
                }
            } else {
                List<BaseDeptPeopleBean.People> list = new ArrayList<>();
                map.put(deptId, list);
                BaseDeptPeopleBean.People person = new BaseDeptPeopleBean.People();
                person.userId = people.get(i).eid;
                person.userName = people.get(i).name;
                person.userHead = people.get(i).imgPath;
                person.deptName = people.get(i).deptName;
                list.add(person);
            }
        }

        Set<Map.Entry<String, List<BaseDeptPeopleBean.People>>> entries = map.entrySet();
        Iterator<Map.Entry<String, List<BaseDeptPeopleBean.People>>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<BaseDeptPeopleBean.People>> next = iterator.next();
            String key = next.getKey();
            List<BaseDeptPeopleBean.People> value = next.getValue();

            BaseDeptPeopleBean deptPeopleBean = new BaseDeptPeopleBean();
            deptPeopleBean.deptId = key;
            if (value.size() > 0) {
                deptPeopleBean.deptName = value.get(0).deptName;
            }
            deptPeopleBean.peopleList = value;

            deptPeopleList.add(deptPeopleBean);
        }

        Log.e("tag", "------");

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // No picker sets the target value here. It is read from the host's shared bean each time
        // the fragment becomes visible, so the label follows whatever the bean holds at that
        // moment.
        if (isVisible && getActivity() instanceof AddTargetActivity) {
            TargetInfoBean bean = ((AddTargetActivity) getActivity()).getTargetInfoBean();
            if (bean != null) {
                Double allYear = bean.getAllYear();
                if (allYear != null) {
                    tvTargetValue.setText(String.valueOf(allYear));
                }
            }
        }
    }

    /**
     * Rebuilds company groups from a flat loaded department list. Entries are bucketed by
     * companyId, and a copy equal to one already in its bucket, as DeptInfo.equals decides, is
     * skipped. Each bucket becomes a BaseSelectDeptBean whose departments are also appended to
     * selectedDepts. For example, d1 and d2 under c1 plus d3 under c2 give two companies and three
     * grid entries, in HashMap order.
     */
    private void groupDeptsByCompany(List<TargetInfoBean.DeptInfo> deptInfoList) {
        if (deptInfoList == null) {
            return;
        }
        Map<String, List<TargetInfoBean.DeptInfo>> map = new HashMap<>(10);
        for (int i = 0; i < deptInfoList.size(); i++) {
            String companyId = deptInfoList.get(i).companyId;
            // Only companyId, deptId and deptName are copied into the entry that is compared and
            // stored.
            TargetInfoBean.DeptInfo info = new TargetInfoBean.DeptInfo();
            info.companyId = deptInfoList.get(i).companyId;
            info.deptId = deptInfoList.get(i).deptId;
            info.deptName = deptInfoList.get(i).deptName;

            if (map.containsKey(companyId)) {
                List<TargetInfoBean.DeptInfo> list = map.get(companyId);
                if (!list.contains(info)) {
                    list.add(info);
                }
            } else {
                List<TargetInfoBean.DeptInfo> list = new ArrayList<>();
                list.add(info);
                map.put(companyId, list);
            }
        }

        Set<Map.Entry<String, List<TargetInfoBean.DeptInfo>>> entries = map.entrySet();
        Iterator<Map.Entry<String, List<TargetInfoBean.DeptInfo>>> iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<TargetInfoBean.DeptInfo>> next = iterator.next();
            String key = next.getKey();
            List<TargetInfoBean.DeptInfo> value = next.getValue();

            BaseSelectDeptBean deptBean = new BaseSelectDeptBean();
            deptBean.companyId = key;
            for (int i = 0; i < value.size(); i++) {
                if (deptBean.deptList == null) {
                    deptBean.deptList = new ArrayList<>();
                }
                // The same BaseDept object goes into both the company's list and the flat grid
                // list, which is how a grid deletion can later be matched by id.
                BaseSelectDeptBean.BaseDept base = new BaseSelectDeptBean.BaseDept();
                base.deptId = value.get(i).deptId;
                base.deptName = value.get(i).deptName;
                deptBean.deptList.add(base);
                selectedDepts.add(base);
            }

            selectedCompanies.add(deptBean);
        }
        // Refreshes the grid once, after all companies are added.
        selectDeptAdapter.notifyDataSetChanged();

        Log.e("tag", "------");
    }

    //保存目标指数
    private void saveIndex(String groupId, String targetIndexName) {
        // Writes only when hosted by AddTargetActivity with a bean present; otherwise the choice
        // shows on screen only.
        FragmentActivity activity = getActivity();
        if (activity instanceof AddTargetActivity) {
            TargetInfoBean bean = ((AddTargetActivity) activity).getTargetInfoBean();
            if (bean != null) {
                bean.setGroupId(groupId);
                bean.setTargetTitle(targetIndexName);
            }
        }
    }

    //保存单位
    private void saveUnit(String unit) {
        // Same host and bean checks as saveIndex; a missing bean drops the unit silently.
        FragmentActivity activity = getActivity();
        if (activity instanceof AddTargetActivity) {
            TargetInfoBean bean = ((AddTargetActivity) activity).getTargetInfoBean();
            if (bean != null) {
                bean.setUnit(unit);
            }
        }
    }

    //保存年限
    private void saveYear(int year) {
        // Same host and bean checks as saveIndex, applied to the chosen year.
        FragmentActivity activity = getActivity();
        if (activity instanceof AddTargetActivity) {
            TargetInfoBean bean = ((AddTargetActivity) activity).getTargetInfoBean();
            if (bean != null) {
                bean.setTargetYear(year);
            }
        }
    }

    //删除目标
    private void deleteTarget() {
        // Derives a Retrofit instance from the shared client with the Java base URL, then runs the
        // call through the scheduler transformer and a ProgressSubscriber bound to the host
        // activity.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .deleteTarget(targetId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        //刷新列表
                        EventBusHelper.getInstance().post(new NotifyListBean());

                        // The toast uses the application context, which stays valid after the host
                        // is finished below.
                        Toast.makeText(MyApplication.getmContext(),"删除成功", Toast.LENGTH_SHORT).show();
                        //finish
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only shown as its message in a toast, and the screen stays
                        // open.
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
