/*
 * Shows a chat group's details: a grid of members, the group name, and actions to rename, add or
 * remove members, clear chat history and leave. The member list comes from the server through
 * loadMembers, and showMembers turns editing on when the current employee is the group's host.
 * Adding goes through a people picker (request 100) and renaming through AddTeamworkActivity
 * (request 200); both results return in onActivityResult. Add, remove and quit all use
 * updateGroupMembers, with the added members in the fourth argument and the removed ids in the
 * fifth. Clearing history uses the RongIM SDK both locally and on its server.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.adapter.TeamworkMorePeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskCommitPeopleBean;
import com.taldedor.intelligentparty.view.task.bean.TaskGroupPeopleListBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

//群组信息：成员列表、修改群名、清空聊天记录、退出群组
public class TeamworkMoreActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_teamwork_name)
    TextView tvTeamworkName;

    /**
     * Taken from the "groupName" extra and replaced when the rename screen returns a new name.
     */
    private String groupName;
    /**
     * The group id from the "id" extra, used by every server request and by the RongIM
     * conversation calls.
     */
    private String groupId;
    /**
     * Created with editing off; showMembers turns it on for the host, and its editable flag also
     * picks which quit dialog is shown.
     */
    private TeamworkMorePeopleAdapter adapter;
    /**
     * The list the adapter draws. showMembers refills it in place and removeMember deletes from
     * it, so the adapter keeps the same reference.
     */
    private List<TaskGroupPeopleListBean.GroupList> members;
    /**
     * Sent to the people picker as JSON under "select".
     */
    private List<BaseSelectPeopleBean> selectedPeople;

    @Override
    public int getLayout() {
        return R.layout.activity_teamwork_more;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        groupName = getIntent().getStringExtra("groupName");
        groupId = getIntent().getStringExtra("id");
        if (groupName != null) {
            tvTeamworkName.setText(groupName);
        }

        tvTitle.setText("群组信息");
        // Lays members out five per row, scrolling vertically.
        rvList.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        members = new ArrayList<>();
        // The adapter's add and delete callbacks, set in initListener, start the picker and call
        // removeMember.
        adapter = new TeamworkMorePeopleAdapter(this, members, false);
        rvList.setAdapter(adapter);

        selectedPeople = new ArrayList<>();
    }

    @Override
    public void initListener() {
        adapter.setOnAddPeopleListener(new TeamworkMorePeopleAdapter.OnAddPeopleListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(TeamworkMoreActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                // Request code 100 sends the picker's result to the member-adding branch of
                // onActivityResult.
                startActivityForResult(intent, 100);
            }
        });
        adapter.setOnDeletePeopleListener(new TeamworkMorePeopleAdapter.OnDeletePeopleListener() {
            @Override
            public void onDelete(final int position) {
                // The position is the member's index in members, used both for the id to send and
                // for the local removal.
                removeMember(position);
            }
        });
    }

    @Override
    public void initData() {
        // Loads members as soon as the screen starts.
        loadMembers();
    }

    @OnClick({R.id.iv_back, R.id.ll_teamwork_layout, R.id.tv_clear_chat, R.id.tv_quit_teamwork})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_teamwork_layout:
                // Request code 200 makes onActivityResult read the new name back from the "name"
                // extra.
                Intent intent = new Intent(this, AddTeamworkActivity.class);
                intent.putExtra("id", groupId);
                intent.putExtra("name", groupName);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_clear_chat:
                new AlertDialog.Builder(this)
                        .setMessage("确定要清空聊天记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Runs only after the user confirms in the dialog.
                                clearChatHistory();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_quit_teamwork:
                //判断是否是群主，如果是，退出弹框提示
                if (adapter.isEditable()) {
                    new AlertDialog.Builder(this)
                            .setMessage("您是群主，退出群组将解散群组,确定要退出吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    quitTeamwork();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("确定要退出吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    quitTeamwork();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                break;
        }
    }

    private void clearChatHistory() {
        //调用接口清除本地
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback's value is cast to Boolean, and anything other than TRUE is
                // reported as a failure.
                showClearResult((Boolean) o);
            }

            public void showClearResult(Boolean success) {
                Toast.makeText(MyApplication.getmContext(), Boolean.TRUE.equals(success) ? "清除成功" : "清除失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(MyApplication.getmContext(), "清除失败", Toast.LENGTH_SHORT).show();
            }
        });

        //调用融云的接口清除服务端
        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.GROUP,
                groupId, System.currentTimeMillis(), null);
    }

    /**
     * Leaving is removing oneself: the request sends the current employee's id as the only id to
     * remove.
     */
    private void quitTeamwork() {
        List<String> ids = new ArrayList<>();
        ids.add(Constants.getEmployeeId());
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .updateGroupMembers(Constants.getToken(), Constants.getUid(), groupId, null, GsonUtils.toJson(ids))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        Toast.makeText(MyApplication.getmContext(), "退出成功", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the caller that the user has left the group.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //增加属于该群组的人员
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");//选择的人员列表
                try {
                    // If the returned JSON cannot be parsed, the stack trace is printed and no
                    // request is sent.
                    addMembers(GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                groupName = data.getStringExtra("name");
                if (groupName != null) {
                    tvTeamworkName.setText(groupName);
                }
            }
        }
    }

    /**
     * Maps each picked person's userId and userName into the shape the server takes for new
     * members; a null selection becomes an empty JSON array.
     */
    private void addMembers(List<BaseSelectPeopleBean> selectedPeople) {
        List<TaskCommitPeopleBean> people = new ArrayList<>();
        if (selectedPeople != null) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                people.add(new TaskCommitPeopleBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName));
            }
        }

        // The people go in the add slot and null in the remove slot, the reverse of removeMember
        // and quitTeamwork.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .updateGroupMembers(Constants.getToken(), Constants.getUid(), groupId, GsonUtils.toJson(people), null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        Toast.makeText(MyApplication.getmContext(), "添加人员成功", Toast.LENGTH_SHORT).show();
                        // After adding, the full list is fetched again instead of appending
                        // locally, so the grid shows what the server holds.
                        loadMembers();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetches the group's members and passes the result to showMembers; on error only a toast is
     * shown and the grid is left as it was.
     */
    private void loadMembers() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getGroupMembers(Constants.getToken(), Constants.getUid(), groupId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        showMembers((TaskGroupPeopleListBean) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showMembers(TaskGroupPeopleListBean groupPeopleListBean) {
        // Clearing first means a null response or null list leaves an empty grid, not stale
        // members.
        members.clear();
        if (groupPeopleListBean != null && groupPeopleListBean.list != null) {
            for (int i = 0; i < groupPeopleListBean.list.size(); i++) {
                // The loop stops at the first entry marked as host whose eId matches the current
                // employee; it only sets editing to true and never back to false.
                if (groupPeopleListBean.list.get(i).isHost == 1) {//是群主
                    if (Constants.getEmployeeId().equals(groupPeopleListBean.list.get(i).eId)) {
                        adapter.setEditable(true);
                        break;
                    }
                }
            }

            // Every returned entry is shown, including the host.
            members.addAll(groupPeopleListBean.list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes one member on the server by the eId at the given position, then removes the same
     * position from the local list.
     */
    private void removeMember(final int position) {
        List<String> ids = new ArrayList<>();
        ids.add(members.get(position).eId);
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .updateGroupMembers(Constants.getToken(), Constants.getUid(), groupId, null, GsonUtils.toJson(ids))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Deletes locally by the captured position instead of reloading from the
                        // server.
                        members.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
