/*
 * Builds fixed sample data for the app's list screens and holds boolean switches for test mode.
 * Each getter creates fresh lists of bean objects filled with constant text, counts and media
 * links, so a screen can be filled without a server. The beans' element types are inner classes,
 * so each getter first makes an outer bean instance and uses it to create the elements. No state
 * is shared between calls, and the getters can be called in any order.
 */
package com.taldedor.intelligentparty.util;

import com.taldedor.intelligentparty.bean.NoticeBean;
import com.taldedor.intelligentparty.bean.OnlineMaterialsBean;
import com.taldedor.intelligentparty.bean.OnlineVideoBean;
import com.taldedor.intelligentparty.bean.PartyConstitutionBean;
import com.taldedor.intelligentparty.bean.PlaylistBean;
import com.taldedor.intelligentparty.bean.TestPaperBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * description：测试数据工具类
 * ==================================
 */

public class TestUtils {

    /**
     * Master test switch, set to true; the per-screen switches below are all false.
     */
    public static final boolean IS_TEST = true;

    public static final boolean ONLINEDOCFRAGMENT_IS_TEST = false;
    public static final boolean ONLINEVIDEOFRAGMENT_IS_TEST = false;
    public static final boolean ONLINETESTFRAGMENT_IS_TEST = false;
    public static final boolean MOREVIDEOACTIVITY_IS_TEST = false;
    public static final boolean NOTICEACTIVITY_IS_TEST = false;
    public static final boolean PARTYRULESACTIVITY_IS_TEST = false;

    /**
     * Returns three sections that are one and the same Data object, so a change to one section or
     * to its play list shows up in all three. UnsupportedEncodingException is declared only
     * because URLEncoder.encode declares it; UTF-8 is a standard Java charset.
     */
    public static List<OnlineVideoBean.Data> getOnlineVideoFragmentTestData() throws UnsupportedEncodingException {//获取在线视频测试数据
        OnlineVideoBean onlineVideoBean = new OnlineVideoBean();

        // Data is an inner class, so it needs the outer bean instance for "new".
        OnlineVideoBean.Data data = onlineVideoBean.new Data();
        data.setSection_id("45");
        data.setSection_name("课程推荐");

        List<OnlineVideoBean.PlayList> list = new ArrayList<>();
        // Adds four videos with play counts 50 to 53 (i + 50 for i = 0..3), all with the same
        // title, thumbnail and link.
        for (int i = 0; i < 4; i++) {
            OnlineVideoBean.PlayList video = onlineVideoBean.new PlayList();
            video.setPlay_count(i + 50);
            video.setVideo_title("智慧党建");
            video.setVideo_thumbnail("https://timgsa.baidu.com/timg?image&" +
                    "quality=80&size=b9999_10000&sec=1503468992318&di=c7a447530984f5e14d1b4489d01e781b&imgtype=0" +
                    "&src=http%3A%2F%2Fimages.jhrx.cn%2Fattachment%2Fforum%2Fpw%2FMon_1205%2F92_166652_be201497cf73c90.jpg");
            // The file name is percent-encoded as UTF-8 so the Chinese characters are safe in a
            // URL path. Note that URLEncoder turns spaces into "+" rather than "%20".
            String videoTitle = "http://192.168.1.114:8012/studyVideo/" + URLEncoder.encode("《中国共产党廉洁自律准则》" +
                    "解读之二：廉与腐.mp4","UTF-8");
            video.setVideo_url(videoTitle);
            list.add(video);
        }
        data.setPlay_list(list);

        //---------------添加一组假的------------------------------
        List<OnlineVideoBean.Data> testList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            testList.add(data);
        }
        return testList;
    }

    /**
     * Returns ten entries with play counts 37 to 46 (i + 37). A new PlaylistBean is made on each
     * pass only to serve as the outer instance for its Data.
     */
    public static List<PlaylistBean.Data> getMoreVideoActivityTestData() {//获取更多视频页面的测试数据
        List<PlaylistBean.Data> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PlaylistBean playlistBean = new PlaylistBean();
            PlaylistBean.Data data = playlistBean.new Data();
            data.setPlay_count(i + 37);
            data.setVideo_title("标题");
            data.setVideo_thumbnail("https://timgsa.baidu.com/timg?image&" +
                    "quality=80&size=b9999_10000&sec=1503468992318&di=c7a447530984f5e14d1b4489d01e781b&imgtype=0&" +
                    "src=http%3A%2F%2Fimages.jhrx.cn%2Fattachment%2Fforum%2Fpw%2FMon_1205%2F92_166652_be201497cf73c90.jpg");
            data.setVideo_url("http://baobab.wdjcdn.com/1455782903700jy.mp4");
            list.add(data);
        }
        return list;
    }

    /**
     * Returns three sections, each with its own list of eight items, so 24 items in all. Every
     * item has the same title, text and date string.
     */
    public static List<OnlineMaterialsBean.Data> getOnlineDocFragmentTestData() {//获取在线学习资料的测试数据
        List<OnlineMaterialsBean.Data> list = new ArrayList<>();
        OnlineMaterialsBean bean = new OnlineMaterialsBean();
        for (int i = 0; i < 3; i++) {
            OnlineMaterialsBean.Data data = bean.new Data();
            data.setSection_name("学习资料");
            List<OnlineMaterialsBean.DataList> items = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                OnlineMaterialsBean.DataList dataList = bean.new DataList();
                dataList.setContent("我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，" +
                        "我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，我是内容，" +
                        "我是内容，我是内容，我是内容");
                dataList.setTitle("我是标题");
                dataList.setDate("2017-8-31");
                items.add(dataList);
            }
            data.setList(items);
            list.add(data);
        }
        return list;
    }

    /**
     * Returns ten notices with the same content, date, department, type and title. The date is a
     * plain string, not a parsed date.
     */
    public static List<NoticeBean.Data> getNoticeActivityTestData() {
        List<NoticeBean.Data> testData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            NoticeBean noticeBean = new NoticeBean();
            NoticeBean.Data data = noticeBean.new Data();
            data.setContent("我是内容我收内容我是内容");
            data.setDate("2017-08-12 12:00");
            data.setDept("组织部");
            data.setCtype("会议");
            data.setTitle("我是标题");
            testData.add(data);
        }
        return testData;
    }

    /**
     * Returns ten identical entries, each with only a title and content set.
     */
    public static List<PartyConstitutionBean.Data> getPartyRulesActivityTestData() {
        List<PartyConstitutionBean.Data> testData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            PartyConstitutionBean partyConstitutionBean = new PartyConstitutionBean();
            PartyConstitutionBean.Data data = partyConstitutionBean.new Data();
            data.setContent("我是内容我收内容我是内容");
            data.setTitle("党章");
            testData.add(data);
        }
        return testData;
    }

    /**
     * Returns five papers named from index 0 to 4, so the first name reads "党校第0期测试题". Every paper
     * has the same id and time value, "45".
     */
    public static List<TestPaperBean.Data> getOnlineTestFragmentTestData() {//获取在线考试测试数据
        List<TestPaperBean.Data> list = new ArrayList<>();
        TestPaperBean bean = new TestPaperBean();
        for (int i = 0; i < 5; i++) {
            TestPaperBean.Data data = bean.new Data();
            data.setId("45");
            data.setTime("45");
            data.setName("党校第" + i + "期测试题");
            list.add(data);
        }
        return list;
    }
}
