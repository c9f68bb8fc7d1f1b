/*
 * Shows one contact's details from a Serializable "info" extra whose bean type is chosen by the
 * "jumpType" extra: "1", "2" or "3". initView picks and casts the bean, and fillPersonInfo copies
 * its fields into the views, loads the photo from a stored base URL plus "Documents/" plus the
 * bean's image path, and records personId. The call and message handlers act on the number
 * currently shown in a view, not on the bean, and the "more" link opens the detail screen with
 * personId.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MyBranchContactsBean;
import com.taldedor.intelligentparty.bean.PeopleSearchBean;
import com.taldedor.intelligentparty.util.MessageUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

/**
 * 描述：通讯录中人员信息详情
 */
public class AddressListPersonalInfoActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * Must be non-null, because equals is called on it directly; a value other than "1", "2" or
     * "3" leaves every bean null and the views untouched.
     */
    private String jumpType;
    /**
     * Only the bean matching jumpType is set; the other two stay null.
     */
    private MyBranchContactsBean branchContact;
    private SelectDeptBean.People deptPerson;
    private PeopleSearchBean searchPerson;
    private RequestOptions photoOptions;
    private String photoBaseUrl;
    /**
     * Stays null unless the chosen bean has a non-empty id; jumpToMore checks it before
     * navigating.
     */
    private String personId;

    @Override
    public int getLayout() {
        return R.layout.activity_address_list_personal_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人信息");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        jumpType = getIntent().getStringExtra("jumpType");
        // The extra must be of the class that matches jumpType, or the cast throws
        // ClassCastException.
        if (jumpType.equals("1")) {
            branchContact = (MyBranchContactsBean) getIntent().getSerializableExtra("info");
        } else if (jumpType.equals("2")) {
            deptPerson = (SelectDeptBean.People) getIntent().getSerializableExtra("info");
        } else if (jumpType.equals("3")) {
            searchPerson = (PeopleSearchBean) getIntent().getSerializableExtra("info");
        }
        photoBaseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
        // The default header is shown both while loading and on a failed load, and the image is
        // cropped to a circle.
        photoOptions = new RequestOptions().placeholder(R.drawable.default_header).error(R.drawable.default_header).circleCrop();
        // setFlags replaces every paint flag with underline only, so antialiasing has to be
        // switched back on in the next line.
        tv_more.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_more.getPaint().setAntiAlias(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        fillPersonInfo();
    }

    private void fillPersonInfo() {
        // Every branch follows the same pattern: a null text field is shown as "", so a view never
        // keeps its layout text for a missing value.
        if (jumpType.equals("1")) {
            // A missing bean leaves the views as laid out and personId null.
            if (branchContact == null) {
                return;
            }
            if (!TextUtils.isEmpty(branchContact.eid)) {
                personId = branchContact.eid;
            }
            if (branchContact.depaName != null) {
                tvDeptName.setText(branchContact.depaName);
            } else {
                tvDeptName.setText("");
            }
            if (branchContact.email != null) {
                tvMailbox.setText(branchContact.email);
            } else {
                tvMailbox.setText("");
            }
            if (branchContact.jobAddress != null) {
                tvWorkAddress.setText(branchContact.jobAddress);
            } else {
                tvWorkAddress.setText("");
            }
            if (branchContact.phone != null) {
                tvPhoneNumber.setText(branchContact.phone);
            } else {
                tvPhoneNumber.setText("");
            }
            if (branchContact.tel != null) {
                tvTel.setText(branchContact.tel);
            } else {
                tvTel.setText("");
            }
            if (branchContact.postname != null) {
                tvPost.setText(branchContact.postname);
            } else {
                tvPost.setText("");
            }
            // The image path is appended as is; a null path becomes the text "null" at the end of
            // the URL.
            Glide.with(this).load(photoBaseUrl + branchContact.imgpath).apply(photoOptions).into(ivPhoto);
            if (branchContact.ename != null) {
                tvName.setText(branchContact.ename);
            } else {
                tvName.setText("");
            }
            // Only the string "1" selects the male icon; any other value, null included, selects
            // the other icon, and "1".equals does not throw on null.
            if ("1".equals(branchContact.gender)) {
                ivSex.setImageResource(R.mipmap.icon_nan);
            } else {
                ivSex.setImageResource(R.mipmap.icon_nv);
            }

        } else if (jumpType.equals("2")) {
            if (deptPerson == null) {
                return;
            }
            if (!TextUtils.isEmpty(deptPerson.userId)) {
                personId = deptPerson.userId;
            }
            if (deptPerson.dept != null) {
                tvDeptName.setText(deptPerson.dept);
            } else {
                tvDeptName.setText("");
            }
            if (deptPerson.email != null) {
                tvMailbox.setText(deptPerson.email);
            } else {
                tvMailbox.setText("");
            }
            if (deptPerson.address != null) {
                tvWorkAddress.setText(deptPerson.address);
            } else {
                tvWorkAddress.setText("");
            }
            if (deptPerson.post != null) {
                tvPost.setText(deptPerson.post);
            } else {
                tvPost.setText("");
            }
            if (deptPerson.phone != null) {
                tvPhoneNumber.setText(deptPerson.phone);
            } else {
                tvPhoneNumber.setText("");
            }
            if (deptPerson.tel != null) {
                tvTel.setText(deptPerson.tel);
            } else {
                tvTel.setText("");
            }
            Glide.with(this).load(photoBaseUrl + deptPerson.user_header).apply(photoOptions).into(ivPhoto);
            if (deptPerson.name != null) {
                tvName.setText(deptPerson.name);
            } else {
                tvName.setText("");
            }
            // Unlike the other two beans, gender here is compared as a number.
            if (deptPerson.gender == 1) {
                ivSex.setImageResource(R.mipmap.icon_nan);
            } else {
                ivSex.setImageResource(R.mipmap.icon_nv);
            }

        } else if (jumpType.equals("3")) {
            if (searchPerson == null) {
                return;
            }
            if (!TextUtils.isEmpty(searchPerson.eid)) {
                personId = searchPerson.eid;
            }
            if (searchPerson.deptName != null) {
                tvDeptName.setText(searchPerson.deptName);
            } else {
                tvDeptName.setText("");
            }
            if (searchPerson.email != null) {
                tvMailbox.setText(searchPerson.email);
            } else {
                tvMailbox.setText("");
            }
            if (searchPerson.address != null) {
                tvWorkAddress.setText(searchPerson.address);
            } else {
                tvWorkAddress.setText("");
            }
            if (searchPerson.postName != null) {
                tvPost.setText(searchPerson.postName);
            } else {
                tvPost.setText("");
            }
            if (searchPerson.phone != null) {
                tvPhoneNumber.setText(searchPerson.phone);
            } else {
                tvPhoneNumber.setText("");
            }
            if (searchPerson.tel != null) {
                tvTel.setText(searchPerson.tel);
            } else {
                tvTel.setText("");
            }
            Glide.with(this).load(photoBaseUrl + searchPerson.imgPath).apply(photoOptions).into(ivPhoto);
            if (searchPerson.name != null) {
                tvName.setText(searchPerson.name);
            } else {
                tvName.setText("");
            }
            if ("1".equals(searchPerson.gender)) {
                ivSex.setImageResource(R.mipmap.icon_nan);
            } else {
                ivSex.setImageResource(R.mipmap.icon_nv);
            }
        }
    }

    /**
     * Both the call button and the phone row dial the mobile number, trimmed, as shown on screen.
     */
    @OnClick({R.id.tv_make_call, R.id.ll_phone})
    public void callPhone() {
        MessageUtils.callPhone(this, tvPhoneNumber.getText().toString().trim());
    }

    /**
     * Dials the landline number as shown; it is "" when the bean had none.
     */
    @OnClick(R.id.ll_tel)
    public void callTel() {
        MessageUtils.callPhone(this, tvTel.getText().toString().trim());
    }

    /**
     * Opens a message to the mobile number shown on screen.
     */
    @OnClick(R.id.tv_send_sms)
    public void sendSms() {
        MessageUtils.sendMessage(this, tvPhoneNumber.getText().toString().trim());
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_more)
    public void jumpToMore() {
        // isEmpty covers both null and "", so a person without an id gets a toast instead of the
        // detail screen.
        if (TextUtils.isEmpty(personId)) {
            Toast.makeText(this, "获取人员信息失败", Toast.LENGTH_SHORT).show();
        } else {
            AddressListPersonalInfoDetailActivity.startActivity(this, personId);
        }
    }

    @OnClick(R.id.ll_dept)
    public void jumpDept() {
        // Only shows the department name in a toast.
        Toast.makeText(this, "" + tvDeptName.getText().toString(), Toast.LENGTH_SHORT).show();
    }

}
