/*
 * Uploads local media to COS object storage through the COS transfer SDK and reports the resulting
 * URLs. getImgStsCredential first asks the server for temporary credentials, then
 * initIMGQCludConfig builds one TransferManager from them. It starts one upload per item: videos
 * go to uploadVideo, audio recordings to iniFileQCludConfig, and images to toPreUploadImgList.
 * Image and video results go back to the attached IWebOutView by list position, while audio
 * results go to the FinishUploadListener. Call attachView and setContext before
 * getImgStsCredential, because every callback checks IView for null and the storage service and
 * the gallery broadcast both need mContext.
 */
package com.evlalor.unifiedplatform.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.localctrl.HomeCtrl;
import com.evlalor.unifiedplatform.common.localctrl.WebLibCtrl;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.greendaomanage.RecorderDaoUtils;
import com.evlalor.unifiedplatform.model.OperateLogModel;
import com.evlalor.unifiedplatform.model.RecorderOrderModel;
import com.evlalor.unifiedplatform.model.UploadPictureModel;
import com.evlalor.unifiedplatform.model.im.SendPictureContentModel;
import com.evlalor.unifiedplatform.model.upload.Credentials;
import com.evlalor.unifiedplatform.model.upload.TempCredential;
import com.evlalor.unifiedplatform.model.web.MyImageBean;
import com.evlalor.unifiedplatform.model.web.VideoFileBaseModel;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.GsonUtils;
import com.evlalor.unifiedplatform.utils.ImageCompressUtils;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.utils.URLEncodeUtils;
import com.evlalor.unifiedplatform.view.IView.IWebOutView;
import com.evlalor.unifiedplatform.widget.upload.MyCredentialProvider;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Presenter for the web outview screen; it holds no upload state between batches, since each batch
 * builds its own service and manager.
 */
public class WebOutviewPresenter implements Presenter<IWebOutView>  {

    /**
     * Callback target; it is null after detachView, and every callback checks it, so uploads that
     * finish after detaching are dropped without notice.
     */
    private IWebOutView IView;
    /**
     * Used to build CosXmlSimpleService and to send the media-scan broadcast; it must be set
     * through setContext before the credential request succeeds.
     */
    private Context mContext;

    /**
     * Optional; only the audio branch reports through it, and a null listener means audio results
     * are only persisted and logged.
     */
    private FinishUploadListener mListener;

    @Override
    public void attachView(IWebOutView view) { IView = view; }

    @Override
    public void detachView() { IView = null; }

