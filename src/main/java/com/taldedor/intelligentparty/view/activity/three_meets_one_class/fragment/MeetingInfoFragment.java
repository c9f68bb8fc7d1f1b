/*
 * Shows one meeting's detail: title, HTML body, start time and a four-column grid of attachments.
 * initView reads the meeting id from the arguments and attaches an adapter over this fragment's
 * appendices list. initData fetches the detail once using the token and sid from preferences, and
 * showDetail fills the text views and refills the list in place. Only attachments whose file_type
 * is "1" appear in the grid.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingInfoFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingInfoFragment extends BaseFragment {

    @BindView(R.id.tv_meet_title)
    TextView tv_meet_title;
    @BindView(R.id.rv_enclosure)
    RecyclerView rv_enclosure;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    private Bitmap qrBitmap = null;

    private String meetingId;
    private String meetingType;   //会议类型
    private String meetingTitle;   //会议标题
    /**
     * This list instance is shared with the adapter, so showDetail clears and refills it rather
     * than replacing it.
     */
    private List<MeetingDetailBean.Appendix> appendices = new ArrayList<>();  //附件列表
    private MeetingInfoFileAdapter adapter;

    @Override
    public void otherViewClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_info;
    }

    @Override
    public void initView() {
        // The arguments Bundle must be present; only meeting_id is used by the request.
        meetingType = getArguments().getString("meeting_type");
        meetingId = getArguments().getString("meeting_id");
        meetingTitle = getArguments().getString("meeting_title");

        // Four columns, and the layout is not reversed.
        rv_enclosure.setLayoutManager(new GridLayoutManager(getContext(),4,GridLayoutManager.VERTICAL,false));
        adapter = new MeetingInfoFileAdapter(getContext(),appendices);
        rv_enclosure.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Reads token, sid and base URL from preferences on each call, then builds a Retrofit instance
     * with that base URL and requests the detail for meetingId.
     */
    private void loadDetail(){
        String token = SpUtils.getString(getContext(), "token", "");
        String sid = SpUtils.getString(getContext(), "sid", "");
        String baseUrl = SpUtils.getString(MyApplication.getmContext(),"URL_THREE_MEETS_ONE_CLASS","");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        retrofit.create(PartyApiService.class).getMeetingDetail(token,sid,meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean meetingDetailBean) {
                        // Left for another tab before the detail came, the fragment has no views
                        // to show it in; its next view asks again.
                        if (getView() == null) {
                            return;
                        }
                        handleDetail(meetingDetailBean);
                    }

                    private void handleDetail(MeetingDetailBean meetingDetailBean) {
                        showDetail(meetingDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error with the application context, which stays usable even
                        // when the fragment no longer has one.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each view is set only when its fields are non-null, so a missing field leaves that view's
     * current text unchanged. The time view shows begin_time, but only when end_time is also
     * present.
     */
    private void showDetail(MeetingDetailBean detail){
        if(detail!=null && detail.meet_title!=null){
            tv_meet_title.setText(detail.meet_title);
        }
        if(detail!=null && detail.meet_content!=null){
            // Html.fromHtml turns the markup in meet_content into styled text for the TextView.
            tv_content.setText(Html.fromHtml(detail.meet_content));
        }
        if(detail!=null && detail.begin_time!=null && detail.end_time!=null){
            tv_time.setText(detail.begin_time);
        }
        if(detail!=null && detail.meet_files!=null){
            // The list is cleared only when meet_files is present; a response without files leaves
            // the previous attachments in place.
            appendices.clear();
            List<MeetingDetailBean.Appendix> appendixes = detail.meet_files;
            for (int i =0;i<appendixes.size();i++){
                MeetingDetailBean.Appendix appendix = appendixes.get(i);
                // file_type must be non-null, since equals is called on it. For example, entries
                // of type "1", "2" and "1" give two tiles.
                if(appendix.file_type.equals("1")){
                    // Adds a fresh Appendix built from the five fields instead of adding the
                    // response object itself.
                    appendices.add(new MeetingDetailBean.Appendix(appendix.file_id,appendix.file_name,appendix.file_ext,appendix.file_path,appendix.file_type));
                }
            }
            if(adapter !=null){
                adapter.notifyDataSetChanged();
            }
        }
    }
}
