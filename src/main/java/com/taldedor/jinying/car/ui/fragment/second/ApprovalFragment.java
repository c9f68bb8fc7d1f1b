/*
 * Shows a list of car applications in a ListView and opens CarApprovalActivity for a tapped row.
 * Each onResume builds a Retrofit ApiService and requests the list with the token and sid from
 * UserInfoUtils. The request runs on an io thread and its result is handled on the main thread,
 * where a fresh list and adapter replace the old ones. onPause unsubscribes the pending request,
 * so a response that arrives late is not delivered to the paused fragment. The approvals field is
 * filled only after a successful response, and the click listener reads rows from it.
 */
package com.taldedor.jinying.car.ui.fragment.second;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.ApplyForOrApprovalBean;
import com.taldedor.jinying.car.ui.activity.CarApprovalActivity;
import com.calrira.base.BaseLibApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.CarApplyAdapter;
import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseComponent;
import unnamed.UserInfoUtils;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class ApprovalFragment extends BaseComponent {
    @BindView(R.id.lv_apply_for_approval)
    ListView lv_apply_for_approval;

    /**
     * Rows shown by the adapter. Stays null until the first response with code 0, and is replaced
     * by a new list on each later success.
     */
    private List<ApplyForOrApprovalBean.Data> approvals;

    private CarApplyAdapter adapter;

    /**
     * Pending list request. onPause unsubscribes and nulls it, and the next onResume starts a new
     * one.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_approval;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initItemClickListener();
    }

    private void initItemClickListener() {
        lv_apply_for_approval.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                approvals.get(position).getType();
                // Position indexes approvals directly, which lines up with the rows on screen
                // because the adapter is built from this same list. The whole row goes as the
                // "data" extra, cast to Serializable, and its type goes separately as "type".
                startActivity(new Intent(getActivity(), CarApprovalActivity.class).putExtra("data",(Serializable) approvals.get(position)).putExtra("type",approvals.get(position).getType()));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the approval screen shows the list as the
        // server returns it then.
        loadApprovals();
    }

    @Override
    public void onPause() {
        // Unsubscribing before super.onPause stops the subscriber from reaching the ListView after
        // pause. Setting the field to null marks that no request is pending.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onPause();
    }

    private void loadApprovals() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        subscription = apiService.getCarApplyList(UserInfoUtils.getToken(getActivity()),UserInfoUtils.getSid(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onApprovalsLoaded((ApplyForOrApprovalBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(MyApplication.context, MyApplication.context.getResources().getString(R.string.error_msg));
                    }

                    // Only code 0 counts as success. Any other code shows the same generic error
                    // toast as a network failure in onError. On success the data is copied into a
                    // new ArrayList and a new adapter is set, rather than the old adapter being
                    // refreshed.
                    public void onApprovalsLoaded(ApplyForOrApprovalBean response) {
                        if (response.getCode() == 0) {
                            approvals = new ArrayList<>();
                            List<ApplyForOrApprovalBean.Data> data = response.getData();
                            approvals.addAll(data);
                            adapter = new CarApplyAdapter(getActivity(), approvals);
                            lv_apply_for_approval.setAdapter(adapter);
                        } else {
                            ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        }
                    }

                });
    }
}