    /**
     * Formats the current time as a 14-digit prefix for object keys. A random UUID follows it, so
     * two files uploaded in the same second still get different keys.
     */
    private SimpleDateFormat mDF = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);    //设置日期格式

    /**
     * Must be called before getImgStsCredential completes; see mContext.
     */
    public void setContext(Context context){
        this.mContext = context;
    }

    /**
     * Set this before starting an audio batch, or results for that batch are not delivered to any
     * listener.
     */
    public void setFinishUploadListener(FinishUploadListener listener){
        this.mListener = listener;
    }

    /**
     * Entry point and fully asynchronous. isVideoType takes priority over isAudioFileType, and if
     * neither is set the items are treated as images. isEncryption selects the private key prefix
     * for images and videos only; audio is always stored under the public prefix. Videos are read
     * from videoList, while audio and images are both read from selectPicList.
     */
    public void getImgStsCredential(ArrayList<MyImageBean> selectPicList, boolean isEncryption,
                                    List<VideoFileBaseModel> videoList,
                                    boolean isVideoType, boolean isNeedDelVideo,
                                    boolean isAudioFileType){

        /**----------------------------首先获取腾讯云上传到临时密钥---------------------------*/
        WebLibCtrl.getStsCredential(new BaseApiCallback() {
            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("----获取腾讯上传临时凭证 --数据成功----");
                // An unparsable response or an empty expiry time ends the batch here: the progress
                // dialog is closed and nothing is uploaded.
                TempCredential tempCredential = FastJsonUtil.getObject(data, TempCredential.class);
                if (tempCredential != null && !StringUtils.isEmpty(tempCredential.getExpiredTime())) {
                    Credentials credentialsBean = tempCredential.getCredentials();
                    String tmpSecretId = credentialsBean.getTmpSecretId();
                    String tmpSecretKey = credentialsBean.getTmpSecretKey();
                    String sessionToken = credentialsBean.getSessionToken();
                    // Both times arrive as strings and are parsed into longs, which become the
                    // begin and expiry times of the session credential.
                    long expiredTime = Long.valueOf(tempCredential.getExpiredTime()) ;
                    long beginTime = Long.valueOf(tempCredential.getStartTime());

                    SessionQCloudCredentials sessionQClundCredentials = new SessionQCloudCredentials(
                            tmpSecretId,
                            tmpSecretKey,
                            sessionToken,
                            beginTime,
                            expiredTime
                    );

                    if (sessionQClundCredentials != null){
                        initIMGQCludConfig(sessionQClundCredentials,selectPicList,isEncryption,
                                videoList, isVideoType, isNeedDelVideo, isAudioFileType);
                    } else {
                        // Closes the dialog so the screen is not left waiting when no credential
                        // could be built.
                        toDismiss();
                    }
                } else {
                    toDismiss();
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                // The failure shows a toast that includes the server message, then closes the
                // dialog; no upload starts.
                LogUtil.e("----获取腾讯上传临时凭证--失败,msg = " + msg);
                ToastUtil.showMessage("获取腾讯上传临时凭证失败！" + msg);
                toDismiss();
            }
        });

    }

    /**
     * Closes the progress dialog only while a view is attached. Only the credential step and image
     * failures call this; video and audio success paths leave the dialog to the view.
     */
    private void toDismiss(){
        if (IView != null){
            IView.toDismissProgressDialog();
        }
    }

    /**
     * Builds the credential provider, service and TransferManager once and shares them across the
     * whole batch. Each loop starts its uploads back to back without waiting, so results can
     * arrive in any order; each is tagged with its list index.
     */
    private void initIMGQCludConfig(SessionQCloudCredentials sessionQClundCredentials,
                                    ArrayList<MyImageBean> selectPicList,
                                    boolean isEncryption, List<VideoFileBaseModel> videoList,
                                    boolean isVideoType, boolean isNeedDelVideo,
                                    boolean isAudioFileType) {

        // Wraps the session credential so that every upload in this batch signs its requests with
        // it.
        QCloudCredentialProvider credentialProvider = new MyCredentialProvider(sessionQClundCredentials);
        //2.创建 CosXmlService 对象，实现对象存储服务各项操作.
        /*---------------------------上面是获取的临时密钥信息-------------------------------------*/

        CosXmlSimpleService cosXmlService = new CosXmlSimpleService(mContext, SConstant.getCosXmlServiceConfig(), credentialProvider);

        //上传文件针对高级api配置
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        // Every upload in the batch targets this one bucket.
        String bucket = SConstant.TencentBucket; //存储桶，格式：BucketName-APPID

        // Branch priority matches getImgStsCredential: the video check comes first, so a call with
        // both flags set uploads only videos.
        if (isVideoType){
            // A null or empty video list starts nothing and sends no callback, so the dialog stays
            // open.
            if (videoList != null && videoList.size() > 0){
                for (int k= 0; k < videoList.size(); k++){
                    String videoPath = videoList.get(k).getPath();
                    uploadVideo(k, videoPath, transferManager, bucket, isEncryption,isNeedDelVideo,
                            videoList.get(k).getOriginFileName());
                }
            }
        } else if (isAudioFileType){
            if (selectPicList != null && selectPicList.size() > 0){
                for (int i = 0; i < selectPicList.size(); i++){
                    String filePath = selectPicList.get(i).getPath();
                    // The stored recording is looked up by its file path and may be null. The
                    // upload still runs, but no database update or operation log follows.
                    RecorderOrderModel recorderModelByFilePath = RecorderDaoUtils.getRecorderModelByFilePath(filePath);
                    // Passes the index and the batch size so the listener can track progress
                    // across the batch.
                    iniFileQCludConfig(transferManager, bucket, recorderModelByFilePath, filePath,i,selectPicList.size());
                }
            }
        } else {
            if (selectPicList != null && selectPicList.size() > 0){
                for (int i = 0; i < selectPicList.size(); i++){
                    String imgPath = selectPicList.get(i).getPath();
                    // Each image is compressed and uploaded on its own; its index becomes
                    // imgPosition in the view callback.
                    toPreUploadImgList(i, imgPath, transferManager, bucket, isEncryption);
                }
            }
        }
    }

    /**
     * Uploads one video under a key built from a prefix, the org code, "/", a timestamp, "_", a
     * UUID and the extension. For example, "/sdcard/a.mp4" gets a key ending in "_<uuid>.mp4". The
     * path must contain a dot; otherwise lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public void uploadVideo(final int videoPosition, final String videoPath,
                            TransferManager transferManager, String bucket,
                            boolean isEncryption, boolean isNeedDelVideo,
                            final String originalFileName){

        // 获取后缀名
        int i = videoPath.lastIndexOf(".");
        // The extension keeps its leading dot, so it can be appended to the key directly.
        final String endStr = videoPath.substring(i,videoPath.length());
        final String uid = UUID.randomUUID().toString();

        final String fileName;
        // Private and public prefixes differ only in their directory constant; the rest of the key
        // is built the same way.
        if (isEncryption){
            //私有化图片上传路径  fileName --- cos上保存的路径和文件名
            fileName = SConstant.TencentUploadDir_Private
                    + SConstant.getOrgCode()
                    + "/"
                    + mDF.format(new Date()) +"_"+ uid + endStr;
        } else {
            //公有云图片上传路径  fileName --- cos上保存的路径和文件名
            fileName = SConstant.TencentUploadDir_Public
                    + SConstant.getOrgCode()
                    + "/"
                    + mDF.format(new Date()) +"_"+ uid + endStr;
        }

        LogUtil.e("---WebOutviewPresenter uploadVideo 上传的视频文件的名字为：" + fileName);

        String cosPath = fileName; //格式如 cosPath = "test.txt";
        String srcPath = videoPath; //如 srcPath=Environment.getExternalStorageDirectory().getPath() + "/test.txt";
        // A null uploadId makes the SDK start a new upload instead of resuming one.
        String uploadId = null; //若存在初始化分块上传的 UploadId，则赋值对应的 uploadId 值用于续传，否则，赋值 null

        // The upload begins here, and the listener is attached right after on the returned task.
        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(bucket, cosPath, srcPath, uploadId);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtil.e("=====WebOutviewPresenter  测试腾讯云上传 -- Success成功: " + result.printResult());
                // A success without an accessUrl returns with no view callback, so this position
                // gets neither a success nor a failure report.
                if (result == null || StringUtils.isEmpty(result.accessUrl)) {
                    return;
                }

                LogUtil.e("==== WebOutviewPresenter 腾讯云上传 -- 视频文件 --- 成功，返回的得到的Url = " + result.accessUrl);

                // Private objects need a server-side transform into a temporary URL. If the
                // transform fails, the raw accessUrl is still reported as a success.
                if (isEncryption){
                    HomeCtrl.cosTransform(result.accessUrl, new BaseApiCallback() {
                        @Override
                        protected void onAPISuccess(String data) {
                            LogUtil.e("WebOutviewPresenter--获取cos对应的有效地址（半小时内）--成功,data = " + data);
                            SendPictureContentModel imageData = FastJsonUtil.getObject(data, SendPictureContentModel.class);
                            // An empty transformed URL ends here with no callback for this
                            // position.
                            if (imageData == null || StringUtils.isEmptyWithNullStr(imageData.getUrl())){
                                return;
                            }
                            if (IView != null){
                                IView.callBackTakeVideoData(videoPosition,imageData.getUrl(),originalFileName, true);
                            }
                        }

                        @Override
                        protected void onAPIFailure(String msg) {
                            LogUtil.e("WebOutviewPresenter--获取cos对应的有效地址（半小时内）-----失败！" + msg);
                            if (IView != null){
                                IView.callBackTakeVideoData(videoPosition,result.accessUrl,originalFileName, true);
                            }
                        }
                    });
                } else if (IView != null){
                    // Public objects are reported with the raw access URL.
                    IView.callBackTakeVideoData(videoPosition,result.accessUrl,originalFileName, true);
                }


            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // The client exception is logged when present; otherwise the service exception
                // message is used.
                LogUtil.e("===== WebOutviewPresenter  uploadVideo--setCosXmlResultListener onFail 腾讯云上传视频 -- Failed失败: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                if (IView != null){
                    // A failure is reported with a null URL and false, keeping the original file
                    // name so the view can identify the item.
                    IView.callBackTakeVideoData(videoPosition,null,originalFileName, false);
                }
            }
        });

    }

    /**
     * Uploads one audio recording under the public prefix only, because this path takes no
     * encryption flag. doNum and totalSize are passed unchanged to the listener.
     */
    private void iniFileQCludConfig(TransferManager transferManager, String bucket, final RecorderOrderModel itemData, String filePath,
                                    final int doNum, final int totalSize) {
        String uploadVoicePathAbsolute = filePath.replace("file://", "");

        // 获取后缀名
        int i = filePath.lastIndexOf(".");
        // The extension is taken from the path as passed in, so the same dot rule as uploadVideo
        // applies.
        String endStr = filePath.substring(i);

        final String uid = UUID.randomUUID().toString();
        //公有云图片上传路径  fileName --- cos上保存的路径和文件名
        final String fileName = SConstant.TencentUploadDir_Public
                + SConstant.getOrgCode()
                + "/"
                + mDF.format(new Date()) +"_"+ uid + endStr;

        LogUtil.e("---WebOutviewPresenter iniFileQCludConfig 上传的文件的名字为：" + fileName);

        String cosPath = fileName; //格式如 cosPath = "test.txt";
        String srcPath = uploadVoicePathAbsolute; //如 srcPath=Environment.getExternalStorageDirectory().getPath() + "/test.txt";
        String uploadId = null; //若存在初始化分块上传的 UploadId，则赋值对应的 uploadId 值用于续传，否则，赋值 null
        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(bucket, cosPath, srcPath, uploadId);
        LogUtil.e("WebOutviewPresenter iniFileQCludConfig filePath:"+filePath);
        //设置返回结果回调
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtil.e("=====WebOutviewPresenter iniFileQCludConfig 测试腾讯云上传 -- Success成功: " + result.printResult());

                // A success with an empty URL returns before the listener, so a listener counting
                // to totalSize will miss this item.
                if (result == null || StringUtils.isEmpty(result.accessUrl)) {
                    return;
                }

                LogUtil.e("==== WebOutviewPresenter -- iniFileQCludConfig -- 文件上传成功，返回的得到的Url = " + result.accessUrl);

                // The remote URL is stored on the record and persisted before logging and
                // notifying, so the listener receives the updated record.
                if (itemData != null){
                    itemData.setRemoteUrl(result.accessUrl);
                    //修改录音对象状态
                    RecorderDaoUtils.insertOrUpdateRecordItemData(itemData);

                    OperateLogModel logModel = new OperateLogModel();
                    logModel.setModule("2");
                    logModel.setOrderNo(itemData.getOrderId());
                    logModel.setOperationDesc("录音上传Cos成功");
                    logModel.setResult("录音文件名称：" + itemData.getRecId() + ",远程地址："+ result.accessUrl);
                    setOperateLog(logModel);
                }
                if (mListener != null) {
                    // orderId and recId are passed as null when no record was found for the path.
                    mListener.onFinish(result.accessUrl, itemData,itemData == null ? null : itemData.getOrderId(),itemData == null ? null : itemData.getRecId(),doNum,totalSize);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                LogUtil.e("=====WebOutviewPresenter 测试腾讯云上传 -- " + "iniFileQCludConfig 文件上传 " + "Failed失败: " + (exception == null ? serviceException.getMessage() : exception.toString()));

                // A failure is logged only when a stored record exists, and it records an empty
                // remote address.
                if (itemData != null){
                    OperateLogModel logModel = new OperateLogModel();
                    logModel.setModule("2");
                    logModel.setOrderNo(itemData.getOrderId());
                    logModel.setOperationDesc("录音上传Cos失败");
                    logModel.setResult("录音文件名称：" + itemData.getRecId() + ",远程地址："+ "");
                    setOperateLog(logModel);
                }

                // A failure is reported with an empty string, not null, as the URL; an empty URL
                // is how the listener tells failure from success.
                if (mListener != null) {
                    mListener.onFinish("",itemData,itemData == null ? null : itemData.getOrderId(),itemData == null ? null : itemData.getRecId(),doNum,totalSize);
                }

            }
        });


    }

    /**
     * Compresses the image into the app image directory, asks the gallery to rescan, and uploads
     * the result. The key always ends in ".png", whatever the source format. Any exception during
     * compression or the broadcast falls back to uploading imgPath as passed in.
     */
    private void toPreUploadImgList(final int imgPosition, String imgPath, TransferManager transferManager, String bucket, boolean isEncryption){

        String outPutPath = FileAccessor.getImagePathName()+ "/";
        String oldImgpath = imgPath; //网络或文件上的图片地址，
        //去掉路径上的协议
        String replaceOldImgPath = oldImgpath.replace("file://", "");
        // 将生成的图片路径
        String uploadImgPath;
        //这里将图片进行压缩  ------  保存图片到sd卡指定文件夹系统图片库同步
        try {
            uploadImgPath = ImageCompressUtils.simpleCompressImage(replaceOldImgPath,outPutPath);
            LogUtil.e("---IM聊天室发送的图片，压缩后 -- 保存本地压缩图片的地址 newSaveCompressImagePath --- " + uploadImgPath);

            // The scan broadcast points at the output directory, not at the compressed file
            // itself.
            Uri localUri = Uri.fromFile(new File(outPutPath));
            // 通知图库更新
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            // With no context set, this throws inside the try. The catch then replaces the already
            // compressed path with the original one.
            mContext.sendBroadcast(localIntent);

        } catch (Exception e) {
            ToastUtil.showMessage("上传图片出错");
            LogUtil.e("========== 压缩出错 === ChatRoomLibPresenter");
            uploadImgPath = oldImgpath;  //原图发送
        }

        // Holds exactly one entry per call, so the view receives a JSON array with a single
        // element for each image.
        final List<UploadPictureModel> list = new ArrayList<>();

        final String uid = UUID.randomUUID().toString();

        final String fileName;
        if (isEncryption){
            //私有化图片上传路径  fileName --- cos上保存的路径和文件名
            fileName = SConstant.TencentUploadDir_Private
                    + SConstant.getOrgCode()
                    + "/"
                    + mDF.format(new Date()) +"_"+ uid + ".png";
        } else {
            //公有云图片上传路径  fileName --- cos上保存的路径和文件名
            fileName = SConstant.TencentUploadDir_Public
                    + SConstant.getOrgCode()
                    + "/"
                    + mDF.format(new Date()) +"_"+ uid + ".png";
        }

        LogUtil.e("---上传的图片名字为：" + fileName);

        String cosPath = fileName; //格式如 cosPath = "test.txt";
        String srcPath = uploadImgPath; //如 srcPath=Environment.getExternalStorageDirectory().getPath() + "/test.txt";
        String uploadId = null; //若存在初始化分块上传的 UploadId，则赋值对应的 uploadId 值用于续传，否则，赋值 null

        // A final copy so the callbacks can read the uploaded file's dimensions.
        final String uploadImgPathAbsolute = uploadImgPath;

        final COSXMLUploadTask cosxmlUploadTask =  transferManager.upload(bucket, cosPath, srcPath, uploadId);
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                LogUtil.e("=====WebOutviewPresenter 测试腾讯云上传 -- Success成功: " + result.printResult());
                if (result == null || StringUtils.isEmpty(result.accessUrl)) {
                    return;
                }

                LogUtil.e("==== 腾讯云上传 -- 图片 --- 成功，返回的得到的Url = " + result.accessUrl);

                if (isEncryption){
                    // Private images are transformed through WebLibCtrl, while private videos use
                    // HomeCtrl.
                    WebLibCtrl.cosTransform(result.accessUrl, new BaseApiCallback() {
                        @Override
                        protected void onAPISuccess(String data) {
                            LogUtil.e("WebOutviewPresenter--获取cos对应的有效地址（半小时内）--成功,data = " + data);
                            UploadPictureModel getNewImgData = FastJsonUtil.getObject(data, UploadPictureModel.class);
                            // An empty transformed URL closes the dialog and sends no callback for
                            // this position.
                            if (getNewImgData == null || StringUtils.isEmptyWithNullStr(getNewImgData.getUrl())){
                                toDismiss();
                                return;
                            }
                            String transformUrl = getNewImgData.getUrl();
                            LogUtil.e("----setCosXmlResultListener--transformUrl = " + transformUrl);

                            // Only the transformed URL is URL-encoded; the fallback and public
                            // branches send the raw accessUrl.
                            String encodeStr = URLEncodeUtils.toEncode(transformUrl);
                            LogUtil.e("----setCosXmlResultListener--encodeStr = " + encodeStr);
                            UploadPictureModel picModel = new UploadPictureModel();
                            // Reads the compressed (or fallback) local file: index 0 is the width
                            // and index 1 is the height.
                            int[] imageWithHeigh = ImageCompressUtils.getImageWithHeigh(uploadImgPathAbsolute);
                            picModel.setWidth(imageWithHeigh[0]);
                            picModel.setHeight(imageWithHeigh[1]);
                            picModel.setUrl(encodeStr);
                            list.add(picModel);

                            String sendImgContentStr = GsonUtils.toJsonStringUnHtmlEscape(list);

                            LogUtil.e("----setCosXmlResultListener--sendImgContentStr = " + sendImgContentStr);

                            if (IView != null){
                                IView.callBackTakePhotoData(imgPosition, sendImgContentStr, true);
                            }
                        }

                        @Override
                        protected void onAPIFailure(String msg) {
                            LogUtil.e("WebOutviewPresenter--获取cos对应的有效地址（半小时内）-----失败！" + msg);

                            // The transform failed, so the raw access URL is used instead and the
                            // upload is still reported as a success.
                            String encodeStr = result.accessUrl;
                            LogUtil.e("----setCosXmlResultListener--encodeStr = " + encodeStr);
                            UploadPictureModel picModel = new UploadPictureModel();
                            int[] imageWithHeigh = ImageCompressUtils.getImageWithHeigh(uploadImgPathAbsolute);
                            picModel.setWidth(imageWithHeigh[0]);
                            picModel.setHeight(imageWithHeigh[1]);
                            picModel.setUrl(encodeStr);
                            list.add(picModel);

                            String sendImgContentStr = GsonUtils.toJsonStringUnHtmlEscape(list);

                            LogUtil.e("----setCosXmlResultListener--sendImgContentStr = " + sendImgContentStr);

                            if (IView != null){
                                IView.callBackTakePhotoData(imgPosition, sendImgContentStr, true);
                            }
                        }
                    });
                } else {
                    // Public images skip the transform and send the raw access URL.
                    String encodeStr = result.accessUrl;
                    LogUtil.e("----setCosXmlResultListener--encodeStr = " + encodeStr);
                    UploadPictureModel picModel = new UploadPictureModel();
                    int[] imageWithHeigh = ImageCompressUtils.getImageWithHeigh(uploadImgPathAbsolute);
                    picModel.setWidth(imageWithHeigh[0]);
                    picModel.setHeight(imageWithHeigh[1]);
                    picModel.setUrl(encodeStr);
                    list.add(picModel);

                    String sendImgContentStr = GsonUtils.toJsonStringUnHtmlEscape(list);
                    LogUtil.e("----setCosXmlResultListener--sendImgContentStr = " + sendImgContentStr);
                    if (IView != null){
                        IView.callBackTakePhotoData(imgPosition, sendImgContentStr, true);
                    }
                }

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                LogUtil.e("=====WebOutviewPresenter 测试腾讯云上传 -- Failed失败: " + (exception == null ? serviceException.getMessage() : exception.toString()));
                // Shows a toast, reports the position with an empty string and false, then closes
                // the dialog.
                ToastUtil.showMessage("图片上传失败");
                if (IView != null){
                    IView.callBackTakePhotoData(imgPosition, "", false);
                }
                toDismiss();
            }
        });


    }

    /**
     * 根据视频的本地地址获取缩略图
     * @param path
     * @return
     */
    public static Bitmap getVideoThumb(String path) {
        // A static helper that does not touch presenter state. It returns the frame the retriever
        // picks when no time is given; a path that cannot be opened makes setDataSource throw.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    /**
     * 保存操作日志
     * @param log
     */
    private void setOperateLog(final OperateLogModel log) {
        // A null log is skipped. The save result is only written to the log and is never retried.
        if (log != null){
            WebLibCtrl.saveOperateLog(log, new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    LogUtil.e("保存日志成功:" + FastJsonUtil.toJsonObject(log));
                }

                @Override
                protected void onAPIFailure(String msg) {
                    LogUtil.e("日志保存失败");
                }
            });
        }
    }


    /**
     * Receives one call per audio upload that either fails or succeeds with a URL. The URL is
     * empty on failure, and orderId and recId come from the record when one was found. doNum is
     * the zero-based index and totalSize the batch size: three files give doNum 0 to 2 with
     * totalSize 3. Calls follow completion order, so the call with doNum 2 need not come last.
     */
    public interface FinishUploadListener {

        public void onFinish(String url, RecorderOrderModel itemData, String orderId, String recId,
                             int doNum, int totalSize);
    }

}
