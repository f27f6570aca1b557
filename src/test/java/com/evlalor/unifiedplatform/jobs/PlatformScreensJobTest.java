/*
 * Checks what the native screens after login show against seeded records. Covered are the home's
 * articles and article page, services, schedule, the adverse event list, the QR card and its
 * colour choice, the introduction and skills edits, the me page's tags and the prescription state.
 * Most tests use home, which seeds one nurse, the CURRENT answer and her staffHome record plus
 * extra seed, then logs in. The few tests that need other accounts or records call servePlatform
 * directly. meRow and tapOnceShown are package-visible, and PlatformQrJobTest calls meRow.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.menu.MenuModel;
import com.evlalor.unifiedplatform.view.arrange.ArrangeSetActivity;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.home.HomeNewsActivity;
import com.evlalor.unifiedplatform.view.me.EditIntroduceActivity;
import com.evlalor.unifiedplatform.view.me.ExpertDiseaseActivity;
import com.evlalor.unifiedplatform.view.me.PrescribeManageActivity;
import com.evlalor.unifiedplatform.view.me.QRCodeActivity;
import com.evlalor.unifiedplatform.view.me.ServiceManageActivity;
import com.evlalor.unifiedplatform.view.poormedication.PoorMedicationListActivity;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;

import org.junit.Test;

/**
 * The native screens after a login, reached by taps: from the home the news, and through its menu
 * (MenuClickMethod) the schedule and the adverse drug events; from the "me" tab the services, the
 * QR card and the prescription-signing state.
 */
public class PlatformScreensJobTest extends PlatformRun {

    private static final String PHONE = "13800000006";
    /** The nurse's staff record on the platform, with these further fields. */
    private static String staff(String more) {
        // more is inserted inside the record after the staff object, so it must begin with a
        // comma; an empty string leaves staff alone.
        return "\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-6\",\"staffName\":\"周护士\",\"titleName\":\"主管护师\","
                + "\"mobile\":\"" + PHONE + "\"}" + more + "}]";
    }

    private static HomeActivity home(String staffMore, String seed) throws Exception {
        // seed is appended after the staff record within the same JSON object, so it too starts
        // with a comma or is empty.
        servePlatform("[" + nurse(PHONE, "Hushi2024", "周护士") + "]", "{" + CURRENT + "," + staff(staffMore) + seed + "}");
        return toHome(PHONE, "Hushi2024");
    }

    /**
     * Sets only key, enableFlag and tipMessage on a new MenuModel.
     */
    static MenuModel menu(String key, int enableFlag, String tip) {
        MenuModel m = new MenuModel();
        m.setKey(key);
        m.setEnableFlag(enableFlag);
        m.setTipMessage(tip);
        return m;
    }

