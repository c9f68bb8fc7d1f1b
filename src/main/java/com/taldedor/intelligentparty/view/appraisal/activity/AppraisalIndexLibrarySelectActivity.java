/*
 * Loads the whole appraisal index library and offers it as a multi-select list on top of
 * OptionSelectActivity, then returns the chosen entries. initData asks for page 1 with size
 * Integer.MAX_VALUE from the Java base URL, keeps the beans in `indexes` and builds one label per
 * bean in the same loop, so a label's position is also its bean's position. onCommit maps each
 * checked position back through `indexes`, puts the chosen beans as JSON into the result and
 * finishes. A failed load only shows the error message in a toast.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexLibraryBean;
import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * Picks indexes from the appraisal index library to add to an appraisal. Returns RESULT_OK with
 * "index", the chosen indexes as a JSON array.
 */
public class AppraisalIndexLibrarySelectActivity extends OptionSelectActivity {
    /**
     * Kept in the same order as the labels passed to showOptions, so a checked position indexes
     * straight into this list; cleared and refilled on each load.
     */
    private final List<AppraisalIndexLibraryBean.PageData> indexes = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "指标库";
    }

    @Override
    protected boolean isMultiple() {
        return true;
    }

    @Override
    public void initData() {
        // A new Retrofit is derived from the shared one with the Java base URL; page 1 with page
        // size Integer.MAX_VALUE asks for every entry in one call.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getPingStandardList(1, Integer.MAX_VALUE)
                .compose(new Result2SchedulerTransformer<List<AppraisalIndexLibraryBean.PageData>>())
                .subscribe(new Subscriber<List<AppraisalIndexLibraryBean.PageData>>() {
                    @Override
                    public void onNext(List<AppraisalIndexLibraryBean.PageData> list) {
                        // Clearing first makes a later delivery replace the list instead of
                        // appending to it; a null list leaves nothing to choose.
                        indexes.clear();
                        if (list != null) {
                            indexes.addAll(list);
                        }
                        List<String> labels = new ArrayList<>();
                        for (AppraisalIndexLibraryBean.PageData index : indexes) {
                            // Example: content "出勤" with maxScore "10" gives "出勤（10分）"; a null
                            // content becomes "" and a null or empty maxScore adds no suffix.
                            String label = index.content == null ? "" : index.content;
                            if (!TextUtils.isEmpty(index.maxScore)) {
                                label += "（" + index.maxScore + "分）";
                            }
                            labels.add(label);
                        }
                        showOptions(labels, null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        // An empty selection keeps the screen open with a toast instead of returning an empty
        // result.
        if (checked.isEmpty()) {
            Toast.makeText(this, "请选择指标", Toast.LENGTH_SHORT).show();
            return;
        }
        List<AppraisalIndexLibraryBean.PageData> chosen = new ArrayList<>();
        for (Integer position : checked) {
            // Relies on the checked positions matching the order of `indexes`; the beans go out in
            // the order the checked list gives.
            chosen.add(indexes.get(position));
        }
        Intent intent = new Intent();
        intent.putExtra("index", GsonUtils.toJson(chosen));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
