/*
 * Shows a centred dialog 300 dp wide with a title label and one text field. Its height follows its
 * content. The "year" and "title" arguments are read each time onCreateDialog builds the dialog.
 * Confirm trims the entered text and passes it to the listener, and cancel dismisses.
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
import android.widget.EditText;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;

public class TaskSetDialogFragment extends BaseDialogFragment {
    private TextView titleView;
    private EditText taskEdit;
    private String title;
    /**
     * Bundle.getInt yields 0 when no "year" argument was given.
     */
    private int year;
    private OnTaskConfirmListener confirmListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments are read here rather than in onCreate, so every rebuild of the dialog
        // reads them again.
        if (getArguments() != null) {
            year = getArguments().getInt("year");
            title = getArguments().getString("title");
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_set, null);
        titleView = view.findViewById(R.id.tv_task_name);
        taskEdit = view.findViewById(R.id.et_task);
        // When title is null, the label keeps its layout text.
        if (title != null)
            titleView.setText(title);
        TextView confirmView, cancelView;
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed input, so a blank field reaches the listener as an empty string.
                String taskStr = taskEdit.getText().toString().trim();
                // 监听“确定”按钮点击
                if (confirmListener != null) {
                    // This handler does not call dismiss, so the dialog stays open after the
                    // listener returns unless something else closes it.
                    confirmListener.onConfirm(taskStr);
                }
            }
        });
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * The listener is held only in a field, so a fragment the system recreates starts without one.
     */
    public void setOnConfirmListener(OnTaskConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnTaskConfirmListener {
        void onConfirm(String content);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already set, since onCreateDialog runs before onCreateView.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DimensionUtil.dip2px(getActivity(), 300);
        // Width is a fixed 300 passed through dip2px, while the height wraps the layout's content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
