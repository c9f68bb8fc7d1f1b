/*
 * Shows a list of RecordInfo entries in a RecyclerView and lets the user submit each one to a
 * server. Each row shows the title, a level label chosen by status, and a path built from content,
 * date and author. Tapping the commit icon opens a confirmation dialog. On confirm, commitItem
 * sends the entry's code and status, and on success it removes the entry from the shared list and
 * redraws all rows.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RecordInfo;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class PersonalProjectListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller owns this list, and this adapter changes it: each successful commit removes an
     * entry.
     */
    private List<RecordInfo> items;

    public PersonalProjectListAdapter(Context mContext, List<RecordInfo> items) {
        this.context=mContext;
        this.items=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the root layout params in the layout are not applied by
        // the RecyclerView.
        View view= View.inflate(context, R.layout.item_personal_project,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.tvItemName.setText(items.get(position).title);
        // status picks the label and how deep the path goes: 1 shows content only, 2 shows
        // content>date, and 3 shows content>date>author. Any other status sets neither text, so
        // both keep whatever the recycled row last showed.
        if(items.get(position).status==1){//项目
            viewHolder.tv_level.setText("项目");
            viewHolder.tvBelong.setText(items.get(position).content);
        }else if(items.get(position).status==2){//模块
            viewHolder.tv_level.setText("模块");
            viewHolder.tvBelong.setText(items.get(position).content+">"+items.get(position).date);
        }else if(items.get(position).status==3){//功能
            viewHolder.tv_level.setText("功能");
            viewHolder.tvBelong.setText(items.get(position).content+">"+items.get(position).date+">"+items.get(position).author);
        }
        viewHolder.ivCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button submits; the negative button just closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定要提交吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                commitItem(position);
                            }
                        }).setNegativeButton("取消",null).show();
            }
        });
    }

    private void commitItem(final int position) {
        // token, sid and the server address come from SpUtils preferences, with an empty string
        // when a key is missing.
        String token= SpUtils.getString(context,"token","");
        String sid= SpUtils.getString(context,"sid","");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
        // Builds the service from a copy of the shared Retrofit instance with only the base URL
        // replaced by the stored BASE_URL_PRODUCE value.
        PartyApiService requestService= RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class);
        // Sends the entry's code and status to addThoughtComment, and the reply arrives through
        // the callback below.
        requestService.addThoughtComment(token,sid,items.get(position).code,items.get(position).status)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                onSuccess((NoDataBean) o);
            }

            public void onSuccess(NoDataBean bean) {
                // Removes the committed entry from the caller's list and redraws every row.
                items.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context,"提交成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
    }
    /**
     * Row holder whose four view fields ButterKnife fills from item_personal_project.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_belong)
        TextView tvBelong;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.iv_commit)
        ImageView ivCommit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
