/*
 * Shows one company's department groups and lets the user select whole groups, editing the same
 * company-keyed selection map as step one. initView reads the company id and the JSON map from the
 * intent. initData fetches that company's groups, and onDeptsLoaded flags each group that has at
 * least one child already in the company's bucket. Toggling a group adds or removes all of its
 * children. Opening a group starts SelectDeptStep3Activity with the group's children, the company
 * and the current map. Confirming prunes empty buckets and returns the map; a RESULT_OK with data
 * from step three is passed straight back to the caller.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.app.Activity;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.dept.adapter.SelectDeptStep2Adapter;
import com.taldedor.intelligentparty.view.dept.bean.AllDeptByCompanyBean;
import com.taldedor.intelligentparty.view.dept.bean.BaseSelectDeptBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * Second step of the department selection: lists the department groups of the
 * chosen company. Selecting a group selects all of its child departments;
 * opening a group leads to step three.
 */
public class SelectDeptStep2Activity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_dept_list)
    RecyclerView rvDeptList;

    /**
     * Created in initView over deptList, so initView must run before initListener sets its
     * listeners.
     */
    private SelectDeptStep2Adapter adapter;


    /*当前选中的公司和部门*/
    private HashMap<String, BaseSelectDeptBean> selectedDeptMap;//key公司id value部门集合
    /*最后确认的时候要用到的集合*/
    private List<BaseSelectDeptBean> selectPeopleList;

    /**
     * Adapter rows, refilled in order from each response, so row positions match fetchedDepts.
     */
    private List<AllDeptByCompanyBean> deptList;
    /**
     * The last response list itself. onJump reads children from it by adapter position, and it is
     * null until the first load completes.
     */
    private List<AllDeptByCompanyBean> fetchedDepts;

    /**
     * Comes from the "company" extra. While it is null, toggleDept does nothing.
     */
    private String companyId;


    @Override
    public int getLayout() {
        return R.layout.activity_select_dept_step2;
    }

    @Override
    public void initView() {

        tvTitle.setText("选择部门");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        selectedDeptMap = new HashMap<>(16);
        selectPeopleList = new ArrayList<>();
        companyId = getIntent().getStringExtra("company");
        // Parsed the same way as in step one. A missing or malformed extra leaves the map empty.
        String select = getIntent().getStringExtra(SelectDeptStep1Activity.SELECT_DEPT_CODE);
        try {
            Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {
            }.getType();
            HashMap<String, BaseSelectDeptBean> map = new Gson().fromJson(select, type);
            if (map != null) {
                selectedDeptMap.putAll(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvDeptList.setLayoutManager(layoutManager);
        deptList = new ArrayList<>();
        adapter = new SelectDeptStep2Adapter(this, deptList);
        rvDeptList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectDeptStep2Adapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                toggleDept(position);
            }
        });
        adapter.setOnJumpListener(new SelectDeptStep2Adapter.OnJumpListener() {
            @Override
            public void onJump(int position) {
                Intent intent = new Intent(SelectDeptStep2Activity.this, SelectDeptStep3Activity.class);
                if (fetchedDepts != null) {
                    // The position indexes fetchedDepts directly, which is valid because deptList
                    // was copied from it in the same order. A group with null children sends no
                    // "data" extra.
                    List<AllDeptByCompanyBean.Children> list = fetchedDepts.get(position).children;
                    if (list != null) {
                        intent.putExtra("data", GsonUtils.toJson(fetchedDepts.get(position).children));
                    }
                }
                intent.putExtra("company", companyId);
                intent.putExtra(SelectDeptStep1Activity.SELECT_DEPT_CODE, GsonUtils.toJson(selectedDeptMap));
                // Step three's reply is handled in onActivityResult under request 100.
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    public void initData() {
        loadDeptData();
    }

    private void loadDeptData() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build();
        PartyApiService query = retrofit.create(PartyApiService.class);
        // Requests every department group of companyId, using the stored token and sid.
        query.getAllDeptByCompany(Constants.getToken(), Constants.getSid(), companyId)
                .compose(new SchedulerTransformer<List<AllDeptByCompanyBean>>()).subscribe(new ProgressSubscriber<List<AllDeptByCompanyBean>>(this, new ResultCallback<List<AllDeptByCompanyBean>>() {
            @Override
            public void onNext(List<AllDeptByCompanyBean> allDeptByCompanyBeans) {
                onDeptsLoaded(allDeptByCompanyBeans);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Clears deptList, then copies the response in. A null or empty response leaves the list
     * empty. A group is flagged as soon as any child's deptId appears in the company's bucket.
     * Example: children [a, b] with bucket [b]; a misses, b matches, the flag is set and both
     * loops break.
     */
    private void onDeptsLoaded(List<AllDeptByCompanyBean> myDeptListBean) {
        fetchedDepts = myDeptListBean;
        deptList.clear();
        if (myDeptListBean != null && myDeptListBean.size() > 0) {
            deptList.addAll(myDeptListBean);
            for (int i = 0; i < myDeptListBean.size(); i++) {
                boolean isContain = false;
                List<AllDeptByCompanyBean.Children> children = myDeptListBean.get(i).children;
                for (int j = 0; children != null && j < children.size(); j++) {
                    if (companyId != null && selectedDeptMap.containsKey(companyId)) {
                        //需要通过当前内容来刷新当前的选择数据
                        BaseSelectDeptBean bean = selectedDeptMap.get(companyId);
                        // This local list is the selected bucket's entries and hides the deptList
                        // field inside the loop.
                        List<BaseSelectDeptBean.BaseDept> deptList = bean.deptList;
                        if (deptList != null && deptList.size() > 0) {
                            for (int k = 0; k < deptList.size(); k++) {
                                // Each child's deptId must be non-null here, or equals would
                                // throw.
                                if (children.get(j).deptId.equals(deptList.get(k).deptId)) {
                                    myDeptListBean.get(i).localIsSelected = true;
                                    isContain = true;
                                    break;
                                }
                            }
                            if (isContain) {
                                break;
                            }
                        }
                    }

                }

            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Example with children [a, b]. Selecting sets the flag and appends BaseDept a and b to the
     * company's bucket, creating the bucket if needed and without skipping entries already
     * present. Deselecting clears the flag and removes every bucket entry whose deptId is a or b,
     * duplicates included.
     */
    private void toggleDept(int position) {
        boolean currentIsSelected = deptList.get(position).localIsSelected;
        if (companyId == null) {
            return;
        }
        //如果选中了，就放到集合中
        if (!currentIsSelected) {
            deptList.get(position).localIsSelected = true;
            if (!selectedDeptMap.containsKey(companyId)) {
                selectedDeptMap.put(companyId, new BaseSelectDeptBean());
            }
            selectedDeptMap.get(companyId).companyId = companyId;
            //如果当前是选中，则就放到集合中
            if (selectedDeptMap.get(companyId).deptList == null) {
                selectedDeptMap.get(companyId).deptList = new ArrayList<>();
            }

            for (int i = 0; deptList.get(position).children != null && i < deptList.get(position).children.size(); i++) {
                BaseSelectDeptBean.BaseDept peopleInfo = new BaseSelectDeptBean.BaseDept();
                peopleInfo.deptId = deptList.get(position).children.get(i).deptId;
                peopleInfo.deptName = deptList.get(position).children.get(i).deptName;
                selectedDeptMap.get(companyId).deptList.add(peopleInfo);
            }

        } else {
            //如果当前是取消的话，则从集合中移除
            deptList.get(position).localIsSelected = false;
            for (int i = 0; deptList.get(position).children != null && i < deptList.get(position).children.size(); i++) {
                // A fresh iterator is taken for each child, so the whole bucket is scanned once
                // per child, and removal goes through the iterator.
                Iterator<BaseSelectDeptBean.BaseDept> iterator = selectedDeptMap.get(companyId).deptList.iterator();
                String deptId = deptList.get(position).children.get(i).deptId;
                while (iterator.hasNext()) {
                    BaseSelectDeptBean.BaseDept info = iterator.next();
                    // Bucket entries need a non-null deptId for this comparison.
                    if (info.deptId.equals(deptId)) {
                        iterator.remove();
                    }
                }
            }

        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only step three's RESULT_OK with data is handled. It ends this screen with step three's
        // own data intent as the result.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //回传了数据的话
            if (data != null) {
                selectPeopleList.clear();
                String select = data.getStringExtra(SelectDeptStep1Activity.SELECT_DEPT_CODE);
                List<BaseSelectDeptBean> list = null;
                HashMap<String, BaseSelectDeptBean> map = null;
                try {
                    // Parse failures are swallowed silently. A failed list parse also skips the
                    // map parse.
                    list = GsonUtils.fromJsonList(select, BaseSelectDeptBean.class);
                    Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {
                    }.getType();
                    map = new Gson().fromJson(select, type);
                } catch (Exception e) {
                }
                if (list != null) {
                    selectPeopleList.clear();
                    selectPeopleList.addAll(list);
                }
                Intent intent = new Intent();
                if (map != null) {
                    intent.putExtra(SelectDeptStep1Activity.SELECT_DEPT_CODE, GsonUtils.toJson(map));
                }
                setResult(Activity.RESULT_OK, data);
                finish();
            }

        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BaseSelectDeptBean> getSelectPeopleList() {
        return selectPeopleList;
    }

    /**
     * Only the back and confirm views are bound here.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void close(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                confirmSelection();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Drops empty buckets from selectedDeptMap, then returns selectedDeptMap as JSON with
     * RESULT_OK, matching step one's confirm.
     */
    private void confirmSelection() {
        // Removing through the values iterator drops the whole company entry while iterating,
        // without a ConcurrentModificationException.
        Iterator<BaseSelectDeptBean> iterator = selectedDeptMap.values().iterator();
        while (iterator.hasNext()) {
            BaseSelectDeptBean info = iterator.next();
            if (info.deptList == null || info.deptList.size() == 0) {
                iterator.remove();
            }
        }
        Intent intent = new Intent();
        intent.putExtra(SelectDeptStep1Activity.SELECT_DEPT_CODE, GsonUtils.toJson(selectedDeptMap));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
