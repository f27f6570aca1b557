/*
 * Checks that the pharmacy orders screen refuses a scanned code that names a served order together
 * with another organisation. The screen shows an error toast and opens no screen.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Pharmacy orders' refusals: the code of an order to be picked up at another pharmacy. */
public class PharmacyOrderRulesTest extends WorkbenchRun {

    @Test
    public void anotherPharmacysOrderCodeOpensNothing() throws Exception {
        // Grants the pharmacy-orders workbench entry and serves one order, o-1, for the screen's
        // list.
        serveWorkbench(new String[]{"AN-D-M3-003", "药店订单"}, "\"commerce-ms/order/pageByDrugStoreCode\":[" + PharmacyOrderJobTest.order("o-1", "YD-001", "124") + "]");
        openMenu("药店订单", QBCYaoDianOrderZiQvActivity.class);

        // Posts the scan result on the default EventBus, as the scanner delivers it. Its text
        // pairs order o-1 with ORG-2.
        EventBus.getDefault().post(new QRResultEventBusBean<>("BUY_DRUG:o-1,ORG-2", null));
        idle();
        assertEquals("无效二维码", lastToast());
        // No activity was started, so the order's screen stayed closed.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
