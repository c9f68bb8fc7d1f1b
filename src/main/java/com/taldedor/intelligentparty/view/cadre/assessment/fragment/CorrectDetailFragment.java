/*
 * Shows the read-only detail of one personal rectification task. initView reads the task id from
 * the fragment arguments, makes the WebView background transparent and attaches adapters to the
 * file and content lists. initData then calls loadData, which requests the task detail for that id
 * and the current user. showDetail receives the result, fills the title, deadline and HTML body,
 * and groups the task's items by category into contentList. contentList is the same list the
 * content adapter holds, so the final notifyDataSetChanged is what makes the groups appear.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentCorrectContentAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentFileAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.PersonalCorrectTaskDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class CorrectDetailFragment extends BaseFragment2 {
    @BindView(R.id.tv_correct_title)
    TextView tvCorrectTitle;
    @BindView(R.id.tv_remind_cycle)
    TextView tvRemindCycle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.rv_content_list)
    RecyclerView rvContentList;

    /**
     * Read from the "id" argument in initView. It stays null when the fragment has no arguments,
     * and is still passed to the detail request in that case.
     */
    private String taskId;
    /**
     * Backs fileAdapter. Nothing in this class adds to it, so the file grid shows whatever the
     * adapter makes of an empty list.
     */
    private List<BaseFileBean> fileList;
    private CadreAssessmentFileAdapter fileAdapter;

    /**
     * Shared by reference with contentAdapter. showDetail appends to it without clearing it, and
     * the adapter is only told to redraw afterwards.
     */
    private List<CorrectContentBean> contentList = new ArrayList<>();
    private CadreAssessmentCorrectContentAdapter contentAdapter;

    @Override
    public void initView() {
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
        }
        //设置WebView背景透明
        wvContent.setBackgroundColor(0);
        // Setting the colour alone leaves the background drawable opaque, so its alpha is also set
        // to 0 to let the layout behind the WebView show through.
        wvContent.getBackground().setAlpha(0);

        //文件列表
        rvFileList.setNestedScrollingEnabled(false);
        // Files are laid out four per row in a vertical grid. Nested scrolling is turned off above
        // so the grid does not scroll on its own inside the page.
        rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new CadreAssessmentFileAdapter(getContext(), fileList);
        rvFileList.setAdapter(fileAdapter);

        //内容列表
        rvContentList.setNestedScrollingEnabled(false);
        rvContentList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        contentAdapter = new CadreAssessmentCorrectContentAdapter(getContext(), contentList);
        rvContentList.setAdapter(contentAdapter);


    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Retrofit's newBuilder copies the shared client's setup and swaps in the Java base URL,
        // so each call builds its own Retrofit instance. The response is passed through
        // Result2SchedulerTransformer before subscribing.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getPersonalCorrectTaskDetail(taskId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<PersonalCorrectTaskDetailBean>())
                .subscribe(new ProgressSubscriber<PersonalCorrectTaskDetailBean>(getActivity(), new ResultCallback<PersonalCorrectTaskDetailBean>() {
                    @Override
                    public void onNext(PersonalCorrectTaskDetailBean personalCorrectTaskDetailBean) {
                        showDetail(personalCorrectTaskDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the exception message is toasted and showDetail is not
                        // called, so the views keep their layout defaults.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Every field is checked for null before use, so a partial response fills only the views it
     * has data for.
     */
    private void showDetail(PersonalCorrectTaskDetailBean bean) {
        if (bean == null) return;
        //标题
        if (bean.title != null) {
            tvCorrectTitle.setText(bean.title);
        }
        //正文
        if (bean.content != null) {
            // A null base URL loads the HTML as inline text with no origin for resolving relative
            // links, using UTF-8.
            wvContent.loadDataWithBaseURL(null, bean.content, "text/html", "utf-8", null);
        }
        //截止时间
        if (bean.submitDeadline != null) {
            // The deadline is converted with new Date, then formatted as year-month-day
            // hour:minute. The text is only set when the formatter returns non-null.
            String str = DateUtil.dateToString(new Date(bean.submitDeadline), "yyyy-MM-dd HH:mm");
            if (str != null) {
                tvTime.setText("措施提交期限:" + str);
            }
        }

        //内容列表
        List<String> categoryNameList = new ArrayList<>();//暂存整改类型
        // Grouping runs in two passes. Example: item categories [A, B, A, null] first give
        // categoryNameList [A, B], in first-seen order. Then group A takes items 0 and 2, and
        // group B takes item 1. Item 3 has a null category and ends up in no group.
        if (bean.itemList != null) {
            //找出所有类型
            for (int i = 0; i < bean.itemList.size(); i++) {
                String categoryNameStr = bean.itemList.get(i).categoryName;
                if (categoryNameStr != null) {
                    if (!categoryNameList.contains(categoryNameStr)) {
                        categoryNameList.add(categoryNameStr);
                    }
                }
            }
            //分组
            for (int i = 0; i < categoryNameList.size(); i++) {
                CorrectContentBean contentBean = new CorrectContentBean();
                contentBean.title = categoryNameList.get(i);
                for (int j = 0; j < bean.itemList.size(); j++) {
                    String str = bean.itemList.get(j).categoryName;
                    // The comparison is called on the stored non-null name, so an item with a null
                    // categoryName makes equals return false rather than throw.
                    if (categoryNameList.get(i).equals(str)) {
                        CorrectContentBean.ContentQuestion cq = new CorrectContentBean.ContentQuestion();
                        cq.title = bean.itemList.get(j).clauseContent;
                        cq.clauseId = bean.itemList.get(j).clauseId;
                        if (contentBean.questionList == null) {
                            contentBean.questionList = new ArrayList<>();
                        }
                        contentBean.questionList.add(cq);
                    }
                }
                // Each category becomes exactly one group, and questionList is only created once a
                // match is found. In practice every group has at least one question, because its
                // name came from an item.
                contentList.add(contentBean);
            }
        }
        //刷新
        contentAdapter.notifyDataSetChanged();

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_correct_detail;
    }
}
