/*
 * Seeds the backend with records for two nurses of different organisations, logs the first one in,
 * opens each screen from the "me" page, and checks that only her records appear and that her
 * actions are written back. logIn builds both accounts and their staffHome records and appends
 * each test's seed. fromMe and reach bring the app to the screen, and row climbs from a text to
 * its list item so that item's own badge or button can be checked. Writes such as read flags,
 * closed sources and resubmitted readings are confirmed by reading them back with backend.records.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.arrange.SourceNumManageActivity;
import com.evlalor.unifiedplatform.view.home.LookReportActivity;
import com.evlalor.unifiedplatform.view.home.MsgCenterListActivity;
import com.evlalor.unifiedplatform.view.home.OldExpertActivity;
import com.evlalor.unifiedplatform.view.home.ServingBillingActivity;
import com.evlalor.unifiedplatform.view.home.ZwbTemplateActivity;
import com.evlalor.unifiedplatform.view.me.ServiceReportActivity;

import org.junit.Test;

/**
 * The screens of the presenters that no other screen uses: the message centre, the service report,
 * the inquiries in service, the schedule's sources and the report readings, each showing what was
 * kept for the nurse and her organisation, not what was kept for another nurse of another one.
 * Nothing else in the app points to them; each is opened from its row of the "me" page after a login.
 */
public class PlatformServiceScreensJobTest extends PlatformRun {

    /**
     * Used as her account, her mobile and the staffHome mobile, so the login and her staff record
     * (staff-9) match.
     */
    private static final String PHONE = "13800000009";

    /** She logs in; another nurse (staff-29) of the organisation org-8 has her records kept beside hers. */
    private static void logIn(String seed) throws Exception {
        // The first argument is the account list (hers in org-9, the other nurse's in org-8). The
        // second is one JSON object of records: CURRENT, the staffHome entries tying each mobile
        // to a staff id, then the caller's seed. A comma is already placed before the seed, so
        // seed must be one or more JSON members such as "path":[...] with no leading comma.
        servePlatform("[" + nurse(PHONE, "org-9") + "," + nurse("13800000029", "org-8") + "]", "{" + CURRENT + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":"
                + "{\"id\":\"staff-9\",\"staffName\":\"吴护士\",\"mobile\":\"" + PHONE + "\"}},{\"staff\":"
                + "{\"id\":\"staff-29\",\"staffName\":\"冯护士\",\"mobile\":\"13800000029\"}}]," + seed + "}");
        // Both accounts share this password; only hers is used to log in.
        toHome(PHONE, "Hushi2024");
    }

    /** A nurse of this organisation. */
    private static String nurse(String phone, String orgCode) {
        // orgCode is the only field that differs between the two accounts. The tests expect each
        // screen to leave out records carrying the other orgCode.
        return "{\"account\":\"" + phone + "\",\"password\":\"Hushi2024\",\"mobile\":\"" + phone + "\",\"orgCode\":\"" + orgCode + "\"}";
    }

    /** The message kept under this id. */
    private static com.google.gson.JsonObject message(String id) {
        // Parses the whole user-ms/user/msg record list again on each call, so it sees whatever
        // the app has written by then. The message is found by a linear scan on id.
        for (com.google.gson.JsonElement m : new com.google.gson.JsonParser().parse(backend.records("user-ms/user/msg")).getAsJsonArray()) {
            if (id.equals(m.getAsJsonObject().get("id").getAsString())) {
                return m.getAsJsonObject();
            }
        }
        // Returns null when no record has this id. Callers dereference the result, so an unknown
        // id ends the test with a NullPointerException rather than an assertion message.
        return null;
    }

    /** Opens the screen from its row of the "me" page. */
    private static <T extends android.app.Activity> T fromMe(String row, Class<T> screen) throws Exception {
        // The first argument is the staffName of her staffHome record in logIn; the second is the
        // label of the row to open.
        PlatformScreensJobTest.meRow("吴护士", row);
        return reach(screen);
    }

