/*
 * Drives a form where a reading expert chooses one of five templates ("0" to "4"), ticks, adds or
 * edits that template's lettered options, fills shared free-text fields, and submits everything as
 * JSON through ReportReadCtrl.submitExplain. Each template has its own option list field. The
 * fields selectItem (the current template) and chkContent (the ticked options) are the shared
 * state that every click handler reads and rewrites. Per-template drafts go through MySpManger
 * under a prefix joined with the reading id: they are written when the dropdown is toggled or the
 * screen is left, read whenever a template is loaded, and removed for the submitted template after
 * a successful submit. setSubmitList builds the numbered-section JSON, and initData and
 * getLocalData read that same shape back, so the three must change together.
 */
package com.evlalor.unifiedplatform.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.bjca.sdk.core.utils.JsonUtils;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.adapter.ZwbChkItemAdapter;
import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.ReportReadCtrl;
import com.evlalor.unifiedplatform.config.CommonMethod;
import com.evlalor.unifiedplatform.model.ReportSetDefaultModel;
import com.evlalor.unifiedplatform.model.SubmitExplainModel;
import com.evlalor.unifiedplatform.model.SubmitReportModel;
import com.evlalor.unifiedplatform.model.ZwbChkModel;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.KeyboardUtils;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.TimeStampUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.base.BaseAppCompatActivity;
import com.evlalor.unifiedplatform.widget.ServiceChoseEditDialog;

import java.util.ArrayList;
import java.util.List;

/***
 * 治未病——选择模板
 ***/
