/*
 * Searches the user's schedules by keyword and shows the matches grouped in an expandable list.
 * initView reads the stored token and sid and attaches ScheduleSearchAdapter to the shared
 * searchResults list. initData wires the listeners and runs a first search. Every text edit calls
 * searchSchedule, which cancels the previous request, queries the server off the main thread, and
 * then, on the main thread, replaces searchResults and updates the count label. Tapping a child
 * row opens ScheduleCreateActivity with that schedule, and the live request is cancelled in
 * onDestroy.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.schedule.adapter.ScheduleSearchAdapter;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleListBean;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class ScheduleSearchActivity extends BaseActivity {

    @BindView(R.id.schedule_search_content)
    EditText etSearchContent;

    @BindView(R.id.schedule_search_result)
    TextView schedule_search_result;

    @BindView(R.id.search_lv)
    ExpandableListView search_lv;

    public Context mContext;

    /**
     * Backing list shared with searchAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<ScheduleListBean.ScheduleSearchBean> searchResults = new ArrayList<>();
    private ScheduleSearchAdapter searchAdapter;

    private String token;
    private String sid;

    /**
     * Handle of the request in flight, kept so that a newer search or onDestroy can cancel it.
     */
    private Subscription searchSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_list_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Token and sid come from shared preferences with an empty default and are sent with every
        // search request.
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");

        mContext = this;

        searchAdapter = new ScheduleSearchAdapter(this, searchResults);
        // The label starts at 0 because searchResults is still empty here.
        schedule_search_result.setText("搜索结果(" + searchResults.size() + "条)");
        search_lv.setAdapter(searchAdapter);
    }

    @OnClick(R.id.schedule_cancle)
    void onBackClicked() {
        finish();
    }

    public void initListener() {
        search_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                Intent i = new Intent(mContext, ScheduleCreateActivity.class);
                // groupPosition indexes searchResults and childPosition indexes that group's
                // dayData, so the tapped schedule is passed under the "schedule" extra.
                i.putExtra("schedule", searchResults.get(groupPosition).dayData.get(childPosition));
                startActivity(i);
                return false;
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("tag", "editable--" + editable);
                // Searches after every edit with surrounding whitespace trimmed; clearing the
                // field sends an empty keyword.
                searchSchedule(editable.toString().trim());
            }
        });
    }

    private void searchSchedule(String key) {
        // Cancelling the earlier request stops an older, slower response from overwriting the
        // results for the newer keyword.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // Asks for page 1 with Integer.MAX_VALUE as the page size so one request covers all
        // matches; the call runs on the io scheduler and results arrive on the main thread, where
        // views may be touched.
        searchSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .listSchedulesByKeyword(token, sid, 1, Integer.MAX_VALUE, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2<ScheduleListBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the list and label keep the previous results.
                        Log.e("tag", e.toString());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(BaseHttpResult2<ScheduleListBean> peopleSearchBean) {
                        Log.e("tag", "onNext--peopleSearchBean--" + GsonUtils.toJson(peopleSearchBean));
                        // The list is cleared before the null check, so a response without data
                        // empties the list and the label reads 0.
                        searchResults.clear();
                        if (peopleSearchBean.data != null && peopleSearchBean.data.pageListObject != null) {
                            searchResults.addAll(peopleSearchBean.data.pageListObject);
                            schedule_search_result.setText("搜索结果(" + peopleSearchBean.data.pageListObject.size() + "条)");
                        } else {
                            schedule_search_result.setText("搜索结果(0条)");
                        }
                        // Setting the adapter again makes the list re-read searchResults, since no
                        // change notification is sent here.
                        search_lv.setAdapter(searchAdapter);
                    }
                });
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a late response from touching the views of a destroyed activity.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        initListener();
        // Listeners go on first, then a search for a fixed default keyword fills the list when the
        // screen opens.
        searchSchedule("待办");
    }
}
