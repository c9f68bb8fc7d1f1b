/*
 * Lets the user pick departments, grouped by company, and returns the picks to the caller as JSON
 * under SELECT_DEPT_CODE. selectedDeptMap is keyed by company id. It is seeded from the incoming
 * extra in initView and changed when rows of the user's own department list are toggled. Once
 * loaded, those rows are marked from the current company's bucket. The search screen (request 100)
 * and SelectDeptStep2Activity (request 300) each get the map as JSON. When either returns
 * RESULT_OK with data, this screen finishes with their result. The company picker (request 200)
 * only swaps the current company. initView must run before initListener, because the listener is
 * set on the adapter that initView creates.
 */
package com.taldedor.intelligentparty.view.dept.activity;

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
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.SelectCompanyActivity;
import com.taldedor.intelligentparty.view.dept.adapter.SelectDeptMyDeptAdapter;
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
 * First step of the department selection: shows the current company and the
 * user's own departments, and leads to company selection, department search
 * and the full department list (step two).
 */
// 选择部门第一步
public class SelectDeptStep1Activity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_my_branch)
    TextView tvMyBranch;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_my_dept_people_layout)
    LinearLayout llMyDeptPeopleLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Created in initView over myDeptList. It reads selection from each row's localIsSelected flag
     * and is refreshed with notifyDataSetChanged after every change.
     */
    private SelectDeptMyDeptAdapter adapter;

    /**
     * Intent extra key that carries the JSON selection map in both directions, also used by
     * SelectDeptStep2Activity.
     */
    public static final String SELECT_DEPT_CODE = "select";

    /*当前选中的公司和部门*/
    private HashMap<String, BaseSelectDeptBean> selectedDeptMap;//key是公司id,value是部门列表
    /*最后确认的时候要用到的集合*/
    private List<BaseSelectDeptBean> selectPeopleList;
    /**
     * Starts as Constants.getCompany() and is replaced by the company picker's result. It is the
     * key into selectedDeptMap for every toggle and for marking loaded rows.
     */
    private String companyId;
    private String companyName;
    /**
     * Passed to the adapter. Rows are added in place and their localIsSelected flags are flipped,
     * then the adapter is notified.
     */
    private List<MyDeptListBean> myDeptList;

    @Override
    public int getLayout() {
        return R.layout.activity_select_dept_step1;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        companyId = Constants.getCompany();
        companyName = Constants.getCompanyName();
        tvCompanyName.setText(companyName);
        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // 16 is only the initial capacity; buckets are added on demand per company.
        selectedDeptMap = new HashMap<>(16);
        selectPeopleList = new ArrayList<>();
        tvTitle.setText("选择部门");
        // A missing extra gives null, and Gson returns null for null input, so the map stays
        // empty. Malformed JSON throws, is caught and printed, and also leaves it empty.
        String select = getIntent().getStringExtra(SELECT_DEPT_CODE);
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
        myDeptList = new ArrayList<>();


        rvPeopleList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvPeopleList.setLayoutManager(layoutManager);
        adapter = new SelectDeptMyDeptAdapter(this, myDeptList);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectDeptMyDeptAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                toggleSelect(position);
            }
        });

    }

    /**
     * Flips one row and mirrors the change into the current company's bucket. Example with
     * companyId c1 and an unselected row d7: the flag becomes true, a c1 bucket is created if
     * absent, and BaseDept{d7, name} is appended without checking for an existing entry. Toggling
     * again clears the flag and removes only the first c1 entry whose deptId is d7. A bucket left
     * empty stays in the map until confirmSelect prunes it.
     */
    private void toggleSelect(final int position) {
        if (myDeptList.get(position).localIsSelected) {
            myDeptList.get(position).localIsSelected = false;
            //如果选中了就从选中的list集合中移除
            if (selectedDeptMap.containsKey(companyId)) {
                BaseSelectDeptBean bean = selectedDeptMap.get(companyId);
                if (bean.deptList != null) {
                    for (int j = 0; j < bean.deptList.size(); j++) {
                        String deptId = bean.deptList.get(j).deptId;
                        if (deptId != null && deptId.equals(myDeptList.get(position).deptId)) {
                            //将当前的部门信息移除
                            bean.deptList.remove(j);
                            break;
                        }

                    }
                }
            }

        } else {
            myDeptList.get(position).localIsSelected = true;
            if (!selectedDeptMap.containsKey(companyId)) {
                selectedDeptMap.put(companyId, new BaseSelectDeptBean());
            }
            BaseSelectDeptBean bean = selectedDeptMap.get(companyId);
            bean.companyId = companyId;
            if (bean.deptList == null) {
                bean.deptList = new ArrayList<>();
            }
            //将选中的部门放入selectedDeptMap中
            BaseSelectDeptBean.BaseDept dept = new BaseSelectDeptBean.BaseDept();
            dept.deptId = myDeptList.get(position).deptId;
            dept.deptName = myDeptList.get(position).deptName;
            bean.deptList.add(dept);

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Request codes: 100 is search, 200 is company picker, 300 is step two. Results other than
     * RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result's JSON is parsed and serialized again. If parsing fails, the returned
        // intent has no SELECT_DEPT_CODE extra. Nothing happens when data is null.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//搜索部门返回的结果
            if (data != null) {
                String select = data.getStringExtra(SELECT_DEPT_CODE);
                HashMap<String, BaseSelectDeptBean> map = null;
                try {
                    Type type2 = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {
                    }.getType();
                    map = new Gson().fromJson(select, type2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                if (map != null) {
                    intent.putExtra(SELECT_DEPT_CODE, GsonUtils.toJson(map));
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            /*选择公司返回*/
            if (data != null) {
                // A missing "company" extra sets companyId to null. The name label is only updated
                // when a name came back.
                companyId = data.getStringExtra("company");
                companyName = data.getStringExtra("companyName");
                if (companyName != null) {
                    tvCompanyName.setText(companyName);
                }
            }

            // The own-department list and the search entry show only while the chosen company
            // equals Constants.getCompany(). Any other company, or a null id, hides both.
            if (companyId != null && companyId.equals(Constants.getCompany())) {
                llMyDeptPeopleLayout.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.VISIBLE);
            } else {
                llMyDeptPeopleLayout.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            /*选择部门返回*/
            if (data != null) {
                String select = data.getStringExtra(SELECT_DEPT_CODE);
                HashMap<String, BaseSelectDeptBean> map = null;
                try {
                    // Both parses share one try, so if the list parse throws, the map parse is
                    // skipped and map stays null.
                    List<BaseSelectDeptBean> list = GsonUtils.fromJsonList(select, BaseSelectDeptBean.class);
                    if (list != null) {
                        selectPeopleList.clear();
                        selectPeopleList.addAll(list);
                    }
                    Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {
                    }.getType();
                    map = new Gson().fromJson(select, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent();
                if (map != null) {
                    intent.putExtra(SELECT_DEPT_CODE, GsonUtils.toJson(map));
                }
                // The result handed back is step two's data intent itself, so the caller sees
                // exactly what step two returned.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void initData() {
        loadDeptData();
    }

    /**
     * Builds a copy of the shared Retrofit client with the UrlUtil.getBaseUrlNet() base URL. It
     * fetches the user's departments with the stored token and sid. Success goes to
     * onDeptDataLoaded, and failure shows the error message as a toast.
     */
    private void loadDeptData() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build();
        PartyApiService query = retrofit.create(PartyApiService.class);
        query.getMyDeptList(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<List<MyDeptListBean>>()).subscribe(new ProgressSubscriber<List<MyDeptListBean>>(this, new ResultCallback<List<MyDeptListBean>>() {
            @Override
            public void onNext(List<MyDeptListBean> myDeptListBeans) {
                onDeptDataLoaded(myDeptListBeans);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Appends the response to myDeptList rather than replacing it. Then, for each deptId in the
     * current company's bucket, it flags the first matching row. Example: bucket c1 holds [d2, d5]
     * and the response is [d1, d2, d3]; only d2 is flagged, and d5 matches nothing. Flags are only
     * ever set here, never cleared.
     */
    private void onDeptDataLoaded(List<MyDeptListBean> response) {
        if (response != null && response.size() > 0) {
            myDeptList.addAll(response);
        }
        //基于已选择的内容刷新选择集合
        if (selectedDeptMap.containsKey(companyId)) {
            BaseSelectDeptBean selectBean = selectedDeptMap.get(companyId);
            for (int i = 0; i < selectBean.deptList.size(); i++) {
                String deptId = selectBean.deptList.get(i).deptId;
                if (deptId != null) {
                    for (int j = 0; j < myDeptList.size(); j++) {
                        if (deptId.equals(myDeptList.get(j).deptId)) {
                            myDeptList.get(j).localIsSelected = true;
                            break;
                        }
                    }
                }

            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * One handler for five views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.tv_commit, R.id.ll_select_company, R.id.ll_dept_select})
    public void jumpDeptSelect(View v) {
        switch (v.getId()) {
            case R.id.tv_commit://确定
                confirmSelect();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                jumpSearch();
                break;
            case R.id.ll_select_company:
                Intent intent = new Intent(this, SelectCompanyActivity.class);
                intent.putExtra("company", companyId);
                startActivityForResult(intent, 200);
                break;
            case R.id.ll_dept_select://选择部门
                Intent intent3 = new Intent(this, SelectDeptStep2Activity.class);
                // Step two receives the whole map, not just the current company's bucket, plus the
                // current company id.
                intent3.putExtra(SELECT_DEPT_CODE, GsonUtils.toJson(selectedDeptMap));
                intent3.putExtra("company", companyId);
                startActivityForResult(intent3, 300);
                break;
        }

    }

    /**
     * Sends the same payload as step two. The reply arrives in onActivityResult under request 100.
     */
    public void jumpSearch() {
        Intent intent = new Intent(this, SelectDeptSearchActivity.class);
        intent.putExtra(SELECT_DEPT_CODE, GsonUtils.toJson(selectedDeptMap));
        intent.putExtra("company", companyId);
        startActivityForResult(intent, 100);
    }

    /**
     * Drops buckets with no departments from selectedDeptMap. The result extra is built from
     * selectedDeptMap and returned with RESULT_OK.
     */
    public void confirmSelect() {
        // Removing through the values iterator deletes the whole map entry and avoids a
        // ConcurrentModificationException. Example: {c1: [d2], c2: []} becomes {c1: [d2]}.
        Iterator<BaseSelectDeptBean> iterator = selectedDeptMap.values().iterator();
        while (iterator.hasNext()) {
            BaseSelectDeptBean info = iterator.next();
            if (info.deptList == null || info.deptList.size() == 0) {
                iterator.remove();
            }
        }
        Intent intent = new Intent();
        intent.putExtra(SELECT_DEPT_CODE, GsonUtils.toJson(selectedDeptMap));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
