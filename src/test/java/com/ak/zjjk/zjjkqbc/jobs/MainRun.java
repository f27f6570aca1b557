/*
 * Base for tests that begin on the main screen after a real login. enterMain seeds one doctor with
 * one tenant together with the caller's seed, logs in, and returns the main activity. The
 * remaining helpers build workbench menu JSON and find things on screen: tabs, fragments, the
 * confirm button of the top popup, and the list row around a text.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.fail;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;

import java.util.List;

/** Logged in on the main screen: the base of the jobs that start from its tabs. */
public abstract class MainRun extends AppRun {

    protected static final String PHONE = "13900000011";

    /** One doctor with one tenant; the seed as serve() takes it. */
    protected static QBCMainActivity enterMain(String seedJson) throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-11", "吴医生", tenant("doc-11", T1, "示范医院", "第一医院")) + "]", seedJson);
        logIn(toLogin(), PHONE, "Yisheng2024");
        return follow(QBCMainActivity.class);
    }

    /** A workbench menu group with its entries, each a code and a name (codes as the workbench's click handler knows them). */
    protected static String menu(String groupCode, String groupName, String... codesAndNames) {
        // Arguments are read in pairs, a code at each even index and its name right after. sortNo
        // is the pair's index, so entries sort 0, 2, 4. For example, ("A","a","B","b") gives A
        // with sortNo 0 and B with sortNo 2. An odd count makes codesAndNames[i + 1] throw.
        StringBuilder children = new StringBuilder();
        for (int i = 0; i < codesAndNames.length; i += 2) {
            children.append(i == 0 ? "" : ",").append("{\"resourceCode\":\"").append(codesAndNames[i]).append("\",\"name\":\"")
                    .append(codesAndNames[i + 1]).append("\",\"sortNo\":\"").append(i).append("\"}");
        }
        // The group's own sortNo is always 1.
        return "{\"resourceCode\":\"" + groupCode + "\",\"name\":\"" + groupName + "\",\"sortNo\":\"1\",\"children\":[" + children + "]}";
    }

    /** Switches to the workbench tab (工作室). */
    protected static void openWorkbench(QBCMainActivity main) {
        openTab(main, 1);
    }

    /** Selects a tab of the main screen: 0 医信, 1 工作室, 2 患者, 3 我的. */
    protected static void openTab(QBCMainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Idles so the selected tab's content is in place before the caller looks at it.
        idle();
    }

    /** The fragment of this class the main screen holds. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(QBCMainActivity main, Class<T> cls) {
        // Returns the first fragment that is an instance of the class. fail() throws, so the
        // return null after it never runs.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        fail("no " + cls.getName() + " on the main screen");
        return null;
    }

    /** Taps 确定 (queding) on the popup on top. */
    protected static void confirm() {
        List<View> w = windows();
        // The last window is the popup on top.
        click(w.get(w.size() - 1).findViewById(R.id.queding));
    }

    /** Taps the list row (the item view of the nearest RecyclerView) that shows this text. */
    protected static void clickRow(String text) {
        click(row(text));
    }

    /** The list row (the item view of the nearest RecyclerView) that shows this text. */
    protected static View row(String text) {
        // Walks up from the text's view until its parent is a RecyclerView, and that ancestor is
        // the row. If the walk leaves the view tree without meeting a list, the test fails.
        View v = textView(text);
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent p = v.getParent();
            if (!(p instanceof View)) {
                fail("\"" + text + "\" is not in a list");
            }
            v = (View) p;
        }
        return v;
    }
}
