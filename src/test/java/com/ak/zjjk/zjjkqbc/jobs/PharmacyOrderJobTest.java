package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.thirdparty.zxing.QRResultEventBusBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvActivity;
import com.ak.zjjk.zjjkqbc.activity.yddy.QBCYaoDianOrderZiQvDataActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Pharmacy orders, from the workbench: the orders waiting for pick-up, one opened by scanning its code and handed over. */
public class PharmacyOrderJobTest extends WorkbenchRun {

    /** An order of the pharmacy ORG-1 of 56 yuan (amounts are in thousandths): two drugs of the prescription CF-9 (2 boxes and 1 box). */
    static String order(String id, String code, String status) {
        return "{\"id\":\"" + id + "\",\"orderCode\":\"" + code + "\",\"orderStatus\":\"" + status + "\",\"deliveryMode\":\"2\","
                + "\"drugStoreCode\":\"ORG-1\",\"drugStoreName\":\"康宁药店\",\"amount\":\"56000\",\"createTime\":\"2026-12-13 09:30:00\",\"detail\":["
                + "{\"productName\":\"阿莫西林胶囊\",\"productQuantity\":\"2\",\"businessData\":\"{\\\"prescriptionId\\\":\\\"p-9\\\",\\\"prescriptionNo\\\":\\\"CF-9\\\",\\\"patientName\\\":\\\"吴用\\\"}\"},"
                + "{\"productName\":\"布洛芬缓释胶囊\",\"productQuantity\":\"1\",\"businessData\":\"{\\\"prescriptionId\\\":\\\"p-9\\\",\\\"prescriptionNo\\\":\\\"CF-9\\\",\\\"patientName\\\":\\\"吴用\\\"}\"}]}";
    }

    @Test
    public void aWaitingOrderOpenedByItsCodeIsHandedOverWithTheCertificate() throws Exception {
        serveWorkbench(new String[]{"AN-D-M3-003", "药店订单"},
                "\"commerce-ms/order/pageByDrugStoreCode\":[" + order("o-1", "YD-001", "124") + "," + order("o-0", "YD-000", "190") + "]," + EsignRun.CA);
        openMenu("药店订单", QBCYaoDianOrderZiQvActivity.class);

        waitFor("the waiting order", () -> screenTexts().toString().contains("订单编号：YD-001"));
        View row = row("订单编号：YD-001");
        assertEquals("待取药", ((TextView) row.findViewById(R.id.qbc_yddy_zt)).getText().toString());
        assertEquals("共3件商品，合计：￥56.00", ((TextView) row.findViewById(R.id.yddy_ddje)).getText().toString());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row.findViewById(R.id.yddy_smfy));
        started(ZJJKQBCScanQrcodeActivity.class);
        // The patient's code names the order and the pharmacy it is to be picked up at.
        EventBus.getDefault().post(new QRResultEventBusBean<>("BUY_DRUG:o-1,ORG-1", null));
        QBCYaoDianOrderZiQvDataActivity detail = follow(QBCYaoDianOrderZiQvDataActivity.class);

        waitFor("the order", () -> ((TextView) detail.findViewById(R.id.qbc_yddy_id)).getText().toString().equals("订单编号：YD-001"));
        assertEquals("取药药店：康宁药店", ((TextView) detail.findViewById(R.id.qbc_yddy_b_2)).getText().toString());
        assertEquals("共3件商品, 合计: ¥56.00", ((TextView) detail.findViewById(R.id.qbc_yddy)).getText().toString());

        // Handing the drugs over is signed with the doctor's certificate password; the order is then complete.
        click(detail.findViewById(R.id.qbc_yddy_b_ok));
        confirm();
        EsignRun.enterCaPassword("112233");
        waitFor("the completed order", () -> "已完成".equals(((TextView) detail.findViewById(R.id.qbc_yddy_zt)).getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.qbc_yddy_b_ok).getVisibility());
    }
}
