/*
 * Shows the report guide text. The fetch waits until the tab is first visible, then requests the
 * guide through a Retrofit instance rebuilt with the Java base URL, casts the result and renders
 * its HTML into one TextView. A failure shows the error message as a toast.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportGuideBean;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;

public class ImpeachReportGuideFragment extends BaseFragment2 {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayout() {
        return R.layout.fragment_impeach_report_guide;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {


    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading here rather than in initData puts off the request until this tab is first shown.
        loadGuide();
    }

    @Override
    public void initListener() {
    }

    private void loadGuide() {
        // newBuilder copies the shared client's setup and only swaps the base URL, leaving the
        // shared instance unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        retrofit.create(PartyApiService.class).getImpeachReportGuide()
                .compose(new Result2SchedulerTransformer<ImpeachReportGuideBean>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives a plain Object, so it is cast to the guide bean
                        // here; any other type would throw ClassCastException.
                        onGuideLoaded((ImpeachReportGuideBean) o);
                    }

                    public void onGuideLoaded(ImpeachReportGuideBean result) {
                        showGuide(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showGuide(ImpeachReportGuideBean result) {
        // A null result or missing text leaves the view as it is.
        if (result != null && result.guideContext != null) {
            // Html.fromHtml turns the markup into styled text instead of showing raw tags.
            tvContent.setText(Html.fromHtml(result.guideContext));
        }
    }

}
