/*
 * Wires AddMeetingActivity's layout views into its fields and routes their clicks to its methods,
 * then undoes all of it in unbind. The constructor looks up each view by id under the given root,
 * assigns the plain display fields, and attaches a debouncing click listener to every clickable
 * view, keeping each of those views in a private field. unbind must run at most once after
 * construction: it clears the target's view fields, detaches every listener and drops the held
 * views.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMeetingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled and whose methods receive clicks; set to null by unbind,
     * which is how a second unbind is detected.
     */
    private AddMeetingActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener later; none of these
     * fields is read anywhere else.
     */
    private View viewSave;
    private View viewPublish;
    private View viewUpdate;
    private View viewDelete;
    private View viewStartTime;
    private View viewEndTime;
    private View viewFile;
    private View viewJoinPeople;
    private View viewCompere;
    private View viewSummaryPeople;
    private View viewBack;
    private View viewMyDept;

    /**
     * Every lookup is "required", so a layout missing any of these ids makes construction fail,
     * with the quoted field or method name in the error.
     */
    public AddMeetingActivity_ViewBinding(AddMeetingActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);

        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);

        target.rv_compere_list = Utils.findRequiredViewAsType(source, R.id.rv_compere_list, "field 'rv_compere_list'", RecyclerView.class);

        target.rv_join_people = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rv_join_people'", RecyclerView.class);

        target.rv_file_list = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rv_file_list'", RecyclerView.class);

        View view;
        // Views that are both a field and a click target are found once as a plain View and then
        // cast, so the same instance serves as the field, the stored view and the listener holder.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
        target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
        viewSave = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on save
        // is handled as one save call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'publish'");
        target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.publish();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'update'");
        target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.update();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });

        target.rvSummaryList = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rvSummaryList'", RecyclerView.class);
        target.tvMyDept = Utils.findRequiredViewAsType(source, R.id.tv_my_dept, "field 'tvMyDept'", TextView.class);


        // Views used only as click targets get no activity field; the private reference here is
        // the only handle to them.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'showStartTime'");
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showStartTime();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'showEndTime'");
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEndTime();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_file, "method 'selectFile'");
        viewFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectFile();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_join_people, "method 'selectJoinPeople'");
        viewJoinPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectJoinPeople();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_compere, "method 'selectCompere'");
        viewCompere = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCompere();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_summary_people, "method 'selectSummary'");
        viewSummaryPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSummary();
            }
        });

        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });


        // Unlike the other handlers, showMyDeptList receives the clicked view itself as its
        // argument.
        view = Utils.findRequiredView(source, R.id.ll_my_dept, "method 'showMyDeptList'");
        viewMyDept = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMyDeptList(v);
            }
        });
    }

    /**
     * Clearing the fields and listeners releases the views and the listeners that refer back to
     * the activity.
     */
    @Override
    public void unbind() {
        AddMeetingActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The local copy keeps the activity reachable for the clearing below after the field is
        // reset.
        this.target = null;

        target.tv_title = null;
        target.et_title = null;
        target.et_content = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.rv_compere_list = null;
        target.rv_join_people = null;
        target.rv_file_list = null;
        target.tv_save = null;
        target.tv_publish = null;
        target.tv_update = null;
        target.tv_delete = null;
        target.rvSummaryList = null;
        target.tvMyDept = null;

        // Each stored view has its listener removed before its reference is dropped; this runs on
        // the assumption that the constructor completed and set all twelve.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewFile.setOnClickListener(null);
        viewFile = null;
        viewJoinPeople.setOnClickListener(null);
        viewJoinPeople = null;
        viewCompere.setOnClickListener(null);
        viewCompere = null;
        viewSummaryPeople.setOnClickListener(null);
        viewSummaryPeople = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMyDept.setOnClickListener(null);
        viewMyDept = null;
    }
}
