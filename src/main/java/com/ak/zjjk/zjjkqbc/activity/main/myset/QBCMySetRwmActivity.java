/*
 * Doctor QR-card screen. It fills the card header from the cached user info, then chains two
 * requests. The first fetches the organisation's appConfig. The second sends that config with the
 * doctor's tenant and uid and gets back a qrcode value. That value is placed in a jump URL,
 * encoded into a bitmap and shown. The save button captures main_containerly, the card with its
 * QR, into the gallery. The share row sends a capture through WinXinPay and is shown only when the
 * app type is QBC_PT.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ScreenUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.QBCQrcodeBuildBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCEncodingUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCImmersionBarUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.wxapi.WinXinPay;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class QBCMySetRwmActivity extends QBCCommonAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_qbcmy_set_rwm);
        initCreate();
    }

    @Override
    protected void init() {
        // The status bar is set up in init, before the views are bound.
        QBCImmersionBarUtil.WhitestatusBarfitsSystemWindows_full(this);
    }


    AutoRelativeLayout main_containerly;
    AutoLinearLayout baocunly, ws_fs;
    TextView zhanweitv, name;
    TextView zhicheng;
    TextView jigou;
    ImageView erweimaiv;
    QBCUserHeadView qbc_gzt_tx_QBCUserHeadView;
    TextView textView_zhuhu;
    ImageView imageView_zhuhu;

    @Override
    protected void initView() {
        main_containerly = (AutoRelativeLayout) findViewById(R.id.main_containerly);
        baocunly = (AutoLinearLayout) findViewById(R.id.baocunly);
        zhanweitv = (TextView) findViewById(R.id.zhanweitv);
        // The spacer view is sized to the status bar height, so the card content starts below the
        // bar in the full-screen layout.
        zhanweitv.setHeight(statusBarHeight);
        name = (TextView) findViewById(R.id.name);
        zhicheng = (TextView) findViewById(R.id.zhicheng);
        jigou = (TextView) findViewById(R.id.jigou);

        erweimaiv = (ImageView) findViewById(R.id.erweimaiv);
        qbc_gzt_tx_QBCUserHeadView = (QBCUserHeadView) findViewById(R.id.qbc_gzt_tx_QBCUserHeadView);
        ws_fs = (AutoLinearLayout) findViewById(R.id.ws_fs);
        textView_zhuhu = (TextView) findViewById(R.id.tv_zhuihu);
        imageView_zhuhu = (ImageView) findViewById(R.id.iv_zhuihu);
        // The share row is visible only for the QBC_PT app type. For every other type it is GONE,
        // so its click listener can never fire.
        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)) {
            ws_fs.setVisibility(View.VISIBLE);
        } else {
            ws_fs.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        qbc_gzt_tx_QBCUserHeadView.setheadview(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName(), QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar(), 20);
        name.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName());
        zhicheng.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getTitleName());
        jigou.setText(QBCUserInfoBean.getQBCUserInfoBean(this).getDeptName());
        // tenantInfo is read directly, so the cached user info must carry it or this line throws.
        textView_zhuhu.setText(QBCUserInfoBean.getQBCUserInfoBean(this).tenantInfo.getProjectName());
        QBCGlideUtils.loadCircleImage(QBCMySetRwmActivity.this, QBCBeanUtil.getString(QBCUserInfoBean.getQBCUserInfoBean(this).tenantInfo.getProjectLogo()), R.mipmap.qbc_login_logo, imageView_zhuhu);

        QBCKaichufang_Presenter mQBCKaichufang_Presenter=new QBCKaichufang_Presenter(this);
        // The QR request can only start after this response arrives, because it needs appConfig
        // from the parsed organisation bean.
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // errorInfo 是错误信息
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo.toString());
            }

            @Override
            public void showNetResult(Object obj) throws JSONException {
            // obj 网络返回的string类型
                dismissProgressDialog();
                String datajson=obj.toString();
                try {
                    // Any exception from here to the end of the try is caught and ignored. That
                    // includes a parse error, a null sysStdOrgDictResp or a JSONObject put
                    // failure. In that case the second request is never sent and the QR image
                    // stays empty.
                    QBCorgmanagegetBean mQBCorgmanagegetBean= GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    String appConfig=mQBCorgmanagegetBean.sysStdOrgDictResp.getAppConfig();
                    QBCMain_Presenter mQBCMain_Presenter=new QBCMain_Presenter(QBCMySetRwmActivity.this);
                    String sence="MINI_DOCTOR";
                    // The doctor uid is the scene id. The same uid is also placed in the JSON
                    // payload as doctorUid.
                    String senceId_erweima =QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getUid();
                    JSONObject mJSONObject = new JSONObject();
                    mJSONObject.put("path", "pages/share/pages/index/index");
                    mJSONObject.put("scene", "MINI_DOCTOR");
                    mJSONObject.put("appConfig", appConfig);
                    mJSONObject.put("tenantId", QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getTenantId());
                    mJSONObject.put("doctorUid", QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getUid());
                    mJSONObject.put("doctorName", QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getRealName());
                    // The payload holds the share page path, the scene, appConfig, tenantId,
                    // doctorUid and doctorName, serialised as one JSON string.
                    String senceJson = mJSONObject.toString();
                    mQBCMain_Presenter.qrcodebuild_long(sence,senceId_erweima,senceJson,"0",new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errorInfo) {
                            // errorInfo 是错误信息
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(errorInfo.toString());
                        }

                        @Override
                        public void showNetResult(Object obj) throws JSONException {
                            // obj 网络返回的string类型
                            dismissProgressDialog();
                            String datajson=obj.toString();
                            QBCQrcodeBuildBean mQBCQrcodeBuildBean= GsonUtils.getGson().fromJson(datajson, QBCQrcodeBuildBean.class);
                            // The encoded text is microservicesUrl, then
                            // "/urm-his/qrcode/{tenantId}/jump?qrCode={qrcode}". For example,
                            // tenant "t1" and qrcode "abc" give
                            // ".../urm-his/qrcode/t1/jump?qrCode=abc".
                            String extentJson = QBCAppConfig.ApiUrls.microservicesUrl() + "/urm-his/qrcode/"+QBCUserInfoBean.getQBCUserInfoBean(QBCMySetRwmActivity.this).getTenantId()+"/jump?qrCode="+mQBCQrcodeBuildBean.getQrcode();//生成二维码里面 具体详细的地址
                            // 160dp is converted to pixels for both sides, so the bitmap is square
                            // at the device's density.
                            Bitmap figureBitmp = QBCEncodingUtils.Create2DCodeNew(extentJson, ScreenUtils.dip2px(160), ScreenUtils.dip2px(160));
                            erweimaiv.setImageBitmap(figureBitmp);
                        }
                    });
                } catch (Exception e) {
                    // json格式数据转换实体类错误
                }
            }
        });
    }

    @Override
    protected void initListener() {
        baocunly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture and save run on the UI thread, so the dialog is dismissed right
                // away. "保存成功" is shown only when the image was written.
                showProgressDialog();
                // The whole container is captured, so the saved image includes the name, title,
                // department, tenant logo and QR together.
                Bitmap bitmap = QBCFileUrlUtil.loadBitmapFromViewBySystem(main_containerly);
                boolean saved = QBCFileUrlUtil.saveImageToGallery(QBCMySetRwmActivity.this, bitmap);
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(saved ? "保存成功" : "保存失败");
            }
        });
        ws_fs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WinXinPay mWinXinPay = new WinXinPay(QBCMySetRwmActivity.this);
               // Sharing captures the container with setViewgetBitmap and passes the result
               // straight to WXfXImg.
               Bitmap b= QBCFileUrlUtil.setViewgetBitmap(main_containerly);
                mWinXinPay.WXfXImg(b);
            }
        });

    }

    /**
     * The caller supplies the target class, and the Intent carries no extras.
     */
    public static void toActivityQBCMySetRwmActivity(@NonNull Context mContext,@NonNull Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }
}
