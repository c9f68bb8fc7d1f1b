/*
 * Lists the user's project records fetched from the produce server, with a slide-in panel that
 * filters them by title on the client. loadData sends the stored token, sid and user id and fills
 * two lists: allItems keeps the full result, while displayedItems is the one handed to
 * PersonalProjectListAdapter. Confirming the search hides the panel, rebuilds displayedItems from
 * allItems by substring match on title and notifies the adapter, without a new request. The
 * background, cancel and back taps only close the panel or finish the activity.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import unnamed.ProgressSubscriber;
import unnamed.RecordInfo;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ProgressCommitActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_project_list)
    RecyclerView rv_project_list;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.ll_search_layout)
    LinearLayout ll_search_layout;
    @BindView(R.id.fl_bg)
    RelativeLayout fl_bg;
    @BindView(R.id.tv_item_name)
    EditText et_item_name;

    private PersonalProjectListAdapter adapter;
    /**
     * Handed to the adapter in initView, then only cleared and refilled in place before each
     * notifyDataSetChanged.
     */
    private List<RecordInfo> displayedItems = new ArrayList<>();
    /**
     * Full result of the last load; filterItems reads it but never changes it.
     */
    private List<RecordInfo> allItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_commit;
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
        // The user id is read with an empty-string default, like token and sid, and is sent with
        // them to getPersonalProjectList.
        final String userId=SpUtils.getString(this,"user_id","");
        String url= SpUtils.getString(MyApplication.getmContext(),"BASE_URL_PRODUCE","");
        Retrofit retrofit=RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build();
        retrofit.create(ApiService.class)
                .getPersonalProjectList(token,sid,userId,name)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object value) {
                        onDataLoaded((List<RecordInfo>)value);
                    }

                    public void onDataLoaded(List<RecordInfo> items) {
                        // A null result keeps the previous lists; otherwise both are replaced by
                        // the same items.
                        if (items!=null) {
                            displayedItems.clear();
                            allItems.clear();
                            displayedItems.addAll(items);
                            allItems.addAll(items);
                            // The adapter may still be null if the result comes before initView;
                            // the lists are filled anyway, and displayedItems is what initView
                            // later passes to the adapter.
                            if (adapter!=null) adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("进度提交");
        iv_add.setImageResource(R.drawable.search_white);
        iv_add.setVisibility(View.VISIBLE);
        rv_project_list.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rv_project_list.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter =new PersonalProjectListAdapter(this,displayedItems);
        rv_project_list.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void search() {
        setLayoutIn();
    }

    @OnClick(R.id.fl_bg)
    public void bg() {
        setLayoutOut();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        setLayoutOut();
        // A trimmed empty query matches every title, because indexOf of an empty string returns 0.
        filterItems(et_item_name.getText().toString().trim());
        if (adapter!=null) adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_cancel)
    public void cancel() {
        setLayoutOut();
    }

    public void setLayoutIn(){
        Animation translateAnimIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        ll_search_layout.setAnimation(translateAnimIn);
        // Keeps the panel at its animated end position after the animation finishes.
        translateAnimIn.setFillAfter(true);
        translateAnimIn.start();
        fl_bg.setVisibility(View.VISIBLE);
        ll_search_layout.setVisibility(View.VISIBLE);
    }

    public void setLayoutOut() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is closed before the panel is hidden so it does not stay over the
        // list.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(et_item_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Animation translateAnimOut;
        translateAnimOut = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        ll_search_layout.setAnimation(translateAnimOut);
        translateAnimOut.start();
        ll_search_layout.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
    }

    private List<RecordInfo> filterItems(String name) {
        displayedItems.clear();
        for(int i=0;i<allItems.size();i++) {
            // Case-sensitive substring test on title: with titles "Road A" and "Bridge", the query
            // "Road" keeps only "Road A", in its original order.
            if(allItems.get(i).title.indexOf(name)!=-1)
                displayedItems.add(allItems.get(i));
        }
        // The returned list is the same displayedItems object the method just refilled.
        return displayedItems;
    }

    /**
     * The empty handler still makes the panel consume its own taps.
     */
    @OnClick(R.id.ll_search_layout)
    public void clickSearchLayout() {

    }
}
