/*
 * Shows the basic facts of one target: who takes part, its title, year, unit, annual value and
 * completed amount. showTargetInfo picks the participant layout from the target type. Type "0"
 * gets a vertical list of people grouped by department, and type "1" gets a three-column grid of
 * departments. It then fills the text views. The completed amount is the sum of the four quarterly
 * completions. A TargetManageUpdateCompleteValueBean event on the event bus recomputes that sum
 * from the target held by the hosting CommitTargetActivity.
 */
package com.taldedor.intelligentparty.view.targetmanage.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.dept.bean.BaseSelectDeptBean;
import com.taldedor.intelligentparty.view.targetmanage.activity.CommitTargetActivity;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.targetmanage.adapter.SelectDeptAdapter;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetManageUpdateCompleteValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBusHelper;
import rx.functions.Action1;

public class TargetBasicInfoCommitFragment extends BaseFragment2 {
    @BindView(R.id.tv_type_operate)
    TextView tvTypeOperate;
    @BindView(R.id.ll_type_operate)
    LinearLayout llTypeOperate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_target_index)
    TextView tvTargetIndex;
    @BindView(R.id.tv_target_time)
    TextView tvTargetTime;
    @BindView(R.id.tv_target_value)
    TextView tvTargetValue;
    @BindView(R.id.tv_target_unit)
    TextView tvTargetUnit;
    @BindView(R.id.tv_complete_value)
    TextView tvCompleteValue;

    /**
     * These adapters and lists are created inside showTargetInfo, so they stay null until it has
     * run with the matching target type.
     */
    private BaseDeptPeopleAdapter peopleAdapter;
    private List<BaseDeptPeopleBean> deptPeopleList;

    private SelectDeptAdapter deptAdapter;
    /**
     * Backs the department grid. showTargetInfo appends the target's departments to it.
     */
    private List<BaseSelectDeptBean.BaseDept> deptList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_target_basic_info_commit;
    }

    @Override
    public void initView() {
        // The operation row is hidden in this read-only view.
        llTypeOperate.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Each event triggers updateCompleteValue. The event's own contents are not read.
        EventBusHelper.getInstance().toObservable(TargetManageUpdateCompleteValueBean.class)
                .subscribe(new Action1<TargetManageUpdateCompleteValueBean>() {
                    @Override
                    public void call(TargetManageUpdateCompleteValueBean updateCompleteValueBean) {
                        updateCompleteValue();
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * Returns at once for a null bean. A target type other than "0" or "1" leaves the list unset
     * but still fills the text fields below.
     */
    public void showTargetInfo(TargetInfoBean bean) {
        if (bean == null) return;
        if ("0".equals(bean.getTargetType())) {
            tvTypeOperate.setText("参与人员");
            // 人员列表展示
            rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            deptPeopleList = new ArrayList<>();
            peopleAdapter = new BaseDeptPeopleAdapter(getContext(), deptPeopleList, false);
            rvList.setAdapter(peopleAdapter);
            groupPeopleByDept(bean.getUserInfoList());
            peopleAdapter.notifyDataSetChanged();
        } else if ("1".equals(bean.getTargetType())) {
            tvTypeOperate.setText("参与部门");
            // Shows departments three per row.
            rvList.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
            deptAdapter = new SelectDeptAdapter(getContext(), deptList);
            rvList.setAdapter(deptAdapter);
            //设置选中部门
            if (bean.getDeptCompanyList() != null) {
                for (int i = 0; i < bean.getDeptCompanyList().size(); i++) {
                    BaseSelectDeptBean.BaseDept temp = new BaseSelectDeptBean.BaseDept();
                    temp.deptId = bean.getDeptCompanyList().get(i).deptId;
                    temp.deptName = bean.getDeptCompanyList().get(i).deptName;
                    deptList.add(temp);
                }
            }
            deptAdapter.notifyDataSetChanged();
        }

        //参与部门/参与个人终
        if (bean.getTargetTitle() != null) {
            tvTargetIndex.setText(bean.getTargetTitle());
        }
        // Appends the year suffix character to the target year as it is returned.
        tvTargetTime.setText(bean.getTargetYear() + "年");
        if (bean.getUnit() != null) {
            tvTargetUnit.setText(bean.getUnit());
        }
        if (bean.getAllYear() != null) {
            String allYearText = String.valueOf(bean.getAllYear());
            tvTargetValue.setText(allYearText);
        }
        // Adds up the quarters that are present and skips nulls. For example, 5.0, null, 2.5 and
        // 0.0 give 7.5, shown as "7.5", and a whole total such as 10 is shown as "10.0".
        Double aDouble1 = bean.getQuarterComplete1();
        Double aDouble2 = bean.getQuarterComplete2();
        Double aDouble3 = bean.getQuarterComplete3();
        Double aDouble4 = bean.getQuarterComplete4();
        double sum = 0;
        if (aDouble1 != null) {
            sum += aDouble1;
        }
        if (aDouble2 != null) {
            sum += aDouble2;
        }
        if (aDouble3 != null) {
            sum += aDouble3;
        }
        if (aDouble4 != null) {
            sum += aDouble4;
        }
        // A total of exactly 0 leaves tvCompleteValue with whatever text it already had.
        if (sum != 0) {
            tvCompleteValue.setText(String.valueOf(sum));
        }
    }

    /**
     * Groups users by deptId into one BaseDeptPeopleBean per department and adds them to
     * deptPeopleList. For example, users A in d1, B in d2 and C in d1 give d1 with A and C, and d2
     * with B. A null list leaves deptPeopleList unchanged.
     */
    private void groupPeopleByDept(List<TargetInfoBean.UserInfo> userInfoList) {
        if (userInfoList == null) {
            return;
        }
        //userInfoList按部门分组
        Map<String, List<BaseDeptPeopleBean.People>> peopleMap = new HashMap<>(10);
        for (int i = 0; i < userInfoList.size(); i++) {
            String key = userInfoList.get(i).deptId;
            if (peopleMap.containsKey(key)) {
                List<BaseDeptPeopleBean.People> list = peopleMap.get(key);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = userInfoList.get(i).eid;
                people.userName = userInfoList.get(i).name;
                people.userHead = userInfoList.get(i).imgPath;
                people.deptName = userInfoList.get(i).deptName;
                // The contains check runs only for the second and later people of a department.
                // The first person of each department is always added.
                if (!list.contains(people)) {
                    list.add(people);
                }
            } else {
                List<BaseDeptPeopleBean.People> list = new ArrayList<>();
                peopleMap.put(key, list);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = userInfoList.get(i).eid;
                people.userName = userInfoList.get(i).name;
                people.userHead = userInfoList.get(i).imgPath;
                people.deptName = userInfoList.get(i).deptName;
                list.add(people);
            }
        }

        // HashMap iteration order is not insertion order, so departments may appear in a different
        // order from the input. Each group's name comes from its first person.
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : peopleMap.entrySet()) {
            String key = entry.getKey();
            List<BaseDeptPeopleBean.People> value = entry.getValue();
            BaseDeptPeopleBean baseDeptPeopleBean = new BaseDeptPeopleBean();
            baseDeptPeopleBean.deptId = key;
            if (value.size() > 0) {
                baseDeptPeopleBean.deptName = value.get(0).deptName;
            }
            baseDeptPeopleBean.peopleList = value;
            deptPeopleList.add(baseDeptPeopleBean);
        }
        Log.e("tag", "------");
    }

    private void updateCompleteValue() {
        // Does nothing unless hosted by CommitTargetActivity. It uses the same sum rule as
        // showTargetInfo, so a zero total keeps the current text.
        if (getActivity() instanceof CommitTargetActivity) {
            CommitTargetActivity activity = (CommitTargetActivity) getActivity();
            TargetInfoBean targetInfoBean = activity.getTargetInfoBean();
            double sum = 0;
            if (targetInfoBean.getQuarterComplete1() != null) {
                sum += targetInfoBean.getQuarterComplete1();
            }
            if (targetInfoBean.getQuarterComplete2() != null) {
                sum += targetInfoBean.getQuarterComplete2();
            }
            if (targetInfoBean.getQuarterComplete3() != null) {
                sum += targetInfoBean.getQuarterComplete3();
            }
            if (targetInfoBean.getQuarterComplete4() != null) {
                sum += targetInfoBean.getQuarterComplete4();
            }
            if (sum != 0) {
                tvCompleteValue.setText(String.valueOf(sum));
            }
        }
    }
}
