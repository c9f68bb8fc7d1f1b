/*
 * Opens the screens the module menu reaches beside the modules — portal pages, Q&A, notice labels,
 * announcements, projects and plans, dues, party rules — and checks what each shows or keeps
 * against the test server's seeded data. Most tests open a screen by its menu name with
 * TestApp.openModule and wait for a seeded or newly saved text to appear. Where a change must
 * persist, they open the screen again and look for it there. addProject creates a project through
 * the add form, and clickable and openRow climb from a found text to the row that takes the click.
 * Each test starts the test server first, then drains the main looper and destroys the ARouter
 * instance at the end.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the module menu joins beside the modules: portal pages, party-building Q&A, notice labels, tools. */
@RunWith(RobolectricTestRunner.class)
public class PortalAndToolsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        ARouter.getInstance().destroy();
    }

    @Test
    public void eachJoinedScreenOpensFromTheModuleMenuWithItsTitle() throws Exception {
        // a screen that lists what the seed starts with shows one of its rows
        String[][] screens = {{"新闻", "集团召开年度党建工作推进会"}, {"虚拟浏览", "虚拟浏览"}, {"廉政洁风", "廉洁从业警示教育专题学习"},
                {"职工之家", "职工书屋新书上架"}, {"我的党费", "我的党费"}, {"支部排名", "第一党支部"}, {"地图定位", "地图定位"},
                {"党建慧答", "党建慧答"}, {"党建1000问", "党建1000问"}, {"党建公告", "公告"}, {"积分排名", "积分排名"},
                {"人因健康", "人因健康"}, {"APP提醒", "APP提醒"}, {"项目管理", "项目管理"}, {"计划管理", "计划管理"},
                {"统计分析", "统计分析"}, {"疫情防控", "示例市"}, {"文件库", "党支部工作条例.txt"}};
        // Failures are gathered rather than thrown, so a single run reports every screen that did
        // not open instead of stopping at the first.
        StringBuilder failed = new StringBuilder();
        for (String[] s : screens) {
            try {
                Activity screen = TestApp.openModule(s[0]);
                assertNotNull(s[0], TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(screen), s[1])));
            } catch (Throwable e) {
                // Throwable is caught so that assertion errors and exceptions alike are recorded
                // under the menu name.
                failed.append(s[0]).append(": ").append(e).append('\n');
            }
        }
        // An empty report means every screen showed its expected text.
        org.junit.Assert.assertEquals("", failed.toString());
    }

    /** A system file from the home page downloads as its own document (a PDF of its title), of the size its row shows. */
    @Test
    public void aSystemFileDownloadsItsOwnDocumentOfTheSizeShown() throws Exception {
        Activity main = TestApp.loginToMain();
        // The home page's system-file entry appears only after the main screen loads, so it is
        // looked up inside waitFor.
        Activity files = Member.open(main, TestApp.waitFor(() -> main.findViewById(R.id.ll_system_file)));
        View row = Member.row(files, files.findViewById(R.id.rv_system_file_list), "党费收缴使用管理规定");
        // The size is taken from the row before the download, to compare it later with the real
        // file's length.
        String size = TestApp.textOf(row.findViewById(R.id.tv_size)).trim();
        row.findViewById(R.id.ll_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog's positive button starts the download; the next screen's intent
        // carries the downloaded file's path in its "url" extra.
        java.io.File file = new java.io.File(TestApp.waitFor(() -> TestApp.nextScreen(files)).getStringExtra("url"));
        // ISO-8859-1 maps each byte to one char, so the PDF's raw bytes can be searched as text.
        String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        StringBuilder title = new StringBuilder();
        // The title is expected in the PDF as uppercase hex of its UTF-16BE bytes, each char
        // giving two bytes and four hex digits; for example "A" gives bytes 00 41 and so "0041".
        for (byte b : "党费收缴使用管理规定".getBytes(java.nio.charset.StandardCharsets.UTF_16BE)) {
            title.append(String.format("%02X", b));
        }
        assertTrue(file.getName(), file.getName().endsWith(".pdf") && pdf.startsWith("%PDF") && pdf.contains(title));
        // formatFileSize formats the real file's length for the screen's locale, and the row's
        // text must match that exactly.
        assertEquals("文件大小：" + android.text.format.Formatter.formatFileSize(files, file.length()), size);
    }

    /** 统计分析 shows its image, the file the server keeps at the server setting. */
    @Test
    public void theStatisticsAnalysisShowsItsImage() throws Exception {
        Activity counting = TestApp.openModule("统计分析");
        // The wait ends only once the image view holds a drawable.
        TestApp.waitFor(() -> ((android.widget.ImageView) counting.findViewById(R.id.img_counting)).getDrawable());
    }

    /** 人因健康's BMI: 172 cm and 68 kg typed, its one control 计算 tapped, reads 正常; no 测试 shows beside it. */
    @Test
    public void myHealthComputesTheBmiWithItsComputeButton() throws Exception {
        Activity health = TestApp.openModule("人因健康");
        // The BMI inputs sit on page 0 of the health pager.
        View page = Member.page(health, R.id.vp_health, 0);
        ((android.widget.EditText) page.findViewById(R.id.et_height)).setText("172");
        ((android.widget.EditText) page.findViewById(R.id.et_weight)).setText("68");
        TestApp.findText(page, "计算").performClick();
        // 68 / 1.72² = 68 / 2.9584 ≈ 22.99, which the screen must read as 正常.
        assertEquals("正常", TestApp.textOf(page.findViewById(R.id.tv_status)).trim());
        // findText returns null when no view shows the text.
        org.junit.Assert.assertNull(TestApp.findText(page, "测试"));
    }

    @Test
    public void noticeLabelsAndStarredPeopleSetAreShownAgain() throws Exception {
        Activity labels = TestApp.openModule("通知标签");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(labels), "紧急")).performClick();
        // The whole branch is picked as the label's starred people.
        Member.pickWholeBranch(labels, R.id.rv_people_list);
        shadowOf(Looper.getMainLooper()).idle();
        labels.findViewById(R.id.tv_save).performClick();
        // The save is done once its toast shows, and only then is the screen opened again.
        TestApp.waitFor(() -> "保存成功".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        Activity again = TestApp.openModule("通知标签");
        android.widget.TextView urgent = TestApp.waitFor(() -> (android.widget.TextView) TestApp.findText(TestApp.layoutTall(again), "紧急"));
        // A label that is still selected when the screen is opened again draws its text in white.
        org.junit.Assert.assertEquals(again.getResources().getColor(R.color.white), urgent.getCurrentTextColor());
        // The person picked with the branch is listed again.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "李华"));
    }

    @Test
    public void anAnnouncementPublishedShowsInMyPublishedAndReachesAnotherMember() throws Exception {
        Activity announcements = TestApp.openModule("党建公告");
        Activity published = Member.open(announcements, announcements.findViewById(R.id.ll_publish));
        // The published list is left to load before its iv_more opens the form.
        TestApp.settle(published);
        Activity form = Member.open(published, published.findViewById(R.id.iv_more));
        ((android.widget.EditText) form.findViewById(R.id.et_title)).setText("元旦值班安排公告");
        ((android.widget.EditText) form.findViewById(R.id.et_content)).setText("请各支部做好值班安排");
        form.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(form::isFinishing);
        // Opening the published list again reloads it from the server, showing that the
        // announcement was saved.
        Activity again = Member.open(announcements, announcements.findViewById(R.id.ll_publish));
        TestApp.settle(again);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "元旦值班安排公告"));

        // Receivers added from its detail (添加接收人) show among its receivers when it is opened again.
        Activity detail = openRow(again, "元旦值班安排公告");
        Activity add = Member.open(detail, detail.findViewById(R.id.tv_add_receive_people));
        // The receivers are picked as a whole branch from the add screen's own list.
        Member.pickWholeBranch(add, R.id.rv_receive_people);
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(add::isFinishing);
        Activity reopened = openRow(again, "元旦值班安排公告");
        // The branch is looked for only inside the receivers' list, so a match elsewhere on the
        // page does not count.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reopened).findViewById(R.id.rv_receive_people), "第一党支部"));

        // The module is opened as another account, whose received list (ll_receive) must hold the
        // announcement.
        Activity received = Member.openModule("lihua", "党建公告");
        Activity list = Member.open(received, received.findViewById(R.id.ll_receive));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(list), "元旦值班安排公告"));
    }

    @Test
    public void aColumnOfTeamworkListsItsArticlesAndOpensItsSubColumns() throws Exception {
        Activity column = TestApp.openModule("团结协作");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(column), "青年党员结对培养计划"));
        // Once the article has loaded, the sub-column's name is looked up on the decor view
        // without waiting again.
        assertNotNull(TestApp.findText(column.getWindow().getDecorView(), "导师带徒"));
        Activity more = Member.open(column, column.findViewById(R.id.tv_more));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(more), "2026年结对名单"));
    }

    /** A column the server sends without a kind (专家风采 under 团结协作) takes an empty row; the columns beside it still show. */
    @Test
    public void aColumnWithoutAKindLeavesTheOtherColumnsOfTeamworkShown() throws Exception {
        Activity column = TestApp.openModule("团结协作");
        androidx.recyclerview.widget.RecyclerView list = column.findViewById(R.id.rv_content_list);
        // The wait ends only when the adapter holds exactly two items.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(TestApp.findText(TestApp.layoutTall(column), "青年党员结对培养计划"));
    }

    /** 新闻, left while its list asks for a next page that holds nothing, takes that page without an error. */
    @Test
    public void newsLeftWhileItsNextPageLoadsTakesTheEmptyPageWithoutAnError() throws Exception {
        Activity news = TestApp.openModule("新闻");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(news), "集团召开年度党建工作推进会"));
        SmartRefreshLayout list = news.findViewById(R.id.srl_refreshLayout);
        // autoLoadMore posts the pull-up, and one task at a time is run until the list reports it
        // is loading, which is when the next page has been asked for.
        list.autoLoadMore();
        while (!list.isLoading()) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the pull up, till the next page is asked for
        }
        // performDestroy is hidden on Activity, so it is called by reflection to destroy the
        // screen while the page request is still pending.
        ReflectionHelpers.callInstanceMethod(Activity.class, news, "performDestroy"); // and 新闻 left before it comes
        // Lets the pending page answer arrive after the screen is gone.
        TestApp.finishWork();
        assertEquals("[]", ShadowLog.getLogsForTag("tag").toString()); // the list logs each failed load under "tag"
    }

    @Test
    public void aPartyRuleOpensItsPage() throws Exception {
        Activity rules = TestApp.openModule("党章党规");
        // Climbs from the rule's text to the AdapterView that holds it, and returns null while the
        // text is not yet shown so that waitFor retries.
        android.widget.AdapterView<?> grid = TestApp.waitFor(() -> {
            View rule = TestApp.findText(TestApp.layoutTall(rules), "中国共产党纪律处分条例");
            while (rule != null && !(rule.getParent() instanceof android.widget.AdapterView)) {
                rule = (View) rule.getParent();
            }
            return rule == null ? null : (android.widget.AdapterView<?>) rule.getParent();
        });
        // Clicks the item at position 1 of the grid with id 1, passing no view.
        grid.performItemClick(null, 1, 1);
        android.content.Intent opened = TestApp.waitFor(() -> TestApp.nextScreen(rules));
        // Robolectric does not start the next activity, so it is built and set up from the
        // captured intent.
        Activity page = org.robolectric.Robolectric.buildActivity(TestApp.activityClass(opened), opened).setup().get();
        // the page shows the rule's title and loads the rule's own page
        assertEquals("中国共产党纪律处分条例", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_party_rules)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/rules/discipline.html"));
    }

    /** 项目管理 → 添加: a project of this name, of the first business and project types. */
    private static void addProject(String name) throws Exception {
        // The project is added from a fresh 项目管理 screen, and the helper returns only once the form
        // has finished.
        Activity projects = TestApp.openModule("项目管理");
        Activity form = Member.open(projects, projects.findViewById(R.id.iv_add));
        ((android.widget.EditText) form.findViewById(R.id.et_add_project_name)).setText(name);
        // Each type field opens a dialog whose list's first item (position 0) is chosen, with
        // idling so the dialog shows and then closes.
        for (int type : new int[]{R.id.rl_add_project_business_type, R.id.rl_add_project_project_type}) {
            form.findViewById(type).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()
                    .performItemClick(null, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((android.widget.EditText) form.findViewById(R.id.et_add_project_owner_unit)).setText("第一党支部");
        ((android.widget.EditText) form.findViewById(R.id.et_add_project_supervisor_unit)).setText("党委办公室");
        ((android.widget.EditText) form.findViewById(R.id.et_add_project_money)).setText("20000");
        ((android.widget.EditText) form.findViewById(R.id.et_add_project_describe)).setText("年内建成");
        form.findViewById(R.id.btn_add_project_add).performClick();
        // The form finishes once the save is done, so callers can read the new project straight
        // away.
        TestApp.waitFor(form::isFinishing);
    }

    /** A plan added to a project (the project's row → +), its executor picked (执行人 → 人员选择), lists under the project with them. */
    @Test
    public void aPlanAddedToAProjectListsTheExecutorPicked() throws Exception {
        addProject("党建阵地建设");
        Activity projects = TestApp.openModule("项目管理");
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(projects), "党建阵地建设"));
        // Climbs from the name to the project row itself, identified by its id, since that row
        // opens the project's plans.
        while (row.getId() != R.id.rl_item_project_list) {
            row = (View) row.getParent();
        }
        Activity plans = Member.open(projects, row);
        Activity form = Member.open(plans, plans.findViewById(R.id.iv_add));
        ((android.widget.EditText) form.findViewById(R.id.txt_add_title)).setText("阵地改造方案");
        Activity people = Member.open(form, form.findViewById(R.id.ll_add_plan_executor));
        android.widget.ListView persons = people.findViewById(R.id.lv_person);
        View lihua = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "李华"));
        // getPositionForView and performItemClick need the ListView's direct child, so the loop
        // climbs to it.
        while (lihua.getParent() != persons) {
            lihua = (View) lihua.getParent();
        }
        persons.performItemClick(lihua, persons.getPositionForView(lihua), 0);
        // The picked executor is handed to the form directly, without idling, before the plan is
        // saved.
        shadowOf(form).receiveResult(people.getIntent(), shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        form.findViewById(R.id.btn_add_add).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity again = Member.open(projects, row);
        View plan = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "阵地改造方案"));
        // Climbs until the parent holds the executor field, making that parent the plan's row.
        while (((View) plan.getParent()).findViewById(R.id.tv_item_plan_person) == null) {
            plan = (View) plan.getParent();
        }
        assertEquals("李华", ((android.widget.TextView) ((View) plan.getParent()).findViewById(R.id.tv_item_plan_person)).getText().toString());

        // the project's row reads its type, its one participant and its manager; 计划管理 lists the plan
        Activity listed = TestApp.openModule("项目管理");
        // This text appears on the project row only when the type and a count of one participant
        // are shown together.
        View project = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(listed), "本项目为【设计类项目】 现共 【1】 人参与"));
        while (project.getId() != R.id.rl_item_project_list) {
            project = (View) project.getParent();
        }
        assertEquals("张明", ((android.widget.TextView) project.findViewById(R.id.tv_project_pm)).getText().toString());
        Activity planned = TestApp.openModule("计划管理");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(planned), "阵地改造方案"));
    }

    @Test
    public void aProjectAddedIsListedAndChangedFromItsRow() throws Exception {
        addProject("党建示范点建设");

        Activity listed = TestApp.openModule("项目管理");
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(listed), "党建示范点建设"));
        // Climbs until the row contains its modify control.
        while (row.findViewById(R.id.tv_modify) == null) {
            row = (View) row.getParent();
        }
        Activity edit = Member.open(listed, row.findViewById(R.id.tv_modify));
        android.widget.EditText name = edit.findViewById(R.id.et_add_project_name);
        // The edit form opens already filled with the project's name.
        assertEquals("党建示范点建设", name.getText().toString());
        name.setText("党建示范点二期建设");
        edit.findViewById(R.id.btn_add_project_add).performClick();
        TestApp.waitFor(edit::isFinishing);
        Activity again = TestApp.openModule("项目管理");
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "党建示范点二期建设"));
        // Once the new name is shown, the old name must be absent; findText returns null when no
        // view shows it.
        org.junit.Assert.assertNull(TestApp.findText(again.getWindow().getDecorView(), "党建示范点建设"));
    }

    @Test
    public void theDuesOnASalaryAreWorkedOutForTheMonthsChosen() throws Exception {
        Activity cost = TestApp.openModule("我的党费");
        ((android.widget.EditText) cost.findViewById(R.id.money)).setText("4000");
        cost.findViewById(R.id.mouth).performClick();
        // Advancing the clock 100 ms lets the delayed month popup show before its list is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Picks the item at position 2 of the popup's list as the months chosen.
        Member.findList(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 2, 2);
        cost.findViewById(R.id.calculation).performClick();
        android.widget.TextView total = cost.findViewById(R.id.total_money);
        // A salary of 4000 with that choice must show a total containing 120.00.
        TestApp.waitFor(() -> total.getText().toString().contains("120.00"));
    }

    @Test
    public void aPartyBuildingQuestionOpensItsAnswer() throws Exception {
        Activity questions = TestApp.openModule("党建慧答");
        android.widget.ExpandableListView groups = questions.findViewById(R.id.elv_list);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(questions), "党的基本知识"));
        // Expanding the first group makes its questions appear as rows that can be found and
        // clicked.
        groups.expandGroup(0);
        Activity answer = Member.open(questions, clickable(TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(questions), "党员的入党誓词是什么？"))));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(answer), "我志愿加入中国共产党，拥护党的纲领，遵守党的章程。"));
    }

    /**
     * Climbs from a view to its nearest clickable ancestor, the row that opens the next screen.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Activity openRow(Activity list, String text) throws Exception {
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(list), text));
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        // Idling runs any work the list still has queued before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return Member.open(list, row);
    }
}
