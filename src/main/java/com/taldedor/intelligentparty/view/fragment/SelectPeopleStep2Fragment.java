/*
 * Lists departments to choose from, for the department id and company name given in the fragment's
 * arguments. initView reads those arguments and the stored token, sid and base URL, then attaches
 * an adapter over deptList. onFragmentFirstVisible triggers the network load, and its result is
 * appended to that list. Errors are shown as a toast and logged.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.adapter.SelectPeopleStep2Adapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class SelectPeopleStep2Fragment extends BaseFragment2 {
    @BindView(R.id.rv_dept_list)
    RecyclerView rvDeptList;
    private SelectPeopleStep2Adapter adapter;

    private List<SelectDeptBean> deptList;

    private String deptId;

    private String companyName;

    /**
     * These are read from shared preferences in initView, with an empty-string default. loadDepts
     * uses them, so initView must run before it.
     */
    private String token;
    private String sid;
    private String baseUrl;

    @Override
    public void initView() {

        // Without arguments, deptId and companyName stay null and are passed to the request as
        // null.
        if (getArguments() != null) {
            deptId = getArguments().getString("id");
            companyName = getArguments().getString("company");
        }

        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");

        rvDeptList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is given this list instance, and addDepts appends to it before notifying.
        deptList = new ArrayList<>();
        adapter = new SelectPeopleStep2Adapter(getContext(), deptList);
        rvDeptList.setAdapter(adapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadDepts();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    private void loadDepts() {

        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getSelectDeptList(token, sid, deptId, companyName)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(),
                        new ResultCallback() {
                            @Override
                            public void onError(Throwable error) {
                                Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                // String.valueOf keeps the log message non-null; an error with no
                                // message is logged as the text null.
                                Log.e("tag", String.valueOf(error.getMessage()));
                            }

                            @Override
                            public void onNext(Object response) {
                                handleResult((List<SelectDeptBean>) response);
                            }

                            public void handleResult(List<SelectDeptBean> result) {
                                addDepts(result);
                            }
                        }));
    }

    private void addDepts(List<SelectDeptBean> result) {
        // Appends to whatever the list already holds instead of replacing it. A null result adds
        // nothing but still notifies the adapter.
        if (result != null) {
            deptList.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_select_people_step2;
    }
}
