/*
 * Connects DivideWorkReportDetailActivity to its layout. The constructor looks up each view by id
 * in source and stores it in the activity's matching field. For the commit, reply-result, reply
 * and back views it also attaches a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind reverses this by nulling the fields and listeners, and it may be called only once.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DivideWorkReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity. It is set to null on unbind, which is how a second
     * call is detected.
     */
    private DivideWorkReportDetailActivity target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners. iv_back has no
     * activity field, so this is its only reference.
     */
    private View viewTvCommit;
    private View viewTvReplyResult;
    private View viewTvReply;
    private View viewIvBack;

    public DivideWorkReportDetailActivity_ViewBinding(final DivideWorkReportDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted string is the description ButterKnife puts in its error if the id is missing
        // from source.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // For clickable views the lookup and the cast are split, so one View can be stored, cast
        // into the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        viewTvCommit = view;
        // All four listeners call the same onViewClicked, which tells them apart by view id.
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvReportTitle'", TextView.class);
        target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.tvFileNum = Utils.findRequiredViewAsType(source, R.id.tv_file_num, "field 'tvFileNum'", TextView.class);
        target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reply_result, "field 'tvReplyResult' and method 'onViewClicked'");
        target.tvReplyResult = Utils.castView(view, R.id.tv_reply_result, "field 'tvReplyResult'", TextView.class);
        viewTvReplyResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
        target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
        viewTvReply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back has only a click handler, so it is looked up without a cast or a field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DivideWorkReportDetailActivity target = this.target;
        // A second unbind finds target already null and throws here, before touching the views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.tvReportTitle = null;
        target.tvPublishName = null;
        target.tvTime = null;
        target.wvContent = null;
        target.tvFileNum = null;
        target.rvFileList = null;
        target.tvReplyResult = null;
        target.tvReply = null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the activity.
        viewTvCommit.setOnClickListener(null);
        viewTvCommit = null;
        viewTvReplyResult.setOnClickListener(null);
        viewTvReplyResult = null;
        viewTvReply.setOnClickListener(null);
        viewTvReply = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
