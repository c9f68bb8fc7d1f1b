/*
 * Lists the departments under a parent id for one company. initView reads the "id" and "company"
 * arguments, reads token, sid and the base URL from preferences, and attaches an adapter over the
 * shared depts list. The first time the fragment becomes visible, loadDepts requests the
 * departments, and showDepts appends the result and refreshes the list.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.adapter.AddressListDeptAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class AddressListDeptFragment extends BaseFragment2 {

    @BindView(R.id.rv_dept_list)
    RecyclerView rvDeptList;

    /**
     * Taken from the "id" argument; it stays null when the fragment has no arguments.
     */
    private String parentId;
    private String baseUrl;
    private String token;
    private String sid;
    private String company;
    private List<SelectDeptBean> depts;
    private AddressListDeptAdapter deptAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            parentId = getArguments().getString("id");
            company = getArguments().getString("company");
        }
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        // The server root for the department request; an empty string if "Base_url_net" was never
        // stored.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");

        rvDeptList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter holds this same list, so showDepts only needs to append to it and refresh.
        depts = new ArrayList<>();
        deptAdapter = new AddressListDeptAdapter(getContext(), depts);
        rvDeptList.setAdapter(deptAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading waits for this callback instead of running in initView, so the request is made
        // when the page is first seen.
        loadDepts();
    }

    private void loadDepts() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).getAddressListByDeptType(token, sid, parentId, company)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {

                    @Override
                    public void onNext(Object o) {
                        // Assumes the department call emits a list of SelectDeptBean.
                        handleDepts((List<SelectDeptBean>) o);
                    }

                    /**
                     * 处理部门信息
                     * @param addressListBeans 部门列表
                     */
                    public void handleDepts(List<SelectDeptBean> addressListBeans) {
                        showDepts(addressListBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Shows the throwable's own message; the list is left as it was.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 显示部门信息
     * @param depts 部门列表
     */
    private void showDepts(List<SelectDeptBean> depts) {
        if (depts != null) {
            // Appends rather than replaces; a null result leaves the list unchanged, though it is
            // still refreshed.
            this.depts.addAll(depts);
        }
        deptAdapter.refresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_select_people_step2;
    }

}
