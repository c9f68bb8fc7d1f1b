/*
 * Lets the user share one resource with selected people. The resource id and name arrive as the
 * "id" and "name" extras. The people row opens SelectDeptPeopleStep1Activity with the current
 * selection as JSON. onActivityResult replaces that selection and shows a short summary of names.
 * The share button sends the sharer id, a comma-joined list of recipient ids, the resource id and
 * the message to the API. A success closes the screen, and an error shows its message while
 * keeping the form.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 资料分享界面
 */
public class ResourceShareActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.et_content)
    VoiceEditText etContent;

    /**
     * Display name and id of the shared item. Both come from the launching intent, and shareId is
     * sent unchanged in the request.
     */
    private String shareName;//分享内容
    private String shareId;//分享内容id
    /**
     * The current recipients. Each picker result replaces the whole list. It is serialized to JSON
     * for the picker, and its userIds are joined for the request.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(ResourceShareActivity.this);
        StatusBarUtil.setColor(ResourceShareActivity.this, getResources().getColor(R.color.white), 0);
        shareId = getIntent().getStringExtra("id");
        shareName = getIntent().getStringExtra("name");
        tvCommit.setText("分享");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        if (shareName != null) {
            tvShareContent.setText(shareName);
        }
        tvTitle.setText("分享");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_resource_share;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.iv_back, R.id.ll_people_select, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_people_select:
                // The current selection goes out as JSON under "select". The picker's reply is
                // read back from the same key under request code 100.
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_commit:
                submitShare();
                break;
            default:
                break;
        }
    }

    /**
     * 提交分享
     */
    private void submitShare() {
        // Sharing needs at least one recipient. With none, the user gets a toast and no request is
        // made.
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择分享人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Ids are joined with commas and the trailing comma is then removed. For example, users 12
        // and 34 build "12,34," and end as "12,34". The size check above already ensures at least
        // one append.
        StringBuilder shareUserIds = new StringBuilder();
        for (int i = 0; i < selectedPeople.size(); i++) {
            shareUserIds.append(selectedPeople.get(i).userId).append(",");
        }
        if (shareUserIds.length() > 0) {
            shareUserIds.deleteCharAt(shareUserIds.length() - 1);
        }
        // The logged-in user id is sent as the sharer, together with the trimmed message text,
        // which may be empty.
        String userName = Constants.getUserId();
        String content = etContent.getText().toString().trim();
        // A Retrofit instance is built for each call with the Java base URL. ProgressSubscriber
        // wraps the callback that handles the reply.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .shareResource(userName, shareUserIds.toString(), shareId, content)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean baseBean) {
                        onShareSuccess(baseBean);
                    }

                    // Shows the toast through the application context, then closes this screen.
                    public void onShareSuccess(NoDataBean baseBean) {
                        Toast.makeText(MyApplication.getmContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        ResourceShareActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<BaseSelectPeopleBean> _selectedPeople = GsonUtils.fromJsonList(data.getStringExtra("select"),
                        BaseSelectPeopleBean.class);
                // A null parse keeps the earlier selection. A non-null list, even an empty one,
                // replaces it.
                if (_selectedPeople != null) {
                    selectedPeople.clear();
                    selectedPeople.addAll(_selectedPeople);
                }

                // More than two recipients show the first two names plus a total. For example,
                // five people starting with Li and Wang give "Li,Wang等5人". Null names are skipped
                // but still counted.
                if (selectedPeople.size() > 2) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < 2; i++) {
                        if (selectedPeople.get(i).userName != null) {
                            stringBuilder.append(selectedPeople.get(i).userName).append(",");
                        }
                    }
                    String name = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
                    tvSelectPeople.setText(name + "等" + selectedPeople.size() + "人");
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectedPeople.size(); i++) {
                        if (selectedPeople.get(i).userName != null) {
                            stringBuilder.append(selectedPeople.get(i).userName).append(",");
                        }

                    }
                    // With two or fewer recipients, all non-null names are joined. If none has a
                    // name, the label keeps its previous text.
                    if (stringBuilder.length() > 0) {
                        String name = stringBuilder.substring(0, stringBuilder.length() - 1);
                        tvSelectPeople.setText(name);
                    }

                }
            }


        }

    }
}
