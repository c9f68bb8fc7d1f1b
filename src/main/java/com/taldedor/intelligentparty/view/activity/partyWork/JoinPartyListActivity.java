/*
 * Shows a list of people fetched from the server. initView creates an empty list and gives that
 * same list object to a JoinPartyListAdapter. initData requests the people with the stored token
 * and sid, and each response goes through showList, which refills the shared list in place and
 * then tells the adapter to redraw. The no-data label appears on a request error, a null result or
 * an empty list, and is hidden otherwise. Row taps are handled by the adapter, and the back image
 * closes the screen.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class JoinPartyListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_join_party_list)
    RecyclerView rv_join_party_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private JoinPartyListAdapter adapter;
    /**
     * This is the same list object the adapter holds. showList fills it in place, so assigning a
     * new list here would leave the adapter showing the old rows.
     */
    private List<JoinPartyPeopleBean> people;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_party_list;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Derives a client from the shared Retrofit instance, changing only its base URL to the
        // one UrlUtil supplies.
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getJoinPartyPeopleList(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives an untyped object and casts it, so the request's
                        // result must be a list of JoinPartyPeopleBean.
                        List<JoinPartyPeopleBean> list = (List<JoinPartyPeopleBean>) o;
                        showList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the label is shown, but any rows already in the list stay on
                        // screen.
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                }));
    }

    @Override
    public void initView(Bundle saveInstaceState) {
        tv_title.setText("入党管理");

        // This list must exist before a response reaches showList, which clears and fills it.
        people = new ArrayList<>();
        rv_join_party_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_join_party_list.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        adapter = new JoinPartyListAdapter(this, people);
        rv_join_party_list.setAdapter(adapter);
    }

    /**
     * Copies the result into the shared list. A null list keeps the old rows and shows the label.
     * An empty list clears the rows and shows the label. A list of three people gives three rows
     * and hides the label.
     */
    private void showList(List<JoinPartyPeopleBean> list){
        if(list != null){
            people.clear();
            people.addAll(list);
            if(people.size() == 0){
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
        // The adapter is created only in initView, so this check avoids notifying before setup.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_back})
    public void back(){
        finish();
    }
}
