/*
 * Lists the file names of a leave letter's attached files, one line per entry, with no click
 * handling. The list is kept by reference from the constructor. A null list shows no rows, and a
 * null file_name shows as an empty line.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;

import java.util.List;

/**
 * One row per FilesListBean, showing its file_name.
 */
public class PrivateAffairsAbroadLettersShowAdapter extends RecyclerView.Adapter<PrivateAffairsAbroadLettersShowAdapter.ViewHolder> {

    private Context context;
    private List<CertificatesApplyBean.PageDataBean.LeaveLetterBean.FilesListBean> data;

    public PrivateAffairsAbroadLettersShowAdapter(Context context, List<CertificatesApplyBean.PageDataBean.LeaveLetterBean.FilesListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_affairs_abroad_letters_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CertificatesApplyBean.PageDataBean.LeaveLetterBean.FilesListBean item = data.get(position);
        // Text is set on every bind, empty for a null name, so a recycled row never keeps the
        // previous file's name.
        holder.tvFileName.setText(text(item.file_name));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Holds the single name view, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;

        ViewHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }
}
