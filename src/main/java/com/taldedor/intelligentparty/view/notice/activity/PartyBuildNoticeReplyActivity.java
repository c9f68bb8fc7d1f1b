/*
 * Shows the replies to one notice in one of two modes chosen by the jumpType intent extra. In mode
 * 1 it loads the notice's replies with getNoticeList and offers a button that opens
 * AddPartyBuildNoticeReplyActivity. In mode 2 it loads each person's reply situation with
 * getReplySituation, and a dialog lets the user narrow the list to one person. Both loads run from
 * onResume. Each result is rebuilt into replyList, the list the adapter was created with, and the
 * adapter is then notified. In mode 2 the latest server list is kept in situationList for the
 * dialog, and the current choice is kept in selectedPersonId.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import rx.Subscriber;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.adapter.NoticeReplyPeopleSelectAdapter;
import com.taldedor.intelligentparty.view.notice.adapter.PartyBuildNoticeReplyAdapter;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplyBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplySituationBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 多条回复
 */
public class PartyBuildNoticeReplyActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_reply_list)
    RecyclerView rvReplyList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_add_reply)
    TextView tvAddReply;
    @BindView(R.id.ll_select_people_type)
    LinearLayout llSelectPeopleType;

    /**
     * Holds the people returned by the last mode-2 load, always the full list even when filtered.
     * It stays null until the first load and is the data shown in the people dialog.
     */
    private List<PartyBuildNoticeReplySituationBean> situationList;
    /**
     * Created once in initView and only ever cleared and refilled in place; the adapter is never
     * replaced, only told to refresh.
     */
    private List<PartyBuildNoticeReplyBean> replyList;
    private PartyBuildNoticeReplyAdapter replyAdapter;

    private String noticeId;
    /**
     * Defaults to -1 when the extra is absent. In that case neither branch in initView or onResume
     * runs, so nothing is loaded and the list stays empty.
     */
    private int jumpType;//1 可添加回复 2 按人员查看回复情况
    private int receiveSendType;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    /**
     * A new dialog is built on every call to showPeopleSelectDialog; this field always points at
     * the most recent one, so the callbacks dismiss that one.
     */
    private AlertDialog peopleDialog;
    /**
     * Null means all people. It is set from the dialog and read both when filtering the situation
     * list and when marking the current choice in the dialog.
     */
    private String selectedPersonId;
    private String sourceType = "10001";
    private String flag = "1";

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_reply;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // The notice id is passed to both loaders and forwarded to the add-reply screen.
        noticeId = getIntent().getStringExtra("id");
        jumpType = getIntent().getIntExtra("jumpType", -1);
        receiveSendType = getIntent().getIntExtra("receiveSendType", 0);
        tvTitle.setText("多条回复");
        if (jumpType == 1) {
            tvNoData.setText("暂无回复，请点击下方按钮添加回复。");
            tvAddReply.setVisibility(View.VISIBLE);
            llSelectPeopleType.setVisibility(View.GONE);
        } else if (jumpType == 2) {
            tvNoData.setText("暂无回复");
            tvAddReply.setVisibility(View.GONE);
            llSelectPeopleType.setVisibility(View.VISIBLE);
        }

        rvReplyList.setLayoutManager(new LinearLayoutManager(this));
        replyList = new ArrayList<>();
        // The cast holds because replyList was created as an ArrayList on the line above.
        replyAdapter = new PartyBuildNoticeReplyAdapter(this, (ArrayList<PartyBuildNoticeReplyBean>) replyList, jumpType);
        rvReplyList.setAdapter(replyAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData reloads every time the screen returns to the front,
        // for example after a reply is added on AddPartyBuildNoticeReplyActivity.
        if (jumpType == 1) {
            loadNoticeList();
        } else if (jumpType == 2) {
            loadSituationList();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_select_people_type, R.id.tv_add_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_people_type:
                showPeopleSelectDialog();
                break;
            case R.id.tv_add_reply:
                Intent intent = new Intent(this, AddPartyBuildNoticeReplyActivity.class);
                intent.putExtra("id", noticeId);
                intent.putExtra("receiveSendType", receiveSendType);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示人员选择对话框
     */
    private void showPeopleSelectDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_notice_reply_people_select, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Marks the stored person whose eId matches the current choice, so the dialog opens with
        // it selected. The loop stops at the first match, and nothing is marked while the choice
        // is "all" (null).
        if (situationList != null && situationList.size() > 0&&selectedPersonId!=null) {
            //如果已经选择了人员 就改变选择的状态
            for (int i = 0; i < situationList.size(); i++) {
                if (selectedPersonId.equals(situationList.get(i).geteId())) {
                    situationList.get(i).setSelect(true);
                    break;
                }
            }
        }
        NoticeReplyPeopleSelectAdapter adapter = new NoticeReplyPeopleSelectAdapter(this, situationList);
        adapter.setOnSelectPeopleListener(new NoticeReplyPeopleSelectAdapter.OnSelectPeopleListener() {
            @Override
            public void onSelect(int position) {
                if (peopleDialog != null && peopleDialog.isShowing()) {
                    peopleDialog.dismiss();
                }
                // Row 0 stands for all people, so person rows are shifted by one: tapping position
                // 3 reads situationList index 2.
                if (position == 0) {
                    tvSelectPeople.setText("全部人");
                    selectedPersonId = null;
                } else {
                    String chargeName = situationList.get(position - 1).geteName();
                    selectedPersonId = situationList.get(position - 1).geteId();
                    // An empty name leaves the previous label on screen, while the id still
                    // changes to the new person.
                    if (!TextUtils.isEmpty(chargeName)) {
                        tvSelectPeople.setText(chargeName);
                    }
                }
                // Reloads from the server so the list is rebuilt with the new filter applied in
                // showSituationList.
                loadSituationList();
            }
        });
        rvList.setAdapter(adapter);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        peopleDialog = (new AlertDialog.Builder(this)).create();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                peopleDialog.dismiss();
            }
        });
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        peopleDialog.setView(contentView);
        peopleDialog.show();

        //通过WindowManager获取
        Display d = this.getWindowManager().getDefaultDisplay();
        // The dialog is sized after show(). The width is the full display width and the height is
        // four fifths of the display height using integer math: a 1920-pixel-tall display gives
        // 1536, and a 1999-pixel display gives 7996/5 = 1599.
        WindowManager.LayoutParams lp = peopleDialog.getWindow().getAttributes();
        lp.width = d.getWidth();       //设置宽度
        lp.height = d.getHeight() * 4 / 5;      //设置高度
        peopleDialog.getWindow().setAttributes(lp);
    }

    /**
     * 加载接收通知的内容
     */
    private void loadNoticeList() {
        // A Retrofit instance is derived from the shared client with the question base URL, and
        // the service is created from it on each call.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), null, null, null, 1, sourceType,
                        null, 1, 99999, noticeId, flag, true, Constants.getUserId(), null
                        , null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object teamNoticeInfoList) {
                        // The payload arrives as an untyped Object. The cast to a list is
                        // unchecked, so a payload of another type fails only when its elements are
                        // read.
                        handleNotices((List<NoticeBean2.Data>) teamNoticeInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context, so the message can still be shown if the
                        // activity has been closed.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleNotices(List<NoticeBean2.Data> responseName) {
                        showNoticeList(responseName);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 展示接受通知的内容
     */
    private void showNoticeList(List<NoticeBean2.Data> responseName) {
        // Only a non-empty response replaces the list. A null or empty one leaves both the
        // previous rows and the no-data text unchanged.
        if (responseName != null && responseName.size() > 0) {
            replyList.clear();
            for (int i = 0; i < responseName.size(); i++) {
                PartyBuildNoticeReplyBean partyBuildNoticeReplyBean = new PartyBuildNoticeReplyBean();
                // Each notice becomes one reply row, using the notice id, title, date and
                // publisher, with the publisher shown as the person name.
                partyBuildNoticeReplyBean.setReplyNoticeId(responseName.get(i).getId());
                partyBuildNoticeReplyBean.setReplyTitle(responseName.get(i).getTitle());
                partyBuildNoticeReplyBean.setReplyTime(responseName.get(i).getDate());
                partyBuildNoticeReplyBean.seteName(responseName.get(i).getPublisher());
                replyList.add(partyBuildNoticeReplyBean);
            }
            if (replyList.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载各人员的回复情况
     */
    private void loadSituationList() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getReplySituation(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object responseName) {
                        handleNotices((List<PartyBuildNoticeReplySituationBean>) responseName);
                    }

                    public void handleNotices(List<PartyBuildNoticeReplySituationBean> responseName) {
                        showSituationList(responseName);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 展示各人员的回复情况
     */
    private void showSituationList(List<PartyBuildNoticeReplySituationBean> responseName) {
        // Cleared before the null check, unlike showNoticeList, so a null or empty response ends
        // with an empty list and the no-data text visible.
        replyList.clear();
        if (responseName != null && responseName.size() > 0) {
            for (int i = 0; i < responseName.size(); i++) {
                //如果选择了某一个人
                if (selectedPersonId != null) {
                    if (selectedPersonId.equals( responseName.get(i).geteId())) {
                        //查看是否有回复
                        List<PartyBuildNoticeReplyBean> cd = responseName.get(i).getReplyList();
                        if (cd != null && cd.size() > 0) {
                            for (int j = 0; j < cd.size(); j++) {
                                PartyBuildNoticeReplyBean partyBuildNoticeReplyBean = cd.get(j);
                                if (partyBuildNoticeReplyBean != null) {
                                    // Each reply row is given its owner's id, name and reply
                                    // status so the adapter can show them.
                                    partyBuildNoticeReplyBean.seteId(responseName.get(i).geteId());
                                    partyBuildNoticeReplyBean.seteName(responseName.get(i).geteName());
                                    partyBuildNoticeReplyBean.setReplyStatus(responseName.get(i).getReplyStatus());
                                    replyList.add(partyBuildNoticeReplyBean);
                                    if (partyBuildNoticeReplyBean.getReadStatus() == 0) {
                                        // Counts unread replies onto the person's unread number.
                                        // It starts from the value the server sent, so a server
                                        // value of 0 with two replies of readStatus 0 gives 2. In
                                        // filtered mode only the chosen person's count is updated.
                                        responseName.get(i).setUnReadNum(responseName.get(i).getUnReadNum() + 1);
                                    }
                                }
                            }
                        } else {
                            // A person with no replies still gets one row that carries only the
                            // name.
                            PartyBuildNoticeReplyBean partyBuildNoticeReplyBean = new PartyBuildNoticeReplyBean();
                            partyBuildNoticeReplyBean.seteName(responseName.get(i).geteName());
                            replyList.add(partyBuildNoticeReplyBean);
                        }
                        break;
                    }
                } else {
                    //查看是否有回复
                    List<PartyBuildNoticeReplyBean> cd = responseName.get(i).getReplyList();
                    if (cd != null && cd.size() > 0) {
                        for (int j = 0; j < cd.size(); j++) {
                            PartyBuildNoticeReplyBean partyBuildNoticeReplyBean = cd.get(j);
                            if (partyBuildNoticeReplyBean != null) {
                                partyBuildNoticeReplyBean.seteId(responseName.get(i).geteId());
                                partyBuildNoticeReplyBean.seteName(responseName.get(i).geteName());
                                partyBuildNoticeReplyBean.setReplyStatus(responseName.get(i).getReplyStatus());
                                replyList.add(partyBuildNoticeReplyBean);
                                if (partyBuildNoticeReplyBean.getReadStatus() == 0) {
                                    responseName.get(i).setUnReadNum(responseName.get(i).getUnReadNum() + 1);
                                }
                            }
                        }
                    } else {
                        // Same single name-only row as in the filtered branch, added here for each
                        // person without replies.
                        PartyBuildNoticeReplyBean partyBuildNoticeReplyBean = new PartyBuildNoticeReplyBean();
                        partyBuildNoticeReplyBean.seteName(responseName.get(i).geteName());
                        replyList.add(partyBuildNoticeReplyBean);
                    }
                }
            }
        }
        // Stored even when null, and always as the full server list rather than the filtered rows,
        // so the dialog can still offer every person.
        this.situationList=responseName;
        if (replyList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        replyAdapter.notifyDataSetChanged();
    }
}
