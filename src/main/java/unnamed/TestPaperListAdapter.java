/*
 * ListView adapter that shows each TestPaperBean.Data's name and time in the item_test_paper_list
 * row. Rows are recycled through the ViewHolder kept in each view's tag, so lookups run once per
 * inflated row. A null list counts as empty, and null values show as empty text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.TestPaperBean;

import java.util.List;

/**
 * One row per Data, showing its Name, Time.
 */
public class TestPaperListAdapter extends BaseAdapter {

    private Context context;
    private List<TestPaperBean.Data> data;

    public TestPaperListAdapter(Context context, List<TestPaperBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end or when there is no list.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // The layout is fixed, and setText below runs without a null check, so it must contain
            // both tv_name and tv_time.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_paper_list, parent, false);
            holder = new ViewHolder(convertView);
            // The else branch reads this tag back when a row is reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reached only for positions below getCount, so a null list never gets here.
        final TestPaperBean.Data item = data.get(position);
        holder.tvName.setText(text(item.getName()));
        holder.tvTime.setText(text(item.getTime()));
        return convertView;
    }

    private static String text(Object value) {
        // Turns null into "" and anything else into its string form.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
