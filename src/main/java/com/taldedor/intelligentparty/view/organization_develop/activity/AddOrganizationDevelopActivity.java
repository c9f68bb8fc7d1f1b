/*
 * Lets the user create a new organization development plan or edit an existing one, chosen by
 * whether the launching intent carries an "id" extra. initView sets up three lists with their
 * adapters: receivers, auditors and index items. initData then loads the saved plan when editing,
 * and fillForm copies it into the form. The year and the people are picked in other screens,
 * started for results 1, 2 and 3, and onActivityResult writes each pick back into the fields and
 * lists. Saving goes through a popup menu, checks the form in a fixed order and sends an add or an
 * update request.
 */
package com.taldedor.intelligentparty.view.organization_develop.activity;

import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.bean.BaseCreateUserBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.organization_develop.adapter.OrganizationDevelopIndexAdapter;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;
import com.taldedor.intelligentparty.view.organization_develop.bean.TalentPlanObjectiveBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 功能描述：添加和编辑组织发展
 */
public class AddOrganizationDevelopActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_receive_people)
    TextView tvReceivePeople;
    @BindView(R.id.rv_receive_people)
    RecyclerView rvReceivePeople;
    @BindView(R.id.tv_audit_people)
    TextView tvAuditPeople;
    @BindView(R.id.rv_audit_people)
    RecyclerView rvAuditPeople;
    @BindView(R.id.rv_index_list)
    RecyclerView rvIndexList;
    /**
     * Plan id from the intent. Null means a new plan, and that decides the title, whether details
     * are loaded, and whether saving calls add or update.
     */
    private String activityId;
    /**
     * Receivers grouped by department for display, always rebuilt from receiveUsers through
     * toDeptList. After initView it is only cleared and refilled in place, and each change is
     * followed by notifyDataSetChanged on receiveAdapter.
     */
    private List<BaseDeptPeopleBean> receiveDeptList;
    private BaseDeptPeopleAdapter receiveAdapter;
    /**
     * Auditors grouped by department, kept in step with auditUsers the same way receiveDeptList is
     * kept with receiveUsers.
     */
    private List<BaseDeptPeopleBean> auditDeptList;
    private BaseDeptPeopleAdapter auditAdapter;
    /**
     * Index items shown by indexAdapter. addIndexItem appends blank ones, fillForm appends the
     * saved ones, and saveDevelop sends the whole list as JSON.
     */
    private List<TalentPlanObjectiveBean> objectiveList;
    private OrganizationDevelopIndexAdapter indexAdapter;
    /**
     * Boxed so that null can mean no year chosen. A picker result of 0 also resets it to null, and
     * saving rejects both null and 0.
     */
    private Integer year;//选中的年度
    //接收人员列表
    private List<BaseSelectPeopleBean> receiveUsers = new ArrayList<>();
    //审核人员列表
    private List<BaseSelectPeopleBean> auditUsers = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_organization_develop;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // A missing "id" extra leaves activityId null, which puts the screen in add mode.
        activityId = getIntent().getStringExtra("id");
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        tvTitle.setText(activityId == null ? "添加" : "编辑");
        receiveDeptList = new ArrayList<>();
        receiveAdapter = new BaseDeptPeopleAdapter(this, receiveDeptList, true);
        rvReceivePeople.setLayoutManager(new LinearLayoutManager(this));
        rvReceivePeople.setNestedScrollingEnabled(false);
        rvReceivePeople.setAdapter(receiveAdapter);

        rvAuditPeople.setLayoutManager(new LinearLayoutManager(this));
        auditDeptList = new ArrayList<>();
        auditAdapter = new BaseDeptPeopleAdapter(this, auditDeptList, true);
        rvAuditPeople.setAdapter(auditAdapter);

        rvIndexList.setLayoutManager(new LinearLayoutManager(this));
        objectiveList = new ArrayList<>();
        indexAdapter = new OrganizationDevelopIndexAdapter(this, objectiveList);
        rvIndexList.setNestedScrollingEnabled(false);
        rvIndexList.setAdapter(indexAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Only an existing plan is fetched. A new plan starts with all lists empty.
        if (activityId != null) {
            loadDetail();
        }
    }

    /**
     * Every picker receives the current selection: the year as an Integer extra, which may be
     * null, and each people list as JSON. Request codes 1, 2 and 3 are matched in
     * onActivityResult.
     */
    @OnClick({R.id.iv_add_receive_people, R.id.iv_add_audit_people, R.id.tv_add_index, R.id.iv_back, R.id.iv_more, R.id.ll_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_year:
                Intent intent = new Intent(this, SelectYearActivity.class);
                intent.putExtra("year", year);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_add_receive_people:
                Intent intent2 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                intent2.putExtra("select", GsonUtils.toJson(receiveUsers));
                startActivityForResult(intent2, 2);
                break;
            case R.id.iv_add_audit_people:
                Intent intent3 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                intent3.putExtra("select", GsonUtils.toJson(auditUsers));
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_add_index:
                addIndexItem();
                break;
            case R.id.iv_back:
                finish();
                break;
            // The save button opens a menu to choose between saving and saving with publishing.
            case R.id.iv_more:
                showSaveMenu(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null intent leaves the year unchanged. A returned 0, which is
        // also the default when the extra is absent, clears it.
        if (requestCode == 1 && resultCode == RESULT_OK) {//选择年度
            if (data != null) {
                int temp = data.getIntExtra("year", 0);
                if (temp != 0) {
                    year = temp;
                    tvYear.setText(String.valueOf(year));
                } else {
                    year = null;
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {//选择接收人员
            // A people result replaces the whole selection. Both the flat list and the grouped
            // list are cleared first, so a missing or empty "select" leaves no one selected. A
            // null intent or a cancel keeps the old selection.
            if (data != null) {
                receiveUsers.clear();
                receiveDeptList.clear();
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<BaseSelectPeopleBean> selectList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (selectList != null && selectList.size() > 0) {
                        receiveUsers.addAll(selectList);
                        // The grouped list is rebuilt from the same parsed list. For example, A
                        // and C in department d1 and B in d2 become two department rows.
                        receiveDeptList.addAll(toDeptList(selectList));
                    }
                }
                receiveAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//选择审核人员
            if (data != null) {
                auditUsers.clear();
                auditDeptList.clear();
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<BaseSelectPeopleBean> selectList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (selectList != null && selectList.size() > 0) {
                        auditUsers.addAll(selectList);
                        auditDeptList.addAll(toDeptList(selectList));
                    }
                }
                auditAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a client on the Java base URL from the shared Retrofit instance and fetches the plan
     * by activityId. On success fillForm gets the result, and on error the message is shown as a
     * toast through the application context.
     */
    private void loadDetail() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getTalentPlanDetail(activityId)
                .compose(new Result2SchedulerTransformer<OrganizationDevelopBean.PageDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<OrganizationDevelopBean.PageDataBean>() {
                    @Override
                    public void onNext(OrganizationDevelopBean.PageDataBean bindBean) {
                        fillForm(bindBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Copies only the non-null parts and appends to the lists without clearing them, so it relies
     * on running once, on an empty form, right after initData. The explanation is parsed as HTML,
     * and the year is shown with the "年度" suffix.
     */
    private void fillForm(OrganizationDevelopBean.PageDataBean bindBean) {
        if (bindBean == null) return;
        if (bindBean.name != null) {
            etTitle.setText(bindBean.name);
        }
        if (bindBean.explanation != null) {
            etContent.setText(Html.fromHtml(bindBean.explanation));
        }
        if (bindBean.ofYear != null) {
            year = bindBean.ofYear;
            tvYear.setText(String.valueOf(bindBean.ofYear));
            tvYear.append("年度");
        }
        if (bindBean.receiveUsers != null && bindBean.receiveUsers.size() > 0) {
            for (int i = 0; i < bindBean.receiveUsers.size(); i++) {
                // Server user beans are mapped to selection beans. A null entry still adds an
                // empty bean: its null userId is skipped when saving, and its null deptId makes it
                // part of a null-keyed group in toDeptList.
                BaseCreateUserBean temp = bindBean.receiveUsers.get(i);
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                if (temp != null) {
                    bean.userId = temp.userId;
                    bean.userName = temp.realName;
                    bean.userHead = temp.profilePhoto;
                    bean.deptId = temp.deptId;
                    bean.deptName = temp.deptName;
                }
                receiveUsers.add(bean);
            }
            // Grouping runs over the whole receiveUsers list after the loop, not once per entry.
            receiveDeptList.addAll(toDeptList(receiveUsers));
            receiveAdapter.notifyDataSetChanged();
        }
        if (bindBean.auditUsers != null && bindBean.auditUsers.size() > 0) {
            for (int i = 0; i < bindBean.auditUsers.size(); i++) {
                BaseCreateUserBean temp = bindBean.auditUsers.get(i);
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                if (temp != null) {
                    bean.userId = temp.userId;
                    bean.userName = temp.realName;
                    bean.userHead = temp.profilePhoto;
                    bean.deptId = temp.deptId;
                    bean.deptName = temp.deptName;
                }
                auditUsers.add(bean);
            }
            auditDeptList.addAll(toDeptList(auditUsers));
            auditAdapter.notifyDataSetChanged();
        }
        if (bindBean.objectiveInfos != null && bindBean.objectiveInfos.size() > 0) {
            objectiveList.addAll(bindBean.objectiveInfos);
        }
        // The index adapter is notified even when no items arrived, unlike the two people
        // adapters.
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Adds a blank item. Saving stays blocked until the item has a name and a non-zero goal.
     */
    private void addIndexItem() {
        TalentPlanObjectiveBean bean = new TalentPlanObjectiveBean();
        objectiveList.add(bean);
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * 根据部门重新组装目标人员数据
     */
    private List<BaseDeptPeopleBean> toDeptList(List<BaseSelectPeopleBean> list) {
        // Groups users by deptId in a HashMap, so departments come out in hash order rather than
        // selection order, while users within a department keep their input order. A null deptId
        // is a valid key and collects all such users into one row. Example: [A(d1), B(d2), C(d1)]
        // gives d1:[A, C] and d2:[B], in whichever order the map iterates.
        List<BaseDeptPeopleBean> result = new ArrayList<>();
        // The capacity of 15 is only an initial size. The map grows as needed.
        Map<String, List<BaseSelectPeopleBean>> map = new HashMap<>(15);
        for (int i = 0; i < list.size(); i++) {
            String deptId = list.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseSelectPeopleBean> temp = map.get(deptId);
                if (temp != null) {
                    temp.add(list.get(i));
                }
            } else {
                List<BaseSelectPeopleBean> temp = new ArrayList<>();
                temp.add(list.get(i));
                map.put(deptId, temp);
            }
        }
        Set<Map.Entry<String, List<BaseSelectPeopleBean>>> entries = map.entrySet();
        for (Map.Entry<String, List<BaseSelectPeopleBean>> entry : entries) {
            String key = entry.getKey();
            List<BaseSelectPeopleBean> value = entry.getValue();
            BaseDeptPeopleBean deptBean = new BaseDeptPeopleBean();
            deptBean.peopleList = new ArrayList<>();
            deptBean.deptId = key;
            for (int i = 0; i < value.size(); i++) {
                BaseDeptPeopleBean.People item = new BaseDeptPeopleBean.People();
                // The department name is overwritten by each member, so the last member's deptName
                // is the one kept.
                deptBean.deptName = value.get(i).deptName;
                item.userId = value.get(i).userId;
                item.userName = value.get(i).userName;
                item.userHead = value.get(i).userHead;
                deptBean.peopleList.add(item);
            }
            result.add(deptBean);
        }
        return result;
    }


    /**
     * Menu position 0 saves with state 1 and position 1 saves and publishes with state 2. The
     * popup is 120 by 100 dp and anchored under the save button.
     */
    private void showSaveMenu(View view) {
        ListPopupWindow popup = new ListPopupWindow(this);
        String[] source = {"保存", "保存并发布"};
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, source);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view1, position, id) -> {
            popup.dismiss();
            if (position == 0) {
                saveDevelop(1);
            } else if (position == 1) {
                saveDevelop(2);
            }
        });
        popup.setWidth(DimensionUtil.dip2px(this, 120));
        popup.setHeight(DimensionUtil.dip2px(this, 100));
        popup.setAnchorView(view);
        popup.setModal(true);
        popup.show();
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: title, year,
     * explanation, receivers, auditors, at least one index item, then each item's name and goal.
     * Only trimmed text is checked and sent.
     */
    private void saveDevelop(int state) {//state=1 保存， state=2 保存并发布
        String name = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (year == null || year == 0) {
            Toast.makeText(this, "请选择年度", Toast.LENGTH_SHORT).show();
            return;
        }
        String explain = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(explain)) {
            Toast.makeText(this, "请输入说明", Toast.LENGTH_SHORT).show();
            return;
        }
        if (receiveUsers.size() == 0) {
            Toast.makeText(this, "请选择接收人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins receiver ids with commas and skips null ids; ids 5, null and 7 give "5,7". The
        // trailing comma is removed only if something was appended, so a list with only null ids
        // passes the size check and sends an empty string.
        StringBuilder re = new StringBuilder();
        for (int i = 0; i < receiveUsers.size(); i++) {
            if (receiveUsers.get(i).userId != null) {
                re.append(receiveUsers.get(i).userId).append(",");
            }
        }
        if (re.length() > 0) {
            re.deleteCharAt(re.length() - 1);
        }
        if (auditUsers.size() == 0) {
            Toast.makeText(this, "请选择审核人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // Auditor ids are joined with the same rule as receiver ids.
        StringBuilder au = new StringBuilder();
        for (int i = 0; i < auditUsers.size(); i++) {
            if (auditUsers.get(i).userId != null) {
                au.append(auditUsers.get(i).userId).append(",");
            }
        }
        if (au.length() > 0) {
            au.deleteCharAt(au.length() - 1);
        }
        if (objectiveList.size() == 0) {
            Toast.makeText(this, "请添加选项", Toast.LENGTH_SHORT).show();
            return;
        }
        // Items are checked in list order, and the first bad item stops the save.
        for (int i = 0; i < objectiveList.size(); i++) {
            String optionName = objectiveList.get(i).name;
            Double optionNum = objectiveList.get(i).goal;
            if (TextUtils.isEmpty(optionName)) {
                Toast.makeText(this, "请输入指标选项标题", Toast.LENGTH_SHORT).show();
                return;
            }
            // null is tested first so that the comparison with 0, which unboxes the Double, cannot
            // throw. Negative goals pass this check.
            if (optionNum == null || optionNum == 0) {
                Toast.makeText(this, "请输入指标选项目标", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // With no id a new plan is added. Otherwise the same fields are sent as an update with the
        // id. Both requests send the items as JSON and state == 2 as the publish flag.
        if (activityId == null) {//新增
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .addTalentPlan(name, year, explain, re.toString(), au.toString(), GsonUtils.toJson(objectiveList), state == 2)
                    .compose(new Result2SchedulerTransformer<Integer>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {
                        @Override
                        public void onNext(Integer bindBean) {
                            handleSaveResult(bindBean);
                        }

                        //state=1 保存， state=2 保存并发布
                        private void handleSaveResult(Integer bindBean) {
                            // A result of 1 means success: a toast matching the state is shown and
                            // the screen closes. Any other value shows a failure toast and leaves
                            // the form open with its data.
                            if (bindBean == 1) {
                                if (state == 1) {
                                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            } else {
                                if (state == 1) {
                                    Toast.makeText(MyApplication.getmContext(), "保存失败", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(MyApplication.getmContext(), "保存并发布失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request errors only show a toast, so the form stays as it was.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {//编辑
            // The update mirrors the add request, with the same success and failure handling and
            // activityId placed first.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .updateTalentPlan(activityId, name, year, explain, re.toString(), au.toString(), GsonUtils.toJson(objectiveList), state == 2)
                    .compose(new Result2SchedulerTransformer<Integer>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback<Integer>() {
                        @Override
                        public void onNext(Integer bindBean) {
                            handleSaveResult(bindBean);
                        }

                        private void handleSaveResult(Integer bindBean) {
                            // As with adding, only a result of 1 closes the screen.
                            if (bindBean == 1) {
                                if (state == 1) {
                                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                                }
                                finish();
                            } else {
                                if (state == 1) {
                                    Toast.makeText(MyApplication.getmContext(), "保存失败", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(MyApplication.getmContext(), "保存并发布失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));

        }
    }
}
