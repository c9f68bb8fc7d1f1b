/*
 * Connects the activity's fields and click handlers to the views inside a root view, and undoes
 * that on unbind. The constructor looks up each required view by id and assigns it to its field.
 * For the six clickable ids it installs a listener that calls the activity's onViewClicked. unbind
 * clears the fields and listeners and can run once only.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddPublicSentimentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind clears it; a null target marks bindings that are already cleared.
     */
    private AddPublicSentimentActivity target;

    /**
     * Each clickable view is kept so unbind can detach its listener even where the activity has no
     * field for it.
     */
    private View ivMoreView;
    private View tvUploadFileView;
    private View llYearView;
    private View ivBackView;
    private View llQuarterView;
    private View ivAddPeopleView;

    public AddPublicSentimentActivity_ViewBinding(final AddPublicSentimentActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is missing or the view has another
        // type. The quoted text names the member in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. Every clickable view goes through the same onViewClicked, which switches on the
        // view id.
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
        tvUploadFileView = view;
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
        // iv_back, ll_year, ll_quarter and iv_add_people have no fields; they are bound only for
        // clicks.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
        llYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
        llQuarterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
        ivAddPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddPublicSentimentActivity target = this.target;
        // A second unbind throws instead of failing silently on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the IllegalStateException check above marks these bindings as cleared.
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

        // Removing the listeners drops the views' references to the activity, held through the
        // anonymous listeners.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llYearView.setOnClickListener(null);
        llYearView = null;
        llQuarterView.setOnClickListener(null);
        llQuarterView = null;
        ivAddPeopleView.setOnClickListener(null);
        ivAddPeopleView = null;
    }
}
