/*
 * Builds the drug page of a prescription screen hosted by QBCKaichufangActivity. The doctor adds
 * drugs, which are kept in one flat list and regrouped into cards of at most five, each card with
 * its own free-text remark. New or edited drugs and reused history arrive as EventBus events.
 * Every regrouping writes both lists through SPUtils, so a draft survives reopening the page.
 * Submitting may first check stock, then validates remarks and either saves a collaborative
 * prescription or creates one (with an optional engine check), signs it through one of two CA
 * utilities and confirms the signature with the server. Only after that confirmation is the stored
 * draft blanked and the activity finished.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_biaotiandx;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCCenter_ListPop;
import com.ak.zjjk.zjjkqbc.pop.QBCChufang_TianjiayaopinPop;
import com.ak.zjjk.zjjkqbc.pop.QBCFrequenyBean;
import com.ak.zjjk.zjjkqbc.pop.QBCHeliyongyaoAdapter;
import com.ak.zjjk.zjjkqbc.pop.QBCTianxieChufangPop;
import com.ak.zjjk.zjjkqbc.pop.QBCUsageBean;
import com.ak.zjjk.zjjkqbc.utils.QBCApplicationHelper;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCEditTextUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import razerdp.basepopup.BasePopupWindow;

/**
 * Holds two views of the same drugs: yaopinList in entry order, and chufangRpList, whose cards
 * hold slices of five. After setRpinYaopin each card entry is the very object stored in
 * yaopinList, so editing an entry through a card also changes yaopinList. Any code that changes
 * either list should end by calling setRpinYaopin to repack, store and redraw. Many methods cast
 * getActivity() to QBCKaichufangActivity, so the host must be that activity.
 */
public class QBCTianjiayaopinFragment extends QBCCommonFragment {
    AutoLinearLayout bottom_ly;
    AutoLinearLayout rl_top;
    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    /**
     * Bound to chufangRpList; its row buttons, the add and quick-menu views and each card's remark
     * field report back through the listeners set in initListener.
     */
    QBCTianjiayaopinAdapter mQBCTianjiayaopinAdapter;
    /**
     * 病历
     */
    List<QBCTianxiebingliBean> dataList;

    /**
     * Submit and previous-step buttons; the submit text is replaced in collaborative mode at the
     * end of initListener.
     */
    TextView shenhe_tv, shangyibu_tv;

    TextView mantebing_neirong;
    TextView mantebing_bitian;
    AutoLinearLayout mantebingly;
    /**
     * Chronic or special disease passed as the first argument to every prescriptionadd call in
     * openRp; setmantebingview leaves the label alone while it is null.
     */
    QBCCancel_listBean mantebing;
    boolean mantebing_hongdian = false;
    /**
     * Created only when QBCAppConfig.is_xianghe_zuhu is set, so it stays null otherwise.
     */
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;
    /**
     * 用药列表
     */
    List<QBCYaopinxiangqingBean> yaopinList;
    /**
     * 用药列表转换
     */
    List<QBCYaopinchufangRpBean> chufangRpList, chufangRpList_Zhuanhuan;
    /**
     * 选择药品
     */
    QBCChufang_TianjiayaopinPop mQBCChufang_TianjiayaopinPop;

    String tips = "药品种类已达最大值";
    /**
     * Upper bound checked by canadd; 25 drugs fill exactly five cards of five. With 24 drugs the
     * picker still opens, at 25 the tips toast appears instead.
     */
    int maxY = 25;

