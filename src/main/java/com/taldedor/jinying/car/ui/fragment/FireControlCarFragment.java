/*
 * Lists fire trucks grouped by type in an expandable list and reloads them on pull-to-refresh.
 * loadData and the refresh listener both call loadFireControlCars. On a response with code 0, that
 * method rebuilds two parallel lists, sets a new adapter and expands every group. The child click
 * listener reads the same two lists by group and child position to start CarOutInActivity with
 * that car's type, status, id and number. The refresh spinner is stopped when the request
 * completes or fails.
 */
package com.taldedor.jinying.car.ui.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.FireControlCarBean;
import com.taldedor.jinying.car.ui.activity.CarOutInActivity;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseComponent;
import unnamed.FireControlCarAdapter;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import unnamed.UserInfoUtils;

public class FireControlCarFragment extends BaseComponent {
    @BindView(R.id.lv_fire_control_car)
    ExpandableListView lv_fire_control_car;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    private FireControlCarAdapter adapter;
    private List<FireControlCarBean.Data> data;
    /**
     * carTypes and carsByType are parallel: index i holds the type and car list of response entry
     * i, which matches group position i in the adapter.
     */
    List<String> carTypes;
    List<List<FireControlCarBean.Cars>> carsByType;

    @Override
    public void initData() {
        setListeners();
    }


    /**
     * Child clicks depend on carTypes and carsByType from the last successful load, since the
     * positions index into those lists.
     */
    private void setListeners() {
        lv_fire_control_car.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                startActivity(new Intent(getActivity(), CarOutInActivity.class).putExtra("type", "fireControl").putExtra("carType", carTypes.get(groupPosition)).putExtra("status", carsByType.get(groupPosition).get(childPosition).getStatus()).putExtra("id", carsByType.get(groupPosition).get(childPosition).getId()).putExtra("car_number", carsByType.get(groupPosition).get(childPosition).getCar_numner()));
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFireControlCars();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fire_control_car;
    }

    /**
     * The first load and every pull-to-refresh go through loadFireControlCars, so both build the
     * list the same way.
     */
    @Override
    public void loadData() {
        loadFireControlCars();
    }

    private void loadFireControlCars() {
        String user_id = UserInfoUtils.getUserId(getActivity());
        String userToken = UserInfoUtils.getToken(getActivity());
        ApiClient2.getRetrofit().create(ApiService.class).getFireTruckList(UserInfoUtils.getToken(getActivity()), UserInfoUtils.getSid(getActivity())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                FireControlCarBean bean = (FireControlCarBean) o;
                // A code of 0 means success. For other codes the current list stays as it is and a
                // generic error toast is shown.
                if (bean.getCode() == 0) {
                    carTypes = new ArrayList<>();
                    carsByType = new ArrayList<>();
                    data = bean.getData();
                    for (int i = 0; i < data.size(); i++) {
                        carTypes.add(data.get(i).getType());
                        carsByType.add(data.get(i).getCars());
                    }
                    // Each successful load creates a new adapter from the rebuilt lists and
                    // replaces the old one.
                    adapter = new FireControlCarAdapter(getContext(), carTypes, carsByType);
                    lv_fire_control_car.setAdapter(adapter);
                    // Passing null removes the default expand/collapse arrow from the groups.
                    lv_fire_control_car.setGroupIndicator(null);
                    // Right after setAdapter every group is collapsed, so getCount equals the
                    // number of groups. With 3 types, count is 3 and groups 0, 1 and 2 are
                    // expanded.
                    int count = lv_fire_control_car.getCount();
                    for (int i = 0; i < count; i++) {
                        lv_fire_control_car.expandGroup(i);
                    }
                } else {
                    ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onCompleted() {
                // Runs after onNext has handled the response, so the spinner stops after both the
                // success path and the non-zero code path.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // Errors skip onCompleted, so the spinner must be stopped here as well.
                refreshLayout.setRefreshing(false);
                ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
            }
        });
    }
}
