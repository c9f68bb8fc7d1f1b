/*
 * Shows the current user's basic profile. On first visibility it requests the profile from the
 * address that UrlUtil.getBigDataBaseUrl() returns, using a ProgressSubscriber built with the
 * hosting activity, and copies each present field into its text view. A missing or empty value
 * leaves that view's existing text in place rather than clearing it, and the numeric gender and
 * Party_Id codes are turned into fixed labels.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserBasicInfoBean;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 描述：个人信息基本信息子页面
 */

public class BigDataMyInfoBasicInfoFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_start_work_date)
    TextView tvStartWorkDate;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.tv_politics_status)
    TextView tvPoliticsStatus;
    @BindView(R.id.tv_join_party_time)
    TextView tvJoinPartyTime;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_my_info_basic_info;
    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * 初始化时开始加载基本信息列表
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadBasicInfo();
    }

    /**
     * 从服务器获取基本信息
     */
    private void loadBasicInfo() {
        // Read at load time; with no address, nothing is requested and the views keep their layout
        // text.
        String baseUrl = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(baseUrl))
            return;
        Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getUserBasicInfo(Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<BigDataUserBasicInfoBean>(getActivity(), new ResultCallback<BigDataUserBasicInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors appear as a toast shown through the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BigDataUserBasicInfoBean response) {
                        handleBasicInfo(response);
                    }

                    private void handleBasicInfo(BigDataUserBasicInfoBean response) {
                        showBasicInfo(response);
                    }
                }));
    }

    /**
     * 显示基本信息
     */
    private void showBasicInfo(BigDataUserBasicInfoBean basicInfoBean) {
        // A null response leaves every field untouched.
        if (basicInfoBean == null)
            return;
        if (!TextUtils.isEmpty(basicInfoBean.getName()))
            tvName.setText(basicInfoBean.getName());
        // Gender 1 and gender 2 each map to a fixed label; any other value leaves the field as it
        // is.
        if (basicInfoBean.getGender() == 1)
            tvSex.setText("男");
        else if (basicInfoBean.getGender() == 2)
            tvSex.setText("女");
        // Department and post are nested objects, so both the object and its name are null-checked
        // before use.
        if (basicInfoBean.getDeptInfo() != null && basicInfoBean.getDeptInfo().getDeptName() != null)
            tvDeptName.setText(basicInfoBean.getDeptInfo().getDeptName());
        if (basicInfoBean.getPost() != null && basicInfoBean.getPost().getPost_Name() != null)
            tvDuty.setText(basicInfoBean.getPost().getPost_Name());
        if (!TextUtils.isEmpty(basicInfoBean.getBirthday()))
            tvBirthday.setText(basicInfoBean.getBirthday());
        if (!TextUtils.isEmpty(basicInfoBean.getPhone()))
            tvPhone.setText(basicInfoBean.getPhone());
        if (!TextUtils.isEmpty(basicInfoBean.getTel()))
            tvTel.setText(basicInfoBean.getTel());
        if (!TextUtils.isEmpty(basicInfoBean.getEmail()))
            tvMailbox.setText(basicInfoBean.getEmail());
        if (!TextUtils.isEmpty(basicInfoBean.getInduction_Time()))
            tvStartWorkDate.setText(basicInfoBean.getInduction_Time());
        if (!TextUtils.isEmpty(basicInfoBean.getJob_Address()))
            tvWorkAddress.setText(basicInfoBean.getJob_Address());
        if (!TextUtils.isEmpty(basicInfoBean.getParty_Time()))
            tvJoinPartyTime.setText(basicInfoBean.getParty_Time());
        // Party_Id codes 1 and 1231 through 1235 each set a fixed politics-status label; any other
        // code leaves the text unchanged.
        switch (basicInfoBean.getParty_Id()) {
            case 1:
                tvPoliticsStatus.setText("无");
                break;
            case 1231:
                tvPoliticsStatus.setText("共产党员");
                break;
            case 1232:
                tvPoliticsStatus.setText("共青团员");
                break;
            case 1233:
                tvPoliticsStatus.setText("群众");
                break;
            case 1234:
                tvPoliticsStatus.setText("中共预备党员");
                break;
            case 1235:
                tvPoliticsStatus.setText("积极分子");
                break;
        }
    }
}
