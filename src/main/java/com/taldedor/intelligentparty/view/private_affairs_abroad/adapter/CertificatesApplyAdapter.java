/*
 * Binds application rows for a list screen. A tab code, given once at construction, together with
 * each row's numeric status decides which action links that row shows. onBindViewHolder fills the
 * four text fields, sets every link's visibility, and wires the row and each link to its own
 * optional listener. Every listener receives only the adapter position, read at click time, so the
 * owning screen must look the item up in the same list it handed to this adapter. Listeners may be
 * set before or after binding, because each click handler reads its field only when it fires.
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
 * One row per PageDataBean, showing its title, auditContent, type, auditTime. A tap on a row goes to the click listener. Its "通过", "驳回", "发送", "审核", "申请", "申请" links go to their listeners.
 */
public class CertificatesApplyAdapter extends RecyclerView.Adapter<CertificatesApplyAdapter.ViewHolder> {

    private Context context;
    private List<CertificatesApplyBean.PageDataBean> data;
    /**
     * Tab code compared against "1", "2" and "3" during binding. Any other value, including null,
     * hides every action link.
     */
    private String kaoqinItem;
    /**
     * All listeners below are optional. When a listener is null, a click on its view does nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnPassListener onPassListener;
    private OnRejectListener onRejectListener;
    private OnSendLettersListener onSendLettersListener;
    private OnCommitAuditListener onCommitAuditListener;
    private OnApplyLettersListener onApplyLettersListener;
    private OnApplyCertificatesListener onApplyCertificatesListener;

    public CertificatesApplyAdapter(Context context, List<CertificatesApplyBean.PageDataBean> data, String kaoqinItem) {
        this.context = context;
        // The list is kept by reference, so the caller's later edits show up after a notify call.
        // A null list yields zero rows.
        this.data = data;
        this.kaoqinItem = kaoqinItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificates_apply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is in range here because RecyclerView binds only positions below
        // getItemCount.
        final CertificatesApplyBean.PageDataBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvAuditContent.setText(text(item.auditContent));
        holder.tvType.setText(text(item.type));
        // auditTime goes through time() first, so a null, zero or negative stamp shows as an empty
        // string instead of an epoch date.
        holder.tvAuditTime.setText(text(time(item.auditTime)));
        // each tab ("1" my applications, "2" to audit, "3" letters to handle) offers the steps the state allows:
        // saved 0 or rejected 3 go for audit, waiting 1 is passed or rejected, passed 2 asks for letters, letters
        // asked for 4 are sent, letters sent 5 ask for certificates
        boolean mine = "1".equals(kaoqinItem);
        // Visibility is set both ways on every bind because a recycled holder keeps whatever its
        // previous row left visible. Pass and reject share one condition, so they always appear
        // together. For example, tab "2" with status 1 shows both links, while tab "2" with status
        // 2 shows neither.
        holder.tvPass.setVisibility("2".equals(kaoqinItem) && item.status == 1 ? View.VISIBLE : View.GONE);
        holder.tvReject.setVisibility("2".equals(kaoqinItem) && item.status == 1 ? View.VISIBLE : View.GONE);
        holder.tvSendLetters.setVisibility("3".equals(kaoqinItem) && item.status == 4 ? View.VISIBLE : View.GONE);
        // Both status 0 and status 3 offer commit. With tab "1" and status 3, this is the only
        // link shown, since the other applicant links need status 2 or 5.
        holder.tvCommitAudit.setVisibility(mine && (item.status == 0 || item.status == 3) ? View.VISIBLE : View.GONE);
        holder.tvApplyLetters.setVisibility(mine && item.status == 2 ? View.VISIBLE : View.GONE);
        holder.tvApplyCertificates.setVisibility(mine && item.status == 5 ? View.VISIBLE : View.GONE);
        // Handlers are recreated on each bind and capture the holder rather than the bind-time
        // position, so they still act on the right row after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the row's current place. NO_POSITION means the
                    // holder is being removed or the data changed before the next layout, and the
                    // click is then dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPassListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onPassListener.onPass(position);
                }
            }
        });
        holder.tvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRejectListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onRejectListener.onReject(position);
                }
            }
        });
        holder.tvSendLetters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendLettersListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSendLettersListener.onSendLetters(position);
                }
            }
        });
        holder.tvCommitAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommitAuditListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onCommitAuditListener.onCommitAudit(position);
                }
            }
        });
        holder.tvApplyLetters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onApplyLettersListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onApplyLettersListener.onApplyLetters(position);
                }
            }
        });
        holder.tvApplyCertificates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onApplyCertificatesListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onApplyCertificatesListener.onApplyCertificates(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces any earlier row-tap listener. Passing null turns row taps off; the setters below
     * follow the same replace-the-field pattern.
     */
    public void setOnClickItemListenre(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnPassListener(OnPassListener listener) {
        this.onPassListener = listener;
    }

    public void setOnRejectListener(OnRejectListener listener) {
        this.onRejectListener = listener;
    }

    public void setOnSendLettersListener(OnSendLettersListener listener) {
        this.onSendLettersListener = listener;
    }

    public void setOnCommitAuditListener(OnCommitAuditListener listener) {
        this.onCommitAuditListener = listener;
    }

    public void setOnApplyLettersListener(OnApplyLettersListener listener) {
        this.onApplyLettersListener = listener;
    }

    public void setOnApplyCertificatesListener(OnApplyCertificatesListener listener) {
        this.onApplyCertificatesListener = listener;
    }

    /**
     * Null becomes an empty string and anything else goes through String.valueOf, so a numeric
     * value such as 12 shows as "12".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm with a new SimpleDateFormat on each call, so
     * no formatter instance is shared. Null, zero and negative values give "". For example, 0
     * gives "" and any positive stamp gives a 16-character date and minute text.
     */
    private static String time(Long millis) {
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Each listener interface receives only the adapter position, never the item itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnPassListener {
        void onPass(int position);
    }

    public interface OnRejectListener {
        void onReject(int position);
    }

    public interface OnSendLettersListener {
        void onSendLetters(int position);
    }

    public interface OnCommitAuditListener {
        void onCommitAudit(int position);
    }

    public interface OnApplyLettersListener {
        void onApplyLetters(int position);
    }

    public interface OnApplyCertificatesListener {
        void onApplyCertificates(int position);
    }

    /**
     * Looks up all ten views once per inflated row, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAuditContent;
        TextView tvType;
        TextView tvAuditTime;
        TextView tvPass;
        TextView tvReject;
        TextView tvSendLetters;
        TextView tvCommitAudit;
        TextView tvApplyLetters;
        TextView tvApplyCertificates;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAuditContent = (TextView) itemView.findViewById(R.id.tv_audit_content);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvAuditTime = (TextView) itemView.findViewById(R.id.tv_audit_time);
            tvPass = (TextView) itemView.findViewById(R.id.tv_pass);
            tvReject = (TextView) itemView.findViewById(R.id.tv_reject);
            tvSendLetters = (TextView) itemView.findViewById(R.id.tv_send_letters);
            tvCommitAudit = (TextView) itemView.findViewById(R.id.tv_commit_audit);
            tvApplyLetters = (TextView) itemView.findViewById(R.id.tv_apply_letters);
            tvApplyCertificates = (TextView) itemView.findViewById(R.id.tv_apply_certificates);
        }
    }
}
