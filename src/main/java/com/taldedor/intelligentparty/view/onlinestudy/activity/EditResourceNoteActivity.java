/*
 * Edits the current user's note on one resource. On start it fetches any existing note and fills
 * the editor. Save sends the trimmed text, creating a note when no note id was loaded and updating
 * that note otherwise. The shared noteId field decides the path, so pressing Save before the fetch
 * returns takes the create path. Each request goes through a ProgressSubscriber tied to this
 * activity. Success toasts and closes the screen, while a failure toasts the error and keeps it
 * open.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.NoteListBean;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.jaeger.library.StatusBarUtil;

public class EditResourceNoteActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_content)
    VoiceEditText etContent;


    private String resourceId;
    /**
     * Stays null until loadNote receives a note; null means saveNote adds a new note, and non-null
     * means it updates this one.
     */
    private String noteId;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_resource_note;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The resource id comes from the "id" intent extra and is used for both loading and
        // adding.
        resourceId = getIntent().getStringExtra("id");
        tvTitle.setText("编辑笔记");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("保存");
    }

    @Override
    public void initData() {
        loadNote();
    }

    @Override
    public void initListener() {

    }



    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        // One handler serves both bound views and branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                saveNote();
                break;
        }
    }

    // 加载笔记
    private void loadNote(){

        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // Looks up the note by the current user id and resource id; the result is cast unchecked
        // to a single note bean.
        partyApiService.getUserResourceNote(Constants.getUserId(), resourceId).compose(new Result2SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object o) {
                handleNoteLoaded((NoteListBean.PageDataBean)o);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            public void handleNoteLoaded(NoteListBean.PageDataBean pageDataBean) {
                showNote(pageDataBean);
            }
        }));
    }

    private void showNote(NoteListBean.PageDataBean pageDataBean){
        // A null result leaves the editor empty and noteId null, so saving will create a note.
        if(pageDataBean==null) return;
        // Null content leaves the editor text as it is, but the note id is still recorded below,
        // so saving updates that note.
        if(pageDataBean.content!=null){
            etContent.setText(pageDataBean.content);
        }
        noteId=pageDataBean.id;
     }


     //保存笔记
    private void saveNote(){
        // Text is trimmed first, so input of only spaces counts as empty; it shows a prompt toast
        // and sends no request.
        String content=etContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this, "请输入笔记内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if(this.noteId==null){
            PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            partyApiService.addResourceNote(Constants.getUserId(), resourceId,content).compose(new Result2SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
                @Override
                public void onNext(Object o) {
                    // The emitted value is cast to Integer, and any value reaching here counts as
                    // success.
                    handleSaveResult((Integer)o);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                public void handleSaveResult(Integer count) {
                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    // Qualified this refers to the activity, not the anonymous callback, and
                    // closes the editor after a successful add.
                    EditResourceNoteActivity.this.finish();
                }
            }));
        }else{

            PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
            // An update sends only the note id and the new content; the user and resource ids are
            // not part of this call.
            partyApiService.updateResourceNote(noteId, content).compose(new Result2SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
                @Override
                public void onNext(Object o) {
                    handleUpdateResult((NoDataBean)o);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }

                public void handleUpdateResult(NoDataBean pageDataBean) {
                    Toast.makeText(MyApplication.getmContext(), "修改笔记成功", Toast.LENGTH_SHORT).show();
                    // A successful update likewise toasts and closes the screen, so returning the
                    // editor shows nothing further.
                    EditResourceNoteActivity.this.finish();
                }
            }));
        }

    }



}
