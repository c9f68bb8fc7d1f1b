package com.taldedor.intelligentparty.view.company_plan.activity;

import android.content.Intent;

import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks whose replies a plan's result list shows: "全部" or one of the participants passed as the
 * serializable "list" (NoticeBean2.Emp). One person comes back as "id" and "name"; "全部" comes
 * back as a result without data, which the list reads as everyone.
 */
public class SeleteReplyPlanPeopleActivity extends OptionSelectActivity {
    private final List<NoticeBean2.Emp> people = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "选择人员";
    }

    @Override
    protected boolean isMultiple() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        List<NoticeBean2.Emp> list = (List<NoticeBean2.Emp>) getIntent().getSerializableExtra("list");
        if (list != null) {
            people.addAll(list);
        }
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        for (NoticeBean2.Emp emp : people) {
            labels.add(emp.ename == null ? "" : emp.ename);
        }
        List<Integer> checked = new ArrayList<>();
        checked.add(0);
        showOptions(labels, checked);
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        if (checked.isEmpty() || checked.get(0) == 0) {
            setResult(RESULT_OK);
        } else {
            NoticeBean2.Emp emp = people.get(checked.get(0) - 1);
            Intent intent = new Intent();
            intent.putExtra("id", emp.eid);
            intent.putExtra("name", emp.ename);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
