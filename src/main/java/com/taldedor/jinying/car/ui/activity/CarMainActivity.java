/*
 * Hosts three car-management fragments in one container and switches between them from a radio
 * group. Each fragment is added once and later only hidden or shown. When launched with a true
 * "hasPush" extra and a non-empty "id", it also fetches the car application list and opens
 * CarApprovalActivity for each matching entry whose type is not 1. The request's subscription is
 * kept so onDestroy can cancel it.
 */
package com.taldedor.jinying.car.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.ApplyForOrApprovalBean;
import com.taldedor.jinying.car.ui.fragment.FireControlCarFragment;
import com.taldedor.jinying.car.ui.fragment.GovernmentCarFragment;
import com.taldedor.jinying.car.ui.fragment.MarkerCluster;
import com.calrira.base.BaseLibActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.BaseComponent;
import unnamed.UserInfoUtils;

/**
 * 车辆管理 activity
 */
public class CarMainActivity extends BaseLibActivity {

    @BindView(R.id.rg_main)
    RadioGroup radioGroup;
    @BindView(R.id.fl_vehicle_management)
    FrameLayout fragment;

    /**
     * The index order is fixed: 0 is MarkerCluster, 1 FireControlCarFragment and 2
     * GovernmentCarFragment. The radio listener maps button ids to these indexes.
     */
    private List<BaseComponent> fragments;
    /**
     * Index of the fragment currently shown. showFragment hides this one before showing the next.
     */
    private int currentIndex;

    private List<ApplyForOrApprovalBean.Data> applyList;

    Context context;
    /**
     * hasPush and id are set from the intent in initView and read in initData.
     */
    boolean hasPush;
    String id;

    private Subscription approvalSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_main;
    }

    @Override
    public void initView() {
        context = this;
        initTitleBar("车辆管理", R.id.titlebar);

        hasPush = getIntent().getBooleanExtra("hasPush", false);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new MarkerCluster());
        fragments.add(new FireControlCarFragment());
        fragments.add(new GovernmentCarFragment());
        showFragment(0);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids not listed here change nothing.
                switch (checkedId) {
                    case R.id.rb_fire_control_car:
                        showFragment(1);
                        break;
                    case R.id.rb_fire_control_map:
                        showFragment(0);
                        break;
                    case R.id.rb_government_car:
                        showFragment(2);
                        break;
                    default:
                        break;
                }
            }
        });

        // The fetch runs only when the push flag is set and an id is present. Otherwise the screen
        // just shows the fragments.
        if (hasPush && !TextUtils.isEmpty(id)) {
            requestApprovalDetail();
        }
    }

    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments.get(currentIndex));
        // A fragment is added once. Later switches show the same instance, so its state survives
        // switching.
        if (!fragments.get(index).isAdded()) {
            transaction.add(R.id.fl_vehicle_management, fragments.get(index))
                    .show(fragments.get(index));
        } else {
            transaction.show(fragments.get(index));
        }
        transaction.commit();
        // Updated after commit so the next call hides the fragment shown now.
        currentIndex = index;
    }

    private void requestApprovalDetail() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        approvalSubscription = apiService.getCarApplyList(UserInfoUtils.getToken(this),
                UserInfoUtils.getSid(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ApplyForOrApprovalBean) o);
                    }

                    public void handleResponse(ApplyForOrApprovalBean approvalBean) {
                        // A non-zero code, or a null data list, ends here without any action.
                        if (approvalBean.getCode() == 0) {
                            applyList = approvalBean.getData();
                            if (applyList == null) {
                                return;
                            } else {
                                // The loop does not stop at the first match. Every entry whose
                                // apply_for_id equals id and whose type is not 1 starts its own
                                // CarApprovalActivity.
                                for (int i = 0; i < applyList.size(); i++) {
                                    if (id.equals(applyList.get(i).getApply_for_id())) {
                                        if (applyList.get(i).getType() != 1) {
                                            // Passes the entry and its type, so
                                            // CarApprovalActivity opens with the approval title.
                                            startActivity(new Intent(context, CarApprovalActivity.class).putExtra("data", applyList.get(i))
                                                    .putExtra("type", applyList.get(i).getType()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancelling the request stops its callback from starting a screen after this activity is
        // destroyed.
        if (approvalSubscription != null && !approvalSubscription.isUnsubscribed()) {
            approvalSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
