/*
 * Screen for composing one prescription or prescription template. The user searches a paged drug
 * catalogue limited to the chosen type's physicClass, adds drugs as rows with a dose, a usage and
 * (for the is_shirenmin_zuhu tenant) a self-pay flag, and fills a list of usage and preparation
 * rows. yaopinList and yfyldatas hold that state; setyaopinListView redraws the drug rows after
 * every change, and the listeners reach rows by list index. On confirm, savedata validates, packs
 * both lists into a QBCZhongyao_ALLBean, may check stock through QBCKaichufang_Presenter, then
 * posts the bean as JSON on EventBus and finishes, or in template mode passes it to saveRp, which
 * adds or modifies a template.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCCollectedaddBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysicgetBody;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCprescribepilistBody;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCYaoPinShuoMingPop;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_Kaiyao_Pop_ALL;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_Base;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_List_Pop_mantebing;
import com.ak.zjjk.zjjkqbc.pop.QBCZhongyao_Type_Bean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCZhongyaoAddEditTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Holds all editing state in fields that the lifecycle hooks, the view listeners and the request
 * callbacks share; yaopinList, yfyldatas, yaodianCode and the two mode strings decide what
 * savedata builds and which checks it runs.
 */
public class QBCKaichufang_Zhongyao_AddyaopinActivity extends QBCCommonAppCompatActivity {


    AutoLinearLayout mobantoply;
    EditText serach_et;
    EditText buchongshuoming_et;
    RecyclerView RecyclerView_changyongjiliang;
    RecyclerView RecyclerView_changyongyaopin;
    AutoLinearLayout changyongyaopinly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView_yp_all;
    RecyclerView qbc_RecyclerView_yfyl_all;

    QBCTitleView title_view;
    /**
     * Last dose field and last typed usage field to take focus, each with its row index; -1 means
     * no such field has had focus yet. The quick-dose strip writes into
     * mcurEditText_yaopinshuliang, and textWatcher_yongfa writes into the yfyldatas row at
     * cureditclick_yongfa.
     */
    EditText mcurEditText_yongfa;
    EditText mcurEditText_yaopinshuliang;
    int cureditclick_yongfa = -1;
    int cureditclick_yaopinshuliang = -1;
    EditText yaopin_et;

    /**
     * Drugs added so far, in display order. Each row view in yp_all_ly captures its index into
     * this list, so any add, remove or change that affects the rows must be followed by
     * setyaopinListView to rebuild them.
     */
    List<QBCPhysiclistBean.ListBean> yaopinList = new ArrayList<>();
    QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean;
    QBCZhongyao_ALLBean mQBCZhongyao_ALLBean;
    /**
     * type is "0" when starting empty; "1" and "2" both prefill drugs, usage rows, remark and
     * template name from mQBCZhongyao_ALLBean. It is also sent back unchanged in the result event.
     */
    String type = "0";
    /**
     * moban_type "1" shows the template name bar and saves through saveRp instead of posting a
     * result; "0" takes the stock-checking prescription path in savedata.
     */
    String moban_type = "0";
    /**
     * Dict code of the selected pharmacy, or empty when none is set. It goes to the stock queries
     * as performDeptCode and to each dictionary pop, and initData uses it to pick the default
     * making-way entry.
     */
    String yaodianCode = "";
    AutoLinearLayout changyongjiliangly;
    TextView mantebing_neirong;
    AutoLinearLayout mantebingly;
    /**
     * Selected mantebing entry, or null. mantebing_hongdian turns true only when the server
     * returns at least one entry for the current patient, and only then does savedata refuse to go
     * on while mantebing is null.
     */
    QBCCancel_listBean mantebing;
    QBCBootom_List_Pop_Base qbcBootom_list_pop_base;
    QBCBootom_List_Pop_mantebing qbcBootom_list_pop_mantebing;
    QBCKaichufang_Presenter qbcKaichufang_presenter;
    TextView mantebing_bitian;
    boolean mantebing_hongdian = false;
    AutoLinearLayout yp_all_ly;

    /**
     * Copy of the type bean's physicClass, used to choose which pharmacy options are offered; it
     * stays empty when the type bean is null, and then no option matches.
     */
    String physicClass = "";

