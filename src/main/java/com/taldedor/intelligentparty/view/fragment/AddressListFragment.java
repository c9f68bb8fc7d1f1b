/*
 * Lists contacts fetched from the server in a RecyclerView, with a heading that shows their count,
 * and links to search, department and company-selection screens. initView reads the company from
 * Constants and the token, sid and base URL from SpUtils, then attaches the adapter to the
 * contacts list. initData loads the list over Retrofit, and updateContacts refills it. A company
 * picked in SelectCompanyActivity comes back through onActivityResult, which updates the shown
 * name and shows the department-contacts section only when that company equals
 * Constants.getCompany().
 */
package com.taldedor.intelligentparty.view.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.MyBranchContactsBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddressListDeptActivity;
import com.taldedor.intelligentparty.view.activity.AddressListSearchActivity;
import com.taldedor.intelligentparty.view.activity.SelectCompanyActivity;
import com.taldedor.intelligentparty.view.adapter.AddressListMyPartyBranchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class AddressListFragment extends BaseFragment2 {

    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_my_branch)
    TextView tvMyBranch;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_my_dept_people_layout)
    LinearLayout llMyDeptPeopleLayout;
    /**
     * contacts is the list handed to the adapter. It is cleared and refilled in place so the
     * adapter redraws with new data after notifyDataSetChanged. allContacts receives a second copy
     * of the same items.
     */
    private List<MyBranchContactsBean> contacts = new ArrayList<>();
    private List<MyBranchContactsBean> allContacts = new ArrayList<>();
    private AddressListMyPartyBranchAdapter adapter;
    /**
     * token, sid and baseUrl are read from preferences once, in initView, so later changes to
     * those preferences are not seen until initView runs again.
     */
    private String token;
    private String sid;
    private String baseUrl;

    @Override
    public int getLayout() {
        return R.layout.fragment_address_list;
    }

    /**
     * companyId starts as Constants.getCompany() and is replaced by the company returned from
     * SelectCompanyActivity. It is sent as the "company" extra to both the department screen and
     * the company screen.
     */
    private String companyId;
    private String companyName;

    @Override
    public void initView() {
        companyId = Constants.getCompany();
        companyName = Constants.getCompanyName();
        if (companyName != null) {
            tvCompanyName.setText(companyName);
        }
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");

        // The list is vertical, has nested scrolling turned off and does not take focus in touch
        // mode, so it does not pull scroll or focus away from the surrounding layout.
        rvPeopleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvPeopleList.setNestedScrollingEnabled(false);
        rvPeopleList.setFocusableInTouchMode(false);
        adapter = new AddressListMyPartyBranchAdapter(getContext(), contacts);
        rvPeopleList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadAddressList();
    }

    private void loadAddressList() {
        // Each load builds a Retrofit from the shared client with the stored base URL and calls q
        // with token and sid. SchedulerTransformer is applied before subscribing. On failure the
        // exception message appears as a short toast. A delivered list goes to updateContacts.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).q(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<MyBranchContactsBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<MyBranchContactsBean> myBranchContactsBeanList) {
                        updateContacts(myBranchContactsBeanList);
                    }
                }));
    }


    /**
     * A null response leaves the list and the heading unchanged. Otherwise both lists are replaced
     * with the response and the heading shows the count: three items give "我的党支部联系人(3人)". An empty
     * list clears the display and shows 0.
     */
    private void updateContacts(List<MyBranchContactsBean> myBranchContactsBeanList) {
        // 错误处理
        if (myBranchContactsBeanList == null) {
            return;
        }
        int totalCount = 0;
        allContacts.clear();
        contacts.clear();
        contacts.addAll(myBranchContactsBeanList);
        allContacts.addAll(myBranchContactsBeanList);
        totalCount = contacts.size();
        tvMyBranch.setText("我的党支部联系人(" + totalCount + "人)");
        adapter.notifyDataSetChanged();
    }

    /**
     * A single handler serves three clickable areas. Search opens with no extras, and the
     * department screen gets companyId. Company selection is started for a result with request
     * code 100, which onActivityResult checks.
     */
    @OnClick({R.id.ll_search, R.id.ll_dept_select, R.id.ll_select_company})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(getContext(), AddressListSearchActivity.class));
                break;
            case R.id.ll_dept_select:
                Intent intent = new Intent(getContext(), AddressListDeptActivity.class);
                intent.putExtra("company", companyId);
                startActivity(intent);
                break;
            case R.id.ll_select_company:
                Intent intent1 = new Intent(getContext(), SelectCompanyActivity.class);
                intent1.putExtra("company", companyId);
                startActivityForResult(intent1, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 is handled. A cancelled picker leaves the company, the
        // name and the section visibility as they were.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // 处理选择单位成功后返回
            if (data != null) {
                // getStringExtra returns null for a missing key. If the extra is missing,
                // companyId becomes null while the old name stays on screen.
                companyId = data.getStringExtra("company");
                companyName = data.getStringExtra("companyName");
                if (companyName != null) {
                    tvCompanyName.setText(companyName);
                }
            }
            // 根据单位id判断是否显示【我的部门联系人】
            if(companyId != null && companyId.equals(Constants.getCompany())) {
                llMyDeptPeopleLayout.setVisibility(View.VISIBLE);
            } else {
                llMyDeptPeopleLayout.setVisibility(View.GONE);
            }
        }
    }
}
