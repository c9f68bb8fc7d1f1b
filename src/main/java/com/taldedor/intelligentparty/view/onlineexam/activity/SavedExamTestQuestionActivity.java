/*
 * Shows the user's collected exam questions ten per page in a RecyclerView, with previous, next
 * and jump-to-page controls and a label that switches every item's showType between 0 and 1.
 * initView sets up the base URL, the user id and the adapter over examOrders, and initData then
 * loads page 1. Page changes and removals all end in loadQuestions. Its response refills
 * examOrders in place, recomputes totalPages and reapplies the show type the label stands for.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExercisesOrderAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOrderBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class SavedExamTestQuestionActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_page_info)
    TextView tvPageInfo;
    @BindView(R.id.et_page)
    EditText etPage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;

    /**
     * Holds the stored BASE_URL_java preference plus "cspwii/", and each request builds its
     * Retrofit instance against it.
     */
    private String baseUrl;
    private String userId;
    private ExercisesOrderAdapter adapter;
    /**
     * This list is passed to the adapter in initView. showQuestions clears and refills it rather
     * than replacing it.
     */
    private List<ExamOrderBean.AaDataBean> examOrders;

    /**
     * The 1-based page number sent with each request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Worked out from recordsFiltered of each response.
     */
    private int totalPages = 1;

    @Override
    public void initView() {
        tvTitle.setText("收藏夹");
        StatusBarUtil.setLightMode(this);
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("试题列表");
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        userId = SpUtils.getString(this, "user_id", "");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setNestedScrollingEnabled(false);
        examOrders = new ArrayList<>();
        // The adapter is built with pageNum, which is 1 at this point.
        adapter = new ExercisesOrderAdapter(this, (ArrayList<ExamOrderBean.AaDataBean>) examOrders, pageNum);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnCollectListener(new ExercisesOrderAdapter.OnCollectListener() {
            @Override
            public void onCollect(int position) {
                // position indexes examOrders, which is the list the adapter was given.
                if (examOrders.get(position).examSubjectId != null) {
                    removeFavorite(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadQuestions();
    }

    private void loadQuestions() {
        // Each call builds a new Retrofit instance from the shared client with baseUrl. It asks
        // for page pageNum of size pageSize with "-1" as the first argument, and hands the result
        // to showQuestions.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getCollectedQuestions("-1", userId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<ExamOrderBean>() {

                    @Override
                    public void onNext(ExamOrderBean examOrderBean) {
                        showQuestions(examOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a toast, so the list and page info keep their
                        // previous contents.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    private void removeFavorite(int position) {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .removeCollectedQuestion(examOrders.get(position).examSubjectId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {

                    @Override
                    public void onNext(NoDataBean blankDataBean) {
                        // Step back a page when the removed question was the last one on it
                        if (examOrders.size() <= 1 && pageNum > 1) {
                            pageNum--;
                        }
                        // For example, removing the only item on page 3 loads page 2, while the
                        // same removal on page 1 reloads page 1.
                        loadQuestions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showQuestions(ExamOrderBean examOrderBean) {
        // A null response leaves the previous page on screen.
        if (examOrderBean == null) return;
        // recordsFiltered is the record count, so it is divided by pageSize rounding up. For
        // example, pageSize 10 and 35 records produce "10/35 共4页".
        totalPages = (examOrderBean.recordsFiltered + pageSize - 1) / pageSize;
        tvPageInfo.setText(pageSize + "/" + examOrderBean.recordsTotal + " 共" + totalPages + "页");
        examOrders.clear();
        if (examOrderBean.aaData != null) {
            examOrders.addAll(examOrderBean.aaData);
        }
        // New items take the show type that the commit label currently stands for.
        change(tvCommit.getText().toString().trim().equals("顺序浏览") ? 1 : 0);
        // Scrolls back to the top so the new page starts in view.
        scrollView.scrollTo(0, 0);
    }

    @OnClick(R.id.tv_last)
    public void clickLast() {
        // On page 1 this reloads page 1 instead of stepping below it.
        if (pageNum > 1) {
            pageNum--;
        }
        loadQuestions();
    }

    @OnClick(R.id.tv_next)
    public void clickNext() {
        // On the last page this reloads the same page.
        if (pageNum < totalPages) {
            pageNum++;
        }
        loadQuestions();
    }

    @OnClick(R.id.tv_jump_page)
    public void jumpPage() {
        String page = etPage.getText().toString().trim();
        // Accepts page numbers from 1 to totalPages. Empty input or 0 shows the toast and loads
        // nothing, as does text that is not a valid int.
        int target;
        try {
            target = TextUtils.isEmpty(page) ? 0 : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            target = 0;
        }
        if (target == 0 || target > totalPages) {
            Toast.makeText(SavedExamTestQuestionActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
            return;
        }
        pageNum = target;
        loadQuestions();
    }

    @OnClick(R.id.tv_commit)
    public void changeShowStatus() {
        // The label text is the only record of the current mode. It reads "试题列表" while items use
        // show type 0.
        if (tvCommit.getText().toString().trim().equals("试题列表")) {
            tvCommit.setText("顺序浏览");
            change(1);
        } else {
            tvCommit.setText("试题列表");
            change(0);
        }
    }

    @OnClick(R.id.iv_back)
    public void close() {
        this.finish();
    }

    public void change(int showType) {
        // Sets showType on every loaded item and redraws the whole list. showQuestions also calls
        // this so that a new page keeps the mode the label shows.
        for (int i = 0; i < examOrders.size(); i++) {
            examOrders.get(i).showType = showType;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_saved_exam_test_question;
    }
}
