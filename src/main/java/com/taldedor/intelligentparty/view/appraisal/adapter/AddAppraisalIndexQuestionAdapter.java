/*
 * Lists the questions of an appraisal index for editing. Each row has a type icon, a running
 * number, either a score label or its option list, and controls to move the question up, move it
 * down or delete it. The adapter edits the list it was given in place and returns that same list
 * from getDataList, so the caller sees reordering and deletion without copying. Each change calls
 * notifyDataSetChanged, which rebinds every row so numbers, captured positions and the greyed ends
 * are recomputed.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexLibraryBean;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddAppraisalIndexQuestionAdapter extends RecyclerView.Adapter<AddAppraisalIndexQuestionAdapter.ViewHolder> {

    private Context context;
    private List<AppraisalIndexLibraryBean.PageData> dataList;

    /**
     * Icons drawn in place of the first four characters of each title. The constructor builds one
     * scaled pair, and all rows share it.
     */
    private ImageSpan scoreSpan;
    private ImageSpan selectSpan;

    public AddAppraisalIndexQuestionAdapter(Context context, List<AppraisalIndexLibraryBean.PageData> dataList){
        this.context = context;
        this.dataList = dataList;

        Bitmap initBitmap1 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.png_pingfen_xq);
        Bitmap initBitmap2 = BitmapFactory.decodeResource(context.getResources(), R.mipmap.png_xuanfen_xq);

        int oldWidth = initBitmap1.getWidth();
        int oldHeight = initBitmap1.getHeight();
        // Scale factor that brings the icon height to the pixel size DimensionUtil.dip2px returns
        // for 18. For example, a 54-pixel-high image and a result of 36 give 0.667. The factor is
        // applied to both axes, so the aspect ratio is kept.
        float scale = ((float) DimensionUtil.dip2px(context, 18.0F)) / oldHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap1 = Bitmap.createBitmap(initBitmap1, 0, 0, oldWidth, oldHeight, matrix, true);
        Bitmap bitmap2 = Bitmap.createBitmap(initBitmap2, 0, 0, oldWidth, oldHeight, matrix, true);

        // ALIGN_BASELINE puts the bottom of the icon on the text baseline.
        scoreSpan = new ImageSpan(context, bitmap1, ImageSpan.ALIGN_BASELINE);
        selectSpan = new ImageSpan(context, bitmap2, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_appraisal_index_question, viewGroup, false));
    }

    public List<AppraisalIndexLibraryBean.PageData> getDataList(){
        return dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // scoreType "1" shows the score icon and "2" the option icon. The icon covers the first
        // four characters of the eight-character string, and the four spaces leave a gap. So
        // position 0 with content "Attendance" reads as icon, gap, "1、Attendance". Any other
        // scoreType leaves the title as the holder last showed it.
        if("1".equals(dataList.get(position).scoreType)){
            SpannableString spannableString = new SpannableString("type    ");
            spannableString.setSpan(scoreSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvQuestionTitle.setText(spannableString);
            viewHolder.tvQuestionTitle.append((position + 1) + "、" + dataList.get(position).content);
        }else if("2".equals(dataList.get(position).scoreType)){
            SpannableString spannableString = new SpannableString("type    ");
            spannableString.setSpan(selectSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvQuestionTitle.setText(spannableString);
            viewHolder.tvQuestionTitle.append((position + 1) + "、" + dataList.get(position).content);
        }

        // A scored question shows only the score label. An option question hides the label and
        // shows its options in a nested list that does not scroll on its own.
        if("1".equals(dataList.get(position).scoreType)){
            viewHolder.rvOptionList.setVisibility(View.GONE);
            viewHolder.tvScore.setVisibility(View.VISIBLE);
        }else if("2".equals(dataList.get(position).scoreType)){
            viewHolder.rvOptionList.setVisibility(View.VISIBLE);
            viewHolder.tvScore.setVisibility(View.GONE);
            viewHolder.rvOptionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            viewHolder.rvOptionList.setNestedScrollingEnabled(false);

            // The options arrive as a JSON string. If parsing throws, returns null or returns
            // nothing, the row shows an empty option list instead of failing the bind.
            String optionInfo = dataList.get(position).optionInfo;
            List<GroupInfo.OptionInfo> groupInfos = new ArrayList<>();
            try{
                List<GroupInfo.OptionInfo> list = GsonUtils.fromJsonList(optionInfo, GroupInfo.OptionInfo.class);
                if(list != null && list.size() > 0){
                    groupInfos.addAll(list);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // A new option adapter is created on every bind because the nested list is reused
            // across rows.
            AppraisalManageAppraisalQuestionOptionAdapter adapter = new AppraisalManageAppraisalQuestionOptionAdapter(context, groupInfos);
            viewHolder.rvOptionList.setAdapter(adapter);
        }


        //向上移动
        if(position == 0){
            // The first row cannot move up. Its button is greyed and its listener removed, which
            // also clears any listener left from the row this holder showed before.
            viewHolder.llMoveUp.setBackgroundResource(R.color.divider_color);
            viewHolder.tvMoveUp.setTextColor(context.getResources().getColor(R.color.black999));
            viewHolder.llMoveUp.setOnClickListener(null);
        }else{
            viewHolder.tvMoveUp.setTextColor(context.getResources().getColor(R.color.black333));
            viewHolder.llMoveUp.setBackgroundResource(R.color.white);
            viewHolder.llMoveUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Swaps with the previous item; for example, tapping up on position 2
                    // exchanges items 2 and 1. The full refresh then renumbers both titles.
                    Collections.swap(dataList, position, position - 1);

                    notifyDataSetChanged();
                }
            });
        }

        //向下移动
        if(position == dataList.size() - 1){
            // The last row cannot move down, so its button is greyed and its listener cleared in
            // the same way.
            viewHolder.llMoveDown.setBackgroundResource(R.color.divider_color);
            viewHolder.tvMoveDown.setTextColor(context.getResources().getColor(R.color.black999));
            viewHolder.llMoveDown.setOnClickListener(null);
        }else{
            viewHolder.llMoveDown.setBackgroundResource(R.color.white);
            viewHolder.tvMoveDown.setTextColor(context.getResources().getColor(R.color.black333));
            viewHolder.llMoveDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Collections.swap(dataList, position, position + 1);

                    notifyDataSetChanged();
                }
            });
        }


        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. The full refresh that follows
                // rebinds every row, so later listeners get updated positions.
                dataList.remove(position);

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the views of one question row. ButterKnife fills them from the annotated ids when the
     * holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;
        @BindView(R.id.ll_move_up)
        LinearLayout llMoveUp;
        @BindView(R.id.ll_move_down)
        LinearLayout llMoveDown;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_move_up)
        TextView tvMoveUp;
        @BindView(R.id.tv_move_down)
        TextView tvMoveDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
