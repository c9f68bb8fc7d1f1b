/*
 * Runs a health dashboard fragment. It shows the stored user's avatar, name and gender, and a BMI
 * calculator whose height and weight persist through SpUtils. It also shows day readings pushed in
 * over EventBus or as a raw byte packet, and three column charts for steps, heart and breath.
 * initView registers for events, restores the saved inputs and wires a radio group. initData fills
 * timestamps and stored values, and onEvent caches the week, month and year datasets in weekBeans.
 * Choosing a radio button later draws the charts from that cache, and onDestroy unregisters from
 * EventBus.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.base.MyHealthBean;
import com.taldedor.intelligentparty.bean.UserDayHealth;
import com.taldedor.intelligentparty.bean.UserWeekBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;
import unnamed.UserInfo;
import unnamed.HealthEvent;
import unnamed.StringUtils2;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;

/**
 * Views are injected by ButterKnife from fragment_my_health, so every field annotated with
 * BindView must match an id in that layout.
 */
public class MyHealthFragment extends BaseFragment {
    @BindView(R.id.img_my_health_detail_big)
    ImageView imgDetailBig;
    @BindView(R.id.img_health_header)
    ImageView imgBanner;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.img_my_health_gender)
    ImageView imgGender;
    @BindView(R.id.tv_xinlv)
    TextView tv_xinlv;
    @BindView(R.id.tv_dixueya)
    TextView tv_dixueya;
    @BindView(R.id.tv_gaoxueya)
    TextView tv_gaoxueya;
    @BindView(R.id.tv_xueyang)
    TextView tv_xueyang;
    @BindView(R.id.tv_dqhuxi)
    TextView tv_dqhuxi;
    @BindView(R.id.tv_pjxinlv)
    TextView tv_pjxinlv;
    @BindView(R.id.tv_pjhuxi)
    TextView tv_pjhuxi;
    @BindView(R.id.tv_bushu)
    TextView tv_bushu;
    @BindView(R.id.tv_xioahao)
    TextView tv_xioahao;
    @BindView(R.id.tv_tiwen)
    TextView tv_tiwen;
    @BindView(R.id.tv_pjtiwen)
    TextView tv_pjtiwen;
    @BindView(R.id.tv_qdshuimian)
    TextView tv_qdshuimian;
    @BindView(R.id.tv_sdshuimian)
    TextView tv_sdshuimian;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rg_my_health_function)
    RadioGroup rgFunction;
    @BindView(R.id.health_total_include)
    LinearLayout health_total_include;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_height)
    EditText et_height;


    private List<MyHealthBean> healthList=new ArrayList<>();
    private String documentsUrl;
    private Context context;
    private String tag="MyHealthFragment";


    @BindView(R.id.scrollView)
    ScrollView scrollView;


    //声明【柱状图】相关变量
    private ColumnChartData chartData;

    @BindView(R.id.aver_week_step)
    TextView aver_week_step;
    @BindView(R.id.aver_week_title)
    TextView aver_week_title;
    @BindView(R.id.aver_week_date)
    TextView aver_week_date;
    @BindView(R.id.aver_week_heart)
    TextView aver_week_heart;
    @BindView(R.id.aver_week_title_heart)
    TextView aver_week_title_heart;
    @BindView(R.id.aver_week_heart_date)
    TextView aver_week_heart_date;
    @BindView(R.id.aver_week_breath)
    TextView aver_week_breath;
    @BindView(R.id.aver_week_title_breath)
    TextView aver_week_title_breath;
    @BindView(R.id.aver_week_breath_date)
    TextView aver_week_breath_date;

    @BindView(R.id.step_chart)
    ColumnChartView step_chart;
    @BindView(R.id.heart_chart)
    ColumnChartView heart_chart;
    @BindView(R.id.breath_chart)
    ColumnChartView breath_chart;

    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time4)
    TextView time4;
    @BindView(R.id.time5)
    TextView time5;
    @BindView(R.id.time6)
    TextView time6;
    @BindView(R.id.time7)
    TextView time7;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_health;
    }

    @Override
    public BasePresenter loadPresenter() {
        // Returns no presenter, since the shown code gets its data from EventBus events and
        // SpUtils rather than from one.
        return null;
    }

    @Override
    public void initView() {

        // Registration here is paired with the unregister in onDestroy; EventBus refuses a second
        // registration of the same subscriber, so this should run once per instance.
        EventBus.getDefault().register(this);
        context = getActivity();

        // Builds a URL from the stored production base address with Documents/ appended; an empty
        // stored value leaves just that suffix.
        documentsUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
        int h = SpUtils.getInt("height", 0);
        int w = SpUtils.getInt("weight", 0);
        if (h != 0) {
            et_height.setText(String.valueOf(h));
        }
        if (w != 0) {
            et_weight.setText(String.valueOf(w));
        }
        // With nothing saved, both values are 0, so the BMI is 0/0 = NaN; every comparison in
        // computeBmiStatus fails and the status text keeps its layout default.
        computeBmiStatus(h, w);
        UserInfo currentUserInfo = SpUtils.getUserInfo("userInfo");
        if (currentUserInfo != null) {
            //头像
            RequestOptions op = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
            if (currentUserInfo.headImage != null) {

                // A headImage that already starts with the app scheme is loaded as-is, while
                // anything else is treated as a relative path under the header image base URL;
                // both cases use a circle crop with the default header as placeholder.
                if (currentUserInfo.headImage.startsWith(Constants.getScheme())) {
                    Glide.with(context)
                            .load(currentUserInfo.headImage)
                            .apply(op)
                            .into(imgBanner);
                } else {
                    Glide.with(context)
                            .load(UrlUtil.getHeaderImgBaseUrl() + currentUserInfo.headImage)
                            .apply(op)
                            .into(imgBanner);
                }
            } else {   //头像
                // With no head image, the default drawable loads without the circle-crop options.
                Glide.with(context)
                        .load(R.drawable.default_header)
                        .into(imgBanner);
            }
            //名字
            tvName.setText(currentUserInfo.name);
            //性别
            if (currentUserInfo.gender != null && currentUserInfo.gender.equals("女")) {
                // Reached only when gender equals 女; null or any other value shows the man icon
                // instead.
                imgGender.setImageResource(R.drawable.gender_woman);
            } else {
                imgGender.setImageResource(R.drawable.gender_man);
            }
        }

        // Each choice swaps which sections are visible. The three period buttons redraw all three
        // charts from a weekBeans slot: month uses index 1, year uses index 2 and week uses index
        // 0. Each branch guards on the list size, so a missing slot leaves the charts as they
        // were.
        rgFunction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_my_health_smzk:
                        include.setVisibility(View.GONE);
                        imgDetailBig.setVisibility(View.GONE);
                        health_total_include.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(UrlUtil.getJavaImgUrl() + "photo/health_month.png").into(imgDetailBig);
                        // Month data needs at least two entries, and it is labelled with the
                        // twelve-entry months array, so each of mouth.step, heart and breath must
                        // hold at least twelve values.
                        if (weekBeans!=null&&weekBeans.size()>1){
                            UserWeekBean mouth=weekBeans.get(1);
                            showChart(step_chart, aver_week_step,aver_week_title,
                                    months, mouth.step,"月平均",mouth.aver_step+"步");
                            showChart(heart_chart,aver_week_heart,aver_week_title_heart,
                                    months, mouth.heart,"月平均",mouth.aver_heart+"次/分");
                            showChart(breath_chart,aver_week_breath,aver_week_title_breath,
                                    months, mouth.breath,"月平均",mouth.aver_breath+"次/分");
                        }
                        break;
                    case R.id.rb_my_health_smzk1:
                        include.setVisibility(View.GONE);
                        imgDetailBig.setVisibility(View.GONE);
                        health_total_include.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(UrlUtil.getJavaImgUrl() + "photo/health_year.png").into(imgDetailBig);
                        // Year data needs three entries, and its lists must have at least as many
                        // values as the years label array.
                        if (weekBeans!=null&&weekBeans.size()>2){
                            UserWeekBean year=weekBeans.get(2);
                            showChart(step_chart, aver_week_step,aver_week_title,
                                    years, year.step,"年平均",year.aver_step+"步");
                            showChart(heart_chart,aver_week_heart,aver_week_title_heart,
                                    years, year.heart,"年平均",year.aver_heart+"次/分");
                            showChart(breath_chart,aver_week_breath,aver_week_title_breath,
                                    years, year.breath,"年平均",year.aver_breath+"次/分");
                        }
                        break;
                    case R.id.rb_my_health_xlzk:
                        include.setVisibility(View.GONE);
                        imgDetailBig.setVisibility(View.GONE);
                        health_total_include.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(UrlUtil.getJavaImgUrl() + "photo/health_week.png").into(imgDetailBig);
                        // Week data is index 0 and is labelled with the seven weekdays.
                        if (weekBeans!=null&&weekBeans.size()>0){
                            UserWeekBean week=weekBeans.get(0);
                            showChart(step_chart, aver_week_step,aver_week_title,
                                    weekdays, week.step,"周平均",week.aver_step+"步");
                            showChart(heart_chart,aver_week_heart,aver_week_title_heart,
                                    weekdays, week.heart,"周平均",week.aver_heart+"次/分");
                            showChart(breath_chart,aver_week_breath,aver_week_title_breath,
                                    weekdays, week.breath,"周平均",week.aver_breath+"次/分");
                        }
                        break;
                    // Shows the include section and hides the charts block without touching chart
                    // data.
                    case R.id.rb_my_health_ydzk:
                        include.setVisibility(View.VISIBLE);
                        imgDetailBig.setVisibility(View.GONE);
                        health_total_include.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Maps BMI onto six bands: under 18.5, then up to 25, 30, 35 and 40, then 40 and above. The
     * chained conditions make each value land in exactly one band, except NaN, which matches none.
     */
    private void computeBmiStatus(int h,int w) {
        // Height is in centimetres and is divided by a float so it becomes metres with its
        // fraction kept. For h=170 and w=65, 65 / 1.7² = 65 / 2.89 ≈ 22.5, which lands in the 正常
        // band; integer division would have made the divisor 1.
        double bmi = w / Math.pow((h / 100f), 2);
        if (bmi < 18.5) {
            tv_status.setText("过轻");
        } else if (bmi >= 18.5 && bmi < 25) {
            tv_status.setText("正常");
        } else if (bmi >= 25 && bmi < 30) {
            tv_status.setText("超重");
        } else if (bmi >= 30 && bmi < 35) {
            tv_status.setText("轻度肥胖");
        } else if (bmi >= 35 && bmi < 40) {
            tv_status.setText("中度肥胖");
        } else if (bmi >= 40) {
            tv_status.setText("重度肥胖");
        }
    }

    /**
     * Validates both inputs in a fixed order: empty weight, empty height, weight outside 1–300,
     * then height outside 30–300. It stops at the first failure with a toast, so nothing is saved
     * unless all four checks pass.
     */
    @OnClick(R.id.btn_compute)
    public void test() {
        String w = et_weight.getText().toString().trim();
        String h = et_height.getText().toString().trim();
        if (StringUtils2.isEmpty(w)){
            toast("请输入体重");
            return;
        }else if (StringUtils2.isEmpty(h)){
            toast("请输入身高");
            return;
        }else if (Integer.valueOf(w) <1||Integer.valueOf(w)>300){
            toast("请输入1-300之间的体重");
            return;
        }else if (Integer.valueOf(h) <30||Integer.valueOf(h)>300){
            toast("请输入30-300之间的身高");
            return;
        }
        // Persists the accepted values so initView can restore them and recompute the status on
        // the next launch.
        SpUtils.putInt("height", Integer.valueOf(h));
        SpUtils.putInt("weight", Integer.valueOf(w));
        computeBmiStatus(Integer.valueOf(h),Integer.valueOf(w));
    }

    /**
     * Label arrays for the X axis; their lengths set how many columns showChart draws and how many
     * values it reads.
     */
    public static final String[] months = new String[]{ "Jan", "Feb", "Mar", "Apr",
            "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
            "Dec"};

    public static final String[] weekdays = new String[]{ "周一", "周二", "周三", "周四",
            "周五", "周六", "周日"
    };

    public static final String[] years = new String[]{ "2013", "2014", "2015", "2016",
            "2017", "2018"
    };

    /**
     * Draws one bar per label in props, taking the bar heights from the same positions in values.
     * It then sets the average text r and the title t. The shared chartData field is replaced on
     * every call, so after a tab switch it holds whichever chart was drawn last.
     */
    private void showChart(ColumnChartView chart,TextView textView,TextView title,String[] props, List<String> values,String t,String r){
        int NumSubcolumns = 1;
        int NumColumns = props.length;

        //存放ColumnValue对象的集合
        SubcolumnValue barValue;
        List<SubcolumnValue> valueList;
        //存放ChartColumn对象的集合
        Column barColumn;
        List<Column> barColumnList = new ArrayList<>();
        //存放AxisTick对象的集合，用作X轴
        List<AxisValue> chartAxisValues = new ArrayList<>();

        //外层循环，控制柱子的个数
        for (int i = 0; i < NumColumns; i++) {
            valueList = new ArrayList<>();
            // Each value is parsed as an integer string and widened to float, so values must have
            // at least props.length numeric entries.
            float data = Integer.parseInt(values.get(i));
            for (int j = 0; j < NumSubcolumns; j++) {
                // NumSubcolumns is 1, so each column holds a single springgreen bar labelled with
                // its value.
                barValue = new SubcolumnValue(data, getResources().getColor(R.color.springgreen));
                valueList.add(barValue);
            }
            // The axis value uses the column index i, which ties each bar to props[i] on the
            // bottom axis.
            chartAxisValues.add(new AxisValue(i).setLabel(props[i]));

            barColumn = new Column(valueList);
            barColumn.setHasLabels(true);
            barColumnList.add(barColumn);
        }
        chartData = new ColumnChartData(barColumnList);
        //X轴
        chartData.setAxisXBottom(new Axis(chartAxisValues).setHasLines(true));
        //Y轴
        chartData.setAxisYLeft(new Axis().setHasLines(true).setMaxLabelChars(6));
        chart.setColumnChartData(chartData);
        textView.setText(r);
        title.setText(t);
    }

    public void setStepAndCalories(String step,String path){
        tv_bushu.setText(step);
        tv_xioahao.setText(path);
    }

    public void setHeartRate(String heart,String aver){
        tv_xinlv.setText(heart);
        tv_pjxinlv.setText(aver);
    }
    /**
     * The same string goes into both the current and the average temperature views.
     */
    public void setTemperature(String t){
        tv_tiwen.setText(t+"");
        tv_pjtiwen.setText(t+"");
    }
    public void setBreath(String breath,String aver){
        tv_dqhuxi.setText(breath);
        tv_pjhuxi.setText(aver);
    }

    /**
     * Reads bytes 4 to 8 masked with 0xff, so each shows as an unsigned 0–255 number; the array
     * needs at least nine bytes.
     */
    public void updateFromPacket(byte[] bytes){
        tv_xinlv.setText((bytes[4]&0xff)+"");
        tv_dixueya.setText((bytes[5]&0xff)+"");
        tv_gaoxueya.setText((bytes[6]&0xff)+"");
        tv_xueyang.setText((bytes[7]&0xff)+"");
        tv_dqhuxi.setText((bytes[8]&0xff)+"");
        // The average views reuse bytes 4 and 8, so they show the same numbers as the current
        // heart and breath views.
        tv_pjxinlv.setText((bytes[4]&0xff)+"");
        tv_pjhuxi.setText((bytes[8]&0xff)+"");
    }

    public void setSleepQuality(String sleepQuality){
        tv_sdshuimian.setText(sleepQuality);
    }

    /**
     * Filled only by onEvent. Index 0 holds week data, 1 month and 2 year, as read by the
     * radio-group listener; it stays null until a non-empty event arrives.
     */
    private List<UserWeekBean> weekBeans;

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {
        refreshDisplay();
    }

    /**
     * Stamps the seven time labels and the three chart date lines with the current date or time,
     * then shows the stored sleep and temperature values.
     */
    public  void refreshDisplay() {
        time1.setText(DateUtil.getCurrentDate());
        time2.setText(DateUtil.getCurrentDate());
        time3.setText(DateUtil.getCurrentTime1());
        time4.setText(DateUtil.getCurrentTime1());
        time5.setText(DateUtil.getCurrentTime1());
        time6.setText(DateUtil.getCurrentDate());
        time7.setText(DateUtil.getCurrentTime1());
        aver_week_date.setText("今天" + DateUtil.getCurrentTime1());
        aver_week_heart_date.setText("今天" + DateUtil.getCurrentTime1());
        aver_week_breath_date.setText("今天" + DateUtil.getCurrentTime1());

        // Values come from SpUtils with zero or empty defaults, so a fresh install shows sleep as
        // "0" and temperature as "0.0".
        int step = (int) SpUtils.get("step", 0);
        int calories = (int) SpUtils.get("calory", 0);
        int sleepQuality = (int) SpUtils.get("sleep", 0);
        String otherData = (String) SpUtils.get("other_data", "");
        float temperature = SpUtils.getFloat("temperature", 0f);
        setSleepQuality(sleepQuality + "");
        setTemperature(temperature + "");
        if (!TextUtils.isEmpty(otherData)) {
        }
    }

    /**
     * Delivered on the main thread, so the view setters below can touch widgets directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthEvent event) {
        if (event.data!=null){
            if (event.data.day!=null){
                UserDayHealth healthBean=event.data.day;
                // Steps come from the event, while the second argument is the fixed text "800" for
                // the tv_xioahao view.
                setStepAndCalories(healthBean.user_total_step,"800");
                setHeartRate(healthBean.user_heart,healthBean.user_aver_heart);
                setBreath(healthBean.user_breath,healthBean.user_aver_breath);
            }
            // Only a non-empty list replaces the cache, so an event without period data keeps the
            // earlier weekBeans. The charts are not redrawn here; they update the next time a
            // radio button is checked.
            if (event.data.other_data!=null&&event.data.other_data.size()>0){
                weekBeans=event.data.other_data;
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown so no further HealthEvent reaches this
        // fragment's views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {

    }

}
