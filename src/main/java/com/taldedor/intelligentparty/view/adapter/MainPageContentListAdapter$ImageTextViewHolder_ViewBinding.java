/*
 * Binds the title, the "more" link and the nested list of an image-text column row into
 * ImageTextViewHolder, and releases them in unbind(). The adapter sets the nested list's layout
 * manager right after this constructor runs, so the list field must be filled here first.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MainPageContentListAdapter$ImageTextViewHolder_ViewBinding implements Unbinder {
  private MainPageContentListAdapter.ImageTextViewHolder target;

  public MainPageContentListAdapter$ImageTextViewHolder_ViewBinding(MainPageContentListAdapter.ImageTextViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvImageTextList = Utils.findRequiredViewAsType(source, R.id.rv_image_text_list, "field 'rvImageTextList'", RecyclerView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageContentListAdapter.ImageTextViewHolder target = this.target;
    // Copying target into a local before nulling the field lets the lines below clear the holder,
    // while a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvImageTextList = null;
    target.tv_more = null;
  }
}
