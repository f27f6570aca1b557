/*
 * Collects the clinical details of a collaboration request, which are five text fields and up to
 * six uploaded images, and submits them with the selections held in static fields of
 * QBCXiezuo_ApplyActivity. Each text field is edited in QBCshenqingDataActivity, which is launched
 * for result with request codes 9160 to 9164, and getData routes the returned text back by that
 * code. Picked images are uploaded to Tencent COS in cstp, and their access URLs are kept in
 * listimg. While fewer than six images exist, listimg also holds a blank add slot. setDaTa fills
 * the header from the host's selections, and TiJiao builds a QBCQCXZ_saveBody from those
 * selections, the logged-in user and the fields, then sends it through the presenter.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter.QBCXieZuoGetIvAdapter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCQCXZ_saveBody;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCshenqingDataActivity;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_xzOk;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * A page of the QBCXiezuo_ApplyActivity flow. Several handlers cast getActivity() to that class or
 * read its static fields, so the fragment only works inside that host.
 */
public class QBCTianjiabingliFragment extends QBCCommonFragment {
    RecyclerView qbc_xzsq_iv_rv;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCXieZhuo_Presenter qbcXieZhuo_presenter;
    TextView xiayibu_tv;
    AutoLinearLayout rl_top;
    TextView jiuzhen_username ,shangyibu_tv;
    ImageView imageView_qsxz_0 ,imageView_qsxz_1,imageView_qsxz_2,imageView_qsxz_3,imageView_qsxz_4;
    TextView editText_qsxz_0 ,editText_qsxz_1,editText_qsxz_2,editText_qsxz_3,editText_qsxz_4;
    TextView bianji_0,bianji_1,bianji_2,bianji_3,bianji_4 ;
    AutoRelativeLayout hzxq_0_ev_AutoRelativeLayout ,hzxq_1_ev_AutoRelativeLayout,hzxq_2_ev_AutoRelativeLayout,hzxq_3_ev_AutoRelativeLayout,hzxq_4_ev_AutoRelativeLayout;
    TextView xz_ks ,xz_ys ,xz_hy,xz_jzr;
    /**
     * Image URLs shown in the grid, in display order, with positions matching adapter positions.
     * An empty string or null entry stands for the add slot and is never uploaded or submitted.
     */
    List<String> listimg ;
    /**
     * Wraps listimg itself, so every change to the list must be followed by notifyDataSetChanged
     * for the grid to match.
     */
    QBCXieZuoGetIvAdapter qbcXieZuoGetIvAdapter ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are bound before initCreate runs, because initView and initListener use these
        // fields directly.
        View view = inflater.inflate(R.layout.qbc_fragment_tianjiabingli,container,false);
        qbcXieZhuo_presenter = new QBCXieZhuo_Presenter(getContext());
        qbc_xzsq_iv_rv = view.findViewById(R.id.qbc_xzsq_iv_rv);
        qbc_SmartRefreshLayout = view.findViewById(R.id.qbc_SmartRefreshLayout);
        xiayibu_tv = view.findViewById(R.id.xiayibu_tv);
        rl_top = view.findViewById(R.id.rl_top);
        jiuzhen_username = view.findViewById(R.id.jiuzhen_username);
        shangyibu_tv = view.findViewById(R.id.shangyibu_tv);
        imageView_qsxz_0 = view.findViewById(R.id.hzxq_0_iv);
        imageView_qsxz_1 = view.findViewById(R.id.hzxq_1_iv);
        imageView_qsxz_2 = view.findViewById(R.id.hzxq_2_iv);
        imageView_qsxz_3 = view.findViewById(R.id.hzxq_3_iv);
        imageView_qsxz_4 = view.findViewById(R.id.hzxq_4_iv);
        editText_qsxz_0 = view.findViewById(R.id.hzxq_0_ev);
        editText_qsxz_1 = view.findViewById(R.id.hzxq_1_ev);
        editText_qsxz_2 = view.findViewById(R.id.hzxq_2_ev);
        editText_qsxz_3 = view.findViewById(R.id.hzxq_3_ev);
        editText_qsxz_4 = view.findViewById(R.id.hzxq_4_ev);
        bianji_0 = view.findViewById(R.id.bianji_0);
        bianji_1 = view.findViewById(R.id.bianji_1);
        bianji_2 = view.findViewById(R.id.bianji_2);
        bianji_3 = view.findViewById(R.id.bianji_3);
        bianji_4 = view.findViewById(R.id.bianji_4);
        hzxq_0_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_0_ev_AutoRelativeLayout);
        hzxq_1_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_1_ev_AutoRelativeLayout);
        hzxq_2_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_2_ev_AutoRelativeLayout);
        hzxq_3_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_3_ev_AutoRelativeLayout);
        hzxq_4_ev_AutoRelativeLayout = view.findViewById(R.id.hzxq_4_ev_AutoRelativeLayout);
        xz_ks = view.findViewById(R.id.xz_ks);
        xz_ys = view.findViewById(R.id.xz_ys);
        xz_hy = view.findViewById(R.id.xz_hy);
        xz_jzr = view.findViewById(R.id.xz_jzr);
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // The list starts with one blank entry, so the grid first shows only the add slot.
        listimg =new ArrayList<>();
        listimg.add("");
        // The adapter is built here and used by initView and initListener, so init has to run
        // before both of them.
        qbcXieZuoGetIvAdapter = new QBCXieZuoGetIvAdapter(listimg);
    }

    @Override
    protected void initView() {
        // Three columns, so the six-entry cap fills at most two rows.
        GridLayoutManager gridLayoutManager =  new GridLayoutManager(getContext(),3);
        qbc_xzsq_iv_rv.setLayoutManager(gridLayoutManager);
        qbc_xzsq_iv_rv.setAdapter(qbcXieZuoGetIvAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        qbcXieZuoGetIvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one image is picked per tap. The upload in cstp appends it, so the grid
                // grows one image at a time.
                if (view.getId() == R.id.qbc_ImageView_add){//添加照片
                    getiv(1);
                }else if (view.getId() == R.id.qbc_ImageView_off){//删除图片
                    // With six or more entries and no blank add slot at the end, a null entry is
                    // appended before the removal. TextUtils.isEmpty treats null like the blank
                    // slot, so the filters in cstp and TiJiao skip it.
                    if (listimg.size() >= 6 && !TextUtils.isEmpty(listimg.get(listimg.size() - 1))){
                        listimg.add(null);
                    }
                    // The adapter position indexes listimg directly. For example, with
                    // ["a","b",""], removing position 0 leaves ["b",""] and the add slot stays
                    // last.
                    listimg.remove(position);
                    qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                }
            }
        });
        xiayibu_tv.setOnClickListener(new View.OnClickListener() {//下一步
            @Override
            public void onClick(View v) {
                // Only the application reason is required. The other four fields may be empty and
                // are sent as empty strings.
                if (!TextUtils.isEmpty(editText_qsxz_0.getText().toString())) {
                    TiJiao();
                }else {
                    ToastCenterUtils.toastCentershow("申请原因");
                }
            }
        });
        // Moves the host's pager to item 1. The cast fails unless the host is a
        // QBCXiezuo_ApplyActivity.
        shangyibu_tv.setOnClickListener(new View.OnClickListener() {//上一步
            @Override
            public void onClick(View v) {
                ((QBCXiezuo_ApplyActivity)getActivity()).setVpitem(1);
            }
        });
        // Each code is both the request code of the editor launch and the key getData uses to pick
        // which field to fill, so a code here must match the one checked in getData.
        addEV(editText_qsxz_0,bianji_0,9160);//申请原因添加
        addEV(editText_qsxz_1,bianji_1,9161);//预诊
        addEV(editText_qsxz_2,bianji_2,9162);//主诉
        addEV(editText_qsxz_3,bianji_3,9163);//过敏史
        addEV(editText_qsxz_4,bianji_4,9164);//既往史添加描述
        // Each image button opens the same editor as its edit link and uses the same code, so both
        // paths return through getData.
        onIv(imageView_qsxz_0,9160);//图片添加
        onIv(imageView_qsxz_1,9161);//图片添加
        onIv(imageView_qsxz_2,9162);//图片添加
        onIv(imageView_qsxz_3,9163);//图片添加
        onIv(imageView_qsxz_4,9164);//图片添加
    }

    /**图片*/
    private void getiv( int max) {
        // Camera permission is requested first, and the picker starts only from granted(). The
        // picker is started against the host activity with code 1523, so its result reaches the
        // activity rather than this fragment, and setimageList is where that result is handled.
        RxPermissionsUtil.requestCamera(getContext(), new RxPermissionsUtil.CameraObserver(getContext()) {//申请权限
            @Override
            public void granted() {
                new ImagePicker()
                        .pickType(ImagePickType.SINGLE)//单选(拍照后立即回调)还是多选
                        .maxNum(1)
                        .needCamera(false)
                        .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)
                        .displayer(new QBCGlideImagePickerDisplayer2())
                        .start(QBCTianjiabingliFragment.this.getActivity(),1523);
            }
        });

    }
    /**
     * Ignores any request code other than 1523 and any null intent. Otherwise it takes the first
     * picked image's path and passes it to cstp for upload.
     */
    public void setimageList(int requestCode,Intent data){
        if (requestCode == 1523){//单张
            if (data != null) {
                // Picking is limited to one image, so only index 0 is read. This assumes the list
                // holds at least one bean.
                List<ImageBean> last = data.getParcelableArrayListExtra("ImageBeans");
                File mfile = new File(last.get(0).getImagePath());
                if (mfile != null) {
                    cstp(mfile);
                }
            }
        }
    }
    /**
     * Wires an edit link so it reopens the editor for an already filled field. The current text is
     * sent along so the editor can start from it.
     */
    private void addEV(TextView editText,TextView textView ,int cod){
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QBCshenqingDataActivity.class);
                if (cod == 9160){
                    intent.putExtra("Data","申请原因");
                    intent.putExtra("cod","9160");
                }else if (cod == 9161){
                    intent.putExtra("Data","预诊诊断");
                    intent.putExtra("cod","9161");
                }else if (cod == 9162){
                    intent.putExtra("Data","主诉");
                    intent.putExtra("cod","9162");
                }else if (cod == 9163){
                    intent.putExtra("Data","过敏史");
                    intent.putExtra("cod","9163");
                }else if (cod == 9164){
                    intent.putExtra("Data","既往史");
                    intent.putExtra("cod","9164");
                }
                // The text is trimmed before it is sent, so leading or trailing spaces in the
                // field do not reach the editor.
                intent.putExtra("DATA",editText.getText().toString().trim());
                // Started from the fragment with cod as the request code. A cod outside 9160–9164
                // still launches the editor, but with no title or cod extras.
                startActivityForResult(intent,cod);
            }
        });
    }
    /**
     * Same launch as addEV but without the current text. getData hides the image once the field
     * has text, so this path is only reachable while the field is empty.
     */
    private void onIv(ImageView imageView,int cod){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QBCshenqingDataActivity.class);
                if (cod == 9160){
                    intent.putExtra("Data","申请原因");
                    intent.putExtra("cod","9160");
                }else if (cod == 9161){
                    intent.putExtra("Data","预诊诊断");
                    intent.putExtra("cod","9161");
                }else if (cod == 9162){
                    intent.putExtra("Data","主诉");
                    intent.putExtra("cod","9162");
                }else if (cod == 9163){
                    intent.putExtra("Data","过敏史");
                    intent.putExtra("cod","9163");
                }else if (cod == 9164){
                    intent.putExtra("Data","既往史");
                    intent.putExtra("cod","9164");
                }
                startActivityForResult(intent,cod);
            }
        });
    }
    /**
     * Handles an editor result: the returned DATA text goes into the field matching requestCode.
     * The text container is then shown and the image button hidden, so from then on the field is
     * reopened only through its edit link. Codes outside 9160–9164 change nothing.
     */
    public void getData(int requestCode ,Intent data){
        // data must be non-null here, because the extra is read before the request code is
        // checked.
        String datastr = data.getStringExtra("DATA");
        if (requestCode ==9160){
            editText_qsxz_0.setText(datastr);
            hzxq_0_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_0.setVisibility(View.GONE);
        }else if (requestCode==9161){
            editText_qsxz_1.setText(datastr);
            hzxq_1_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_1.setVisibility(View.GONE);
        }else if (requestCode == 9162){
            editText_qsxz_2.setText(datastr);
            hzxq_2_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_2.setVisibility(View.GONE);
        }else if (requestCode == 9163){
            editText_qsxz_3.setText(datastr);
            hzxq_3_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_3.setVisibility(View.GONE);
        }else if (requestCode == 9164){
            editText_qsxz_4.setText(datastr);
            hzxq_4_ev_AutoRelativeLayout.setVisibility(View.VISIBLE);
            imageView_qsxz_4.setVisibility(View.GONE);
        }
    }
    /**
     * Uploads one picked file and, on success, appends its URL while keeping the add-slot rule.
     * The work is posted to the UI thread because it shows a progress dialog.
     */
    private void cstp(File file) {
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
                // The returned task reports back through the listener set next. The progress
                // dialog is dismissed in both the success and failure callbacks.
                COSXMLUploadTask cosxmlUploadTask = QBCCosServiceCfg.instance(getActivity()).sendfilenew(file, 4,"1");
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        dismissProgressDialog();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final String accessUrl = result.accessUrl;
                                // The new URL is appended, then all blank or null entries are
                                // removed and one blank slot is re-added at the end if fewer than
                                // six URLs remain. Example: ["a",""] plus "b" gives ["a","","b"],
                                // then ["a","b"], then ["a","b",""].
                                listimg.add(accessUrl);
                                if (listimg.size()!=0){//去除空白的图片
                                    for (int i = listimg.size() - 1;i >= 0;i--){
                                        if (TextUtils.isEmpty(listimg.get(i))){
                                            listimg.remove(i);
                                        }
                                    }
                                    // Six URLs fill the grid, so no add slot is appended. From
                                    // ["u1".."u5",""], adding "u6" leaves exactly six entries and
                                    // no blank.
                                    if (listimg.size() >= 6){
                                        qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                                    }else{
                                        listimg.add("");
                                        qbcXieZuoGetIvAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                    @Override
                    public void onFail(CosXmlRequest request,
                                       CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // On failure listimg is left as it was, so the add slot stays and the user
                        // can pick again.
                        dismissProgressDialog();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastCenterUtils.toastCentershow(getActivity(),"图片上传失败，请检查网络环境!");
                            }
                        });
                    }
                });
            }
        });

    }
    /**
     * Fills the header from the host's static selections, but only when the organisation, doctor
     * and time-slot beans are all set. Otherwise the header keeps whatever text it already has.
     */
    public void setDaTa(){
        if (QBCXiezuo_ApplyActivity.jiGuoBean != null &&
                QBCXiezuo_ApplyActivity.qbcYiShenBean != null &&
                QBCXiezuo_ApplyActivity.ShiJianBean != null) {
            jiuzhen_username.setText(QBCXiezuo_ApplyActivity.jiGuoBean.getParentOrgName());
            xz_ks.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptName());
            xz_ys.setText(QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorName());
            // The slot text joins schedule date, start and end with no space after the date. For
            // example, start "08:00" and end "08:30" give the date followed directly by
            // "08:00-08:30".
            xz_hy.setText(QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate()+
                    QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime()+"-"+QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime());
            xz_jzr.setText(QBCXiezuo_ApplyActivity.qbcHuanZheBean.getName()+"  "+
                    QBCXiezuo_ApplyActivity.qbcHuanZheBean.getXb()+"  "+QBCXiezuo_ApplyActivity.qbcHuanZheBean.getNl()+"岁");
        }
    }
    /**
     * Builds the save body from the host's selected doctor, patient and time slot, the logged-in
     * user and the five fields, then submits it. The progress dialog stays up until one of the
     * presenter callbacks dismisses it.
     */
    private void TiJiao(){
        showProgressDialog();
        QBCQCXZ_saveBody qbcqcxz_saveBody = new QBCQCXZ_saveBody();
        qbcqcxz_saveBody.acceptDeptCode = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptCode();//被申请人单位CODE
        qbcqcxz_saveBody.acceptDeptName = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDeptName();//被申请人单位名称
        qbcqcxz_saveBody.acceptDoctorName = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorName();//被申请人姓名
        qbcqcxz_saveBody.acceptOrgCode =QBCXiezuo_ApplyActivity.qbcYiShenBean.getOrgCode();//被申请人机构CODE
        qbcqcxz_saveBody.acceptOrgName = QBCXiezuo_ApplyActivity.qbcYiShenBean.getOrgName();//被申请人机构名称
        qbcqcxz_saveBody.acceptTenantId = QBCXiezuo_ApplyActivity.qbcYiShenBean.getTenantId();//被申请人租户ID
        qbcqcxz_saveBody.acceptUid = QBCXiezuo_ApplyActivity.qbcYiShenBean.getDoctorUid();//被申请人UID
        qbcqcxz_saveBody.allergyHistory = editText_qsxz_3.getText().toString();//过敏史
        // The applicant side comes from the locally stored login user, fetched once per field.
        qbcqcxz_saveBody.applyDeptCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptCode(); //申请人单位CODE
        qbcqcxz_saveBody.applyDeptName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getDeptName();//申请人单位名称
        qbcqcxz_saveBody.applyDoctorName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getRealName();//申请人姓名
        qbcqcxz_saveBody.applyOrgCode = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgCode();//申请人机构CODE
        qbcqcxz_saveBody.applyOrgName = QBCUserInfoBean.getQBCUserInfoBean(getContext()).getOrgName();//申请人机构名称
        qbcqcxz_saveBody.applyTenantId =  QBCUserInfoBean.getQBCUserInfoBean(getContext()).getTenantId();//申请人租户Id
        qbcqcxz_saveBody.applyUid =QBCUserInfoBean.getQBCUserInfoBean(getContext()).getUid();//申请人UID
        qbcqcxz_saveBody.chiefComplaint = editText_qsxz_2.getText().toString();//主訴
        // Copies only non-empty entries, so the blank add slot and any null left by a deletion are
        // not sent as image addresses.
        ArrayList<String> stringsimg = new ArrayList<>();
        for (int i =0;i < listimg.size();i++) {
            if (!TextUtils.isEmpty(listimg.get(i))){
                stringsimg.add(listimg.get(i));
            }
        }
        qbcqcxz_saveBody.illnessFiles = stringsimg;//病情图片地址
        qbcqcxz_saveBody.patientAge = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getNl();//年龄
        qbcqcxz_saveBody.patientBirthday = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getCSrq();//患者出生日期
        // "男" maps to "1" and "女" to "2". Any other value leaves patientGender at the body's
        // default. getXb() must be non-null, since equals is called on it.
        if (QBCXiezuo_ApplyActivity.qbcHuanZheBean.getXb().equals("男")){
            qbcqcxz_saveBody.patientGender = "1";//患者性别
        }
        if (QBCXiezuo_ApplyActivity.qbcHuanZheBean.getXb().equals("女")){
            qbcqcxz_saveBody.patientGender = "2";
        }
        qbcqcxz_saveBody.patientId = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getId();//患者Id
        qbcqcxz_saveBody.patientIdCardNo =  QBCXiezuo_ApplyActivity.qbcHuanZheBean.getONId();//身份证号
        qbcqcxz_saveBody.patientMobile = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getSjh();//患者手机号码
        qbcqcxz_saveBody.patientName = QBCXiezuo_ApplyActivity.qbcHuanZheBean.getName();//患者姓名
        qbcqcxz_saveBody.patientPastIll = editText_qsxz_4.getText().toString();//既往史
        qbcqcxz_saveBody.preDiagnosis = editText_qsxz_1.getText().toString();//预诊诊断
        qbcqcxz_saveBody.reason = editText_qsxz_0.getText().toString();//申请原因
        // Unlike the header text, a space separates the date from the time range here.
        qbcqcxz_saveBody.sourceNum = QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate()+" "+
                QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime()+"-"+QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime();//号源号码
        qbcqcxz_saveBody.sourceNumId =  QBCXiezuo_ApplyActivity.ShiJianBean.getId();//号源ID
        // Seconds are appended to build full timestamps. With start "08:00" and end "08:30", the
        // times become "08:00:00" and "08:30:00" after the schedule date and a space.
        qbcqcxz_saveBody.sourceStartDate = QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate()+" "+
                QBCXiezuo_ApplyActivity.ShiJianBean.getStartTime()+":00";//号源开始面诊时间
        qbcqcxz_saveBody.sourceEndDate = QBCXiezuo_ApplyActivity.qbcHaoYuanShiJIan1Bean.getScheduleDate()+" "+
                QBCXiezuo_ApplyActivity.ShiJianBean.getEndTime()+":00";//号源结束面诊时间

        // On error the message from the presenter is shown and the page stays open, so the user
        // can submit again.
        qbcXieZhuo_presenter.QCXZ_save(qbcqcxz_saveBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object bean) throws JSONException {
                dismissProgressDialog();
                // On success a confirmation popup is shown. Both of its buttons dismiss it and
                // finish the host activity.
                QBCBootom_xzOk qbcBootom_xzOk = new QBCBootom_xzOk(getActivity());
                qbcBootom_xzOk.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcBootom_xzOk.dismiss();
                        getActivity().finish();
                    }
                });
                qbcBootom_xzOk.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qbcBootom_xzOk.dismiss();
                        // The confirm button also opens the collaboration work list before
                        // finishing, while close only finishes.
                        QBCXiezuo_workplat_listActivity.toActivity(getActivity(),QBCXiezuo_workplat_listActivity.class);
                        getActivity().finish();
                    }
                });
                qbcBootom_xzOk.showPopupWindow();
            }
        });
    }
}
