/*
 * Lets the user search one company's departments and tick or untick results, then returns the full
 * selection to the caller. The caller's selection arrives as JSON in the "select" extra and is
 * parsed into a map keyed by company id. Typing fires a search per edit, and a sequence number
 * discards responses from superseded searches. showResults re-marks returned departments that are
 * already in this company's bucket, and toggleSelect keeps that bucket and each row's
 * localIsSelected flag in step. Confirming serializes the whole map back as the result.
 */
package com.taldedor.intelligentparty.view.dept.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.dept.adapter.SelectDeptMyDeptAdapter;
import com.taldedor.intelligentparty.view.dept.bean.BaseSelectDeptBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectDeptSearchActivity extends BaseActivity2 {

    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private SelectDeptMyDeptAdapter adapter;
    /**
     * Rows shown in the list. The adapter holds this same instance, so it is cleared and refilled
     * in place.
     */
    private List<MyDeptListBean> resultList;
    private String companyId;
    private String baseUrl;
    /**
     * Maps each company id to its picked departments. Only the entry for companyId is edited here,
     * and entries for other companies are passed back unchanged.
     */
    private HashMap<String, BaseSelectDeptBean> selectedDepts;
    /**
     * Incremented once per search. Only the response whose captured number still equals it is
     * shown.
     */
    private int searchSeq;

    @Override
    public int getLayout() {
        return R.layout.activity_select_dept_search;
    }

    @Override
    public void initView() {

        tvTitle.setText("搜索");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // Used both as the map key for this screen's picks and as a search parameter.
        companyId = intent.getStringExtra("company");

        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");

        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        resultList = new ArrayList<>();

        selectedDepts = new HashMap<>(16);
        String select = intent.getStringExtra("select");

        // Gson returns null for a null "select" extra, which the null check handles. Malformed
        // JSON is caught, so the screen starts with an empty selection.
        try {
            Type type = new TypeToken<HashMap<String, BaseSelectDeptBean>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, BaseSelectDeptBean> stringBaseSelectDeptBeanHashMap = gson.fromJson(select, type);
            if (stringBaseSelectDeptBeanHashMap != null) {
                selectedDepts.putAll(stringBaseSelectDeptBeanHashMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new SelectDeptMyDeptAdapter(this, resultList);
        // Shows the count before any search, which is 0 because the list is still empty.
        tvSearchResult.setText("搜索结果(" + resultList.size() + "人)");
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

        adapter.setOnSelectListener(new SelectDeptMyDeptAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                toggleSelect(position);
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before searching, so edits that only add surrounding spaces
                // still send a request with the same query.
                String content = s.toString();
                content = content.trim();
                searchDepts(content);
            }
        });
    }

    private void toggleSelect(int position) {
        // Unticking removes only the first entry in this company's bucket whose deptId matches the
        // row.
        if (resultList.get(position).localIsSelected) { // 现在处于选中状态
            resultList.get(position).localIsSelected = false; // 现在切成未选中状态

            if (selectedDepts.containsKey(companyId)) {
                BaseSelectDeptBean bean = selectedDepts.get(companyId);
                if (bean.deptList != null) {
                    for (int i = 0; i < bean.deptList.size(); i++) {
                        String deptId = bean.deptList.get(i).deptId;
                        if (deptId != null && deptId.equals(resultList.get(position).deptId)) {
                            bean.deptList.remove(i);
                            break;
                        }
                    }
                }
            }
        } else { // 现在处于未选中状态
            resultList.get(position).localIsSelected = true; // 现在切成选中状态
            // The company bucket and its list are created on first use, so a company absent from
            // the incoming JSON can still collect picks.
            if (!selectedDepts.containsKey(companyId)) {
                selectedDepts.put(companyId, new BaseSelectDeptBean());
            }

            BaseSelectDeptBean bean = selectedDepts.get(companyId);
            bean.companyId = companyId;
            if (bean.deptList == null) {
                bean.deptList = new ArrayList<>();
            }
            BaseSelectDeptBean.BaseDept baseDept = new BaseSelectDeptBean.BaseDept();
            baseDept.deptId = resultList.get(position).deptId;
            baseDept.deptName = resultList.get(position).deptName;
            bean.deptList.add(baseDept);
        }
        adapter.notifyDataSetChanged();
    }

    private void searchDepts(String content) {
        // Example: typing "a" starts request 1, and then "ab" starts request 2. If request 1
        // answers last, 1 != 2 in onNext and its results are ignored. Errors are not filtered this
        // way.
        final int seq = ++searchSeq;
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        retrofit.create(PartyApiService.class)
                .searchDeptList(Constants.getToken(), Constants.getSid(), companyId, content)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object bean) {
                        if (seq != searchSeq) {
                            return;
                        }
                        List<MyDeptListBean> data = (List<MyDeptListBean>) bean;
                        showResults(data);
                    }
                }));
    }

    private void showResults(List<MyDeptListBean> data) {
        // The rows are replaced entirely. Then each department already in this company's bucket
        // ticks the first row with an equal deptId, so picks stay visible across searches.
        resultList.clear();
        if (data != null) {
            resultList.addAll(data);
        }
        if (selectedDepts.containsKey(companyId)) {
            BaseSelectDeptBean bean = selectedDepts.get(companyId);
            for (int i = 0; i < bean.deptList.size(); i++) {
                String deptId = bean.deptList.get(i).deptId;
                if (deptId != null) {
                    for (int j = 0; j < resultList.size(); j++) {
                        if (deptId.equals(resultList.get(j).deptId)) {
                            resultList.get(j).localIsSelected = true;
                            break;
                        }
                    }
                }
            }
        }
        tvSearchResult.setText("搜索结果(" + resultList.size() + "人)");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Runs the first search with an empty query before the user types anything.
        searchDepts("");
    }

    @OnClick(R.id.tv_commit)
    public void confirmSelect() {
        Intent intent = new Intent();
        // The entire map is sent back, including other companies' entries received in the "select"
        // extra and any buckets left empty by unticking.
        intent.putExtra("select", GsonUtils.toJson(selectedDepts));
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        // Finishing without setResult leaves the caller with Android's default RESULT_CANCELED, so
        // picks made here are discarded.
        finish();
    }
}
