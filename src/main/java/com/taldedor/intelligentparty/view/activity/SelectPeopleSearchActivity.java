/*
 * Searches employees, lets the user check them, and returns the merged selection to the caller.
 * The caller's current selection arrives as JSON in the "select" extra and is kept in
 * selectedPeople. Each search response is copied into allPeople and searchResults, and
 * refreshCheckedState marks rows already selected and collects them in checkedPeople. Row taps,
 * select-all and cancel-all keep checkedPeople and the confirm button's label, colour and
 * clickability in step. confirmSelect folds checked and unchecked rows back into selectedPeople
 * and returns it as JSON under "select" with RESULT_OK.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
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
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.PeopleSearchBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.SelectPeopleSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class SelectPeopleSearchActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_confirm_select)
    TextView tvConfirmSelect;

    /**
     * searchResults backs the adapter, allPeople holds the same objects from the latest response
     * for select-all, and checkedPeople holds the rows currently checked; each search response
     * resets all three.
     */
    private List<PeopleSearchBean> searchResults, allPeople, checkedPeople;
    /**
     * Selection received from the caller and, after confirmSelect, the one sent back; it keeps
     * people who are not in the current results.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    private SelectPeopleSearchAdapter adapter;
    private String baseUrl, token, sid;
    /**
     * Scratch flag for confirmSelect, reset after each checked row.
     */
    private boolean hasExistingSelection;
    /**
     * Latest search request, kept so the next search and onDestroy can unsubscribe it.
     */
    private Subscription searchSubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_select_people_search;
    }

    @Override
    public void initView() {
        tvTitle.setText("搜索");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // Connection values are read once here and reused by every search.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchResults = new ArrayList<>();
        allPeople = new ArrayList<>();
        selectedPeople = new ArrayList<>();
        checkedPeople = new ArrayList<>();
        // If parsing throws, the exception is only printed and the screen starts with no prior
        // selection.
        String selectJson = this.getIntent().getStringExtra("select");
        try{
            List<BaseSelectPeopleBean>  selectBeans = GsonUtils.fromJsonList(selectJson, BaseSelectPeopleBean.class);
            if(selectBeans != null){
                selectedPeople.addAll(selectBeans);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        adapter = new SelectPeopleSearchAdapter(this, searchResults);
        // Reads 0 until the first response arrives.
        tvSearchResult.setText("搜索结果(" + searchResults.size() + "人)");
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnSelectListener(new SelectPeopleSearchAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The tapped row's flag is flipped and checkedPeople follows it. The button is
                // enabled in the primary colour once one row is checked, and it is greyed out and
                // disabled only when the count returns to 0: with two rows checked, unchecking one
                // leaves it enabled at 1.
                searchResults.get(position).isCheck = !searchResults.get(position).isCheck;      //选中状态反转
                if (searchResults.get(position).isCheck) {                //是否选中
                    checkedPeople.add(searchResults.get(position));
                    tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    if (!tvConfirmSelect.isClickable()) {
                        tvConfirmSelect.setClickable(true);
                    }
                } else {
                    checkedPeople.remove(searchResults.get(position));
                    if (checkedPeople.size() == 0) {
                        tvConfirmSelect.setClickable(false);
                        tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
                    }
                }
                tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
                adapter.notifyDataSetChanged();
            }
        });
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new request. Only the latest request's response fills the list.
                String searchKey = editable.toString().trim();
                searchPeople(searchKey);
            }
        });
    }

    /**
     * 查询员工列表
     * @param searchKey 搜索关键字
     */
    private void searchPeople(String searchKey){
        // Unsubscribing the previous request means its onNext never runs, even if its response
        // comes back after a newer one's.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        // Searches with the stored token, sid and the trimmed key; initData passes an empty key
        // for the first list.
        searchSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .searchEmpList(token, sid, searchKey)
                .compose(new SchedulerTransformer<List<PeopleSearchBean>>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object peoples) {
                        showSearchResults((List<PeopleSearchBean>) peoples);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast, and the previous results stay on screen.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showSearchResults(List<PeopleSearchBean> peoples){
                        // Everything is rebuilt from the response and the select-all label returns
                        // to its starting text. Only selectedPeople is re-applied, so checks made
                        // on older results and not confirmed are dropped.
                        searchResults.clear();
                        allPeople.clear();
                        checkedPeople.clear();
                        tvSelectType.setText("全部选择");
                        // allPeople and searchResults hold the same objects, so a flag set through
                        // one is seen through the other.
                        allPeople.addAll(peoples);
                        searchResults.addAll(peoples);
                        refreshCheckedState();        //刷新选中状态
                        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
                        tvSearchResult.setText("搜索结果(" + searchResults.size() + "人)");
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 刷新选中状态
     */
    private void refreshCheckedState(){
        // Each previously selected person is matched by userId against every result row's eid, and
        // matches are checked and added to checkedPeople. Example: selected A and B with results B
        // and C checks only B, so the button reads 1 and is enabled.
        for(int i = 0; i < selectedPeople.size(); i++){
            for(int j = 0; j < searchResults.size(); j++){
                if(selectedPeople.get(i).userId.equals(searchResults.get(j).eid)){
                    searchResults.get(j).isCheck = true;
                    checkedPeople.add(searchResults.get(j));
                }
            }
        }
        // Button state follows the count: grey and not clickable at 0, primary colour and
        // clickable otherwise.
        if(checkedPeople.size() == 0){
            tvConfirmSelect.setClickable(false);
            tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
        }else{
            tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            if(!tvConfirmSelect.isClickable()){
                tvConfirmSelect.setClickable(true);
            }
        }
        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
    }

        @Override
    public void initData() {
        // An empty key loads the initial list.
        searchPeople("");
    }

    /**
     * 切换全选与取消全选
     */
    @OnClick(R.id.tv_select_type)
    public void select() {
        // The label text itself holds the toggle state, so it must match these strings exactly.
        if (tvSelectType.getText().toString().trim().equals("全部选择")) {
            tvSelectType.setText("取消全选");
            selectAll();
        } else {
            tvSelectType.setText("全部选择");
            cancelSelectAll();
        }
    }

    /**
     * Checks every row of the latest response and makes checkedPeople all of them. With an empty
     * response the count is 0 and the button is left as it was.
     */
    public void selectAll() {
        for (int i = 0; i < allPeople.size(); i++) {
            allPeople.get(i).isCheck = true;
        }
        searchResults.clear();
        checkedPeople.clear();
        searchResults.addAll(allPeople);
        checkedPeople.addAll(allPeople);
        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
        adapter.notifyDataSetChanged();
        if (checkedPeople.size() > 0) {
            tvConfirmSelect.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            if (!tvConfirmSelect.isClickable()) {
                tvConfirmSelect.setClickable(true);
            }
        }
    }

    /**
     * Unchecks every row, empties checkedPeople and disables the button.
     */
    public void cancelSelectAll() {
        for (int i = 0; i < allPeople.size(); i++) {
            allPeople.get(i).isCheck = false;
        }
        searchResults.clear();
        checkedPeople.clear();
        searchResults.addAll(allPeople);
        tvConfirmSelect.setText("确定选择(" + checkedPeople.size() + "人)");
        adapter.notifyDataSetChanged();
        tvConfirmSelect.setClickable(false);
        tvConfirmSelect.setBackgroundColor(Color.parseColor("#999999"));
    }

    /**
     * 确认选人
     */
    @OnClick(R.id.tv_confirm_select)
    public void confirmSelect(){
        hasExistingSelection = false;
        // Only rows in the current results change selectedPeople. A checked row is added unless
        // its eid already matches a userId, and an unchecked row removes every entry with that
        // userId. Example: selected A and B, with B unchecked and C checked in the results, gives
        // A and C.
        for(int i = 0; i < searchResults.size(); i++){
            if(searchResults.get(i).isCheck){                               //判断选中状态
                for (int j = 0; j < selectedPeople.size(); j++) {           //判断是否已存在集合中
                    if (selectedPeople.get(j).userId.equals(searchResults.get(i).eid)) {
                        hasExistingSelection = true;
                        break;
                    }
                }
                if (!hasExistingSelection) {                                //不存在则把数据加到list集合
                    // New entries copy eid, imgPath and name into userId, userHead and userName,
                    // along with the department fields.
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                    people.deptId = searchResults.get(i).deptId;
                    people.userId = searchResults.get(i).eid;
                    people.userHead = searchResults.get(i).imgPath;
                    people.userName = searchResults.get(i).name;
                    people.deptName = searchResults.get(i).deptName;
                    selectedPeople.add(people);
                }
                hasExistingSelection = false;
            }else{
                for(int j = 0; j < selectedPeople.size(); j++){             //未选中则从集合中删除
                    if(selectedPeople.get(j).userId.equals(searchResults.get(i).eid)){
                        selectedPeople.remove(j);
                        // Stepping j back after a removal re-reads the entry that shifted into
                        // this index, so adjacent duplicates are all removed.
                        j--;
                    }
                }
            }
        }
        Intent intent = new Intent();
        // The whole merged list is returned, not only the checked rows.
        intent.putExtra("select", GsonUtils.toJson(selectedPeople));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending search so its callback doesn't touch the list and views after the screen
        // is destroyed.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
