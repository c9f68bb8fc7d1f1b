/*
 * Binds the twelve view fields of MeetDetailsActivity by id. Clicks on five views go to the
 * activity's single onClick, each through its own debounced listener. unbind nulls the fields,
 * detaches those five listeners and releases the activity; a second call throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a null here marks a binding that has already been
     * released.
     */
    private MeetDetailsActivity target;

    /**
     * These five clickable views are kept only so unbind can detach their listeners. None of them
     * is a field on the activity, so they are looked up without a cast.
     */
    private View viewImgBack;
    private View viewBtnAddAdd;
    private View viewBtnAddLeave;
    private View viewTxtAddMeetPeople;
    private View viewLinearMeetDecision;

    public MeetDetailsActivity_ViewBinding(final MeetDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class. So a layout change that drops or retypes one of these views fails here at bind
        // time, not later through a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
        target.txt_add_title = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txt_add_title'", TextView.class);
        target.txt_start_time = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
        target.txt_end_time = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
        target.txt_add_type = Utils.findRequiredViewAsType(source, R.id.txt_add_type, "field 'txt_add_type'", TextView.class);
        target.txt_add_compere = Utils.findRequiredViewAsType(source, R.id.txt_add_compere, "field 'txt_add_compere'", TextView.class);
        target.txt_add_jiyao_people = Utils.findRequiredViewAsType(source, R.id.txt_add_jiyao_people, "field 'txt_add_jiyao_people'", TextView.class);
        target.txt_add_content = Utils.findRequiredViewAsType(source, R.id.txt_add_content, "field 'txt_add_content'", TextView.class);
        target.txt_add_require = Utils.findRequiredViewAsType(source, R.id.txt_add_require, "field 'txt_add_require'", TextView.class);
        // The grid that holds the attachment entries and the container that is hidden when there
        // are none.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.linear_file = Utils.findRequiredViewAsType(source, R.id.linear_file, "field 'linear_file'", LinearLayout.class);
        // All five listeners call the same onClick, which tells the views apart by getId. The ids
        // registered here must therefore match the cases in that switch.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        // The debouncing wrapper ignores further clicks until the current one has been handled.
        // For example, a double tap on btn_add_leave does not open two leave screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_add, "method 'onClick'");
        viewBtnAddAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_leave, "method 'onClick'");
        viewBtnAddLeave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // txt_add_meet_people is a text view used as a button and is registered the same way as
        // the buttons.
        view = Utils.findRequiredView(source, R.id.txt_add_meet_people, "method 'onClick'");
        viewTxtAddMeetPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // linear_meet_decision is a layout acting as a tappable row; onClick opens the decisions
        // screen from it.
        view = Utils.findRequiredView(source, R.id.linear_meet_decision, "method 'onClick'");
        viewLinearMeetDecision = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeetDetailsActivity target = this.target;
        // A second unbind fails fast here instead of acting on released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the view hierarchy.
        target.tvTitle = null;
        target.linear_bottom = null;
        target.txt_add_title = null;
        target.txt_start_time = null;
        target.txt_end_time = null;
        target.txt_add_type = null;
        target.txt_add_compere = null;
        target.txt_add_jiyao_people = null;
        target.txt_add_content = null;
        target.txt_add_require = null;
        target.recyclerview = null;
        target.linear_file = null;

        // Detaching each listener releases the activity that the anonymous listener captured.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnAddAdd.setOnClickListener(null);
        viewBtnAddAdd = null;
        viewBtnAddLeave.setOnClickListener(null);
        viewBtnAddLeave = null;
        viewTxtAddMeetPeople.setOnClickListener(null);
        viewTxtAddMeetPeople = null;
        viewLinearMeetDecision.setOnClickListener(null);
        viewLinearMeetDecision = null;
    }
}
