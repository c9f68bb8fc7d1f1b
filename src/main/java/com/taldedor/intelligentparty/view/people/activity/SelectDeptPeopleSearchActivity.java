/*
 * Lets the user search people by keyword, page through the results and tick people, keeping every
 * pick in a map from a company key (Constants.getCompany()) to a list of picked people. The map
 * arrives as JSON in the "select" extra and goes back the same way. searchPeople fetches a page
 * and hands it to showResults. showResults calls refreshSelectAllState, which rewrites each row's
 * isSelectLocal flag from the map, so the map decides what is ticked. The back paths return the
 * whole map. The confirm button returns one flattened list plus isFinish=true. pageIndex is reset
 * to 1 for a new search or refresh, raised for load-more, and lowered again if a load-more request
 * fails.
 */
package com.taldedor.intelligentparty.view.people.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.adapter.SelectDeptPeopleSearchAdapter;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/*
 * 选择部门人员搜索
 */
public class SelectDeptPeopleSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;//搜索结果
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;//选择类型
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;//搜索框
    /**
     * Built once in initView over the same emps list, so changes to emps show after
     * notifyDataSetChanged.
     */
    private SelectDeptPeopleSearchAdapter adapter;
    /**
     * Rows currently shown; cleared only when page 1 arrives, so later pages are appended to it.
     */
    private List<PeopleByCompanyBean.Emp> emps;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Picks across searches and companies; null until a JSON extra parses to a map or the first
     * pick creates one.
     */
    private HashMap<String, List<BaseSelectPeopleBean>> selectedPeople;

    @Override
    public int getLayout() {
        return R.layout.activity_select_dept_people_search;
    }

    @Override
    public void initView() {
        tvTitle.setText("搜索");
        //状态栏样式
        StatusBarUtil.setLightMode(SelectDeptPeopleSearchActivity.this);
        StatusBarUtil.setColor(SelectDeptPeopleSearchActivity.this,
                Color.WHITE, 0);

        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("确定");
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        emps = new ArrayList<>();
        String select = getIntent().getStringExtra("select");
        try {
            // The TypeToken keeps the generic map type that Gson needs. A missing extra or a parse
            // failure (printed and swallowed) leaves selectedPeople null.
            Type type = new TypeToken<HashMap<String, List<BaseSelectPeopleBean>>>() {
            }.getType();
            selectedPeople = new Gson().fromJson(select, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new SelectDeptPeopleSearchAdapter(this, emps);
        // Shows a count of 0 until the first page arrives.
        tvSearchResult.setText("搜索结果" + "(" + emps.size() + "人)");

        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectDeptPeopleSearchAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The flag is flipped first and the map is updated to match it.
                // refreshSelectAllState then re-derives every flag from the map and updates the
                // select-all label.
                emps.get(position).isSelectLocal = !emps.get(position).isSelectLocal;
                if (emps.get(position).isSelectLocal) {
                    //选中状态
                    addSelected(position);
                } else {
                    removeSelected(position);
                }
                refreshSelectAllState();//刷新全选状态
                adapter.notifyDataSetChanged();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载下一页
                pageIndex++;
                // Load-more searches the current box text, which may differ from the text that
                // produced page 1.
                searchPeople(etSearchContent.getText().toString().trim());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //从第一页重新加载
                pageIndex = 1;
                searchPeople(etSearchContent.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        searchPeople("");
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_select_type, R.id.tv_commit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent1 = new Intent();
                if (selectedPeople != null) {
                    intent1.putExtra("select", GsonUtils.toJson(selectedPeople));
                }
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.tv_commit:
                Intent intent2 = new Intent();
                List<BaseSelectPeopleBean> peopleBeans = getSelectedList();
                if (peopleBeans != null) {
                    intent2.putExtra("select", GsonUtils.toJson(peopleBeans));
                }
                intent2.putExtra("isFinish", true);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.tv_select_type:
                // The label text itself holds the toggle state, so the branch depends on this
                // exact string. refreshSelectAllState below may set it back: with no rows, for
                // example, nothing is picked and the label returns to 全部选择.
                if ("全部选择".equals(tvSelectType.getText().toString().trim())) {
                    tvSelectType.setText("取消全选");
                    selectAll();
                } else {
                    tvSelectType.setText("全部选择");
                    deselectAll();
                }
                refreshSelectAllState();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_search:
                // Resets to page 1 so showResults replaces the old rows instead of appending to
                // them.
                pageIndex = 1;
                searchPeople(etSearchContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent();
        // Same result as the back icon: the full per-company map, or an empty intent if nothing
        // was ever picked.
        if (selectedPeople != null) {
            intent1.putExtra("select", GsonUtils.toJson(selectedPeople));
        }
        setResult(RESULT_OK, intent1);
        super.onBackPressed();
    }

    private void searchPeople(String trim) {
        // Builds a new Retrofit instance on each call, using the shared client's settings with the
        // network base URL.
        PartyApiService personalPartApiService = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class);
        personalPartApiService.searchPeople(Constants.getToken(), Constants.getSid(), trim, pageIndex, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands over an Object that is cast to the row list.
                        showResults((List<PeopleByCompanyBean.Emp>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The indicators are finished only if they are running, because searches
                        // also start from initData and the search button with no indicator shown.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();//结束下拉刷新
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadMore();//结束上拉刷新
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();//结束下拉刷新
                        }
                        if (smartRefreshLayout.isLoading()) {
                            // A failed load-more undoes the increment. For example, page 2 fails,
                            // pageIndex drops back to 1, and the next load-more asks for page 2
                            // again.
                            pageIndex--;
                            smartRefreshLayout.finishLoadMore();//结束上拉刷新
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showResults(List<PeopleByCompanyBean.Emp> list) {
        // Page 1 replaces the rows and later pages append. If page 1 returns 10 rows and page 2
        // returns 4, the list holds 14 and the header reads (14人).
        if (pageIndex == 1) {
            emps.clear();
        }
        if (list != null) {
            emps.addAll(list);
        }
        tvSearchResult.setText("搜索结果" + "(" + emps.size() + "人)");
        refreshSelectAllState();//刷新全选状态

        if (emps.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a new entry under the current company key on every call, with no check for an
     * existing userId. The row click only calls it when the row's flag has just turned on.
     */
    private void addSelected(int position) {
        if (selectedPeople == null) {
            selectedPeople = new HashMap<>();
        }

        List<BaseSelectPeopleBean> list;
        if (selectedPeople.containsKey(Constants.getCompany())) {
            //已经选择过了某一公司人员
            list = selectedPeople.get(Constants.getCompany());
        } else {
            list = new ArrayList<>();
        }

        BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
        selectPeopleBean.userId = emps.get(position).eid;
        selectPeopleBean.userName = emps.get(position).name;
        selectPeopleBean.deptId = emps.get(position).deptId;
        selectPeopleBean.deptName = emps.get(position).deptName;
        selectPeopleBean.userHead = emps.get(position).imgPath;
        selectPeopleBean.postId = emps.get(position).postId;
        selectPeopleBean.postName = emps.get(position).postName;
        selectPeopleBean.company = emps.get(position).company;
        selectPeopleBean.companyname = emps.get(position).companyName;

        list.add(selectPeopleBean);
        // The put matters only when the list is new. For an existing list it stores the same
        // reference again.
        selectedPeople.put(Constants.getCompany(), list);
    }

    /**
     * Removes the first entry whose userId equals the row's eid from the current company's list.
     * It returns quietly if the row, its eid, the map or the list is absent or empty.
     */
    private void removeSelected(int position) {
        PeopleByCompanyBean.Emp emp = emps.get(position);
        if (emp == null) {
            return;
        }

        if (emp.eid == null) {
            return;
        }

        //必须是已经选中了该公司的人员
        if (selectedPeople == null) {
            return;
        }

        if (!selectedPeople.containsKey(Constants.getCompany())) {
            return;
        }

        List<BaseSelectPeopleBean> list = selectedPeople.get(Constants.getCompany());
        if (list == null) {
            return;
        }

        if (list.size() <= 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (emp.eid.equals(list.get(i).userId)) {
                list.remove(i);
                break;
            }
        }
    }


    /**
     * 刷新全选状态
     */
    private void refreshSelectAllState() {
        // For each row it looks up the eid in the current company's list. A row with a null eid,
        // or no match, is marked unselected.
        boolean isNySelect = false;//有人选中
        boolean isAllSelect = true;//是否全部选中
        // With no rows, isAllSelect stays true but isNySelect stays false, so the label below
        // falls to 全部选择.
        if (emps == null || emps.size() <= 0) {
            isAllSelect = true;
        } else {
            for (int i = 0; i < emps.size(); i++) {
                boolean selectItem = false;//是否选中
                String eid = emps.get(i).eid;
                if (eid != null) {
                    //检查是否有选中的人员
                    List<BaseSelectPeopleBean> list = selectedPeople == null ? null : selectedPeople.get(Constants.getCompany());
                    if (list != null && list.size() > 0) {
                        for (int k = 0; k < list.size(); k++) {
                            if (eid.equals(list.get(k).userId)) {
                                //本地数据选中该人
                                emps.get(i).isSelectLocal = true;
                                selectItem = true;
                                break;
                            }
                        }
                    }
                }
                if (selectItem) {
                    //选中
                    isNySelect = true;
                } else {
                    //未选中
                    emps.get(i).isSelectLocal = false;
                    isAllSelect = false;
                }
            }
        }

        // 取消全选 shows only when every row is picked and at least one row exists. For example, with
        // 3 rows of which 2 are in the map, isAllSelect is false and the label is 全部选择.
        if (isAllSelect && isNySelect) {
            tvSelectType.setText("取消全选");
        } else {
            tvSelectType.setText("全部选择");
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        if (selectedPeople == null) {
            selectedPeople = new HashMap<>();
        }

        List<BaseSelectPeopleBean> list = null;
        if (selectedPeople.containsKey(Constants.getCompany())) {
            list = selectedPeople.get(Constants.getCompany());
        }

        if (list == null) {
            list = new ArrayList<>();
        }

        for (int i = 0; i < emps.size(); i++) {
            if (!emps.get(i).isSelectLocal) {
                //没有选中
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = emps.get(i).eid;
                peopleBean.userName = emps.get(i).name;
                peopleBean.deptId = emps.get(i).deptId;
                peopleBean.deptName = emps.get(i).deptName;
                peopleBean.userHead = emps.get(i).imgPath;
                peopleBean.postId = emps.get(i).postId;
                peopleBean.postName = emps.get(i).postName;
                peopleBean.company = emps.get(i).company;
                peopleBean.companyname = emps.get(i).companyName;

                list.add(peopleBean);
                // The list is stored under the key only when at least one row was added. If all
                // rows were already picked and the list is new, nothing is stored.
                selectedPeople.put(Constants.getCompany(), list);
            }
            emps.get(i).isSelectLocal = true;
        }
    }

    /**
     * 取消全选
     */
    private void deselectAll() {
        if (selectedPeople == null) {
            return;
        }

        List<BaseSelectPeopleBean> list = selectedPeople.get(Constants.getCompany());
        // Returning here leaves the row flags set. The refreshSelectAllState call after
        // deselectAll resets them from the map.
        if (list == null || list.size() <= 0) {
            return;
        }

        for (int i = 0; i < emps.size(); i++) {
            if (emps.get(i).isSelectLocal) {
                //已经选中
                String eid = emps.get(i).eid;
                if (eid != null) {
                    for (int k = 0; k < list.size(); k++) {
                        if (eid.equals(list.get(k).userId)) {
                            //找到人员
                            list.remove(k);
                            break;
                        }
                    }
                }
                emps.get(i).isSelectLocal = false;
            }
        }
    }

    /**
     * Merges every company's list into one new list, in HashMap iteration order. A null map yields
     * null, so the confirm button then sends no "select" extra.
     */
    private List<BaseSelectPeopleBean> getSelectedList() {
        if (selectedPeople == null) {
            return null;
        }

        List<BaseSelectPeopleBean> list = new ArrayList<>();
        for (Map.Entry<String, List<BaseSelectPeopleBean>> entry : selectedPeople.entrySet()) {
            List<BaseSelectPeopleBean> lists = entry.getValue();
            if (lists == null) {
                continue;
            }
            list.addAll(lists);
        }
        return list;
    }
}
