/*
 * Feeds a RecyclerView of home-page columns. getItemViewType turns each column's type into a view
 * type, onCreateViewHolder inflates the matching row and sets up any nested list once, and
 * onBindViewHolder fills that row from the column at the given position. Rows that show several
 * items pass the column's contents to a nested adapter, while article rows are filled directly
 * from the column's own fields. Click handlers open HtmlActivity for an article or a banner slide
 * and ColumnMoreActivity for a column's "more" link, reading the column list at the moment of the
 * click. The date parser and Glide options are built once and shared by every row and by the
 * banner image loader.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.bean.FunctionBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.ColumnMoreActivity;
import com.taldedor.intelligentparty.view.activity.HtmlActivity;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingSignInActivity;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetingManageActivity2;
import com.taldedor.intelligentparty.view.onlinestudy.activity.PartyStudyActivity;
import com.taldedor.intelligentparty.view.plan.activity.PlanMainActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.TargetActivity;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.GridSpacingItemDecoration;
import com.bumptech.glide.Glide;

/**
 * One row per ColumnContentBean. The row layout comes from the column's columnType parsed as an
 * int: 1 banner, 2 function grid, 3 image-text list, 4 text-image list, 5 single image, 6
 * two-column grid, 7 three-column grid, 8 and 9 single article rows. Any other type is an empty
 * row.
 */
