/*
 * Shows the report guide: initData fetches the guide text from the server, and showGuide renders
 * it as HTML in tvContent. initView only sets the title and status bar, and the back icon closes
 * the screen. The add-report screen opens this same activity from its guide link.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportGuideBean;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ImpeachReportGuideActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayout() {
        return R.layout.activity_impeach_report_guide;
    }

    @Override
    public void initData() {
        loadGuide();
    }

    @Override
    public void initView() {
        tvTitle.setText("举报指南");
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The result arrives through ProgressSubscriber, and the callback casts it to
     * ImpeachReportGuideBean. A failure only shows a toast with the error message.
     */
    private void loadGuide() {
        PartyApiService partyService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyService.getImpeachGuideDetail()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onGuideLoaded((ImpeachReportGuideBean) o);
                    }

                    public void onGuideLoaded(ImpeachReportGuideBean pageDataBean) {
                        showGuide(pageDataBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * A null bean or null guideContext leaves tvContent unchanged. Otherwise Html.fromHtml renders
     * the markup in guideContext as styled text instead of showing the tags.
     */
    private void showGuide(ImpeachReportGuideBean bean) {
        if (bean!=null){
            if (bean.guideContext!=null){
                tvContent.setText(Html.fromHtml(bean.guideContext));
            }
        }
    }


}
