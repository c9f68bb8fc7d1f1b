/*
 * Lists people who can be picked, each with name, post, phone, a checkbox and a round head image
 * loaded by Glide. Each entry's isCheck flag drives its checkbox. A tap reports the person to the
 * hosting SelectPeopleActivity through removePeople or addPeople, chosen by the flag before the
 * tap, and then flips the flag. Rows are inflated only when no recycled view is given, and their
 * views are kept in a holder set as the view's tag.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.thought.activity.SelectPeopleActivity;

import java.util.List;

public class SelectPeopleAdapter extends BaseAdapter {
    private int layoutId;
    private List<SelectDeptBean.People> people;
    private Context context;

    /**
     * Built once and shared by every remote head load. It shows default_header while the image
     * loads and crops the result to a circle.
     */
    private final RequestOptions imageOptions;

    public SelectPeopleAdapter(Context context,List<SelectDeptBean.People> people, int layoutId) {
        this.context = context;
        this.people = people;
        this.layoutId = layoutId;
        imageOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @Override
    public int getCount() {
        return people.size();
    }

    @Override
    public Object getItem(int position) {
        return people.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PeopleViewHolder holder;
        if (convertView == null) {
            holder = new PeopleViewHolder();
            // The context is cast to Activity here, and the click handler casts it to
            // SelectPeopleActivity, so the adapter must be built with that activity.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_add_people2, null);
            holder.containerLayout = convertView.findViewById(com.calrira.R.id.ll_item_contacts_container);
            holder.headerView = convertView.findViewById(R.id.img_item_contacts_header);
            holder.nameView = convertView.findViewById(R.id.tv_item_contacts_name);
            holder.deptView = convertView.findViewById(R.id.tv_item_contacts_dept);
            holder.phoneView = convertView.findViewById(R.id.tv_item_contacts_phone);
            holder.catalogView = convertView.findViewById(R.id.catalog);
            holder.checkBox = convertView.findViewById(com.h.R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (PeopleViewHolder) convertView.getTag();
        }
        holder.nameView.setText(people.get(position).name);
        holder.deptView.setText(people.get(position).post);
        holder.phoneView.setText(people.get(position).phone);

        holder.catalogView.setVisibility(View.GONE);
        // The checked state comes from the entry on every bind, so a recycled checkbox shows the
        // current person's choice rather than the previous one's.
        holder.checkBox.setChecked(people.get(position).isCheck);

        final PeopleViewHolder clickHolder = holder;
        // A new listener replaces the old one on each bind, so the captured position always
        // matches the person this row now shows.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is told before the flag flips. A person who was checked is removed, and
                // one who was not is added.
                if (people.get(position).isCheck) {
                    ((SelectPeopleActivity)context).removePeople(people.get(position));
                }else {
                    ((SelectPeopleActivity)context).addPeople(people.get(position));
                }
                people.get(position).isCheck = !people.get(position).isCheck;
                // The box is set to the new flag so the view and the data agree after the tap.
                clickHolder.checkBox.setChecked(people.get(position).isCheck);
            }
        });

        String userHeader = people.get(position).user_header;
        if (userHeader != null) {
            // A header that already starts with the scheme from Constants is loaded as is. Any
            // other value is treated as relative and prefixed with the header image base URL.
            if (userHeader.startsWith(Constants.getScheme())) {
                Glide.with(context)
                        .load(userHeader)
                        .apply(imageOptions)
                        .into(holder.headerView);
            } else {
                Glide.with(context)
                        .load(UrlUtil.getHeaderImgBaseUrl() + userHeader)
                        .apply(imageOptions)
                        .into(holder.headerView);
            }
        } else {
            // A null header loads default_header directly, without the circle crop applied to
            // remote heads.
            Glide.with(context)
                    .load(R.drawable.default_header)
                    .into(holder.headerView);
        }
        return convertView;

    }

    class PeopleViewHolder {
        private LinearLayout containerLayout;
        private ImageView headerView;
        private TextView nameView;
        private TextView deptView;
        private TextView phoneView;
        private TextView catalogView;
        private CheckBox checkBox;
    }
}