public class MainPageContentListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to build Glide requests and to start activities from click handlers.
     */
    private Context context;
    /**
     * Held by reference, not copied, and read by the bind, view-type, count and click code. Any
     * change to this list needs a matching notify call on the adapter before the RecyclerView
     * shows it.
     */
    private List<ColumnContentBean> columns;
    /**
     * Set each time a banner row is created; the latest banner holder replaces any earlier one.
     */
    private BannerViewHolder bannerHolder;
    /**
     * Parses createTime for article rows. Its single-letter fields accept values with or without
     * leading zeros, so a month of "3" and "03" both parse.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Shared by every Glide load in this adapter, including MyImageLoader, so row images and
     * banner slides get the same placeholder and error drawable.
     */
    private RequestOptions imageOptions;

    public MainPageContentListAdapter(Context context, List<ColumnContentBean> columns) {
        this.context = context;
        this.columns = columns;
        dateFormat = new SimpleDateFormat("yyyy-M-d H:m:s");
        imageOptions = new RequestOptions()
                .placeholder(R.drawable.img_default) // 加载中显示图片
                .error(R.drawable.img_default); // 加载失败显示图片
    }

    /**
     * Maps a view type from getItemViewType to its row layout and holder. Nested lists get their
     * layout manager and spacing here, once per holder, because holders are reused across binds;
     * adding the spacing decoration in onBindViewHolder would stack another one on every rebind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_type, parent, false);
            // The holder is also kept in bannerHolder before it is returned.
            bannerHolder = new BannerViewHolder(view);
            return bannerHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_function_type, parent, false);
            return new FunctionViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_text_type, parent, false);
            ImageTextViewHolder holder = new ImageTextViewHolder(view);
            holder.rvImageTextList.setNestedScrollingEnabled(true);
            // Items in type 3 and type 4 rows stack vertically in a single column.
            holder.rvImageTextList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            return holder;
        }else if (viewType == 4) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_image_type, parent, false);
            TextImageViewHolder holder = new TextImageViewHolder(view);
            holder.rvImageTextList.setNestedScrollingEnabled(true);
            holder.rvImageTextList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            return holder;
        }else if (viewType == 5) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_one_image_type, parent, false);
            return new OneImageViewHolder(view);
        }else if (viewType == 6) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_two_image_type, parent, false);
            TwoImageViewHolder holder = new TwoImageViewHolder(view);
            // The span count of 2 matches the GridLayoutManager's two columns below, and type 7
            // uses 3 for both; if one is changed without the other, the spacing no longer lines up
            // with the columns.
            holder.rvImageList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dip2px(context,8),false));
            holder.rvImageList.setNestedScrollingEnabled(true);
            holder.rvImageList.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            return holder;
        }else if (viewType == 7) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_three_image_type, parent, false);
            ThreeImageViewHolder holder = new ThreeImageViewHolder(view);
            holder.rvImageList.addItemDecoration(new GridSpacingItemDecoration(3, DimensionUtil.dip2px(context,8),false));
            holder.rvImageList.setNestedScrollingEnabled(true);
            holder.rvImageList.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
            return holder;
        }else if (viewType == 8) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_image_text_no_column_type, parent, false);
            return new ImageTextNoColumnTypeViewHolder(view);
        }else if (viewType == 9) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_text_image_no_column_type, parent, false);
            return new TextImageNoColumnTypeViewHolder(view);
        }
        // Unknown types, including the 0 returned for a null columnType, get a bare View. An
        // anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and
        // onBindViewHolder matches none of its branches, so the row stays empty.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    /**
     * Picks a branch by holder class rather than by view type, so each holder from
     * onCreateViewHolder reaches at most one branch. Each branch sets or resets every view it
     * uses, because a recycled holder still shows the previous column's values.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // A new loader is set on every bind; it prefixes each path with the image base URL
            // from UrlUtil.
            viewHolder.mainPageContentBanner.setImageLoader(new MyImageLoader());
            List<String> images = new ArrayList<>();
            // Only the first five contents become slides: the loop visits every content but adds
            // only i = 0 to 4. With 8 contents, 5 cover paths are shown; with 3, all 3 are shown.
            // Slide i therefore matches contents.get(i), which the click handler depends on.
            for (int i = 0; i < columns.get(position).contents.size(); i++) {
                if (i<5){
                    images.add(columns.get(position).contents.get(i).coverPath);
                }
            }
            // The list holds raw cover paths; the base URL is added later, in MyImageLoader.
            viewHolder.mainPageContentBanner.setImages(images);
            // The banner reports the clicked slide index i. Because slides are the leading
            // contents in order, contents.get(i) is the item shown. The title extra comes from the
            // content's insiideTitle field, not from the column name.
            viewHolder.mainPageContentBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("title", columns.get(position).contents.get(i).insiideTitle);
                    intent.putExtra("isLink", columns.get(position).contents.get(i).isLink);
                    intent.putExtra("innerUrl", columns.get(position).contents.get(i).innerUrl);
                    intent.putExtra("url", columns.get(position).contents.get(i).linkUrl);
                    context.startActivity(intent);
                }
            });
            //开始轮播
            viewHolder.mainPageContentBanner.start();
        } else if (holder instanceof FunctionViewHolder) {
            FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
            // The 4-column layout manager, a new function list and a new nested adapter are all
            // created on every bind, so the grid always uses this column's current contents.
            viewHolder.rvFunctionList.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
            List<FunctionBean> functionList = buildFunctionList();
            // The nested adapter receives this column's contents together with the fixed function
            // entries.
            MainPageContentFunctionListAdapter functionAdapter = new MainPageContentFunctionListAdapter(context, columns.get(position).contents, functionList);
            viewHolder.rvFunctionList.setAdapter(functionAdapter);
        } else if (holder instanceof ImageTextViewHolder) {
            ImageTextViewHolder viewHolder = (ImageTextViewHolder) holder;
            // A null name clears the title view.
            if (columns.get(position).name!=null){
                viewHolder.tvTitle.setText(columns.get(position).name);
            }else{
                viewHolder.tvTitle.setText("");
            }
            // The handler reads unId and name from the list when the click happens and passes them
            // to ColumnMoreActivity as "unId" and "title". Types 4, 6 and 7 use the same extras.
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnMoreActivity.class);
                    intent.putExtra("unId", columns.get(position).unId);
                    intent.putExtra("title", columns.get(position).name);
                    context.startActivity(intent);
                }
            });
            // A new MainPageContentImageTextAdapter over this column's contents replaces the
            // nested list's previous adapter on each bind. Types 4, 6 and 7 reuse this adapter
            // class with their own layout managers.
            MainPageContentImageTextAdapter adapter = new MainPageContentImageTextAdapter(context, columns.get(position).contents);
            viewHolder.rvImageTextList.setAdapter(adapter);
        }else if (holder instanceof TextImageViewHolder) {
            TextImageViewHolder viewHolder = (TextImageViewHolder) holder;
            // Unlike type 3, the name goes straight to setText without a null check.
            viewHolder.tvTitle.setText(columns.get(position).name);
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnMoreActivity.class);
                    intent.putExtra("unId", columns.get(position).unId);
                    intent.putExtra("title", columns.get(position).name);
                    context.startActivity(intent);
                }
            });
            MainPageContentImageTextAdapter adapter = new MainPageContentImageTextAdapter(context, columns.get(position).contents);
            viewHolder.rvImageTextList.setAdapter(adapter);
        }else if (holder instanceof OneImageViewHolder) {
            OneImageViewHolder viewHolder = (OneImageViewHolder) holder;
            // The column's own coverPath, appended to the image base URL, fills the single image;
            // this row has no click handler.
            Glide.with(context)
                    .load(UrlUtil.getJavaImgUrl() + columns.get(position).coverPath)
                    .apply(imageOptions)
                    .into(viewHolder.ivImage);
        }else if (holder instanceof TwoImageViewHolder) {
            // Two-column rows differ from type 3 only in their grid layout and spacing, which were
            // set in onCreateViewHolder.
            TwoImageViewHolder viewHolder = (TwoImageViewHolder) holder;
            viewHolder.tvTitle.setText(columns.get(position).name);
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnMoreActivity.class);
                    intent.putExtra("unId", columns.get(position).unId);
                    intent.putExtra("title", columns.get(position).name);
                    context.startActivity(intent);
                }
            });
            MainPageContentImageTextAdapter adapter = new MainPageContentImageTextAdapter(context, columns.get(position).contents);
            viewHolder.rvImageList.setAdapter(adapter);
        }else if (holder instanceof ThreeImageViewHolder) {
            // This branch sets no title because ThreeImageViewHolder has no title field.
            ThreeImageViewHolder viewHolder = (ThreeImageViewHolder) holder;
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ColumnMoreActivity.class);
                    intent.putExtra("unId", columns.get(position).unId);
                    intent.putExtra("title", columns.get(position).name);
                    context.startActivity(intent);
                }
            });
            MainPageContentImageTextAdapter adapter = new MainPageContentImageTextAdapter(context, columns.get(position).contents);
            viewHolder.rvImageList.setAdapter(adapter);
        }else if (holder instanceof TextImageNoColumnTypeViewHolder) {
            TextImageNoColumnTypeViewHolder viewHolder = (TextImageNoColumnTypeViewHolder) holder;
            viewHolder.tvTitle.setText(columns.get(position).name);
            // If createTime is null or fails to parse, tvTime is cleared; a parse failure is
            // only logged.
            viewHolder.tvTime.setText("");
            // With a null createTime the parse is skipped and tvTime keeps the empty text set
            // above.
            if (columns.get(position).createTime!=null) {
                try {
                    // parse reads from the start of the string and stops after the seconds field,
                    // so trailing characters after it do not cause a ParseException.
                    Date date = dateFormat.parse(columns.get(position).createTime);
                    viewHolder.tvTime.setText(DateUtil.getTimeInterval(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The null check together with TextUtils.isEmpty skips the image for a null or empty
            // path. Visibility is set in both branches because a recycled row may still have the
            // other state.
            if(columns.get(position).coverPath!=null&&!TextUtils.isEmpty(columns.get(position).coverPath)){
                viewHolder.ivImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(UrlUtil.getJavaImgUrl() + columns.get(position).coverPath)
                        .apply(imageOptions)
                        .into(viewHolder.ivImage);
            }else{
                viewHolder.ivImage.setVisibility(View.GONE);
            }
            // A null or empty citationSource falls back to a fixed placeholder label.
            if(columns.get(position).citationSource!=null&&!TextUtils.isEmpty(columns.get(position).citationSource)){
                viewHolder.tvCreateName.setText(columns.get(position).citationSource);
            }else{
                viewHolder.tvCreateName.setText("未知来源");
            }
            // A tap anywhere on the row layout opens HtmlActivity with the column's own link
            // fields, not with an entry from contents.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("url", columns.get(position).linkUrl);
                    intent.putExtra("title", columns.get(position).name);
                    intent.putExtra("isLink", columns.get(position).isLink);
                    intent.putExtra("innerUrl", columns.get(position).innerUrl);
                    context.startActivity(intent);
                }
            });
        }else if (holder instanceof ImageTextNoColumnTypeViewHolder) {
            ImageTextNoColumnTypeViewHolder viewHolder = (ImageTextNoColumnTypeViewHolder) holder;
            viewHolder.tvTitle.setText(columns.get(position).name);
            // As in type 9, the time is cleared first and is overwritten only when createTime is
            // present and parses.
            viewHolder.tvTime.setText("");
            if (columns.get(position).createTime!=null) {
                try {
                    Date date = dateFormat.parse(columns.get(position).createTime);
                    viewHolder.tvTime.setText(DateUtil.getTimeInterval(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if(columns.get(position).citationSource!=null&&!TextUtils.isEmpty(columns.get(position).citationSource)){
                viewHolder.tvCreateName.setText(columns.get(position).citationSource);
            }else{
                viewHolder.tvCreateName.setText("未知来源");
            }
            // Same rule as type 9: a null or empty path hides the image, and any other path shows
            // it and loads it through Glide.
            if(columns.get(position).coverPath!=null&&!TextUtils.isEmpty(columns.get(position).coverPath)){
                viewHolder.ivImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(UrlUtil.getJavaImgUrl() + columns.get(position).coverPath)
                        .apply(imageOptions)
                        .into(viewHolder.ivImage);
            }else{
                viewHolder.ivImage.setVisibility(View.GONE);
            }
            // Passes the same HtmlActivity extras as type 9, read from the list at click time.
            viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HtmlActivity.class);
                    intent.putExtra("url", columns.get(position).linkUrl);
                    intent.putExtra("title", columns.get(position).name);
                    intent.putExtra("isLink", columns.get(position).isLink);
                    intent.putExtra("innerUrl", columns.get(position).innerUrl);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds seven fixed entries on every call, each pairing a display text, an icon, a target
     * activity and a code string that is passed on unchanged. A new list is created per bind, so
     * edits here take effect the next time a function row is bound.
     */
    private List<FunctionBean> buildFunctionList() {
        List<FunctionBean> functionList = new ArrayList<>();
        functionList.add(new FunctionBean("通知公告", R.mipmap.btn_tongzhigonggao, NoticeActivity.class,"10035"));
        functionList.add(new FunctionBean("会议系统", R.mipmap.btn_tongzhigonggao, MeetingManageActivity2.class,"10035"));
        functionList.add(new FunctionBean("在线学习", R.mipmap.btn_zaixianxuexi, PartyStudyActivity.class, "10018"));
        functionList.add(new FunctionBean("计划系统", R.mipmap.icon_wodejihua, PlanMainActivity.class, "10018"));
        functionList.add(new FunctionBean("任务系统", R.mipmap.icon_wodejihua, TaskSystemActivity.class, "10018"));
        functionList.add(new FunctionBean("目标管理", R.mipmap.icon_mubiaoguanli, TargetActivity.class, "10018"));
        functionList.add(new FunctionBean("扫码签到", R.mipmap.btn_saomaqiandao, MeetingSignInActivity.class, "10018"));
        return functionList;
    }

    /**
     * Parses columnType with Integer.valueOf, so "5" gives 5 and a null type gives 0; a
     * non-numeric string throws NumberFormatException. The result must match a branch in
     * onCreateViewHolder or the row is empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.columns.get(position).columnType != null) {
            return Integer.valueOf(this.columns.get(position).columnType);
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One row per column; an empty list shows no rows.
        return columns.size();
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_page_content_banner)
        Banner mainPageContentBanner;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FunctionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_function_list)
        RecyclerView rvFunctionList;

        FunctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ImageTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rv_image_text_list)
        RecyclerView rvImageTextList;

        ImageTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TextImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rv_image_text_list)
        RecyclerView rvImageTextList;

        TextImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the image; one-image rows have no title and no click target.
     */
    class OneImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        OneImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TwoImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_image_list)
        RecyclerView rvImageList;

        TwoImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ThreeImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.rv_image_list)
        RecyclerView rvImageList;

        ThreeImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the same five views as TextImageNoColumnTypeViewHolder. The two remain separate types
     * so that the instanceof checks in onBindViewHolder can tell type 8 rows from type 9 rows.
     */
    class ImageTextNoColumnTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        ImageTextNoColumnTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TextImageNoColumnTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_create_name)
        TextView tvCreateName;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        TextImageNoColumnTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner rather than static so it can use the adapter's imageOptions. The banner calls
     * displayImage for each slide, passing one of the cover paths collected in onBindViewHolder.
     */
    class MyImageLoader extends ImageLoader {
        private MyImageLoader() {}

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_XY stretches each slide to fill the banner and ignores the image's aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The string concatenation adds the raw cover path to the image base URL to form the
            // full address that is loaded.
            Glide.with(context)
                    .load(UrlUtil.getJavaImgUrl() + path)
                    .apply(imageOptions)
                    .into(imageView);
        }
    }
}
