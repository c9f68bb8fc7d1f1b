/*
 * Lets the user search people by the typed text and lists the matches with their count. initView
 * reads the base URL, token and sid from stored preferences and attaches an adapter to the
 * searchResults list. initData sends an empty query first, and every edit of the search box calls
 * search. search cancels any request still running, then refills the shared list from the response
 * and updates the count label.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import rx.Subscription;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.PeopleSearchBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.AddressListSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddressListSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter and searchResults share one list object. Changes to searchResults therefore show
     * after notifyDataSetChanged, and the list must be cleared and refilled in place, never
     * replaced.
     */
    private AddressListSearchAdapter adapter;
    private List<PeopleSearchBean> searchResults;
    /**
     * baseUrl, token and sid are read once in initView from the keys "Base_url_net", "token" and
     * "sid", and are empty strings when unset.
     */
    private String baseUrl;
    private String token;
    private String sid;
    /**
     * The latest search request, cancelled before a new one starts.
     */
    private Subscription searchSubscription;

    @Override
    public void initView() {
        tvTitle.setText("搜索");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        baseUrl = SpUtils.getString(MyApplication.getmContext(),"Base_url_net","");
        token= SpUtils.getString(MyApplication.getmContext(),"token","");
        sid = SpUtils.getString(MyApplication.getmContext(),"sid","");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResults = new ArrayList<>();
        // The cast holds because searchResults was just created as an ArrayList.
        adapter = new AddressListSearchAdapter(this, (ArrayList<PeopleSearchBean>) searchResults);
        // The label reads "搜索结果(0人)" until the first response arrives.
        tvSearchResult.setText("搜索结果(" + searchResults.size() + "人)");
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing three characters sends three searches, each with
                // the trimmed text.
                search(s.toString().trim());
            }
        });
    }

    private void search(String content) {
        // Cancelling the older request keeps a slow earlier response from overwriting results for
        // newer text.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .searchEmpList(token,sid,content)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showResults((List<PeopleSearchBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears; the previous results stay listed.
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    public void showResults(List<PeopleSearchBean> results) {
                        // For example, a response with 3 people replaces the list contents and
                        // sets the label to "搜索结果(3人)".
                        searchResults.clear();
                        searchResults.addAll(results);
                        tvSearchResult.setText("搜索结果(" + searchResults.size() + "人)");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initData() {
        // Searching with an empty string fills the list before the user types anything.
        search("");
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_list_search;
    }
}
