/*
 * Binds the employees of a department into contact-style rows: name, post in the department slot,
 * phone and a circular avatar with a placeholder. The letter header is always hidden, since this
 * list is not grouped by letter.
 */
package unnamed;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

public class DeptEmlistAdapter extends ItemListAdapter<DeptBean.Emlist>{

    private Context mContext;
    private final RequestOptions headerOptions;

    public DeptEmlistAdapter(Context context, List<DeptBean.Emlist> list, int... layoutResIds) {
        super(context, list, layoutResIds);
        mContext = context;
        headerOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
    }

    @Override
    public void bindView(ViewHolder holder, int position, DeptBean.Emlist emlist) {
        viewHolder.setText2(R.id.tv_item_contacts_name, emlist.getName());
        viewHolder.setText2(R.id.tv_item_contacts_dept, emlist.getPost());
        viewHolder.setText2(R.id.tv_item_contacts_phone, emlist.getPhone());

        ImageView headerView = (ImageView) viewHolder.findView(R.id.img_item_contacts_header);
        String user_header = emlist.getUser_header();
        // A header starting with the app scheme loads as it is, any other non-null header is
        // appended to the header base URL, and null loads the default drawable. The default also
        // replaces an avatar left on a recycled row.
        if (user_header != null){
            if (user_header.startsWith(Constants.getScheme())){
                Glide.with(mContext).load(user_header).apply(headerOptions).into(headerView);
            }else {
                String url = UrlUtil.getHeaderImgBaseUrl() + user_header;
                Glide.with(mContext).load(url).apply(headerOptions).into(headerView);
            }
        }else {
            Glide.with(mContext).load(R.drawable.default_header).into(headerView);
        }

        viewHolder.setVisibility2(R.id.catalog, View.GONE);
    }
}
