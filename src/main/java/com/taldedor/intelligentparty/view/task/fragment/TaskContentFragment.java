/*
 * Lists the tasks of one selected column for the taskType given in the arguments, and lets the
 * user pick another column in TaskColumnSelectActivity. loadTasks runs whenever the page becomes
 * visible, a column pick comes back, or a matching bus event arrives. With no column chosen, it
 * first fetches the task tree, takes the first entry as the selection and then fetches that
 * entry's list; otherwise it fetches the list directly. The response replaces the contents of
 * taskList in place, the same list the adapter holds. Bus subscriptions gathered in
 * busSubscriptions refresh or patch the list and are released in onDestroy.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.activity.TaskColumnSelectActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskListAdapter;
import com.taldedor.intelligentparty.view.task.bean.CommitProgressSuccessBean;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class TaskContentFragment extends BaseFragment2 {
    @BindView(R.id.tv_task_column)
    TextView tvTaskColumn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Read from the arguments and 0 without them. It goes to both server calls and to the column
     * picker, and the attention event acts only when it is 1.
     */
    private int taskType;
    //选中的栏目ID
    private String selectedTaskId;
    /**
     * Set only from the first entry of the task tree. A column picked in onActivityResult changes
     * selectedTaskId but leaves this value as it was.
     */
    private String selectedType;
    private TaskListAdapter adapter;
    /**
     * This is the same list object the adapter was built with. updateList clears and refills it
     * rather than replacing it, so notifyDataSetChanged shows the new rows.
     */
    private List<TaskTreeBean.TaskList> taskList;
    /** The bus events this page takes while it lives, let go at onDestroy. */
    private final CompositeSubscription busSubscriptions = new CompositeSubscription();

    @Override
    public int getLayout() {
        return R.layout.fragment_task_content;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            taskType = getArguments().getInt("taskType");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        taskList = new ArrayList<>();
        adapter = new TaskListAdapter(getContext(), taskList);
        rvList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        //当添加一条任务时，刷新数据
        busSubscriptions.add(EventBusHelper.getInstance()
                .toObservable(String.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onAddTaskEvent((String) o);
                    }

                    private void onAddTaskEvent(String s) {
                        if ("addTask".equals(s)) {
                            loadTasks();
                        }
                    }
                }));

        //提交进度成功后，刷新对应任务的进度
        busSubscriptions.add(EventBusHelper.getInstance()
                .toObservable(CommitProgressSuccessBean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onCommitProgress((CommitProgressSuccessBean) o);
                    }

                    private void onCommitProgress(CommitProgressSuccessBean progressSuccessBean) {
                        // The adapter's selected row is -1 when none is selected. Only a code of
                        // 100 patches a row: for example, with selected position 2 and progress
                        // 80, only taskList.get(2) gets taskProgress 80 before the redraw.
                        if (adapter.getSelectedPosition() == -1) {
                            return;
                        }
                        if (progressSuccessBean.code == 100) {
                            TaskTreeBean.TaskList taskBean = taskList.get(adapter.getSelectedPosition());
                            taskBean.taskProgress = progressSuccessBean.progress;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));

        //关注任务后，刷新
        busSubscriptions.add(EventBusHelper.getInstance()
                .toObservable(String.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onAttentionTaskEvent((String) o);
                    }

                    private void onAttentionTaskEvent(String s) {
                        // Only the list with taskType 1 reacts. Clearing the column title and
                        // selectedTaskId makes loadTasks take the tree path and select the first
                        // entry again.
                        if ("attentionTask".equals(s) && 1 == taskType) {
                            tvTaskColumn.setText("");
                            selectedTaskId = null;
                            loadTasks();
                        }
                    }
                }));

        // This subscriber also reloads on "addTask", in the same way as the first String
        // subscriber.
        busSubscriptions.add(EventBusHelper.getInstance()
                .toObservable(String.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onAddTaskEventAgain((String) o);
                    }

                    private void onAddTaskEventAgain(String s) {
                        if ("addTask".equals(s)) {
                            loadTasks();
                        }
                    }
                }));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_layout:
                Intent intent = new Intent(getContext(), TaskColumnSelectActivity.class);
                intent.putExtra("taskType", taskType);
                intent.putExtra("taskId", selectedTaskId);
                intent.putExtra("type", selectedType);
                // Request code 100 is the one onActivityResult matches. The current id and type
                // travel with the intent as extras.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // A reload runs every time the base class reports the page as visible, not only the first
        // time.
        if (isVisible) {
            loadTasks();
        }
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes every bus subscription, so no handler can reach this fragment after
        // it is destroyed.
        busSubscriptions.clear();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//hidden=false表示可见
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. On RESULT_OK the new id is always taken, but the title
        // changes only when a name came back.
        if (requestCode == 100 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                selectedTaskId = data.getStringExtra("selectId");
                String selectName = data.getStringExtra("selectName");
                if (selectName != null) {
                    tvTaskColumn.setText(selectName);
                }
                loadTasks();
            }
        }
    }

    private void loadTasks() {
        if (selectedTaskId == null) {
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getQuestionUrl())
                    .build()
                    .create(PartyApiService.class)
                    .getTaskTree(Constants.getToken(), Constants.getUserId(), null, taskType, null, null)
                    .flatMap(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return loadFirstTask((BaseHttpResult<TaskTreeBean>) o);
                        }

                        private Observable<BaseHttpResult<List<TaskTreeBean.TaskList>>> loadFirstTask(BaseHttpResult<TaskTreeBean> body) {
                            // Only code 0 with a non-empty list sets the selection. Otherwise
                            // selectedTaskId stays null, and the list request below still goes out
                            // with the previous selectedType.
                            if (body.getCode() == 0) {
                                TaskTreeBean taskTree = body.getData();
                                if (taskTree != null) {
                                    // This local list shadows the field, so the Runnable below
                                    // reads the tree response rather than the adapter's list.
                                    List<TaskTreeBean.TaskList> taskList = taskTree.list;
                                    if (taskList != null && taskList.size() > 0) {
                                        selectedTaskId = taskList.get(0).taskId;
                                        selectedType = taskList.get(0).type;
                                        if (taskList.get(0).taskTitle != null && getActivity() != null) {
                                            // The title is set through runOnUiThread because this
                                            // function is not assured to run on the main thread.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // UI代码
                                                    // The view is gone once the pager has taken this page away.
                                                    if (tvTaskColumn != null) {
                                                        tvTaskColumn.setText(taskList.get(0).taskTitle);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                            // The list request is built in every case, whether or not a selection
                            // was found above.
                            return RetrofitClient.getRetrofit()
                                    .newBuilder()
                                    .baseUrl(UrlUtil.getQuestionUrl())
                                    .build()
                                    .create(PartyApiService.class)
                                    .getTaskList(Constants.getToken(), Constants.getUserId(), selectedTaskId, selectedType);
                        }
                    })
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            showList((List<TaskTreeBean.TaskList>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        } else {
            RetrofitClient.getRetrofit()
                    .newBuilder()
                    .baseUrl(UrlUtil.getQuestionUrl())
                    .build()
                    .create(PartyApiService.class)
                    .getTaskList(Constants.getToken(), Constants.getUserId(), selectedTaskId, selectedType)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            showList((List<TaskTreeBean.TaskList>) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    private void showList(List<TaskTreeBean.TaskList> list) {
        updateList(list);
    }

    /**
     * A null list counts as empty. Either way, the old rows are removed and the "no data" text is
     * shown.
     */
    private void updateList(List<TaskTreeBean.TaskList> list) {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        taskList.clear();
        if (list != null) {
            taskList.addAll(list);
        }

        // A reload can answer after the pager has taken this page's view away.
        if (tvNoData == null) {
            return;
        }
        if (taskList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // The redraw comes last, after the contents have been replaced and the empty state has
        // been set.
        adapter.notifyDataSetChanged();
    }
}
