/*
 * Backs a list of party-day application rows and keeps its own copy of the items. It inflates
 * item_party_day only for rows with nothing to recycle and caches their four text views in a
 * ViewHolder tag. getView fills in the title, department with declarant name, a status label and a
 * formatted application date. addItems appends and clear empties; each then notifies the list to
 * redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ResPartyDayListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class ResPartyDayAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * The constructor and addItems copy elements in, so later changes to a caller's list show only
     * after addItems or clear.
     */
    private List<ResPartyDayListBean.PartyDayListItemBean> items = new ArrayList<>();

    public ResPartyDayAdapter(Context context, List<ResPartyDayListBean.PartyDayListItemBean> items){
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if(items != null){
           this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * There is one layout for every row, so any recycled view can serve any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View retval = convertView;
        // A null convertView means there is no row to recycle, so a new one is inflated and given
        // its holder. Reused rows already carry a holder from this branch.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_party_day, null);
            ViewHolder holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.textview_title);
            holder.partyAndNameView = (TextView) convertView.findViewById(R.id.textview_party_and_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.textview_status);
            holder.dateView = (TextView) convertView.findViewById(R.id.textview_date);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.item = items.get(position);

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

        holder.titleView.setText(holder.item.getActivityTheme());
        holder.partyAndNameView.setText(String.format("%s %s",
                holder.item.getApplicationDepartment(), holder.item.getDeclarantName()));
        // Status comes from the current node id: "-2" shows as finished, "-3" as not passed, and
        // any other id as in progress. The id must be non-null.
        if(holder.item.getCurrentNodeId().equals("-2")){
            holder.statusView.setText("已办结");
        } else if (holder.item.getCurrentNodeId().equals("-3")){
            holder.statusView.setText("未通过");
        } else{
            holder.statusView.setText("办理中");
        }
        // The application date is read as epoch milliseconds, as Date(long) expects, and printed
        // as a zero-padded year, month and day.
        holder.dateView.setText(format.format(new Date(holder.item.getDateOfApplication())));
        retval = convertView;
        return retval;
    }

    public class ViewHolder{
        public TextView titleView = null;
        public TextView partyAndNameView = null;
        public TextView statusView = null;
        public TextView dateView = null;
        public ResPartyDayListBean.PartyDayListItemBean item = null;
    }

    public void addItems(Collection<ResPartyDayListBean.PartyDayListItemBean> items){
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }
}
