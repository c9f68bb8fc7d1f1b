/*
 * Collects a list of people and submits them against one task as a report, a hand-over or a share,
 * depending on the launching intent. initView reads the "type", "id" and "jumpType" extras once
 * and fixes shareType and the labels from them; jumpType "1" or "2" forces share mode whatever
 * "type" says. Tapping the people row opens a picker with request code 100, and onActivityResult
 * replaces selectedPeople and summarises the names. Committing turns selectedPeople into one entry
 * per person carrying shareType and posts it with taskId as a JSON string; on success it sets
 * RESULT_OK and closes.
 */
package com.taldedor.intelligentparty.view.task.activity;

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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.bean.CommitTaskShareBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 汇报，共享页面
 */

public class TaskShareActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_selete_people_hint)
    TextView tvSeletePeopleHint;
    /**
     * Shared by the picker launch, the result handler and the commit. It starts empty, so a commit
     * before any pick only shows the "choose people" toast.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Sent with every person on commit: 4 reports and 5 hands over in the default mode, while
     * share mode uses 5 for jumpType "1" and 6 for jumpType "2".
     */
    private int shareType;
    private String taskId;
    private String jumpType;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;

    @Override
    public int getLayout() {
        return R.layout.activity_task_share;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);

        // Falls back to 4 when the caller sends no "type"; outside share mode, a value other than
        // 4 or 5 leaves the title, hint and button text as the layout provides them.
        shareType = getIntent().getIntExtra("type", 4);
        taskId = getIntent().getStringExtra("id");
        jumpType = getIntent().getStringExtra("jumpType");
        // Checking jumpType first means share mode wins over "type": for example, type 4 with
        // jumpType "2" commits with shareType 6 and shows the share labels.
        if ("1".equals(jumpType)) {
            shareType = 5;
            tvCommit.setText("分享");
            tvSeletePeopleHint.setText("选择分享人");
            tvTitle.setText("分享");
        } else if ("2".equals(jumpType)) {
            shareType = 6;
            tvCommit.setText("分享");
            tvSeletePeopleHint.setText("选择分享人");
            tvTitle.setText("分享");
        } else {
            switch (shareType) {
                case 4:
                    tvCommit.setText("汇报");
                    tvSeletePeopleHint.setText("选择汇报人");
                    tvTitle.setText("汇报");
                    break;
                case 5:
                    tvCommit.setText("托管");
                    tvSeletePeopleHint.setText("选择托管人");
                    tvTitle.setText("托管");
                    break;
            }
        }
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.ll_people_select, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_people_select:
                Intent selectIntent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection travels to the picker as JSON under "select", the same key
                // the result is read back from.
                selectIntent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(selectIntent, 100);
                break;
            case R.id.tv_commit:
                commitTaskShare();
                break;
        }
    }

    /**
     * Builds the request from selectedPeople in list order, one entry per person, each stamped
     * with the current shareType.
     */
    private void commitTaskShare() {
        List<CommitTaskShareBean> shareBeans = new ArrayList<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            shareBeans.add(new CommitTaskShareBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName, shareType));
        }

        // Nothing is sent with an empty selection. The toast names the missing role by mode, and
        // outside share mode a shareType other than 4 or 5 returns without any toast.
        if (shareBeans.size() == 0) {
            if ("1".equals(jumpType) || "2".equals(jumpType)) {
                Toast.makeText(this, "请选择分享人", Toast.LENGTH_SHORT).show();
            } else {
                switch (shareType) {
                    case 4:
                        Toast.makeText(this, "请选择汇报人", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(this, "请选择托管人", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            return;
        }
        String jsonStrByList = GsonUtils.toJson(shareBeans);


        // newBuilder copies the shared Retrofit setup and replaces only the base URL, so this call
        // goes to UrlUtil.getQuestionUrl() rather than the client's default host.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The people list goes as one JSON string; for example, two picks with type 4 become a
        // two-element array with each element carrying type 4. The last parameter is passed as
        // null.
        apiService.addUpdateTaskShareEmp(Constants.getToken(), Constants.getSid(), taskId, jsonStrByList, null).compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        handleSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The application context is used so the error toast does not depend on
                        // this activity still being alive.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * The success toast follows the same mode rules as the labels; any non-share shareType other
     * than 4 reports hand-over success.
     */
    private void handleSuccess(NoDataBean data) {
        if ("1".equals(jumpType) || "2".equals(jumpType)) {
            Toast.makeText(MyApplication.getmContext(), "分享成功", Toast.LENGTH_SHORT).show();
        } else {
            if (shareType == 4) {
                Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyApplication.getmContext(), "托管成功", Toast.LENGTH_SHORT).show();
            }
        }
        // RESULT_OK tells the launching screen the submission went through before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code 100 with RESULT_OK is handled; a cancelled pick keeps the
        // previous selection and label.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (temp != null) {
                    // A null parse result keeps the old list, but the label below is still rebuilt
                    // from it.
                    selectedPeople.clear();
                    selectedPeople.addAll(temp);
                }
                StringBuilder nameStr = new StringBuilder();
                // More than two people shows only the first two names plus a count: five picks
                // named A, B, C, D and E give "A,B等5人". Null names are skipped, so if both are
                // null the label is just "等5人".
                if (selectedPeople.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        if (selectedPeople.get(i).userName != null) {
                            nameStr.append(selectedPeople.get(i).userName).append(",");
                        }
                    }
                    if (nameStr.length() > 0) {
                        // Drops the trailing comma left by the append loop before the count is
                        // added.
                        nameStr = new StringBuilder(nameStr.substring(0, nameStr.length() - 1));
                    }
                    nameStr.append("等" + selectedPeople.size() + "人");
                    tvSelectPeople.setText(nameStr.toString());
                } else {
                    for (int i = 0; i < selectedPeople.size(); i++) {
                        if (selectedPeople.get(i).userName != null) {
                            nameStr.append(selectedPeople.get(i).userName).append(",");
                        }
                    }
                    // With two or fewer people, an empty builder writes nothing, so when every
                    // name is null or the selection is empty the label keeps its previous text.
                    if (nameStr.length() > 0) {
                        String nameStr1 = nameStr.substring(0, nameStr.length() - 1);
                        tvSelectPeople.setText(nameStr1);
                    }
                }
            }
        }
    }
}
