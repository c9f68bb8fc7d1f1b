/*
 * Fills the single-choice option screen from OptionSelectActivity with department names fetched
 * over the network, then returns the chosen name to the caller. initData stores the departments in
 * depts and passes a parallel list of names to showOptions, so option i is always depts.get(i).
 * onCommit relies on that alignment to map the checked index back to a department and puts its
 * name in the result under "unit".
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * Picks the unit (department) a manuscript is sent from; returns its name as "unit".
 */
public class SelectUnitActivity extends OptionSelectActivity {
    /**
     * Holds the departments in the same order as the names shown. Each response replaces its whole
     * contents.
     */
    private final List<SelectDeptBean> depts = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "选择单位";
    }

    @Override
    protected boolean isMultiple() {
        // Single choice, so onCommit reads only the first checked index.
        return false;
    }

    @Override
    public void initData() {
        // Builds a Retrofit instance from the shared client with the base URL from UrlUtil. It
        // then calls getDeptsByType with the token, the sid and a null third argument, and leaves
        // thread switching to SchedulerTransformer.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build()
                .create(PartyApiService.class)
                .getDeptsByType(Constants.getToken(), Constants.getSid(), null)
                .compose(new SchedulerTransformer<List<SelectDeptBean>>())
                .subscribe(new Subscriber<List<SelectDeptBean>>() {
                    @Override
                    public void onNext(List<SelectDeptBean> list) {
                        // Clearing first stops a repeated response from appending duplicates. A
                        // null list leaves depts empty, so no options are shown.
                        depts.clear();
                        if (list != null) {
                            depts.addAll(list);
                        }
                        List<String> names = new ArrayList<>();
                        for (SelectDeptBean dept : depts) {
                            // A null name becomes an empty entry instead of being skipped, because
                            // skipping it would shift every later index out of line with depts.
                            names.add(dept.deptname == null ? "" : dept.deptname);
                        }
                        showOptions(names, null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the message is toasted; depts and the shown options keep
                        // whatever they held before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        // An empty selection keeps the screen open and shows a prompt.
        if (checked.isEmpty()) {
            Toast.makeText(this, "请选择单位", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The checked index maps straight into depts because the names were built in the same
        // order; for example, checked [2] returns depts.get(2).deptname.
        intent.putExtra("unit", depts.get(checked.get(0)).deptname);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
