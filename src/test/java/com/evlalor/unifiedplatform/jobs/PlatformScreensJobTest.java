package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.config.MenuClickMethod;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.menu.MenuModel;
import com.evlalor.unifiedplatform.view.arrange.ArrangeSetActivity;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.home.HomeNewsActivity;
import com.evlalor.unifiedplatform.view.me.PrescribeManageActivity;
import com.evlalor.unifiedplatform.view.me.QRCodeActivity;
import com.evlalor.unifiedplatform.view.me.ServiceManageActivity;
import com.evlalor.unifiedplatform.view.poormedication.PoorMedicationListActivity;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;

import org.junit.Test;

/**
 * The native screens after a login: news, services, the schedule, the adverse drug events, the
 * QR card and the prescription-signing state.
 * The schedule and the adverse events are opened through the home menu's routing (MenuClickMethod);
 * news, services, the QR card and prescription signing have no starter the launcher reaches (the home fragment and the
 * "me" page that open them are not hosted), so they are opened directly.
 */
public class PlatformScreensJobTest extends PlatformRun {

    private static final String PHONE = "13800000006";

    private static HomeActivity home(String seed) throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "周护士") + "]", "{" + CURRENT + "," + seed + "}");
        return toHome(PHONE, "Hushi2024");
    }

    static MenuModel menu(String key, int enableFlag, String tip) {
        MenuModel m = new MenuModel();
        m.setKey(key);
        m.setEnableFlag(enableFlag);
        m.setTipMessage(tip);
        return m;
    }

    /** Taps the view with this id in the list row that shows this text. */
    private static void tapRow(String text, int id) {
        View row = textView(text);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(id));
    }

    @Test
    public void newsListsTheArticlesAndOpensOneAsAWebPage() throws Exception {
        home("\"ih-ms/ih/home/getDocListByStaff\":[{\"id\":\"d-1\",\"docSubject\":\"冬季护理要点\",\"publishTime\":\"2026-12-01 08:00:00\"},"
                + "{\"id\":\"d-2\",\"docSubject\":\"上门服务规范\",\"publishTime\":\"2026-12-02 08:00:00\"}]");
        start(HomeNewsActivity.class);
        waitFor("the articles", () -> screenTexts().toString().contains("上门服务规范"));
        assertTrue(screenTexts().toString().contains("冬季护理要点"));

        tapRow("上门服务规范", R.id.lay_item_homedoc);
        WebOutShowBarActivity page = reach(WebOutShowBarActivity.class);
        assertEquals(SConstant.Web_HOST + "/doc/read?docId=d-2", page.getIntent().getStringExtra("Intent_URl"));
    }

    @Test
    public void servicesListTheDepartmentsConfigured() throws Exception {
        home("\"ih-ms/ih/api/svc/manage/getCfgByStaff\":[{\"id\":\"dept-1\",\"deptName\":\"护理部\",\"inquiryList\":[]},"
                + "{\"id\":\"dept-2\",\"deptName\":\"康复科\",\"inquiryList\":[]}]");
        start(ServiceManageActivity.class);
        waitFor("the departments", () -> screenTexts().toString().contains("康复科"));
        assertTrue(screenTexts().toString().contains("护理部"));
    }

    @Test
    public void theScheduleMenuShowsTodaysBookedAndTotalSources() throws Exception {
        HomeActivity home = home("\"ih-ms/ih/reservation/staffWork\":[{\"list\":[{\"id\":\"w-1\",\"deptName\":\"护理门诊\","
                + "\"amList\":[{\"sourceSum\":20,\"sourceUsed\":5},{\"sourceSum\":10,\"sourceUsed\":0},{},{},{},{},{}],"
                + "\"pmList\":[{\"sourceSum\":12,\"sourceUsed\":12},{},{},{},{},{},{}]}]}]");
        MenuClickMethod.MenuCLick(menu("disp_plan", 1, null), home);
        ArrangeSetActivity arrange = reach(ArrangeSetActivity.class);

        waitFor("today's morning", () -> "5/20".equals(((TextView) arrange.findViewById(R.id.tv_day1AmView)).getText().toString()));
        assertEquals("12/12", ((TextView) arrange.findViewById(R.id.tv_day1PmView)).getText().toString());
        assertTrue(screenTexts().toString().contains("护理门诊"));
    }

    @Test
    public void theAdverseEventsMenuListsThePatientsAndOpensTheReportPage() throws Exception {
        HomeActivity home = home("\"ih-ms/ih/questionresult/get\":[{\"id\":\"q-1\",\"createTime\":\"2026-12-03 09:30\",\"patient\":{\"patientName\":\"陈阿姨\"}},"
                + "{\"id\":\"q-2\",\"createTime\":\"2026-12-04 10:00\",\"patient\":{\"patientName\":\"吴大爷\"}}]");
        MenuClickMethod.MenuCLick(menu("drug", 1, null), home);
        PoorMedicationListActivity list = reach(PoorMedicationListActivity.class);
        waitFor("the reports", () -> screenTexts().toString().contains("吴大爷"));
        assertTrue(screenTexts().toString().contains("陈阿姨"));

        click(list.findViewById(R.id.tv_gotoChatRoom));
        assertTrue(reach(WebOutShowBarActivity.class).getIntent().getStringExtra("Intent_URl").startsWith(SConstant.Web_HOST + "/drug/adverse"));
    }

    @Test
    public void theQrCardShowsTheNurseAndKeepsTheChosenColour() throws Exception {
        servePlatform("[{\"account\":\"" + PHONE + "\",\"password\":\"Hushi2024\",\"mobile\":\"" + PHONE + "\","
                + "\"deptInfo\":[\"{\\\"deptName\\\":\\\"社区护理部\\\"}\"]}]",
                "{" + CURRENT + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-5\",\"mobile\":\"13600000005\",\"staffName\":\"吴护士\",\"titleName\":\"护师\"}},"
                + "{\"staff\":{\"id\":\"staff-6\",\"mobile\":\"" + PHONE + "\",\"staffName\":\"周护士\",\"titleName\":\"主管护师\"}}]}");
        loadStaff(toHome(PHONE, "Hushi2024"));

        QRCodeActivity card = start(QRCodeActivity.class);
        assertTrue(screenTexts().toString(), screenTexts().get(screenTexts().size() - 1).containsAll(
                java.util.Arrays.asList("我的二维码", "周护士", "主管护师", "社区护理部")));
        assertTrue(((android.widget.CheckBox) card.findViewById(R.id.chk_4785ff)).isChecked());
        click(card.findViewById(R.id.chk_05ccac));
        card.finish();

        QRCodeActivity again = start(QRCodeActivity.class);
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.chk_05ccac)).isChecked());
        assertFalse(((android.widget.CheckBox) again.findViewById(R.id.chk_4785ff)).isChecked());
    }

    @Test
    public void prescribeManageFindsNoCertificateOrStampOnANewDevice() throws Exception {
        loadStaff(home("\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-6\",\"mobile\":\"" + PHONE + "\"}}]"));
        PrescribeManageActivity manage = start(PrescribeManageActivity.class);
        click(manage.findViewById(R.id.lay_ifExistZhengshu));
        assertEquals("本地证书不存在，可以选择下载证书", lastToast());
        click(manage.findViewById(R.id.lay_ifExistSign));
        assertEquals("本地签章未设置，可以选择签章设置", lastToast());
    }
}
