/*
 * Connects the fragment's title field, category list and add-category row to the layout in the
 * given source view. Taps on the add row reach onViewClicked through a debouncing click listener.
 * unbind undoes all of this exactly once.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddComprehensiveAppraisalCategoryContentFragment_ViewBinding implements Unbinder {
    private AddComprehensiveAppraisalCategoryContentFragment target;

    private View viewAddCategory;

    public AddComprehensiveAppraisalCategoryContentFragment_ViewBinding(final AddComprehensiveAppraisalCategoryContentFragment target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", VoiceEditText.class);
        target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
        // Kept in a field so unbind can detach its click listener later.
        view = Utils.findRequiredView(source, R.id.ll_add_category, "method 'onViewClicked'");
        viewAddCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddComprehensiveAppraisalCategoryContentFragment target = this.target;
        // A second unbind fails fast instead of touching released views; target is cleared before
        // the fields, so this binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.rvCategoryList = null;

        viewAddCategory.setOnClickListener(null);
        viewAddCategory = null;
    }
}
