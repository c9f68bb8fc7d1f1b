/*
 * Shows a titleless dialog with two checkboxes, notice and announcement, that their listeners keep
 * mutually exclusive. setType and setOnConfirmListener must be called before the dialog is built,
 * because onCreateDialog reads type only once. Confirm reports 0 for notice and 1 for
 * announcement, a numbering different from setType's 1 and 2, then closes. Cancel just closes.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import androidx.fragment.app.DialogFragment;

public class SelectNoticeTypeDialog extends DialogFragment {

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Preselection read by onCreateDialog: 1 checks notice and 2 checks announcement. Any other
     * value unchecks notice and leaves announcement as the layout sets it.
     */
    private int type = 0;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_select_notice_type, null);
        TextView confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        CheckBox noticeCb = dialogView.findViewById(R.id.cb_notice_select);
        CheckBox announcementCb = dialogView.findViewById(R.id.cb_announcement_select);
        if (type == 1) {
            noticeCb.setChecked(true);
            announcementCb.setChecked(false);
        } else if (type == 2) {
            noticeCb.setChecked(false);
            announcementCb.setChecked(true);
        } else {
            noticeCb.setChecked(false);
            noticeCb.setChecked(false);
        }
        // Checking one box clears the other. Unchecking either one can leave both clear, which
        // confirm then rejects.
        noticeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (announcementCb.isChecked()) {
                        announcementCb.setChecked(false);
                    }
                }
            }
        });
        announcementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (noticeCb.isChecked()) {
                        noticeCb.setChecked(false);
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With neither box checked, a toast asks for a type and the dialog stays open. With no
        // listener set, confirm neither reports nor dismisses.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断选择的item执行回调
                if (noticeCb.isChecked() == false && announcementCb.isChecked() == false){
                    Toast.makeText(getContext(),"请选择类型",Toast.LENGTH_SHORT).show();
                   return;
                }
                if (confirmListener != null) {
                    // Notice is tested first: if it is checked the result is 0. Otherwise
                    // announcement must be checked, and the result is 1.
                    if (noticeCb.isChecked()) {
                        confirmListener.onConfirm(0);
                    } else {
                        confirmListener.onConfirm(1);
                    }
                    dismiss();
                }
            }
        });

        dialog.setContentView(dialogView);

        return dialog;
    }

    /**
     * Relies on the dialog already existing, since DialogFragment builds it before the view. The
     * window is centred, 300 dp wide converted to pixels for the device density, with its height
     * fitting the content.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DimensionUtil.dip2px(getActivity(), 300);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setOnConfirmListener(OnConfirmListener l){
        confirmListener = l;
    }
    public interface OnConfirmListener{
        void onConfirm(int type);
    }
    /**
     * Null until setOnConfirmListener is called.
     */
    private OnConfirmListener confirmListener;
}
