/*
 * Shows meeting statistics for one meeting type over a date range, and can export them as a PDF.
 * initView reads the type, the stored token, the session id and the server address, sets a default
 * range ending today, and wires the list to its adapter. initData turns the two date labels into a
 * whole-day range and requests the statistics, which updateStatistics copies into the shared list.
 * The filter screen returns a new range through onActivityResult, which writes it to the labels
 * and reloads. The single entry in the more menu runs exportReport, which downloads the report for
 * the shown range into external storage and opens it.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.ThreeMeetOneClassStatisticsAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassStatisticsBean;
import com.taldedor.intelligentparty.view.manuscript.activity.FilterBranchManuscriptActivity;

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
import retrofit2.Retrofit;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import unnamed.ToastUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

public class ThreeMeetOneClassStatisticsActivity extends BaseActivity2 {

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

    /**
     * Backing list handed to the adapter; it is refilled in place so the adapter keeps seeing the
     * same instance.
     */
    private List<ThreeMeetOneClassStatisticsBean> statisticsBeans;
    private ThreeMeetOneClassStatisticsAdapter adapter;
    private Context context;
    private String token;
    private String sessionId;
    private String baseUrl;  //三会一课服务器地址
    /**
     * Meeting type as a decimal string from the launching intent, used as a one-based index into
     * meetNameIds and sent to the server as an int.
     */
    private String meetType;

    /**
     * Title resource per meeting type; type "1" maps to index 0, so the intent must carry a value
     * from 1 to 4 or the title and file name lookups throw.
     */
    private int[] meetNameIds = {R.string.meet_dangyuan, R.string.meet_weiyuan,
            R.string.meet_xiaozu, R.string.meet_dangke};


    @Override
    public int getLayout() {
        return R.layout.activity_three_meet_one_class_statistics;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        context = this;
        // The extra named url carries the meeting type number here, not an address;
        // Integer.parseInt later throws if it is not numeric.
        meetType = getIntent().getStringExtra("url");
        token = SpUtils.getString(this, "token", "");
        sessionId = SpUtils.getString(this, "sid", "");

        ivMore.setVisibility(View.VISIBLE);

        // Fills both date labels, which initData and exportReport read back as the query range.
        setDefaultDates();

        //三会一课服务器地址
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");

        // For type "2" this reads meetNameIds[1] and appends a fixed suffix.
        tvTitle.setText(StringUtils.getStringFromXml(meetNameIds[Integer.parseInt(meetType) - 1]) + "统计");

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        statisticsBeans = new ArrayList<>();
        adapter = new ThreeMeetOneClassStatisticsAdapter(this, statisticsBeans, meetType);
        rvList.setAdapter(adapter);
    }

    /**
     * Sets the range from one year back through today, formatted as year-month-day with a
     * two-digit month and day.
     */
    private void setDefaultDates() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DATE);

        // A char plus a String concatenates, so month 7 gives "07" rather than a numeric sum;
        // values of 10 and up are used as they are.
        String smo = month < 10 ? '0' + String.valueOf(month) : String.valueOf(month);
        String sd = day < 10 ? '0' + String.valueOf(day) : String.valueOf(day);

        // A year back from 29 February is 28 February.
        Calendar yearAgo = (Calendar) ca.clone();
        yearAgo.add(Calendar.YEAR, -1);
        // Only the day comes from the rolled-back calendar; the year is year - 1 and the month is
        // today's month string.
        int startDay = yearAgo.get(Calendar.DAY_OF_MONTH);
        String startDate = (year - 1) + "-" + smo + "-" + (startDay < 10 ? "0" + startDay : String.valueOf(startDay));
        String endDate = year + "-" + smo + "-" + sd;

        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
    }

    @OnClick(R.id.tv_filter)
    public void filter() {
        // Opens the filter screen preloaded with the current range, leaving empty labels out of
        // the intent; request code 100 must match the check in onActivityResult.
        Intent intent = new Intent(this, FilterBranchManuscriptActivity.class);
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime)) {
            intent.putExtra("startTime", startTime);
        }

        if (!TextUtils.isEmpty(endTime)) {
            intent.putExtra("endTime", endTime);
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
        // Only a successful result that carries data updates the range; a cancelled filter leaves
        // the labels and the list unchanged.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");

                    tvStartTime.setText(startTime);
                    tvEndTime.setText(endTime);

                    // Reloads through initData, which reads the shown range back and adds the
                    // whole-day time suffixes.
                    initData();
                }
            }
        }
    }

    @Override
    public void initData() {
        // The labels hold dates only; appending 00:00:00 and 23:59:59 includes both end days in
        // full, so the same date on both labels queries that whole single day.
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        startTime = startTime + " 00:00:00";
        endTime = endTime + " 23:59:59";

        loadStatistics(startTime, endTime);
    }

    private void loadStatistics(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(context, "请选择开始日期");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show(context, "请选择结束日期");
            return;
        }

        // Derives a client from the shared Retrofit instance but points it at the meetings server
        // address read in initView.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();

        PartyApiService partyApiService = retrofit.create(PartyApiService.class);
        // The type is sent to the server as an int parsed from meetType; results arrive through
        // ProgressSubscriber, which is given this activity.
        partyApiService.getMeetStatistics(token, sessionId, startTime, endTime, Integer.parseInt(meetType))
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object response) {
                        // The response object is cast to a list of beans, so the transformer must
                        // deliver exactly that type.
                        updateStatistics((List<ThreeMeetOneClassStatisticsBean>) response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(MyApplication.getmContext(), e.getMessage());
                    }
                }));
    }

    /**
     * Replaces the contents rather than the list reference, because the adapter holds
     * statisticsBeans itself; an empty result shows the no-data label, and any other result hides
     * it.
     */
    public void updateStatistics(List<ThreeMeetOneClassStatisticsBean> list) {
        statisticsBeans.clear();
        statisticsBeans.addAll(list);
        adapter.notifyDataSetChanged();
        if (statisticsBeans.size() == 0) {
            tvNoData.setText("暂无数据");
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_more)
    public void more() {
        final String[] items = {"生成文件"};
        final ListPopupWindow popup = new ListPopupWindow(this);
        ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches on the label text, so renaming the menu entry also requires updating
                // this check.
                if (items[position].equals("生成文件")) {
                    popup.dismiss();
                    exportReport();
                }
            }
        });

        // Width and height are given in dp and converted to pixels for the popup.
        popup.setWidth(DimensionUtil.dip2px(this, 120.0F));
        popup.setHeight(DimensionUtil.dip2px(this, 50));
        popup.setAnchorView(ivMore);
        popup.setModal(true);
        popup.show();
    }

    /**
     * Downloads the PDF report for the shown range and opens it in EnclosureDetailActivity; unlike
     * initData, it sends the dates without time suffixes.
     */
    private void exportReport() {
        final String startTime = tvStartTime.getText().toString().trim();
        final String endTime = tvEndTime.getText().toString().trim();

        // Both labels must be non-empty before any loading dialog or request is started.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请选择筛选条件", Toast.LENGTH_SHORT).show();
        } else {
            final CustomLoading loading = new CustomLoading(this);
            loading.show();
            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
            PartyApiService partyApiService = retrofit.create(PartyApiService.class);
            Call<ResponseBody> call = partyApiService.exportMeetStatistics(token, sessionId,
                    startTime, endTime, Integer.parseInt(meetType));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutput = null;
                    try {
                        // response.body() is read without a status check; a null body throws here,
                        // and the catch below handles it.
                        inputStream = response.body().byteStream();

                        BufferedInputStream bufferedInput = new BufferedInputStream(inputStream);
                        // The path is the external storage root plus the meeting name, a report
                        // suffix and "(start-end).pdf"; the url extra below rebuilds the same
                        // string, so both must change together.
                        File file = new File(Environment.getExternalStorageDirectory() + "/" +
                                StringUtils.getStringFromXml(meetNameIds[Integer.parseInt(meetType) - 1]) +
                                "报表(" + startTime + "-" + endTime + ")" + ".pdf");
                        fileOutput = new FileOutputStream(file);

                        BufferedOutputStream bufferedOutput = new BufferedOutputStream(fileOutput);

                        int i;
                        // Copies one byte per read call; the buffered wrappers batch the
                        // underlying stream and file access.
                        while ((i = bufferedInput.read()) != -1) {
                            bufferedOutput.write(i);
                        }

                        // Flushes and closes before opening the viewer, so the file is complete
                        // when EnclosureDetailActivity reads it.
                        bufferedOutput.flush();
                        bufferedOutput.close();
                        fileOutput.close();
                        bufferedInput.close();
                        loading.dismiss();
                        Intent intent = new Intent(ThreeMeetOneClassStatisticsActivity.this, EnclosureDetailActivity.class);
                        intent.putExtra("url",
                                Environment.getExternalStorageDirectory() + "/" +
                                        StringUtils.getStringFromXml(meetNameIds[Integer.parseInt(meetType) - 1]) +
                                        "报表(" + startTime + "-" + endTime + ")" + ".pdf");//生成一个pdf文件
                        startActivity(intent);
                    } catch (Exception e) {
                        // On an exception, closes the raw streams quietly, dismisses the dialog
                        // and shows the exception message.
                        closeQuietly(fileOutput);
                        closeQuietly(inputStream);
                        loading.dismiss();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures show a generic server error toast and dismiss the loading
                    // dialog.
                    Toast.makeText(MyApplication.getmContext(), "服务器错误", Toast.LENGTH_SHORT).show();
                    loading.dismiss();
                }
            });
        }
    }

    /**
     * Closes a possibly null stream and ignores IOException, so cleanup in the catch block cannot
     * throw over the original error.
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
