/*
 * Fills the shared option-picker screen with appraisal index groups. The subclass sets the title,
 * a single choice, the data load and the commit step. initData loads every group in one page
 * request, keeps them in groups, and passes their names to showOptions with the incoming group
 * pre-checked. onCommit maps the chosen index back into groups, which works only because the names
 * were built in the same order. It then returns that group's id and name as the result.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexClassifyBean;
import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * Picks the classification (index group) of a custom appraisal index. Reads the current group
 * from "id" and returns RESULT_OK with "id" and "name" of the chosen group.
 */
public class AppraisalIndexClassifySelectActivity extends OptionSelectActivity {
    /**
     * Holds the loaded groups in display order, so an index from the picker is also an index into
     * this list.
     */
    private final List<AppraisalIndexClassifyBean.PageData> groups = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "指标分类";
    }

    @Override
    protected boolean isMultiple() {
        // A single choice, which is why onCommit reads only the first checked index.
        return false;
    }

    @Override
    public void initData() {
        // Read once and captured by the subscriber. When it is null, no option starts checked.
        final String groupId = getIntent().getStringExtra("id");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getPingStandardGroupList(1, Integer.MAX_VALUE)
                .compose(new Result2SchedulerTransformer<List<AppraisalIndexClassifyBean.PageData>>())
                .subscribe(new Subscriber<List<AppraisalIndexClassifyBean.PageData>>() {
                    @Override
                    public void onNext(List<AppraisalIndexClassifyBean.PageData> list) {
                        // Clears before refilling, so a repeated load replaces the groups instead
                        // of appending and shifting indices.
                        groups.clear();
                        if (list != null) {
                            groups.addAll(list);
                        }
                        List<String> names = new ArrayList<>();
                        List<Integer> checked = new ArrayList<>();
                        for (int i = 0; i < groups.size(); i++) {
                            // A null name becomes "" so names stays the same length as groups and
                            // index i matches in both.
                            names.add(groups.get(i).name == null ? "" : groups.get(i).name);
                            // For example, if the incoming id equals the id of the second group,
                            // checked becomes [1] and that option starts ticked.
                            if (groupId != null && groupId.equals(groups.get(i).id)) {
                                checked.add(i);
                            }
                        }
                        showOptions(names, checked);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context for the toast. showOptions is not called on
                        // error.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        // Nothing chosen shows a prompt and keeps the screen open, with no result set.
        if (checked.isEmpty()) {
            Toast.makeText(this, "请选择指标分类", Toast.LENGTH_SHORT).show();
            return;
        }
        // With checked [2], the third loaded group is returned. That index is valid because
        // showOptions received exactly one name per group.
        AppraisalIndexClassifyBean.PageData group = groups.get(checked.get(0));
        Intent intent = new Intent();
        intent.putExtra("id", group.id);
        intent.putExtra("name", group.name);
        // The caller receives RESULT_OK with "id" and "name", and finish() closes the picker
        // straight after.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