    /** Taps the word once it shows: the view that takes the tap, the word's own or the row's around it. */
    static void tapOnceShown(String word) throws Exception {
        // The word is awaited first, because menus and lists fill in only after their requests
        // return.
        waitFor(word + " on screen", () -> screenTexts().toString().contains(word));
        View v = textView(word);
        // The climb goes up from the text to the nearest ancestor with a click listener. If none
        // has one, the climb stops at the top view, which is then clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Once the home shows the nurse, opens the "me" tab, which shows her too, and taps its row with this word. */
    static void meRow(String name, String row) throws Exception {
        waitFor("the nurse on the home", () -> screenTexts().toString().contains(name));
        click(textView("我的"));
        // screenTexts() is read here as a list of text groups. The last group must hold the name,
        // and the whole list is the failure message.
        assertTrue(screenTexts().toString(), screenTexts().get(screenTexts().size() - 1).contains(name));
        click(textView(row));
    }

    /** Taps the view with this id in the list row that shows this text. */
    private static void tapRow(String text, int id) {
        View row = textView(text);
        // The climb ends at the RecyclerView's direct child, i.e. the row, so the id is looked up
        // inside the row that shows this text.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(id));
    }

    @Test
    public void theHomeOpensTheNewsWhichListsTheArticlesAndOpensOneAsAWebPage() throws Exception {
        StringBuilder docs = new StringBuilder();
        // Builds six articles, d-1 to d-6 with subjects 护理要点1 to 护理要点6, joined by commas. The same
        // list is seeded as the record's docList and as getDocListByStaff's answer.
        for (int i = 1; i <= 6; i++) {
            docs.append(i > 1 ? "," : "").append("{\"id\":\"d-").append(i).append("\",\"docSubject\":\"护理要点").append(i)
                    .append("\",\"publishTime\":\"2026-12-0").append(i).append(" 08:00:00\"}");
        }
        home(",\"docList\":{\"list\":[" + docs + "]}", ",\"ih-ms/ih/home/getDocListByStaff\":[" + docs + "]");
        // The fifth article must show and the sixth must not, so the home has to stop at five
        // articles.
        waitFor("the articles on the home", () -> screenTexts().toString().contains("护理要点5"));
        assertFalse(screenTexts().toString().contains("护理要点6"));
        tapOnceShown("查看更多");

        reach(HomeNewsActivity.class);
        // Waits on the last text group until the second article appears in the news list.
        waitFor("the articles", () -> screenTexts().get(screenTexts().size() - 1).contains("护理要点2"));
        tapRow("护理要点2", R.id.lay_item_homedoc);
        WebOutShowBarActivity page = reach(WebOutShowBarActivity.class);
        // The tapped row's id, d-2, must end up as docId in the page's Intent_URl extra.
        assertEquals(SConstant.Web_HOST + "/doc/read?docId=d-2", page.getIntent().getStringExtra("Intent_URl"));
    }

    @Test
    public void servicesListTheDepartmentsConfigured() throws Exception {
        // Two departments with empty inquiry lists are seeded, and both names must appear.
        home("", ",\"ih-ms/ih/api/svc/manage/getCfgByStaff\":[{\"id\":\"dept-1\",\"deptName\":\"护理部\",\"inquiryList\":[]},"
                + "{\"id\":\"dept-2\",\"deptName\":\"康复科\",\"inquiryList\":[]}]");
        meRow("周护士", "服务管理");
        reach(ServiceManageActivity.class);
        waitFor("the departments", () -> screenTexts().toString().contains("康复科"));
        assertTrue(screenTexts().toString().contains("护理部"));
    }

    @Test
    public void theScheduleMenuShowsTodaysBookedAndTotalSources() throws Exception {
        // amList and pmList each hold seven entries, and only the first is filled. The first
        // morning has sourceSum 20 and sourceUsed 5, shown used over total as 5/20; the first
        // afternoon has 12 of 12, shown as 12/12.
        home("", ",\"ih-ms/ih/reservation/staffWork\":[{\"list\":[{\"id\":\"w-1\",\"deptName\":\"护理门诊\","
                + "\"amList\":[{\"sourceSum\":20,\"sourceUsed\":5},{\"sourceSum\":10,\"sourceUsed\":0},{},{},{},{},{}],"
                + "\"pmList\":[{\"sourceSum\":12,\"sourceUsed\":12},{},{},{},{},{},{}]}]}]");
        tapOnceShown("排班设置");
        ArrangeSetActivity arrange = reach(ArrangeSetActivity.class);

        // Awaited, because the schedule text is set after its request returns.
        waitFor("today's morning", () -> "5/20".equals(((TextView) arrange.findViewById(R.id.tv_day1AmView)).getText().toString()));
        assertEquals("12/12", ((TextView) arrange.findViewById(R.id.tv_day1PmView)).getText().toString());
        assertTrue(screenTexts().toString().contains("护理门诊"));
    }

    @Test
    public void theAdverseEventsMenuListsThePatientsAndOpensTheReportPage() throws Exception {
        home("", ",\"ih-ms/ih/questionresult/get\":[{\"id\":\"q-1\",\"createTime\":\"2026-12-03 09:30\",\"patient\":{\"patientName\":\"陈阿姨\"}},"
                + "{\"id\":\"q-2\",\"createTime\":\"2026-12-04 10:00\",\"patient\":{\"patientName\":\"吴大爷\"}}]");
        tapOnceShown("便捷登记");
        PoorMedicationListActivity list = reach(PoorMedicationListActivity.class);
        waitFor("the reports", () -> screenTexts().toString().contains("吴大爷"));
        assertTrue(screenTexts().toString().contains("陈阿姨"));

        // Tapping tv_gotoChatRoom must open a web page whose URL starts with Web_HOST plus
        // /drug/adverse.
        click(list.findViewById(R.id.tv_gotoChatRoom));
        assertTrue(reach(WebOutShowBarActivity.class).getIntent().getStringExtra("Intent_URl").startsWith(SConstant.Web_HOST + "/drug/adverse"));
    }

    @Test
    public void theQrCardShowsTheNurseAndKeepsTheChosenColour() throws Exception {
        // The account has no name or id. replace inserts a different nurse's staff record before
        // this nurse's in staffHome. The card must still show the logged-in nurse, so it cannot
        // simply take the first record.
        servePlatform("[{\"account\":\"" + PHONE + "\",\"password\":\"Hushi2024\",\"mobile\":\"" + PHONE + "\","
                + "\"deptInfo\":[\"{\\\"deptName\\\":\\\"社区护理部\\\"}\"]}]", "{" + CURRENT + ","
                + staff("").replace("[", "[{\"staff\":{\"id\":\"staff-5\",\"mobile\":\"13600000005\",\"staffName\":\"吴护士\",\"titleName\":\"护师\"}},") + "}");
        HomeActivity home = toHome(PHONE, "Hushi2024");
        meRow("周护士", "我的二维码");

        QRCodeActivity card = reach(QRCodeActivity.class);
        // The card's text group must hold all four: the heading, the name, the title and the
        // department from deptInfo.
        assertTrue(screenTexts().toString(), screenTexts().get(screenTexts().size() - 1).containsAll(
                java.util.Arrays.asList("我的二维码", "周护士", "主管护师", "社区护理部")));
        // chk_4785ff starts checked. Clicking chk_05ccac, finishing and reopening must find
        // chk_05ccac checked and chk_4785ff not, so the choice outlives the screen.
        assertTrue(((android.widget.CheckBox) card.findViewById(R.id.chk_4785ff)).isChecked());
        click(card.findViewById(R.id.chk_05ccac));
        card.finish();

        click(home.findViewById(R.id.tv_meQrCode));
        QRCodeActivity again = reach(QRCodeActivity.class);
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.chk_05ccac)).isChecked());
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.chk_4785ff)).isChecked());
    }

    @Test
    public void theIntroductionAndSkillsAreSavedOnTheNursesRecordWhichKeepsHerName() throws Exception {
        servePlatform("[{\"account\":\"13800000016\",\"password\":\"Hushi2024\",\"mobile\":\"13800000016\","
                + "\"deptInfo\":[\"{\\\"deptName\\\":\\\"老年护理部\\\"}\"]}]", "{" + CURRENT + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":"
                + "{\"id\":\"staff-16\",\"staffName\":\"郑护士\",\"titleName\":\"护师\",\"mobile\":\"13800000016\",\"intro\":\"社区护理\"}}]}");
        HomeActivity home = toHome("13800000016", "Hushi2024");
        meRow("郑护士", "个人简介");
        EditIntroduceActivity intro = reach(EditIntroduceActivity.class);
        assertEquals("社区护理", ((TextView) intro.findViewById(R.id.edit_content)).getText().toString());
        // The typed text replaces the seeded intro, which the editor showed first.
        type(intro, R.id.edit_content, "社区护理十年，擅长伤口护理");
        click(intro.findViewById(R.id.rightToolbarTtitle));
        // The editor closes itself once saved, so isFinishing marks the save as done.
        waitFor("the introduction saved", intro::isFinishing);

        click(home.findViewById(R.id.tv_meExpertDisease));
        ExpertDiseaseActivity skills = reach(ExpertDiseaseActivity.class);
        type(skills, R.id.edit_content, "糖尿病足护理");
        click(skills.findViewById(R.id.rightToolbarTtitle));
        waitFor("the skills saved", skills::isFinishing);

        // the me page, read again, and the QR card still show the nurse; the introduction opens as saved
        click(home.findViewById(R.id.tv_tabHome));
        click(home.findViewById(R.id.tv_tabMe));
        assertEquals("郑护士", ((TextView) home.findViewById(R.id.tv_meName)).getText().toString());
        assertEquals("护师", ((TextView) home.findViewById(R.id.tv_meTitle)).getText().toString());
        click(home.findViewById(R.id.tv_meQrCode));
        QRCodeActivity card = reach(QRCodeActivity.class);
        assertEquals("郑护士", ((TextView) card.findViewById(R.id.tv_doctorName)).getText().toString());
        assertEquals("护师", ((TextView) card.findViewById(R.id.tv_position)).getText().toString());
        card.finish();
        // Reopened, the editor must show the text just saved, not the seeded intro.
        click(home.findViewById(R.id.tv_meIntroduce));
        assertEquals("社区护理十年，擅长伤口护理",
                ((TextView) reach(EditIntroduceActivity.class).findViewById(R.id.edit_content)).getText().toString());
    }

    @Test
    public void theTagsChosenOnTheMePageAreKeptForTheNurse() throws Exception {
        // The tag answer marks the first tag active and the second inactive.
        HomeActivity home = home("", ",\"zjjk-ih/api/inquiry/staff/tag/getTagStatueByStaff\":[{\"staffId\":\"staff-6\",\"tagClassify\":\"1\","
                + "\"customizeFlag\":false,\"systemTagList\":[{\"id\":\"tg-61\",\"tagName\":\"伤口护理\",\"active\":true},"
                + "{\"id\":\"tg-62\",\"tagName\":\"居家护理\",\"active\":false}]}]");
        waitFor("the nurse on the home", () -> screenTexts().toString().contains("周护士"));
        click(textView("我的"));
        waitFor("her tags", () -> tag(home, "居家护理"));
        assertTrue(chosen(home, "伤口护理"));
        assertFalse(chosen(home, "居家护理"));
        // Each tap toggles one tag, leaving the first unchosen and the second chosen; the tap on
        // 保存 then sends that state.
        tapBelow("伤口护理");
        tapBelow("居家护理");
        tapBelow("保存");
        waitFor("the tags saved", () -> "处理成功".equals(lastToast()));

        // Opened again from the start, the me page shows the tags as she chose them.
        home.finish();
        welcome();
        HomeActivity again = reach(HomeActivity.class);
        click(again.findViewById(R.id.tv_tabMe));
        waitFor("her tags", () -> tag(again, "居家护理"));
        assertTrue(chosen(again, "居家护理"));
        assertFalse(chosen(again, "伤口护理"));
    }

    /** Scrolls the page down to the word, as a finger would, and taps it. */
    private static void tapBelow(String word) {
        View v = textView(word);
        // With immediate set to true, the scrolling parents bring the whole view on screen at
        // once, so the tap lands on it.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        tap(v);
    }

    /** The tag of this name on the screen, or null. */
    private static TextView tag(android.app.Activity screen, String name) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText collects views whose text contains the name, ignoring case. The first
        // match is returned, or null if none matches.
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** Whether the tag shows as chosen: drawn with the chosen tags' white word. */
    private static boolean chosen(android.app.Activity screen, String name) {
        // Chosen tags are drawn in white. The tag must be on screen, which callers ensure by
        // waiting for it first.
        return tag(screen, name).getCurrentTextColor() == android.graphics.Color.WHITE;
    }

    @Test
    public void prescribeManageFindsNoCertificateOrStampOnANewDevice() throws Exception {
        // No extra staff fields or seed are given, because only the device's own state is checked.
        home("", "");
        meRow("周护士", "处方管理");
        PrescribeManageActivity manage = reach(PrescribeManageActivity.class);
        // Each tap answers with a toast that is read at once, and on a new device neither a
        // certificate nor a stamp exists.
        click(manage.findViewById(R.id.lay_ifExistZhengshu));
        assertEquals("本地证书不存在，可以选择下载证书", lastToast());
        click(manage.findViewById(R.id.lay_ifExistSign));
        assertEquals("本地签章未设置，可以选择签章设置", lastToast());
    }
}
