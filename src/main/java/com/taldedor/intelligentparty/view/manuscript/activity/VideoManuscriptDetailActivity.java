/*
 * Shows the details of a video manuscript and offers an action menu, and both depend on the
 * "jump_type" intent extra, which must be present because loadDetail and showPopupMenu call equals
 * on it. initView reads the extras, and initData then fetches from one of three endpoints. The
 * result lands in detailContent (jump types 1 and 6), auditorDetail (2 and 3) or manageDetail (4,
 * 5 and 7), and each of these fields stays null until a response with status 0 arrives.
 * showPopupMenu builds its entries from the same jump type and, for 1, 2/3 and 4, does nothing
 * until the matching field is loaded. Menu actions delete the manuscript, pick an auditor in
 * AuditorDialogFragment and then submit or contribute, or open the handling history; a successful
 * delete or audit, or RESULT_OK for request 100, finishes the activity.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorBean;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManageDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptDetailBean;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.AuditorDialogFragment;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class VideoManuscriptDetailActivity extends BaseActivity2 {

    /**
     * Read from the "manuscript_id" extra. It is the key for the manuscript-detail request, for
     * auditor detail when approveType is "1", for both deletes, and for the history screen.
     */
    private String manuscriptId;
    /**
     * Read from the "id" extra. It is the key for the manage-detail request and for auditor detail
     * when approveType is "2".
     */
    private String recordId;
    private String jumpType;
    private String userId;
    /**
     * Chooses which id the 2/3 branch sends and is forwarded to ManuscriptAuditorActivity. Any
     * value other than "1" or "2" there sends no request.
     */
    private String approveType;

    /**
     * Kept in a field so that the confirm listener and the audit success handler can dismiss it.
     */
    private AuditorDialogFragment auditorDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_manuscript_title)
    TextView tvManuscriptTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_video_url)
    TextView tvVideoUrl;

    /**
     * Set only by handleManuscriptDetail. While it is null, the jumpType "1" menu refuses to open.
     */
    private ManuscriptDetailBean.DetailContent detailContent;
    /**
     * Set only when an auditor-detail response has status 0. The 2/3 menu stays closed while it is
     * null.
     */
    private AuditorDetailBean auditorDetail;

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");
        manuscriptId = getIntent().getStringExtra("manuscript_id");
        approveType = getIntent().getStringExtra("approveType");
        // ORing with the current flags adds the underline without clearing any paint flags already
        // set.
        tvVideoUrl.getPaint().setFlags(tvVideoUrl.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        jumpType = getIntent().getStringExtra("jump_type");
        tvTitle.setText("稿件详情");
        tvCommit.setText("操作");
        tvCommit.setVisibility(View.VISIBLE);
        // Falls back to an empty string when no "uid" has been stored.
        userId = SpUtils.getString(this, "uid", "");
    }

    @Override
    public void initListener() {
        tvVideoUrl.setOnClickListener(v -> {
            // Whatever text the link view holds at click time is parsed, after trimming the
            // surrounding whitespace that would otherwise become part of the URI.
            Uri uri = Uri.parse(tvVideoUrl.getText().toString().trim());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //执行动作
            try {
                // When no installed app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException, and the catch turns that into a toast instead of a
                // crash.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(MyApplication.getmContext(), "无法打开链接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Picks one request by jumpType. Example: with jumpType "3" and approveType "2", sign becomes
     * "2" and getAuditorDetail(recordId, 1, "2", "2") is sent. Values outside 1–7 send nothing.
     */
    private void loadDetail() {
        if (jumpType.equals("1") || jumpType.equals("6")) {
            // Each request builds a new Retrofit from the shared one with the base URL replaced.
            // The response is delivered on the main thread, so the handlers can update views
            // directly.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                    .getManuscriptDetail(manuscriptId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }


                        @Override
                        public void onError(Throwable e) {
                            // On a network or parse error only the exception message is shown, and
                            // detailContent keeps its previous value.
                            Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Object o) {
                            // The raw Subscriber receives an Object, so this cast relies on
                            // getManuscriptDetail emitting BaseHttpResult2<ManuscriptDetailBean>.
                            // Any other type would throw ClassCastException here.
                            BaseHttpResult2<ManuscriptDetailBean> result = (BaseHttpResult2<ManuscriptDetailBean>) o;
                            handleManuscriptDetail(result);
                        }
                    });
        } else if (jumpType.equals("2") || jumpType.equals("3")) {
            // Maps jumpType "2" to sign "1" and "3" to sign "2". The popup uses the same mapping
            // when it starts ManuscriptAuditorActivity.
            String sign;
            if (jumpType.equals("2")) {
                sign = "1";
            } else {
                sign = "2";
            }
            // Comparing from the literal side keeps a missing approveType extra from throwing. In
            // that case no request is sent and the menu stays closed.
            if ("1".equals(approveType)) {
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                        .getAuditorDetail(manuscriptId, 1, approveType, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onError(Throwable e) {

                                Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                BaseHttpResult2<AuditorDetailBean> result = (BaseHttpResult2<AuditorDetailBean>) o;
                                handleAuditorDetail(result);
                            }

                            @Override
                            public void onCompleted() {

                            }

                           
                        });

            } else if ("2".equals(approveType)) {
                // The same request as above, but keyed by recordId instead of manuscriptId.
                RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                        .getAuditorDetail(recordId, 1, approveType, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onError(Throwable e) {

                                Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                BaseHttpResult2<AuditorDetailBean> result = (BaseHttpResult2<AuditorDetailBean>) o;

                                handleAuditorDetail(result);
                            }

                            @Override
                            public void onCompleted() {

                            }
                           
                        });
            }
        } else if (jumpType.equals("4") || jumpType.equals("5") || jumpType.equals("7")) {
            // Jump types 4, 5 and 7 all load through the manage-detail endpoint.
            myCallPeopleDetail();
        }
    }

    /**
     * A non-zero status shows the server's msg. In that case auditorDetail keeps its previous
     * value, which is null on first load.
     */
    private void handleAuditorDetail(BaseHttpResult2<AuditorDetailBean> result) {
        if (result.status == 0) {
            auditorDetail = result.data;
            showAuditorDetail();
        } else {
            Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called only after a status-0 response. Each view is written only when its value is non-null,
     * so a missing value leaves that view's earlier text.
     */
    private void showAuditorDetail() {
        if (auditorDetail.context.title != null) {
            tvManuscriptTitle.setText(auditorDetail.context.title);
        }
        if (auditorDetail.userName != null) {
            tvName.setText(auditorDetail.userName);
        }
        if (auditorDetail.organName != null) {
            tvDeptName.setText(auditorDetail.organName);
        }
        if (auditorDetail.context.releaseDate != null) {
            tvTime.setText(auditorDetail.context.releaseDate);
        }
        // The address shown here is what the link click listener later opens.
        if (auditorDetail.context.address != null) {
            String videoAddress = auditorDetail.context.address;
            if (videoAddress != null) {
                tvVideoUrl.setText(videoAddress);
            }
        }
    }

    /**
     * Set by handleManageDetail. The jumpType "4" menu needs it, and so does auditManuscript for
     * every jumpType other than "1", which reads manageDetail.id.
     */
    private ManageDetailBean manageDetail;

    /**
     * Loads detail keyed by recordId, with the fixed arguments 1 and 1, for jump types 4, 5 and 7.
     */
    private void myCallPeopleDetail() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getManageDetail(recordId, 1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2<ManageDetailBean> result = (BaseHttpResult2<ManageDetailBean>) o;

                        handleManageDetail(result);
                    }

                    // As in handleAuditorDetail, a non-zero status here shows the server message
                    // to the user.
                    private void handleManageDetail(BaseHttpResult2<ManageDetailBean> result) {
                        if (result.status == 0) {
                            manageDetail = result.data;
                            showManageDetail(manageDetail);
                        } else {
                            Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns early on null data. Unlike the other two display methods, the video address here
     * comes from contextBlobs rather than from context.
     */
    private void showManageDetail(ManageDetailBean manageDetail) {
        if (manageDetail == null) {
            return;
        }
        if (manageDetail.context.title != null) {
            tvManuscriptTitle.setText(manageDetail.context.title);
        }
        if (manageDetail.userName != null) {
            tvName.setText(manageDetail.userName);
        }
        if (manageDetail.organName != null) {
            tvDeptName.setText(manageDetail.organName);
        }
        if (manageDetail.context.releaseDate != null) {
            tvTime.setText(manageDetail.context.releaseDate);
        }
        if (manageDetail.contextBlobs != null) {
            String videoAddress = manageDetail.contextBlobs.videoAddress;
            if (videoAddress != null) {
                tvVideoUrl.setText(videoAddress);
            }
        }
    }

    /**
     * Stores only result.data.context, because that is the object the popup inspects for
     * indicatorStatus and manuscriptId.
     */
    private void handleManuscriptDetail(BaseHttpResult2<ManuscriptDetailBean> result) {
        if (result.status == 0) {
            detailContent = result.data.context;
            showDetailContent(detailContent);
        } else {
            Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The department comes from deptName, and the video link from the first entry of
     * contextBlobsChild.
     */
    private void showDetailContent(ManuscriptDetailBean.DetailContent detailContent) {
        if (detailContent == null) {
            return;
        }
        if (detailContent.title != null) {
            tvManuscriptTitle.setText(detailContent.title);
        }
        if (detailContent.userName != null) {
            tvName.setText(detailContent.userName);
        }
        if (detailContent.deptName != null) {
            tvDeptName.setText(detailContent.deptName);
        }
        if (detailContent.releaseDate != null) {
            tvTime.setText(detailContent.releaseDate);
        }
        // The size check protects get(0). An empty or null list leaves the link text unchanged.
        if (detailContent.contextBlobsChild != null && detailContent.contextBlobsChild.size() > 0) {
            String videoAddress = detailContent.contextBlobsChild.get(0).videoAddress;
            if (videoAddress != null) {
                tvVideoUrl.setText(videoAddress);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_manuscript_detail;
    }

    /**
     * ButterKnife routes both the back arrow and the "操作" button here.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                showPopupMenu(tvCommit);
                break;
        }
    }

    /**
     * Rebuilds the item list and a new ListPopupWindow on every tap. Clicks are dispatched by
     * label text, so each label added must match the string compared in its listener exactly.
     */
    private void showPopupMenu(View targetView) {

        List<String> items = new ArrayList<>();
        // For jumpType "1", the entries depend on detailContent.indicatorStatus.
        if (jumpType.equals("1")) {
            items.clear();
            if (jumpType.equals("1") && detailContent == null) {
                return;
            }
            // Status "1" or "4" offers delete, submit for review and history. Status "3" offers
            // contribute and history. Any other status offers history only.
            if (detailContent.indicatorStatus.equals("1") || detailContent.indicatorStatus.equals("4")) {
                items.add("删除");
                items.add("提交审核");
                items.add("操作历史");

            } else if (detailContent.indicatorStatus.equals("3")) {
                items.add("投稿");
                items.add("操作历史");
            } else {
                items.add("操作历史");
            }

            ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    // Matching on the label rather than on position is needed because the list
                    // length and order change with the status.
                    if (items.get(position).equals("删除")) {
                        deleteManuscript();
                    } else if (items.get(position).equals("提交审核")) {
                        // Type 1 leads to auditManuscript, which for jumpType "1" sends sign 1
                        // with detailContent.manuscriptId.
                        showAuditorSelector(1);
                    } else if (items.get(position).equals("投稿")) {
                        // Type 2 leads to submitManuscript, which contributes
                        // detailContent.manuscriptId to the chosen approver.
                        showAuditorSelector(2);
                    } else if (items.get(position).equals("操作历史")) {
                        Intent intent = new Intent(VideoManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            // The width is fixed at 130dp and the height is 50dp per item. For example, three
            // items give dip2px(this, 150).
            popupWindow.setWidth(DimensionUtil.dip2px(this, 130));
            popupWindow.setHeight(DimensionUtil.dip2px(this, items.size() * 50));
            popupWindow.setAnchorView(targetView);
            popupWindow.setModal(true);
            popupWindow.show();
        } else if (jumpType.equals("2") || jumpType.equals("3")) {
            items.clear();
            if (auditorDetail == null) {
                return;
            }
            if (jumpType.equals("2")) {
                items.add("提交审核");
                items.add("操作历史");
            } else {
                items.add("操作历史");
            }
            ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    if (items.get(position).equals("提交审核")) {
                        // Review submission happens in ManuscriptAuditorActivity under request
                        // code 100, and onActivityResult finishes this screen on RESULT_OK. Both
                        // the "id" and the "manuscriptId" extras carry manuscriptId.
                        Intent intent = new Intent(VideoManuscriptDetailActivity.this, ManuscriptAuditorActivity.class);
                        intent.putExtra("id", manuscriptId);
                        intent.putExtra("manuscriptId", manuscriptId);
                        intent.putExtra("approveType", approveType);
                        // The same jumpType-to-sign mapping used in loadDetail.
                        if (jumpType.equals("2")) {
                            intent.putExtra("sign", "1");
                        } else {
                            intent.putExtra("sign", "2");
                        }
                        startActivityForResult(intent, 100);
                    } else if (items.get(position).equals("操作历史")) {
                        Intent intent = new Intent(VideoManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });

            popupWindow.setWidth(DimensionUtil.dip2px(this, 130));
            popupWindow.setHeight(DimensionUtil.dip2px(this, items.size() * 50));
            popupWindow.setAnchorView(targetView);
            popupWindow.setModal(true);
            popupWindow.show();
        } else if (jumpType.equals("4") || jumpType.equals("5")) {
            items.clear();
            if (jumpType.equals("4")) {
                if (manageDetail == null) {
                    return;
                }
                if (manageDetail.context.approceStruts.equals("1")
                        || manageDetail.context.approceStruts.equals("4")) {
                    //草稿或驳回
                    items.add("删除");
                    items.add("提交审核");
                    items.add("操作历史");
                } else {
                    items.add("操作历史");
                }
            } else {
                items.add("操作历史");
            }
            ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    if (items.get(position).equals("删除")) {
                        // Managed manuscripts are deleted through a separate endpoint and base
                        // URL.
                        deleteManuscriptByBase();
                    } else if (items.get(position).equals("提交审核")) {
                        // Leads to auditManuscript, which for this jump type sends sign 2 with
                        // manageDetail.id.
                        showAuditorSelector(1);
                    } else if (items.get(position).equals("操作历史")) {
                        Intent intent = new Intent(VideoManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            popupWindow.setWidth(DimensionUtil.dip2px(this, 130));
            popupWindow.setHeight(DimensionUtil.dip2px(this, items.size() * 50));
            popupWindow.setAnchorView(targetView);
            popupWindow.setModal(true);
            popupWindow.show();
        } else if (jumpType.equals("6") || jumpType.equals("7")) {
            items.clear();
            items.add("操作历史");
            ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupWindow.dismiss();
                    Intent intent = new Intent(VideoManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                    intent.putExtra("manuscript_id", manuscriptId);
                    startActivity(intent);

                }
            });
            popupWindow.setWidth(DimensionUtil.dip2px(this, 130));
            popupWindow.setHeight(DimensionUtil.dip2px(this, items.size() * 50));
            popupWindow.setAnchorView(targetView);
            popupWindow.setModal(true);
            popupWindow.show();
        }
    }

    private void deleteManuscriptByBase() {
        // The base URL comes from the "BASE_URL_java" preference plus "cspwii/", not from UrlUtil.
        String url = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create(PartyApiService.class)
                .deleteManagedManuscript(manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2<NoDataBean> result = (BaseHttpResult2<NoDataBean>) o;
                        handleNoData(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    
                    // A status-0 response finishes the screen. The server message is shown in
                    // every case, and because it uses the application context the toast still
                    // appears after finish.
                    public void handleNoData(BaseHttpResult2<NoDataBean> result) {
                        if (result.status == 0) {
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the review request started with code 100 closes this screen. Any
        // other result leaves it open.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            //提交审核成功
            finish();
        }
    }

    /**
     * Deletes through the UrlUtil base URL. This path is reached only from the jumpType "1" menu.
     */
    private void deleteManuscript() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .deleteManuscript(manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {

                        BaseHttpResult2<NoDataBean> result = (BaseHttpResult2<NoDataBean>) o;
                        handleNoData(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    
                    // Behaves like the handler in deleteManuscriptByBase: it finishes on status 0
                    // and always shows the message.
                    public void handleNoData(BaseHttpResult2<NoDataBean> result) {
                        if (result.status == 0) {
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Creates a new dialog on every call and stores it in auditorDialog. On confirm it passes the
     * chosen userId on; a type other than 1 or 2 does nothing after the dismiss.
     */
    private void showAuditorSelector(int type) {
        //显示审核人Dialog
        auditorDialog = new AuditorDialogFragment();
        auditorDialog.setOnConfirmListener(new AuditorDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(AuditorBean.ConApproverList auditor) {
                auditorDialog.dismiss();
                if (type == 1) {
                    auditManuscript(auditor.userId);
                } else if (type == 2) {
                    submitManuscript(auditor.userId);
                }
            }
        });
        auditorDialog.show(getSupportFragmentManager(), "select_auditor");
    }

    private void submitManuscript(String approverId) {
        // Reached only from the jumpType "1" menu, where detailContent is already non-null. The
        // callback gets a NoDataBean rather than a BaseHttpResult2, so no status is checked here;
        // the screen only shows the success toast and stays open.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .contributeManuscript(detailContent.manuscriptId, approverId)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean o) {
                        handleNoData(o);
                    }

                    
                    public void handleNoData(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "投稿成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void auditManuscript(String auditor) {
        // For jumpType "1" the request sends sign 1 with detailContent.manuscriptId. Otherwise it
        // sends sign 2 with manageDetail.id; for example, jumpType "4" sends submitForAudit(2,
        // manageDetail.id, auditor).
        int sign;
        String ta;
        if (jumpType.equals("1")) {
            sign = 1;
            ta = detailContent.manuscriptId;
        } else {
            sign = 2;
            ta = manageDetail.id;
        }
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .submitForAudit(sign, ta, auditor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2<NoDataBean> result = (BaseHttpResult2<NoDataBean>) o;
                        handleNoData(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    
                    // Finishes only on status 0, and the server message is shown either way.
                    public void handleNoData(BaseHttpResult2<NoDataBean> result) {
                        if (result.status == 0) {
                            auditorDialog.dismiss();
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
