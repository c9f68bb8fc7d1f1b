/*
 * Binds a department's employees into contact rows with name, post, phone, a circular avatar and a
 * checkbox taken from each employee's check flag; the letter header is always hidden. When the
 * adapter is built with selectable 0, tapping a row's container flips both the flag and the box.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

public class SelectableContactsAdapter extends ItemListAdapter<DeptBean.Emlist>{

    private Context mContext;
    private final RequestOptions headerOptions;
    private List<DeptBean.Emlist> contacts;
    /**
     * 0 makes rows tappable for selection; with any other value this class attaches no click
     * handler.
     */
    private int selectable;

    public SelectableContactsAdapter(Context context, int selectable, List<DeptBean.Emlist> contacts, int... layoutResIds) {
        super(context, contacts, layoutResIds);
        mContext = context;
        this.contacts = contacts;
        this.selectable = selectable;
        headerOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
    }

    @Override
    public void bindView(ViewHolder holder, int position, final DeptBean.Emlist emlist) {
        holder.setText2(R.id.tv_item_contacts_name, emlist.getName());
        holder.setText2(R.id.tv_item_contacts_dept, emlist.getPost());
        holder.setText2(R.id.tv_item_contacts_phone, emlist.getPhone());
        holder.setVisible(R.id.catalog, false);

        // Applied on every bind, so a recycled row shows this employee's flag, not the previous
        // one's.
        holder.setChecked2(R.id.checkbox, emlist.isCheck());

        ImageView headerView = (ImageView) holder.findView(R.id.img_item_contacts_header);
        // Same header rules as the other contact adapters: scheme-prefixed values load as they
        // are, others go after the header base URL, and null loads the default drawable.
        if (emlist.getUser_header() != null){
            if (emlist.getUser_header().startsWith(Constants.getScheme())){
                Glide.with(mContext).load(emlist.getUser_header()).apply(
                        headerOptions).into(headerView);
            }else {
                String url = UrlUtil.getHeaderImgBaseUrl() + emlist.getUser_header();
                Glide.with(mContext).load(url).apply(
                        headerOptions).into(headerView);
            }
        }else {
            Glide.with(mContext).load(R.drawable.default_header).into(
                    headerView);
        }

        if (selectable == 0){
            holder.setOnClickListener2(R.id.ll_item_contacts_container, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);
                    // The new value comes from the box, not the flag: an unchecked box gives true,
                    // which is written to the employee first and then to the box.
                    boolean check = !checkBox.isChecked();
                    emlist.setCheck(check);
                    holder.setChecked2(R.id.checkbox, check);
                }
            });
        }

    }
}
