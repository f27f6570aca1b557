/*
 * Shows one record fetched by ID: patient header fields plus one card per prescription, built into
 * chufanglist. onCreateView reads "TYPE" and "ID" from the arguments, registers for EventBus and
 * runs initCreate; initData then calls getDzbl, which parses the reply into QBCdzblBean and hands
 * it to setRecipedata. An Update_XiezuoDetial_Fragment event can replace ID and run the same fetch
 * again. The ID field is the only state shared between the fetch and the event handler. A failed
 * request or an unparsable reply shows on_AutoRelativeLayout instead.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsAdapter_zhongyao;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCFaudit_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCdzblBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.github.fenlaza.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCXzDzblFragment extends QBCCommonFragment {
    TextView cfsh_data_tv2, cfsh_data_tv1, cfsh_data_tv3, cfsh_data_tv4, cfsh_data_tv5, cfsh_data_tv6, cfsh_data_tv7, cf_data_tv_1, cf_data_tv_2, cf_data_tvb_1, cf_data_tvb_2, cf_data_tvb_3, cf_data_tvb_4;
    ImageView shenheyishi_sign_iv;
    String Type = "";
    String ID = "";
    QBCStudio_Presenter qbcStudio_presenter;
    AutoLinearLayout chufanglist;
    QBCFaudit_Presenter mQBCFaudit_Presenter;
    AutoRelativeLayout on_AutoRelativeLayout;
    /**
     * Returns the fragment with an empty argument bundle, so the caller must put "ID" (and "TYPE")
     * into getArguments() before the view is created. Otherwise getString returns null and the
     * fetch is sent with a null ID.
     */
    public static QBCXzDzblFragment newInstance() {
        QBCXzDzblFragment fragment = new QBCXzDzblFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mQBCFaudit_Presenter = new QBCFaudit_Presenter(getActivity());
        View view = inflater.inflate(R.layout.fragment_zx_dzbl, container, false);
        // getArguments() is non-null only when the fragment was made through newInstance or given
        // arguments some other way.
        Type = getArguments().getString("TYPE");
        ID = getArguments().getString("ID");
        qbcStudio_presenter = new QBCStudio_Presenter(getContext());
        cf_data_tv_1 = view.findViewById(R.id.cf_data_tv_1);
        cf_data_tv_2 = view.findViewById(R.id.cf_data_tv_2);
        cfsh_data_tv1 = view.findViewById(R.id.cfsh_data_tv1);
        cfsh_data_tv2 = view.findViewById(R.id.cfsh_data_tv2);
        cfsh_data_tv3 = view.findViewById(R.id.cfsh_data_tv3);
        cfsh_data_tv4 = view.findViewById(R.id.cfsh_data_tv4);
        cfsh_data_tv5 = view.findViewById(R.id.cfsh_data_tv5);
        cfsh_data_tv6 = view.findViewById(R.id.cfsh_data_tv6);
        cfsh_data_tv7 = view.findViewById(R.id.cfsh_data_tv7);
        cf_data_tvb_1 = view.findViewById(R.id.cf_data_tvb_1);
        cf_data_tvb_2 = view.findViewById(R.id.cf_data_tvb_2);
        cf_data_tvb_3 = view.findViewById(R.id.cf_data_tvb_3);
        cf_data_tvb_4 = view.findViewById(R.id.cf_data_tvb_4);
        shenheyishi_sign_iv = view.findViewById(R.id.shenheyishi_sign_iv);
        chufanglist = view.findViewById(R.id.chufanglist);
        on_AutoRelativeLayout = view.findViewById(R.id.on_AutoRelativeLayout);
        shenheyishi_sign_iv.setVisibility(View.GONE);
        // Registration happens before initCreate, so refresh events are received from the first
        // load on.
        eventBusRegister();
        initCreate();
        return view;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Uses the ID read in onCreateView; it is empty only if the arguments held no "ID".
        getDzbl();

    }


    @Override
    protected void initListener() {

    }

    /**
     * Rebuilds the whole screen from one bean. For each prescription it copies drugName into
     * itemName and frequency into frequencyName on every detail row. It then picks a layout: class
     * "C" gets a two-column grid card with dosage-form and dose lines, and any other or blank
     * class gets a plain list card. The header text views are filled after the loop, even when the
     * prescription list is null.
     */
    public void setRecipedata(QBCdzblBean qbCdzblBean) {
        shenheyishi_sign_iv.setVisibility(View.GONE);
        List<CfdataGetBean> qbCdzblBean1 = qbCdzblBean.getRecipePrescriptionMasterResps();
        // The old cards are cleared before the new ones are added, so a reload never shows
        // duplicates, nor the previous record's cards when this one has none.
        chufanglist.removeAllViews();
        if (qbCdzblBean1 != null) {
            for (int i = 0; i < qbCdzblBean1.size(); i++) {
                CfdataGetBean mCfdataGetBean = qbCdzblBean1.get(i);
                // Each prescription must carry a non-null detail list, because size() is called on
                // it directly.
                for (int z = 0; z < mCfdataGetBean.getPrescriptionDetailRecResps().size(); z++) {
                    mCfdataGetBean.getPrescriptionDetailRecResps().get(z).setItemName(mCfdataGetBean.getPrescriptionDetailRecResps().get(z).getDrugName());
                    mCfdataGetBean.getPrescriptionDetailRecResps().get(z).setFrequencyName(mCfdataGetBean.getPrescriptionDetailRecResps().get(z).frequency);
                }
                if (!StringUtils.isBlank(qbCdzblBean1.get(i).recipeClass)
                        && qbCdzblBean1.get(i).recipeClass.equals("C")) {
                    //中药
                    String recipeClass = qbCdzblBean1.get(i).recipeClass;
                    View mview_zhongyao = View.inflate(getActivity(), R.layout.qbc_zhongyao_detials_item, null);
                    TextView mTextView_zhongyao = mview_zhongyao.findViewById(R.id.chufang_no);
                    RecyclerView cf_data_RecyclerView_zhongyao = mview_zhongyao.findViewById(R.id.yaopinrv);
                    cf_data_RecyclerView_zhongyao.setNestedScrollingEnabled(false);
                    QBCPrescriptionDetailsAdapter_zhongyao adapter_zhongyao = new QBCPrescriptionDetailsAdapter_zhongyao(null);
                    // Two columns, so a short herb entry takes half a row and a long one takes a
                    // full row.
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    cf_data_RecyclerView_zhongyao.setLayoutManager(gridLayoutManager);
                    cf_data_RecyclerView_zhongyao.setAdapter(adapter_zhongyao);
                    // The lookup runs at layout time and reads the adapter's data by position, so
                    // setNewData below must give it the same list the adapter shows.
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            CfdataGetBean.PrescriptionDetailRecRespsBean item = adapter_zhongyao.getData().get(position);
                            String yaopin_zhongliang = item.getDrugDosage() + "g";
                            String yaopin_yongfa = QBCBeanUtil.getString(item.getUsageName());
                            String showname;
                            if (StringUtils.isBlank(yaopin_yongfa)) {
                                showname = "(" + yaopin_zhongliang + ")";
                            } else {
                                showname = "(" + yaopin_zhongliang + "/" + yaopin_yongfa + ")";
                            }
                            String allstr = item.getDrugName() + showname;

                            // Builds the label as name plus "(dosage g/usage)" and uses 13
                            // characters as the cutoff. For example "甘草(10g)" has 7 characters and
                            // takes 1 column, while a 6-character name with "(30g/后下)" gives 14
                            // characters and takes 2.
                            return allstr.length() < 13 ? 1 : 2;
                        }
                    });
                    adapter_zhongyao.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());
                    mTextView_zhongyao.setText("NO：" + mCfdataGetBean.getId());
                    TextView mTextView_yongfa = mview_zhongyao.findViewById(R.id.yongfa_tv);
                    TextView mTextView_beizhu = mview_zhongyao.findViewById(R.id.beizhu_tv);
                    TextView mTextView_yinpian = mview_zhongyao.findViewById(R.id.qbc_zhongyao_type);
                    TextView mTextView_jifu = mview_zhongyao.findViewById(R.id.jifutv);
                    mTextView_yongfa.setText("用法:" + qbCdzblBean1.get(i).tcmMedicineUsage);
                    mTextView_beizhu.setText("备注:" + QBCBeanUtil.getString(mCfdataGetBean.getRemark()));
                    mTextView_yinpian.setText(qbCdzblBean1.get(i).tcmDosageFormName);
                    String jifu_str = qbCdzblBean1.get(i).tcmUsageQuantityName;
                    String meiji_str = "";
                    String zongzhongliang_str = "";
                    double jiliangall = 0;
                    // Sums the per-herb dosages for one dose; a dosage that fails to parse counts
                    // as 0. For example "10", "15" and "abc" give 25.0, so the text becomes
                    // "25.0g".
                    for (int j = 0; j < qbCdzblBean1.get(i).getPrescriptionDetailRecResps().size(); j++) {
                        CfdataGetBean.PrescriptionDetailRecRespsBean prescriptionDetailRecRespsBean = qbCdzblBean1.get(i).getPrescriptionDetailRecResps().get(j);
                        double jiliang = 0;
                        try {
                            jiliang = Double.parseDouble(prescriptionDetailRecRespsBean.getDrugDosage());
                        } catch (Exception e) {

                        }
                        jiliangall += jiliang;
                    }
                    meiji_str = jiliangall + "g";
                    int fushu_num = 1;
                    // Strips "付" and parses the count, so "7付" gives 7 and a total of 7 × 25.0 =
                    // 175.0g. A null or non-numeric value throws inside the try and leaves the
                    // count at 1.
                    try {
                        fushu_num = Integer.parseInt(jifu_str.replace("付", ""));
                    } catch (Exception e) {

                    }
                    zongzhongliang_str = (fushu_num * jiliangall) + "g";
                    mTextView_jifu.setText("剂付:" + jifu_str + "  每剂:" + meiji_str + "  总重量:" + zongzhongliang_str);
                    mTextView_jifu.setText("剂付:" + jifu_str);
                    String jifutvText = mTextView_jifu.getText().toString();
                    SpannableString spannableString = new SpannableString(jifutvText);
                    // The text starts with "剂付:", so indexOf returns 0 and only that prefix is
                    // coloured #333333.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), jifutvText.indexOf("剂付:"), jifutvText.indexOf("剂付:") + "剂付:".length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mTextView_jifu.setText(spannableString);
                    chufanglist.addView(mview_zhongyao);
                } else {
                    String recipeClass = qbCdzblBean1.get(i).recipeClass;
                    // Non-"C" prescriptions use a vertical list; nested scrolling is turned off so
                    // the card's list scrolls with the page rather than on its own.
                    View mview = View.inflate(getActivity(), R.layout.qbc_chufangdetial_yaopin_item, null);
                    TextView mTextView = mview.findViewById(R.id.chufang_no);
                    RecyclerView cf_data_RecyclerView = mview.findViewById(R.id.cf_data_RecyclerView);
                    cf_data_RecyclerView.setNestedScrollingEnabled(false);
                    QBCPrescriptionDetailsAdapter adapter = new QBCPrescriptionDetailsAdapter(null);
                    cf_data_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    cf_data_RecyclerView.setAdapter(adapter);
                    adapter.setNewData(mCfdataGetBean.getPrescriptionDetailRecResps());
                    mTextView.setText("NO：" + mCfdataGetBean.getId());
                    chufanglist.addView(mview);
                }
            }
        }
        // The header is set whether or not any cards were built, and the string concatenation
        // shows "null" for missing fields.
        cfsh_data_tv7.setText("诊断：" + qbCdzblBean.getIcdName());
        cfsh_data_tv3.setText("姓名：" + qbCdzblBean.getPatientName());
        cfsh_data_tv4.setText("性别：" + QBCUserUtil.getsex(qbCdzblBean.getPatientGender()));
        cfsh_data_tv5.setText("年龄：" + QBCUserUtil.getage(qbCdzblBean.getPatientAge()));
        cfsh_data_tv6.setText("科室：" + qbCdzblBean.getVisitDeptName());

        cf_data_tv_1.setText(qbCdzblBean.getOrgName() + "");//机构名称
        cf_data_tvb_1.setText(qbCdzblBean.getVisitDoctorName());//就诊医生
        String costUnit = "￥";
        double cost = 0;
        // The time is parsed and reformatted as year-month-day; if parsing or formatting throws,
        // the raw string is shown instead.
        try {
            cfsh_data_tv2.setText("开方日期：" + QBCDateUtils.formatDefaultymd(QBCDateUtils.stringToDate(qbCdzblBean.getRecipeTime())) + "");
        } catch (Exception e) {
            cfsh_data_tv2.setText("开方日期：" + qbCdzblBean.getRecipeTime() + "");
        }
        cf_data_tvb_2.setText(costUnit + cost);//费用总计
        cf_data_tvb_2.setText("");
        cf_data_tvb_3.setText("");
    }

    /**
     * A new presenter is made on each call, and the request uses whatever ID holds at that moment.
     * On success the reply's toString() is parsed with Gson. A null bean shows
     * on_AutoRelativeLayout just like a network error, and a non-null bean hides it before the
     * screen is rebuilt.
     */
    private void getDzbl() {
        QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter = new QBCXiezuo_workplat_Presenter(getActivity());
        qbcXiezuo_workplat_presenter.getDzbl(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                on_AutoRelativeLayout.setVisibility(View.VISIBLE);



            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
                QBCdzblBean bean = GsonUtils.getGson().fromJson(obj.toString(), QBCdzblBean.class);
                if (bean != null) {
                    on_AutoRelativeLayout.setVisibility(View.GONE);
                    setRecipedata(bean);
                } else {
                    on_AutoRelativeLayout.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches views through getDzbl's callbacks. If the event
     * carries a JSON message, its recipeMasterId replaces ID, and that can be null if the field is
     * absent. A refetch always follows, using the old ID when msg is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoDetial_Fragment mXiezuoDetial_Fragment) {
        if (mXiezuoDetial_Fragment.msg != null) {
            QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(mXiezuoDetial_Fragment.msg, QBCcoopDiagnosisRecgetBean.class);
            if (mQBCcoopDiagnosisRecgetBean != null) {
                ID = mQBCcoopDiagnosisRecgetBean.getRecipeMasterId();


            }
        }
        getDzbl();
    }
}
