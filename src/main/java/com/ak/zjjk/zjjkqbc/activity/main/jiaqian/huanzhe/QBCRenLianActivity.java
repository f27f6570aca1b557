/*
 * Shows one patient's face-capture status and lets the user capture and upload a new face photo.
 * initData reads patientId from the intent, prepares a popup whose OK and cancel only dismiss it,
 * and calls getpatientinfo. The patient response fills the header, switches between the captured
 * and not-captured layouts, and sets the action button's text. That text then decides what a tap
 * does: start FaceDetectActivity or show the popup. A successful capture comes back through
 * onActivityResult, which uploads the saved image to COS, writes the returned URL, collector and
 * time back with presenter.patientmodify, and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.manbing.QBCManBing_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.baidu.aip.fl.FaceDetectActivity;
import com.baidu.aip.fl.utils.ImageSaveUtil;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import org.json.JSONException;

/*
    录入人脸
 */
public class QBCRenLianActivity extends QBCCommonAppCompatActivity {
    /**
     * Passed to FaceDetectActivity as the "type" extra and used as the request code.
     * onActivityResult checks the literal 1001, so both values must change together.
     */
    int facetype = 1001;
    QBCTitleView titleView;
    QBCUserHeadView ivSignPatientAvatar;
    TextView tvSignpatientName;
    TextView tv_patient_sex;
    TextView tvPatientAge;
    AutoLinearLayout viewly;
    ImageView renlianiv;
    TextView caijiren;
    TextView caijiriqi;
    AutoLinearLayout yijingcaijily;
    AutoLinearLayout weicaijily;
    TextView tongzhi;
    TextView juweihui;


