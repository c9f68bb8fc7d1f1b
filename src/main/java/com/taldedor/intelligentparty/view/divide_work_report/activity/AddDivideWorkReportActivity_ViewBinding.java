/*
 * Binds AddDivideWorkReportActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's fields, and attaches debounced click listeners that all call
 * onViewClicked for the more, upload, back and add-people views. Those four views are also kept
 * here so unbind can detach their listeners. unbind clears the activity's view fields and the
 * listeners and can succeed only once; a second call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddDivideWorkReportActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private AddDivideWorkReportActivity target;

    /**
     * Views holding click listeners, kept so unbind can remove them; the back and add-people views
     * have no matching activity field.
     */
    private View viewMore;
    private View viewUploadFile;
    private View viewBack;
    private View viewAddPeople;

    public AddDivideWorkReportActivity_ViewBinding(final AddDivideWorkReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string names the field and method and is used in the error thrown when
        // the id is not found in source.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        // DebouncingOnClickListener ignores rapid repeat clicks and passes the clicked view
        // through, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        viewUploadFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
        // Back and add-people are only click targets, so they are found without a cast or a field
        // assignment.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
        viewAddPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddDivideWorkReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second call fail the null check above.
        this.target = null;

        target.tvTitle = null;
        target.ivMore = null;
        target.etTitle = null;
        target.etContent = null;
        target.rvFileList = null;
        target.tvUploadFile = null;
        target.tvPeopleNum = null;
        target.rvPeopleList = null;

        // Listeners are removed so these views no longer hold references back to the activity.
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewUploadFile.setOnClickListener(null);
        viewUploadFile = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddPeople.setOnClickListener(null);
        viewAddPeople = null;
    }
}
