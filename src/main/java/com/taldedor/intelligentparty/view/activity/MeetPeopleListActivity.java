/*
 * Displays the meeting attendees read from the app's assets. initView sets the header and calls
 * loadMeetPeople, which reads and parses meeting_people.json into a list of MeetPeopleBean. That
 * list is then handed to a PeopleListAdapter on the ListView. The back arrow finishes the
 * activity.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MeetPeopleBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.PeopleListAdapter;

public class MeetPeopleListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Filled by loadMeetPeople; it stays null until parsing of the JSON array succeeds.
     */
    List<MeetPeopleBean> people;
    Context context;
    PeopleListAdapter adapter;
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        tvTitle.setText("参会人列表");
        // I/O and JSON errors are only logged, so the adapter is still built. If the asset cannot
        // be read or is not a JSON array, people is still null at that point. If an element lacks
        // a key, people keeps only the entries before it.
        try {
            loadMeetPeople();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter = new PeopleListAdapter(context,0,people,R.layout.item_meet_people);
        listview.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meet_people_list;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick(R.id.img_back)
    public void onClick(View v){
        finish();
    }

    // Reads the attendee list from the bundled JSON asset
    private void loadMeetPeople() throws IOException, JSONException {

        // The stream is closed in the finally block even when a read fails.
        InputStream open = getResources().getAssets().open("meeting_people.json");
        StringBuffer buffer = new StringBuffer();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        try {
            int count = open.read(bytes);
            // read returns -1 at end of stream, which ends the loop. Each pass copies only the
            // bytes actually read, so a 2500-byte file is copied as 1024, 1024 and 452.
            while(count > 0) {
                data.write(bytes, 0, count);
                count = open.read(bytes);
            }
        } finally {
            open.close();
        }
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        buffer.append(data.toString());
        // The top level must be a JSON array. Each element must be an object with "header", "name"
        // and "status" keys, or getString throws a JSONException.
        JSONArray jsonArray = new JSONArray(buffer.toString());
        people = new ArrayList<>();
        for (int i=0;i<jsonArray.length();i++){
            MeetPeopleBean peopleBean = new MeetPeopleBean();
            // The "header" value is stored as the bean's icon.
            peopleBean.setIcon(jsonArray.getJSONObject(i).getString("header"));
            peopleBean.setName(jsonArray.getJSONObject(i).getString("name"));
            peopleBean.setStatus(jsonArray.getJSONObject(i).getString("status"));
            people.add(peopleBean);
        }
    }

}
