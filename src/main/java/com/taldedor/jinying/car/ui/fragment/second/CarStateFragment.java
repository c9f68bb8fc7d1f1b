/*
 * Shows cars grouped by type in a fully expanded list with pull-to-refresh, and opens
 * CarOutInActivity for a tapped car. Each resume and each pull-to-refresh requests the list with
 * the token and sid, on an io thread, and the result is handled on the main thread. There the
 * response's data entries are split into two parallel lists, one of group titles and one of each
 * group's cars. The child click listener reads both lists by group and child position, so they
 * must stay index-aligned with the adapter built from them. onPause unsubscribes the pending
 * request.
 */
package com.taldedor.jinying.car.ui.fragment.second;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.GovernmentCarBean;
import com.taldedor.jinying.car.ui.activity.CarOutInActivity;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.GovernmentCarExpandableAdapter;
import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseComponent;
import unnamed.UserInfoUtils;
import unnamed.ToastUtils;
import rx.android.schedulers.AndroidSchedulers;

public class CarStateFragment extends BaseComponent {

    /**
     * Group titles, one per data entry. Index i here matches index i in carsByType.
     */
    List<String> carTypes;

    @BindView(R.id.lv_fire_control_car)
    ExpandableListView lv_fire_control_car;

    /**
     * Cars of each group, in the same order as carTypes. Null until the first response with code
     * 0.
     */
    List<List<GovernmentCarBean.Cars>> carsByType;

    private GovernmentCarExpandableAdapter adapter;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Data entries of the last successful response, from which both parallel lists are built.
     */
    private List<GovernmentCarBean.Data> dataList;

    /**
     * Pending list request. onPause unsubscribes it and sets it to null.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_state;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCars();
    }

    @Override
    public void onPause() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onPause();
    }

    private void initListeners() {
        lv_fire_control_car.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Every value comes from the car at groupPosition and childPosition. "carType" is
                // the group title and "type" is always "government". Returning true marks the
                // click as handled.
                startActivity(new Intent(getActivity(), CarOutInActivity.class)
                        .putExtra("Is_give_back", carsByType.get(groupPosition).get(childPosition).getIs_give_back())
                        .putExtra("carType", carTypes.get(groupPosition))
                        .putExtra("type","government")
                        .putExtra("status", carsByType.get(groupPosition).get(childPosition).getStatus())
                        .putExtra("id", carsByType.get(groupPosition).get(childPosition).getId())
                        .putExtra("car_number", carsByType.get(groupPosition).get(childPosition).getCar_numner()));
                return true;
            }
        });

        // Pull-to-refresh runs the same load as onResume. The spinner is stopped in onCompleted or
        // in onError.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCars();
            }
        });
    }

    private void loadCars() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        subscription = apiService.getPublicCarList(UserInfoUtils.getToken(getActivity()),UserInfoUtils.getSid(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onCarsLoaded((GovernmentCarBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops the pull-to-refresh spinner once the stream ends normally.
                        refreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path stops the spinner as well, because RxJava does not call
                        // onCompleted after onError.
                        refreshLayout.setRefreshing(false);
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    public void onCarsLoaded(GovernmentCarBean response) {
                        if (response.getCode() == 0) {
                            carTypes = new ArrayList<>();
                            carsByType = new ArrayList<>();
                            dataList = response.getData();

                            // Example: data entries [A with 2 cars, B with 3 cars] give carTypes
                            // [A, B] and carsByType [[2 cars], [3 cars]].
                            for (int i = 0; i < dataList.size(); i++) {
                                carTypes.add(dataList.get(i).getType());
                                carsByType.add(dataList.get(i).getCars());
                            }
                            //显示车类型
                            adapter = new GovernmentCarExpandableAdapter(getContext(), carTypes, carsByType);
                            lv_fire_control_car.setAdapter(adapter);
                            //全部展开
                            lv_fire_control_car.setGroupIndicator(null);
                            // Right after setAdapter no group is expanded yet, so getCount equals
                            // the number of groups and the loop expands each one. Example: 2
                            // groups give a count of 2, and groups 0 and 1 are expanded.
                            int groupCount = lv_fire_control_car.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                lv_fire_control_car.expandGroup(i);
                            }
                        } else {
                            ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        }
                    }

                });
    }
}
