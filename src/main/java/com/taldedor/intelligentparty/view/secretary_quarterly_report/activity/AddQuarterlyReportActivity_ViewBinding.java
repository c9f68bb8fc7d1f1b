/*
 * Connects the activity's views to its fields and routes clicks on six views to onViewClicked;
 * unbind later reverses both steps. The constructor looks up each view by id and stores each
 * clickable view in a field so its listener can be removed again.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddQuarterlyReportActivity_ViewBinding implements Unbinder {
    private AddQuarterlyReportActivity target;

    private View viewIvMore;
    private View viewLlYear;
    private View viewLlQuarter;
    private View viewIvAddPeople;
    private View viewIvBack;
    private View viewTvUploadFile;

    /**
     * findRequiredView fails if the id is absent from the layout, and castView or
     * findRequiredViewAsType fail if the view has the wrong type; the description strings name the
     * field or method in that error.
     */
    public AddQuarterlyReportActivity_ViewBinding(final AddQuarterlyReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewIvMore = view;
        // Debouncing wrappers filter rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewTvUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        // Back, year, quarter and add-people views are bound only for their clicks, so no activity
        // field is set for them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
        viewLlYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
        viewLlQuarter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
        viewIvAddPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddQuarterlyReportActivity target = this.target;
        // A second unbind call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is detached first; the bound fields are then nulled so the activity no longer
        // holds those views.
        this.target = null;

        target.tvTitle = null;
        target.ivMore = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvYear = null;
        target.tvQuarter = null;
        target.tvPeopleNum = null;
        target.rvPeopleList = null;

        // Each stored view has its listener removed before the reference is dropped, because the
        // listeners refer to the activity.
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewTvUploadFile.setOnClickListener(null);
        viewTvUploadFile = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlYear.setOnClickListener(null);
        viewLlYear = null;
        viewLlQuarter.setOnClickListener(null);
        viewLlQuarter = null;
        viewIvAddPeople.setOnClickListener(null);
        viewIvAddPeople = null;
    }
}
