/*
 * Collects the settings for a random practice set and launches ExercisesRandomActivity with them.
 * Question types come from three fixed entries added in initView, and groups come from a server
 * request made on first visibility. Both are chosen in a bottom dialog whose confirm button writes
 * the picked names into tvType or tvGroup. The picked state is read from isSelect flags on the
 * beans in typeList and groupList, the same lists handed to the dialog adapters, not from the text
 * views. The entered count is checked before the activity starts, while types and groups may be
 * left unpicked.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExercisesRandomActivity;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExercisesRandomGroupAdapter;
import com.taldedor.intelligentparty.view.onlineexam.adapter.ExercisesRandomTypeAdapter;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamGroupBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamTypeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class ExercisesRandomFragment extends BaseFragment2 {
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ll_group_layout)
    LinearLayout llGroupLayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Filled in initView with codes 0, 1 and 2; the code goes into the "type" extra, while the
     * name is only what tvType shows.
     */
    private List<ExamTypeBean> typeList = new ArrayList<>();
    /**
     * Empty until loadGroups succeeds, so opening the group dialog before that shows no entries.
     */
    private List<ExamGroupBean> groupList = new ArrayList<>();

    private ExercisesRandomTypeAdapter typeAdapter;
    private ExercisesRandomGroupAdapter groupAdapter;

    /**
     * Overwritten by each showSelectDialog call; the confirm listener dismisses whichever dialog
     * was opened last.
     */
    private AlertDialog selectDialog;

    private String baseUrl;

    @Override
    public int getLayout() {
        return R.layout.fragment_exercises_random;
    }

    @Override
    public void initView() {
        // Stored base address plus "cspwii/", used by loadGroups to build its Retrofit service.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";

        typeList.add(new ExamTypeBean(0, "单选题"));
        typeList.add(new ExamTypeBean(1, "多选题"));
        typeList.add(new ExamTypeBean(2, "判断题"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.ll_group_layout, R.id.ll_type_layout, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 2 opens the group list and 1 the type list; showSelectDialog treats any value other
            // than 1 as groups.
            case R.id.ll_group_layout:
                //选择分组
                showSelectDialog(2);
                break;
            case R.id.ll_type_layout:
                //点击题型
                showSelectDialog(1);
                break;
            case R.id.tv_start:
                //开始答题
                Integer num = null;
                String num1 = etNum.getText().toString().trim();
                // Each selection is joined with a comma after every entry, and then the last comma
                // is cut off: types 0 and 2 give "0,2," and then "0,2". With nothing picked the
                // buffer stays empty and the value stays null.
                StringBuffer typeBuffer = new StringBuffer();
                StringBuffer groupBuffer = new StringBuffer();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).isSelect) {
                        typeBuffer.append(typeList.get(i).type + ",");
                    }
                }
                String type = null;
                if (typeBuffer.length() > 0) {
                    type = typeBuffer.substring(0, typeBuffer.length() - 1);
                }

                for (int i = 0; i < groupList.size(); i++) {
                    if (groupList.get(i).isSelect) {
                        groupBuffer.append(groupList.get(i).unId + ",");
                    }
                }
                String groupId = null;
                if (groupBuffer.length() > 0) {
                    groupId = groupBuffer.substring(0, groupBuffer.length() - 1);
                }

                // Empty text, text Integer.valueOf cannot parse such as "abc", and values below 1
                // each show a toast and return before anything starts.
                if (TextUtils.isEmpty(num1)) {
                    Toast.makeText(MyApplication.getmContext(), "请选择数量", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        num = Integer.valueOf(num1);
                        if (num < 1) {
                            Toast.makeText(getContext(), "请输入大于0的数", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {
                        // The toast shows the parse exception's own message.
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                }

                // "num" goes in as an Integer extra, and "type" and "group" as comma-joined
                // Strings or null.
                Intent intent = new Intent(getContext(), ExercisesRandomActivity.class);
                intent.putExtra("num", num);
                intent.putExtra("type", type);
                intent.putExtra("group", groupId);
                startActivity(intent);
                break;
        }
    }

    private void showSelectDialog(final int dialogType) {
        // Builds a fresh adapter and dialog on every call; the adapters are given the fragment's
        // own lists rather than new ones.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exercises_random_type, null);
        TextView tvComplete = inflate.findViewById(R.id.tv_complete);
        RecyclerView rvList = inflate.findViewById(R.id.rv_list);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the selected type names or group titles are joined with commas into
                // the matching text view, which is emptied when none is selected. It reads from
                // the adapter this same call created for its dialog type.
                selectDialog.dismiss();
                if (dialogType == 1) {
                    List<ExamTypeBean> types = typeAdapter.getTypes();
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < types.size(); i++) {
                        if (types.get(i).isSelect) {
                            buffer.append(types.get(i).name + ",");
                        }
                    }
                    if (buffer.toString().length() > 0) {
                        String typeStr = buffer.toString().substring(0, buffer.toString().length() - 1);
                        tvType.setText(typeStr);
                    } else {
                        tvType.setText("");
                    }
                } else {
                    List<ExamGroupBean> groups = groupAdapter.getGroups();
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < groups.size(); i++) {
                        if (groups.get(i).isSelect) {
                            buffer.append(groups.get(i).title + ",");
                        }
                    }
                    if (buffer.toString().length() > 0) {
                        String typeStr = buffer.toString().substring(0, buffer.toString().length() - 1);
                        tvGroup.setText(typeStr);
                    } else {
                        tvGroup.setText("");
                    }
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (dialogType == 1) {
            typeAdapter = new ExercisesRandomTypeAdapter(getContext(), typeList);
            rvList.setAdapter(typeAdapter);
        } else {
            groupAdapter = new ExercisesRandomGroupAdapter(getContext(), groupList);
            rvList.setAdapter(groupAdapter);
        }

        // show() comes before the window changes; the inflated view then becomes the window's
        // content, pinned to the bottom, full width and 300 dp high after dip2px conversion.
        selectDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme).create();
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.show();
        Window window = selectDialog.getWindow();
        window.setContentView(inflate);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DimensionUtil.dip2px(getContext(), 300);
        // Assigning flags replaces every earlier window flag with FLAG_DIM_BEHIND alone; with
        // dimAmount 0.5 the screen behind is half darkened.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
    }

    /**
     * 首次可见时加载分组列表
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadGroups();
    }

    private void loadGroups() {
        PartyApiService instance = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class);
        instance.getExamGroupList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<ExamGroupBean>>() {
                    @Override
                    public void onNext(List<ExamGroupBean> data) {
                        handleGroups(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Replaces the contents in place, so groupList stays the same object that later group adapters
     * and the start handler read.
     */
    private void handleGroups(List<ExamGroupBean> data) {
        groupList.clear();
        groupList.addAll(data);
    }

}
