/*
 * Shows people records in a RecyclerView, one row per bean, with a name, a time and a
 * circle-cropped avatar. onCreateViewHolder inflates the item layout, onBindViewHolder fills it
 * from the bean at that position, and the ViewHolder wires its fields through ButterKnife when it
 * is constructed. The adapter keeps a reference to the caller's list, so the caller's later
 * changes to that list show once the adapter is notified.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.bean.NoticeReceivePeopleRecordBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class NoticeTranspondDeptRecordPeopleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NoticeReceivePeopleRecordBean> records;
    /**
     * Built once and reused for every avatar load, so each loaded image is cropped to a circle.
     */
    private final RequestOptions requestOptions;

    public NoticeTranspondDeptRecordPeopleAdapter(Context context, List<NoticeReceivePeopleRecordBean> records) {
        this.context = context;
        this.records = records;
        requestOptions = new RequestOptions().circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_transpond_dept_record_people, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Null names and times become empty text, so a recycled row never keeps the previous
        // record's values.
        if (records.get(i).geteName() != null) {
            holder.tvName.setText(records.get(i).geteName());
        } else {
            holder.tvName.setText("");
        }

        if (records.get(i).getHistoryTime() != null) {
            holder.tvTime.setText(records.get(i).getHistoryTime());
        } else {
            holder.tvTime.setText("");
        }
        if (records.get(i).geteHeadPic() != null) {

            // Full URLs are loaded as they are, relative paths get the header image base URL
            if (records.get(i).geteHeadPic().startsWith(Constants.getScheme())) {
                Glide.with(context).load(records.get(i).geteHeadPic()).apply(requestOptions).into(holder.ivHeader);
            } else {
                // The base URL and the path are joined directly with no separator added, so a path
                // "a/b.png" is appended exactly as it is.
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + records.get(i).geteHeadPic()).apply(requestOptions).into(holder.ivHeader);
            }
        } else {
            // With no avatar path the bundled default drawable is loaded, and the circle crop is
            // not applied to it.
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).into(holder.ivHeader);
        }


    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than causing a failure.
        return records == null ? 0 : records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
