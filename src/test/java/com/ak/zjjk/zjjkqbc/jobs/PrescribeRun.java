/*
 * Shared steps of the prescribing tests, built on WorkbenchRun: serving the doctor, building the
 * menu answer that grants workbench entries and prescribing rights, and picking a catalogue drug.
 * List rows are tapped by binding them by hand and calling the adapter's listeners directly.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * For the prescribing jobs: the doctor, the menus the server grants (workbench entries and
 * prescribing rights), the drug catalogue's picker, and taps on list rows.
 */
public abstract class PrescribeRun extends WorkbenchRun {

    /** Serves the doctor of the workbench jobs (who logs in with openMenu) and the records. */
    static void serveDoctor(String seedJson) throws Exception {
        // Serves doc-7 of tenant T1, the doctor openMenu logs in, with seedJson as the records.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", T1, "示范医院", "第一医院")) + "]", seedJson);
    }

    /**
     * The menu endpoint's answer: the workbench group AN-D-M2 with these entries (code, name, ...)
     * and the button group of the prescribing rights (western, Chinese medicine, exams and labs).
     */
    static String menus(String... workbench) {
        // The workbench entries pass straight to menu. The button group grants western, Chinese
        // medicine and exam-lab prescribing.
        return "\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "诊疗", workbench) + ","
                + menu("AN-D-BTN", "按钮", "AN-D-BTN-002", "开西药", "AN-D-BTN-003", "开中药", "AN-D-BTN-005", "检查检验") + "]";
    }

    /** Picks the first drug of the catalogue popup the screen has opened; answers the drug's details screen. */
    static QBCKaichufang_yaopinxiangqingActivity pickFirstDrug() throws Exception {
        // Tapping row 0 opens the drug's details screen.
        tapRow(popupList(), 0);
        QBCKaichufang_yaopinxiangqingActivity drug = follow(QBCKaichufang_yaopinxiangqingActivity.class);
        // The default frequency shows once the frequency dict has loaded; the seeds' tid reads
        // 一日三次.
        waitFor("the drug's default frequency", () -> screenTexts().toString().contains("一日三次"));
        return drug;
    }

    /** The list (rv_pop) of the popup on top, once its rows have come. */
    @SuppressWarnings("rawtypes")
    static RecyclerView popupList() throws Exception {
        return waitFor("the popup's rows", () -> {
            List<View> w = windows();
            // The popup is the topmost window. Returning null until rows come keeps waitFor
            // polling.
            RecyclerView rv = w.get(w.size() - 1).findViewById(R.id.rv_pop);
            return rv != null && ((BaseQuickAdapter) rv.getAdapter()).getData().size() > 0 ? rv : null;
        });
    }

    /**
     * Taps the child view (by id) of a list's row as the list's item-child handler gets it; the row
     * is bound here, as lists of the generated layouts may have no room to show their rows.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void tapChild(RecyclerView list, int row, int childId) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // A fresh holder bound to the row supplies the child view that the listener receives.
        BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        // Calls the item-child listener directly, as a tap would. idle then runs the work it
        // posted.
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, holder.getView(childId), row);
        idle();
    }

    /** Taps a list's row as the list's item handler gets it (the row bound here, as for tapChild). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void tapRow(RecyclerView list, int row) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        // Calls the item listener with the bound row's view, followed by idle, as tapChild does.
        adapter.getOnItemClickListener().onItemClick(adapter, holder.itemView, row);
        idle();
    }

}
