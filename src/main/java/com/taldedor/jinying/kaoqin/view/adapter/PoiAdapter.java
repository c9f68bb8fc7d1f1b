/*
 * Lists places as rows showing a name, an address and a radio button that mirrors each bean's
 * isSeleted flag. Row taps go to the OnPoiClickListener given to the constructor. The adapter
 * itself never writes isSeleted, so the check mark moves only when the beans are changed and the
 * rows are bound again.
 */
package com.taldedor.jinying.kaoqin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.PoiInfoBean;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter {
    private Context context;;
    private List<PoiInfoBean> poiList;
    private OnPoiClickListener listener;

    public PoiAdapter(Context context, List<PoiInfoBean> poiList, OnPoiClickListener listener) {
        this.context = context;
        this.poiList = poiList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
        return new PoiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        PoiInfoBean bean = poiList.get(position);
        viewHolder.tv_address.setText(bean.name);
        viewHolder.tv_address2.setText(bean.address);
        // Both branches are needed because holders are recycled; without the else, a row reused
        // from a selected item would stay checked.
        if (bean.isSeleted){
            viewHolder.radio.setChecked(true);
        }else {
            viewHolder.radio.setChecked(false);
        }

        viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the bean at the position captured when this row was bound and hands it to
                // the listener.
                listener.onPoiSelected(poiList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        return poiList == null ? 0 : poiList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_address2)
        TextView tv_address2;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(com.h.R.id.radio)
        RadioButton radio;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the PoiInfoBean whose row was tapped.
     */
    public interface OnPoiClickListener{

        void onPoiSelected(PoiInfoBean bean);
    }
}
