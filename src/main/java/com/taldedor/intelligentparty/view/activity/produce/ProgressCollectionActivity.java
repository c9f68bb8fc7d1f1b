/*
 * Lists progress summary items fetched from the produce server, with a slide-in panel for
 * filtering them by name on the client. initData loads all items into two lists: allItems keeps
 * the full result and displayedItems is the list given to the adapter. Confirming the search panel
 * hides it, rebuilds displayedItems from allItems by substring match and notifies the adapter, so
 * filtering never triggers a new request. Back, background and cancel taps only close the panel or
 * finish the activity.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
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

import retrofit2.Retrofit;
import unnamed.ApiService;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.ProgressItem;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ProgressCollectionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_progress_list)
    RecyclerView rv_progress_list;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.ll_search_layout)
    LinearLayout ll_search_layout;
    @BindView(R.id.et_item_name)
    EditText et_item_name;

    /**
     * Passed to the adapter in initView and afterwards only cleared and refilled in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<ProgressItem> displayedItems = new ArrayList<>();
    /**
     * Full unfiltered result of the last load; filterItems reads it but never changes it.
     */
    private List<ProgressItem> allItems = new ArrayList<>();
    private ProgressListAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_collection;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // The first load passes null as the name.
        loadData(null);
    }

    private void loadData(String name) {
        final String token= SpUtils.getString(this,"token","");
        final String sid=SpUtils.getString(this,"sid","");
        String url= SpUtils.getString(MyApplication.getmContext(),"BASE_URL_PRODUCE","");
        Retrofit retrofit=RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build();
        retrofit.create(ApiService.class)
                .getProgressSummary(token,sid,name)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object value) {
                        onDataLoaded((List<ProgressItem>)value);
                    }

                    public void onDataLoaded(List<ProgressItem> items) {
                        // A null result leaves both lists as they were.
                        if (items!=null) {
                            displayedItems.clear();
                            displayedItems.addAll(items);
                            allItems.clear();
                            allItems.addAll(items);
                            // The null check covers a result that arrives before initView has
                            // created the adapter; the lists are filled either way.
                            if (listAdapter !=null) listAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("进度汇总");
        // The toolbar's add icon is reused as the search button.
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageResource(R.drawable.search_white);
        rv_progress_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_progress_list.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        listAdapter =new ProgressListAdapter(this,displayedItems);
        rv_progress_list.setAdapter(listAdapter);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void search() {
        setLayoutIn();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        setLayoutOut();
        // Trimming turns a query of only spaces into an empty string, and an empty query matches
        // every item.
        filterItems(et_item_name.getText().toString().trim());
        if(listAdapter !=null)
            listAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fl_bg)
    public void clickBg() {
        setLayoutOut();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        setLayoutOut();
    }

    public void setLayoutIn(){
        Animation translateAnimIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        ll_search_layout.setAnimation(translateAnimIn);
        // setFillAfter keeps the panel at the animation's end position once it finishes.
        translateAnimIn.setFillAfter(true);
        translateAnimIn.start();
        fl_bg.setVisibility(View.VISIBLE);
        ll_search_layout.setVisibility(View.VISIBLE);
    }

    public void setLayoutOut() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not stay open over the list after the panel
        // disappears.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(et_item_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Animation translateAnimOut;
        translateAnimOut = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        ll_search_layout.setAnimation(translateAnimOut);
        translateAnimOut.start();
        // Visibility becomes GONE right after the out-animation starts, not when it ends.
        ll_search_layout.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
    }

    private void filterItems(String name) {
        displayedItems.clear();
        for(int i=0;i<allItems.size();i++) {
            // Case-sensitive substring test: with names "alpha" and "beta", the query "al" keeps
            // only "alpha"; the order of allItems is kept.
            if(allItems.get(i).name.indexOf(name)!=-1)
                displayedItems.add(allItems.get(i));
        }
    }

    /**
     * Registering a click handler makes the panel consume its own taps; the body does nothing.
     */
    @OnClick(R.id.ll_search_layout)
    public void clickSearchLayout() {

    }
}
