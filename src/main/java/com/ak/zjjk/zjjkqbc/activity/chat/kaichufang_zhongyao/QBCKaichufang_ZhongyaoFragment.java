/*
 * Drafts, saves and submits traditional Chinese medicine prescriptions for one consultation. It
 * runs inside a QBCKaichufangActivity host and reads that host's dialogue bean, case-record list
 * and presenter directly. The draft prescriptions live in the datas list, which is loaded from
 * SharedPreferences when the view is set up and written back after every add, edit or delete. Adds
 * and edits arrive through an EventBus handler, and a single draft can be stored as a named
 * template with saveRp. Submitting goes through openRp, then an optional interaction check, then
 * prescriptionadd, caSign, caSign_true and updateCa; once updateCa succeeds, the saved draft is
 * cleared and the host finishes.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCEngineasyncengineBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPrescriptionaddBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCcamodifyNewBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescriptionconfiggetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiandx;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_AddZhongyaoPop;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The host activity must be QBCKaichufangActivity: initData, initListener, openRp, caSign,
 * caSign_true and updateCa all cast getActivity() to that type without checking.
 */
public class QBCKaichufang_ZhongyaoFragment extends QBCCommonFragment {

    AutoLinearLayout ly_tianjia;
    AutoLinearLayout rl_top;
    RecyclerView qbc_RecyclerView_zhenduan;
    RecyclerView qbc_RecyclerView_rp;
    RecyclerView qbc_RecyclerView_yp_all;
    QBCTitleView title_view;
    TextView shangyibu_tv;
    TextView heji_price;
    AutoLinearLayout tianjiayaopinly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView shenhe_tv;
    TextView kuaisukaifang;
    TextView jiuzhen_username;
    TextView jiuzhen_other;

    QBCKaichufang_Presenter qbcKaichufang_presenter;

    /**
     * 治疗处方
     */
    QBCZhongyaoTianjiayaopinAdapter mQBCZhongyaoTianjiayaopinAdapter;

    /**
     * 中药型号配置+规格
     */
    QBCZhongyaoTianjiayaopin_xiangqing_allAdapter mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter;

    /**
     * 填写病例需要
     */
    public List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList;

    QBCTianxiebingliAdapter mQBCTianxiebingliAdapter;

    /**
     * 发送审核时的处方信息，用于预览
     */
    List<QBCCollectedaddBody> mQBCCollectedaddBodys_bingli;

