/*
 * Lists the people who took an exam, one row per person, with a rank, name, gender, score,
 * departments, avatar and a party-membership icon. The row index serves as the rank: the first
 * three positions get the icon_1 to icon_3 images and later positions get a numeric label. When
 * mode is 1, tapping a row opens ExamHistoryActivity with examId and that person's empId and name
 * as extras; any other mode leaves rows inert. One StringBuilder is reused across binds to join
 * department names, so it is emptied at the start of each use.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamHistoryActivity;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamResultPeopleBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ExamResultPeopleListAdapter extends RecyclerView.Adapter {

    private final String documentsBaseUrl;
    /**
     * Built once and shared by every avatar load: default_header serves as both the placeholder
     * and the error image, and each avatar is cropped to a circle.
     */
    private final RequestOptions imageOptions;
    /**
     * Shared scratch buffer for the department line. It carries nothing meaningful between binds
     * because onBindViewHolder empties it first.
     */
    private final StringBuilder deptBuilder;
    private List<ExamResultPeopleBean.AaData> items;
    private Context context;
    private int mode; //1查看列表，其他不查看列表
    private String examId;

    /**
     * Takes effect on the next tap, because the click listener reads mode when the row is tapped,
     * not when it was bound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public ExamResultPeopleListAdapter(Context context, List<ExamResultPeopleBean.AaData> items, String examId){
        this.context = context;
        this.items = items;
        this.examId = examId;
        documentsBaseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
        imageOptions = new RequestOptions().placeholder(R.drawable.default_header).error(R.drawable.default_header).circleCrop();
        deptBuilder = new StringBuilder();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_result_people_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position1) {
        final int position = position1;
        ViewHolder holder = (ViewHolder) holder1;
        // A new listener is attached on each bind, replacing the one a recycled row had.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode == 1){
                    Intent intent = new Intent(context, ExamHistoryActivity.class);
                    intent.putExtra("examId",examId);
                    intent.putExtra("userId",items.get(position).empId);
                    intent.putExtra("userName",items.get(position).name);
                    context.startActivity(intent);
                }
            }
        });
        // Positions 0, 1 and 2 show icon_1 to icon_3 with the text hidden. Positions 3 to 8 get a
        // leading zero, for example position 3 becomes "04". Position 9 onward shows plain numbers
        // such as "10". Every branch sets both views because holders are recycled.
        if(position < 9){
            if(position == 0){
                holder.tvNum.setVisibility(View.GONE);
                holder.ivNum.setVisibility(View.VISIBLE);
                holder.ivNum.setImageResource(R.mipmap.icon_1);
            }else if(position == 1){
                holder.tvNum.setVisibility(View.GONE);
                holder.ivNum.setVisibility(View.VISIBLE);
                holder.ivNum.setImageResource(R.mipmap.icon_2);
            }else if(position == 2){
                holder.tvNum.setVisibility(View.GONE);
                holder.ivNum.setVisibility(View.VISIBLE);
                holder.ivNum.setImageResource(R.mipmap.icon_3);
            }else{
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvNum.setText("0" + (position+1));
                holder.ivNum.setVisibility(View.GONE);
            }
        }else{
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.ivNum.setVisibility(View.GONE);
            holder.tvNum.setText((position+1) + "");
        }
        // A null name, gender or score still writes the bare label, so a recycled row does not
        // keep the previous person's value.
        if(items.get(position).name != null){
            holder.tvName.setText("姓名:" + items.get(position).name);
        }else{
            holder.tvName.setText("姓名:");
        }
        if(items.get(position).gender != null){
            holder.tvSex.setText("性别:" + items.get(position).gender);
        }else{
            holder.tvSex.setText("性别:");
        }
        // The primary deptName is checked only for null, while each post's deptName is skipped
        // when null or empty. Every name is appended with a trailing comma, and the final comma is
        // removed afterwards. For example, deptName "A" and posts "B" and "" give "A,B," and then
        // "A,B".
        deptBuilder.delete(0, deptBuilder.length());
        if(items.get(position).deptName != null){
            deptBuilder.append(items.get(position).deptName).append(",");
        }
        if(items.get(position).empPostList != null){
            for (int i = 0; i < items.get(position).empPostList.size(); i++) {
                if(!TextUtils.isEmpty(items.get(position).empPostList.get(i).deptName)){
                    deptBuilder.append(items.get(position).empPostList.get(i).deptName).append(",");
                }
            }
        }
        // Guards the empty case, where no department was appended and deleteCharAt(-1) would
        // throw.
        if(deptBuilder.length() > 0){
            deptBuilder.deleteCharAt(deptBuilder.length() - 1);
        }
        holder.tvDept.setText(deptBuilder.toString());


        if(items.get(position).score != null){
            holder.tvScore.setText("成绩:" + items.get(position).score);
        }else{
            holder.tvScore.setText("成绩:");
        }
        if(items.get(position).imgPath != null){
            // A path containing the scheme string from Constants.getScheme is loaded as a complete
            // address; otherwise it is appended to UrlUtil.getHeaderImgBaseUrl().
            if(items.get(position).imgPath.contains(Constants.getScheme())){
                Glide.with(context).load(items.get(position).imgPath).apply(imageOptions).into(holder.ivHeader);
            }else{
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + items.get(position).imgPath).apply(imageOptions).into(holder.ivHeader);
            }
        }else{
            // Loading the default drawable through Glide, rather than setting it directly,
            // replaces any request still pending on a recycled ImageView and applies the same
            // circle crop.
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).apply(imageOptions).into(holder.ivHeader);
        }
        // The icon is shown only when partyName equals that exact literal; null or any other value
        // hides it.
        if(items.get(position).partyName != null && items.get(position).partyName.equals("共产党员")){
            holder.ivIsParty.setVisibility(View.VISIBLE);
        }else{
            holder.ivIsParty.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_num)
        ImageView ivNum;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.iv_is_party)
        ImageView ivIsParty;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
