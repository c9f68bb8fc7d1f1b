/*
 * Shows one car-use application passed in the launching intent, lets the user pick extra people in
 * a grid, and sends an agree or cancle decision to the server. initView reads the "data" and
 * "type" extras, fills the read-only fields and seeds the grid with a lone add-button entry. The
 * picker result and the delete dialog both edit that same selectedBeans list, which keeps the
 * add-button entry last in every case. The agree and cancle handlers set operationType and copy
 * the ids and opinion into fields, then send posts them with examineCarApply and closes the screen
 * once a reply arrives.
 */
package com.taldedor.jinying.car.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.ApplyForOrApprovalBean;
import com.calrira.base.BaseLibActivity;
import com.calrira.base.BaseLibApp;
import com.calrira.bean.BaseBean;
import com.calrira.bean.SelectBean;
import com.calrira.view.activity.PickContactsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ApiClient2;
import unnamed.ApiService;
import unnamed.SelectBeanAdapter;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.UserInfoUtils;

public class CarApprovalActivity extends BaseLibActivity {
    @BindView(R.id.tv_car_numner)
    TextView tv_car_numner;
    @BindView(R.id.tv_car_class)
    TextView tv_car_class;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.et_apply_for)
    EditText et_apply_for;
    @BindView(R.id.et_apply_for_time)
    EditText et_apply_for_time;
    @BindView(R.id.et_start_time)
    EditText et_start_time;
    @BindView(R.id.et_end_time)
    EditText et_end_time;
    @BindView(R.id.tv_use_reason)
    EditText tv_use_reason;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.et_driver)
    EditText et_driver;
    @BindView(R.id.et_assessing_officer)
    EditText et_assessing_officer;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.gv_add)
    GridView gridview;
    @BindView(R.id.btn_agree)
    Button btn_agree;
    @BindView(R.id.btn_cancle)
    Button btn_cancle;
    @BindView(R.id.et_opinion_idea)
    EditText et_opinion_idea;

    /**
     * Application record from the "data" extra. It must be present, because initView and fillViews
     * dereference it without a null check; collectApprovalData and detailApproval read it later.
     */
    private ApplyForOrApprovalBean.Data approvalData;
    /**
     * A value of 1, which is also the default when the extra is absent, gives the application
     * title and hides the decision panel. Any other value gives the approval title, and the panel
     * then depends on the status.
     */
    private int approvalType;

    /**
     * Request code that lets onActivityResult recognise the result coming back from the contact
     * picker.
     */
    private static int REQUEST_CODE_PICK = 99;
    private SelectBeanAdapter adapter;
    /**
     * Backing list of the grid, shared with the adapter: the picked people followed by exactly one
     * add-button entry. A size of 1 therefore means nobody has been picked.
     */
    private List<SelectBean> selectedBeans = new ArrayList<>();
    /**
     * These four fields are written by collectApprovalData right before send reads them; send
     * never looks at the views.
     */
    private String assessingOfficerId;
    private String applyForId;
    private String opinion;
    private String selectedIds;
    /**
     * Set to 1 by agree and 2 by cancle, and passed to examineCarApply unchanged.
     */
    private int operationType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_approval;
    }

    @Override
    public void initView() {
        approvalData = (ApplyForOrApprovalBean.Data) getIntent().getSerializableExtra("data");
        approvalType = getIntent().getIntExtra("type", 1);

        if (approvalType == 1) {
            initTitleBar("车辆申请", R.id.titlebar);
            linearLayout.setVisibility(View.GONE);
        } else {
            initTitleBar("车辆审批", R.id.titlebar);
            // The panel is hidden when the status equals either of the two decision texts, so no
            // buttons are offered for an application that already carries one of them.
            if (approvalData.getStatus().equals("同意") || approvalData.getStatus().equals("不同意")) {
                linearLayout.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }

        fillViews();

        // Starts with only the add-button entry. onItemClick and collectApprovalData both rely on
        // that entry staying last.
        selectedBeans = new ArrayList<>();
        SelectBean selectBean = new SelectBean();
        selectBean.setAddBtn(true);
        selectedBeans.add(selectBean);
        adapter = new SelectBeanAdapter(this, selectedBeans,
                R.layout.item_jingying_add_people);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The last cell is the add button. Only real people are passed as the
                // preselection, a copy without the add-button entry, so the list keeps its add
                // button when the picker is closed without a choice. With nothing picked yet,
                // null is passed instead of an empty list.
                if (position == selectedBeans.size() - 1) {
                    if (selectedBeans.size() == 1) {
                        PickContactsActivity.start(CarApprovalActivity.this, REQUEST_CODE_PICK, 2, null);
                    } else {
                        List<SelectBean> choosePeopleBeans = new ArrayList<>(selectedBeans);
                        choosePeopleBeans.remove(choosePeopleBeans.size() - 1);
                        PickContactsActivity.start(CarApprovalActivity.this, REQUEST_CODE_PICK, 2, choosePeopleBeans);
                    }
                } else {
                    showDeleteDialog(position);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_cancle)
    public void cancle() {
        // The decision must be set before collecting and sending, because send posts whatever is
        // in the fields at that moment.
        operationType = 2;
        collectApprovalData();
        send();
    }

    @OnClick(R.id.btn_agree)
    public void agree() {
        operationType = 1;
        collectApprovalData();
        send();
    }

    public void send() {
        // An empty opinion stops here with a toast, before any request is built.
        if (StringUtils2.isEmpty(opinion)) {
            Toast.makeText(this, "备注不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        UserInfoUtils.getUserId(this);
        UserInfoUtils.getToken(this);
        ApiService apiService = ApiClient2.getRetrofit().create(ApiService.class);
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and finish touch the UI safely. The arguments are the token and sid, followed by
        // the values from collectApprovalData.
        apiService.examineCarApply(UserInfoUtils.getToken(this), UserInfoUtils.getSid(this),
                applyForId, assessingOfficerId, operationType, opinion, selectedIds)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the generic error text is shown. The screen stays open,
                        // so the user can press a button again.
                        ToastUtils.show(BaseLibApp.context,
                                BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }

                    @Override
                    public void onNext(Object o) {
                        // The reply is cast to BaseBean. A code of 0 counts as success and any
                        // other code as failure, and the screen finishes in both cases.
                        BaseBean baseBean = (BaseBean) o;
                        if (baseBean.getCode() == 0) {
                            Toast.makeText(CarApprovalActivity.this, "审批成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(CarApprovalActivity.this, "审批失败", Toast.LENGTH_LONG).show();
                        }
                        finish();
                    }
                });
    }

    @OnClick(R.id.et_assessing_officer)
    public void detailApproval() {
        // The assessing-officer field acts as a button here, opening the history screen for this
        // application's id.
        startActivity(new Intent(this, ApprovalHistoryActivity.class).putExtra("apply_for_id", approvalData.getApply_for_id()));
    }

    /**
     * 填充车辆申请信息
     */
    private void fillViews() {
        tv_car_numner.setText(approvalData.getCar_numner());
        tv_car_class.setText(approvalData.getBrand());
        tv_status.setText(approvalData.getStatus());
        et_apply_for.setText(approvalData.getApply_for());
        et_apply_for_time.setText(approvalData.getApply_for_time());
        et_start_time.setText(approvalData.getStart_time());
        et_end_time.setText(approvalData.getEnd_time());
        et_site.setText(approvalData.getSite());
        et_driver.setText(approvalData.getDrive());
        tv_use_reason.setText(approvalData.getUse_reason());
    }

    /**
     * Reads the application ids and the opinion, and joins the picked people's ids with commas.
     * For example, ids "a" and "b" give "a,b". When only the add-button entry is present,
     * selectedIds is null.
     */
    private void collectApprovalData() {
        applyForId = approvalData.getApply_for_id();
        assessingOfficerId = approvalData.getAssessing_officer_id();
        opinion = et_opinion_idea.getText().toString();
        // This is reset on every call, so ids from an earlier call are not sent when the list now
        // holds only the add button.
        selectedIds = null;
        List<SelectBean> tempBeans = new ArrayList<>();
        if (selectedBeans.size() != 0) {
            tempBeans.addAll(selectedBeans);
            // Drops the trailing add-button entry, which has no id to send.
            tempBeans.remove(tempBeans.size() - 1);
            if (tempBeans.size() != 0) {
                StringBuffer selectedString = new StringBuffer();
                for (int i = 0; i < tempBeans.size(); i++) {
                    selectedString.append(tempBeans.get(i).getId());
                    selectedString.append(",");
                }
                // tempBeans is non-empty here, so the buffer ends with at least one comma and
                // cutting one character never goes below zero.
                selectedIds = selectedString.toString().substring(0, selectedString.toString().length() - 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under this request code changes anything. A cancelled picker
        // leaves the list and adapter untouched.
        if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK) {
                // The picker returns the whole new selection under "selectBeans". It replaces the
                // old list rather than merging with it, and the add button is appended after it.
                List<SelectBean> beans = (List<SelectBean>) data.getSerializableExtra("selectBeans");
                selectedBeans.clear();
                selectedBeans.addAll(0, beans);
                SelectBean selectBean = new SelectBean();
                selectBean.setAddBtn(true);
                selectedBeans.add(selectBean);
            }
            // A new adapter is set even though the list object is the same, so the grid redraws
            // from scratch.
            adapter = new SelectBeanAdapter(this, selectedBeans, R.layout.item_jingying_add_people);
            gridview.setAdapter(adapter);
        }
    }

    /**
     * Confirms before removing the entry at position. onItemClick never passes the last index
     * here, so the add button cannot be removed. The positive button changes the shared list in
     * place and notifies the adapter, while the negative button only closes the dialog.
     */
    private void showDeleteDialog(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(activityContext.getResources().getString(R.string.app_name));
        builder.setMessage("是否删除?");

        // 设置正面按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        // 设置反面按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

}