    /** The list row that shows this text. */
    private static View row(String text) {
        // Climbing parents until the next one is a RecyclerView stops at the list item.
        // findViewById on the returned view therefore searches that row only, not the whole
        // screen.
        View row = textView(text);
        // The only way out of the loop is a RecyclerView parent, so the text must sit inside a
        // list item.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void theMessageCentreListsTheClassesWithTheirUnreadAndReadsOneWhenTapped() throws Exception {
        // Her messages are m-1 (unread) and m-2 (read) in 系统消息, plus m-3 (read) in 订单消息. The other
        // three messages belong to staff-29, including the only 公告消息. So 系统消息 should show a badge
        // through m-1 alone, while 订单消息 should not, even though the other nurse's m-4 in that
        // class is unread.
        logIn("\"user-ms/user/msg\":[{\"id\":\"m-1\",\"staffId\":\"staff-9\",\"classify\":\"system\",\"classifyName\":\"系统消息\",\"msgTime\":\"1765500000000\"},"
                + "{\"id\":\"m-2\",\"staffId\":\"staff-9\",\"classify\":\"system\",\"classifyName\":\"系统消息\",\"msgTime\":\"1765600000000\",\"readFlag\":\"1\"},"
                + "{\"id\":\"m-3\",\"staffId\":\"staff-9\",\"classify\":\"order\",\"classifyName\":\"订单消息\",\"msgTime\":\"1765550000000\",\"readFlag\":\"1\"},"
                + "{\"id\":\"m-4\",\"staffId\":\"staff-29\",\"classify\":\"order\",\"classifyName\":\"订单消息\",\"msgTime\":\"1765560000000\"},"
                + "{\"id\":\"m-5\",\"staffId\":\"staff-29\",\"classify\":\"system\",\"classifyName\":\"系统消息\",\"msgTime\":\"1765510000000\"},"
                + "{\"id\":\"m-6\",\"staffId\":\"staff-29\",\"classify\":\"notice\",\"classifyName\":\"公告消息\",\"msgTime\":\"1765520000000\"}]");
        fromMe("消息中心", MsgCenterListActivity.class);
        waitFor("the classes", () -> screenTexts().toString().contains("订单消息"));
        // 公告消息 exists only among staff-29's messages, so its absence shows the classes are built
        // from her messages only.
        assertFalse(screenTexts().toString().contains("公告消息"));
        assertEquals(View.VISIBLE, row("系统消息").findViewById(R.id.badview).getVisibility());
        assertEquals(View.GONE, row("订单消息").findViewById(R.id.badview).getVisibility());

        click(row("系统消息"));
        // The badge change on screen and the readFlag written to the backend are awaited together,
        // because the list refreshes only after the write is answered.
        waitFor("the class read", () -> row("系统消息").findViewById(R.id.badview).getVisibility() == View.GONE
                && message("m-1").has("readFlag"));
        // The stored flag is the string "1", matching the form in which m-2 and m-3 were seeded as
        // read.
        assertEquals("1", message("m-1").get("readFlag").getAsString());
        // m-5 is in the same class but belongs to staff-29, so reading the class must touch only
        // her messages.
        assertFalse(message("m-5").has("readFlag"));
    }

    @Test
    public void theServiceReportShowsThisMonthsServicesAndClosesOnItsBack() throws Exception {
        // Two services belong to org-9 and one to org-8. Each is shown as name, full-width colon,
        // count, so 在线咨询：5 and 上门护理：12 must appear while the org-8 康复指导 must not.
        logIn("\"ih-ms/bi/report/list\":[{\"orgCode\":\"org-9\",\"serviceName\":\"上门护理\",\"serviceCount\":12},"
                + "{\"orgCode\":\"org-8\",\"serviceName\":\"康复指导\",\"serviceCount\":7},{\"orgCode\":\"org-9\",\"serviceName\":\"在线咨询\",\"serviceCount\":5}]");
        ServiceReportActivity report = fromMe("服务报表", ServiceReportActivity.class);
        waitFor("the services", () -> screenTexts().toString().contains("在线咨询：5"));
        assertTrue(screenTexts().toString().contains("上门护理：12"));
        assertFalse(screenTexts().toString().contains("康复指导"));

        tap("返回");
        // Checked right after the tap with no wait, so the back handler has to call finish at
        // once.
        assertTrue(report.isFinishing());
    }

