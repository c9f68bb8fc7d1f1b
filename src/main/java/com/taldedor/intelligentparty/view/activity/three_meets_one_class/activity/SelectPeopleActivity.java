/*
 * Lets the user pick people. Tabs hold department types, one list holds that type's departments,
 * and a second list holds the people of the chosen department. Loading goes from types to the
 * first type's departments, and the first department's people are shown straight away. Tapping a
 * department shows its people, and switching tabs reloads the departments. The chosen people live
 * in selectedPeople, matched by userId; they are restored from the select_people extra, re-applied
 * to each shown list as isCheck, changed by addPeople and removePeople, and returned by add() with
 * RESULT_OK.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeptSelectAdapter;
import unnamed.PartyApiService;
import unnamed.PeopleSelectAdapter;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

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

    private String token,sid;

    private DeptSelectAdapter deptAdapter;
    private PeopleSelectAdapter peopleAdapter;

    /**
     * people backs peopleAdapter and depts backs deptAdapter. Both are cleared and refilled in
     * place rather than replaced.
     */
    private List<SelectDeptBean.People> people = new ArrayList<>();
    private List<SelectDeptBean> depts = new ArrayList<>();
    private List<DeptTypeBean> deptTypes = new ArrayList<>();

    /**
     * Holds the selection across all departments and tabs, compared by userId. It is an ArrayList
     * so it can travel as a Serializable extra.
     */
    private ArrayList<SelectDeptBean.People> selectedPeople = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_people;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("选择人员");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");

        // The extra is cast without a check. Without it, the selection starts empty.
        ArrayList<SelectDeptBean.People> persons = (ArrayList<SelectDeptBean.People>) getIntent().getSerializableExtra("select_people");
        selectedPeople.clear();
        if (persons!=null){
            selectedPeople.addAll(persons);
        }

        deptAdapter = new DeptSelectAdapter(this,depts,R.layout.item_contents2_dept);
        lv_dept.setAdapter(deptAdapter);

        peopleAdapter = new PeopleSelectAdapter(this,people,0);
        lv_person.setAdapter(peopleAdapter);

        lv_dept.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // emlist is the department's own list. Each person in it is stamped with that
                // department's deptid, then passed to showPeople. showPeople adds these same
                // objects to people, so later isCheck changes land on the objects held in depts.
                List<SelectDeptBean.People> everyDept = depts.get(position).emlist;
                for (int i=0;i<everyDept.size();i++){
                    String deptId = depts.get(position).deptid;
                    everyDept.get(i).deptId = deptId;
                }
                showPeople(everyDept);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // deptTypes is empty until the types request returns, so an early tab event is
                // ignored.
                if (deptTypes.size()>0){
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

    private void loadDeptTypes(){
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getDeptTypes(token,sid)
                .compose(new SchedulerTransformer<List<DeptTypeBean>>())
                .subscribe(new ProgressSubscriber<List<DeptTypeBean>>(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        List<DeptTypeBean> list = (List<DeptTypeBean>) result;
                        handleList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private void handleList(List<DeptTypeBean> list) {
        showDeptTypes(list);
    }

    /**
     * The first type's departments are requested directly. Tabs are added in deptTypes order, so a
     * tab position maps back to the right dtypeId.
     */
    private void showDeptTypes(List<DeptTypeBean> types) {
        deptTypes.clear();
        if (types!=null){
            deptTypes.addAll(types);
            if (deptTypes.size()>0){
                loadDepts(deptTypes.get(0).dtypeId);
            }
        }

        for (int i = 0; i < deptTypes.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(deptTypes.get(i).title));
        }
    }


    /**
     * Uses the base URL under Base_url_net. A null typeId sends no request.
     */
    private void loadDepts(String typeId){
        if (typeId==null){
            return;
        }
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getDeptsByType(token,sid,typeId)
                .compose(new SchedulerTransformer<List<SelectDeptBean>>())
                .subscribe(new ProgressSubscriber<List<SelectDeptBean>>(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        List<SelectDeptBean> list = (List<SelectDeptBean>) result;
                        handleDeptList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private void handleDeptList(List<SelectDeptBean> list) {
        showDepts(list);
    }

    /**
     * Clears both lists, checks and scrolls to the first department row, then shows the first
     * department's people. Each of those people is stamped with that department's deptid and
     * marked if its userId is in selectedPeople. The adapters are notified only when depts1 is
     * non-null.
     */
    private void showDepts(List<SelectDeptBean> depts1) {
        depts.clear();
        people.clear();

        lv_dept.setItemChecked(0,true);
        lv_dept.setSelection(0);

        if (depts1!=null){
            depts.addAll(depts1);
            if (depts1.size()>0){
                people.addAll(depts1.get(0).emlist);
            }
            // The loop body runs only when people was filled from depts1.get(0), so that index
            // exists when it is read here. Each person needs a non-null userId for the equals
            // call.
            for (int i=0;i<people.size();i++){
                //第一个部门的id
                String deptId = depts1.get(0).deptid;
                people.get(i).deptId = deptId;

                for (int j=0;j<selectedPeople.size();j++){
                    if (people.get(i).userId.equals(selectedPeople.get(j).userId)){
                        people.get(i).isCheck = true;
                    }
                }
            }
            if (deptAdapter!=null){
                deptAdapter.notifyDataSetChanged();
            }

            if (peopleAdapter!=null){
                peopleAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * A null argument keeps the current people but still re-marks them. isCheck is reset first
     * because the same People objects are shown again on later taps, so someone removed from
     * selectedPeople loses the mark. Example: with selected userIds {u2} and people u1, u2, u3,
     * only u2 ends up checked.
     */
    private void showPeople(List<SelectDeptBean.People> ppp) {
        if (ppp!=null){
            people.clear();
            people.addAll(ppp);
        }
        for (int i=0;i<people.size();i++){
            people.get(i).isCheck = false;
            for (int j=0;j<selectedPeople.size();j++){
                if (people.get(i).userId.equals(selectedPeople.get(j).userId)){
                    people.get(i).isCheck = true;
                }
            }
        }

        if (peopleAdapter!=null){
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends without a duplicate check. removePeople then takes out every entry with the same
     * userId.
     */
    public void addPeople(SelectDeptBean.People newPeople){
        selectedPeople.add(newPeople);
    }

    public void removePeople(SelectDeptBean.People newPeople){
        // The i-- after a removal re-checks the element that moved into index i, so adjacent
        // duplicates are removed too.
        for (int i=0;i<selectedPeople.size();i++){
            if (selectedPeople.get(i).userId.equals(newPeople.userId)){
                selectedPeople.remove(i--);
            }
        }
    }

    /**
     * Returns the selection under the same key initView reads.
     */
    @OnClick(R.id.btn_add_add)
    public void add(){
        Intent intent = new Intent();
        intent.putExtra("select_people",selectedPeople);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Finishes without setting a result.
     */
    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }
}
