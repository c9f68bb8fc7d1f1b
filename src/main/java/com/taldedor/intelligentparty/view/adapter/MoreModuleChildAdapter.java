/*
 * Fills a grid of module cells from a list of ModuleChildren, each showing a name and an icon
 * loaded by Glide from UrlUtil.getJavaImgUrl() plus the icon path. Tapping a cell runs
 * navigateToModule, which splits the module's modularUrl into an ARouter route and query
 * parameters. It then opens the route in one of three ways: for a result when the name matches one
 * fixed module name, as a native screen when no modularH5Url is set, or with that H5 URL passed
 * along as "url".
 */
package com.taldedor.intelligentparty.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.MoreActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

public class MoreModuleChildAdapter extends RecyclerView.Adapter {

    private List<MoreModuleBean.ModuleChildren> modules;
    private Context context;

    public MoreModuleChildAdapter(Context context, List<MoreModuleBean.ModuleChildren> modules) {
        this.context = context;
        this.modules = modules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_more_module_child, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Empty text for a null name keeps a recycled cell from showing the last module's name.
        if (modules.get(position).modularName != null) {
            viewHolder.tvName.setText(modules.get(position).modularName);
        } else {
            viewHolder.tvName.setText("");
        }

        // The icon path is always prefixed with the image base URL, unlike ModuleSearchAdapter,
        // which loads icons that already start with the scheme unchanged.
        Glide.with(context)
                .load(UrlUtil.getJavaImgUrl() + modules.get(position).modularIcon)
                .into(viewHolder.ivIcon);
        Log.i("", "onBindViewHolder: ");
        // The listener captures the position from this bind; a new listener replaces it whenever
        // the cell is rebound.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToModule(position);
            }
        });
    }

    /**
     * Opens the module at position. An empty or null modularUrl ends here with no navigation,
     * since there is no route to build.
     */
    private void navigateToModule(int position) {
        String moudleUrl = modules.get(position).modularUrl;
        if (TextUtils.isEmpty(moudleUrl)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        // Same parsing as ModuleSearchAdapter: "route?a=1&b=2" gives route "route" and params a=1,
        // b=2. A pair without '=' throws and is caught, leaving params with only the pairs read
        // before it.
        if (moudleUrl.contains("?")) {
            try {
                String[] urls = moudleUrl.split("\\?");
                if (urls.length > 0) {
                    for (int i = 0; i < urls.length; i++) {
                        if (i == 0) {
                            moudleUrl = urls[i];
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
        // 判断是否是扫码签到模块
        if ("\u626b\u7801\u7b7e\u5230".equals(modules.get(position).modularName)) {
            // This module is started for a result under MoreActivity's sign-in request code, so
            // context must be an Activity. It receives id and list but no name.
            Postcard postcard = ARouter.getInstance().build(moudleUrl);
            // Query parameters go in first, so the fixed keys set after them win on a clash.
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                postcard.withString(entry.getKey(), entry.getValue());
            }

            postcard.withString("id", modules.get(position).modularId)
                    .withSerializable("list", (Serializable) modules.get(position).modularChildren)
                    .navigation((Activity) context, MoreActivity.REQUEST_CODE_SIGN_IN);
        } else if (TextUtils.isEmpty(modules.get(position).modularH5Url)) {
            // With no H5 URL, the route opens as a native screen with the id, the name and the
            // module's children.
            Postcard postcard = ARouter.getInstance().build(moudleUrl);
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                postcard.withString(entry.getKey(), entry.getValue());
            }

            postcard.withString("id", modules.get(position).modularId)
                    .withString("name", modules.get(position).modularName)
                    .withSerializable("list", (Serializable) modules.get(position).modularChildren)
                    .navigation();
        } else {
            // With an H5 URL set, it is passed as "url" alongside name, id and list, while the
            // route still comes from modularUrl. A module with only modularH5Url never reaches
            // here, because the empty-route check returns first.
            Postcard postcard = ARouter.getInstance().build(moudleUrl);
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                postcard.withString(entry.getKey(), entry.getValue());
            }

            postcard.withString("url", modules.get(position).modularH5Url)
                    .withString("name", modules.get(position).modularName)
                    .withString("id", modules.get(position).modularId)
                    .withSerializable("list", (Serializable) modules.get(position).modularChildren)
                    .navigation();
        }
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    /**
     * Holds one grid cell's views, which the binding class looks up when the holder is
     * constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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
