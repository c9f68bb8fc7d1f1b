/*
 * Wires NoticeDetailReceiverActivity to its layout: the constructor looks up the title and list
 * views by id into the activity's fields and routes back-icon clicks to close(), and unbind()
 * reverses both.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeDetailReceiverActivity_ViewBinding implements Unbinder {
    private NoticeDetailReceiverActivity target;

    private View viewIvBack;

    public NoticeDetailReceiverActivity_ViewBinding(final NoticeDetailReceiverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvReceiver = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvReceiver'", RecyclerView.class);
        // The back icon is kept so unbind() can detach its listener; DebouncingOnClickListener
        // drops clicks that follow one another too quickly.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'close'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeDetailReceiverActivity target = this.target;
        // A second unbind() throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvReceiver = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
