/*
 * Lets the user choose one person to sign in for them at a meeting, then saves that choice. On
 * start it reads the meeting id from the "id" extra. Only when that id is present does it ask the
 * Java base URL service for the current helper list and show the first entry's name. Tapping the
 * select row opens SelectDeptPeopleStep1Activity with the current selection as JSON, and the
 * returned result replaces selectedPeople with the first person picked. Confirm sends the ids in
 * selectedPeople to the meeting service and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meet.bean.SetHelpSignPeopleBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bumptech.glide.Glide;

/**
 * 设置签到替到人
 */
public class MeetSystemSetSignHelperActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Stays null when the launching intent has no "id" extra; initData then skips the initial
     * load.
     */
    private String meetId;
    private String helperUserId;
    /**
     * After a pick this holds at most one person, because onActivityResult clears it before adding
     * the first result. It is the preselection sent to the picker and also the source of ids on
     * confirm. It starts empty, so confirming before any pick submits an empty id list.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("代签");
        meetId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // With no meeting id there is nothing to query, so the screen starts with the layout's
        // default name.
        if (meetId != null) {
            loadSignHelper();
        }
    }

    private void loadSignHelper() {
        // Each call builds a new Retrofit instance from the shared client, pointed at the Java
        // base URL. The response goes through Result2SchedulerTransformer and reaches the callback
        // via ProgressSubscriber.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getAllographListForUser(meetId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {

            @Override
            public void onNext(Object o) {
                // The callback receives Object, so this cast relies on the call returning a list
                // of SetHelpSignPeopleBean.
                List<SetHelpSignPeopleBean> list = (List<SetHelpSignPeopleBean>) o;
                showHelperName(list);
            }

            public void showHelperName(List<SetHelpSignPeopleBean> list) {
                // A null or empty list means no helper is set yet, and the name view keeps its
                // current text.
                if (list == null || list.size() <= 0) {
                    return;
                }
                SetHelpSignPeopleBean helpSignPeopleBean = list.get(0);
                if (helpSignPeopleBean == null) {
                    return;
                }
                String userName = helpSignPeopleBean.getUserName();
                if (userName != null) {
                    tvName.setText(userName);
                } else {
                    // A null name clears the view rather than leaving earlier text in place.
                    tvName.setText("");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures show the exception message in a short toast using the application
                // context, and the screen stays open.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system_set_sign_helper;
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.ll_select})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select:
                intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the picker as JSON under "select". Request code 1
                // is passed, but onActivityResult does not check it.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_confirm:
                submitSignHelper();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of data is checked; requestCode and resultCode are ignored. A null or
        // empty list leaves the previous selection unchanged.
        if (data != null) {
            List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
            if (list != null && list.size() > 0) {
                selectedPeople.clear();
                // Only one helper is kept. For example, if three people come back, a toast says
                // the first is used, and only list.get(0) is stored.
                if (list.size() > 1) {
                    Toast.makeText(this, "选择的第一个人作为代签人", Toast.LENGTH_SHORT).show();
                }
                helperUserId = list.get(0).userId;
                String userHead = list.get(0).userHead;
                String userName = list.get(0).userName;
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).error(R.drawable.default_header).circleCrop();
                if (userHead != null) {
                    // Avatars that start with the scheme are loaded as full URLs. Any other value
                    // is a relative path and is appended to the header image base URL. Both loads
                    // are circle-cropped and fall back to the default header image.
                    if (userHead.startsWith(Constants.getScheme())) {
                        Glide.with(this).load(userHead).apply(options).into(ivHeader);
                    } else {
                        Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + userHead).apply(options).into(ivHeader);
                    }
                } else {
                    // A null avatar loads the default drawable directly, without the circle-crop
                    // options.
                    Glide.with(this).load(Integer.valueOf(R.drawable.default_header)).into(ivHeader);
                }
                if (!TextUtils.isEmpty(userName)) {
                    tvName.setText(userName);
                } else {
                    tvName.setText("");
                }
                selectedPeople.add(list.get(0));
            }

        }
    }

    private void submitSignHelper() {
        List<String> stringList = new ArrayList<>();
        // Null beans and null ids are skipped, so the list may be empty even when selectedPeople
        // is not.
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (bean != null && bean.userId != null) {
                stringList.add(selectedPeople.get(i).userId);
            }

        }
        // Sends the token, sid, meeting id and the ids as a JSON string to the meeting URL. This
        // call uses SchedulerTransformer rather than Result2SchedulerTransformer, and the callback
        // casts the result to NoDataBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class)
                .addMeetingParticipants(Constants.getToken(), Constants.getSid(), meetId, GsonUtils.toJson(stringList))
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                NoDataBean entity = (NoDataBean) o;
                onSubmitSucceeded(entity);
            }

            public void onSubmitSucceeded(NoDataBean entity) {
                // The response body is not inspected; any onNext counts as success, shows a toast
                // and closes the screen.
                Toast.makeText(MyApplication.getmContext(), "设置成功", Toast.LENGTH_SHORT).show();
                MeetSystemSetSignHelperActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));

    }
}
