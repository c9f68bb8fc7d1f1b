/*
 * Binds AddNoticeActivity's eight annotated fields to views in its layout and wires six click
 * targets to its handlers, then reverses both in unbind. The people, type, add and cancel views
 * are both fields and click targets, so each is found once and cast. tv_enclosure and img_back are
 * looked up only for their listeners. All six clickable views are kept in private fields so that
 * unbind can clear their listeners, and a second unbind call throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind, which nulls it to mark the bindings as cleared.
     */
    private AddNoticeActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View viewTxtAddPeople, viewTxtAddType, viewBtnAddAdd, viewBtnAddCancel, viewTvEnclosure, viewImgBack;

    public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view fails here with an exception naming the field, rather
        // than later as a null field.
        target.txt_add_title = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txt_add_title'", EditText.class);
        target.txt_add_content = Utils.findRequiredViewAsType(source, R.id.txt_add_content, "field 'txt_add_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_add_people, "field 'txt_add_people' and method 'addNoticePeople'");
        target.txt_add_people = Utils.castView(view, R.id.txt_add_people, "field 'txt_add_people'", TextView.class);
        viewTxtAddPeople = view;
        // Clicks go through the debouncing listener, so rapid repeated taps do not open the
        // receiver picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNoticePeople(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txt_add_type' and method 'addNoticeType'");
        target.txt_add_type = Utils.castView(view, R.id.txt_add_type, "field 'txt_add_type'", TextView.class);
        viewTxtAddType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNoticeType(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btn_add_add' and method 'submitBtn'");
        target.btn_add_add = Utils.castView(view, R.id.btn_add_add, "field 'btn_add_add'", Button.class);
        viewBtnAddAdd = view;
        // Debouncing also keeps a double tap on the add button from starting two submissions at
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_cancel, "field 'btn_add_cancel' and method 'closeActivity1'");
        target.btn_add_cancel = Utils.castView(view, R.id.btn_add_cancel, "field 'btn_add_cancel'", Button.class);
        viewBtnAddCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity1(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
        // selectEnclosure takes no View argument, so the click handler calls it without one.
        view = Utils.findRequiredView(source, R.id.tv_enclosure, "method 'selectEnclosure'");
        viewTvEnclosure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectEnclosure();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddNoticeActivity target = this.target;
        // A second unbind throws instead of dereferencing the view fields, which are already null
        // by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_add_title = null;
        target.txt_add_content = null;
        target.txt_add_people = null;
        target.txt_add_type = null;
        target.btn_add_add = null;
        target.btn_add_cancel = null;
        target.tvTitle = null;
        target.rv_enclosure = null;

        // Listeners are cleared before the references are dropped, so the views stop referring to
        // handlers that call into the activity.
        viewTxtAddPeople.setOnClickListener(null);
        viewTxtAddPeople = null;
        viewTxtAddType.setOnClickListener(null);
        viewTxtAddType = null;
        viewBtnAddAdd.setOnClickListener(null);
        viewBtnAddAdd = null;
        viewBtnAddCancel.setOnClickListener(null);
        viewBtnAddCancel = null;
        viewTvEnclosure.setOnClickListener(null);
        viewTvEnclosure = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
