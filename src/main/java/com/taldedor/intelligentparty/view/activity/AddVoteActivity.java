/*
 * Creates a new vote or edits an existing one; the intent's jump_type chooses the mode, and in
 * edit mode initData fetches the vote detail and fills the form. The form state lives in fields
 * shared by the click handlers, the adapter callbacks and the seek bar listener: options,
 * selectedPeople, minSelect/maxSelect, anonymousType and deadlineMillis. Participants are chosen
 * in a second activity and come back through onActivityResult under request code 100. commit
 * validates the form, turns options and participants into JSON and posts them, closing the screen
 * on success. initListener registers callbacks on the adapters that initView creates, so initView
 * has to run first.
 */
package com.taldedor.intelligentparty.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.taldedor.intelligentparty.util.SpUtils;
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
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 添加投票 或者 编辑投票
 */

public class AddVoteActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //投票标题
    @BindView(R.id.tv_vote_title)
    TextView tvVoteTitle;
    //投票规则
    @BindView(R.id.tv_vote_rule)
    TextView tvVoteRule;

    @BindView(R.id.tv_vote_type)
    TextView tvVoteType;

    @BindView(R.id.tv_deadline)
    TextView tvDeadline;

    @BindView(R.id.rv_option_list)
    RecyclerView rvOptionList;

    @BindView(R.id.tv_select_people)
    TextView tvSelectPeople;

    @BindView(R.id.rv_select_people)
    RecyclerView rvSelectPeople;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.rsb_rangeSeekBar)
    RangeSeekBar rangeSeekBar;

    @BindView(R.id.tv_optional_num)
    TextView tvOptionalNum;


    /**
     * Grid adapter over selectedPeople; its add and delete callbacks are registered in
     * initListener.
     */
    private AddQuestionnaireSelectPeopleAdapter peopleAdapter;
    //已选的参与人
    private List<BaseSelectPeopleBean> selectedPeople;

    private AddVoteOptionAdapter optionAdapter;
    /**
     * Option texts shown by optionAdapter. The delete handler refuses to go below 2 entries and
     * addOption refuses to go beyond 15; the size is the upper bound of the seek bar range.
     */
    private List<String> options;
    //截止时间选择器
    private TimePickerView timePicker;


    //投票匿名类型
    private int anonymousType = 0;

    //最少和最多可选项数
    private int minSelect;
    /**
     * Sent to the server as the string "min,max", e.g. 1 and 3 become "1,3"; set by setSelectRange
     * and by the seek bar thumbs.
     */
    private int maxSelect;

    //截止时间
    private long deadlineMillis;


    /**
     * Read once from shared preferences in initView and reused by both the detail request and the
     * commit.
     */
    private String baseUrl;
    private String token;
    private String sessionId;


    /**
     * "1" selects add mode, with its own title and two blank options; loadVoteDetail runs only for
     * "2"; any other value gets the edit title but no detail load.
     */
    private String jumpType;
    //投票id,编辑时使用
    private String voteId;

    @Override
    public int getLayout() {
        return R.layout.activity_add_vote;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sessionId = SpUtils.getString(MyApplication.getmContext(), "sid", "");


        // voteId is passed unchanged to addOrUpdateVoteList; when the intent has no "id" extra,
        // getStringExtra gives null.
        jumpType = getIntent().getStringExtra("jump_type");
        voteId = getIntent().getStringExtra("id");
        tvCommit.setText("提交");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));



        rvOptionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOptionList.setNestedScrollingEnabled(false);

        options = new ArrayList<>();
        // The "0" pattern shows the thumb indicators as whole numbers, matching the int casts in
        // onRangeChanged.
        rangeSeekBar.setIndicatorTextDecimalFormat("0");

        // Add mode starts with two empty options, the fewest the delete handler allows, and a
        // range of 1..2.
        if ("1".equals(jumpType)) { //1添加 2修改
            tvTitle.setText("添加投票");
            //默认添加两个选项
            options.add("");
            options.add("");

            minSelect = 1;
            maxSelect = options.size();
            //选择范围
            setSelectRange(1, options.size());
            tvOptionalNum.setText("(最少选择" + 1 + "项,最多选择" + options.size() + "项)");
        } else {
            // In edit mode options stays empty here and is filled by fillVoteDetail once the
            // detail request returns.
            tvTitle.setText("修改投票");
        }
        optionAdapter = new AddVoteOptionAdapter(this, options);
        rvOptionList.setAdapter(optionAdapter);


        // Participants are shown two per row.
        rvSelectPeople.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvSelectPeople.setNestedScrollingEnabled(false);
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddQuestionnaireSelectPeopleAdapter(this, selectedPeople);
        rvSelectPeople.setAdapter(peopleAdapter);
        tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");

    }


    @Override
    public void initListener() {

        // The picker is built once and reused: selectDeadline preloads it with the current
        // deadline and shows it from tvDeadline, which is the view whose id onTimeSelect checks.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                //选择截止时间
                if (v.getId() == R.id.tv_deadline) {
                    // deadlineMillis takes the picked time before the check; when that time is
                    // past, the label is left as it was and commit's own check against
                    // deadlineMillis stops the submit.
                    deadlineMillis = date.getTime();
                    if (System.currentTimeMillis() > deadlineMillis) {
                        Toast.makeText(AddVoteActivity.this, "截止时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvDeadline.setText(sdf.format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();


        //添加参与人
        peopleAdapter.setOnAddPeopleListener(new AddQuestionnaireSelectPeopleAdapter.AddPeopleListener() {
            @Override
            public void onAdd() {
                // The current selection goes out as JSON under "select" and comes back under the
                // same key; request code 100 links this call to onActivityResult.
                Intent intent = new Intent(AddVoteActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);

            }
        });

        //删除参与人
        peopleAdapter.setOnDeletePeopleListener(new AddQuestionnaireSelectPeopleAdapter.DeletePeopleListener() {
            @Override
            public void onDelete(int pos) {
                // pos comes from the adapter and indexes selectedPeople directly; the count label
                // is refreshed after each removal.
                selectedPeople.remove(pos);
                peopleAdapter.notifyDataSetChanged();
                tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
            }
        });

        //选择范围
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.e("seekbar", "left:" + leftValue + "   ,right:" + rightValue);
                // The float thumb values are truncated to ints, e.g. 2.0 and 3.0 become 2 and 3,
                // and the label is rewritten from them.
                minSelect = (int) leftValue;
                maxSelect = (int) rightValue;
                tvOptionalNum.setText("(最少选择" + minSelect + "项,最多选择" + maxSelect + "项)");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        //删除选项
        optionAdapter.setOnDeleteOptionListener(new AddVoteOptionAdapter.DeleteOptionListener() {
            @Override
            public void onDelete(int pos) {

                // Removal is refused at two options. After a removal the range is reset to
                // 1..size, so a narrower choice is lost: with 4 options and range 2..3, deleting
                // one gives 1..3.
                if (options.size() > 2) {
                    options.remove(pos);
                    optionAdapter.notifyDataSetChanged();

                    //重新设置选择的范围
                    setSelectRange(1, options.size());
                } else {
                    Toast.makeText(AddVoteActivity.this, "最少两个选项", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Stores min and max in the fields, then bounds the seek bar by 1..options.size() whatever the
     * arguments, and places the thumbs at min and max; callers pass values inside that span.
     */
    private void setSelectRange(int min, int max) {
        minSelect = min;
        maxSelect = max;
        rangeSeekBar.setRange(1, options.size());
        rangeSeekBar.setValue(minSelect, maxSelect);
        rangeSeekBar.invalidate();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the participant picker (code 100) are handled; a cancelled pick
        // leaves selectedPeople as it was.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String peopleJson = data.getStringExtra("select");
                try {
                    // The returned list replaces the whole current selection; a null list or a
                    // parse exception leaves the old selection untouched.
                    List<BaseSelectPeopleBean> peopleList = GsonUtils.fromJsonList(peopleJson, BaseSelectPeopleBean.class);
                    if (peopleList != null) {
                        selectedPeople.clear();
                        selectedPeople.addAll(peopleList);
                        tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");
                        peopleAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }

            }

        }
    }


    @Override
    public void initData() {
        loadVoteDetail();
    }

    /**
     * 加载投票的详情
     */
    private void loadVoteDetail() {
        // Only edit mode ("2") fetches existing data; any other mode returns at once.
        if (!"2".equals(jumpType)) {
            return;
        }
        // A Retrofit instance is rebuilt with the stored base URL for this request; the callback
        // passes the parsed detail to fillVoteDetail and shows any error message in a toast.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getVoteDetail(token, sessionId, voteId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<VoteDetailBean>(AddVoteActivity.this, new ResultCallback<VoteDetailBean>() {
                    @Override
                    public void onNext(VoteDetailBean bean) {
                        fillVoteDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }));
    }

    /**
     * 填充投票详情
     *
     * @param bean
     */
    private void fillVoteDetail(VoteDetailBean bean) {
        if (bean == null) {
            return;
        }
        //1.截止时间
        if (bean.deadline != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                // The deadline is parsed and reformatted so the label has the picker's yyyy-MM-dd
                // HH:mm form, and deadlineMillis is set to the same instant; an unparsable value
                // leaves both unchanged.
                String tempTime = sdf.format(sdf.parse(bean.deadline));
                tvDeadline.setText(tempTime);


                deadlineMillis = sdf.parse(bean.deadline).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        //2.最少最多选择数 ex 1,2
        minSelect = 1;
        // Defaults are min 1 and max equal to the option count after loading. options is still
        // empty in edit mode, so this is bean.option.size(): 3 options give 1..3.
        maxSelect = bean.option != null ? options.size() + bean.option.size() : options.size();
        if (bean.maxSelect != null) {
            // maxSelect carries both bounds as "min,max": "2,3" gives min 2 and max 3, while a
            // single value "2" changes only the minimum. Non-numeric parts make Integer.valueOf
            // throw NumberFormatException.
            String[] selectNums = bean.maxSelect.split(",");
            if (selectNums.length > 0) {
                minSelect = Integer.valueOf(selectNums[0]);
            }

            if (selectNums.length > 1) {
                maxSelect = Integer.valueOf(selectNums[1]);
            }
        }

        //3.投票规则
        if (bean.remarks != null) {
            tvVoteRule.setText(bean.remarks);
        }
        //4.匿名类型
        if (bean.anonymous == 1) {
            tvVoteType.setText("记名投票");
        } else {
            tvVoteType.setText("匿名投票");
        }
        anonymousType = bean.anonymous;
        //5.投票标题
        if (bean.title != null) {
            tvVoteTitle.setText(bean.title);
        }
        //6.选项
        if (bean.option != null) { //option_title
            // Titles are appended to options, which starts empty in edit mode, so the list ends up
            // matching the server's options.
            for (int i = 0; i < bean.option.size(); i++) {
                options.add(bean.option.get(i).option_title);
            }
            optionAdapter.notifyDataSetChanged();
        }
        //设置选择范围
        setSelectRange(minSelect, maxSelect);
        tvOptionalNum.setText("(最少选择" + minSelect + "项,最多选择" + maxSelect + "项)");

        //7.参与人列表
        if (bean.vote_emp != null) {
            // Each server participant is copied field by field into the bean type the picker
            // returns, so loaded people can be deleted, re-picked and committed like picked ones.
            for (int i = 0; i < bean.vote_emp.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = bean.vote_emp.get(i).eid;
                peopleBean.userName = bean.vote_emp.get(i).ename;
                peopleBean.userHead = bean.vote_emp.get(i).imgPath;
                peopleBean.deptId = bean.vote_emp.get(i).deptId;
                peopleBean.deptName = bean.vote_emp.get(i).deptName;
                peopleBean.companyname = bean.vote_emp.get(i).companyname;
                peopleBean.company = bean.vote_emp.get(i).company;
                selectedPeople.add(peopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
        tvSelectPeople.setText("参与人 (" + selectedPeople.size() + "人)");


    }


    @OnClick(R.id.tv_vote_rule)
    public void voteRule() {
        // The rule and title dialogs use the same single-EditText layout, prefilled here with the
        // current label text.
        View content = LayoutInflater.from(AddVoteActivity.this).inflate(R.layout.questionnaire_response_short_answer_layout, null);
        final EditText editText = (EditText) content.findViewById(R.id.et_content);
        editText.setText(tvVoteRule.getText().toString().trim());

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddVoteActivity.this)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭键盘
                        hideKeyboard(editText);
                        // The trimmed text replaces the label, and commit reads it back from
                        // there; an empty input clears the rule.
                        String content = editText.getText().toString().trim();
                        tvVoteRule.setText(content);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭键盘
                        hideKeyboard(editText);
                    }
                });
        alertDialogBuilder.show();
    }

    //投票标题
    @OnClick(R.id.tv_vote_title)
    public void voteTitle() {
        View content = LayoutInflater.from(AddVoteActivity.this).inflate(R.layout.questionnaire_response_short_answer_layout, null);
        final EditText editText = (EditText) content.findViewById(R.id.et_content);

        // Same dialog as voteRule; commit rejects an empty title.
        editText.setText(tvVoteTitle.getText().toString().trim());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddVoteActivity.this)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭键盘
                        hideKeyboard(editText);
                        String content = editText.getText().toString().trim();
                        tvVoteTitle.setText(content);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭键盘
                        hideKeyboard(editText);
                    }
                });
        alertDialogBuilder.show();
    }

    //选择截止时间
    @OnClick(R.id.tv_deadline)
    public void selectDeadline() {
        Calendar calendar = Calendar.getInstance();
        //已经有了截止时间
        String time = tvDeadline.getText().toString().trim();
        // When a deadline is already shown, the picker opens at that time, parsed with the label's
        // pattern; otherwise it opens at the current time.
        if (!TextUtils.isEmpty(time)) {
            Date date = DateUtil.string2date(time, "yyyy-MM-dd HH:mm");
            calendar.setTime(date);
        }
        timePicker.setDate(calendar);
        // The view passed here is the one onTimeSelect receives, so its id check relies on this
        // being tvDeadline.
        timePicker.show(tvDeadline);
    }


    /**
     * 关闭键盘
     */
    private void hideKeyboard(View editText) {
        //获取InputMethodManager，隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    //添加一个选项
    @OnClick(R.id.tv_add_option)
    public void addOption() {
        // At most 15 options. Each addition appends a blank entry, which commit rejects until it
        // is filled, and resets the range to 1..size: going from 3 to 4 options gives 1..4.
        if (options.size() < 15) {
            options.add("");
            optionAdapter.notifyDataSetChanged();
            setSelectRange(1, options.size());
        } else {
            Toast.makeText(this, "最多15个选项", Toast.LENGTH_SHORT).show();
        }
    }

    //0匿名 1记名
    @OnClick(R.id.tv_vote_type)
    public void selectVoteType() {
        // The list position is stored directly as anonymousType, so the item order defines the
        // codes: 0 anonymous, 1 named.
        final String[] items = {"匿名投票", "记名投票"};

        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, items);
        listPopupWindow.setAdapter(adapter);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.dismiss();
                anonymousType = position;
                tvVoteType.setText(items[position]);
            }
        });
        // The popup is 100dp high, as wide as the label it hangs from, and modal so it takes touch
        // input while it is shown.
        listPopupWindow.setHeight(DimensionUtil.dip2px(this, 100));
        listPopupWindow.setWidth(tvVoteType.getWidth());

        listPopupWindow.setAnchorView(tvVoteType);
        listPopupWindow.setModal(true);
        listPopupWindow.show();

    }


    @OnClick(R.id.tv_commit)
    public void commit() {

        // Checks run in order and stop at the first failure with a toast: title, deadline label,
        // deadline not in the past, no blank option, at least one participant.
        String voteTitle = tvVoteTitle.getText().toString().trim();
        if (TextUtils.isEmpty(voteTitle)) {
            Toast.makeText(this, "投票标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String deadline = tvDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadline)) {
            Toast.makeText(this, "截止时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The check uses deadlineMillis, not the label text, so the value set by the picker or by
        // fillVoteDetail is what counts.
        if (System.currentTimeMillis() > deadlineMillis) {
            Toast.makeText(this, "截止时间不能小于当前时间", Toast.LENGTH_SHORT).show();
            return;
        }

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

        // Participants are mapped to the commit bean; userHead goes into imgpath.
        List<AddVoteCommitPeopleBean> members = new ArrayList<>();

        AddVoteCommitPeopleBean voteCommitPeopleBean;
        for (int i = 0; i < selectedPeople.size(); i++) {
            voteCommitPeopleBean = new AddVoteCommitPeopleBean();
            voteCommitPeopleBean.eid = selectedPeople.get(i).userId;
            voteCommitPeopleBean.ename = selectedPeople.get(i).userName;
            voteCommitPeopleBean.imgpath = selectedPeople.get(i).userHead;
            voteCommitPeopleBean.deptId = selectedPeople.get(i).deptId;
            voteCommitPeopleBean.deptName = selectedPeople.get(i).deptName;

            voteCommitPeopleBean.company = selectedPeople.get(i).company;
            voteCommitPeopleBean.companyname = selectedPeople.get(i).companyname;
            members.add(voteCommitPeopleBean);
        }


        // The rule text is sent in the groupName parameter.
        String groupName = tvVoteRule.getText().toString().trim();

        String option = GsonUtils.toJson(options);//选项内容，用Json传值
        // E.g. a range of 1 to 2 is sent as "1,2".
        String selectNums = minSelect + "," + maxSelect;//最小到最大选择数
        String voteMemString = GsonUtils.toJson(members);

        // On success the toast wording follows jumpType and the screen closes; on error the
        // message is shown in a toast and the form stays open.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .addOrUpdateVoteList(token, sessionId, voteId, voteTitle, deadline, selectNums, anonymousType, groupName, option, voteMemString, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(AddVoteActivity.this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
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

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
