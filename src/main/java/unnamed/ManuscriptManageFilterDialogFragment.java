/*
 * Builds a dialog with two vertical lists of filter labels, one for content category and one for
 * text type, each driven by its own ManuscriptManageFilterAdapter. The option lists are rebuilt in
 * code each time the dialog is created, and "全部" comes first in both. Cancel dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.adapter.ManuscriptManageFilterAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptManageFilterBean;

import java.util.ArrayList;
import java.util.List;

public class ManuscriptManageFilterDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_manuscript_manage_filter, null);
        // These views are locals, so no other method of the fragment can reach the lists or
        // buttons after this one returns.
        RecyclerView categoryListView;
        RecyclerView textListView;
        TextView cancelView, confirmView;
        categoryListView = view.findViewById(R.id.rv_category_list);
        textListView = view.findViewById(R.id.rv_text_list);
        confirmView = view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each RecyclerView needs its own LayoutManager before it can lay out rows. A manager
        // instance cannot be shared, which is why the second list gets a new one.
        categoryListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<ManuscriptManageFilterBean> categoryOptions = new ArrayList<>();
        // Category options in display order, four in total.
        categoryOptions.add(new ManuscriptManageFilterBean("全部"));
        categoryOptions.add(new ManuscriptManageFilterBean("文章"));
        categoryOptions.add(new ManuscriptManageFilterBean("图片"));
        categoryOptions.add(new ManuscriptManageFilterBean("视频"));
        List<ManuscriptManageFilterBean> textOptions = new ArrayList<>();
        // Text-type options in display order, five in total.
        textOptions.add(new ManuscriptManageFilterBean("全部"));
        textOptions.add(new ManuscriptManageFilterBean("消息"));
        textOptions.add(new ManuscriptManageFilterBean("通讯"));
        textOptions.add(new ManuscriptManageFilterBean("评论"));
        textOptions.add(new ManuscriptManageFilterBean("其他"));
        // Separate adapters over separate lists, so the two lists hold their options
        // independently.
        ManuscriptManageFilterAdapter categoryAdapter = new ManuscriptManageFilterAdapter(getContext(), categoryOptions);
        ManuscriptManageFilterAdapter textAdapter = new ManuscriptManageFilterAdapter(getContext(), textOptions);
        categoryListView.setAdapter(categoryAdapter);
        textListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        textListView.setAdapter(textAdapter);
        dialog.setContentView(view);
        return dialog;
    }
}
