/*
 * Shows one person's temperature records for a month in a bottom dialog. show() stores the person
 * and month in the fragment arguments. onCreateView reads them back, builds the list around an
 * empty adapter and starts the request. The request runs on the io scheduler, and its result fills
 * the adapter on the main thread while a progress dialog is open. onStart sizes the window, and
 * onDestroyView stops a pending request and closes the progress dialog.
 */
package unnamed;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.AbnormalTemperatureBaseOnPeopleBean;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.fragment.app.FragmentManager;

public class AbnormalTempPeopleDialog extends BaseDialogFragment {


    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Read from the arguments in onCreateView before initViews runs, because initViews reads
     * person.username.
     */
    private DeptWorkBean.People person;
    private String month;
    private TextView nameView, cancelView;
    private AbnormalTempChildAdapter adapter;
    /**
     * Replaced on each showLoading call; dismissLoading only cancels it while it is showing.
     */
    public SweetAlertDialog loadingDialog;
    /**
     * Kept so onDestroyView can unsubscribe from a request still in flight.
     */
    private Subscription subscription;


    /**
     * The keys "person" and "mouth" must match the ones onCreateView reads, or it gets null. The
     * person goes in through putSerializable, so it must be Serializable.
     */
    public static void show(FragmentManager fragmentManager, DeptWorkBean.People person, String month) {
        AbnormalTempPeopleDialog dialog = new AbnormalTempPeopleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("person", person);
        bundle.putString("mouth", month);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "AbnormalTemperaturePeopleDetailDialogFragment");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_abnormal_temperature_people2, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        person = (DeptWorkBean.People) getArguments().getSerializable("person");
        month = getArguments().getString("mouth");
        // initViews must run before loadData, because the subscriber writes into the adapter that
        // initViews creates.
        initViews();
        loadData();
        return rootView;
    }


    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recycle);
        nameView = rootView.findViewById(com.calrira.R.id.tv_name);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        nameView.setText(person.username);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Starts with an empty list; setData fills it when a successful result arrives.
        adapter = new AbnormalTempChildAdapter(getContext(), new ArrayList<>(), R.layout.item_abnormal_temp_child);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.calrira.R.color.transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = dm.widthPixels;
        // The dialog takes 70% of the screen height, truncated to int: a 2000 px tall display
        // gives 1400 px, at full width and anchored to the bottom.
        attributes.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops further callbacks, so none of them touches the adapter after the
        // view is gone.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Closes the progress dialog here as well, because after unsubscribing neither onCompleted
        // nor onError will close it.
        dismissLoading();
        super.onDestroyView();
    }

    private void loadData() {
        showLoading();
        // Sends the token, the sid, the person's userid and the month taken from the arguments.
        subscription = ApiClient2.getApiService().getTemperatureRecords(UserInfoUtils.getToken(getContext()), UserInfoUtils.getSid(getContext()), person.userid, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so onNext gets an Object; the cast relies on the
                        // service emitting a BaseHttpResult.
                        handleResult((BaseHttpResult) o);
                    }

                    public void handleResult(BaseHttpResult<List<AbnormalTemperatureBaseOnPeopleBean>> result) {
                        // Only code 0 updates the list. Any other code leaves it as it was and
                        // shows no message, and the progress dialog is still closed in
                        // onCompleted.
                        if (result.getCode() == 0) {
                            adapter.setData(result.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // On failure the list stays as it was, and a generic error string is shown
                        // through BaseLibApp.context.
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                    }
                });
    }

    public void showLoading() {
        loadingDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText(getResources().getString(R.string.loading_request));
        // Not cancelable, so the user can't close the progress dialog while the request is
        // pending.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // The null check covers dismissLoading running before any showLoading call, and isShowing
        // avoids cancelling a dialog that is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

}
