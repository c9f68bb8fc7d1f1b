/*
 * Lets the user compose a meeting notice and post it to the server as a multipart request. The
 * time picker fills the start and end fields, checked through checkTimeRange. A dialog fills the
 * type, AddPeople2Activity results fill the people fields and peopleIds, and the file picker fills
 * selectedFiles and the attachment grid. The add button runs checkInput, which also copies title,
 * content and type into fields, and only then submitMeet, which reads those fields, so the two
 * must run in that order. A server code of 0 closes the screen; any other code or a network error
 * is shown as a toast.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.FileAdapter;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 发布会议
 */
public class AddMeetActivity extends BaseActivity {

    /**
     * Set to this activity in initView and used as the Context for the dialog, intents, preference
     * reads and the file adapter.
     */
    private Context context;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_add_title)
    EditText txt_add_title;
    @BindView(R.id.txt_add_content)
    EditText txt_add_content;
    @BindView(R.id.txt_add_require)
    EditText txt_add_require;
    @BindView(R.id.txt_start_time)
    TextView txt_start_time;
    @BindView(R.id.txt_end_time)
    TextView txt_end_time;
    @BindView(R.id.txt_add_type)
    TextView txt_add_type;
    @BindView(R.id.txt_add_compere)
    TextView txt_add_compere;
    @BindView(R.id.txt_add_jiyao_people)
    TextView txt_add_jiyao_people;
    @BindView(R.id.txt_add_meet_people)
    TextView txt_add_meet_people;
    @BindView(R.id.txt_add_file)
    TextView txt_add_file;
    @BindView(R.id.btn_add_add)
    Button btn_add_add;
    @BindView(R.id.btn_add_cancel)
    Button btn_add_cancel;

    /**
     * Built once in initView and shared by both time fields; the field that opened it comes back
     * as the view in onTimeSelect, which is how the callback knows which one to fill.
     */
    private TimePickerView timePicker;
    /**
     * Comma-separated user ids from the participant picker (request code 0); checkInput requires
     * it and submitMeet sends it as approvers.
     */
    private String peopleIds;
    /**
     * title, content and type are filled by checkInput just before submitMeet reads them, so they
     * hold stale values until the add button is pressed.
     */
    private String title;
    private String content;
    private String type;
    /**
     * Paths of picked attachments, at most six; handed back to the picker so earlier picks stay
     * checked, and replaced as a whole on each pick result.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_file)
    LinearLayout linear_file;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_meet;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("发布会议");
        // The flags show year, month, day, hour and minute and hide seconds.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time[] = DateUtil.dateToStr(date);
                switch (v.getId()) {
                    case R.id.txt_start_time:
                        // With no end time yet, any start is accepted; otherwise the new start is
                        // kept only if it is strictly before the current end, and a rejected pick
                        // leaves the old text in place.
                        if (TextUtils.isEmpty(txt_end_time.getText().toString())) {
                            txt_start_time.setText(time[0] + time[1]);
                        } else {
                            if (checkTimeRange(time[0] + time[1], txt_end_time.getText().toString()))
                                txt_start_time.setText(time[0] + time[1]);
                        }
                        break;
                    case R.id.txt_end_time:
                        // Mirror of the start case: an end is only range-checked once a start
                        // exists.
                        if (TextUtils.isEmpty(txt_start_time.getText().toString())) {
                            txt_end_time.setText(time[0] + time[1]);
                        } else {
                            if (checkTimeRange(txt_start_time.getText().toString(), time[0] + time[1]))
                                txt_end_time.setText(time[0] + time[1]);
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {

    }

    /**
     * Offers five fixed meeting types; the chosen label text itself becomes the type sent to the
     * server.
     */
    private void showTypeDialog() {
        final String[] types = new String[]{"示例单位党代会", "支部党员大会", "支部委员会", "支部党小组会", "支部民主生活会"};

        final AlertDialog.Builder choseDialog =
                new AlertDialog.Builder(context);
        choseDialog.setTitle("请选择会议类型");
        choseDialog.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                txt_add_type.setText(types[which]);
            }
        });
        // A null listener on the negative button just dismisses the dialog, leaving the current
        // type unchanged.
        choseDialog.setNegativeButton("取消", null);
        choseDialog.show();
    }

    @OnClick({R.id.btn_add_add, R.id.btn_add_cancel, R.id.txt_start_time, R.id.txt_add_file,
            R.id.txt_end_time, R.id.txt_add_type, R.id.txt_add_compere, R.id.txt_add_jiyao_people,
            R.id.txt_add_meet_people, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_add:
                // checkInput returns true when something is missing, so submitMeet runs only when
                // it returns false.
                if (!checkInput()) {
                    submitMeet();
                }
                break;
            case R.id.btn_add_cancel:
                finish();
                break;
            case R.id.txt_start_time:
                // Each opening resets the wheel to now, so the previous pick is not shown.
                timePicker.setDate(Calendar.getInstance());//在弹出选择器时重新设置为当前时间
                timePicker.show(txt_start_time);
                break;
            case R.id.txt_end_time:
                timePicker.setDate(Calendar.getInstance());//在弹出选择器时重新设置为当前时间
                timePicker.show(txt_end_time);
                break;
            case R.id.txt_add_type:
                showTypeDialog();
                break;
            // The three people pickers share one activity and are told apart only by request code:
            // 2 for the compere, 1 for txt_add_jiyao_people, 0 for participants; onActivityResult
            // switches on the same numbers.
            case R.id.txt_add_compere:
                startActivityForResult(new Intent(context, AddPeople2Activity.class), 2);
                break;
            case R.id.txt_add_jiyao_people:
                startActivityForResult(new Intent(context, AddPeople2Activity.class), 1);
                break;
            case R.id.txt_add_meet_people:
                startActivityForResult(new Intent(context, AddPeople2Activity.class), 0);
                break;
            case R.id.txt_add_file:
                // Passing the current selection pre-checks those files; the result arrives in
                // onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
                FilePickerBuilder.getInstance()
                        .setMaxCount(6)
                        .setSelectedFiles(selectedFiles)
                        .pickFile(this);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Checks title, content, participants and type in that order, toasts only the first missing
     * one and returns true; returns false when all four are present. Start time, end time and
     * attachments are not checked here.
     */
    private boolean checkInput() {
        title = txt_add_title.getText().toString();
        content = txt_add_content.getText().toString();
        type = txt_add_type.getText().toString();
        if (TextUtils.isEmpty(title)) {
            toast("请填写会议标题");
            return true;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请填写会议内容");
            return true;
        }
        if (TextUtils.isEmpty(peopleIds)) {
            toast("请选择接收人");
            return true;
        }
        if (TextUtils.isEmpty(type)) {
            toast("请选择会议类型");
            return true;
        }
        return false;
    }

    private void submitMeet() {
        // Each form value becomes a multipart text part: token and sid come from shared
        // preferences with empty strings as default, target is fixed to "1" and create_time is
        // taken at submit time.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), SpUtils.getString(context, "token", ""));
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"),
                SpUtils.getString(context, "sid", ""));
        // Retrofit leaves out a null part argument, so this field is not sent; the same holds for
        // annex below.
        RequestBody notice_ccid = null;
        RequestBody target = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

        RequestBody notice_title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody notice_content = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody notice_type = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        RequestBody create_time = RequestBody.create(MediaType.parse("multipart/form-data"), DateUtil.getCurrentTime());
        RequestBody approvers = RequestBody.create(MediaType.parse("multipart/form-data"), peopleIds);

        // Turns each stored path into a File; an empty selection yields an empty part list, so the
        // request carries no attachments.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            files.add(new File(selectedFiles.get(i)));
        }
        List<MultipartBody.Part> part = filesToMultipartBodyParts(files, "addfile");
        MultipartBody.Part annex = null;

        // The base URL is read from preferences on every submit and applied to a new builder from
        // the shared Retrofit client, so a changed server address is picked up by the next submit.
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        // The call runs on the IO scheduler and its callbacks on the main thread, which toast and
        // finish need.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build()
                .create(PartyApiService.class).addNoticeListMultipartWithDate(token,sid,notice_ccid,target,notice_title,notice_content,
                notice_type,create_time,approvers,part,annex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the call only toasts its message; the form stays open
                        // with its input.
                        toast(e.getMessage());
                    }

                    public void handleResult(BaseHttpResult result) {
                        // Code 0 is success: toast and close; any other code shows the server's
                        // message and keeps the form for another try.
                        if (result.getCode() == 0) {
                            toast("发布成功");
                            finish();
                        } else {
                            toast(result.getMsg());
                        }
                    }
                });
    }

    //多文件是通过多个MultipartBody.Part来实现
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String mulitpart_name) {
        // Builds one part per file, all under the same field name, with the file's own name as
        // filename; two files give two parts both named addfile. An empty list returns an empty
        // list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(mulitpart_name, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Returns true only when end parses to a moment strictly after begin, using the
     * year-month-day-hour:minute pattern below; equal times or an end before the start show a
     * Snackbar and return false.
     */
    private boolean checkTimeRange(String begin, String end) {
        boolean isTrue = false;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
        try {
            Date start = sf.parse(begin);
            Date endT = sf.parse(end);
            if (endT.after(start)) {
                isTrue = true;
            } else {
                Snackbar.make(getWindow().getDecorView(), "错误，开始时间必须早于结束时间", Snackbar.LENGTH_LONG).show();
            }
        } catch (ParseException e) {
            // A string that does not match the pattern also yields false, but with no message to
            // the user.
            e.printStackTrace();
        }
        return isTrue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving earlier choices in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://参会人员
                    String userIDs = data.getStringExtra("userid");
                    String userName = data.getStringExtra("userName");
                    // Only the participant result sets peopleIds; the label shows the id count, so
                    // "3,7,9" splits into three.
                    peopleIds = userIDs;
                    String[] pArrays = userIDs.split(",");
                    txt_add_meet_people.setText("已选" + pArrays.length + "位参会人");
                    break;
                case 1://记要人员
                    // Compere and txt_add_jiyao_people results only update their labels; their ids
                    // are not kept or submitted.
                    String userName1 = data.getStringExtra("userName");
                    txt_add_jiyao_people.setText(userName1);
                    break;
                case 2://主持人员
                    String userName2 = data.getStringExtra("userName");
                    txt_add_compere.setText(userName2);
                    break;
                case FilePickerConst.REQUEST_CODE_DOC://选择的附件
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            // Clearing before addAll makes each pick result replace the earlier
                            // list rather than add to it.
                            selectedFiles.clear();

                            List<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                            selectedFiles.addAll(docPaths);
                            // Three attachments per row.
                            recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                            List<HashMap<String, String>> datas = new ArrayList<>();
                            if (selectedFiles != null && selectedFiles.size() > 0) {
                                for (int i = 0; i < selectedFiles.size(); i++) {
                                    // Shows the part after the last slash, so
                                    // /storage/docs/plan.pdf gives plan.pdf; a path with no slash
                                    // is shown whole, since lastIndexOf returns -1 and the
                                    // substring starts at 0.
                                    String name = selectedFiles.get(i).substring(selectedFiles.get(i).lastIndexOf("/") + 1);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("name", name);
                                    map.put("path", "");
                                    datas.add(map);
                                }
                                recyclerview.setVisibility(View.VISIBLE);
                                recyclerview.setAdapter(new FileAdapter(context, datas, R.layout.item_file));
                            } else {
                                // An empty pick hides the grid.
                                recyclerview.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
        }
    }

}
