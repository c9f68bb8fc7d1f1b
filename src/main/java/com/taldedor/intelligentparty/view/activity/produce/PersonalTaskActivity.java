/*
 * Loads the current user's personal tasks from the server and shows them in a RecyclerView, with a
 * slide-up search panel for filtering by name, level and status. loadTasks fills two lists:
 * allTasks keeps the full server result, and tasks is the filtered list the adapter draws. The
 * level and status popups only record levelFilter and statusFilter. The filter is applied when the
 * user confirms, which rebuilds tasks from allTasks and refreshes the adapter. tasks is cleared
 * and refilled in place, never replaced, so the list handed to the adapter in initView stays the
 * one being updated.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RecordDetail;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class PersonalTaskActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_personal_tasks)
    RecyclerView rv_personal_tasks;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.ll_search_layout)
    LinearLayout ll_search_layout;
    @BindView(R.id.et_item_name)
    EditText et_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Filtered rows handed to the adapter; they are changed in place and the field is never
     * reassigned.
     */
    List<RecordDetail> tasks=new ArrayList<>();
    /**
     * Unfiltered copy of the last server response, which each filter pass reads from.
     */
    List<RecordDetail> allTasks=new ArrayList<>();
    private PersonalTaskAdapter adapter;
    /**
     * Holds whichever popup, level or status, was opened last, so clickBg can dismiss it.
     */
    private PopupWindow popup;
    /**
     * -1 means no level filter; otherwise 1, 2 or 3 for the three level choices.
     */
    private int levelFilter=-1;
    /**
     * -1 means no status filter; otherwise 0 or 1, compared with RecordDetail.state.
     */
    private int statusFilter=-1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_task;
    }

    @Override
    public void initData() {
        loadTasks();
    }

    private void loadTasks() {
        String token= SpUtils.getString(this,"token","");
        String sid= SpUtils.getString(this,"sid","");
        String user_id= SpUtils.getString(this,"user_id","");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
        PartyApiService requestService= RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        // Requests the tasks for the stored user_id with the stored token and sid; a missing
        // preference is sent as an empty string.
        requestService.getTaskList(token,sid,user_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                onSuccess((List) o);
            }

            public void onSuccess(List<RecordDetail> tasks) {
                // A null result changes nothing; an empty one shows a no-tasks toast and still
                // clears both lists.
                if(tasks!=null){
                    if(tasks.size()<1){
                        toast("没有个人任务");
                    }
                    // Refilling both lists drops any filter the list was showing, while
                    // levelFilter, statusFilter and the search text keep their values.
                    PersonalTaskActivity.this.tasks.clear();
                    allTasks.clear();
                    allTasks.addAll(tasks);
                    PersonalTaskActivity.this.tasks.addAll(tasks);
                    if(adapter!=null){
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("个人任务");
        iv_add.setVisibility(View.VISIBLE);
        iv_add.setImageResource(R.drawable.search_white);
        rv_personal_tasks.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_personal_tasks.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets the tasks field itself, which later loads and filters change in place.
        adapter=new PersonalTaskAdapter(this,tasks);
        rv_personal_tasks.setAdapter(adapter);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Rebuilds tasks from allTasks. It keeps the entries whose name contains name and, for each
     * filter not equal to -1, whose field matches that filter. An empty name matches every entry,
     * because indexOf("") is 0. Example: name "a", level 2, status -1 takes the third branch and
     * keeps the entries with level 2 whose name contains "a". The caller must notify the adapter
     * afterwards.
     */
    private void filterTasks(String name, int level, int status) {
        tasks.clear();
        for (int i = 0; i <allTasks.size() ; i++) {
            if(level==-1&&status==-1){
                if(allTasks.get(i).name.indexOf(name)!=-1){
                    tasks.add(allTasks.get(i));
                }
            }else if(level==-1&&status!=-1){
                if(allTasks.get(i).name.indexOf(name)!=-1&&allTasks.get(i).state==status){
                    tasks.add(allTasks.get(i));
                }
            }else if(status==-1&&level!=-1){
                if(allTasks.get(i).name.indexOf(name)!=-1&&allTasks.get(i).level==level){
                    tasks.add(allTasks.get(i));
                }
            }else if(status!=-1&&level!=-1){
                if(allTasks.get(i).name.indexOf(name)!=-1&&allTasks.get(i).state==status&&allTasks.get(i).level==level){
                    tasks.add(allTasks.get(i));
                }
            }
        }
    }

    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }
    @OnClick(R.id.fl_bg)
    public void clickBg(){
        // Dismisses any open dropdown before the panel closes, so it does not stay on screen by
        // itself.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        setLayoutOut();
    }
    @OnClick(R.id.iv_add)
    public void search(){
        setLayoutIn();
    }
    @OnClick(R.id.tv_confirm)
    public void confirm(){
        setLayoutOut();
        // Closes the panel, then filters with the trimmed search text and the filters picked so
        // far.
        filterTasks(et_name.getText().toString().trim(),levelFilter,statusFilter);
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.tv_cancel)
    public void cancel(){
        setLayoutOut();
    }
    /**
     * Empty handler that makes the panel clickable, so taps on it are consumed rather than passed
     * to views behind it.
     */
    @OnClick(R.id.ll_search_layout)
    public void clickSearchLayout(){}
    /**
     * Shows the background layer and the search panel, sliding the panel in with bottom_in;
     * setFillAfter keeps the final animation state.
     */
    public void setLayoutIn(){
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        ll_search_layout.setAnimation(inAnim);
        inAnim.setFillAfter(true);
        inAnim.start();
        fl_bg.setVisibility(View.VISIBLE);
        ll_search_layout.setVisibility(View.VISIBLE);
    }
    public void setLayoutOut(){
        // Hides the soft keyboard from et_name before the panel goes away; isActive() reports
        // whether the input method is serving any view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        ll_search_layout.setAnimation(inAnim);
        inAnim.start();
        ll_search_layout.setVisibility(View.GONE);
        fl_bg.setVisibility(View.GONE);
    }
    @OnClick(R.id.tv_level)
    public void showLevel(){
        // Each tap creates a new PopupWindow and stores it in popup, replacing the previous
        // reference.
        popup = new PopupWindow(this);
        popup.setWidth(tv_level.getWidth());
        popup.setOutsideTouchable(true);
        String [] levels=new String[]{
                "项目","模块","功能"};
        View view= View.inflate(this, R.layout.pop_level_layout,null);
        ListView lv_level= (ListView) view.findViewById(R.id.lv_level);
        lv_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_level.setText(levels[position]);
                // Row index plus one gives the level: picking the first choice sets levelFilter to
                // 1, and the third sets it to 3.
                levelFilter=position+1;
                popup.dismiss();
            }
        });
        lv_level.setAdapter(new LevelAdapter(this,levels));
        popup.setContentView(view);
        popup.showAsDropDown(tv_level);
    }
    @OnClick(R.id.tv_status)
    public void showStatus(){
        popup = new PopupWindow(this);
        popup.setWidth(tv_status.getWidth());
        popup.setOutsideTouchable(true);
        String [] levels=new String[]{
                "未完成","已完成"};
        View view= View.inflate(this, R.layout.pop_level_layout,null);
        ListView lv_level= (ListView) view.findViewById(R.id.lv_level);
        lv_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_status.setText(levels[position]);
                // Status uses the row index directly, so the first choice gives 0 and the second
                // gives 1.
                statusFilter=position;
                popup.dismiss();
            }
        });
        lv_level.setAdapter(new LevelAdapter(this,levels));
        popup.setContentView(view);
        // Shows the list just under tv_status, as wide as that view.
        popup.showAsDropDown(tv_status);
    }
}
