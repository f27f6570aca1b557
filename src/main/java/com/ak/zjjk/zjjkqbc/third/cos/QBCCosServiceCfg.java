/*
 * Builds a COS client and creates upload tasks whose object keys take the form prefix + timestamp
 * + six-digit random + suffix. The constructor overrides the field defaults with the JSON in
 * QBCAppConfig.CANSHUFENFA_COS when that JSON is not blank, then builds the service and a
 * short-lived credential provider. instance() builds a new object on every call, so each client
 * reflects the current config. sendfilenew and sendfilepath return the task for the caller to
 * attach a listener. sendimfile_private attaches its own listener, can pass the URL through
 * file_transform, and reports results through ZJJK_UPLoad.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

import android.content.Context;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.github.fenlaza.util.StringUtils;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.common.Region;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

import java.io.File;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QBCCosServiceCfg {
    /**
     * Although the field is static, instance() overwrites it on every call, so it only holds the
     * most recently built object.
     */
    private volatile static QBCCosServiceCfg instance;
    /**
     * These defaults stay in effect only when the JSON config is blank.
     */
    private String appid = "YOUR_COS_APP_ID";
    private String secretId = "";
    private String secretKey = "";
    private String region = Region.AP_Beijing.getRegion();
    private String curbucket = "YOUR_COS_BUCKET";
    TransferConfig transferConfig;
    /**
     * Copied at construction; setTransformUrl changes it for this object only.
     */
    private String transformUrl = QBCAppConfig.transformUrl;


    public CosXmlSimpleService cosXmlService;

    private QBCCosServiceCfg(Context mContext) {
        // Gson sets any key missing from the JSON to null, so a present config replaces all five
        // values, even with null.
        if (!StringUtils.isBlank(QBCAppConfig.CANSHUFENFA_COS)) {


            COSBean mCOSBean = GsonUtils.getGson().fromJson(QBCAppConfig.CANSHUFENFA_COS, COSBean.class);
            appid = mCOSBean.AppId;
            secretId = mCOSBean.SecretId;
            secretKey = mCOSBean.SecretKey;
            region = mCOSBean.Region;
            curbucket = mCOSBean.Bucket;


        }

        if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_PT)) {

        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_NP)) {


        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SRM)) {

        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_BD)) {


        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SEY)) {

        } else if (QBCAppConfig.getappType().equals(QBCAppConfig.QBC_SET)) {
        } else {
        }
        // service config
        CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder().isHttps(!BuildConfig.DEBUG)
                .setAppidAndRegion(appid, region)
                .setDebuggable(true)

                .builder();


        // 创建获取签名类
        QCloudCredentialProvider qCloudCredentialProvider = new ShortTimeCredentialProvider(secretId, secretKey, 300);

        // HTTPS is enabled only in non-debug builds. Requests are signed by a provider whose keys
        // are valid for 300 seconds.
        cosXmlService = new CosXmlSimpleService(mContext, cosXmlServiceConfig, qCloudCredentialProvider);
        // Every TransferManager created below shares this default transfer config.
        transferConfig = new TransferConfig.Builder().build();

    }

    /**
     * Each call parses the config again and creates a new service.
     */
    public static QBCCosServiceCfg instance(Context mContext) {
        instance = new QBCCosServiceCfg(mContext);
        return instance;
    }

    public String getrandom() {
        Random rand = new Random();
        int n = rand.nextInt(999999); // 返回一个大于或者等于0，并且小于999999的随机整数
        // %06d zero-pads, so 42 becomes "000042". Because the bound is exclusive, "999999" is
        // never produced.
        return String.format("%06d", n);
    }

    /**
     * Type "1" selects SecretUrl and any other type selects NormalUrl. A folder follows:
     * "vertify/" when CANSHUFENFA_PIC_HEGUI is "1", otherwise "normal/". For example, NormalUrl
     * "img/" with the flag at "0" gives "img/normal/".
     */
    public String getPathUrl(String type) {
        String pathurl = "";
        if (!StringUtils.isBlank(QBCAppConfig.CANSHUFENFA_COS)) {
            COSBean mCOSBean = GsonUtils.getGson().fromJson(QBCAppConfig.CANSHUFENFA_COS, COSBean.class);
            if (type.equals("1")) {
                pathurl = pathurl + mCOSBean.SecretUrl;
            } else {
                pathurl = pathurl + mCOSBean.NormalUrl;
            }
            if(QBCAppConfig.CANSHUFENFA_PIC_HEGUI.equals("1")){
                pathurl=pathurl+"vertify/";
            }else {
                pathurl=pathurl+"normal/";
            }

        }

        // With a blank config, the prefix stays empty and the key begins directly with the
        // timestamp.
        return pathurl;
    }

    /**
     * Uploads under the normal prefix. Filetype "1" appends .jpg, and any other value leaves the
     * key without a suffix. A null uploadId starts a new upload rather than resuming one.
     */
    public COSXMLUploadTask sendfilenew(File file, int itemtype, String filetype) {
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String cosPath = getPathUrl("0");
        cosPath = cosPath + QBCDateUtils.getTimecos(QBCDateUtils.getCurrentTimeInLong()) + getrandom();
        if (filetype.equals("1"))
            cosPath = cosPath + ".jpg";

        String srcPath = file.getAbsolutePath();
        String uploadId = null;

        return transferManager.upload(bucket, cosPath, srcPath, uploadId);
    }

    public COSXMLUploadTask sendfilepath(String filePath) {
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String cosPath = getPathUrl("0");
        cosPath = cosPath + QBCDateUtils.getTimecos(QBCDateUtils.getCurrentTimeInLong()) + getrandom();
        String uploadVoicePathAbsolute = filePath.replace("file://", "");
        // The suffix is everything from the last dot; a path with no dot gets no suffix.
        int lastaa = filePath.lastIndexOf(".");
        String endstr = lastaa >= 0 ? filePath.substring(lastaa) : "";
        cosPath = cosPath + endstr;
        String srcPath = uploadVoicePathAbsolute;
        String uploadId = null;

        return transferManager.upload(bucket, cosPath, srcPath, uploadId);
    }

    /**
     * Uploads under the secret prefix. Filetype "3" gives .mp3, "4" gives .mp4, and anything else
     * gives .jpg. The callback receives code "0" on success or "1" on failure, with filetype
     * passed back as the data type.
     */
    public void sendimfile_private(final File file, final Boolean isSign, final String filetype, final ZJJK_UPLoad mZJJK_UPLoad) {
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        String bucket = curbucket;
        String cosPath = getPathUrl("1");
        cosPath = cosPath + QBCDateUtils.getTimecos(QBCDateUtils.getCurrentTimeInLong()) + getrandom();
        if (filetype.equals("3"))
            cosPath = cosPath + ".mp3";
        else if (filetype.equals("4"))
            cosPath = cosPath + ".mp4";
        else
            cosPath = cosPath + ".jpg";

        String srcPath = file.getAbsolutePath();
        String uploadId = null;

        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath, srcPath, uploadId);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String url = result.accessUrl;
                // When isSign is set, the caller gets the transform response's toString instead of
                // the raw URL. If that URL is blank, file_transform returns early, and neither
                // callback fires.
                if (isSign) {

                    file_transform(url, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String errMsg) {
                            mZJJK_UPLoad.onFail("1", filetype, "" + errMsg);
                        }

                        @Override
                        public void showNetResult(Object result) throws JSONException {
                            mZJJK_UPLoad.onSuccess("0", filetype, result.toString());
                        }
                    });
                    return;
                } else {
                    mZJJK_UPLoad.onSuccess("0", filetype, url);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Both messages are appended, skipping null exceptions. If both are null, the
                // message is empty.
                String str = "";
                if (clientException != null) {
                    str = str + clientException.getMessage();
                }
                if (serviceException != null) {
                    str = str + serviceException.getMessage();
                }
                mZJJK_UPLoad.onFail("1", filetype, str);
            }
        });

    }


    public void file_transform(String accessUrl, SubscriberNetWork<Object> subscriberNetWork) {
        // The token headers are built before the URL check, even for a blank URL that is never
        // sent.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(QBCThridInitBean.mContext);


        QBCUpLoadBody mQBCUpLoadBody = new QBCUpLoadBody();
        mQBCUpLoadBody.url = accessUrl;
        // A blank URL returns without subscribing, so the subscriber is never called.
        if (StringUtils.isBlank(accessUrl)) {
            return;
        }


        Observable<QBCHttpResult<Object>> observable = QBCHttpUtil.getApiServer().file_upload(transformUrl, headmap, mQBCUpLoadBody);
        // The request runs on the io scheduler and results arrive on the main thread.
        // QBCHttpResultStrFunc maps each QBCHttpResult to its payload before the subscriber sees
        // it.
        observable.map(new QBCHttpResultStrFunc<Object>()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onBackpressureDrop().subscribe(subscriberNetWork);
    }


    /**
     * As used in this class, code "0" means success and "1" means failure, and datatype echoes the
     * caller's filetype.
     */
    public interface ZJJK_UPLoad {
        void onSuccess(String code, String datatype, String message);

        void onFail(String code, String datatype, String message);

    }

    public String getTransformUrl() {
        return transformUrl;
    }

    /**
     * Only this object is affected; the next instance() call resets the value from QBCAppConfig.
     */
    public void setTransformUrl(String transformUrl) {
        this.transformUrl = transformUrl;
    }
}
