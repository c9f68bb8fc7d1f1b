/*
 * Fetches the meeting types from the meeting server, shows their names as a single-choice list
 * with the current type ticked, and returns the picked one. initData requests the list, mirrors it
 * into types and hands names plus preselected indices to the base class's showOptions. onCommit
 * maps the chosen index back into the same types list, so that list and the shown names must stay
 * in the same order.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemTypeBean;
import com.taldedor.intelligentparty.view.select.OptionSelectActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * Picks one meeting type from the server's list. Reads the current "typeId" and returns
 * RESULT_OK with "id" and "name" (both null when none is chosen).
 */
public class TypeSelectActivity extends OptionSelectActivity {
    /**
     * Index i here matches option i passed to showOptions. onCommit depends on that match.
     */
    private final List<MeetSystemTypeBean> types = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "会议类型";
    }

    @Override
    protected boolean isMultiple() {
        // Returning false asks the base class for a single choice. onCommit only ever reads the
        // first checked index.
        return false;
    }

    @Override
    public void initData() {
        // Read once and captured by the subscriber, so it is compared against whatever list
        // arrives later.
        final String typeId = getIntent().getStringExtra("typeId");
        // newBuilder copies the shared Retrofit config with the meeting base URL, leaving the
        // shared client's base URL unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build()
                .create(PartyApiService.class)
                .getMeetTypeList(Constants.getToken(), Constants.getSid(), null)
                .compose(new SchedulerTransformer<List<MeetSystemTypeBean>>())
                .subscribe(new Subscriber<List<MeetSystemTypeBean>>() {
                    @Override
                    public void onNext(List<MeetSystemTypeBean> list) {
                        // Cleared first so a repeated response replaces rather than duplicates
                        // entries, keeping indices aligned with names.
                        types.clear();
                        if (list != null) {
                            types.addAll(list);
                        }
                        List<String> names = new ArrayList<>();
                        List<Integer> checked = new ArrayList<>();
                        for (int i = 0; i < types.size(); i++) {
                            names.add(types.get(i).getMeetTypeName());
                            // Preselects every type whose id equals typeId. For example, with ids
                            // "1","2" and typeId "2", checked is [1]. A null or unmatched typeId
                            // ticks nothing.
                            if (typeId != null && typeId.equals(types.get(i).getMeetType())) {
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
                        // On failure only a toast is shown. showOptions is never called, so no
                        // options appear.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onCommit(List<Integer> checked) {
        Intent intent = new Intent();
        if (!checked.isEmpty()) {
            // checked.get(0) is an index into the shown names, and valid in types because both
            // lists were built in one loop.
            MeetSystemTypeBean type = types.get(checked.get(0));
            intent.putExtra("id", type.getMeetType());
            intent.putExtra("name", type.getMeetTypeName());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
