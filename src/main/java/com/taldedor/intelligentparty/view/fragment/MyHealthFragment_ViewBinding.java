/*
 * Binds MyHealthFragment's view fields to the views of an inflated layout, wires one click
 * handler, and releases all of them again on unbind. The constructor looks up each view by
 * resource id inside source and assigns it straight into the fragment's package-visible fields, so
 * the fragment can use them as soon as construction returns. A click on the compute button is
 * routed to target.test() through a debouncing listener. That button is kept in testView so unbind
 * can detach it. unbind must be called at most once; it nulls every field set in the constructor
 * and clears the listener.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MyHealthFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; non-null from construction until unbind, which sets it to
     * null to mark the bindings as released.
     */
    private MyHealthFragment target;

    /**
     * 我的健康的ViewBinding
     * @param target 目标
     * @param source 源
     */
    public MyHealthFragment_ViewBinding(MyHealthFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // absent from source or the view isn't of the given class, so a layout missing any one of
        // these ids makes the whole binding fail rather than leave a null field.
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_health_header, "field 'imgBanner'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_my_health_gender, "field 'imgGender'", ImageView.class);
        target.rgFunction = Utils.findRequiredViewAsType(source, R.id.rg_my_health_function, "field 'rgFunction'", RadioGroup.class);
        target.imgDetailBig = Utils.findRequiredViewAsType(source, R.id.img_my_health_detail_big, "field 'imgDetailBig'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);

        target.tv_bushu = Utils.findRequiredViewAsType(source, R.id.tv_bushu, "field 'tv_bushu'", TextView.class);
        target.tv_xioahao = Utils.findRequiredViewAsType(source, R.id.tv_xioahao, "field 'tv_xioahao'", TextView.class);

        target.tv_sdshuimian = Utils.findRequiredViewAsType(source, R.id.tv_sdshuimian, "field 'tv_sdshuimian'", TextView.class);
        target.tv_qdshuimian = Utils.findRequiredViewAsType(source, R.id.tv_qdshuimian, "field 'tv_qdshuimian'", TextView.class);

        target.tv_xinlv = Utils.findRequiredViewAsType(source, R.id.tv_xinlv, "field 'tv_xinlv'", TextView.class);
        target.tv_pjxinlv = Utils.findRequiredViewAsType(source, R.id.tv_pjxinlv, "field 'tv_pjxinlv'", TextView.class);

        target.tv_tiwen = Utils.findRequiredViewAsType(source, R.id.tv_tiwen, "field 'tv_tiwen'", TextView.class);
        target.tv_pjtiwen = Utils.findRequiredViewAsType(source, R.id.tv_pjtiwen, "field 'tv_pjtiwen'", TextView.class);

        target.tv_dixueya = Utils.findRequiredViewAsType(source, R.id.tv_dixueya, "field 'tv_dixueya'", TextView.class);
        target.tv_gaoxueya = Utils.findRequiredViewAsType(source, R.id.tv_gaoxueya, "field 'tv_gaoxueya'", TextView.class);

        target.tv_xueyang = Utils.findRequiredViewAsType(source, R.id.tv_xueyang, "field 'tv_xueyang'", TextView.class);

        target.tv_dqhuxi = Utils.findRequiredViewAsType(source, R.id.tv_dqhuxi, "field 'tv_dqhuxi'", TextView.class);
        target.tv_pjhuxi = Utils.findRequiredViewAsType(source, R.id.tv_pjhuxi, "field 'tv_pjhuxi'", TextView.class);

        // The seven time labels are separate fields, not an array, so changing their count needs
        // matching edits here, in unbind and in the layout ids.
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
        target.time4 = Utils.findRequiredViewAsType(source, R.id.time4, "field 'time4'", TextView.class);
        target.time5 = Utils.findRequiredViewAsType(source, R.id.time5, "field 'time5'", TextView.class);
        target.time6 = Utils.findRequiredViewAsType(source, R.id.time6, "field 'time6'", TextView.class);
        target.time7 = Utils.findRequiredViewAsType(source, R.id.time7, "field 'time7'", TextView.class);

        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);

        target.health_total_include = Utils.findRequiredViewAsType(source, R.id.health_total_include, "field 'health_total_include'", LinearLayout.class);

        // The three chart fields are bound as ColumnChartView, so the layout must use that class
        // or a subclass at these ids or the lookup throws.
        target.step_chart = Utils.findRequiredViewAsType(source, R.id.step_chart, "field 'step_chart'", ColumnChartView.class);

        target.aver_week_step = Utils.findRequiredViewAsType(source, R.id.aver_week_step, "field 'aver_week_step'", TextView.class);

        target.heart_chart = Utils.findRequiredViewAsType(source, R.id.heart_chart, "field 'heart_chart'", ColumnChartView.class);

        target.aver_week_heart = Utils.findRequiredViewAsType(source, R.id.aver_week_heart, "field 'aver_week_heart'", TextView.class);

        target.breath_chart = Utils.findRequiredViewAsType(source, R.id.breath_chart, "field 'breath_chart'", ColumnChartView.class);

        target.aver_week_breath = Utils.findRequiredViewAsType(source, R.id.aver_week_breath, "field 'aver_week_breath'", TextView.class);

        target.aver_week_title = Utils.findRequiredViewAsType(source, R.id.aver_week_title, "field 'aver_week_title'", TextView.class);
        target.aver_week_title_heart = Utils.findRequiredViewAsType(source, R.id.aver_week_title_heart, "field 'aver_week_title_heart'", TextView.class);
        target.aver_week_title_breath = Utils.findRequiredViewAsType(source, R.id.aver_week_title_breath, "field 'aver_week_title_breath'", TextView.class);

        target.aver_week_date = Utils.findRequiredViewAsType(source, R.id.aver_week_date, "field 'aver_week_date'", TextView.class);
        target.aver_week_heart_date = Utils.findRequiredViewAsType(source, R.id.aver_week_heart_date, "field 'aver_week_heart_date'", TextView.class);
        target.aver_week_breath_date = Utils.findRequiredViewAsType(source, R.id.aver_week_breath_date, "field 'aver_week_breath_date'", TextView.class);

        // Bound as EditText so the fragment can read typed input from them.
        target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
        target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);

        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);

        View view;
        // findRequiredView checks only that the view exists, not its type, because only
        // setOnClickListener is needed; the 'method' description names the handler in any failure
        // message.
        view = Utils.findRequiredView(source, R.id.btn_compute, "method 'test'");
        // Kept so unbind can remove the listener; otherwise the button would keep a listener that
        // captures target.
        this.testView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a quick double tap calls test() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the captured constructor parameter, not this.target, so the call would
                // still reach the fragment after unbind nulls the field; removing the listener in
                // unbind is what stops it.
                target.test();
            }
        });
    }

    private View testView;

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is reset.
        MyHealthFragment target = this.target;
        // A second call finds null and throws, so each binding must be unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the fragment's references to the view tree while the
        // fragment itself lives on; any field added to the constructor needs a matching line here.
        target.imgBanner = null;
        target.tvName = null;
        target.imgGender = null;
        target.rgFunction = null;
        target.imgDetailBig = null;
        target.scrollView = null;

        target.  tv_bushu= null;
        target.  tv_xioahao= null;

        target.tv_sdshuimian= null;
        target.tv_qdshuimian= null;

        target. tv_xinlv= null;
        target.       tv_pjxinlv= null;

        target.tv_tiwen= null;
        target.tv_pjtiwen= null;

        target.  tv_dixueya= null;
        target.tv_gaoxueya= null;

        target.  tv_xueyang= null;

        target. tv_dqhuxi= null;
        target.tv_pjhuxi= null;

        target.time1 = null;
        target.time2 = null;
        target.time3 = null;
        target.time4 = null;
        target.time5 = null;
        target.time6 = null;
        target.time7 = null;

        target.include = null;

        target.health_total_include = null;

        target.step_chart = null;

        target.aver_week_step = null;

        target.heart_chart = null;

        target.aver_week_heart = null;

        target.breath_chart = null;

        target.aver_week_breath = null;

        target.aver_week_title = null;
        target.aver_week_title_heart = null;
        target.aver_week_title_breath = null;

        target.aver_week_date = null;
        target.aver_week_heart_date = null;
        target.aver_week_breath_date = null;

        target.et_height = null;
        target.et_weight = null;

        target.tv_status = null;

        // The listener is detached before the reference is dropped; testView is non-null here
        // because a constructor that returns normally has always set it.
        this.testView.setOnClickListener(null);
        this.testView = null;
    }
}
