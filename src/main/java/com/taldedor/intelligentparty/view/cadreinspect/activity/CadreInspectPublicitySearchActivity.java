/*
 * Searches notices by title and lists the matches. Typing only recolors the search button. A click
 * on search with non-blank text calls getList, which requests every match in one page. getList
 * passes the list to showResults, which replaces the rows and updates the count and empty-state
 * labels. The subscription from the latest request is kept so that onDestroy can cancel it.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectPublicityAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import unnamed.ToastUtils;

public class CadreInspectPublicitySearchActivity extends BaseActivity2 {

    /**
     * Intent extra key for the tab number that open passes.
     */
    public static String TAB_TYPE = "tabType";

    @BindView(R.id.et_search)
    CustomEditText etSearch;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private CadreInspectPublicityAdapter adapter;
    private List<NoticeBean2.Data> dataList;
    public static String C_TYPE = "6";
    private int tabType;
    private String itemId;
    private Subscription subscription;

    /**
     * Static launcher that puts the tab into the intent. It sets no id extra, so itemId is null
     * when the screen is started this way.
     */
    public static void open(Context context, int tab) {
        Intent intent = new Intent(context, CadreInspectPublicitySearchActivity.class);
        intent.putExtra(TAB_TYPE, tab);
        context.startActivity(intent);
    }
    @Override
    public int getLayout() {
        return R.layout.activity_theme_activity_search;
    }

    @Override
    public void initView() {
        // Defaults to 1 when the extra is missing.
        tabType = getIntent().getIntExtra(TAB_TYPE, 1);
        itemId = getIntent().getStringExtra("id");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bg_color), 0);

        recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList = new ArrayList<>();
        // The adapter receives dataList and itemId. showResults changes this list and then
        // notifies the adapter.
        adapter = new CadreInspectPublicityAdapter(this, dataList, itemId);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text turns the search label red and empty text turns it grey. The
                // check runs on the raw text, so spaces alone turn it red even though the click
                // handler trims them.
                if (!TextUtils.isEmpty(s) && s.length() != 0) {
                    tvSearch.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tvSearch.setTextColor(Color.parseColor("#999999"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The text is trimmed, so input of only spaces counts as empty and shows the
                // prompt instead of searching.
                String str = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    getList(str);
                } else {
                    ToastUtils.show(this, "请输入关键字");
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("请输入关键字");
                }
                break;
        }
    }

    public void getList(String title) {
        ApiService service = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);
        // Page 1 with a size of Integer.MAX_VALUE requests all matches at once, so results are
        // never paged. itemId may be null here when the screen was started through open.
        subscription = service.getNoticeListByReplyWithTitle(Constants.getToken(), Constants.getSid(), "43", 1, Integer.MAX_VALUE,
                itemId, "2", false, title)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> result) {
                        showResults(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast, and the previous results stay on screen.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when no search was made. Unsubscribing stops delivery to showResults once the views
        // are gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showResults(List<NoticeBean2.Data> list) {
        // A null result clears the previous rows and shows the no-data text. An empty list hides it
        // and shows "搜索结果 (0)".
        if (list == null) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText("暂无数据");
            dataList.clear();
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (0)");
        } else {
            tvNoData.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(list);
            recycle.getAdapter().notifyDataSetChanged();
            tvSearchResult.setText("搜索结果 (" + dataList.size() + ")");
        }
    }
}
