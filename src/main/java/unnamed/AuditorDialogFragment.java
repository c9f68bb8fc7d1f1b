/*
 * Shows a dialog that fetches a list of approvers from a remote service and lets the user confirm
 * one of them. onCreateDialog inflates the layout, wires the cancel and confirm buttons, and then
 * calls loadAuditors, which binds an empty list to the adapter and fills it when the response
 * arrives on the main thread. The confirm handler scans that same list for the entry whose
 * isSelect flag is set and passes it to the registered listener. The request subscription is kept
 * so onDestroyView can cancel it, and onCreateView makes the dialog window transparent and
 * full-width.
 */
package unnamed;

import rx.Subscriber;
import rx.Observable;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.manuscript.adapter.SelectAuditorAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorBean;
import com.h.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.schedulers.Schedulers;

/**
 * 选择审核人
 */
public class AuditorDialogFragment extends BaseDialogFragment {

    private ListView auditorList;
    private TextView cancelButton, confirmButton;

    /**
     * One list object is shared by the adapter and the confirm handler: onNext appends to it and
     * the confirm button reads the selection flags from it.
     */
    private List<AuditorBean.ConApproverList> auditors;
    private SelectAuditorAdapter adapter;

    private OnConfirmListener confirmListener;

    private String uid;

    /**
     * Held only so onDestroyView can cancel a request that is still running.
     */
    private Subscription auditorSubscription;


    public interface OnConfirmListener {
        void onConfirm(AuditorBean.ConApproverList user);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.AppTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(com.taldedor.intelligentparty.R.layout.dialog_select_auditor, null);
        auditorList = view.findViewById(com.taldedor.intelligentparty.R.id.lv_list);
        confirmButton = view.findViewById(com.taldedor.intelligentparty.R.id.tv_confirm);
        cancelButton = view.findViewById(com.taldedor.intelligentparty.R.id.tv_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts as null, so if nothing is flagged, or the response has not arrived yet,
                // the listener receives null; if several entries are flagged, the loop keeps the
                // last one. The handler itself does not dismiss the dialog.
                AuditorBean.ConApproverList auditor = null;
                for (int i = 0; i < auditors.size(); i++) {
                    if (auditors.get(i).isSelect) {
                        auditor = auditors.get(i);
                    }
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm(auditor);
                }
            }
        });

        builder.setView(view);

        // Must run after auditorList is looked up above, because loadAuditors sets the adapter on
        // it.
        loadAuditors();

        return builder.create();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onNext and onError from touching the adapter or showing a toast
        // after the view is gone; clearing the field makes a second call do nothing.
        if (auditorSubscription != null) {
            auditorSubscription.unsubscribe();
            auditorSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * 加载审核人列表
     */
    private void loadAuditors() {
        // Without a host activity, nothing is created and no request is sent.
        if (getActivity() == null) return;
        uid = SpUtils.getString(getActivity(), "uid", "");
        auditors = new ArrayList<>();
        // The adapter keeps this same list reference, so later addAll plus notifyDataSetChanged is
        // enough to refresh the rows.
        adapter = new SelectAuditorAdapter(getActivity(), auditors);
        auditorList.setAdapter(adapter);

        // The base URL is a stored preference with "cspwii/" appended; newBuilder reuses the
        // shared Retrofit configuration and replaces only the base URL.
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        Retrofit build = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        PartyApiService userApiService = build.create(PartyApiService.class);
        Observable<BaseHttpResult2<AuditorBean>> stringApiCall = userApiService.getContributorData();
        // The request runs on the IO scheduler and results are delivered on the main thread, which
        // the adapter update and the toasts need.
        auditorSubscription = stringApiCall
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult2<AuditorBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseHttpResult2<AuditorBean> auditorBeanBaseHttpResult2) {
                        // Status 0 means success. A null or empty approver list leaves the list
                        // empty without any message, and any other status shows the server's msg
                        // text.
                        if (auditorBeanBaseHttpResult2.status == 0) {
                            if (auditorBeanBaseHttpResult2.data != null) {
                                if (auditorBeanBaseHttpResult2.data.conApproverList != null && auditorBeanBaseHttpResult2.data.conApproverList.size() > 0) {
                                    auditors.addAll(auditorBeanBaseHttpResult2.data.conApproverList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), auditorBeanBaseHttpResult2.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉默认背景
        Window window = getDialog().getWindow();
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置大小等属性
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
