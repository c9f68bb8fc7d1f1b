/*
 * Shows one person's manuscript submission statistics for a date range and can save them as a PDF.
 * initView reads the person's id and name from the launching Intent and fills the start and end
 * dates with a one-year window ending today. initData then loads rows for the dates shown. The
 * filter screen sends new dates back through onActivityResult, which reloads the list. The
 * overflow menu downloads a PDF for the displayed dates to external storage and opens it in a
 * viewer screen. Dates pass between these steps as the text of tvStartTime and tvEndTime, so those
 * two views hold the current range.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.adapter.PeopleManuscriptStatisticsAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.BranchManuscriptStatisticsBean;
import com.taldedor.intelligentparty.view.manuscript.bean.BranchManuscriptStatisticsRootBean;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.schedulers.Schedulers;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;

public class PeopleManuscriptStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private Context context;
    /**
     * Both come from the launching Intent. targetId identifies the person in the statistics and
     * PDF requests, and peopleName labels the screen and is used in the PDF file name.
     */
    private String targetId,peopleName;
    /**
     * This same list instance is handed to the adapter in initView, so results must clear and
     * refill it rather than assign a new list.
     */
    private List<BranchManuscriptStatisticsBean> statisticsList;
    private PeopleManuscriptStatisticsAdapter adapter;
    /**
     * Server root read from shared preferences with "cspwii/" appended; each request builds its
     * own Retrofit against it.
     */
    private String baseUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_people_manuscript_statistics;
    }

    @Override
    public void initView() {
        context = this;
        tvTitle.setText("人员投稿统计");
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        peopleName = getIntent().getStringExtra("name");
        // A null or empty name leaves the layout's default text in tvName.
        if (peopleName!=null&&!TextUtils.isEmpty(peopleName)){
            tvName.setText(peopleName);
        }
        setDefaultDateRange();
        ivMore.setVisibility(View.VISIBLE);
        targetId = getIntent().getStringExtra("id");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        statisticsList = new ArrayList<>();
        adapter = new PeopleManuscriptStatisticsAdapter(this, statisticsList);
        rvList.setAdapter(adapter);
    }

    /**
     * Writes yyyy-MM-dd text into the two date views: the end is today and the start is the same
     * month and day one year earlier.
     */
    private void setDefaultDateRange() {
        // 获取当前年月日
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 格式化月份和日期为两位数
        String formattedMonth = month < 10 ? "0" + month :String.valueOf(month);
        String formattedDay = day < 10 ? "0" + day : String.valueOf(day);

        // 格式化开始时间（上一年的当前日期）
        // A year back from 29 February is 28 February.
        Calendar yearAgo = (Calendar) calendar.clone();
        yearAgo.add(Calendar.YEAR, -1);
        // Only the day is taken from the shifted calendar. The year is written as year - 1 and the
        // month reuses today's; these match the shifted calendar because subtracting a year keeps
        // the month.
        int startDay = yearAgo.get(Calendar.DAY_OF_MONTH);
        String startTime = (year - 1) + "-" + formattedMonth + "-" + (startDay < 10 ? "0" + startDay : String.valueOf(startDay));
        // 格式化结束时间（当前日期）
        String endTime = year + "-" + formattedMonth + "-" + formattedDay;

        // 设置到TextView中
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }

    /**
     * Widens the shown dates to the first and last second of each day so both end days are covered
     * in full. It reads the views that setDefaultDateRange fills, so initView must have run first.
     */
    @Override
    public void initData() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        loadStatistics(startTime + " 00:00:00", endTime +" 23:59:59");
    }

    @OnClick(R.id.tv_filter)
    public void filter(){
        Intent intent = new Intent(this, FilterBranchManuscriptActivity.class);
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String name = tvName.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime)){
            intent.putExtra("startTime",startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            intent.putExtra("endTime",endTime);
        }
        startActivityForResult(intent,100);
    }

    @OnClick(R.id.iv_back)
    public void close(){
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK and data is handled; a cancelled filter leaves the
        // current range and list untouched.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");

            // 更新日期显示文本
            if (startTime!=null){
                tvStartTime.setText(startTime);
            }
            if (endTime!=null){
                tvEndTime.setText(endTime);
            }
            // 重新加载统计数据
            loadStatistics(TextUtils.isEmpty(startTime) ? startTime : startTime + " 00:00:00",
                    TextUtils.isEmpty(endTime) ? endTime : endTime + " 23:59:59");
        }
    }

    /**
     * Checks both bounds, then fetches on the io scheduler and delivers on the main thread, where
     * the list and views are updated.
     */
    private void loadStatistics(String startTime,String endTime) {
        if (TextUtils.isEmpty(startTime)){
            ToastUtils.show(context,"请选择开始日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)){
            ToastUtils.show(context,"请选择结束日期");
            return;
        }
        // Derives a client from the shared RetrofitClient with only the base URL replaced.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        apiService.getPeopleManuscriptStatistics(1,-1,startTime,endTime,targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    // The raw Subscriber receives Object, so each item is cast to the result
                    // wrapper this endpoint is expected to return.
                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2<BranchManuscriptStatisticsRootBean> result = (BaseHttpResult2<BranchManuscriptStatisticsRootBean>) o;
                        handleStatisticsResult(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures only show a toast; the list keeps its
                        // previous rows.
                        ToastUtils.show(MyApplication.getmContext(),e.getMessage());
                    }

                    private void handleStatisticsResult(BaseHttpResult2<BranchManuscriptStatisticsRootBean> result) {
                        // Status 0 is the success path. Any other status leaves the list as it was
                        // and shows the server's message.
                        if (result.status == 0) {
                            // Refilling in place keeps the adapter's list current before
                            // notifyDataSetChanged redraws it.
                            statisticsList.clear();
                            statisticsList.addAll(result.data.aaData);
                            adapter.notifyDataSetChanged();

                            // 检查是否有数据
                            if (statisticsList.size() == 0) {
                                tvNoData.setText("暂无数据");
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.show(MyApplication.getmContext(), result.msg);
                        }
                    }
                });
    }

    /**
     * Shows a one-item popup anchored to the more icon; clicking any item starts the download. The
     * local ArrayAdapter shadows the adapter field and only feeds this popup.
     */
    @OnClick(R.id.iv_more)
    public void clickMore(){
        String items[] = {"生成统计文件"};

        ListPopupWindow ps = new ListPopupWindow(this);
        // Fixed 150 by 50 dp, converted to pixels, which fits the single entry.
        ps.setWidth(DimensionUtil.dip2px(this, 150));
        ps.setHeight(DimensionUtil.dip2px(this, 50));

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        ps.setAdapter(adapter);

        ps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                downloadStatisticsFile();
            }
        });
        ps.setAnchorView(ivMore);
        ps.setModal(true);
        ps.show();
    }

    /**
     * Uses the dates currently shown in the views, padded to whole-day bounds the same way
     * loadStatistics pads them. The non-cancelable dialog blocks the screen until a callback
     * dismisses it.
     */
    private void downloadStatisticsFile() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)){
            Toast.makeText(this,"请选择开始时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(endTime)){
            Toast.makeText(this,"请选择结束时间",Toast.LENGTH_SHORT).show();
            return;
        }
        // 创建进度对话框
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 获取API服务
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        Call<ResponseBody> call = apiService.downloadIndividualStatisticsPdf(targetId,startTime+ " 00:00:00",endTime+ " 23:59:59");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    // 将下载的文件保存到SD卡
                    InputStream is = response.body().byteStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    File baseDir = Environment.getExternalStorageDirectory();
                    // The file name is the person's name followed by "(start-end).pdf". A null
                    // name becomes the text "null" through string concatenation.
                    String path = baseDir + "/"+peopleName+"人员投稿汇总统计("+startTime+"-"+endTime+").pdf";
                    File file = new File(path);
                    // On rejection the input stream is closed before throwing. The catch below
                    // dismisses the dialog, prints the trace and shows a short message to the
                    // user.
                    if (!isDirectChild(baseDir, file)) {
                        bis.close();
                        throw new IOException("Invalid file name: " + file.getName());
                    }
                    FileOutputStream fileOutputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    // copied is set to true only after every stream has closed normally; the
                    // finally block uses it to tell success from failure.
                    boolean copied = false;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

                        int data;
                        // Copies one byte per call; the buffered wrappers stop each byte from
                        // becoming its own disk or network operation.
                        while ((data = bis.read()) != -1) {
                            bufferedOutputStream.write(data);
                        }

                        // 刷新并关闭流
                        bufferedOutputStream.flush();
                        bufferedOutputStream.close();
                        fileOutputStream.close();
                        bis.close();
                        copied = true;
                    } finally {
                        // On any failure, all three streams are closed with close errors ignored,
                        // and a partly written file is deleted. The delete runs only if the output
                        // stream was opened, so a failed open leaves an existing file in place.
                        // The original exception then reaches the outer catch.
                        if (!copied) {
                            closeQuietly(bufferedOutputStream);
                            closeQuietly(fileOutputStream);
                            closeQuietly(bis);
                            if (fileOutputStream != null) {
                                file.delete();
                            }
                        }
                    }

                    // 启动PDF查看Activity
                    Intent intent = new Intent(PeopleManuscriptStatisticsActivity.this, EnclosureDetailActivity.class);
                    intent.putExtra("url", path);
                    startActivity(intent);
                } catch (Exception e) {
                    // Covers a missing body, a rejected file name and any failure during the copy.
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(PeopleManuscriptStatisticsActivity.this, "文件下载失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failure: the message is logged and shown as a toast, and the
                // dialog is dismissed.
                Log.e("tag",String.valueOf(t.getMessage()));
                Toast.makeText(MyApplication.getmContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                // 处理请求失败的情况
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Resolves both paths to canonical form, so ".", ".." and symbolic links are followed before
     * the comparison. Returns true only when the file's parent is exactly dir; for example,
     * "a/b.pdf" has parent dir/a and is rejected. Resolving canonical paths can throw IOException,
     * which passes to the caller.
     */
    private static boolean isDirectChild(File dir, File file) throws IOException {
        File parent = file.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

    /**
     * Closes and ignores any IOException, and does nothing for null, so cleanup in the finally
     * block cannot replace the original exception.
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

    @Override
    public void initListener() {

    }
}
