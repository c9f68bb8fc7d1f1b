/*
 * Shows a single party-day activity application in one of two modes, picked in onCreate by whether
 * the launching Intent carries a list item under "key_initdata". In view mode it fetches the
 * department list and the record detail together, then fills the text views, the up to five
 * approval rows and the attachment list. In fill mode it fetches the department and auditor lists
 * and makes each form field tappable, so the field can be edited in a dialog. The overflow menu
 * built in onBtnMenuClick is the single action hub. It can open the attachment drawer, start the
 * approval screen for a result, download the PDF report, or validate the form and post it as
 * multipart. The mode flag partyDayItem, the loaded detailData and both picker lists are shared
 * through fields, so what the menu offers depends on how far loading got.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.ResPartDayDepartListBean;
import com.taldedor.intelligentparty.bean.ResPartyDayAuditorListBean;
import com.taldedor.intelligentparty.bean.ResPartyDayDetailBean;
import com.taldedor.intelligentparty.bean.ResPartyDayListBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.adapter.VerticalFileListAdapter;
import com.taldedor.intelligentparty.view.dialog.TextAreaDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;
import com.bumptech.glide.Glide;
import droidninja.filepicker.FilePickerBuilder;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Every clickable view registers this activity as its listener, and onClick routes each tap by
 * view id to the matching handler method.
 */
