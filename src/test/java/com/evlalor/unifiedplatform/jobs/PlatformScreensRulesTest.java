/*
 * Logs a nurse in and hands the home's menu click handler an entry built by
 * PlatformScreensJobTest.menu with a 0 flag and a tip text, then checks that the tip is the last
 * toast and that nothing was opened.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evlalor.unifiedplatform.config.MenuClickMethod;
import com.evlalor.unifiedplatform.view.home.HomeActivity;

import org.junit.Test;

/** The home menu's rule: a menu the platform has not enabled shows its tip and opens nothing. */
public class PlatformScreensRulesTest extends PlatformRun {

    @Test
    public void aDisabledMenuOnlyShowsItsTip() throws Exception {
        servePlatform("[" + nurse("13800000009", "Hushi2024", "陈护士") + "]", "{" + CURRENT + "}");
        HomeActivity home = toHome("13800000009", "Hushi2024");
        MenuClickMethod.MenuCLick(PlatformScreensJobTest.menu("disp_plan", 0, "排班功能暂未开放"), home);
        assertEquals("排班功能暂未开放", lastToast());
        // The wait gives any delayed navigation time to start, so an empty queue means nothing was
        // opened, not that it has not opened yet.
        idleFor(200);
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }
}
