/*
 * Shows the party-building Q&A questions as groups in an expandable list. initView creates the
 * adapter over partyTestQuestions and puts the group indicator at the right edge, but the adapter
 * is attached to the list only once questions arrive. initData starts the request, and its
 * callback refills partyTestQuestions in place, attaches the adapter and expands the group when
 * there is exactly one. The request's base URL is built from preferences, and failures show a
 * toast.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.PartyBuildTestQuestionsBean;
import com.taldedor.intelligentparty.bean.QuestionBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.PartyBuildQuestionAdapter2;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/** 党建慧答 */
public class PartyBuildQuestion extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.elv_list)
    ExpandableListView elv_list;

    /**
     * This list is not touched by the methods here; the adapter works from partyTestQuestions.
     */
    List<QuestionBean> questionList = new ArrayList<>();

    /**
     * Owned here and shared with the adapter, so it is only cleared and refilled and never
     * replaced.
     */
    List<PartyBuildTestQuestionsBean> partyTestQuestions = new ArrayList<>();

    private PartyBuildQuestionAdapter2 adapter;
    /**
     * Kept as a field, set on every load from the preference value plus a fixed path segment.
     */
    private String baseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_build_question;
    }

    @Override
    public void initData() {
        loadQuestions();
    }

    private void loadQuestions() {
        String token = SpUtils.getString(this, "token", "");
        String sid = SpUtils.getString(this, "sid", "");
        SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        String BASE_URL_java = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        //拼接url
        baseUrl = BASE_URL_java + "cspwii/";
        //完成数据请求
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().
                baseUrl(baseUrl).build().create(PartyApiService.class);
        // The result is cast to a list of question groups and handled on the callback of a
        // ProgressSubscriber bound to this activity.
        service.getLearnQuestions().compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showQuestions((List<PartyBuildTestQuestionsBean>) o);
                    }

                    public void showQuestions(List<PartyBuildTestQuestionsBean> partyBuildTestQuestionsBean) {
                        // The previous groups are cleared and the new ones copied into the same
                        // list the adapter holds.
                        partyTestQuestions.clear();
                        partyTestQuestions.addAll(partyBuildTestQuestionsBean);
                        // The adapter comes from initView and elv_list from binding; if either is
                        // absent, the data is kept but nothing is attached.
                        if (elv_list != null && adapter != null) {
                            // Setting the adapter again after each load makes the list rebuild its
                            // groups from the refilled data.
                            elv_list.setAdapter(adapter);
                            if (null != partyBuildTestQuestionsBean) {
                                // Group 0 is expanded only when exactly one group came back; with
                                // several, all stay collapsed.
                                if (partyBuildTestQuestionsBean.size() == 1) {
                                    //如果只有一组数据则展开
                                    elv_list.expandGroup(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("党建慧答");
        adapter = new PartyBuildQuestionAdapter2(this, partyTestQuestions);
        // The display width in pixels is used to set the indicator's left and right edges, for
        // example 1080 gives 1000 to 1070.
        int width = getWindowManager().getDefaultDisplay().getWidth(); 	//屏幕宽度
        elv_list.setIndicatorBounds(width - 80, width - 10);
    }

    @Override
    public com.taldedor.intelligentparty.base.BasePresenter loadPresenter() {
        // No presenter is used.
        return null;
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View v) {
        finish();
    }
}
