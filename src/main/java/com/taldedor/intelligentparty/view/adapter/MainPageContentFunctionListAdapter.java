/*
 * Shows the main page's function tiles in a RecyclerView, with one extra tile after the functions
 * that opens the full tool list. onBindViewHolder fills each tile from its FunctionBean and
 * installs a click handler. The handler first requires a stored login token, then either launches
 * the function's Activity class directly or calls fetchModuleChildren. That method requests the
 * module's child menus and passes the result to navigateToModule, which routes by name through
 * ARouter. getItemCount and onBindViewHolder share one rule: position functions.size() is the
 * extra tile.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.bean.FunctionBean;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.LoginActivity;
import com.taldedor.intelligentparty.view.activity.MainActivity;
import com.taldedor.intelligentparty.view.activity.MoreActivity;

import java.io.Serializable;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StringUtils2;

public class MainPageContentFunctionListAdapter extends RecyclerView.Adapter {
    private Context                        context;
    private List<ColumnContentBean.Content> contents;
    /**
     * Source of every tile except the last; when it is null, only the extra tile is shown.
     */
    private List<FunctionBean>             functions;

    public MainPageContentFunctionListAdapter(Context context, List<ColumnContentBean.Content> contents, List<FunctionBean> functions) {
        this.context = context;
        this.contents = contents;
        this.functions = functions;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_page_content_function, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The listener captures the position at bind time and is replaced every time this holder
        // is bound again.
        viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from SpUtils again on each click, so logging in or out takes
                // effect without rebinding. An empty or missing value (default "") sends the user
                // to LoginActivity with position 0 instead of opening anything.
                String s = SpUtils.getString(context, "token", "");
                if (StringUtils2.isEmpty( s)) {
                    Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                } else {
                    // the extra last item opens the full tool list
                    if (functions == null || position == functions.size()) {
                        // MoreActivity receives the display name and the jump key
                        // "DangJianGongJu". With null functions every click lands here, because
                        // position 0 is the only tile.
                        Intent intent = new Intent(context, MoreActivity.class);
                        intent.putExtra("name", "党建工具");
                        intent.putExtra("jumpPosition", "DangJianGongJu");
                        context.startActivity(intent);
                    } else {
                        // Names are compared with literal strings, so a name matching none of the
                        // three below goes to fetchModuleChildren.
                        String name = functions.get(position).getName();
                        if ("在线学习".equals(name)) {
                            // getaClass supplies the target Activity. The extra is added only when
                            // a param key exists, with getParamValue as its value.
                            Intent intent = new Intent(context,  functions.get(position).getaClass());
                            if (functions.get(position).getParam() != null) {
                                intent.putExtra(functions.get(position).getParam(), functions.get(position).getParamValue());
                            }
                            context.startActivity(intent);
                        } else if ("扫码签到".equals(name)) {
                            // Scan sign-in is started for a result with MainActivity.MEET_SIGN. The
                            // context must therefore be an Activity, and the answer arrives in
                            // that Activity's onActivityResult.
                            Intent intent = new Intent(context,  functions.get(position).getaClass());
                            if (functions.get(position).getParam() != null) {
                                intent.putExtra(functions.get(position).getParam(), functions.get(position).getParamValue());
                            }
                            ((Activity) context).startActivityForResult(intent, MainActivity.MEET_SIGN);
                        } else if ("我的党费".equals(name)) {
                            Intent intent = new Intent(context,  functions.get(position).getaClass());
                            if (functions.get(position).getParam() != null) {
                                intent.putExtra(functions.get(position).getParam(), functions.get(position).getParamValue());
                            }
                            context.startActivity(intent);
                        } else {
                            // Every other name, including ones with no menu id, triggers a network
                            // request before any navigation happens.
                            fetchModuleChildren(name);
                        }
                    }
                }
            }
        });
        // Same boundary as in the click handler. With three functions, positions 0 to 2 show their
        // FunctionBean and position 3 shows the tools tile with the local btn_gengduo icon.
        if (functions == null || position == functions.size()) {
            viewHolder.tvTitle.setText("党建工具");
            viewHolder.ivImage.setImageResource(R.mipmap.btn_gengduo);
            viewHolder.ivUnreadDot.setVisibility(View.GONE);
        } else {
            // Glide replaces any image a recycled holder was showing, including the tools tile's
            // local icon.
            Glide.with(context).load(functions.get(position).getIcon()).into(viewHolder.ivImage);
            if (functions.get(position).getName() != null) {
                viewHolder.tvTitle.setText(functions.get(position).getName());
            }
            // The dot is set both ways on every bind because holders are recycled. Setting only
            // VISIBLE would leave stale dots on other tiles.
            if (functions.get(position).isHasUnread()) {
                viewHolder.ivUnreadDot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivUnreadDot.setVisibility(View.GONE);
            }
        }
    }

    // loads the module's sub-menus and then opens the module
    private void fetchModuleChildren(final String name) {
        // Maps each known module name to its menu id. An unmatched name, like the tools name,
        // leaves menuId null, and the request is still sent.
        String menuId = null;
        if ("通知公告".equals(name)) {
            menuId = "menu-M009001";
        } else if ("会议系统".equals(name)) {
            menuId = "menu-M009013";
        } else if ("计划系统".equals(name)) {
            menuId = "menu-M009005";
        } else if ("任务管理".equals(name)) {
            menuId = "menu-M009006";
        } else if ("目标管理".equals(name)) {
            menuId = "menu-M009003";
        } else if ("问卷管理".equals(name)) {
            menuId = "menu-M009004";
        } else if ("投票管理".equals(name)) {
            menuId = "menu-M009002";
        } else if ("党建工具".equals(name)) {
            menuId = null;
        }
        // Builds a copy of the shared Retrofit with the base URL from UrlUtil. It then calls
        // getUserRoleModuleChildren with the current token, the user id, the fixed "1" and menuId,
        // composes SchedulerTransformer, and subscribes through a ProgressSubscriber tied to the
        // adapter's context.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build()
                .create(PartyApiService.class)
                .getUserRoleModuleChildren(Constants.getToken(), Constants.getUserId(), "1", menuId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<List<MoreModuleBean.ModuleChildren>>(context, new ResultCallback<List<MoreModuleBean.ModuleChildren>>() {
                    @Override
                    public void onNext(List<MoreModuleBean.ModuleChildren> data) {
                        // name is final so the callback can pass it on; the response list goes
                        // straight to navigateToModule.
                        navigateToModule(name, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error toast uses the application context from MyApplication rather
                        // than the adapter's context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each known name opens an ARouter path with a display "name" and the child list as "list".
     * The cast to Serializable requires the list from the callback to be a Serializable
     * implementation, or a ClassCastException is thrown. Names without a branch do nothing.
     */
    private void navigateToModule(String name, List<MoreModuleBean.ModuleChildren> data) {
        if ("通知公告".equals(name)) {
            ARouter.getInstance().build("/Tools/Notice").withString("name", "通知公告").withSerializable("list", (Serializable) data).navigation();
        } else if ("会议系统".equals(name)) {
            // Only the meeting route also passes jumpType "1".
            ARouter.getInstance().build("/PoliticalConstruction/MeetingBeginManage").withString("name", "会议系统").withString("jumpType", "1").withSerializable("list", (Serializable) data).navigation();
        } else if ("计划系统".equals(name)) {
            ARouter.getInstance().build("/Tools/Plan").withString("name", "计划系统").withSerializable("list", (Serializable) data).navigation();
        } else if ("任务管理".equals(name)) {
            // The display name passed here is "任务系统", not the tile name "任务管理".
            ARouter.getInstance().build("/Tools/TaskSystem").withString("name", "任务系统").withSerializable("list", (Serializable) data).navigation();
        } else if ("目标管理".equals(name)) {
            ARouter.getInstance().build("/Tools/Target").withString("name", "目标管理").withSerializable("list", (Serializable) data).navigation();
        } else if ("投票管理".equals(name)) {
            ARouter.getInstance().build("/Tools/VotingManage").withString("name", "投票管理").withSerializable("list", (Serializable) data).navigation();
        } else if ("问卷管理".equals(name)) {
            ARouter.getInstance().build("/Tools/Questionnaire").withString("name", "问卷管理").withSerializable("list", (Serializable) data).navigation();
        }
    }

    @Override
    public int getItemCount() {
        // One more than the function count, for the trailing tools tile: five functions give six
        // items, and null functions give one.
        if (functions != null) return functions.size() + 1;
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_unread_dot)
        ImageView ivUnreadDot;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
