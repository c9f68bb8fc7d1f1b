/*
 * Lists the user's test papers fetched from the server and opens OnlineTestDetailsActivity for the
 * tapped paper. initData calls loadData, which reads the token, sid and base URL from SpUtils and
 * requests the list on an IO thread. Back on the main thread, a response with code 0 replaces
 * dataList and sets a new TestPaperListAdapter. Taps read dataList by position, so they depend on
 * a list having loaded, and a RESULT_OK return from the details screen fetches the list again.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.TestPaperBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.OnlineTestDetailsActivity;

import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.TestPaperListAdapter;
import rx.android.schedulers.AndroidSchedulers;

public class OnlineTestFragment extends BaseFragment {
    @BindView(R.id.test_listview)
    ListView listView;
    /**
     * Replaced as a whole on each load with code 0; it stays null until the first such response
     * arrives.
     */
    private List<TestPaperBean.Data> dataList;
    private TestPaperListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OnlineTestDetailsActivity.class);
                // Passes the tapped paper's id, time and status. Request code 0 routes the result
                // back to onActivityResult below.
                intent.putExtra("id", dataList.get(position).getId());
                intent.putExtra("time", dataList.get(position).getTime());
                intent.putExtra("status", dataList.get(position).getStatus());
                startActivityForResult(intent, 0);
            }
        });
    }

    private void loadData() {
        String token = SpUtils.getString(getActivity(), "token", "");
        String sid = SpUtils.getString(getActivity(), "sid", "");
        String pageUrl = SpUtils.getString(MyApplication.getmContext(),
                "Base_url_net", "");
        // newBuilder() starts from the shared Retrofit setup and swaps in the stored
        // "Base_url_net" value as the base URL for this request only.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(pageUrl).build()
                .create(PartyApiService.class)
                .getTestPaperList(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures only show the exception's message; the
                        // current list and adapter stay as they were.
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so each item is cast to TestPaperBean here before
                        // handling.
                        handleResult((TestPaperBean) o);
                    }

                    private void handleResult(TestPaperBean bean) {
                        // Only code 0 replaces the list and adapter. Any other code shows the
                        // server's msg as a toast and keeps the old list.
                        if (bean.getCode() == 0) {
                            dataList = bean.getData();
                            adapter = new TestPaperListAdapter(getActivity(), dataList);
                            listView.setAdapter(adapter);
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including leaving with back, keeps the current list without reloading.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }
}
