package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.ak.zjjk.zjjkqbc.activity.yongyao.QBCYonYaoActivity;

import org.junit.Test;

/**
 * The medication service (用药服务), which no native screen starts: a workbench entry the server
 * grants opens its H5 page in the web container, and the page opens the native screen through the
 * container's JS bridge (gotoNativeVC).
 */
public class MedicationServiceJobTest extends WorkbenchRun {

    @Test
    public void aWorkbenchPageOpensTheMedicationServiceTabsThroughTheBridge() throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", T1, "示范医院", "第一医院")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", "AN-D-M2-020", "用药服务")
                        .replace("\"sortNo\":\"0\"}", "\"sortNo\":\"0\",\"path\":\"/pharmacy/medication-service\"}") + "]}");
        WebView web = openMenu("用药服务", QBCBroserActivity.class).findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/pharmacy/medication-service"));

        // The page's script: android.toNativeFunction("gotoNativeVC", ...), its parameters handed on as extras.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        bridge.getClass().getMethod("toNativeFunction", String.class, String.class).invoke(bridge, "gotoNativeVC",
                "{\"nativeVC\":\"" + QBCYonYaoActivity.class.getName() + "\",\"parameters\":{\"source\":\"h5\"}}");
        QBCYonYaoActivity screen = follow(QBCYonYaoActivity.class);
        assertEquals("h5", screen.getIntent().getStringExtra("source"));

        // Each tab's rows show its status, its time line and action, and only the pending ones can be cancelled.
        String[] tabs = {"待服务", "进行中", "已完成", "已取消"};
        String[] rows = {"待接诊|订单截至：****||可取消", "进行中|服务截至：****|进入诊室|", "已完成|咨询时间：****|查看|",
                "已取消|取消时间：*****|查看|取消原因：******"};
        for (int i = 0; i < tabs.length; i++) {
            click(textView(tabs[i]));
            assertEquals(tabs[i], rows[i], firstRow(screen, i));
        }
    }

    /** The first row of a tab: status|time line|action|what else it offers (cancel, or the cancel reason). */
    private static String firstRow(QBCYonYaoActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.qbc_wz_ViewPager);
        assertEquals(tab, pager.getCurrentItem());
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.qbc_wz_RecyclerView);
        View row = list.getChildAt(0);
        return text(row, R.id.qbc_wz_zt) + "|" + text(row, R.id.qbc_wz_data_tv_didan) + "|" + text(row, R.id.qbc_wz_ok) + "|"
                + (row.findViewById(R.id.qbc_wz_off).getVisibility() == View.VISIBLE ? "可取消" : text(row, R.id.qbc_wz_data_tv_qx));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
