/*
 * Gives activities a non-cancelable progress dialog, titled with either the loading_request string
 * or a given text, and a way to close it.
 */
package com.taldedor.jinying.kaoqin.base;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.taldedor.intelligentparty.R;
import com.calrira.base.BaseLibActivity;

public abstract class BaseActivity extends BaseLibActivity {
    /**
     * Holds the last dialog shown. Each showDialog call replaces this reference, so closeDialog
     * only reaches the most recent dialog.
     */
    public SweetAlertDialog sweetAlertDialog;

    public void showDialog() {
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText(getResources().getString(R.string.loading_request));
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    public void showDialog(String string) {
        sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText(string);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }


    public void closeDialog() {
        // The null and isShowing checks let closeDialog be called before any dialog exists, or
        // twice in a row, without effect.
        if(sweetAlertDialog != null && sweetAlertDialog.isShowing()){
            sweetAlertDialog.cancel();
        }
    }

}
