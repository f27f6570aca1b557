/*
 * Builds the list of examination (检查) or test (检验) requests for one consultation, keeps it as a
 * draft in shared preferences, and submits it for signing. QBCKaichufangActivity.pagetType picks
 * the mode: 1 uses subject class code "E", 2 uses "D". That code is part of every draft key, so
 * each mode keeps its own draft. Items come from a search popup or an edit screen and return
 * through onActivityResult with request code 622, which appends or replaces a row and saves the
 * draft. shenhe_tv validates per tenant flag, then runs Fashong, caSign and gxCA in sequence. gxCA
 * clears the draft and closes the host activity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCAddJCJYBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianxiebingliBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji.QBCBianjichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCagetByUserBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCasignBody;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCGetBiaBenBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Must be hosted in QBCKaichufangActivity, because several methods cast getActivity() to it and
 * read its fields.
 */
public class QBCAddJianchaFragment_srm extends QBCCommonFragment {


    RecyclerView qbc_RecyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    TextView add_jc_EditText;
    TextView shenhe_tv;
    AutoLinearLayout rl_top;
    ImageView jc_add_iv;
    TextView jc_add_tv;
    AutoLinearLayout jc_add;
    TextView jcjy_md;
    TextView jcjy_md_tv;
    TextView textView_zx;
    TextView textView_sq;
    View sqyuanqv_View;
    AutoLinearLayout sqyuanqv;
    AutoLinearLayout yuanqv;
    TextView mtbTv;
    AutoLinearLayout mtb_ll;
    View mtb_v;
    TextView shangyibu_tv;

    /**
     * Bottom picker for the chronic or special disease (慢特病); only filled and shown for the
     * shirenmin tenant.
     */
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;
    /**
     * Used for submission, campus loading and the post-signing update; qbcMTB_presenter only loads
     * the disease list.
     */
    QBCKaichufang_Presenter_srm qbcKaichufang_presenter;
    QBCKaichufang_Presenter qbcMTB_presenter;
    QBCAddJianchaAdapter_srm qbcAddJianchaAdapter;
    /**
     * Rows shown in the list. Each row's position field is its index when editing, or -1 when it
     * was newly added.
     */
    List<QBCAddJianchaBean_srm> beanList;
    QBCChufang_KaiJianYanPop_srm qbcChufang_kaiJianYanPop;

    /**
     * Selected chronic disease; the shirenmin tenant requires it before submitting.
     */
    QBCCancel_listBean qbcCancel_listBean;
    QBC_SQYQ_Pop_srm qbcSQ;
    QBC_SQYQ_Pop_srm qbcZX;

    /**
     * Applying (SQ) and executing (ZX) campus selections; both are saved to and restored from the
     * draft as JSON.
     */
    QBC_YQBean.ListBean qbc_yqBeanSQ;
    QBC_YQBean.ListBean qbc_yqBeanZX;
    /**
     * "E" or "D" depending on pagetType, and stays null for any other pagetType. It is appended to
     * every preference key and passed to the item search popup.
     */
    String subjectClassCode;

    /**
     * Name of the item kind, used in the "please add" toast when the list is empty.
     */
    String string_ts = "";
    /**
     * Carries the purpose text and a title to the purpose editor, and receives the edited content
     * back.
     */
    QBCTianxiebingliBean qbcTianxiebingliBean;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eventBusRegister();
        View view = inflater.inflate(R.layout.qbc_fragment_addjiancha_srm, container, false);

        qbcKaichufang_presenter = new QBCKaichufang_Presenter_srm(getContext());
        qbcMTB_presenter = new QBCKaichufang_Presenter(getContext());
        beanList = new ArrayList<>();
        shangyibu_tv = (TextView) view.findViewById(R.id.shangyibu_tv);

        // The adapter receives pagetType as well, so rows can render differently for checks and
        // tests.
        qbcAddJianchaAdapter = new QBCAddJianchaAdapter_srm(beanList, QBCKaichufangActivity.pagetType);
        qbcAddJianchaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Delete button: drops the row, saves the draft so the removal survives a restart,
                // then redraws the list.
                if (view.getId() == R.id.off) {
                    beanList.remove(position);
                    setSP();
                    qbcAddJianchaAdapter.notifyDataSetChanged();
                }

