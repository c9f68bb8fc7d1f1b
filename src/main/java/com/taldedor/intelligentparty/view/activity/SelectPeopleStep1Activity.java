/*
 * Lets the user pick people from their own branch's contact list and returns the picks as a JSON
 * list of BaseSelectPeopleBean under the "select" extra. The incoming "select" list seeds
 * selectedPeople. When loadContacts returns, showContacts fills contacts and allContacts with the
 * same bean objects, and syncCheckedContacts ticks those whose eid matches a selected userId. Taps
 * flip isCheck on the shared beans and keep checkedContacts, the count label and the confirm
 * button in step, and confirmSelect merges the ticked contacts into selectedPeople before
 * finishing. Picking by department or by search opens another screen with request code 100, and
 * its result is passed straight back to this screen's caller.
 */
package com.taldedor.intelligentparty.view.activity;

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
import com.taldedor.intelligentparty.bean.MyBranchContactsBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.MyBranchContactsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectPeopleStep1Activity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_confirm_select)
    TextView tvConfirmSelect;
    @BindView(R.id.tv_my_branch)
    TextView tvMyBranch;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_my_dept_people_layout)
    LinearLayout llMyDeptPeopleLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * allContacts exists from construction, but contacts and checkedContacts stay null until
     * initView. contacts is the list the adapter draws, and after a load both lists hold the same
     * bean objects.
     */
    private List<MyBranchContactsBean> contacts,allContacts = new ArrayList<>(), checkedContacts;
    private MyBranchContactsAdapter contactsAdapter;
    private List<BaseSelectPeopleBean> selectedPeople; // 已选的人员
    /**
     * token, sid and baseUrl are read once in initView and reused by loadContacts. companyId and
     * companyName start from Constants and change when the company picker returns.
     */
    private String token, sid,baseUrl,companyId,companyName;
    /**
     * Scratch flag for the inner search in confirmSelect, reset before the loop and after each
     * ticked contact.
     */
    private boolean foundInSelected = false;
    /**
     * Written only by checkIsHaveSelect; true when any contact in allContacts is ticked.
     */
    private boolean hasSelection;

    @Override
    public int getLayout() {
        return R.layout.activity_select_people_step1;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        companyId = Constants.getCompany();
        companyName = Constants.getCompanyName();
        tvCompanyName.setText(companyName);
        StatusBarUtil.setColor(this,0xffffffff,0);
        // Session values come from shared preferences and default to the empty string when absent.
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        selectedPeople = new ArrayList<>();
        tvTitle.setText("选择人");
        String selectList = getIntent().getStringExtra("select");
        // A missing or malformed "select" extra is caught and logged, which leaves selectedPeople
        // empty instead of stopping the screen.
        try {
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
            if (list != null) {
                selectedPeople.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        contacts = new ArrayList<>();
        checkedContacts = new ArrayList<>();
        // contacts is still empty here, so this only clears checkedContacts; the matching happens
        // again in showContacts once the list arrives.
        syncCheckedContacts();
        checkIsHaveSelect(); // 确定按钮
        // With nothing loaded yet, the label reads 确定选择(0人).
        tvConfirmSelect.setText("确定选择(" + checkedContacts.size() + "人)");
        rvPeopleList.setNestedScrollingEnabled(false);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contactsAdapter = new MyBranchContactsAdapter(this, contacts);
        rvPeopleList.setAdapter(contactsAdapter);
    }

    /**
     * Rebuilds checkedContacts by ticking every contact whose eid equals a userId in
     * selectedPeople. It only sets flags to true, so contacts that are already ticked stay ticked.
     * For example, selectedPeople [u1, u3] against contacts [u1, u2, u3] ticks u1 and u3 and gives
     * a count of 2. A person listed twice in selectedPeople is added to checkedContacts twice.
     */
    private void syncCheckedContacts() {
        checkedContacts.clear();
        for (int i = 0; i < selectedPeople.size(); i++) {
            for (int j = 0; j < contacts.size(); j++) {
                // Compares userId against eid, so a null userId in selectedPeople throws here.
                if (selectedPeople.get(i).userId.equals(contacts.get(j).eid)) {
                    contacts.get(j).isCheck = true;
                    checkedContacts.add(contacts.get(j));
                }
            }
        }
    }

    @Override
    public void initData() {
        // Uses the token, sid and baseUrl set in initView, so it depends on initView having run
        // first.
        loadContacts();
    }

    @Override
    public void initListener() {
        //注册联系人选中监听器
        contactsAdapter.setOnSelectListener(new MyBranchContactsAdapter.OnSelectListener() {
            @Override
            public void onItemSelected(int pos) {
                // Flips the tapped bean. After a load, contacts and allContacts share bean
                // objects, so the loop below finds the same object and sets the same flag again.
                contacts.get(pos).isCheck = !contacts.get(pos).isCheck;
                if (contacts.get(pos).isCheck) {
                    for (int i = 0; i < allContacts.size(); i++) {
                        if (allContacts.get(i).eid.equals(contacts.get(pos).eid)) {
                            allContacts.get(i).isCheck = true;
                            break;
                        }
                    }

                    // Ticking can only raise the count, so the button is enabled directly without
                    // rescanning through checkIsHaveSelect.
                    checkedContacts.add(contacts.get(pos));
                    tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    if (!tvConfirmSelect.isClickable()){
                        tvConfirmSelect.setClickable(true);
                    }
                } else {
                    // Unticking removes the first checkedContacts entry with the same eid.
                    // checkIsHaveSelect then decides from allContacts whether any tick remains.
                    for (int i = 0; i < checkedContacts.size(); i++) {
                        if (checkedContacts.get(i).eid.equals(contacts.get(pos).eid)) {
                            checkedContacts.remove(i);
                            break;
                        }
                    }

                    for (int i = 0; i < allContacts.size(); i++) {
                        if (allContacts.get(i).eid.equals(contacts.get(pos).eid)) {
                            allContacts.get(i).isCheck = false;
                            break;
                        }
                    }
                    checkIsHaveSelect();
                    // The person is also dropped from selectedPeople at once, so a department or
                    // search screen opened later no longer receives them.
                    for (int i = 0; i < selectedPeople.size(); i++) {
                        if (contacts.get(pos).eid.equals(selectedPeople.get(i).userId)) {
                            selectedPeople.remove(i);
                            break;
                        }
                    }
                }
                // The label and list are refreshed on both branches. For example, ticking a fourth
                // person turns 确定选择(3人) into 确定选择(4人).
                tvConfirmSelect.setText("确定选择(" + checkedContacts.size() + "人)");
                contactsAdapter.refresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 carries a finished selection from the department or search screen. It replaces
        // selectedPeople, and this screen finishes and passes the list on with only the "select"
        // extra.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String selectList = data.getStringExtra("select");
                try {
                    // If parsing fails or gives null, the old selectedPeople is forwarded
                    // unchanged.
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
                    if (list != null) {
                        selectedPeople.clear();
                        selectedPeople.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null){
                // A missing "company" extra sets companyId to null, which the check below treats
                // as another company.
                companyId = data.getStringExtra("company");
                companyName = data.getStringExtra("companyName");
                if (companyName != null){
                    tvCompanyName.setText(companyName);
                }
            }
            // Own-branch contacts and search are shown only for the user's own company from
            // Constants; for any other company they are hidden.
            if (companyId != null && companyId.equals(Constants.getCompany())){
                llMyDeptPeopleLayout.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
            }else{
                llMyDeptPeopleLayout.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
            }
        }
    }

    // 加载当前人通讯录列表
    private void loadContacts() {
        // Builds a client from the shared Retrofit instance with the stored base URL on each load.
        PartyApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        // A failure only shows a toast with the error message and leaves the lists as they were.
        apiService
                .getMyBranchContacts(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<MyBranchContactsBean>>() {

                    @Override
                    public void onNext(List<MyBranchContactsBean> myBranchContactsBeans) {
                        showContacts(myBranchContactsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A null response changes nothing. Otherwise both lists are replaced with the same beans,
     * ticks are restored from selectedPeople, and the button, counts and header are redrawn. For
     * example, 12 contacts with 2 preselected give 我的支部联系人(12人) and 确定选择(2人).
     */
    public void showContacts(List<MyBranchContactsBean> response) {
        if (response != null) {
            allContacts.clear();
            contacts.clear();
            allContacts.addAll(response);
            contacts.addAll(response);
            syncCheckedContacts();
            checkIsHaveSelect();
            tvConfirmSelect.setText("确定选择(" + checkedContacts.size() + "人)");
            tvMyBranch.setText("我的支部联系人("+contacts.size()+"人)");
            contactsAdapter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm_select, R.id.ll_dept_select, R.id.ll_search,R.id.tv_select_type,R.id.ll_select_company})
    public void jumpDeptSelect(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_confirm_select:
                confirmSelect();
                break;

            case R.id.ll_dept_select:
                Intent intent = new Intent(this, SelectPeopleStep2Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                // The department screen also gets companyId, which it sends with its category
                // request.
                intent.putExtra("company",companyId);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_select_company:
                Intent intent1 = new Intent(this, SelectCompanyActivity.class);
                intent1.putExtra("company",companyId);
                startActivityForResult(intent1, 200);
                break;
            case R.id.ll_search:
                jumpSearch();
                break;
            case R.id.tv_select_type:
                select();
                break;
        }
    }
    public void jumpSearch(){
        // Unlike the department screen, the search screen is given no company.
        Intent intent = new Intent(this, SelectPeopleSearchActivity.class);
        intent.putExtra("select", GsonUtils.toJson(selectedPeople));
        startActivityForResult(intent, 100);
    }

    // 检查联系人列表中是否有被选中的联系人，如果有，则确定按钮可点，如果没有，则不可点
    public void checkIsHaveSelect() {
        // Scans allContacts rather than checkedContacts, so the result depends only on the isCheck
        // flags.
        hasSelection = false;
        for (int i = 0; i < allContacts.size(); i++) {
            if (allContacts.get(i).isCheck) {
                hasSelection = true;
                break;
            }
        }
        // Enabled means primary colour and clickable; disabled means grey and not clickable.
        if (hasSelection) {
            if (!tvConfirmSelect.isClickable()){
                tvConfirmSelect.setClickable(true);
            }
            tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else {
            if (tvConfirmSelect.isClickable()){
                tvConfirmSelect.setClickable(false);
            }
            tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
        }
    }
    public void select(){
        // The label doubles as state: 取消全选 means everything is ticked, so a tap clears all ticks
        // and sets the label back to 全部选择.
        if (tvSelectType.getText().toString().trim().equals("取消全选")){
            tvSelectType.setText("全部选择");
            selectCancelAll();
        }else{
            tvSelectType.setText("取消全选");
            selectAll();
        }
    }


    // 点击确定按钮的时候，从联系人列表中获取被选中的人员并将对象封装成BaseSelectPeopleBean并添加到结果列表中
    public void confirmSelect() {
        if (allContacts == null) {
            return;
        }
        // 将已选好的人员名单整理成selectedPeople返回，供下一步使用
        foundInSelected = false;
        // Ticked contacts missing from selectedPeople are appended and unticked ones are removed,
        // while people who are not in this branch list are kept. For example, selectedPeople [B,
        // C] with A ticked and B unticked becomes [C, A].
        for (int i = 0; i < allContacts.size(); i++) {
            // 将通讯录中选中的联系人和从上一步中带过来的人员名单对比，如果不存在，则添加，若存在，表示名单中已经有该人员了，就不用再添加了
            if (allContacts.get(i).isCheck) {
                for (int j = 0; j < selectedPeople.size(); j++) {
                    if (selectedPeople.get(j).userId.equals(allContacts.get(i).eid)) {
                        foundInSelected = true;
                        break;
                    }
                }
                if (!foundInSelected) {
                    // The new entry copies the department, photo path, name and company fields
                    // from the contact bean.
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                    bean.deptId = allContacts.get(i).deptId;
                    bean.userId = allContacts.get(i).eid;
                    bean.userHead = allContacts.get(i).imgpath;
                    bean.userName = allContacts.get(i).ename;
                    bean.deptName = allContacts.get(i).depaName;
                    bean.company = allContacts.get(i).company;
                    bean.companyname = allContacts.get(i).companyname;
                    selectedPeople.add(bean);
                }
                foundInSelected = false;
            } else {
                // 移除上一步中带过来的人员名单中所有相同的人员
                for (int j = 0; j < selectedPeople.size(); j++) {
                    if (selectedPeople.get(j).userId.equals(allContacts.get(i).eid)) {
                        // j is decremented after each removal so the element shifted into slot j
                        // is also checked, which removes every duplicate entry.
                        selectedPeople.remove(j--);
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("select", GsonUtils.toJson(selectedPeople));
        // Unlike the code 100 forward in onActivityResult, this result also carries the chosen
        // company.
        intent.putExtra("company",companyId);
        intent.putExtra("companyName",companyName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void selectAll(){
        // An empty list leaves the flags, counts and button untouched.
        if (allContacts.size() == 0){
            return;
        }
        for (int i = 0; i < allContacts.size(); i++) { 
            allContacts.get(i).isCheck = true;
        }
        checkedContacts.clear();
        // checkedContacts and contacts both end up holding every bean, so the count equals the
        // size of the branch list.
        checkedContacts.addAll(allContacts);
        contacts.clear();
        contacts.addAll(allContacts);
        tvConfirmSelect.setText("确定选择(" + checkedContacts.size() + "人)");
        checkIsHaveSelect();
        contactsAdapter.refresh();
    }

    public void selectCancelAll(){
        // Only the flags, count and button are reset here; selectedPeople keeps these people until
        // confirmSelect drops unticked contacts.
        checkedContacts.clear();
        for (int i = 0; i < allContacts.size(); i++) {
            allContacts.get(i).isCheck = false;
        }
        if (tvConfirmSelect.isClickable()){
            tvConfirmSelect.setClickable(false);
        }
        contacts.clear();
        contacts.addAll(allContacts);
        tvConfirmSelect.setText("确定选择(" + checkedContacts.size() + "人)");
        tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
        contactsAdapter.refresh();
    }
}
