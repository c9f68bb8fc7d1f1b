/*
 * Butter Knife binding for PartyRulesActivity. It assigns tvTitle and gridView by id and sends
 * clicks on img_back to closeActivity. unbind clears these fields and the listener.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PartyRulesActivity_ViewBinding implements Unbinder {
    private PartyRulesActivity target;
    /**
     * Kept so that unbind can remove the click listener from the back view.
     */
    private View backView;

    public PartyRulesActivity_ViewBinding(PartyRulesActivity target, View view) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(view, R.id.party_rules_gridview, "field 'gridView'", GridView.class);
        View backButton = Utils.findRequiredView(view, R.id.img_back, "method 'closeActivity'");
        this.backView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes on the clicked view because closeActivity takes a View parameter.
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        PartyRulesActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.gridView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
