/*
 * A centered dialog that sends feedback on one access record, identified by the id passed to
 * newInstance. Tapping the type or reason label opens a list dialog that writes the chosen label
 * into the view and a 1-based code into a field. Choosing the third reason shows a free-text box.
 * submit checks the labels and the text, then posts the codes to the API. On success it posts a
 * RefreshEvent on the default EventBus, which the record list uses to reload, and closes itself.
 */
package unnamed;

import rx.Subscriber;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class AccessFeedbackDialog extends BaseDialogFragment {


    private View rootView;
    private Button submitButton;
    private EditText descEdit;
    private TextView typeView;
    private TextView reasonView;
    private ImageView closeView;


    /**
     * 0 until a type is picked, then 1 for the first option ("外出") or 2 for the second ("进入").
     */
    private int type;
    /**
     * 0 until a reason is picked, then 1 to 3; 3 is "其他", the only reason that needs a
     * description.
     */
    private int reason;
    private String accessId;
    /**
     * Same key for writing in newInstance and reading in initViews.
     */
    private static String idKey = "id";

    /**
     * The id is stored in the arguments rather than a field, so it is restored when Android
     * recreates the fragment.
     */
    public static AccessFeedbackDialog newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(idKey, id);
        AccessFeedbackDialog fragment = new AccessFeedbackDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_safe_hint, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initViews();
        setListeners();
        return rootView;
    }




    private void initViews() {
        // Null if the dialog was created without newInstance.
        accessId = getArguments().getString(idKey);
        submitButton = rootView.findViewById(R.id.bt_submit);
        descEdit = rootView.findViewById(R.id.et_state_des);
        closeView = rootView.findViewById(R.id.img_close);
        reasonView = rootView.findViewById(R.id.tv_state);
        typeView = rootView.findViewById(R.id.tv_type);
    }



    private void setListeners() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        reasonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.calrira.R.color.transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Width is 80% of the screen: 1080 px gives 864 px. The height wraps content, so the
        // dialog grows when the description box appears.
        attributes.width = (int) (dm.widthPixels * 0.8);
        attributes.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }


    private void showTypeDialog() {
        List<String> options = new ArrayList<>();
        options.add("外出");
        options.add("进入");
        // setItems takes a CharSequence[], so the list is copied into an array in the same order;
        // which then indexes options directly.
        CharSequence[] strings = options.toArray(new String[options.size()]);
        new AlertDialog.Builder(getContext()).setTitle("请选择出入类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        typeView.setText(options.get(which));
                        // which is 0-based and the code is 1-based: picking "进入" gives which = 1
                        // and type = 2.
                        type = which + 1;
                    }
                })
                .show();
    }


    private void showReasonDialog() {
        List<String> options = new ArrayList<>();
        options.add("请假");
        options.add("临时外出");
        options.add("其他");
        CharSequence[] strings = options.toArray(new String[options.size()]);
        new AlertDialog.Builder(getContext()).setTitle("请选择外出原因")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reasonView.setText(options.get(which));
                        reason = which + 1;
                        // Index 2 is the third option, "其他", and it maps to reason 3.
                        if (which == 2) {
                            descEdit.setVisibility(View.VISIBLE);
                        } else {
                            // Clears the text as well as hiding the box, so a description typed
                            // earlier isn't sent with reason 1 or 2.
                            descEdit.setText("");
                            descEdit.setVisibility(View.GONE);
                        }
                    }
                })
                .show();
    }

    private void submit() {
        String state = reasonView.getText().toString().trim();
        // This local shadows the type field, which is why the request below uses this.type for the
        // numeric code.
        String type = typeView.getText().toString().trim();
        String des = descEdit.getText().toString().trim();
        // The checks test the label text, not the codes, and only the first failing check shows
        // its message.
        if (TextUtils.isEmpty(state)) {
            ToastUtils.show(getContext(), "请选择外出原因");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show(getContext(), "请选择出入类型");
            return;
        }
        // The description is required only for reason 3; for the other reasons des is empty after
        // trimming, because the box was cleared when it was hidden.
        if (reason == 3 && TextUtils.isEmpty(des)) {
            ToastUtils.show(getContext(), "请输入外出原因");
            return;
        }

        // The codes are sent as strings through reason + "" and this.type + "". For example,
        // "临时外出" with "进入" sends "2" and "2".
        ApiClient2.getApiService().addAccessMessage(UserInfoUtils.getToken(getContext()), UserInfoUtils.getSid(getContext()),
                accessId, reason + "", this.type + "", des)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    public void handleResult(BaseHttpResult result) {
                        if (result.getCode() == 0) {
                            ToastUtils.show(getContext(), "反馈成功");
                            // The RefreshEvent reaches AccessRecordFragment.refreshData, which
                            // reloads the list behind this dialog.
                            EventBus.getDefault().post(new RefreshEvent());
                            dismiss();
                        } else {
                            // On a non-zero code the server message is shown and the dialog stays
                            // open, so the user can resubmit.
                            ToastUtils.show(getContext(), result.getMsg());
                        }
                    }

                    // Nothing to do on completion, because success and failure are both handled in
                    // handleResult.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure the exception message is shown and the
                        // dialog stays open.
                        ToastUtils.show(getContext(), e.getMessage());
                    }
                });


    }

}