    @Test
    public void theServingListShowsOnlyTheInquiriesInService() throws Exception {
        // The first inquiry has status 2 and the second status 1. The assertions expect only the
        // status-2 patient listed, with illState shown after the 诊前信息 label.
        logIn("\"ih-ms/ih/api/inquiry/video/getListByStaff\":[{\"patientName\":\"赵大爷\",\"patientGender\":1,\"patientAge\":\"72岁\",\"status\":2,\"illState\":\"术后换药\"},"
                + "{\"patientName\":\"钱阿姨\",\"patientGender\":2,\"status\":1}]");
        fromMe("服务中", ServingBillingActivity.class);
        waitFor("the inquiry in service", () -> screenTexts().toString().contains("赵大爷"));
        assertTrue(screenTexts().toString().contains("诊前信息：术后换药"));
        assertFalse(screenTexts().toString().contains("钱阿姨"));
    }

    @Test
    public void anInquiryInServiceShowsItsDeadlineToTheMinute() throws Exception {
        logIn("\"ih-ms/ih/api/inquiry/video/getListByStaff\":[{\"patientName\":\"孙大爷\",\"patientGender\":1,\"status\":2,\"limitEndTime\":\"2026-12-20 18:00\"}]");
        fromMe("服务中", ServingBillingActivity.class);
        waitFor("the inquiry in service", () -> screenTexts().toString().contains("孙大爷"));
        // The deadline is seeded to the minute and expected on screen in exactly that form. The
        // screen texts serve as the failure message.
        assertTrue(screenTexts().toString(), screenTexts().toString().contains("2026-12-20 18:00"));
    }

    @Test
    public void theScheduleLeftBeforeItsAnswersArriveIsClosedQuietly() throws Exception {
        // One source is seeded so the schedule's requests have something to answer with after the
        // screen is gone.
        logIn("\"ih-ms/ih/api/inquiry/scheduling/source/list\":[{\"id\":\"s-1\",\"orgCode\":\"org-9\",\"sourceDate\":\"2026-12-15\","
                + "\"sourceStartTime\":\"08:00\",\"sourceEndTime\":\"09:00\",\"sourceCount\":5,\"sourceType\":1,\"status\":1}]");
        // she opens the schedule and leaves it at once; its dates and sources arrive after the screen is gone
        org.robolectric.Robolectric.buildActivity(SourceNumManageActivity.class).setup().pause().stop().destroy();
        // Waits 1.5 s of wall time so the replies reach the destroyed screen while the test is
        // still running. The test passes as long as delivering them throws nothing.
        long answered = System.currentTimeMillis() + 1500;
        waitFor("the late answers", () -> System.currentTimeMillis() > answered);
    }

