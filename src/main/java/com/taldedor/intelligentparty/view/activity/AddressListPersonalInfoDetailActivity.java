/*
 * Shows one contact's personal details and lets the user call, text or go back. startActivity
 * sends the employee id as the "eid" extra, and initView reads it back along with the photo base
 * URL. initData starts an automatic refresh whose listener calls loadPersonalInfo. That request's
 * subscriber passes a non-null record to showPersonalInfo, which writes every field into the bound
 * views, and it ends the refresh or load-more indicator. The call and SMS handlers read the number
 * back from the text views, so they act on whatever the last shown record put there.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import rx.Subscription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.MessageUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.PersonalInfoBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 通讯录个人信息详情
 */
public class AddressListPersonalInfoDetailActivity extends BaseActivity2 {
    /**
     * Each view field is assigned by AddressListPersonalInfoDetailActivity_ViewBinding, which
     * finds it in the layout by id and writes the field directly. Its unbind sets the field back
     * to null, so these fields cannot be private.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_job_day)
    TextView tv_job_day;
    @BindView(R.id.tv_zhengzhimianmao)
    TextView tv_zhengzhimianmao;
    @BindView(R.id.tv_rudangriqi)
    TextView tv_rudangriqi;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;

    /**
     * The id travels under the "eid" key, which is the same key initView reads, so renaming the
     * key on one side only leaves employeeId null.
     */
    public static void startActivity(Context context, String eid) {
        Intent intent = new Intent();
        intent.setClass(context, AddressListPersonalInfoDetailActivity.class);
        intent.putExtra("eid", eid);
        context.startActivity(intent);
    }

