/*
 * Works out a member's party dues from a salary and a number of months. initView builds a month
 * popup whose choice writes text such as "3个月" into the month field, and it creates the
 * ContactsManager that onDestroy releases. The calculate button checks both inputs, parses the
 * month count back out of that text, and sends salary and months to the server, whose string
 * answer is shown as the total. onClick sends the three tappable ids to back, calculate and
 * showing the popup.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.KeyboardUtils;
import com.taldedor.intelligentparty.util.SpUtils;

import unnamed.ContactsManager;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/*
    我的党费
 */
public class PartyCostActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.mouth)
    TextView mouth;
    @BindView(R.id.calculation)
    TextView calculation;
    @BindView(R.id.total_money)
    TextView total_money;

    /**
     * Built once in initView and anchored to the month field each time it is shown.
     */
    private ListPopupWindow monthPopup;
    /**
     * Created in initView and released in onDestroy, so the two calls must stay paired.
     */
    ContactsManager localeHelper;
    /**
     * This activity, kept for the keyboard helper calls in onClick.
     */
    private Context context;

    MediaScannerConnection mediaScanner = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_party_cost;
    }

    @Override
    public void initData() {
        setup();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("我的党费");
        monthPopup = new ListPopupWindow(this);
        ArrayAdapter<String> months = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_activated_1, getResources().getStringArray(R.array.mouth));
        monthPopup.setAdapter(months);
        monthPopup.setWidth(ListPopupWindow.WRAP_CONTENT);
        monthPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        monthPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_partycost_normal));
        // Modal, so the popup has focus while it is open.
        monthPopup.setModal(true);
        monthPopup.setPromptPosition(12);
        monthPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 gives "1个月"; calculate depends on this exact text, a number followed
                // by two characters.
                mouth.setText((position + 1) + "个月");
                monthPopup.dismiss();
            }
        });
        localeHelper = new ContactsManager(this, "zh_cn");
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


    @OnClick({R.id.img_back, R.id.calculation, R.id.mouth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.calculation:
                // The keyboard is hidden and the salary field loses focus before the value is
                // read.
                KeyboardUtils.hideSoftInput(context, calculation);
                money.clearFocus();
                calculate();
                break;
            case R.id.mouth:
                KeyboardUtils.hideSoftInput(context, mouth);
                money.clearFocus();
                // Anchored to the tapped month field so the list drops down from it.
                monthPopup.setAnchorView(view);
                // Showing is posted 60 ms later, so it runs after the keyboard-hide and focus
                // change already queued on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        monthPopup.show();
                    }
                },60);
                break;
        }
    }

    private void calculate() {
        String salaryStr = money.getText().toString();
        // An empty salary or an empty month choice stops here with a toast, before any request.
        if (TextUtils.isEmpty(salaryStr)) {
            toast("请输入薪资");
            return;
        }

        String monthStr = mouth.getText().toString();
        if (TextUtils.isEmpty(monthStr)) {
            toast("请选择月份");
            return;
        }

        // Strips the two-character unit: "12个月" has length 4, so substring(0, 2) gives "12".
        int month = Integer.parseInt(monthStr.substring(0, monthStr.length() - 2));
        // Decimal input or a value beyond int range throws NumberFormatException here, before the
        // request is built.
        int salary = Integer.valueOf(salaryStr);

        String BASE_URL_java = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        //拼接url
        String Base_url = BASE_URL_java + "cspwii/";
        //完成数据请求
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().
                baseUrl(Base_url).build().create(PartyApiService.class);
        // Salary and month count are sent as integers, and the server returns the total as a
        // string.
        service.getDfSum(salary, month).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showTotal((String) o);
                    }

                    public void showTotal(String dfSum) {
                        // A null total keeps the previous value on screen.
                        if (null != dfSum) {
                            total_money.setText(dfSum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ContactsManager created in initView.
        localeHelper.release();
    }

    private void setup() {
    }


}
