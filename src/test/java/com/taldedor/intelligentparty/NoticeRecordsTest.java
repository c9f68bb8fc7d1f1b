/*
 * Robolectric tests that drive the app's notice screens end to end: each test logs in as the lihua
 * account or TestApp.ACCOUNT, opens a module's list, switches its ViewPager tab, opens rows, fills
 * and submits forms, and then reopens lists to check what came back. Most tests chain the private
 * helpers openRow → row → page to reach a notice, then open() to build the screen its click
 * started, and idle() to flush the main looper after clicks or injected results. A server is
 * started before each test, and TestApp.finishWork and ARouter's destroy run after it, so no test
 * sees another's router instance. Visibility of a button is waited for before it is clicked,
 * because the buttons appear only once a detail's answer has arrived.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Records filed under a notice (a manuscript submitted to an invitation, a branch's reply to a four-good group,
 * to-be-first or integrity notice, feedback on a cadre task, a task published under a cadre assessment, a report on a
 * selection, a reply to a party-building notice) show in the notice's own list of them; a task added through the form
 * that calls ApiService keeps its urgency.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeRecordsTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts the server, so records made in one test start from the seeded state in
        // the next only if the server resets on start.
        TestApp.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Runs before the router is destroyed; after it, ARouter.getInstance() is torn down so the
        // next test's setup can initialise routing again.
        TestApp.finishWork();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aManuscriptSubmittedToAnInvitationShowsInItsSummary() throws Exception {
        // The lihua account replies on the received tab and TestApp.ACCOUNT reads the reply
        // through the same notice's supervise screen.
        replyAndFindTheReplyInItsPublishersResults("约稿", "党建宣传月约稿", "学习二十大精神心得");
    }

    /** 李华 replies to the notice received (tab 0); its publisher 张明 finds the reply in its results (督办) from his tab (1). */
    private static void replyAndFindTheReplyInItsPublishersResults(String module, String notice, String replyTitle) throws Exception {
        // Tab 0 is the replier's received list. reply() saves the form and waits for it to finish,
        // so the reply exists before the publisher looks.
        reply(openRow(Member.openModule("lihua", module), 0, notice), replyTitle);
        // Tab 1 is the publisher's own list. supervise() waits for tv_supervise to show before
        // clicking, since it appears only on a published notice.
        Activity results = supervise(openRow(Member.openModule(TestApp.ACCOUNT, module), 1, notice));
        // layoutTall is re-run on every poll, so rows the results list adds late are laid out and
        // searchable.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(results), replyTitle));
    }

    /** A manuscript sent with a file keeps it: reopened, the reply lists the file by name. */
    @Test
    public void aManuscriptSentWithAFileShowsItWhenReopened() throws Exception {
        Activity invite = Member.openModule("lihua", "约稿");
        Activity received = openRow(invite, 0, "党建宣传月约稿");
        // The button is captured once and clicked twice; the received screen stays open between
        // the two replies.
        View reply = received.findViewById(R.id.tv_reply);
        // The reply button stays hidden until the detail has loaded, so clicking earlier would
        // start nothing.
        TestApp.waitFor(() -> reply.getVisibility() == View.VISIBLE);
        reply.performClick();
        // nextScreen takes the intent the click started, and open() builds that activity through
        // create and resume.
        Activity form = open(TestApp.nextScreen(received));
        TestApp.settle(form);
        ((EditText) form.findViewById(R.id.et_title)).setText("宣传月稿件");
        ((EditText) form.findViewById(R.id.et_content)).setText("附稿件一篇");
        // The file must be picked after the select-file click, because pickFile answers the picker
        // that click started.
        form.findViewById(R.id.tv_select_file).performClick();
        AuditAndIssueTest.pickFile(form, "宣传月稿件.txt");
        form.findViewById(R.id.tv_save).performClick();
        // Waiting for the form to finish ensures the save round trip ended before the reply screen
        // is reopened.
        TestApp.waitFor(form::isFinishing);

        reply.performClick();
        Activity again = open(TestApp.nextScreen(received));
        // The reopened form is expected to list the attached file under the same name that was
        // picked, with its .txt extension.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "宣传月稿件.txt"));
    }

    @Test
    public void aBranchReplyToAFourGoodSelectionShowsInItsResults() throws Exception {
        // Same reply-and-supervise path as the manuscript test, run on the four-good module with
        // its seeded notice.
        replyAndFindTheReplyInItsPublishersResults("四好班子", "四好班子创建季度自评通知", "第一党支部自评报告");
    }

    @Test
    public void aBranchReplyToAToBeFirstNoticeShowsInItsResults() throws Exception {
        // Same path on the to-be-first module, so a regression in either module's reply form or
        // results list fails its own test.
        replyAndFindTheReplyInItsPublishersResults("创优争先", "2026年度创优争先材料报送通知", "第二党支部创优争先材料");
    }

    @Test
    public void aReportOnAToBeFirstSelectionShowsInThePublicResultsAndReopensInItsForm() throws Exception {
        // TestApp.openModule opens the module for the default login; tab 1 is the list of notices
        // it published.
        Activity tbf = TestApp.openModule("创优争先");
        Activity published = openRow(tbf, 1, "2026年度创优争先材料报送通知");
        // tv_sendReport is the publisher's report button; it becomes visible only after the detail
        // loads.
        View send = published.findViewById(R.id.tv_sendReport);
        TestApp.waitFor(() -> send.getVisibility() == View.VISIBLE);
        send.performClick();
        Activity form = open(TestApp.nextScreen(published));
        TestApp.settle(form);
        // The report form must carry the participants label, checked before anything is typed.
        org.junit.Assert.assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "参与人"));
        ((EditText) form.findViewById(R.id.et_title)).setText("创优争先评选结果公示");
        ((EditText) form.findViewById(R.id.et_content)).setText("第一党支部获评先进基层党组织");
        // This form submits with tv_commit, while the reply forms elsewhere save with tv_save.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Flushes looper work left by the finished form before the report button is clicked again.
        idle();
        send.performClick();
        Activity again = open(TestApp.nextScreen(published));
        // The reopened form is expected to come back filled with the saved title, showing the
        // report is loaded rather than a blank one.
        TestApp.waitFor(() -> TestApp.findText(again.findViewById(R.id.et_title), "创优争先评选结果公示"));
        // Tab 2 of the lihua account's list is where the report is expected, so it is opened by
        // its title there.
        openRow(Member.openModule("lihua", "创优争先"), 2, "创优争先评选结果公示");
    }

    /** A member's own material (提交材料) is looked up by her: 李华's, sent again, is changed, not made twice. */
    @Test
    public void aMembersOwnMaterialOnAToBeFirstNoticeIsHersAlone() throws Exception {
        // First reply from lihua on the received tab, titled with the base title.
        reply(openRow(Member.openModule("lihua", "创优争先"), 0, "2026年度创优争先材料报送通知"), "李华的创优材料");
        // The second call passes the earlier title, so reply() waits until the form shows it
        // before overwriting, which proves the form reopened her existing reply.
        reply(openRow(Member.openModule("lihua", "创优争先"), 0, "2026年度创优争先材料报送通知"), "李华的创优材料", "李华的创优材料二");
        // The publisher's results screen is where both titles would show if the second reply had
        // created a new record.
        Activity results = supervise(openRow(Member.openModule(TestApp.ACCOUNT, "创优争先"), 1, "2026年度创优争先材料报送通知"));
        // The new title must be present and the earlier one absent from the whole screen, so the
        // one reply was changed in place.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(results), "李华的创优材料二") != null
                && TestApp.findText(results.getWindow().getDecorView(), "李华的创优材料") == null);
    }

    /** A to-be-first selection saved unpublished reaches none of its people; published from its detail (发布), it reaches 李华. */
    @Test
    public void aToBeFirstSelectionKeptUnpublishedReachesItsPeopleOncePublished() throws Exception {
        // Opened for the default login, whose iv_more button starts a new selection form.
        Activity tbf = TestApp.openModule("创优争先");
        tbf.findViewById(R.id.iv_more).performClick();
        // The form's people list is checked for its label before fillForLiHua picks lihua and
        // attaches a file.
        Activity form = open(TestApp.nextScreen(tbf));
        org.junit.Assert.assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "参与人"));
        fillForLiHua(form, "创优争先先进支部评选");
        // tv_save keeps the selection without publishing it.
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity notSent = Member.openModule("lihua", "创优争先");
        // Waiting for a known seeded notice proves tab 0 loaded, so the absence check below cannot
        // pass on an empty page.
        row(notSent, 0, "2026年度创优争先材料报送通知");
        // The saved, unpublished selection must not reach lihua's received tab.
        org.junit.Assert.assertNull(TestApp.findText(page(notSent, 0), "创优争先先进支部评选"));

        // The saved selection is found on the publisher's tab 1 under its title.
        Activity draft = openRow(Member.openModule(TestApp.ACCOUNT, "创优争先"), 1, "创优争先先进支部评选");
        // On an unpublished selection the commit button reads 发布, and the test waits for that
        // label before using it.
        TestApp.waitFor(() -> "发布".contentEquals(((TextView) draft.findViewById(R.id.tv_commit)).getText()));
        noneShown(draft, R.id.tv_copy, R.id.tv_reply); // copied once published, replied to once received
        // Clicking the same button publishes the saved selection; its screen then finishes.
        draft.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(draft::isFinishing);
        // After publishing, the selection appears on lihua's tab 0.
        Activity sent = openRow(Member.openModule("lihua", "创优争先"), 0, "创优争先先进支部评选");
        // The attachment is named from the title plus .txt, as fillForLiHua picked it.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(sent), "创优争先先进支部评选.txt"));
        noneShown(sent, R.id.tv_supervise, R.id.tv_sendReport, R.id.tv_copy); // none of its publisher's buttons
    }

    @Test
    public void aBranchReplyToAnIntegrityMeetingNoticeShowsInItsResults() throws Exception {
        replyAndFindTheReplyInItsPublishersResults("廉洁文化建设", "廉洁文化建设月专题会通知", "第一党支部廉洁专题会情况");
    }

    /** Notices marked read (编辑, 全选, 标记已读) leave the unread count, in the title and in the home page's badge. */
    @Test
    public void noticesMarkedReadLeaveTheUnreadCountAndTheBadge() throws Exception {
        // Logging in lands on the home page, whose badge must show before the notices are opened.
        Activity main = TestApp.loginToMain();
        View badge = main.findViewById(R.id.tv_notice_num);
        TestApp.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // ll_notice opens the notice centre, and tv_all_notice from there opens the received list.
        main.findViewById(R.id.ll_notice).performClick();
        Activity centre = open(TestApp.nextScreen(main));
        TestApp.settle(centre);
        centre.findViewById(R.id.tv_all_notice).performClick();
        Activity received = open(TestApp.nextScreen(centre));
        // The title carries the unread count in brackets, one before marking.
        TestApp.waitFor(() -> TestApp.findText(received.getWindow().getDecorView(), "收到的通知(1)"));
        // Waiting for the seeded row ensures the list is filled before select-all is tapped.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(received), "关于开展主题党日活动的通知"));
        // Edit mode must be entered first; select-all and mark-read act on the rows it shows.
        received.findViewById(R.id.tv_edit).performClick();
        received.findViewById(R.id.tv_all_select).performClick();
        received.findViewById(R.id.tv_mark_read).performClick();
        // The title is expected without its bracketed count once nothing is unread.
        TestApp.waitFor(() -> TestApp.findText(received.getWindow().getDecorView(), "收到的通知"));

        // A fresh login rebuilds the home page, so the badge reflects the server's count rather
        // than a stale view.
        Activity again = TestApp.loginToMain();
        // The unread message is expected to start with 你有1条 after the marking.
        TestApp.waitFor(() -> TestApp.textOf(again.findViewById(R.id.tv_unread_message)).startsWith("你有1条"));
        // GONE rather than INVISIBLE is required for the badge after the marking.
        assertEquals(View.GONE, again.findViewById(R.id.tv_notice_num).getVisibility());
    }

    @Test
    public void aReplyToAPartyBuildingNoticeShowsInItsReplies() throws Exception {
        Activity main = TestApp.loginToMain();
        // waitFor hands back the found view; the text view itself is usually not the clickable
        // row.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(main), "关于开展主题党日活动的通知"));
        // Climbs to the nearest clickable ancestor, which is the row that opens the notice.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity notice = open(TestApp.nextScreen(main));
        View reply = notice.findViewById(R.id.tv_reply);
        TestApp.waitFor(() -> reply.getVisibility() == View.VISIBLE);
        reply.performClick();
        // The reply button opens a list of replies, not a form; tv_add_reply on it opens the form.
        Activity replies = open(TestApp.nextScreen(notice));
        TestApp.settle(replies);
        replies.findViewById(R.id.tv_add_reply).performClick();
        Activity form = open(TestApp.nextScreen(replies));
        ((EditText) form.findViewById(R.id.et_title)).setText("第一党支部主题党日已开展");
        ((EditText) form.findViewById(R.id.et_content)).setText("全体党员参加");
        // tv_commit submits this reply form; the test waits for it to finish before reopening.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Flushes pending main looper work so the reply list reloads with the new entry.
        idle();
        reply.performClick();
        Activity again = open(TestApp.nextScreen(notice));
        // The new reply is found by its title, then its clickable row is reached by climbing
        // parents.
        View kept = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "第一党支部主题党日已开展"));
        while (!kept.isClickable()) {
            kept = (View) kept.getParent();
        }
        kept.performClick();
        Activity read = open(TestApp.nextScreen(again));
        // The reply opens with its content text, and its title sits in tv_notice_title.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(read), "全体党员参加"));
        assertEquals("第一党支部主题党日已开展", ((TextView) read.findViewById(R.id.tv_notice_title)).getText().toString());
    }

    /**
     * 张明's 回复一条 draft (党建公告's 草稿箱), published, reaches 李华: her 回复 opens her reply form, and once she replied,
     * her reply; the notice's 回复情况 lists her reply with its time.
     */
    @Test
    public void aNoticeRepliedOnceOpensTheReplyAndListsItInItsReplySituation() throws Exception {
        Activity announcements = Member.openModule(TestApp.ACCOUNT, "党建公告");
        // Member.open clicks the given view and returns the screen that click started.
        Activity drafts = Member.open(announcements, announcements.findViewById(R.id.ll_draft_box));
        // 选择 and 完成 show only once 编辑 is tapped
        assertFalse(drafts.findViewById(R.id.tv_all_select).isShown() || drafts.findViewById(R.id.tv_complete).isShown());
        Activity draft = openText(drafts, "关于报送年度述职报告的公告");
        // The draft's title is loaded asynchronously; publishing before it arrives would send an
        // empty form.
        TestApp.waitFor(() -> "关于报送年度述职报告的公告".contentEquals(((EditText) draft.findViewById(R.id.et_title)).getText()));
        // tv_save_publish saves and publishes in one step; the draft screen then finishes.
        draft.findViewById(R.id.tv_save_publish).performClick();
        TestApp.waitFor(draft::isFinishing);

        // Logs in as lihua and opens the published notice from her home page list.
        Activity notice = openText(Member.loginAs("lihua", TestApp.PASSWORD), "关于报送年度述职报告的公告");
        View reply = notice.findViewById(R.id.tv_reply);
        // 回复 shows once the detail's answer tells it to open her reply form (relimit)
        TestApp.waitFor(() -> reply.getVisibility() == View.VISIBLE);
        // the publisher's 回复情况 and 添加接收人 are not hers
        assertFalse(notice.findViewById(R.id.tv_reply_situation).isShown());
        // The add-receiver button is likewise checked hidden for the receiving member.
        assertFalse(notice.findViewById(R.id.tv_add_receive_people).isShown());
        TestApp.forgetStartedScreens(); // 回复 opens its screen with the notice's reply situation
        // The first tap on 回复 opens an empty reply form, since she has not replied yet.
        Activity form = Member.open(notice, reply);
        ((EditText) form.findViewById(R.id.et_title)).setText("李华年度述职报告");
        ((EditText) form.findViewById(R.id.et_content)).setText("全年完成支部工作任务");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        // Flushes looper work left by the submitted form before 回复 is tapped again.
        idle();
        TestApp.forgetStartedScreens();
        // The same 回复 button now opens her existing reply instead of a form.
        Activity read = Member.open(notice, reply);
        // The reply reads back with the content typed into the form above.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(read), "全年完成支部工作任务"));
        assertEquals("李华年度述职报告", ((TextView) read.findViewById(R.id.tv_notice_title)).getText().toString());

        // Switches to TestApp.ACCOUNT and opens his published list through ll_publish.
        Activity his = Member.openModule(TestApp.ACCOUNT, "党建公告");
        Activity detail = openText(Member.open(his, his.findViewById(R.id.ll_publish)), "关于报送年度述职报告的公告");
        View situation = detail.findViewById(R.id.tv_reply_situation);
        // 回复情况 shows to its publisher once the detail's answer tells the notice has a reply limit
        TestApp.waitFor(() -> situation.getVisibility() == View.VISIBLE);
        // The add-receiver button, hidden for lihua, must show for the publisher.
        assertTrue(detail.findViewById(R.id.tv_add_receive_people).isShown());
        // The reply situation screen lists each reply in rv_reply_list.
        Activity replies = Member.open(detail, situation);
        // Member.row finds the row that shows this title within the given list.
        View row = Member.row(replies, replies.findViewById(R.id.rv_reply_list), "李华年度述职报告");
        // The replier's name is shown in the row's tv_name.
        assertEquals("李华", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // yyyy-MM-dd formats to 10 characters, so only the date part of tv_time is compared to
        // today and the time of day is ignored.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) row.findViewById(R.id.tv_time)).getText().toString().substring(0, 10));
    }

    /** A draft ticked in 党建公告's 草稿箱 (编辑, tick, 删除) leaves it, reopened too; the draft not ticked stays. */
    @Test
    public void aDraftTickedAndDeletedLeavesTheDraftBox() throws Exception {
        // Uses the publisher's draft box under 党建公告.
        Activity announcements = Member.openModule(TestApp.ACCOUNT, "党建公告");
        Activity drafts = Member.open(announcements, announcements.findViewById(R.id.ll_draft_box));
        // iv_more in the draft box opens a new announcement form.
        Activity form = Member.open(drafts, drafts.findViewById(R.id.iv_more));
        ((EditText) form.findViewById(R.id.et_title)).setText("关于清理旧稿的公告");
        ((EditText) form.findViewById(R.id.et_content)).setText("待补充");
        // Saving adds the new draft to the box; the form then finishes.
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);
        // Rebuilding the draft box from its own intent gives a list loaded after the save.
        Activity list = open(drafts.getIntent());
        // settle lets the fresh list finish loading before edit mode is entered.
        TestApp.settle(list);
        // The first tap on tv_edit enters edit mode, so rows can be ticked.
        list.findViewById(R.id.tv_edit).performClick();
        // Ticking is done through the row's ll_layout, not the row itself.
        Member.row(list, list.findViewById(R.id.rv_list), "关于清理旧稿的公告").findViewById(R.id.ll_layout).performClick();
        // The second tap on tv_edit, after ticking, is what removes the ticked draft.
        list.findViewById(R.id.tv_edit).performClick();
        // The ticked draft must disappear from the open list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(list), "关于清理旧稿的公告") == null);
        // A second rebuild checks the deletion held on the server, not only in the open list.
        Activity again = open(drafts.getIntent());
        // Waiting for the untouched seeded draft proves the list loaded before absence is checked.
        Member.row(again, again.findViewById(R.id.rv_list), "关于报送年度述职报告的公告");
        org.junit.Assert.assertNull(TestApp.findText(again.findViewById(R.id.rv_list), "关于清理旧稿的公告"));
    }

    /** A notice 李华 received forwarded (转发) to 张明 has him among its people; one its publisher reported (汇报) to 李华, her. */
    @Test
    public void aCadreNoticeForwardedOrReportedHasThePeoplePickedAmongItsPeople() throws Exception {
        // lihua forwards from her tab 1, picking user 10001; the helper checks the button reads 转发
        // first.
        pickAndSend(openRow(Member.openModule("lihua", "考核实施"), 1, "2026年度干部考核实施方案"), "转发", "10001", "张明");
        // The publisher reports from his tab 2 to user 10002, checked to read 汇报.
        pickAndSend(openRow(Member.openModule(TestApp.ACCOUNT, "考核实施"), 2, "2026年度干部考核实施方案"), "汇报", "10002", "李华");
        // The notice is reopened on lihua's tab 1 to read its current participants.
        Activity again = openRow(Member.openModule("lihua", "考核实施"), 1, "2026年度干部考核实施方案");
        View people = again.findViewById(R.id.rv_participation);
        // Both picked names must be among rv_participation once the detail has laid out.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(people, "张明") != null
                && TestApp.findText(people, "李华") != null);
    }

    /** Taps the detail's forward or report button, picks one person in its screen and sends. */
    private static void pickAndSend(Activity detail, String button, String userId, String name) throws Exception {
        // A single tv_commit serves several actions, so its label is matched against the expected
        // action before clicking.
        TextView commit = detail.findViewById(R.id.tv_commit);
        TestApp.waitFor(() -> button.equals(commit.getText().toString()));
        commit.performClick();
        Activity pick = open(TestApp.nextScreen(detail));
        // ll_people_select starts the people picker for a result, which is answered below.
        pick.findViewById(R.id.ll_people_select).performClick();
        // Answers the picker's own started intent with a one-person JSON list, as the screen
        // expects in its select extra.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select", "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\""
                        + userId + "\",\"userName\":\"" + name + "\"}]"));
        // The injected result is handled on the main looper; idle lets the screen take the pick
        // before sending.
        idle();
        pick.findViewById(R.id.tv_commit).performClick();
        // The pick screen finishes once sending succeeds.
        TestApp.waitFor(pick::isFinishing);
    }

    @Test
    public void feedbackOnACadreTaskIReceivedShowsInMyFeedback() throws Exception {
        Activity assessment = Member.openModule("lihua", "考核实施");
        // Tab 3 of lihua's list is where received tasks are expected.
        Activity task = openRow(assessment, 3, "中层干部述职材料报送");
        // tv_feedback opens her own feedback list for this task.
        task.findViewById(R.id.tv_feedback).performClick();
        Activity mine = open(TestApp.nextScreen(task));
        TestApp.settle(mine);
        // iv_more on the feedback list opens a new feedback form.
        mine.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(mine));
        ((EditText) form.findViewById(R.id.et_title)).setText("述职材料已报送");
        ((EditText) form.findViewById(R.id.et_content)).setText("年度述职报告一份");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Flushes pending main looper work before reopening her feedback list from the task.
        idle();
        task.findViewById(R.id.tv_feedback).performClick();
        Activity again = open(TestApp.nextScreen(task));
        // The feedback title must appear in the reopened list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "述职材料已报送"));
    }

    @Test
    public void aTaskPublishedUnderACadreAssessmentShowsInItsTasksAndInMyTasks() throws Exception {
        Activity assessment = TestApp.openModule("考核实施");
        // Tab 2 of the default login's list is where the assessment notice is expected.
        Activity notice = openRow(assessment, 2, "2026年度干部考核实施方案");
        // tv_publish_task opens the assessment's task list, whose iv_more starts a new task form.
        notice.findViewById(R.id.tv_publish_task).performClick();
        Activity tasks = open(TestApp.nextScreen(notice));
        TestApp.settle(tasks);
        tasks.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(tasks));
        ((EditText) form.findViewById(R.id.et_title)).setText("报送部门考核自评材料");
        ((EditText) form.findViewById(R.id.et_content)).setText("月底前报送");
        // Lays out the form so rv_people has children before its first child is used.
        TestApp.layoutTall(form);
        ((RecyclerView) form.findViewById(R.id.rv_people)).getChildAt(0).findViewById(R.id.iv_header).performClick();
        // Here the picker is read with getNextStartedActivity, not ForResult, and answered with
        // one person, user 10002.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(
                "select", "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        // Flushes the result so the picked person is in the form before commit.
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Flushes leftover work from the finished form before the task list is reopened.
        idle();
        notice.findViewById(R.id.tv_publish_task).performClick();
        Activity again = open(TestApp.nextScreen(notice));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "报送部门考核自评材料"));
        // The new task must also reach the picked member on her tab 3.
        openRow(Member.openModule("lihua", "考核实施"), 3, "报送部门考核自评材料");
    }

    @Test
    public void anUrgentTaskAddedShowsUrgentInItsDetail() throws Exception {
        // The task module uses a bottom navigation bar, not a ViewPager, for its sections.
        Activity tasks = TestApp.openModule("任务管理");
        ((BottomNavigationBar) tasks.findViewById(R.id.bnb_bottomNavigationBar)).selectTab(1);
        idle();
        tasks.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(tasks));
        ((EditText) form.findViewById(R.id.et_title)).setText("筹备年度组织生活会");
        ((EditText) form.findViewById(R.id.et_content)).setText("年底前完成会前谈心谈话");
        // ll_leader starts a people picker; the result names the logged-in user, read from
        // Constants.
        form.findViewById(R.id.ll_leader).performClick();
        // The JSON carries userId, userName and an empty userHead, the fields this picker's result
        // holds.
        String me = "[{\"userId\":\"" + Constants.getUserId() + "\",\"userName\":\"" + Constants.getUserName()
                + "\",\"userHead\":\"\"}]";
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("select", me));
        idle();
        // Start and end times are picked through their rows with the arguments 1 and 2.
        TestApp.pickTime(form.findViewById(R.id.ll_start_time), 1);
        TestApp.pickTime(form.findViewById(R.id.ll_end_time), 2);
        // The urgency row starts a picker whose result is injected as the urgencyStatus extra.
        form.findViewById(R.id.ll_urgency_status).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("urgencyStatus", 2));
        // Flushes the injected result before submitting.
        idle();
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // The new task is found by title in the task list that is still open.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(tasks), "筹备年度组织生活会"));
        ((View) row.getParent()).performClick();
        Activity detail = open(TestApp.nextScreen(tasks));
        // Returns null until the detail lays out, so the poll keeps waiting rather than searching
        // a missing tab layout.
        View tab = TestApp.waitFor(() -> TestApp.layoutTall(detail) == null ? null
                : TestApp.findText(detail.findViewById(R.id.tl_tabLayout), "任务详情"));
        // The tab's text is inside a non-clickable view; climbing finds the clickable tab.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // The tab switch is flushed before the detail's text is searched for 紧急.
        idle();
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "紧急"));
    }

    @Test
    public void aDecisionPublishedToLiHuaShowsHerItsPeopleAndFileAndHerFeedbackReachesItsPublisherWhoseSearchFindsIt() throws Exception {
        // publish() sends the decision to lihua with one person and one attached file.
        publish("决策部署", "学习贯彻全会精神的决策");
        Activity received = Member.openModule("lihua", "决策部署");
        Activity detail = openRow(received, 0, "学习贯彻全会精神的决策");
        // One person and one document were attached by fillForLiHua, so the detail's counts read
        // (1).
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "参与人(1)"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "文档(1)"));
        // The attachment shows under the name picked, the title plus .txt.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "学习贯彻全会精神的决策.txt"));
        // her feedback (反馈) shows among the decision's feedback, and in its publisher's feedback list
        Activity feedback = Member.open(detail, detail.findViewById(R.id.tv_feedback));
        // iv_more on her feedback list opens a new feedback form.
        Activity feedbackForm = Member.open(feedback, feedback.findViewById(R.id.iv_more));
        ((EditText) feedbackForm.findViewById(R.id.et_title)).setText("第一党支部学习反馈");
        ((EditText) feedbackForm.findViewById(R.id.et_content)).setText("已组织专题学习");
        feedbackForm.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(feedbackForm::isFinishing);
        // The feedback list is reopened from the same decision detail after the form finished.
        Activity feedbackAgain = Member.open(detail, detail.findViewById(R.id.tv_feedback));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(feedbackAgain), "第一党支部学习反馈"));
        ((ViewPager) received.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        TestApp.settle(received);
        // layoutTall lays out the switched page so page() can find its rows.
        TestApp.layoutTall(received);
        org.junit.Assert.assertNull(TestApp.findText(page(received, 1), "学习贯彻全会精神的决策"));

        Activity mine = TestApp.openModule("决策部署");
        // The publisher's tab 1 holds the decision he published.
        Activity published = openRow(mine, 1, "学习贯彻全会精神的决策");
        // tv_feedback_list opens the list of feedback received on this decision.
        Activity feedbackList = Member.open(published, published.findViewById(R.id.tv_feedback_list));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(feedbackList), "第一党支部学习反馈"));
        // its publisher's search, on the level shown on opening, looks where the tab shown (发布决策) lists it
        Activity search = Member.open(mine, mine.findViewById(R.id.iv_icon2));
        ((EditText) search.findViewById(R.id.et_search)).setText("全会精神");
        search.findViewById(R.id.tv_search).performClick();
        // The search result must be in the search screen's recycle list.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search).findViewById(R.id.recycle), "学习贯彻全会精神的决策"));
    }

    /**
     * A notice published opens from 大数据 首页's ticker with its text, to 李华 as to 张明: a decision, an integrity
     * meeting notice (廉洁文化建设) and the seeded 年度党费收缴公告.
     */
    @Test
    public void eachNoticePublishedOpensFromTheBigDataTickerWithItsText() throws Exception {
        // Two notices are published first, so both can be looked for in the ticker.
        publish("决策部署", "学习贯彻全会精神的决策");
        publish("廉洁文化建设", "廉洁从业专题会");
        // Both members run the same checks, so the ticker is not tied to the account.
        for (String member : new String[]{"lihua", TestApp.ACCOUNT}) {
            Activity main = Member.loginAs(member, TestApp.PASSWORD);
            Activity bigData = Member.open(main, main.findViewById(R.id.ll_big_data));
            // Each pair is a title and text expected on its opened screen; the published notices
            // carry the content fillForLiHua typed.
            String[][] notices = {{"学习贯彻全会精神的决策", "各支部专题学习"}, {"廉洁从业专题会", "各支部专题学习"}, {"年度党费收缴公告", "请党员于月底前完成党费缴纳。"}};
            for (String[] shown : notices) {
                // Opens each ticker item by its title, once it shows in vf_notice_list.
                Activity notice = Member.open(bigData, TestApp.waitFor(() -> TestApp.findText(bigData.findViewById(R.id.vf_notice_list), shown[0])));
                TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(notice), shown[1]));
            }
        }
    }

    /** 张明 publishes (发布) a notice of this title to 李华 from the module's form. */
    private static void publish(String module, String title) throws Exception {
        // Opens the module for the default login; its iv_more starts the form.
        Activity list = TestApp.openModule(module);
        list.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(list));
        // Fills title and content, picks lihua and attaches a file named from the title.
        fillForLiHua(form, title);
        // tv_commit publishes, unlike tv_save which only keeps the form.
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** A decision or research only saved (保存) reopens from what I published in its form; edited, it shows once, with its new title. */
    @Test
    public void aSavedDecisionOrResearchEditedShowsOnceWithItsNewTitle() throws Exception {
        // Runs the same save-then-edit check on the decision module and on the research module.
        editSavedDraft("决策部署", "草稿决策丙");
        editSavedDraft("信息发布", "调研草稿丙");
    }

    private static void editSavedDraft(String module, String title) throws Exception {
        // Saves a draft and keeps the list, whose intent is reused to reopen it.
        Activity list = saveDraft(module, title);
        // The list is rebuilt from its intent so the new draft is loaded, then the draft is opened
        // from tab 1.
        Activity edit = openRow(open(list.getIntent()), 1, title);
        EditText shown = edit.findViewById(R.id.et_title);
        // Waits for the draft's loaded title before replacing it.
        TestApp.waitFor(() -> shown.getText().toString().equals(title));
        // The edited title is the old one with 改 appended.
        shown.setText(title + "改");
        // Saving again is expected to update the same draft.
        edit.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(edit::isFinishing);
        // Rebuilt once more so the list reflects the edit.
        Activity edited = open(list.getIntent());
        openRow(edited, 1, title + "改");
        // The old title must be gone from tab 1, showing the edit replaced the draft instead of
        // adding a second one.
        org.junit.Assert.assertNull(TestApp.findText(page(edited, 1), title));
    }

    /** 张明 saves (保存) a draft of this title in the module's form, opened from its second tab; its list is returned. */
    private static Activity saveDraft(String module, String title) throws Exception {
        Activity list = TestApp.openModule(module);
        ((ViewPager) list.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // The tab switch is flushed so iv_more acts on the second tab.
        idle();
        list.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(list));
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("待补充");
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);
        // The list is returned so callers can rebuild it from its intent.
        return list;
    }

    /**
     * 大数据 首页's ticker shows 李华 and 张明 the notices 张明 published, but neither his 决策部署 saved nor his 党建公告
     * draft: his drafts are listed where he asks for them (决策部署's second tab, 党建公告's 草稿箱), the ticker lists none.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theBigDataTickerShowsEachMemberThePublishedNoticesButNoDraft() throws Exception {
        // A decision is saved but not published, so the ticker should not list it.
        saveDraft("决策部署", "草稿决策丁");
        for (String member : new String[]{"lihua", TestApp.ACCOUNT}) {
            Activity main = Member.loginAs(member, TestApp.PASSWORD);
            // The ticker is read from the big-data screen opened from the home page.
            View ticker = Member.open(main, main.findViewById(R.id.ll_big_data)).findViewById(R.id.vf_notice_list);
            // Waiting for the seeded published notice proves the ticker filled before absences are
            // checked.
            TestApp.waitFor(() -> TestApp.findText(ticker, "年度党费收缴公告"));
            // The saved decision must not be listed.
            org.junit.Assert.assertNull(TestApp.findText(ticker, "草稿决策丁"));
            // The announcement draft in the 党建公告 draft box must not be listed either.
            org.junit.Assert.assertNull(TestApp.findText(ticker, "关于报送年度述职报告的公告"));
        }
    }

    @Test
    public void aResearchPublishedToLiHuaReachesHerAndHerAnswerAndItsReportAreListed() throws Exception {
        Activity research = TestApp.openModule("信息发布");
        ((ViewPager) research.findViewById(R.id.vp_viewPager)).setCurrentItem(1); // 发布调研, whose tab shows ⊕
        // Flushes the tab switch before iv_more is clicked.
        idle();
        // iv_more on this tab starts the research form.
        research.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(research));
        fillForLiHua(form, "基层支部调研通知");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity received = Member.openModule("lihua", "信息发布");
        Activity detail = openRow(received, 0, "基层支部调研通知");
        // One person and one file from fillForLiHua give the counts of one.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "参与人(1)"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "文档(1)"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "基层支部调研通知.txt"));
        // tv_reply on her detail opens the answer form.
        Activity answer = Member.open(detail, detail.findViewById(R.id.tv_reply));
        ((EditText) answer.findViewById(R.id.et_title)).setText("第一党支部调研答复");
        ((EditText) answer.findViewById(R.id.et_content)).setText("已走访三个党小组");
        // The answer form is submitted by its own tv_reply.
        answer.findViewById(R.id.tv_reply).performClick();
        TestApp.waitFor(answer::isFinishing);

        // its publisher reads her answer (回复列表) and reports on it (上报)
        Activity mine = TestApp.openModule("信息发布");
        // The publisher's tab 1 holds the research he published.
        Activity published = openRow(mine, 1, "基层支部调研通知");
        // tv_reply_list opens the list of answers received.
        Activity answers = Member.open(published, published.findViewById(R.id.tv_reply_list));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(answers), "第一党支部调研答复"));
        View report = published.findViewById(R.id.tv_publish_report);
        // The report button shows only once the detail has loaded.
        TestApp.waitFor(() -> report.getVisibility() == View.VISIBLE);
        report.performClick();
        Activity reportForm = open(TestApp.nextScreen(published));
        ((EditText) reportForm.findViewById(R.id.et_title)).setText("基层支部调研报告");
        ((EditText) reportForm.findViewById(R.id.et_content)).setText("三个支部的情况");
        // tv_report submits the report form.
        reportForm.findViewById(R.id.tv_report).performClick();
        TestApp.waitFor(reportForm::isFinishing);
        Activity hers = Member.openModule("lihua", "信息发布");
        // listed for 李华 with the time it was written
        View written = (View) row(hers, 2, "基层支部调研报告").getParent();
        // Formatted as yyyy-MM-dd, so startsWith compares the date only.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        org.junit.Assert.assertTrue(TestApp.textOf(written.findViewById(R.id.tv_time)).startsWith(today));
        // The report must also open from her tab 2.
        openRow(hers, 2, "基层支部调研报告");
        // The publisher's list is used to report on the research.
        Activity reports = Member.openModule(TestApp.ACCOUNT, "信息发布");
        // reported (汇报) to 张明, it has him among its people
        pickAndSend(openRow(reports, 1, "基层支部调研通知"), "汇报", "10001", "张明");
        // The research is reopened to read its current participants.
        Activity again = openRow(reports, 1, "基层支部调研通知");
        // The picked name must be among rv_participation once the detail laid out.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(again.findViewById(R.id.rv_participation), "张明") != null);
    }

    @Test
    public void aSelectionPublishedToLiHuaShowsHerItsPeopleAndFileAndIsNotAmongHerReleases() throws Exception {
        // The default login's four-good module, whose iv_more opens a new selection form.
        Activity fggb = TestApp.openModule("四好班子");
        fggb.findViewById(R.id.iv_more).performClick();
        Activity form = open(TestApp.nextScreen(fggb));
        // The form must show its participants label before it is filled.
        org.junit.Assert.assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "参与人"));
        fillForLiHua(form, "四好班子年度评选");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        Activity received = Member.openModule("lihua", "四好班子");
        // The published selection must reach lihua's tab 0.
        Activity detail = openRow(received, 0, "四好班子年度评选");
        // The counts and the file name come from the single person and single file picked.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "参与人(1)"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "文档(1)"));
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(detail), "四好班子年度评选.txt"));
        // The receiver must not see the publisher's supervise, report or copy buttons.
        noneShown(detail, R.id.tv_supervise, R.id.tv_sendReport, R.id.tv_copy); // none of its publisher's buttons
        ((ViewPager) received.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        TestApp.settle(received);
        // Lays out the new page so page() finds its rows.
        TestApp.layoutTall(received);
        // The received selection must not be listed among her own releases.
        org.junit.Assert.assertNull(TestApp.findText(page(received, 1), "四好班子年度评选"));
    }

    /**
     * A report written on a published selection (评选报告) is listed for 李华 and opens with its text; sent again, the
     * report opens in its form (编辑) and is changed, not made twice.
     */
    @Test
    public void aSelectionReportSentShowsInTheSelectionReportsAndOpensWithItsText() throws Exception {
        Activity fggb = TestApp.openModule("四好班子");
        // Tab 1 of the default login's list holds the selection he published.
        Activity published = openRow(fggb, 1, "四好班子创建季度自评通知");
        View send = published.findViewById(R.id.tv_sendReport);
        // The report button shows only once the detail has loaded.
        TestApp.waitFor(() -> send.getVisibility() == View.VISIBLE);
        noneShown(published, R.id.tv_reply); // 回复 is for a received selection
        // Two passes send the same report title with different contents.
        for (String content : new String[]{"三个支部达到四好标准", "四个支部达到四好标准"}) {
            send.performClick();
            // Each pass opens the report form from the same detail.
            Activity form = open(TestApp.nextScreen(published));
            TestApp.settle(form);
            // The form must show its participants label on each pass.
            org.junit.Assert.assertNotNull(TestApp.findText(form.getWindow().getDecorView(), "参与人"));
            EditText title = form.findViewById(R.id.et_title);
            // Only the second content starts with 四, so only the second pass checks the form was
            // reopened.
            if (content.startsWith("四")) {
                // On the second pass the saved title must load into the form.
                TestApp.waitFor(() -> title.getText().toString().equals("四好班子季度评选报告"));
                // The form's header is expected to read 编辑 when it reopens a saved report.
                assertEquals("编辑", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
            }
            title.setText("四好班子季度评选报告");
            ((EditText) form.findViewById(R.id.et_content)).setText(content);
            // Saving the second time is expected to change the saved report.
            form.findViewById(R.id.tv_save).performClick();
            TestApp.waitFor(form::isFinishing);
        }

        Activity reports = Member.openModule("lihua", "四好班子");
        // Tab 2 of lihua's list is where reports are expected.
        Activity report = openRow(reports, 2, "四好班子季度评选报告");
        // The report must open with the second content, the one saved last.
        TestApp.waitFor(() -> TestApp.textOf(TestApp.layoutTall(report)).contains("四个支部达到四好标准"));
        // A report's screen shows none of the notice actions.
        noneShown(report, R.id.tv_commit, R.id.tv_supervise, R.id.tv_reply, R.id.tv_sendReport, R.id.tv_copy);
        // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
        // occurrences: text T x T gives three pieces, two titles. The test expects one.
        assertEquals(1, TestApp.textOf(page(reports, 2)).split("四好班子季度评选报告", -1).length - 1);
    }

    /** A selection 李华 received (评选通告) forwarded (转发) to 张明 has him among its people. */
    @Test
    public void aSelectionForwardedHasThePersonPickedAmongItsPeople() throws Exception {
        Activity fggb = Member.openModule("lihua", "四好班子");
        // lihua forwards from her received tab to user 10001.
        pickAndSend(openRow(fggb, 0, "四好班子创建季度自评通知"), "转发", "10001", "张明");
        // The same list activity is reused to reopen the selection.
        Activity again = openRow(fggb, 0, "四好班子创建季度自评通知");
        // The picked name must appear in rv_participation.
        TestApp.waitFor(() -> TestApp.layoutTall(again) != null && TestApp.findText(again.findViewById(R.id.rv_participation), "张明") != null);
    }

    /** The search of 发布评选 finds a selection I published by a word of its title. */
    @Test
    public void theSearchOfMyReleasedSelectionsFindsOneByAWordOfItsTitle() throws Exception {
        // 自评 is a word inside the seeded selection's title.
        searchFinds("四好班子", "自评", "四好班子创建季度自评通知");
    }

    /** The search of 组织开展 finds a to-be-first notice I organised by a word of its title. */
    @Test
    public void theSearchOfMyOrganisedToBeFirstNoticesFindsOneByAWordOfItsTitle() throws Exception {
        // 报送 is a word inside the seeded notice's title.
        searchFinds("创优争先", "报送", "2026年度创优争先材料报送通知");
    }

    /** Opens the module, shows its second tab (what I published), searches it for the word and sees the title found. */
    private static void searchFinds(String module, String word, String title) throws Exception {
        // Opens the module for the default login.
        Activity list = TestApp.openModule(module);
        ((ViewPager) list.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        // The switch to tab 1 is flushed so the search opens from it.
        idle();
        // iv_icon2 opens the search screen.
        list.findViewById(R.id.iv_icon2).performClick();
        Activity search = open(TestApp.nextScreen(list));
        ((EditText) search.findViewById(R.id.et_search)).setText(word);
        // tv_search runs the search for the typed word.
        search.findViewById(R.id.tv_search).performClick();
        // The matching title must be in the laid-out results.
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(search), title));
    }

    /** Types the title and a content into a notice form, picks 李华 as its people and attaches a file. */
    private static void fillForLiHua(Activity form, String title) throws Exception {
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("各支部专题学习");
        // rv_people lists the form's person slots.
        RecyclerView people = form.findViewById(R.id.rv_people);
        // Lays out the form so rv_people has children before one is taken.
        TestApp.layoutTall(form);
        // The last child's header starts the picker for a result.
        people.getChildAt(people.getChildCount() - 1).findViewById(R.id.iv_header).performClick();
        // The picker's intent is taken so the result is delivered to that request.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // One person, user 10002 in dept 2001, is returned as a JSON list in the select extra.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select",
                "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10002\",\"userName\":\"李华\"}]"));
        // tv_select_file starts the file picker that pickFile answers.
        form.findViewById(R.id.tv_select_file).performClick();
        // The file is named after the title, which other tests look for as title plus .txt.
        AuditAndIssueTest.pickFile(form, title + ".txt");
    }

    /** Opens the row that shows this text, once it shows. */
    private static Activity openText(Activity list, String text) throws Exception {
        // layoutTall is re-run each poll, so rows added late are found.
        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(list), text));
        // Climbs from the text to its nearest clickable ancestor.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        // Flushes pending work before opening, so the click acts on a settled list.
        idle();
        // Member.open clicks the row and returns the screen it started.
        return Member.open(list, row);
    }

    /** Shows the module's tab and opens the notice of this title from it. */
    private static Activity openRow(Activity module, int tab, String title) throws Exception {
        // Waits for the title on the given tab first.
        View row = row(module, tab, title);
        // Climbs to the clickable row that contains the title.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        // The click starts the detail, which open() builds from nextScreen.
        row.performClick();
        return open(TestApp.nextScreen(module));
    }

    /** Shows the module's tab and waits for the notice of this title on it. */
    private static View row(Activity module, int tab, String title) throws Exception {
        ((ViewPager) module.findViewById(R.id.vp_viewPager)).setCurrentItem(tab);
        // The tab switch is flushed before the page is searched.
        idle();
        // Returns the view that shows the title once found.
        return TestApp.waitFor(() -> {
            // Each poll lays out again, since pages and rows appear as loading finishes.
            TestApp.layoutTall(module);
            // page() is null until the pager has a child for this position, and the poll keeps
            // waiting until then.
            View page = page(module, tab);
            return page == null ? null : TestApp.findText(page, title);
        });
    }

    /** Replies to the notice open on its detail screen, with this title. */
    private static void reply(Activity detail, String title) throws Exception {
        // With no earlier title, the form is filled without waiting for a saved reply.
        reply(detail, null, title);
    }

    /** Replies again over my earlier reply, once the form shows its title (earlier), with this title. */
    private static void reply(Activity detail, String earlier, String title) throws Exception {
        // tv_reply is the detail's reply button.
        View reply = detail.findViewById(R.id.tv_reply);
        // The button shows only once the detail has loaded.
        TestApp.waitFor(() -> reply.getVisibility() == View.VISIBLE);
        reply.performClick();
        Activity form = open(TestApp.nextScreen(detail));
        // Lets the form load any saved reply before it is checked or overwritten.
        TestApp.settle(form);
        // When an earlier title is given, the form must first show it, proving it reopened that
        // reply.
        if (earlier != null) {
            TestApp.waitFor(() -> earlier.contentEquals(((EditText) form.findViewById(R.id.et_title)).getText()));
        }
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        ((EditText) form.findViewById(R.id.et_content)).setText("对照要求逐项落实");
        // tv_save stores the reply; the form then finishes.
        form.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(form::isFinishing);
    }

    /** Opens what was filed under the published notice open on its detail screen. */
    private static Activity supervise(Activity detail) throws Exception {
        // tv_supervise opens what was filed under a published notice.
        View supervise = detail.findViewById(R.id.tv_supervise);
        // The button shows only once the detail has loaded.
        TestApp.waitFor(() -> supervise.getVisibility() == View.VISIBLE);
        supervise.performClick();
        // Returns the results screen built from the started intent.
        return open(TestApp.nextScreen(detail));
    }

    /** None of these buttons shows on the detail screen. */
    private static void noneShown(Activity detail, int... buttons) {
        // Each given id must be GONE; INVISIBLE would fail.
        for (int button : buttons) {
            assertEquals(View.GONE, detail.findViewById(button).getVisibility());
        }
    }

    /**
     * Returns the pager child holding the given page, or null when none does.
     */
    private static View page(Activity activity, int position) {
        // Pager children are not kept in page order, so each is matched by its page position.
        ViewPager pager = activity.findViewById(R.id.vp_viewPager);
        // Only attached pages are children; a position not yet created returns null.
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager.LayoutParams holds the page position in a non-public field, read by
            // reflection; for example, with pages 1 and 2 attached, position 2 returns the child
            // whose field reads 2.
            if ((int) ReflectionHelpers.getField(pager.getChildAt(i).getLayoutParams(), "position") == position) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Builds the activity the given intent names.
     */
    private static Activity open(Intent intent) throws Exception {
        // setup drives the activity through create, start and resume, so its views exist when
        // returned.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    /**
     * Flushes the main looper.
     */
    private static void idle() {
        // Runs every task already queued on the main looper, such as posted clicks, injected
        // results and adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
