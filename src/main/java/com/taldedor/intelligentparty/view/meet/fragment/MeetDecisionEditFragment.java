/*
 * Lets the user edit a meeting's summary result text and its attached files, then send both back.
 * On first visibility it loads the meeting named by the "id" argument and fills the editor with
 * the HTML summary and with attachments whose file_type is "3". Attachments are held in two lists:
 * kept server appendices in appendixList and newly picked local paths in selectedDocPaths.
 * fileNames mirrors both for the adapter, with appendices first and picked files after, so the
 * indices must stay aligned. On confirm, picked files go through UploadFileUtils; once every one
 * reports success, the results and the kept appendices are sent as JSON with the trimmed text.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.MeetDecisionEditStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class MeetDecisionEditFragment extends AbstractLazyLoadFragment {
  @BindView(R.id.et_content)
  VoiceEditText etContent;
  @BindView(R.id.rv_file_list)
  RecyclerView rvFileList;
  @BindView(R.id.tv_upload_file)
  TextView tvUploadFile;

  /**
   * Taken from the "id" argument; when it is absent no detail is loaded, and the same value is
   * sent on submit.
   */
  private String meetingId;
  /**
   * Local paths returned by the file picker; it is replaced wholesale on each pick result and
   * passed back to the picker as the preselection.
   */
  private ArrayList<String> selectedDocPaths = new ArrayList<>();
  private List<MeetingDetailBean.Appendix> appendixList=new ArrayList<>();
  /**
   * The same list instance is handed to fileAdapter, so editing it and calling
   * notifyDataSetChanged refreshes the list on screen.
   */
  private List<String> fileNames;
  private AddFileAdapter fileAdapter;
  /**
   * Set by submit and read by submitMeeting, so submitMeeting only sends the right text when
   * reached through submit.
   */
  private String content;

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_meet_decision_edit;
  }

  @Override
  public void initView(View root) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      meetingId = bundle.getString("id");
    }
    tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
    rvFileList.setLayoutManager(new LinearLayoutManager(getContext()));
    // fileNames and fileAdapter are created here; initListener dereferences fileAdapter, so it has
    // to run after initView.
    fileNames=new ArrayList<>();
    fileAdapter = new AddFileAdapter(getContext(),fileNames);
    rvFileList.setAdapter(fileAdapter);
  }

  @Override
  public void initListener() {
    fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
      @Override
      public void onDelete(int position) {
        // Positions past the appendices map to picked files: with 2 appendices and 3 picked files,
        // position 3 removes selectedDocPaths index 1, while position 1 removes appendix 1.
        if (position>appendixList.size()-1){
          selectedDocPaths.remove(position-appendixList.size());
        }else{
          appendixList.remove(position);
        }
        // fileNames uses the combined index directly, so one removal keeps it aligned with the two
        // source lists.
        fileNames.remove(position);
        fileAdapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  public void onFragmentFirstVisible() {
    if (meetingId!=null){
      loadMeetingDetail();
    }
  }

  @OnClick({R.id.tv_upload_file, R.id.tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_confirm:
        submit();
        break;
      case R.id.tv_upload_file:
        // Storage access goes through MeetDecisionEditStoragePermission rather than opening the
        // picker directly.
        MeetDecisionEditStoragePermission.checkAndRequestStorage(this);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK && data != null) {
      ArrayList<String> selectedPaths = data.getStringArrayListExtra("SELECTED_DOCS");
      // The returned list replaces the previous selection rather than being added to it.
      selectedDocPaths.clear();
      selectedDocPaths.addAll(selectedPaths);
      // The display names are rebuilt in full: appendices first, with a null name stored as "" so
      // positions still match, and the picked files after them.
      fileNames.clear();
      if (appendixList.size()>0){
        for (int i=0;i<appendixList.size();i++){
          if (appendixList.get(i).file_name!=null){
            fileNames.add(appendixList.get(i).file_name);
          }else{
            fileNames.add("");
          }
        }
      }
      for (int k=0;k<selectedDocPaths.size();k++){
        // Keeps the text after the last slash, so "/sdcard/docs/plan.pdf" is shown as "plan.pdf".
        String name=selectedDocPaths.get(k).substring(selectedDocPaths.get(k).lastIndexOf("/")+1);
        String type=name.substring(name.lastIndexOf(".")+1);
        fileNames.add(name);
      }

      fileAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Grant results are forwarded to the permission helper after the default handling.
      MeetDecisionEditStoragePermission.onRequestPermissionsResult(this,requestCode,grantResults);
  }

  /**
   * 打开文件选择，最多10个
   */
  public void selectFiles() {
    // The current selection is preselected in the picker, and at most 10 files can be chosen.
    FilePickerBuilder.getInstance()
      .setMaxCount(10)
      .setSelectedFiles(selectedDocPaths)
      .pickFile(this);
  }

  private void loadMeetingDetail() {
    // A Retrofit client is rebuilt with the meeting base URL for every request.
    PartyApiService partyApiService = RetrofitClient.getRetrofit()
      .newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
    ProgressSubscriber<MeetingDetailBean> subscriber=new ProgressSubscriber<MeetingDetailBean>(getContext(), new ResultCallback<MeetingDetailBean>() {
      @Override
      public void onNext(@NonNull MeetingDetailBean meetingDetailBean) {
        showMeetingDetail(meetingDetailBean);
      }

      @Override
      public void onError(Throwable t) {
        Toast.makeText(MyApplication.getmContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
      }
    });
    partyApiService.getMeetingDetail(Constants.getToken(), Constants.getUserId(), meetingId).compose(new SchedulerTransformer<MeetingDetailBean>()).subscribe(subscriber);
  }

  private void showMeetingDetail(MeetingDetailBean meetingDetailBean) {
    if (meetingDetailBean==null)return;
    if (meetingDetailBean.summary_result!=null){
      // The summary is stored as HTML and rendered through Html.fromHtml before editing.
      etContent.setText(Html.fromHtml(meetingDetailBean.summary_result));
    }
    if (meetingDetailBean.meet_files!=null){
        for (int i=0;i<meetingDetailBean.meet_files.size();i++){
          // Only meet_files entries whose file_type equals "3" become editable appendices; each
          // one also adds a display name, so the two lists grow together.
          if ("3".equals(meetingDetailBean.meet_files.get(i).file_type)){
            appendixList.add(meetingDetailBean.meet_files.get(i));
            if (meetingDetailBean.meet_files.get(i).file_name!=null){
              fileNames.add(meetingDetailBean.meet_files.get(i).file_name);
            }else{
              fileNames.add("");
            }
          }
        }
      fileAdapter.notifyDataSetChanged();
    }
  }

  private void submit() {
    // The text is trimmed first, so input made only of whitespace counts as empty and stops the
    // submit.
    content = etContent.getText().toString().trim();
    if (TextUtils.isEmpty(content)){
      Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
      return;
    }
    List<File> files=new ArrayList<>();
    for (int i=0;i<selectedDocPaths.size();i++){
      files.add(new File(selectedDocPaths.get(i)));
    }
    if (files.size()>0){
      List<UploadFileBean> uploaded=new ArrayList<>();
      new UploadFileUtils(getContext(),files).uploadFiles(new UploadFileUtils.Callback() {
        @Override
        public void onSuccess(UploadFileBean data) {
          uploaded.add(data);
          // submitMeeting runs only when the success count reaches the file count; after any
          // onFailed a toast is shown and nothing is submitted.
          if (uploaded.size()==files.size()){
            submitMeeting(uploaded);
          }
        }

        @Override
        public void onFailed(String msg) {
            Toast.makeText(MyApplication.getmContext(),msg,Toast.LENGTH_SHORT).show();
        }
      });
    }else{
      // With no new files, null is passed, and submitMeeting creates a list only if appendices
      // remain.
      submitMeeting(null);
    }
  }

  private void submitMeeting(List<UploadFileBean> list) {
    // Kept appendices are turned into upload beans so their names and paths are sent along with
    // any new uploads.
    if (appendixList.size()>0){
      // A fresh list is needed here when no new files were uploaded; otherwise the appendices are
      // appended after the uploaded entries.
      if (list==null){
        list=new ArrayList<>();
      }
      for (int i=0;i<appendixList.size();i++){
        UploadFileBean bean=new UploadFileBean();
        bean.name=appendixList.get(i).file_name;
        bean.contentSourcePath = appendixList.get(i).file_path;
        list.add(bean);
      }
    }
    // Stays null when there are neither uploads nor appendices; otherwise it holds a JSON array of
    // UploadFileBean.
    String fileList=null;
    if (list!=null){
      fileList= GsonUtils.toJson(list);
    }
    PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
    ProgressSubscriber<NoDataBean> subscriber = new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
      @Override
      public void onNext(@NonNull NoDataBean data) {
        onSubmitted(data);
      }

      @Override
      public void onError(Throwable t) {
        Toast.makeText(MyApplication.getmContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
      }

      public void onSubmitted(NoDataBean data) {
        Toast.makeText(MyApplication.getmContext(),"提交成功",Toast.LENGTH_SHORT).show();
      }

    });
    // Sends the meeting id, the text saved by submit and the file JSON, which may be null.
    partyApiService.updateMeetSummaryResult(Constants.getToken(), Constants.getUserId(), meetingId,content,fileList).compose(new SchedulerTransformer<NoDataBean>()).subscribe(subscriber);
  }
}
