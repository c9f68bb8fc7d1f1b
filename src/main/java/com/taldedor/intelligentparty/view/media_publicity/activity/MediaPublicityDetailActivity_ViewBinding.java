/*
 * Connects MediaPublicityDetailActivity to its layout. It finds each view by id, casts it into the
 * matching field and adds debounced click listeners that call lookFileDetail, back and collect.
 * unbind clears those fields and listeners, and a second unbind call throws.
 */
package com.taldedor.intelligentparty.view.media_publicity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Keeps the clickable views so unbind can remove their listeners later.
 */
public class MediaPublicityDetailActivity_ViewBinding implements Unbinder {
    private MediaPublicityDetailActivity target;

    private View ivFileImgView;
    private View backView;
    private View collectView;

    /**
     * Each findRequiredView call fails, with the field or method named in its text, when the id is
     * missing from source. Binding therefore fails at once and not at a later use.
     */
    public MediaPublicityDetailActivity_ViewBinding(final MediaPublicityDetailActivity target, View source) {
        this.target = target;

        View view;
        // iv_file_img is both an injected field and a click target, so one lookup fills the field
        // and registers the listener.
        view = Utils.findRequiredView(source, R.id.iv_file_img, "field 'ivFileImg' and method 'lookFileDetail'");
        target.ivFileImg = Utils.castView(view, R.id.iv_file_img, "field 'ivFileImg'", ImageView.class);
        ivFileImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookFileDetail();
            }
        });
        // These views are only injected and get no listeners.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        target.llDesShow = Utils.findRequiredViewAsType(source, R.id.ll_des_show, "field 'llDesShow'", LinearLayout.class);
        target.tvDesFile = Utils.findRequiredViewAsType(source, R.id.tv_des_file, "field 'tvDesFile'", TextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvFeelingsSize = Utils.findRequiredViewAsType(source, R.id.tv_feelings_size, "field 'tvFeelingsSize'", TextView.class);
        target.rvFeelingsList = Utils.findRequiredViewAsType(source, R.id.rv_feelings_list, "field 'rvFeelingsList'", RecyclerView.class);
        target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
        target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);

        // iv_back and fl_collect are looked up only to attach clicks and are never stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_collect, "method 'collect'");
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collect();
            }
        });
    }

    /**
     * Removes the activity reference first, so a second call finds null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        MediaPublicityDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivFileImg = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.tvSize = null;
        target.tvScore = null;
        target.ivShow = null;
        target.llDesShow = null;
        target.tvDesFile = null;
        target.tvFile = null;
        target.tvDes = null;
        target.llShow = null;
        target.ivCollect = null;
        target.tvFeelingsSize = null;
        target.rvFeelingsList = null;
        target.rvFiles = null;
        target.tv_column = null;

        // The listeners hold target, so clearing them releases the activity from views that may
        // live longer.
        ivFileImgView.setOnClickListener(null);
        ivFileImgView = null;
        backView.setOnClickListener(null);
        backView = null;
        collectView.setOnClickListener(null);
        collectView = null;
    }
}
