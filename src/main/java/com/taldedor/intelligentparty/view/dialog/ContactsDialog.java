/*
 * Shows one ContactsBean.Data contact in a dialog with close, call and text-message actions.
 * onCreateView inflates the same layout Contacts2Dialog uses and binds the fields. It then reads
 * the contact from the "data" argument and copies its values into the views. Unlike
 * Contacts2Dialog, values are shown without a placeholder, and the window keeps the dialog's
 * default size.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.util.MessageUtils;

import unnamed.BaseDialogFragment;

/**
 * 通讯录详情的dialog
 */

public class ContactsDialog extends BaseDialogFragment {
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
     * Set in onCreateView; callPhone and sendMessage both read its phone field.
     */
    private ContactsBean.Data contact;

    public ContactsDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_dialog, container, false);
        // Must come before bindData, which writes through the bound fields.
        ButterKnife.bind(this, view);

        // The arguments must hold a ContactsBean.Data under "data"; any other Serializable type
        // makes the cast throw.
        contact = (ContactsBean.Data) getArguments().getSerializable("data");
        bindData();
        return view;
    }


    private void bindData() {
        if (contact == null) return;
        // Values go in unchanged, so a null field leaves its TextView empty; the header
        // concatenation, however, prints a null dept or post as "null".
        dialog_name.setText(contact.getName());
        dialog_header.setText(contact.getDept() + " " + contact.getPost());
        dialog_phone.setText(contact.getPhone());
        dialog_tel.setText(contact.getTel());
        dialog_email.setText(contact.getEmail());
        dialog_address.setText(contact.getAddress());
    }

    @OnClick(R.id.img_contacts_dialog_close)
    public void closeDialog(View view) {
        dismiss();
    }

    @OnClick(R.id.dialog_btn_call_phone)
    public void callPhone(View view) {
        MessageUtils.callPhone(getActivity(), contact.getPhone());
        // Dismisses once the number has been handed to MessageUtils.
        dismiss();
    }

    @OnClick(R.id.dialog_btn_message)
    public void sendMessage(View view) {
        MessageUtils.sendMessage(getActivity(), contact.getPhone());
        dismiss();
    }

}
