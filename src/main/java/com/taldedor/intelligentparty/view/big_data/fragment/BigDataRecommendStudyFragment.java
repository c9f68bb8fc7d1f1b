/*
 * Lists recommended study items in a RecyclerView, fetched once when the fragment first becomes
 * visible. The adapter is given studyList itself, so showData refreshes by clearing and refilling
 * that same list and then notifying the adapter. It shows the no-data image whenever the list ends
 * up empty. The request is cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataRecommendStudyAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataRecommendStudyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class BigDataRecommendStudyFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BigDataRecommendStudyAdapter adapter;
    /**
     * The adapter holds this exact list, so it must be changed in place and never reassigned.
     */
    private List<BigDataRecommendStudyBean> studyList;
    private Subscription studyListSubscription;

    @Override
    public void initView(View rootView) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        studyList = new ArrayList<>();
        adapter = new BigDataRecommendStudyAdapter(getContext(), studyList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        if (studyListSubscription != null) {
            studyListSubscription.unsubscribe();
            studyListSubscription = null;
        }
        super.onDestroyView();
    }

    private void loadData() {
        String bigDataBaseUrl = UrlUtil.getBigDataBaseUrl();
        // With no base URL nothing is requested, and the no-data image keeps its state from the
        // layout.
        if (TextUtils.isEmpty(bigDataBaseUrl)) {
            return;
        }
        studyListSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(bigDataBaseUrl)
                .build().create(PartyApiService.class)
                .getRecommendStudyList().compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object bean) {
                        // The response is cast to a list of study beans before it is shown.
                        handleList((List<BigDataRecommendStudyBean>) bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a toast is shown, and the list stays unchanged.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleList(List<BigDataRecommendStudyBean> list) {
                        showData(list);
                    }
                });
    }

    private void showData(List<BigDataRecommendStudyBean> list) {
        // A null result and an empty result both leave studyList empty, which shows the no-data
        // image.
        studyList.clear();
        if (list != null && list.size() > 0) {
            studyList.addAll(list);
        }
        if (studyList.size() == 0) {
            ivNoData.setVisibility(View.VISIBLE);
        } else {
            ivNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_recommend_study;
    }
}
