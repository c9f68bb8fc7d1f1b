/*
 * Shows the user's collected questions one page at a time, with previous, next and jump-to-page
 * controls. initView reads the service base address and user id from stored preferences and sets
 * up an adapter over a shared item list. loadData requests page pageNum, showData replaces the
 * list and recomputes pageCount, and the paging handlers adjust pageNum before reloading. Removing
 * a favorite calls the service and then reloads. A bus subscription re-renders the items when the
 * display mode changes, until onDestroy releases it.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.text.TextUtils;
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
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExercisesOrderAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOrderBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.OnlineExamFavoritesShowType;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 在线考试 我的收藏页面
 */
public class OnlineExamFavoritesFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_page_info)
    TextView tvPageInfo;
    @BindView(R.id.et_page)
    EditText etPage;
    @BindView(R.id.nsv_view)
    NestedScrollView scrollView;

    /**
     * Built once in initView; each request creates a fresh Retrofit instance with this base
     * address.
     */
    private String baseUrl;
    private String userId; //当前登录用户id

    private ExercisesOrderAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ExamOrderBean.AaDataBean> items;
    private Subscription showTypeSubscription;

    private int pageNum = 1;                                        //页码
    private int pageSize = 10;                                      //每页加载数
    /**
     * Starts at 1, so next is blocked until the first response sets the real count.
     */
    private int pageCount = 1;                                      //总页数

    @Override
    public void initView() {
        // The stored address gets a fixed path suffix appended before any request is made.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";

        userId = SpUtils.getString(getContext(), "user_id", "");

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the enclosing scroll view scrolls the list, which is why
        // showData scrolls that view rather than the list.
        rvList.setNestedScrollingEnabled(false);

        items = new ArrayList<>();
        // The adapter gets the starting page number here; showData passes the current one on every
        // reload.
        adapter = new ExercisesOrderAdapter(getContext(), items, pageNum);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //我的收藏页取消收藏
        adapter.setOnCollectListener(new ExercisesOrderAdapter.OnCollectListener() {
            @Override
            public void onCollect(int positionOfItem) {
                // Items without a subject id can't be removed, so the tap is ignored.
                if (items.get(positionOfItem).examSubjectId != null) {
                    //取消收藏
                    removeFavorite(positionOfItem);
                }
            }
        });
        //在线考试展示方式切换
        showTypeSubscription = EventBusHelper.getInstance().toObservable(OnlineExamFavoritesShowType.class).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                OnlineExamFavoritesShowType showTypeBean = (OnlineExamFavoritesShowType) o;
                applyShowType(showTypeBean.showType);
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (showTypeSubscription != null) {
            showTypeSubscription.unsubscribe();
        }
    }

    /**
     * 获取我的收藏列表数据
     */
    private void loadData() {
        // Fetches page pageNum with pageSize rows for userId. A result replaces the current page;
        // an error only shows a toast and leaves the list as it was.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getCollectedSubjects("-1", userId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<ExamOrderBean>() {
                    @Override
                    public void onNext(ExamOrderBean data) {
                        showData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * 取消收藏
     */
    private void removeFavorite(int position) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .cancelCollectSubject(items.get(position).examSubjectId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        // If the removed item was the only one on a page past the first, that page
                        // is now empty, so the reload steps back: removing the single item on page
                        // 3 reloads page 2. On page 1 the reload just fetches the emptied page.
                        if (items.size() == 1 && pageNum > 1) {
                            pageNum--;
                        }
                        loadData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showData(ExamOrderBean data) {
        if (data == null) {
            return;
        }
        // Ceiling division of recordsFiltered by pageSize: 23 records with size 10 give (23 + 9) /
        // 10 = 3 pages, 20 give 2, and 0 give 0, which keeps next disabled.
        pageCount = (data.recordsFiltered + pageSize - 1) / pageSize;

        // The label shows the page size against recordsTotal, followed by the page count.
        tvPageInfo.setText(pageSize + "/" + data.recordsTotal + " 共" + pageCount + "页");

        // Each response replaces the list, so only one page is held at a time; a null aaData
        // leaves the list empty.
        items.clear();
        if (data.aaData != null) {
            items.addAll(data.aaData);
        }

        adapter.setPage(pageNum);
        adapter.notifyDataSetChanged();
        //每次列表更新内容后滚动条自动滚动至最顶部
        scrollView.scrollTo(0, 0);
    }

    @OnClick(R.id.tv_last)
    public void clickLast() {
        // Does nothing on page 1. The jump field is cleared so an old number isn't reused.
        if (pageNum > 1) {
            pageNum--;
            loadData();
            etPage.setText("");
        }
    }

    @OnClick(R.id.tv_next)
    public void clickNext() {
        // Bounded by the pageCount from the last response.
        if (pageNum < pageCount) {
            pageNum++;
            loadData();
            etPage.setText("");
        }
    }

    @OnClick(R.id.tv_jump_page)
    public void jumpPage() {
        String page = etPage.getText().toString().trim();
        // Empty input, 0, a value too long to parse, or a value above pageCount is rejected with
        // a toast. Any other value becomes pageNum and triggers a reload.
        int target;
        try {
            target = TextUtils.isEmpty(page) ? 0 : Integer.parseInt(page);
        } catch (NumberFormatException e) {
            target = 0;
        }
        // With pageCount 3, input 3 loads page 3, while 4 or an empty field shows the toast.
        if (target == 0 || target > pageCount) {
            Toast.makeText(getContext(), "请输入正确的页数", Toast.LENGTH_SHORT).show();
        } else {
            pageNum = target;
            loadData();
        }
    }

    /**
     * 展示方式切换后全局刷新adapter
     */
    public void applyShowType(int showType) {
        // The mode is stored on each item so the adapter can read it per row; only items currently
        // in the list are updated.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).showType = showType;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_online_exam_favorites;
    }

}
