/*
 * Shows one question of an online test on a pager page, reading it by position from the hosting
 * OnlineTestDetailsActivity's question list on every access rather than keeping a copy.
 * newInstance stores the position in the arguments. initView reads that position, builds the
 * option adapter, and fills the type label and title. When the activity's status is 1, it also
 * shows the stored answer and whether it was right. initListener attaches option selection only
 * when the status is not 1, and selection edits the checked flags on the activity's shared
 * question objects.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.OnlineTestDetailsBean;
import com.taldedor.intelligentparty.view.activity.OnlineTestDetailsActivity;

import unnamed.QuestionOptionAdapter;
import unnamed.StringUtils2;

public class OnlineTestDetailsFragment extends BaseFragment {
    @BindView(R.id.test_listview)
    ListView listView;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.test_type)
    TextView test_type;
    @BindView(R.id.test_title)
    TextView test_title;
    @BindView(R.id.ll_select_answer_layout)
    LinearLayout ll_select_answer_layout;
    //选项答案
    @BindView(R.id.tv_select_answer)
    TextView tv_select_answer;
    //是否答对
    @BindView(R.id.tv_is_right)
    TextView tv_is_right;
    private QuestionOptionAdapter adapter;
    /**
     * Index into the activity's question list, set from the arguments in initView and captured by
     * the click listener later.
     */
    private int position;

    public static OnlineTestDetailsFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        OnlineTestDetailsFragment fragment = new OnlineTestDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // getArguments() is null unless the fragment was made through newInstance, and every cast
        // below requires the host to be OnlineTestDetailsActivity.
        position = getArguments().getInt("position");
        // The adapter receives the same question object that the click listener edits later, not a
        // copy of its options.
        adapter = new QuestionOptionAdapter(getActivity(), ((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position));
        listView.setAdapter(adapter);
        String type;
        // The question's tId picks the label. Any value other than the three cases gets the
        // fallback label, and a null tId would throw NullPointerException in this String switch.
        switch (((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getTId()) {
            case "danxuan":
                type = "单选题";
                break;
            case "duoxuan":
                type = "多选题";
                break;
            case "panduan":
                type = "判断题";
                break;
            default:
                type = "其它";
                break;
        }
        test_type.setText(type);
        //状态 1：已经答过题
        if (((OnlineTestDetailsActivity) getActivity()).getStatus() == 1) {
            // The answer row is visible only for status 1; any other status hides it in the else
            // branch.
            ll_select_answer_layout.setVisibility(View.VISIBLE);
            //获取当前选中的答案
            String myAnswer = ((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getAnswer();
            // An answer of "N" is shown as blank, the same as a null or empty answer.
            if (myAnswer != null && StringUtils2.isNotEmpty(myAnswer) && !myAnswer.equals("N")) {
                tv_select_answer.setText(myAnswer);
            } else {
                tv_select_answer.setText("");
            }
            //1=正确，其它=错误
            if (((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getIstrue() == 1) {
                tv_is_right.setText("（正确）");
            } else {
                tv_is_right.setText("（错误）");
            }
        } else {
            ll_select_answer_layout.setVisibility(View.GONE);
        }
        test_title.setText(((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getTitle());
    }

    @Override
    public void initListener() {
        // With status 1 no listener is attached, so the options of an answered test can't be
        // changed by tapping.
        if (((OnlineTestDetailsActivity) getActivity()).getStatus() != 1) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pp, long id) {
                    // For any tId other than "duoxuan", tapping option pp checks it and unchecks
                    // all others. For example, tapping index 2 of four options leaves only index 2
                    // checked. For "duoxuan" the tap only flips the tapped option.
                    if (!((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getTId().equals("duoxuan")) {
                        for (int i = 0; i < ((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getSub().size(); i++) {
                            if (pp == i) {
                                ((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getSub().get(i).setChecked(true);
                            } else {
                                ((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getSub().get(i).setChecked(false);
                            }
                        }
                    } else {
                        ((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getSub().get(pp).setChecked(!((OnlineTestDetailsActivity) getActivity()).getQuestionsList().get(position).getSub().get(pp).isChecked());
                    }
                    // Redraws the option rows after the checked flags on the shared question
                    // object have changed.
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.viewpager_online_test_item;
    }
}
