/*
 * Binds the medical-record form, in which each row's uiType picks a record-text section or one of
 * three diagnosis sections. One secondary-diagnosis list is shared by all rows and shown in a
 * nested QBC_fuzhuzhenduan_itemAdapter. Every change to that list is written as JSON to SPUtils
 * under the current QBCKaichufangActivity.wz_id and then redrawn. After the uiType branch,
 * pagetType and QBCAppConfig.QBC_binglizhenduan_Type hide some diagnosis sections again. Each
 * setter calls notifyDataSetChanged, so a new value takes effect on the next bind of every row.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_qianzhuihouzhui_fuzhuzhenduan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QBCTianxiebingliAdapter extends BaseQuickAdapter<QBCTianxiebingliBean, AutoViewHolder> {

    /**
     * This list is shared by every row and starts empty but non-null, so the secondary-diagnosis
     * block shows until setfuzhuzhen is given null.
     */
    List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();

    public QBCTianxiebingliAdapter(List<QBCTianxiebingliBean> data) {
        super(R.layout.qbc_tianxiebingli_item, data);
    }

    /**
     * The popup is held in a field so that its edit callback can dismiss the same instance that
     * opened it.
     */
    QBCBootom_qianzhuihouzhui_fuzhuzhenduan mQBCBootom_qianzhuihouzhuiFuzhuzhenduan;

    /**
     * Keeps the given list itself, not a copy, so the nested adapter's removals act on the
     * caller's list. A null list is not saved and hides the block. Any exception from Gson or
     * SPUtils is swallowed, and the refresh still runs.
     */
    public void setfuzhuzhen(List<QBCDictlistBean.ListBean> curfuzhuzhenduan) {
        fuzhuzhenduan = curfuzhuzhenduan;
        try {
            if (fuzhuzhenduan != null) {
                String data = GsonUtils.getGson().toJson(fuzhuzhenduan);
                SPUtils.put(mContext, "setSP_fuzhu", QBCKaichufangActivity.wz_id, data);
            }
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    /**
     * convert tests this value for 0, 1, 2, 3 and 4 to decide which diagnosis sections stay
     * visible.
     */
    public int pagetType = 0;

    public void setPagetType(int curpagetType) {
        pagetType = curpagetType;
        notifyDataSetChanged();
    }

    /**
     * Only hidedian sets this flag, and nothing in this class clears it, so the quick-prescribe
     * view stays hidden once hidedian is called.
     */
    public boolean hide = false;//是否隐藏快速开方

    public void hidedian() {
        hide = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCTianxiebingliBean item) {

        helper.setText(R.id.fuzhuzhenduan_title, QBCAppConfig.QBC_fuzhuzhenduan_Name);
        helper.addOnClickListener(R.id.fuzhuzhuanduan_ly);
        helper.addOnClickListener(R.id.fuzhuzhenduan_clear_2);
        // Following BaseViewHolder, setGone(id, true) shows the view and false sets it GONE. The
        // block starts hidden here and is shown below only for a non-null list.
        helper.setGone(R.id.fuzhuzhuanduan_ly, false);
        if (fuzhuzhenduan == null) {
            helper.setGone(R.id.fuzhuzhuanduan_ly, false);
        } else {
            helper.setGone(R.id.fuzhuzhuanduan_ly, true);
            // A new layout manager and nested adapter are built on every bind, so the nested list
            // always reflects the current fuzhuzhenduan.
            RecyclerView mRecyclerView = helper.getView(R.id.fuzhuzhenduan_rv);
            AutoLineFeedLayoutManager lm = new AutoLineFeedLayoutManager() {
            };
            mRecyclerView.setLayoutManager(lm);
            QBC_fuzhuzhenduan_itemAdapter mQBC_fuzhuzhenduan_itemAdapter = new QBC_fuzhuzhenduan_itemAdapter(fuzhuzhenduan);
            mRecyclerView.setAdapter(mQBC_fuzhuzhenduan_itemAdapter);
            mQBC_fuzhuzhenduan_itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The entry at position i is removed, and setfuzhuzhen then saves the shorter
                    // list and rebinds the outer rows, which rebuilds the nested adapter.
                    if (view.getId() == R.id.iv_delete) {
                        fuzhuzhenduan.remove(i);
                        setfuzhuzhen(fuzhuzhenduan);
                    }
                    // The edit view only gets a click listener when QBCAppConfig.showqianzhui() is
                    // true, so this branch runs only in that setup.
                    if (view.getId() == R.id.xiugaily) {

                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan = new QBCBootom_qianzhuihouzhui_fuzhuzhenduan((Activity) mContext, new QBCBootom_qianzhuihouzhui_fuzhuzhenduan.IQBCBootom_onTask() {
                            @Override
                            public void setOnIQBCBootom_onTask(QBCDictlistBean.ListBean zhenduan) {

                            }
                        }, new QBCBootom_qianzhuihouzhui_fuzhuzhenduan.IQBCBootom_onTask_edit() {
                            @Override
                            public void setIQBCBootom_onTask_edit(QBCDictlistBean.ListBean zhenduan) {
                                mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.dismiss();
                                // Every entry whose ICD-10 code equals the edited one gets the new
                                // prefix and suffix, so duplicate codes are all updated. The list
                                // is then saved and redrawn.
                                for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                                    if (fuzhuzhenduan.get(i).getIcd10Code().equals(zhenduan.getIcd10Code())) {
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNamePrefix = zhenduan.auxiliaryDiagnosisNamePrefix;
                                        fuzhuzhenduan.get(i).auxiliaryDiagnosisNameSuffix = zhenduan.auxiliaryDiagnosisNameSuffix;
                                    }
                                }
                                setfuzhuzhen(fuzhuzhenduan);
                            }
                        });
                        // The chosen entry is handed to the popup before it is shown, so the popup
                        // opens with that diagnosis loaded.
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.setCurzhenduan(fuzhuzhenduan.get(i), "1");
                        mQBCBootom_qianzhuihouzhuiFuzhuzhenduan.showPopupWindow();
                    }
                }
            });
        }
        String str_tips = "";
        // The hint appears only when pagetType is 1, 2 or 4 and the diagnosis-type config is the
        // empty string. Otherwise the hint text is cleared to "".
        if (pagetType == 4 || pagetType == 1 || pagetType == 2) {
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("")) {
                str_tips = "(主诊断和中医诊断、证型请任意填写一项)";
            }
        }

        helper.setText(R.id.jiuzhen_tips, str_tips);
        // The required mark follows ismast, but these five titles always show it whatever ismast
        // holds.
        helper.setGone(R.id.bitian_tv, item.ismast);
        if (item.title.equals("主诉") || item.title.equals("现病史") || item.title.equals("既往史") || item.title.equals("过敏史") || item.title.equals("处理意见")) {
            helper.setGone(R.id.bitian_tv, true);
        }
        helper.setText(R.id.biaoti_tv, item.title);
        helper.setText(R.id.zhenduan_title, item.title);
        helper.setText(R.id.content_tv, item.content);
        // A blank content shows the prompt "请输入" + title + "名称或其首字母搜索" in the lighter colour.
        // Otherwise the content itself is shown in the darker colour.
        if (StringUtils.isBlank(item.content)) {
            helper.setText(R.id.content_tv2, "请输入" + item.title + "名称或其首字母搜索");
            helper.setTextColor(R.id.content_tv2, mContext.getResources().getColor(R.color.text_color_999));
        } else {
            helper.setText(R.id.content_tv2, item.content);
            helper.setTextColor(R.id.content_tv2, mContext.getResources().getColor(R.color.text_color_333));
        }
        // Every section is hidden first because holders are recycled. The uiType branch below then
        // shows only the sections this row needs.
        helper.setGone(R.id.zhenduanly, false);
        helper.setGone(R.id.bingli_ly, false);
        helper.setGone(R.id.tv_ly1, false);
        helper.setGone(R.id.tv_ly2, false);
        helper.setGone(R.id.tv_ly3, false);
        helper.setGone(R.id.zhuanduan_ly0, false);
        helper.setGone(R.id.zhuanduan_ly1, false);
        helper.setGone(R.id.zhuanduan_ly2, false);
        helper.setGone(R.id.zhuanduan_ly3, false);
        helper.setGone(R.id.zhuanduan_ly4, false);


        helper.addOnClickListener(R.id.zhenduan_clear_1);
        helper.addOnClickListener(R.id.zhenduan_clear_2);
        helper.addOnClickListener(R.id.zhenduan_clear_3);
        helper.addOnClickListener(R.id.kuaisukaifang);

        if (hide) {
            helper.setGone(R.id.kuaisukaifang, false);
        }

        // Clear icons are made invisible here, and each diagnosis branch shows its own icon only
        // when that row has content.
        helper.setVisible(R.id.zhenduan_clear_1, false);
        helper.setVisible(R.id.zhenduan_clear_2, false);
        helper.setVisible(R.id.zhenduan_clear_3, false);
        // The zhuanduan_ly0 header is shown only on the first row.
        if (helper.getPosition() == 0) {
            helper.setGone(R.id.zhuanduan_ly0, true);
        }
        // For a record row, tv_ly2 holds the empty-state view and tv_ly1 the filled one.
        if (item.uiType == 0) {
            helper.setGone(R.id.bingli_ly, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setGone(R.id.tv_ly2, true);
            } else {
                helper.setGone(R.id.tv_ly1, true);
            }
        } else if (item.uiType == 1) {
            helper.setGone(R.id.zhenduanly, true);
            helper.setGone(R.id.zhuanduan_ly1, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setText(R.id.zhenduan_tv1, "请输入诊断名称或其首字母搜索");
                helper.setTextColor(R.id.zhenduan_tv1, mContext.getResources().getColor(R.color.text_color_999));
            } else {
                helper.setGone(R.id.zhenduan_clear_1, true);
                // The name is built as content plus "(templateType)", with an optional prefix in
                // front and suffix after. Content "A", type "T", prefix "P" and suffix "S" give
                // "[P]A(T)[S]". A blank type yields "A()".
                String name = item.content + "(" + item.getTemplateType() + ")";
                if (!StringUtils.isBlank(item.icdNamePrefix)) {
                    name = "[" + item.icdNamePrefix + "]" + name;
                }
                if (!StringUtils.isBlank(item.icdNameSuffix)) {
                    name = name + "[" + item.icdNameSuffix + "]";
                }
                helper.setText(R.id.zhenduan_tv1, name);
                helper.setTextColor(R.id.zhenduan_tv1, mContext.getResources().getColor(R.color.text_color_333));
            }
        } else if (item.uiType == 11) {
            helper.setGone(R.id.zhenduanly, true);
            helper.setGone(R.id.zhuanduan_ly2, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setText(R.id.zhenduan_tv2, "请输入诊断名称或其首字母搜索");
                helper.setTextColor(R.id.zhenduan_tv2, mContext.getResources().getColor(R.color.text_color_999));
            } else {
                helper.setGone(R.id.zhenduan_clear_2, true);
                helper.setText(R.id.zhenduan_tv2, item.content + "(" + item.getTemplateType() + ")");
                helper.setTextColor(R.id.zhenduan_tv2, mContext.getResources().getColor(R.color.text_color_333));
            }
        } else if (item.uiType == 111) {
            // This type shows both zhuanduan_ly3 and zhuanduan_ly4, and its prompt uses the row
            // title instead of a fixed word.
            helper.setGone(R.id.zhenduanly, true);
            helper.setGone(R.id.zhuanduan_ly3, true);
            helper.setGone(R.id.zhuanduan_ly4, true);
            if (StringUtils.isBlank(item.content)) {
                helper.setText(R.id.zhenduan_tv3, "请输入" + item.title + "名称或其首字母搜索");
                helper.setTextColor(R.id.zhenduan_tv3, mContext.getResources().getColor(R.color.text_color_999));
            } else {
                helper.setGone(R.id.zhenduan_clear_3, true);
                helper.setText(R.id.zhenduan_tv3, item.content + "(" + item.getTemplateType() + ")");
                helper.setTextColor(R.id.zhenduan_tv3, mContext.getResources().getColor(R.color.text_color_333));
            }
        }
        // These overrides must come after the uiType branch because they undo what it showed. With
        // pagetType 0, a uiType 11 row is hidden entirely, and a uiType 111 row keeps only
        // zhuanduan_ly4.
        if (pagetType == 0) {
            if (item.uiType == 11) {
                helper.setGone(R.id.zhenduanly, false);
                helper.setGone(R.id.zhuanduan_ly2, false);
            }
            if (item.uiType == 111) {
                helper.setGone(R.id.zhenduanly, true);
                helper.setGone(R.id.zhuanduan_ly3, false);
                helper.setGone(R.id.zhuanduan_ly4, true);
            }
        }

        // With pagetType 3, a uiType 1 row keeps its container but hides zhuanduan_ly1.
        if (pagetType == 3) {
            if (item.uiType == 1) {
                helper.setGone(R.id.zhenduanly, true);
                helper.setGone(R.id.zhuanduan_ly1, false);
            }
        }

        // For pagetType 1, 2 or 4, config "1" gives the same result as pagetType 0, and config "2"
        // gives the same result as pagetType 3.
        if (pagetType == 4 || pagetType == 1 || pagetType == 2) {
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("1")) {
                if (item.uiType == 11) {
                    helper.setGone(R.id.zhenduanly, false);
                    helper.setGone(R.id.zhuanduan_ly2, false);
                }
                if (item.uiType == 111) {
                    helper.setGone(R.id.zhenduanly, true);
                    helper.setGone(R.id.zhuanduan_ly3, false);
                    helper.setGone(R.id.zhuanduan_ly4, true);
                }
            }
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("2")) {
                if (item.uiType == 1) {
                    helper.setGone(R.id.zhenduanly, true);
                    helper.setGone(R.id.zhuanduan_ly1, false);
                }
            }
            if (QBCAppConfig.QBC_binglizhenduan_Type.equals("")) {
            }

        }
    }
}
