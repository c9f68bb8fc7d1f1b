/*
 * Lets a user create or edit a vote: title, rule text, one of two vote types, a deadline, option
 * texts (added up to fifteen, deleted down to two), a min/max selection range and a list of
 * participants. The "jump_type" extra picks the mode: "1" starts a blank form with two empty
 * options, while "2" fetches the existing vote by its id and fills the form through
 * fillVoteDetail. The options and selectedPeople lists are the same instances their RecyclerView
 * adapters hold, so each change is followed by a notify call, and each change to the option count
 * also resets the seek bar through updateOptionRange. Saving posts every field to one
 * add-or-update endpoint; publish, delete and preview act on the existing id only.
 */
package com.taldedor.intelligentparty.view.cadreinspect.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.AddVoteCommitPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.VoteDetailBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.AddQuestionnaireSelectPeopleAdapter;
import com.taldedor.intelligentparty.view.adapter.AddVoteOptionAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.jaygoo.widget.RangeSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.jaygoo.widget.OnRangeChangedListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddCadreInspectVoteActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    @BindView(R.id.tv_vote_type)
    TextView tvVoteType;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_optional_num)
    TextView tvOptionalNum;
    @BindView(R.id.tv_vote_rule)
    TextView tvVoteRule;
    @BindView(R.id.rv_option_list)
    RecyclerView rvOptionList;
    @BindView(R.id.rv_select_people)
    RecyclerView rvSelectPeople;
    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;
    @BindView(R.id.rsb_rangeSeekBar)
    RangeSeekBar rangeSeekBar;


    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * Mode from the intent: "1" shows the add title and seeds two options, "2" makes
     * loadVoteDetail fetch the vote, and any other value gets the edit title but loads nothing.
     */
    private String jumpType;
    /**
     * Id of the vote being edited, null when the intent has none; it is sent as-is to
     * addOrUpdateVoteList and also drives which buttons are shown.
     */
    private String voteId;
    /**
     * Option titles in display order; the same list is handed to optionAdapter, and commitVote
     * serializes it to JSON.
     */
    private List<String> options;
    private AddVoteOptionAdapter optionAdapter;
    private List<BaseSelectPeopleBean> selectedPeople;
    private AddQuestionnaireSelectPeopleAdapter peopleAdapter;
    /**
     * Position of the chosen label in selectVoteType's array; 0 matches the first label, and the
     * int is sent to the server as the vote type.
     */
    private int voteType = 0;
    private TimePickerView deadlinePicker;
    /**
     * Selection bounds kept in step with the seek bar and sent as one "min,max" string, e.g. min 1
     * and max 3 become "1,3".
     */
    private int minSelect,maxSelect;
    /**
     * Passed through unchanged as the last argument of addOrUpdateVoteList.
     */
    private String noticeId;



    @Override
    public int getLayout() {
        return R.layout.activity_add_cadre_inspect_vote;
    }



    @Override
    public void initView() {
        noticeId = getIntent().getStringExtra("noticeId");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, -1, 0);
        jumpType = getIntent().getStringExtra("jump_type");
        voteId = getIntent().getStringExtra("id");
        // Delete, preview and publish all send voteId, so they are hidden when there is no
        // existing vote.
        if (voteId==null){
            tvDelete.setVisibility(View.GONE);
            tvPreview.setVisibility(View.GONE);
            tvPublish.setVisibility(View.GONE);
        }else {
            tvDelete.setVisibility(View.VISIBLE);
            tvPreview.setVisibility(View.VISIBLE);
            tvPublish.setVisibility(View.VISIBLE);
        }
        rvOptionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvOptionList.setNestedScrollingEnabled(false);
        options = new ArrayList<>();
        // The thumb indicator shows whole numbers, matching the int casts in onRangeChanged.
        rangeSeekBar.setIndicatorTextDecimalFormat("0");

        // Add mode: two blank options give a range of 1..2, so the label reads min 1, max 2. Edit
        // mode leaves options empty until the server reply is applied.
        if ("1".equals(jumpType)){
            tvTitle.setText("添加投票");
            options.add("");
            options.add("");
            minSelect = 1;
            maxSelect = options.size();
            updateOptionRange(1,options.size());
            tvOptionalNum.setText("(最少选择1项,最多选择" + options.size() + "项)");
        }else {
            tvTitle.setText("修改投票");
        }


        optionAdapter = new AddVoteOptionAdapter(this, options);
        rvOptionList.setAdapter(optionAdapter);

        rvSelectPeople.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvSelectPeople.setNestedScrollingEnabled(false);
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddQuestionnaireSelectPeopleAdapter(this, selectedPeople);
        rvSelectPeople.setAdapter(peopleAdapter);
        tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
    }

    @Override
    public void initListener() {
        // Built once and reused by selectDeadline; the chosen date is written with the same
        // pattern that selectDeadline later parses back.
        deadlinePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // v is the view passed to show() in selectDeadline, so only the deadline label is
                // updated.
                switch (v.getId()){
                    case R.id.tv_deadline:
                        tvDeadline.setText(sdf.format(date));
                        break;
                }
            }
        }) .setType(new boolean[]{true, true, true, true,true,false})
                .build();

        peopleAdapter.setOnAddPeopleListener(new AddQuestionnaireSelectPeopleAdapter.AddPeopleListener() {
            @Override
            public void onAdd() {
                // The current selection goes out as JSON under "select"; the result returns under
                // the same key with request code 100 and is handled in onActivityResult.
                Intent intent = new Intent(AddCadreInspectVoteActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });



        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.e("seekbar","left:"+leftValue+"   ,right:"+rightValue);
                // Float thumb values are truncated toward zero by the cast, e.g. 2.9 becomes 2.
                minSelect = (int)leftValue;
                maxSelect = (int)rightValue;
                tvOptionalNum.setText("(最少选择" + minSelect + "项,最多选择" + maxSelect + "项)");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        optionAdapter.setOnDeleteOptionListener(new AddVoteOptionAdapter.DeleteOptionListener() {
            @Override
            public void onDelete(int position) {
                // Deletion is refused at two options. After a delete the range is reset to 1..new
                // size, dropping the earlier choice: with four options set to 2..3, one delete
                // gives 1..3.
                if (options.size() > 2) {
                    options.remove(position);
                    optionAdapter.notifyDataSetChanged();
                    updateOptionRange(1,options.size());
                } else {
                    Toast.makeText(AddCadreInspectVoteActivity.this, "最少两个选项", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only edit mode fetches anything; see loadVoteDetail.
        loadVoteDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 matches onAdd; a cancelled or data-less result leaves the selection as it was.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String selectJson = data.getStringExtra("select");
            try {
                List<BaseSelectPeopleBean> temps = GsonUtils.fromJsonList(selectJson, BaseSelectPeopleBean.class);
                if (temps != null) {
                    // The returned list replaces the selection rather than being appended to it.
                    selectedPeople.clear();
                    selectedPeople.addAll(temps);
                    tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
                    peopleAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_vote_title, R.id.tv_vote_rule, R.id.tv_vote_type, R.id.tv_deadline, R.id.tv_add_option, R.id.tv_delete, R.id.tv_publish, R.id.tv_preview, R.id.tv_save, R.id.tv_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_vote_title:
                voteTitle();
                break;
            case R.id.tv_vote_rule:
                voteRule();
                break;
            case R.id.tv_vote_type:
                selectVoteType();
                break;
            case R.id.tv_deadline:
                selectDeadline();
                break;
            case R.id.tv_add_option:
                addOption();
                break;
            case R.id.tv_delete:
                deleteVote();
                break;
            case R.id.tv_publish:
                publishVote();
                break;
            case R.id.tv_preview:
                Intent i = new Intent(this,CadreInspectVotePreviewActivity.class);
                i.putExtra("id",voteId);
                startActivity(i);
                break;
            // Save has no break and falls through to the commit case, so both buttons run
            // commitVote.
            case R.id.tv_save:
                //保存修改
            case R.id.tv_commit:
                commitVote();
                break;
            default:
                break;
        }
    }


    /**
     * The seek bar range is always 1..current option count, whatever maxV is; the thumbs are then
     * placed at the given bounds. With five options, updateOptionRange(2,4) gives a range of 1..5
     * and thumbs at 2 and 4. invalidate forces a redraw.
     */
    private void updateOptionRange(int minV,int maxV){
        minSelect = minV;
        maxSelect = maxV;
        rangeSeekBar.setRange(1,options.size());
        rangeSeekBar.setValue(minSelect,maxSelect);
        rangeSeekBar.invalidate();
    }



    /**
     * Only jumpType "2" fetches. Retrofit is rebuilt with the question base URL; a reply is passed
     * to fillVoteDetail, and an error shows its message as a toast.
     */
    private void loadVoteDetail(){
        if ("2".equals(jumpType)){
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                    .create(PartyApiService.class)
                    .getVoteDetail(Constants.getToken(), Constants.getSid(),voteId)
                    .compose(new SchedulerTransformer<VoteDetailBean>())
                    .subscribe(new ProgressSubscriber<VoteDetailBean>(this, new ResultCallback<VoteDetailBean>() {
                        @Override
                        public void onNext(VoteDetailBean original) {
                            fillVoteDetail(original);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }


    /**
     * Copies the loaded vote into the form. Each field is set only when the server value is
     * non-null, so absent fields keep the layout defaults.
     */
    private void fillVoteDetail(VoteDetailBean detail){
        if (detail==null){
            return;
        }

        if (detail.deadline!=null){
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                // DateFormat.parse(String) reads from the start of the text and may ignore
                // trailing characters, so a value with seconds comes back formatted to minutes. On
                // ParseException the label keeps its previous text.
                tvDeadline.setText(sdf.format(sdf.parse(detail.deadline)));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // These defaults are set before any options are added, so the default max is taken from
        // the loaded option count unless the server supplies one.
        minSelect = 1;
        maxSelect = detail.option != null ? detail.option.size() : options.size();
        // The field holds "min,max" as written by commitVote: "2,4" gives min 2 and max 4, while a
        // single "3" sets only min to 3 and leaves max at the option count.
        if (detail.maxSelect!=null){
            String[] selectNum = detail.maxSelect.split(",");
            if (selectNum.length>0){
                minSelect = Integer.valueOf(selectNum[0]);
            }
            if (selectNum.length>1){
                maxSelect = Integer.valueOf(selectNum[1]);

            }
        }


        if (detail.remarks!=null){
            tvVoteRule.setText(detail.remarks);
        }

        if (detail.title!=null){
            tvVoteTitle.setText(detail.title);
        }

        // Titles are appended; initView seeds options only in add mode, so in edit mode the list
        // begins empty.
        if (detail.option!=null){
            for (int i = 0; i<detail.option.size(); i++){
                options.add(detail.option.get(i).option_title);
            }

            optionAdapter.notifyDataSetChanged();
        }

        // Runs after options are filled so the seek bar range is 1..loaded option count.
        updateOptionRange(minSelect,maxSelect);
        tvOptionalNum.setText("(最少选择" + minSelect + "项,最多选择" + maxSelect + "项)");

        if (detail.vote_emp!=null){
            for (int i = 0; i<detail.vote_emp.size(); i++){
                // Mirrors the mapping in commitVote in reverse; imgPath is stored as userHead.
                BaseSelectPeopleBean item = new BaseSelectPeopleBean();
                item.userId = detail.vote_emp.get(i).eid;
                item.userName = detail.vote_emp.get(i).ename;
                item.userHead = detail.vote_emp.get(i).imgPath;
                item.deptId = detail.vote_emp.get(i).deptId;
                item.deptName = detail.vote_emp.get(i).deptName;
                item.company = detail.vote_emp.get(i).company;
                item.companyname = detail.vote_emp.get(i).companyname;
                selectedPeople.add(item);
            }
            tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
            peopleAdapter.notifyDataSetChanged();
        }
    }

    //投票标题
    public void voteTitle() {
        // The dialog is prefilled with the current title, and confirming writes the trimmed text
        // back, even when it is empty. Both buttons hide the keyboard first.
        View inputV = LayoutInflater.from(this).inflate(R.layout.questionnaire_response_short_answer_layout, null);
        EditText editText = (EditText) inputV.findViewById(R.id.et_content);
        editText.setText(tvVoteTitle.getText().toString().trim());

        new AlertDialog.Builder(this)
                .setView(inputV)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        hideKeyboard(editText);
                        String input = editText.getText().toString().trim();
                        tvVoteTitle.setText(input);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard(editText);
                    }
                }).show();
    }


    //投票规则
    public void voteRule() {
        // Same dialog flow as voteTitle, but for the rule text that commitVote sends as remarks.
        View inputV = LayoutInflater.from(this).inflate(R.layout.questionnaire_response_short_answer_layout, null);
        EditText editText = (EditText) inputV.findViewById(R.id.et_content);
        editText.setText(tvVoteRule.getText().toString().trim());

        new AlertDialog.Builder(this)
                .setView(inputV)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        hideKeyboard(editText);
                        String input = editText.getText().toString().trim();
                        tvVoteRule.setText(input);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hideKeyboard(editText);
                    }
                }).show();
    }

    //投票类型
    public void selectVoteType() {
        // The clicked position indexes this array, and the same number is stored in voteType.
        final String[] types = new String[]{"匿名投票","记名投票"};
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, types);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                voteType = position;
                tvVoteType.setText(types[position]);
            }
        });
        // The height is 100dp converted to pixels. The width matches the type label, which also
        // anchors the popup.
        popupWindow.setHeight(DimensionUtil.dip2px(this, 100));
        popupWindow.setWidth(tvVoteType.getWidth());
        popupWindow.setAnchorView(tvVoteType);
        popupWindow.setModal(true);
        popupWindow.show();
    }

    //截止日期
    public void selectDeadline() {
        // Starts at the current time when no deadline is shown; otherwise it parses the label with
        // the same pattern the picker writes.
        Calendar c = Calendar.getInstance();
        String time = tvDeadline.getText().toString().trim();
        if (!TextUtils.isEmpty(time)) {
            c.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
        }
        this.deadlinePicker.setDate(c);
        // Passing tvDeadline makes it the v received in onTimeSelect.
        this.deadlinePicker.show(tvDeadline);
    }

    //添加选项
    public void addOption() {
        // At most fifteen options; each added option is blank and resets the selection range to
        // 1..new size.
        if (options.size() < 15) {
            options.add("");
            optionAdapter.notifyDataSetChanged();
            updateOptionRange(1,options.size());
        } else {
            Toast.makeText(this, "最多15个选项", Toast.LENGTH_SHORT).show();
        }
    }


    //提交投票
    private void commitVote() {
        // The checks run in order: title, deadline, each option, then participants. The first
        // failure shows a toast and stops the commit.
        String voteTitleStr = tvVoteTitle.getText().toString().trim();
        if (TextUtils.isEmpty(voteTitleStr)) {
            Toast.makeText(this, "投票标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String deadlineStr = tvDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadlineStr)) {
            Toast.makeText(this, "截止时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // A single blank option, such as one of the two seeded in add mode, blocks the commit.
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.isEmpty(options.get(i))) {
                Toast.makeText(this, "选项内容不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择参与人", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each selected person is converted to the commit bean; userHead is sent as imgpath.
        List<AddVoteCommitPeopleBean> voteEmps = new ArrayList<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            AddVoteCommitPeopleBean child = new AddVoteCommitPeopleBean();
            child.eid = selectedPeople.get(i).userId;
            child.ename = selectedPeople.get(i).userName;
            child.imgpath = selectedPeople.get(i).userHead;
            child.deptId = selectedPeople.get(i).deptId;
            child.deptName = selectedPeople.get(i).deptName;
            child.company = selectedPeople.get(i).company;
            child.companyname = selectedPeople.get(i).companyname;
            voteEmps.add(child);
        }

        String remarkStr = tvVoteRule.getText().toString().trim();
        String optionStr = GsonUtils.toJson(options);
        // e.g. min 2 and max 4 give "2,4", which fillVoteDetail splits back apart.
        String maxSelectStr = minSelect+","+maxSelect;
        String empStr = GsonUtils.toJson(voteEmps);




        // voteId is null when adding, and the same call is used for both add and update. noticeId
        // comes from the intent unchanged.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().
                create(PartyApiService.class).
                addOrUpdateVoteList(Constants.getToken(), Constants.getSid(),voteId,
                        voteTitleStr,
                        deadlineStr,
                        maxSelectStr,
                        voteType,
                        remarkStr,
                        optionStr,
                        empStr,
                        noticeId).
                compose(new SchedulerTransformer<NoDataBean>()).
                subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean original) {
                        // The success toast depends on the mode, and the screen closes either way.
                        if ("1".equals(jumpType)) {
                            Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Needs only voteId; the button is visible only when an id exists. On success the screen
     * closes.
     */
    private void publishVote(){
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().
                create(PartyApiService.class).
                publishVoteList(Constants.getToken(), Constants.getSid(),voteId).
                compose(new SchedulerTransformer<NoDataBean>()).
                subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean original) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Sends the delete at once, with no confirmation step, and closes the screen on success.
     */
    private void deleteVote(){
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().
                create(PartyApiService.class).
                deleteVoteList(Constants.getToken(), Constants.getSid(),voteId).
                compose(new SchedulerTransformer<NoDataBean>()).
                subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean original) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }



    /**
     * Hides the soft keyboard using the window token of the given view, here the dialog's edit
     * field.
     */
    private void hideKeyboard(View v) {
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
