/*
 * Drives the pharmacy order screens from the workbench against a backend seeded with order JSON.
 * order() and dayOrder() build the order records, serveWorkbench grants the menu entry and serves
 * them, and openMenu opens the screen; each test then waits for the loaded data before asserting.
 * The first test follows one order from the list, through a scanned code, to the detail screen and
 * a certificate-signed hand-over. The second checks the per-day counts behind the week's bar
 * chart.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCCharsActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvDataActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * Pharmacy orders, from the workbench: the orders waiting for pick-up, one opened by scanning its code and handed over;
 * the chart of the orders of each day.
 */
public class PharmacyOrderJobTest extends WorkbenchRun {

    /** An order of the pharmacy ORG-1 of 56 yuan (amounts are in thousandths): two drugs of the prescription CF-9 (2 boxes and 1 box). */
    static String order(String id, String code, String status) {
        // An amount of 56000 thousandths and quantities of 2 and 1 are what the screens show as
        // ￥56.00 and 3 items. businessData is itself a JSON string, hence the doubled escapes.
        return "{\"id\":\"" + id + "\",\"orderCode\":\"" + code + "\",\"orderStatus\":\"" + status + "\",\"deliveryMode\":\"2\","
                + "\"drugStoreCode\":\"ORG-1\",\"drugStoreName\":\"康宁药店\",\"amount\":\"56000\",\"createTime\":\"2026-12-13 09:30:00\",\"detail\":["
                + "{\"productName\":\"阿莫西林胶囊\",\"productQuantity\":\"2\",\"businessData\":\"{\\\"prescriptionId\\\":\\\"p-9\\\",\\\"prescriptionNo\\\":\\\"CF-9\\\",\\\"patientName\\\":\\\"吴用\\\"}\"},"
                + "{\"productName\":\"布洛芬缓释胶囊\",\"productQuantity\":\"1\",\"businessData\":\"{\\\"prescriptionId\\\":\\\"p-9\\\",\\\"prescriptionNo\\\":\\\"CF-9\\\",\\\"patientName\\\":\\\"吴用\\\"}\"}]}";
    }

    @Test
    public void aWaitingOrderOpenedByItsCodeIsHandedOverWithTheCertificate() throws Exception {
        // Two orders with status 124 are seeded, one an hour earlier than the other, plus one with
        // status 190. The certificate answer for doc-7 is served alongside for the signing step.
        serveWorkbench(new String[]{"AN-D-M3-003", "药店订单"},
                "\"commerce-ms/order/pageByDrugStoreCode\":[" + order("o-1", "YD-001", "124") + "," + order("o-2", "YD-002", "124").replace("09:30", "08:30") + "," + order("o-0", "YD-000", "190") + "]," + EsignRun.ca("doc-7"));
        QBCYaoDianOrderZiQvActivity orders = openMenu("药店订单", QBCYaoDianOrderZiQvActivity.class);

        waitFor("the waiting order", () -> screenTexts().toString().contains("订单编号：YD-001"));
        assertEquals("药店订单", ((TextView) orders.findViewById(R.id.common_title)).getText().toString());
        View row = row("订单编号：YD-001");
        assertEquals("待取药", ((TextView) row.findViewById(R.id.qbc_yddy_zt)).getText().toString());
        // Worked: 2 + 1 = 3 items, and 56000 / 1000 = 56.00.
        assertEquals("共3件商品，合计：￥56.00", ((TextView) row.findViewById(R.id.yddy_ddje)).getText().toString());
        // 展开, beside the row's other buttons at its foot (come up as the list is scrolled on), unfolds the prescription's details.
        dragUp((View) row.getParent());
        // A line parts its buttons from the next order's number.
        waitFor("the next order", () -> screenTexts().toString().contains("订单编号：YD-002"));
        int[] buttons = new int[2];
        int[] next = new int[2];
        row.findViewById(R.id.yddy_smfy).getLocationInWindow(buttons);
        row("订单编号：YD-002").findViewById(R.id.yddy_bianhao).getLocationInWindow(next);
        // The next order's number must start below the bottom edge of the first row's scan button,
        // so the buttons never reach into the following row.
        assertEquals(true, next[1] > buttons[1] + row.findViewById(R.id.yddy_smfy).getHeight());
        tap(row.findViewById(R.id.qbc_yaodian_xx));
        View unfolded = row("订单编号：YD-001");
        assertEquals(true, unfolded.findViewById(R.id.wlps_fayao_1).isShown());

        // Camera and storage permissions are granted before the scan button is tapped; started()
        // then expects the scanner screen to have been launched.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(unfolded.findViewById(R.id.yddy_smfy));
        started(ZJJKQBCScanQrcodeActivity.class);
        // The patient's code names the order and the pharmacy it is to be picked up at.
        EventBus.getDefault().post(new QRResultEventBusBean<>("BUY_DRUG:o-1,ORG-1", null));
        // The posted scan result is what leads to the detail screen that follow() waits for.
        QBCYaoDianOrderZiQvDataActivity detail = follow(QBCYaoDianOrderZiQvDataActivity.class);

        waitFor("the order", () -> ((TextView) detail.findViewById(R.id.qbc_yddy_id)).getText().toString().equals("订单编号：YD-001"));
        assertEquals("取药药店：康宁药店", ((TextView) detail.findViewById(R.id.qbc_yddy_b_2)).getText().toString());
        assertEquals("共3件商品, 合计: ¥56.00", ((TextView) detail.findViewById(R.id.qbc_yddy)).getText().toString());

        // Handing the drugs over is signed with the doctor's certificate password; the order is then complete.
        click(detail.findViewById(R.id.qbc_yddy_b_ok));
        // The hand-over is confirmed in a dialog first, and only then is the certificate password
        // asked for.
        confirm();
        EsignRun.enterCaPassword("112233");
        waitFor("the completed order", () -> "已完成".equals(((TextView) detail.findViewById(R.id.qbc_yddy_zt)).getText().toString()));
        // Once the status reads 已完成, the hand-over button must be gone.
        assertEquals(View.GONE, detail.findViewById(R.id.qbc_yddy_b_ok).getVisibility());

        // The orders' 返回, at the top, leaves them.
        assertEquals(0, orders.findViewById(R.id.title_view).getTop());
        tap(orders.findViewById(R.id.common_back));
        assertEquals(true, orders.isFinishing());
    }

