/*
 * Binds contacts into rows of an ItemListAdapter with name, "department post", phone, a circular
 * avatar and a letter header on the first row of each group. Avatars are resolved against a base
 * URL read once from shared preferences. The header test matches ContactsAdapter: a row shows its
 * sortLetters only when it is the first index whose upper-cased first letter equals its own.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

public class ContactsSectionAdapter extends ItemListAdapter<ContactsBean.Data> implements SectionIndexer {

    private Context mContext;
    private List<ContactsBean.Data> contacts;

    private final String baseUrl;
    private final RequestOptions headerOptions;

    public ContactsSectionAdapter(Context context, List<ContactsBean.Data> contacts, int... layoutResIds) {
        super(context, contacts, layoutResIds);
        mContext = context;
        this.contacts = contacts;
        // Read once here, so a stored value changed later is not seen. With no stored value the
        // prefix is just "Documents/".
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
        headerOptions = new RequestOptions().circleCrop();
    }

    @Override
    public void bindView(ViewHolder holder, int position, final ContactsBean.Data data) {
        holder.setText2(R.id.tv_item_contacts_name, data.getName());
        // A null department or post prints as the text null.
        holder.setText2(R.id.tv_item_contacts_dept, data.getDept()+" "+data.getPost());
        holder.setText2(R.id.tv_item_contacts_phone, data.getPhone());

        ImageView headerView = (ImageView) holder.findView(R.id.img_item_contacts_header);
        String user_header = data.getUser_header();
        // Clears any request or image left on a recycled row, so rows with no usable header show
        // an empty view rather than another contact's avatar.
        Glide.with(mContext).clear(headerView);
        if (!TextUtils.isEmpty(user_header)) {
            if (user_header.contains("http")) {
                Glide.with(mContext).load(data.getUser_header()).apply(headerOptions).into(headerView);
            }else if (!TextUtils.isEmpty(user_header) && !user_header.contains("http") && !user_header.contains("jsp")){
                String url = baseUrl + data.getUser_header();
                Glide.with(mContext).load(url).apply(headerOptions).into(headerView);
            }
        }
        // Same first-of-group test as ContactsAdapter; it relies on the list being sorted by
        // letter.
        int selection = getSectionForPosition(position);
        int positionForSection = getPositionForSection(selection);
        if (position == positionForSection) {
            holder.setText2(R.id.catalog, data.getSortLetters());
            holder.setVisibility2(R.id.catalog, View.VISIBLE);
        } else {
            holder.setVisibility2(R.id.catalog, View.GONE);
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            char functionId = contacts.get(i).getSortLetters().toUpperCase().charAt(0);
            if (functionId == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return contacts.get(position).getSortLetters().toUpperCase().charAt(0);
    }

}
