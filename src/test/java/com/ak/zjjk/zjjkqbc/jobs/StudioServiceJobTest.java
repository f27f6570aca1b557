/*
 * Robolectric tests for the studio's settings and reading screens, run through the same workbench
 * harness. Two tests switch a service and a consultation hour, then inspect what the backend kept;
 * two open a news item and check how the article's browser screen routes URLs. The service helper
 * looks kept service configs up by id for the switch test.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCFwglJzsjActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCServiceActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.hangyezixun.QBCZiXungActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;

import org.junit.Test;

/** The studio's own settings and reading, from the workbench: service switches, consultation hours and industry news. */
public class StudioServiceJobTest extends WorkbenchRun {

    @Test
    public void aServiceIsSwitchedOffForTheDoctor() throws Exception {
        serveWorkbench(new String[]{"AN-D-M2-003", "服务管理"},
                "\"urm-consult/doctor/config/list/uid\":[{\"id\":\"sv-1\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"enabledFlag\":\"1\"},"
                        + "{\"id\":\"sv-2\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"VIDEO_CONSULT\",\"enabledFlag\":\"0\"}]");
        openMenu("服务管理", QBCServiceActivity.class);

        waitFor("the services", () -> screenTexts().toString().contains("视频问诊"));
        click(row("图文问诊").findViewById(R.id.fwgl_tw));
        waitFor("the switch to be kept", () -> service("sv-1").get("enabledFlag").getAsString().equals("0"));
        assertEquals("周医生", service("sv-1").get("doctorName").getAsString());
        assertEquals("GRAPHIC_CONSULT", service("sv-1").get("serviceCode").getAsString());
    }

    @Test
    public void aConsultationHourIsSwitchedOnWhereTheTenantKeepsHours() throws Exception {
        // Only the tenant of this terminal keeps consultation hours per service.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", "8bddf8fe3412c7bed530254ab6b09fdb", "妇幼项目", "妇幼医院")
                        .replaceFirst("\\{", "{\"orgCode\":\"ORG-5\",")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", "AN-D-M2-003", "服务管理") + "],"
                        + "\"urm-consult/doctor/config/list/uid\":[{\"id\":\"sv-1\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"enabledFlag\":\"1\",\"workScheduleFlag\":\"1\"}],"
                        + "\"urm-consult/work/schedule/page\":[{\"id\":\"h-1\",\"orgCode\":\"ORG-5\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"week\":\"周一\",\"startTime\":\"08:00\",\"endTime\":\"11:30\",\"enableFlag\":\"0\"},"
                        + "{\"id\":\"h-2\",\"orgCode\":\"ORG-5\",\"serviceCode\":\"VIDEO_CONSULT\",\"week\":\"周二\",\"startTime\":\"14:00\",\"endTime\":\"17:00\",\"enableFlag\":\"0\"}]}");
        openMenu("服务管理", QBCServiceActivity.class);

        waitFor("the hours set", () -> screenTexts().toString().contains("已设置 >"));
        click(textView("已设置 >"));
        QBCFwglJzsjActivity hours = follow(QBCFwglJzsjActivity.class);
        waitFor("the service's hours", () -> screenTexts().toString().contains("08:00 -- 11:30"));
        // Only hours of the opened service, GRAPHIC_CONSULT, are listed; the video consultation's
        // hour must not appear.
        assertEquals(false, screenTexts().toString().contains("14:00 -- 17:00"));
        assertEquals("图文问诊", ((android.widget.TextView) hours.findViewById(R.id.type_name)).getText().toString());

        click(row("08:00 -- 11:30").findViewById(R.id.fwgl_sj));
        // The (?s) flag lets .* span lines, and [^}]* keeps the match inside one object, so
        // enableFlag "1" must belong to h-1 itself.
        waitFor("the hour to be switched on", () -> backend.records("urm-consult/work/schedule").matches("(?s).*\"id\":\"h-1\"[^}]*\"enableFlag\":\"1\".*"));
    }

    /**
     * Parses the kept service configs as a JSON array and returns the first object with the given
     * id. It fails the test with an AssertionError when none matches.
     */
    private static com.google.gson.JsonObject service(String id) {
        for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(backend.records("urm-consult/doctor/config")).getAsJsonArray()) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no service " + id);
    }

    @Test
    public void anIndustryNewsItemOpensItsArticle() throws Exception {
        serveWorkbench(new String[]{"AN-D-M6-001", "行业资讯"},
                "\"urm-edu/v2/content/information/simple/list\":[{\"id\":\"n-1\",\"title\":\"冬季流感防治指南发布\"},{\"id\":\"n-2\",\"title\":\"基层慢病管理新规\"}]");
        openMenu("行业资讯", QBCZiXungActivity.class);

        waitFor("the news", () -> screenTexts().toString().contains("基层慢病管理新规"));
        click(row("基层慢病管理新规").findViewById(R.id.onv));
        String url = started(QBCBroserActivity.class).getStringExtra("BrowserUrl");
        // The article URL must end with the clicked item's id, n-2, not with the first item's.
        assertTrue(url, url.endsWith("/information-article?source=android&informationId=n-2"));
    }

    @Test
    public void aLinkInAnArticleToAnotherSiteOpensInThePhonesBrowser() throws Exception {
        serveWorkbench(new String[]{"AN-D-M6-001", "行业资讯"},
                "\"urm-edu/v2/content/information/simple/list\":[{\"id\":\"n-1\",\"title\":\"冬季流感防治指南发布\"}]");
        openMenu("行业资讯", QBCZiXungActivity.class);
        waitFor("the news", () -> screenTexts().toString().contains("冬季流感防治指南发布"));
        click(row("冬季流感防治指南发布").findViewById(R.id.onv));
        QBCBroserActivity article = follow(QBCBroserActivity.class);
        WebView page = article.webViewManager.getWebView();

        // The article's own URL with an extra parameter is not overridden, so it stays in the
        // WebView; the other site's link returns true.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, article.getIntent().getStringExtra("BrowserUrl") + "&page=2"));
        String link = "https://elsewhere.example/flu";
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        // The override hands the link to the phone's browser as an ACTION_VIEW intent carrying the
        // same URL.
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }
}
