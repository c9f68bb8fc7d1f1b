/*
 * Binds a list of party-member activity entries to RecyclerView rows and lets the user follow,
 * unfollow, befriend or unfriend each entry's creator. onBindViewHolder fills every row from
 * dataList, sets the follow and friend buttons' visibility from the creator's isFollow and
 * isFriend flags, and attaches click listeners that capture the row position. Those listeners call
 * a request method that sends a Retrofit call. On success, the matching update method rewrites the
 * flags on every entry by the same creator and calls notifyDataSetChanged, which runs the
 * visibility logic again. The caller's list is held and changed in place, so those flags are
 * shared between the adapter and the caller.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.ProgressSubscriber;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.PersonalDynamicActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyMemberDynamicBean;

import java.util.List;

import unnamed.ApiService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.SchedulerTransformer;

/**
 * Uses the base RecyclerView.ViewHolder type and casts to the nested ViewHolder in
 * onBindViewHolder. That is valid because onCreateViewHolder only ever creates the nested type.
 */
public class PartyMemberDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PartyMemberDynamicBean.PageData> dataList;
    /**
     * Shared by every avatar load: a default header placeholder while loading and a circular crop.
     * The same options are used for the default-image fallback so that both cases look alike.
     */
    private final RequestOptions headerOptions;

    /**
     * The list is stored by reference, not copied. Changes the caller makes must be followed by a
     * notify call, and the follow and friend updates here write into the caller's objects.
     */
    public PartyMemberDynamicAdapter(Context context, List<PartyMemberDynamicBean.PageData> list) {
        this.context = context;
        this.dataList = list;
        this.headerOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies the layout parameters for inflation.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_party_member_dynamic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Every field is set on both branches, including blanks and GONE, because recycled holders
        // still carry the previous row's text, image and visibility.
        if (this.dataList.get(position).creator != null) {
            if (this.dataList.get(position).creator.realName != null) {
                viewHolder.tvName.setText(this.dataList.get(position).creator.realName);
            } else {
                viewHolder.tvName.setText("");
            }
            // TextUtils.isEmpty already treats null as empty, so this test passes only for a
            // non-empty path, which is appended to the header image base URL.
            if (this.dataList.get(position).creator.profilePhoto != null && !TextUtils.isEmpty(this.dataList.get(position).creator.profilePhoto)) {
                Glide.with(this.context).load(UrlUtil.getHeaderImgBaseUrl() + this.dataList.get(position).creator.profilePhoto).apply(this.headerOptions).into(viewHolder.ivHeader);
            } else {
                // The default image is loaded through Glide instead of being set directly, so that
                // it replaces any avatar request still pending from the holder's previous row.
                Glide.with(this.context).load(Integer.valueOf(R.drawable.default_header)).apply(this.headerOptions).into(viewHolder.ivHeader);
            }
            // The current user's own entries show neither follow nor friend buttons
            if (this.dataList.get(position).creator.userId == null || !this.dataList.get(position).creator.userId.equals(Constants.getUserId())) {
                // Exactly one of the two follow buttons is visible. The filled state,
                // llAlreadyAttention, leads to the unfollow dialog, and the other leads to
                // followUser.
                if (this.dataList.get(position).creator.isFollow) {
                    viewHolder.llAlreadyAttention.setVisibility(View.VISIBLE);
                    viewHolder.llAttention.setVisibility(View.GONE);
                } else {
                    viewHolder.llAlreadyAttention.setVisibility(View.GONE);
                    viewHolder.llAttention.setVisibility(View.VISIBLE);
                }
                // Friend buttons work the same way: llAlreadyFriend asks to delete the friend, and
                // llFriend sends a friend request.
                if (this.dataList.get(position).creator.isFriend) {
                    viewHolder.llAlreadyFriend.setVisibility(View.VISIBLE);
                    viewHolder.llFriend.setVisibility(View.GONE);
                } else {
                    viewHolder.llAlreadyFriend.setVisibility(View.GONE);
                    viewHolder.llFriend.setVisibility(View.VISIBLE);
                }
            } else {
                // Also reached when the creator has no userId, since a null id cannot be compared
                // with the current user.
                viewHolder.llAlreadyFriend.setVisibility(View.GONE);
                viewHolder.llAlreadyAttention.setVisibility(View.GONE);
                viewHolder.llAttention.setVisibility(View.GONE);
                viewHolder.llFriend.setVisibility(View.GONE);
            }
        } else {
            // With no creator the row has no one to act on, so all four buttons are hidden. The
            // request methods also do nothing without a creator.
            viewHolder.tvName.setText("");
            Glide.with(this.context).load(Integer.valueOf(R.drawable.default_header)).apply(this.headerOptions).into(viewHolder.ivHeader);
            viewHolder.llAlreadyFriend.setVisibility(View.GONE);
            viewHolder.llAlreadyAttention.setVisibility(View.GONE);
            viewHolder.llAttention.setVisibility(View.GONE);
            viewHolder.llFriend.setVisibility(View.GONE);
        }
        if (this.dataList.get(position).title != null) {
            viewHolder.tvTitle.setText(this.dataList.get(position).title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        // The date is formatted with the pattern shown. If DateUtil returns null, the time text is
        // blanked.
        String transferLongToDate = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", this.dataList.get(position).createDate);
        if (transferLongToDate != null) {
            viewHolder.tvTime.setText(transferLongToDate);
        } else {
            viewHolder.tvTime.setText("");
        }
        // Listeners capture the bind-time position and are replaced on every bind. After
        // notifyDataSetChanged each row rebinds with its current index.
        viewHolder.llAttention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PartyMemberDynamicAdapter.this.followUser(position);
            }
        });
        // Unfollowing and deleting a friend go through a confirmation dialog, while follow and
        // add-friend act on the first tap. The negative button has no listener, so it only closes
        // the dialog.
        viewHolder.llAlreadyAttention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is dismissed before the request starts. The request then refers to
                // the position captured when this row was bound.
                new AlertDialog.Builder(PartyMemberDynamicAdapter.this.context).setMessage("确定要取消关注吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        PartyMemberDynamicAdapter.this.unfollowUser(position);
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        viewHolder.llFriend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PartyMemberDynamicAdapter.this.addFriend(position);
            }
        });
        viewHolder.llAlreadyFriend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new AlertDialog.Builder(PartyMemberDynamicAdapter.this.context).setMessage("确定要删除好友吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        PartyMemberDynamicAdapter.this.deleteFriend(position);
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
        // Column and resource names are blanked on every path where a value is missing, so no text
        // remains from a recycled row.
        if (this.dataList.get(position).resource != null) {
            // The column name needs both the nested column object and its name. If either is null,
            // the text is blank.
            if (!(this.dataList.get(position).resource.resourceColumnVo == null || this.dataList.get(position).resource.resourceColumnVo.name == null)) {
                viewHolder.tvColumnName.setText(this.dataList.get(position).resource.resourceColumnVo.name);
            } else {
                viewHolder.tvColumnName.setText("");
            }
            if (this.dataList.get(position).resource.name != null) {
                viewHolder.tvResourceName.setText(this.dataList.get(position).resource.name);
            } else {
                viewHolder.tvResourceName.setText("");
            }
        } else {
            viewHolder.tvColumnName.setText("");
            viewHolder.tvResourceName.setText("");
        }
        // The avatar opens the creator's personal dynamic screen with the creator's userId as the
        // "id" extra. With no creator, the screen is still started but without that extra.
        viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PartyMemberDynamicAdapter.this.context, PersonalDynamicActivity.class);
                if (PartyMemberDynamicAdapter.this.dataList.get(position).creator != null) {
                    intent.putExtra("id", PartyMemberDynamicAdapter.this.dataList.get(position).creator.userId);
                }
                PartyMemberDynamicAdapter.this.context.startActivity(intent);
            }
        });
        // Content source type: 1 video, 2 pdf, 3 word, 4 ppt, 5 excel
        if (this.dataList.get(position).resource != null) {
            // The codes are compared as strings with the literal first, so a null
            // contentSourceType matches no branch. For codes outside 1 to 5, and for a video with
            // no meta object, flTypeBg and ivType keep whatever the recycled holder last showed.
            if ("1".equals(this.dataList.get(position).resource.contentSourceType)) {
                if (this.dataList.get(position).resource.contentMetaVo != null) {
                    // The cover is loaded into a SimpleTarget rather than an ImageView because it
                    // becomes the frame's background, with the play icon drawn on top.
                    Glide.with(this.context).load(UrlUtil.getJavaImgUrl() + this.dataList.get(position).resource.contentMetaVo.video_cover).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // The load finishes asynchronously, and the holder may have been
                            // recycled for another row by then. The cover is applied only if the
                            // holder still sits at the position that asked for it. For example, a
                            // request made at position 3 is ignored once the holder has been
                            // rebound to 9.
                            if (viewHolder.getAdapterPosition() == position) {
                                viewHolder.flTypeBg.setBackground(drawable);
                            }
                        }
                    });
                    // The play icon is set at once, while the background arrives later through the
                    // target above.
                    viewHolder.ivType.setImageResource(R.mipmap.icon_shipinbofang);
                }
            } else if ("2".equals(this.dataList.get(position).resource.contentSourceType)) {
                // A plain white background replaces any video cover left on the recycled holder.
                viewHolder.flTypeBg.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                viewHolder.ivType.setImageResource(R.mipmap.icon_pdf);
            } else if ("3".equals(this.dataList.get(position).resource.contentSourceType)) {
                viewHolder.flTypeBg.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                viewHolder.ivType.setImageResource(R.mipmap.icon_word);
            } else if ("4".equals(this.dataList.get(position).resource.contentSourceType)) {
                viewHolder.flTypeBg.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                viewHolder.ivType.setImageResource(R.mipmap.icon_ppt);
            } else if ("5".equals(this.dataList.get(position).resource.contentSourceType)) {
                viewHolder.flTypeBg.setBackgroundColor(this.context.getResources().getColor(R.color.white));
                viewHolder.ivType.setImageResource(R.mipmap.icon_excel);
            }
        }
    }

    /**
     * The Retrofit instance is rebuilt from the shared client with the Java base URL, and then
     * follow is called with the current user and the creator of entry i. If the creator is null,
     * nothing is sent.
     */
    private void followUser(final int i) {
        if (this.dataList.get(i).creator != null) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(ApiService.class).follow(Constants.getUserId(), this.dataList.get(i).creator.userId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this.context, new ResultCallback() {
                @Override
                public void onNext(Object o) {
                    onSuccess((NoDataBean) o);
                }

                // On success, every entry by the same creator is marked as followed, so all of
                // that person's rows change buttons together.
                public void onSuccess(NoDataBean noDataBean) {
                    PartyMemberDynamicAdapter.this.updateFollowState(i, true);
                    Toast.makeText(MyApplication.getmContext(), "关注成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the error's message is shown, and no follow flags change.
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    /** Applies the follow state to every entry by the same creator. */
    private void updateFollowState(int i, boolean isFollow) {
        // The creator id comes from entry i. Every entry whose creator has the same id gets the
        // flag. For example, with creators [A, B, A], i = 0 and true, entries 0 and 2 are set. A
        // null id matches nothing, but the list still refreshes.
        String userId = this.dataList.get(i).creator.userId;
        for (int j = 0; j < this.dataList.size(); j++) {
            if (!(userId == null || this.dataList.get(j).creator == null || !userId.equals(this.dataList.get(j).creator.userId))) {
                this.dataList.get(j).creator.isFollow = isFollow;
            }
        }
        // A full refresh is used because the matching entries can be anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * Mirror of followUser. It calls unfollow and, on success, clears isFollow on every entry by
     * that creator.
     */
    private void unfollowUser(final int i) {
        if (this.dataList.get(i).creator != null) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(ApiService.class).unfollow(Constants.getUserId(), this.dataList.get(i).creator.userId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this.context, new ResultCallback() {
                @Override
                public void onNext(Object o) {
                    onSuccess((NoDataBean) o);
                }

                public void onSuccess(NoDataBean noDataBean) {
                    PartyMemberDynamicAdapter.this.updateFollowState(i, false);
                    Toast.makeText(MyApplication.getmContext(), "取消成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    /**
     * The friend request passes null as its third argument. The response is an Integer status, not
     * a NoDataBean.
     */
    private void addFriend(final int i) {
        if (this.dataList.get(i).creator != null) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(ApiService.class).applyFriend(Constants.getUserId(), this.dataList.get(i).creator.userId, null).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this.context, new ResultCallback() {
                @Override
                public void onNext(Object o) {
                    onSuccess((Integer) o);
                }

                // 1: request sent, 2: already friends, 3: request already pending
                public void onSuccess(Integer num) {
                    // Only status 2 changes local state, since the pair are already friends.
                    // Statuses 1 and 3 leave the request pending and only show a toast. Any other
                    // value does nothing.
                    if (num.intValue() == 1) {
                        Toast.makeText(MyApplication.getmContext(), "申请成功，等待对方处理", Toast.LENGTH_SHORT).show();
                    } else if (num.intValue() == 2) {
                        // This call already sets isFriend on entry i along with the creator's
                        // other entries, and it refreshes the list.
                        PartyMemberDynamicAdapter.this.updateFriendState(i, true);
                        PartyMemberDynamicAdapter.this.dataList.get(i).creator.isFriend = true;
                        PartyMemberDynamicAdapter.this.notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "已经是好友了", Toast.LENGTH_SHORT).show();
                    } else if (num.intValue() == 3) {
                        Toast.makeText(MyApplication.getmContext(), "已申请，等待对方处理", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    /** Applies the friend state to every entry by the same creator. */
    private void updateFriendState(int i, boolean isFriend) {
        // Same matching rule as updateFollowState: only entries whose creator id equals entry i's
        // creator id are changed, and a null id changes none.
        String userId = this.dataList.get(i).creator.userId;
        for (int j = 0; j < this.dataList.size(); j++) {
            if (!(userId == null || this.dataList.get(j).creator == null || !userId.equals(this.dataList.get(j).creator.userId))) {
                this.dataList.get(j).creator.isFriend = isFriend;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sends the removal for the creator of entry i. On success every entry by that creator has
     * isFriend cleared and the list is rebound.
     */
    private void deleteFriend(final int i) {
        if (this.dataList.get(i).creator != null) {
            // Sends removeFriend for the current user and the creator of entry i. If the creator
            // is null, nothing is sent.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(ApiService.class).removeFriend(Constants.getUserId(), this.dataList.get(i).creator.userId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this.context, new ResultCallback() {
                @Override
                public void onNext(Object o) {
                    onSuccess((NoDataBean) o);
                }

                public void onSuccess(NoDataBean noDataBean) {
                    PartyMemberDynamicAdapter.this.updateFriendState(i, false);
                    PartyMemberDynamicAdapter.this.notifyDataSetChanged();
                    Toast.makeText(MyApplication.getmContext(), "删除好友", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the friend flags stay unchanged, so the row keeps showing the
                    // friend state.
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which assumes a non-null list, is
        // never called for it.
        List<PartyMemberDynamicBean.PageData> list = this.dataList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The twelve annotated fields are filled when the constructor calls ButterKnife.bind. Each id
     * must exist in item_party_member_dynamic, or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_type_bg)
        FrameLayout flTypeBg;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.ll_already_attention)
        LinearLayout llAlreadyAttention;
        @BindView(R.id.ll_already_friend)
        LinearLayout llAlreadyFriend;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;
        @BindView(R.id.ll_friend)
        LinearLayout llFriend;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_resource_name)
        TextView tvResourceName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            // This must run before the holder is bound to data, because onBindViewHolder uses
            // these fields without null checks.
            ButterKnife.bind(this, view);
        }
    }
}