    @Test
    public void theSourcesOfTheFirstDateShowAndOneIsClosed() throws Exception {
        // s-4 belongs to org-8 and has the earliest date, so the first date shown must be the next
        // one holding her sources. s-1 and s-2 share that date. s-3's later date and its 14:00 -
        // 15:00 slot must stay off screen until that date is chosen.
        logIn("\"ih-ms/ih/api/inquiry/scheduling/source/list\":["
                + "{\"id\":\"s-4\",\"orgCode\":\"org-8\",\"sourceDate\":\"2026-12-14\",\"sourceStartTime\":\"07:00\",\"sourceEndTime\":\"08:00\",\"sourceCount\":2,\"sourceType\":1,\"status\":1},"
                + "{\"id\":\"s-1\",\"orgCode\":\"org-9\",\"sourceDate\":\"2026-12-15\",\"sourceStartTime\":\"08:00\",\"sourceEndTime\":\"09:00\",\"sourceCount\":5,\"sourceType\":1,\"status\":1},"
                + "{\"id\":\"s-2\",\"orgCode\":\"org-9\",\"sourceDate\":\"2026-12-15\",\"sourceStartTime\":\"09:00\",\"sourceEndTime\":\"10:00\",\"sourceCount\":3,\"sourceType\":2,\"status\":1},"
                + "{\"id\":\"s-3\",\"orgCode\":\"org-9\",\"sourceDate\":\"2026-12-16\",\"sourceStartTime\":\"14:00\",\"sourceEndTime\":\"15:00\",\"sourceCount\":4,\"sourceType\":1,\"status\":1}]");
        fromMe("号源管理", SourceNumManageActivity.class);
        waitFor("the first date's sources", () -> screenTexts().toString().contains("09:00 - 10:00"));
        // The date label is weekday, comma, month-day; it must be the date of s-1 and s-2, and no
        // label for s-4's date may appear.
        assertTrue(screenTexts().toString(), screenTexts().toString().contains("周二, 12-15"));
        assertFalse(screenTexts().toString().contains("12-14"));
        assertFalse(screenTexts().toString().contains("14:00 - 15:00"));

        // row finds the s-1 item by its time range, so the stop button pressed is that row's own,
        // not the first one on screen.
        click(row("08:00 - 09:00").findViewById(R.id.tv_stopFlag));
        waitFor("the confirmation", () -> screenTexts().toString().contains("确定停诊该时段？"));
        ((EditText) windows().get(windows().size() - 1).findViewById(R.id.edit_content)).setText("临时外出");
        click(textView("停诊"));
        // The button text turning to 已停诊 is awaited because it changes only after the backend
        // answers.
        waitFor("the source closed", () -> "已停诊".equals(((TextView) row("08:00 - 09:00").findViewById(R.id.tv_stopFlag)).getText().toString()));
        // (?s) lets . span line breaks. [^}]* cannot cross a closing brace, so "status":"0" must
        // sit in the same JSON object as "id":"s-1", not in some other source.
        assertTrue(backend.records("ih-ms/ih/api/inquiry/scheduling/source").matches("(?s).*\"id\":\"s-1\"[^}]*\"status\":\"0\".*"));
        assertTrue(backend.records("ih-ms/ih/api/inquiry/scheduling/source").contains("\"closeReason\":\"临时外出\""));
    }

    @Test
    public void aDraftLeftOnOneReadingIsNotFilledIntoAnother() throws Exception {
        // There is no login here: the screen is started directly, so only CURRENT is served.
        servePlatform("[]", "{" + CURRENT + "}");
        // a new reading of e-1 is typed and left by the back key, as its draft
        OldExpertActivity first = start(new android.content.Intent(app(), OldExpertActivity.class).putExtra("id", "e-1"));
        ((EditText) first.findViewById(R.id.et_unNormal)).setText("血糖偏高");
        // The assertions below expect the text typed before back to be kept per id: e-2 opens
        // empty, and e-1 opens with that text again.
        click(first.findViewById(R.id.common_back));
        assertTrue(first.isFinishing());

        OldExpertActivity other = start(new android.content.Intent(app(), OldExpertActivity.class).putExtra("id", "e-2"));
        assertEquals("", ((EditText) other.findViewById(R.id.et_unNormal)).getText().toString());
        OldExpertActivity again = start(new android.content.Intent(app(), OldExpertActivity.class).putExtra("id", "e-1"));
        assertEquals("血糖偏高", ((EditText) again.findViewById(R.id.et_unNormal)).getText().toString());
    }

