/*
 * Tests drug lookup from the workbench against the physic platform list; SEED grants two menus and
 * three drugs. A search with one match shows its instructions at once in a popup whose web view is
 * read by instructions. A search with two matches opens QBCYaopinshumingNewListActivity, where
 * tapping a row shows that drug's own instructions. With 25 matches the list is dragged until
 * every page has loaded, and each name must then appear exactly once.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCFuzhujueceActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCFuzhujueceNewAdapter;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYaoPinDataBean;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYaopinshumingNewListActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drug instructions and the decision aid, from the workbench: a search by name that finds one
 * drug shows its instructions; one that finds several lists them, and a row shows its own.
 */
public class YaopinJobTest extends PrescribeRun {

    /**
     * Two of the three names contain "头孢", matching the two rows the second test waits for, and
     * one contains "阿莫西林". Instructions are HTML, and only substrings of them are checked.
     */
    static final String SEED = "{" + menus("AN-D-M7-012", "药品查询", "AN-D-M7-013", "辅诊查询") + ","
            + "\"zj-infra/external/physic/platform/list\":["
            + "{\"physicName\":\"阿莫西林胶囊\",\"physicInstructions\":\"<p>口服，一次0.5g，每6~8小时1次</p>\"},"
            + "{\"physicName\":\"头孢克肟片\",\"physicInstructions\":\"<p>口服，一次0.1g，一日2次</p>\"},"
            + "{\"physicName\":\"头孢呋辛酯片\",\"physicInstructions\":\"<p>饭后口服，一次0.25g，一日2次</p>\"}]}";

    @Test
    public void oneMatchShowsTheDrugsInstructions() throws Exception {
        serveDoctor(SEED);
        // Both "药品查询" and "辅诊查询" open QBCFuzhujueceActivity.
        QBCFuzhujueceActivity search = openMenu("药品查询", QBCFuzhujueceActivity.class);
        type(search, R.id.et_content, "阿莫西林");
        click(search.findViewById(R.id.serach));

        waitFor("the instructions", () -> instructions().contains("一次0.5g"));
        assertEquals("阿莫西林胶囊", textView("阿莫西林胶囊").getText().toString());
    }

    @Test
    public void severalMatchesAreListedAndARowShowsItsInstructions() throws Exception {
        serveDoctor(SEED);
        QBCFuzhujueceActivity search = openMenu("辅诊查询", QBCFuzhujueceActivity.class);
        type(search, R.id.et_content, "头孢");
        click(search.findViewById(R.id.serach));

        QBCYaopinshumingNewListActivity list = follow(QBCYaopinshumingNewListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_rv);
        waitFor("the two matches", () -> rows.getAdapter().getItemCount() == 2);
        // List rows show the name after the "名称：" prefix, so the row is found by that full text.
        click(row("名称：头孢呋辛酯片"));
        waitFor("the instructions", () -> instructions().contains("饭后口服"));
    }

    @Test
    public void moreMatchesThanAPageAllComeOnceAsTheListScrollsOn() throws Exception {
        StringBuilder drugs = new StringBuilder();
        // The names run from 维生素B1片 to 维生素B25片 and are all distinct, so any repeat would show in
        // the name set.
        for (int i = 1; i <= 25; i++) {
            drugs.append(i == 1 ? "" : ",").append("{\"physicName\":\"维生素B").append(i).append("片\",\"physicInstructions\":\"<p>口服</p>\"}");
        }
        serveDoctor("{" + menus("AN-D-M7-013", "辅诊查询") + ",\"zj-infra/external/physic/platform/list\":[" + drugs + "]}");
        QBCFuzhujueceActivity search = openMenu("辅诊查询", QBCFuzhujueceActivity.class);
        type(search, R.id.et_content, "维生素");
        click(search.findViewById(R.id.serach));

        QBCYaopinshumingNewListActivity list = follow(QBCYaopinshumingNewListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_rv);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() > 0);
        // Scrolled on to the end of the list, the next pages follow until all 25 show.
        waitFor("all 25 matches", () -> {
            // Each poll drags again, so the list keeps reaching its end and asking for the next
            // page until at least 25 rows are present.
            dragUp(rows);
            return rows.getAdapter().getItemCount() >= 25;
        });
        Set<String> names = new HashSet<>();
        for (QBCYaoPinDataBean.ListBean drug : ((QBCFuzhujueceNewAdapter) rows.getAdapter()).getData()) {
            names.add(drug.getPhysicName());
        }
        // Exactly 25 rows with 25 distinct names: a page loaded twice would push the count past 25
        // or repeat a name.
        assertEquals(25, rows.getAdapter().getItemCount());
        assertEquals(25, names.size());
    }

    /** The HTML the instructions popup's web view was given, or "". */
    static String instructions() {
        // Only the topmost window is searched. A missing view or a web view with nothing loaded
        // gives "", so a contains check fails until the popup has loaded.
        List<View> w = windows();
        WebView data = w.get(w.size() - 1).findViewById(R.id.data);
        if (data == null || shadowOf(data).getLastLoadDataWithBaseURL() == null) {
            return "";
        }
        // data is the HTML string last passed to loadDataWithBaseURL.
        return shadowOf(data).getLastLoadDataWithBaseURL().data;
    }
}
