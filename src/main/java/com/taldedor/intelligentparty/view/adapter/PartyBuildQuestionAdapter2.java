/*
 * Supplies an ExpandableListView with two levels of rows. Each question-type bean is a group row
 * titled by typetitle, and the entries in its learnQuestionVoList are its child rows titled by
 * qtitle. Group and child positions are plain indices into the held list and its inner lists,
 * which also serve as the ids. Tapping a child row starts PartyBuildAnswerActivity for that
 * question.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PartyBuildTestQuestionsBean;
import com.taldedor.intelligentparty.view.activity.PartyBuildAnswerActivity;

import java.util.List;

/**
 * Question types as groups, their questions as children. A tap on a question opens
 * PartyBuildAnswerActivity for it.
 */
public class PartyBuildQuestionAdapter2 extends BaseExpandableListAdapter {

    private Context context;
    private List<PartyBuildTestQuestionsBean> data;

    public PartyBuildQuestionAdapter2(Context context, List<PartyBuildTestQuestionsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose question list is null reports zero children, so expanding it shows nothing
        // instead of failing.
        List<PartyBuildTestQuestionsBean.LearnQuestionCollectionListBean> questions = data.get(groupPosition).learnQuestionVoList;
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check here, so this relies on childPosition staying below the count
        // that getChildrenCount returned for the same group.
        return data.get(groupPosition).learnQuestionVoList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its index inside its own group, so two groups can share ids, for
        // example child 0 of group 0 and child 0 of group 1.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list not to trust these position-based ids across data
        // changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new row is inflated only when the list has none
        // to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_build_question_group, parent, false);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_type_title);
        String title = data.get(groupPosition).typetitle;
        // A null type title becomes an empty string, so a reused row never keeps the previous
        // group's title.
        tvTitle.setText(title == null ? "" : title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_build_question_child, parent, false);
        }
        // Fetched again on every call because the row may be recycled from another group or child.
        final PartyBuildTestQuestionsBean.LearnQuestionCollectionListBean question =
                data.get(groupPosition).learnQuestionVoList.get(childPosition);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_question_title);
        tvTitle.setText(question.qtitle == null ? "" : question.qtitle);
        // The listener is replaced on every bind, so a recycled row opens the question it shows
        // now and not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PartyBuildAnswerActivity.class);
                // These extra keys are what the started activity receives. Renaming either one
                // changes what it gets.
                intent.putExtra("question_id", question.id);
                intent.putExtra("title", question.qtitle);
                // Started from the row view's own context, so the adapter's stored context is not
                // needed here.
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