    /**
     * Gate used before opening a way to add drugs: returns false and shows tips once yaopinList
     * holds maxY or more entries, and a null list counts as room to add. Only the picker,
     * common-drug and quick-prescribe entries call it.
     */
    public boolean canadd() {
        boolean canadd = true;
        if (yaopinList != null && yaopinList.size() >= maxY) {
            ToastCenterUtils.toastCentershow(tips);
            canadd = false;
        }

        return canadd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before inflating so the three @Subscribe methods below receive their events.
        eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_fragment_tianjiayaopin, container, false);
        mantebing_neirong = view.findViewById(R.id.mantebing_neirong);
        mantebing_bitian = view.findViewById(R.id.mantebing_bitian);
        mantebingly = view.findViewById(R.id.mantebingly);
        rl_top = view.findViewById(R.id.rl_top);
        shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
        shenhe_tv = view.findViewById(R.id.shenhe_tv);
        qbc_RecyclerView = view.findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        bottom_ly = view.findViewById(R.id.bottom_ly);
        // Called only after every view above is bound; UpdateXiangheyp calls it again to reset the
        // page.
        initCreate();
        // White status bar with dark icons; the keyboard mode keeps the soft keyboard hidden when
        // the window gets focus and pans the window instead of resizing it, while the listener
        // reacts to the keyboard opening and closing.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Hides the bottom action bar while the keyboard is up. When the keyboard
                        // closes, the bar returns and the last focused remark field loses focus,
                        // so the next tap on a field reports a focus gain again through
                        // OnEdittextClickListener.
                        if (isPopup) {
                            bottom_ly.setVisibility(View.GONE);
                        } else {
                            bottom_ly.setVisibility(View.VISIBLE);
                            if (mcurEditText != null)
                                mcurEditText.clearFocus();
                        }
                    }
                })
                .init();
        return view;
    }

    @Override
    protected void init() {
        // Shares the activity's medical-record list object, not a copy, so changes made on the
        // record page are seen here.
        dataList = ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList;
        // Built once; its result adapter gets its item listener in initListener, and
        // UpdateXiangheyp reloads its data.
        mQBCChufang_TianjiayaopinPop = new QBCChufang_TianjiayaopinPop(getActivity());
        mQBCChufang_TianjiayaopinPop.setmBiaoti("药品", true);
    }

    @Override
    protected void initView() {
        // One watcher is shared by every card's remark field and writes into whichever card
        // cureditclick names, so cureditclick must be set before typing starts;
        // OnEdittextClickListener does this when a field gains focus.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (chufangRpList != null) {
                    // Example: with two cards, focusing the second remark field sets cureditclick
                    // to 1, and typing "x" stores "x" as chufangRpList.get(1).content, the value
                    // openRp later sends and checks.
                    chufangRpList.get(cureditclick).content = s.toString();
                }
            }
        };
        // Only under QBCAppConfig.is_xianghe_zuhu does the page make the disease row visible, wire
        // its popup and request the patient's diseases.
        if (QBCAppConfig.is_xianghe_zuhu) {
            // The chronic or special disease: its popup, the row that opens it, and the patient's
            // diseases it offers (QBCMantebingLoadCallback).
            qbcBootom_list_pop_mantebing = new QBCBootom_List_Pop_mantebing(getActivity(), new QBCMantebingSelectListener(this));
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");
            mantebingly.setVisibility(View.VISIBLE);
            mantebingly.setOnClickListener(new QBCMantebingPopClickListener(this));
            // The request carries the doctor's organisation code and the patient's ID card number
            // from the current dialogue; the answer goes to QBCMantebingLoadCallback.
            QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
            mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
            mQBCprescribepilistBody.setIdCardNo(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientIdCardNo());
            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new QBCMantebingLoadCallback(this));
        }
    }

    /**
     * Copies the chosen disease name into the row label; does nothing while no disease is chosen,
     * so an earlier label stays.
     */
    public void setmantebingview() {
        if (mantebing != null) {
            mantebing_neirong.setText("" + mantebing.getOpspDiseName());
        }
    }

    @Override
    protected void initData() {
        // Each run starts from new, empty lists.
        yaopinList = new ArrayList<>();
        chufangRpList = new ArrayList<>();
        chufangRpList_Zhuanhuan = new ArrayList<>();

        // One blank card gives the list a row to show before any drug exists; setRpinYaopin keeps
        // this rule by adding a template card whenever there are no drugs.
        chufangRpList.add(new QBCYaopinchufangRpBean());
        // Publishes this same list object through QBCAppConfig.chufangRpList and hands it to the
        // adapter; setRpinYaopin and getSP therefore clear and refill it instead of assigning a
        // new list, keeping both references current.
        QBCAppConfig.chufangRpList = chufangRpList;
        mQBCTianjiayaopinAdapter = new QBCTianjiayaopinAdapter(chufangRpList);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(mQBCTianjiayaopinAdapter);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        /**
         * 续方
         */
        if (((QBCKaichufangActivity) getActivity()).isxufang()) {
            // Continuing a prior prescription: each detail record becomes one
            // QBCYaopinxiangqingBean. Dose, unit, days, usage, frequency and total go on the bean
            // itself; name, codes, price, units, spec, maker and pack spec go on its drug data.
            CfdataGetYizhuBean cfdataGetBean = ((QBCKaichufangActivity) getActivity()).cfdataGetBean;
            for (int i = 0; i < cfdataGetBean.getPlatformPrescribeDetail().size(); i++) {
                CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = cfdataGetBean.getPlatformPrescribeDetail().get(i);
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.getDrugDosageUnit());//剂量
                mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.getDrugDosage());
                mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.getDayCount());//天数
                QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
                mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.getUsageName());
                mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.getUsageCode());
                mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);//用法
                QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
                mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.getFrequency());
                mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.getFrequencyCode());
                mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);//频次
                mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());//总量

                QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();//药品种类对象
                mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.getItemName());
                mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.getItemCode());
                mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.getItemPrice());
                mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());
                QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                // The platform drug code is put into the nested dictionary bean, which is where
                // saveRp and openRp read it back as PlatDrugCode.
                sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.getItemSpec());
                mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
                mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.getFactoryName());
                mMyaopindata.setPackSpec(prescriptionDetailRecRespsBean.getItemQuantity());
                mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());
                mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);//药品种类
                yaopinList.add(mQBCPhysicInfoABean);

            }
            // Repacks and stores the continued drugs before getSP runs, so getSP reads these drugs
            // back rather than an older draft saved under the same key.
            setRpinYaopin();

        }
        //读取缓存
        getSP();
        // getSP deserialises the two lists separately, so this repack is what makes the card
        // entries the same objects as the yaopinList elements again.
        setRpinYaopin();
    }

    @Override
    protected void initListener() {
        // Neither pulling down nor pulling up does anything on this page.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        // Previous step switches the host pager to its first page; the drug lists are not touched.
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity) getActivity()).setVpitem(0);
            }
        });

        mQBCTianjiayaopinAdapter.setOnItemYaopinItemClickListener(new QBCTianjiayaopinAdapter.OnItemYaopinItemClickListener() {
            @Override
            public void OnItemYaopinItemClickListener(int postion, int child_postion, View view) {
                // The positions are kept because the edited bean comes back later through
                // UpdateYaopinChufang type "1", which writes into the card entry at these indices.
                if (view.getId() == R.id.yaopinxiangqing_xiugai) {
                    xiugaipostion = postion;
                    xiugaichildpostion = child_postion;
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = chufangRpList.get(postion).yaopinList.get(child_postion);
                    String ypname = mQBCPhysicInfoABean.getMyaopindata().getPhysicName();
                    showProgressDialog();
                    QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(getActivity());
                    // Looks the drug up again by name and uses the first match as its current
                    // data; a null or empty result list means it is no longer offered, and editing
                    // stops with a toast.
                    mQBCKaichufang_Presenter.physiclist(new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(s);
                        }

                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                            if (mQBCDictlistBean == null || mQBCDictlistBean.getList() == null || mQBCDictlistBean.getList().size() == 0) {
                                ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                                return;
                            }
                            QBCPhysiclistBean.ListBean listBean = mQBCDictlistBean.getList().get(0);
                            // The looked-up bean is the same object held in yaopinList, so the
                            // refreshed drug data is already in place even if the detail screen is
                            // left without saving; it is stored at the next setRpinYaopin.
                            mQBCPhysicInfoABean.setMyaopindata(listBean);
                            QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean, "1", mQBCPhysicInfoABean.getPhysicCounts());
                        }
                    }, ypname, 1, 1);
                } else if (view.getId() == R.id.yaopinxiangqing_shanchu) {//删除
                    // Delete first asks for confirmation; removal and repacking happen only in the
                    // red delete button's handler.
                    if (chufangRpList != null) {
                        try {
                            QBCBasePop mQBCBasePop = new QBCBasePop(getActivity());
                            mQBCBasePop.neirong.setText("确定删除该药品");
                            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The card's list is rebuilt without child_postion, then
                                    // yaopinList is flattened from all cards in card order.
                                    // Example: cards [A,B,C,D,E] and [F,G]; deleting B gives
                                    // [A,C,D,E] and [F,G], flat list A,C,D,E,F,G, which
                                    // setRpinYaopin repacks as [A,C,D,E,F] and [G].
                                    List<QBCYaopinxiangqingBean> curyaopinList = chufangRpList.get(postion).yaopinList;
                                    List<QBCYaopinxiangqingBean> newyaopinList = new ArrayList<>();
                                    for (int i = 0; i < curyaopinList.size(); i++) {

                                        if (i != child_postion) {
                                            newyaopinList.add(curyaopinList.get(i));
                                        }
                                    }
                                    chufangRpList.get(postion).yaopinList = newyaopinList;

                                    yaopinList.clear();
                                    for (int i = 0; i < chufangRpList.size(); i++) {
                                        for (int j = 0; j < chufangRpList.get(i).yaopinList.size(); j++) {
                                            yaopinList.add(chufangRpList.get(i).yaopinList.get(j));
                                        }
                                    }
                                    // Remarks follow card index, not drugs: after the repack the
                                    // first card keeps the first card's remark even though F moved
                                    // into it.
                                    setRpinYaopin();
                                    mQBCBasePop.dismiss();
                                }
                            });
                            mQBCBasePop.close.setText("取消");
                            mQBCBasePop.queding.setText("删除");
                            mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
                            mQBCBasePop.showPopupWindow();
                            return;
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });

        // content_tv opens the drug picker when canadd allows, and kuaisukaifang opens a small
        // menu of quick ways to add or save drugs.
        mQBCTianjiayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content_tv) {
                    if (canadd()) {
                        // curclick records the card whose add entry was tapped; the picked drug
                        // goes to the detail screen and comes back through UpdateYaopinChufang,
                        // which appends it to yaopinList.
                        curclick = position;
                        mQBCChufang_TianjiayaopinPop.showPopupWindow(rl_top);
                        // Shows the keyboard on the picker's search box 300 ms after
                        // showPopupWindow, through mHandler.
                        mHandler.sendEmptyMessageDelayed(0, 300);
                    }
                }
                if (view.getId() == R.id.kuaisukaifang) {
                    // The touch listener is attached on this click, so it affects later touches
                    // only; it stores the raw Y of each press-down in startY and returns false so
                    // the click still goes through.
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    // 记录初始
                                    startY = (int) event.getRawY();
                                    break;

                                default:
                                    break;
                            }
                            return false;
                        }
                    });
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.qbc_pop_kuaisukaifang, null, false);
                    // Focusable popup with a transparent background that accepts outside touches,
                    // dropped 10 dp to the left of the tapped view; the window is dimmed to 0.7
                    // while it is up and set back to full opacity when it closes.
                    final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.showAsDropDown(view, -ScreenUtils.dip2px(10), 0);
                    backgroundAlpha(0.7f);
                    window.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            backgroundAlpha(1f);
                        }
                    });
                    // Both add routes close the menu first and check canadd afterwards, so at the
                    // limit the menu still closes and only the toast appears.
                    contentView.findViewById(R.id.changyongyaopin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            if (canadd()) {
                                QBCChangyongyaopinActivity.toActivity(getActivity(), QBCChangyongyaopinActivity.class);
                            }
                        }
                    });
                    contentView.findViewById(R.id.kuaisukaifangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                            if (canadd()) {
                                QBCKuaisukaifangActivity.toActivity(getActivity(), QBCKuaisukaifangActivity.class);
                            }
                        }
                    });
                    // No count check here; saveRp itself refuses an empty drug list.
                    contentView.findViewById(R.id.baocunchangyongchufangtv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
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
                                    // The name is capped at 10 characters. Example: pasting 12
                                    // characters keeps the first 10, moves the cursor to the end
                                    // and shows "10/10"; the setText call runs this watcher again
                                    // with 10 characters, which only refreshes the counter.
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

                                    // Blank names keep the popup open with a toast; otherwise the
                                    // popup closes before saveRp shows its progress dialog.
                                    if (StringUtils.isBlank(mQBCBasePop.mEditText.getText().toString()))
                                        ToastCenterUtils.toastCentershow("处方名称不允许为空");
                                    else {
                                        mQBCBasePop.dismiss();
                                        saveRp(mQBCBasePop.mEditText.getText().toString());
                                    }
                                }
                            });

                            mQBCBasePop.showPopupWindow();
                        }
                    });
                }
            }
        });
        mQBCTianjiayaopinAdapter.setOnEdittextClickListener(new QBCTianjiayaopinAdapter.OnEdittextClickListener() {
            @Override
            public void OnEdittextClickListener(int postion, boolean mhasFocus, View view) {
                // Only focus gains matter. Removing before adding keeps the shared watcher from
                // being attached twice to a field that gains focus again, which would run
                // afterTextChanged twice per edit.
                if (mhasFocus) {
                    EditText mEditText = (EditText) view;
                    mEditText.removeTextChangedListener(textWatcher);
                    mEditText.addTextChangedListener(textWatcher);
                    // This field is the one whose focus the keyboard listener clears when the
                    // keyboard closes.
                    mcurEditText = mEditText;
                    cureditclick = postion;
                }
            }
        });

        mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A picked drug starts a new bean holding only the drug data and its outpatient
                // default dose; the other fields are left for the detail screen.
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setMyaopindata(mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position));
                mQBCPhysicInfoABean.setPhysicCijiliang(mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.getData().get(position).getOutpatientDefaultDosage());
                // Three paths: with the stock interface enabled, kucun_shenger_one asks the
                // server; otherwise, with kaifang_needkucun set, the picker's own stock string is
                // checked; otherwise the detail screen opens directly. The picker stays open
                // whenever a drug is refused.
                if (QBCAppConfig.useKucunjiekou()) {
                    kucun_shenger_one(mQBCPhysicInfoABean);
                } else {
                    //前置库存开关
                    if (QBCAppConfig.kaifang_needkucun) {
                        // A string comparison: a blank value or exactly "0" is refused, so "12"
                        // passes, and "0.0", not being equal to "0", passes as well.
                        if (StringUtils.isBlank(mQBCPhysicInfoABean.getMyaopindata().getPhysicStock()) ||
                                mQBCPhysicInfoABean.getMyaopindata().getPhysicStock().equals("0")) {
                            ToastCenterUtils.toastCentershow(mQBCPhysicInfoABean.getMyaopindata().getPhysicName() + "库存为0");
                        } else {
                            mQBCChufang_TianjiayaopinPop.dismiss();
                            QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                        }
                    } else {
                        mQBCChufang_TianjiayaopinPop.dismiss();
                        QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
                    }
                }
            }
        });


        // Refuses an empty drug list, then either checks stock for every drug before openRp or
        // calls openRp directly.
        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yaopinList == null || yaopinList.size() == 0) {
                    ToastCenterUtils.toastCentershow("请添加药品");
                    return;
                }
                if (QBCAppConfig.useKucunjiekou()) {
                    kucun_shenger();
                } else {
                    openRp();

                }
            }
        });
        // In collaborative mode the button reads "save prescription", and openRp takes its
        // prescriptionadd_xz branch.
        if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            shenhe_tv.setText("保存处方");
        }
    }

    /**
     * Receives the delayed message posted when the picker opens; both null checks cover the picker
     * or its search box not existing when the message arrives.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mQBCChufang_TianjiayaopinPop != null && mQBCChufang_TianjiayaopinPop.et_search != null)
                QBCEditTextUtil.showKeyBord(mQBCChufang_TianjiayaopinPop.et_search);
            return false;
        }
    });

    /**
     * Dims or restores the whole activity window by setting its alpha: 0.7 while the quick menu is
     * open, 1 after it closes.
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 更新用药
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateYaopinChufang(QBCEvent.UpdateYaopinChufang event) {
        try {
            // Type "0" appends a new drug from the detail screen; type "1" copies fields into the
            // entry opened for editing. Both repack and store, then call finishToActivity for
            // QBCKaichufangActivity.
            if (event.getType().equals("0")) {
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(event.getMsg(), QBCYaopinxiangqingBean.class);
                // Appended at the end, so after repacking the drug lands in the last card; a sixth
                // drug opens a second card.
                yaopinList.add(mQBCPhysicInfoABean);
                setRpinYaopin();

                QBCApplicationHelper.getInstance().finishToActivity(QBCKaichufangActivity.class, true);
            } else if (event.getType().equals("1")) {
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = GsonUtils.getGson().fromJson(event.getMsg(), QBCYaopinxiangqingBean.class);
                if (chufangRpList != null)
                    if (chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion) != null) {
                        // Seven fields are copied into the existing bean rather than replacing it,
                        // so the card entry and the matching yaopinList element, being one object,
                        // both change. Example: changing days from "3" to "7" here makes openRp
                        // demand a remark for that card.
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setMyaopindata(mQBCPhysicInfoABean.getMyaopindata());
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCijiliang(mQBCPhysicInfoABean.getPhysicCijiliang());
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCijiliangdanwei(mQBCPhysicInfoABean.getPhysicCijiliangdanwei());
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicCounts(mQBCPhysicInfoABean.getPhysicCounts());
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicDays(mQBCPhysicInfoABean.getPhysicDays());
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicFrequeny(mQBCPhysicInfoABean.getPhysicFrequeny());
                        chufangRpList.get(xiugaipostion).yaopinList.get(xiugaichildpostion).setPhysicUsage(mQBCPhysicInfoABean.getPhysicUsage());
                    }
                setRpinYaopin();
                QBCApplicationHelper.getInstance().finishToActivity(QBCKaichufangActivity.class, true);
            }
        } catch (Exception e) {
            // Any exception, such as bad JSON or edit indices no longer in range, is only logged,
            // and the finishToActivity call after it is skipped.
            Log.e("UpdateYaopinChufang: ", e.toString());
        }
    }

    /**
     * Raw screen Y of the last press-down on the quick-menu button, set by its touch listener.
     */
    int startY = 0;


    TextWatcher textWatcher;
    /**
     * Index of the card whose add entry opened the picker.
     */
    public int curclick = 0;
    /**
     * Index of the card whose remark field last gained focus; the shared textWatcher writes there.
     */
    public int cureditclick = 0;
    /**
     * Card and row of the drug opened for editing, read by UpdateYaopinChufang type "1"; both keep
     * their old values until the next edit.
     */
    public int xiugaipostion = 0;
    public int xiugaichildpostion = 0;

    /**
     * Last remark field to gain focus; null until one does.
     */
    EditText mcurEditText;

    /**
     * 设置药品处方展示
     */
    public void setRpinYaopin() {
        // Rebuilds the cards from yaopinList in slices of five, carries remarks over by card
        // index, refills chufangRpList in place, stores both lists and redraws. Example: seven
        // drugs give cards of five and two; the first keeps the old first card's remark and the
        // second the old second card's.
        chufangRpList_Zhuanhuan = new ArrayList<>();
        QBCYaopinchufangRpBean mQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
        mQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
        mQBCYaopinchufangRpBean.content = "";
        // Each drug goes into a staging card; when it reaches five, a copy becomes a new card and
        // the staging list is cleared, and the last drug flushes whatever remains. Exactly five
        // drugs flush at the fifth, so the last-index branch is not reached and no empty card
        // follows; zero drugs give no cards.
        for (int i = 0; i < yaopinList.size(); i++) {
            mQBCYaopinchufangRpBean.yaopinList.add(yaopinList.get(i));

            if (mQBCYaopinchufangRpBean.yaopinList.size() == 5) {
                QBCYaopinchufangRpBean addQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
                addQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
                addQBCYaopinchufangRpBean.content = "";
                // The entries are copied because the staging list is cleared right after; the copy
                // holds the same bean objects, not new ones.
                for (int j = 0; j < mQBCYaopinchufangRpBean.yaopinList.size(); j++) {
                    addQBCYaopinchufangRpBean.yaopinList.add(mQBCYaopinchufangRpBean.yaopinList.get(j));
                }
                chufangRpList_Zhuanhuan.add(addQBCYaopinchufangRpBean);
                mQBCYaopinchufangRpBean.yaopinList.clear();
            } else if (i == yaopinList.size() - 1) {
                QBCYaopinchufangRpBean addQBCYaopinchufangRpBean = new QBCYaopinchufangRpBean();
                addQBCYaopinchufangRpBean.yaopinList = new ArrayList<>();
                addQBCYaopinchufangRpBean.content = "";
                for (int j = 0; j < mQBCYaopinchufangRpBean.yaopinList.size(); j++) {
                    addQBCYaopinchufangRpBean.yaopinList.add(mQBCYaopinchufangRpBean.yaopinList.get(j));
                }
                chufangRpList_Zhuanhuan.add(addQBCYaopinchufangRpBean);
            }
        }
        // lastContent takes the old first card's remark and stays empty when chufangRpList was
        // empty; it is used only for the template card below. Old cards beyond the new count lose
        // their remarks: with six drugs, deleting the sixth drops the second card and its remark.
        String lastContent = "";
        for (int i = 0; i < chufangRpList.size(); i++) {
            //备注取第一条的内容
            lastContent = chufangRpList.get(0).content;
            if (i < chufangRpList_Zhuanhuan.size())
                chufangRpList_Zhuanhuan.get(i).content = chufangRpList.get(i).content;
        }
        // Cleared and refilled rather than reassigned, keeping the list object shared with
        // QBCAppConfig.chufangRpList and the adapter.
        chufangRpList.clear();
        for (int i = 0; i < chufangRpList_Zhuanhuan.size(); i++) {
            chufangRpList.add(chufangRpList_Zhuanhuan.get(i));
        }

        //添加展示模版
        if (chufangRpList == null || chufangRpList.size() == 0) {
            // With no drugs, a single template card keeps the list non-empty and keeps the first
            // card's remark, so deleting every drug does not lose it.
            QBCYaopinchufangRpBean rpBean = new QBCYaopinchufangRpBean();
            rpBean.content = lastContent;
            chufangRpList.add(rpBean);
        }

        // Every repack also saves the draft that getSP restores the next time the page starts.
        setSP(yaopinList, chufangRpList);
        mQBCTianjiayaopinAdapter.notifyDataSetChanged();

    }

    /**
     * 清空切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXiangheyp(QBCEvent.UpdateXiangheyp event) {
        try {

            // Resets the page by rerunning initCreate, then empties the picker's results and
            // reloads them from page one; any exception is only printed.
            initCreate();
            mQBCChufang_TianjiayaopinPop.mQBCPop_TianjiayaopinAdapter.setNewData(new ArrayList<>());
            mQBCChufang_TianjiayaopinPop.pageIndex = 1;
            mQBCChufang_TianjiayaopinPop.getdata();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复用历史药品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.FuyongXY event) {
        String json = event.msg;
        // Blank payloads are ignored, leaving the current drugs as they are.
        if (StringUtils.isBlank(json)) {
            return;
        }
        List<CfdataGetBean.PrescriptionDetailRecRespsBean> cur_yuanqurespList = new ArrayList<>();
        // The payload is a JSON array of prescription detail records; it is wrapped in a
        // one-master CfdataGetYizhuBean so setlishiyaopin can read it the same way it reads full
        // history.
        List<CfdataGetBean.PrescriptionDetailRecRespsBean> mCfdataGetBeans = GsonUtils.getGson().fromJson(json, new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
        }.getType());


        CfdataGetYizhuBean mCfdataGetYizhuBean = new CfdataGetYizhuBean();
        List<CfdataGetBean> CfdataGetBeans = new ArrayList<>();
        CfdataGetBean curCfdataGetBean = new CfdataGetBean();
        curCfdataGetBean.setPrescriptionDetailRecResps(mCfdataGetBeans);
        CfdataGetBeans.add(curCfdataGetBean);
        mCfdataGetYizhuBean.setRecipePrescriptionMasterResps(CfdataGetBeans);

        setlishiyaopin(mCfdataGetYizhuBean);

    }

    /**
     * 设置历史药品
     *
     * @param mcfdataGetBean
     */
    public void setlishiyaopin(CfdataGetYizhuBean mcfdataGetBean) {
        // Replaces rather than appends: yaopinList is cleared and refilled with one bean per
        // detail record across every master, in order, using the same field mapping as the
        // continuation branch of initData.
        yaopinList.clear();
        CfdataGetYizhuBean cfdataGetBean = mcfdataGetBean;
        for (int i = 0; i < cfdataGetBean.getRecipePrescriptionMasterResps().size(); i++) {
            for (int j = 0; j < cfdataGetBean.getRecipePrescriptionMasterResps().get(i).getPrescriptionDetailRecResps().size(); j++) {
                CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = cfdataGetBean.getRecipePrescriptionMasterResps().get(i).getPrescriptionDetailRecResps().get(j);
                QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                mQBCPhysicInfoABean.setPhysicCijiliangdanwei(prescriptionDetailRecRespsBean.getDrugDosageUnit());//剂量
                mQBCPhysicInfoABean.setPhysicCijiliang(prescriptionDetailRecRespsBean.getDrugDosage());
                mQBCPhysicInfoABean.setPhysicDays(prescriptionDetailRecRespsBean.getDayCount());//天数
                QBCUsageBean.ListBean mPhysicUsage = new QBCUsageBean.ListBean();
                mPhysicUsage.setUsageName(prescriptionDetailRecRespsBean.getUsageName());
                mPhysicUsage.setUsageCode(prescriptionDetailRecRespsBean.getUsageCode());
                mQBCPhysicInfoABean.setPhysicUsage(mPhysicUsage);//用法
                QBCFrequenyBean.ListBean mPhysicFrequeny = new QBCFrequenyBean.ListBean();
                mPhysicFrequeny.setFreqMemo(prescriptionDetailRecRespsBean.getFrequency());
                mPhysicFrequeny.setFreqDescribeCode(prescriptionDetailRecRespsBean.getFrequencyCode());
                mQBCPhysicInfoABean.setPhysicFrequeny(mPhysicFrequeny);//频次
                mQBCPhysicInfoABean.setPhysicCounts(prescriptionDetailRecRespsBean.getDrugAmount());//总量

                QBCPhysiclistBean.ListBean mMyaopindata = new QBCPhysiclistBean.ListBean();//药品种类对象
                mMyaopindata.setPhysicName(prescriptionDetailRecRespsBean.getItemName());
                mMyaopindata.setPhysicCode(prescriptionDetailRecRespsBean.getItemCode());
                mMyaopindata.setPhysicPrice(prescriptionDetailRecRespsBean.getItemPrice());
                mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());
                QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean sysStdPhysicDictRespBean = new QBCPhysiclistBean.ListBean.SysStdPhysicDictRespBean();
                sysStdPhysicDictRespBean.setPhysicCode(prescriptionDetailRecRespsBean.getPlatDrugCode());
                mMyaopindata.setPhysicSpec(prescriptionDetailRecRespsBean.getItemSpec());
                mMyaopindata.setDoseUnitName(prescriptionDetailRecRespsBean.getDrugDosageUnit());
                mMyaopindata.setPackUnitName(prescriptionDetailRecRespsBean.getDrugAmountUnit());
                mMyaopindata.setFactoryName(prescriptionDetailRecRespsBean.getFactoryName());
                mMyaopindata.setPackSpec(prescriptionDetailRecRespsBean.getItemQuantity());
                mMyaopindata.setPhysicUnitName(prescriptionDetailRecRespsBean.getItemUnit());
                mMyaopindata.setSysStdPhysicDictResp(sysStdPhysicDictRespBean);
                mQBCPhysicInfoABean.setMyaopindata(mMyaopindata);//药品种类
                yaopinList.add(mQBCPhysicInfoABean);

            }
        }
        // Card remarks survive by index, so history that fills two cards keeps both existing
        // remarks.
        setRpinYaopin();
    }

    /**
     * Blanks both stored lists under the keys setSP uses; it runs only in the delayed finish after
     * the server accepts the signature, so the next prescription does not reload this draft.
     */
    private void setSPOFF() {
        // Each key joins the list name with QBC_Kaifang_Type, QBC_Shuangtongdao_Type and
        // QBC_Yaopin_Xianghe_Type and is used together with QBCKaichufangActivity.wz_id, so a
        // draft is tied to those values.
        SPUtils.put(getActivity(), "yaopinList" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
        SPUtils.put(getActivity(), "chufangRpList" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
    }

    /**
     * Stores each list as JSON; a null list is skipped and its earlier stored value kept.
     */
    private void setSP(List<QBCYaopinxiangqingBean> cun_yaopinList, List<QBCYaopinchufangRpBean> cun_chufangRpList) {
        if (cun_yaopinList != null) {
            SPUtils.put(getActivity(), "yaopinList" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_yaopinList));
        }
        if (cun_chufangRpList != null) {
            SPUtils.put(getActivity(), "chufangRpList" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(cun_chufangRpList));
        }
    }

    /**
     * Reads both stored strings with an empty default and parses them; yaopinList gets a new list
     * object, while chufangRpList is refilled in place for the reason given in initData.
     */
    private void getSP() {
        String yaopinList_str = (String) SPUtils.get(getActivity(), "yaopinList" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
        String chufangRpList_str = (String) SPUtils.get(getActivity(), "chufangRpList" + QBCAppConfig.QBC_Kaifang_Type + QBCAppConfig.QBC_Shuangtongdao_Type + QBCAppConfig.QBC_Yaopin_Xianghe_Type, QBCKaichufangActivity.wz_id, "");
        List<QBCYaopinxiangqingBean> cun_yaopinList = GsonUtils.getGson().fromJson(yaopinList_str, new TypeToken<List<QBCYaopinxiangqingBean>>() {
        }.getType());
        List<QBCYaopinchufangRpBean> cun_chufangRpList = GsonUtils.getGson().fromJson(chufangRpList_str, new TypeToken<List<QBCYaopinchufangRpBean>>() {
        }.getType());
        // Missing, blanked or empty data gives an empty drug list.
        if (cun_yaopinList == null || cun_yaopinList.size() == 0) {
            yaopinList = new ArrayList<>();
        } else {
            yaopinList = new ArrayList<>();
            yaopinList.addAll(cun_yaopinList);
        }
        // Without stored cards a single blank card is used, the same start state initData sets up.
        if (cun_chufangRpList == null || cun_chufangRpList.size() == 0) {
            chufangRpList.clear();
            chufangRpList.add(new QBCYaopinchufangRpBean());
        } else {
            chufangRpList.clear();
            chufangRpList.addAll(cun_chufangRpList);
        }
    }

    /**
     * Saves the current drugs as a named common prescription of class "A" through collectedadd;
     * only the flat drug list is sent, not cards or remarks, and the page stays as it is after
     * either toast.
     */
    public void saveRp(String Content) {
        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        // Checked before the progress dialog is shown, so this refusal needs no dismissal.
        if (yaopinList == null || yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }
        showProgressDialog();
        // Each drug becomes one request detail with the same mapping openRp uses; usage, frequency
        // and dictionary beans are dereferenced, so every drug must carry them.
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
            mPrescriptionRecipeDetailReqsBean.physicRemark = qbcYaopinxiangqingBean.getMyaopindata().physicRemark;
            mPrescriptionRecipeDetailReqsBean.setDayCount(qbcYaopinxiangqingBean.getPhysicDays());
            mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.getPhysicCijiliang());
            mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getPhysicCijiliangdanwei());
            mPrescriptionRecipeDetailReqsBean.setFrequency(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqMemo());
            mPrescriptionRecipeDetailReqsBean.setFrequencyCode(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode());
            mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());//药品编码

            mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.getPhysicUsage().getUsageName());
            mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode());//用法编码
            mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec());//规格
            String physicSpec = qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec();
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getMinDose());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());

            mPrescriptionRecipeDetailReqsBean.setItemSpec(physicSpec);//规格
            mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());//剂量单位
            mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());//醫囑使用單位
            mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
            mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());//生产厂家

            try {
                // Item quantity is the pack spec read as a number and truncated: "24" gives 24,
                // "10.5" gives 10, and text such as "24片" or a null spec throws and gives 0.
                mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
            } catch (Exception e) {
                mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
            }

            mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
            prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
        }
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.collectedadd(null, prescriptionRecipeDetailReqs, Content, "A", new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("处方保存成功");
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("" + s);
            }
        });
    }

    /**
     * 单个药品 校验库存 再开具详情处方
     *
     * @param mQBCPhysicInfoABean
     */
    public void kucun_shenger_one(QBCYaopinxiangqingBean mQBCPhysicInfoABean) {
        // Asks the server whether one unit of a just-picked drug is in stock; on success the
        // picker closes and the detail screen opens, on error the server message is shown and the
        // picker stays open.
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
        // The consult number is sent only when QBCAppConfig.qbcGetdialogueBean_single is set; the
        // organisation code is always sent.
        if (QBCAppConfig.qbcGetdialogueBean_single != null)
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());
        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
        QBCYaopinxiangqingBean qbcYaopinxiangqingBean = mQBCPhysicInfoABean;
        QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
        mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
        mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
        // The quantity is always "1" because the new bean has no total yet.
        mPhysicInventoryReqsBean.setDrugAmount("1");
        mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
        mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                mQBCChufang_TianjiayaopinPop.dismiss();
                QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(getActivity(), mQBCPhysicInfoABean);
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    /**
     * Sends every drug with its entered total in one stock request; openRp runs only when the
     * server accepts the whole list, otherwise its message is shown and nothing is created.
     */
    public void kucun_shenger() {
        showProgressDialog();
        QBCphysicinventoryBody mQBCphysicinventoryBody = new QBCphysicinventoryBody();
        if (QBCAppConfig.qbcGetdialogueBean_single != null)
            mQBCphysicinventoryBody.setConsultNo(QBCAppConfig.qbcGetdialogueBean_single.getConsultNo());
        mQBCphysicinventoryBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgCode());

        ArrayList<QBCphysicinventoryBody.PhysicInventoryReqsBean> mPhysicInventoryReqsBeans = new ArrayList<>();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCphysicinventoryBody.PhysicInventoryReqsBean mPhysicInventoryReqsBean = new QBCphysicinventoryBody.PhysicInventoryReqsBean();
            mPhysicInventoryReqsBean.setPhysicName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPhysicInventoryReqsBean.setPhysicCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPhysicInventoryReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPhysicInventoryReqsBean.setPackSpec(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            mPhysicInventoryReqsBeans.add(mPhysicInventoryReqsBean);
        }
        mQBCphysicinventoryBody.setPhysicInventoryReqs(mPhysicInventoryReqsBeans);
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.physicinventory(mQBCphysicinventoryBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                openRp();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }
        });
    }

    /**
     * Last built detail list; kept as a field so the preview in caSign shows what openRp just
     * sent.
     */
    List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;

    /**
     * Builds request details from yaopinList, collects one remark per card, refuses cards that
     * need a remark, works out continuation fields and sends through one of three branches:
     * collaborative save, engine check then create, or direct create. Both create branches hand
     * their result to caSign.
     */
    public void openRp() {
        // Reset on every call so a refused or repeated submission never carries details from an
        // earlier attempt.
        prescriptionRecipeDetailReqs = new ArrayList<>();
        if (yaopinList == null || yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }
        // The progress dialog appears before validation, so the remark check below must dismiss it
        // when it refuses.
        showProgressDialog();
        for (int i = 0; i < yaopinList.size(); i++) {
            QBCYaopinxiangqingBean qbcYaopinxiangqingBean = yaopinList.get(i);
            QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
            mPrescriptionRecipeDetailReqsBean.physicRemark = qbcYaopinxiangqingBean.getMyaopindata().physicRemark;
            mPrescriptionRecipeDetailReqsBean.setDayCount(qbcYaopinxiangqingBean.getPhysicDays());
            mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.getPhysicCounts());
            mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.getPhysicCijiliang());
            mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getPhysicCijiliangdanwei());
            mPrescriptionRecipeDetailReqsBean.setFrequency(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqMemo());
            mPrescriptionRecipeDetailReqsBean.setFrequencyCode(qbcYaopinxiangqingBean.getPhysicFrequeny().getFreqDescribeCode());
            mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getMyaopindata().getPhysicName());
            mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getMyaopindata().getPhysicCode());
            mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getMyaopindata().getSysStdPhysicDictResp().getPhysicCode());//药品编码
            mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.getPhysicUsage().getUsageName());
            mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.getPhysicUsage().getUsageCode());//用法编码
            mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec());//规格
            String physicSpec = qbcYaopinxiangqingBean.getMyaopindata().getPhysicSpec();
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getMinDose());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
            QBCBeanUtil.getString(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());
            mPrescriptionRecipeDetailReqsBean.setItemSpec(physicSpec);//规格
            mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getMyaopindata().getDoseUnitName());//剂量单位
            mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit(qbcYaopinxiangqingBean.getMyaopindata().getPackUnitName());//醫囑使用單位
            mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getMyaopindata().getPhysicPrice());
            mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getMyaopindata().getFactoryName());//生产厂家
            try {
                mPrescriptionRecipeDetailReqsBean.setItemQuantity((int) Double.parseDouble(qbcYaopinxiangqingBean.getMyaopindata().getPackSpec()));
            } catch (Exception e) {
                mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
            }
            mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getMyaopindata().getPhysicUnitName());
            prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
        }

        // array[i] is the remark of card i, in the same order as chufangRpList, sent alongside the
        // flat detail list.
        String[] array = new String[chufangRpList.size()];
        for (int i = 0; i < chufangRpList.size(); i++) {
            array[i] = chufangRpList.get(i).content;
        }
        // Any drug lasting seven days or more needs a non-blank remark on its card. Example: days
        // "7" with an empty remark blocks; "6" passes; "10" with remark "x" passes; "7天" fails to
        // parse, counts as 0 and passes.
        boolean kaidan = true;
        for (int i = 0; i < chufangRpList.size(); i++) {
            QBCYaopinchufangRpBean item = chufangRpList.get(i);
            if (item.yaopinList != null) {
                for (int j = 0; j < item.yaopinList.size(); j++) {
                    String physicDaysstr = item.yaopinList.get(j).getPhysicDays();
                    int physicDays = 0;
                    try {
                        physicDays = Integer.parseInt(physicDaysstr);
                    } catch (Exception e) {
                    }
                    if (physicDays >= 7 && StringUtils.isBlank(item.content)) {
                        kaidan = false;
                    }
                }
            }
        }
        if (!kaidan) {
            ToastCenterUtils.toastCentershow("请填写补充说明");
            dismissProgressDialog();
            return;
        }

        // Defaults for a new prescription; for a continuation the flag becomes "1" and the source,
        // recipe and apply ids and the applicant ID card number come from the activity.
        String continueFlag = "0";
        String continueRecipeId = "";
        String continueSourceId = "";
        String continueApplyRecId = "";
        String applicationIdCardNo = "";
        if (((QBCKaichufangActivity) getActivity()).isxufang()) {
            continueFlag = "1";
            continueSourceId = ((QBCKaichufangActivity) getActivity()).yizhuId;
            continueRecipeId = ((QBCKaichufangActivity) getActivity()).zhenyizhuId;
            continueApplyRecId = ((QBCKaichufangActivity) getActivity()).continueApplyRecId;
            applicationIdCardNo = ((QBCKaichufangActivity) getActivity()).applicationIdCardNo;
        }

        // Copies are needed because continueFlag and its siblings are reassigned above, and Java
        // lets the anonymous callbacks below read only effectively final locals.
        String finalContinueFlag = continueFlag;
        String finalContinueRecipeId = continueRecipeId;
        String finalContinueSourceId = continueSourceId;
        String finalcontinueApplyRecId = continueApplyRecId;
        String finalapplicationIdCardNo = applicationIdCardNo;

        // Collaborative mode creates through prescriptionadd_xz, passes no continuation source
        // ids, and goes to neither the engine check nor caSign.
        if (((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            showProgressDialog();
            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd_xz(finalContinueFlag, finalContinueRecipeId, "1", null, array, prescriptionRecipeDetailReqs, "A", new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    //发送协作处方消息
                    SendContentBody mSendContentBody = new SendContentBody();
                    // The chat message carries "[协作处方]" as text, the diagnosis id as coopId and
                    // the dialogue id, serialised to JSON and sent as message type "43"; a
                    // successful send posts UpdateMsg and a failed one is ignored.
                    mSendContentBody.text = "[协作处方]";
                    mSendContentBody.appSence = "repice";
                    mSendContentBody.coopId = ((QBCKaichufangActivity) getActivity()).diagnosisId;
                    mSendContentBody.dialogueId = ((QBCKaichufangActivity) getActivity()).dialogid;
                    String content = GsonUtils.getGson().toJson(mSendContentBody);
                    QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType,
                            ((QBCKaichufangActivity) getActivity()).dialogid, "43", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                                @Override
                                public void success(String params) {
                                    EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                                }

                                @Override
                                public void fail(String params) {

                                }
                            });
                    // finish() runs right after the send is started, without waiting for the chat
                    // callback.
                    getActivity().finish();
                }

                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("" + s);
                }
            }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).diagnosisId);
        } else if (QBCAppConfig.HELIYONGYAO_Type.equals("0")) {//引擎审方
            ((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao = false;
            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.engineasyncengine(finalContinueFlag, finalContinueRecipeId,
                    finalContinueSourceId,
                    finalcontinueApplyRecId,
                    finalapplicationIdCardNo,
                    "1", null, array, prescriptionRecipeDetailReqs, "A", new SubscriberNetWork<Object>() {
                        // Engine path: shenfang_heliyongyao is cleared before the call. An empty
                        // body or "[]" means no findings, and the prescription is created at once
                        // with an empty check payload; otherwise the findings are listed and the
                        // flag is set, which later stops updateCa from calling autocheck.
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            if (datajson == null || datajson.equals("") || datajson.equals("[]")) {
                                showProgressDialog();
                                ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo, "1", null, array, prescriptionRecipeDetailReqs, "A", new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showNetResult(Object o) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = o.toString();
                                        QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);

                                        caSign(mQBCPrescriptionaddBean);
                                    }

                                    @Override
                                    public void showErrorInfo(String s) {
                                        dismissProgressDialog();
                                        ToastCenterUtils.toastCentershow("" + s);
                                    }
                                }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, "", ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                                return;
                            }
                            ((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao = true;

                            // Each element of the returned array is itself a JSON string, so it is
                            // parsed twice: first into strings, then each string into a
                            // QBCEngineasyncengineBean.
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
                            mQBCCenter_ListPop.showPopupWindow();
                            // Continuing creates the prescription with the raw engine answer
                            // passed as the check data.
                            mQBCCenter_ListPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mQBCCenter_ListPop.dismiss();
                                    showProgressDialog();
                                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo,
                                            "1", null, array, prescriptionRecipeDetailReqs, "A", new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showNetResult(Object o) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = o.toString();
                                                    QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                                                    caSign(mQBCPrescriptionaddBean);
                                                }

                                                @Override
                                                public void showErrorInfo(String s) {
                                                    dismissProgressDialog();
                                                    ToastCenterUtils.toastCentershow("" + s);
                                                }
                                            }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean,
                                            ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, datajson, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
                                }
                            });

                            //是否显示确定
                            boolean showqueding = true;
                            // A single finding with severity "9" hides the continue button and its
                            // divider, leaving no way to create the prescription from this popup.
                            // Example: severities "1" and "9" hide it; "1" and "2" show it.
                            for (int i = 0; i < QBCEngineasyncengineBeans.size(); i++) {
                                if (QBCEngineasyncengineBeans.get(i).severity.equals("9")) {
                                    showqueding = false;
                                }
                            }
                            if (showqueding) {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.VISIBLE);
                                mQBCCenter_ListPop.queding.setVisibility(View.VISIBLE);
                            } else {
                                mQBCCenter_ListPop.lineshu.setVisibility(View.GONE);
                                mQBCCenter_ListPop.queding.setVisibility(View.GONE);
                            }
                            mQBCCenter_ListPop.queding.setText("继续发送审核");
                            mQBCCenter_ListPop.queding.setTextColor(getResources().getColor(R.color.qbc_main));

                        }

                        @Override
                        public void showErrorInfo(String s) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow("" + s);
                        }
                    }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        } else {
            // Without collaborative mode or the engine setting, the prescription is created
            // directly with an empty check payload, and shenfang_heliyongyao keeps whatever value
            // the activity holds.
            showProgressDialog();
            ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.prescriptionadd(mantebing, finalContinueFlag, finalContinueRecipeId, finalContinueSourceId, finalcontinueApplyRecId, finalapplicationIdCardNo,
                    "1", null, array, prescriptionRecipeDetailReqs, "A", new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCPrescriptionaddBean mQBCPrescriptionaddBean = GsonUtils.getGson().fromJson(datajson, QBCPrescriptionaddBean.class);
                    caSign(mQBCPrescriptionaddBean);
                }

                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("" + s);
                }
            }, ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean, ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList, "", ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
        }
    }

    /**
     * 开方签名
     *
     * @param mQBCPrescriptionaddBean
     */
    private void caSign(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        // With QBCAppConfig.is_shengeryuan_zuhu outside collaborative mode, signing waits behind a
        // popup warning that the prescription cannot be changed once sent to the pharmacist; its
        // other button previews instead of cancelling. Otherwise signing starts at once.
        if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) getActivity()).isxiezuo()) {
            QBCBasePop_biaotiandx mQBCBasePop_biaotiandx = new QBCBasePop_biaotiandx(getActivity());
            mQBCBasePop_biaotiandx.showPopupWindow();
            mQBCBasePop_biaotiandx.neirong.setText("确定发送药师审核?发送后将无法修改");
            mQBCBasePop_biaotiandx.queding.setText("确定");
            mQBCBasePop_biaotiandx.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mQBCBasePop_biaotiandx.dismiss();
                    showProgressDialog();
                    caSign_true(mQBCPrescriptionaddBean);
                }
            });
            mQBCBasePop_biaotiandx.close.setText("预览处方");
            mQBCBasePop_biaotiandx.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview rebuilds pages from prescriptionRecipeDetailReqs by a JSON round
                    // trip into the response record type. Each page gets the patient's name, age
                    // and gender, the doctor's department and organisation, class "A" and the
                    // first medical-record text as diagnosis. The popup is not dismissed, so the
                    // doctor returns to the same choice.
                    List<CfdataGetBean> list = new ArrayList<>();
                    List<CfdataGetBean.PrescriptionDetailRecRespsBean> curprescriptionDetailRecResps = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(prescriptionRecipeDetailReqs), new TypeToken<List<CfdataGetBean.PrescriptionDetailRecRespsBean>>() {
                    }.getType());  //药品
                    List<CfdataGetBean.PrescriptionDetailRecRespsBean> fiveprescriptionDetailRecResps = new ArrayList<>();
                    for (int i = 0; i < curprescriptionDetailRecResps.size(); i++) {
                        fiveprescriptionDetailRecResps.add(curprescriptionDetailRecResps.get(i));
                        // Same slicing as setRpinYaopin: seven details give pages of five and two,
                        // and exactly five give one page.
                        if (fiveprescriptionDetailRecResps.size() == 5) {
                            CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                            try {

                                // A missing or empty record list throws here and leaves the
                                // diagnosis blank instead of stopping the preview.
                                mCfdataGetBean.setIcdName(((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList.get(0).content); //病情
                            } catch (Exception e) {
                                mCfdataGetBean.setIcdName("");
                            }
                            mCfdataGetBean.setPatientName(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientName());
                            mCfdataGetBean.setPatientAge(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge());
                            mCfdataGetBean.setPatientGender(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientGender());
                            mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                            mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                            mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<>();
                            for (int j = 0; j < fiveprescriptionDetailRecResps.size(); j++)
                                mCfdataGetBean.prescriptionDetailRecResps.add(fiveprescriptionDetailRecResps.get(j));
                            mCfdataGetBean.setPrescribeClass("A");
                            list.add(mCfdataGetBean);
                            fiveprescriptionDetailRecResps.clear();
                        } else if (i == curprescriptionDetailRecResps.size() - 1) {
                            CfdataGetBean mCfdataGetBean = new CfdataGetBean();
                            try {

                                mCfdataGetBean.setIcdName(((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList.get(0).content); //病情
                            } catch (Exception e) {
                                mCfdataGetBean.setIcdName("");
                            }
                            mCfdataGetBean.setPatientName(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientName());
                            mCfdataGetBean.setPatientAge(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientAge());
                            mCfdataGetBean.setPatientGender(((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getPatientGender());
                            mCfdataGetBean.setVisitDeptName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getDeptName());
                            mCfdataGetBean.setOrgName(QBCUserInfoBean.getQBCUserInfoBean(getActivity()).getOrgName());
                            mCfdataGetBean.prescriptionDetailRecResps = new ArrayList<>();
                            for (int j = 0; j < fiveprescriptionDetailRecResps.size(); j++)
                                mCfdataGetBean.prescriptionDetailRecResps.add(fiveprescriptionDetailRecResps.get(j));
                            mCfdataGetBean.setPrescribeClass("A");
                            list.add(mCfdataGetBean);
                        }
                    }

                    QBCPrescriptionDetailsActivity.toActivityYulanbingli(getContext(), QBCPrescriptionDetailsActivity.class, "100", list);
                }
            });
        } else {
            caSign_true(mQBCPrescriptionaddBean);
        }
    }

    private void caSign_true(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        // Two signing routes chosen by QBCAppConfig.CANSHUFENFA_CA: "0" uses QBCNewYwqUtils, which
        // checks for a certificate and then signs the master ids; any other value uses YwqUtils,
        // which signs the response's unique ids. A code of 0 from either signing call leads to
        // updateCa.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {//获取CA签名信息
            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {
                @Override
                public void CallBack(int code, String msg) {
                    // fail shows the message and closes the dialog; ok carries the certificate
                    // details as JSON in msg; any other code only closes the dialog.
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        // The signing body combines the certificate subject from the check with
                        // the diagnosis, recipe master and prescription master ids from
                        // prescriptionadd's answer.
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = mQBCPrescriptionaddBean.diagnosisId;
                        mQBCCasignBody.recipeMasterIds = mQBCPrescriptionaddBean.getRecipeMasterIds();
                        mQBCCasignBody.prescriptionMasterIds = mQBCPrescriptionaddBean.getPrescriptionMasterIds();
                        mQBCCasignBody.type = "2";//签章类型 门诊(type=2)
                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                // The dialog closes before updateCa opens its own; a non-zero code
                                // shows the message and the flow stops here.
                                dismissProgressDialog();
                                if (code == 0) {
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
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                // The signature covers the unique ids returned by prescriptionadd.
                ArrayList<String> uniqueIds = (ArrayList<String>) mQBCPrescriptionaddBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            updateCa(mQBCPrescriptionaddBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            dismissProgressDialog();
                            // In the confirm mode, a failed signature reopens the confirm step so
                            // the doctor can retry. If no certificate is present, the progress
                            // dialog is closed and no message is shown.
                            if (QBCAppConfig.is_shengeryuan_zuhu && !((QBCKaichufangActivity) getActivity()).isxiezuo())
                                caSign(mQBCPrescriptionaddBean);
                        }
                    }
                });
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Reports the finished signature with caFlag "3", the compare and new flags, the consult
     * number and id, and the master ids. On success, entries with autoCheckFlag "1" go to
     * autocheck unless engine findings were shown, and two seconds later the draft is blanked and
     * the activity finished. On error the message is shown and the page stays open with its draft.
     */
    private void updateCa(QBCPrescriptionaddBean mQBCPrescriptionaddBean) {
        showProgressDialog();
        QBCcamodifyNewBody mQBCcamodifyNewBody = new QBCcamodifyNewBody();
        mQBCcamodifyNewBody.setCaFlag("3");
        mQBCcamodifyNewBody.compareT = mQBCPrescriptionaddBean.compareT;
        mQBCcamodifyNewBody.newFlag = mQBCPrescriptionaddBean.newFlag;
        mQBCcamodifyNewBody.consultNo = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getConsultNo();
        mQBCcamodifyNewBody.consultId = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean.getId();
        mQBCcamodifyNewBody.setRecipeMasterIds(mQBCPrescriptionaddBean.getRecipeMasterId());
        mQBCcamodifyNewBody.setPrescriptionMasterIds(mQBCPrescriptionaddBean.getPrescriptionMasterIds());
        ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.camodify(mQBCcamodifyNewBody, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object obj) throws JSONException {
                try {
                    JSONObject mJsonObject = JSONObject.parseObject(obj.toString());
                    if (mJsonObject.containsKey("prescriptionCANewRespList")) {
                        JSONArray prescriptionCANewRespList = mJsonObject.getJSONArray("prescriptionCANewRespList");
                        for (int i = 0; i < prescriptionCANewRespList.size(); i++) {
                            JSONObject jsonObject = prescriptionCANewRespList.getJSONObject(i);
                            // autocheck results and errors are ignored and any parsing failure is
                            // swallowed, so the delayed finish below runs on every successful
                            // answer.
                            if (jsonObject.containsKey("autoCheckFlag") && jsonObject.getString("autoCheckFlag").equals("1")) {
                                if (!((QBCKaichufangActivity) getActivity()).shenfang_heliyongyao)
                                    ((QBCKaichufangActivity) getActivity()).qbcKaichufang_presenter.autocheck(jsonObject, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showNetResult(Object o) throws JSONException {

                                        }

                                        @Override
                                        public void showErrorInfo(String s) {

                                        }
                                    });
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Local handler for the 2000 ms delay; the progress dialog stays up until it
                // fires.
                Handler mHandler = new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        dismissProgressDialog();
                        // The draft is blanked only here, after the server accepted the signature;
                        // earlier failures keep it stored for the next attempt.
                        setSPOFF();
                        getActivity().finish();
                        return false;
                    }
                });
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s.toString());
            }
        });
    }
}
