/*
 * Checks that httpsRequestWithParameters answers the page's callback with code -2 in two cases:
 * for an empty url, with its own message, and for an updatePwd request that the served platform
 * refuses.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;

/** The JS bridge's error paths: a request without a URL, and one the platform refuses. */
public class PlatformWebRulesTest extends PlatformRun {

    @Test
    public void requestsWithoutAUrlOrRefusedAnswerThePageWithAFailure() throws Exception {
        servePlatform("[" + nurse(PlatformWebJobTest.PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = PlatformWebJobTest.homePage();

        String noUrl = PlatformWebJobTest.call(web, "httpsRequestWithParameters", "{\"url\":\"\",\"callbacks\":\"onAnswer(#)\"}");
        assertTrue(noUrl, noUrl.contains("\"code\":\"-2\"") && noUrl.contains("请求的url不能为空"));

        // The original password differs from Hushi2024, the password served for this nurse, so the
        // platform refuses the change.
        String refused = PlatformWebJobTest.call(web, "httpsRequestWithParameters", "{\"url\":\"user-ms/user/updatePwd\","
                + "\"parameters\":\"{\\\"original\\\":\\\"Cuowu0000\\\",\\\"now\\\":\\\"Xin12345\\\"}\",\"callbacks\":\"onAnswer(#)\"}");
        assertTrue(refused, refused.contains("\"code\":\"-2\"") && refused.contains("请求失败"));
    }
}
