/*
 * Binds rows of the same PageDataBean type as the apply adapter, but chooses action links from the
 * row's status alone, with no tab code. Each bind fills the four text fields and sets the send,
 * return and remind links' visibility. It then wires the row and each link to an optional
 * listener. Listeners get the adapter position at click time and must look the item up in the list
 * handed to the constructor.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per PageDataBean, showing its title, auditContent, type, auditTime. A tap on a row goes to the click listener. Its "发送", "退回", "提醒" links go to their listeners.
 */
public class CertificatesHandleAdapter extends RecyclerView.Adapter<CertificatesHandleAdapter.ViewHolder> {

    private Context context;
    private List<CertificatesApplyBean.PageDataBean> data;
    /**
     * All four listeners may stay null, in which case a click on that view does nothing.
     */
    private SendListener sendListener;
    private ReturnListener returnListener;
    private RemindListener remindListener;
    private ItemClickListener itemClickListener;

    public CertificatesHandleAdapter(Context context, List<CertificatesApplyBean.PageDataBean> data) {
        this.context = context;
        // The list is kept by reference. A null list yields zero rows.
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificates_handle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CertificatesApplyBean.PageDataBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvAuditContent.setText(text(item.auditContent));
        holder.tvType.setText(text(item.type));
        // time() turns a null or non-positive auditTime into an empty string before it reaches the
        // view.
        holder.tvAuditTime.setText(text(time(item.auditTime)));
        // certificates asked for (6) are handed out; handed out (7), they are returned or their return urged
        holder.tvSend.setVisibility(item.status == 6 ? View.VISIBLE : View.GONE);
        // Visibility is reset both ways on each bind so a recycled row drops the previous row's
        // links. Status 6 shows only send, status 7 shows return and remind together, and any
        // other status shows no link.
        holder.tvReturn.setVisibility(item.status == 7 ? View.VISIBLE : View.GONE);
        holder.tvRemind.setVisibility(item.status == 7 ? View.VISIBLE : View.GONE);
        // Each handler captures the holder, not the bind-time position, so it resolves the row's
        // position when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // NO_POSITION means the holder is being removed or the data changed before the
                    // next layout, and the click is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    sendListener.onSend(position);
                }
            }
        });
        holder.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    returnListener.onReturn(position);
                }
            }
        });
        holder.tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remindListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    remindListener.onRemind(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setOnSendListener(SendListener listener) {
        this.sendListener = listener;
    }

    public void setOnReturnListener(ReturnListener listener) {
        this.returnListener = listener;
    }

    public void setOnRemindListener(RemindListener listener) {
        this.remindListener = listener;
    }

    /**
     * Replaces the row-tap listener. Null turns row taps off, and the other setters likewise just
     * replace their field.
     */
    public void setOnClickItemListenre(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A new SimpleDateFormat is created per call. Null, zero and negative millis give "", and a
     * positive stamp gives minute-precision text such as the yyyy-MM-dd HH:mm shape.
     */
    private static String time(Long millis) {
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public interface SendListener {
        void onSend(int position);
    }

    public interface ReturnListener {
        void onReturn(int position);
    }

    public interface RemindListener {
        void onRemind(int position);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the seven views once per inflated row so binding only sets text, visibility and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAuditContent;
        TextView tvType;
        TextView tvAuditTime;
        TextView tvSend;
        TextView tvReturn;
        TextView tvRemind;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAuditContent = (TextView) itemView.findViewById(R.id.tv_audit_content);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvAuditTime = (TextView) itemView.findViewById(R.id.tv_audit_time);
            tvSend = (TextView) itemView.findViewById(R.id.tv_send);
            tvReturn = (TextView) itemView.findViewById(R.id.tv_return);
            tvRemind = (TextView) itemView.findViewById(R.id.tv_remind);
        }
    }
}
