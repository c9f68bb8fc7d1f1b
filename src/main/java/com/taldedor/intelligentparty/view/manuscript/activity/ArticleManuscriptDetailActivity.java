/*
 * Shows one manuscript's details and the actions allowed on it. The launching Intent supplies ids
 * and a jump_type. loadDetail uses jump_type to pick one of three requests, each with its own
 * payload type. Its callback stores the payload in detailContent, auditorDetail or manageDetail
 * and copies it into the text views, the HTML WebView and a three-column image grid. The "操作"
 * (operations) button opens a popup whose options depend on jump_type and on the stored payload.
 * The popup's actions then delete the manuscript, pick an auditor and submit it or send it for
 * approval, open the review screen, or show the history. initView must run before loadDetail,
 * because loadDetail reads jumpType and fills the image list and adapter that initView creates.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.taldedor.intelligentparty.view.manuscript.adapter.ArticleManuscriptDetailImageAdapter;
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

/**
 * Butter Knife binds the annotated views from the layout that getLayout returns, so they are only
 * usable after binding.
 */
public class ArticleManuscriptDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_manuscript_title)
    TextView tvManuscriptTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.wv_webView)
    WebView wvWebView;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    /**
     * Read from the "id" extra; it is sent when approveType is "2", by the jump types 4, 5 and 7,
     * and forwarded to the review screen.
     */
    private String articleId;
    /**
     * Read from the "manuscript_id" extra; it keys the jump 1/6 detail request, the approveType
     * "1" request, deleteManuscript and every history screen.
     */
    private String manuscriptId;
    /**
     * Only "1" or "2" makes the jump 2/3 branch send a request; the value is also forwarded
     * unchanged to the review screen.
     */
    private String approveType;
    /**
     * Selects both the detail request in loadDetail and the menu built in showOperationMenu; the
     * two methods group the values differently, so change them together.
     */
    private String jumpType;
    /**
     * Set only by the jump 1/6 request; the jump 1 menu, deleteDetailManuscript, submitManuscript
     * and approveManuscript for jump 1 all read it.
     */
    private ManuscriptDetailBean.DetailContent detailContent;
    private ArticleManuscriptDetailImageAdapter imageAdapter;
    /**
     * Shared by reference with imageAdapter, so the fill methods add to this list and then call
     * notifyDataSetChanged; assigning a new list would disconnect the adapter.
     */
    private List<String> imageUrls;
    private String uid;
    /**
     * Kept in a field so that both the confirm callback and approveManuscript's success handler
     * can dismiss it.
     */
    private AuditorDialogFragment auditorDialog;
    /**
     * Set only by the jump 4/5/7 request; the jump 4 menu checks it, and approveManuscript reads
     * its id when jumpType is not "1".
     */
    private ManageDetailBean manageDetail;
    /**
     * Set only by the jump 2/3 request; until it arrives, the jump 2/3 menu returns without
     * showing anything.
     */
    private AuditorDetailBean auditorDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_article_manuscript_detail;
    }

    @Override
    public void initView() {
        // getStringExtra returns null for a missing key, and the later code compares with
        // "x".equals(value) only for approveType.
        articleId = getIntent().getStringExtra("id");
        uid = SpUtils.getString(this, "uid", "");
        manuscriptId = getIntent().getStringExtra("manuscript_id");
        approveType = getIntent().getStringExtra("approveType");
        // Header text "稿件详情" means manuscript details, and the commit button is relabelled "操作"
        // (operations) and made visible to open the menu.
        tvTitle.setText("稿件详情");
        tvCommit.setText("操作");
        tvCommit.setVisibility(View.VISIBLE);
        jumpType = getIntent().getStringExtra("jump_type");
        // JavaScript is enabled for the HTML bodies that the fill methods load through loadData.
        wvWebView.getSettings().setJavaScriptEnabled(true);

        // The grid has three columns, so, for example, five image URLs fill one row of three and
        // one row of two.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        imageUrls = new ArrayList<>();
        imageAdapter = new ArticleManuscriptDetailImageAdapter(this, imageUrls);
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {
        // Starts the single detail request; the menu stays empty until its result is stored.
        loadDetail();
    }

    @Override
    public void initListener() {

    }

    private void loadDetail() {
        // Jump types 1 and 6 fetch a ManuscriptDetailBean by manuscriptId, 2 and 3 fetch an
        // AuditorDetailBean, and 4, 5 and 7 fetch a ManageDetailBean by articleId. Any other value
        // sends nothing.
        if (jumpType.equals("1") || jumpType.equals("6")) {
            // Each request derives a Retrofit instance from the shared client with the Java base
            // URL. It runs on the io scheduler and delivers on the main thread, so the callbacks
            // can update views directly.
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .getMyContributionCheckModal(manuscriptId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The raw Subscriber receives Object, so the payload type is asserted
                            // by an unchecked cast that must match the service method's return
                            // type.
                            handleResult((BaseHttpResult2<ManuscriptDetailBean>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        public void handleResult(BaseHttpResult2<ManuscriptDetailBean> result) {
                            // Status 0 counts as success; any other status shows the server's msg,
                            // and detailContent stays unset.
                            if (result.status == 0) {
                                detailContent = result.data.context;
                                fillDetailContent(detailContent);
                            } else {
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else if (jumpType.equals("2") || jumpType.equals("3")) {
            // The sign is derived from the jump type: jump 2 gives "1" and jump 3 gives "2". The
            // same mapping is repeated when the review screen is opened.
            String sign = "";
            if (jumpType.equals("2")) {
                sign = "1";
            } else {
                sign = "2";
            }

            // With approveType "1" the request is keyed by manuscriptId, and with "2" by
            // articleId. The other arguments are identical, so the two branches differ only in
            // that id.
            if ("1".equals(approveType)) {
                RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build()
                        .create(PartyApiService.class)
                        .loadApproveModal(manuscriptId, 1, approveType, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((BaseHttpResult2<AuditorDetailBean>) o);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            public void handleResult(BaseHttpResult2<AuditorDetailBean> result) {
                                if (result.status == 0) {
                                    auditorDetail = result.data;
                                    fillAuditorDetail();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else if ("2".equals(approveType)) {
                RetrofitClient.getRetrofit()
                        .newBuilder()
                        .baseUrl(UrlUtil.getBaseUrlJava())
                        .build()
                        .create(PartyApiService.class)
                        .loadApproveModal(articleId, 1, approveType, sign)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                handleResult((BaseHttpResult2<AuditorDetailBean>) o);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            public void handleResult(BaseHttpResult2<AuditorDetailBean> result) {
                                if (result.status == 0) {
                                    auditorDetail = result.data;
                                    fillAuditorDetail();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } else if (jumpType.equals("4") || jumpType.equals("5") || jumpType.equals("7")) {
            // The two trailing 1 arguments are fixed for every call, and the request is keyed by
            // articleId.
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlJava())
                    .build()
                    .create(PartyApiService.class)
                    .loadCheckModal(articleId, 1, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResult((BaseHttpResult2<ManageDetailBean>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        public void handleResult(BaseHttpResult2<ManageDetailBean> result) {
                            if (result.status == 0) {
                                manageDetail = result.data;
                                fillManageDetail(manageDetail);
                            } else {
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Each text view is set only when its source is non-null, so the layout's text stays
     * otherwise. auditorDetail.context is dereferenced without a check, so it must be present in
     * the response.
     */
    private void fillAuditorDetail() {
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
        // With a null encoding, loadData treats the body as URL-escaped text rather than base64,
        // and the MIME string declares UTF-8 HTML.
        wvWebView.loadData(auditorDetail.wordContext, "text/html; charset=UTF-8", null);
        if (auditorDetail.picAddress != null) {
            // picAddress is a JSON array parsed into WordContext items whose url fields are
            // appended in order. For example, a two-element array adds two cells to the grid's
            // first row.
            List<ManuscriptDetailBean.WordContext> imageUrls = GsonUtils.fromJsonList(auditorDetail.picAddress, ManuscriptDetailBean.WordContext.class);
            for (int i = 0; i < imageUrls.size(); i++) {
                this.imageUrls.add(imageUrls.get(i).url);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null payload changes nothing, but a non-null payload must carry context, because its title
     * and releaseDate are read unguarded.
     */
    private void fillManageDetail(ManageDetailBean manageDetailBean) {
        if (manageDetailBean == null) {
            return;
        }
        if (manageDetailBean.context.title != null) {
            tvManuscriptTitle.setText(manageDetailBean.context.title);
        }
        if (manageDetailBean.userName != null) {
            tvName.setText(manageDetailBean.userName);
        }
        if (manageDetailBean.organName != null) {
            tvDeptName.setText(manageDetailBean.organName);
        }
        if (manageDetailBean.context.releaseDate != null) {
            tvTime.setText(manageDetailBean.context.releaseDate);
        }
        // The body and the pictures are both gated on contextBlobs, so when contextBlobs is null
        // no images are shown, even if picAddress is set.
        if (manageDetailBean.contextBlobs != null) {
            wvWebView.loadData(manageDetailBean.contextBlobs.wordContext, "text/html; charset=UTF-8", null);
            List<ManuscriptDetailBean.WordContext> imageUrls = GsonUtils.fromJsonList(manageDetailBean.picAddress, ManuscriptDetailBean.WordContext.class);
            for (int i = 0; i < imageUrls.size(); i++) {
                this.imageUrls.add(imageUrls.get(i).url);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This payload supplies the department from deptName rather than organName, and the body and
     * pictures from the first element of contextBlobsChild.
     */
    private void fillDetailContent(ManuscriptDetailBean.DetailContent detailContent) {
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
        // Any exception in this block ends it silently. For example, an empty contextBlobsChild
        // throws at get(0) before loadData. An unparseable picAddress throws after the body has
        // loaded, and the grid then stays empty.
        try {
            wvWebView.loadData(detailContent.contextBlobsChild.get(0).wordContext, "text/html; charset=UTF-8", null);
            List<ManuscriptDetailBean.WordContext> imageUrls = GsonUtils.fromJsonList(detailContent.contextBlobsChild.get(0).picAddress, ManuscriptDetailBean.WordContext.class);
            for (int i = 0; i < imageUrls.size(); i++) {
                this.imageUrls.add(imageUrls.get(i).url);
            }
            imageAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Butter Knife routes clicks on the back icon and on the commit button here; back only
     * finishes the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                showOperationMenu(tvCommit);
                break;
        }
    }

    /**
     * The options list is rebuilt on every open and read by the click listener, which dispatches
     * by comparing label text. A label and its comparison must therefore stay identical. When the
     * data a branch needs has not loaded, the method returns without a popup.
     */
    private void showOperationMenu(View requestView) {
        List<String> options = new ArrayList<>();
        if (jumpType.equals("1")) {
            options.clear();
            if (detailContent == null)
                return;
            // indicatorStatus "1" or "4" offers delete (删除), submit for review (提交审核) and history
            // (操作历史). "3" offers contribute (投稿) and history, and any other status offers history
            // only.
            if (detailContent.indicatorStatus.equals("1") || detailContent.indicatorStatus.equals("4")) {
                options.add("删除");
                options.add("提交审核");
                options.add("操作历史");
            } else if (detailContent.indicatorStatus.equals("3")) {
                options.add("投稿");
                options.add("操作历史");
            } else {
                options.add("操作历史");
            }
            ListPopupWindow popup = new ListPopupWindow(this);
            popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    if (options.get(position).equals("删除")) {
                        deleteDetailManuscript();
                    } else if (options.get(position).equals("提交审核")) {
                        // Type 1 sends the chosen auditor to approveManuscript, and type 2
                        // (contribute) sends it to submitManuscript.
                        showAuditorPicker(1);
                    } else if (options.get(position).equals("投稿")) {
                        showAuditorPicker(2);
                    } else if (options.get(position).equals("操作历史")) {
                        Intent intent = new Intent(ArticleManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            // The width is 130 dp and the height is 50 dp per option, multiplied before
            // conversion. For example, three options give dip2px(this, 150).
            popup.setWidth(DimensionUtil.dip2px(this, 130));
            popup.setHeight(DimensionUtil.dip2px(this, options.size() * 50));
            popup.setAnchorView(requestView);
            popup.setModal(true);
            popup.show();
        } else if (jumpType.equals("2") || jumpType.equals("3")) {
            options.clear();
            if (auditorDetail == null) {
                return;
            }
            // Jump 2 adds review (审核) ahead of history, and jump 3 offers history only. Both need
            // auditorDetail loaded.
            if (jumpType.equals("2")) {
                options.add("审核");
                options.add("操作历史");
            } else {
                options.add("操作历史");
            }
            ListPopupWindow popup = new ListPopupWindow(this);
            popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    if (options.get(position).equals("审核")) {
                        Intent intent = new Intent(ArticleManuscriptDetailActivity.this, ManuscriptAuditorActivity.class);
                        intent.putExtra("id", articleId);
                        intent.putExtra("manuscriptId", manuscriptId);
                        intent.putExtra("approveType", approveType);
                        if (jumpType.equals("2")) {
                            intent.putExtra("sign", "1");
                        } else {
                            intent.putExtra("sign", "2");
                        }
                        // Request code 100 lets onActivityResult recognise the review screen's
                        // return and close this screen on RESULT_OK.
                        startActivityForResult(intent, 100);
                    } else if (options.get(position).equals("操作历史")) {
                        Intent intent = new Intent(ArticleManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            popup.setWidth(DimensionUtil.dip2px(this, 130));
            popup.setHeight(DimensionUtil.dip2px(this, options.size() * 50));
            popup.setAnchorView(requestView);
            popup.setModal(true);
            popup.show();
        } else if (jumpType.equals("4") || jumpType.equals("5")) {
            options.clear();
            // Only jump 4 needs manageDetail, and it offers delete and submit when approceStruts
            // is "1" or "4". Jump 5 shows history at once, even before the load finishes.
            if (jumpType.equals("4")) {
                if (manageDetail == null) {
                    return;
                }
                if (manageDetail.context.approceStruts.equals("1") || manageDetail.context.approceStruts.equals("4")) {
                    options.add("删除");
                    options.add("提交审核");
                    options.add("操作历史");
                } else {
                    options.add("操作历史");
                }
            } else {
                options.add("操作历史");
            }
            ListPopupWindow popup = new ListPopupWindow(this);
            popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    if (options.get(position).equals("删除")) {
                        // This branch deletes through deleteContributionManage by manuscriptId,
                        // while the jump 1 menu uses deleteDetailManuscript.
                        deleteManuscript();
                    } else if (options.get(position).equals("提交审核")) {
                        showAuditorPicker(1);
                    } else if (options.get(position).equals("操作历史")) {
                        Intent intent = new Intent(ArticleManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                        intent.putExtra("manuscript_id", manuscriptId);
                        startActivity(intent);
                    }
                }
            });
            popup.setWidth(DimensionUtil.dip2px(this, 130));
            popup.setHeight(DimensionUtil.dip2px(this, options.size() * 50));
            popup.setAnchorView(requestView);
            popup.setModal(true);
            popup.show();
        } else if (jumpType.equals("6") || jumpType.equals("7")) {
            options.clear();
            options.add("操作历史");
            ListPopupWindow popup = new ListPopupWindow(this);
            popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    Intent intent = new Intent(ArticleManuscriptDetailActivity.this, ManuscriptHandleHistoryActivity.class);
                    intent.putExtra("manuscript_id", manuscriptId);
                    startActivity(intent);
                }
            });
            popup.setWidth(DimensionUtil.dip2px(this, 130));
            popup.setHeight(DimensionUtil.dip2px(this, options.size() * 50));
            popup.setAnchorView(requestView);
            popup.setModal(true);
            popup.show();
        }
    }

    /**
     * Reads detailContent.manuscriptId, so it must only be reached from the jump 1 menu, which
     * already requires detailContent. Scheduling and the progress display come from
     * Result2SchedulerTransformer and ProgressSubscriber instead of explicit schedulers.
     */
    private void submitManuscript(String auditorId) {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .saveContribution(detailContent.manuscriptId, auditorId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((NoDataBean) result);
                    }

                    public void handleResult(NoDataBean result) {
                        // On success it only toasts "投稿成功" (contributed successfully), and the
                        // screen stays open with its old menu state.
                        Toast.makeText(MyApplication.getmContext(), "投稿成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the review screen started with code 100 closes this screen;
        // cancelling leaves it open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Deletes by manuscriptId for the jump 4 menu. On status 0 the activity finishes, and in both
     * cases the server's msg is shown through the application context, so the toast still appears
     * after finish.
     */
    private void deleteManuscript() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .deleteContributionManage(manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2<NoDataBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(BaseHttpResult2<NoDataBean> result) {
                        if (result.status == 0) {
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same flow as deleteManuscript, but keyed by detailContent.manuscriptId through
     * deleteMyContribution, so detailContent must already be loaded.
     */
    private void deleteDetailManuscript() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .deleteMyContribution(detailContent.manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2<NoDataBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(BaseHttpResult2<NoDataBean> result) {
                        if (result.status == 0) {
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A new dialog replaces the field on every call. The confirm callback dismisses it and then
     * calls approveManuscript for type 1 or submitManuscript for type 2.
     */
    private void showAuditorPicker(int auditType) {
        auditorDialog = new AuditorDialogFragment();
        auditorDialog.setOnConfirmListener(new AuditorDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(AuditorBean.ConApproverList auditor) {
                auditorDialog.dismiss();
                if (auditType == 1) {
                    approveManuscript(auditor.userId);
                } else if (auditType == 2) {
                    submitManuscript(auditor.userId);
                }
            }
        });
        auditorDialog.show(getSupportFragmentManager(), "select_auditor");
    }

    /**
     * jumpType "1" sends type 1 with detailContent.manuscriptId. Any other value sends type 2 with
     * manageDetail.id, which is only reached from the jump 4 menu, where manageDetail was checked
     * for null.
     */
    private void approveManuscript(String auditorId) {
        int type = 0;
        String docId = "";
        if (jumpType.equals("1")) {
            type = 1;
            docId = detailContent.manuscriptId;
        } else {
            type = 2;
            docId = manageDetail.id;
        }
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .insertApproveOpinion(type, docId, auditorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult2<NoDataBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleResult(BaseHttpResult2<NoDataBean> result) {
                        // On status 0 the dialog is dismissed and the screen closes; in all cases
                        // the server's msg is then toasted.
                        if (result.status == 0) {
                            auditorDialog.dismiss();
                            finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Blanks the page and clears the history, detaches the WebView from its parent before
        // destroy, and then nulls the field so this cleanup runs at most once, all before
        // super.onDestroy.
        if (wvWebView != null) {
            wvWebView.loadUrl("about:blank");
            wvWebView.clearHistory();
            ((ViewGroup) wvWebView.getParent()).removeView(wvWebView);
            wvWebView.removeAllViews();
            wvWebView.destroy();
            wvWebView = null;
        }
        super.onDestroy();
    }
}
