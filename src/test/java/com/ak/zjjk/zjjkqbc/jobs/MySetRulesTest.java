/*
 * Checks that the cancellation screen will not act until its notice is ticked, both with the
 * notice untouched and after ticking and unticking it. It then proves nothing happened: no screen
 * was started, and the backend still accepts the password login, which letsIn asks for directly.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetOffActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The rules of my settings: no cancellation of the account unless its notice is agreed to. */
public class MySetRulesTest extends MainRun {

    @Test
    public void noCancellationWhileTheNoticeIsNotTicked() throws Exception {
        QBCMySetOffActivity leave = MySetJobTest.openLeave(enterMain(null));
        click(leave.findViewById(R.id.off));
        assertEquals("请阅读并同意《用户注销须知》", lastToast());
        // Two taps on off_iv tick the notice and untick it again, so the second try must be
        // refused just like the first.
        click(leave.findViewById(R.id.off_iv));
        click(leave.findViewById(R.id.off_iv));
        click(leave.findViewById(R.id.off));
        assertEquals("请阅读并同意《用户注销须知》", lastToast());

        // The pause and idle give a delayed cancellation time to run, so the checks below do not
        // pass merely because it had not started yet.
        Thread.sleep(500);
        idle();
        // peekNextStartedActivity leaves the queue as it is and returns null when no screen was
        // started, so no move to the login screen happened.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertTrue("the account is still let in", letsIn(PHONE, "Yisheng2024"));
    }

    /** Whether the backend lets the account in: its password login answers code "0". */
    private static boolean letsIn(String phone, String password) throws Exception {
        // letsIn posts to the backend itself, outside the app, so its answer does not depend on
        // any login state the app keeps.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/uaa/auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        // The JSON body is built by joining strings; the phone and password passed here hold no
        // quotes, so it stays well formed.
        c.getOutputStream().write(("{\"account\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[4096];
            // Bytes are appended until read stops returning data, so the whole answer is collected
            // before it is matched.
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        }
        // (?s) lets . cross line breaks and \s* allows spaces around the colon, so both "code":"0"
        // and "code" : "0" match, while a numeric 0 or "01" does not.
        return answer.toString("UTF-8").matches("(?s).*\"code\"\\s*:\\s*\"0\".*");
    }
}
