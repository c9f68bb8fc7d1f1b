/*
 * Loads online video sections from the server and shows one tab per section. Each tab page is an
 * OnlineVideoItemFragment that receives its section's play list as JSON. initView reads the token,
 * sid and document base URL and creates the sectioned adapter. loadVideos, started by initData,
 * uses those values, so initView has to run first. A response with code 0 builds the pager and
 * tabs, then adds one SectionAdapter per section. The nested holders bind each section's header
 * and video rows, and thumbnail and video paths are URL-encoded, prefixed with docBaseUrl when
 * relative, and then partly decoded.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.OnlineVideoBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.MoreVideoActivity;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.FragmentTitlePagerAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;
import rx.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;

public class OnlineVideoFragment extends BaseFragment {

    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_videoList)
    ViewPager vpVideoList;
    private String token;
    private String sid;
    private String docBaseUrl;
    private List<OnlineVideoBean.Data> sections;
    private List<Fragment> fragments;
    private List<String> sectionTitles;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Kept so onDestroyView can cancel a request still in flight; it is replaced on each
     * loadVideos call.
     */
    private Subscription subscription;

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView stops a late response from reaching setupTabs
        // after the views are gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_video1;
    }

    @Override
    public void initData() {
        loadVideos();
    }

    @Override
    public void initView() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        token = SpUtils.getString(getActivity(), "token", "");
        sid = SpUtils.getString(getActivity(), "sid", "");
        // The stored value gets "Documents/" appended with no separator added, so the stored value
        // itself must end where that path should join on.
        String docServerUrl = SpUtils.getString(MyApplication.getmContext(),
                "BASE_URL_PRODUCE", "") + "Documents/";
        docBaseUrl = docServerUrl;
        // Must exist before the response arrives, because handleResult adds sections to it.
        adapter = new SectionedRecyclerViewAdapter();
        new GridLayoutManager(getContext(), 2).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A row whose section item view type is 0 spans both of the two columns; any other
                // type takes one column.
                return adapter.getSectionItemViewType(position) != 0 ? 1 : 2;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void otherViewClick(View view) {

    }

    private void loadVideos() {
        String pageUrl = SpUtils.getString(MyApplication.getmContext(),
                "Base_url_net", "");
        // As in the test list, newBuilder() reuses the shared Retrofit setup with the stored
        // "Base_url_net" base URL for this call.
        subscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(pageUrl).build()
                .create(PartyApiService.class)
                .getOnlineVideoList(token, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        toast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((OnlineVideoBean) o);
                    }

                    private void handleResult(OnlineVideoBean bean) {
                        // Only code 0 builds the tabs and sections. Other codes show msg through
                        // the application context, which doesn't depend on this fragment still
                        // being attached.
                        if (bean.getCode() == 0) {
                            sections = bean.getData();
                            // The tabs are built before the sections are added; both read the same
                            // sections list, so tab i and section i describe the same entry.
                            setupTabs();
                            for (int i = 0; i < sections.size(); i++) {
                                adapter.addSection(new SectionAdapter(sections.get(i)));
                            }
                        } else {
                            Toast.makeText(MyApplication.getmContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        sectionTitles = new ArrayList<>();
        // Page i and title i both come from section i, so the tab order follows the response
        // order. Each section's play list is serialised to JSON under "video" for its page to
        // read.
        for (int i = 0; i < sections.size(); i++) {
            OnlineVideoItemFragment fragment = new OnlineVideoItemFragment();
            Bundle bundle = new Bundle();
            bundle.putString("video", GsonUtils.toJson(sections.get(i).getPlay_list()));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            sectionTitles.add(sections.get(i).getSection_name());
        }

        // The child fragment manager owns the pages, since they are nested inside this fragment.
        vpVideoList.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(),
                fragments, sectionTitles));
        // Creates the tabs from the pager and keeps tab selection and swiping in step.
        tabLayout.setupWithViewPager(vpVideoList);


    }

    /**
     * Holds the header's title and More views for onBindHeaderViewHolder.
     */
    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView moreButton;

        SectionHeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            moreButton = (TextView) itemView.findViewById(R.id.btnMore);
        }
    }

    /**
     * Caches the row's views once, so binding only sets text, images and the click handler.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {

        private final View itemView;
        private final ImageView image;
        private final TextView title;
        private final TextView subTitle;
        private final TextView count;

        VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.tvItem);
            subTitle = (TextView) itemView.findViewById(R.id.tvSubItem);
            count = (TextView) itemView.findViewById(R.id.item_count);
            image = (ImageView) itemView.findViewById(R.id.imgItem);
        }
    }

    /**
     * One section of SectionedRecyclerViewAdapter: a header with the section name and a More button, then
     * one row per play-list entry.
     */
    class SectionAdapter extends StatelessSection {
        /**
         * The section this header and its rows are built from; its play list size sets the row
         * count.
         */
        OnlineVideoBean.Data data;

        SectionAdapter(OnlineVideoBean.Data data) {
            // item_online_video is inflated for each row and item_header_online_video for the
            // section header.
            super(new SectionParameters.Builder(R.layout.item_online_video)
                    .headerResourceId(R.layout.item_header_online_video)
                    .build());
            this.data = data;
        }

        @Override
        public int getContentItemsTotal() {
            // An empty play list gives a section that has only its header.
            return data.getPlay_list().size();
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new SectionHeaderViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
            final SectionHeaderViewHolder headerHolder = (SectionHeaderViewHolder) holder;
            headerHolder.title.setText(data.getSection_name());
            data.getSection_name().equals("");
            // The More button opens MoreVideoActivity with this section's id under "id".
            headerHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MoreVideoActivity.class);
                    intent.putExtra("id", data.getSection_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // position counts rows within this section's play list, not within the whole adapter.
            OnlineVideoBean.PlayList itemData = data.getPlay_list().get(position);
            final VideoViewHolder itemHolder = (VideoViewHolder) holder;
            String title = itemData.getVideo_title();
            String subTitle = itemData.getVideo_title();
            int count = itemData.getPlay_count();
            // A null thumbnail becomes "" so encoding can run; the image load further down is
            // skipped in that case.
            String image = itemData.getVideo_thumbnail() == null ? "" : itemData.getVideo_thumbnail();
            try {
                // Encoding happens before prefixing, so docBaseUrl itself is never encoded. For
                // example, "img/a b.jpg" encodes to "img%2Fa+b.jpg", gets the prefix, and the
                // steps below turn it into docBaseUrl plus "img/a%20b.jpg".
                image = URLEncoder.encode(image, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // An absolute value still contains "http" after encoding, so it gets no prefix. The
            // %3A and %2F replacements then restore its scheme separator.
            if (!image.contains("http")) {
                image = docBaseUrl + image;
            }
            // Only slashes, colons and encoder-produced pluses are turned back. Other reserved
            // characters such as ? or & stay percent-encoded.
            image = image.replace("%2F", "/");
            image = image.replace("%3A", ":");
            // URLEncoder writes spaces as "+", and this turns them into "%20" for the URL path.
            image = image.replaceAll("\\+", "%20");
            // A null thumbnail skips Glide entirely, so a recycled holder keeps the image it
            // showed before.
            if (itemData.getVideo_thumbnail() != null) {
                // This choice tests the raw thumbnail, not the rebuilt image string. A relative
                // thumbnail already carries docBaseUrl in the rebuilt string.
                if (itemData.getVideo_thumbnail().startsWith(Constants.getScheme())) {
                    Glide.with(getActivity()).load(image).into(itemHolder.image);
                } else {
                    Glide.with(getActivity()).load(image).into(itemHolder.image);
                }
            }
            itemHolder.title.setText(title);
            itemHolder.title.setTextColor(Color.parseColor("#b50001"));
            itemHolder.subTitle.setText(subTitle);
            // Appending "" turns the int into its decimal text, so 15 becomes "15".
            itemHolder.count.setText(count + "");
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Looks the entry up again at click time through the captured position. It
                    // then builds the video URL with the same encode, prefix, slash and plus steps
                    // used for the thumbnail.
                    String video = data.getPlay_list().get(position).getVideo_url();
                    try {
                        video = URLEncoder.encode(video, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (!video.contains("http")) {
                        video = docBaseUrl + video;
                    }
                    video = video.replace("%2F", "/");
                    video = video.replaceAll("\\+", "%20");
                    SpUtils.getString(MyApplication.getmContext(),
                            "Base_url_net", "");
                }
            });
        }
    }
}