    /**
     * Template id: empty means saveRp adds a new template; any other value makes it modify the
     * template with this id.
     */
    public String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_zhongyao_addyaopin);
        initCreate();
    }

    @Override
    protected void init() {
        // Created before any other setup so that initData and the click listeners can send
        // requests through it.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        // When the keyboard closes, the listener hides both quick-pick strips and clears focus
        // from every edit field. Clearing focus matters because the strips are shown from
        // onFocusChange(true); without it, a second tap on a field that still has focus would
        // neither bring its strip back nor reload the drug list.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentStatusBar().statusBarColor(R.color.white).navigationBarEnable(false).fitsSystemWindows(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (!isPopup){
                            changyongyaopinly.setVisibility(View.GONE);
                            changyongjiliangly.setVisibility(View.GONE);
                            // The current-field references start null and are set only once a
                            // field has taken focus, hence the checks.
                            if (mcurEditText_yongfa!=null){
                                mcurEditText_yongfa.clearFocus();
                            }
                            if (mcurEditText_yaopinshuliang!=null){
                                mcurEditText_yaopinshuliang.clearFocus();
                            }
                            if (yaopin_et!=null){
                                yaopin_et.clearFocus();
                            }
                            if (buchongshuoming_et!=null){
                                buchongshuoming_et.clearFocus();
                            }
                        }
                    }
                })
                .init();

        // Without a type extra a placeholder bean is used, so later reads such as the title in
        // initData do not start from a null bean.
        if (getIntent().hasExtra("Zhongyao_type")) {
            mQBCZhongyao_Type_Bean = (QBCZhongyao_Type_Bean) getIntent().getSerializableExtra("Zhongyao_type");
        }else {
            mQBCZhongyao_Type_Bean = new QBCZhongyao_Type_Bean("", 0, "");
        }
        // Each extra is optional; a missing one keeps the field's default, which is "0" for both
        // mode strings and null for the prefill bean.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("mQBCZhongyao_ALLBean")) {
            mQBCZhongyao_ALLBean = (QBCZhongyao_ALLBean) getIntent().getSerializableExtra("mQBCZhongyao_ALLBean");
        }
        if (getIntent().hasExtra("moban_type")) {
            moban_type = getIntent().getStringExtra("moban_type");
        }
        // Also covers an extra that was present but held null; physicClass then stays empty.
        if (mQBCZhongyao_Type_Bean!=null){
            physicClass = mQBCZhongyao_Type_Bean.physicClass;
        }
    }

    TextView yaofang_neirong;
    AutoLinearLayout xuanzeyaofangly;
    @Override
    protected void initView() {
        xuanzeyaofangly = findViewById(R.id.xuanzeyaofangly);
        yaofang_neirong = findViewById(R.id.yaofang_neirong);
        // Only the is_shirenmin_zuhu tenant can pick a pharmacy here; for others the selector
        // keeps its layout visibility and yaodianCode keeps whatever initData set.
        if (QBCAppConfig.is_shirenmin_zuhu){
            xuanzeyaofangly.setVisibility(View.VISIBLE);
            xuanzeyaofangly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new pop is built on each click. The choice is written to the static
                    // QBCAppConfig.qbcyaofang_single, so it outlives this screen and the next
                    // opening's initData starts from it; yaodianCode is updated to its dict code
                    // at the same time.
                    qbcBootom_list_pop_base = new QBCBootom_List_Pop_Base(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_List_Pop_Base.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            qbcBootom_list_pop_base.dismiss();
                            QBCAppConfig.qbcyaofang_single = listBean;
                            if (QBCAppConfig.qbcyaofang_single!=null){
                                yaodianCode = QBCAppConfig.qbcyaofang_single.getDictCode();
                                yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
                            }
                        }
                    });
                    qbcBootom_list_pop_base.search_ly.setVisibility(View.GONE);
                    List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<>();
                    // The four fixed pharmacy options; which of them are offered depends on
                    // physicClass below.
                    QBCCancel_listBean qbcCancel_listBean1 = new QBCCancel_listBean();
                    qbcCancel_listBean1.setDictValue("免煎药房(建华)");
                    qbcCancel_listBean1.setDictCode("79700");

                    QBCCancel_listBean qbcCancel_listBean2 = new QBCCancel_listBean();
                    qbcCancel_listBean2.setDictValue("建华中药房");
                    qbcCancel_listBean2.setDictCode("79500");

                    QBCCancel_listBean qbcCancel_listBean3 = new QBCCancel_listBean();
                    qbcCancel_listBean3.setDictValue("配方颗粒药房");
                    qbcCancel_listBean3.setDictCode("74808");

                    QBCCancel_listBean qbcCancel_listBean4 = new QBCCancel_listBean();
                    qbcCancel_listBean4.setDictValue("代煎药房（中心）");
                    qbcCancel_listBean4.setDictCode("74800");

                    // Example: physicClass "C01" offers options 2 and 4, "C02" option 1, "C05"
                    // option 2, and "C07" option 3; any other class leaves the list empty and the
                    // pop has nothing to choose. initData repeats the same table, so a change here
                    // must be made there too.
                    if (physicClass.equals("C01")){
                        qbcCancel_listBeans.add(qbcCancel_listBean2);
                        qbcCancel_listBeans.add(qbcCancel_listBean4);
                    }
                    else if (physicClass.equals("C02")){
                        qbcCancel_listBeans.add(qbcCancel_listBean1);
                    }
                    else if (physicClass.equals("C05")){
                        qbcCancel_listBeans.add(qbcCancel_listBean2);
                    }
                    else if (physicClass.equals("C07")){
                        qbcCancel_listBeans.add(qbcCancel_listBean3);
                    }
                    qbcBootom_list_pop_base.setAlllistBeans(qbcCancel_listBeans);
                    qbcBootom_list_pop_base.content.setText("选择药房");
                    qbcBootom_list_pop_base.showPopupWindow();
                }
            });
        }

        mantebing_neirong = findViewById(R.id.mantebing_neirong);
        mantebing_bitian = findViewById(R.id.mantebing_bitian);

        mantebingly = findViewById(R.id.mantebingly);
        mobantoply = findViewById(R.id.mobantoply);
        buchongshuoming_et = findViewById(R.id.buchongshuoming_et);
        yp_all_ly = findViewById(R.id.yp_all_ly);
        quedingly = findViewById(R.id.quedingly);
        yaopin_et = findViewById(R.id.yaopin_et);
        title_view = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Pull-to-refresh and load-more are both off; paging of the drug search happens in the
        // horizontal strip's scroll listener instead.
        qbc_SmartRefreshLayout.setEnableRefresh(false);
        qbc_SmartRefreshLayout.setEnableLoadMore(false);

        qbc_RecyclerView_yp_all = findViewById(R.id.qbc_RecyclerView_yp_all);
        qbc_RecyclerView_yfyl_all = findViewById(R.id.qbc_RecyclerView_yfyl_all);
        RecyclerView_changyongjiliang = findViewById(R.id.RecyclerView_changyongjiliang);
        RecyclerView_changyongyaopin = findViewById(R.id.RecyclerView_changyongyaopin);
        changyongyaopinly = findViewById(R.id.changyongyaopinly);
        changyongjiliangly = findViewById(R.id.changyongjiliangly);
        serach_et = findViewById(R.id.serach_et);

    }

    /**
     * The search-strip and quick-dose adapters are created with the field initialisers; the usage
     * adapter is created in initData.
     */
    QBCZhongyao_Addyaopin_bottomAdapter mQBCZhongyao_Addyaopin_bottomAdapter = new QBCZhongyao_Addyaopin_bottomAdapter(null);
    QBCZhongyao_YFYLAdapter mQBCZhongyao_YFYLAdapter;
    QBCZhongyao_Changyongcijiliang_bottomAdapter mQBCZhongyao_Changyongcijiliang_bottomAdapter = new QBCZhongyao_Changyongcijiliang_bottomAdapter(null);
    /**
     * Usage and preparation rows shown in qbc_RecyclerView_yfyl_all; savedata validates them and
     * turns them into the usage text, and saveRp maps them onto the template body.
     */
    List<QBCZhongyao_YFYLBean> yfyldatas = new ArrayList<>();

    @Override
    protected void initData() {
        // A pharmacy chosen before, even on an earlier opening, is reused. Otherwise the tenant
        // gets the first option for physicClass as the default: "C01" gives the list [79500,
        // 74800], so yaodianCode becomes "79500". With no match nothing is stored and yaodianCode
        // stays empty.
        if (QBCAppConfig.qbcyaofang_single!=null){
            yaodianCode = QBCAppConfig.qbcyaofang_single.getDictCode();
            yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
        }
        else if (QBCAppConfig.is_shirenmin_zuhu){
            List<QBCCancel_listBean> qbcCancel_listBeans = new ArrayList<>();
            QBCCancel_listBean qbcCancel_listBean1 = new QBCCancel_listBean();
            qbcCancel_listBean1.setDictValue("免煎药房(建华)");
            qbcCancel_listBean1.setDictCode("79700");

            QBCCancel_listBean qbcCancel_listBean2 = new QBCCancel_listBean();
            qbcCancel_listBean2.setDictValue("建华中药房");
            qbcCancel_listBean2.setDictCode("79500");

            QBCCancel_listBean qbcCancel_listBean3 = new QBCCancel_listBean();
            qbcCancel_listBean3.setDictValue("配方颗粒药房");
            qbcCancel_listBean3.setDictCode("74808");

            QBCCancel_listBean qbcCancel_listBean4 = new QBCCancel_listBean();
            qbcCancel_listBean4.setDictValue("代煎药房（中心）");
            qbcCancel_listBean4.setDictCode("74800");

            if (physicClass.equals("C01")){
                qbcCancel_listBeans.add(qbcCancel_listBean2);
                qbcCancel_listBeans.add(qbcCancel_listBean4);
            }
            else if (physicClass.equals("C02")){
                qbcCancel_listBeans.add(qbcCancel_listBean1);
            }
            else if (physicClass.equals("C05")){
                qbcCancel_listBeans.add(qbcCancel_listBean2);
            }
            else if (physicClass.equals("C07")){
                qbcCancel_listBeans.add(qbcCancel_listBean3);
            }
            if (qbcCancel_listBeans!=null&&qbcCancel_listBeans.size()>0){
                QBCAppConfig.qbcyaofang_single = qbcCancel_listBeans.get(0);
            }
            if (QBCAppConfig.qbcyaofang_single!=null){
                yaodianCode = QBCAppConfig.qbcyaofang_single.getDictCode();
                yaofang_neirong.setText(""+QBCAppConfig.qbcyaofang_single.getDictValue());
            }
        }


        // The template bar starts hidden and is shown only in template mode. There, type "0"
        // clears the name and id so that saving adds a new template, while "1" and "2" load both
        // from the bean so that saving modifies that template.
        mobantoply.setVisibility(View.GONE);
        if (moban_type.equals("1")) {
            mobantoply.setVisibility(View.VISIBLE);
            if (type.equals("0")){
                serach_et.setText("");
                id = "";
            }
            if (mQBCZhongyao_ALLBean!=null&&type.equals("1")) {
                serach_et.setText(mQBCZhongyao_ALLBean.getMoban_content());
                id = mQBCZhongyao_ALLBean.getMoban_id();
            }
            if (mQBCZhongyao_ALLBean!=null&&type.equals("2")) {
                serach_et.setText(mQBCZhongyao_ALLBean.getMoban_content());
                id = mQBCZhongyao_ALLBean.getMoban_id();
            }
        }

        title_view.getTvTitle().setText(mQBCZhongyao_Type_Bean.name);


        qbc_RecyclerView_yp_all.setNestedScrollingEnabled(false);

        // Types "1" and "2" copy the bean's drugs into yaopinList and draw them; type "0" starts
        // with none.
        if (mQBCZhongyao_ALLBean!=null&&type.equals("1")) {
            yaopinList.clear();
            yaopinList.addAll(mQBCZhongyao_ALLBean.getYaopinList());
            setyaopinListView();
        }
        if (mQBCZhongyao_ALLBean!=null&& type.equals("2")) {
            yaopinList.clear();
            yaopinList.addAll(mQBCZhongyao_ALLBean.getYaopinList());
            setyaopinListView();
        }

        // Starts with no data; the rows are handed over by setNewData once the defaults have been
        // chosen.
        mQBCZhongyao_YFYLAdapter = new QBCZhongyao_YFYLAdapter(null);
        qbc_RecyclerView_yfyl_all.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView_yfyl_all.setAdapter(mQBCZhongyao_YFYLAdapter);

        // Default rows come from fixed dictionary entries held as JSON literals and parsed with
        // Gson, so each row gets both a display value and a QBCCancel_listBean whose dict code
        // saveRp later sends.
        yfyldatas.clear();
        QBCCancel_listBean QBCCancel_listBean_fushu = new QBCCancel_listBean();
        QBCCancel_listBean_fushu = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396733\",\"dictName\":\"TCM_COURSE_TREATMENT\",\"dictCode\":\"108\",\"dictValue\":\"1付\",\"extend\":\"{'usageQuantity':1}\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_pinci = new QBCCancel_listBean();
        QBCCancel_listBean_pinci = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396769\",\"dictName\":\"TCM_FREQUENCY\",\"dictCode\":\"31\",\"dictValue\":\"每日一剂\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_shiyongfangshi = new QBCCancel_listBean();
        QBCCancel_listBean_shiyongfangshi = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396817\",\"dictName\":\"TCM_USAGE_WAY\",\"dictCode\":\"A\",\"dictValue\":\"内服\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_jianyaofangshi = new QBCCancel_listBean();
        QBCCancel_listBean_jianyaofangshi = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_jinpao = new QBCCancel_listBean();
        QBCCancel_listBean_jinpao = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396812\",\"dictName\":\"TCM_SOAK\",\"dictCode\":\"1\",\"dictValue\":\"冷水浸泡30分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_jianyaoshijian = new QBCCancel_listBean();
        QBCCancel_listBean_jianyaoshijian = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396775\",\"dictName\":\"TCM_MAKING_DURATION\",\"dictCode\":\"2\",\"dictValue\":\"每次30分钟\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);

        QBCCancel_listBean qubeihongBean = new QBCCancel_listBean();
        QBCCancel_listBean QBCCancel_listBean_yiciyongliang = new QBCCancel_listBean();
        QBCCancel_listBean_yiciyongliang = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396758\",\"dictName\":\"TCM_DOSAGE\",\"dictCode\":\"2\",\"dictValue\":\"200ml\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
        QBCCancel_listBean QBCCancel_listBean_fuyongcishu = new QBCCancel_listBean();
        QBCCancel_listBean_fuyongcishu = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396815\",\"dictName\":\"TCM_USAGE_TIMES\",\"dictCode\":\"2\",\"dictValue\":\"分2次\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);


        // The row set depends on physicClass and tenant. When physicClass contains C01, C03 or
        // C04, the tenant gets four rows with the first two left empty for the user, and other
        // tenants get nine prefilled rows that include a typed "取汁" row. For any other class the
        // tenant gets the same four rows and other tenants get four prefilled rows.
        if (mQBCZhongyao_Type_Bean != null && (mQBCZhongyao_Type_Bean.physicClass.contains("C01")
                || mQBCZhongyao_Type_Bean.physicClass.contains("C03")
                || mQBCZhongyao_Type_Bean.physicClass.contains("C04"))) {

            if (QBCAppConfig.is_shirenmin_zuhu){
                QBCCancel_listBean QBCCancel_listBean_jianyaofangshi1 = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
                // The default making-way entry follows the pharmacy: yaodianCode "74800" gets the
                // entry with dictCode "0", and any other code gets the entry with dictCode "2".
                if (yaodianCode.equals("74800")){
                    QBCCancel_listBean_jianyaofangshi1 = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"0\",\"dictValue\":\"代煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
                }
                // Rows left for the user still get an empty QBCCancel_listBean rather than null,
                // so saveRp, which reads the contentBean of each dictionary row, does not meet a
                // null bean on these rows.
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", true,0,"TCM_COURSE_TREATMENT",new QBCCancel_listBean()));
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "" + QBCCancel_listBean_shiyongfangshi.getDictValue(), true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "" + QBCCancel_listBean_jianyaofangshi1.getDictValue(), true,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi1));

            }
            else {
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "" + QBCCancel_listBean_fushu.getDictValue(), false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
                yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "" + QBCCancel_listBean_pinci.getDictValue(), false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
                yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "" + QBCCancel_listBean_shiyongfangshi.getDictValue(), false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "" + QBCCancel_listBean_jianyaofangshi.getDictValue(), false,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi));

                yfyldatas.add(new QBCZhongyao_YFYLBean("浸泡", "" + QBCCancel_listBean_jinpao.getDictValue(), false,0,"TCM_SOAK",QBCCancel_listBean_jinpao));
                yfyldatas.add(new QBCZhongyao_YFYLBean("煎药时间", "" + QBCCancel_listBean_jianyaoshijian.getDictValue(), false,0,"TCM_MAKING_DURATION",QBCCancel_listBean_jianyaoshijian));
                // The "取汁" row has no dictionary bean; saveRp sends its typed content instead of a
                // contentBean, and savedata appends it to the usage text with an "ml" suffix.
                yfyldatas.add(new QBCZhongyao_YFYLBean("取汁", "" + "", false,1,"QBC_QUZHI"));

                yfyldatas.add(new QBCZhongyao_YFYLBean("一次用量", "" + QBCCancel_listBean_yiciyongliang.getDictValue(), false,0,"TCM_DOSAGE",QBCCancel_listBean_yiciyongliang));
                yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "" + QBCCancel_listBean_fuyongcishu.getDictValue(), false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));

            }

        }
        else if (QBCAppConfig.is_shirenmin_zuhu){
            QBCCancel_listBean QBCCancel_listBean_jianyaofangshi1 = GsonUtils.getGson().fromJson("{\"id\":\"99658956564396790\",\"dictName\":\"TCM_MAKING_WAY\",\"dictCode\":\"2\",\"dictValue\":\"免煎\",\"extend\":\"\",\"spellCode\":\"\",\"wubiCode\":\"\",\"sortNo\":0,\"remark\":\"\",\"createTime\":\"2022-06-15 10:15:47\",\"createBy\":\"1\",\"updateTime\":\"2022-06-15 10:15:47\",\"updateBy\":\"1\",\"enabledFlag\":1}", QBCCancel_listBean.class);
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "", true,0,"TCM_COURSE_TREATMENT",new QBCCancel_listBean()));
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "", false,0,"TCM_FREQUENCY",new QBCCancel_listBean()));
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "" + QBCCancel_listBean_shiyongfangshi.getDictValue(), true,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            yfyldatas.add(new QBCZhongyao_YFYLBean("煎药方式", "" + QBCCancel_listBean_jianyaofangshi1.getDictValue(), true,0,"TCM_MAKING_WAY",QBCCancel_listBean_jianyaofangshi1));

        }
        else {
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药付数", "" + QBCCancel_listBean_fushu.getDictValue(), false,0,"TCM_COURSE_TREATMENT",QBCCancel_listBean_fushu));
            yfyldatas.add(new QBCZhongyao_YFYLBean("用药频次", "" + QBCCancel_listBean_pinci.getDictValue(), false,0,"TCM_FREQUENCY",QBCCancel_listBean_pinci));
            yfyldatas.add(new QBCZhongyao_YFYLBean("使用方式", "" + QBCCancel_listBean_shiyongfangshi.getDictValue(), false,0,"TCM_USAGE_WAY",QBCCancel_listBean_shiyongfangshi));
            yfyldatas.add(new QBCZhongyao_YFYLBean("服用次数", "" + QBCCancel_listBean_fuyongcishu.getDictValue(), false,0,"TCM_USAGE_TIMES",QBCCancel_listBean_fuyongcishu));
        }

        // When editing, the saved rows replace the defaults built above, so the defaults apply
        // only to a new entry.
        if (mQBCZhongyao_ALLBean!=null&&type.equals("1")) {
            yfyldatas.clear();
            yfyldatas.addAll(mQBCZhongyao_ALLBean.getYfyldatas());
        }
        if (mQBCZhongyao_ALLBean!=null&& type.equals("2")) {
            yfyldatas.clear();
            yfyldatas.addAll(mQBCZhongyao_ALLBean.getYfyldatas());
        }
        // The listeners change rows through the adapter's getData(), while savedata reads
        // yfyldatas, so this relies on both giving the same row objects.
        mQBCZhongyao_YFYLAdapter.setNewData(yfyldatas);
        qbc_RecyclerView_yfyl_all.setNestedScrollingEnabled(false);




        if (mQBCZhongyao_ALLBean!=null&&type.equals("1")) {
            buchongshuoming_et.setText(""+mQBCZhongyao_ALLBean.beizhu_content);
        }
        if (mQBCZhongyao_ALLBean!=null&& type.equals("2")) {
            buchongshuoming_et.setText(""+mQBCZhongyao_ALLBean.beizhu_content);
        }

        // Quick doses are ten steps of 3 starting at 6: i = 0 gives "6", i = 1 gives "9", and so
        // on up to i = 9, which gives "33". Tapping one fills the focused dose field.
        List<String> mlists_cijiliang = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mlists_cijiliang.add("" + (6 + i * 3));
        }

        RecyclerView_changyongjiliang.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView_changyongjiliang.setAdapter(mQBCZhongyao_Changyongcijiliang_bottomAdapter);
        mQBCZhongyao_Changyongcijiliang_bottomAdapter.setNewData(mlists_cijiliang);


        RecyclerView_changyongyaopin.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView_changyongyaopin.setAdapter(mQBCZhongyao_Addyaopin_bottomAdapter);

        // Loads the next search page when the strip reaches its end: the last laid-out child must
        // be the adapter's last item and sit flush with the padded bottom. yaopinIndex !=
        // yaopinallSize stops paging after the last page, and isloading blocks a second request
        // while one is pending.
        RecyclerView_changyongyaopin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no items there is no last child to measure, so the listener returns early;
                // this also stops paging when the search found nothing.
                if (mQBCZhongyao_Addyaopin_bottomAdapter.getData() == null || mQBCZhongyao_Addyaopin_bottomAdapter.getData().size() == 0) {
                    return;
                }
                View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                int lastChildBottom = lastChildView.getBottom();
                int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                    if (yaopinIndex != yaopinallSize && !isloading) {
                        yaopinIndex = yaopinIndex + 1;
                        getypdata(yaopin_et.getText().toString());
                    }
                }
            }
        });

        if (QBCAppConfig.is_shirenmin_zuhu){
            // The tenant's remark is capped at 100 characters.
            buchongshuoming_et.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(100)
            });
            // An entry saved in the bean is shown again; the bean's value may be null, which
            // setmantebingview ignores.
            if (mQBCZhongyao_ALLBean!=null) {
                mantebing = mQBCZhongyao_ALLBean.mantebing_content;
                setmantebingview();
            }
            // The pop is built once here and reused by every click; a choice is stored in
            // mantebing and shown at once.
            qbcBootom_list_pop_mantebing = new QBCBootom_List_Pop_mantebing(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_List_Pop_mantebing.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancel_listBean listBean) {
                    mantebing = listBean;
                    setmantebingview();
                }
            });
            qbcBootom_list_pop_mantebing.content.setText("选择慢特病");
            mantebingly.setVisibility(View.VISIBLE);
            mantebingly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qbcBootom_list_pop_mantebing.showPopupWindow();
                }
            });

            // The choice starts optional and stays so when there is no current dialogue, when the
            // request fails, or when the reply is blank or an empty list.
            mantebing_bitian.setVisibility(View.GONE);
            mantebing_hongdian = false;
            if (QBCAppConfig.qbcGetdialogueBean_single!=null){
                // The patient's id card number from the current dialogue and the user's org code
                // select the entries; a non-empty reply makes the choice required and also fills
                // the pop's list.
                String patientIdCardNo = QBCAppConfig.qbcGetdialogueBean_single.getPatientIdCardNo();
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                mQBCprescribepilistBody.setIdCardNo(patientIdCardNo);
                qbcKaichufang_presenter.opspdise(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {

                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        String json = o.toString();
                        if (StringUtils.isBlank(json)){
                            mantebing_bitian.setVisibility(View.GONE);
                            mantebing_hongdian = false;
                        }else {
                            List<QBCCancel_listBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCCancel_listBean>>() {
                            }.getType());
                            if (listBeans!=null&&listBeans.size()>0){
                               mantebing_bitian.setVisibility(View.VISIBLE);
                               mantebing_hongdian = true;
                            }else {
                                mantebing_bitian.setVisibility(View.GONE);
                                mantebing_hongdian = false;
                            }
                            qbcBootom_list_pop_mantebing.setAlllistBeans(listBeans);
                        }
                    }
                });
            }
        }
    }






    /**
     * Shows the name of the chosen entry; while mantebing is null it does nothing, so the previous
     * text stays.
     */
    public void setmantebingview(){
        if (mantebing!=null){
            mantebing_neirong.setText(""+mantebing.getOpspDiseName());
        }
    }

    /**
     * Rebuilds every drug row from yaopinList. Each row's listeners capture its index finalI, and
     * the delete and usage views carry it as a tag, so the rows go stale whenever the list
     * changes; every add, delete, usage pick and self-pay toggle calls this to renumber them.
     * Typed doses survive the rebuild because each keystroke is already stored in the drug's
     * zhongyao_jiliang.
     */
    public void setyaopinListView() {
        yp_all_ly.removeAllViews();
        for (int i = 0; i < yaopinList.size(); i++) {
            View yaopinView;
            // Tenant prescriptions use the row layout that holds the self-pay toggle; templates
            // and other tenants use the plain layout. The same condition guards the toggle code
            // further down.
            if (QBCAppConfig.is_shirenmin_zuhu && moban_type.equals("0")) {
                 yaopinView = View.inflate(QBCKaichufang_Zhongyao_AddyaopinActivity.this, R.layout.qbc_zhongyao_add_yaopin_item_srm, null);
            }else {
                 yaopinView = View.inflate(QBCKaichufang_Zhongyao_AddyaopinActivity.this, R.layout.qbc_zhongyao_add_yaopin_item, null);
            }

            int finalI = i;
            TextView yaopin_shuoming = yaopinView.findViewById(R.id.yaopin_shuoming);
            // The description link shows only when IS_YaoPinShuMing is set; its pop loads the text
            // by the drug's physicCode.
            if (QBCAppConfig.IS_YaoPinShuMing){
                yaopin_shuoming.setVisibility(View.VISIBLE);
            }
            else {
                yaopin_shuoming.setVisibility(View.GONE);
            }
            yaopin_shuoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QBCYaoPinShuoMingPop qbcYaoPinShuoMingPop = new QBCYaoPinShuoMingPop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
                    qbcYaoPinShuoMingPop.getdata(yaopinList.get(finalI).getPhysicCode());
                    qbcYaoPinShuoMingPop.showPopupWindow();
                }
            });

            QBCZhongyaoAddEditTextView mQBCZhongyaoAddEditTextView = yaopinView.findViewById(R.id.QBCAddEditTextView_ts);
            // The unit label comes from the drug's doseUnitName, and the stored dose is put back
            // into the field before the watcher is attached.
            mQBCZhongyaoAddEditTextView.setcommon_type(""+yaopinList.get(i).getDoseUnitName());
            mQBCZhongyaoAddEditTextView.getmEditText().setText(yaopinList.get(i).zhongyao_jiliang);
            mQBCZhongyaoAddEditTextView.getmEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    yaopinList.get(finalI).zhongyao_jiliang = s.toString();
                }
            });
            mQBCZhongyaoAddEditTextView.getmEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        mcurEditText_yaopinshuliang = mQBCZhongyaoAddEditTextView.getmEditText();
                        cureditclick_yaopinshuliang = finalI;
                        changyongyaopinly.setVisibility(View.GONE);
                        changyongjiliangly.setVisibility(View.VISIBLE);
                    }
                    else {
                        changyongjiliangly.setVisibility(View.GONE);
                    }
                }
            });

            TextView yaopinTextView = yaopinView.findViewById(R.id.yaopin_name);
            yaopinTextView.setText(yaopinList.get(finalI).getPhysicName());
            TextView shanchu_tv = yaopinView.findViewById(R.id.shanchu_tv);
            // The delete and usage views carry the row index as a tag, which itemClick_shanchu and
            // itemClick_yongfa read back.
            shanchu_tv.setOnClickListener(itemClick_shanchu);
            shanchu_tv.setTag(finalI);

            TextView yaopinyongfa_tv = yaopinView.findViewById(R.id.content);
            // A drug with no usage picked shows empty text.
            if (yaopinList.get(finalI).zhongyao_yongfa != null) {
                yaopinyongfa_tv.setText(yaopinList.get(finalI).zhongyao_yongfa.getDictValue());
            } else {
                yaopinyongfa_tv.setText("");
            }
            yaopinyongfa_tv.setOnClickListener(itemClick_yongfa);
            yaopinyongfa_tv.setTag(finalI);
            // needshow is set only on a newly added drug, so this rebuild focuses its dose field
            // once; clearing the flag first keeps later rebuilds from pulling focus back to it.
            if (yaopinList.get(finalI).needshow) {
                yaopinList.get(finalI).needshow = false;
                mQBCZhongyaoAddEditTextView.getmEditText().requestFocus();
            }


            // selfFlag "1" shows the on icon and any other value shows the off icon. A click turns
            // "0" into "1" and any other value into "0", then rebuilds to redraw the icon. If
            // anything in this block throws, for example on a null selfFlag, the row is still
            // added but without a working toggle.
            if (QBCAppConfig.is_shirenmin_zuhu && moban_type.equals("0")) {
                try {
                    ImageView zifei_iv = yaopinView.findViewById(R.id.zifei_iv);
                    if (yaopinList.get(finalI).selfFlag.equals("1")){
                        zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_on));
                    }
                    else {
                        zifei_iv.setImageDrawable(getResources().getDrawable(R.mipmap.qbc_ffgl_icon_switch_off));
                    }

                    AutoLinearLayout zifei_ly = yaopinView.findViewById(R.id.zifei_ly);
                    zifei_ly.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (yaopinList.get(finalI).selfFlag.equals("0")){
                                yaopinList.get(finalI).selfFlag="1";
                            }
                            else {
                                yaopinList.get(finalI).selfFlag="0";
                            }
                            setyaopinListView();
                        }
                    });
                } catch (Exception e) {

                }
            }

            yp_all_ly.addView(yaopinView);
        }
    }


    AutoLinearLayout quedingly;
    @Override
    protected void initListener() {
        // Gaining focus opens the search. At 50 drugs the list is full, so a toast is shown and
        // focus dropped instead. Otherwise the drug strip is shown, the dose strip hidden, and
        // page 1 loaded for the current text. Losing focus clears the text, which fires the text
        // watcher and sends a page-1 search for the empty text.
        yaopin_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (yaopinList!=null&&yaopinList.size()>=50){
                        ToastCenterUtils.toastCentershow("药品无法继续添加");
                        yaopin_et.clearFocus();
                    }
                    else {
                        changyongyaopinly.setVisibility(View.VISIBLE);
                        changyongjiliangly.setVisibility(View.GONE);
                        yaopinIndex = 1;
                        getypdata(yaopin_et.getText().toString());
                    }
                } else {
                    yaopin_et.setText("");
                    changyongyaopinly.setVisibility(View.GONE);
                }
            }
        });
        // Every edit restarts paging at page 1, so the reply replaces the strip's data rather than
        // extending it.
        yaopin_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                yaopinIndex = 1;
                getypdata(yaopin_et.getText().toString());
            }
        });
        mQBCZhongyao_Addyaopin_bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The Gson round trip yields a new object, so later dose and usage edits on the
                // added drug do not change the item shown in the search strip.
                QBCPhysiclistBean.ListBean listBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCZhongyao_Addyaopin_bottomAdapter.getData().get(position)), QBCPhysiclistBean.ListBean.class);
                if (QBCAppConfig.is_shirenmin_zuhu){
                    // A drug already in yaopinList, matched by physicCode, is refused. Otherwise
                    // the tenant asks the stock service for this one drug at the chosen pharmacy
                    // and adds it only if the first reply's quantity parses to more than zero:
                    // "12" adds it, while "0", blank or non-numeric text refuses it.
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else {
                        showProgressDialog();
                        QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                        mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                        ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
                        QBCprescribepilistBody.PhysicListBean physicListBean = new QBCprescribepilistBody.PhysicListBean();
                        physicListBean.setPhysicCode(listBean.getPhysicCode());
                        physicListBean.setPerformDeptCode(yaodianCode);
                        physicListBeans.add(physicListBean);
                        mQBCprescribepilistBody.setPhysicList(physicListBeans);

                        qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                String datajson = o.toString();
                                List<QBCprescribepilistBean> curdatas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCprescribepilistBean>>() {
                                }.getType());
                                boolean haskucun = false;
                                if (curdatas != null && curdatas.size() > 0) {
                                    String quantity = curdatas.get(0).getQuantity();
                                    try {
                                        double shuliangint = Double.parseDouble(quantity);
                                        if (shuliangint > 0) {
                                            haskucun = true;
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                if (!haskucun) {
                                    ToastCenterUtils.toastCentershow("药品库存不足");
                                } else {
                                    // Adding clears the search text, which fires the text watcher
                                    // and reloads page 1.
                                    listBean.needshow = true;
                                    yaopinList.add(listBean);
                                    setyaopinListView();
                                    yaopin_et.setText("");
                                }
                            }
                        });

                    }
                }
                else {
                    // Other tenants match duplicates the same way. Only a prescription with
                    // kaifang_needkucun_zy set checks stock, using the physicStock already in the
                    // search result: blank or "0" refuses the drug. Templates skip the stock
                    // check.
                    boolean haslistBean = false;
                    for (int i = 0; i < yaopinList.size(); i++) {
                        if (yaopinList.get(i).getPhysicCode().equals(listBean.getPhysicCode())) {
                            haslistBean = true;
                        }
                    }
                    if (haslistBean) {
                        ToastCenterUtils.toastCentershow("药品已重复");
                    } else {
                        if (moban_type.equals("0") && QBCAppConfig.kaifang_needkucun_zy) {
                            if (StringUtils.isBlank(listBean.getPhysicStock()) || listBean.getPhysicStock().equals("0")) {
                                ToastCenterUtils.toastCentershow("药品库存不足");
                            } else {
                                listBean.needshow = true;
                                yaopinList.add(listBean);
                                setyaopinListView();
                                yaopin_et.setText("");
                            }
                        } else {
                            listBean.needshow = true;
                            yaopinList.add(listBean);
                            setyaopinListView();
                            yaopin_et.setText("");
                        }
                    }
                }



            }
        });
        mQBCZhongyao_Changyongcijiliang_bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fills the last focused dose field with the picked value; that field's own
                // watcher then stores it into the drug. Before any dose field has had focus, a tap
                // does nothing.
                if (mcurEditText_yaopinshuliang!=null){
                    mcurEditText_yaopinshuliang.setText(mQBCZhongyao_Changyongcijiliang_bottomAdapter.getData().get(position));
                    hideKeyboard();
                }
            }
        });
        mQBCZhongyao_YFYLAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with uiType 1 are typed, not picked, so a tap on them does nothing. Other
                // rows open a dictionary pop loaded for the row's dictName and the current
                // pharmacy; the pick replaces both contentBean and the shown content, and only
                // that row is redrawn.
                if (mQBCZhongyao_YFYLAdapter.getData().get(position).uiType!=1) {
                    QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL = new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                        @Override
                        public void setData(QBCCancel_listBean listBean) {
                            mQBCZhongyao_YFYLAdapter.getData().get(position).contentBean = listBean;
                            mQBCZhongyao_YFYLAdapter.getData().get(position).content = listBean.getDictValue();
                            mQBCZhongyao_YFYLAdapter.notifyItemChanged(position);
                        }
                    });
                    mQBCBootom_Kaiyao_Pop_ALL.getdata(mQBCZhongyao_YFYLAdapter.getData().get(position).dictName, yaodianCode);
                    mQBCBootom_Kaiyao_Pop_ALL.setContent(mQBCZhongyao_YFYLAdapter.getData().get(position).title);
                    mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();
                    hideKeyboard();
                }
            }
        });

        // One watcher serves all typed usage rows and writes the text into whichever row
        // cureditclick_yongfa points at. That index must therefore be set before typing starts,
        // which the focus callback below does.
        textWatcher_yongfa = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mQBCZhongyao_YFYLAdapter.getData()!=null) {
                    mQBCZhongyao_YFYLAdapter.getData().get(cureditclick_yongfa).content = s.toString();
                }
            }
        };

        mQBCZhongyao_YFYLAdapter.setOnEdittextClickListener(new QBCZhongyao_YFYLAdapter.OnEdittextClickListener() {
            @Override
            public void OnEdittextClickListener(int postion, boolean mhasFocus, View view) {
                // Removing before adding keeps the watcher on each field at most once, so a field
                // focused again does not write twice; the index then points at the focused row.
                if (mhasFocus){
                    EditText mEditText = (EditText)view;
                    mEditText.removeTextChangedListener(textWatcher_yongfa);
                    mEditText.addTextChangedListener(textWatcher_yongfa);
                    mcurEditText_yongfa = mEditText;
                    cureditclick_yongfa = postion;
                }
            }
        });


        // Confirm runs savedata, which either finishes the screen or stays on it with a toast.
        quedingly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savedata();
            }
        });
    }

    TextWatcher textWatcher_yongfa;

    /**
     * Opens the usage dictionary "TCM_REMARK" for the drug whose index is in the tag; the pick is
     * stored on that drug and the rows are rebuilt to show it.
     */
    View.OnClickListener itemClick_yongfa = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            QBCBootom_Kaiyao_Pop_ALL mQBCBootom_Kaiyao_Pop_ALL = new QBCBootom_Kaiyao_Pop_ALL(QBCKaichufang_Zhongyao_AddyaopinActivity.this, new QBCBootom_Kaiyao_Pop_ALL.IQBCBootom_Click() {
                @Override
                public void setData(QBCCancel_listBean listBean) {
                    yaopinList.get(position).zhongyao_yongfa = listBean;
                    setyaopinListView();
                }
            });
            mQBCBootom_Kaiyao_Pop_ALL.getdata("TCM_REMARK", yaodianCode);
            mQBCBootom_Kaiyao_Pop_ALL.setContent("药品用法");
            mQBCBootom_Kaiyao_Pop_ALL.showPopupWindow();

            hideKeyboard();
        }
    };


    /**
     * Asks for confirmation, then removes the drug by the index in the tag and rebuilds the rows.
     * Example: deleting index 1 of three drugs moves the old index 2 to 1, and the rebuild gives
     * its views the new index.
     */
    View.OnClickListener itemClick_shanchu = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            QBCBasePop mQBCBasePop = new QBCBasePop(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
            mQBCBasePop.neirong.setText("确定删除该药材");
            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    yaopinList.remove(position);
                    setyaopinListView();
                    mQBCBasePop.dismiss();
                }
            });
            mQBCBasePop.close.setText("取消");
            mQBCBasePop.queding.setText("删除");
            mQBCBasePop.queding.setTextColor(getResources().getColor(R.color.qbc_red));
            mQBCBasePop.showPopupWindow();
            hideKeyboard();
        }
    };

    /**
     * Search paging state. yaopinallSize starts at 1, equal to the first page, so the scroll
     * listener asks for no second page until a reply has set the real page count.
     */
    boolean isloading = false;
    int yaopinIndex = 1;
    int yaopinSize = 20;
    int yaopinallSize = 1;
    /**
     * Sends one search page for ypname within the type's physicClass, with isloading true until
     * either callback runs. Page 1 replaces the strip's data and scrolls back to the start, and
     * later pages append. The page count is count / yaopinSize rounded up: 45 results with size 20
     * give ceil(2.25) = 3 pages, and 0 results give 0, but the empty strip then stops the scroll
     * listener.
     */
    public void getypdata(String ypname) {
        // The empty view is set on each request so that an empty result shows the no-data layout.
        View mview = View.inflate(QBCKaichufang_Zhongyao_AddyaopinActivity.this, R.layout.qbc_yp_nodata, null);
        mQBCZhongyao_Addyaopin_bottomAdapter.setEmptyView(mview);

        isloading = true;

        String physicClass = mQBCZhongyao_Type_Bean.physicClass;
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCKaichufang_Zhongyao_AddyaopinActivity.this);
        mQBCKaichufang_Presenter.physiclist_zhongyao(physicClass, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                isloading = false;
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                isloading = false;
                String datajson = o.toString();
                QBCPhysiclistBean mQBCDictlistBean = GsonUtils.getGson().fromJson(datajson, QBCPhysiclistBean.class);
                if (yaopinIndex == 1) {
                    mQBCZhongyao_Addyaopin_bottomAdapter.setNewData(mQBCDictlistBean.getList());
                    RecyclerView_changyongyaopin.scrollToPosition(0);
                }
                else {
                    mQBCZhongyao_Addyaopin_bottomAdapter.addData(mQBCDictlistBean.getList());
                }
                yaopinallSize = (int) (Math.ceil(1.0 * mQBCDictlistBean.getCount() / yaopinSize));
            }
        }, ypname, yaopinIndex, yaopinSize);
    }

    /**
     * Opens the screen with a bean to prefill from; type "1" or "2" makes initData load its drugs,
     * rows, remark and template name.
     */
    public static void toActivitywithdata(@NonNull Context context, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String type, QBCZhongyao_ALLBean mQBCZhongyao_ALLBean, String moban_type) {
        Intent intent = new Intent(context, QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("type", type);
        intent.putExtra("mQBCZhongyao_ALLBean", mQBCZhongyao_ALLBean);
        intent.putExtra("moban_type", moban_type);


        context.startActivity(intent);

    }

    /**
     * Opens the screen without a bean, so nothing is prefilled whatever type is.
     */
    public static void toActivitywithdata(@NonNull Context context, QBCZhongyao_Type_Bean mQBCZhongyao_Type_Bean, String type,String moban_type) {
        Intent intent = new Intent(context, QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        intent.putExtra("Zhongyao_type", mQBCZhongyao_Type_Bean);
        intent.putExtra("type", type);
        intent.putExtra("moban_type", moban_type);
        context.startActivity(intent);

    }

    /**
     * Checks run in order, and each returns on failure with a toast: at least one drug, then a
     * non-blank dose other than "0" for every drug, then the mantebing choice and the usage rows.
     * Only after that is the result bean built and, by tenant and mode, stock-checked, posted, or
     * saved as a template.
     */
    public void savedata() {
        boolean yaopin_can = true;
        if (yaopinList == null || yaopinList.size() == 0) {
            ToastCenterUtils.toastCentershow("请添加药品");
            return;
        }
        // The loop does not stop at the first bad dose, so every such drug raises its own toast
        // before the method returns.
        for (int i = 0; i < yaopinList.size(); i++) {
            if (StringUtils.isBlank(yaopinList.get(i).zhongyao_jiliang) || yaopinList.get(i).zhongyao_jiliang.equals("0")) {
                ToastCenterUtils.toastCentershow(yaopinList.get(i).getPhysicName() + "剂量不允许为空");
                yaopin_can = false;
            }
        }
        if (!yaopin_can) {
            return;
        }


        boolean yongfa_can = true;
        // The tenant needs mantebing only when the server flagged it, and checks only rows marked
        // ismast; other tenants require every row, the "取汁" row included. In both cases the first
        // empty row stops the save.
        if (QBCAppConfig.is_shirenmin_zuhu){
            if (mantebing_hongdian&&mantebing==null){
                ToastCenterUtils.toastCentershow("请选择慢特病");
                return;
            }
            for (int i = 0; i < yfyldatas.size(); i++) {

                if (StringUtils.isBlank(yfyldatas.get(i).content)&&yfyldatas.get(i).ismast) {
                    ToastCenterUtils.toastCentershow(yfyldatas.get(i).title + "不允许为空");
                    yongfa_can = false;
                    break;
                }
            }
        }
        else
        {
            for (int i = 0; i < yfyldatas.size(); i++) {
                if (StringUtils.isBlank(yfyldatas.get(i).content)) {
                    ToastCenterUtils.toastCentershow(yfyldatas.get(i).title + "不允许为空");
                    yongfa_can = false;
                    break;
                }

            }
        }

        if (!yongfa_can) {
            return;
        }


        String beizhu_content = buchongshuoming_et.getText().toString();

        QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
        mQBCZhongyao_ALLBean.setBeizhu_content(beizhu_content);
        mQBCZhongyao_ALLBean.setYaopinList(yaopinList);
        mQBCZhongyao_ALLBean.setYfyldatas(yfyldatas);
        mQBCZhongyao_ALLBean.setmQBCZhongyao_Type_Bean(mQBCZhongyao_Type_Bean);
        // Builds the usage text from the rows in order: the "用药付数" row is kept aside for the
        // count, the "取汁" row adds " 取汁" + content + "ml", and other non-blank contents are joined
        // with single spaces. Example: contents "A", "" and "B" followed by a "取汁" of "150" give
        // "A B 取汁150ml".
        String yongfa = "";
        String fushustr = "";
        for (int i = 0; i < yfyldatas.size(); i++) {
            if (yfyldatas.get(i).title.equals("用药付数")) {
                fushustr =  yfyldatas.get(i).content;
            }
            else if (yfyldatas.get(i).title.equals("取汁")) {
                yongfa = yongfa + " 取汁" + yfyldatas.get(i).content + "ml";
            }

            else {
                if (!StringUtils.isBlank(yfyldatas.get(i).content)){
                    if (StringUtils.isBlank(yongfa)){
                        yongfa = yongfa + "" + yfyldatas.get(i).content;
                    }
                    else {
                        yongfa = yongfa + " " + yfyldatas.get(i).content;
                    }
                }

            }
        }
        mQBCZhongyao_ALLBean.setYongfa_content(yongfa);

        // The count defaults to 1: "3付" parses to 3, while an empty or non-numeric value keeps 1.
        int fushu_num = 1;
        try {
            fushu_num = Integer.parseInt(fushustr.replace("付",""));
        }catch (Exception e){

        }
        //剂量总计
        double jiliangall = 0;
        // Sums every dose that parses as a decimal and skips the rest. Example: doses "10", "7.5"
        // and "x" give 17.5, and with a count of 3 the two weights become "17.5" and "52.5".
        for (int i = 0; i < mQBCZhongyao_ALLBean.getYaopinList().size(); i++) {
            String zhongyao_jiliang =  mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
            try {
                double jiliang =  Double.parseDouble(zhongyao_jiliang);
                jiliangall+=jiliang;
            }catch (Exception e){

            }
        }
        mQBCZhongyao_ALLBean.tcmDosageWeight = jiliangall+"";
        mQBCZhongyao_ALLBean.tcmDrugAmountWeight =fushu_num*jiliangall+"";






        if (QBCAppConfig.is_shirenmin_zuhu) {
            // The pharmacy is stored as a Gson copy of the static choice, so a later change to
            // QBCAppConfig.qbcyaofang_single does not alter this bean.
            mQBCZhongyao_ALLBean.curyaofang = GsonUtils.getGson().fromJson( GsonUtils.getGson().toJson(QBCAppConfig.qbcyaofang_single),QBCCancel_listBean.class);
            mQBCZhongyao_ALLBean.mantebing_content = mantebing;
            if (moban_type.equals("0")){
                if (yaopinList==null||yaopinList.size()==0){
                    return;
                }
                // Asks the stock service about every drug at the chosen pharmacy in one request; a
                // blank reply accepts the prescription as it is.
                QBCprescribepilistBody mQBCprescribepilistBody = new QBCprescribepilistBody();
                mQBCprescribepilistBody.setOrgCode(QBCUserInfoBean.getQBCUserInfoBean(QBCKaichufang_Zhongyao_AddyaopinActivity.this).getOrgCode());
                ArrayList<QBCprescribepilistBody.PhysicListBean> physicListBeans = new ArrayList<>();
                for (int i = 0; i < yaopinList.size(); i++) {
                    QBCprescribepilistBody.PhysicListBean listBean = new QBCprescribepilistBody.PhysicListBean();
                    listBean.setPhysicCode(yaopinList.get(i).getPhysicCode());
                    listBean.setPerformDeptCode(yaodianCode);
                    physicListBeans.add(listBean);
                }
                mQBCprescribepilistBody.setPhysicList(physicListBeans);
                showProgressDialog();
                // A copy is needed because fushu_num is reassigned in the try above, and the
                // anonymous callback may capture only effectively final locals.
                int finalFushu_num = fushu_num;
                qbcKaichufang_presenter.prescribepilist(mQBCprescribepilistBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String json = o.toString();
                        if (StringUtils.isBlank(json)){
                            EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao(GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                            finish();
                        }else {
                            List<QBCprescribepilistBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCprescribepilistBean>>() {
                            }.getType());
                            String tips ="";
                            for (int i = 0; i < yaopinList.size(); i++) {
                                QBCPhysiclistBean.ListBean listBean = yaopinList.get(i);
                                String zhongyao_jiliang =  mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
                                double yaopinjiliang_item = 0;
                                try {
                                    // The amount a drug needs is its dose times the course count.
                                    // The dose is parsed as a decimal here, so a dose such as
                                    // "7.5" counts in full.
                                    yaopinjiliang_item =finalFushu_num*Double.parseDouble(zhongyao_jiliang);
                                }catch (Exception e){

                                }
                                // Only a reply entry with the same physicCode is checked, so a
                                // drug missing from the reply is never listed as short. Stock is
                                // read as a whole number, with 0 when it does not parse. Example:
                                // dose "10" with a count of 3 needs 30, so a stock of "25" lists
                                // the drug.
                                for (int j = 0; j < listBeans.size(); j++) {
                                    QBCprescribepilistBean listBean_ku = listBeans.get(j);
                                    if (listBean_ku.getPhysicCode().equals(listBean.getPhysicCode())){
                                        int curphysicStock= 0;
                                        String physicStock = listBean_ku.getQuantity();
                                        try {
                                            curphysicStock = Integer.parseInt(physicStock);
                                        }catch (Exception e){

                                        }
                                        if (yaopinjiliang_item>curphysicStock){
                                            tips = tips+listBean.getPhysicName()+",";
                                        }
                                    }
                                }
                            }
                            if (StringUtils.isBlank(tips)){
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao(GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            }else {
                                // Drops the trailing comma, so "A,B," becomes "A,B" before the
                                // toast; the screen stays open for changes.
                                tips = tips.substring(0,tips.length()-1);
                                ToastCenterUtils.toastCentershow(tips+"库存不足");
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s.toString());
                    }
                });
            }
            else if (!moban_type.equals("1")) {
                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao(GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                finish();
            }

            // With moban_type "1" no result event is posted above. saveRp sends the template
            // request, and its own callback finishes the screen.
            if (moban_type.equals("1")) {
                saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);
            }
        }
        else {
            if (moban_type.equals("0")&&QBCAppConfig.kaifang_needkucun_zy){
                if (yaopinList==null||yaopinList.size()==0){
                    return;
                }
                // Other tenants check stock only for prescriptions with kaifang_needkucun_zy set,
                // querying by the drugs' platform standard codes; without that flag, the branch
                // below posts a prescription at once.
                QBCPhysicgetBody mQBCPhysicgetBody = new QBCPhysicgetBody();
                mQBCPhysicgetBody.platPhysicCodes = new ArrayList<>();
                for (int i = 0; i < yaopinList.size(); i++) {
                    mQBCPhysicgetBody.platPhysicCodes.add(yaopinList.get(i).getSysStdPhysicDictResp().getPhysicCode());
                }
                showProgressDialog();
                // Copied for the callback for the same reason as in the tenant branch.
                int finalFushu_num = fushu_num;
                qbcKaichufang_presenter.physicget(mQBCPhysicgetBody, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String json = o.toString();
                        if (StringUtils.isBlank(json)){
                            EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao(GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                            finish();
                        }else {
                            List<QBCPhysiclistBean.ListBean> listBeans = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCPhysiclistBean.ListBean>>() {
                            }.getType());
                            String tips ="";
                            for (int i = 0; i < yaopinList.size(); i++) {
                                QBCPhysiclistBean.ListBean listBean = yaopinList.get(i);
                                String zhongyao_jiliang =  mQBCZhongyao_ALLBean.getYaopinList().get(i).zhongyao_jiliang;
                                double yaopinjiliang_item = 0;
                                try {
                                    // Same rule as the other tenant: need is dose times course
                                    // count, with decimal doses. Matching here is by the
                                    // platform standard code rather than the local drug code.
                                    yaopinjiliang_item =finalFushu_num*Double.parseDouble(zhongyao_jiliang);
                                }catch (Exception e){

                                }
                                for (int j = 0; j < listBeans.size(); j++) {
                                    QBCPhysiclistBean.ListBean listBean_ku = listBeans.get(j);
                                    if (listBean_ku.getSysStdPhysicDictResp().getPhysicCode().equals(listBean.getSysStdPhysicDictResp().getPhysicCode())){
                                        int curphysicStock= 0;
                                        // Stock comes from physicStock as a whole number, 0 when
                                        // it does not parse; a need above it lists the drug.
                                        String physicStock = listBean_ku.getPhysicStock();
                                        try {
                                            curphysicStock = Integer.parseInt(physicStock);
                                        }catch (Exception e){

                                        }
                                        if (yaopinjiliang_item>curphysicStock){
                                            tips = tips+listBean.getPhysicName()+",";
                                        }
                                    }
                                }
                            }
                            if (StringUtils.isBlank(tips)){
                                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao(GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                                finish();
                            }else {
                                // As in the tenant branch, the trailing comma is dropped and the
                                // screen stays open.
                                tips = tips.substring(0,tips.length()-1);
                                ToastCenterUtils.toastCentershow(tips+"库存不足");
                            }
                        }
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s.toString());
                    }
                });
            }
            else if (!moban_type.equals("1")) {
                EventBus.getDefault().post(new QBCEvent.UpdateYaopinChufang_Zhongyao(GsonUtils.getGson().toJson(mQBCZhongyao_ALLBean), type));
                finish();
            }

            // As in the other tenant branch, no result event is posted for a template; saveRp's
            // own callback finishes the screen.
            if (moban_type.equals("1")) {
                saveRp(serach_et.getText().toString() + "", mQBCZhongyao_ALLBean);
            }
        }

    }

    /**
     * Saves the bean as a template named Content. A blank name shows a toast and returns before
     * the progress dialog appears. Otherwise it maps each usage row onto the request body by
     * dictName, builds one detail per drug, and sends an add when id is empty or a modify for id,
     * both with the code "C". Success shows a toast, posts UpdateChufangMoban and finishes;
     * failure shows the error and keeps the screen.
     */
    public void saveRp(String Content, QBCZhongyao_ALLBean mQBCZhongyao_ALLBean) {
        if (StringUtils.isBlank(Content)) {
            ToastCenterUtils.toastCentershow("模板名称不能为空");
            return;
        }



        List<QBCPhysiclistBean.ListBean> ypdatas = mQBCZhongyao_ALLBean.getYaopinList();


        List<QBCZhongyao_ALLBean> datas = new ArrayList<>();
        datas.add(mQBCZhongyao_ALLBean);


        List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs = new ArrayList<>();
        showProgressDialog();

        int fushu_num = 1;
        QBCCollectedaddBody curQBCCollectedaddBody = new QBCCollectedaddBody();
        if (datas != null && datas.size() > 0) {
            List<QBCZhongyao_YFYLBean> yfyldatas = datas.get(0).getYfyldatas();
            for (int i = 0; i < yfyldatas.size(); i++) {
                QBCZhongyao_YFYLBean qbcZhongyao_yfylBean = yfyldatas.get(i);
                // Rows are matched by dictName, not title. Each dictionary row sends its
                // contentBean's dict code and value; the course row also sets fushu_num from its
                // value, so "3付" gives 3 and a non-numeric value keeps 1.
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_COURSE_TREATMENT")){
                    curQBCCollectedaddBody.setTcmUsageQuantity(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmUsageQuantityName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                    try {
                        String fushustr = curQBCCollectedaddBody.getTcmUsageQuantityName().replace("付","");
                        fushu_num = Integer.parseInt(fushustr);
                    }catch (Exception e){

                    }
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_FREQUENCY")){
                    curQBCCollectedaddBody.setTcmFrequencyCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmFrequencyName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_WAY")){
                    curQBCCollectedaddBody.setTcmUsageWayCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmUsageWayName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_WAY")){
                    curQBCCollectedaddBody.settcmMakingWayCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.settcmMakingWayName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_SOAK")){
                    curQBCCollectedaddBody.setTcmMakingSoakCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmMakingSoakName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_MAKING_DURATION")){
                    curQBCCollectedaddBody.setTcmMakingDurationCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmMakingDurationName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                // The typed row has no dictionary entry, so its content text is sent as the
                // quantity.
                if (qbcZhongyao_yfylBean.dictName.equals("QBC_QUZHI")){
                    curQBCCollectedaddBody.setTcmMakingQuantity(""+qbcZhongyao_yfylBean.content);
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_DOSAGE")){
                    curQBCCollectedaddBody.setTcmDosageCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmDosageName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }
                if (qbcZhongyao_yfylBean.dictName.equals("TCM_USAGE_TIMES")){
                    curQBCCollectedaddBody.setTcmUsageTimesCode(""+qbcZhongyao_yfylBean.contentBean.getDictCode());
                    curQBCCollectedaddBody.setTcmUsageTimesName(""+qbcZhongyao_yfylBean.contentBean.getDictValue());
                }


            }
            // One detail per drug, carrying its codes, units, spec, price, factory, the picked
            // usage if there is one, and the dose.
            for (int i = 0; i < ypdatas.size(); i++) {
                QBCPhysiclistBean.ListBean qbcYaopinxiangqingBean =  ypdatas.get(i);
                QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean mPrescriptionRecipeDetailReqsBean = new QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean();
                mPrescriptionRecipeDetailReqsBean.setItemName(qbcYaopinxiangqingBean.getPhysicName());
                mPrescriptionRecipeDetailReqsBean.setItemCode(qbcYaopinxiangqingBean.getPhysicCode());
                mPrescriptionRecipeDetailReqsBean.setPlatDrugCode(qbcYaopinxiangqingBean.getSysStdPhysicDictResp().getPhysicCode());
                mPrescriptionRecipeDetailReqsBean.setDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                mPrescriptionRecipeDetailReqsBean.setItemSpec(qbcYaopinxiangqingBean.getPhysicSpec());
                mPrescriptionRecipeDetailReqsBean.setItemPrice(qbcYaopinxiangqingBean.getPhysicPrice());
                mPrescriptionRecipeDetailReqsBean.setFactoryName(qbcYaopinxiangqingBean.getFactoryName());
                try {
                    // Pack spec is parsed as a decimal and truncated: "10.0" gives 10, "2.5" gives
                    // 2, and text that does not parse gives 0.
                    mPrescriptionRecipeDetailReqsBean.setItemQuantity((int)Double.parseDouble( qbcYaopinxiangqingBean.getPackSpec()));
                }catch (Exception e){
                    mPrescriptionRecipeDetailReqsBean.setItemQuantity(0);
                }
                mPrescriptionRecipeDetailReqsBean.setItemUnit(qbcYaopinxiangqingBean.getPhysicUnitName());
                if (qbcYaopinxiangqingBean.zhongyao_yongfa!=null){
                    mPrescriptionRecipeDetailReqsBean.setUsageCode(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictCode());
                    mPrescriptionRecipeDetailReqsBean.setUsageName(qbcYaopinxiangqingBean.zhongyao_yongfa.getDictValue());
                }
                mPrescriptionRecipeDetailReqsBean.setDrugDosage(qbcYaopinxiangqingBean.zhongyao_jiliang);
                mPrescriptionRecipeDetailReqsBean.setDrugDosageUnit(qbcYaopinxiangqingBean.getDoseUnitName());
                // The drug amount starts as the single dose and becomes dose × count only when the
                // dose is a whole number: "10" with a count of 3 gives "30", while "7.5" stays
                // "7.5".
                mPrescriptionRecipeDetailReqsBean.setDrugAmount(qbcYaopinxiangqingBean.zhongyao_jiliang);
                try {
                    String item_all = (""+Integer.parseInt(qbcYaopinxiangqingBean.zhongyao_jiliang)*fushu_num);
                    mPrescriptionRecipeDetailReqsBean.setDrugAmount(item_all);
                }catch (Exception e){

                }

                // The amount unit is always sent as "g".
                mPrescriptionRecipeDetailReqsBean.setDrugAmountUnit("g");
                prescriptionRecipeDetailReqs.add(mPrescriptionRecipeDetailReqsBean);
            }

            // Dosage form code and name come from the type bean stored in the saved bean.
            QBCZhongyao_Type_Bean qbcZhongyao_type_bean = datas.get(0).getmQBCZhongyao_Type_Bean();



            curQBCCollectedaddBody.setRemark(datas.get(0).getBeizhu_content());
            curQBCCollectedaddBody.setTcmDosageFormCode(""+qbcZhongyao_type_bean.physicClass);
            curQBCCollectedaddBody.setTcmDosageFormName(""+qbcZhongyao_type_bean.name);
            curQBCCollectedaddBody.setTcmMedicineUsage(datas.get(0).getYongfa_content());

            // The weights are the totals savedata worked out, passed on unchanged.
            curQBCCollectedaddBody.tcmDosageWeight = datas.get(0).tcmDosageWeight;
            curQBCCollectedaddBody.tcmDrugAmountWeight = datas.get(0).tcmDrugAmountWeight;
        }
        // An empty id means there is no existing template, so one is added; otherwise the template
        // with that id is modified. Both replies are handled the same way.
        if (StringUtils.isBlank(id)){
            qbcKaichufang_presenter.collectedadd(curQBCCollectedaddBody, prescriptionRecipeDetailReqs, Content, "C",new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("处方保存成功");
                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
                    finish();
                }

                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(""+s);
                }
            });
        }
        else {
            qbcKaichufang_presenter.collectedmodify(curQBCCollectedaddBody, prescriptionRecipeDetailReqs, Content, "C",id,new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("处方保存成功");
                    EventBus.getDefault().post(new QBCEvent.UpdateChufangMoban("",""));
                    finish();
                }

                @Override
                public void showErrorInfo(String s) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(""+s);
                }
            });
        }

    }
}
