/*
 * Shows a flat list of contacts, one row per AllLinkmanBean.Emlist, reusing row views through a
 * ViewHolder kept in each view's tag. getView fills each row with a round avatar loaded by
 * Picasso, the name, post and phone, and a coloured status dot, and wires the location icon to
 * call that contact. The adapter renders the caller's list itself, which getList hands back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.kaoqin.bean.AllLinkmanBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ContactsAdapter2 extends BaseAdapter{

    private int position;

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
            list.get(ContactsAdapter2.this.position).setUser_state(statusList.get(position));
            notifyDataSetChanged();
        }
    };

    private List<AllLinkmanBean.Emlist> list;
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Returns the same list the adapter renders, not a copy, so changes made through it show after
     * the next notifyDataSetChanged.
     */
    public List<AllLinkmanBean.Emlist> getList() {
        return list;
    }

    public ContactsAdapter2(Activity activity, List<AllLinkmanBean.Emlist> list){
        this.activity=activity;
        this.list=list;
        inflater=activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an entry when the list changes.
        return position;

    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in; the holder stored in its tag
        // saves repeating the findViewById calls on later binds.
        if (view==null){
            holder= new ViewHolder();
            view=activity.getLayoutInflater().inflate(R.layout.contants_expand_child_item,null);
            holder.name=(TextView) view.findViewById(R.id.tv_item_contacts_name);
            holder.dept=(TextView) view.findViewById(R.id.tv_item_contacts_dept);
            holder.phone=(TextView)view.findViewById(R.id.tv_item_contacts_phone);
            holder.statusBar=view.findViewById(R.id.view);
            holder.redView=view.findViewById(R.id.red_view);
            holder.typeLayout=(LinearLayout)view.findViewById(R.id.ll_type);
            holder.type=(TextView) view.findViewById(R.id.tv_type);
            holder.header=(ImageView) view.findViewById(R.id.img_item_contacts_header);
            holder.location=(ImageView)view.findViewById(R.id.img_location);
            view.setTag(holder);
        }else {
            holder=(ViewHolder)view.getTag();
        }


        final AllLinkmanBean.Emlist item=list.get(position);
        String user_header = item.getUser_header();



        // The avatar URL is the UrlUtil image base followed by user_header. icon_error shows while
        // loading and on failure, and the image is cropped round by CircleTransform.
        Picasso.with(activity)
                .load(UrlUtil.getJavaImgUrl()+user_header)
                .transform(new CircleTransform())
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .transform(new CircleTransform())
                .into(holder.header);


        holder.name.setText(item.getName());
        // An empty post falls back to "大队", and an empty phone clears the view so a recycled row
        // keeps no earlier number.
        if (TextUtils.isEmpty(item.getPost())){
            holder.dept.setText("大队" );
        }else {
            holder.dept.setText(item.getPost());
        }
        if (TextUtils.isEmpty(item.getPhone())){
            holder.phone.setText("");
        }else {
            holder.phone.setText(item.getPhone());
        }
        // The dot ends orange for "会议" or "出勤" and green for any other state, null included.
        // typeLayout is made INVISIBLE, which hides it but keeps its space in the row.
        holder.statusBar.setBackgroundResource(R.drawable.circle_orange);
        holder.type.setText(item.getUser_state());
        holder.typeLayout.setVisibility(View.INVISIBLE);
        if ("会议".equals(item.getUser_state())||"出勤".equals(item.getUser_state())){
            holder.statusBar.setBackgroundResource(R.drawable.circle_orange);
        }else {
            holder.statusBar.setBackgroundResource(R.drawable.circle_green);
        }

        holder.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The listener is replaced on every bind and reads the final position, so a recycled row
        // dials the contact it now shows. ACTION_CALL dials at once and needs the CALL_PHONE
        // permission; without it startActivity throws a SecurityException.
        holder.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel://" + list.get(position).getPhone()));
                activity.startActivity(intent);
            }
        });


        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter; they only cache the row's child views.
     */
    static class ViewHolder{
        private TextView name, dept, phone, type;
        private ImageView location,header;
        private View statusBar,redView;
        private LinearLayout typeLayout;
    }


}
