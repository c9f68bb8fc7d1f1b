/*
 * Shows statistics for one of four meeting types over a date range, and can export them as a PDF.
 * initView reads the type and the stored credentials, fills a default one-year range and wires the
 * list. initData loads statistics for whatever dates the two date text views hold. Those views are
 * the shared state: filter() sends them to a filter screen, onActivityResult writes the returned
 * dates back and reloads, and exportPdf() sends them to an export request whose file is then
 * opened in EnclosureDetailActivity.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.CustomLoading;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassStatisticsBean;
import com.taldedor.intelligentparty.view.manuscript.activity.FilterBranchManuscriptActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.ThreeMeetOneClassStatisticsAdapter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.ToastUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 三会一课统计
 */

public class ThreeMeetOneClassStatisticsActivity extends BaseActivity2 {
    private Context context;
    private String token;
    private String sid;
    private ThreeMeetOneClassStatisticsAdapter adapter;
    private List<ThreeMeetOneClassStatisticsBean> dataList;
    /**
     * Raw "meeting_type" extra. It must be a numeric string from 1 to 4, because it is parsed to
     * index titleResIds (value minus one) and is sent as an integer to both the statistics and the
     * export requests.
     */
    private String meetingType;

    /**
     * Order matters: meeting type 1 maps to index 0, so type 3 shows R.string.meet_xiaozu.
     */
    private int[] titleResIds = {R.string.meet_dangyuan, R.string.meet_weiyuan, R.string.meet_xiaozu, R.string.meet_dangke};

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @Override
    public void initView() {
        context = this;
        meetingType = getIntent().getStringExtra("meeting_type");
        // Missing preferences give empty strings, and those are still sent with every request.
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        ivMore.setVisibility(View.VISIBLE);
        setDefaultDates();
        // The title is the type's string plus "统计". A null or non-numeric extra throws in
        // parseInt, and a value outside 1..4 falls outside the array and throws.
        tvTitle.setText(StringUtils.getStringFromXml(titleResIds[Integer.parseInt(meetingType) - 1]) + "统计");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        dataList = new ArrayList<>();
        // The adapter is given dataList itself. showStatistics refills this same object and then
        // notifies the adapter, so the field must not be reassigned.
        adapter = new ThreeMeetOneClassStatisticsAdapter(this, dataList, meetingType);
        rvList.setAdapter(adapter);
    }

