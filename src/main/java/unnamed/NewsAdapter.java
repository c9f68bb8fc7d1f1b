/*
 * Binds news items to rows with title and date; tapping a row opens NewsDetailActivity with the
 * tapped item.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NewsBean;
import com.taldedor.intelligentparty.view.activity.NewsDetailActivity;

import java.util.List;

public class NewsAdapter extends ItemListAdapter<NewsBean.Data>{

    private Context mContext;

    /**
     * The raw List is not checked here; its items are bound as NewsBean.Data.
     */
    public NewsAdapter(Context context, List list, int... layoutResIds) {
        super(context, list, layoutResIds);
        mContext = context;
    }

    @Override
    public void bindView(ViewHolder holder, int position, final NewsBean.Data data) {
        holder.setText2(R.id.tv_item_news_title, data.title);
        holder.setText2(R.id.tv_item_news_date, data.date);

        holder.setOnClickListener2(R.id.ll_item_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // The whole item is passed under "content", so NewsBean.Data has to stay
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("content", data);
                mContext.startActivity(intent);
            }
        });

    }
}
