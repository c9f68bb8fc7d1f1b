/*
 * Connects the letters fragment's image, info text and file list views by resource id, and sets
 * them to null on unbind. A second unbind throws because the target reference is already cleared.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class PrivateAffairsAbroadLettersShowFragment_ViewBinding implements Unbinder {
  private PrivateAffairsAbroadLettersShowFragment target;

  public PrivateAffairsAbroadLettersShowFragment_ViewBinding(
      PrivateAffairsAbroadLettersShowFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type,
    // so a layout mismatch fails at bind time.
    target.ivLetters = Utils.findRequiredViewAsType(source, R.id.iv_letters, "field 'ivLetters'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rvFileList = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFileList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateAffairsAbroadLettersShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLetters = null;
    target.tvInfo = null;
    target.rvFileList = null;
  }
}
