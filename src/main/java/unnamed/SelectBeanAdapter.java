package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.calrira.R;
import com.calrira.bean.SelectBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

public class SelectBeanAdapter extends ItemListAdapter<SelectBean> {
    private Context mContext;

    public SelectBeanAdapter(Context context, List<SelectBean> list, int... id) {
        super(context, list, id);
        this.mContext = context;
    }

    @Override
    public void bindView(ViewHolder holder, int itempostion, SelectBean bean) {
        String name = bean.getName();
        // The name is made visible on every bind because an add-button row hides it. An empty name
        // clears the text the view already holds.
        holder.setVisibility2(R.id.tv_name,View.VISIBLE);
        if (!TextUtils.isEmpty(name)){
            holder.setText2(R.id.tv_name,name);
        }else {
            holder.setText2(R.id.tv_name,"");
        }
        ImageView imgHeader = (ImageView) holder.findView(R.id.img_header);

        //添加按钮
        if (bean.isAddBtn()){
            // INVISIBLE, not GONE, so the name keeps its space and the add icon lines up with the
            // other headers.
            holder.setVisibility2(R.id.tv_name,View.INVISIBLE);
            imgHeader.setImageResource(com.taldedor.intelligentparty.R.drawable.icon_add_blue);
        }else if (TextUtils.isEmpty(bean.getUser_header())){
            imgHeader.setImageResource(com.taldedor.intelligentparty.R.drawable.icon_error);
        }else {
            String path=bean.getUser_header();
            // A header with "http" nowhere in it is treated as a relative path and prefixed with
            // the image server base.
            if (!bean.getUser_header().contains("http")){
                path= UrlUtil.getJavaImgUrl() +path;
            }
            Picasso.with(mContext)
                    .load(path)
                    .transform(new CircleTransform())
                    .placeholder(com.taldedor.intelligentparty.R.drawable.icon_error)
                    .error(com.taldedor.intelligentparty.R.drawable.icon_error)
                    .into(imgHeader);
        }
    }
}
