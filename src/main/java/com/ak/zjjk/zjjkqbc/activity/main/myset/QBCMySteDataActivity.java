/*
 * Shows the signed-in user's profile and, when QBCAppConfig.has_EditInfo_permission() allows it,
 * lets the user edit the introduction, speciality and avatar. Text fields are refilled from the
 * stored QBCUserInfoBean in every onResume, which then calls getData to refetch the platform user
 * record with the stored token. Changing the avatar runs through four steps: a camera permission
 * check, the image picker (request code 2), onActivityResult, and a COS upload. The uploaded
 * file's URL is then sent with QBCMySet_Presenter.userupdate, and a follow-up userget rewrites
 * both stored user beans and posts an EventBus event.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.RxPermissionsUtil;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCGlideImagePickerDisplayer2;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLogin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfo_PingtaiBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCMySteDataActivity extends QBCCommonAppCompatActivity {
    QBCUserHeadView qbcUserHeadView;
    AutoRelativeLayout Myset_data_1, Myset_data_2, Myset_data_3, Myset_data_4;
    ImageView myset_tv2_iv, myset_tv2_iv2, myset_tv2_iv_icon;
    TextView textView1, textView2, textView3, textView4, textView5, myset_sc;
    /**
     * Built in onCreate. getData uses it on every resume, and onResume always runs after onCreate.
     */
    QBCLogin_Presenter mQBCLogin_Presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbcactivity_qbcmy_data);
        mQBCLogin_Presenter = new QBCLogin_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbcUserHeadView = (QBCUserHeadView) findViewById(R.id.qbc_gzt_tx_QBCUserHeadView);
        Myset_data_1 = (AutoRelativeLayout) findViewById(R.id.Myset_data_1);
        Myset_data_3 = (AutoRelativeLayout) findViewById(R.id.Myset_data_3);
        Myset_data_2 = (AutoRelativeLayout) findViewById(R.id.Myset_data_2);
        Myset_data_4 = (AutoRelativeLayout) findViewById(R.id.Myset_data_4);
        myset_tv2_iv = (ImageView) findViewById(R.id.myset_tv2_iv);
        myset_tv2_iv2 = (ImageView) findViewById(R.id.myset_sc_iv);
        myset_tv2_iv_icon = (ImageView) findViewById(R.id.myset_tv2_iv_icon);

        textView1 = (TextView) findViewById(R.id.myset_tv1);
        textView2 = (TextView) findViewById(R.id.myset_tv2);
        textView3 = (TextView) findViewById(R.id.myset_tv3);
        textView4 = (TextView) findViewById(R.id.myset_tv4);
        textView5 = (TextView) findViewById(R.id.myset_tv5);
        myset_sc = (TextView) findViewById(R.id.myset_sc);
    }

    @Override
    protected void initData() {
        qbcUserHeadView.setheadview(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar());
    }

    @Override
    protected void initListener() {
        // Without the permission no click listeners are attached and the three indicator images
        // are hidden, so every row stays read-only.
        if (QBCAppConfig.has_EditInfo_permission()) {
            Myset_data_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//编辑--简介
                    // Passes the screen title and the current stored value. Because onResume
                    // re-reads the stored bean, whatever the editing screen stores there shows up
                    // when the user returns.
                    QBCMySetJjLyActivity.toActivityQBCMySteJjLyActivity(QBCMySteDataActivity.this, QBCMySetJjLyActivity.class, "个人简介", QBCUserInfoBean.getQBCUserInfoBean(QBCMySteDataActivity.this).getIntroduce());
                }
            });

            Myset_data_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {//编辑--领域
                    QBCMySetJjLyActivity.toActivityQBCMySteJjLyActivity(QBCMySteDataActivity.this, QBCMySetJjLyActivity.class, "擅长领域", QBCUserInfoBean.getQBCUserInfoBean(QBCMySteDataActivity.this).getSpeciality());
                }
            });

            qbcUserHeadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //头像
                    RxPermissionsUtil.requestCamera(QBCMySteDataActivity.this, new RxPermissionsUtil.CameraObserver(QBCMySteDataActivity.this) {
                        @Override
                        public void granted() {
                            // Allows a single image with a camera option, cached under the app's
                            // picture folder. The request code 2 given to start must match the
                            // check in onActivityResult.
                            new ImagePicker()
                                    .pickType(ImagePickType.SINGLE)
                                    .maxNum(1)
                                    .needCamera(true)
                                    .cachePath(QBCFileManager.rootDirectoryPath_zanjia_Pic)
                                    .displayer(new QBCGlideImagePickerDisplayer2())
                                    .start(QBCMySteDataActivity.this, 2);
                        }
                    });

                }
            });
            myset_tv2_iv.setVisibility(View.VISIBLE);
            myset_tv2_iv2.setVisibility(View.VISIBLE);
            myset_tv2_iv_icon.setVisibility(View.VISIBLE);
        } else {
            myset_tv2_iv.setVisibility(View.GONE);
            myset_tv2_iv2.setVisibility(View.GONE);
            myset_tv2_iv_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转
     */
    public static void toActivityQBCMySteDataActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results that were cancelled, carry another request code or arrive with no Intent
        // are ignored.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns its selection under the "ImageBeans" key. Only the first entry is
            // used, which matches maxNum(1).
            List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
            final File mfile = new File(resultList.get(0).getImagePath());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog stays up across the upload and the server calls that
                    // follow, and each success or error branch dismisses it.
                    showProgressDialog();
                    COSXMLUploadTask cosxmlUploadTask = QBCCosServiceCfg.instance(QBCMySteDataActivity.this).sendfilenew(mfile, 4, "1");
                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                            dismissProgressDialog();
                            // This is the uploaded file's URL. It is used both for the immediate
                            // redraw and as the avatar value sent to the server.
                            final String accessUrl = cosXmlResult.accessUrl;
                            // View changes must happen on the main thread, so the redraw is posted
                            // instead of relying on the thread that calls this listener.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    qbcUserHeadView.setheadview(QBCUserInfoBean.getQBCUserInfoBean(QBCMySteDataActivity.this).getRealName(), accessUrl);
                                }
                            });
                            QBCMySet_Presenter QBCMySet_Presenter = new QBCMySet_Presenter(QBCMySteDataActivity.this);
                            // Saves the new avatar URL on the server. Only after that succeeds is
                            // the full user record fetched again.
                            QBCMySet_Presenter.userupdate(accessUrl, new SubscriberNetWork<Object>() {
                                @Override
                                public void showErrorInfo(String errorMsg) {
                                    ToastCenterUtils.toastCentershow(errorMsg);
                                    dismissProgressDialog();
                                }

                                @Override
                                public void showNetResult(Object t) throws JSONException {
                                    QBCLogin_Presenter mQBCLogin_Presenter = new QBCLogin_Presenter(QBCMySteDataActivity.this);
                                    // The token is read before the call and written onto the new
                                    // bean at 189, so the stored user keeps the token that made
                                    // this request.
                                    final String token = QBCUserInfoBean.getQBCUserInfoBean(QBCMySteDataActivity.this).getToken();
                                    mQBCLogin_Presenter.userget(token, new SubscriberNetWork<Object>() {

                                        @Override
                                        public void showNetResult(Object t) throws JSONException {
                                            dismissProgressDialog();
                                            String datajson = t.toString();
                                            // The response is stored as the platform bean, then
                                            // serialised and parsed again as QBCUserInfoBean,
                                            // which copies every field whose JSON name matches.
                                            QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                                            QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCMySteDataActivity.this, mQBCUserInfo_PingtaiBean);
                                            String dataStr = GsonUtils.getGson().toJson(mQBCUserInfo_PingtaiBean);
                                            QBCUserInfoBean mQBCUserInfoBean = GsonUtils.getGson().fromJson(dataStr, QBCUserInfoBean.class);
                                            mQBCUserInfoBean.setToken(token);
                                            QBCUserInfoBean.setQBCUserInfoBean(QBCMySteDataActivity.this, mQBCUserInfoBean);
                                            // Tells subscribers that the user info changed; the
                                            // event carries an empty string.
                                            EventBus.getDefault().post(new QBCEvent.UpdateYS_UserInfo(""));
                                        }

                                        @Override
                                        public void showErrorInfo(String errorMsg) {
                                            ToastCenterUtils.toastCentershow(errorMsg);
                                            dismissProgressDialog();
                                        }
                                    });


                                }
                            });
                        }

                        @Override
                        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                            dismissProgressDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastCenterUtils.toastCentershow(QBCMySteDataActivity.this, "图片上传失败，请检查网络环境!");
                                }
                            });
                        }
                    });
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        textView1.setText("" + QBCUserInfoBean.getQBCUserInfoBean(this).getRealName());
        textView3.setText("" + QBCUserInfoBean.getQBCUserInfoBean(this).getOrgName());
        textView4.setText("" + QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName());
        textView5.setText("" + QBCUserInfoBean.getQBCUserInfoBean(this).getTitleName());
        // An empty or null introduction shows the placeholder "无" in grey (#999999); otherwise the
        // text is shown in dark grey (#333333). Speciality below follows the same rule.
        if (!TextUtils.isEmpty(QBCUserInfoBean.getQBCUserInfoBean(this).getIntroduce())) {
            textView2.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getIntroduce());
            textView2.setTextColor(Color.parseColor("#333333"));
        } else {
            textView2.setText("无");
            textView2.setTextColor(Color.parseColor("#999999"));
        }
        if (!TextUtils.isEmpty(QBCUserInfoBean.getQBCUserInfoBean(this).getSpeciality())) {
            myset_sc.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getSpeciality());
            myset_sc.setTextColor(Color.parseColor("#333333"));
        } else {
            myset_sc.setText("无");
            myset_sc.setTextColor(Color.parseColor("#999999"));
        }

        // Runs on every resume, after the text views are filled. Its result only updates the
        // stored platform bean, so the values on screen come from the QBCUserInfoBean read above.
        getData();

    }


    private void getData() {
        mQBCLogin_Presenter.userget(QBCUserInfoBean.getQBCUserInfoBean(this).getToken(), new SubscriberNetWork<Object>() {

            @Override
            public void showNetResult(Object t) throws JSONException {
                dismissProgressDialog();
                String datajson = t.toString();
                QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = GsonUtils.getGson().fromJson(datajson, QBCUserInfo_PingtaiBean.class);
                QBCUserInfo_PingtaiBean.setQBCUserInfo_PingtaiBean(QBCMySteDataActivity.this, mQBCUserInfo_PingtaiBean);
            }

            @Override
            public void showErrorInfo(String errorMsg) {

            }
        });
    }

}