                // Edit button: records the row's index in the bean so the edit screen can send it
                // back. onActivityResult then replaces that index instead of appending.
                if (view.getId() == R.id.gai) {
                    QBCAddJianchaBean_srm mQBCAddJianchaBean = qbcAddJianchaAdapter.getData().get(position);
                    mQBCAddJianchaBean.setPosition(position);
                    mQBCAddJianchaBean.setType(QBCKaichufangActivity.pagetType);
                    Intent intent = new Intent(getContext(), QBCKaiJianYanmActivity_srm.class);
                    intent.putExtra("TYPE", "1");
                    intent.putExtra("DATA", GsonUtils.getGson().toJson(mQBCAddJianchaBean));
                    startActivityForResult(intent, 622);
                }

            }
        });

        sqyuanqv = (AutoLinearLayout) view.findViewById(R.id.sqyuanqv);
        yuanqv = (AutoLinearLayout) view.findViewById(R.id.yuanqv);
        qbc_RecyclerView = (RecyclerView) view.findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setNestedScrollingEnabled(false);
        add_jc_EditText = (TextView) view.findViewById(R.id.add_jc_EditText);
        shenhe_tv = (TextView) view.findViewById(R.id.shenhe_tv);
        rl_top = (AutoLinearLayout) view.findViewById(R.id.rl_top);
        jc_add_iv = (ImageView) view.findViewById(R.id.jc_add_iv);
        jc_add_tv = (TextView) view.findViewById(R.id.jc_add_tv);
        jc_add = (AutoLinearLayout) view.findViewById(R.id.jc_add);
        jcjy_md = (TextView) view.findViewById(R.id.jcjy_md);
        jcjy_md_tv = (TextView) view.findViewById(R.id.jcjy_md_tv);
        qbcTianxiebingliBean = new QBCTianxiebingliBean();


        textView_sq = (TextView) view.findViewById(R.id.jcjy_SQ);
        textView_zx = (TextView) view.findViewById(R.id.jcjy_ZX);
        sqyuanqv_View = view.findViewById(R.id.sqyuanqv_View);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        // The list is static inside this screen, so the pull-to-refresh and load-more gestures are
        // turned off.
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setEnableRefresh(false);

        mtbTv = (TextView) view.findViewById(R.id.mtb_tv);
        mtb_ll = (AutoLinearLayout) view.findViewById(R.id.mtb_ll);
        mtb_v = view.findViewById(R.id.mtb_v);

        // Choosing a disease updates the label, keeps the bean for validation, and saves it to the
        // draft right away.
        qbcBootom_list_pop_mantebing = new QBCBootom_List_Pop_mantebing(getActivity(), new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {
            @Override
            public void setData(QBCCancel_listBean listBean) {
                mtbTv.setText(listBean.getOpspDiseName());
                qbcCancel_listBean = listBean;
                setSP();

            }
        });

        // Only for the shirenmin tenant, and only when a dialogue bean is present. It loads the
        // patient's chronic diseases by organisation code and ID card number, and feeds the parsed
        // list to the picker.
        if (QBCAppConfig.is_shirenmin_zuhu) {
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");

            if (QBCAppConfig.qbcGetdialogueBean_single != null) {
                String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);

                qbcMTB_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                        }.getType());
                        qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }
                });
            }
        }

        mtbTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qbcBootom_list_pop_mantebing.showPopupWindow();
            }
        });

        // These two blocks set subjectClassCode before getSP runs. The draft keys depend on it, so
        // moving getSP above them would read the wrong keys.
        if (QBCKaichufangActivity.pagetType == 2) {
            jcjy_md.setText("检验");
            jcjy_md_tv.setText("检验目的");
            qbcTianxiebingliBean.title = "检验目的";

            subjectClassCode = "D";
            string_ts = "检验项目";
            add_jc_EditText.setHint("请输入检验名称或其首字母搜索");
        }

        if (QBCKaichufangActivity.pagetType == 1) {
            jcjy_md.setText("检查");
            jcjy_md_tv.setText("检查目的");
            qbcTianxiebingliBean.title = "检查目的";
            subjectClassCode = "E";
            string_ts = "检查项目";
            add_jc_EditText.setHint("请输入检查名称或其首字母搜索");
        }

        // getSP comes after initCreate. It can then pass the restored execution campus to the
        // search popup if that popup already exists.
        initCreate();

        getSP();
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

        // The disease row is hidden by default and shown again below only for the shirenmin
        // tenant.
        mtb_ll.setVisibility(View.GONE);
        mtb_v.setVisibility(View.GONE);


        // The xianghe and nanpi tenants hide both campus rows. The xianghe and shengertong tenants
        // also hide the purpose row in test mode.
        if (QBCAppConfig.is_xianghe_zuhu) {
            if (QBCKaichufangActivity.pagetType == 2) {
                jc_add.setVisibility(View.GONE);
            }

            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }

        if (QBCAppConfig.is_nanpi_zuhu) {
            sqyuanqv.setVisibility(View.GONE);
            sqyuanqv_View.setVisibility(View.GONE);
            yuanqv.setVisibility(View.GONE);
        }

        if (QBCAppConfig.is_shengertong_zuhu) {

            if (QBCKaichufangActivity.pagetType == 2) {
                jc_add.setVisibility(View.GONE);
            }else{
                jc_add.setVisibility(View.VISIBLE);
            }

            yuanqv.setVisibility(View.GONE);
        }

        if (QBCAppConfig.is_shirenmin_zuhu) {
            mtb_ll.setVisibility(View.VISIBLE);
            mtb_v.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        qbc_RecyclerView.setAdapter(qbcAddJianchaAdapter);

        // A picked item comes back as JSON and is parsed twice. The _srm ListBean is stored whole
        // as JCJC. The plain ListBean supplies the sample and executing department names and
        // codes, which are copied into the JCBW, JCKS and JCBB beans.
        qbcChufang_kaiJianYanPop = new QBCChufang_KaiJianYanPop_srm(getActivity(), new QBCChufang_KaiJianYanPop_srm.IonStrData() {
            @Override
            public void getData(String s) {
                qbcChufang_kaiJianYanPop.dismiss();
                QBCJianChalistBean.ListBean listBean = GsonUtils.getGson().fromJson(s, QBCJianChalistBean.ListBean.class);
                QBCAddJianchaBean_srm qbcAddJianchaBean = new QBCAddJianchaBean_srm();
                qbcAddJianchaBean.setJCJC( GsonUtils.getGson().fromJson(s, QBCJianChalistBean_srm.ListBean.class));

                QBCGetBuWeiBean.ListBean JCBW = new QBCGetBuWeiBean.ListBean();
                JCBW.setPartName(listBean.getSampleName());
                JCBW.setPartCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBW(JCBW);

                QBCJianCaKsBean.ListBean JCKS = new QBCJianCaKsBean.ListBean();
                JCKS.setSubDeptName(listBean.getExecDeptName());
                JCKS.setSubDeptCode(listBean.getExecDeptCode());

                qbcAddJianchaBean.setJCKS(JCKS);

                QBCGetBiaBenBean.ListBean JCBB = new QBCGetBiaBenBean.ListBean();
                JCBB.setSampleName(listBean.getSampleName());
                JCBB.setSampleCode(listBean.getSampleCode());
                qbcAddJianchaBean.setJCBB(JCBB);

                // The execution campus is attached even when it is null, as in tenants where no
                // campus is chosen.
                qbcAddJianchaBean.setZX(qbc_yqBeanZX);
                // -1 marks a new item, so onActivityResult appends it instead of replacing a row.
                qbcAddJianchaBean.setPosition(-1);
                qbcAddJianchaBean.setType(QBCKaichufangActivity.pagetType);
                Intent intent = new Intent(getContext(), QBCKaiJianYanmActivity_srm.class);
                intent.putExtra("DATA", GsonUtils.getGson().toJson(qbcAddJianchaBean));
                startActivityForResult(intent, 622);
            }
        });

        // Campus loading runs after the search popup is built, because a single-campus result
        // calls setSubjectClassCode on that popup.
        getdata();
    }

    @Override
    protected void initListener() {
        // Returns the host activity's pager to its first page.
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((QBCKaichufangActivity)getActivity()).setVpitem(0);
            }
        });

        add_jc_EditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no execution campus, only the xianghe, nanpi and shengertong tenants may
                // search. They load items with an empty org code first. Other tenants must pick a
                // campus, because picking one already set the popup's code.
                if (qbc_yqBeanZX == null) {

                    if (QBCAppConfig.is_xianghe_zuhu||QBCAppConfig.is_nanpi_zuhu||QBCAppConfig.is_shengertong_zuhu){
                        qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode,"");
                        qbcChufang_kaiJianYanPop.getdata();
                        qbcChufang_kaiJianYanPop.showPopupWindow(rl_top);
                    }else {
                        ToastCenterUtils.toastCentershow("请选择执行院区！");
                    }

                } else {
                    qbcChufang_kaiJianYanPop.showPopupWindow(rl_top);
                }

            }
        });

        jc_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getContext(), QBCBianjichufangActivity.class);
                // The purpose editor gets template type "13" for checks and "14" for tests.
                if (QBCKaichufangActivity.pagetType == 1) {
                    qbcTianxiebingliBean.templateType = "13";
                }
                if (QBCKaichufangActivity.pagetType == 2) {
                    qbcTianxiebingliBean.templateType = "14";
                }
                mIntent.putExtra("data", qbcTianxiebingliBean);
                startActivityForResult(mIntent, QBCBianjichufangActivity.QBCBianjichufangCode);
            }
        });

        shenhe_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission gate, checked in order: the list is not empty; for the three
                // campus-less tenants, shengertong check mode needs a purpose; otherwise an
                // applying campus is required; the shirenmin flag also needs a disease. Only then
                // does Fashong run.
                if (qbcAddJianchaAdapter != null && qbcAddJianchaAdapter.getData() != null && qbcAddJianchaAdapter.getData().size() > 0) {

                    if (QBCAppConfig.is_xianghe_zuhu||QBCAppConfig.is_nanpi_zuhu||QBCAppConfig.is_shengertong_zuhu) {

                            if (QBCAppConfig.is_shengertong_zuhu &&TextUtils.isEmpty(jc_add_tv.getText().toString().trim())
                                    &&QBCKaichufangActivity.pagetType==1) {
                                ToastCenterUtils.toastCentershow("请填写检查目的！");
                            } else {
                                if (QBCAppConfig.is_shirenmin_zuhu) {
                                    if (qbcCancel_listBean != null) {
                                        Fashong();
                                    } else {
                                        ToastCenterUtils.toastCentershow("请选择慢特病！");
                                    }
                                } else {
                                    Fashong();
                                }
                            }


                    } else {
                        if (qbc_yqBeanSQ != null) {
                            if (QBCAppConfig.is_shirenmin_zuhu) {
                                if (qbcCancel_listBean != null) {
                                    Fashong();
                                } else {
                                    ToastCenterUtils.toastCentershow("请选择慢特病！");
                                }
                            } else {
                                Fashong();
                            }
                        } else {
                            ToastCenterUtils.toastCentershow("请选择申请院区！");
                        }
                    }

                } else {
                    ToastCenterUtils.toastCentershow("请添加" + string_ts);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both add and edit results use 622. The draft is saved even when no data comes back.
        if (requestCode == 622) {
            if (data != null) {
                if (data.hasExtra("DATA")) {
                    QBCAddJianchaBean_srm qbcAddJianchaBean = GsonUtils.getGson().fromJson(data.getStringExtra("DATA"), QBCAddJianchaBean_srm.class);

                    // Missing sample or body-part beans are replaced by empty ones, so rows never
                    // hold null for these.
                    if (qbcAddJianchaBean.getJCBB() == null) {
                        qbcAddJianchaBean.setJCBB(new QBCGetBiaBenBean.ListBean());
                    }

                    if (qbcAddJianchaBean.getJCBW() == null) {
                        qbcAddJianchaBean.setJCBW(new QBCGetBuWeiBean.ListBean());
                    }

                    // Example: editing row 2 sends back position 2, so beanList.set(2, …)
                    // overwrites it. A new item sends back -1 and is appended at the end.
                    if (qbcAddJianchaBean.getPosition() != -1) {
                        beanList.set(qbcAddJianchaBean.getPosition(), qbcAddJianchaBean);
                    } else {
                        beanList.add(qbcAddJianchaBean);
                    }
                    if (qbcAddJianchaAdapter != null) {
                        qbcAddJianchaAdapter.notifyDataSetChanged();
                    }
                }
            }
            setSP();
        } else if (requestCode == QBCBianjichufangActivity.QBCBianjichufangCode) {
            if (data != null) {
                QBCTianxiebingliBean mdata = (QBCTianxiebingliBean) data.getSerializableExtra("data");
                // An empty purpose brings back the add icon and clears the stored content.
                // Otherwise the text is shown and copied into qbcTianxiebingliBean for the next
                // edit.
                if (TextUtils.isEmpty(mdata.content)) {
                    jc_add_tv.setVisibility(View.GONE);
                    jc_add_iv.setVisibility(View.VISIBLE);
                    jc_add_tv.setText("");
                    qbcTianxiebingliBean.content = "";
                } else {
                    jc_add_tv.setVisibility(View.VISIBLE);
                    jc_add_iv.setVisibility(View.GONE);
                    jc_add_tv.setText(mdata.content);
                    qbcTianxiebingliBean.content = mdata.content;
                }
            }
            setSP();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void Fashong() {
        showProgressDialog();
        // The consultation bean, medical record list and fuzhuzhenduan value are all read from the
        // host activity's fields at submit time.
        QBCGetdialogueBean qbcGetdialogueBean = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean;
        List<QBCTianxiebingliBean> list = ((QBCKaichufangActivity) getActivity()).mQBCTianxiebingliBeanList;

        // The presenter receives the disease, the applying campus, the trimmed purpose text and
        // the current adapter rows. Both callbacks close the progress dialog, and only a
        // successful response, parsed as QBCAddJCJYBean, moves on to signing.
        qbcKaichufang_presenter.addJCJY_srm(qbcCancel_listBean,qbc_yqBeanSQ, jc_add_tv.getText().toString().trim(), qbcGetdialogueBean, qbcAddJianchaAdapter.getData(),list, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCAddJCJYBean qbcAddJCJYBean = GsonUtils.getGson().fromJson(o.toString(), QBCAddJCJYBean.class);

                caSign(qbcAddJCJYBean);
            }
        }, ((QBCKaichufangActivity) getActivity()).fuzhuzhenduan);
    }

    private void caSign(QBCAddJCJYBean qbcAddJCJYBean) {

        // The CANSHUFENFA_CA setting picks the signing path. "0" uses QBCNewYwqUtils with a
        // certificate check, then caCert. Any other value uses YwqUtils to sign the returned
        // unique IDs.
        if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {

            showProgressDialog();
            QBCNewYwqUtils.existsCert(getActivity(), new QBCNewYwqUtils.QBCCaCallBack() {

                @Override
                public void CallBack(int code, String msg) {

                    // existsCert reports fail, ok, or another code. Only ok continues, with msg
                    // holding the certificate-owner JSON. fail shows the message, and any other
                    // code just closes the dialog.
                    if (code == QBCNewYwqUtils.fail) {
                        ToastCenterUtils.toastCentershow(msg);
                        dismissProgressDialog();
                    } else if (code == QBCNewYwqUtils.ok) {
                        String datajson = msg;
                        QBCCagetByUserBean mQBCCagetByUserBean = GsonUtils.getGson().fromJson(datajson, QBCCagetByUserBean.class);
                        // The signing body joins the certificate subject ID with the diagnosis,
                        // recipe and prescription master IDs from the submit response, using type
                        // "1".
                        QBCCasignBody mQBCCasignBody = new QBCCasignBody();
                        mQBCCasignBody.certSubjectId = mQBCCagetByUserBean.getCertSubjectId();
                        mQBCCasignBody.diagnosisId = qbcAddJCJYBean.getDiagnosisId();
                        mQBCCasignBody.recipeMasterIds = qbcAddJCJYBean.getRecipeMasterIds();
                        mQBCCasignBody.prescriptionMasterIds = qbcAddJCJYBean.getPrescriptionMasterIds();
                        mQBCCasignBody.type = "1";

                        QBCNewYwqUtils.caCert(getActivity(), mQBCCasignBody, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                dismissProgressDialog();
                                // Code 0 means signing succeeded, and only then is the update call
                                // made.
                                if (code == 0) {
                                    gxCA(qbcAddJCJYBean);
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

            // This path shows no progress dialog. Signing starts only when existsCertWithDown
            // returns true.
            Boolean existsCertWithDown = YwqUtils.existsCertWithDown(getActivity());
            if (existsCertWithDown) {
                // The cast requires getUniqueIds() to return an ArrayList at runtime; any other
                // List type throws ClassCastException here.
                ArrayList<String> uniqueIds = (ArrayList<String>) qbcAddJCJYBean.getUniqueIds();
                YwqUtils.certsigns(getActivity(), uniqueIds, new YwqUtils.QBCCaCallBack() {
                    @Override
                    public void CallBack(int code, String msg) {
                        if (code == 0) {
                            gxCA(qbcAddJCJYBean);
                        } else {
                            ToastCenterUtils.toastCentershow("" + msg);
                            // A failed signing shows the message and signing stops.
                        }
                    }

                });
            }

        }
    }


    private void gxCA(QBCAddJCJYBean qbcAddJCJYBean) {
        showProgressDialog();

        QBCGetdialogueBean qbcGetdialogueBean = ((QBCKaichufangActivity) getActivity()).mQBCGetdialogueBean;
        // Final update after signing. It sends the recipe master IDs, the consult number, and the
        // compareT and newFlag values from the submit response.
        qbcKaichufang_presenter.jcjymodify_srm(qbcAddJCJYBean.getRecipeMasterIds(), qbcGetdialogueBean.getConsultNo(), qbcAddJCJYBean.getCompareT(), qbcAddJCJYBean.getNewFlag(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                ToastCenterUtils.toastCentershow(s);
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The draft is cleared before the activity finishes, so a new request starts
                // empty.
                setSPOFF();
                getActivity().finish();
            }
        });
    }

    /**
     * 申请数据存储sp
     */
    private void setSP() {
        // Writes nothing when wz_id is null. Each value is stored with wz_id under its prefix plus
        // subjectClassCode, for example "QBC_JCJY_DATA_srmE" for check mode. Gson writes a null
        // field as the text "null".
        if (QBCKaichufangActivity.wz_id!=null) {
            SPUtils.put(getActivity(), "QBC_JCJY_ZX_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbc_yqBeanZX));
            SPUtils.put(getActivity(), "QBC_JCJY_SQ_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbc_yqBeanSQ));
            SPUtils.put(getActivity(), "QBC_JCJY_MD_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, jc_add_tv.getText().toString());
            SPUtils.put(getActivity(), "QBC_JCJY_DATA_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbcAddJianchaAdapter.getData()));
            SPUtils.put(getActivity(), "QBC_mtb_DATA_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, GsonUtils.getGson().toJson(qbcCancel_listBean));
        }

    }


    /**
     * Empty strings are written instead of removing entries, and getSP treats an empty value as
     * absent.
     */
    private void setSPOFF() {
        if (QBCKaichufangActivity.wz_id!=null) {
            SPUtils.put(getActivity(), "QBC_JCJY_ZX_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_JCJY_SQ_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_JCJY_MD_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_JCJY_DATA_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            SPUtils.put(getActivity(), "QBC_mtb_DATA_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
        }
    }


    /**
     * 申请数据存储sp
     */
    private void getSP() {
        // Restores all five values. A campus or disease saved while null comes back as "null".
        // That is not empty, but Gson parses it back to null, which is why each parsed bean is
        // null-checked before use.
        if (QBCKaichufangActivity.wz_id!=null) {
            String ZX = (String) SPUtils.get(getActivity(), "QBC_JCJY_ZX_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String SQ = (String) SPUtils.get(getActivity(), "QBC_JCJY_SQ_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String DATA = (String) SPUtils.get(getActivity(), "QBC_JCJY_DATA_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String MD = (String) SPUtils.get(getActivity(), "QBC_JCJY_MD_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");
            String MTB = (String) SPUtils.get(getActivity(), "QBC_mtb_DATA_srm"+subjectClassCode, QBCKaichufangActivity.wz_id, "");

            if (TextUtils.isEmpty(MD)) {
                jc_add_tv.setVisibility(View.GONE);
                jc_add_iv.setVisibility(View.VISIBLE);
                jc_add_tv.setText("");
                qbcTianxiebingliBean.content = "";
            } else {
                jc_add_tv.setVisibility(View.VISIBLE);
                jc_add_iv.setVisibility(View.GONE);
                jc_add_tv.setText(MD);
                qbcTianxiebingliBean.content = MD;
            }

            // After setSPOFF or on first use DATA is empty, and Gson returns null for it. The null
            // and size check below covers that case.
            List<QBCAddJianchaBean_srm> qbcAddJianchaBeanList = GsonUtils.getGson().fromJson(DATA, new TypeToken<List<QBCAddJianchaBean_srm>>() {}.getType());


            if (qbcAddJianchaBeanList != null&&qbcAddJianchaBeanList.size()>0) {
                // Rows are appended, not replacing anything. This relies on getSP running once,
                // right after beanList is created in onCreateView.
                beanList.addAll(qbcAddJianchaBeanList);
            }
            qbcAddJianchaAdapter.notifyDataSetChanged();

            if (!TextUtils.isEmpty(ZX)) {
                qbc_yqBeanZX = GsonUtils.getGson().fromJson(ZX, QBC_YQBean.ListBean.class);
                // The execution campus is kept even when the popup is not built yet, but its code
                // reaches the popup only when the popup exists.
                if (qbcChufang_kaiJianYanPop!=null&&qbc_yqBeanZX!=null) {
                    qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode, qbc_yqBeanZX.getSubOrgCode());
                    textView_zx.setText(qbc_yqBeanZX.getDeptClassName());
                }

            }

            if (!TextUtils.isEmpty(SQ)) {
                qbc_yqBeanSQ = GsonUtils.getGson().fromJson(SQ, QBC_YQBean.ListBean.class);
                if (qbc_yqBeanSQ!=null) {
                    textView_sq.setText(qbc_yqBeanSQ.getDeptClassName());
                }
            }

            if (!TextUtils.isEmpty(MTB)) {
                qbcCancel_listBean = GsonUtils.getGson().fromJson(MTB, QBCCancel_listBean.class);
                if (qbcCancel_listBean!=null) {
                    mtbTv.setText(qbcCancel_listBean.getOpspDiseName());
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Saves the current state on each resume. onCreateView has already run getSP, so this
        // first save writes the restored draft back instead of empty values.
        setSP();
    }

    /**
     * 院区源数据
     */
    public void getdata() {

        // The xianghe and nanpi tenants load no campuses, leaving both selections null unless a
        // draft restored them.
        if (QBCAppConfig.is_xianghe_zuhu || QBCAppConfig.is_nanpi_zuhu) {

        } else {
            // Requests up to 100 campuses per page, using the inherited pageIndex.
            qbcKaichufang_presenter.gatYuanQV(100, pageIndex, null, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String s) {
                    ToastCenterUtils.toastCentershow(s);
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    QBC_YQBean jianChalistBean = GsonUtils.getGson().fromJson(datajson, QBC_YQBean.class);
                    // With exactly one campus, it becomes both the applying and executing campus
                    // and goes to the search popup. No pickers are built, so the labels stay
                    // fixed.
                    if (jianChalistBean.getCount() == 1) {
                        List<QBC_YQBean.ListBean> list = jianChalistBean.getList();
                        qbc_yqBeanZX = list.get(0);
                        qbc_yqBeanSQ = list.get(0);
                        qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode, qbc_yqBeanZX.getSubOrgCode());
                        textView_zx.setText(qbc_yqBeanZX.getDeptClassName());
                        textView_sq.setText(qbc_yqBeanSQ.getDeptClassName());
                    } else {

                        // With several campuses, separate pickers are built for applying and
                        // executing. Each choice is saved at once, and the executing choice also
                        // changes the popup's org code.
                        qbcSQ = new QBC_SQYQ_Pop_srm(getActivity(), new QBC_SQYQ_Pop_srm.IonStrData() {
                            @Override
                            public void getData(String s) {
                                qbc_yqBeanSQ = GsonUtils.getGson().fromJson(s, QBC_YQBean.ListBean.class);
                                textView_sq.setText(qbc_yqBeanSQ.getDeptClassName());
                                setSP();
                            }
                        });

                        qbcZX = new QBC_SQYQ_Pop_srm(getActivity(), new QBC_SQYQ_Pop_srm.IonStrData() {
                            @Override
                            public void getData(String s) {
                                qbc_yqBeanZX = GsonUtils.getGson().fromJson(s, QBC_YQBean.ListBean.class);
                                if (qbcChufang_kaiJianYanPop!=null) {
                                    qbcChufang_kaiJianYanPop.setSubjectClassCode(subjectClassCode, qbc_yqBeanZX.getSubOrgCode());
                                }
                                textView_zx.setText(qbc_yqBeanZX.getDeptClassName());
                                setSP();
                            }
                        });
                        textView_zx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qbcZX.showPopupWindow();
                            }
                        });

                        textView_sq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qbcSQ.showPopupWindow();
                            }
                        });
                        // Saves right after the pickers are built, so any campus restored from the
                        // draft is written back.
                        setSP();
                    }
                }
            });
        }

    }


}
