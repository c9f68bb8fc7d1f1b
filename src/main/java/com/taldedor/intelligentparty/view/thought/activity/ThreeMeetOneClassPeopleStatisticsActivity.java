/*
 * Lists the people statistics the server returns for one meeting type, date range and department,
 * and can export them as a PDF. initView reads the meeting type, department id and name from the
 * intent and the token and sid from preferences. It also fills the date labels with the year up to
 * today and ties beanList to the adapter; initData then loads using those labels. The filter
 * screen returns new labels that trigger another load, and the overflow menu downloads a report
 * for the labels on screen, saves it to external storage and opens it in EnclosureDetailActivity.
 * The date labels are the state that both requests read.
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.manuscript.activity.FilterBranchManuscriptActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.ThreeMeetOneClassPeopleStatisticsAdapter;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.ToastUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

public class ThreeMeetOneClassPeopleStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    private Context context;
    private String token;
    private String sid;
    private String meetingType; //会议类型：1 支部党员大会;2 支委会;3 党小组会议;4 党课
    private String deptId;
    /**
     * Indexed by meetingType minus one, so meetingType must be "1" to "4". For example, "3"
     * selects index 2, meet_xiaozu; any other value throws from parseInt or from the array index.
     */
    private int[] meetTitles = {R.string.meet_dangyuan, R.string.meet_weiyuan, R.string.meet_xiaozu, R.string.meet_dangke};
    /**
     * Created once in initView and handed to the adapter, then refilled in place by setList.
     */
    private List<ThreeMeetOneClassPeopleStatisticsBean> beanList;
    private ThreeMeetOneClassPeopleStatisticsAdapter adapter;

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // loadData's toasts use context, so initView has to run before initData; it also sets
        // meetingType, deptId, token and sid, which every request needs.
        context = this;
        meetingType = getIntent().getStringExtra("meeting_type");
        deptId = getIntent().getStringExtra("deptId");
        String deptName = getIntent().getStringExtra("deptName");
        // Missing preferences give empty strings, which are sent unchanged; before a request, only
        // the dates and deptId are checked.
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        ivMore.setVisibility(View.VISIBLE);
        if (deptName != null) {
            tvName.setText(deptName);
        }
        // This must happen before initData reads the two date labels.
        setDefaultDates();
        tvTitle.setText(StringUtils.getStringFromXml(meetTitles[Integer.parseInt(meetingType) - 1]) + "人员统计");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        beanList = new ArrayList<>();
        adapter = new ThreeMeetOneClassPeopleStatisticsAdapter(this, beanList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        // The labels hold only yyyy-MM-dd. The suffixes widen the range to whole days: the start
        // label gets " 00:00:00" and the end label gets " 23:59:59".
        loadData(start + " 00:00:00", end + " 23:59:59", deptId);
    }

    /**
     * Sets the range to one year ending today, written as zero-padded yyyy-MM-dd labels.
     */
    private void setDefaultDates() {
        int year;
        int month;
        int day;
        String month_string;
        String day_string;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        // Zero-padding keeps the labels a fixed width: month 3 becomes "03", and month 11 stays
        // "11".
        if (month < 10)
            month_string = "0" + String.valueOf(month);
        else
            month_string = String.valueOf(month);//获取当前月份

        if (day < 10)
            day_string = "0" + String.valueOf(day);
        else
            day_string = String.valueOf(day);//获取当前月份的日期号码

        // A year back from 29 February is 28 February.
        Calendar yearAgo = (Calendar) c.clone();
        // Subtracting a year from the clone changes the day only when today is a leap day, so only
        // the day is read from it. The month is always today's, and the year is written as year -
        // 1.
        yearAgo.add(Calendar.YEAR, -1);
        int startDay = yearAgo.get(Calendar.DAY_OF_MONTH);
        tvStartTime.setText((year - 1) + "-" + month_string + "-" + (startDay < 10 ? "0" + startDay : String.valueOf(startDay)));
        tvEndTime.setText(year + "-" + month_string + "-" + day_string);
    }

    @OnClick(R.id.tv_filter)
    public void filter() {
        // Passes the current labels so the filter screen can show them; an empty label is left out
        // rather than sent as an empty extra.
        Intent intent = new Intent(this, FilterBranchManuscriptActivity.class);
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        if (!TextUtils.isEmpty(start)) {
            intent.putExtra("startTime", start);
        }
        if (!TextUtils.isEmpty(end)) {
            intent.putExtra("endTime", end);
        }
        // Request code 100 is matched in onActivityResult; a result with any other code, or one
        // that is not RESULT_OK or has no data, is ignored there.
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            if (name != null) {
                tvName.setText(name);
            }
            if (startTime != null) {
                tvStartTime.setText(startTime);
            }
            if (endTime != null) {
                tvEndTime.setText(endTime);
            }
            // Dates get the same whole-day suffixes initData adds. A null extra leaves the label
            // unchanged but still reaches loadData, which shows its prompt and sends no request.
            loadData(TextUtils.isEmpty(startTime) ? startTime : startTime + " 00:00:00",
                    TextUtils.isEmpty(endTime) ? endTime : endTime + " 23:59:59", deptId);
        }
    }

    /**
     * Checks the range and the department, then fetches the statistics for meetingType and
     * replaces the list. An empty argument shows a prompt and returns before any request is made.
     */
    private void loadData(String startTime, String endTime, String deptId) {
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
        // Derives a Retrofit instance from the shared client with the meeting base URL; it is
        // rebuilt on every call.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build()
                .create(PartyApiService.class)
                .getPeopleStatistics(token, sid, startTime, endTime, deptId, Integer.parseInt(meetingType))
                .compose(new Result2SchedulerTransformer<List<ThreeMeetOneClassPeopleStatisticsBean>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        // onNext receives Object, so the result is cast back to the list type the
                        // transformer was given.
                        setList((List<ThreeMeetOneClassPeopleStatisticsBean>) obj);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error's message through the application context and leaves the
                        // current list as it was.
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    public void setList(List<ThreeMeetOneClassPeopleStatisticsBean> list) {
                        // The list is cleared and refilled rather than replaced, so the instance
                        // given to the adapter in initView is the one it is notified about. An
                        // empty result shows the no-data label.
                        beanList.clear();
                        beanList.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (beanList.size() == 0) {
                            tvNoData.setText("暂无数据");
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_more)
    public void more() {
        // The menu has one entry, and the click handler compares its text, so any new entry needs
        // its own branch there.
        final String[] titles = new String[]{"生成文件"};
        ListPopupWindow window = new ListPopupWindow(this);
        window.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (titles[position].equals("生成文件")) {
                    exportReport();
                }
            }
        });
        // Sizes are given in dp and converted to pixels, 120 by 50 dp.
        window.setWidth(DimensionUtil.dip2px(this, 120));
        window.setHeight(DimensionUtil.dip2px(this, 50));
        window.setAnchorView(ivMore);
        window.setModal(true);
        window.show();
    }

    /**
     * Downloads the report for the labels on screen, saves it as a PDF and opens it. The dates are
     * sent as bare labels, without the time suffixes that loadData adds.
     */
    private void exportReport() {
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(start) ||TextUtils.isEmpty(end)){
            Toast.makeText(this, "请选择筛选条件", Toast.LENGTH_SHORT).show();
            return;
        }
        CustomLoading loading = new CustomLoading(this);
        // The loader is dismissed on every outcome below: after the file is written, in the catch
        // block, and in onFailure.
        loading.show();
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build().create(PartyApiService.class)
                .exportPeopleStatistics(token, sid, start, end,deptId,Integer.parseInt(meetingType))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for a non-success status. The resulting
                            // exception is caught below, which dismisses the loader and shows a
                            // message.
                            InputStream is = response.body().byteStream();
                            BufferedInputStream bis = new BufferedInputStream(is);
                            // The path is the external storage root, then the meeting title, a
                            // fixed suffix and the range. For example, type "4" with labels A and
                            // B gives the meet_dangke text plus suffix plus "(A-B).pdf". A file
                            // with the same name is overwritten.
                            File file = new File(Environment.getExternalStorageDirectory() + "/" + StringUtils.getStringFromXml(meetTitles[Integer.parseInt(meetingType) - 1]) + "人员报表(" + start + "-" + end + ").pdf");
                            try (FileOutputStream fos = new FileOutputStream(file);
                                 BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                                int ch;
                                // Copies one byte per call; the buffered streams on both sides
                                // mean the network stream and the file are not touched for each
                                // byte.
                                while ((ch = bis.read()) != -1) {
                                    bos.write(ch);
                                }
                                bos.flush();
                                bos.close();
                                fos.close();
                            } finally {
                                // The input stream is closed whether or not the copy succeeds; the
                                // output streams are closed by the try-with-resources.
                                bis.close();
                            }
                            loading.dismiss();
                            Intent intent = new Intent(ThreeMeetOneClassPeopleStatisticsActivity.this, EnclosureDetailActivity.class);
                            // Passes the same path that was just written, under the "url" key, for
                            // EnclosureDetailActivity to open.
                            intent.putExtra("url", Environment.getExternalStorageDirectory() + "/" + StringUtils.getStringFromXml(meetTitles[Integer.parseInt(meetingType) - 1]) + "人员报表(" + start + "-" + end + ").pdf");
                            startActivity(intent);
                        } catch (Exception e) {
                            loading.dismiss();
                            Toast.makeText(MyApplication.getmContext(), "生成文件失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Retrofit calls this for transport failures such as no connection; HTTP
                        // error statuses reach onResponse instead.
                        Toast.makeText(MyApplication.getmContext(), "服务器错误", Toast.LENGTH_SHORT).show();
                        loading.dismiss();
                    }
                });
    }

    @Override
    public int getLayout() {
        // The layout must contain every id that the binding class looks up.
        return R.layout.activity_three_meet_one_class_people_statistics;
    }
}
