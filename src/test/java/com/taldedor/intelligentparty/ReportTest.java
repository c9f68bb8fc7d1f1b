/*
 * Exercises the report modules through their screens under Robolectric, opening each module from
 * the module menu as a user would. A test fills the module's add form through its pickers and
 * saves it through the ⊕ drop-down menu, where entry 0 saves and entry 1 saves and publishes. It
 * then checks the module's list, and often reopens the module as the receiving account to see the
 * item arrive. Screens are not started by the framework: a tap records the intent on the shadow
 * activity, open builds that activity directly, and pickers are answered through receiveResult.
 * People come back as a JSON list under "select" and files as a path list under "SELECTED_DOCS".
 * findShown matches exact text in visible views only, and most checks poll with TestApp.waitFor
 * because lists fill in after the tap.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SecretaryQuarterlyReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reports sent up the line: the secretary's quarterly report and the other report modules, opened from the
 * module menu as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() throws Exception {
        // Each test depends on the server started here, so it runs before any module is opened.
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // The router is torn down after each test so no router state leaks into the next one.
        ARouter.getInstance().destroy();
    }

    @Test
    public void aSubmittedQuarterlyReportShowsInMyReports() throws Exception {
        Activity reports = TestApp.openModule("书记季度述职");
        // Pins which screen the 书记季度述职 menu entry opens, so a change of wiring fails here rather
        // than in a later step.
        assertTrue(reports instanceof SecretaryQuarterlyReportActivity);
        // Tab 1 holds this account's own reports; receivedBy later checks tab 2 on the receiver's
        // side.
        showBottomTab(reports, 1);
        Activity form = openAddForm(reports);

        write(form, "第三季度述职报告", "本季度完成支部换届");
        choosePeriodOfThisYear(form, "第三季度");
        // The receiver picked here, member 10002, is the account that receivedBy logs in as at the
        // end.
        pick(form, R.id.iv_add_people, "10002", "李华");
        // Entry 1 saves and publishes; the report reaches the receiver only in the publishing
        // tests.
        saveWithMenu(form, 1);

        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(reports)).contains("第三季度述职报告"));

        // the report sent up shows in the reports its receiver 李华 received (季报信息)
        receivedBy("lihua", "书记季度述职", "第三季度述职报告");
    }

    /** An edit goes with the report's id as recordId: the report is changed in place, not kept twice. */
    @Test
    public void aSavedQuarterlyReportEditedShowsOnceWithItsNewTitle() throws Exception {
        Activity reports = TestApp.openModule("书记季度述职");
        showBottomTab(reports, 1);
        Activity form = openAddForm(reports);
        write(form, "一季度述职甲", "本季度开展谈心谈话");
        choosePeriodOfThisYear(form, "第一季度");
        saveWithMenu(form, 0);
        // findShown returns null until the row is visible, so waitFor keeps polling until the
        // saved report is listed.
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(reports), "一季度述职甲"));

        tapText(reports, "一季度述职甲");
        Activity edit = open(TestApp.nextScreen(reports));
        EditText title = edit.findViewById(R.id.et_title);
        // The title is changed only after the saved title has appeared in the form, so the edit
        // starts from the loaded report.
        TestApp.waitFor(() -> title.getText().toString().equals("一季度述职甲"));
        title.setText("一季度述职甲改");
        saveWithMenu(edit, 0);
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(reports), "一季度述职甲改"));
        // findShown compares whole texts, so the new title 一季度述职甲改 does not match the old 一季度述职甲.
        // A null result therefore means the old row is gone, not hidden behind a longer title.
        assertNull(findShown(TestApp.layoutTall(reports), "一季度述职甲"));
    }

    /** A file added in an edit goes with the report's earlier files: it opens again with both. */
    @Test
    public void aQuarterlyReportEditedWithAnotherFileKeepsItsFirstFile() throws Exception {
        Activity reports = TestApp.openModule("书记季度述职");
        showBottomTab(reports, 1);
        Activity form = openAddForm(reports);
        write(form, "二季度述职乙", "本季度开展主题党日");
        choosePeriodOfThisYear(form, "第二季度");
        // The first file is named from the prefix "first", which the reopened form must still list
        // after the second file is added.
        attach(form, "first");
        saveWithMenu(form, 0);
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(reports), "二季度述职乙"));

        tapText(reports, "二季度述职乙");
        Activity edit = open(TestApp.nextScreen(reports));
        // The second file is attached only once the first has loaded into the edit form, so both
        // files belong to the same saved report.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(edit)).contains("first"));
        attach(edit, "second");
        saveWithMenu(edit, 0);

        tapText(reports, "二季度述职乙");
        Activity again = open(TestApp.nextScreen(reports));
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(again)).contains("second"));
        // Checked after "second" has appeared, so both files are known to be shown together in one
        // load of the form.
        assertTrue(TestApp.textOf(TestApp.layoutTall(again)).contains("first"));
    }

    /** Picks one new file, named from this prefix, in the form's file picker. */
    private static void attach(Activity form, String prefix) throws Exception {
        form.findViewById(R.id.tv_upload_file).performClick();
        // The upload tap only records a started-for-result intent, which the test answers itself
        // below.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        // The temporary file's name starts with the prefix, which is the text the tests later look
        // for in the form.
        File file = File.createTempFile(prefix, ".doc");
        Files.write(file.toPath(), prefix.getBytes(StandardCharsets.UTF_8));
        picked.add(file.getPath());
        // The picker's answer is a path list under "SELECTED_DOCS", handed back with RESULT_OK as
        // if a file picker had returned it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        idle();
    }

    @Test
    public void aMonthlyBranchCommitteeReportShowsInCommittedReports() throws Exception {
        Activity reports = TestApp.openModule("定期报告");
        showBottomTab(reports, 1);
        // The 支委会 tab chooses the branch committee kind of regular report before the form is
        // opened.
        tapText(reports, "支委会");
        Activity form = openAddForm(reports);

        write(form, "三月支委会报告", "研究发展党员工作");
        // This report is dated by month, so the period picker offers entries such as 3月份 instead
        // of quarters.
        choosePeriodOfThisYear(form, "3月份");
        saveWithMenu(form, 1);

        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(reports)).contains("三月支委会报告"));
    }

    @Test
    public void aDivideWorkReportSentIsRepliedToByItsReceiver() throws Exception {
        Activity reports = TestApp.openModule("分工汇报");
        Activity form = openAddForm(reports);
        // The divide-work form must show the receivers field, because this test's report is sent
        // to a single receiver.
        org.junit.Assert.assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "接收人员"));

        write(form, "分管工作汇报", "分管领域党建工作进展");
        pick(form, R.id.iv_add_people, "10002", "李华");
        saveWithMenu(form, 1);
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(reports)).contains("分管工作汇报"));

        // its receiver 李华 finds it under 报备批复 and replies (批复)
        Activity received = Member.openModule("lihua", "分工汇报");
        // On the receiver's side the report is listed in pager page 1. Opening it gives its detail
        // screen, whose tv_reply leads to the replies list and whose ⊕ opens a reply form.
        Activity detail = Member.open(received, Member.row(received, Member.page(received, R.id.vp_viewPager, 1), "分管工作汇报"));
        Activity replies = Member.open(detail, detail.findViewById(R.id.tv_reply));
        Activity reply = Member.open(replies, replies.findViewById(R.id.iv_more));
        write(reply, "同意分工安排", "按计划推进");
        saveWithMenu(reply, 1);

        // the sender reads it in the report's replies (批复结果)
        Activity mine = Member.openModule(TestApp.ACCOUNT, "分工汇报");
        // The sender finds the same report in page 0 and reads the reply through tv_reply_result.
        Activity sent = Member.open(mine, Member.row(mine, Member.page(mine, R.id.vp_viewPager, 0), "分管工作汇报"));
        Activity results = Member.open(sent, sent.findViewById(R.id.tv_reply_result));
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(results), "同意分工安排"));
        // replied to, it stays with its receiver; sent to 李华 alone (its receiveUsers), it reaches no other member
        Activity hers = Member.openModule("lihua", "分工汇报");
        // Member.row on the receiver's page 1 confirms the report is still listed there after she
        // has replied.
        Member.row(hers, Member.page(hers, R.id.vp_viewPager, 1), "分管工作汇报");
        Activity other = Member.openModule(TestApp.ACCOUNT, "分工汇报");
        // The absence check runs only after the page exists and the screen has settled and been
        // laid out. An unloaded page would pass the null check without proving anything.
        TestApp.waitFor(() -> Member.page(other, R.id.vp_viewPager, 1));
        TestApp.settle(other);
        TestApp.layoutTall(other);
        assertNull(findShown(Member.page(other, R.id.vp_viewPager, 1), "分管工作汇报"));
    }

    /** A special task (专项管理) sent to 李华 and forwarded (转发) by her to 张明 is among his tasks (任务提交). */
    @Test
    public void aSpecialTaskForwardedByItsReceiverReachesThePersonPicked() throws Exception {
        Activity manage = TestApp.openModule("支部建设管理");
        // Bottom tab 3 of 支部建设管理 holds the special tasks.
        showBottomTab(manage, 3);
        Activity form = openAddForm(manage);
        write(form, "专项整治任务", "各支部开展自查");
        pick(form, R.id.iv_add_people, "10002", "李华");
        saveWithMenu(form, 1);

        Activity hers = Member.openModule("lihua", "支部建设管理");
        showBottomTab(hers, 3);
        // The layoutTall check keeps waitFor retrying until the screen has laid out. The task is
        // then looked for in page 1 of the pager inside the shown bottom tab.
        View row = TestApp.waitFor(() -> TestApp.layoutTall(hers) != null ? TestApp.findText(shownPage(hers, 1), "专项整治任务") : null);
        // The matched view is the title text, so the walk climbs to the first clickable ancestor,
        // which is the row that opens the task.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        // Earlier recorded starts are forgotten so that the screen opened next is the task's own.
        TestApp.forgetStartedScreens();
        Activity task = Member.open(hers, row);
        // The forward screen is opened from tv_commit only once that button is shown on the task
        // screen.
        Activity forward = Member.open(task, TestApp.waitFor(() -> task.findViewById(R.id.tv_commit).isShown() ? task.findViewById(R.id.tv_commit) : null));
        // The forward screen takes its receiver through ll_people_select. Here the receiver is
        // member 10001, the account that opens the module again below.
        pick(forward, R.id.ll_people_select, "10001", "张明");
        forward.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(forward::isFinishing);

        Activity mine = TestApp.openModule("支部建设管理");
        showBottomTab(mine, 3);
        // Member.row on page 1 of the reopened module shows the forwarded task reached the member
        // picked.
        Member.row(mine, shownPage(mine, 1), "专项整治任务");
    }

    @Test
    public void aSavedDivideWorkReportReopensInItsFormToEdit() throws Exception {
        Activity reports = TestApp.openModule("分工汇报");
        Activity form = openAddForm(reports);
        write(form, "分工汇报草稿", "待补充");
        saveWithMenu(form, 0);

        // Page 0 of the pager is where the saved report appears, and it is kept as a view to check
        // the list after each change.
        View published = Member.page(reports, R.id.vp_viewPager, 0);
        Activity draft = Member.open(reports, Member.row(reports, published, "分工汇报草稿"));
        EditText title = draft.findViewById(R.id.et_title);
        // The form is edited only after the saved title has loaded, then published with entry 1.
        // The list must then show the new title and drop the old one.
        TestApp.waitFor(() -> "分工汇报草稿".contentEquals(title.getText()));
        title.setText("分工汇报定稿");
        saveWithMenu(draft, 1);
        TestApp.waitFor(() -> TestApp.layoutTall(reports) != null && findShown(published, "分工汇报定稿") != null);
        TestApp.waitFor(() -> TestApp.layoutTall(reports) != null && findShown(published, "分工汇报草稿") == null);

        // the reports' search (搜索) by title
        searchTitle(reports, "没有这个标题");
        TestApp.waitFor(() -> TestApp.layoutTall(reports) != null && findShown(published, "分工汇报定稿") == null);
        searchTitle(reports, "定稿");
        TestApp.waitFor(() -> TestApp.layoutTall(reports) != null && findShown(published, "分工汇报定稿") != null);
    }

    @Test
    public void theDivideWorkReportsCloseByTheirBackArrow() throws Exception {
        Activity reports = TestApp.openModule("分工汇报");
        reports.findViewById(R.id.iv_back).performClick();
        // The back arrow finishes the module itself instead of starting another screen.
        assertTrue(reports.isFinishing());
    }

    private static void searchTitle(Activity module, String title) throws Exception {
        idle();
        module.findViewById(R.id.iv_icon2).performClick();
        // The search screen's start is polled for, because the tap may record it after the click
        // returns.
        ShadowActivity.IntentForResult searchIntent = TestApp.waitFor(() -> shadowOf(module).getNextStartedActivityForResult());
        Activity search = open(searchIntent.intent);
        ((EditText) search.findViewById(R.id.et_title)).setText(title);
        idle();
        search.findViewById(R.id.tv_commit).performClick();
        // The search screen's own result code and intent are handed back to the module, as the
        // framework would when the screen closes.
        shadowOf(module).receiveResult(searchIntent.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    @Test
    public void aPartyClassReportReopensWithItsPeriodAndPublishedShowsInTheReportInformation() throws Exception {
        Activity manage = TestApp.openModule("支部建设管理");
        BottomNavigationBar tabs = manage.findViewById(R.id.bnb_bottomNavigationBar);
        // The bottom bar is switched directly here and then settled, as showBottomTab does. Tab 1
        // of 支部建设管理 is where the party class reports are listed.
        tabs.selectTab(1);
        TestApp.settle(manage);
        Activity form = openAddForm(manage);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        write(form, "党课报告甲", "讲授党章第一章");
        choosePeriodOfThisYear(form, "第一季度");
        saveWithMenu(form, 0);

        // the saved report opens in its form with its period, and is published from there retitled
        tapText(manage, "党课报告甲");
        Activity draft = open(TestApp.nextScreen(manage));
        // The reopened form must show the saved period, the current year followed by 年 and 第一季度,
        // before it is retitled and published to member 10002.
        TestApp.waitFor(() -> (year + "年").contentEquals(((TextView) draft.findViewById(R.id.tv_year)).getText())
                && "第一季度".contentEquals(((TextView) draft.findViewById(R.id.tv_quarter)).getText()));
        ((EditText) draft.findViewById(R.id.et_title)).setText("党课报告甲改");
        pick(draft, R.id.iv_add_people, "10002", "李华");
        saveWithMenu(draft, 1);
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(manage), "党课报告甲改"));
        // Publishing the retitled report must leave a single row; the exact-text findShown
        // returning null shows the old title is gone.
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(manage), "党课报告甲") == null);

        receivedBy("lihua", "支部建设管理", "党课报告甲改");
    }

    @Test
    public void aPublishedDecisionShowsInTheDecisionFiles() throws Exception {
        Activity decisions = TestApp.openModule("决策执行");
        Activity form = openAddForm(decisions);

        write(form, "贯彻落实全会精神", "各支部组织专题学习");
        // The decision form is committed through tv_commit directly rather than the save menu.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // The module is opened again so the check reads a freshly loaded list, not the screen the
        // form was opened from.
        Activity again = TestApp.openModule("决策执行");
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(again)).contains("贯彻落实全会精神"));
    }

    @Test
    public void aReportedPublicSentimentShowsInMyReports() throws Exception {
        Activity sentiment = TestApp.openModule("舆情监测");
        showBottomTab(sentiment, 1);
        Activity form = openAddForm(sentiment);

        write(form, "网络舆情情况", "本月未发现负面舆情");
        // Public sentiment reports are dated by month, so the period here is a month entry.
        choosePeriodOfThisYear(form, "5月份");
        pick(form, R.id.iv_add_people, "10002", "李华");
        saveWithMenu(form, 1);

        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(sentiment)).contains("网络舆情情况"));

        // published, it shows in its receiver 李华's public sentiment list (舆情列表)
        receivedBy("lihua", "舆情监测", "网络舆情情况");
    }

    @Test
    public void monthlySentimentTasksShowTheirTitleAndMonthAndAreFoundByTheirMonth() throws Exception {
        Activity sentiment = TestApp.openModule("舆情监测");
        Activity form = openAddForm(sentiment);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ((EditText) form.findViewById(R.id.et_title)).setText("网络舆情月报");
        choose(form, R.id.ll_year, year + "年");
        // The month row starts a picker whose result is an integer list under "month". Handing
        // back 1 and 2 selects two months at once.
        form.findViewById(R.id.ll_quarter).performClick();
        Intent months = shadowOf(form).getNextStartedActivity();
        ArrayList<Integer> picked = new ArrayList<>(java.util.Arrays.asList(1, 2));
        shadowOf(form).receiveResult(months, Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("month", picked));
        idle();
        // The logged-in user is picked as receiver, so the tasks show in this same account's list.
        pickMe(form, R.id.iv_add_people);
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // Picking two months produces one row per month, labelled with the year, the month number
        // and 月份, alongside the task's title.
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(sentiment), year + "年1月份") != null
                && findShown(TestApp.layoutTall(sentiment), year + "年2月份") != null
                && findShown(TestApp.layoutTall(sentiment), "网络舆情月报") != null);

        sentiment.findViewById(R.id.iv_icon2).performClick();
        ShadowActivity.IntentForResult searchIntent = shadowOf(sentiment).getNextStartedActivityForResult();
        Activity search = open(searchIntent.intent);
        // Searching by 2月份 must keep the February row and drop the January one, so the search
        // filters by month.
        choosePeriodOfThisYear(search, "2月份");
        search.findViewById(R.id.tv_commit).performClick();
        shadowOf(sentiment).receiveResult(searchIntent.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(sentiment), year + "年2月份") != null
                && findShown(TestApp.layoutTall(sentiment), year + "年1月份") == null);
    }

    @Test
    public void aSpecialTaskSentIsTakenUpByItsReceiverWhoseItemShowsInItsFeedback() throws Exception {
        Activity special = TestApp.openModule("专项管理");
        Activity form = openAddForm(special);
        write(form, "党建品牌创建专项", "各支部报送创建方案");
        pick(form, R.id.iv_add_people, "10002", "李华");
        saveWithMenu(form, 1);

        // its receiver 李华 opens it from 任务提交 and adds a task item (添加任务)
        Activity received = Member.openModule("lihua", "专项管理");
        // On the receiver's side the task is listed in page 1, and its ll_layout opens the task
        // screen.
        View row = Member.row(received, Member.page(received, R.id.vp_viewPager, 1), "党建品牌创建专项");
        Activity task = Member.open(received, row.findViewById(R.id.ll_layout));
        // The task screen is used only once it shows the title and the publisher's name, which
        // show that its data has loaded.
        TestApp.waitFor(() -> "党建品牌创建专项".contentEquals(((TextView) task.findViewById(R.id.tv_report_title)).getText())
                && "张明".contentEquals(((TextView) task.findViewById(R.id.tv_publish_name)).getText()));
        // tv_add_task opens the list of the task's items, whose ⊕ opens an item form saved with
        // entry 1.
        Activity items = Member.open(task, task.findViewById(R.id.tv_add_task));
        Activity item = Member.open(items, items.findViewById(R.id.iv_more));
        write(item, "品牌创建方案一", "打造红色先锋品牌");
        saveWithMenu(item, 1);

        // its publisher reads the item in the task's feedback (任务反馈)
        Activity mine = Member.openModule(TestApp.ACCOUNT, "专项管理");
        // The publisher finds the task in page 0, and the detail's tv_task_feedback lists the
        // items its receiver added.
        View published = Member.row(mine, Member.page(mine, R.id.vp_viewPager, 0), "党建品牌创建专项");
        Activity detail = Member.open(mine, published.findViewById(R.id.ll_layout));
        Activity feedback = Member.open(detail, detail.findViewById(R.id.tv_task_feedback));
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(feedback), "品牌创建方案一"));
    }

    @Test
    public void aQuarterlyTaskHandedOutShowsForItsReceiver() throws Exception {
        Activity manage = TestApp.openModule("支部建设管理");
        // handOutTaskForPeriod returns the year it used, so the expected period label can be built
        // from it.
        int year = handOutTaskForPeriod(manage, "第三季度");

        TestApp.waitFor(() -> {
            // A period label, such as the current year followed by 年第三季度, identifies the row. Its
            // parent must also contain the logged-in user's name, since that user was picked as
            // receiver.
            View period = TestApp.findText(TestApp.layoutTall(manage), year + "年第三季度");
            return period != null && TestApp.textOf((View) period.getParent()).contains(Constants.getUserName());
        });
        // Searching by 第一季度 must hide the row and searching by 第三季度 must show it again.
        findsByPeriod(manage, year, "第三季度", "第一季度");
    }

    @Test
    public void aQuarterlyReportTaskHandedOutShowsInTheTaskList() throws Exception {
        Activity reports = TestApp.openModule("书记季度述职");
        int year = handOutTaskForPeriod(reports, "第二季度");

        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(reports), year + "年第二季度"));
        findsByPeriod(reports, year, "第二季度", "第四季度");
    }

    @Test
    public void anAnnualMainDutyTaskHandedOutShowsForTheHalfYear() throws Exception {
        Activity duty = TestApp.openModule("主体责任");
        // The 年度报告 tab is chosen first, and its periods are half years, such as 下半年.
        tapText(duty, "年度报告");
        int year = handOutTaskForPeriod(duty, "下半年");

        TestApp.waitFor(() -> findShown(TestApp.layoutTall(duty), year + "年下半年"));
        findsByPeriod(duty, year, "下半年", "上半年");
    }

    /** The task list searched (搜索) by another period leaves out the task of this one, and by its own shows it again. */
    private static void findsByPeriod(Activity module, int year, String period, String other) throws Exception {
        searchPeriod(module, year + "年", other);
        // Searching by another period must leave the task's row out. Without this, the later
        // search by its own period could pass on an unfiltered list.
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(module), year + "年" + period) == null);
        searchPeriod(module, year + "年", period);
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(module), year + "年" + period) != null);
    }

    private static void searchPeriod(Activity module, String year, String period) throws Exception {
        // Idling first lets earlier work finish before the search icon is tapped.
        idle();
        module.findViewById(R.id.iv_icon2).performClick();
        ShadowActivity.IntentForResult searchIntent = TestApp.waitFor(() -> shadowOf(module).getNextStartedActivityForResult());
        Activity search = open(searchIntent.intent);
        // Year and period are chosen on the search screen with the same pickers the add form uses.
        choose(search, R.id.ll_year, year);
        choose(search, R.id.ll_quarter, period);
        search.findViewById(R.id.tv_commit).performClick();
        shadowOf(module).receiveResult(searchIntent.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    @Test
    public void aMainDutyReportSubmittedShowsAsSubmittedInMyRecords() throws Exception {
        Activity duty = TestApp.openModule("主体责任");
        showBottomTab(duty, 1);
        Activity form = openAddForm(duty);

        write(form, "三季度履责报告", "落实主体责任清单");
        choosePeriodOfThisYear(form, "第三季度");
        pick(form, R.id.iv_add_people, "10002", "李华");
        saveWithMenu(form, 1);

        // The row is the parent of the title text. A published report shows an icon created from
        // R.mipmap.png_yifabu and has its ll_delete gone.
        TestApp.waitFor(() -> {
            View title = findShown(TestApp.layoutTall(duty), "三季度履责报告");
            if (title == null) {
                return false;
            }
            View row = (View) title.getParent();
            android.widget.ImageView stamp = row.findViewById(R.id.iv_icon);
            return shadowOf(stamp.getDrawable()).getCreatedFromResId() == R.mipmap.png_yifabu
                    && row.findViewById(R.id.ll_delete).getVisibility() == View.GONE;
        });

        // the report sent up shows in the reports its receiver 李华 received (报告信息), not among its publisher's
        receivedBy("lihua", "主体责任", "三季度履责报告");
        Activity his = Member.openModule(TestApp.ACCOUNT, "主体责任");
        // Tab 2 of the publisher's own module lists received reports. finishWork runs before the
        // absence check so that the list has loaded when it reports nothing.
        showBottomTab(his, 2);
        TestApp.finishWork();
        assertNull(findShown(TestApp.layoutTall(his), "三季度履责报告"));
    }

    /** A task row deleted (删除) is gone from the task list opened again, 李华's, its receiver, too. */
    @Test
    public void aQuarterlyTaskRowDeletedIsGoneFromTheListOpenedAgain() throws Exception {
        Activity reports = TestApp.openModule("书记季度述职");
        Activity form = openAddForm(reports);
        // The task is created with only a period and a receiver, and is later found by its period
        // label.
        choosePeriodOfThisYear(form, "第四季度");
        pick(form, R.id.iv_add_people, "10002", "李华");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        String period = Calendar.getInstance().get(Calendar.YEAR) + "年第四季度";
        // The row is the parent of the period label, and its ll_delete opens a confirmation dialog
        // whose 确定 button is tapped.
        View row = (View) TestApp.waitFor(() -> findShown(TestApp.layoutTall(reports), period)).getParent();
        row.findViewById(R.id.ll_delete).performClick();
        idle();
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestApp.waitFor(() -> "删除成功".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));

        Activity hers = Member.openModule("lihua", "书记季度述职");
        // finishWork runs before the check so the receiver's list has loaded; otherwise the null
        // could come from an empty screen.
        TestApp.finishWork();
        assertNull(findShown(TestApp.layoutTall(hers), period));
    }

    /** Opens the module as this member, turns to its received reports (tab 2) and waits for the title there. */
    private static void receivedBy(String account, String module, String title) throws Exception {
        Activity received = Member.openModule(account, module);
        // Tab 2 holds the reports received, which is where a published report reaches its
        // receiver.
        showBottomTab(received, 2);
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(received), title));
    }

    @Test
    public void aDutyReportSavedAndPublishedOpensAsPublished() throws Exception {
        Activity duty = TestApp.openModule("述职述廉");
        Activity form = openAddForm(duty);

        write(form, "第一支部年度述职述廉报告", "履行党风廉政建设责任情况");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // my reports (述职报告) list it
        Activity again = TestApp.openModule("述职述廉");
        // Page 1 of the reopened module's pager lists this account's reports.
        View reports = Member.page(again, R.id.vp_viewPager, 1);
        View row = TestApp.waitFor(() -> TestApp.layoutTall(again) != null ? findShown(reports, "第一支部年度述职述廉报告") : null);
        // The matched view is the title text; the walk climbs to the first clickable ancestor so
        // the tap reaches the row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = open(TestApp.nextScreen(again));
        // The detail is confirmed as published by its title text 已发布的 and a visible tv_copy.
        TestApp.waitFor(() -> "已发布的".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText())
                && detail.findViewById(R.id.tv_copy).getVisibility() == View.VISIBLE);

        // the duty reports' search (搜索) finds it by its title, and only it
        idle();
        again.findViewById(R.id.iv_icon2).performClick();
        // This module's search is a plain started screen, read through TestApp.nextScreen, not a
        // for-result one.
        Activity search = open(TestApp.waitFor(() -> TestApp.nextScreen(again)));
        ((EditText) search.findViewById(R.id.et_search)).setText("第一支部年度述职述廉报告");
        idle();
        search.findViewById(R.id.tv_search).performClick();
        // The result count must be exactly 1, which shows that the search found this report and no
        // other.
        TestApp.waitFor(() -> "搜索结果 (1)".contentEquals(((TextView) search.findViewById(R.id.tv_search_result)).getText()));
    }

    @Test
    public void aChangeReportUploadedByThePartyCommitteeIsListedFoundAndRead() throws Exception {
        Activity change = TestApp.openModule("党委换届");
        showBottomTab(change, 1);
        uploadChangeReport(change, "PCC换届报告一");
        // Two reports are uploaded so the title search can be shown to keep one and drop the
        // other.
        uploadChangeReport(change, "PCC换届报告二");

        change.findViewById(R.id.iv_icon2).performClick();
        ShadowActivity.IntentForResult searchIntent = shadowOf(change).getNextStartedActivityForResult();
        Activity search = open(searchIntent.intent);
        ((EditText) search.findViewById(R.id.et_title)).setText("PCC换届报告二");
        search.findViewById(R.id.tv_commit).performClick();
        shadowOf(change).receiveResult(searchIntent.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The list must show only the second report, so both the inclusion and the exclusion are
        // checked in one poll.
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(change));
            return shown.contains("PCC换届报告二") && !shown.contains("PCC换届报告一");
        });

        // Recorded starts from the search are cleared so the screen opened next is the report's.
        shadowOf(change).clearNextStartedActivities();
        idle();
        View row = Member.row(change, change.getWindow().getDecorView(), "PCC换届报告二");
        Activity report = Member.open(change, row.findViewById(R.id.ll_layout));
        // The report screen must show its title and 附件(1), the single file uploaded with it.
        TestApp.waitFor(() -> "PCC换届报告二".contentEquals(((TextView) report.findViewById(R.id.tv_report_title)).getText())
                && "附件(1)".contentEquals(((TextView) report.findViewById(R.id.tv_file_num)).getText()));
    }

    @Test
    public void aRecreatedChangeOfTermScreenShowsOnlyItsTabsPage() throws Exception {
        Activity change = TestApp.openModule("党委换届");
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(change.getClass(), change.getIntent()).setup();
        screen.recreate();
        idle();
        // After recreation, the fragments that have a view and are not hidden are counted; exactly
        // one is expected.
        long shown = ((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page.getView() != null && !page.isHidden()).count();
        assertTrue("pages shown: " + shown, shown == 1);
    }

    @Test
    public void aChangeReportUploadedByTheBranchShowsWithItsNameAndDate() throws Exception {
        Activity change = TestApp.openModule("支部换届");
        showBottomTab(change, 1);
        uploadChangeReport(change, "BC换届报告一");
        // The change date shown is compared as yyyy-MM-dd, because uploadChangeReport confirms the
        // date dialog as it opens.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        TestApp.waitFor(() -> TestApp.textOf(Member.row(change, change.getWindow().getDecorView(), "BC换届报告一")).contains(today));
    }

    /** Fills the change-report form that ⊕ opens (name, today as the change date, one file) and saves it. */
    private static void uploadChangeReport(Activity module, String name) throws Exception {
        module.findViewById(R.id.iv_more).performClick();
        // The form is started for result; its result is handed back to the module at the end.
        ShadowActivity.IntentForResult add = shadowOf(module).getNextStartedActivityForResult();
        Activity form = open(add.intent);
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        idle();
        form.findViewById(R.id.ll_time).performClick();
        idle();
        // The date dialog is confirmed without changes, which keeps the date it opened with.
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        form.findViewById(R.id.tv_upload_file).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("change", ".doc");
        // The file's contents are the report name, so the file is not empty.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_DOCS", picked));
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // Handing the form's result back to the module lets the module react to the upload before
        // its list is checked.
        shadowOf(module).receiveResult(add.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        TestApp.waitFor(() -> findShown(TestApp.layoutTall(module), name));
    }

    @Test
    public void aBranchChangeTaskUpdatedShowsItsNextDate() throws Exception {
        Activity change = TestApp.openModule("支部换届");
        // The row of the branch 第一党支部 is looked up in the whole window, and its tv_edit opens the
        // change task form.
        View row = Member.row(change, change.getWindow().getDecorView(), "第一党支部");
        Activity form = Member.open(change, row.findViewById(R.id.tv_edit));
        form.findViewById(R.id.ll_leader).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The leader picker's answer is a JSON list with one entry for the logged-in user,
        // including a userHead path.
        String me = "[{\"userId\":\"" + Constants.getUserId() + "\",\"userName\":\"" + Constants.getUserName()
                + "\",\"userHead\":\"upload/head/10001.png\"}]";
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", me));
        idle();
        form.findViewById(R.id.ll_select_date).performClick();
        idle();
        TestApp.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        // The next date is read after the date dialog is confirmed and before committing, so it
        // can be looked for in the reopened list.
        String next = ((TextView) form.findViewById(R.id.tv_next_time)).getText().toString();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity again = TestApp.openModule("支部换届");
        TestApp.waitFor(() -> TestApp.textOf(Member.row(again, again.getWindow().getDecorView(), "第一党支部")).contains(next));
    }

    /** Taps the module's add button (⊕) and builds the form it opens. */
    private static Activity openAddForm(Activity module) throws Exception {
        module.findViewById(R.id.iv_more).performClick();
        // The ⊕ tap records the form's intent, and open builds that form.
        return open(TestApp.nextScreen(module));
    }

    /** Turns the module to its bottom tab of this position and lets its lists load. */
    private static void showBottomTab(Activity module, int tab) throws Exception {
        ((BottomNavigationBar) module.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(tab);
        // Settling after the switch lets the tab's lists load before the caller reads them.
        TestApp.settle(module);
    }

    /** Picks this year and the period (a quarter, month or half year) in the form's pickers. */
    private static void choosePeriodOfThisYear(Activity form, String period) throws Exception {
        // The year entry is the current year followed by 年, which is the text shown in the year
        // picker.
        choose(form, R.id.ll_year, Calendar.getInstance().get(Calendar.YEAR) + "年");
        choose(form, R.id.ll_quarter, period);
    }

    /** Hands out the module's task for this year's period to the logged-in user (⊕, year, period, receiver, 提交); returns the year. */
    private static int handOutTaskForPeriod(Activity module, String period) throws Exception {
        Activity form = openAddForm(module);
        choosePeriodOfThisYear(form, period);
        pickMe(form, R.id.iv_add_people);
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // The year is read again after the commit. This matches the year used in the form unless
        // the calendar year changes in between.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Types the form's title and content. */
    private static void write(Activity form, String title, String content) {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText(content);
    }

    /** Saves the form through its save menu's entry (0 保存, 1 保存并发布) and waits for it to close. */
    private static void saveWithMenu(Activity form, int entry) throws Exception {
        form.findViewById(R.id.iv_more).performClick();
        // The menu entry is chosen in the popup the ⊕ tap shows. The form finishing is the sign
        // that the save went through.
        chooseInPopup(entry);
        TestApp.waitFor(form::isFinishing);
    }

    /** Taps the receivers button and picks the logged-in user in the people picker. */
    private static void pickMe(Activity form, int buttonId) {
        // Uses the logged-in user's id and name from Constants.
        pick(form, buttonId, Constants.getUserId(), Constants.getUserName());
    }

    /** Taps the receivers button and picks this member in the people picker. */
    private static void pick(Activity form, int buttonId, String userId, String userName) {
        form.findViewById(buttonId).performClick();
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The picker answer is a JSON array with one person, for example
        // [{"userId":"10002","userName":"…"}] for member 10002.
        String person = "[{\"userId\":\"" + userId + "\",\"userName\":\"" + userName + "\"}]";
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select", person));
        idle();
    }

    /** The view of this page of the shown tab's pager (a bottom tab's own), once it has one. */
    private static View shownPage(Activity module, int position) throws Exception {
        // The null returns make waitFor keep trying until a shown pager with an adapter is found.
        return TestApp.waitFor(() -> {
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
            views.add(TestApp.layoutTall(module));
            while (!views.isEmpty()) {
                View view = views.poll();
                // The search is breadth first and stops at the first ViewPager that is shown,
                // since hidden tabs also hold pagers.
                if (view instanceof androidx.viewpager.widget.ViewPager && view.isShown()) {
                    androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
                    // The page is taken through the adapter's getItem for this position, and its
                    // view may be null before that page is created.
                    return pager.getAdapter() == null ? null
                            : ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
                }
                // The instanceof check in the loop condition makes a leaf view add no children.
                for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
            return null;
        });
    }

    /** Taps the shown view with this text (hidden tabs of the screen are skipped). */
    private static void tapText(Activity activity, String text) throws Exception {
        View view = TestApp.waitFor(() -> findShown(TestApp.layoutTall(activity), text));
        // The climb stops at the first clickable ancestor, or at the root when the parent is no
        // longer a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestApp.settle(activity);
    }

    private static Activity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist on
        // return; the class comes from TestApp.activityClass for the intent.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as posted clicks and dialog work, before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the form's row, taps the choice in the picker screen it opens, confirms, and hands the pick back. */
    private static void choose(Activity form, int rowId, String choice) throws Exception {
        form.findViewById(rowId).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        Activity picker = open(intent);
        tapText(picker, choice);
        picker.findViewById(R.id.tv_commit).performClick();
        // The picker's own result code and intent are handed back to the form, as the framework
        // would do when the picker finishes.
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps an entry of the drop-down menu that is showing. */
    private static void chooseInPopup(int position) {
        idle();
        // The drop-down is taken as the most recent popup window the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = TestApp.find(popup.getContentView(), ListView.class);
        // If the list has no laid-out child at that position, null is passed as the view; the
        // position doubles as the item id.
        list.performItemClick(list.getChildCount() > position ? list.getChildAt(position) : null, position, position);
        idle();
    }

    private static View findShown(View view, String text) {
        // A view that is INVISIBLE or GONE is skipped along with all its children, so text on
        // hidden tabs never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is on the whole text. In a depth-first walk, the first match in child order is
        // returned.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
