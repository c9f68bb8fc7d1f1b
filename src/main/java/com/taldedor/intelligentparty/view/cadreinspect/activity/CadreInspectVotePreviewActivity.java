/*
 * Shows a read-only preview of one vote. The vote id from the launching Intent is sent, with a
 * stored token and sid, to the vote-detail endpoint. The reply fills the title, rule, type,
 * deadline and option list. initView must run before the response arrives, because it creates the
 * options list and the adapter that showDetail fills. The reply's selection-range string is parsed
 * into minSelect and maxSelect.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.VoteDetailBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreinspect.adapter.CadreInspectVotePreviewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

//选票预览
public class CadreInspectVotePreviewActivity extends BaseActivity2 {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType; //投票类型
    @BindView(R.id.tv_vote_rule)
    TextView tvVoteRule;

    /**
     * token and sid are read once in initView through SpUtils with an empty default, then passed
     * to getVoteDetail.
     */
    private String url, token, sid;
    private CadreInspectVotePreviewAdapter voteAdapter;
    /**
     * Option rows for voteAdapter; created empty in initView and filled by showDetail.
     */
    private List<VoteDetailBean.VoteOptionBean> options;
    private String voteId;

    /**
     * Parsed from bean.maxSelect as "min,max"; both stay 0 until a reply supplies a number.
     */
    private int minSelect, maxSelect; //最少，最多可选

    @Override
    public void initView() {
        // Null if the Intent carries no "id" extra; it is passed as-is to getVoteDetail.
        voteId = getIntent().getStringExtra("id");

        tvTitle.setText("预览");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        rvList.setNestedScrollingEnabled(false);
        url = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // options and the adapter must exist before loadDetail's reply reaches showDetail, which
        // adds to options and notifies voteAdapter.
        options = new ArrayList<>();
        voteAdapter = new CadreInspectVotePreviewAdapter(this, options);
        rvList.setAdapter(voteAdapter);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // Retrofit's newBuilder keeps the shared client's settings and only replaces the base URL
        // with the question service's.
        Retrofit r = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();

        PartyApiService apiService = r.create(PartyApiService.class);

        // A successful reply goes to showDetail. On failure, the error message is shown as a short
        // toast and the screen keeps the state initView gave it.
        apiService.getVoteDetail(token, sid, voteId)
                .compose(new SchedulerTransformer<VoteDetailBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<VoteDetailBean>() {
                            @Override
                            public void onNext(VoteDetailBean resultBean) {
                                showDetail(resultBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                ));
    }

    private void showDetail(VoteDetailBean bean) {
        // A null body leaves every view as initView set it.
        if (bean == null) {
            return;
        }

        if (bean.title != null) {
            tvName.setText(bean.title);
        }

        // The rule line is hidden when remarks is null, rather than showing a bare label.
        if (bean.remarks != null) {
            tvVoteRule.setVisibility(View.VISIBLE);
            tvVoteRule.setText("投票规则：" + bean.remarks);
        } else {
            tvVoteRule.setVisibility(View.GONE);
        }

        // Any value other than 1 takes the second label.
        if (bean.anonymous == 1){
            tvType.setText("投票类型：记名");
        }else {
            tvType.setText("投票类型：匿名");
        }

        if (bean.deadline != null) {
            // Parsing and re-formatting with the same pattern normalizes the deadline to minute
            // precision. DateFormat.parse(String) stops once the pattern is matched, so a value
            // that also carries seconds is shown without them. Text that does not begin in this
            // pattern throws ParseException, which is printed, and the deadline view keeps its
            // layout text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                String date = sdf.format(sdf.parse(bean.deadline));
                tvDeadline.setText(date + " 截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Options are appended, not replaced, onto the list handed to the adapter in initView.
        if (bean.option != null){
            options.addAll(bean.option);
        }

        // The field holds "min,max". "1,3" gives minSelect 1 and maxSelect 3, while "2" sets only
        // minSelect to 2. A non-numeric part throws NumberFormatException, which is caught; any
        // value parsed before the failing part is kept.
        if (bean.maxSelect != null){
            try {
                String[] str = bean.maxSelect.split(",");
                if (str.length > 0) {
                    minSelect = Integer.valueOf(str[0]);
                }
                if (str.length > 1) {
                    maxSelect = Integer.valueOf(str[1]);
                }

            } catch (Exception e) {

            }
        }

        // One full refresh after the list is filled redraws every option row.
        voteAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    /**
     * Bound to the back icon; closes the preview without returning a result.
     */
    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_inspect_vote_preview;
    }
}
