/*
 * Shows a summary list of party-day activities for a date range fetched from the server, and can
 * export the same range as a PDF. initView fills both date views with a default range and builds
 * the Retrofit base URL, then initData loads that range into the shared statisticsList. The filter
 * screen sends back a new range through onActivityResult, which reloads the list. The overflow
 * popup calls downloadPdf, which saves the response body to external storage and opens it in
 * EnclosureDetailActivity. Both requests read baseUrl and the two date views, so initView must run
 * before either request is made.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.PartyDayStatisticsBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.adapter.PartyDayStaticsAdapter;
import com.taldedor.intelligentparty.view.manuscript.activity.FilterBranchManuscriptActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.schedulers.Schedulers;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;

public class PartyDayStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Built over statisticsList, and every refresh clears and refills that same list and then
     * calls notifyDataSetChanged. Assigning a new list to the field would leave the adapter
     * showing the old rows.
     */
    private PartyDayStaticsAdapter adapter;
    private List<PartyDayStatisticsBean> statisticsList;

    /**
     * Held so that the Rx callbacks, which run later, can still show toasts.
     */
    private Context context;
    /**
     * The stored "BASE_URL_java" value with "cspwii/" appended. It ends in a slash, as Retrofit
     * needs, so that relative endpoint paths resolve under this prefix.
     */
    private String baseUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_party_day_statistics;
    }

    @Override
    public void initView() {
        context = this;
        tvTitle.setText("党日活动情况汇总");

        statisticsList = new ArrayList<>();
        // The more icon is hidden by default in the shared title bar. This screen shows it because
        // it anchors the export popup.
        ivMore.setVisibility(View.VISIBLE);
        initDateRange();
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PartyDayStaticsAdapter(this, statisticsList);
        rvList.setAdapter(adapter);
    }

    /**
     * Builds the default range, from the same month and day one year back up to today, as
     * yyyy-MM-dd text. For example, on day 5 of month 3 of year Y it shows (Y-1)-03-05 and
     * Y-03-05.
     */
    private void initDateRange() {
        Calendar instance = Calendar.getInstance();

        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January is 0 and must become 1.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        String monthStr;
        String dayStr;
        // Months and days are padded to two digits, so that month 3 becomes "03" and the text
        // keeps a fixed yyyy-MM-dd shape.
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = String.valueOf(month);
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = String.valueOf(day);
        }
        // A year back from 29 February is 28 February.
        Calendar yearAgo = (Calendar) instance.clone();
        yearAgo.add(Calendar.YEAR, -1);
        // Only the day comes from the shifted calendar. The month is still today's monthStr and
        // the year is written as year - 1.
        int startDay = yearAgo.get(Calendar.DAY_OF_MONTH);
        String startTime = (year - 1) + "-" + monthStr + "-" + (startDay < 10 ? "0" + startDay : String.valueOf(startDay));
        String endTime = year + "-" + monthStr + "-" + dayStr;
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    @Override
    public void initData() {
        // The range is read back from the views rather than recomputed, so the first load uses
        // exactly what initDateRange displayed.
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // The two bounds are widened to start of day and end of day, so that both end dates are
        // fully included.
        loadStatistics(startTime + " 00:00:00", endTime + " 23:59:59");
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.tv_filter)
    public void filter() {
        // The current range is passed so the filter screen can show it. An empty value is not sent
        // at all.
        Intent intent = new Intent(this, FilterBranchManuscriptActivity.class);
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime)) {
            intent.putExtra("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            intent.putExtra("endTime", endTime);
        }
        // The request code 100 is the one onActivityResult checks before it accepts a returned
        // range.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 that carries data changes the range. A cancel leaves
        // the dates and the list as they were. The returned strings are shown as they come back
        // and queried with full-day bounds, like the initial load.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && null != data) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            tvStartTime.setText(startTime);
            tvEndTime.setText(endTime);
            // An empty or missing date is passed on without a time suffix, so loadStatistics shows
            // its toast and sends no request.
            loadStatistics(TextUtils.isEmpty(startTime) ? startTime : startTime + " 00:00:00",
                    TextUtils.isEmpty(endTime) ? endTime : endTime + " 23:59:59");
        }
    }

    /**
     * Both bounds must be non-empty; otherwise a toast names the missing one and nothing is
     * fetched. Each call builds a Retrofit copy with baseUrl, runs the request on the IO scheduler
     * and handles the result on the main thread, because the handler touches views.
     */
    private void loadStatistics(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(context, "请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show(context, "请选择结束日期");
            return;
        }
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build().create(PartyApiService.class)
                .getPartyDayStatistics(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The unchecked cast relies on getPartyDayStatistics emitting a
                        // BaseHttpResult2 that wraps a list of PartyDayStatisticsBean.
                        handleResult((BaseHttpResult2<List<PartyDayStatisticsBean>>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error only shows its message. The list keeps its
                        // previous rows.
                        ToastUtils.show(context, e.getMessage());
                    }

                    public void handleResult(BaseHttpResult2<List<PartyDayStatisticsBean>> result) {
                        // Only a status of 0 replaces the rows. Any other status shows the
                        // server's msg and leaves the list and the empty-state view unchanged.
                        if (result.status == 0) {
                            statisticsList.clear();
                            statisticsList.addAll(result.data);
                            adapter.notifyDataSetChanged();
                            // The no-data text is shown only when the new result has zero rows,
                            // and hidden again once a later load returns rows.
                            if (statisticsList.size() == 0) {
                                tvNoData.setText("暂无数据");
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(context, result.msg);
                        }
                    }
                });
    }

    /**
     * Opens a modal popup under the more icon with a single export entry. Its size is given in dp
     * and converted to pixels. With only one item, any click dismisses the popup and starts the
     * PDF download.
     */
    @OnClick(R.id.iv_more)
    public void clickMore() {
        String[] items = new String[]{"生成统计文件"};
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(DimensionUtil.dip2px(this, 150));
        popupWindow.setHeight(DimensionUtil.dip2px(this, 50));
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                downloadPdf();
            }
        });
        popupWindow.setAnchorView(ivMore);
        popupWindow.setModal(true);
        popupWindow.show();
    }

    /**
     * Exports the range currently shown in the date views, with the same start-of-day and
     * end-of-day bounds as the list query. The progress dialog cannot be cancelled, so the screen
     * stays blocked until the callback dismisses it.
     */
    private void downloadPdf() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("正在加载...");
        dialog.setCancelable(false);
        dialog.show();
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build().create(PartyApiService.class)
                .downloadPartyDayStatisticsPdf(startTime + " 00:00:00", endTime + " 23:59:59")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // On Android, Retrofit runs enqueue callbacks on the main thread. The
                        // dialog is closed first, and the file is then copied in this callback.
                        dialog.dismiss();
                        BufferedInputStream input = null;
                        BufferedOutputStream output = null;
                        try {
                            // For an unsuccessful HTTP status, body() returns null. This line then
                            // throws, and the catch branch shows the failure toast.
                            InputStream is = response.body().byteStream();
                            input = new BufferedInputStream(is);
                            // The file name contains both dates, so exporting the same range again
                            // overwrites the earlier file at that path.
                            String path = Environment.getExternalStorageDirectory() + "/党日活动统计(" + startTime + "-" + endTime + ").pdf";
                            File file = new File(Environment.getExternalStorageDirectory() + "/党日活动统计(" + startTime + "-" + endTime + ").pdf");
                            FileOutputStream fileOutput = new FileOutputStream(file);
                            output = new BufferedOutputStream(fileOutput);
                            int count = -1;
                            // Copies one byte at a time until read returns -1 at end of stream.
                            // The buffered wrappers keep these single-byte calls from reaching the
                            // network and file streams one by one.
                            while ((count = input.read()) != -1) {
                                output.write(count);
                            }
                            output.flush();
                            output.close();
                            fileOutput.close();
                            input.close();
                            // The viewer is opened only after the whole body has been written and
                            // flushed. It receives the local file path under the "url" key.
                            Intent intent = new Intent(PartyDayStatisticsActivity.this, EnclosureDetailActivity.class);
                            intent.putExtra("url", Environment.getExternalStorageDirectory() + "/党日活动统计(" + startTime + "-" + endTime + ").pdf");
                            startActivity(intent);
                        } catch (Exception e) {
                            dialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(PartyDayStatisticsActivity.this, "文件生成失败", Toast.LENGTH_SHORT).show();
                        } finally {
                            // Runs on success and on failure, so the streams are released even
                            // when the copy throws part way. closeQuietly ignores any error from
                            // closing a stream again.
                            closeQuietly(output);
                            closeQuietly(input);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("tag", String.valueOf(t.getMessage()));
                        // The application context is used for this toast, so the message does not
                        // depend on this activity.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Accepts null for a stream that was never opened, and swallows any exception from close so
     * that a finally block cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
