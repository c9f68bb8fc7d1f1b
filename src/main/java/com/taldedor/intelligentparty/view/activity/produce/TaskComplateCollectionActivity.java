/*
 * Screen that lists task-completion summaries and lets the user filter them by name. initView sets
 * the title, shows the search icon and attaches a TaskCompleteCollectionAdapter that draws
 * filteredItems. initData calls loadData, which requests the summaries with the saved token and
 * sid from the base URL saved in preferences, then copies the result into both allItems and
 * filteredItems. Tapping the search icon slides the search panel in. Confirm hides the panel and
 * rebuilds filteredItems from allItems, while cancel or a tap on the background only hides it.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RecordSummary;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * <p>描述：任务完成统计</p>
 */
public class TaskComplateCollectionActivity extends BaseActivity {
    @BindView(R.id.rv_task_complete_list)
    RecyclerView rv_task_complete_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.ll_search_layout)
    LinearLayout ll_search_layout;
    @BindView(R.id.et_item_name)
    EditText et_item_name;

    /**
     * Created in initView; it may still be null when results arrive, hence the null checks before
     * notifying it.
     */
    private TaskCompleteCollectionAdapter adapter;
    /**
     * The adapter holds this same list object, so the list is only cleared and refilled, never
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<RecordSummary> filteredItems = new ArrayList<RecordSummary>();
    /**
     * Full result of the last load; filtering always starts from here, so a narrower search can be
     * widened again.
     */
    private List<RecordSummary> allItems = new ArrayList<RecordSummary>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_complete_collection;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is used; loading is done directly in this activity.
        return null;
    }

    @Override
    public void initData() {
        loadData();
    }

    private void loadData() {
        String token = SpUtils.getString(this, "token", "");
        String id = SpUtils.getString(this, "sid", "");
        String url = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE","");
        // A new Retrofit instance is built from the shared client with the saved base URL, so this
        // request goes to that URL instead of the shared client's. The stream is passed through
        // SchedulerTransformer and delivered to a ProgressSubscriber tied to this activity.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create(PartyApiService.class)
                .getTaskCompleteCollection(token, id).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast unchecked to a list of RecordSummary.
                        showData((List<RecordSummary>)o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void showData(List<RecordSummary> items) {
                        // A null result leaves the current lists and display unchanged.
                        if (items != null) {
                            filteredItems.clear();
                            allItems.clear();
                            filteredItems.addAll(items);
                            allItems.addAll(items);
                            if(adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("任务完成统计");
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageResource(R.drawable.search_white);
        rv_task_complete_list.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rv_task_complete_list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new TaskCompleteCollectionAdapter(this, filteredItems);
        rv_task_complete_list.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void search() {
        setLayoutIn();
    }

    /**
     * The empty handler still makes the panel clickable, so taps on it are consumed there instead
     * of passing to views beneath it.
     */
    @OnClick({R.id.ll_search_layout})
    public void clickSearchLayout() {

    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        setLayoutOut();
        // The text is trimmed, so "  Li " filters the same as "Li".
        filterItems(et_item_name.getText().toString().trim());
        if (adapter != null) {
            adapter.notifyDataSetChanged();;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        setLayoutOut();
    }

    public void setLayoutIn() {
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        ll_search_layout.setAnimation(outAnim);
        // Keeps the panel at the animation's end state once it finishes.
        outAnim.setFillAfter(true);
        outAnim.start();
        fl_bg.setVisibility(View.VISIBLE);
        ll_search_layout.setVisibility(View.VISIBLE);
    }
    public void setLayoutOut() {
        InputMethodManager imm = (InputMethodManager)this
                .getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the panel disappears, so it does not stay over the list.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_item_name.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        ll_search_layout.setAnimation(outAnim);
        outAnim.start();
        ll_search_layout.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
    }

    @OnClick(R.id.fl_bg)
    public void bg() {
        setLayoutOut();
    }

    private void filterItems(String name){
        filteredItems.clear();
        for (int i = 0; i < allItems.size(); i++) {
            // This is a case-sensitive substring match: "Li" matches "Zhang Li" (indexOf gives 6)
            // but not "li". An empty name matches every item, since indexOf("") is 0, which
            // restores the full list.
            if ((allItems.get(i).name.indexOf(name) != -1)){
                filteredItems.add(allItems.get(i));
            }
        }
    }
}
