/*
 * Renders a multi-step flow as a RecyclerView list that mixes step headers and sub-items, and each
 * item's type decides the row layout. Headers show a step number in Chinese numerals and a colored
 * status label. Sub-items show a "step-sub" label colored by option_id and, depending on jumpType,
 * open a detail screen that carries the flow, step, instance and user ids. The item list is kept
 * by reference, and every bind and tap reads it by position.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class JoinPartyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<JoinPartyBean> items;
    /**
     * Decides which sub-item rows respond to taps; see onBindViewHolder.
     */
    private String jumpType;
    private String instanceId;
    private String userId;

    public JoinPartyAdapter(Context context, List<JoinPartyBean> items, String jumpType, String instanceId, String userId) {
        this.context = context;
        this.items = items;
        this.jumpType = jumpType;
        this.instanceId = instanceId;
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 rows use the header layout and type 2 rows the sub-item layout; only these two
        // types have a layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_join_party_big, parent, false);
            return new BigViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_join_party_small, parent, false);
            return new SmallViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type field is used directly as the view type, so it must be 1 or 2 for
        // onCreateViewHolder to build a row.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof BigViewHolder) {
                BigViewHolder bigHolder = (BigViewHolder) holder;
                bigHolder.tvTitle.setText(items.get(position).title);
                // num is written in Chinese numerals, e.g. 3 shows "第三步" and 12 shows "第十二步".
                bigHolder.tvNum.setText(String.format("第%s步", convertToChinese(String.valueOf(items.get(position).num))));
                // Status 1 shows a grey not-started label, 2 a green passed label, and any other
                // value an orange in-progress label.
                if (items.get(position).status == 1) {
                    bigHolder.tvStatus.setText("未进行");
                    bigHolder.tvStatus.setTextColor(Color.parseColor("#999999"));
                } else if (items.get(position).status == 2) {
                    bigHolder.tvStatus.setText("已通过");
                    bigHolder.tvStatus.setTextColor(Color.parseColor("#31cc10"));
                } else {
                    bigHolder.tvStatus.setText("进行中");
                    bigHolder.tvStatus.setTextColor(Color.parseColor("#ff8736"));
                }
            } else if (holder instanceof SmallViewHolder) {
                SmallViewHolder smallHolder = (SmallViewHolder) holder;
                smallHolder.tvSmallTitle.setText(items.get(position).title);
                // Positions are stored zero-based and shown one-based, e.g. big_position 0 and
                // small_position 2 show "1-3".
                smallHolder.tv_num.setText((items.get(position).big_position + 1) + "-" + (items.get(position).small_position + 1));
                // When option_id is null, the label color and the icon visibility are not set
                // here.
                if (items.get(position).option_id != null) {
                    // Options "1" and "3" show orange with the arrow, "2" shows green with the
                    // arrow, and any other value shows grey with the arrow hidden.
                    if ("1".equals(items.get(position).option_id) || "3".equals(items.get(position).option_id)) {
                        smallHolder.tv_num.setTextColor(Color.parseColor("#ff8736"));
                        smallHolder.ivShowMore.setVisibility(View.VISIBLE);
                    } else if ("2".equals(items.get(position).option_id)) {
                        smallHolder.tv_num.setTextColor(Color.parseColor("#31cc10"));
                        smallHolder.ivShowMore.setVisibility(View.VISIBLE);
                    } else {
                        smallHolder.tv_num.setTextColor(Color.parseColor("#999999"));
                        smallHolder.ivShowMore.setVisibility(View.GONE);
                    }
                }
                // && binds tighter than ||. So this is jumpType "2" for every row, or jumpType "1"
                // only at adapter position 1. Other rows have any earlier listener cleared.
                if ("2".equals(jumpType) || "1".equals(jumpType) && position == 1) {
                    // Made again on each bind so that the captured position matches the row being
                    // shown.
                    smallHolder.tvSmallTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, JoinPartyDetailActivity.class);
                            // Only the row at adapter position 1 opens the detail screen in
                            // selectable mode.
                            if (position == 1) {
                                intent.putExtra("is_select", true);
                            } else
                                intent.putExtra("is_select", false);
                            // option_id is passed as the "type" extra; flow, step and title come
                            // from the tapped item, and jump type, instance and user come from the
                            // constructor arguments.
                            intent.putExtra("type", items.get(position).option_id);
                            intent.putExtra("flow_id", items.get(position).flow_id);
                            intent.putExtra("step_id", items.get(position).step_id);
                            intent.putExtra("title", items.get(position).title);
                            intent.putExtra("jump_type", jumpType);
                            intent.putExtra("instance_id", instanceId);
                            intent.putExtra("user_id", userId);

                            context.startActivity(intent);
                        }
                    });
                } else {
                    smallHolder.tvSmallTitle.setOnClickListener(null);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    static class BigViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        BigViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class SmallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_small_title)
        TextView tvSmallTitle;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.imageview_show_more)
        ImageView ivShowMore;

        SmallViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Writes each digit as a Chinese numeral followed by its place unit;
    // zeros and the last digit get no unit. Trailing zeros are dropped and runs of zeros
    // are written once.
    private String convertToChinese(String source) {
        // The digit value of a character is used directly as the index into this array.
        String[] s1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // Place units from tens upward; index x-2-i gives the unit for digit i of an x-digit
        // number, e.g. the 3 in "305" at i=0 gets s2[1], which is 百.
        String[] s2 = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};

        //截取字符串长度
        int x = source.length();
        String s = "";
        for (int i = 0; i < x; i++) {
            //从字符串中得到一个字符
            int a;

            char k = source.charAt(i);
            //获得单个字符的ASCII值
            int n = k;
            // Subtracting 48, the code of '0', gives the digit value, so the source must contain
            // only digit characters.
            a = n - 48;
            if (a == 0) {
                // A zero is written only for the single number 0, or when a nonzero digit comes
                // later and the last character added is not 零; e.g. "305" gives 三百零五, "1000" gives
                // 一千, and "1005" gives 一千零五.
                if (x == 1 || (source.substring(i).replace("0", "").length() > 0 && !s.endsWith("零"))) {
                    s = s + s1[a];
                }
            } else if (i != x - 1) {
                // A leading 1 in a two-digit number drops its 一, so 15 becomes 十五 rather than 一十五.
                s = s + (x == 2 && i == 0 && a == 1 ? "" : s1[a]) + s2[x - 2 - i];
            } else {
                s = s + s1[a];
            }
            // Writes each partial result to standard output.
            System.out.println("  " + s);

        }
        return s;
    }
}