    /**
     * Left null when the intent has no "patientId" extra, and is then sent as null in both the
     * info query and the modify body.
     */
    public String patientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcren_lian);
        initCreate();

    }

    @Override
    protected void init() {
        presenter = new QBCPatientInfo_Presenter(this);
    }

    @Override
    protected void initView() {
        titleView = (QBCTitleView) findViewById(R.id.title_view);
        ivSignPatientAvatar = (QBCUserHeadView) findViewById(R.id.iv_signPatient_avatar);
        tvSignpatientName = (TextView) findViewById(R.id.tv_signpatient_name);
        tv_patient_sex = (TextView) findViewById(R.id.tv_patient_sex);
        tvPatientAge = (TextView) findViewById(R.id.tv_patient_age);
        viewly = (AutoLinearLayout) findViewById(R.id.viewly);
        renlianiv = (ImageView) findViewById(R.id.renlianiv);
        caijiren = (TextView) findViewById(R.id.cajiren);
        caijiriqi = (TextView) findViewById(R.id.caijiriqi);
        yijingcaijily = (AutoLinearLayout) findViewById(R.id.yijingcaijily);
        weicaijily = (AutoLinearLayout) findViewById(R.id.weicaijily);
        tongzhi = (TextView) findViewById(R.id.tongzhi);
        juweihui = (TextView) findViewById(R.id.juweihui);
    }

    @Override
    protected void initData() {
        // The extra is read twice. The null check only decides whether the field gets assigned.
        if (getIntent().getStringExtra("patientId") != null) {
            patientId = getIntent().getStringExtra("patientId");
        }
        // The popup is created before getpatientinfo runs, so it already exists when the button
        // can show it. Its OK and cancel callbacks both only dismiss it.
        mMyPopupwindow = new QBCMyPopupwindow(this, 9);
        mMyPopupwindow.initView();
        mMyPopupwindow.setPopOnClickListener(new QBCMyPopupwindow.PopOnClickListener() {
            @Override
            public void popupOk(int popType) {
                mMyPopupwindow.dismiss();
            }

            @Override
            public void popupCancel(int popType) {
                mMyPopupwindow.dismiss();
            }

            @Override
            public void popupDismiss(int popType) {

            }
        });
        getpatientinfo();
    }

    @Override
    protected void initListener() {
        tongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own text chooses the action. getpatientinfo sets it to "去采集" or
                // "重新采集", and both open face capture; "通知采集" and "通知更新" both show the popup.
                if (tongzhi.getText().toString().equals("重新采集") || tongzhi.getText().toString().equals("去采集")) {
                    gotoface();
                } else if (tongzhi.getText().toString().equals("通知采集")) {
                    mMyPopupwindow.showPopupWindow();
                } else if (tongzhi.getText().toString().equals("通知更新")) {
                    mMyPopupwindow.showPopupWindow();
                }
            }
        });
    }

    QBCPatientInfo_Presenter presenter;
    QBCMyPopupwindow mMyPopupwindow;

    /**
     * Entry point for other screens. The patient id travels as the "patientId" extra that initData
     * reads.
     */
    public static void toActivity(@NonNull Context context, String patientId) {
        Intent intent = new Intent(context, QBCRenLianActivity.class);
        intent.putExtra("patientId", patientId);
        context.startActivity(intent);
    }


    /**
     * Loads the patient by patientId with a progress dialog. The dialog is dismissed on both error
     * and result, and an error leaves every field unchanged.
     */
    public void getpatientinfo() {
        showProgressDialog();
        QBCManBing_Presenter qbcManBing_presenter = new QBCManBing_Presenter(this);
        qbcManBing_presenter.getMB_BaoCung(patientId, new SubscriberNetWork() {

            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();

            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String V_JSON = o.toString();
                QBCPatientsimplegetBean mQBCPatientidJiaqianBean = GsonUtils.getGson().fromJson(V_JSON, QBCPatientsimplegetBean.class);
                // A null parse result skips all view updates, so the header keeps its layout
                // defaults.
                if (mQBCPatientidJiaqianBean != null) {
                    tvSignpatientName.setText(mQBCPatientidJiaqianBean.getPatientName());
                    ivSignPatientAvatar.setheadview(mQBCPatientidJiaqianBean.getPatientName(), "");
                    // The try swallows any exception thrown while building or setting the age
                    // text, so the age is then left unset.
                    try {
                        String age2 = mQBCPatientidJiaqianBean.getPatientAge() + "岁";
                        tvPatientAge.setText(age2);
                    } catch (Exception e) {
                    }

                    juweihui.setText(mQBCPatientidJiaqianBean.getDetailedAddress());
                    // Only the code "1" shows 男. Any other value, an empty value or a missing
                    // value shows 女. For example, "2" and "" both end up as 女.
                    if (!TextUtils.isEmpty(mQBCPatientidJiaqianBean.getGender())) {
                        if (mQBCPatientidJiaqianBean.getGender().equals("1")) {
                            //男
                            tv_patient_sex.setText("男");
                        } else {
                            tv_patient_sex.setText("女");
                        }
                    } else {
                        tv_patient_sex.setText("女");
                    }

                    // An empty faceImgUrl means no face is on record. Otherwise the image, capture
                    // date and collector are shown, and the button offers recapture.
                    if (TextUtils.isEmpty(mQBCPatientidJiaqianBean.faceImgUrl)) {
                        //未采集
                        weicaijily.setVisibility(View.VISIBLE);
                        yijingcaijily.setVisibility(View.GONE);
                        tongzhi.setText("去采集");
                    } else {
                        //已采集
                        yijingcaijily.setVisibility(View.VISIBLE);
                        weicaijily.setVisibility(View.GONE);
                        tongzhi.setText("重新采集");
                        QBCGlideUtils.loadCircleImage_true(QBCRenLianActivity.this, mQBCPatientidJiaqianBean.faceImgUrl, renlianiv);
                        caijiriqi.setText("采集日期:" + mQBCPatientidJiaqianBean.faceCollectTime);
                        caijiren.setText("采集人:" + mQBCPatientidJiaqianBean.faceCollectorName);
                    }

                }
            }
        });
    }


    /**
     * Without CAMERA permission, this call only asks for it with request code 100 and does not
     * open capture. The user has to tap again after granting it.
     */
    public void gotoface() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            // inttype 0 is the mode used for a first launch from the button. onActivityResult
            // relaunches with inttype 1 or 0, depending on the result code.
            Intent it = new Intent(QBCRenLianActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 0);
            startActivityForResult(it, facetype);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 30 and 31 are checked before the request code and for any request. Each one
        // relaunches capture with the same requestCode, so the next result comes back here the
        // same way.
        if (resultCode == 30) {
            Intent it = new Intent(QBCRenLianActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 1);
            startActivityForResult(it, requestCode);
        }
        // Example: capture returns 31 for request 1001. Capture reopens with inttype 0. Because 31
        // is not RESULT_OK (-1), the upload block below is skipped for this result.
        if (resultCode == 31) {
            Intent it = new Intent(QBCRenLianActivity.this, FaceDetectActivity.class);
            it.putExtra("type", facetype);
            it.putExtra("inttype", 0);
            startActivityForResult(it, requestCode);
        }
        // Only a RESULT_OK result for request 1001 uploads. Any other result code for 1001, apart
        // from the relaunch codes above, is ignored.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The capture screen's result carries no path. The image is read from the
                // "head_tmp.jpg" location that ImageSaveUtil resolves.
                String facePath = ImageSaveUtil.loadCameraBitmapPath(QBCRenLianActivity.this, "head_tmp.jpg");
                File file = new File(facePath);
                COSXMLUploadTask cosxmlUploadTask = QBCCosServiceCfg.instance(QBCRenLianActivity.this).sendfilenew(file, 4, "1");
                showProgressDialog();
                // The progress dialog stays up until the upload fails or the follow-up
                // patientmodify call reports back.
                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        //录入人脸
                        QBCPatientsimplegetBean curQBCPatientidBody = new QBCPatientsimplegetBean();
                        curQBCPatientidBody.setId(patientId);
                        curQBCPatientidBody.faceImgUrl = cosXmlResult.accessUrl;
                        // The body carries only the id and the face fields. It uses the URL COS
                        // returned, the logged-in user's uid and real name as collector, and the
                        // current time as capture time.
                        curQBCPatientidBody.faceCollectWay = "0";
                        curQBCPatientidBody.faceCollectorId = QBCUserInfoBean.getQBCUserInfoBean(QBCRenLianActivity.this).getUid();//采集人Id
                        curQBCPatientidBody.faceCollectorName = QBCUserInfoBean.getQBCUserInfoBean(QBCRenLianActivity.this).getRealName();//采集人姓名
                        curQBCPatientidBody.faceCollectTime = QBCDateUtils.formatCurTime_ymdhms();//采集时间
                        presenter.patientmodify(curQBCPatientidBody, new SubscriberNetWork() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "人脸采集成功");
                                // On success the screen closes instead of reloading the patient
                                // info.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                        // The COS failure callback posts to the UI thread before it dismisses the
                        // dialog and shows the toast.
                        QBCRenLianActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                ToastCenterUtils.toastCentershow(QBCRenLianActivity.this, "图片上传失败");
                            }
                        });
                    }
                });
            }
        }
    }

}
