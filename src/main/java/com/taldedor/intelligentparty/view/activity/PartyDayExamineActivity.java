/*
 * Shows one approval step of a party day activity and submits the reviewer's decision. onCreate
 * reads the detail record passed in the starting intent under key_initdata and uses the number of
 * earlier approval entries to decide which rows appear: the consumption row only with exactly one
 * entry, and the chapter image upload with four entries or none. Tapping a row opens a choice list
 * or text dialog that writes the chosen value into that row's text and tag. onBtnSubmitClick reads
 * those texts and tags back, checks them against the same entry counts, and posts them as a
 * multipart request. The screen closes with RESULT_OK when the server status is 0.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.ResPartyDayDetailBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.dialog.TextAreaDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.PartyDayExaminePermissions;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

public class PartyDayExamineActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Detail record from the starting intent; later methods read it without a null check, so the
   * intent must carry key_initdata.
   */
  private ResPartyDayDetailBean.DataBean dataBean = null;
  private ImageView backButton = null;
  private TextView titleView = null;
  private ImageView addButton = null;
  private TextView editView = null;
  private LinearLayout previousAuditorLayout = null;
  private TextView previousAuditorTitle = null;
  private TextView previousAuditorValue = null;
  private LinearLayout auditorResultLayout = null;
  private TextView auditorTitle = null;
  private TextView auditorValue = null;
  private LinearLayout consumptionLayout = null;
  private TextView consumptionTitle = null;
  private TextView consumptionValue = null;
  private LinearLayout remarkLayout = null;
  private TextView remarkTitle = null;
  private TextView remarkValue = null;
  private LinearLayout nextAuditorLayout = null;
  private TextView nextAuditorTitle = null;
  private TextView nextAuditorValue = null;
  private LinearLayout chapterLayout = null;
  private TextView selectView = null;
  private ImageView chapterImage = null;
  private Button submitButton = null;

  /**
   * Built in onCreate from the stored BASE_URL_java preference plus cspwii/, whose trailing slash
   * Retrofit requires of a base URL.
   */
  private String baseUrl = null;

  /**
   * Local path of the picked chapter image; null until onActivityResult receives a photo, and
   * submit stops without it once four or more entries exist.
   */
  private String chapterPath;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_party_day_examine);

    baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";

    Intent intent = getIntent();
    if (intent.hasExtra("key_initdata"))
    {
        dataBean = (ResPartyDayDetailBean.DataBean)intent.getSerializableExtra("key_initdata");
    }

    View view = findViewById(R.id.include2);
    backButton = view.findViewById(R.id.img_back);
    titleView = view.findViewById(R.id.tv_title);
    addButton = view.findViewById(R.id.iv_add);
    editView = view.findViewById(R.id.tv_edit);

    previousAuditorLayout = findViewById(R.id.linearlayout_previous_auditor);
    previousAuditorTitle = findViewById(R.id.textview_previous_auditor_title);
    previousAuditorValue = findViewById(R.id.textview_previous_auditor_value);

    auditorResultLayout = findViewById(R.id.linearlayout_auditor_result);
    auditorTitle = findViewById(R.id.textview_auditor_title);
    auditorValue = findViewById(R.id.textview_auditor_value);

    consumptionLayout = findViewById(R.id.linearlayout_consumption);
    consumptionTitle = findViewById(R.id.textview_consumption_title);
    consumptionValue = findViewById(R.id.textview_consumption_value);

    remarkLayout = findViewById(R.id.linearlayout_remark);
    remarkTitle = findViewById(R.id.textview_remark_title);
    remarkValue = findViewById(R.id.textview_remark_value);

    nextAuditorLayout = findViewById(R.id.linearlayout_next_auditor);
    nextAuditorTitle = findViewById(R.id.textview_next_auditor_title);
    nextAuditorValue = findViewById(R.id.textview_next_auditor_value);

    chapterLayout = findViewById(R.id.ll_chapter_layout);
    selectView = findViewById(R.id.tv_select);
    chapterImage = findViewById(R.id.iv_chapter);

    submitButton = findViewById(R.id.button_submit);

    titleView.setText("党日活动审批");

    // With no earlier entries the first row shows the declarant label and name; otherwise it shows
    // the approver of the last entry, e.g. with three entries, the one at index 2.
    if (dataBean.getInfoList() == null || dataBean.getInfoList().size() < 1)
    {
      previousAuditorTitle.setText("申报人：");
      previousAuditorValue.setText(dataBean.getPartyDayBasic().getDeclarantName());
    }
    else
    {
      ResPartyDayDetailBean.DataBean.InfoListBean lastItem = dataBean.getInfoList().get(dataBean.getInfoList().size() - 1);

      previousAuditorValue.setText(lastItem.getApproverName());
    }

    // A null list or exactly four entries hides the next-auditor row, relabels the remark row and
    // shows the chapter upload row; any other count hides the upload row.
    if ((dataBean.getInfoList() == null) || (dataBean.getInfoList().size()==4))
    {
      nextAuditorLayout.setVisibility(View.GONE);
      remarkTitle.setText("验收意见");

      chapterLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      chapterLayout.setVisibility(View.GONE);
    }

    // The consumption row stays visible only with exactly one entry; null and every other size
    // hide it, matching the check in onBtnSubmitClick.
    if ((dataBean.getInfoList() != null) && (dataBean.getInfoList().size()==1))
    {

    }
    else {
      consumptionLayout.setVisibility(View.GONE);
    }

    backButton.setOnClickListener(this);
    auditorValue.setOnClickListener(this);
    consumptionValue.setOnClickListener(this);
    remarkValue.setOnClickListener(this);
    nextAuditorValue.setOnClickListener(this);

    selectView.setOnClickListener(this);
    submitButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Clicks are routed by view id; tv_select only asks for camera and storage permission through
    // PartyDayExaminePermissions, whose answer returns in onRequestPermissionsResult.
    switch (view.getId()) {
      case R.id.img_back:
        onBtnBackClick(view);
        break;
      case R.id.textview_auditor_value:
        onTvAuditorValueClick(view);
        break;
      case R.id.textview_consumption_value:
        onTvConsumptionValueClick(view);
        break;
      case R.id.textview_remark_value:
        onTvRemarkValueClick(view);
        break;
      case R.id.textview_next_auditor_value:
        onTvNextAuditorValueClick(view);
        break;
      case R.id.button_submit:
        onBtnSubmitClick(view);
        break;

      case R.id.tv_select:
        PartyDayExaminePermissions.requestCameraAndStoragePermission(this);
        break;
    }
  }

  public void onBtnBackClick(View view)
  {
    finish();
  }

  /**
   * Offers agree and disagree; the chosen text goes into auditorValue and its tag becomes 1 or 0,
   * which submit sends as approvalResult.
   */
  public void onTvAuditorValueClick(View view)
  {
    final String[] items={"同意","不同意"};
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setItems(items,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface arg0, int which) {
                switch(which)
                {
                  case 0: //同意
                    // Agreeing shows the next-auditor row unless the current step id is "5"; a
                    // null step id leaves its visibility as it was.
                    if (dataBean.getNowFlow().getStepId() != null)
                    {
                      if (dataBean.getNowFlow().getStepId().equals("5") == false)
                      {
                        nextAuditorLayout.setVisibility(View.VISIBLE);
                      }
                    }

                    break;
                  case 1: //不同意
                    nextAuditorLayout.setVisibility(View.GONE);
                    break;
                }
                auditorValue.setText(items[which]);
                if (which == 0)
                  auditorValue.setTag(1);
                else
                  auditorValue.setTag(0);
              }
            }
    );
    AlertDialog alertDialog= alertDialogBuilder.create();
    alertDialog.show();
  }

  /**
   * Opens a text dialog prefilled with the current value; on confirm, the listener takes the
   * entered text from the tag of the view it receives, and the value is only checked at submit.
   */
  public void onTvConsumptionValueClick(View view)
  {
    TextAreaDialog.Builder builder = new TextAreaDialog.Builder(this);
    builder.setTitle("建议人均消费");
    builder.setText(consumptionValue.getText().toString().trim());
    builder.setHint("建议人均消费不能为空！");
    builder.setPositiveButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        consumptionValue.setText(view.getTag().toString());
      }
    });
    builder.create().show();
  }

  /**
   * Same dialog flow as the consumption row, applied to the approval opinion.
   */
  public void onTvRemarkValueClick(View view)
  {
    TextAreaDialog.Builder builder = new TextAreaDialog.Builder(this);
    builder.setTitle("审批意见");
    builder.setText(remarkValue.getText().toString().trim());
    builder.setHint("审批意见不能为空！");
    builder.setPositiveButtonClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        remarkValue.setText(view.getTag().toString());
      }
    });
    builder.create().show();
  }

  /**
   * Lists the user names from the detail record; picking one shows its name and stores its user id
   * in the tag, which submit sends as nextUserId. With a null user list no dialog opens.
   */
  public void onTvNextAuditorValueClick(View view)
  {
    if (dataBean.getUserList() != null)
    {
        final List<ResPartyDayDetailBean.DataBean.UserListBean> userList = dataBean.getUserList();
        final int length = userList.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++)
        {
          String item = userList.get(i).getUserName();
          items[i] = item;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setItems(items,
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface arg0, int which) {

                    nextAuditorValue.setText(userList.get(which).getUserName());
                    nextAuditorValue.setTag(userList.get(which).getUserId());
                  }
                }
        );
        AlertDialog alertDialog= alertDialogBuilder.create();
        alertDialog.show();
    }
  }

  public void onBtnSubmitClick(View view)
  {
      // Values come back from the row texts and tags; a missing tag gives an empty string rather
      // than null.
      String auditResult = auditorValue.getText().toString().trim();
      String approveResult = (auditorValue.getTag() == null) ? "":auditorValue.getTag().toString();
      String consumption = consumptionValue.getText().toString().trim();
      String approveReason = remarkValue.getText().toString().trim();
      String nextApproverName = nextAuditorValue.getText().toString().trim();
      String nextApproverId =  (nextAuditorValue.getTag() == null) ? "": nextAuditorValue.getTag().toString();

      // Checks run in order, and the first failure shows a toast and returns before any dialog or
      // request is created.
      if (auditResult.length() < 1)
      {
        Toast.makeText(this, "请选择[审核结果]！", Toast.LENGTH_LONG).show();
        return;
      }

      if ((dataBean.getInfoList() != null) && (dataBean.getInfoList().size()==1))
      {
          if (consumption.length() < 1) {
            Toast.makeText(this, "[建议人均消费]不能为空！", Toast.LENGTH_LONG).show();
            return;
          }
          else {
            // Accepts digits with an optional fraction, e.g. 12 or 12.5, while .5, 12. and -3 are
            // rejected, so the parseDouble below receives a plain decimal.
            if (!consumption.matches("^[0-9]+(\\.[0-9]+)?$")) {
              Toast.makeText(this, "[建议人均消费]只能输入数值！", Toast.LENGTH_LONG).show();
              return;
            }
          }
      }

      // From four entries on, the chapter image is required; below that, an agreeing result needs
      // a chosen next auditor, and any other result drops the next approver id.
      if ((dataBean.getInfoList() != null) && (dataBean.getInfoList().size()>=4))
      {
          if (chapterPath == null)
          {
              Toast.makeText(this, "请上传院党委章", Toast.LENGTH_SHORT).show();
              return;
          }
      }
      else {
          if (approveResult.equals("1")) {
            if (nextApproverName.length() < 1) {
              Toast.makeText(this, "请选择[下一步审核人]！", Toast.LENGTH_LONG).show();
              return;
            }
         } else {
            nextApproverId = null;
         }
      }

      // The non-cancelable dialog blocks further taps until onCompleted or onError dismisses it.
      final ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("正在加载...");
      progressDialog.setCancelable(false);
      SpUtils.getString(this, "uid", "");
      progressDialog.show();

      List<MultipartBody.Part> parts = new ArrayList<>();

      // The image is attached only at exactly four entries, as a form part named file that carries
      // the file's own name.
      if ((dataBean.getInfoList() != null) && (dataBean.getInfoList().size() == 4)) {
          File imgFile = new File(chapterPath);
          RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
          MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", imgFile.getName(), imgBody);
          parts.add(part);
      }

      Map<String, RequestBody> params = new HashMap<>();
      if ((dataBean.getInfoList() != null) && (dataBean.getInfoList().size() == 1)) {
        // The amount passes through double and BigDecimal.valueOf, so 12.50 is sent as 12.5 and 7
        // as 7.0.
        params.put("consumption", RequestBody.create(null, String.valueOf(BigDecimal.valueOf(Double.parseDouble(consumption)))));
      }
      params.put("approvalResult", RequestBody.create(null, approveResult));
      params.put("approvalOpinion", RequestBody.create(null, approveReason));
      // nextUserId is sent only for an agreeing result on a step other than "5".
      if (!"5".equals(dataBean.getNowFlow().getStepId()) && approveResult.equals("1")) {
        params.put("nextUserId", RequestBody.create(null, nextApproverId));
      }
      // Flow identifiers are copied from nowFlow as text so the server can locate the current
      // step.
      params.put("unId", RequestBody.create(null, String.valueOf(dataBean.getNowFlow().getUnId())));
      params.put("activityId", RequestBody.create(null, String.valueOf(dataBean.getNowFlow().getActivityId())));
      params.put("stepId", RequestBody.create(null, String.valueOf(dataBean.getNowFlow().getStepId())));
      params.put("nextStepId", RequestBody.create(null, String.valueOf(dataBean.getNowFlow().getNextStepId())));

      // A fixed form part with the value 1 goes along with the field map and file parts.
      RequestBody flag = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

      // A copy of the shared Retrofit instance is built with this screen's base URL, leaving the
      // shared instance unchanged.
      Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
              .baseUrl(baseUrl)
              .build();
      PartyApiService requestService = retrofit.create(PartyApiService.class);
      // The request runs on the io scheduler and results arrive on the main thread, where the
      // dialog and toasts may be touched.
      requestService.auditPartyDay(params, parts, flag)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber() {
                @Override
                public void onNext(final Object object) {
                  // Each item is cast to BaseHttpResult2<NoDataBean>; status 0 sets RESULT_OK and
                  // closes the screen, and any other status shows the server message.
                  handleResult((BaseHttpResult2<NoDataBean>)(object));
                }

                @Override
                public void onCompleted() {
                  progressDialog.dismiss();
                }

                // On failure the dialog is dismissed and the exception message shown, and the
                // screen stays open so the reviewer can submit again.
                @Override
                public void onError(Throwable throwable) {
                  progressDialog.dismiss();
                  Toast.makeText(PartyDayExamineActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                }

                public void handleResult(BaseHttpResult2<NoDataBean> data)
                {
                  if (data.status != 0) {
                    Toast.makeText( PartyDayExamineActivity.this, data.msg, Toast.LENGTH_LONG).show();
                  }
                  else {
                    PartyDayExamineActivity.this.setResult(RESULT_OK);
                    PartyDayExamineActivity.this.finish();
                  }
                }
              });
    }

  /**
   * Opens the photo picker limited to one file; the selection comes back through onActivityResult.
   */
  public void openImagePicker() {
    FilePickerBuilder.getInstance()
            .setMaxCount(1)
            .setSelectedFiles(selectedPhotos)
            .pickPhoto(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful photo-picker result with data is handled; the first returned path becomes
    // chapterPath and is previewed in chapterImage with Glide.
    if (requestCode == FilePickerConst.REQUEST_CODE_PHOTO && resultCode == RESULT_OK && data != null) {

      ArrayList<String> select = new ArrayList<>();
      select.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
      if(select.size()>0){
        chapterPath = select.get(0);
        Glide.with(this).load(select.get(0)).into(chapterImage);
      }
    }
  }

  ArrayList<String> selectedPhotos = new ArrayList<>();

  public void onPermissionGranted() {
  }

  /**
   * Permission answers are passed on with their request code and grant results to
   * PartyDayExaminePermissions.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PartyDayExaminePermissions.handlePermissionResult(this, requestCode, grantResults);
  }

  public void showPermissionDenied() {
    // 权限被拒绝，显示提示信息
    Toast.makeText(this, "请打开权限", Toast.LENGTH_SHORT).show();
  }

}