    /**
     * Employee id sent with every info request; it is null when the activity was started without
     * an "eid" extra.
     */
    private String employeeId;
    /**
     * Prefix for photo URLs: the stored "BASE_URL_PRODUCE" value followed by "Documents/", or just
     * "Documents/" when nothing is stored.
     */
    private String documentsUrl;
    /**
     * Glide options shared by every photo load: the default header image shows while loading and
     * on failure, and the result is cropped to a circle.
     */
    private RequestOptions imageOptions;
    /** The info request under way, cancelled at onDestroy, before the views are unbound. */
    private Subscription infoSubscription;

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        employeeId = getIntent().getStringExtra("eid");
        documentsUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "")+"Documents/";
        imageOptions = new RequestOptions().placeholder(R.drawable.default_header).error(R.drawable.default_header).circleCrop();
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(BMapManager.getContext()));
    }

    @Override
    public void initListener() {
        // Pull-down refresh and pull-up load more both reload the same single record; there is no
        // paging.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadPersonalInfo();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPersonalInfo();
            }
        });
    }

    @Override
    public void initData() {
        // autoRefresh fires the onRefresh listener set in initListener, so this is how the first
        // load starts, and that listener must already be set.
        srlRefreshLayout.autoRefresh();
    }

    private void loadPersonalInfo() {
        // Derives a client from the shared Retrofit instance with UrlUtil.getBaseUrlNet() as base
        // URL, then requests employeeId's record with the current token and sid. Each call
        // replaces infoSubscription.
        infoSubscription = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class)
                .getEmpInfoById(Constants.getToken(), Constants.getSid(),employeeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so the value is cast to
                        // PersonalInfoBean here.
                        showInfo((PersonalInfoBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Finishes whichever indicator started this load; without it the refresh
                        // or load-more spinner keeps showing after the response.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the indicator is ended the same way and the error message is
                        // toasted. The views keep the last shown record.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    public void showInfo(PersonalInfoBean info) {
                        // A null body leaves the current views unchanged.
                        if(info !=null){
                            showPersonalInfo(info);
                        }
                    }
                });
    }

    /**
     * Writes each field into its view. Empty values and missing nested objects set "", so nothing
     * from an earlier record survives a refresh. The join-party date is the exception and shows
     * "暂无".
     */
    private void showPersonalInfo(PersonalInfoBean info) {
        if (info == null) return;

        PersonalInfoBean.DeptInfo dept = info.getDept();
        if (dept != null) {
            tvDeptName.setText(dept.getName());
        } else {
            tvDeptName.setText("");
        }
        if (!TextUtils.isEmpty(info.getEmail())) {
            tvMailbox.setText(info.getEmail());
        } else {
            tvMailbox.setText("");
        }
        if (!TextUtils.isEmpty(info.getWorkAddress())) {
            tvWorkAddress.setText(info.getWorkAddress());
        } else {
            tvWorkAddress.setText("");
        }
        if (!TextUtils.isEmpty(info.getPhone())) {
            tvPhoneNumber.setText(info.getPhone());
        } else {
            tvPhoneNumber.setText("");
        }

        if (!TextUtils.isEmpty(info.getTel())) {
            tvTel.setText(info.getTel());
        } else {
            tvTel.setText("");
        }

        PersonalInfoBean.PostInfo post = info.getPost();
        if (post != null) {
            if (!TextUtils.isEmpty(post.getName())) {
                tvPost.setText(post.getName());
            } else {
                tvPost.setText("");
            }
        }else {
            tvPost.setText("");
        }

        if (!TextUtils.isEmpty(info.getBirthday())) {
            // Birthday and job day are passed to getStrBySplit with "T" and index 0, so only the
            // first piece of the value split at "T" is shown.
            tv_birthday.setText(StringUtils.getStrBySplit(info.getBirthday(),"T",0));
        } else {
            tv_birthday.setText("");
        }

        if (!TextUtils.isEmpty(info.getJobDay())) {
            tv_job_day.setText(StringUtils.getStrBySplit(info.getJobDay(),"T",0));
        } else {
            tv_job_day.setText("");
        }

        PersonalInfoBean.PoliticsInfo politics = info.getPolitics();
        if (politics !=null) {
            if (!TextUtils.isEmpty(politics.getName())) {
                tv_zhengzhimianmao.setText(politics.getName());
            } else {
                tv_zhengzhimianmao.setText("");
            }
        }else {
            tv_zhengzhimianmao.setText("");
        }

        if (!TextUtils.isEmpty(info.getJoinPartyDate())) {
            // Unlike the two dates above, the join-party date is shown without splitting.
            tv_rudangriqi.setText(info.getJoinPartyDate());
        } else {
            tv_rudangriqi.setText("暂无");
        }

        if (!TextUtils.isEmpty(info.getIdCard())) {
            tv_id.setText(info.getIdCard());
        } else {
            tv_id.setText("");
        }
        // The photo URL is documentsUrl followed by the record's photo path. A failed load falls
        // back to the default header through imageOptions.
        Glide.with(this).load(documentsUrl+info.getPhotoPath()).apply(imageOptions).into(ivPhoto);

        if (!TextUtils.isEmpty(info.getName())) {
            tvName.setText(info.getName());
        }else {
            tvName.setText("");
        }

        // Sex code 1 selects icon_nan; any other value selects icon_nv.
        if (info.getSex() == 1) {
            ivSex.setImageResource(R.mipmap.icon_nan);
        } else  {
            ivSex.setImageResource(R.mipmap.icon_nv);
        }
    }

    @Override
    protected void onDestroy() {
        // infoSubscription is still null if no load was ever started.
        if (infoSubscription != null) {
            infoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Bound to both the phone row and the call button. The number is tvPhoneNumber's trimmed text,
     * which is empty when the shown record had no phone.
     */
    @OnClick({R.id.ll_phone, R.id.tv_make_call})
    public void callPhone() {
        MessageUtils.callPhone(this, tvPhoneNumber.getText().toString().trim());
    }

    /**
     * Dials the fixed-line number held in tvTel, trimmed in the same way.
     */
    @OnClick(R.id.ll_tel)
    public void callTel() {
        MessageUtils.callPhone(this, tvTel.getText().toString().trim());
    }

    /**
     * The SMS always goes to the mobile number in tvPhoneNumber, not the one in tvTel.
     */
    @OnClick(R.id.tv_send_sms)
    public void sendSms() {
        MessageUtils.sendMessage(this, tvPhoneNumber.getText().toString().trim());
    }

    @OnClick(R.id.ll_dept)
    public void jumpDept() {
        // Only toasts the department name currently shown; no other screen is opened.
        Toast.makeText(this,""+tvDeptName.getText().toString(),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_address_list_personal_info_detail;
    }
}
