/*
 * Screen that lists departments for the current year and lets the user set a task count for each
 * one. initView creates the adapter over completeCollectList, and initListener relies on that
 * adapter already existing. initData fetches the year's collection table and appends its rows to
 * the list. Tapping a row opens TaskSetDialogFragment, and its confirm callback calls
 * submitTaskCount, which sends the count and, on status 0, writes it into that row. Both requests
 * build Retrofit against a stored base URL plus "cspwii/", run on the io scheduler and deliver on
 * the main thread.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.manuscript.adapter.SetTaskLoadAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.CompleteCollectBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.TaskSetDialogFragment;

public class SetTaskLoadActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.rv_task_list)
    RecyclerView rv_task_list;

    private SetTaskLoadAdapter taskAdapter;
    /**
     * The same list instance is shared with the adapter, so changing it and calling
     * notifyDataSetChanged updates what is shown.
     */
    private List<CompleteCollectBean.AaData> completeCollectList;
    /**
     * Holds the most recently opened dialog; a successful submit dismisses whatever dialog this
     * field points to.
     */
    private TaskSetDialogFragment taskSetDialog;
    /**
     * Only the submit request is stored here, so that onDestroy can cancel it.
     */
    private Subscription submitSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_set_task_load;
    }

    @Override
    public void initView() {

        tvTitle.setText("设置任务量");

        rv_task_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_task_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        completeCollectList = new ArrayList<>();
        taskAdapter = new SetTaskLoadAdapter(this, completeCollectList);
        rv_task_list.setAdapter(taskAdapter);


    }

    @Override
    public void initListener() {

        // The tapped position is captured by the dialog's confirm callback and later reused to
        // pick both the row and its webDeptId.
        taskAdapter.setOnSetTaskListener(new SetTaskLoadAdapter.OnSetTaskListener() {
            @Override
            public void onItemClick(int position) {
                taskSetDialog = new TaskSetDialogFragment();
                Bundle bundle = new Bundle();
                // The department name of the tapped row becomes the dialog's "title" argument.
                bundle.putString("title", completeCollectList.get(position).deptName);
                taskSetDialog.setArguments(bundle);
                taskSetDialog.setOnConfirmListener(new TaskSetDialogFragment.OnTaskConfirmListener() {
                    @Override
                    public void onConfirm(String taskCount) {
                        // Empty input only shows a prompt, and no request is sent.
                        if (TextUtils.isEmpty(taskCount)) {
                            Toast.makeText(SetTaskLoadActivity.this, "请设置任务量", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // 提交任务量
                            submitTaskCount(position,taskCount);
                        }

                    }
                });
                taskSetDialog.show(getSupportFragmentManager(), "task_set");
            }
        });

    }

    /**
     * 提交任务量
     */
    private void submitTaskCount(int position,String taskCount) {
        // Despite the name, this holds the base URL stored under "BASE_URL_java", or an empty
        // string if none is stored.
        String tokenKey = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");

        Subscriber<BaseHttpResult2<com.taldedor.intelligentparty.bean.NoDataBean>> completeCollectSubscriber = new Subscriber<BaseHttpResult2<com.taldedor.intelligentparty.bean.NoDataBean>>() {

            @Override
            public void onError(Throwable ex) {
                Toast.makeText(SetTaskLoadActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseHttpResult2<com.taldedor.intelligentparty.bean.NoDataBean> noDataBeanBaseHttpResult) {
                handleResult(noDataBeanBaseHttpResult);
            }

            public void handleResult(BaseHttpResult2<com.taldedor.intelligentparty.bean.NoDataBean> noDataBeanBaseHttpResult) {
                // Status 0 is success: the dialog is dismissed and the row is updated. The server
                // message is toasted in either case.
                if (noDataBeanBaseHttpResult.status == 0) {

                    taskSetDialog.dismiss();


                    CompleteCollectBean.AaData aaData = completeCollectList.get(position);
                    // For example, entering "12" sets the row's task to 12. A non-numeric entry
                    // has already thrown at the request call below, before anything is sent.
                    aaData.task = Integer.parseInt(taskCount);
                    taskAdapter.notifyDataSetChanged();


                }
                Toast.makeText(SetTaskLoadActivity.this, noDataBeanBaseHttpResult.msg, Toast.LENGTH_SHORT).show();
            }
        };

        String base_urlG = tokenKey + "cspwii/";
        // newBuilder keeps the shared client configuration and replaces only the base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(base_urlG)
                .build();
        PartyApiService complete = retrofit.create(PartyApiService.class);
        // Sends the tapped row's webDeptId together with the parsed count.
        Observable<BaseHttpResult2<com.taldedor.intelligentparty.bean.NoDataBean>> completeCollectTable = complete.setConCollectTask(completeCollectList.get(position).webDeptId,Integer.parseInt(taskCount));
        submitSubscription = completeCollectTable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completeCollectSubscriber);


    }

    @Override
    public void initData() {

        String tokenKey = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");

        Subscriber<BaseHttpResult2<CompleteCollectBean>> completeCollectSubscriber = new Subscriber<BaseHttpResult2<CompleteCollectBean>>() {

            @Override
            public void onError(Throwable ex) {
                Toast.makeText(SetTaskLoadActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseHttpResult2<CompleteCollectBean> completeCollectBeanBaseHttpResult) {
                handleResult(completeCollectBeanBaseHttpResult);
            }

            public void handleResult(BaseHttpResult2<CompleteCollectBean> completeCollectBeanBaseHttpResult) {
                // On success, rows are appended rather than replaced, so running this twice would
                // list each department twice. A null or empty aaData still refreshes the list,
                // which stays empty.
                if (completeCollectBeanBaseHttpResult.status == 0) {
                    if (completeCollectBeanBaseHttpResult.data != null) {
                        List<CompleteCollectBean.AaData> aaDataList = completeCollectBeanBaseHttpResult.data.aaData;
                        if (aaDataList!=null&&aaDataList.size()>0) {
                            completeCollectList.addAll(aaDataList);
                        }
                        taskAdapter.notifyDataSetChanged();
                    }

                } else {
                    Toast.makeText(SetTaskLoadActivity.this, completeCollectBeanBaseHttpResult.msg, Toast.LENGTH_SHORT).show();
                }
            }
        };

        String base_urlG = tokenKey + "cspwii/";

        // 获取当前年份
        Calendar currentDate = Calendar.getInstance();
        // The same year is shown in tv_year and used as the query year.
        int currentYear = currentDate.get(Calendar.YEAR);

        tv_year.setText(String.valueOf(currentYear));

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(base_urlG)
                .build();
        PartyApiService complete = retrofit.create(PartyApiService.class);
        Observable<BaseHttpResult2<CompleteCollectBean>> completeCollectTable = complete.getCompleteCollectTable(currentYear, 0, 10);
        completeCollectTable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(completeCollectSubscriber);

    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The field is null if no count was ever submitted.
        if (submitSubscription != null) {
            submitSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
