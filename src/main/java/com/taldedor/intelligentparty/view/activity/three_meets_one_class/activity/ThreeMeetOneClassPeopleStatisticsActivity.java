/*
 * Shows per-person statistics for one meeting type in one department over a date range, and can
 * export the same statistics as a PDF. initView reads the meeting type, the department and the
 * stored credentials, fills the date labels with a one-year default range, and attaches an empty
 * list to the RecyclerView adapter. initData then loads statistics for those dates. The filter
 * screen returns new dates, which are written back to the labels and trigger a reload, and the
 * overflow menu downloads the report for the dates currently on the labels. The two date TextViews
 * are the shared state that both requests read.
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.ThreeMeetOneClassPeopleStatisticsAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.manuscript.activity.FilterBranchManuscriptActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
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

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.ToastUtils;

public class ThreeMeetOneClassPeopleStatisticsActivity extends BaseActivity2 {
    //会议类型
    private String meetingType;
    private Context context;
    //List数据
    private List<ThreeMeetOneClassPeopleStatisticsBean> statisticsList;
    // Adapter
    private ThreeMeetOneClassPeopleStatisticsAdapter adapter;
    //token
    private String token;
    private String sessionId, baseUrl;
    private String deptId;
    /**
     * Indexed by meetingType minus one, so the meeting_type extra must be a numeric string from 1
     * to 4: "1" selects the first entry, and any other value makes parseInt or the array lookup
     * throw wherever the title is built.
     */
    private int[] meetTitleResIds = new int[]{R.string.meet_dangyuan, R.string.meet_weiyuan, R.string.meet_xiaozu, R.string.meet_dangke};


    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.tv_no_data)  TextView tvNoData;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_name)    TextView tvName;
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.tv_end_time)  TextView tvEndTime;
    @BindView(R.id.iv_more)   ImageView ivMore;


    @Override
    public int getLayout() {
        return R.layout.activity_three_meet_one_class_people_statistics;
    }
    @Override
    public void initView() {
        context=this;
        meetingType = getIntent().getStringExtra("meeting_type");
        deptId=getIntent().getStringExtra("deptId");
        String deptName=getIntent().getStringExtra("deptName");
        // The token and session id are read once here and sent with both the statistics request
        // and the export request.
        token = SpUtils.getString(this, "token", "");
        sessionId = SpUtils.getString(this, "sid", "");
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        ivMore.setVisibility(View.VISIBLE);
        if (deptName!=null){
            tvName.setText(deptName);
        }
        // This must run before initData, which reads the start and end labels that it fills.
        setDefaultDateRange();
        tvTitle.setText(StringUtils.getStringFromXml(meetTitleResIds[Integer.parseInt(meetingType)-1])+"人员统计");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        // Adapter
        statisticsList = new ArrayList<>();
        // The adapter keeps this list instance, so later updates must change its contents in place
        // rather than assign a new list.
        adapter = new ThreeMeetOneClassPeopleStatisticsAdapter(this, statisticsList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        // Adding 00:00:00 and 23:59:59 to the day strings makes the range include the whole first
        // day and the whole last day.
        loadStatistics(start + " 00:00:00", end + " 23:59:59", deptId);
    }

    @Override
    public void initListener() {

    }
    /**
     * 设置默认日期范围
     */
    private void setDefaultDateRange() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH返回的是0-11，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 格式化为两位数
        String monthStr = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
        String dayStr = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);

        // 设置起始日期为一年前
        Calendar startCal = (Calendar) calendar.clone();
        // Subtracting a year through Calendar keeps the month and day; if that day does not exist
        // in the earlier year, Calendar moves it to the last valid day of that month.
        startCal.add(Calendar.YEAR, -1);
        int startMonth = startCal.get(Calendar.MONTH) + 1;
        int startDay = startCal.get(Calendar.DAY_OF_MONTH);
        // Both labels use the yyyy-MM-dd form with a zero-padded month and day, so month 3 and day
        // 7 become 03 and 07.
        tvStartTime.setText(startCal.get(Calendar.YEAR) + "-" + (startMonth < 10 ? "0" + startMonth : String.valueOf(startMonth))
                + "-" + (startDay < 10 ? "0" + startDay : String.valueOf(startDay)));

        // 设置结束日期为今天
        tvEndTime.setText(year + "-" + monthStr + "-" + dayStr);
    }

    @OnClick({R.id.tv_filter})
    public void filter() {
        // 在筛选前，将已经选择的起始日期和结束日期传递到筛选界面
        Intent intent = new Intent(this, FilterBranchManuscriptActivity.class);
        String selectedStartDate = tvStartTime.getText().toString().trim();
        String selectedEndDate = tvEndTime.getText().toString().trim();
        // Empty labels are left out of the intent, so the filter screen receives no extra at all
        // rather than an empty string.
        if (!TextUtils.isEmpty(selectedStartDate)) {
            intent.putExtra("startTime", selectedStartDate);
        }
        if (!TextUtils.isEmpty(selectedEndDate)) {
            intent.putExtra("endTime", selectedEndDate);
        }
        // Request code 100 is the value onActivityResult checks to recognise the filter screen's
        // result.
        startActivityForResult(intent, 100);
    }

    @OnClick({R.id.iv_back})
    public void close() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a missing intent are ignored, so the list and
        // labels keep their previous values.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // 获取筛选结果
            String name = data.getStringExtra("name");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");

            // 更新UI
            if (name != null) {
                // The returned name only changes the label; the reload below still uses the deptId
                // from the launching intent.
                tvName.setText(name);
            }
            // A null or empty date reaches loadStatistics without the time suffix, so its
            // emptiness check still fires and shows the missing-date toast; a null date also
            // leaves its label unchanged.
            if (startTime != null) {
                tvStartTime.setText(startTime);
            }
            if (endTime != null) {
                tvEndTime.setText(endTime);
            }

            // 应用筛选条件
            loadStatistics(TextUtils.isEmpty(startTime) ? startTime : startTime + " 00:00:00",
                    TextUtils.isEmpty(endTime) ? endTime : endTime + " 23:59:59", deptId);
        }
    }

    // 加载人员统计
    private void loadStatistics(String startTime, String endTime, String deptId) {
        // The checks run in the order start, end, department; only the first missing value is
        // reported, and the method returns without sending a request.
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(context, "请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show(context, "请选择结束日期");
            return;
        }
        if (TextUtils.isEmpty(deptId)) {
            ToastUtils.show(context, "请选择部门");
            return;
        }

        // 创建使用动态 baseUrl 的 Retrofit 实例
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        // 获取 API 服务
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        // 调用接口
        apiService.getMeetEmpStatistics(token, sessionId, startTime, endTime, deptId, Integer.parseInt(meetingType))
                .compose(new Result2SchedulerTransformer<List<ThreeMeetOneClassPeopleStatisticsBean>>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<ThreeMeetOneClassPeopleStatisticsBean>>() {
                    @Override
                    public void onNext(List<ThreeMeetOneClassPeopleStatisticsBean> data) {
                        showStatistics(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // 显示人员统计
    private void showStatistics(List<ThreeMeetOneClassPeopleStatisticsBean> data) {
        // Clearing and refilling the same list the adapter holds, then notifying it, is what makes
        // the RecyclerView show the new rows; an empty result shows the no-data label instead of a
        // blank list.
        statisticsList.clear();
        statisticsList.addAll(data);
        adapter.notifyDataSetChanged();
        if (statisticsList.size() == 0) {
            tvNoData.setText("暂无数据");
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_more)
    public void more() {
        // The click handler compares the tapped entry's text with this label, so both places must
        // keep the same string.
        final String[] items = {"生成文件"};

        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (items[position].equals("生成文件")) {
                    exportReport();
                }
            }
        });

        // 设置弹出菜单的宽度和高度
        listPopupWindow.setWidth(DimensionUtil.dip2px(this, 120));
        listPopupWindow.setHeight(DimensionUtil.dip2px(this, 50));

        // 设置相对于哪个View显示
        listPopupWindow.setAnchorView(ivMore);
        // A modal popup receives all touch input and is dismissed by a touch outside its content.
        listPopupWindow.setModal(true);
        listPopupWindow.show();
    }

    //导出报表
    private void exportReport() {
        // Unlike loadStatistics, the export request sends the bare day strings from the labels
        // with no time suffixes.
        String selectedStartDate = tvStartTime.getText().toString().trim();
        String selectedEndDate = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(selectedStartDate) || TextUtils.isEmpty(selectedEndDate)) {
            Toast.makeText(this, "请选择筛选条件", Toast.LENGTH_SHORT).show();
            return ;
        }

        final CustomLoading customLoading = new CustomLoading(this);
        // The loader is shown before the request and dismissed on every outcome: after the file is
        // written, in the catch block, and in onFailure.
        customLoading.show();
        // 创建使用动态 baseUrl 的 Retrofit 实例
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        // 获取 API 服务
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        // 调用接口
        Call<ResponseBody> call = apiService.exportMeetEmpStatisticsPdf(token, sessionId, selectedStartDate, selectedEndDate, deptId, Integer.parseInt(meetingType));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An unsuccessful response has no body, so this throws and the catch below
                    // dismisses the loader and shows a message.
                    InputStream is = response.body().byteStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    // The PDF is written to the external storage root under a name built from the
                    // meeting title and the two label dates.
                    File file = new File(Environment.getExternalStorageDirectory() + "/" +
                            StringUtils.getStringFromXml(meetTitleResIds[Integer.parseInt(meetingType) - 1])
                            +"人员报表" + "(" + selectedStartDate + "-" + selectedEndDate + ").pdf");
                    try (FileOutputStream fos = new FileOutputStream(file);
                         BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                        int len;
                        // The loop copies one byte per read; the buffered streams keep each
                        // single-byte read and write from reaching the network and disk one at a
                        // time.
                        while ((len = bis.read()) != -1) {
                            bos.write(len);
                        }
                        bos.flush();
                        bos.close();
                        fos.close();
                    } finally {
                        // The input stream is closed in finally, so the response body is released
                        // even when writing the file fails.
                        bis.close();
                    }
                    customLoading.dismiss();
                    Intent intent = new Intent(ThreeMeetOneClassPeopleStatisticsActivity.this, EnclosureDetailActivity.class);
                    // This path is rebuilt from the same parts as the file above and must stay
                    // identical to it; otherwise the viewer is pointed at a file that was never
                    // written.
                    intent.putExtra("url", Environment.getExternalStorageDirectory() + "/" +
                            StringUtils.getStringFromXml(meetTitleResIds[Integer.parseInt(meetingType) - 1])
                            +"人员报表" + "(" + selectedStartDate + "-" + selectedEndDate + ").pdf");
                    startActivity(intent);
                } catch (Exception e) {
                    customLoading.dismiss();
                    Toast.makeText(MyApplication.getmContext(), "生成文件失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers cases where no response arrived at all; HTTP error responses go
                // to onResponse instead.
                Toast.makeText(MyApplication.getmContext(), "服务器错误" , Toast.LENGTH_SHORT).show();
                customLoading.dismiss();
            }
        });
    }
}
