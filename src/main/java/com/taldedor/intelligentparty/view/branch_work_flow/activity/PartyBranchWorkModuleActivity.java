/*
 * Builds a four-column grid of work-flow modules from an XML template in the app assets. A pull
 * parser turns the template into a list of work-flow beans. The parsed list is also saved as JSON
 * through SpUtils under "key_branch_work_flow" each time the screen is created.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.activity;

import android.content.res.AssetManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.branch_work_flow.adapter.PartyBranchWorkModuleAdapter;
import com.taldedor.intelligentparty.view.branch_work_flow.bean.PartyBranchWorkFlowBean;

import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import unnamed.WorkFlowXmlParser;
import com.jaeger.library.StatusBarUtil;

//支部工作模块
public class PartyBranchWorkModuleActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_module_list)
    RecyclerView rvModuleList;
    private List<PartyBranchWorkFlowBean> moduleList;
    private PartyBranchWorkModuleAdapter adapter;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("小助手");
        AssetManager assetManager = getResources().getAssets();
        // try-with-resources closes the asset stream whether or not parsing succeeds.
        try (InputStream inputStream = assetManager.open("party_branch_work_flow_template.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "UTF-8");
            moduleList = WorkFlowXmlParser.parseWorkFlows(parser);
            Log.e("xiaoming", "---");
        } catch (Exception e) {
            e.printStackTrace();
        }
        rvModuleList.setLayoutManager(new GridLayoutManager(this,4));
        // The adapter receives the list as parsed. For example, a template with 8 modules fills
        // two rows of the 4-column grid.
        adapter = new PartyBranchWorkModuleAdapter(this, moduleList);
        rvModuleList.setAdapter(adapter);

        // Saving only non-null results keeps any earlier stored value when the template cannot be
        // read.
        if (moduleList != null) {
            SpUtils.putString(this, "key_branch_work_flow", GsonUtils.toJson(moduleList));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_branch_work_module;
    }
}
