/*
 * Shows one study write-up, picked by the "id" intent extra, with its author, content, praise
 * count, comments and replies. The user can praise or degrade it, comment, reply, follow the
 * author or ask to be friends. initView builds both lists and adapters, then initData sends three
 * independent requests whose callbacks fill the header and the two lists. One RecyclerView is
 * shared: the two tab labels swap its adapter and reload that list. Each write action builds a
 * PartyApiService and sends the user id from Constants. On success it refreshes the affected
 * views; on failure it toasts the error message.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsAnswerAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsCommentAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsCommentListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceFeedbackAnswerBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.RetrofitClient;

/**
 * Screen state lives in the bound views and a few fields. detailBean and replyStatus are written
 * by the network callbacks, and replyStatus also by publishReply. onViewClicked reads both to
 * decide what a tap does.
 */
public class FeelingsDetailActivity extends BaseActivity2 {

    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.tv_degrade)
    TextView tvDegrade;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content_file)
    TextView tvContentFile;
    @BindView(R.id.ll_content_file)
    LinearLayout llContentFile;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_belong)
    TextView tvBelong;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_already_attention)
    LinearLayout llAlreadyAttention;
    /**
     * pageNum stays 1. loadComments pairs it with Integer.MAX_VALUE as the page size, so one
     * request asks for every comment at once and no paging happens.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String feelingsId;   //我的心得体会id

    private FeelingsCommentAdapter commentAdapter;
    private List<FeelingsCommentListBean.PageData> commentList;

    private List<ResourceFeedbackAnswerBean> answerList;
    private FeelingsAnswerAdapter answerAdapter;

    //评论作者Id
    private String creatorUserId;
    //信息提示框
    private AlertDialog commentDialog;
    //发布类型 1：评论 2：批复
    private int commentType;
    /**
     * Holds the editor of the most recently opened comment or reply dialog, and showCommentDialog
     * replaces it on each call. The publish callbacks use it only to get a window token for hiding
     * the keyboard.
     */
    private EditText contentEditText;

    //汇报状态 0：未汇报 2：可批复 3：已批复
    private int replyStatus;
    /**
     * Holds the last detail delivered to showDetail. It stays null until the first response
     * arrives, so praise and degrade taps do nothing before then because both checks need it
     * non-null.
     */
    private FeelingsDetailBean detailBean;

    @Override
    public int getLayout() {
        return R.layout.activity_feelings_detail;
    }

    @Override
    public void initView() {
        // The id extra is read before any request is built; if it is missing, feelingsId is null
        // and every request below receives null as the id.
        feelingsId = getIntent().getStringExtra("id");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // Turning off nested scrolling lets the enclosing NestedScrollView scroll the list
        // together with the header, instead of the list scrolling on its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // These lists must exist before initData runs, because every load callback fills them. The
        // adapters were built around these objects, so showComments and showAnswers refill them in
        // place with clear and addAll rather than assigning new lists.
        commentList = new ArrayList<>();
        commentAdapter = new FeelingsCommentAdapter(this, commentList);
        rvList.setAdapter(commentAdapter);

        // The reply adapter is only created here and is attached to rvList when the reply tab is
        // tapped. Replies therefore load in the background while the comment list is on screen.
        answerList = new ArrayList<>();
        answerAdapter = new FeelingsAnswerAdapter(this, answerList);
    }

    @Override
    public void initData() {
        // The three requests may finish in any order, and each callback updates only its own views
        // and fields, so no order between them is needed.
        loadDetail();
        loadComments();
        loadAnswers();
    }

    /**
     * Fetches the replies for this write-up and the current user and hands them to showAnswers. It
     * runs at start, on each switch to the reply tab and after a reply is published.
     */
    private void loadAnswers(){
        // A new Retrofit is derived from RetrofitClient's instance via newBuilder with UrlUtil's
        // Java base URL; every request method below repeats this step.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getResourceThoughtReplies(feelingsId,Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<ResourceFeedbackAnswerBean>>() {
                    @Override
                    public void onNext(List<ResourceFeedbackAnswerBean> resourceFeedbackAnswerBeans) {
                        showAnswers(resourceFeedbackAnswerBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
    /**
     * The list is replaced only when the response has at least one entry, so a null or empty
     * response keeps the earlier entries. The label is rewritten either way: three replies give
     * "批复(3)".
     */
    private void showAnswers(List<ResourceFeedbackAnswerBean> resourceFeedbackAnswerBeans){
        if (resourceFeedbackAnswerBeans!=null && resourceFeedbackAnswerBeans.size()>0){
            answerList.clear();
            answerList.addAll(resourceFeedbackAnswerBeans);
        }
        tvReply.setText("批复(" + answerList.size() + ")");
        // The reply adapter is refreshed even when it is not attached to rvList, so the list is
        // current when the reply tab is shown.
        answerAdapter.notifyDataSetChanged();
    }

    /**
     * 获取详情
     */
    private void loadDetail() {
        // Fetches the detail for this id and user and hands it to showDetail. The praise actions
        // call this again after they succeed, so myPraiseType and praiseCount reflect the new
        // state.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getThoughtDetail(feelingsId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<FeelingsDetailBean>(this, new ResultCallback<FeelingsDetailBean>() {
                    @Override
                    public void onNext(FeelingsDetailBean feelingsDetailBean) {
                        showDetail(feelingsDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showDetail(FeelingsDetailBean feelingsDetailBean) {
        // A null detail leaves every view and field untouched, including detailBean, so praise
        // taps keep behaving as they did before.
        if (feelingsDetailBean == null) {
            return;
        }
        detailBean = feelingsDetailBean;
        // reportStatus drives the reply button in onViewClicked: 0 refuses with a toast, 2 opens
        // the reply dialog, 3 reports that a reply already exists, and any other value does
        // nothing.
        this.replyStatus = feelingsDetailBean.reportStatus;
        // The label is written only when both the resource and its column are present, as "column
        // name/resource name"; otherwise it keeps its previous text.
        if (feelingsDetailBean.resource!=null && feelingsDetailBean.resource.resourceColumnVo != null) {
            tvBelong.setText(feelingsDetailBean.resource.resourceColumnVo.name+"/"+feelingsDetailBean.resource.name);
        }

        RequestOptions imageOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_header);
        if (feelingsDetailBean.creator != null) {
            // When the author is the current user, the follow and friend buttons are both hidden.
            // llAlreadyAttention is not touched in this branch, so it keeps whatever visibility it
            // had.
            if(Constants.getUserId().equals(feelingsDetailBean.creator.userId)){
                llAttention.setVisibility(View.GONE);
                llFriend.setVisibility(View.GONE);
            }else {
                if(feelingsDetailBean.creator.isFriend){ //已经是好友，不显示添加好友
                    llFriend.setVisibility(View.GONE);
                }else{
                    llFriend.setVisibility(View.VISIBLE);
                }
                //是否已关注
                if(feelingsDetailBean.creator.isFollow){
                    llAlreadyAttention.setVisibility(View.VISIBLE);
                    llAttention.setVisibility(View.GONE);
                }else {
                    llAlreadyAttention.setVisibility(View.GONE);
                    llAttention.setVisibility(View.VISIBLE);
                }
            }
            if (feelingsDetailBean.creator.profilePhoto != null) {
                // A photo string that contains the scheme is loaded as a full URL. Any other
                // string is treated as a path and appended to the header base URL, so "head/7.png"
                // becomes the header base URL followed by "head/7.png".
                if(feelingsDetailBean.creator.profilePhoto.contains(Constants.getScheme())){ //有Scheme
                    Glide.with(this).load(feelingsDetailBean.creator.profilePhoto).apply(imageOptions).into(ivHeader);
                }else {
                    Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + feelingsDetailBean.creator.profilePhoto).apply(imageOptions).into(ivHeader);
                }
            } else {
                // Integer.valueOf makes Glide load a drawable resource id. The same placeholder is
                // used when there is no author at all.
                Glide.with(this).load(Integer.valueOf(R.drawable.default_header)).apply(imageOptions).into(ivHeader);
            }
            if (feelingsDetailBean.creator.realName != null) {
                tvName.setText(feelingsDetailBean.creator.realName);
                // The title is set only when a name is known; without a name it keeps its layout
                // text while the name label is cleared.
                tvTitle.setText(feelingsDetailBean.creator.realName+"的心得体会");
            } else {
                tvName.setText("");
            }
            // creatorUserId is assigned only here. followCreator and addFriend send whatever value
            // it holds when the button is tapped.
            creatorUserId = feelingsDetailBean.creator.userId;
        } else {
            Glide.with(this).load(Integer.valueOf(R.drawable.default_header)).apply(imageOptions).into(ivHeader);
            tvName.setText("");
        }
        String date = "";
        // The timestamp goes through DateUtil with the pattern yyyy-MM-dd HH:mm, for example a
        // result like 2020-05-01 09:30. A missing date clears the label rather than keeping old
        // text.
        if (feelingsDetailBean.createDate != null) { //发布时间
            date = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", feelingsDetailBean.createDate);
        }
        tvDate.setText(date);
        if (feelingsDetailBean.content != null) {
            // The content is HTML, so Html.fromHtml renders its markup as styled text instead of
            // showing raw tags.
            tvContent.setText(Html.fromHtml(feelingsDetailBean.content));
        } else {
            tvContent.setText("");
        }

        /**
         *点赞数
         */
        tvPraise.setText("赞 " + feelingsDetailBean.praiseCount);
        // The attachment row appears only for a non-empty path. The bitwise OR keeps the
        // TextView's existing paint flags and adds the underline.
        if (feelingsDetailBean.attachmentSourcePath != null&&!TextUtils.isEmpty(feelingsDetailBean.attachmentSourcePath)) {
            llContentFile.setVisibility(View.VISIBLE);
            tvContentFile.setPaintFlags(tvContentFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        } else {
            llContentFile.setVisibility(View.GONE);
        }
    }

    /**
     * 获取评论数据
     */
    private void loadComments() {
        // Requests page pageNum with Integer.MAX_VALUE as the size, which is the whole comment
        // list in one response, and passes it to showComments.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.getThoughtCommentList(feelingsId,pageNum,Integer.MAX_VALUE)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<FeelingsCommentListBean>() {
                    @Override
                    public void onNext(FeelingsCommentListBean feelingsCommentListBean) {
                        showComments(feelingsCommentListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_comment, R.id.tv_reply, R.id.ll_attention, R.id.tv_content_file, R.id.ll_friend, R.id.ll_add_comment, R.id.ll_add_reply,
            R.id.ll_add_praise, R.id.ll_add_degrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_reply:
                // With reportStatus 2, commentType becomes 2 before the dialog opens, so its
                // publish button calls publishReply. After a successful reply, replyStatus is 3
                // and a second tap only shows the already-replied toast.
                if (replyStatus == 0){ //未汇报给他
                    Toast.makeText(this,"心得体会未汇报给您，不能批复",Toast.LENGTH_SHORT).show();
                }else if (replyStatus == 2){
                    commentType = 2;
                    showCommentDialog();
                }else if (replyStatus == 3){
                    Toast.makeText(this,"已批复",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_add_comment:
                // commentType is read when publish is tapped, not when the dialog is built, so it
                // has to be set before the user can publish. The dialog layout is the same for
                // both kinds.
                commentType = 1;
                showCommentDialog();
                break;
            case R.id.ll_add_degrade: //点击踩
                // With myPraiseType 0 a degrade sends "-1", and with -1 it cancels. A value of 1
                // matches neither branch, so a praised write-up must be un-praised before it can
                // be degraded.
                if(detailBean!=null && detailBean.myPraiseType == 0){
                    sendPraise("-1");
                }else if(detailBean!=null && detailBean.myPraiseType == -1){ //取消
                    cancelPraise();
                }
                break;
            case R.id.ll_add_praise: //点击赞
                // Praise uses the same scheme: 0 sends "1", 1 cancels and -1 does nothing. Each
                // request reloads detailBean through loadDetail, so the next tap sees the new
                // state.
                if(detailBean!=null && detailBean.myPraiseType == 0){
                    sendPraise("1");
                }else if(detailBean!=null && detailBean.myPraiseType == 1){ //取消
                    cancelPraise();
                }
                break;
            case R.id.ll_friend: //添加好友
                addFriend();
                break;
            case R.id.ll_attention://点击关注
                followCreator();
                break;
            case R.id.tv_comment: //切换到评论页面
                // Each tab switch swaps the adapter and reloads that list. The active tab gets a
                // bold dark label and a visible line; the other goes back to normal grey and its
                // line becomes INVISIBLE, which still takes up space.
                rvList.setAdapter(commentAdapter);
                loadComments();
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvComment.setTextColor(Color.parseColor("#333333"));
                tvReply.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReply.setTextColor(Color.parseColor("#666666"));
                if (line1.getVisibility() == View.INVISIBLE) {
                    line1.setVisibility(View.VISIBLE);
                }
                line2.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_reply: //切换到批复页面
                // This mirrors the comment tab: the reply adapter is attached and refilled through
                // loadAnswers, which also rewrites the reply count label.
                rvList.setAdapter(answerAdapter);
                loadAnswers();
                tvReply.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvReply.setTextColor(Color.parseColor("#333333"));
                tvComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvComment.setTextColor(Color.parseColor("#666666"));
                if (line2.getVisibility() == View.INVISIBLE) {
                    line2.setVisibility(View.VISIBLE);
                }
                line1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 取消赞、踩
     */
    private void cancelPraise() {
        // The request carries no type, so it removes the user's current reaction of either kind.
        // Reloading the detail afterwards updates the count and myPraiseType.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.deleteThoughtPraise(Constants.getUserId(),feelingsId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleResult(noDataBean);
                    }

                    private void handleResult(NoDataBean noDataBean) {
                        loadDetail();
                        Toast.makeText(MyApplication.getmContext(), "取消成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 点击赞、踩
     * @param type 1赞  -1踩
     */
    private void sendPraise(String type){
        // onViewClicked passes "1" for a praise and "-1" for a degrade. The success toast checks
        // only for "1" and treats any other value as a degrade.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.addThoughtPraise(Constants.getUserId(),feelingsId,type)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        handleResult(noDataBean);
                    }

                    private void handleResult(NoDataBean noDataBean) {
                        loadDetail();
                        if ("1".equals(type)){ //赞
                            Toast.makeText(MyApplication.getmContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                        }else { //踩
                            Toast.makeText(MyApplication.getmContext(), "踩成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showComments(FeelingsCommentListBean feelingsCommentListBean) {
        // A null response changes nothing. Without pageData the list and its count label stay as
        // they were, but the adapter is still refreshed; five comments give the label "评论 5".
        if (feelingsCommentListBean == null) {
            return;
        }
        if (feelingsCommentListBean.pageData != null) {
            commentList.clear();
            commentList.addAll(feelingsCommentListBean.pageData);
            tvComment.setText("评论 "+commentList.size());
        }
        commentAdapter.notifyDataSetChanged();
    }
    //关注对方
    private void followCreator() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // Follows creatorUserId. On success the buttons switch straight to the already-followed
        // layout without reloading the detail.
        partyApiService.addFollow(Constants.getUserId(), creatorUserId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean s) {
                        handleResult(s);
                    }

                    private void handleResult(NoDataBean s) {
                        Toast.makeText(MyApplication.getmContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        llAlreadyAttention.setVisibility(View.VISIBLE);
                        llAttention.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }
    //添加好友
    private void addFriend() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.applyFriend(Constants.getUserId(), creatorUserId,null)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<Integer>(this, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleStatus(integer);
                    }
                    // Only code 2 changes the screen, by hiding the friend button. Codes 1 and 3
                    // only show a toast, and any other code is ignored.
                    private void handleStatus(Integer integer){
                        if (integer == 1){ //申请成功
                            Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_SHORT).show();
                        }else if (integer == 2){ //已是好友
                            Toast.makeText(MyApplication.getmContext(), "已经是好友了", Toast.LENGTH_SHORT).show();
                            llFriend.setVisibility(View.GONE);
                        }else if (integer == 3){ //已申请，等待处理
                            Toast.makeText(MyApplication.getmContext(), "已申请了，等待对方处理", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    //评论、批复输入框
    private void showCommentDialog() {
        // Each call inflates a fresh layout and builds a new dialog, replacing commentDialog and
        // contentEditText; earlier dialogs are not reused.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_comment_dialog, null);
        contentEditText = view.findViewById(R.id.et_content);
        TextView tvPublish = view.findViewById(R.id.tv_publish);
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty and is
                // rejected by publishComment or publishReply.
                String content = contentEditText.getText().toString().trim();
                if (commentType == 1) { //评论
                    publishComment(content);
                } else if (commentType == 2) { //批复
                    publishReply(content);
                }
            }
        });

        // The view is put on the window after show(), because AlertDialog installs its own layout
        // when it is first shown and would overwrite anything set earlier.
        commentDialog = new AlertDialog.Builder(this, R.style.AppTheme)
                .create();
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
        Window window = commentDialog.getWindow();

        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);

        // The window spans the full width, wraps its content in height and sits at the bottom.
        // Assigning flags replaces the existing window flags with FLAG_DIM_BEHIND alone, and
        // dimAmount 0.5 darkens the screen behind by half.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        wlp.dimAmount = 0.5f;
        window.setAttributes(wlp);
    }
    /**
     * 添加评论
     */
    private void publishComment(String content) {
        // Empty input shows a toast and returns without a request, leaving the dialog open.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写评论信息", Toast.LENGTH_SHORT).show();
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.addThoughtComment(Constants.getUserId(), feelingsId, content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean s) {
                        handleResult(s);
                    }

                    private void handleResult(NoDataBean s) {
                        // On success the dialog closes, the keyboard hides and the comments reload
                        // so the new comment and its count appear. On error the dialog stays open
                        // with its text for another try.
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.dismiss();
                        }
                        if (contentEditText != null) {
                            hideKeyboard(contentEditText);
                        }
                        loadComments();
                        Toast.makeText(MyApplication.getmContext(), "评论成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 批复心得体会
     */
    private void publishReply(String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(MyApplication.getmContext(),"请填写批复信息",Toast.LENGTH_SHORT).show();
            return;
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.replyThought(Constants.getUserId(), feelingsId, content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean s) {
                        handleResult(s);
                    }

                    private void handleResult(NoDataBean s) {
                        // replyStatus is set to 3 locally, so later reply taps are refused without
                        // waiting for a new detail load; the reply list is then reloaded.
                        replyStatus = 3;
                        if (commentDialog != null && commentDialog.isShowing()) {
                            commentDialog.dismiss();
                        }
                        if (contentEditText != null) {
                            hideKeyboard(contentEditText);
                        }
                        loadAnswers();
                        Toast.makeText(MyApplication.getmContext(), "批复成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Hides the soft keyboard using the window token of the given view; passing 0 as the flags
     * adds no extra hiding conditions.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
