/*
 * Shows one page of exam items at a time, fetched for the stored user, and lets each row toggle a
 * server-side mark on its item. Every page load goes through loadExamList, whose result reaches
 * renderPage. The previous, next and jump handlers only change pageIndex before calling it.
 * renderPage refills examList in place and then calls notifyDataSetChanged so the rows redraw. The
 * row callback picks its request by whether the item already holds an examSubjectId, and the reply
 * sets or clears that field on the same list.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExercisesActivity;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExercisesOrderAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOrderBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ExercisesOrderFragment extends BaseFragment2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_page)
    EditText etPage;
    @BindView(R.id.tv_page_info)
    TextView tvPageInfo;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;

    private ExercisesOrderAdapter adapter;

    /**
     * Fixed at 10 and sent with each list request; it is also the divisor that turns the filtered
     * record count into totalPages.
     */
    private int pageSize = 10;//页大小
    private int pageIndex = 1;//页码
    /**
     * Starts at 1, so clickNext is blocked until the first response sets the real value;
     * renderPage sets 0 when no records match, which also blocks clickNext.
     */
    private int totalPages = 1;//总页数

    private int showType;

    private List<ExamOrderBean.AaDataBean> examList;

    private String baseUrl;
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.fragment_exercises_order;
    }

    @Override
    public void initView() {
        // The stored base address gets "cspwii/" appended; every request method builds its
        // Retrofit service from it.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        userId = SpUtils.getString(getActivity(), "user_id", "");
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Turns off the list's own nested scrolling; paging resets scrollView to the top instead.
        rvList.setNestedScrollingEnabled(false);
        examList = new ArrayList<>();
        // examList is created once here, passed to the adapter, and afterwards only cleared and
        // refilled, never reassigned.
        adapter = new ExercisesOrderAdapter(getContext(), examList, pageIndex);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnCollectListener(new ExercisesOrderAdapter.OnCollectListener() {
            // A row whose item carries an examSubjectId goes to cancelExam and any other row to
            // startExam, so repeated taps alternate between the two requests.
            @Override
            public void onCollect(int position) {
                if (examList.get(position).examSubjectId != null) {
                    cancelExam(position);
                } else {
                    startExam(position);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadExamList();
    }

    private void loadExamList() {
        // Asks for page pageIndex with pageSize rows for userId; the two leading -1 arguments are
        // the same on every call. A failure only shows the error message as a toast and leaves
        // examList as it was.
        PartyApiService instance = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        instance.getExamOrderList(-1, -1, userId, pageIndex, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<ExamOrderBean>() {
                    @Override
                    public void onNext(ExamOrderBean data) {
                        renderPage(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void startExam(final int index) {
        PartyApiService instance = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        // Sends the item's unId as text with userId; the returned string becomes the item's
        // examSubjectId, which moves the row to the cancel path on its next tap.
        instance.collectSubject(String.valueOf(examList.get(index).unId), userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<String>() {
                    @Override
                    public void onNext(String data) {
                        examList.get(index).examSubjectId = data;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void cancelExam(final int index) {
        PartyApiService instance = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        // Sends only the stored examSubjectId; on success the field is nulled, so the next tap on
        // this row calls startExam again.
        instance.cancelCollectSubject(examList.get(index).examSubjectId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        examList.get(index).examSubjectId = null;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 设置列表中所有题目的显示类型
     *
     * @param showType 显示类型
     */
    public void setShowType(int showType) {
        // Only items already loaded change here; later pages take their value from
        // ExercisesActivity inside renderPage.
        for (int i = 0; i < examList.size(); i++) {
            examList.get(i).showType = showType;
        }
        adapter.notifyDataSetChanged();
    }

    private void renderPage(ExamOrderBean data) {
        if (data == null) return;
        // Ceiling division: 23 filtered records with pageSize 10 give (23 + 9) / 10 = 3 pages, 20
        // give 2, and 0 give 0.
        totalPages = (data.recordsFiltered + pageSize - 1) / pageSize;
        tvPageInfo.setText(pageSize + "/" + data.recordsTotal + " 共" + totalPages + "页");

        // Cleared before the null check, so a response without aaData leaves an empty list rather
        // than the old page.
        examList.clear();
        if (data.aaData != null) {
            // The display type is read from the host on each render, and each new item is stamped
            // with it before it enters examList; with another host the last value, initially 0, is
            // used.
            if (getActivity() instanceof ExercisesActivity) {
                showType = ((ExercisesActivity) getActivity()).getShowType();
            }
            for (int i = 0; i < data.aaData.size(); i++) {
                data.aaData.get(i).showType = showType;
            }
            examList.addAll(data.aaData);
        }
        // The adapter only got the starting page when it was constructed, so it is told the
        // current page on each render.
        adapter.setPage(pageIndex);
        adapter.notifyDataSetChanged();
        //翻页后滚动到顶部
        scrollView.scrollTo(0, 0);
    }

    @OnClick(R.id.tv_last)
    public void clickLast() {
        // Page 1 is the lower bound; the jump box is cleared after the request is issued.
        if (pageIndex > 1) {
            pageIndex--;
            loadExamList();
            etPage.setText("");
        }
    }

    @OnClick(R.id.tv_next)
    public void clickNext() {
        if (pageIndex < totalPages) {
            pageIndex++;
            loadExamList();
            etPage.setText("");
        }
    }

    @OnClick(R.id.tv_jump_page)
    public void jumpPage() {
        String page = etPage.getText().toString().trim();

        // Only 1..totalPages is accepted. Empty input, 0, a value too long to parse or a page past
        // the end shows a toast and leaves pageIndex unchanged.
        int target;
        try {
            target = TextUtils.isEmpty(page) ? 0 : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            target = 0;
        }
        if (target == 0 || target > totalPages) {
            Toast.makeText(getContext(), "请输入正确的页数", Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard(etPage);
            pageIndex = target;
            // The keyboard is hidden first and the load is posted 100 ms later on a Handler for
            // the calling thread's looper; pageIndex is already set, so the request uses the new
            // page.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadExamList();
                }
            }, 100);
        }
    }

    private void hideKeyboard(View view) {
        // Relies on the host activity, so it only works while the fragment is attached.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

}
