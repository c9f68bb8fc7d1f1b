/*
 * Shows one contact, passed in the arguments bundle, in a dialog with close, call and text-message
 * actions. onCreateView inflates the layout and lets ButterKnife fill the TextView fields. It then
 * reads the Serializable stored under "data" and copies its values into the views. onStart later
 * sizes the window to a share of the screen. The call and message buttons both use the contact's
 * phone field and dismiss the dialog afterwards.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.util.MessageUtils;

import unnamed.BaseDialogFragment;

/**
 * 通讯录详情的dialog
 */

public class Contacts2Dialog extends BaseDialogFragment {
    @BindView(R.id.dialog_name)
    TextView dialog_name;
    @BindView(R.id.dialog_header)
    TextView dialog_header;
    @BindView(R.id.dialog_phone)
    TextView dialog_phone;
    @BindView(R.id.dialog_tel)
    TextView dialog_tel;
    @BindView(R.id.dialog_email)
    TextView dialog_email;
    @BindView(R.id.dialog_address)
    TextView dialog_address;

    /**
     * Read from the arguments each time the view is created; bindData and both click actions
     * depend on it.
     */
    private DeptBean.Emlist contact;

    public Contacts2Dialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_dialog, container, false);
        // Binding must happen before bindData, which writes through these fields.
        ButterKnife.bind(this, view);

        // The caller must put a DeptBean.Emlist under the key "data"; the cast throws
        // ClassCastException for any other Serializable type.
        contact = (DeptBean.Emlist) getArguments().getSerializable("data");
        bindData();
        return view;
    }


    private void bindData() {
        // With no contact, every view keeps the text it has in the layout.
        if (contact == null) return;
        // TextUtils.isEmpty is true for both null and "", so either case shows the fixed
        // placeholder text instead.
        dialog_name.setText(TextUtils.isEmpty(contact.getName()) ? "暂无" : contact.getName());
        // The header is not checked: concatenation turns a null dept or post into the text "null",
        // e.g. dept "Office" with a null post shows "Office null".
        dialog_header.setText(contact.getDept() + " " + contact.getPost());
        dialog_phone.setText(TextUtils.isEmpty(contact.getPhone()) ? "暂无" : contact.getPhone());
        dialog_tel.setText(TextUtils.isEmpty(contact.getTel()) ? "暂无" : contact.getTel());
        dialog_email.setText(TextUtils.isEmpty(contact.getEmail()) ? "暂无" :contact.getEmail());
        dialog_address.setText(TextUtils.isEmpty(contact.getAddress()) ? "暂无" :contact.getAddress());
    }

    @OnClick(R.id.img_contacts_dialog_close)
    public void closeDialog(View view) {
        dismiss();
    }

    @OnClick(R.id.dialog_btn_call_phone)
    public void callPhone(View view) {
        // Uses the phone field, not the tel field, and closes the dialog once the number is handed
        // off.
        MessageUtils.callPhone(getActivity(), contact.getPhone());
        dismiss();
    }

    @OnClick(R.id.dialog_btn_message)
    public void sendMessage(View view) {
        MessageUtils.sendMessage(getActivity(), contact.getPhone());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the resize is
        // then skipped.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The cast truncates fractions; e.g. a 1080 x 1920 screen gives a 918 x 1248 pixel
            // window.
            int width = (int) (0.85 * dm.widthPixels);
            int height = (int) (0.65 * dm.heightPixels);
            dialog.getWindow().setLayout(width, height);
        }
    }
}
