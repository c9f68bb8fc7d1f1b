/*
 * Lets the user publish a manuscript after choosing a publish target and an audit level. initData
 * fetches the manuscript's publish info, fills the read-only fields from its po part, and keeps
 * its targets and dicts lists for the two selection popups. Each popup stores the chosen entry's
 * unId in selectedTargetId or selectedLevelId. The publish button sends both ids with the
 * manuscript id, and the screen closes when the server reports status 0.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptPublishInfoBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptPublishInfoBean.DictsBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptPublishInfoBean.PoBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptPublishInfoBean.TargetsBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class PublishAuditorActivity extends BaseActivity2{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manuscript_title)
    TextView tvManuscriptTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_publish_target)
    TextView tvPublishTarget;
    @BindView(R.id.tv_audit_level)
    TextView tvAuditLevel;

    private String manuscriptId;
    private String userId;
    /**
     * Set by fillPublishInfo. Both stay null until the info request succeeds, and the popups do
     * nothing while they are null.
     */
    private List<TargetsBean> targets;
    private List<DictsBean> auditLevels;
    /**
     * -1 means nothing has been chosen yet; submitPublish will not send while either value is -1.
     */
    private int selectedTargetId = -1;
    private int selectedLevelId = -1;


    @Override
    public int getLayout() {
        return R.layout.activity_publish_auditor;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布稿件");
        manuscriptId = getIntent().getStringExtra("id");
        userId = SpUtils.getString(this, "uid", "");
    }

    @Override
    public void initData() {
        loadPublishInfo();
    }

    @Override
    public void initListener() {

    }

    /**
     * Builds a Retrofit from the stored base URL plus "cspwii/", fetches on the io scheduler and
     * handles the result on the main thread, where the views are updated.
     */
    private void loadPublishInfo() {
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        apiService.getManuscriptPublishInfo(manuscriptId,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2<ManuscriptPublishInfoBean> result = (BaseHttpResult2<ManuscriptPublishInfoBean>) o;
                        handleInfoResult(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast; the fields keep their layout
                        // defaults and the lists stay null.
                        Toast.makeText(PublishAuditorActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void handleInfoResult(BaseHttpResult2<ManuscriptPublishInfoBean> result) {
                        // A non-zero status is ignored without a message, and a null data body
                        // leaves every field unfilled.
                        if (result.status == 0) {
                            if (result.data == null) {
                                return;
                            }
                            fillPublishInfo(result.data);
                            PoBean po = result.data.po;
                        }
                    }
                });
    }

    /**
     * Copies the title, release date and department name when they are non-null. Style codes "1"
     * to "4" map to four type labels; any other code leaves tvType unchanged. Keeps infoBean's two
     * lists for the popups.
     */
    private void fillPublishInfo(ManuscriptPublishInfoBean infoBean) {
        PoBean po = infoBean.po;
        if (po.title!=null){
            tvManuscriptTitle.setText(po.title);
        }
        if (po.style.equals("1")){
            tvType.setText("消息");
        }else if (po.style.equals("2")){
            tvType.setText("通讯");
        }else if (po.style.equals("3")){
            tvType.setText("评论");
        }else if (po.style.equals("4")){
            tvType.setText("其他");
        }
        if (po.releaseDate!=null){
            tvTime.setText(po.releaseDate);
        }
        if (po.deptName!=null){
            tvDeptName.setText(po.deptName);
        }

        targets = infoBean.targets;
        auditLevels = infoBean.dicts;
    }

    /**
     * One handler for four ids; the popup cases pass selection type 1 for targets and 2 for audit
     * levels.
     */
    @OnClick({R.id.iv_back, R.id.tv_publish_target, R.id.tv_audit_level, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish_target:
                showSelectionPopup(tvPublishTarget, 1);
                break;
            case R.id.tv_audit_level:
                showSelectionPopup(tvAuditLevel, 2);
                break;
            case R.id.tv_publish:
                submitPublish();
                break;
            default:break;
        }
    }
    /**
     * Builds labels from targetName for type 1 and from reserved2 for any other type, in list
     * order, so a clicked position points to the matching list entry. The popup takes the anchor's
     * width and is 250 dp tall.
     */
    private void showSelectionPopup(View anchorView, final int selectionType) {
        List<String> items = new ArrayList<>();
        if (selectionType == 1) {
            if (targets==null){
                return;
            }
            for (int i = 0; i < targets.size(); i++) {
                items.add(targets.get(i).targetName);
            }
        } else {
            if (auditLevels==null){
                return;
            }
            for (int i = 0; i < auditLevels.size(); i++) {
                items.add(auditLevels.get(i).reserved2);
            }
        }

        ListPopupWindow ps = new ListPopupWindow(this);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);
        ps.setAdapter(adapter);

        ps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 is checked explicitly here, so only types 1 and 2 record a choice.
                if (selectionType == 1) {
                    tvPublishTarget.setText(targets.get(position).targetName);
                    selectedTargetId = targets.get(position).unId;
                } else if (selectionType == 2) {
                    tvAuditLevel.setText(auditLevels.get(position).reserved2);
                    selectedLevelId = auditLevels.get(position).unId;
                }
                ps.dismiss();
            }
        });

        ps.setWidth(anchorView.getWidth());
        ps.setHeight(DimensionUtil.dip2px(this, 250));
        ps.setAnchorView(anchorView);
        ps.setModal(true);
        ps.show();
    }
    /**
     * Checks that both choices have been made, then posts manuscriptId with the two chosen unIds
     * on the io scheduler.
     */
    private void submitPublish() {
        if (selectedTargetId == -1) {
            Toast.makeText(this, "请选择目标", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedLevelId == -1) {
            Toast.makeText(this, "请选择级别", Toast.LENGTH_SHORT).show();
            return;
        }
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        apiService.publishManuscript(manuscriptId,selectedTargetId,selectedLevelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        BaseHttpResult2<NoDataBean> result = (BaseHttpResult2<NoDataBean>) o;
                        handleSubmitResult(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the screen open with its choices kept, so the
                        // user can try again.
                        Toast.makeText(PublishAuditorActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Closes the screen on status 0 and shows the server message for every status,
                    // so both success and refusal give feedback.
                    private void handleSubmitResult(BaseHttpResult2<NoDataBean> result) {
                        if (result.status == 0) {
                            finish();
                        }
                        Toast.makeText(PublishAuditorActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