    /**
     * Fills both date views with yyyy-MM-dd text. The end is today, and the start is the same
     * month one year earlier, with its day read from a calendar moved back a year.
     */
    private void setDefaultDates() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The month is 1-based after the +1 above and padded to two digits, e.g. month 3 gives
        // "03" and day 5 gives "05".
        String sMonth = (month < 10 ? "0" + String.valueOf(month) : String.valueOf(month));
        String sDay = (day < 10 ? "0" + String.valueOf(day) : String.valueOf(day));
        // A year back from 29 February is 28 February.
        Calendar yearAgo = (Calendar) calendar.clone();
        yearAgo.add(Calendar.YEAR, -1);
        int startDay = yearAgo.get(Calendar.DAY_OF_MONTH);
        // The year is written as year - 1 instead of being read from the clone; both agree because
        // the clone moved back exactly one year.
        tvStartTime.setText((year - 1) + "-" + sMonth + "-" + (startDay < 10 ? "0" + startDay : String.valueOf(startDay)));
        tvEndTime.setText(year + "-" + sMonth + "-" + sDay);
    }

    /**
     * Opens the filter screen pre-filled with the shown dates. Blank dates are left out of the
     * intent rather than sent empty.
     */
    @OnClick(R.id.tv_filter)
    public void filter() {
        Intent intent = new Intent(this, FilterBranchManuscriptActivity.class);
        String sStartTime = tvStartTime.getText().toString().trim();
        String sEndTime = tvEndTime.getText().toString().trim();
        if (!TextUtils.isEmpty(sStartTime)) {
            intent.putExtra("startTime", sStartTime);
        }
        if (!TextUtils.isEmpty(sEndTime)) {
            intent.putExtra("endTime", sEndTime);
        }
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 pairs with filter(). The returned dates replace the shown ones and
        // trigger a reload through initData, which adds the whole-day time suffixes.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String sStartTime = data.getStringExtra("startTime");
            String sEndTime = data.getStringExtra("endTime");
            tvStartTime.setText(sStartTime);
            tvEndTime.setText(sEndTime);
            initData();
        }
    }

    /**
     * Widens the shown dates to whole days: the start gets " 00:00:00" and the end gets "
     * 23:59:59", so records on the end date itself are included.
     */
    @Override
    public void initData() {
        String sStartTime = tvStartTime.getText().toString().trim();
        String sEndTime = tvEndTime.getText().toString().trim();
        loadStatistics(sStartTime + " 00:00:00", sEndTime + " 23:59:59");
    }

    @Override
    public void initListener() {
    }

    /**
     * Requests statistics for the given range and meeting type and passes the result to
     * showStatistics. A failed call only toasts the error message, so the current list stays as it
     * was.
     */
    private void loadStatistics(String sStartTime, String sEndTime) {
        if (TextUtils.isEmpty(sStartTime)) {
            ToastUtils.show(context, "请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(sEndTime)) {
            ToastUtils.show(context, "请选择结束日期");
            return;
        }
        // A separate Retrofit instance is built from the shared client with the meeting base URL
        // on each call, so the shared client's own base URL is not changed.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getThreeMeetOneClassStatistics(token, sid, sStartTime, sEndTime, Integer.parseInt(meetingType))
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        // The untyped result is cast to the bean list that showStatistics expects.
                        showStatistics((List<ThreeMeetOneClassStatisticsBean>) t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(MyApplication.getmContext(), e.getMessage());
                    }
                }));
    }

    /**
     * Replaces the list contents in place and toggles the empty-state label: an empty result shows
     * "暂无数据", and any rows hide it.
     */
    private void showStatistics(List<ThreeMeetOneClassStatisticsBean> data) {
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        if (dataList.size() == 0) {
            tvNoData.setText("暂无数据");
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Anchored modal popup with a single "生成文件" entry that starts the PDF export.
     */
    @OnClick(R.id.iv_more)
    public void more() {
        String[] items = new String[]{"生成文件"};
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches by label text, so this string must stay identical to the one in
                // items.
                if (items[position].equals("生成文件")) {
                    popupWindow.dismiss();
                    exportPdf();
                }
            }
        });
        // The size is fixed at 120 by 50 dp, converted to pixels, which fits one row.
        popupWindow.setWidth(DimensionUtil.dip2px(this, 120.0F));
        popupWindow.setHeight(DimensionUtil.dip2px(this, 50));
        popupWindow.setAnchorView(ivMore);
        popupWindow.setModal(true);
        popupWindow.show();
    }

    /**
     * Downloads the exported report for the shown dates and opens it. Unlike loadStatistics, it
     * sends the plain date strings without time suffixes. Both dates must be non-empty, or only a
     * toast is shown. The loading dialog is dismissed on each outcome: success, exception or
     * failure.
     */
    private void exportPdf() {
        final String startTime = tvStartTime.getText().toString().trim();
        final String endTime = tvEndTime.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            final CustomLoading loading = new CustomLoading(this);
            loading.show();
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                    .exportThreeMeetOneClassStatistics(token, sid, startTime, endTime, Integer.parseInt(meetingType))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            InputStream is = null;
                            BufferedInputStream bis = null;
                            FileOutputStream fos = null;
                            BufferedOutputStream bos = null;
                            // Streams the response body to a PDF in the external storage root. A
                            // missing body or any read or write error ends up in the catch below.
                            try {
                                is = response.body().byteStream();
                                bis = new BufferedInputStream(is);
                                String title = StringUtils.getStringFromXml(titleResIds[Integer.parseInt(meetingType) - 1]);
                                // The file name joins the type title, "报表" and both dates, e.g.
                                // title T with dates A and B gives "T报表(A-B).pdf". The same path
                                // is rebuilt for the intent below, and the two must match.
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + title + "报表(" + startTime + "-" + endTime + ").pdf");
                                fos = new FileOutputStream(file);
                                bos = new BufferedOutputStream(fos);//写入到文件

                                int read;
                                // Copies one byte per call; the buffered streams on both sides
                                // keep each single-byte call from reaching the network or the disk
                                // directly.
                                while ((read = bis.read()) != -1) {
                                    bos.write(read);
                                }
                                // Flushes and closes before the viewer opens, so the file is
                                // complete on disk when it is read.
                                bos.flush();
                                bos.close();
                                fos.close();
                                bis.close();
                                loading.dismiss();
                                // Passes the absolute file path to EnclosureDetailActivity under
                                // the "url" extra.
                                Intent intent = new Intent(ThreeMeetOneClassStatisticsActivity.this, EnclosureDetailActivity.class);
                                intent.putExtra("url", Environment.getExternalStorageDirectory() + "/" + title + "报表(" + startTime + "-" + endTime + ").pdf");
                                startActivity(intent);
                            } catch (Exception e) {
                                // Only the raw streams are closed here; these release the file
                                // handle and the body stream under the buffered wrappers.
                                closeQuietly(fos);
                                closeQuietly(is);
                                loading.dismiss();
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        // Transport failure: a generic server-error toast is shown, and no file is
                        // written.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Toast.makeText(MyApplication.getmContext(), "服务器错误", Toast.LENGTH_SHORT).show();
                            loading.dismiss();
                        }
                    });
        } else {
            // Reached when either date view is blank.
            Toast.makeText(this, "请选择筛选条件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_three_meet_one_class_statistics;
    }

    /**
     * Closes a stream if one is given. It ignores null and swallows close errors, so cleanup
     * inside a catch cannot throw again.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
