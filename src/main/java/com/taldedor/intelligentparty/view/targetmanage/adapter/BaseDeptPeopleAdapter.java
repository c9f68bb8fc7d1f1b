/*
 * Shows a list of departments, each as a title with a head count above a nested five-column grid
 * of people drawn by BasePeopleAdapter. Every bind builds a fresh inner adapter for the row and
 * listens to it. An expand toggle becomes an accordion over the shared isShowLocal flags. A delete
 * removes the person from the shared department list and drops the department once it is empty.
 * The list passed in is changed in place, so the caller sees these removals, and refresh redraws
 * after outside changes.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;

import java.util.List;

public class BaseDeptPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BaseDeptPeopleBean> deptList;
    private BaseDeptPeopleAdapter.OnPeopleDeleteListener deleteListener;
    /**
     * Passed to every inner adapter, where it decides whether delete icons appear.
     */
    private boolean editable;

    public BaseDeptPeopleAdapter(Context context, List<BaseDeptPeopleBean> deptList, boolean editable) {
        this.context = context;
        this.deptList = deptList;
        this.editable = editable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_dept_people, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (deptList.get(position).deptName != null) {
            // The title shows the name and the current member count; for example, a department
            // with three people reads "name(3)".
            viewHolder.tvDeptName.setText(deptList.get(position).deptName + "(" + deptList.get(position).peopleList.size() + ")");
        } else {
            viewHolder.tvDeptName.setText("");
        }
        // Nested scrolling is turned off so the inner grid does not take part in scrolling with
        // the outer list.
        viewHolder.rvPeopleList.setNestedScrollingEnabled(false);
        viewHolder.rvPeopleList.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        BasePeopleAdapter adapter = new BasePeopleAdapter(context, deptList.get(position).peopleList, editable, deptList.get(position).isShowLocal);
        adapter.setOnIsShowListener(new BasePeopleAdapter.OnShowToggleListener() {
            @Override
            public void onShowChanged(boolean isShow) {
                // Expanding one department collapses all the others: with three departments and
                // position 1 expanding, the flags become false, true, false. Collapsing clears
                // only this one.
                if (isShow) {
                    for (int i = 0; i < deptList.size(); i++) {
                        if (i == position) {
                            deptList.get(position).isShowLocal = true;
                        } else {
                            deptList.get(i).isShowLocal = false;
                        }
                    }
                } else {
                    deptList.get(position).isShowLocal = false;
                }
                // The whole outer list is redrawn because other rows' flags may have changed, and
                // each redraw builds new inner adapters with the updated flags.
                notifyDataSetChanged();
            }
        });
        adapter.setOnDeleteListener(new BasePeopleAdapter.OnPersonDeleteListener() {
            @Override
            public void onDelete(int index) {
                // The listener is told before the removal, so it still finds the person at
                // deptIndex and personIndex in the list.
                if (deleteListener != null) {
                    deleteListener.onPersonRemoved(position, index);
                }
                deptList.get(position).peopleList.remove(index);
                if (deptList.get(position).peopleList.size() == 0) {
                    // An emptied department is removed entirely and the whole list is redrawn,
                    // which moves every later department up one position.
                    deptList.remove(position);
                    notifyDataSetChanged();
                } else {
                    // Otherwise only this row's title and inner grid are refreshed, and the outer
                    // list is left as it is.
                    viewHolder.tvDeptName.setText(deptList.get(position).deptName != null ? deptList.get(position).deptName + "(" + deptList.get(position).peopleList.size() + ")" : "");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        viewHolder.rvPeopleList.setAdapter(adapter);
    }

    public void setOnDeleteListener(BaseDeptPeopleAdapter.OnPeopleDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Redraws the groups after the list it was given has changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnPeopleDeleteListener {
        void onPersonRemoved(int deptIndex, int personIndex);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return deptList == null ? 0 : deptList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.rv_people_list)
        RecyclerView rvPeopleList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
