/*
 * Lists visibility choices for a feeling and lets the user pick one by tapping the top of a row.
 * The type code of each entry chooses its label and hint. Codes 2 and 3, which target chosen
 * people, also show an arrow icon and, when selected, the names picked so far. Picking people is
 * handed to the listener set through setOnSelectPeopleListener, along with the row position. The
 * caller reads the result back through getTypeList, which returns the same list that the taps
 * change.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsPublicTypeBean;

import java.util.List;

/**
 * 我的感悟 可见范围选择 Adapter
 */
public class FeelingsPublicTypeAdapter extends RecyclerView.Adapter<FeelingsPublicTypeAdapter.ViewHolder> {

    /**
     * Changed in place by the select handler; the isSelect flags in it are the adapter's selection
     * state.
     */
    private List<FeelingsPublicTypeBean> typeList;
    private Context context;
    private OnSelectPeopleListener selectPeopleListener;
    /**
     * One buffer is shared by all rows and reused on each bind; it is emptied before every use, so
     * the text of one row never leaks into another.
     */
    private final StringBuffer selectedNames;

    public FeelingsPublicTypeAdapter(Context context, List<FeelingsPublicTypeBean> typeList) {
        this.context = context;
        this.typeList = typeList;
        selectedNames = new StringBuffer();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feelings_public_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // INVISIBLE rather than GONE keeps the check mark's space, so the rows stay aligned
        // whether or not they are selected.
        if (typeList.get(position).isSelect) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // Types "1" and "4" hide the people area and the icon. A type outside 1 to 4 matches no
        // branch and leaves these views as the recycled row last set them.
        if (typeList.get(position).type.equals("1")) {
            //公开
            viewHolder.tvType.setText("公开");
            viewHolder.tvTypeContent.setText("所有人可见");
            //隐藏选择人
            viewHolder.llSelectedLayout.setVisibility(View.GONE);
            //隐藏图标
            viewHolder.ivIconShow.setVisibility(View.INVISIBLE);
        } else if (typeList.get(position).type.equals("4")) {
            //私密
            viewHolder.tvType.setText("私密");
            viewHolder.tvTypeContent.setText("仅自己可见");
            //隐藏选择人
            viewHolder.llSelectedLayout.setVisibility(View.GONE);
            //隐藏图标
            viewHolder.ivIconShow.setVisibility(View.INVISIBLE);

        } else if (typeList.get(position).type.equals("2")) {
            //部分可见
            viewHolder.tvType.setText("部分可见");
            viewHolder.tvTypeContent.setText("选中的朋友可见");
            viewHolder.ivIconShow.setVisibility(View.VISIBLE);
            //选择的人
            if (typeList.get(position).isSelect) {
                viewHolder.llSelectedLayout.setVisibility(View.VISIBLE);
                viewHolder.ivIconShow.setImageResource(R.mipmap.icon_zhankai);
                // With no one picked yet, only the name line is hidden; the selected area itself
                // stays visible, so tvToSelect can still be tapped.
                if (typeList.get(position).selectPeople.size() == 0) {//没选人
                    viewHolder.llSelectPeople.setVisibility(View.GONE);
                } else {
                    viewHolder.llSelectPeople.setVisibility(View.VISIBLE);
                    // Names are joined with a trailing space and null names are skipped, for
                    // example users A, null and B give "A B ".
                    selectedNames.setLength(0);
                    for (int i = 0; i < typeList.get(position).selectPeople.size(); i++) {
                        if (typeList.get(position).selectPeople.get(i).userName != null) {
                            selectedNames.append(typeList.get(position).selectPeople.get(i).userName);
                            selectedNames.append(" ");
                        }
                    }
                    viewHolder.tvSelectPeople.setText(selectedNames.toString());
                }
            } else {
                viewHolder.llSelectedLayout.setVisibility(View.GONE);
                viewHolder.ivIconShow.setImageResource(R.mipmap.icon_jinru);
            }

        } else if (typeList.get(position).type.equals("3")) {
            //不给谁看
            viewHolder.tvType.setText("不给谁看");
            viewHolder.tvTypeContent.setText("选中的朋友不可见");
            viewHolder.ivIconShow.setVisibility(View.VISIBLE);
            //选择的人
            if (typeList.get(position).isSelect) {
                viewHolder.llSelectedLayout.setVisibility(View.VISIBLE);
                viewHolder.ivIconShow.setImageResource(R.mipmap.icon_zhankai);
                // Same handling as type "2", applied to the "hidden from chosen people" option.
                if (typeList.get(position).selectPeople.size() == 0) {//没选人
                    viewHolder.llSelectPeople.setVisibility(View.GONE);
                } else {
                    viewHolder.llSelectPeople.setVisibility(View.VISIBLE);
                    selectedNames.setLength(0);
                    for (int i = 0; i < typeList.get(position).selectPeople.size(); i++) {
                        if (typeList.get(position).selectPeople.get(i).userName != null) {
                            selectedNames.append(typeList.get(position).selectPeople.get(i).userName);
                            selectedNames.append(" ");
                        }
                    }
                    viewHolder.tvSelectPeople.setText(selectedNames.toString());
                }
            } else {
                viewHolder.llSelectedLayout.setVisibility(View.GONE);
                viewHolder.ivIconShow.setImageResource(R.mipmap.icon_jinru);
            }
        }

        viewHolder.llTopSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared before this one is set, so after any tap exactly one entry
                // is selected. notifyDataSetChanged is needed because rows other than the tapped
                // one change too.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).isSelect = false;
                }
                typeList.get(position).isSelect = true;
                notifyDataSetChanged();
            }
        });

        viewHolder.tvToSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position bound to this row is passed on; if no listener is set, the tap does
                // nothing.
                if (selectPeopleListener != null) {
                    selectPeopleListener.onSelectPeople(position);
                }
            }
        });
    }

    public void setOnSelectPeopleListener(OnSelectPeopleListener selectPeopleListener) {
        this.selectPeopleListener = selectPeopleListener;
    }

    //获取选择完之后的数据
    public List<FeelingsPublicTypeBean> getTypeList() {
        // Returns the live list rather than a copy, so it reflects the latest taps and any people
        // the caller stored into its entries.
        return typeList;
    }

    @Override
    public int getItemCount() {
        return typeList == null ? 0 : typeList.size();
    }

    /**
     * Implemented by the screen that opens people selection for the entry at the given position.
     */
    public interface OnSelectPeopleListener {
        /**
         * 选择人
         */
        void onSelectPeople(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_type_content)
        TextView tvTypeContent;
        @BindView(R.id.iv_icon_show)
        ImageView ivIconShow;
        @BindView(R.id.ll_top_select)
        LinearLayout llTopSelect;
        @BindView(R.id.tv_select_people)
        TextView tvSelectPeople;
        @BindView(R.id.ll_select_people)
        LinearLayout llSelectPeople;
        @BindView(R.id.ll_selected_layout)
        LinearLayout llSelectedLayout;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_to_select)
        TextView tvToSelect;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching generated binding; its Unbinder is
            // discarded.
            ButterKnife.bind(this, itemView);
        }
    }
}
