/*
 * Drives a two-level contacts list: each group is a title string, and its children are the
 * AllLinkmanBean.Emlist entries at the same index of children. Groups show a title and an expand
 * or collapse icon; children show a round 48dp avatar, name, post, phone and a status dot. Both
 * view methods cast the stored context to Activity to get a LayoutInflater, so the adapter must be
 * built with an Activity. Row views are reused through holders kept in each view's tag.
 */
package unnamed;

import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.AllLinkmanBean;
import com.squareup.picasso.Picasso;
import com.calrira.view.RecyclerImageView;

import java.util.List;

public class ContactsExpandableAdapter extends BaseExpandableListAdapter {



    private int groupPosition,childPosition;

    private BottomDialog<String> statusPopup;
    private List<String> statusList;

    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            statusPopup.dismiss();
            children.get(groupPosition).get(childPosition).setUser_state(statusList.get(position));
            notifyDataSetChanged();
        }
    };

    private List<String> groupTitles;

    private List<List<AllLinkmanBean.Emlist> >children;

    private Context context;

    /**
     * groupTitles and children are parallel: group i's title is groupTitles.get(i) and its members
     * are children.get(i), so children needs at least as many entries as groupTitles.
     */
    public ContactsExpandableAdapter(Context context,List<String> groupTitles,List<List<AllLinkmanBean.Emlist> > children){

        this.groupTitles=groupTitles;
        this.children=children;
        this.context=context;

    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        // Inflated with a null parent only when no recycled view is given; otherwise the holder in
        // the view's tag is reused.
        if(view==null){
            groupViewHolder=new GroupViewHolder();
            view=((Activity)context).getLayoutInflater().inflate(R.layout.contants_expand_parent_item,null);
            groupViewHolder.title=(TextView) view.findViewById(com.h.R.id.title);
            groupViewHolder.icon=(ImageView)view.findViewById(R.id.img);
            view.setTag(groupViewHolder);
        }else {
            groupViewHolder=(GroupViewHolder)view.getTag();
        }

        groupViewHolder.title.setText(groupTitles.get(groupPosition));
        // Expanded shows icon_more and collapsed shows icon_less.
        if (isExpanded){
            groupViewHolder.icon.setBackgroundResource(com.calrira.R.drawable.icon_more);
        }else {
            groupViewHolder.icon.setBackgroundResource(R.drawable.icon_less);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {

        ChildViewHolder holder;
        if(view==null){
            holder=new ChildViewHolder();
            view=((Activity)context).getLayoutInflater().inflate(R.layout.contants_expand_child_item,null);
            holder.name=(TextView) view.findViewById(R.id.tv_item_contacts_name);
            holder.dept=(TextView) view.findViewById(R.id.tv_item_contacts_dept);
            holder.phone=(TextView)view.findViewById(R.id.tv_item_contacts_phone);
            holder.statusBar=view.findViewById(R.id.view);
            holder.redView=view.findViewById(R.id.red_view);
            holder.typeLayout=(LinearLayout)view.findViewById(R.id.ll_type);
            holder.type=(TextView) view.findViewById(R.id.tv_type);
            holder.header=(RecyclerImageView) view.findViewById(R.id.img_item_contacts_header);
            holder.location=(ImageView)view.findViewById(R.id.img_location);
            view.setTag(holder);
        }else {
            holder=(ChildViewHolder)view.getTag();
        }

        final AllLinkmanBean.Emlist item=children.get(groupPosition).get(childPosition);
        String user_header = item.getUser_header();
        // A null or empty header becomes "" so the contains check below cannot fail on null. Any
        // value without "http" is treated as a relative path; for example "a.png" becomes the
        // UrlUtil image base followed by "a.png", and an empty header becomes the bare base.
        if (TextUtils.isEmpty(user_header)) {
            user_header = "";
        }
        // 相对路径补全为服务器地址
        if (!user_header.contains("http")) {
            user_header = UrlUtil.getJavaImgUrl() + user_header;
        }

        // Sex "1" and "2" pick matching man or lady placeholder images. For any other value,
        // including empty, the header image is cleared.
        if(!TextUtils.isEmpty(item.sex)&&item.sex.equals("1")){
            // Both sex branches resize to a 48dp square, converted to pixels with
            // DimensionUtil.dip2px, before the circle crop.
            Picasso.with(context)
                    .load( user_header)
                    .resize(DimensionUtil.dip2px(context, 48.0F), DimensionUtil.dip2px(context, 48.0F))
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.man_header)
                    .error(R.drawable.man_header)
                    .into(holder.header);
        }else if(!TextUtils.isEmpty(item.sex)&&item.sex.equals("2")){
            Picasso.with(context)
                    .load(user_header)
                    .resize(DimensionUtil.dip2px(context, 48.0F), DimensionUtil.dip2px(context, 48.0F))
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.lady_header)
                    .error(R.drawable.lady_header)
                    .into(holder.header);
        }else {
            // Cancelling first stops a pending load started earlier for this recycled view from
            // setting an image after it has been cleared.
            Picasso.with(context).cancelRequest(holder.header);
            holder.header.setImageDrawable(null);
        }
        holder.name.setText(item.getName());
        // An empty post shows the post_name string resource, and an empty phone shows "暂无".
        if (TextUtils.isEmpty(item.getPost())){
            holder.dept.setText(R.string.post_name);
        }else {
            holder.dept.setText(item.getPost());
        }
        if (TextUtils.isEmpty(item.getPhone())){
            holder.phone.setText("暂无");
        }else {
            holder.phone.setText(item.getPhone());
        }
        // The dot is reset to orange before the check so a recycled view that was green does not
        // stay green; only the state "在岗" turns it green.
        holder.statusBar.setBackgroundResource(R.drawable.circle_orange);
        holder.type.setText(item.getUser_state());
        if ("在岗".equals(item.getUser_state())){
            holder.statusBar.setBackgroundResource(R.drawable.circle_green);
        }
        // typeLayout is hidden but keeps its space in the row.
        holder.typeLayout.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child can be selected, so child clicks reach the list's click listeners.
        return true;
    }

    class GroupViewHolder{
       private TextView title;
       private ImageView icon;
    }

    /**
     * header is a RecyclerImageView rather than a plain ImageView, matching the cast made when the
     * row is inflated.
     */
    class ChildViewHolder{
        private TextView name, dept, phone, type;
        private ImageView location;
        private RecyclerImageView header;
        private View statusBar,redView;
        private LinearLayout typeLayout;
    }

}