    @Test
    public void aReadingOfTheReportOpensInItsTemplateAndItsChangeIsShownBack() throws Exception {
        // The extend record gives the patient, with gender "2" expected as 女. The report list
        // holds one type-1 reading r-1. Its explainData is a JSON array inside a string, hence the
        // escaped quotes, and its value 血糖偏高 is what the template must prefill.
        logIn("\"zjjk-ih/api/ih/inquiry/explain/extend/get\":[{\"id\":\"e-1\",\"inquiryInfo\":{\"patientName\":\"王阿姨\",\"patientGender\":\"2\",\"patientAge\":\"65岁\"}}],"
                + "\"zjjk-ih/api/ih/inquiry/explain/report/getListByInquiryRecId\":[{\"id\":\"r-1\",\"explainRecId\":\"e-1\",\"explainType\":1,"
                + "\"explainName\":\"专科专家解读\",\"explainData\":\"[{\\\"num\\\":\\\"1\\\",\\\"value\\\":\\\"血糖偏高\\\"}]\"}]");
        LookReportActivity look = fromMe("查看报告", LookReportActivity.class);
        waitFor("the patient and the reading", () -> screenTexts().toString().contains("专科专家解读")
                && screenTexts().toString().contains("王阿姨  女  65岁"));

        click(row("专科专家解读"));
        OldExpertActivity template = reach(OldExpertActivity.class);
        // The template is opened with the record id as id and the reading's own id as hasFinishId.
        assertEquals("e-1", template.getIntent().getStringExtra("id"));
        assertEquals("r-1", template.getIntent().getStringExtra("hasFinishId"));
        EditText unNormal = template.findViewById(R.id.et_unNormal);
        assertEquals("血糖偏高", unNormal.getText().toString());
        unNormal.setText("血糖偏高，建议复查");
        click(template.findViewById(R.id.tv_submitRead));
        waitFor("the template to close", template::isFinishing);
        // Result code 3 is what the list is given at the next step. receiveResult hands it over by
        // hand because the result is not passed back to the list automatically in this test.
        assertEquals(3, shadowOf(template).getResultCode());

        shadowOf(look).receiveResult(template.getIntent(), 3, shadowOf(template).getResultIntent());
        // the readings reloaded: the row opens with the changed text
        waitFor("the changed reading", () -> {
            click(row("专科专家解读"));
            return "血糖偏高，建议复查".equals(((EditText) reach(OldExpertActivity.class).findViewById(R.id.et_unNormal)).getText().toString());
        });
    }

    @Test
    public void aPreventionReadingIsSubmittedAgainInItsOwnTemplate() throws Exception {
        // A type-2 reading opens ZwbTemplateActivity instead of OldExpertActivity. Its
        // explainTemplateId and its options list, with b as value, are nested in the escaped
        // explainData string.
        logIn("\"zjjk-ih/api/ih/inquiry/explain/extend/get\":[{\"id\":\"e-2\"}],"
                + "\"zjjk-ih/api/ih/inquiry/explain/report/getListByInquiryRecId\":[{\"id\":\"r-2\",\"explainRecId\":\"e-2\",\"explainType\":2,"
                + "\"explainName\":\"治未病解读\",\"explainTemplateId\":\"2\",\"explainData\":\"[{\\\"num\\\":\\\"2\\\",\\\"value\\\":\\\"b\\\","
                + "\\\"options\\\":[{\\\"num\\\":\\\"a\\\",\\\"name\\\":\\\"腿疗干预\\\"},{\\\"num\\\":\\\"b\\\",\\\"name\\\":\\\"针刺干预\\\"}]}]\"}]");
        fromMe("查看报告", LookReportActivity.class);
        waitFor("the reading", () -> screenTexts().toString().contains("治未病解读"));

        click(row("治未病解读"));
        ZwbTemplateActivity template = reach(ZwbTemplateActivity.class);
        // Submitted without any change, so the stored reading must keep what was seeded.
        click(template.findViewById(R.id.tv_submitRead));
        waitFor("the template to close", template::isFinishing);
        // the reading keeps its template (降压, "2") and its options, with "b" chosen
        String readings = backend.records("zjjk-ih/api/ih/inquiry/explain/report");
        assertTrue(readings, readings.contains("\"explainTemplateId\":\"2\""));
        // The value is matched in its escaped form because explainData is stored as a string
        // inside the JSON record.
        assertTrue(readings, readings.contains("针刺干预") && readings.contains("\\\"value\\\":\\\"b\\\""));
    }
}
