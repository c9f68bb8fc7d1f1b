/*
 * Shows a grid of playlist videos for the column id passed in the intent. initView sets the fixed
 * title, the item-click listener and the documents base URL. initData reads the column id and
 * fetches the playlist. A successful response replaces videoList and attaches a new
 * PlaylistAdapter over it, and item clicks look up their entry in that same list. A click builds
 * the video's address, adding the documents base URL in front when the URL does not already
 * contain "http".
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.PlaylistBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.PlaylistAdapter;
import rx.android.schedulers.AndroidSchedulers;

public class MoreVideoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.recyclerview)
    GridView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set in initView; getVideoList reads stored values through it.
     */
    private Context context;
    PlaylistAdapter adapter;
    List<PlaylistBean.Data> videoList;
    /**
     * Built from the stored production base URL plus "Documents/". An empty stored value leaves
     * just "Documents/".
     */
    private String documentsBaseUrl;
    private int columnId;

    @Override
    public void initData() {
        // Defaults to 0 when the intent has no "id" extra.
        columnId = getIntent().getIntExtra("id", 0);

        getVideoList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        context = this;

        tvTitle.setText("在线学习");
        recyclerView.setOnItemClickListener(this);
        documentsBaseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE","")
                + "Documents/";
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_video;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes videoList, the same list the adapter was built over.
        String url = videoList.get(position).getVideo_url();
        try {
            // URL encoding turns '/' into %2F, and the replace below turns those back into
            // slashes. Example: "v/a b.mp4" encodes to "v%2Fa+b.mp4", gets the documents prefix,
            // and ends as ".../Documents/v/a+b.mp4".
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Checked after encoding. An absolute address still contains "http" because only its ':'
        // and '/' characters are escaped.
        if (!url.contains("http")) {
            url = documentsBaseUrl + url;
        }
        url = url.replace("%2F", "/");
    }

    public void getVideoList() {
        // Token and sid come from stored preferences through context, which initView assigns.
        String token = SpUtils.getString(context, "token", "");
        String sid = SpUtils.getString(context, "sid", "");
        String netUrl = SpUtils.getString(MyApplication.getmContext(), "Base_url_net","");

        // Builds a separate Retrofit instance with the stored network base URL. The request runs
        // on the io scheduler, and results arrive on the main thread, where the adapter is set.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(netUrl)
                .build()
                .create(PartyApiService.class)
                .getPlaylist(token, sid, columnId)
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
                        handleVideoList((PlaylistBean) o);
                    }

                    private void handleVideoList(PlaylistBean bean) {
                        // Code 0 means success: the data list replaces videoList and a new adapter
                        // is attached. Any other code shows the server's message and keeps the
                        // current grid.
                        if (bean.getCode() == 0) {
                            videoList = bean.getData();
                            adapter = new PlaylistAdapter(context, videoList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }
}