public class ZwbTemplateActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Back arrow in the title bar. Its click saves the current template's draft and then leaves
     * the screen.
     */
    private View mCommonBack;
    private RecyclerView mRecyclerview;
    /**
     * One adapter is shared by all five templates. setDataList swaps which template's option list
     * it shows, so the list bound last is the one the user sees and ticks.
     */
    private ZwbChkItemAdapter mAdapter;
    /**
     * Options for template "0". Each entry's chkContent is a one-character label, a space, then
     * the text, for example "a X". substring(0,1) and substring(2) throughout this class rely on
     * that layout.
     */
    private List<ZwbChkModel> mDataList_jzjz = new ArrayList<>();
    /**
     * Options for templates "1" to "4", in the same label-space-text layout. Each list is cleared
     * and refilled whenever its template is loaded, either from its draft or from built-in
     * defaults.
     */
    private List<ZwbChkModel> mDataList_jt = new ArrayList<>();
    private List<ZwbChkModel> mDataList_jy = new ArrayList<>();
    private List<ZwbChkModel> mDataList_mxcw = new ArrayList<>();
    private List<ZwbChkModel> mDataList_yjk = new ArrayList<>();

    /**
     * tv0 to tv6 are section headers whose text supplies each submitted section's number and
     * title. tv15 to tv17 title the three sub-answers of the tv2 section. tv_jz_jz through tv_yjk
     * are the five template choices inside the dropdown.
     */
    private TextView tv0, tv1, tv2,tv3, tv_submitRead, tv_jz_jz, tv_jt, tv_jy, tv_mxcwb,tv_yjk, tv_readExpert, tv15, tv16, tv17,
                     tv_select,tv4,tv5,tv6,tv7,tv_add,tv_outView;
    private RelativeLayout rel_select;
    /**
     * Free-text fields shared by all templates rather than kept per template. Loading any template
     * overwrites them with that template's draft or its defaults.
     */
    private EditText et_fengxian, et_yyc,et_syb,et_dcy,et_suggest,et_expertIntro,et_deptIntro,et_adjustSuggest,
                     et_platformIntro;
    /**
     * hasFillContent is report JSON to restore. hasFinishId is sent as the explain id on submit,
     * and when it is non-empty all draft saving is skipped. explainTemplateId is the template the
     * caller asks to open.
     */
    private String hasFillContent, hasFinishId,explainTemplateId;
    /**
     * selectItem is the current template id, one of "0" to "4". chkContent holds each ticked
     * option followed by "|", for example "a X|c Z|". id is the reading id: it ends every cache
     * key and is submitted as explainRecId.
     */
    private String selectItem = "0",chkContent="",id; //默认第一个
    private LinearLayout mLay_selectRecipeStatus; //治未病——选择方案
    /**
     * Arrow beside tv_select. It shows icon_up while the dropdown is open and icon_down while it
     * is closed.
     */
    private ImageView iv_down;
    private boolean isShowFilterView = false; //筛选问病列表是否显示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zwb_template);
        init();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void init() {
        // Any of these extras may be absent. id is concatenated into every cache key, so a missing
        // id produces keys ending in "null", by Java string concatenation.
        id=getIntent().getStringExtra("id");
        hasFillContent = getIntent().getStringExtra("hasFillContent");
        hasFinishId = getIntent().getStringExtra("hasFinishId");
        explainTemplateId= getIntent().getStringExtra("explainTemplateId");

        // A requested template becomes the starting one. Without one, selectItem keeps its default
        // of "0".
        if(explainTemplateId!=null){
            selectItem=explainTemplateId;
        }
        // When no content is passed in, the requested template's saved draft is used instead. If
        // there is no template id, or the id is not "0" to "4", hasFillContent stays empty and
        // initData takes the fresh-report path.
        if(StringUtils.isEmptyWithNullStr(hasFillContent)){
            if(explainTemplateId!=null){
                switch (explainTemplateId) {
                    case "0":
                        hasFillContent= MySpManger.getTemplate(this,"zwb_jzjz" + id);
                        break;
                    case "1":
                        hasFillContent= MySpManger.getTemplate(this,"zwb_jt" + id);
                        break;
                    case "2":
                        hasFillContent= MySpManger.getTemplate(this,"zwb_jy" + id);
                        break;
                    case "3":
                        hasFillContent= MySpManger.getTemplate(this,"zwb_mxcwjb" + id);
                        break;
                    case "4":
                        hasFillContent= MySpManger.getTemplate(this,"zwb_yjk" + id);
                        break;
                }

            }
        }
    }

    @Override
    protected void initView() {
        // setImmerseLayout comes from BaseAppCompatActivity and is called before any view lookup.
        setImmerseLayout();

        tv_add= (TextView) findViewById(R.id.tv_add);
        tv0 = (TextView) findViewById(R.id.tv0);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3= (TextView) findViewById(R.id.tv3);
        tv4= (TextView) findViewById(R.id.tv4);
        tv5= (TextView) findViewById(R.id.tv5);
        tv6= (TextView) findViewById(R.id.tv6);
        tv7= (TextView) findViewById(R.id.tv7);
        tv15 = (TextView) findViewById(R.id.tv15);
        tv16 = (TextView) findViewById(R.id.tv16);
        tv17 = (TextView) findViewById(R.id.tv17);
        iv_down= (ImageView) findViewById(R.id.iv_down);
        tv_readExpert= (TextView) findViewById(R.id.tv_readExpert);
        tv_submitRead= (TextView) findViewById(R.id.tv_submitRead);

        et_fengxian= (EditText) findViewById(R.id.et_fengxian);
        et_yyc= (EditText) findViewById(R.id.et_yyc);
        et_syb= (EditText) findViewById(R.id.et_syb);
        et_dcy= (EditText) findViewById(R.id.et_dcy);
        et_suggest= (EditText) findViewById(R.id.et_suggest);
        et_expertIntro= (EditText) findViewById(R.id.et_expertIntro);
        et_deptIntro= (EditText) findViewById(R.id.et_deptIntro);
        et_adjustSuggest= (EditText) findViewById(R.id.et_adjustSuggest);
        et_platformIntro= (EditText) findViewById(R.id.et_platformIntro);

        mCommonBack = findViewById(R.id.common_back);
        // The title view is a local variable because its text never changes after this point.
        TextView mTitle = (TextView) findViewById(R.id.common_title);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText("治未病模板");

        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager mLLayoutManager = new LinearLayoutManager(this);
        // LinearLayoutManager with only a context lays the options out in a single vertical
        // column.
        mRecyclerview.setLayoutManager(mLLayoutManager);

        // The adapter starts with no data. The first template load in initData gives it its list,
        // and mItemClickListener receives both tick and edit clicks from its rows.
        mAdapter = new ZwbChkItemAdapter(this, null,mItemClickListener);
        mRecyclerview.setAdapter(mAdapter);

        // Dropdown container holding the five template choices. tv_select toggles it, and
        // tv_outView or picking a template closes it.
        mLay_selectRecipeStatus = (LinearLayout) findViewById(R.id.lay_selectRecipeStatus);
        tv_select= (TextView) findViewById(R.id.tv_select);
        rel_select= (RelativeLayout) findViewById(R.id.rel_select);
        tv_jz_jz = (TextView) findViewById(R.id.tv_jz_jz);
        tv_jt = (TextView) findViewById(R.id.tv_jt);
        tv_jy = (TextView) findViewById(R.id.tv_jy);
        tv_mxcwb = (TextView) findViewById(R.id.tv_mxcwb);
        tv_yjk = (TextView) findViewById(R.id.tv_yjk);
        tv_outView= (TextView) findViewById(R.id.tv_outView);
    }

    @Override
    protected void initData() {
        // Reads the signed-in staff profile saved earlier. With no profile the label keeps its
        // layout text, and with an empty name only the prefix is shown.
        StaffModel mStaffModel = MySpManger.getStaffInfoModel(this);
        if (mStaffModel != null) {
            tv_readExpert.setText(StringUtils.isEmpty(mStaffModel.getStaffName()) ? "解读专家：" : "解读专家：" + mStaffModel.getStaffName());
        }

        // Restore path. Each parsed section is routed by its num: "1" goes to et_fengxian, "2"
        // rebuilds the options of the requested template, "3" fills the three sub-answers, and "4"
        // to "7" fill the remaining text fields.
        if (!StringUtils.isEmptyWithNullStr(hasFillContent)) {
            // A null or empty parse result falls through to the else branch, which loads the
            // template from cache or defaults as for a new report.
            List<SubmitReportModel> list = FastJsonUtil.getListObjects(hasFillContent, SubmitReportModel.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // getNum is compared with equals on each section, so every stored section must
                    // carry a num.
                    if (list.get(i).getNum().equals("1")) {
                        et_fengxian.setText(list.get(i).getValue());
                    } else if (list.get(i).getNum().equals("2")) {
                        List<ZwbChkModel> list_select=new ArrayList<>();
                        // This switch reads explainTemplateId. init copied it into selectItem
                        // whenever it was non-null, so both name the same template here.
                        switch (explainTemplateId) {
                            case "0":
                                // Gives the same visual result as clicking this template: its
                                // label blue, the other four gray, the dropdown closed and the
                                // arrow pointing down.
                                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                                isShowFilterView = false;
                                tv_select.setText(tv_jz_jz.getText().toString());
                                mLay_selectRecipeStatus.setVisibility(View.GONE);
                                iv_down.setImageResource(R.drawable.icon_down);

                                // Every restored option is marked editable and rebuilt as num, a
                                // space, then name. For example, num "b" with name "X" becomes "b
                                // X".
                                for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                    ZwbChkModel zwbChkModel = new ZwbChkModel();
                                    zwbChkModel.setHasEdit(true);
                                    zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                    mDataList_jzjz.add(zwbChkModel);
                                }

                                // list_select is a separate list holding the same option objects.
                                // Ticking them below therefore also ticks them in mDataList_jzjz,
                                // which later adds, edits and submits use.
                                list_select.clear();
                                list_select.addAll(mDataList_jzjz);

                                break;
                            case "1":
                                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                                isShowFilterView = false;
                                tv_select.setText(tv_jt.getText().toString());
                                mLay_selectRecipeStatus.setVisibility(View.GONE);
                                iv_down.setImageResource(R.drawable.icon_down);

                                for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                    ZwbChkModel zwbChkModel = new ZwbChkModel();
                                    zwbChkModel.setHasEdit(true);
                                    zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                    mDataList_jt.add(zwbChkModel);
                                }

                                list_select.clear();
                                list_select.addAll(mDataList_jt);
                                break;
                            case "2":
                                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                                isShowFilterView = false;
                                tv_select.setText(tv_jy.getText().toString());
                                mLay_selectRecipeStatus.setVisibility(View.GONE);
                                iv_down.setImageResource(R.drawable.icon_down);

                                for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                    ZwbChkModel zwbChkModel = new ZwbChkModel();
                                    zwbChkModel.setHasEdit(true);
                                    zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                    mDataList_jy.add(zwbChkModel);
                                }

                                list_select.clear();
                                list_select.addAll(mDataList_jy);
                                break;
                            case "3":
                                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                                isShowFilterView = false;
                                tv_select.setText(tv_mxcwb.getText().toString());
                                mLay_selectRecipeStatus.setVisibility(View.GONE);
                                iv_down.setImageResource(R.drawable.icon_down);

                                for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                    ZwbChkModel zwbChkModel = new ZwbChkModel();
                                    zwbChkModel.setHasEdit(true);
                                    zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                    mDataList_mxcw.add(zwbChkModel);
                                }

                                list_select.clear();
                                list_select.addAll(mDataList_mxcw);
                                break;
                            case "4":
                                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));

                                isShowFilterView = false;
                                tv_select.setText(tv_yjk.getText().toString());
                                mLay_selectRecipeStatus.setVisibility(View.GONE);
                                iv_down.setImageResource(R.drawable.icon_down);

                                for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                    ZwbChkModel zwbChkModel = new ZwbChkModel();
                                    zwbChkModel.setHasEdit(true);
                                    zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                    mDataList_yjk.add(zwbChkModel);
                                }

                                list_select.clear();
                                list_select.addAll(mDataList_yjk);

                                break;
                        }

                        // The stored value is a comma-separated list of labels. Any option whose
                        // first character matches one of them is ticked and appended to
                        // chkContent. For example, value "a,c" over options "a X", "b Y", "c Z"
                        // ticks a and c and leaves chkContent "a X|c Z|".
                        for(int j=0;j<list_select.size();j++){
                            if (!StringUtils.isEmptyWithNullStr(list.get(i).getValue())) {
                                String[] val = list.get(i).getValue().split("\\,");
                                for (int k = 0; k < val.length; k++) {
                                    if(val[k].equals(list_select.get(j).getChkContent().substring(0,1))){
                                        list_select.get(j).setSelected(true);
                                        chkContent=chkContent+list_select.get(j).getChkContent()+"|";
                                    }
                                }
                            }
                        }

                        // If the section had no options, the adapter keeps the empty data it was
                        // created with.
                        if (list_select.size() > 0) {
                            mAdapter.setDataList(list_select);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if (list.get(i).getNum().equals("3")) {
                        // Section "3" holds up to three sub-answers in fixed order: the first goes
                        // to et_yyc, the second to et_syb and the third to et_dcy. Any further
                        // entries are ignored.
                        List<SubmitReportModel.QaListBean> listBeans = list.get(i).getQaList();
                        if (listBeans != null && listBeans.size() > 0) {
                            for (int j = 0; j < listBeans.size(); j++) {
                                if (j == 0) {
                                    et_yyc.setText(listBeans.get(0).getValue());
                                } else if (j == 1) {
                                    et_syb.setText(listBeans.get(1).getValue());
                                }else if (j == 2) {
                                    et_dcy.setText(listBeans.get(2).getValue());
                                }
                            }
                        }
                    } else if (list.get(i).getNum().equals("4")) {
                        //调理建议
                        et_suggest.setText(list.get(i).getValue());
                    } else if (list.get(i).getNum().equals("5")) {
                        //心理调适建议
                        et_adjustSuggest.setText(list.get(i).getValue());
                    }else  if (list.get(i).getNum().equals("6")) {
                        //简述就诊科室，专业特色
                        et_deptIntro.setText(list.get(i).getValue());
                    }else if (list.get(i).getNum().equals("7")) {
                        //简述平台
                        et_platformIntro.setText(list.get(i).getValue());
                    }
                }
            }else{
                // Stored content parsed to nothing, so the defaults for the current template are
                // loaded and saved at once as that template's cache.
                loadSelectItemData();
                saveLocal_noBack(selectItem);

                // mDataList_jzjz has entries here only when template "0" was the one just loaded,
                // so this binds that same list again. For any other template, the loader above has
                // already bound its own list.
                if (mDataList_jzjz.size() > 0) {
                    mAdapter.setDataList(mDataList_jzjz);
                    mAdapter.notifyDataSetChanged();
                }

                //默认值
                setDefaultValue();
            }
        }else{
            // A fresh report with no stored draft. It starts on the current template and seeds
            // that cache right away, so the first switch away still has a draft to come back to.
            loadSelectItemData();
            saveLocal_noBack(selectItem);

            if (mDataList_jzjz.size() > 0) {
                mAdapter.setDataList(mDataList_jzjz);
                mAdapter.notifyDataSetChanged();
            }

            //默认值
            setDefaultValue();
        }
    }

    /**
     * Runs only when a reading id is present. It requests the default intro texts and fills
     * et_deptIntro and et_platformIntro from the response. Because the reply arrives later, it
     * overwrites whatever those two fields hold at that moment, including text restored from a
     * draft.
     */
    private void setDefaultValue() {
        if (!StringUtils.isEmptyWithNullStr(id)){
            ReportReadCtrl.getDefaultExplain(id, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    // If the response does not parse, both fields stay as they are. Each value
                    // goes through StringUtils.processNullStr before setText.
                    ReportSetDefaultModel model=FastJsonUtil.getObject(data,ReportSetDefaultModel.class);
                    if (model!=null){
                        et_deptIntro.setText(StringUtils.processNullStr(model.getPlatIntro()));
                        et_platformIntro.setText(StringUtils.processNullStr(model.getStaffIntro()));
                    }
                }

                @Override
                protected void onAPIFailure(String msg) {
                    // A failed request only shows the message. The form stays usable with whatever
                    // the fields already hold.
                    ToastUtil.showMessage(msg);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        // Every clickable view on the screen is routed to onClick below, which dispatches on the
        // view id.
        mCommonBack.setOnClickListener(this);
        tv_submitRead.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        tv_jz_jz.setOnClickListener(this);
        tv_jt.setOnClickListener(this);
        tv_jy.setOnClickListener(this);
        tv_mxcwb.setOnClickListener(this);
        tv_yjk.setOnClickListener(this);
        tv_outView.setOnClickListener(this);
        rel_select.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                // saveLocal already leaves the screen through onBackPressed. Hiding the keyboard
                // afterwards is so it does not stay up during the transition.
                saveLocal();
                KeyboardUtils.HideKeyboard(v);
                break;
            case R.id.tv_add:
                //添加选项
                addOptionDialog(1,"",9999);
                break;
            case R.id.tv_outView:
                // Closes the dropdown without writing a draft, unlike tv_select.
                isShowFilterView = false;
                mLay_selectRecipeStatus.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.icon_down);
                break;
            case R.id.tv_yjk:
                // Each of the five template cases repeats the same steps: highlight the chosen
                // label, close the dropdown, reload only if the template changes, then set
                // selectItem.
                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));

                isShowFilterView = false;
                tv_select.setText(tv_yjk.getText().toString());
                mLay_selectRecipeStatus.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.icon_down);

                // Reloads only when this is a different template. Clicking the current one keeps
                // its list as it is in memory. chkContent is cleared only before a reload.
                if(!selectItem.equals("4")){
                    chkContent="";
                    // setYjkData overwrites the shared text fields and option list with template
                    // "4"'s draft or defaults. What was typed for the previous template survives
                    // only in the draft that tv_select wrote when the dropdown was toggled.
                    setYjkData();
                }
                // getLocalData rebuilds chkContent from the cache, so selections restored there
                // stay in the submitted value.
                selectItem = "4";

                break;
            case R.id.tv_submitRead:
                //提交内容
                KeyboardUtils.HideKeyboard(v);

                // Builds the same seven sections that drafts use, from the current template's
                // options and the shared fields.
                List<SubmitReportModel> allList = setSubmitList();
                String json = JsonUtils.toJson(allList);

                SubmitExplainModel submitExplainModel = new SubmitExplainModel();
                submitExplainModel.setId(hasFinishId);
                // The explain type is always "2". The template id sent is whatever selectItem
                // holds now, and explainRecId is the reading id from the intent.
                submitExplainModel.setExplainType("2");
                submitExplainModel.setExplainData(json);
                submitExplainModel.setExplainTemplateId(selectItem);
                submitExplainModel.setExplainRecId(id);
                submitExplainModel.setX_ts(TimeStampUtils.getStringTimeStamp());
                submitExplainModel.setX_nonce(AppSPUtils.getRandom());
                // The request body is the whole submitExplainModel as JSON, with the sections
                // nested inside it as a JSON string.
                ReportReadCtrl.submitExplain(JsonUtils.toJson(submitExplainModel), new BaseApiCallback() {
                    @Override
                    protected void onAPISuccess(String data) {
                        // After a successful submit the local draft is removed only for the
                        // submitted template. Drafts for other templates stay.
                        if(selectItem!=null){
                            switch (selectItem) {
                                case "0":
                                    MySpManger.removeTemplate(ZwbTemplateActivity.this,"zwb_jzjz" + id);
                                    break;
                                case "1":
                                    MySpManger.removeTemplate(ZwbTemplateActivity.this,"zwb_jt" + id);
                                    break;
                                case "2":
                                    MySpManger.removeTemplate(ZwbTemplateActivity.this,"zwb_jy" + id);
                                    break;
                                case "3":
                                    MySpManger.removeTemplate(ZwbTemplateActivity.this,"zwb_mxcwjb" + id);
                                    break;
                                case "4":
                                    MySpManger.removeTemplate(ZwbTemplateActivity.this,"zwb_yjk" + id);
                                    break;
                                }
                        }

                        ToastUtil.showMessage("已解读");
                        // The caller receives result code 3 with extra "result" set to "1", and
                        // the screen then closes.
                        Intent i=new Intent();
                        i.putExtra("result","1");
                        setResult(3, i);
                        finish();
                    }

                    @Override
                    protected void onAPIFailure(String msg) {
                        // On failure the screen stays open with all input in place, and no draft
                        // is removed.
                        ToastUtil.showMessage(msg);
                    }
                });
                break;
            case R.id.tv_jz_jz:
                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                isShowFilterView = false;
                tv_select.setText(tv_jz_jz.getText().toString());
                mLay_selectRecipeStatus.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.icon_down);

                // Same reload rule as template "4". chkContent is cleared before the reload
                // because getLocalData only appends to it and never resets it.
                if(!selectItem.equals("0")){
                    chkContent="";
                    setJzJzData();
                }
                selectItem = "0";

                break;
            case R.id.tv_jt:
                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                isShowFilterView = false;
                tv_select.setText(tv_jt.getText().toString());
                mLay_selectRecipeStatus.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.icon_down);

                if(!selectItem.equals("1")){
                    chkContent="";
                    setJtData();
                }
                selectItem = "1";
                break;
            case R.id.tv_jy:
                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                isShowFilterView = false;
                tv_select.setText(tv_jy.getText().toString());
                mLay_selectRecipeStatus.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.icon_down);

                if(!selectItem.equals("2")){
                    chkContent="";
                    // setJyData may restore ticked options from the cache, and those are appended
                    // to the chkContent that was just emptied.
                    setJyData();
                }
                selectItem = "2";

                break;
            case R.id.tv_mxcwb:
                tv_jz_jz.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jt.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_jy.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
                tv_mxcwb.setTextColor(ContextCompat.getColor(this, R.color.blue_4785ff));
                tv_yjk.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

                isShowFilterView = false;
                tv_select.setText(tv_mxcwb.getText().toString());
                mLay_selectRecipeStatus.setVisibility(View.GONE);
                iv_down.setImageResource(R.drawable.icon_down);

                // After this block selectItem is "3", so later ticks, edits and the submit all
                // work on mDataList_mxcw.
                if(!selectItem.equals("3")){
                    chkContent="";
                    setMxcwbData();
                }
                selectItem = "3";

                break;
            case R.id.tv_select:
                // Each time the dropdown is opened or closed, the current template's draft is also
                // written. Choosing another template afterwards therefore leaves a cached copy
                // that a later switch back restores.
                isShowFilterView = !isShowFilterView;
                if (isShowFilterView) {
                    mLay_selectRecipeStatus.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.drawable.icon_up);
                } else {
                    mLay_selectRecipeStatus.setVisibility(View.GONE);
                    iv_down.setImageResource(R.drawable.icon_down);
                }

                //记录上一个
                saveLocal_noBack(selectItem);
                break;
        }
    }

    /**
     * Loads whatever template selectItem names. "0" and any value outside "1" to "4" both load
     * template "0".
     */
    private void loadSelectItemData() {
        switch (selectItem) {
            case "1": setJtData(); break;
            case "2": setJyData(); break;
            case "3": setMxcwbData(); break;
            case "4": setYjkData(); break;
            default: setJzJzData(); break;
        }
    }

    /**
     * Rebuilds chkContent from the ticked flags of the current template's list, in list order. For
     * example, options "a X" ticked, "b Y" not ticked and "c Z" ticked give "a X|c Z|". A
     * selectItem outside "0" to "4" leaves chkContent empty.
     */
    private void resetChkContent() {
        List<ZwbChkModel> list = new ArrayList<>();
        switch (selectItem) {
            case "0": list = mDataList_jzjz; break;
            case "1": list = mDataList_jt; break;
            case "2": list = mDataList_jy; break;
            case "3": list = mDataList_mxcw; break;
            case "4": list = mDataList_yjk; break;
        }
        chkContent = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                chkContent = chkContent + list.get(i).getChkContent() + "|";
            }
        }
    }

    /**
     * Template "4". It clears the list and restores the cached draft through getLocalData if there
     * is one; otherwise it builds six default options and resets the text fields. The adapter is
     * rebound only when the list ends up non-empty, so a draft with no options section leaves the
     * previously shown list in the adapter.
     */
    private void setYjkData() {
        mDataList_yjk.clear();
        String res= MySpManger.getTemplate(this,"zwb_yjk" + id);
        if (!StringUtils.isEmptyWithNullStr(res)){
            getLocalData(res,"4");
        }else {
            ZwbChkModel model=new ZwbChkModel();
            // Only the first default option carries the hint and type values. Default options are
            // not marked editable, so tapping their row does not open the edit dialog, and they
            // are submitted without the custom flag.
            model.setChkContent("a 腹部推拿干预：调理肠胃，平衡脏腑，疗程：三个月，隔天一次。");
            model.setYycHint("健运脾胃，平衡脏腑。疗程：三个月，（可外送周一至周五，仅限午餐）");
            model.setFyjianyi("根据个人体质，开具适合处方、膏方，或选择中成药调理，或膏方调养。");
            model.setXltsjianyi("疲劳、失眠、肠胃不适、易感冒、肥胖，持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");
            model.setType("5");

            // In the default case, five fields are emptied and the other three get the same texts
            // as the first option's hints.
            et_fengxian.setText("");
            et_syb.setText("");
            et_dcy.setText("");
            et_deptIntro.setText("");
            et_platformIntro.setText("");
            et_yyc.setText("健运脾胃，平衡脏腑。疗程：三个月，（可外送周一至周五，仅限午餐）");
            et_suggest.setText("根据个人体质，开具适合处方、膏方，或选择中成药调理，或膏方调养。");
            et_adjustSuggest.setText("疲劳、失眠、肠胃不适、易感冒、肥胖，持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");

            ZwbChkModel model1=new ZwbChkModel();
            model1.setChkContent("b 针刺干预：刺激经络穴位，调整脏腑功能，疗程：两周，隔天一次。");

            ZwbChkModel model2=new ZwbChkModel();
            model2.setChkContent("c 灸法干预：温阳散寒，行气健脾，疗程：一个月，隔天一次。");

            ZwbChkModel model3=new ZwbChkModel();
            model3.setChkContent("d 拔罐干预：通经活络，行气活血，疗程：一个月，7天一次。");

            ZwbChkModel model4=new ZwbChkModel();
            model4.setChkContent("e 刮痧干预：调气活血，舒筋通络，疗程：一个月，7天一次。");

            ZwbChkModel model5=new ZwbChkModel();
            model5.setChkContent("f 腿疗干预： 疏通经络，行气活血，疗程：一个月，隔天一次。");

            mDataList_yjk.add(model);
            mDataList_yjk.add(model1);
            mDataList_yjk.add(model2);
            mDataList_yjk.add(model3);
            mDataList_yjk.add(model4);
            mDataList_yjk.add(model5);
        }

        if (mDataList_yjk.size() > 0) {
            mAdapter.setDataList(mDataList_yjk);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Template "3"; same cache-or-default rule as setYjkData, under the key "zwb_mxcwjb" joined with
     * the reading id.
     */
    private void setMxcwbData() {
        mDataList_mxcw.clear();
        String res= MySpManger.getTemplate(this,"zwb_mxcwjb" + id);
        if (!StringUtils.isEmptyWithNullStr(res)){
            getLocalData(res,"3");
        }else {
            ZwbChkModel model=new ZwbChkModel();
            model.setChkContent("a 腹部推拿干预：调理肠胃，平衡脏腑，疗程：三个月，隔天一次。");
            model.setYycHint("健运脾胃，平衡脏腑。疗程：三个月，（可外送周一至周五，仅限午餐）");
            model.setFyjianyi("根据个人体质，开具适合处方，或选择中成药调理，或膏方调养。");
            model.setXltsjianyi("慢性疼痛患者，肠胃病患者，持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");
            // The type given to template "3"'s first option is "4". Across the loaders, template
            // ids map to types as "0" to "0", "1" to "1", "2" to "3", "3" to "4" and "4" to "5".
            model.setType("4");

            et_fengxian.setText("");
            et_syb.setText("");
            et_dcy.setText("");
            et_deptIntro.setText("");
            et_platformIntro.setText("");
            et_yyc.setText("健运脾胃，平衡脏腑。疗程：三个月，（可外送周一至周五，仅限午餐）");
            et_suggest.setText("根据个人体质，开具适合处方，或选择中成药调理，或膏方调养。");
            et_adjustSuggest.setText("慢性疼痛患者，肠胃病患者，持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");

            ZwbChkModel model1=new ZwbChkModel();
            model1.setChkContent("b 针刺干预：刺激经络穴位，调整脏腑功能，疗程：两周，隔天一次。");

            ZwbChkModel model2=new ZwbChkModel();
            model2.setChkContent("c 灸法干预：温阳散寒，行气健脾，疗程：一个月，隔天一次。");

            ZwbChkModel model3=new ZwbChkModel();
            model3.setChkContent("d 脏腑推拿干预：调理肠胃，平衡脏腑，疗程：一个月，隔天一次。");

            ZwbChkModel model4=new ZwbChkModel();
            model4.setChkContent("e 振腹干预：调理肠胃，平衡脏腑，疗程：一个月，隔天一次。");

            mDataList_mxcw.add(model);
            mDataList_mxcw.add(model1);
            mDataList_mxcw.add(model2);
            mDataList_mxcw.add(model3);
            mDataList_mxcw.add(model4);
        }

        if (mDataList_mxcw.size() > 0) {
            mAdapter.setDataList(mDataList_mxcw);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Template "2"; same cache-or-default rule, under the key "zwb_jy" joined with the reading id.
     */
    private void setJyData() {
        mDataList_jy.clear();
        String res= MySpManger.getTemplate(this,"zwb_jy" + id);
        if (!StringUtils.isEmptyWithNullStr(res)){
            getLocalData(res,"2");
        }else {
            // Template "2" has three default options labelled a to c, so an added option continues
            // from index 3.
            ZwbChkModel model = new ZwbChkModel();
            model.setChkContent("a 腿疗干预：疏通经络，行气活血，疗程：两个月，隔天一次。");
            model.setYycHint("理气活血，疏肝降压。疗程：三个月，（可外送周一至周五，仅限午餐）");
            model.setFyjianyi("根据个人体质，开具适合处方，或选择中成药调理。");
            model.setXltsjianyi("头晕、头痛、失眠、持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");
            model.setType("3");

            et_fengxian.setText("");
            et_syb.setText("");
            et_dcy.setText("");
            et_deptIntro.setText("");
            et_platformIntro.setText("");
            et_yyc.setText("理气活血，疏肝降压。疗程：三个月，（可外送周一至周五，仅限午餐）");
            et_suggest.setText("根据个人体质，开具适合处方，或选择中成药调理。");
            et_adjustSuggest.setText("头晕、头痛、失眠、持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");

            ZwbChkModel model1=new ZwbChkModel();
            model1.setChkContent("b 针刺干预：刺激经络穴位，调整脏腑功能，疗程：两周，隔天一次。");

            ZwbChkModel model2=new ZwbChkModel();
            model2.setChkContent("c 五行能量罐干预：通经活络，行气活血，疗程：一个月，7天一次。");

            mDataList_jy.add(model);
            mDataList_jy.add(model1);
            mDataList_jy.add(model2);
        }

        if (mDataList_jy.size() > 0) {
            mAdapter.setDataList(mDataList_jy);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Template "1"; same cache-or-default rule, under the key "zwb_jt" joined with the reading id.
     */
    private void setJtData() {
        mDataList_jt.clear();
        String res= MySpManger.getTemplate(this,"zwb_jt" + id);
        if (!StringUtils.isEmptyWithNullStr(res)){
            getLocalData(res,"1");
        }else {
            ZwbChkModel model = new ZwbChkModel();
            model.setChkContent("a 脏腑推拿干预：调理脾胃，化浊降糖，疗程：两个月，隔天一次。");
            model.setYycHint("健脾化浊，降低血糖。疗程：三个月（可外送，周一至周五，仅限午餐）");
            model.setFyjianyi("根据个人体质，开具适合处方，或选择中成药调理。");
            model.setXltsjianyi("持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");
            // Template "1" also has three defaults. The first one carries the hints copied into
            // et_yyc, et_suggest and et_adjustSuggest below.
            model.setType("1");

            et_fengxian.setText("");
            et_syb.setText("");
            et_dcy.setText("");
            et_deptIntro.setText("");
            et_platformIntro.setText("");
            et_yyc.setText("健脾化浊，降低血糖。疗程：三个月（可外送，周一至周五，仅限午餐）");
            et_suggest.setText("根据个人体质，开具适合处方，或选择中成药调理。");
            et_adjustSuggest.setText("持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");

            ZwbChkModel model1 = new ZwbChkModel();
            model1.setChkContent("b 针刺干预：刺激经络穴位，调整脏腑功能，疗程：两周，隔天一次");

            ZwbChkModel model2 = new ZwbChkModel();
            model2.setChkContent("c 拔罐干预：通经活络，行气活血，疗程：一个月，7天一次。");

            mDataList_jt.add(model);
            mDataList_jt.add(model1);
            mDataList_jt.add(model2);
        }

        if (mDataList_jt.size() > 0) {
            mAdapter.setDataList(mDataList_jt);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Template "0"; same cache-or-default rule, under the key "zwb_jzjz" joined with the reading id.
     */
    private void setJzJzData() {
        mDataList_jzjz.clear();
        String res= MySpManger.getTemplate(this,"zwb_jzjz" + id);
        if (!StringUtils.isEmptyWithNullStr(res)){
            getLocalData(res,"0");
        }else {
            ZwbChkModel model = new ZwbChkModel();
            model.setChkContent("a 穴位埋线干预：刺激经络穴位，调整脏腑功能，疗程：三个月，15天一次。");
            model.setYycHint("健脾祛湿，降脂减重。疗程：三个月（可外送周一至周五，仅限午餐）");
            model.setFyjianyi("根据个人体质，开具适合处方，或选择中成药调理，或膏方调养。");
            model.setXltsjianyi("持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");
            // Template "0" defaults to four options labelled a to d. This is also the list
            // loadSelectItemData falls back to for an unrecognised template id.
            model.setType("0");

            et_fengxian.setText("");
            et_syb.setText("");
            et_dcy.setText("");
            et_deptIntro.setText("");
            et_platformIntro.setText("");
            et_yyc.setText("健脾祛湿，降脂减重。疗程：三个月（可外送周一至周五，仅限午餐）");
            et_suggest.setText("根据个人体质，开具适合处方，或选择中成药调理，或膏方调养。");
            et_adjustSuggest.setText("持续情绪低落的；精神紧张、压力大，焦虑担心过多的；易怒易激惹的人群适合进行心理调适。");

            ZwbChkModel model1 = new ZwbChkModel();
            model1.setChkContent("b 针刺干预：刺激经络穴位，调整脏腑功能，疗程：两周，隔天一次。");

            ZwbChkModel model2 = new ZwbChkModel();
            model2.setChkContent("c 拔罐干预：通经活络，行气活血，疗程：一个月，7天一次。");

            ZwbChkModel model3 = new ZwbChkModel();
            model3.setChkContent("d 灸法干预：温阳散寒，行气除湿，疗程：两周，隔天一次。");

            mDataList_jzjz.add(model);
            mDataList_jzjz.add(model1);
            mDataList_jzjz.add(model2);
            mDataList_jzjz.add(model3);
        }

        if (mDataList_jzjz.size() > 0) {
            mAdapter.setDataList(mDataList_jzjz);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies a stored draft to the shared fields and appends its options to the list of the
     * template passed in. Callers must clear that list first, and chkContent must be emptied by
     * the caller because this method only adds ticked options to it. A draft that parses to
     * nothing changes nothing.
     */
    private void getLocalData(String res,String explainTemplateId) {
        List<SubmitReportModel> list = FastJsonUtil.getListObjects(res, SubmitReportModel.class);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNum().equals("1")) {
                    et_fengxian.setText(list.get(i).getValue());
                } else if (list.get(i).getNum().equals("2")) {

                    // This parameter shadows the field of the same name. Each loader passes its
                    // own fixed id, so the options land in that loader's list.
                    switch (explainTemplateId) {
                        case "0":
                            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                ZwbChkModel zwbChkModel = new ZwbChkModel();
                                zwbChkModel.setHasEdit(true);
                                zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                mDataList_jzjz.add(zwbChkModel);
                            }

                            // Ticks every option whose first character appears in the stored
                            // comma-separated value, and appends it to chkContent in list order.
                            for(int j=0;j<mDataList_jzjz.size();j++){
                                if (!StringUtils.isEmptyWithNullStr(list.get(i).getValue())) {
                                    String[] val = list.get(i).getValue().split("\\,");
                                    for (int k = 0; k < val.length; k++) {
                                        if(val[k].equals(mDataList_jzjz.get(j).getChkContent().substring(0,1))){
                                            mDataList_jzjz.get(j).setSelected(true);
                                            chkContent=chkContent+mDataList_jzjz.get(j).getChkContent()+"|";
                                        }
                                    }
                                }
                            }

                            // Binds the refilled list right away. The calling loader then binds it
                            // again if it is non-empty.
                            if (mDataList_jzjz.size() > 0) {
                                mAdapter.setDataList(mDataList_jzjz);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "1":
                            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                ZwbChkModel zwbChkModel = new ZwbChkModel();
                                zwbChkModel.setHasEdit(true);
                                zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                mDataList_jt.add(zwbChkModel);
                            }

                            for(int j=0;j<mDataList_jt.size();j++){
                                if (!StringUtils.isEmptyWithNullStr(list.get(i).getValue())) {
                                    String[] val = list.get(i).getValue().split("\\,");
                                    for (int k = 0; k < val.length; k++) {
                                        if(val[k].equals(mDataList_jt.get(j).getChkContent().substring(0,1))){
                                            mDataList_jt.get(j).setSelected(true);
                                            chkContent=chkContent+mDataList_jt.get(j).getChkContent()+"|";
                                        }
                                    }
                                }
                            }

                            if (mDataList_jt.size() > 0) {
                                mAdapter.setDataList(mDataList_jt);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "2":
                            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                ZwbChkModel zwbChkModel = new ZwbChkModel();
                                zwbChkModel.setHasEdit(true);
                                zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                mDataList_jy.add(zwbChkModel);
                            }

                            for(int j=0;j<mDataList_jy.size();j++){
                                if (!StringUtils.isEmptyWithNullStr(list.get(i).getValue())) {
                                    String[] val = list.get(i).getValue().split("\\,");
                                    for (int k = 0; k < val.length; k++) {
                                        if(val[k].equals(mDataList_jy.get(j).getChkContent().substring(0,1))){
                                            mDataList_jy.get(j).setSelected(true);
                                            chkContent=chkContent+mDataList_jy.get(j).getChkContent()+"|";
                                        }
                                    }
                                }
                            }

                            if (mDataList_jy.size() > 0) {
                                mAdapter.setDataList(mDataList_jy);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "3":
                            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                ZwbChkModel zwbChkModel = new ZwbChkModel();
                                zwbChkModel.setHasEdit(true);
                                zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                mDataList_mxcw.add(zwbChkModel);
                            }

                            for(int j=0;j<mDataList_mxcw.size();j++){
                                if (!StringUtils.isEmptyWithNullStr(list.get(i).getValue())) {
                                    String[] val = list.get(i).getValue().split("\\,");
                                    for (int k = 0; k < val.length; k++) {
                                        if(val[k].equals(mDataList_mxcw.get(j).getChkContent().substring(0,1))){
                                            mDataList_mxcw.get(j).setSelected(true);
                                            chkContent=chkContent+mDataList_mxcw.get(j).getChkContent()+"|";
                                        }
                                    }
                                }
                            }

                            if (mDataList_mxcw.size() > 0) {
                                mAdapter.setDataList(mDataList_mxcw);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "4":
                            for (int j = 0; j < list.get(i).getOptions().size(); j++) {
                                ZwbChkModel zwbChkModel = new ZwbChkModel();
                                zwbChkModel.setHasEdit(true);
                                zwbChkModel.setChkContent(list.get(i).getOptions().get(j).getNum() + " " + list.get(i).getOptions().get(j).getName());
                                mDataList_yjk.add(zwbChkModel);
                            }

                            for(int j=0;j<mDataList_yjk.size();j++){
                                if (!StringUtils.isEmptyWithNullStr(list.get(i).getValue())) {
                                    String[] val = list.get(i).getValue().split("\\,");
                                    for (int k = 0; k < val.length; k++) {
                                        if(val[k].equals(mDataList_yjk.get(j).getChkContent().substring(0,1))){
                                            mDataList_yjk.get(j).setSelected(true);
                                            chkContent=chkContent+mDataList_yjk.get(j).getChkContent()+"|";
                                        }
                                    }
                                }
                            }

                            if (mDataList_yjk.size() > 0) {
                                mAdapter.setDataList(mDataList_yjk);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                } else if (list.get(i).getNum().equals("3")) {
                    // Same fixed order as in initData: the first sub-answer to et_yyc, the second
                    // to et_syb and the third to et_dcy.
                    List<SubmitReportModel.QaListBean> listBeans = list.get(i).getQaList();
                    if (listBeans != null && listBeans.size() > 0) {
                        for (int j = 0; j < listBeans.size(); j++) {
                            if (j == 0) {
                                et_yyc.setText(listBeans.get(0).getValue());
                            } else if (j == 1) {
                                et_syb.setText(listBeans.get(1).getValue());
                            }else if (j == 2) {
                                et_dcy.setText(listBeans.get(2).getValue());
                            }
                        }
                    }
                } else if (list.get(i).getNum().equals("4")) {
                    //调理建议
                    et_suggest.setText(list.get(i).getValue());
                } else if (list.get(i).getNum().equals("5")) {
                    //心理调适建议
                    et_adjustSuggest.setText(list.get(i).getValue());
                }else  if (list.get(i).getNum().equals("6")) {
                    //简述就诊科室，专业特色
                    et_deptIntro.setText(list.get(i).getValue());
                }else if (list.get(i).getNum().equals("7")) {
                    //简述平台
                    et_platformIntro.setText(list.get(i).getValue());
                }
            }
        }
    }

    /**
     * Toggles the option at position. Ticking appends its text and "|" to chkContent. Unticking
     * removes every "text|" occurrence, so "a X|c Z|" becomes "c Z|" when "a X" is unticked. Other
     * positions are untouched, and a null or empty list leaves both the adapter and chkContent as
     * they are.
     */
    private void setSelectItem(List<ZwbChkModel> list, int position){
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelected(!list.get(i).isSelected());

                    if(list.get(i).isSelected()){
                        chkContent=chkContent+list.get(i).getChkContent()+"|";
                    }else{
                        // Splitting on "|" yields whole option texts, and a match must equal the
                        // full text including its label.
                        String[] str=chkContent.split("\\|");
                        for(int j=0;j<str.length;j++){
                            if(list.get(i).getChkContent().equals(str[j])){
                                chkContent=chkContent.replace(str[j]+"|","");
                            }
                        }
                    }
                }
            }

            // The whole list is rebound and refreshed, not just the toggled row.
            mAdapter.setDataList(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /***
     * item点击监听
     ***/
    private ZwbChkItemAdapter.ItemClickInterface mItemClickListener = new ZwbChkItemAdapter.ItemClickInterface() {
        @Override
        public void onItemClick(ZwbChkModel data, final int outPosition, final int innerPosition, int clickResID) {
            if (data != null) {
                switch (clickResID) {
                    case R.id.chk_item:
                        resetChooseData(outPosition);
                        break;
                    case R.id.lay_itemView:

                        if (data.isHasEdit()) {
                            addOptionDialog(2, data.getChkContent(), outPosition);
                        }

                        break;
                }
            }
        }
    };

    /**
     * Routes a tick to the current template's list. A selectItem outside "0" to "4" ignores the
     * click.
     */
    private void resetChooseData(int position) {
        switch (selectItem) {
            case "0":
                setSelectItem(mDataList_jzjz,position);
                break;
            case "1":
                setSelectItem(mDataList_jt,position);
                break;
            case "2":
                setSelectItem(mDataList_jy,position);
                break;
            case "3":
                setSelectItem(mDataList_mxcw,position);
                break;
            case "4":
                setSelectItem(mDataList_yjk,position);
                break;
        }
    }

    /***
     * 添加/编辑选项dialog
     ***/
    private void addOptionDialog(final int type, String defaultContent, final int pos) {
        // Type 1 titles the dialog for adding and any other type titles it for editing. The dialog
        // cannot be dismissed by back or by touching outside, so it only closes through its own
        // buttons.
        final ServiceChoseEditDialog customDialog = new ServiceChoseEditDialog(
                this, type == 1 ? "添加选项" : "编辑选项", "", "提交", "取消");
        customDialog.show();
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);

        // Drops the two-character label prefix so only the text is edited. For example, "b X"
        // shows "X". An empty default shows an empty box.
        customDialog.setEdit_content(StringUtils.isEmptyWithNullStr(defaultContent) ? "" : defaultContent.substring(2, defaultContent.length()));
        customDialog.setHint("<font color='#F75940'>*</font>请输入选项");

        //为确认按钮添加监听器
        customDialog.setClicklistener(new ServiceChoseEditDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String editContent) {
                if (customDialog != null) {

                    if (type == 1) {
                        // An empty entry in add mode only shows a toast, and the dialog stays open
                        // for another try.
                        if (StringUtils.isEmpty(editContent)) {
                            ToastUtil.showMessage("请输入选项");
                        } else {
                            ZwbChkModel model;
                            switch (selectItem) {
                                case "0":
                                    //健脾祛湿，降脂减重
                                    model=new ZwbChkModel();
                                    // getABC receives the list size before the add, so the new
                                    // option gets the label for the index it is about to occupy.
                                    String abc=CommonMethod.getABC(mDataList_jzjz.size());
                                    model.setChkContent(abc+" "+editContent);
                                    model.setHasEdit(true);
                                    mDataList_jzjz.add(model);
                                    mAdapter.setDataList(mDataList_jzjz);
                                    break;
                                case "1":
                                    //健脾化浊，降低血糖
                                    model=new ZwbChkModel();
                                    String abc1=CommonMethod.getABC(mDataList_jt.size());
                                    model.setChkContent(abc1+" "+editContent);
                                    model.setHasEdit(true);
                                    mDataList_jt.add(model);
                                    mAdapter.setDataList(mDataList_jt);
                                    break;
                                case "2":
                                    //理气活血，疏肝降压
                                    model=new ZwbChkModel();
                                    String abc2=CommonMethod.getABC(mDataList_jy.size());
                                    model.setChkContent(abc2+" "+editContent);
                                    model.setHasEdit(true);
                                    mDataList_jy.add(model);
                                    mAdapter.setDataList(mDataList_jy);
                                    break;
                                case "3":
                                    //健运脾胃，调理肠胃
                                    model=new ZwbChkModel();
                                    String abc3=CommonMethod.getABC(mDataList_mxcw.size());
                                    model.setChkContent(abc3+" "+editContent);
                                    model.setHasEdit(true);
                                    mDataList_mxcw.add(model);
                                    mAdapter.setDataList(mDataList_mxcw);
                                    break;
                                case "4":
                                    //调理肠胃
                                    model=new ZwbChkModel();
                                    String abc4=CommonMethod.getABC(mDataList_yjk.size());
                                    model.setChkContent(abc4+" "+editContent);
                                    model.setHasEdit(true);
                                    mDataList_yjk.add(model);
                                    mAdapter.setDataList(mDataList_yjk);
                                    break;
                            }

                            // One refresh after the switch covers whichever list was rebound. A
                            // selectItem outside "0" to "4" adds nothing but still closes the
                            // dialog.
                            mAdapter.notifyDataSetChanged();
                            customDialog.dismiss();
                        }
                    } else {
                        // An empty edit deletes the option. Later options are then relettered from
                        // their new index, so letters stay contiguous. chkContent is then rebuilt
                        // from the selected options.
                        if (!StringUtils.isEmptyWithNullStr(editContent)) {
                            //编辑就更新
                            ZwbChkModel model1=new ZwbChkModel();
                            switch (selectItem) {
                                case "0":
                                    //干预方案
                                    model1 = mDataList_jzjz.get(pos);

                                    if (model1 != null) {
                                        // Keeps the option's existing label and ticked state and
                                        // replaces only its text. For example, editing "c Z" to
                                        // "W" gives "c W".
                                        String s = model1.getChkContent().substring(0, 1);
                                        model1.setChkContent(s + " " + editContent);
                                        mDataList_jzjz.get(pos).setChkContent(s + " " + editContent);
                                    }
                                    break;
                                case "1":
                                    //干预方案
                                    model1 = mDataList_jt.get(pos);

                                    if (model1 != null) {
                                        String s = model1.getChkContent().substring(0, 1);
                                        model1.setChkContent(s + " " + editContent);
                                        mDataList_jt.get(pos).setChkContent(s + " " + editContent);
                                    }
                                    break;
                                case "2":
                                    //干预方案
                                    model1 = mDataList_jy.get(pos);

                                    if (model1 != null) {
                                        String s = model1.getChkContent().substring(0, 1);
                                        model1.setChkContent(s + " " + editContent);
                                        mDataList_jy.get(pos).setChkContent(s + " " + editContent);
                                    }
                                    break;
                                case "3":
                                    //干预方案
                                    model1 = mDataList_mxcw.get(pos);

                                    if (model1 != null) {
                                        String s = model1.getChkContent().substring(0, 1);
                                        model1.setChkContent(s + " " + editContent);
                                        mDataList_mxcw.get(pos).setChkContent(s + " " + editContent);
                                    }
                                    break;
                                case "4":
                                    //干预方案
                                    model1 = mDataList_yjk.get(pos);

                                    if (model1 != null) {
                                        String s = model1.getChkContent().substring(0, 1);
                                        model1.setChkContent(s + " " + editContent);
                                        mDataList_yjk.get(pos).setChkContent(s + " " + editContent);
                                    }
                                    break;
                            }
                            //删选，删除不填的
                        } else {
                            switch (selectItem) {
                                case "0":
                                    //干预方案
                                    mDataList_jzjz.remove(pos);

                                    for(int i=pos;i<mDataList_jzjz.size();i++){
                                        ZwbChkModel model2 = mDataList_jzjz.get(i);
                                        String abc=CommonMethod.getABC(i);
                                        // Keeps each shifted option's text after the two-character
                                        // prefix and puts the label for its new index in front of
                                        // it.
                                        String l=model2.getChkContent().substring(2,model2.getChkContent().length());
                                        model2.setChkContent(abc+" "+l);
                                    }

                                    mAdapter.setDataList(mDataList_jzjz);
                                    break;
                                case "1":
                                    //干预方案
                                    mDataList_jt.remove(pos);

                                    for(int i=pos;i<mDataList_jt.size();i++){
                                        ZwbChkModel model2 = mDataList_jt.get(i);
                                        String abc=CommonMethod.getABC(i);
                                        String l=model2.getChkContent().substring(2,model2.getChkContent().length());
                                        model2.setChkContent(abc+" "+l);
                                    }

                                    mAdapter.setDataList(mDataList_jt);
                                    break;
                                case "2":
                                    //干预方案
                                    mDataList_jy.remove(pos);

                                    for(int i=pos;i<mDataList_jy.size();i++){
                                        ZwbChkModel model2 = mDataList_jy.get(i);
                                        String abc=CommonMethod.getABC(i);
                                        String l=model2.getChkContent().substring(2,model2.getChkContent().length());
                                        model2.setChkContent(abc+" "+l);
                                    }

                                    mAdapter.setDataList(mDataList_jy);
                                    break;
                                case "3":
                                    //干预方案
                                    mDataList_mxcw.remove(pos);

                                    for(int i=pos;i<mDataList_mxcw.size();i++){
                                        ZwbChkModel model2 = mDataList_mxcw.get(i);
                                        String abc=CommonMethod.getABC(i);
                                        String l=model2.getChkContent().substring(2,model2.getChkContent().length());
                                        model2.setChkContent(abc+" "+l);
                                    }

                                    mAdapter.setDataList(mDataList_mxcw);
                                    break;
                                case "4":
                                    //干预方案
                                    mDataList_yjk.remove(pos);

                                    for(int i=pos;i<mDataList_yjk.size();i++){
                                        ZwbChkModel model2 = mDataList_yjk.get(i);
                                        String abc=CommonMethod.getABC(i);
                                        String l=model2.getChkContent().substring(2,model2.getChkContent().length());
                                        model2.setChkContent(abc+" "+l);
                                    }

                                    mAdapter.setDataList(mDataList_yjk);
                                    break;
                            }
                        }

                        // For an edit, this rebuild makes chkContent carry the new text of a
                        // ticked option instead of the old text.
                        resetChkContent();
                        mAdapter.notifyDataSetChanged();
                        customDialog.dismiss();
                    }

                    // Runs after every confirm, including a rejected empty add. The 400 ms delay
                    // gives the dialog time to close before the keyboard is hidden using tv_jt.
                    tv0.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyboardUtils.HideKeyboard(tv_jt);
                        }
                    }, 400);
                }
            }

            @Override
            public void doCancel() {
                // Cancel leaves the lists and chkContent unchanged.
                if (customDialog != null) {
                    customDialog.dismiss();
                }

                tv0.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.HideKeyboard(tv_jt);
                    }
                }, 400);
            }
        });
    }

    /**
     * Builds the seven sections from the tv0 to tv6 headers, in that order. initData and
     * getLocalData map nums "1" to "7" back to the fields in this same order, so drafts restore
     * into the right fields only while tv0 to tv6 start with "1" to "7".
     */
    private List<SubmitReportModel> setSubmitList() {
        SubmitReportModel model0 = new SubmitReportModel();
        // The num is the header's first character and the title is everything from index 2 on. For
        // example, "1 X" gives num "1" and title "X". Header text shorter than two characters
        // makes substring throw.
        model0.setNum(tv0.getText().toString().substring(0, 1));
        model0.setTitle(tv0.getText().toString().substring(2, tv0.getText().length()));
        model0.setType("qa");
        model0.setRequired("0");
        model0.setValue(et_fengxian.getText().toString().trim());

        SubmitReportModel model = new SubmitReportModel();
        model.setNum(tv1.getText().toString().substring(0, 1));
        model.setTitle(tv1.getText().toString().substring(2, tv1.getText().length()));
        model.setType("multi");
        model.setRequired("0");
        // Marks this section as open to user-added options. Its value stays unset when nothing is
        // ticked.
        model.setCustomOption(true);
        if(!StringUtils.isEmptyWithNullStr(chkContent)){
            String chkValue="";
            // Turns chkContent into a label list. For example, "a X|c Z|" splits into "a X" and "c
            // Z" (split drops the trailing empty piece), giving "a,c," before the trailing comma
            // is cut.
            String[] str = chkContent.split("\\|");
            for(int j=0;j<str.length;j++){
               chkValue=chkValue+str[j].substring(0,1)+",";
            }

            if (!StringUtils.isEmptyWithNullStr(chkValue) && chkValue.endsWith(",")) {
                chkValue = chkValue.substring(0, chkValue.length() - 1);
            }
            model.setValue(chkValue);
        }

        List<SubmitReportModel.OptionsBean> list = new ArrayList<>();
        List<ZwbChkModel> n_list=new ArrayList<>();
        // Copies the current template's options. A selectItem outside "0" to "4" submits an empty
        // option list.
        switch (selectItem) {
            case "0":
                n_list.clear();
                n_list.addAll(mDataList_jzjz);
                break;
            case "1":
                n_list.clear();
                n_list.addAll(mDataList_jt);
                break;
            case "2":
                n_list.clear();
                n_list.addAll(mDataList_jy);
                break;
            case "3":
                n_list.clear();
                n_list.addAll(mDataList_mxcw);
                break;
            case "4":
                n_list.clear();
                n_list.addAll(mDataList_yjk);
                break;
        }

        for (int i = 0; i < n_list.size(); i++) {
            String content = n_list.get(i).getChkContent();
            SubmitReportModel.OptionsBean optionsModel = new SubmitReportModel.OptionsBean();
            // Each option's num is its label and its name is the text after the label and space,
            // matching how getLocalData rebuilds it.
            optionsModel.setNum(content.substring(0, 1));
            optionsModel.setName(content.substring(2, content.length()));//去掉当前位置
            // Options that were restored from a draft or added or edited by the user are sent with
            // the custom flag. Built-in defaults are not.
            if (n_list.get(i).isHasEdit()) {
                optionsModel.setCustom(true);
            }
            list.add(optionsModel);
        }
        model.setOptions(list);

        //2
        SubmitReportModel model1 = new SubmitReportModel();
        model1.setNum(tv2.getText().toString().substring(0, 1));
        model1.setTitle(tv2.getText().toString().substring(2, tv2.getText().length()));
        // This section's own value is empty. Its content is the three sub-answers, titled by tv15
        // to tv17 and taken from et_yyc, et_syb and et_dcy.
        model1.setType("multiQa");
        model1.setRequired("0");
        model1.setValue("");

        List<SubmitReportModel.QaListBean> qaListBeanList = new ArrayList<>();
        SubmitReportModel.QaListBean qaListBean = new SubmitReportModel.QaListBean();
        qaListBean.setTitle(tv15.getText().toString());
        qaListBean.setValue(et_yyc.getText().toString().trim());

        SubmitReportModel.QaListBean qaListBean1 = new SubmitReportModel.QaListBean();
        qaListBean1.setTitle(tv16.getText().toString());
        qaListBean1.setValue(et_syb.getText().toString().trim());

        SubmitReportModel.QaListBean qaListBean2 = new SubmitReportModel.QaListBean();
        qaListBean2.setTitle(tv17.getText().toString());
        qaListBean2.setValue(et_dcy.getText().toString().trim());

        qaListBeanList.add(qaListBean);
        qaListBeanList.add(qaListBean1);
        qaListBeanList.add(qaListBean2);

        model1.setQaList(qaListBeanList);

        //3
        SubmitReportModel model2 = new SubmitReportModel();
        // The last four sections are plain text answers from et_suggest, et_adjustSuggest,
        // et_deptIntro and et_platformIntro, in that order.
        model2.setNum(tv3.getText().toString().substring(0, 1));
        model2.setTitle(tv3.getText().toString().substring(2, tv3.getText().length()));
        model2.setType("qa");
        model2.setRequired("0");
        model2.setValue(et_suggest.getText().toString().trim());

        //4
        SubmitReportModel model3 = new SubmitReportModel();
        model3.setNum(tv4.getText().toString().substring(0, 1));
        model3.setTitle(tv4.getText().toString().substring(2, tv4.getText().length()));
        model3.setType("qa");
        model3.setRequired("0");
        model3.setValue(et_adjustSuggest.getText().toString().trim());

        //5
        SubmitReportModel model4 = new SubmitReportModel();
        model4.setNum(tv5.getText().toString().substring(0, 1));
        model4.setTitle(tv5.getText().toString().substring(2, tv5.getText().length()));
        model4.setType("qa");
        model4.setRequired("0");
        model4.setValue(et_deptIntro.getText().toString().trim());

        //6
        SubmitReportModel model5 = new SubmitReportModel();
        model5.setNum(tv6.getText().toString().substring(0, 1));
        model5.setTitle(tv6.getText().toString().substring(2, tv6.getText().length()));
        model5.setType("qa");
        model5.setRequired("0");
        model5.setValue(et_platformIntro.getText().toString().trim());

        // This order fixes the position of each section in the JSON, and the restore code depends
        // on it.
        List<SubmitReportModel> allList = new ArrayList<>();
        allList.add(model0);
        allList.add(model);
        allList.add(model1);
        allList.add(model2);
        allList.add(model3);
        allList.add(model4);
        allList.add(model5);

        return allList;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveLocal();
            bool=true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }
        return bool;
    }

    /**
     * Saves a draft only while the report has no finished id, under the key for selectItem. An
     * unrecognised selectItem saves nothing. Leaving through onBackPressed happens in every case.
     */
    private void saveLocal() {
        if (StringUtils.isEmptyWithNullStr(hasFinishId)){
            List<SubmitReportModel> list = setSubmitList();
            String json = JsonUtils.toJson(list);
            //记录最后一个filter选项
            switch (selectItem) {
                case "0":
                    MySpManger.saveTemplate(this,"zwb_jzjz" + id,json);
                    break;
                case "1":
                    MySpManger.saveTemplate(this,"zwb_jt" + id,json);
                    break;
                case "2":
                    MySpManger.saveTemplate(this,"zwb_jy" + id,json);
                    break;
                case "3":
                    MySpManger.saveTemplate(this,"zwb_mxcwjb" + id,json);
                    break;
                case "4":
                    MySpManger.saveTemplate(this,"zwb_yjk" + id,json);
                    break;
            }
        }

        onBackPressed();
    }

    /**
     * Same save as saveLocal, but keyed by upStep and without leaving the screen. It snapshots the
     * current fields and lists, so it must run before a template switch replaces them. Every call
     * in this class passes selectItem.
     */
    private void saveLocal_noBack(String upStep) {

        if (StringUtils.isEmptyWithNullStr(hasFinishId)){
            List<SubmitReportModel> list = setSubmitList();
            String json = JsonUtils.toJson(list);
            //记录最后一个filter选项
            switch (upStep) {
                case "0":
                    MySpManger.saveTemplate(this,"zwb_jzjz" + id,json);
                    break;
                case "1":
                    MySpManger.saveTemplate(this,"zwb_jt" + id,json);
                    break;
                case "2":
                    MySpManger.saveTemplate(this,"zwb_jy" + id,json);
                    break;
                case "3":
                    MySpManger.saveTemplate(this,"zwb_mxcwjb" + id,json);
                    break;
                case "4":
                    MySpManger.saveTemplate(this,"zwb_yjk" + id,json);
                    break;
            }
        }
    }

}
