/*
 * Binds the seven widgets of one file-resource list row into the fields of a
 * FileResourceAdapter.ViewHolder, looking each one up by id in the row view, and clears them again
 * in unbind, which throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.online_course_management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FileResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FileResourceAdapter.ViewHolder holder;

    /**
     * Each lookup is required and typed: a missing id, or a widget of another class, makes
     * ButterKnife throw, and the quoted field name appears in the message.
     */
    public FileResourceAdapter$ViewHolder_ViewBinding(FileResourceAdapter.ViewHolder holder_, View view) {
        this.holder = holder_;
        holder_.ivFileType = Utils.findRequiredViewAsType(view, R.id.iv_file_type, "field 'ivFileType'", ImageView.class);
        holder_.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder_.tvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        holder_.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        holder_.ivHotIcon = Utils.findRequiredViewAsType(view, R.id.iv_hot_icon, "field 'ivHotIcon'", ImageView.class);
        holder_.rlLayout = Utils.findRequiredViewAsType(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        holder_.ivIconJf = Utils.findRequiredViewAsType(view, R.id.iv_icon_jf, "field 'ivIconJf'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A null holder marks a binding that has already been unbound.
        FileResourceAdapter.ViewHolder holder_ = holder;
        if (holder_ == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is dropped first, so any later unbind call fails at the check
        // above.
        holder = null;
        holder_.ivFileType = null;
        holder_.tvTitle = null;
        holder_.tvFileSize = null;
        holder_.tvScore = null;
        holder_.ivHotIcon = null;
        holder_.rlLayout = null;
        holder_.ivIconJf = null;
    }
}