    /**
     * The draft prescriptions shown as rows. Each entry holds its usage entries, herb list, dosage
     * form, pharmacy, two weight values and free-text fields. Indexes here line up with adapter
     * positions, which is why delete, edit and save-as-template use the clicked position directly.
     */
    List<QBCZhongyao_ALLBean> datas = new ArrayList<>();
    /**
     * 问诊记录id
     */
    String wenzhenid = "";


    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }


    /**
     * Registers for events, inflates the layout, creates the presenter and binds every view field,
     * all before initCreate is called and before the view is returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view is built, so UpdateYaopinChufang_Zhongyao receives add and
        // edit events posted while this fragment is alive.
        eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_activity_zhongyao_qbckaichufang_fragment, container, false);
        // This presenter is built with the host as its context and handles config, templates and
        // submission. openRp's interaction check and updateCa's auto-check use the host's own
        // presenter instead.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(getActivity());
        qbc_RecyclerView_zhenduan = view.findViewById(R.id.qbc_RecyclerView_zhenduan);
        qbc_RecyclerView_rp = view.findViewById(R.id.qbc_RecyclerView_rp);
        qbc_RecyclerView_yp_all = view.findViewById(R.id.qbc_RecyclerView_yp_all);
        ly_tianjia = view.findViewById(R.id.ly_tianjia);
        rl_top = view.findViewById(R.id.rl_top);
        shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
        heji_price = view.findViewById(R.id.heji_price);
        tianjiayaopinly = view.findViewById(R.id.tianjiayaopinly);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        // Refresh and load-more are both switched off, so pull gestures on this layout trigger
        // nothing.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        title_view = view.findViewById(R.id.title_view);
        shenhe_tv = view.findViewById(R.id.shenhe_tv);
        kuaisukaifang = view.findViewById(R.id.kuaisukaifang);
        jiuzhen_username = view.findViewById(R.id.jiuzhen_username);
        jiuzhen_other = view.findViewById(R.id.jiuzhen_other);
        initCreate();
        return view;
    }

    /**
     * Fills the patient header, shares the host's case records, sets up the three lists, restores
     * the saved draft into datas, and then loads the prescription configuration.
     */
    @Override
    protected void initData() {
        // Without a dialogue bean on the host, the header stays blank and wenzhenid keeps its
        // empty default.
        if (((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean != null) {
            wenzhenid = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
            jiuzhen_username.setText(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientName());
            // Gender and age are each formatted by QBCUserUtil and joined with a single space.
            jiuzhen_other.setText(QBCUserUtil.getsex(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientGender()) + " " + QBCUserUtil.getage(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge()));
        }
        // Takes the host's list reference rather than a copy, so changes the host makes later are
        // seen by the submit and preview code here.
        mQBCTianxiebingliBeanList = ((QBCKaichufangActivity) (getActivity())).mQBCTianxiebingliBeanList;
        mQBCTianxiebingliAdapter = new QBCTianxiebingliAdapter(null);
        qbc_RecyclerView_zhenduan.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_zhenduan.setAdapter(mQBCTianxiebingliAdapter);
        qbc_RecyclerView_zhenduan.setNestedScrollingEnabled(false);
        mQBCZhongyaoTianjiayaopinAdapter = new QBCZhongyaoTianjiayaopinAdapter(null);
        qbc_RecyclerView_rp.setLayoutManager(new LinearLayoutManager(getActivity()));
        qbc_RecyclerView_rp.setAdapter(mQBCZhongyaoTianjiayaopinAdapter);
        qbc_RecyclerView_rp.setNestedScrollingEnabled(false);
        // getSP must run before datas is handed to the adapter, so a draft saved for this
        // consultation is already in the list when the rows are first shown.
        getSP();
        mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter = new QBCZhongyaoTianjiayaopin_xiangqing_allAdapter(null);
        // The dosage-form and specification list is laid out as a two-column grid.
        qbc_RecyclerView_yp_all.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        qbc_RecyclerView_yp_all.setAdapter(mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter);
        qbc_RecyclerView_yp_all.setNestedScrollingEnabled(false);
        // The adapter is given the datas list itself. Elsewhere datas is edited in place and
        // followed only by notifyDataSetChanged, which relies on the adapter showing this same
        // list.
        mQBCZhongyaoTianjiayaopinAdapter.setNewData(datas);
        // Requested every time the data is set up; the results go into static QBCAppConfig fields,
        // not into this fragment.
        prescriptionconfigget();
    }

    /**
     * 处方配置
     */
    public void prescriptionconfigget() {
        // The progress dialog covers the request and is dismissed in both the error and the
        // success callback.
        showProgressDialog();
        qbcKaichufang_presenter.prescriptionconfigget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                // On failure, the four validity settings are reset to empty strings, so values
                // from an earlier successful load are not kept.
                QBCAppConfig.kaifang_orderValidityFlag = "";
                QBCAppConfig.kaifang_orderOtherValidity = "";
                QBCAppConfig.kaifang_checkValidityFlag = "";
                QBCAppConfig.kaifang_checkOtherValidity = "";
            }

            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                String datajson = bean.toString();
                // The response's toString is parsed with Gson into the config bean, and its four
                // validity values are copied into the static QBCAppConfig fields.
                QBCprescriptionconfiggetBean mQBCprescriptionconfiggetBean = GsonUtils.getGson().fromJson(datajson, QBCprescriptionconfiggetBean.class);
                QBCAppConfig.kaifang_orderValidityFlag = mQBCprescriptionconfiggetBean.getOrderValidityFlag();
                QBCAppConfig.kaifang_orderOtherValidity = mQBCprescriptionconfiggetBean.getOrderOtherValidity();
                QBCAppConfig.kaifang_checkValidityFlag = mQBCprescriptionconfiggetBean.getCheckValidityFlag();
                QBCAppConfig.kaifang_checkOtherValidity = mQBCprescriptionconfiggetBean.getCheckOtherValidity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the pharmacy choice that the edit action stores just before opening the edit
        // screen, so that choice lasts only until this fragment resumes.
        QBCAppConfig.qbcyaofang_single = null;
    }

    /**
     * Wires the header and footer buttons and the row actions. The row actions work on the adapter
     * position they were tapped at.
     */
    @Override
    protected void initListener() {
        // Going back switches the host's pager to page 0 instead of finishing, so the drafts in
        // datas stay as they are.
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity) getActivity()).setVpitem(0);
            }
        });
        //title 调用历史处方
        title_view.getRightViewGroup().setVisibility(View.VISIBLE);
        title_view.getRightTv().setVisibility(View.VISIBLE);
        title_view.getRightTv().setText("调用历史处方");
        // The title's right-hand text is made visible and opens the history-prescription screen.
        title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QBCKaichufang_Zhongyao_Lishi_Activity.toActivity(getActivity(), QBCKaichufang_Zhongyao_Lishi_Activity.class);
            }
        });
        //添加处方
        ly_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is read back from this pop-up here; within this fragment, datas grows
                // only through UpdateYaopinChufang_Zhongyao.
                QBCBootom_AddZhongyaoPop mQBCBootom_AddZhongyaoPop = new QBCBootom_AddZhongyaoPop(getActivity());
                mQBCBootom_AddZhongyaoPop.showPopupWindow();
            }
        });
        //列表点击
        mQBCZhongyaoTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //删除
                if (view.getId() == R.id.yaopinxiangqing_shanchu) {
                    // Deletion first asks for confirmation. The position used is the one captured
                    // when the row was tapped, not one looked up again when the user confirms.
                    QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                    mQBCBasePop.neirong.setText("确定删除该处方");
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the draft at that index, refreshes both adapters, then saves
                            // the shorter list through setshowView so the deleted draft does not
                            // come back when the screen is reopened.
                            datas.remove(position);
                            mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
                            mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter.notifyDataSetChanged();
                            setshowView();
                            mQBCBasePop.dismiss();
                        }
                    });
                    mQBCBasePop.close.setText("取消");
                    mQBCBasePop.queding.setText("删除");
                    mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                    mQBCBasePop.showPopupWindow();
                }

                //修改
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    // Remembers the edited row. A type "2" event later replaces exactly this
                    // index, so datas must not be reordered between this tap and that event.
                    curclick_p = position;
                    // Passes the row's pharmacy to the edit screen through this static field;
                    // onResume clears it again.
                    QBCAppConfig.qbcyaofang_single =
                            mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).curyaofang;
                    // Opens the edit screen with the row's dosage form, the mode value "2", the
                    // whole row bean and "0".
                    QBCKaichufang_Zhongyao_AddyaopinActivity.toActivitywithdata(getActivity(), mQBCZhongyaoTianjiayaopinAdapter.getData().get(position).
                            mQBCZhongyao_Type_Bean, "2", mQBCZhongyaoTianjiayaopinAdapter.getData().get(position), "0");
                }

                //保存处方
                if (view.getId() == R.id.yaopinxiangqing_baocun) {
                    // Saving as a template asks for a name first; no request is made until the
                    // name passes the blank check.
                    QBCTianxieChufangPop mQBCBasePop = new QBCTianxieChufangPop(getActivity());
                    mQBCBasePop.neirong.setText("填写常用处方名称");
                    mQBCBasePop.mEditText.setHint("请输入处方名称");
                    mQBCBasePop.mEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Updates the counter and caps the name at 10 characters. For example,
                            // pasting 12 characters keeps the first 10, moves the cursor to the
                            // end and shows "10/10". The setText call fires this watcher again,
                            // but at length 10 it no longer truncates.
                            mQBCBasePop.et_num.setText(s.length() + "/10");
                            if (s.length() > 10) {
                                String newStr = s.toString().substring(0, 10);
                                mQBCBasePop.mEditText.setText(newStr);
                                mQBCBasePop.mEditText.setSelection(newStr.length());
                                mQBCBasePop.et_num.setText(newStr.length() + "/10");
                            }
                        }
                    });
                    mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A blank or whitespace-only name only shows a toast, and the dialog
                            // stays open for another try.
                            if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString())) {
                                ToastCenterUtils.toastCentershow("处方名称不允许为空");
                            } else {
                                mQBCBasePop.dismiss();
                                // The row position from the click is passed along, so only that
                                // one draft is converted and saved.
                                saveRp(mQBCBasePop.mEditText.getText().toString(),
                                        position);
                            }
                        }
                    });
                    mQBCBasePop.showPopupWindow();
                }
            }
        });
        //快速开方
        kuaisukaifang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick prescribing opens its own screen with the consultation id held statically
                // on the host class.
                QBCKaichufang_Zhongyao_KuaisuKaifangActivity.toActivitywithid(getActivity(), QBCKaichufang_Zhongyao_KuaisuKaifangActivity.class,QBCKaichufangActivity.wz_id);
            }
        });
        //发送审核
        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting converts and sends every draft in datas, not only the row that is on
                // screen.
                openRp();
            }
        });
    }

    /**
     * Converts the draft at index p into one collection body plus a separate detail list, then
     * posts them with collectedadd, using Content as the template name and category "C". If datas
     * is empty, the request is still sent, with an empty body and an empty detail list.
     */
    public void saveRp(String Content, int p) {
        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        showProgressDialog();
        QBCCollectedaddBody curQBCCollectedaddBody = new QBCCollectedaddBody();
        if (datas != null && datas.size() > 0) {
            // Number of doses. It stays 1 unless the course-of-treatment entry parses, and it
            // multiplies each herb's per-dose amount below.
            int fushu_num = 1;
            //获取每一个处方
            QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = datas.get(p);
            //获取的用法用量数据
            List<QBCZhongyao_YFYLBean> yfyldatas = mQBCZhongyao_ALLBean.getYfyldatas();
            for (int i = 0; i < yfyldatas.size(); i++) {
                QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                // Each usage entry is matched by its dictionary name. If two entries share a name,
                // the later one wins, because its values overwrite the earlier ones.
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                    //疗程天数
                    curQBCCollectedaddBody.setTcmUsageQuantity("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmUsageQuantityName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    try {
                        // Derives the dose count from the display value. For example, "7付" becomes
                        // "7" and then 7. A value that still holds other text fails to parse, and
                        // the count silently stays 1.
                        String fushustr = curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付", "");
                        fushu_num = Integer.parseInt(fushustr);
                    } catch (Exception e) {

                    }
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                    curQBCCollectedaddBody.setTcmFrequencyCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmFrequencyName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                    curQBCCollectedaddBody.setTcmUsageWayCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmUsageWayName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                    //制法 
                    curQBCCollectedaddBody.settcmMakingWayCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.settcmMakingWayName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                    //浸泡
                    curQBCCollectedaddBody.setTcmMakingSoakCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmMakingSoakName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                    curQBCCollectedaddBody.setTcmMakingDurationCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmMakingDurationName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                // Unlike the other entries, the decoction volume comes from the free-text content
                // field, not from contentBean.
                if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                    //取汁
                    curQBCCollectedaddBody.setTcmMakingQuantity("" + qbcZhongyao_yfylBean.content);
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                    //服用方式
                    curQBCCollectedaddBody.setTcmDosageCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmDosageName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                    //使用剂次
                    curQBCCollectedaddBody.setTcmUsageTimesCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmUsageTimesName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
            }
            //获取的用药药品数据
            List<QBCPhysiclistBean.ListBean> ypdatas = mQBCZhongyao_ALLBean.getYaopinList();
            for (int i = 0; i < ypdatas.size(); i++) {
                QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = ypdatas.get(i);
                //处理药品
                QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.selfFlag;
                //药品名称
                mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                //医院药品编码】
                mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                //标准平台编码】
                mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().
                        getPhysicCode());
                //剂量单位
                mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                //规格】
                mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                //【单价】
                mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                //【生产厂家】
                mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                //【数量】如5 则药品数量为5 【对应药劑量单位）
                try {
                    // The quantity is the pack spec cut down to an int. For example, "2.5" becomes
                    // 2, and an empty or non-numeric spec gives 0.
                    mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getPackSpec()));
                } catch (Exception e) {
                    mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                }
                //【数量单位】
                mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                //【用法】
                if (qbcYaopinxiangqingBean.zhongyao_yongfa != null) {
                    // Reached only when the herb has its own usage; otherwise the usage code and
                    // name stay unset on the detail bean.
                    mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                    mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                }
                //【剂次】
                mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                //【剂次单位】
                mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                //【总量】

                mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                // The total was first set to the per-dose amount, so it keeps that value if this
                // parse fails. Otherwise total = per-dose × dose count: "10" with 7 doses gives
                // "70", while "7.5" fails Integer.parseInt and the total stays "7.5".
                try {
                    String item_all = "" + Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang) * fushu_num;
                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                } catch (Exception e) {

                }
                //【总量单位】
                mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");

                prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
            }
            //剂型数据
            QBCZhongyao_Type_Bean qbcZhongyao_type_bean = mQBCZhongyao_ALLBean.getmQBCZhongyao_Type_Bean();
            //备注
            curQBCCollectedaddBody.setRemark(mQBCZhongyao_ALLBean.getBeizhu_content());
            //中草药剂型Code
            curQBCCollectedaddBody.setTcmDosageFormCode("" + qbcZhongyao_type_bean.physicClass);
            //中草药剂型名称
            curQBCCollectedaddBody.setTcmDosageFormName("" + qbcZhongyao_type_bean.name);
            //用法描述
            curQBCCollectedaddBody.setTcmMedicineUsage(mQBCZhongyao_ALLBean.getYongfa_content());
            // Both weight values are copied from the draft as they are, not recomputed from the
            // herb list.
            curQBCCollectedaddBody.tcmDosageWeight = mQBCZhongyao_ALLBean.tcmDosageWeight;
            curQBCCollectedaddBody.tcmDrugAmountWeight = mQBCZhongyao_ALLBean.tcmDrugAmountWeight;
            //药房
            if (mQBCZhongyao_ALLBean.curyaofang != null) {
                // The pharmacy code and name are set only when the draft has a pharmacy selected;
                // otherwise both stay unset.
                curQBCCollectedaddBody.pharmacyCode = mQBCZhongyao_ALLBean.curyaofang.getDictCode();
                curQBCCollectedaddBody.pharmacyName = mQBCZhongyao_ALLBean.curyaofang.getDictValue();
            }
        }
        // The detail list is sent as its own argument here. In openRp, each body also carries its
        // own list through setPrescriptionRecipeDetailReqs.
        qbcKaichufang_presenter.collectedadd(curQBCCollectedaddBody, prescriptionRecipeDetailReqs, Content, "C", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object obj) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("处方保存成功");
            }

            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("" + msg);
            }
        });
    }

    /**
     * Builds one collection body for each draft, each with its own detail list, and submits them
     * together. When HELIYONGYAO_Type is "0", the host's presenter first runs engineasyncengine,
     * and any warnings are listed in a pop-up before prescriptionadd; otherwise prescriptionadd
     * runs straight away. Every successful add continues in caSign.
     */
    public void openRp() {
        // An empty draft list stops here with a toast, before the progress dialog is shown.
        if (datas == null || datas.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加处方");
            return;
        }

        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        showProgressDialog();
        List<QBCCollectedaddBody> mQBCCollectedaddBodys = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int j = 0; j < datas.size(); j++) {
                // A fresh list for each draft keeps each body's herbs separate. After the loop,
                // this variable refers to the last draft's list, and that list is what is passed
                // as the separate detail argument in the calls below.
                prescriptionRecipeDetailReqs = new ArrayList<>();
                //获取每一个处方
                QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = datas.get(j);
                // The dose count is reset for each draft, so one draft's course length never
                // scales another draft's herbs.
                int fushu_num = 1;
                QBCCollectedaddBody curQBCCollectedaddBody = new QBCCollectedaddBody();
                //获取的用法用量数据
                List<QBCZhongyao_YFYLBean> yfyldatas = mQBCZhongyao_ALLBean.getYfyldatas();
                for (int i = 0; i < yfyldatas.size(); i++) {
                    QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                    // This is the same usage mapping as in saveRp. A change to one copy has to be
                    // made in the other as well, or saved templates and submitted prescriptions
                    // will carry different fields.
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")) {
                        //疗程天数
                        curQBCCollectedaddBody.setTcmUsageQuantity("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageQuantityName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                        try {
                            String fushustr = curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付", "");
                            fushu_num = Integer.parseInt(fushustr);
                        } catch (Exception e) {

                        }
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")) {
                        curQBCCollectedaddBody.setTcmFrequencyCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmFrequencyName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")) {
                        curQBCCollectedaddBody.setTcmUsageWayCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageWayName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")) {
                        //制法 
                        curQBCCollectedaddBody.settcmMakingWayCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.settcmMakingWayName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")) {
                        //浸泡
                        curQBCCollectedaddBody.setTcmMakingSoakCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmMakingSoakName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")) {
                        curQBCCollectedaddBody.setTcmMakingDurationCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmMakingDurationName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")) {
                        //取汁
                        curQBCCollectedaddBody.setTcmMakingQuantity("" + qbcZhongyao_yfylBean.content);
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")) {
                        //服用方式
                        curQBCCollectedaddBody.setTcmDosageCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmDosageName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                    if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")) {
                        //使用剂次
                        curQBCCollectedaddBody.setTcmUsageTimesCode("" + qbcZhongyao_yfylBean.contentBean.getDictCode());
                        curQBCCollectedaddBody.setTcmUsageTimesName("" + qbcZhongyao_yfylBean.contentBean.getDictValue());
                    }
                }
                //获取的用药药品数据
                List<QBCPhysiclistBean.ListBean> ypdatas = mQBCZhongyao_ALLBean.getYaopinList();
                for (int i = 0; i < ypdatas.size(); i++) {
                    QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean = ypdatas.get(i);
                    //处理药品
                    QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                    mPrescriptionRecipeDetailReqsBean.selfFlag = qbcYaopinxiangqingBean.selfFlag;
                    //药品名称
                    mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                    //医院药品编码】
                    mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                    //标准平台编码】
                    mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().
                            getPhysicCode());
                    //剂量单位
                    mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                    //规格】
                    mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                    //【单价】
                    mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                    //【生产厂家】
                    mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                    //【数量】如5 则药品数量为5 【对应药劑量单位）
                    try {
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getPackSpec()));
                    } catch (Exception e) {
                        mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                    }
                    //【数量单位】
                    mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                    //【用法】
                    if (qbcYaopinxiangqingBean.zhongyao_yongfa != null) {
                        mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                        mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                    }
                    //【剂次】
                    mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                    //【剂次单位】
                    mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                    //【总量】
                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                    try {
                        // The same rule as in saveRp: for example, "6" with 3 doses gives "18". A
                        // non-integer per-dose amount keeps the unscaled value.
                        String item_all = "" + Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang) * fushu_num;
                        mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                    } catch (Exception e) {

                    }
                    //【总量单位】
                    mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");

                    prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
                }
                //剂型数据
                QBCZhongyao_Type_Bean qbcZhongyao_type_bean = mQBCZhongyao_ALLBean.getmQBCZhongyao_Type_Bean();
                //备注
                curQBCCollectedaddBody.setRemark(mQBCZhongyao_ALLBean.getBeizhu_content());
                //中草药剂型Code
                curQBCCollectedaddBody.setTcmDosageFormCode("" + qbcZhongyao_type_bean.physicClass);
                //中草药剂型名称
                curQBCCollectedaddBody.setTcmDosageFormName("" + qbcZhongyao_type_bean.name);
                //用法描述
                curQBCCollectedaddBody.setTcmMedicineUsage(mQBCZhongyao_ALLBean.getYongfa_content());
                curQBCCollectedaddBody.tcmDosageWeight = mQBCZhongyao_ALLBean.tcmDosageWeight;
                curQBCCollectedaddBody.tcmDrugAmountWeight = mQBCZhongyao_ALLBean.tcmDrugAmountWeight;
                // The draft itself is kept on the body, next to the fields converted from it.
                curQBCCollectedaddBody.mQBCZhongyao_ALLBean = mQBCZhongyao_ALLBean;
                curQBCCollectedaddBody.setPrescriptionRecipeDetailReqs(prescriptionRecipeDetailReqs);
                mQBCCollectedaddBodys.add(curQBCCollectedaddBody);
            }
        }
        // These two continuation values are fixed to "0" and empty here, and they are passed to
        // every engine and add call that follows.
        String continueFlag = "0";
        String continueRecipeId = "";

        //处方信息：病历信息（不能变）
        //处方信息
        mQBCCollectedaddBodys_bingli = mQBCCollectedaddBodys;
        // The interaction check runs only when this setting is "0"; with any other value, the
        // prescriptions go straight to prescriptionadd.
        if (QBCAppConfig.HELIYONGYAO_Type.equals("0")) {
            ((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao = false;
            // A copy that is never reassigned, so the anonymous callbacks below are allowed to
            // capture it.
            List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> finalPrescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.engineasyncengine(continueFlag, continueRecipeId, "",
                    "", "", "1", mQBCCollectedaddBodys, new String[]{}, prescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {

                        @Override
                        public void showNetResult(Object bean) throws JSONException {
                            dismissProgressDialog();
                            String datajson = bean.toString();
                            // An empty or "[]" result means there are no warnings, and the
                            // prescriptions go straight to prescriptionadd. Otherwise, the host's
                            // shenfang_heliyongyao flag is set, which later stops updateCa from
                            // asking for auto-check.
                            if (datajson != null && !datajson.equals("") && !datajson.equals("[]")) {
                                ((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao = true;
                                // The result is a JSON array of strings. Each string is itself a
                                // JSON object and is parsed into QBCEngineasyncengineBean one at a
                                // time.
                                List<String> listBeans = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<String>>() {
                                }.getType());
                                List<QBCEngineasyncengineBean> QBCEngineasyncengineBeans = new ArrayList<>();
                                for (int i = 0; i < listBeans.size(); i++) {
                                    QBCEngineasyncengineBean mQBCEngineasyncengineBean = GsonUtils.getGson().fromJson(listBeans.get(i), QBCEngineasyncengineBean.class);
                                    QBCEngineasyncengineBeans.add(mQBCEngineasyncengineBean);
                                }
                                QBCHeliyongyaoAdapter mQBCHeliyongyaoAdapter = new QBCHeliyongyaoAdapter(null);
                                QBCCenter_ListPop mQBCCenter_ListPop = new QBCCenter_ListPop(getActivity());
                                mQBCCenter_ListPop.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mQBCCenter_ListPop.mRecyclerView.setAdapter(mQBCHeliyongyaoAdapter);
                                mQBCHeliyongyaoAdapter.setNewData(QBCEngineasyncengineBeans);
                                // The pop-up is shown first; its continue button is wired, shown
                                // or hidden, and relabelled right after, still within this same
                                // callback.
                                mQBCCenter_ListPop.showPopupWindow();
                                mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mQBCCenter_ListPop.dismiss();
                                        showProgressDialog();
                                        // Continuing after the warnings passes the warning JSON
                                        // into prescriptionadd, so the submission carries the list
                                        // that was shown in the pop-up.
                                        qbcKaichufang_presenter.prescriptionadd(null, continueFlag, continueRecipeId, "",
                                                "", "", "2", mQBCCollectedaddBodys, new String[]{}, finalPrescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                                                    @Override
                                                    public void showNetResult(Object bean) throws JSONException {
                                                        dismissProgressDialog();
                                                        String datajson = bean.toString();
                                                        QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                                        // Each of the three submit paths in this method ends
                                                        // the same way: the add result is parsed and handed
                                                        // to caSign.
                                                        caSign(mQBCPrescriptionaddBean);
                                                    }

                                                    @Override
                                                    public void showErrorInfo(String msg) {
                                                        dismissProgressDialog();
                                                        ToastCenterUtils.toastCentershow("" + msg);
                                                    }
                                                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, mQBCTianxiebingliBeanList, datajson, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                                    }
                                });
                                // The continue button is hidden if any warning has severity "9",
                                // so the prescriptions cannot be sent from the pop-up. Without
                                // such a warning, the button stays visible and is labelled to
                                // continue sending for review.
                                boolean showqueding = true;
                                for (int i = 0; i < QBCEngineasyncengineBeans.size(); i++) {
                                    if (QBCEngineasyncengineBeans.get(i).severity.equals("9")) {
                                        showqueding = false;
                                    }
                                }
                                //是否可见确定按钮
                                if (showqueding) {
                                    mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                    mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                                } else {
                                    mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                    mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                                }
                                mQBCCenter_ListPop.queding.setText("继续发送审核");
                                mQBCCenter_ListPop.queding.setTextColor(getResources().getColor(R.color.qbc_main));

                            } else {
                                showProgressDialog();
                                // No warnings: the prescriptions are submitted directly, with an
                                // empty warning argument.
                                qbcKaichufang_presenter.prescriptionadd(null, continueFlag, continueRecipeId, "", "", "", "2", mQBCCollectedaddBodys, new String[]{}, finalPrescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object bean) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = bean.toString();
                                        QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                        caSign(mQBCPrescriptionaddBean);
                                    }

                                    @Override
                                    public void showErrorInfo(String msg) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow("" + msg);
                                    }
                                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, mQBCTianxiebingliBeanList, "", ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                            }
                        }

                        @Override
                        public void showErrorInfo(String msg) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow("" + msg);
                        }
                    }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        } else {
            // The check is turned off, so the prescriptions are submitted directly with an empty
            // warning argument.
            showProgressDialog();
            qbcKaichufang_presenter.prescriptionadd(null, continueFlag, continueRecipeId, "", "", "", "2", mQBCCollectedaddBodys, new String[]{}, prescriptionRecipeDetailReqs, "C", new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object bean) throws JSONException {
                    dismissProgressDialog();
                    String datajson = bean.toString();
                    QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                    caSign(mQBCPrescriptionaddBean);
                }

                @Override
                public void showErrorInfo(String msg) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("" + msg);
                }
            }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, mQBCTianxiebingliBeanList, "", ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        }
    }

    /**
     * Decides whether signing needs a confirmation. If the tenant flag is off or the host reports
     * isxiezuo, signing starts at once. Otherwise, a dialog warns that the prescription cannot be
     * changed once it is sent for pharmacist review, and offers a preview instead.
     */
    private void caSign(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        if (!QBCAppConfig.is_shengeryuan_zuhu || ((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            caSign_true(mQBCPrescriptionaddBean);
        } else {
            QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
            mQBCBasePop_biaotiandx.showPopupWindow();
            mQBCBasePop_biaotiandx.neirong.setText("确定发送药师审核?发送后将无法修改");
            mQBCBasePop_biaotiandx.queding.setText("确定");
            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCBasePop_biaotiandx.dismiss();
                    showProgressDialog();
                    // The dialog is dismissed before signing. A failed YwqUtils signature calls
                    // caSign again, so this dialog can appear a second time.
                    caSign_true(mQBCPrescriptionaddBean);
                }
            });
            mQBCBasePop_biaotiandx.close.setText("预览处方");
            mQBCBasePop_biaotiandx.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds one preview bean for each body that openRp stored in
                    // mQBCCollectedaddBodys_bingli. Opening the preview does not sign anything.
                    List<CfdataGetBean> list = new ArrayList<>();
                    for (int i = 0; i < mQBCCollectedaddBodys_bingli.size(); i++) {
                        QBCCollectedaddBody qbcCollectedaddBody = mQBCCollectedaddBodys_bingli.get(i);
                        CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                        // Diagnosis names are taken from case-record entries titled "中医诊断" and
                        // "证型". Any exception while reading them is ignored, and the preview then
                        // lacks those names.
                        try {
                            for (int z = 0; z < mQBCTianxiebingliBeanList.size(); z++) {
                                if (mQBCTianxiebingliBeanList.get(z).title.equals("中医诊断")) {
                                    mCfdataGetBean.chiDiagnosisName = mQBCTianxiebingliBeanList.get(z).content;
                                }
                                if (mQBCTianxiebingliBeanList.get(z).title.equals("证型")) {
                                    mCfdataGetBean.tcmDiagnoseName = mQBCTianxiebingliBeanList.get(z).content;
                                }
                            }
                        } catch (Exception e) {
                        }
                        //患者名称（头）
                        mCfdataGetBean.setPatientName(((QBCKaichufangActivity) (getActivity())).mQBCGetdialogueBean.getPatientName());
                        //    【患者年龄】
                        mCfdataGetBean.setPatientAge(((QBCKaichufangActivity) (getActivity())).mQBCGetdialogueBean.getPatientAge());
                        //    【患者性别】
                        mCfdataGetBean.setPatientGender(((QBCKaichufangActivity) (getActivity())).mQBCGetdialogueBean.getPatientGender());
                        //    【开方科室】
                        mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                        //   【开方医院】
                        mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                        //处方药品
                        List<CfdataGetBean.PrescriptionDetailRecRespsBean> curprescriptionDetailRecResps = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(qbcCollectedaddBody.getPrescriptionRecipeDetailReqs()), new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                        }.getType());
                        // The request detail beans were converted into response detail beans by
                        // writing them to JSON and reading them back, so only fields whose JSON
                        // names match in both classes carry over. The results are then copied into
                        // a new list.
                        mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<>();
                        for (int j = 0; j < curprescriptionDetailRecResps.size(); j++) {
                            mCfdataGetBean.prescriptionDetailRecResps.add(curprescriptionDetailRecResps.get(j));
                        }

                        //选中的中药用法
                        mCfdataGetBean.tcmMedicineUsage = qbcCollectedaddBody.tcmMedicineUsage;
                        //选中的剂型
                        mCfdataGetBean.tcmDosageFormName = qbcCollectedaddBody.tcmDosageFormName;
                        //付数
                        mCfdataGetBean.tcmUsageQuantityName = qbcCollectedaddBody.tcmUsageQuantityName;

                        //备注
                        mCfdataGetBean.setRemark(qbcCollectedaddBody.getRemark());
                        // Category "C" is the same value that every request in this fragment
                        // sends.
                        mCfdataGetBean.setPrescribeClass("C");
                        list.add(mCfdataGetBean);
                    }
                    // The preview screen is opened with mode "100" and the list built above.
                    QBCPrescriptionDetailsActivity.toActivityYulanbingli(getContext(), QBCPrescriptionDetailsActivity.class, "100", list);
                }
            });
        }
    }


    private void caSign_true(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        // With "0", the certificate is checked through QBCNewYwqUtils and signing uses the master
        // ids (type "2" means a prescribing CA). Any other value checks the certificate through
        // YwqUtils and signs by unique ids. If that certificate check returns false, only the
        // progress dialog is dismissed.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
            showProgressDialog();
            //获取cagetByUser
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        //获取处方数据
                        //开始签名
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        //    【用户标识】
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        //    【请求流水号】
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        //【处方主档表id】
                        mQBCCasignBody.recipeMasterIds = mQBCPrescriptionaddBean.getRecipeMasterIds();
                        // 【处方rid】
                        mQBCCasignBody.prescriptionMasterIds = mQBCPrescriptionaddBean.getPrescriptionMasterIds();
                        //    【1：会诊CA  2：开方CA】  目前是开方CA
                        mQBCCasignBody.type = "2";
                        // The progress dialog is closed before the result is handled; on success,
                        // updateCa opens its own dialog.
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                if (code == 0) {
                                    //签名成功返回
                                    //然后更新CA信息
                                    updateCa(mQBCPrescriptionaddBean);
                                } else {
                                    ToastCenterUtils.toastCentershow("" + msg);
                                }
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }
                }
            });
        } else {
            // This path checks the certificate synchronously and then signs the unique ids that
            // prescriptionadd returned.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                //解析uniqeId
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                //得到唯一标识后请求ca 接口签名
                //再给接口返回参数
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        // On success, updateCa runs with the progress dialog still showing.
                        // updateCa shows the dialog again and closes it according to its own
                        // result.
                        if (code == 0) {
                            //签名成功返回
                            //然后更新CA信息
                            updateCa(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            dismissProgressDialog();
                            // A failed signature shows the error. For the tenant that needs
                            // confirmation, it goes back through caSign, which shows the confirm
                            // and preview dialog again, so the doctor can retry.
                            if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) getActivity()).isxiezuo()) {
                                caSign(mQBCPrescriptionaddBean);
                            }
                        }
                    }
                });
            } else {
                dismissProgressDialog();
            }
        }
    }


    /**
     * Reports the signature to the server with caFlag "3" and the ids from prescriptionadd. On
     * success, it asks for auto-check where the response allows it and schedules the host to
     * finish; on failure, it only shows the message.
     */
    private void updateCa(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        QBCcamodifyNewBody mQBCcamodifyNewBody = new QBCcamodifyNewBody();
        mQBCcamodifyNewBody.setCaFlag("3");
        // compareT and newFlag are sent back exactly as prescriptionadd returned them.
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        //问诊流水号
        mQBCcamodifyNewBody.consultNo = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo();
        //问诊id
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCcamodifyNewBody.setRecipeMasterIds(mQBCPrescriptionaddBean.getRecipeMasterId());
        mQBCcamodifyNewBody.setPrescriptionMasterIds(mQBCPrescriptionaddBean.getPrescriptionMasterIds());


        qbcKaichufang_presenter.camodify(mQBCcamodifyNewBody, new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object bean) throws JSONException {
                //这里自审
                try {
                    // Auto-check is requested for each entry of prescriptionCANewRespList whose
                    // autoCheckFlag is "1", unless the interaction check raised warnings. The
                    // autocheck results are ignored, and a parsing error skips the rest of this
                    // block.
                    JSONObject mJsonObject = JSONObject.parseObject(bean.toString());
                    if (mJsonObject.containsKey("prescriptionCANewRespList")) {
                        JSONArray prescriptionCANewRespList = mJsonObject.getJSONArray("prescriptionCANewRespList");
                        for (int i = 0; i < prescriptionCANewRespList.size(); i++) {
                            JSONObject jsonObject = prescriptionCANewRespList.getJSONObject(i);
                            if (jsonObject.containsKey("autoCheckFlag") && jsonObject.getString("autoCheckFlag").equals("1")) {
                                if (!((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao) {
                                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(jsonObject, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object bean) throws JSONException {
                                        }

                                        @Override
                                        public void showErrorInfo(String msg) {
                                        }
                                    });
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // The Handler uses the current thread's Looper. After 2000 ms, it closes the
                // dialog, clears the saved draft so the submitted prescriptions do not load again
                // for this consultation, and finishes the host activity.
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(@NonNull Message msg) {
                        dismissProgressDialog();
                        setSPOFF();
                        getActivity().finish();
                        return false;
                    }
                }).sendEmptyMessageDelayed(0, 2000);


                // A second check looks for autoCheckFlag on the top-level response itself. It runs
                // right after the delayed finish is scheduled, not after that finish fires.
                try {
                    JSONObject mJsonObject = JSONObject.parseObject(bean.toString());
                    if (mJsonObject.containsKey("autoCheckFlag") && mJsonObject.getString("autoCheckFlag").equals("1")) {
                        if (!((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao) {
                            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(mJsonObject, new SubscriberNetWork<Object>() {
                                @Override
                                public void showNetResult(Object bean) throws JSONException {
                                }

                                @Override
                                public void showErrorInfo(String msg) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg.toString());
            }
        });
    }

    /**
     * 当前点击的处方位置
     */
    int curclick_p = 0;

    /**
     * 添加或修改处方
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang_Zhongyao(QBCEvent.UpdateYaopinChufang_Zhongyao event) {
        // Any exception is swallowed, which skips both the adapter refresh and the save.
        try {
            // Types "0" and "1" both append a new draft at the end. Type "2" replaces the row at
            // curclick_p, which the last edit tap set. Any other type changes no draft but still
            // refreshes and saves.
            if (event.getType().equals("0") || event.getType().equals("1")) {
                QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCZhongyao_ALLBean.class);
                datas.add(mQBCZhongyao_ALLBean);
            } else if (event.getType().equals("2")) {
                //修改
                datas.remove(curclick_p);
                QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = GsonUtils.getGson().fromJson(event.getMsg(), QBCZhongyao_ALLBean.class);
                datas.add(curclick_p, mQBCZhongyao_ALLBean);
            }
            mQBCZhongyaoTianjiayaopinAdapter.notifyDataSetChanged();
            mQBCZhongyaoTianjiayaopin_xiangqing_allAdapter.notifyDataSetChanged();
            //保存到sp
            setshowView();
        } catch (Exception e) {

        }


    }

    /**
     * Overwrites this consultation's saved draft with an empty string; in this fragment it is
     * called only from updateCa, after a successful submission.
     */
    private void setSPOFF() {
        // The preference file name joins a fixed prefix with three QBCAppConfig type settings, and
        // the key is the consultation id, so each combination of settings keeps its own draft.
        SPUtils.put(getActivity(), "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
    }


    /**
     * A null list is ignored and nothing is written; an empty list is still written as JSON.
     */
    private void setSP(List<QBCZhongyao_ALLBean> cun_chufangRpList) {
        if (cun_chufangRpList != null) {
            SPUtils.put(getActivity(), "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_chufangRpList));
        }
    }

    private void getSP() {
        // Reads the draft from the same file name and key that setSP and setSPOFF use; a change to
        // how one of the three builds them has to be mirrored in the other two.
        String chufangRpList_str = (String) SPUtils.get(getActivity(), "chufangRpList_zy" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
        List<QBCZhongyao_ALLBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCZhongyao_ALLBean>>() {
        }.getType());
        // With no stored list, or an empty one, datas ends up empty. Otherwise, datas is refilled
        // in place rather than replaced, so the adapter, which shares this list, stays in step.
        if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
            datas.clear();
        } else {
            datas.clear();
            datas.addAll(cun_chufangRpList);
        }
    }

    /**
     * 设置展示信息
     */
    public void setshowView() {
        //保存 sp缓存
        setSP(datas);
    }


    public static void toActivitywithdata(@NonNull Context context, String dialogid, QBCGetdialogueBean mQBCGetdialogueBean) {
        Intent intent = new Intent(context, QBCKaichufang_ZhongyaoFragment.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        context.startActivity(intent);
    }


}