    @Test
    public void theOrderChartCountsTheOrdersDoneOrWaitingEachDayOfTheWeek() throws Exception {
        // The chart's window is counted back from today's date, so the seeded days are relative to
        // it rather than fixed.
        java.time.LocalDate today = java.time.LocalDate.now();
        // Counted: the pharmacy's orders (type 3) waiting for pick-up (122) or done (190) in the last seven days.
        serveWorkbench(new String[]{"AN-D-M3-005", "订单统计"}, "\"commerce-ms/order/pageByDrugStoreCode\":["
                + dayOrder("o-61", today, "190", "3", "ORG-1") + "," + dayOrder("o-62", today, "122", "3", "ORG-1") + ","
                + dayOrder("o-63", today.minusDays(1), "190", "3", "ORG-1") + "," + dayOrder("o-64", today, "121", "3", "ORG-1") + ","
                + dayOrder("o-65", today, "190", "1", "ORG-1") + "," + dayOrder("o-66", today, "190", "3", "ORG-9") + ","
                + dayOrder("o-67", today.minusDays(7), "190", "3", "ORG-1") + "]");
        BarChart chart = openMenu("订单统计", QBCCharsActivity.class).findViewById(R.id.barChart);

        waitFor("the chart", () -> chart.getVisibility() == View.VISIBLE);
        StringBuilder bars = new StringBuilder();
        // Each bar is read back as its x-axis label and integer height, giving "MM-dd=n " per day
        // in chart order.
        for (BarEntry day : chart.getData().getDataSets().get(0).getValues()) {
            bars.append(chart.getXAxis().getFormattedLabel(day.getX())).append('=').append((int) day.getY()).append(' ');
        }
        StringBuilder week = new StringBuilder();
        // Expected: the seven days from six days ago up to today, oldest first, each labelled by
        // the MM-dd part of its ISO date. Today counts 2 (o-61 done, o-62 waiting) and yesterday
        // counts 1 (o-63). o-64's status 121, o-65's type 1, o-66's store ORG-9 and o-67, seven
        // days back and outside the window, count nothing.
        for (int i = 6; i >= 0; i--) {
            week.append(today.minusDays(i).toString().substring(5)).append('=').append(i == 0 ? 2 : i == 1 ? 1 : 0).append(' ');
        }
        assertEquals(week.toString(), bars.toString());
    }

    /**
     * Builds a minimal order with only what the chart filters on: status, type, store, and a
     * creation time at 10:30 on the given day.
     */
    private static String dayOrder(String id, java.time.LocalDate day, String status, String type, String store) {
        return "{\"id\":\"" + id + "\",\"orderStatus\":\"" + status + "\",\"orderType\":\"" + type + "\",\"drugStoreCode\":\"" + store
                + "\",\"createTime\":\"" + day + " 10:30:00\"}";
    }
}
