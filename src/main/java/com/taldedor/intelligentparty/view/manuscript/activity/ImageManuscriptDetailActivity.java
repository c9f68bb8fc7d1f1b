/*
 * Shows the details of one image manuscript and offers the actions allowed on it. The ids and a
 * jump type come from the launching Intent, and the jump type decides which of three detail
 * requests goes to the Java backend. Each response fills the header text views and parses a JSON
 * picture list into wordContexts, the list handed to the RecyclerView adapter. The Operate button
 * opens a popup whose entries depend on jumpType and on the loaded detail's status, leading to
 * delete, a reviewer dialog, an audit or contribute request, or the history screen. For jumpTypes
 * "1", "2"/"3" and "4" the popup waits for the matching detail field to be filled by the fetch. A
 * successful delete, a successful review submission, or RESULT_OK from the audit screen finishes
 * the activity.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.adapter.ImageManuscriptAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorBean;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManageDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

import unnamed.AuditorDialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ImageManuscriptDetailActivity extends BaseActivity2 {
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
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read from the "id" extra; used as the query id for the manage detail fetch and for the
     * auditor fetch when approveType is "2".
     */
    private String recordId ;
    /**
     * Read from the "jump_type" extra. Fetch: "1" or "6" load the manuscript detail, "2" or "3"
     * the auditor detail, any other value the manage detail. Menu: "1", "2"/"3", "4"/"5" and
     * "6"/"7" each build their own popup, and any other value shows nothing.
     */
    private String jumpType;
    /**
     * Read from the "manuscript_id" extra; sent to the history screen, to the manuscript and
     * approveType "1" auditor fetches, to the manage delete and to the audit screen.
     */
    private String manuscriptId;
    /**
     * Read from the "approveType" extra; only "1" or "2" lead to a fetch under jumpType "2"/"3",
     * and it is forwarded unchanged to the audit screen.
     */
    private String approveType;

    /**
     * Each of these three stays null until its own fetch succeeds, and showActionMenu reads it to
     * decide whether, and which, entries to show.
     */
    private ManageDetailBean manageDetail;
    private ManuscriptDetailBean.DetailContent detailContent;
    private AuditorDetailBean auditorDetail;

    private ImageManuscriptAdapter adapter;
    /**
     * The list instance given to the adapter; the show methods append to it in place and then call
     * notifyDataSetChanged so the rows appear.
     */
    private List<ManuscriptDetailBean.WordContext> wordContexts;
    /**
     * Held in a field so that both the confirm listener and the review success handler can dismiss
     * the same dialog.
     */
    private AuditorDialogFragment auditorDialog;


    @Override
    public int getLayout() {
        return R.layout.activity_image_manuscript_detail;
    }

    @Override
    public void initView() {
        // The callers must use these exact keys, which mix styles ("manuscript_id", "approveType",
        // "jump_type").
        recordId = getIntent().getStringExtra("id");
        manuscriptId = getIntent().getStringExtra("manuscript_id");
        approveType = getIntent().getStringExtra("approveType");
        jumpType = getIntent().getStringExtra("jump_type");

        tvTitle.setText("稿件详情");
        tvCommit.setText("操作");
        tvCommit.setVisibility(View.VISIBLE);

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts empty, so the list shows no rows until one of the show methods appends parsed
        // pictures.
        wordContexts = new ArrayList<>();
        adapter = new ImageManuscriptAdapter(this, wordContexts);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Chooses the endpoint by jumpType and subscribes on the io scheduler with results on the main
     * thread, which the handlers need because they touch views. Each branch derives a fresh client
     * from the shared Retrofit so only this call uses the Java base URL.
     */
    private void loadDetail(){
        // Example: jumpType "6" also takes this branch, but its menu later offers only history, so
        // detailContent is loaded without being used for menu choices.
        if (jumpType.equals("1") || jumpType.equals("6")){
            Retrofit retrofit = RetrofitClient.getRetrofit();
            // newBuilder copies the shared client's configuration and only swaps the base URL; the
            // shared instance itself keeps its own base URL.
            retrofit = retrofit.newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
            PartyApiService service = retrofit.create(PartyApiService.class);
            service.getManuscriptDetail(manuscriptId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleDetailResult((BaseHttpResult2<ManuscriptDetailBean>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void handleDetailResult(BaseHttpResult2<ManuscriptDetailBean> result) {
                            // Status 0 means success; only the nested context is kept, and it
                            // becomes the detailContent that the jumpType "1" menu and the delete
                            // and contribute calls read.
                            if (result.status == 0) {
                                detailContent = result.data.context;
                                showDetailContent(detailContent);
                            } else {
                                Toast.makeText(ImageManuscriptDetailActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else if (jumpType.equals("2") || jumpType.equals("3")){
            // Maps jumpType "2" to operType "1" and "3" to "2" for the auditor request.
            String operType;
            if (jumpType.equals("2")){
                operType  = "1";
            } else {
                operType = "2";
            }

            // approveType "1" queries by manuscriptId and "2" by recordId; any other value sends
            // no request, so auditorDetail stays null and the menu never opens.
            if ("1".equals(approveType)){
                Retrofit retrofit = RetrofitClient.getRetrofit();
                retrofit = retrofit.newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
                PartyApiService service = retrofit.create(PartyApiService.class);
                service.getAuditorDetail(manuscriptId, 1, approveType, operType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Object object) {
                                handleAuditorResult((BaseHttpResult2<AuditorDetailBean>) object);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleAuditorResult(BaseHttpResult2<AuditorDetailBean> result) {
                                // A non-zero status shows the server's msg.
                                if (result.status == 0) {
                                    // Stored before showAuditorInfo runs because that method reads
                                    // the field, not a parameter.
                                    auditorDetail = result.data;
                                    showAuditorInfo();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else if ("2".equals(approveType)){
                Retrofit retrofit = RetrofitClient.getRetrofit();
                retrofit = retrofit.newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
                PartyApiService service = retrofit.create(PartyApiService.class);
                // Same request as the approveType "1" branch except that the record id is sent
                // instead of the manuscript id.
                service.getAuditorDetail(recordId, 1, approveType, operType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Object object) {
                                handleAuditorResult((BaseHttpResult2<AuditorDetailBean>) object);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            public void handleAuditorResult(BaseHttpResult2<AuditorDetailBean> result) {
                                if (result.status == 0) {
                                    auditorDetail = result.data;
                                    showAuditorInfo();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } else {
            // Default branch covers jumpType "4", "5", "7" and any unlisted value.
            Retrofit retrofit = RetrofitClient.getRetrofit();
            retrofit = retrofit.newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
            PartyApiService service = retrofit.create(PartyApiService.class);
            service.getManageDetail(recordId, 1, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Object o) {
                            handleManageResult((BaseHttpResult2<ManageDetailBean>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        public void handleManageResult(BaseHttpResult2<ManageDetailBean> result) {
                            if (result.status == 0) {
                                // Stored so the jumpType "4" menu can read context.approceStruts
                                // and submitForReview can send its id.
                                manageDetail = result.data;
                                showManageDetail(manageDetail);
                            } else {
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Copies auditorDetail into the header; a null value leaves the view's existing text, so only
     * fields the server returned are written.
     */
    private void showAuditorInfo(){
        if (auditorDetail.context.title != null){
            tvManuscriptTitle.setText(auditorDetail.context.title);
        }

        if (auditorDetail.userName != null){
            tvName.setText(auditorDetail.userName);
        }

        if (auditorDetail.organName != null){
            tvDeptName.setText(auditorDetail.organName);
        }

        if (auditorDetail.context.releaseDate != null){
            tvTime.setText(auditorDetail.context.releaseDate);
        }

        // picAddress holds a JSON array of WordContext items. A null parse result adds nothing,
        // but the adapter is still notified.
        if (auditorDetail.picAddress != null){
            List<ManuscriptDetailBean.WordContext> list = GsonUtils.fromJsonList(auditorDetail.picAddress, ManuscriptDetailBean.WordContext.class);
            if (list != null){
                // Appends rather than replaces, so another call with the same data would add the
                // pictures a second time.
                wordContexts.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same filling as showAuditorInfo but from the parameter, and it returns at once when the
     * result carries no data.
     */
    private void showManageDetail(ManageDetailBean detail){
        if (detail == null) return;
        if (detail.context.title != null){
            tvManuscriptTitle.setText(detail.context.title);
        }

        if (detail.userName != null){
            tvName.setText(detail.userName);
        }

        if (detail.organName != null){
            tvDeptName.setText(detail.organName);
        }

        if (detail.context.releaseDate != null){
            tvTime.setText(detail.context.releaseDate);
        }

        if (detail.picAddress != null){
            List<ManuscriptDetailBean.WordContext> list = GsonUtils.fromJsonList(detail.picAddress, ManuscriptDetailBean.WordContext.class);
            if (list != null){
                wordContexts.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Fills the header from the manuscript detail, taking the department from deptName instead of
     * organName.
     */
    private void showDetailContent(ManuscriptDetailBean.DetailContent detail){
        if (detail == null) return;
        if (detail.title != null){
            tvManuscriptTitle.setText(detail.title);
        }

        if (detail.userName != null){
            tvName.setText(detail.userName);
        }

        if (detail.deptName != null){
            tvDeptName.setText(detail.deptName);
        }

        if (detail.releaseDate != null){
            tvTime.setText(detail.releaseDate);
        }

        // Only the first blob is parsed; for example, with two blobs, the pictures in the second
        // are never shown.
        if (detail.contextBlobsChild != null && detail.contextBlobsChild.size() > 0){
            String wordContext = detail.contextBlobsChild.get(0).wordContext;
            if (wordContext != null){
                List<ManuscriptDetailBean.WordContext> list = GsonUtils.fromJsonList(wordContext, ManuscriptDetailBean.WordContext.class);
                if (list != null){
                    wordContexts.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Back closes the screen; the Operate label opens the action popup anchored under itself.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                showActionMenu(tvCommit);
                break;
        }
    }

    /**
     * Builds action labels for the current jumpType and shows them in a modal popup 130dp wide and
     * 50dp per row. The click handlers dispatch on the label text, so each added label must match
     * its equals check exactly.
     */
    private void showActionMenu(View view){
        List<String> actions = new ArrayList<>();
        // Entries follow detailContent.indicatorStatus: "1" or "4" gives delete, submit-for-review
        // and history; "3" gives contribute and history; any other status gives history only.
        if (jumpType.equals("1")){
            actions.clear();
            // Returns without a menu until the manuscript detail has loaded.
            if (jumpType.equals("1") && detailContent == null) return;
            if (detailContent.indicatorStatus.equals("1") || detailContent.indicatorStatus.equals("4")){
                actions.add("删除");
                actions.add("提交审核");
                actions.add("操作历史");
            } else if (detailContent.indicatorStatus.equals("3")) {
                actions.add("投稿");
                actions.add("操作历史");
            } else {
                actions.add("操作历史");
            }

            ListPopupWindow popupMenu = new ListPopupWindow(this);
            ArrayAdapter menuAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, actions);
            popupMenu.setAdapter(menuAdapter);
            popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Dismissed before the action runs so the popup is not left open over the next
                    // screen or dialog.
                    popupMenu.dismiss();
                    if (actions.get(position).equals("删除")){
                        // This path deletes through the draft endpoint with detailContent's id,
                        // while jumpType "4" uses deleteManuscript with the intent's manuscriptId.
                        deleteManuscriptDetail();
                    } else if (actions.get(position).equals("提交审核")){
                        // Type 1 makes the dialog call submitForReview; type 2 makes it call
                        // submitManuscript.
                        showAuditorDialog(1);
                    } else if (actions.get(position).equals("投稿")){
                        showAuditorDialog(2);
                    } else if (actions.get(position).equals("操作历史")){
                        Intent intent = new Intent(ImageManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            // Example: three entries give dip2px(150), so 150dp converted to pixels for the popup
            // height.
            int height = DimensionUtil.dip2px(this, 50 * actions.size());
            popupMenu.setWidth(DimensionUtil.dip2px(this, 130));
            popupMenu.setHeight(height);
            popupMenu.setAnchorView(view);
            popupMenu.setModal(true);
            popupMenu.show();

        } else if (jumpType.equals("2") || jumpType.equals("3")){
            actions.clear();
            if (auditorDetail == null) return;
            // Only jumpType "2" offers submit-for-review; "3" offers history alone, but still
            // waits for auditorDetail.
            if (jumpType.equals("2")){
                actions.add("提交审核");
                actions.add("操作历史");
            } else {
                actions.add("操作历史");
            }
            ListPopupWindow popupMenu = new ListPopupWindow(this);
            ArrayAdapter menuAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, actions);
            popupMenu.setAdapter(menuAdapter);
            popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupMenu.dismiss();
                    if (actions.get(position).equals("提交审核")){
                        // Here review goes to a separate audit screen instead of the reviewer
                        // dialog, passing manuscriptId under both "id" and "manuscriptId".
                        Intent intent = new Intent(ImageManuscriptDetailActivity.this, ManuscriptAuditorActivity.class);
                        intent.putExtra("id", manuscriptId);
                        intent.putExtra("manuscriptId", manuscriptId);
                        intent.putExtra("approveType", approveType);
                        if (jumpType.equals("2")){
                            intent.putExtra("sign", "1");
                        } else {
                            intent.putExtra("sign", "2");
                        }
                        // Request code 100 is the one onActivityResult checks before finishing.
                        startActivityForResult(intent, 100);
                    } else if (actions.get(position).equals("操作历史")){
                        Intent intent = new Intent(ImageManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            int height = DimensionUtil.dip2px(this, 50 * actions.size());
            popupMenu.setWidth(DimensionUtil.dip2px(this, 130));
            popupMenu.setHeight(height);
            popupMenu.setAnchorView(view);
            popupMenu.setModal(true);
            popupMenu.show();
        } else if (jumpType.equals("4") || jumpType.equals("5")){
            actions.clear();
            // For jumpType "4" the entries follow manageDetail.context.approceStruts, where "1" or
            // "4" add delete and submit; jumpType "5" shows history at once without waiting for
            // data.
            if (jumpType.equals("4")){
                if (manageDetail == null) return;
                if (manageDetail.context.approceStruts.equals("1") || manageDetail.context.approceStruts.equals("4")){
                    actions.add("删除");
                    actions.add("提交审核");
                    actions.add("操作历史");
                } else {
                    actions.add("操作历史");
                }
            } else {
                actions.add("操作历史");
            }

            ListPopupWindow popupMenu = new ListPopupWindow(this);
            ArrayAdapter menuAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, actions);
            popupMenu.setAdapter(menuAdapter);
            popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupMenu.dismiss();
                    if (actions.get(position).equals("删除")){
                        // Deletes through the manage endpoint with the intent's manuscriptId.
                        deleteManuscript();
                    } else if (actions.get(position).equals("提交审核")){
                        // With jumpType "4", submitForReview sends manageDetail.id with status 2.
                        showAuditorDialog(1);
                    } else if (actions.get(position).equals("操作历史")){
                        Intent intent = new Intent(ImageManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }

                }
            });
            int height = DimensionUtil.dip2px(this, 50 * actions.size());
            popupMenu.setWidth(DimensionUtil.dip2px(this, 130));
            popupMenu.setHeight(height);
            popupMenu.setAnchorView(view);
            popupMenu.setModal(true);
            popupMenu.show();
        } else if (jumpType.equals("6") || jumpType.equals("7")){
            // A single history entry, so the click handler ignores the position.
            actions.clear();
            actions.add("操作历史");
            ListPopupWindow popupMenu = new ListPopupWindow(this);
            ArrayAdapter menuAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, actions);
            popupMenu.setAdapter(menuAdapter);
            popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popupMenu.dismiss();
                    Intent intent = new Intent(ImageManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                    intent.putExtra("manuscript_id", manuscriptId);
                    startActivity(intent);

                }
            });
            // One entry gives dip2px(50) for the popup height.
            int height = DimensionUtil.dip2px(this, 50 * actions.size());
            popupMenu.setWidth(DimensionUtil.dip2px(this, 130));
            popupMenu.setHeight(height);
            popupMenu.setAnchorView(view);
            popupMenu.setModal(true);
            popupMenu.show();
        }

    }

    /**
     * Closes this screen only when the audit screen started with code 100 reports RESULT_OK;
     * cancelled or other results leave it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * Deletes the managed manuscript; status 0 finishes the activity.
     */
    private void deleteManuscript(){
        Retrofit retrofit = RetrofitClient.getRetrofit();
        retrofit = retrofit.newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.deleteManageManuscript(manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((BaseHttpResult2<NoDataBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleDeleteResult(BaseHttpResult2<NoDataBean> result) {
                        if(result.status==0){
                            finish();
                        }
                        // Shown for success and failure alike, because finish() does not stop the
                        // rest of the handler from running.
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Deletes the draft using the id from the loaded detail, so it needs detailContent to be set,
     * which the jumpType "1" menu ensures before offering delete.
     */
    private void deleteManuscriptDetail(){
        Retrofit retrofit = RetrofitClient.getRetrofit();
        retrofit = retrofit.newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.deleteManuscriptDraft(detailContent.manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleDeleteResult((BaseHttpResult2<NoDataBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleDeleteResult(BaseHttpResult2<NoDataBean> result) {
                        if(result.status==0){
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Lets the user pick an approver and passes that approver's userId on: type 1 to
     * submitForReview, type 2 to submitManuscript, and any other type does nothing after
     * dismissing.
     */
    private void showAuditorDialog(final int type){
        auditorDialog = new AuditorDialogFragment();
        auditorDialog.setOnConfirmListener(new AuditorDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(AuditorBean.ConApproverList date) {
                auditorDialog.dismiss();
                if (type == 1){
                    submitForReview(date.userId);
                } else if (type == 2){
                    submitManuscript(date.userId);
                }
            }
        });
        auditorDialog.show(getSupportFragmentManager(), "select_auditor");
    }

    /**
     * Contributes the manuscript to the chosen approver. Threading and result unwrapping come from
     * Result2SchedulerTransformer and ProgressSubscriber, so the callback receives the NoDataBean
     * itself. On success it only shows a toast and the screen stays open.
     */
    private void submitManuscript(String auditorId){
        Retrofit retrofit = RetrofitClient.getRetrofit();
        retrofit = retrofit.newBuilder().baseUrl(com.taldedor.intelligentparty.util.UrlUtil.getBaseUrlJava()).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        api.contributeManuscript(detailContent.manuscriptId, auditorId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean o) {
                        handleSubmitResult(o);
                    }

                    public void handleSubmitResult(NoDataBean o) {
                        Toast.makeText(MyApplication.getmContext(), "投稿成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Chooses what to submit by jumpType: "1" sends detailContent.manuscriptId with status 1, any
     * other value (reached from the jumpType "4" menu) sends manageDetail.id with status 2.
     */
    private void submitForReview(String userId){
        String operateIds;
        int status = 1;
        if (jumpType.equals("1")){
            operateIds = detailContent.manuscriptId;
            status = 1;
        } else {
            operateIds = manageDetail.id;
            status = 2;
        }


        // Unlike the other calls, the base URL comes from the "BASE_URL_java" preference with the
        // "cspwii/" path segment appended.
        String url = SpUtils.getString(MyApplication.getmContext(),"BASE_URL_java", "") + "cspwii/";
        Retrofit retrofit = RetrofitClient.getRetrofit();
        retrofit = retrofit.newBuilder().baseUrl(url).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.submitAudit(status, operateIds, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleReviewResult((BaseHttpResult2<NoDataBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleReviewResult(BaseHttpResult2<NoDataBean> result) {
                        if(result.status==0){
                            // Dismisses the dialog field again and then finishes; the toast below
                            // still runs and shows msg for both outcomes.
                            auditorDialog.dismiss();
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
