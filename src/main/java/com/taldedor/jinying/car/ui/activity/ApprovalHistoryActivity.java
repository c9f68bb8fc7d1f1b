/*
 * Shows the approval history of one vehicle application in a list. initView reads the application
 * id from the launching intent, and initData calls loadHistory, which fetches the history through
 * the shared Retrofit client on an IO thread. The response comes back on the main thread to
 * showHistory, which either fills the ListView through a new adapter or shows the generic error
 * toast.
 */
package com.taldedor.jinying.car.ui.activity;

import rx.Subscriber;
import android.widget.ListView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.ApproveHistoryBean;
import com.calrira.base.BaseLibActivity;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.ApproveHistoryAdapter;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;
import unnamed.UserInfoUtils;

public class ApprovalHistoryActivity extends BaseLibActivity {

    @BindView(R.id.lv_state)
    ListView lv_state;
    /**
     * Replaced, not refilled, on each successful response.
     */
    private ApproveHistoryAdapter adapter;
    private List<ApproveHistoryBean.Data> historyList;
    private String applyForId;

    @Override
    public void initView() {
        initTitleBar("车辆历史审批意见", R.id.titlebar);
        // loadHistory sends this id, so it must be read before initData triggers the request.
        applyForId = getIntent().getStringExtra("apply_for_id");
    }

    @Override
    public void initData() {
        loadHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_history;
    }

    private void loadHistory() {
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        String token = UserInfoUtils.getToken(this);
        String sid = UserInfoUtils.getSid(this);
        // The request runs on the IO scheduler, but results are delivered on the main thread
        // because showHistory touches the ListView.
        apiService.getCarExamineHistory(token, sid,applyForId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure ends here with the shared generic error
                        // message, and the list keeps whatever it showed before.
                        ToastUtils.show(BaseLibApp.context,BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onNext(Object o) {
                        showHistory((ApproveHistoryBean)o);

                    }
                });
    }

    private void showHistory(ApproveHistoryBean history) {
        // A code of 0 marks success; any other code gets the same generic error toast as a network
        // failure.
        if (history.getCode()==0){
            // A fresh list and adapter on every response mean that a repeated response replaces
            // the rows rather than appending to them.
            historyList = new ArrayList<>();
            List<ApproveHistoryBean.Data> detailsHistory = history.getData();
            for (int i = 0; i < detailsHistory.size(); i++) {
                historyList.add(detailsHistory.get(i));
            }
            adapter = new ApproveHistoryAdapter(this,historyList);
            lv_state.setAdapter(adapter);

        }else {
            ToastUtils.show(BaseLibApp.context,BaseLibApp.context.getResources().getString(R.string.error_msg));
        }
    }
}
