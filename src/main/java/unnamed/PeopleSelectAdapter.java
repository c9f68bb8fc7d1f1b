/*
 * Lists the people of a department with avatar, name, post, phone and a checkbox for choosing
 * them. getView reuses rows through a holder in the view tag, binds the person's fields and hides
 * the letter header. A tap on the checkbox tells the hosting SelectPeopleActivity to add or remove
 * that person. It then flips the person's isCheck flag and sets the box from it, so the flag, the
 * box and the activity's choice stay in step.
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.SelectPeopleActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

public class PeopleSelectAdapter extends BaseAdapter {

    private Context context;
    private List<SelectDeptBean.People> people;
    private int mode;
    private final RequestOptions headerOptions;

    /**
     * The context must be a SelectPeopleActivity: it is cast to Activity to inflate rows and to
     * SelectPeopleActivity on each tap.
     */
    public PeopleSelectAdapter(Context context, List<SelectDeptBean.People> contacts, int mode) {
        this.context = context;
        this.people = contacts;
        this.mode = mode;
        headerOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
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

        PeopleViewHolder holder;
        if (convertView == null) {
            holder = new PeopleViewHolder();
            convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.item_add_people2, null);

            holder.itemContainer = (LinearLayout) convertView.findViewById(R.id.ll_item_contacts_container);
            holder.headerView = (ImageView)convertView.findViewById(R.id.img_item_contacts_header);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_item_contacts_name);
            holder.deptView = (TextView)convertView.findViewById(R.id.tv_item_contacts_dept);
            holder.phoneView = (TextView)convertView.findViewById(R.id.tv_item_contacts_phone);
            holder.catalogView = (TextView)convertView.findViewById(R.id.catalog);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }else {
            holder = (PeopleViewHolder)convertView.getTag();
        }

        holder.nameView.setText(people.get(position).name);
        holder.deptView.setText(people.get(position).post);
        holder.phoneView.setText(people.get(position).phone);
        // This list has no letter groups, so the header is hidden on every row.
        holder.catalogView.setVisibility(View.GONE);
        // holder is assigned in two branches, so it is not effectively final; this copy lets the
        // click listener reach the row's checkbox.
        final PeopleViewHolder finalHolder = holder;


        // Set before the click listener is attached; setChecked does not fire a click, so binding
        // never calls addPeople or removePeople.
        holder.checkBox.setChecked(people.get(position).isCheck);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read before it flips: a person marked false is added and becomes
                // true, and one marked true is removed and becomes false.
                if (people.get(position).isCheck){
                    ((SelectPeopleActivity) context).removePeople(people.get(position));
                }else {
                    ((SelectPeopleActivity) context).addPeople(people.get(position));
                }
                people.get(position).isCheck = !people.get(position).isCheck;
                // The box has already toggled itself on the tap; setting it from the flag keeps
                // the two equal.
                finalHolder.checkBox.setChecked(people.get(position).isCheck);
            }
        });

        // Headers starting with the app scheme load as they are, other non-null ones are appended
        // to the header base URL, and null loads the default drawable over any avatar left on a
        // recycled row.
        if (people.get(position).user_header != null){
            if (people.get(position).user_header.startsWith(Constants.getScheme())){
                Glide.with(context).load(people.get(position).user_header).apply(
                        headerOptions).into(holder.headerView);
            }else {
                String url = UrlUtil.getHeaderImgBaseUrl() + people.get(position).user_header;
                Glide.with(context).load(url).apply(
                        headerOptions).into(holder.headerView);
            }
        }else {
            Glide.with(context).load(R.drawable.default_header).into(
                    holder.headerView);
        }

        return convertView;

    }

    class PeopleViewHolder{

        private LinearLayout itemContainer;
        private ImageView headerView;
        private TextView catalogView;
        private TextView nameView;
        private TextView deptView;
        private TextView phoneView;
        private CheckBox checkBox;

    }

}
