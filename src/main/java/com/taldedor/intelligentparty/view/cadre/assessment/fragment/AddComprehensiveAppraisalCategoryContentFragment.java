/*
 * Builds an editable list of appraisal questions for one category. The list starts with a single
 * blank question, grows through the add row and shrinks through each row's delete action. Each
 * row's content and score are edited in separate activities: the adapter callback stores the row
 * index in position and launches the editor with request code 1 for content or 2 for score.
 * onActivityResult then writes the returned string back into that same row and redraws only that
 * row. The enclosing screen reads the finished category through getTitle and getQuestions.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CategorySetContentActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CategorySetScoreActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.ComprehensiveAppraisalCategoryContentAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionCommitBean;

import java.util.ArrayList;
import java.util.List;

public class AddComprehensiveAppraisalCategoryContentFragment extends BaseFragment2 {


    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;

    /**
     * Live backing list shared with the adapter; getQuestions hands out this same list, so callers
     * see later edits and the adapter sees theirs.
     */
    private List<ComprehensiveAppraisalQuestionCommitBean.Question> questions = new ArrayList<>();
    private ComprehensiveAppraisalCategoryContentAdapter adapter;
    private String title; //标题
    /**
     * Row index of the editor launched last; content and score requests share it, so each result
     * is written to whichever row was opened most recently.
     */
    private int position; //选择的位置

    @Override
    public int getLayout() {
        return R.layout.fragment_add_comprehensive_appraisal_category_content;
    }

    @Override
    public void initView() {
        rvCategoryList.setNestedScrollingEnabled(false);
        rvCategoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Seeds one blank question so the list is not empty on first show; the adapter receives
        // this same list, not a copy.
        questions.add(new ComprehensiveAppraisalQuestionCommitBean.Question());
        adapter = new ComprehensiveAppraisalCategoryContentAdapter(getContext(), questions);
        rvCategoryList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnDeleteListener(new ComprehensiveAppraisalCategoryContentAdapter.DeleteListener() {
            @Override
            public void onDelete(int pos) {
                // pos comes from the adapter; notifyDataSetChanged rebinds every row so the rows
                // after the removed one pick up their shifted indexes.
                questions.remove(pos);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnSetContentListener(new ComprehensiveAppraisalCategoryContentAdapter.SetContentListener() {
            @Override
            public void onSetContent(int pos) {
                position = pos;
                Intent intent = new Intent(getContext(), CategorySetContentActivity.class);
                intent.putExtra("content", questions.get(pos).title);
                startActivityForResult(intent, 1);
            }
        });

        adapter.setOnSetScoreListener(new ComprehensiveAppraisalCategoryContentAdapter.SetScoreListener() {
            @Override
            public void onSetScore(int pos) {
                position = pos;
                Intent intent = new Intent(getContext(), CategorySetScoreActivity.class);
                intent.putExtra("score", questions.get(pos).score);
                startActivityForResult(intent, 2);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a missing intent leaves the row unchanged; an intent without the
        // extra stores null as the title.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //内容设置
            if (data != null) {
                questions.get(position).title = data.getStringExtra("content");
                adapter.notifyItemChanged(position);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { //分值设置
            if (data != null) {
                // Score is kept as the returned string, with no parsing or range check here.
                questions.get(position).score = data.getStringExtra("score");
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Reads the field when the view is bound and caches the trimmed text; once the view is
     * released the last read value is returned, or null if it was never read.
     */
    public String getTitle() {
        if (etTitle != null) {
            title = etTitle.getText().toString().trim();
        }
        return title;
    }

    public List<ComprehensiveAppraisalQuestionCommitBean.Question> getQuestions() {
        return questions;
    }

    @OnClick(R.id.ll_add_category)
    public void onViewClicked() {
        // Appends a blank question at the end; the full refresh redraws all rows, not only the new
        // one.
        questions.add(new ComprehensiveAppraisalQuestionCommitBean.Question());
        adapter.notifyDataSetChanged();
    }
}
