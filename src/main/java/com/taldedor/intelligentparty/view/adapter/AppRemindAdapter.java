/*
 * Shows reminder rows with an icon, name, vibration count and on/off toggle, and pushes each
 * change to a Bluetooth device through BluetoothHelper. Most rows own one byte of the shared
 * 16-byte commands buffer; a change writes that byte and sends the whole buffer with code 101, so
 * every send also carries the other rows' last values. Rows 6 and 9 have no count; their toggle
 * sends its own short payload with code 0x06. The row's state and count in data are updated before
 * sending, so a rebind shows the last choice.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AppRemindBean;
import com.ios.button.IosLikeToggleButton;

import java.util.List;

import unnamed.BluetoothHelper;

public class AppRemindAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AppRemindBean.Data> data;

    /**
     * Labels for the count dialog, 1 to 45; the picked index maps to count index plus one, e.g.
     * index 4 gives 5.
     */
    private String[] countOptions = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45"};

    /**
     * Starts all zero and is only changed by row events, so a byte whose row was never touched
     * goes out as zero. Rows write slots 0, 1, 3, 5, 6, 7, 8 and 9.
     */
    byte[] commands = new byte[16];

    public AppRemindAdapter(Context context, List<AppRemindBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_remind, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppRemindAdapter.ViewHolder viewHolder = (AppRemindAdapter.ViewHolder) holder;
        viewHolder.ivAppRemindIcon.setImageResource(data.get(position).icon);
        viewHolder.tvAppRemindName.setText(data.get(position).name);

        // A count of zero or less hides the text with INVISIBLE, which keeps its space in the row.
        if (data.get(position).count > 0) {
            viewHolder.tvCount.setVisibility(View.VISIBLE);
            viewHolder.tvCount.setText("振动次数：" + data.get(position).count);
        } else {
            viewHolder.tvCount.setVisibility(View.INVISIBLE);
        }

        // The old listener is removed before setChecked so that restoring a recycled holder's
        // state does not fire it and send a command for another row.
        viewHolder.state.setOnCheckedChangeListener(null);
        if (data.get(position).state == 0) {
            viewHolder.state.setChecked(false);
        } else {
            viewHolder.state.setChecked(true);
        }

        //切换按钮
        viewHolder.state.setOnCheckedChangeListener(new IosLikeToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IosLikeToggleButton toggleButton, boolean isChecked) {
                // State is stored as 1 or 0 in the row's bean before the device is told, so a
                // rebind restores the toggle from it.
                if (isChecked) {
                    data.get(position).state = 1;
                } else {
                    data.get(position).state = 0;
                }
                applyStateChange(position, isChecked);
            }
        });

        //设置震动次数
        viewHolder.countLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 6 and 9 ignore taps on the count area, so no dialog opens for them.
                if (position == 6 || position == 9) {
                    //这两项不设置振动次数
                    return;
                }
                new AlertDialog.Builder(context)
                        .setTitle("设置振动次数")
                        .setSingleChoiceItems(countOptions, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling on the first pick closes the dialog on a single tap,
                                // with no confirm button.
                                dialog.cancel();
                                int count = which + 1;
                                data.get(position).count = count;
                                viewHolder.tvCount.setText("振动次数：" + count);
                                AppRemindBean.Data bean = new AppRemindBean.Data(AppRemindBean.SET_COUNT_CODE, position, count, data.get(position).state);
                                // Must keep the same row-to-slot mapping as slotFor, or the count
                                // dialog and the toggle write different bytes for one row.
                                // Positions 6, 9 and any beyond 9 match no case and send nothing.
                                // Counts 1 to 45 fit in a byte unchanged.
                                switch (position) {
                                    case 0: {
                                        commands[0] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 1: {
                                        commands[1] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 2: {
                                        commands[5] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 3: {
                                        commands[6] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 4: {
                                        commands[9] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 5: {
                                        commands[8] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 7: {
                                        commands[3] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                    case 8: {
                                        commands[7] = (byte) data.get(position).count;
                                        BluetoothHelper.getAdapter().send(commands.length, 101, commands);
                                    }
                                    break;
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Rows 6 and 9 send command 0x06 with their own payload. Every other row writes the same slot
     * its count dialog uses and sends the whole buffer with 101, so that slot must stay below 16 or
     * the write throws ArrayIndexOutOfBoundsException.
     */
    private void applyStateChange(int position, boolean checked) {
        if (position == 6) {
            if (checked) {
                byte[] data = new byte[4];
                data[0] = (byte) 0x05;
                BluetoothHelper.getAdapter().send(data.length, 0x06, data);
            } else {
                byte[] data = new byte[4];
                data[0] = (byte) 0x01;
                BluetoothHelper.getAdapter().send(data.length, 0x06, data);
            }
        } else if (position == 9) {
            if (checked) {
                byte[] data = new byte[]{0x01};
                BluetoothHelper.getAdapter().send(data.length, 0x06, data);
            } else {
                byte[] data = new byte[]{0x00};
                BluetoothHelper.getAdapter().send(data.length, 0x06, data);
            }
        } else {
            // For example, row 2 maps to slot 5: turning it on with count 3 sets commands[5] to 3
            // and sends all 16 bytes.
            int slot = slotFor(position);
            commands[slot] = 0;
            // Turning a row on sends its stored count, which is 0 if no count was ever picked.
            if (checked) {
                commands[slot] = (byte) data.get(position).count;
                BluetoothHelper.getAdapter().send(commands.length, 101, commands);
            } else {
                commands[slot] = (byte) 0;
                BluetoothHelper.getAdapter().send(commands.length, 101, commands);
            }
        }
    }

    /**
     * Maps a row to its byte in commands; rows 0 and 1 keep their own index through the default
     * branch, and rows 2, 3, 4, 5, 7 and 8 go to 5, 6, 9, 8, 3 and 7.
     */
    private int slotFor(int position) {
        switch (position) {
            case 2: return 5;
            case 3: return 6;
            case 4: return 9;
            case 5: return 8;
            case 7: return 3;
            case 8: return 7;
            default: return position;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_app_remind_icon)
        ImageView ivAppRemindIcon;
        @BindView(R.id.ll_item_app_remind_count_layout)
        LinearLayout countLayout;
        @BindView(R.id.tv_item_app_remind_name)
        TextView tvAppRemindName;
        @BindView(R.id.tv_item_app_remind_count)
        TextView tvCount;
        @BindView(R.id.toggle_item_app_remind_state)
        IosLikeToggleButton state;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
