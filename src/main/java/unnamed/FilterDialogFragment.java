/*
 * Shows a centred 300 by 400 dp filter dialog with a title field and a name field. The fields
 * start from the "title" and "name" arguments, which onCreate reads before onCreateDialog builds
 * the view. Confirm trims both fields, stores them back into the same fields, hands them to the
 * listener and closes the dialog. Cancel only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

public class FilterDialogFragment extends BaseDialogFragment {
    private TextView confirmView, cancelView;
    private EditText titleEdit, nameEdit;
    private String title, name;
    private OnFilterConfirmListener confirmListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("filter","onCreate");
        // Arguments are optional; without them title and name stay null and both fields keep their
        // layout text.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            name = getArguments().getString("name");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.e("filter","onCreateDialog");
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_filter, null);
        titleEdit = view.findViewById(R.id.et_title);
        nameEdit = view.findViewById(R.id.et_name);
        if (title != null&& !TextUtils.isEmpty(title))
            titleEdit.setText(title);
        if (name != null&& !TextUtils.isEmpty(name))
            nameEdit.setText(name);
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means "  abc " reaches the listener as "abc", and a blank field arrives
                // as an empty string, never null.
                title = titleEdit.getText().toString().trim();
                name = nameEdit.getText().toString().trim();
                // 监听“确定”按钮点击
                if (confirmListener != null) {
                    confirmListener.onConfirm(title, name);
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }


    public void setOnConfirmListener(OnFilterConfirmListener listener) {
        confirmListener = listener;
    }

    public interface OnFilterConfirmListener {
        void onConfirm(String title, String name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("filter","onCreateView");
        // getDialog() is already set here because the framework builds the dialog in
        // onCreateDialog before it calls onCreateView.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // 300 and 400 are passed through DimensionUtil.dip2px before they become the window's
        // width and height.
        params.width = DimensionUtil.dip2px(getActivity(), 300);
        params.height = DimensionUtil.dip2px(getActivity(), 400);
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
