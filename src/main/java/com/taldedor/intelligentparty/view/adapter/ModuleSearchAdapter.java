/*
 * Binds each MoreModuleBean in the given list to a row showing its name and an icon loaded by
 * Glide, and makes the row's layout open the module on tap. The list is read by position on every
 * bind and click, so it must stay in step with the adapter's count. On tap, the module's
 * modularUrl is split into a route and query parameters, which go to ARouter along with the
 * module's id, name and child list.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Flat list of module search results; tapping a row routes to the module's modularUrl through
 * ARouter.
 */
public class ModuleSearchAdapter extends RecyclerView.Adapter {

    private List<MoreModuleBean> modules;
    private Context context;
    /**
     * One circle-crop option object is built once and applied to every network icon; the fallback
     * drawable is loaded without it.
     */
    private final RequestOptions options;

    public ModuleSearchAdapter(Context context, List<MoreModuleBean> modules) {
        this.context = context;
        this.modules = modules;
        this.options = new RequestOptions().circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_module_search, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name still sets empty text, so a recycled row doesn't keep the previous module's
        // name.
        if (modules.get(position).modularName != null) {
            viewHolder.tvName.setText(modules.get(position).modularName);
        } else {
            viewHolder.tvName.setText("");
        }

        if (modules.get(position).modularIcon != null) {
            // Icons that already start with the configured scheme are loaded as they are; others
            // are treated as paths and prefixed with UrlUtil.getJavaImgUrl(), so a relative icon
            // path becomes that base URL followed by the path.
            if (modules.get(position).modularIcon.startsWith(Constants.getScheme())) {
                Glide.with(context)
                        .load(modules.get(position).modularIcon)
                        .apply(options)
                        .into(viewHolder.ivIcon);
            } else {
                Glide.with(context)
                        .load(UrlUtil.getJavaImgUrl() + modules.get(position).modularIcon)
                        .apply(options)
                        .into(viewHolder.ivIcon);
            }
        } else {
            // A null icon loads the default_header drawable, which also replaces whatever image a
            // recycled row was showing.
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.default_header))
                    .into(viewHolder.ivIcon);
        }

        // The listener is replaced on each bind and reads the module at the position captured
        // then.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = modules.get(position).modularUrl;

                Map<String, String> params = new HashMap<>();
                // Splits "path?k=v" into route "path" and params {k: "v"}. The query is split on
                // '&', so "a?x=1&y=2" gives x the value "1" and y the value "2". A piece with no '=' throws
                // inside the try, leaving url and params as parsed up to that point.
                if (url.contains("?")) {
                    try {
                        String[] urls = url.split("\\?");
                        if (urls.length > 0) {
                            // Index 0 becomes the route, and every later '?' segment is parsed as
                            // more key=value pairs. For "k=a=b" only "a" is kept as the value, and
                            // a repeated key keeps its last value.
                            for (int i = 0; i < urls.length; i++) {
                                if (i == 0) {
                                    url = urls[i];
                                } else {
                                    for (String pair : urls[i].split("&")) {
                                        String[] u = pair.split("=");
                                        params.put(u[0], u[1]);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Parsed query pairs are added before id, name and list, so a query key named id
                // or name is overwritten by the module's own value.
                Postcard postcard = ARouter.getInstance().build(url);
                Set<Map.Entry<String, String>> entries = params.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    postcard.withString(entry.getKey(), entry.getValue());
                }

                postcard.withString("id", modules.get(position).modularId)
                        .withString("name", modules.get(position).modularName)
                        .withSerializable("list", (Serializable) modules.get(position).modularChildren)
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
