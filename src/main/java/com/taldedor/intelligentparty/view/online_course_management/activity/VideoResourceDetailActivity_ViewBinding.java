/*
 * Connects a VideoResourceDetailActivity to its inflated layout. The constructor looks up each
 * widget by resource id and stores it in the activity's fields. It also attaches debounced click
 * listeners to seven views, and all of them forward to the activity's single onViewClicked(View)
 * handler, which must tell the views apart by the clicked view. Those seven views are also kept in
 * this object's own fields so that unbind can later detach their listeners. unbind releases the
 * activity and every stored widget, and it may run only once per binding; a second call throws.
 */
package com.taldedor.intelligentparty.view.online_course_management.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.view.MyVideoPlayer;

public class VideoResourceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how unbind detects a repeated call.
     */
    private VideoResourceDetailActivity activity;
    private View llShowView;
    private View backView;
    private View collectView;
    private View downloadView;
    private View noteView;
    private View shareView;
    private View feelingsView;

    /**
     * Every lookup here is required: if an id is absent from view, ButterKnife throws, and the
     * quoted description names the field or method in the message. Assignments made before the
     * failing lookup stay in place, so the activity is left partly bound.
     */
    public VideoResourceDetailActivity_ViewBinding(final VideoResourceDetailActivity activity, View view) {
        this.activity = activity;
        activity.tvHot = Utils.findRequiredViewAsType(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
        activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.tvSize = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        activity.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        activity.videoPlayer = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'videoPlayer'", MyVideoPlayer.class);
        activity.llDesShow = Utils.findRequiredViewAsType(view, R.id.ll_des_show, "field 'llDesShow'", LinearLayout.class);
        activity.tvDesFile = Utils.findRequiredViewAsType(view, R.id.tv_des_file, "field 'tvDesFile'", TextView.class);
        activity.tvDes = Utils.findRequiredViewAsType(view, R.id.tv_des, "field 'tvDes'", TextView.class);
        // ll_show is both a field and a click target, so it is found once as a plain View. It is
        // then cast to LinearLayout for the activity field and kept untyped in llShowView so
        // unbind can remove its listener.
        View llShowClickView = Utils.findRequiredView(view, R.id.ll_show, "field 'llShow' and method 'onViewClicked'");
        activity.llShow = Utils.castView(llShowClickView, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        llShowView = llShowClickView;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted after the
        // previous click has run on the main thread, so taps that arrive almost together reach
        // onViewClicked once.
        llShowClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.ivCollect = Utils.findRequiredViewAsType(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        activity.ivShow = Utils.findRequiredViewAsType(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
        activity.tvFeelingsSize = Utils.findRequiredViewAsType(view, R.id.tv_feelings_size, "field 'tvFeelingsSize'", TextView.class);
        activity.rvFeelingsList = Utils.findRequiredViewAsType(view, R.id.rv_feelings_list, "field 'rvFeelingsList'", RecyclerView.class);
        activity.rvExtraFile = Utils.findRequiredViewAsType(view, R.id.rv_extra_file, "field 'rvExtraFile'", RecyclerView.class);
        // The remaining clickable views have no activity field; only their listeners are bound.
        // The views are kept here so that unbind can remove those listeners.
        backView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        collectView = Utils.findRequiredView(view, R.id.fl_collect, "method 'onViewClicked'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        downloadView = Utils.findRequiredView(view, R.id.fl_download, "method 'onViewClicked'");
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        noteView = Utils.findRequiredView(view, R.id.fl_note, "method 'onViewClicked'");
        noteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        shareView = Utils.findRequiredView(view, R.id.fl_share, "method 'onViewClicked'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        feelingsView = Utils.findRequiredView(view, R.id.fl_feelings, "method 'onViewClicked'");
        feelingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is read into a local before the field is set to null, so the widget fields
        // can still be cleared through it.
        VideoResourceDetailActivity activity_ = activity;
        // Null here means unbind already ran and the click-view fields below are null too, so the
        // check throws before they are dereferenced.
        if (activity_ == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        // Drops the activity's references to the widgets of the layout it was bound to.
        activity_.tvHot = null;
        activity_.tvName = null;
        activity_.tvTime = null;
        activity_.tvSize = null;
        activity_.tvScore = null;
        activity_.videoPlayer = null;
        activity_.llDesShow = null;
        activity_.tvDesFile = null;
        activity_.tvDes = null;
        activity_.llShow = null;
        activity_.ivCollect = null;
        activity_.ivShow = null;
        activity_.tvFeelingsSize = null;
        activity_.rvFeelingsList = null;
        activity_.rvExtraFile = null;
        // Each listener is an anonymous class that captures the activity, so it is detached before
        // the view reference is dropped; otherwise a view that is kept would still reach the
        // activity.
        llShowView.setOnClickListener(null);
        llShowView = null;
        backView.setOnClickListener(null);
        backView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        noteView.setOnClickListener(null);
        noteView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        feelingsView.setOnClickListener(null);
        feelingsView = null;
    }
}
