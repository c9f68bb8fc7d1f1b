/*
 * Shows the result of an online test: score, total, correct and wrong counts, plus the user's head
 * image. The user can leave only through the finish button. newInstance packs the three numbers
 * into the arguments. onCreateView binds the views, and populateViews reads the numbers back,
 * fills the text views, loads the avatar with Glide and blocks outside touches and the back key.
 * Pressing finish dismisses the dialog and tells the host OnlineTestDetailsActivity to finish;
 * onStart sizes the window to a share of the screen.
 */
package com.taldedor.intelligentparty.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.OnlineTestDetailsActivity;

import unnamed.BaseDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.UserInfo;

/**
 * 网上理论考试完成
 */

public class OnlineTestFinishDialog extends BaseDialogFragment {
    @BindView(R.id.img_header)
    ImageView img_header;
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    @BindView(R.id.dialog_score)
    TextView dialog_score;
    @BindView(R.id.dialog_total_count)
    TextView dialog_total_count;
    @BindView(R.id.dialog_right_count)
    TextView dialog_right_count;
    @BindView(R.id.dialog_error_count)
    TextView dialog_error_count;

    /**
     * Copied from the arguments in populateViews and used only there.
     */
    private int totalCount;
    private int rightCount;
    private int score;

    public OnlineTestFinishDialog() {
    }

    /**
     * Use this factory instead of the constructor: values in the arguments bundle are kept when
     * the system recreates the fragment.
     */
    public static OnlineTestFinishDialog newInstance(int totalCount, int rightCount, int score) {

        Bundle args = new Bundle();
        args.putInt("totalCount", totalCount);
        args.putInt("rightCount", rightCount);
        args.putInt("score", score);
        OnlineTestFinishDialog fragment = new OnlineTestFinishDialog();

        fragment.setArguments(args);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onlinetest_dialog, container, false);
        ButterKnife.bind(this, view);
        populateViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void populateViews() {
        // Outside touches are ignored, so together with the back-key listener below, the finish
        // button is the only way out.
        getDialog().setCanceledOnTouchOutside(false);
        // Keys must match those written by newInstance; getInt returns 0 for a missing key.
        totalCount = getArguments().getInt("totalCount");
        rightCount = getArguments().getInt("rightCount");
        score = getArguments().getInt("score");
        // Reads the stored user under "userInfo"; its headImage must be non-null for the
        // startsWith check below.
        UserInfo userInformation = SpUtils.getUserInfo("userInfo");
        // The wrong count is derived, e.g. 20 questions with 17 right shows 3. Appending "" makes
        // each int text, since setText(int) would treat it as a resource id.
        dialog_error_count.setText((totalCount - rightCount) + "");
        dialog_right_count.setText(rightCount + "");
        dialog_total_count.setText(totalCount + "");
        dialog_score.setText(score + "");

        // circleCrop crops the avatar to a circle; the placeholder shows until the load finishes.
        RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
        // a full URL is loaded as is, otherwise the header image base URL is prepended
        if (userInformation.headImage.startsWith(Constants.getScheme())) {
            Glide.with(this).load(userInformation.headImage).apply(imageOptions).into(img_header);
        } else {
            Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + userInformation.headImage).apply(imageOptions).into(img_header);
        }

        // swallow the back key so the dialog can only be closed with the finish button
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the event, for both the down and up actions of the back
                // key; other keys return false and keep their default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }


    @OnClick(R.id.btn_finish)
    public void closeDialog(View view) {
        // Dismisses, then finishes the host; the cast means this dialog must be shown from an
        // OnlineTestDetailsActivity, or the click throws ClassCastException.
        dismiss();
        ((OnlineTestDetailsActivity) getActivity()).finishActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Same 85% width and 65% height as Contacts2Dialog; e.g. a 720 x 1280 screen gives 612
            // x 832 pixels.
            int width = (int) (0.85 * dm.widthPixels);
            int height = (int) (0.65 * dm.heightPixels);
            dialog.getWindow().setLayout(width, height);
        }
    }
}
