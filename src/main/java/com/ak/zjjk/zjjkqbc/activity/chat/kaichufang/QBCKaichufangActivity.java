/*
 * Runs a two-step clinical screen for one consultation: a record page, then a second page chosen
 * by pagetType (QBCTianjiayaopinFragment for 0, QBCAddJianchaFragment_srm for 1 and 2,
 * QBCKaichufang_ZhongyaoFragment for 3), or the record page alone for 4. init() reads the launch
 * extras, requires the serialized dialogue bean, keys two SharedPreferences caches by its id and
 * builds the default record rows, which cached rows may then replace. initData() either fetches an
 * earlier prescription through QBCStudio_Presenter or goes straight to setcontent(), which builds
 * the fragments and the pager adapter. setVpitem() and setVpitem_No() move the pager and rewire
 * the step bar and the title's right-hand action. The static wz_id and pagetType and several
 * QBCAppConfig statics are shared beyond this instance.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_ZhongyaoFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_Lishi_Activity;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCAddJianchaFragment_srm;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsBlActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsYyActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetYizhuBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisRecgetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCViewPagerNoScroll;
import com.ak.zjjk.zjjkqbc.utils.TokenUtils;
import com.github.fenlaza.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/*********************************************
 *Describe 开处方
 **********************************************/
public class QBCKaichufangActivity extends QBCCommonAppCompatActivity {


