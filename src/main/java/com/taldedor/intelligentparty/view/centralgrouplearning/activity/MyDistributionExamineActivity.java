/*
 * Shows a read-only detail page for one assigned task. The task id, title and type arrive in the
 * launching Intent; the layout is bound, the two edit boxes are made non-focusable, and the
 * attachment and participant lists get adapters that share this activity's lists. A single network
 * request then fetches the task detail, and showDetail fills the title, HTML content, attachment
 * names, participant grid and start and end times from the returned bean. The save button, shown
 * or hidden by an Intent flag, opens the next screen with the same id, name and type.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.AddMyDistributionExamineAdapter;
import com.taldedor.intelligentparty.view.centralgrouplearning.adapter.AddMyFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MyDistributionExamineActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.text_publish_commit)
    TextView textPublishCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.ll_right_layout)
    LinearLayout llRightLayout;
    @BindView(R.id.iv_add_red)
    ImageView ivAddRed;
    @BindView(R.id.iv_search_red)
    ImageView ivSearchRed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Backing list shared with peopleAdapter; it must be changed in place and followed by
     * notifyDataSetChanged, since the adapter keeps the instance it was given.
     */
    private ArrayList<BaseSelectPeopleBean> peopleList = new ArrayList<>();
    private AddMyFileAdapter fileAdapter;
    private AddMyDistributionExamineAdapter peopleAdapter;
    private String taskId;
    private String name;
    private String types;
    private String parentId;
    /**
     * Attachment names shown by fileAdapter, kept index-aligned with files: entry i of each comes
     * from the same addFiles element.
     */
    private List<String> fileNames;
    private int rank = 1;
    private int pageNo = 0;
    private int progress;
    private List<TaskSystemDetailBean.AddFile> files = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_distribution_examine);
        // Binding must follow setContentView, because the lookups search the inflated layout and
        // throw when a required id is absent.
        ButterKnife.bind(this);
        etContent.clearFocus();
        // Both text boxes lose focus and are made non-focusable, so the fetched task is shown but
        // cannot be edited and no keyboard opens for them.
        etContent.setFocusable(false);
        etTitle.clearFocus();
        etTitle.setFocusable(false);
        initView();
    }

    private void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskid");
        name = intent.getStringExtra("name");
        types = intent.getStringExtra("types");
        // Flag read with default 0: 1 hides the save button, 0 shows it, and any other value
        // leaves the layout's own visibility.
        int i = intent.getIntExtra("i", 0);
        if (i == 1) {
            tvSave.setVisibility(View.GONE);
        } else if (i == 0) {
            tvSave.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(name);
        hideKeyboard(etTitle);
        //文件
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // fileNames is created before the adapter and never reassigned, so later clear and add
        // calls in showDetail reach the adapter.
        fileAdapter = new AddMyFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);
        //添加附件
        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //参与人员
        rvPeople.setNestedScrollingEnabled(false);
        // Five columns filled vertically: twelve participants take three rows of 5, 5 and 2.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        peopleList = new ArrayList<>();
        peopleAdapter = new AddMyDistributionExamineAdapter(this, peopleList);
        rvPeople.setAdapter(peopleAdapter);
        // The request starts last, after both adapters exist, since showDetail writes into their
        // lists.
        requestDetail();
    }

    private void requestDetail() {
        // Copies the shared Retrofit setup but swaps the base URL, so this call goes to the host
        // from UrlUtil.getQuestionUrl() while keeping the client's other settings.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The detail is requested with the current token, the user id and the task id taken from
        // the Intent.
        service.getTaskDetail(Constants.getToken(), Constants.getUserId(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The result arrives as Object and is cast; a result of any other type
                        // would throw ClassCastException here.
                        onBeanReceived((TaskSystemDetailBean) result);
                    }

                    public void onBeanReceived(TaskSystemDetailBean bean) {
                        showDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message as a short toast; the page
                        // keeps whatever it showed before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 展示我的分派数据详情
     */
    private void showDetail(TaskSystemDetailBean detailBean) {
        // A null bean leaves every field and list untouched.
        if (detailBean == null)
            return;
        progress = detailBean.progress;
        //任务标题
        if (detailBean.title != null) {
            // A null title or content keeps the previous text instead of clearing it.
            etTitle.setText(detailBean.title);
        }
        // Content is rendered through Html.fromHtml, so markup in it becomes styled text in the
        // box.
        if (detailBean.content != null) {
            //任务内容
            etContent.setText(Html.fromHtml(detailBean.content));
        }
        parentId = detailBean.parentId;
        // Both attachment lists are cleared together before the refill so their indices stay
        // matched.
        fileNames.clear();
        files.clear();
        //任务附件
        if (detailBean.addFiles != null && detailBean.addFiles.size() > 0) {
            for (int i = 0; i < detailBean.addFiles.size(); i++) {
                fileNames.add(detailBean.addFiles.get(i).fileName);
                files.add(detailBean.addFiles.get(i));
            }
            fileAdapter.notifyDataSetChanged();
        }
        peopleList.clear();
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).circleCrop();
        //参与人员
        if (detailBean.particiPanter != null) {
            for (int i = 0; i < detailBean.particiPanter.size(); i++) {
                // Only participants with type 1 are shown; for types 1, 2, 1 the grid gets two
                // entries, in source order.
                if (detailBean.particiPanter.get(i).type == 1) {
                    BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                    selectPeopleBean.userHead = detailBean.particiPanter.get(i).eHeadPic;
                    selectPeopleBean.userId = detailBean.particiPanter.get(i).eId;
                    selectPeopleBean.userName = detailBean.particiPanter.get(i).eName;
                    peopleList.add(selectPeopleBean);
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
        //结束时间
        if (detailBean.endTime != null) {
            tvEndTime.setText(detailBean.endTime);
        }
        //开始时间
        if (detailBean.startTime != null) {
            tvStartTime.setText(detailBean.startTime);
        }
        rank = detailBean.rank;
    }
    //隐藏键盘
    private void hideKeyboard(View view) {
        // Uses the given view's window token; hideSoftInputFromWindow with flags 0 closes the soft
        // keyboard shown for that window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        // One handler serves both bound ids; each case matches a view id listed in @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                //保存时传递的参数
                Intent intent = new Intent(this, CurrentAndSubActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("name", name);
                intent.putExtra("types", types);
                startActivity(intent);
                break;
        }
    }
}
