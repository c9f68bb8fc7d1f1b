/*
 * Robolectric UI tests that drive the appraisal, four-good group, cadre inspection and cadre
 * assessment screens from start to finish against the server TestApp starts before each test, then
 * check toasts, list rows and chart data. Each test opens a module activity and builds every later
 * screen itself from the intent that Robolectric's shadow records for the screen that started it.
 * For screens started for a result, forResult opens the screen, runs a step on it, waits for it to
 * finish and hands its result code and intent back to the starter. The helpers tap, tapInRow,
 * containing and menuItem find views in laid-out trees, and idle drains the main looper after
 * clicks so posted work runs before the next check. inspectionPublished and inspectionVoteAdded
 * are package-visible fixtures and must run in that order: publish the notice first, then add a
 * vote to it.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.view.appraisal.fragment.AppraisalManageFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Appraisals: party member appraisal, four-good group selection. */
@RunWith(RobolectricTestRunner.class)
public class AppraisalTest {

    /**
     * Each test needs TestApp's server running before any module screen is opened.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @After
    public void tearDown() {
        // Destroys the ARouter instance so no router state carries into the next test.
        ARouter.getInstance().destroy();
    }

    private static Activity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible before get()
        // returns it, so its views exist as soon as this method returns.
        return Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so work posted by a click, such as adapter
        // updates or dialogs, happens before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing this text, or the nearest clickable view holding it. */
    private static void tap(Activity activity, String text) throws Exception {
        // The match is often a label inside a clickable row, so the loop climbs parents until one
        // is clickable. If none is clickable, the click goes to the topmost View ancestor, because
        // the loop also stops when the parent is not a View.
        View view = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(activity), text));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the text shown in the list row that shows the title (other tests' records may share the list). */
    private static void tapInRow(Activity activity, String title, String text) throws Exception {
        // Works the same way as tap, except that the match must sit in the row that shows title.
        // When several rows show the same label, such as a count or a kind, only the label in this
        // record's row is tapped.
        View view = TestApp.waitFor(() -> inRow(TestApp.layoutTall(activity), title, text));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Searches depth-first for a shown TextView whose text equals text exactly. A rejected match
     * returns null for that branch, and the loop in the caller goes on to the sibling subtrees.
     * Example: with title X and text 0/1, a 0/1 in the row showing X is returned, and a 0/1 in
     * another row is skipped.
     */
    private static View inRow(View view, String title, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // The row is the last ancestor below a RecyclerView or AbsListView. A match outside
            // any list climbs to the root, so then the whole screen's text is checked for title.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)
                    && !(row.getParent() instanceof android.widget.AbsListView)) {
                row = (View) row.getParent();
            }
            return TestApp.textOf(row).contains(title) ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = inRow(((ViewGroup) view).getChildAt(i), title, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen the activity started for a result, lets the user act on it, and hands its result back. */
    private interface Step {
        /**
         * May throw, so a step can nest further forResult and tap calls.
         */
        void on(Activity screen) throws Exception;
    }

    private static void forResult(Activity from, Step step) throws Exception {
        // Robolectric hands back the next intent started for a result, so the click that starts
        // the screen must come just before this call.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity screen = open(intent);
        step.on(screen);
        // The step must end with an action that finishes the screen, because the result code and
        // intent are read only after this wait.
        TestApp.waitFor(screen::isFinishing);
        // Delivers the result to the starter's onActivityResult. The idle call that follows lets
        // the starter show what it did with the result.
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The text view whose text holds this text. */
    private static View containing(View view, String text) {
        // Unlike inRow, this matches a substring and ignores visibility. It returns the first
        // match in depth-first order, or null if there is none.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The loop condition checks for a ViewGroup on every pass, so a leaf view skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = containing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a row of the latest drop-down menu. */
    private static void menuItem(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is searched for its first ListView.
        ListView list = TestApp.find(popup.getContentView(), ListView.class);
        // One number serves as the child index, the adapter position and the id, so position picks
        // the position-th laid-out row, counting from 0.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void anAppraisalPublishedIsFilledInByItsParticipant() throws Exception {
        Activity appraisal = TestApp.openModule("党员评议");
        BottomNavigationBar tabs = appraisal.findViewById(R.id.bnb_bottomNavigationBar);
        // Tab 1 holds the AppraisalManageFragment, as the lookup further down relies on, and its
        // more button starts the add form for a result.
        tabs.selectTab(1);
        idle();
        appraisal.findViewById(R.id.iv_more).performClick();
        // Screens are nested: add form, then type picker, then index screen, then index library.
        // Each inner forResult reads the intent the click just before it started.
        forResult(appraisal, add -> {
            ((EditText) add.findViewById(R.id.et_title)).setText("2026年度党员民主评议");
            ((EditText) add.findViewById(R.id.et_content)).setText("全体党员开展自评");
            add.findViewById(R.id.ll_appraisal_type).performClick();
            forResult(add, type -> tap(type, "自评"));
            TestApp.pickTime(add.findViewById(R.id.ll_start_time), 0);
            TestApp.pickTime(add.findViewById(R.id.ll_end_time), 1);
            // The form is laid out first so the people list has bound its first holder.
            // findViewHolderForAdapterPosition(0) needs that holder.
            TestApp.layoutTall(add);
            RecyclerView people = add.findViewById(R.id.rv_select_people);
            people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_header).performClick();
            // No picker screen is built. Its result is handed back directly as RESULT_OK with a
            // JSON array of one member under the select extra.
            Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
            shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select",
                    "[{\"deptId\":\"2001\",\"deptName\":\"第一党支部\",\"userId\":\"10001\",\"userName\":\"张明\"}]"));
            idle();
            // The next button starts the index screen for a result.
            add.findViewById(R.id.tv_next).performClick();
            forResult(add, index -> {
                ((EditText) index.findViewById(R.id.et_index_title)).setText("政治素质");
                index.findViewById(R.id.tv_index_library_select).performClick();
                forResult(index, library -> {
                    tap(library, "理想信念坚定（10分）");
                    tap(library, "发挥先锋模范作用（10分）");
                    library.findViewById(R.id.tv_commit).performClick();
                });
                // The icon opens a drop-down menu, and its row 1 must finish the index screen,
                // because forResult waits for that. Nothing else in this step finishes the add
                // form, so the index screen's result must also lead it to finish, or the outer
                // wait never ends.
                index.findViewById(R.id.iv_icon2).performClick();
                menuItem(1);
            });
        });
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(appraisal), "2026年度党员民主评议"));

        // Tab 0 lists appraisals with their progress. Here 0/1 means one participant and none done
        // yet.
        tabs.selectTab(0);
        TestApp.settle(appraisal);
        TestApp.waitFor(() -> inRow(TestApp.layoutTall(appraisal), "2026年度党员民主评议", "0/1"));
        // The kind label in this record's row opens the participant list. tapInRow keeps rows left
        // by other tests from being tapped.
        tapInRow(appraisal, "2026年度党员民主评议", "自评");
        Activity people = open(shadowOf(appraisal).getNextStartedActivity());
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "待评"));
        tap(people, "张明");
        Activity form = open(shadowOf(people).getNextStartedActivity());
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(form), "优秀"));
        tap(form, "优秀");
        View question = containing(TestApp.layoutTall(form), "发挥先锋模范作用");
        ((EditText) ((View) question.getParent()).findViewById(R.id.et_score)).setText("8");
        form.findViewById(R.id.iv_more).performClick();
        // Row 1 of the form's menu saves and publishes, which finishes the form and shows the
        // toast checked below.
        menuItem(1);
        TestApp.waitFor(form::isFinishing);
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(people), "已评"));
        // A fresh module activity is opened so its list loads after the submission. Its row must
        // now read 1/1.
        Activity progress = TestApp.openModule("党员评议");
        TestApp.waitFor(() -> inRow(TestApp.layoutTall(progress), "2026年度党员民主评议", "1/1"));

        // Tapping the same participant again, now marked as appraised, opens the result screen
        // showing the score entered.
        tap(people, "张明");
        Activity result = open(shadowOf(people).getNextStartedActivity());
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(result), "8"));
        assertEquals("2026年度党员民主评议", ((TextView) result.findViewById(R.id.tv_appraisal_title)).getText().toString());

        tabs.selectTab(1);
        idle();
        View managed = null;
        // The loop keeps the view of the last AppraisalManageFragment found. managed stays null if
        // none is attached.
        for (Fragment page : ((FragmentActivity) appraisal).getSupportFragmentManager().getFragments()) {
            managed = page instanceof AppraisalManageFragment ? page.getView() : managed;
        }
        View row = TestApp.findText(managed, "2026年度党员民主评议");
        // The clickable row is the nearest ancestor with a click listener, and clicking it opens
        // the ranking.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity ranked = open(shadowOf(appraisal).getNextStartedActivity());
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(ranked));
            // The 18 matches the 8 typed for one index plus 10 for the other 10-point index,
            // marked 优秀. With one appraiser, the average equals that total.
            return shown.contains("张明") && shown.contains("平均分:18分") && shown.contains("考评人:1人");
        });
        tap(ranked, "考评人:1人");
        Activity appraisers = open(shadowOf(ranked).getNextStartedActivity());
        TestApp.waitFor(() -> {
            String shown = TestApp.textOf(TestApp.layoutTall(appraisers));
            return shown.contains("张明") && shown.contains("18分");
        });
    }

    @Test
    public void fourGoodGroupSelectionPublishedShowsInTheReleaseListAndOpens() throws Exception {
        // Page 1 of the pager holds the release list, and its more button opens the publish form.
        Activity fggb = TestApp.openModule("四好班子");
        ((ViewPager) fggb.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        fggb.findViewById(R.id.iv_more).performClick();
        Activity form = open(shadowOf(fggb).getNextStartedActivity());
        form.findViewById(R.id.tv_commit).performClick();
        // Committing with an empty title only shows this toast and leaves the form open for the
        // retry below.
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度四好班子评选");
        ((EditText) form.findViewById(R.id.et_content)).setText("各单位按标准推荐");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);
        assertEquals("保存并发布成功", ShadowToast.getTextOfLatestToast());

        // The module is reopened from its own intent so the release list loads after the publish.
        // Page 1 is then selected again.
        Activity again = open(fggb.getIntent());
        ((ViewPager) again.findViewById(R.id.vp_viewPager)).setCurrentItem(1);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), "2026年度四好班子评选"));

        tap(again, "2026年度四好班子评选");
        Activity detail = open(shadowOf(again).getNextStartedActivity());
        // The detail screen must show the content typed into the form.
        TestApp.waitFor(() -> "各单位按标准推荐".contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()));
    }

    /** Publishes a cadre inspection notice of this title (干部考察 → 发布 tab) and returns the tab listing it. */
    static Activity inspectionPublished(String title) throws Exception {
        // Page 2 of the pager is the publish tab.
        Activity inspect = TestApp.openModule("干部考察");
        ((ViewPager) inspect.findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        inspect.findViewById(R.id.iv_more).performClick();
        Activity form = open(shadowOf(inspect).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_title)).setText(title);
        form.findViewById(R.id.tv_commit).performClick();
        // With only a title set, committing shows this toast, and the content is filled in before
        // the second commit.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) form.findViewById(R.id.et_content)).setText("考察时间为本月下旬");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        // Returns a newly opened module activity, already on page 2 and showing the title, so
        // callers get a list loaded after the publish.
        Activity again = open(inspect.getIntent());
        ((ViewPager) again.findViewById(R.id.vp_viewPager)).setCurrentItem(2);
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(again), title));
        return again;
    }

    /** Adds a vote to a new inspection (投票列表 → 添加, the whole branch to vote) and gives the inspection's votes. */
    static Activity inspectionVoteAdded(Activity again) throws Exception {
        // Adds an anonymous vote by default.
        return inspectionVoteAdded(again, false);
    }

    /** As above; a named vote (记名投票) when asked. */
    static Activity inspectionVoteAdded(Activity again, boolean named) throws Exception {
        // The notice title is fixed here, so again must list a notice published by
        // inspectionPublished under that title. Passing it as both arguments taps the title itself
        // in its own row.
        tapInRow(again, "关于考察王强同志的通知", "关于考察王强同志的通知");
        Activity detail = open(shadowOf(again).getNextStartedActivity());
        detail.findViewById(R.id.tv_vote_list).performClick();
        Activity votes = open(shadowOf(detail).getNextStartedActivity());
        votes.findViewById(R.id.iv_more).performClick();
        Activity vote = open(shadowOf(votes).getNextStartedActivity());
        vote.findViewById(R.id.tv_vote_title).performClick();
        // The vote title is typed into a dialog, and its positive button confirms it.
        androidx.appcompat.app.AlertDialog titled = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) titled.findViewById(R.id.et_content)).setText("CV是否同意李华同志任职");
        titled.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TestApp.pickTime(vote.findViewById(R.id.tv_deadline), 1);
        RecyclerView options = vote.findViewById(R.id.rv_option_list);
        // getChildAt sees only laid-out rows, so the vote form is laid out before the first two
        // option rows are read.
        TestApp.layoutTall(vote);
        ((EditText) options.getChildAt(0).findViewById(R.id.et_option)).setText("同意");
        ((EditText) options.getChildAt(1).findViewById(R.id.et_option)).setText("不同意");
        Member.pickWholeBranch(vote, R.id.rv_select_people);
        if (named) {
            idle();
            vote.findViewById(R.id.tv_vote_type).performClick();
            // Row 1 of the vote-type popup picks the named kind, which the named-vote test checks
            // in the preview.
            Member.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
            idle();
        }
        vote.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Returns the vote list as it was before the add, so callers reopen its intent to see the
        // new vote.
        return votes;
    }

    @Test
    public void cadreInspectionPublishedShowsUnderItsOwnTabAndItsVotePublishedReachesItsVotersWhoCastOrWaiveIt() throws Exception {
        Activity again = inspectionPublished("关于考察王强同志的通知");
        // The published notice must also be found by searching part of its title.
        DemocracyAndCadreTest.search(again, "考察王强", "关于考察王强同志的通知");

        // a vote added to the inspection is opened from its list to be published, and reaches its voters (考察投票)
        Activity votes = inspectionVoteAdded(again);
        Activity listed = open(votes.getIntent());
        tapInRow(listed, "CV是否同意李华同志任职", "CV是否同意李华同志任职");
        Activity draft = open(shadowOf(listed).getNextStartedActivity());
        TestApp.waitFor(() -> "CV是否同意李华同志任职".contentEquals(((TextView) draft.findViewById(R.id.tv_vote_title)).getText()));
        // The draft is published from its form, which makes it reach its voters.
        draft.findViewById(R.id.tv_publish).performClick();
        TestApp.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // A voter of the whole branch opens the module under their own account, and the published
        // vote is listed there.
        Activity voter = Member.openModule("lihua", "干部考察");
        tapInRow(voter, "CV是否同意李华同志任职", "CV是否同意李华同志任职");
        Activity ballot = open(shadowOf(voter).getNextStartedActivity());
        tap(ballot, "同意");
        ballot.findViewById(R.id.tv_vote).performClick();
        TestApp.waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));

        // the other voter waives it (弃权)
        Activity waiver = Member.openModule(TestApp.ACCOUNT, "干部考察");
        tapInRow(waiver, "CV是否同意李华同志任职", "CV是否同意李华同志任职");
        Activity waived = open(shadowOf(waiver).getNextStartedActivity());
        waived.findViewById(R.id.tv_waiver).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "弃权成功".equals(ShadowToast.getTextOfLatestToast()));

        // its statistics count the vote cast and the waiver (已投票 1, 未投票 0, 弃权 1 of the branch's 2)
        Activity counted = open(votes.getIntent());
        tapInRow(counted, "CV是否同意李华同志任职", "CV是否同意李华同志任职");
        Activity published = open(shadowOf(counted).getNextStartedActivity());
        // Commit on the published vote's screen opens its statistics.
        published.findViewById(R.id.tv_commit).performClick();
        Activity statistics = open(shadowOf(published).getNextStartedActivity());
        TestApp.waitFor(() -> {
            com.github.mikephil.charting.data.PieData pie = ((com.github.mikephil.charting.charts.PieChart) statistics.findViewById(R.id.pc_participation)).getData();
            // The pie entries are read in the order of the comment above: voted, not voted,
            // waived.
            return pie != null && pie.getDataSet().getEntryForIndex(0).getY() == 1f && pie.getDataSet().getEntryForIndex(1).getY() == 0f
                    && pie.getDataSet().getEntryForIndex(2).getY() == 1f;
        });
    }

    /** A vote not yet published opens in its form, to be previewed (预览), edited (保存修改) and deleted (删除). */
    @Test
    public void cadreInspectionVoteUnpublishedIsPreviewedEditedAndDeletedFromItsForm() throws Exception {
        Activity votes = inspectionVoteAdded(inspectionPublished("关于考察王强同志的通知"));
        Activity listed = open(votes.getIntent());
        tapInRow(listed, "CV是否同意李华同志任职", "CV是否同意李华同志任职");
        Activity draft = open(shadowOf(listed).getNextStartedActivity());
        TestApp.waitFor(() -> "CV是否同意李华同志任职".contentEquals(((TextView) draft.findViewById(R.id.tv_vote_title)).getText()));
        // The preview opens as a separate screen and must show the vote title.
        draft.findViewById(R.id.tv_preview).performClick();
        Activity preview = open(shadowOf(draft).getNextStartedActivity());
        TestApp.waitFor(() -> "CV是否同意李华同志任职".contentEquals(((TextView) preview.findViewById(R.id.tv_name)).getText()));

        draft.findViewById(R.id.tv_vote_title).performClick();
        androidx.appcompat.app.AlertDialog titled = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) titled.findViewById(R.id.et_content)).setText("CV是否同意李华同志任职（修改）");
        titled.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Saving finishes the form. The reopened list must then show the edited title.
        draft.findViewById(R.id.tv_save).performClick();
        TestApp.waitFor(draft::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Activity edited = open(votes.getIntent());
        tapInRow(edited, "CV是否同意李华同志任职（修改）", "CV是否同意李华同志任职（修改）");
        Activity again = open(shadowOf(edited).getNextStartedActivity());
        TestApp.waitFor(() -> "CV是否同意李华同志任职（修改）".contentEquals(((TextView) again.findViewById(R.id.tv_vote_title)).getText()));
        // the form's own 删除 (each option row has one of that id too)
        ((View) ReflectionHelpers.getField(again, "tvDelete")).performClick();
        TestApp.waitFor(again::isFinishing);
        // The edited list was loaded before the delete, so its count is the count before. The list
        // opened next must hold one fewer row and no longer show the title.
        int before = ((RecyclerView) edited.findViewById(R.id.rv_list)).getAdapter().getItemCount();
        Activity emptied = open(votes.getIntent());
        TestApp.waitFor(() -> ((RecyclerView) emptied.findViewById(R.id.rv_list)).getAdapter().getItemCount() == before - 1);
        assertEquals(null, TestApp.findText(TestApp.layoutTall(emptied), "CV是否同意李华同志任职（修改）"));
    }

    /** A vote added to an inspection as a named vote (记名投票) reopens in its form with its voters and previews as named. */
    @Test
    public void cadreInspectionVoteAddedAsNamedReopensWithItsVotersAndPreviewsAsNamed() throws Exception {
        Activity votes = inspectionVoteAdded(inspectionPublished("关于考察王强同志的通知"), true);
        Activity listed = open(votes.getIntent());
        tapInRow(listed, "CV是否同意李华同志任职", "CV是否同意李华同志任职");
        Activity draft = open(shadowOf(listed).getNextStartedActivity());
        TestApp.waitFor(() -> "CV是否同意李华同志任职".contentEquals(((TextView) draft.findViewById(R.id.tv_vote_title)).getText()));
        // Two participants, the whole branch picked in inspectionVoteAdded, must reload into the
        // form.
        assertEquals("参与人 (2人)", ((TextView) draft.findViewById(R.id.tv_select_people)).getText().toString());
        draft.findViewById(R.id.tv_preview).performClick();
        Activity preview = open(shadowOf(draft).getNextStartedActivity());
        TestApp.waitFor(() -> "CV是否同意李华同志任职".contentEquals(((TextView) preview.findViewById(R.id.tv_name)).getText()));
        assertEquals("投票类型：记名", ((TextView) preview.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void cadreInspectionPublicitiesPublishedAndKeptAsDraftsShowInItsPublicityList() throws Exception {
        Activity inspections = inspectionPublished("关于考察王强同志的通知");
        tapInRow(inspections, "关于考察王强同志的通知", "关于考察王强同志的通知");
        Activity detail = open(shadowOf(inspections).getNextStartedActivity());
        detail.findViewById(R.id.tv_publicity).performClick();
        Activity publicity = open(shadowOf(detail).getNextStartedActivity());
        // Runs twice, each time with a new form opened from the more button. tv_commit publishes
        // one publicity, and tv_feedback keeps the other as a draft, each under its own title.
        for (int id : new int[]{R.id.tv_commit, R.id.tv_feedback}) {
            publicity.findViewById(R.id.iv_more).performClick();
            Activity form = open(shadowOf(publicity).getNextStartedActivity());
            ((EditText) form.findViewById(R.id.et_title)).setText(id == R.id.tv_commit ? "CI王强同志考察公示" : "CI公示草稿");
            ((EditText) form.findViewById(R.id.et_content)).setText("公示期五个工作日");
            form.findViewById(id).performClick();
            TestApp.waitFor(form::isFinishing);
        }

        // Reopened so the list loads both entries after the forms closed.
        Activity listed = open(publicity.getIntent());
        tap(listed, "CI王强同志考察公示");
        Activity published = open(shadowOf(listed).getNextStartedActivity());
        TestApp.waitFor(() -> "公示期五个工作日".contentEquals(((TextView) published.findViewById(R.id.tv_content)).getText()));
        assertEquals(View.GONE, published.findViewById(R.id.tv_commit).getVisibility()); // its class gives 提交 no action
        tap(listed, "CI公示草稿");
        Activity draft = open(shadowOf(listed).getNextStartedActivity());
        // The draft opens in an editable form, titled 编辑, with its content in the edit field.
        TestApp.waitFor(() -> "公示期五个工作日".contentEquals(((TextView) draft.findViewById(R.id.et_content)).getText().toString()));
        assertEquals("编辑", ((TextView) draft.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A task's 反馈列表 (考核实施's 我的任务) left with back while its feedbacks still load lets their answer go. */
    @Test
    public void aCadreAssessmentTaskFeedbackListLeftWhileItLoadsLetsItsAnswerGo() throws Exception {
        Activity assessment = Member.openModule("lihua", "考核实施");
        ((ViewPager) assessment.findViewById(R.id.vp_viewPager)).setCurrentItem(3);
        idle();
        tap(assessment, "中层干部述职材料报送");
        Activity task = open(TestApp.nextScreen(assessment));
        task.findViewById(R.id.tv_feedback).performClick();
        Intent intent = TestApp.nextScreen(task);
        // The controller is kept, not just the activity, because leaveWhileItLoads takes the
        // controller to drive the activity's lifecycle.
        ActivityController<?> feedbacks = Robolectric.buildActivity(TestApp.activityClass(intent), intent).setup();
        TestApp.leaveWhileItLoads(feedbacks);
    }

    /** Opens the cadre assessment module and picks a kind of assessment to add from its "more" menu. */
    private static Activity addAssessment(Activity assessment, String kind) throws Exception {
        assessment.findViewById(R.id.iv_more).performClick();
        // The popup content is not laid out in a window here, so it is measured at 720 wide and at
        // most 1280 high, then laid out at its measured height before its text is searched.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 720, menu.getMeasuredHeight());
        View item = TestApp.findText(menu, kind);
        // Climbs from the matched label to the clickable menu item.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The chosen item starts the form for that kind of assessment, and that form is returned
        // opened.
        return open(shadowOf(assessment).getNextStartedActivity());
    }

    /** An appraisal table added to the library (添加新考评) is listed there, and picked comes back into the assessment's form. */
    @Test
    public void anAppraisalTableAddedToTheLibraryIsListedThereAndPickedIntoAComprehensiveAssessment() throws Exception {
        Activity form = addAssessment(TestApp.openModule("干部考核"), "综合考评");
        form.findViewById(R.id.ll_add_appraisal).performClick();
        // Screens are nested: library, then table title, then categories. Each finishes before its
        // starter reads the result.
        forResult(form, library -> {
            library.findViewById(R.id.tv_add_appraisal).performClick();
            forResult(library, titled -> {
                ((EditText) titled.findViewById(R.id.et_title)).setText("CE综合考评表");
                titled.findViewById(R.id.tv_next).performClick();
                forResult(titled, categories -> {
                    ((EditText) categories.findViewById(R.id.et_title)).setText("工作实绩");
                    View row = ((RecyclerView) TestApp.layoutTall(categories).findViewById(R.id.rv_category_list)).getChildAt(0);
                    row.findViewById(R.id.ll_set_content).performClick();
                    // The content and score editors are not built. Their results are handed
                    // straight back under the content and score extras.
                    shadowOf(categories).receiveResult(shadowOf(categories).getNextStartedActivityForResult().intent,
                            Activity.RESULT_OK, new Intent().putExtra("content", "完成年度目标任务"));
                    row.findViewById(R.id.ll_set_score).performClick();
                    shadowOf(categories).receiveResult(shadowOf(categories).getNextStartedActivityForResult().intent,
                            Activity.RESULT_OK, new Intent().putExtra("score", "60"));
                    categories.findViewById(R.id.iv_icon2).performClick();
                    // Row 0 of the menu must finish the categories screen. The outer forResult
                    // also waits for the title screen to finish after this result.
                    menuItem(0);
                });
            });
            // The new table must be listed in the library. Picking it and committing finishes the
            // library and returns the table to the form.
            tap(library, "CE综合考评表");
            library.findViewById(R.id.tv_commit).performClick();
        });
        TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(form), "CE综合考评表"));
    }

    @Test
    public void cadreComprehensiveAssessmentCreatedShowsWithItsKind() throws Exception {
        Activity assessment = TestApp.openModule("干部考核");
        Activity form = addAssessment(assessment, "综合考评");
        ((EditText) form.findViewById(R.id.et_title)).setText("2026年度干部综合考评");
        form.findViewById(R.id.tv_commit).performClick();
        TestApp.waitFor(form::isFinishing);

        View row = TestApp.waitFor(() -> TestApp.findText(TestApp.layoutTall(assessment), "2026年度干部综合考评"));
        // The kind and the status label must sit in the same parent as the title, that is, in the
        // same row.
        assertNotNull(TestApp.findText((View) row.getParent(), "综合考评"));
        assertNotNull(TestApp.findText((View) row.getParent(), "考核编辑"));
        // The first 10 characters of tv_time, the length of a yyyy-MM-dd date, must equal today's
        // date in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) ((View) row.getParent()).findViewById(R.id.tv_time)).getText().toString().substring(0, 10));
    }
}
