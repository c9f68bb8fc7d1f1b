/*
 * Collects one custom appraisal index and hands it back to the starting screen. The user enters a
 * title, picks a classification group and a question type, and sets either a maximum score (type
 * "1") or a list of scored options (type "2"). Each pick happens in another activity started for
 * result: request code 100 is the type, 200 the max score, 300 the group and 400 one option's
 * score. onActivityResult copies the returned extras into the fields and labels that submit later
 * reads. submit validates them, puts the result in an "index" extra with RESULT_OK, and finishes.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.appraisal.adapter.AddCustomIndexOptionAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexLibraryBean;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;
import com.ios.button.IosLikeToggleButton;

import java.util.ArrayList;
import java.util.List;

import com.jaeger.library.StatusBarUtil;

/**
 * 新增自定义指标
 */

public class AddAppraisalCustomIndexActivity extends BaseActivity2 {

    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_custom_index_classify)
    TextView tvCustomIndexClassify;
    @BindView(R.id.tv_max_score)
    TextView tvMaxScore;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tb_upload_img)
    IosLikeToggleButton tbUploadImg;
    @BindView(R.id.rv_option_list)
    RecyclerView rvOptionList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_option_layout)
    LinearLayout llOptionLayout;
    @BindView(R.id.ll_max_score)
    LinearLayout llMaxScore;
    /**
     * Starts as "1" to match the score-mode layout set in initView. A type result can replace it
     * with null, which submit then reports as no type chosen.
     */
    private String scoreType = "1";//题型,1:评分,2:选项
    /**
     * Stays null until the group picker returns, and submit refuses to continue while it is null.
     */
    private String groupId;//分组id
    /**
     * Set only from a request 200 result, so it stays null until a maximum score has been chosen.
     */
    private String maxScore;
    private AddCustomIndexOptionAdapter adapter;
    private List<GroupInfo.OptionInfo> optionList;//选项信息
    /**
     * Row whose score is being edited. It is stored before request 400 is launched so that the
     * result is written back to the same row.
     */
    private int position;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("自定义指标");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        // The initial label and visibility match the default type "1": the max-score row shows and
        // the option list is hidden.
        tvQuestionType.setText("评分");
        llMaxScore.setVisibility(View.VISIBLE);
        llOptionLayout.setVisibility(View.GONE);

        rvOptionList.setNestedScrollingEnabled(false);
        rvOptionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        optionList = new ArrayList<>();
        // The cast holds because optionList was created as an ArrayList on the line above.
        adapter = new AddCustomIndexOptionAdapter(this, (ArrayList<GroupInfo.OptionInfo>) optionList);
        rvOptionList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        adapter.setOnSetScoreListener(new AddCustomIndexOptionAdapter.OnSetScoreListener() {
            @Override
            public void onSetScore(int pos) {
                position = pos;
                Intent intent = new Intent(AddAppraisalCustomIndexActivity.this, CustomIndexMaxScoreSettingActivity.class);
                // Passes the row's current score to the score screen, and that score may still be
                // unset.
                intent.putExtra("score", adapter.getOptions().get(pos).score);
                startActivityForResult(intent, 400);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_custom_index_classify,
            R.id.ll_max_score, R.id.ll_question_type, R.id.tv_add_option})
    public void onViewClicked(View view) {
        // Each id either finishes, submits, adds a row, or opens a picker whose result comes back
        // to onActivityResult under the request code used here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.ll_custom_index_classify:
                Intent intent = new Intent(this, AppraisalIndexClassifySelectActivity.class);
                intent.putExtra("id", groupId);
                startActivityForResult(intent, 300);
                break;
            case R.id.ll_max_score:
                // The score is read back from the label and sent only when it is non-empty, so the
                // first opening carries no score extra.
                String score = tvMaxScore.getText().toString().trim();
                Intent i = new Intent(this, CustomIndexMaxScoreSettingActivity.class);
                if (!TextUtils.isEmpty(score)) {
                    i.putExtra("score", score);
                }
                startActivityForResult(i, 200);
                break;
            case R.id.ll_question_type:
                Intent typeIntent = new Intent(this, SelectCustomIndexQuestionTypeActivity.class);
                typeIntent.putExtra("type", scoreType);
                startActivityForResult(typeIntent, 100);
                break;
            case R.id.tv_add_option:
                // Appends a new option row and redraws the whole list. submit later rejects any
                // row that still lacks a score or a name.
                adapter.getOptions().add(new GroupInfo.OptionInfo());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK and non-null data, so a cancelled picker leaves fields and
        // labels as they were.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                // maxScore takes the extra even when it is null, while the label changes only for
                // a non-null value.
                maxScore = data.getStringExtra("score");
                if (maxScore != null) {
                    tvMaxScore.setText(maxScore);
                }
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                scoreType = data.getStringExtra("type");
                // A type other than "1" or "2" is stored but leaves the layout unchanged.
                if ("1".equals(scoreType)) {
                    tvQuestionType.setText("评分");
                    llMaxScore.setVisibility(View.VISIBLE);
                    llOptionLayout.setVisibility(View.GONE);
                } else if ("2".equals(scoreType)) {
                    tvQuestionType.setText("选项");
                    llMaxScore.setVisibility(View.GONE);
                    llOptionLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            if (data != null) {
                // groupId is replaced even when no name comes back, and in that case the label
                // keeps its old text.
                groupId = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    tvCustomIndexClassify.setText(name);
                }
            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            if (data != null) {
                // For example, tapping the score of the third row sets position to 2, and the
                // returned score lands in getOptions().get(2).
                adapter.getOptions().get(position).score = data.getStringExtra("score");
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void submit() {
        // Checks run in this order: title, group, max score for type "1", type, then options for
        // type "2". The first failure shows its toast and returns without setting a result.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入指标标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (groupId == null) {
            Toast.makeText(this, "请选择指标分类", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("1".equals(scoreType) && maxScore == null) {
            Toast.makeText(this, "请设置最高分", Toast.LENGTH_SHORT).show();
            return;
        }
        if (scoreType == null) {
            Toast.makeText(this, "请选择题型", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("2".equals(scoreType)) {
            List<GroupInfo.OptionInfo> list = adapter.getOptions();

            if (list.size() == 0) {
                Toast.makeText(this, "请添加选项", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Each row is checked for a score before its name, and the loop stops at the first
                // bad row. With two rows where only the second lacks a name, the name toast
                // appears.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).score)) {
                        Toast.makeText(this, "请设置选项分数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(list.get(i).name)) {
                        Toast.makeText(this, "请输入选项内容描述", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
        AppraisalIndexLibraryBean.PageData pageData = new AppraisalIndexLibraryBean.PageData();
        pageData.groupId = groupId;
        pageData.scoreType = scoreType;
        // maxScore is copied whatever the type, so in option mode it holds any value chosen
        // earlier, or null.
        pageData.maxScore = maxScore;
        pageData.content = title;
        if (tbUploadImg.isChecked()) {
            pageData.proofEnable = "1";//提供佐证材料,1:开启,2:关闭
        } else {
            pageData.proofEnable = "2";
        }
        // optionList is converted with GsonUtils.toJson on its own and stored in optionInfo before
        // pageData as a whole is converted for the "index" extra.
        pageData.optionInfo = GsonUtils.toJson(optionList);
        Intent intent = new Intent();
        intent.putExtra("index", GsonUtils.toJson(pageData));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_appraisal_custom_index;
    }
}
