/*
 * Drives the record page of the prescribing screen over state owned by QBCKaichufangActivity.
 * dataList is the activity's own list, not a copy, so picks, edits and reused records are seen by
 * setSP and the submit call. fuzhuzhenduan is reassigned by initData and setlishibingli, so it is
 * always read through kaichufangActivity() rather than kept here. init must run before initView,
 * initData and initListener, because it creates the adapter they all use.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCBingli_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsblDataBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_ZhuzhenduanPop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * First page of the prescribing screen: the medical record of the visit. It edits the rows the
 * activity holds (mQBCTianxiebingliBeanList) and the activity's auxiliary diagnoses; rows 0 to 2 are
 * the diagnosis pickers, later rows open the text editor. "Next" checks the record, caches it for
 * this visit and moves to the second page; in write-record mode (pagetType 4) it submits the record.
 * A record reused from a template or the history (FuyongBL) fills the rows.
 */
public class QBCTianxiebingliFragment extends QBCCommonFragment {

    /**
     * Anchor view for all four diagnosis popups.
     */
    View rl_top;
    View mobantoply;
    TextView xiayibu_tv;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCTianxiebingliAdapter mQBCTianxiebingliAdapter;
    /**
     * Row indexes are fixed: 0 main diagnosis, 1 Chinese-medicine diagnosis, 2 syndrome type, and
     * 3 onward text rows opened in the editor.
     */
    public List<QBCTianxiebingliBean> dataList;

    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop;//主诊断
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan;//辅助诊断
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_zhongyi;//中医诊断
    QBCChufang_ZhuzhenduanPop mQBCChufang_ZhuzhenduanPop_Zhengxing;//证型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration lets SendIMMSG receive FuyongBL events.
        eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_fragment_tianxiebingli, container, false);
        rl_top = view.findViewById(R.id.rl_top);
        mobantoply = view.findViewById(R.id.mobantoply);
        xiayibu_tv = view.findViewById(R.id.xiayibu_tv);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        // This runs after the views are bound, because the init steps use them.
        initCreate();
        return view;
    }

    private QBCKaichufangActivity kaichufangActivity() {
        // Works only when hosted by QBCKaichufangActivity; any other host makes the cast throw.
        return (QBCKaichufangActivity) getActivity();
    }

    @Override
    protected void init() {
        dataList = kaichufangActivity().mQBCTianxiebingliBeanList;

        mQBCChufang_ZhuzhenduanPop = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop.setmBiaoti("主诊断", true);
        mQBCChufang_ZhuzhenduanPop.setType("W");
        // Each picker loads its dictionary once, when created.
        mQBCChufang_ZhuzhenduanPop.getdata();
        mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop.dismiss();
                QBCDictlistBean.ListBean listBean = mQBCChufang_ZhuzhenduanPop.mQBCPop_ZhuzhenduanAdapter.getData().get(position);
                // A refused pick shows a toast; the popup is already closed and its search text is
                // kept.
                if (canaddzhenduan(listBean)) {
                    mQBCChufang_ZhuzhenduanPop.et_search.setText("");
                    dataList.get(0).content = listBean.getIcd10Name();
                    // The code goes into templateType. isfilled needs both fields, so only a pick
                    // makes a diagnosis row count as filled.
                    dataList.get(0).templateType = listBean.getIcd10Code();
                    mQBCTianxiebingliAdapter.notifyItemChanged(0);
                }
            }
        });

        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setmBiaoti(QBCAppConfig.QBC_fuzhuzhenduan_Name, true);
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.setType("W");
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.getdata();
        mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.dismiss();
                QBCDictlistBean.ListBean listBean = mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.mQBCPop_ZhuzhenduanAdapter.getData().get(position);
                if (canaddfuzhuzhenduan(listBean)) {
                    mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.et_search.setText("");
                    // The entry is appended to the activity's list, then the list is handed to the
                    // adapter again so it redraws.
                    kaichufangActivity().fuzhuzhenduan.add(listBean);
                    mQBCTianxiebingliAdapter.setfuzhuzhen(kaichufangActivity().fuzhuzhenduan);
                }
            }
        });

        mQBCChufang_ZhuzhenduanPop_zhongyi = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop_zhongyi.setmBiaoti("中医主诊断", true);
        mQBCChufang_ZhuzhenduanPop_zhongyi.setType("T");
        mQBCChufang_ZhuzhenduanPop_zhongyi.getdata();
        mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_zhongyi.dismiss();
                QBCDictlistBean.ListBean listBean = mQBCChufang_ZhuzhenduanPop_zhongyi.mQBCPop_ZhuzhenduanAdapter.getData().get(position);
                // Rows 1 and 2 take any pick with no duplicate check.
                dataList.get(1).content = listBean.getIcd10Name();
                dataList.get(1).templateType = listBean.getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(1);
            }
        });

        mQBCChufang_ZhuzhenduanPop_Zhengxing = new QBCChufang_ZhuzhenduanPop(getActivity());
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setmBiaoti("证型", true);
        mQBCChufang_ZhuzhenduanPop_Zhengxing.setType("S");
        mQBCChufang_ZhuzhenduanPop_Zhengxing.getdata();
        mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQBCChufang_ZhuzhenduanPop_Zhengxing.dismiss();
                QBCDictlistBean.ListBean listBean = mQBCChufang_ZhuzhenduanPop_Zhengxing.mQBCPop_ZhuzhenduanAdapter.getData().get(position);
                dataList.get(2).content = listBean.getIcd10Name();
                dataList.get(2).templateType = listBean.getIcd10Code();
                mQBCTianxiebingliAdapter.notifyItemChanged(2);
            }
        });

        // The adapter wraps the same list, so adapter positions equal dataList indexes in
        // notifyItemChanged calls.
        mQBCTianxiebingliAdapter = new QBCTianxiebingliAdapter(dataList);
        mQBCTianxiebingliAdapter.setPagetType(QBCKaichufangActivity.pagetType);
    }

    @Override
    protected void initView() {
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCTianxiebingliAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        // The same pagetType 4 makes setbinglixinxi submit instead of paging.
        if (QBCKaichufangActivity.pagetType == 4) {
            xiayibu_tv.setText("提交");
        }
    }

    @Override
    protected void initData() {
        // Auxiliary diagnoses are shown only when the organisation turns them on.
        if (QBCAppConfig.QBC_fuzhuzhenduan_Type.equals("1")) {
            // The activity's list itself is passed, so later adds show without another handoff.
            mQBCTianxiebingliAdapter.setfuzhuzhen(kaichufangActivity().fuzhuzhenduan);
        } else {
            // A fresh empty list means setSP_fuzhu and the submit see no auxiliary diagnoses. The
            // adapter gets null instead of a list.
            kaichufangActivity().fuzhuzhenduan = new ArrayList<>();
            mQBCTianxiebingliAdapter.setfuzhuzhen(null);
        }
    }

    @Override
    protected void initListener() {
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setbinglixinxi();
            }
        });

        mobantoply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCBingli_MobanActivity.toActivitywithData(getActivity(), "1");
            }
        });

        mQBCTianxiebingliAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Blanking both fields makes the row unfilled for isfilled again.
                if (view.getId() == R.id.zhenduan_clear_1 || view.getId() == R.id.zhenduan_clear_2 || view.getId() == R.id.zhenduan_clear_3) {//点击了删除
                    dataList.get(position).content = "";
                    dataList.get(position).templateType = "";
                    mQBCTianxiebingliAdapter.notifyItemChanged(position);
                }
                if (view.getId() == R.id.fuzhuzhuanduan_ly) {//点击了添加辅助
                    mQBCChufang_ZhuzhenduanPop_fuzhuzhenduan.showPopupWindow(rl_top);
                }
            }
        });

        mQBCTianxiebingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows 0 to 2 open their picker. Every later row opens the editor.
                if (position == 0) { //主诊断
                    mQBCChufang_ZhuzhenduanPop.showPopupWindow(rl_top);
                } else if (position == 1) { //中医诊断
                    mQBCChufang_ZhuzhenduanPop_zhongyi.showPopupWindow(rl_top);
                } else if (position == 2) { //证型
                    mQBCChufang_ZhuzhenduanPop_Zhengxing.showPopupWindow(rl_top);
                } else {
                    Intent mIntent = new Intent(getActivity(), QBCBianjichufangActivity.class);
                    mIntent.putExtra("data", (Serializable) mQBCTianxiebingliAdapter.getData().get(position));
                    // The "postion" key must match what onActivityResult reads.
                    mIntent.putExtra("postion", position);
                    startActivityForResult(mIntent, QBCBianjichufangActivity.QBCBianjichufangCode);
                }
            }
        });
    }

    /**
     * Same rules as the record template: a main diagnosis, or a Chinese-medicine diagnosis with its
     * syndrome type, plus 主诉, 现病史, 既往史, 过敏史 and 处理意见.
     */
    public void setbinglixinxi() {
        // Row 0 alone satisfies the diagnosis rule. Row 1 counts only with row 2, so main
        // diagnosis plus Chinese diagnosis without syndrome still passes. Example: row 0 empty,
        // row 1 filled, row 2 empty and all text rows filled gives the syndrome toast.
        boolean cango = false;
        String tips = "主诊断和中医诊断、证型请任意填写一项";
        if (isfilled(0)) {
            cango = true;
        }
        if (isfilled(1)) {
            if (isfilled(2)) {
                cango = true;
            } else {
                tips = "证型不能为空";
            }
        }

        // The first missing row in the order 3, 4, 6, 9, 5 picks the message and overwrites any
        // diagnosis message. Rows 7, 8 and any beyond 9 are never required.
        boolean cango2 = false;
        if (!isfilled(3)) {
            tips = "主诉不能为空";
        } else if (!isfilled(4)) {
            tips = "现病史不能为空";
        } else if (!isfilled(6)) {
            tips = "过敏史不能为空";
        } else if (!isfilled(9)) {
            tips = "处理意见不能为空";
        } else if (!isfilled(5)) {
            tips = "既往史不能为空";
        } else {
            cango2 = true;
        }

        if (cango && cango2) {
            // The record is cached before either submitting or paging.
            kaichufangActivity().setSP(dataList);
            kaichufangActivity().setSP_fuzhu();
            if (QBCKaichufangActivity.pagetType == 4) {
                submitbingli();
            } else {
                // Index 1 is the pager's second page.
                kaichufangActivity().setVpitem(1);
            }
        } else {
            ToastCenterUtils.toastCentershow(tips);
        }
    }

    private boolean isfilled(int postion) {
        // A list shorter than the index counts as unfilled, so fewer than 10 rows can never pass
        // the row 9 check.
        return dataList != null && dataList.size() > postion && !StringUtils.isBlank(dataList.get(postion).content) && !StringUtils.isBlank(dataList.get(postion).getTemplateType());
    }

    /**
     * Write-record mode: submits the record of the visit and closes the screen.
     */
    public void submitbingli() {
        // Both callbacks close the dialog.
        showProgressDialog();
        kaichufangActivity().qbcKaichufang_presenter.diagnosisadd(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("提交成功");
                // Success closes the whole prescribing screen, not just this page.
                getActivity().finish();
            }
        }, kaichufangActivity().mQBCGetdialogueBean, dataList, kaichufangActivity().fuzhuzhenduan);
    }

    /**
     * A reused record fills the rows the same way a template being edited does.
     */
    public void setlishibingli(QBCLsblDataBean cfdataGetBean) {
        if (cfdataGetBean == null) {
            return;
        }
        // A failed conversion is swallowed and the current auxiliary list stays.
        try {
            // A blank code leaves the current auxiliary diagnoses untouched rather than clearing
            // them.
            if (!StringUtils.isBlank(cfdataGetBean.auxiliaryDiagnosisCode)) {
                kaichufangActivity().fuzhuzhenduan = QBCAppConfig.fuzhuzhenduan_zhuanhuan(cfdataGetBean.auxiliaryDiagnosisName, cfdataGetBean.auxiliaryDiagnosisCode);
                mQBCTianxiebingliAdapter.setfuzhuzhen(kaichufangActivity().fuzhuzhenduan);
            }
        } catch (Exception e) {
        }
        // Rows 0 to 2 are filled by position and later rows by their templateType key. For
        // example, the row whose key is "2" gets getNowIllRecord. Rows with other keys keep their
        // content, and templateType of text rows never changes.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                dataList.get(i).templateType = cfdataGetBean.getIcdCode();
                dataList.get(i).content = cfdataGetBean.getIcdName();
            } else if (i == 1) {
                dataList.get(i).templateType = cfdataGetBean.getChiDiagnosisCode();
                dataList.get(i).content = cfdataGetBean.getChiDiagnosisName();
            } else if (i == 2) {
                dataList.get(i).templateType = cfdataGetBean.getChiDiagnoseCode();
                dataList.get(i).content = cfdataGetBean.getChiDiagnoseName();
            } else if (dataList.get(i).getTemplateType().equals("1")) {
                dataList.get(i).content = cfdataGetBean.getMainDescribe();
            } else if (dataList.get(i).getTemplateType().equals("2")) {
                dataList.get(i).content = cfdataGetBean.getNowIllRecord();
            } else if (dataList.get(i).getTemplateType().equals("3")) {
                dataList.get(i).content = cfdataGetBean.getPastIllRecord();
            } else if (dataList.get(i).getTemplateType().equals("4")) {
                dataList.get(i).content = cfdataGetBean.getAllergyHistory();
            } else if (dataList.get(i).getTemplateType().equals("10")) {
                dataList.get(i).content = cfdataGetBean.getLifeSignsExam();
            } else if (dataList.get(i).getTemplateType().equals("11")) {
                dataList.get(i).content = cfdataGetBean.getHealthChecks();
            } else if (dataList.get(i).getTemplateType().equals("12")) {
                dataList.get(i).content = cfdataGetBean.getHealthCure();
            }
        }
        // Many rows may change, so the whole list is redrawn.
        mQBCTianxiebingliAdapter.notifyDataSetChanged();
    }

    /**
     * A record chosen in the template or history list arrives here as JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongBL event) {
        // A blank message is ignored, so no parse is attempted.
        if (StringUtils.isBlank(event.msg)) {
            return;
        }
        // JSON parse errors are not caught here.
        setlishibingli(GsonUtils.getGson().fromJson(event.msg, QBCLsblDataBean.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal QBCBianjichufangCode.
        if (requestCode == QBCBianjichufangActivity.QBCBianjichufangCode && resultCode == QBCBianjichufangActivity.QBCBianjichufangCode && data != null) {
            // A missing position falls back to row 0.
            int postion = data.getIntExtra("postion", 0);
            QBCTianxiebingliBean mdata = (QBCTianxiebingliBean) data.getSerializableExtra("data");
            // Only content is copied back; the row's templateType stays, so isfilled still sees
            // its key.
            dataList.get(postion).content = mdata.content;
            mQBCTianxiebingliAdapter.notifyItemChanged(postion);
        }
    }

    /**
     * A main diagnosis may not repeat one of the auxiliary diagnoses.
     */
    public boolean canaddzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        // Only the auxiliary list is checked, so replacing the current main diagnosis with itself
        // is allowed.
        boolean canadd = true;
        List<QBCDictlistBean.ListBean> fuzhuzhenduan = kaichufangActivity().fuzhuzhenduan;
        if (fuzhuzhenduan != null) {
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                // The loop keeps scanning after a match; the result is the same.
                if (curQBCDictlistBean.getIcd10Code().equals(fuzhuzhenduan.get(i).getIcd10Code())) {
                    canadd = false;
                }
            }
        }
        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }

    /**
     * An auxiliary diagnosis may not repeat another auxiliary one or the main diagnosis.
     */
    public boolean canaddfuzhuzhenduan(QBCDictlistBean.ListBean curQBCDictlistBean) {
        boolean canadd = true;
        List<QBCDictlistBean.ListBean> fuzhuzhenduan = kaichufangActivity().fuzhuzhenduan;
        if (fuzhuzhenduan != null) {
            for (int i = 0; i < fuzhuzhenduan.size(); i++) {
                if (curQBCDictlistBean.getIcd10Code().equals(fuzhuzhenduan.get(i).getIcd10Code())) {
                    canadd = false;
                }
            }
        }
        // Row 0's templateType holds the main diagnosis code, as set on a main pick.
        if (curQBCDictlistBean.getIcd10Code().equals(dataList.get(0).getTemplateType())) {
            canadd = false;
        }
        if (!canadd) {
            ToastCenterUtils.toastCentershow("诊断已存在，请勿重复添加");
        }
        return canadd;
    }
}