    public QBCKaichufang_Presenter qbcKaichufang_presenter;
    /**
     * Tab titles are just the fragment indexes as strings ("0", "1"); setcontent() rebuilds them
     * together with mFragments so both lists have the same size when handed to the adapter.
     */
    List<String> mTabTitle;
    /**
     * Pages in step order: in every pagetType case the record fragment is added first, so index 0
     * is the record page and index 1, when present, the type-specific page; the position checks in
     * setVpitem() and setVpitem_No() rely on this order.
     */
    public List<Fragment> mFragments;
    //题头
    public QBCTitleView title_view;
    // 数据
    public QBCGetdialogueBean mQBCGetdialogueBean;
    public QBCorgmanagegetBean mQBCorgmanagegetBean;
    /**
     * Launch parameters copied from the intent in init(); each stays null when its extra is
     * absent. A non-blank yizhuId marks a renewal (isxufang()) and a non-blank diagnosisId marks a
     * collaboration (isxiezuo()).
     */
    public String dialogid, yizhuId, zhenyizhuId, diagnosisId, continueApplyRecId, applicationIdCardNo;
    //视图
    TextView yaopinshenhe_tv, tianxiebili_tv, tianjiayaopin_tv, tianxiebili_tv_num, tianjiayaopin_tv_num;
    public QBCViewPagerNoScroll mvp;
    QBCKaichufangVPAdapter vpAdapter;
    /**
     * Static, so it outlives this instance: setcontent() only overwrites it when the intent
     * carries a pagetType extra, otherwise the value left by the previous launch (0 initially) is
     * used. All three launchers below put the extra.
     */
    public static int pagetType = 0;
    public boolean shenfang_heliyongyao = false;
    /**
     * First prescription returned by getData() for a renewal; stays null when the request fails or
     * returns an empty list.
     */
    public CfdataGetYizhuBean cfdataGetBean;
    /**
     * Rows shown by the record page: built with defaults in init() and possibly replaced wholesale
     * by cached rows in getSP().
     */
    public List<QBCTianxiebingliBean> mQBCTianxiebingliBeanList;
    AutoLinearLayout chufangbuzhou_ly, qbc_chakanchufang;
    /**
     * Static id of the current dialogue, used as the key of both SharedPreferences caches and
     * passed to the herbal history screen. onCreate() blanks it before init() sets it from the
     * dialogue bean.
     */
    public static String wz_id = "";
    /**
     * Default text of the allergy-history row; onCreate() switches it when is_shengeryuan_zuhu is
     * set, so it has to be settled before init() builds the rows.
     */
    String fourenStr = "否认";
    /**
     * Secondary diagnoses; starts empty, is replaced by getSP_fuzhu() only when a non-empty cached
     * list exists, and is written back by setSP_fuzhu().
     */
    public List<QBCDictlistBean.ListBean> fuzhuzhenduan = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbckaichufang);
        // Blanked first so no dialogue id left by an earlier instance is used as a cache key
        // before init() assigns this dialogue's id.
        wz_id = "";
        if (QBCAppConfig.is_shengeryuan_zuhu) {
            fourenStr = "无";
        }
        initCreate();
    }

    @Override
    protected void init() {
        // Each id is copied only when its extra exists, so an absent extra leaves the field null
        // rather than overwriting it.
        if (getIntent().hasExtra("yizhuId")) {
            yizhuId = getIntent().getStringExtra("yizhuId");
        }
        if (getIntent().hasExtra("continueApplyRecId")) {
            continueApplyRecId = getIntent().getStringExtra("continueApplyRecId");
        }
        if (getIntent().hasExtra("zhenyizhuId")) {
            zhenyizhuId = getIntent().getStringExtra("zhenyizhuId");
        }
        if (getIntent().hasExtra("diagnosisId")) {
            diagnosisId = getIntent().getStringExtra("diagnosisId");
        }
        if (getIntent().hasExtra("dialogid")) {
            dialogid = getIntent().getStringExtra("dialogid");
        }
        if (getIntent().hasExtra("applicationIdCardNo")) {
            applicationIdCardNo = getIntent().getStringExtra("applicationIdCardNo");
        }
        // The dialogue bean is required: getId() is called on it below without a null check, so a
        // launch without the jiuzheninfo extra throws here. The bean is also published to the
        // static QBCAppConfig.qbcGetdialogueBean_single.
        mQBCGetdialogueBean = (QBCGetdialogueBean) getIntent().getSerializableExtra("jiuzheninfo");
        QBCAppConfig.qbcGetdialogueBean_single = mQBCGetdialogueBean;
        // Assigned before the caches are read at the end of this method, because getSP() and
        // getSP_fuzhu() both key on wz_id.
        wz_id = mQBCGetdialogueBean.getId();


        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
        mQBCTianxiebingliBeanList = new ArrayList<>();
        // Default rows: the three diagnosis rows carry true with uiType 1, 11 and 111 and no
        // template code; the others carry uiType 0 and a templateType code ("1", "2", "3", "4",
        // "10", "11", "12"). Only the allergy row starts with text, fourenStr.
        QBCTianxiebingliBean mQBCTianxiebingliBean1 = new QBCTianxiebingliBean("主诊断", "", true, 1, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean11 = new QBCTianxiebingliBean("中医诊断", "", true, 11, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean111 = new QBCTianxiebingliBean("证型", "", true, 111, "");
        QBCTianxiebingliBean mQBCTianxiebingliBean2 = new QBCTianxiebingliBean("主诉", "", false, 0, "1");
        QBCTianxiebingliBean mQBCTianxiebingliBean3 = new QBCTianxiebingliBean("现病史", "", false, 0, "2");
        QBCTianxiebingliBean mQBCTianxiebingliBean4 = new QBCTianxiebingliBean("过敏史", fourenStr, false, 0, "4");
        QBCTianxiebingliBean mQBCTianxiebingliBean5 = new QBCTianxiebingliBean("体征", "", false, 0, "10");
        QBCTianxiebingliBean mQBCTianxiebingliBean6 = new QBCTianxiebingliBean("辅助检查", "", false, 0, "11");
        QBCTianxiebingliBean mQBCTianxiebingliBean7 = new QBCTianxiebingliBean("处理意见", "", false, 0, "12");

        QBCTianxiebingliBean mQBCTianxiebingliBean8 = new QBCTianxiebingliBean("既往史", "", false, 0, "3");


        // Display order differs from construction order: the row with code "3" goes right after
        // the one with code "2" and before the allergy row. A cached list accepted by getSP()
        // replaces this whole list, order included.
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean1);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean11);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean111);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean2);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean3);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean8);

        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean4);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean5);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean6);
        mQBCTianxiebingliBeanList.add(mQBCTianxiebingliBean7);


        //读取缓存的病历
        getSP(mQBCTianxiebingliBeanList);
        // Restores secondary diagnoses cached under the same wz_id.
        getSP_fuzhu();

    }

    /**
     * Stores the secondary diagnoses as JSON in the "setSP_fuzhu" store under the current wz_id,
     * overwriting earlier data for this dialogue. An empty list is saved as "[]", which
     * getSP_fuzhu() later ignores, so the field falls back to its empty default.
     */
    public void setSP_fuzhu() {
        if (fuzhuzhenduan != null)
            SPUtils.put(this, "setSP_fuzhu", wz_id, GsonUtils.getGson().toJson(fuzhuzhenduan));
    }


    /**
     * Reads the JSON saved by setSP_fuzhu(). With nothing stored, the default "" makes Gson return
     * null; a stored "[]" gives an empty list; in both cases fuzhuzhenduan keeps its current
     * value.
     */
    public void getSP_fuzhu() {
        String cun_bingliList = (String) SPUtils.get(this, "setSP_fuzhu", wz_id, "");
        List<QBCDictlistBean.ListBean> cun_yaopinList = GsonUtils.getGson().fromJson(cun_bingliList, new TypeToken<List<QBCDictlistBean.ListBean>>() {
        }.getType());
        if (cun_yaopinList != null && cun_yaopinList.size() != 0) {
            fuzhuzhenduan = cun_yaopinList;
        }
    }

    /**
     * Stores the record rows as JSON in the "cun_bingliList" store under wz_id; a null list is
     * skipped, so the previous cache for this dialogue stays.
     */
    public void setSP(List<QBCTianxiebingliBean> cun_bingliList) {
        if (cun_bingliList != null)
            SPUtils.put(this, "cun_bingliList", wz_id, GsonUtils.getGson().toJson(cun_bingliList));
    }

    /**
     * Loads rows cached by setSP() and copies them into show_bingliList in place with clear() then
     * addAll(), so references to the caller's list stay valid. Nothing changes when the cache is
     * missing or empty.
     */
    public void getSP(List<QBCTianxiebingliBean> show_bingliList) {
        String cun_bingliList = (String) SPUtils.get(this, "cun_bingliList", wz_id, "");
        List<QBCTianxiebingliBean> cun_yaopinList = GsonUtils.getGson().fromJson(cun_bingliList, new TypeToken<List<QBCTianxiebingliBean>>() {
        }.getType());
        if (cun_yaopinList != null && cun_yaopinList.size() != 0) {
            // Every cached row with a blank template code gets an empty string, so none carries
            // null there.
            for (int i = 0; i < cun_yaopinList.size(); i++) {
                if (StringUtils.isBlank(cun_yaopinList.get(i).getTemplateType())) {
                    cun_yaopinList.get(i).templateType = "";
                }
            }

            // The cache is adopted only if some row has uiType 11 or 111, the two diagnosis rows
            // the current defaults include. Example: a cached list whose rows have only uiType 1
            // and 0 is discarded and the ten defaults stay; a list holding one uiType 11 row
            // replaces them all.
            boolean isnew = false;
            for (int i = 0; i < cun_yaopinList.size(); i++) {
                if (cun_yaopinList.get(i).uiType == 11 || cun_yaopinList.get(i).uiType == 111) {
                    isnew = true;
                }
            }
            if (isnew) {
                show_bingliList.clear();
                show_bingliList.addAll(cun_yaopinList);
            }


        }
    }

    /**
     * Renewal path: shows the progress dialog and requests the earlier prescription for yizhuId
     * and continueApplyRecId. Both callbacks dismiss the dialog and end in setcontent(), so the
     * pages are built whether the request succeeds or fails; on failure yizhuId is blanked, and
     * isxufang() reports false from then on.
     */
    private void getData() {
        showProgressDialog();
        QBCStudio_Presenter qbcStudio_presenter = new QBCStudio_Presenter(this);
        qbcStudio_presenter.cfdata_getprescription(yizhuId, continueApplyRecId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String error) {
                dismissProgressDialog();
                yizhuId = "";
                setcontent();
            }

            @Override

            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The result is turned into text and parsed as a list of CfdataGetYizhuBean; only
                // the first element is kept, and an empty or null list leaves cfdataGetBean as it
                // was.
                String datajson = o.toString();
                List<CfdataGetYizhuBean> cun_chufangRpList = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<CfdataGetYizhuBean>>() {
                }.getType());
                if (cun_chufangRpList != null && cun_chufangRpList.size() > 0) {
                    QBCKaichufangActivity.this.cfdataGetBean = cun_chufangRpList.get(0);
                }
                setcontent();
            }
        });
    }

    @Override
    protected void initView() {

        // The view-prescription button starts hidden and is shown only for a collaboration launch
        // whose xiezuoinfo has a non-blank recipe master id. isxiezuo() reads diagnosisId, so
        // init() must have run before this.
        chufangbuzhou_ly = (AutoLinearLayout) findViewById(R.id.chufangbuzhou_ly);
        qbc_chakanchufang = (AutoLinearLayout) findViewById(R.id.qbc_chakanchufang);
        qbc_chakanchufang.setVisibility(View.GONE);
        if (isxiezuo() && getIntent().hasExtra("xiezuoinfo")) {
            QBCcoopDiagnosisRecgetBean curQBCcoopDiagnosisRecgetBean = (QBCcoopDiagnosisRecgetBean) getIntent().getSerializableExtra("xiezuoinfo");
            if (!StringUtils.isBlank(curQBCcoopDiagnosisRecgetBean.getRecipeMasterId())) {
                qbc_chakanchufang.setVisibility(View.VISIBLE);
                qbc_chakanchufang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single recipe master id is passed as a one-element list to the
                        // collaborative record screen.
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(curQBCcoopDiagnosisRecgetBean.getRecipeMasterId());
                        QBCXzDzBlActivity.toADZBLActivity(QBCKaichufangActivity.this, QBCXzDzBlActivity.class, list);
                    }
                });
            }
        }


        mvp = (QBCViewPagerNoScroll) findViewById(R.id.vp);
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        yaopinshenhe_tv = (TextView) findViewById(R.id.yaopinshenhe_tv);
        tianxiebili_tv = (TextView) findViewById(R.id.tianxiebili_tv);
        tianjiayaopin_tv = (TextView) findViewById(R.id.tianjiayaopin_tv);
        tianxiebili_tv_num = (TextView) findViewById(R.id.tianxiebili_tv_num);
        tianjiayaopin_tv_num = (TextView) findViewById(R.id.tianjiayaopin_tv_num);

    }

    @Override
    protected void initData() {

        // A non-blank yizhuId, including the "isxufang" marker put by the renewal launcher,
        // fetches the earlier prescription first; otherwise the pages are built at once.
        if (!StringUtils.isBlank(yizhuId)) {
            //是续方请求
            getData();
        } else {
            setcontent();
        }
    }

    /**
     * True when yizhuId is non-blank; becomes false after a failed getData(), which blanks
     * yizhuId.
     */
    public boolean isxufang() {
        boolean isxufang = false;
        if (!StringUtils.isBlank(yizhuId)) {
            isxufang = true;
        }
        return isxufang;
    }

    /**
     * True when the launch supplied a non-blank diagnosisId, as toActivitywithdatadiagnosisId()
     * does.
     */
    public boolean isxiezuo() {
        boolean isxiezuo = false;
        if (!StringUtils.isBlank(diagnosisId)) {
            isxiezuo = true;
        }
        return isxiezuo;
    }

    /**
     * Builds the page set for pagetType: sets the title and the three step labels, adds the record
     * fragment first and the type-specific page second, then creates a fresh adapter. Called from
     * initData() or from getData()'s callbacks. A pagetType outside 0 to 4 leaves both lists
     * empty, and the pager gets an adapter with no pages.
     */
    public void setcontent() {
        mTabTitle = new ArrayList<>();
        mFragments = new ArrayList<>();
        if (getIntent().hasExtra("pagetType")) {
            pagetType = getIntent().getIntExtra("pagetType", 0);
        }
        // Type 0 pairs the record page with QBCTianjiayaopinFragment; the title changes when
        // QBCAppConfig.QBC_Shuangtongdao_Type equals "1", and a collaboration launch relabels the
        // last step.
        if (pagetType == 0) {
            //开处方
            title_view.getTvTitle().setText("开西药");
            if (QBCAppConfig.QBC_Shuangtongdao_Type.equals("1")) {
                title_view.getTvTitle().setText("医保双通道");
            }
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("添加药品");
            yaopinshenhe_tv.setText("药品审核");
            if (isxiezuo()) {
                yaopinshenhe_tv.setText("保存处方");
            }

            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCTianjiayaopinFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add("" + i);
            }

        } else if (pagetType == 1) {
            // Types 1 and 2 use the same two fragment classes and differ only in the title and the
            // second-step label.
            title_view.getTvTitle().setText("检查");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("检查");
            yaopinshenhe_tv.setText("发送患者");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCAddJianchaFragment_srm());

            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add("" + i);
            }

        } else if (pagetType == 2) {
            title_view.getTvTitle().setText("检验");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("检验");
            yaopinshenhe_tv.setText("发送患者");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCAddJianchaFragment_srm());


            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add("" + i);
            }

        } else if (pagetType == 3) {
            // Type 3 pairs the record page with QBCKaichufang_ZhongyaoFragment; at position 1 its
            // history action opens QBCKaichufang_Zhongyao_Lishi_Activity with wz_id.
            title_view.getTvTitle().setText("开中药");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("添加药品");
            yaopinshenhe_tv.setText("药品审核");
            mFragments.add(new QBCTianxiebingliFragment());
            mFragments.add(new QBCKaichufang_ZhongyaoFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add("" + i);
            }

        } else if (pagetType == 4) {
            // Type 4 has only the record page, so the step bar is hidden and all three labels show
            // the same text.
            title_view.getTvTitle().setText("写病历");
            tianxiebili_tv.setText("填写病历");
            tianjiayaopin_tv.setText("填写病历");
            yaopinshenhe_tv.setText("填写病历");
            mFragments.add(new QBCTianxiebingliFragment());
            for (int i = 0; i < mFragments.size(); i++) {
                mTabTitle.add("" + i);
            }
            chufangbuzhou_ly.setVisibility(View.GONE);

        }

        //该租户的标题右侧按钮打开患者网页
        if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
            // Only for one hard-coded tenant id: trailing spaces are added to the title, and the
            // phone slot opens QBCUrlH5Config.toBrowser with a TokenUtils token for hisPatientId.
            // It shows a toast instead when the dialogue bean is null or its hisPatientId is
            // blank.
            title_view.getTvTitle().setText(title_view.getTvTitle().getText() + "        ");
            title_view.getRightPhoneTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String hisPatientId = "";
                    if (QBCKaichufangActivity.this.mQBCGetdialogueBean != null) {
                        hisPatientId = QBCKaichufangActivity.this.mQBCGetdialogueBean.hisPatientId;
                    }

                    if (StringUtils.isBlank(hisPatientId)) {
                        ToastCenterUtils.toastCentershow("未获取到患者信息");
                    } else {
                        QBCUrlH5Config.toBrowser(QBCKaichufangActivity.this, TokenUtils.getToken(QBCKaichufangActivity.this, hisPatientId), null);
                    }

                }
            });

        }

        // A new adapter is created on each call, replacing the previous one together with its page
        // lists.
        vpAdapter = new QBCKaichufangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        mvp.setAdapter(vpAdapter);

    }

    @Override
    protected void initListener() {

    }


    /**
     * Moves the pager to postion without animation, then restyles the step bar and the title
     * actions; setVpitem() does the same with a smooth scroll. Here position 1 hides the phone
     * slot for every tenant, and the collaboration check that setVpitem() ends with is not
     * applied. Positions other than 0 and 1 leave colors and the right-hand text unchanged but
     * still replace the click listener.
     */
    public void setVpitem_No(int postion) {
        mvp.setCurrentItem(postion, false);
        // Position 0 gives the record step the main color and greys the second step; position 1
        // does the reverse.
        if (postion == 0) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.VISIBLE);
            }
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        } else if (postion == 1) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.GONE);
            }
            title_view.getRightPhoneTv().setVisibility(View.GONE);
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        }
        // Patient name and id card default to "" when there is no dialogue bean and are copied
        // into finals for the click listener, which passes them to the history screens.
        String patientName = "";
        String patientIdcardNo = "";
        if (mQBCGetdialogueBean != null) {
            patientName = mQBCGetdialogueBean.getPatientName();
            patientIdcardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        final String finalPatientIdcardNo = patientIdcardNo;
        final String finalPatientName = patientName;
        // Per pagetType, the right-hand text names the history action for the page shown, and the
        // new listener dispatches on the captured postion. Example: pagetType 3 at position 1
        // opens the herbal history screen with wz_id unless is_shirenmin_zuhu hides the button;
        // types 1, 2 and 4 at position 1 hide the action, and the listener does nothing.
        if (pagetType == 0) {
            //开处方
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCLsYyActivity.toActivityQBCLsYyActivity(QBCKaichufangActivity.this, QBCLsYyActivity.class, finalPatientIdcardNo, finalPatientName);
                    }
                }
            });

        } else if (pagetType == 1) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });

        } else if (pagetType == 2) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {

                    }
                }
            });

        } else if (pagetType == 3) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    title_view.getRightTv().setVisibility(View.GONE);
                }
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCKaichufang_Zhongyao_Lishi_Activity.toActivitywithid(QBCKaichufangActivity.this, QBCKaichufang_Zhongyao_Lishi_Activity.class, wz_id);
                    }
                }
            });
        } else if (pagetType == 4) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {

                    }
                }
            });
        }

    }

    /**
     * Animated counterpart of setVpitem_No(): smooth-scrolls to postion, then applies the same
     * step colors and title actions; here position 1 hides the phone slot only for the hard-coded
     * tenant.
     */
    public void setVpitem(int postion) {
        mvp.setCurrentItem(postion, true);
        if (postion == 0) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.VISIBLE);
            }
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        } else if (postion == 1) {
            if (QBCUserInfoBean.getQBCUserInfoBean(this).getTenantId().equals("7955438633646395591")) {
                title_view.getRightPhoneTv().setVisibility(View.GONE);
            }
            tianjiayaopin_tv.setTextColor(getResources().getColor(R.color.qbc_main));
            tianxiebili_tv.setTextColor(getResources().getColor(R.color.qbc_text_777));
            tianjiayaopin_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_maincolor));
            tianxiebili_tv_num.setBackground(getResources().getDrawable(R.drawable.qbc_shape_cycle_bg777));
        }

        // The same capture of patient details as in setVpitem_No(), with empty strings when no
        // dialogue bean was passed.
        String patientName = "";
        String patientIdcardNo = "";
        if (mQBCGetdialogueBean != null) {
            patientName = mQBCGetdialogueBean.getPatientName();
            patientIdcardNo = mQBCGetdialogueBean.getPatientIdCardNo();
        }

        final String finalPatientIdcardNo = patientIdcardNo;
        final String finalPatientName = patientName;
        // The same per-type table as in setVpitem_No(). At position 1, types 1, 2 and 4 set a text
        // on the right-hand action but hide it, so the text is never shown and the listener does
        // nothing there.
        if (pagetType == 0) {
            //开处方
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCLsYyActivity.toActivityQBCLsYyActivity(QBCKaichufangActivity.this, QBCLsYyActivity.class, finalPatientIdcardNo, finalPatientName);
                    }
                }
            });

        } else if (pagetType == 1) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                    }
                }
            });

        } else if (pagetType == 2) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {

                    }
                }
            });

        } else if (pagetType == 3) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史用药");
                if (QBCAppConfig.is_shirenmin_zuhu) {
                    title_view.getRightTv().setVisibility(View.GONE);
                }
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {
                        QBCKaichufang_Zhongyao_Lishi_Activity.toActivitywithid(QBCKaichufangActivity.this, QBCKaichufang_Zhongyao_Lishi_Activity.class, wz_id);
                    }
                }
            });
        } else if (pagetType == 4) {
            if (postion == 0) {
                title_view.getRightViewGroup().setVisibility(View.VISIBLE);
                title_view.getRightTv().setVisibility(View.VISIBLE);
                title_view.getRightTv().setText("历史病历");
            } else if (postion == 1) {
                title_view.getRightViewGroup().setVisibility(View.GONE);
                title_view.getRightTv().setVisibility(View.GONE);
                title_view.getRightTv().setText("历史用药");
            }
            title_view.getRightTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (postion == 0) {
                        QBCLsBlActivity.toActivityQBCLsBlActivity(QBCKaichufangActivity.this, QBCLsBlActivity.class, finalPatientIdcardNo, finalPatientName);
                    } else if (postion == 1) {

                    }
                }
            });
        }

        // Runs after the per-type table, so in collaboration mode the right-hand history action is
        // hidden on every page, overriding what was set above.
        if (isxiezuo()) {
            title_view.getRightViewGroup().setVisibility(View.GONE);
            title_view.getRightTv().setVisibility(View.GONE);
        }

    }


    /**
     * Plain launch: dialogue id, dialogue bean and page type only. yizhuId and diagnosisId stay
     * null, so initData() builds the pages without a request.
     */
    public static void toActivitywithdata(@NonNull Context context, String dialogid, QBCGetdialogueBean mQBCGetdialogueBean, int curpagetType) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        context.startActivity(intent);
    }
    /**
     * Renewal launch: a blank yizhuId is replaced by the marker "isxufang", so isxufang() is true
     * and initData() still calls getData(), sending the marker as the id. Example: yizhuId null
     * leads to getData() with "isxufang"; if that request fails, yizhuId is blanked and the pages
     * are built as for a plain launch.
     */
    public static void toActivitywithdata(@NonNull Context context, String dialogid, QBCGetdialogueBean mQBCGetdialogueBean, int curpagetType, String yizhuId, String zhenyizhuId, String continueApplyRecId, String applicationIdCardNo) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        intent.putExtra("yizhuId", StringUtils.isBlank(yizhuId) ? "isxufang" : yizhuId);
        intent.putExtra("zhenyizhuId", zhenyizhuId);
        intent.putExtra("continueApplyRecId", continueApplyRecId);
        intent.putExtra("applicationIdCardNo", applicationIdCardNo);
        context.startActivity(intent);
    }

    /**
     * Collaboration launch: a non-blank diagnosisId makes isxiezuo() true, and xiezuoinfo decides
     * whether initView() shows the view-prescription button.
     */
    public static void toActivitywithdatadiagnosisId(@NonNull Context context, String dialogid, QBCGetdialogueBean mQBCGetdialogueBean, int curpagetType, String diagnosisId, QBCcoopDiagnosisRecgetBean xiezuoinfo) {
        Intent intent = new Intent(context, QBCKaichufangActivity.class);
        intent.putExtra("dialogid", dialogid);
        intent.putExtra("jiuzheninfo", mQBCGetdialogueBean);
        intent.putExtra("pagetType", curpagetType);
        intent.putExtra("diagnosisId", diagnosisId);
        intent.putExtra("xiezuoinfo", xiezuoinfo);
        context.startActivity(intent);
    }



    /**
     * Replaces the static QBCAppConfig.chufangRpList with an empty list when this screen is
     * destroyed, so code that reads it afterwards starts from no entries.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QBCAppConfig.chufangRpList = new ArrayList<>();

    }
}