public class PartyDayDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null when the Intent had no "key_initdata" extra, which means fill mode. Otherwise its
     * unId keys both the detail request and the report download.
     */
    private ResPartyDayListBean.PartyDayListItemBean partyDayItem = null;
    /**
     * Set only when the detail request succeeds. Until then it is null, so the menu leaves out the
     * approval item and the approval screen is never given a half-loaded record.
     */
    private ResPartyDayDetailBean.DataBean detailData = null;

    private DrawerLayout drawerLayout = null;
    /**
     * Holds two kinds of entries. Origin 1 entries come from the server and carry a remote path.
     * Origin 0 entries are picked on the device and carry a local path. Only origin 0 entries are
     * uploaded on submit.
     */
    private VerticalFileListAdapter fileAdapter=null;
    /**
     * Null until the zipped load succeeds, and onBtnPartNameClick silently does nothing while it
     * is null.
     */
    private List<ResPartDayDepartListBean.PartDayDepartItemBean> departList = null;
    /**
     * Loaded only in fill mode, and it feeds the next-auditor picker.
     */
    private List<ResPartyDayAuditorListBean.PartyDayAuditorItemBean> auditorList = null;

    private ImageView backImage = null;
    private TextView titleText = null;
    private ImageView addImage = null;
    private TextView editText = null;

    /**
     * Shown only in fill mode, where tapping it opens the file picker.
     */
    private TextView addFileText = null;
    private RecyclerView fileListView = null;

    private TextView partNameText = null;
    private TextView subjectText = null;
    private TextView dateText = null;
    /**
     * Its text holds the chosen auditor's name and its tag holds that auditor's user id. Submit
     * reads the tag as approverId and treats a missing tag as empty.
     */
    private TextView nextAuditorText =null;
    /**
     * Hidden while viewing and shown while filling, because a next auditor is chosen only when
     * submitting.
     */
    private TableRow nextAuditorRow =null;
    private TextView partyNameCountText=null;
    private TextView themeText =null;
    private TextView leaderNameText=null;
    private TextView leaderMobileText=null;
    private TextView leaderPostText=null;
    private TextView memberRateText=null;
    private TextView participantsText=null;
    private TextView feeText=null;
    private TextView guidingIdeaText=null;
    private TextView descriptionText=null;
    private TextView declarantPrefixText=null;
    private TextView declarantSignText=null;
    private TextView declarantDateText =null;
    private TextView opinion1RemarkText=null;
    private TextView opinion1PrefixText=null;
    private TextView opinion1SignText=null;
    private TextView opinion1DateText=null;
    private TextView opinion2RemarkText=null;
    private TextView opinion2PrefixText=null;
    private TextView opinion2SignText=null;
    private TextView opinion2DateText=null;
    private TextView opinion3RemarkText =null;
    private TextView opinion3PrefixText=null;
    private TextView opinion3SignText=null;
    private TextView opinion3DateText=null;
    private TextView acceptPrefixText=null;
    private TextView acceptSignText=null;
    private TextView acceptStampText =null;
    private TextView acceptDateText =null;
    private ImageView chapterImage=null;
    /**
     * Built once in onCreate from the stored "BASE_URL_java" preference plus the "cspwii/"
     * segment. Each request overrides the shared Retrofit's base URL with it.
     */
    private String baseUrl=null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_day_detail);
        Intent intent=getIntent();
        // The presence of this extra alone selects view mode. Its absence leaves partyDayItem
        // null, which selects fill mode.
        if(intent.hasExtra("key_initdata")){
            partyDayItem=(ResPartyDayListBean.PartyDayListItemBean)intent.getSerializableExtra("key_initdata");
        }
        baseUrl=SpUtils.getString(MyApplication.getmContext(),"BASE_URL_java","")+ "cspwii/";

        // The header widgets live inside an included layout, so they are looked up on that view
        // rather than on the activity.
        View view= findViewById(R.id.include2);
        backImage = view.findViewById(R.id.img_back);
        titleText = view.findViewById(R.id.tv_title);
        addImage = view.findViewById(R.id.iv_add);
        editText = view.findViewById(R.id.tv_edit);

        drawerLayout = findViewById(R.id.activity_slidingmenu);

        //附件
        addFileText = findViewById(R.id.textview_add_file);
        fileListView = findViewById(R.id.recyclerview_file_list);

        partNameText = findViewById(R.id.textview_part_name);
        subjectText = findViewById(R.id.textview_activiti_subject);
        dateText = findViewById(R.id.textview_activiti_date);
        nextAuditorText =findViewById(R.id.textview_next_auditor);
        nextAuditorRow =findViewById(R.id.tablerow_next_auditor);
        partyNameCountText=findViewById(R.id.textview_party_name_and_count);
        themeText =findViewById(R.id.textview_activiti_subject2);
        leaderNameText=findViewById(R.id.textview_leading_name);
        leaderMobileText=findViewById(R.id.textview_leading_mobile);
        leaderPostText=findViewById(R.id.textview_leading_postion);
        memberRateText=findViewById(R.id.textview_activiti_rate);
        participantsText=findViewById(R.id.textview_join_prople);
        feeText=findViewById(R.id.textview_activiti_fee);
        guidingIdeaText =findViewById(R.id.textview_activiti_mind);
        descriptionText=findViewById(R.id.textview_activiti_description);
        declarantPrefixText=findViewById(R.id.textview_declarant_profix);
        declarantSignText=findViewById(R.id.textview_declarant_sign);
        declarantDateText =findViewById(R.id.textview_declarant_date);
        opinion1RemarkText =findViewById(R.id.textview_suggestion1_remark);
        opinion1PrefixText=findViewById(R.id.textview_suggestion1_prefix);
        opinion1SignText=findViewById(R.id.textview_suggestion1_sign);
        opinion1DateText=findViewById(R.id.textview_suggestion1_date);
        opinion2RemarkText =findViewById(R.id.textview_suggestion2_remark);
        opinion2PrefixText =findViewById(R.id.textview_suggestion2_prefix);
        opinion2SignText=findViewById(R.id.textview_suggestion2_sign);
        opinion2DateText=findViewById(R.id.textview_suggestion2_date);
        opinion3RemarkText=findViewById(R.id.textview_suggestion3_remark);
        opinion3PrefixText=findViewById(R.id.textview_suggestion3_prefix);
        opinion3SignText=findViewById(R.id.textview_suggestion3_sign);
        opinion3DateText=findViewById(R.id.textview_suggestion3_date);
        acceptPrefixText=findViewById(R.id.textview_accept_profix);
        acceptSignText =findViewById(R.id.textview_accept_sign);
        acceptStampText=findViewById(R.id.textview_accept_stamp);
        acceptDateText=findViewById(R.id.textview_accept_date);
        chapterImage=findViewById(R.id.imageview_chapter);

        // The attachment list scrolls vertically, one file per row.
        fileListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new VerticalFileListAdapter(this);
        fileListView.setAdapter(fileAdapter);

        titleText.setText("党日活动详情");

        // The header's add icon is reused as an overflow-menu button in both modes.
        addImage.setImageResource(R.mipmap.abc_ic_menu_moreoverflow_mtrl_alpha);
        addImage.setVisibility(View.VISIBLE);

        // View mode: load the detail of the selected record together with the department list.
        if(partyDayItem!=null){
            nextAuditorRow.setVisibility(View.GONE);
            // The dialog cannot be cancelled, so the user waits for the load. Both the success and
            // error callbacks dismiss it.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Each service is created from a builder copy of the shared Retrofit with baseUrl
            // swapped in, so the shared instance keeps its own base URL.
            Observable<ResPartyDayDetailBean> call = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                    .build().create(PartyApiService.class).getPartyDayDetail(partyDayItem.getUnId(),1);
            Observable<ResPartDayDepartListBean> call1 = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                    .build().create(PartyApiService.class).getDepartList("DW");

            // zip emits once, only after both requests have produced a value, and it passes them
            // to the combiner as (department list, detail). If either request fails, the error
            // action runs and neither result is applied.
            Observable.zip(call1, call, new Func2<ResPartDayDepartListBean, ResPartyDayDetailBean, Object>() {
                @Override
                public Object call(ResPartDayDepartListBean o1, ResPartyDayDetailBean o2) {
                    // The combiner packs both responses into a map under fixed keys, which the
                    // subscriber unpacks on the main thread.
                    Map<String,Object> results=new HashMap<>();
                    results.put("key_depart_list",o1);
                    results.put("key_depart_detail",o2);
                    return results;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            // The combiner above always puts both keys, so on every success both
                            // of the branches below run.
                            Map<String,Object> results=(Map<String,Object>)o;
                            if(results.containsKey("key_depart_detail")){
                                ResPartyDayDetailBean detailBean=(ResPartyDayDetailBean)results.get("key_depart_detail");
                                // Kept in a field because onBtnMenuClick later checks it for the
                                // approval item and passes it to the approval screen.
                                detailData=detailBean.getData();
                                ResPartyDayDetailBean.DataBean.PartyDayBasicBean basicBean=detailData.getPartyDayBasic();
                                partNameText.setText(basicBean.getApplicationDepartment());
                                subjectText.setText(basicBean.getActivityTheme());
                                // Application and approval dates are turned into Date objects from
                                // numeric timestamps and formatted with this year-month-day
                                // pattern in the default time zone.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                                dateText.setText(simpleDateFormat.format(new Date(basicBean.getDateOfApplication())));
                                partyNameCountText.setText(basicBean.getDepartmentAndPartyMemberCount());
                                themeText.setText(basicBean.getActivityTheme());
                                leaderNameText.setText(basicBean.getOwnerName());
                                leaderMobileText.setText(basicBean.getOwnerMoble());
                                leaderPostText.setText(basicBean.getOwnerPost());
                                memberRateText.setText(basicBean.getPartyMemberRate());
                                participantsText.setText(basicBean.getOtherPersonAndCount());
                                // The budget is shown with exactly two decimals, so a budget of
                                // 150.5 appears as "150.50".
                                feeText.setText(String.format("%.02f",basicBean.getBudget()));
                                guidingIdeaText.setText(basicBean.getGuidingIdeology());
                                descriptionText.setText(basicBean.getDescription());
                                //批复意见
                                List<ResPartyDayDetailBean.DataBean.InfoListBean> infoList=detailData.getInfoList();
                                // Approval entries are read by position: index 0 is the declarant,
                                // indices 1 to 3 are the three opinions, and index 4 is the
                                // acceptance. Each row is filled only if the list is long enough,
                                // so with three entries the third opinion and acceptance rows keep
                                // their layout defaults.
                                if(infoList.size()>0){
                                    //申报人
                                    ResPartyDayDetailBean.DataBean.InfoListBean infoListBean=infoList.get(0);
                                    declarantPrefixText.setText(String.format("党支部书记签字：%s",infoListBean.getApproverName()));
                                    declarantSignText.setText(infoListBean.getApprovalOpinion());
                                    declarantDateText.setText(simpleDateFormat.format(new Date(infoListBean.getApproverDate())));
                                }
                                if(infoList.size()>1){
                                    //第一个建议
                                    ResPartyDayDetailBean.DataBean.InfoListBean infoListBean=infoList.get(1);
                                    // The first opinion's remark embeds the per-person cost with
                                    // two decimals, so 80 becomes "80.00".
                                    opinion1RemarkText.setText(String.format("经评审，同意该活动方案。 建议活动经费人均 %.02f 元，按实际参加活动人数报销总费用。", basicBean.getConsumptionPerPerson()));
                                    opinion1PrefixText.setText(String.format("院党群工作部负责人签字：%s",infoListBean.getApproverName()));
                                    opinion1SignText.setText(infoListBean.getApprovalOpinion());
                                    opinion1DateText.setText(simpleDateFormat.format(new Date(infoListBean.getApproverDate())));
                                }

                                if(infoList.size()>2){
                                    //第二个建议
                                    ResPartyDayDetailBean.DataBean.InfoListBean infoListBean=infoList.get(2);
                                    opinion2RemarkText.setText("经评审，同意该活动方案。");
                                    opinion2PrefixText.setText(String.format("院党委分管领导签字：%s",infoListBean.getApproverName()));
                                    opinion2SignText.setText(infoListBean.getApprovalOpinion());
                                    opinion2DateText.setText(simpleDateFormat.format(new Date(infoListBean.getApproverDate())));
                                }

                                if(infoList.size()>3){
                                    //第三个建议
                                    ResPartyDayDetailBean.DataBean.InfoListBean infoListBean=infoList.get(3);
                                    opinion3RemarkText.setText("经评审，同意该活动方案。");
                                    opinion3PrefixText.setText(String.format("院党委书记签字：%s",infoListBean.getApproverName()));
                                    opinion3SignText.setText(infoListBean.getApprovalOpinion());
                                    opinion3DateText.setText(simpleDateFormat.format(new Date(infoListBean.getApproverDate())));
                                }

                                // Only a fifth entry fills the acceptance row and reveals the
                                // stamp image. With fewer entries the image is hidden.
                                if(infoList.size()>4){
                                    //受理
                                    ResPartyDayDetailBean.DataBean.InfoListBean infoListBean=infoList.get(4);
                                    acceptSignText.setText(infoListBean.getApprovalOpinion());
                                    acceptSignText.setText(infoListBean.getApprovalOpinion());
                                    acceptDateText.setText(simpleDateFormat.format(new Date(infoListBean.getApproverDate())));
                                    chapterImage.setVisibility(View.VISIBLE);
                                    // The image URL is the service's image base, a slash, then the
                                    // record's chapter path.
                                    Glide.with(PartyDayDetailActivity.this)
                                            .load(String.format("%s/%s", PartyApiService.imageBaseUrl, basicBean.getChapterUrl()))
                                            .into(chapterImage);
                                }else{
                                    chapterImage.setVisibility(View.GONE);
                                }

                                // Server attachments are added as origin 1, with an empty local
                                // path and the document path as their remote location, so submit
                                // skips them and the picker is not told about them.
                                List<ResPartyDayDetailBean.DataBean.AppendListBean> appendList=detailBean.getData().getAppendList();
                                for (int idx=0;idx<appendList.size();idx++){
                                    VerticalFileListAdapter.FileItem fileItem=new VerticalFileListAdapter.FileItem(1,appendList.get(idx).getDocName(),"",appendList.get(idx).getDocPath());
                                    fileAdapter.addItem(fileItem);
                                }
                            }
                            if(results.containsKey("key_depart_list")){
                               departList =((ResPartDayDepartListBean)results.get("key_depart_list")).getData();
                            }
                            // Dismissed only after every view is filled, so the blocking dialog
                            // covers the whole update.
                            progressDialog.dismiss();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the form stays blank and detailData stays null, so the
                            // menu offers only the attachment and report items.
                            progressDialog.dismiss();
                            Toast.makeText(PartyDayDetailActivity.this, "加载失败！", Toast.LENGTH_LONG).show();
                        }
                    });
        }else{
            //填报
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Observable<ResPartDayDepartListBean> call1 = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                    .build().create(PartyApiService.class).getDepartList("DW");
            Observable<ResPartyDayAuditorListBean> call2=RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl)
                    .build().create(PartyApiService.class).getAuditorList(1);
            // As in view mode, zip waits for both responses, and a single failure sends control to
            // the error action with both lists left null.
            Observable.zip(call1,call2, new Func2<ResPartDayDepartListBean, ResPartyDayAuditorListBean, Object>() {
                @Override
                public Object call(ResPartDayDepartListBean o1, ResPartyDayAuditorListBean o2) {
                    Map<String,Object> results=new HashMap<>();
                    results.put("key_depart_list",o1);
                    results.put("key_auditor_list",o2);
                    return results;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            Map<String,Object> results=(Map<String,Object>)o;
                            // Both keys are always present here. The auditor list feeds
                            // onBtnNextAuditorClick and the department list feeds
                            // onBtnPartNameClick.
                            if(results.containsKey("key_auditor_list")){
                                auditorList =((ResPartyDayAuditorListBean)results.get("key_auditor_list")).getData();
                            }
                            if(results.containsKey("key_depart_list")){
                                departList =((ResPartDayDepartListBean)results.get("key_depart_list")).getData();
                            }
                            progressDialog.dismiss();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            progressDialog.dismiss();
                            // If loading fails, both pickers stay inert because their lists remain
                            // null. The other fields can still be typed in.
                            Toast.makeText(PartyDayDetailActivity.this, "加载失败！", Toast.LENGTH_LONG).show();
                        }
                    });

        }

        backImage.setOnClickListener(this);

        // The menu button is active in both modes, and onBtnMenuClick decides which items it
        // offers.
        addImage.setVisibility(View.VISIBLE);
        addImage.setOnClickListener(this);

        // Field listeners are attached only in fill mode. In view mode tapping these views does
        // nothing, so the matching onClick cases are reached only while filling.
        if(partyDayItem==null) {
            partNameText.setOnClickListener(this);

            addFileText.setVisibility(View.VISIBLE);
            addFileText.setOnClickListener(this);

            nextAuditorRow.setVisibility(View.VISIBLE);
            partyNameCountText.setOnClickListener(this);
            nextAuditorText.setOnClickListener(this);
            themeText.setOnClickListener(this);
            leaderNameText.setOnClickListener(this);
            leaderMobileText.setOnClickListener(this);
            leaderPostText.setOnClickListener(this);
            memberRateText.setOnClickListener(this);
            participantsText.setOnClickListener(this);
            feeText.setOnClickListener(this);
            guidingIdeaText.setOnClickListener(this);
            descriptionText.setOnClickListener(this);
        }else{
            // Adding files is impossible while viewing, and attachments there come only from the
            // server.
            addFileText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:{
                onBtnBackClick(v);
                break;
            }
            case R.id.iv_add:{
                onBtnMenuClick(v);
                break;
            }
            case R.id.textview_part_name:{
                onBtnPartNameClick(v);
                break;
            }
            case R.id.textview_party_name_and_count:{
                onTvPartyNameAndCountClick(v);
                break;
            }
            case R.id.textview_next_auditor:{
                onBtnNextAuditorClick(v);
                break;
            }
            case R.id.textview_add_file:{
                onBtnAddFileClick(v);
                break;
            }
            case R.id.textview_activiti_subject2:{
                onTvActivitiSubject2Click(v);
                break;
            }
            case R.id.textview_leading_name:{
                onTvLeadingNameClick(v);
                break;
            }
            case R.id.textview_leading_mobile:{
                onTvLeadingMobileClick(v);
                break;
            }
            case R.id.textview_leading_postion:{
                onTvLeadingPostionClick(v);
                break;
            }
            case R.id.textview_activiti_rate:{
                onTvActivitiRateClick(v);
                break;
            }
            case R.id.textview_join_prople:{
                onTvJoinPropleClick(v);
                break;
            }
            case R.id.textview_activiti_fee:{
                onTvActivitiFeeClick(v);
                break;
            }
            case R.id.textview_activiti_mind:{
                onTvActivitiMindClick(v);
                break;
            }
            case R.id.textview_activiti_description:{
                onTvActivitiDescriptionClick(v);
                break;
            }
        }
    }

    //选择附件
    public static final int REQUEST_CODE_ALUBM = 234;
    //审批
    public static final int REQUEST_CODE_BACK = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ALUBM) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> imagePaths = data.getStringArrayListExtra("SELECTED_DOCS");

                // The picker was given the current local selection, so its result is the full new
                // selection. Clearing first replaces the old list instead of appending duplicates.
                fileAdapter.clearItems();
                for (int idx = 0; idx < imagePaths.size(); idx++) {
                    File file = new File(imagePaths.get(idx));
                    // Picked files become origin 0 entries with a local path and no remote path,
                    // so submit uploads them.
                    VerticalFileListAdapter.FileItem item = new VerticalFileListAdapter.FileItem(0, file.getName(), imagePaths.get(idx), null);
                    fileAdapter.addItem(item);
                }
            }
        }else  if(requestCode==REQUEST_CODE_BACK){
            // An OK result from the approval screen means this record's state has changed, so this
            // screen closes instead of showing stale data.
            if(resultCode== RESULT_OK){
                finish();
            }
        }
    }

    public void onBtnBackClick(View view) {
        finish();
    }

    /**
     * Builds the popup items from the mode and the load state, then acts on the tapped label. Fill
     * mode offers attachments and submit. View mode offers attachments and report generation, plus
     * approval when the current user is the record's current approver.
     */
    public void onBtnMenuClick(View view) {
        String[] items=null;
        if(partyDayItem == null){
            items=new String[]{"附件","提交"};
        }else{
            // Approval is offered only when detailData is loaded, the current node id is present
            // and is neither "-2" nor "-3", and the current flow's web user id equals the stored
            // "uid". For example, node "2" with matching ids gives three items, and node "-3"
            // gives two.
            if(detailData!=null&&detailData.getPartyDayBasic()!=null&&detailData.getPartyDayBasic().getCurrentNodeId()!=null
                    &&!detailData.getPartyDayBasic().getCurrentNodeId().equals("-2")
                    &&!detailData.getPartyDayBasic().getCurrentNodeId().equals("-3")&& detailData.getNowFlow()!=null&& detailData.getNowFlow().getNowFlowWebUserId().equals(SpUtils.getString(this,"uid",""))){
                items=new String[]{"附件","审批","生成文件"};
            }else{
                items=new String[]{"附件","生成文件"};
            }
        }
        // A final copy lets the anonymous listener compare the tapped position against the same
        // array shown in the popup.
        final String[] items2=items;
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // Actions are matched by label text, so each label here must stay identical to the
                // strings in the items arrays above.
                if(items2[position].equals("附件")){
                    drawerLayout.openDrawer(Gravity.RIGHT);
                }else if(items2[position].equals("审批")){
                    Intent intent=new Intent();
                    intent.setClass(PartyDayDetailActivity.this,PartyDayExamineActivity.class);
                    // The loaded detail is handed to the approval screen, and REQUEST_CODE_BACK
                    // routes its result back to onActivityResult.
                    intent.putExtra("key_initdata",detailData);
                    startActivityForResult(intent,REQUEST_CODE_BACK);
                }else if(items2[position].equals("生成文件")){
                    final ProgressDialog progressDialog = new ProgressDialog(PartyDayDetailActivity.this);
                    progressDialog.setMessage("正在加载...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // This local value is built the same way as the baseUrl field and shadows it
                    // within this block.
                    String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
                    RetrofitClient.getRetrofit().newBuilder()
                            .baseUrl(baseUrl)
                            .build()
                            .create(PartyApiService.class)
                            .downloadPartyDayReport(partyDayItem.getUnId()).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            BufferedOutputStream bos=null;
                            try {
                                // The report body is copied byte by byte through buffered streams
                                // until read returns -1, then written to a fixed file name at the
                                // external storage root. Each download overwrites the previous
                                // report.
                                InputStream in = response.body().byteStream();
                                //写入本地
                                BufferedInputStream bis=new BufferedInputStream(in);
                                String url= Environment.getExternalStorageDirectory()+"/党日活动情况报表.pdf";
                                File file0=new File(Environment.getExternalStorageDirectory()+"/党日活动情况报表.pdf");
                                FileOutputStream fos=new FileOutputStream(file0);
                                bos=new BufferedOutputStream(fos);
                                int data=0;
                                while ((data=bis.read())!=-1){
                                    bos.write(data);
                                }
                                bos.flush();
                                bos.close();
                                fos.close();
                                bis.close();

                                // Once the file is complete, its absolute path is passed as "url"
                                // to the attachment viewer.
                                Intent intent1 = new Intent(PartyDayDetailActivity.this, EnclosureDetailActivity.class);
                                intent1.putExtra("url", Environment.getExternalStorageDirectory()+"/党日活动情况报表.pdf");
                                startActivity(intent1);
                            } catch (Exception e) {
                                // Any exception while writing or launching the viewer ends in a
                                // "generation failed" toast.
                                progressDialog.dismiss();
                                e.printStackTrace();
                                Toast.makeText(PartyDayDetailActivity.this, "生成文件失败！", Toast.LENGTH_LONG).show();
                            } finally {
                                // The finally block closes the output stream again in case an
                                // exception skipped the close above, and it releases the response
                                // body.
                                try { if (bos != null) bos.close(); } catch (Exception ignored) { }
                                if (response.body() != null) response.body().close();
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure is only logged and the dialog dismissed, and
                            // unlike the write path it shows no toast.
                            Log.e("tag",String.valueOf(t.getMessage()));
                            progressDialog.dismiss();
                        }
                    });
                }else if(items2[position].equals("提交")){
                    // Every field is read and trimmed from its text view, because the dialogs
                    // write their results straight into these views.
                    String partName = partNameText.getText().toString().trim();
                    String partyNameAndCount = partyNameCountText.getText().toString().trim();
                    String theme = themeText.getText().toString().trim();
                    String leadName = leaderNameText.getText().toString().trim();
                    String leaderMobile = leaderMobileText.getText().toString().trim();
                    String postion = leaderPostText.getText().toString().trim();
                    String rate = memberRateText.getText().toString().trim();
                    String participants = participantsText.getText().toString().trim();
                    String fee = feeText.getText().toString().trim();
                    String idea = guidingIdeaText.getText().toString().trim();
                    String description = descriptionText.getText().toString().trim();
                    // Without a tag, meaning no auditor has been picked, the id becomes empty and
                    // the check below stops the submission.
                    String auditorId=nextAuditorText.getTag()==null?"":nextAuditorText.getTag().toString();
                    String auditorName=nextAuditorText.getText().toString();

                    // The checks run in field order, and the first empty or invalid field shows
                    // its toast and returns, so a tap reports at most one problem.
                    if (partName.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[党支部名称]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if(auditorId.length()<1){
                        Toast.makeText(PartyDayDetailActivity.this, "[下一步审核人]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (partyNameAndCount.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[党支部名称及党员数]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (theme.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[党日活动主题]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (leadName.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[负责人-姓名]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (leaderMobile.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[负责人-联系电话]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (postion.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[负责人-党内职务]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (rate.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[拟参加活动党员数占全体党员比例]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (participants.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[拟参加活动的其他人员及人数]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (fee.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[经费预算]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Only digits with an optional dot-and-digits fraction are accepted. "12" and
                    // "12.5" pass, but "-3", ".5" and "12." are rejected. Passing this check also
                    // means Double.parseDouble below gets a well-formed number.
                    if(!fee.matches("^[0-9]+(\\.[0-9]+)?$")){
                        Toast.makeText(PartyDayDetailActivity.this, "[经费预算]只能输入数值！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (idea.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[活动的指导思想]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (description.length() < 1) {
                        Toast.makeText(PartyDayDetailActivity.this, "[具体内容和时间、地点安排、预期效果]不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }

                    final ProgressDialog progressDialog = new ProgressDialog(PartyDayDetailActivity.this);
                    progressDialog.setMessage("正在加载...");
                    progressDialog.setCancelable(false);
                    String uid = SpUtils.getString(PartyDayDetailActivity.this, "uid", "");
                    Log.e("PartyDayDetaialAtc", "[" + uid + "]");

                    progressDialog.show();
                    // Only locally picked files, origin 0, are sent, each as a "files" form part
                    // named after its file. Server-side attachments are not resent.
                    List<MultipartBody.Part> files = new ArrayList<>();
                    for (int idx = 0; idx < fileAdapter.getItemCount(); idx++) {
                        if (fileAdapter.getItem(idx).getOrigin() == 0) {
                            File file = new File(fileAdapter.getItem(idx).getLocalPath());
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part imageFile = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                            files.add(imageFile);
                        }
                    }
                    // Each text field becomes its own request part with no media type, keyed by
                    // the form name the service expects.
                    Map<String, RequestBody> params = new HashMap<>();

                    params.put("webUserId", RequestBody.create(null, uid));
                    params.put("applicationDepartment", RequestBody.create(null, partName));
                    params.put("activityTheme", RequestBody.create(null, theme));
                    params.put("departmentAndPartyMemberCount", RequestBody.create(null, partyNameAndCount));
                    params.put("ownerName", RequestBody.create(null, leadName));
                    params.put("ownerMoble", RequestBody.create(null,leaderMobile));
                    params.put("ownerPost", RequestBody.create(null, postion));
                    params.put("partyMemberRate", RequestBody.create(null, rate));
                    params.put("otherPersonAndCount", RequestBody.create(null, participants));
                    // BigDecimal.valueOf goes through the double's string form, so "12" is sent as
                    // "12.0" and "12.50" as "12.5".
                    BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(fee));
                    params.put("budget", RequestBody.create(null, String.valueOf(bigDecimal)));
                    params.put("guidingIdeology", RequestBody.create(null, idea));
                    params.put("description", RequestBody.create(null, description));
                    params.put("approverId", RequestBody.create(null, auditorId));
                    params.put("approverName", RequestBody.create(null, auditorName));

                    // An extra part carries the fixed value "1" alongside the form and the files.
                    RequestBody targetStatusBody = RequestBody.create(MediaType.parse("multipart/form-data"), "1");

                    RetrofitClient.getRetrofit().newBuilder()
                            .baseUrl(baseUrl)
                            .build()
                            .create(PartyApiService.class).submitPartyDay(params, files, targetStatusBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber() {
                                @Override
                                public void onNext(Object o) {
                                    // The Subscriber is raw, so each emitted item is cast to the
                                    // expected result type here.
                                    handleSubmitResult((BaseHttpResult2<NoDataBean>) o);
                                }

                                @Override
                                public void onCompleted() {
                                    // The dialog is dismissed in onCompleted or in onError,
                                    // whichever ends the stream.
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    progressDialog.dismiss();
                                    Toast.makeText(PartyDayDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                // A status of 0 means the submission was accepted, so the form
                                // closes. Any other status keeps the form open and shows the
                                // server's message.
                                public void handleSubmitResult(BaseHttpResult2<NoDataBean> result) {
                                    if (result.status != 0) {
                                        Toast.makeText(PartyDayDetailActivity.this, result.msg, Toast.LENGTH_LONG).show();
                                    } else {
                                        PartyDayDetailActivity.this.finish();
                                    }
                                }
                            });

                }
            }
        });
        // The popup is 120 dp wide and 50 dp tall per item, so three items give a height of 150
        // dp.
        popupWindow.setWidth(DimensionUtil.dip2px(PartyDayDetailActivity.this, 120.0F));
        popupWindow.setHeight(DimensionUtil.dip2px(PartyDayDetailActivity.this, items.length * 50));
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.show();
    }

    /**
     * Lists department names in a dialog. It does nothing until departList has loaded, and only
     * the chosen name is kept, since submit sends that text.
     */
    public void onBtnPartNameClick(View view) {
        if(departList!=null){
            String[] items=new String[departList.size()];
            for(int idx=0;idx<departList.size();idx++){
                items[idx]=departList.get(idx).getName();
            }
            final String[] items2=items;
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    partNameText.setText(items2[which]);
                }
            });
            AlertDialog dialog=builder.create();
            dialog.show();
        }
    }

    /**
     * Lists auditor user names in a dialog. It does nothing until auditorList has loaded.
     */
    public void onBtnNextAuditorClick(View view) {
        if(auditorList!=null){
            String[] items=new String[auditorList.size()];
            for(int idx=0;idx<auditorList.size();idx++){
                items[idx]=auditorList.get(idx).getUserName();
            }
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The choice's name goes into the text and its user id into the tag, and
                    // submit later reads both.
                    nextAuditorText.setText(auditorList.get(which).getUserName());
                    nextAuditorText.setTag(auditorList.get(which).getUserId());
                }
            });
            AlertDialog dialog=builder.create();
            dialog.show();
        }
    }

    /**
     * Passes the current local selection to the picker so those files start checked, capped at ten
     * files. Server-side origin 1 entries are left out.
     */
    public void onBtnAddFileClick(View view) {
        ArrayList<String> selected=new ArrayList<>();
        for(int idx=0;idx<fileAdapter.getItemCount();idx++){
            if(fileAdapter.getItem(idx).getOrigin()==0){
                selected.add(fileAdapter.getItem(idx).getLocalPath());
            }
        }
        // The picker's result comes back through onActivityResult under "SELECTED_DOCS".
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selected).pickFile(this);
    }

    /**
     * Opens a text dialog preset with the field's current text. On confirm, the dialog's entered
     * text arrives as the tag of the clicked view and is written back into the field. The handlers
     * below all follow this same pattern for their own fields.
     */
    public void onTvPartyNameAndCountClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("党支部名称及党员数");
        builder.setText(partyNameCountText.getText().toString().trim());
        builder.setHint("党支部名称及党员数不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partyNameCountText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    public void onTvActivitiSubject2Click(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("党日活动主题");
        builder.setText(themeText.getText().toString().trim());
        builder.setHint("党日活动主题不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                themeText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }


    public void onTvLeadingNameClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("申报人姓名");
        builder.setText(leaderNameText.getText().toString().trim());
        builder.setHint("申报人姓名不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderNameText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    public void onTvLeadingMobileClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("申报人联系电话");
        builder.setText(leaderMobileText.getText().toString().trim());
        builder.setHint("申报人联系电话不能为空！");
        // The mobile number is the only field whose dialog is restricted to numeric input.
        builder.setNumericOnly(true);
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderMobileText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    public void onTvLeadingPostionClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("申报人党内职务");
        builder.setText(leaderPostText.getText().toString().trim());
        builder.setHint("申报人党内职务！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaderPostText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    public void onTvActivitiRateClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("拟参加活动党员数占全体党员比例");
        builder.setText(memberRateText.getText().toString().trim());
        builder.setHint("拟参加活动党员数占全体党员比例不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberRateText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    public void onTvJoinPropleClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("拟参加活动的其他人员及人数");
        builder.setText(participantsText.getText().toString().trim());
        builder.setHint("拟参加活动的其他人员及人数不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                participantsText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    /**
     * This dialog puts no limit on what can be typed. Submit checks the fee as a number with the
     * regular expression before sending it.
     */
    public void onTvActivitiFeeClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("经费预算");
        builder.setText(feeText.getText().toString().trim());
        builder.setHint("经费预算不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feeText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    public void onTvActivitiMindClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("活动的指导思想");
        builder.setText(guidingIdeaText.getText().toString().trim());
        builder.setHint("活动的指导思想不能为空！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guidingIdeaText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }

    /**
     * The description dialog follows the same pattern as the others, and an empty result is caught
     * later by the submit check.
     */
    public void onTvActivitiDescriptionClick(View view) {
        TextAreaDialog.Builder builder=new TextAreaDialog.Builder(this);
        builder.setTitle("具体内容和时间、地点安排、预期效果");
        builder.setText(descriptionText.getText().toString().trim());
        builder.setHint("具体内容和时间、地点安排、预期效果！");
        builder.setPositiveButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descriptionText.setText(v.getTag().toString());
            }
        });
        builder.create().show();
    }


}
