/*
 * Lists file resources, each with a type icon, title, readable size, points and a hot mark. A row
 * tap opens FileResourceDetailActivity with the resource id. If the user has not yet earned that
 * resource's points (isGetScore not 1), the tap also calls awardScore. On success, awardScore sets
 * isGetScore to 1 on the shared item and asks for a rebind, which swaps the points icon and stops
 * further award requests. Failures are only logged.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.FileResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.List;

import unnamed.ApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class FileResourceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows to show. awardScore changes isGetScore on these same objects, so the caller's list sees
     * the change.
     */
    private List<ResourceListBean.AaDataBean> items;


    public FileResourceAdapter(Context context, List<ResourceListBean.AaDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_resource, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FileResourceDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                context.startActivity(intent);
                // The award request goes out only while isGetScore is not 1. Once a success marks
                // the item, later taps just open the detail screen.
                if (items.get(position).isGetScore != 1){
                    awardScore(position);
                }
            }
        });

        // A null name is shown as empty text, so a recycled row does not keep the old title.
        if (items.get(position).name != null){
            viewHolder.tvTitle.setText(items.get(position).name);
        }else {
            viewHolder.tvTitle.setText("");
        }

        // Types 2 to 5 map to the PDF, Word, PPT and Excel icons. Other values clear the icon.
        if (items.get(position).contentSourceType == 2){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_pdf);
        }else if (items.get(position).contentSourceType == 3 ){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_word);
        }else if (items.get(position).contentSourceType == 4){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_ppt);
        }else if (items.get(position).contentSourceType == 5){
            viewHolder.ivFileType.setImageResource(R.mipmap.icon_excel);
        }else {
            viewHolder.ivFileType.setImageDrawable(null);
        }

        // isHot equal to 1 shows the hot mark; any other value hides it with GONE, so it takes no
        // space.
        if (items.get(position).isHot == 1){
            viewHolder.ivHotIcon.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivHotIcon.setVisibility(View.GONE);
        }
        // formatFileSize turns the byte count into readable units for the device locale; for
        // example, 1536 bytes shows as about 1.5 kB.
        String fileSize = Formatter.formatFileSize(context, items.get(position).contentSourceSize);
        viewHolder.tvFileSize.setText("文件大小:"+ fileSize);
        // The score number is followed by a fixed suffix.
        viewHolder.tvScore.setText(items.get(position).score + "积分");
        // isGetScore equal to 1 shows the earned icon; any other value shows the not-earned icon.
        if (items.get(position).isGetScore == 1){
            viewHolder.ivIconJf.setImageResource(R.mipmap.icon_jifen);
        }else {
            viewHolder.ivIconJf.setImageResource(R.mipmap.icon_weihuodejifen);
        }
    }


    /**
     * Builds the ApiService the same way as the other requests and posts the current user id and
     * the resource id. It uses a plain rx Subscriber, so no progress UI is shown. onNext casts the
     * result to Integer, which is only logged.
     */
    private void awardScore(final int position) {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(ApiService.class)
                .addResourceScore(Constants.getUserId(), items.get(position).id).compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((Integer) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the item stays unmarked, so the next tap sends the request
                        // again.
                        Log.e("tag",""+e.getMessage());
                    }

                    public void onSuccess(Integer integer) {
                        // Marking the item before notifyItemChanged makes the rebind show the
                        // earned icon for this position.
                        items.get(position).isGetScore = 1;
                        FileResourceAdapter.this.notifyItemChanged(position);
                        Log.e("tag",""+integer);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file_type)
        ImageView ivFileType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_hot_icon)
        ImageView ivHotIcon;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_icon_jf)
        ImageView ivIconJf;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
