/*
 * Shows contacts in a list with avatar, name, department, phone, a checkbox and an alphabet
 * header. getView reuses rows through a holder stored in the view tag, binds the contact's text,
 * loads the avatar with Glide, and keeps the checkbox in step with each contact's check flag. The
 * header letter appears only on the first row of each letter group, which the SectionIndexer
 * methods find by taking the upper-cased first character of sortLetters as the section number.
 * getContacts returns the same list, so callers can read which contacts were checked.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    /**
     * Held by reference, so checkbox changes are written straight into these items.
     */
    private List<ContactsBean.Data> contacts;
    private final RequestOptions headerOptions;

    public ContactsAdapter(Context context, List<ContactsBean.Data> contacts) {
        this.context = context;
        this.contacts = contacts;
        headerOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ContactsViewHolder holder;
        if (convertView == null) {
            holder = new ContactsViewHolder();
            // The context must be an Activity, or this cast throws; the row is inflated without a
            // parent.
            convertView = ((Activity)context).getLayoutInflater().inflate(R.layout.item_add_people, null);
            holder.headerView = (ImageView)convertView.findViewById(R.id.img_item_contacts_header);
            holder.nameView = (TextView)convertView.findViewById(R.id.tv_item_contacts_name);
            holder.deptView = (TextView)convertView.findViewById(R.id.tv_item_contacts_dept);
            holder.phoneView = (TextView)convertView.findViewById(R.id.tv_item_contacts_phone);
            holder.catalogView = (TextView)convertView.findViewById(R.id.catalog);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }else {
            holder = (ContactsViewHolder)convertView.getTag();
        }

        ContactsBean.Data data = contacts.get(position);
        holder.nameView.setText(data.getName());
        holder.deptView.setText(data.getDept());
        holder.phoneView.setText(data.getPhone());

        String user_header = data.getUser_header();
        // Headers that already start with the app scheme load as they are, other non-null values
        // are appended to the header base URL, and a null header loads the default drawable.
        if (user_header != null){

            if (user_header.startsWith(Constants.getScheme())){
                Glide.with(context).load(user_header).apply(headerOptions).into(holder.headerView);
            }else {
                String url = UrlUtil.getHeaderImgBaseUrl() + user_header;
                Glide.with(context).load(url).apply(headerOptions).into(holder.headerView);
            }
        }else {
            // Loading the default here also replaces any avatar left on a recycled row.
            Glide.with(context).load(R.drawable.default_header).into(holder.headerView);
        }

        // Reattached on each bind before the box takes the contact's flag, so a recycled box
        // writes to the contact now at this position.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contacts.get(position).setCheck(isChecked);
            }
        });
        holder.checkBox.setChecked(data.isCheck());

        // 分组的第一项显示首字母
        int selection = getSectionForPosition(position);
        // Example: a contact whose sortLetters start with "b" gives section 66 ('B'); if the first
        // contact with 'B' is at index 4, only row 4 shows the header. This needs the list sorted
        // by letter so each group is contiguous, and every sortLetters must be non-empty.
        int positionForSection = getPositionForSection(selection);
        if (position == positionForSection) {
            holder.catalogView.setText(contacts.get(position).getSortLetters());
            holder.catalogView.setVisibility(View.VISIBLE);
        } else {
            holder.catalogView.setVisibility(View.GONE);
        }
        return convertView;

    }

    class ContactsViewHolder{
        private ImageView headerView;
        private TextView catalogView;
        private TextView nameView;
        private TextView deptView;
        private TextView phoneView;
        private CheckBox checkBox;

    }

    public List<ContactsBean.Data> getContacts() {
        return contacts;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so each bound row costs a pass over the list.
        for (int i = 0; i < getCount(); i++) {
            char functionId = contacts.get(i).getSortLetters().toUpperCase().charAt(0);
            if (functionId == sectionIndex) {
                return i;
            }
        }
        // -1 when no contact has that letter, which never equals a real position.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character code, e.g. "zhang" gives 'Z', i.e. 90.
        return contacts.get(position).getSortLetters().toUpperCase().charAt(0);
    }
}
