/*
 * Requests offline certificates for the current user, then uploads offline signatures cached on
 * external storage. For each SOFT_CERT policy in the stored app policy, a P10 request is generated
 * with RSA or SM2 under a store label chosen by sign type. All requests go to m2/reqlocalcert in
 * one map keyed by policy id. The returned certificates are stored under matching labels, and each
 * cached signature file is posted to m2/recordlocalsigndata and deleted once accepted. Success
 * fills SignetResultFactory.resultMap and sends 2110; any failure goes to
 * AndroidUtil.handleException. Unlike the other runnables, run prepares no Looper.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.component.core.bean.params.OfflineSignDataInfos;
import cn.org.bjca.signet.component.core.bean.params.OfflineSignStoreBean;
import cn.org.bjca.signet.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.component.core.bean.protocols.OfflineSignUploadRequest;
import cn.org.bjca.signet.component.core.bean.protocols.ReqOffliceCertRequest;
import cn.org.bjca.signet.component.core.bean.protocols.ReqOfflineCertResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CertUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReqOfflineCertRunnable implements CoreConstsInterface.CertPolicyConst, CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.ErrMsgConsts, CoreConstsInterface.MsgWhatConsts, CoreConstsInterface.ServInterfaceConst, Runnable {
  private Context context;
  private Handler mainHandler;
  /**
   * Passed to every key-generation call together with that policy's store label.
   */
  private String userPin;
  /**
   * Sent to the server as the sign-data job id.
   */
  private String groupId;
  
  private ReqOfflineCertRunnable() {}
  
  public ReqOfflineCertRunnable(Context context, Handler mainHandler, String groupId, String userPin) {
    this.context = context;
    this.mainHandler = mainHandler;
    this.groupId = groupId;
    this.userPin = userPin;
    DialogUtil.showProcessDialog(context);
  }
  
  @Override
  public void run() {
    try {
      // Everything below works on the MSSP id saved at registration. The token stored under that
      // id authenticates both server calls.
      String currentMsspId = ShareStoreUtil.getInfo(this.context, "CURRENT_MSSP_ID");
      ReqOffliceCertRequest request = new ReqOffliceCertRequest();
      request.setAccessToken(CoreDataBaseDao.getDaoInstance(this.context).getInfo(currentMsspId, "_TOKEN"));
      request.setSignDataJobID(this.groupId);
      AppPolicy appPolicy = JsonUtil.json2Object(ShareStoreUtil.getInfo(this.context, "APP_POLICY"), AppPolicy.class);
      // The certificate policies come from the APP_POLICY JSON saved during registration.
      List<CertPolicy> certPolicys = appPolicy.getCertPolicys();
      Map<String, String> p10Infos = new HashMap<>();
      for(CertPolicy certPolicy : certPolicys) {
        StringBuilder sb = new StringBuilder();
        // Subject string for the request. For a user named N with MSSP id M it reads
        // C=CN;CN=N;UID=M. It is rebuilt for every policy, but its value is always the same.
        sb.append("C=CN").append(";CN=").append(CoreDataBaseDao.getDaoInstance(this.context).getInfo(currentMsspId, "_USER_NAME")).append(";UID=").append(currentMsspId);
        // Only SOFT_CERT policies get a request. Other policies are skipped and have no entry in
        // the map.
        if(certPolicy.getCertGenType().equalsIgnoreCase("SOFT_CERT"))
          try {
            // RSA policies use the RSA labels and then continue to the next policy. Any other
            // algorithm value falls through to SM2. A sign type of AUTH picks the AUTH label;
            // every other value picks the SIGN label.
            if(certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
              String storeLabel;
              if(certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                storeLabel = "_RSA_OFFLINE_AUTH_RANDOM";
              } else {
                storeLabel = "_RSA_OFFLINE_SIGN_RANDOM";
              } 
              String p10 = CertUtil.genRSAP10(this.context, String.valueOf(sb), certPolicy.getKeyLength(), currentMsspId, storeLabel, this.userPin);
              p10Infos.put(certPolicy.getId(), p10);
              continue;
            } 
            String storeLabel = null;
            if(certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
              storeLabel = "_SM2_OFFLINE_AUTH_RANDOM";
            } else {
              storeLabel = "_SM2_OFFLINE_SIGN_RANDOM";
            } 
            String p10 = CertUtil.genSM2P10(this.context, String.valueOf(sb), certPolicy.getKeyLength(), currentMsspId, storeLabel, this.userPin);
            p10Infos.put(certPolicy.getId(), p10);
          } catch (Exception e) {
            // A key-generation failure is wrapped with its message and ends the loop, so no
            // certificate request is sent if any policy fails.
            throw new SignetApiException(e.getMessage());
          }  
      } 
      request.setP10Map(p10Infos);
      ReqOfflineCertResponse response = HttpUtil.postRequest(this.context, "m2/reqlocalcert", JsonUtil.object2Json(request), ReqOfflineCertResponse.class);
      // A rejected certificate request stops here, before anything is stored or uploaded.
      if(!response.getErrCode().equalsIgnoreCase("0"))
        throw new SignetApiException(response.getErrMsg()); 
      // Uses the same SOFT_CERT filter as the first pass, so only policies that sent a request are
      // looked up by id in the returned certificate map. Each certificate is stored under the CERT
      // label that matches the key's RANDOM label.
      for(CertPolicy certPolicy : certPolicys) {
        if(!certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION") && 
          certPolicy.getCertGenType().equalsIgnoreCase("SOFT_CERT")) {
          String storeLabel;
          if(certPolicy.getAlgoPolicy().equalsIgnoreCase("RSA")) {
            if(certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
              storeLabel = "_RSA_OFFLINE_AUTH_CERT";
            } else {
              storeLabel = "_RSA_OFFLINE_SIGN_CERT";
            } 
          } else if(certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
            storeLabel = "_SM2_OFFLINE_AUTH_CERT";
          } else {
            storeLabel = "_SM2_OFFLINE_SIGN_CERT";
          } 
          CoreDataBaseDao.getDaoInstance(this.context).updateInfo(currentMsspId, storeLabel, response.getCerts().get(certPolicy.getId()));
        } 
      } 
      try {
        String appId = ShareStoreUtil.getInfo(this.context, "APP_ID");
        // The cache folder is the external storage root, then OFFLINE_SIGN_CACHE_FOLDER, then the
        // app id, then the first nine characters of the MSSP id. For example, app id A and MSSP id
        // 123456789xyz give <root><folder>/A/123456789.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + OFFLINE_SIGN_CACHE_FOLDER + "/" + appId + "/" + currentMsspId.substring(0, 9);
        File parentFolder = new File(filePath);
        // Creating the folder when it is absent lets listFiles return an empty array. An empty
        // folder skips the upload completely.
        if(!parentFolder.exists())
          parentFolder.mkdirs(); 
        File[] files = parentFolder.listFiles();
        if(files != null && files.length != 0) {
          OfflineSignUploadRequest offlineSignUploadRequest = new OfflineSignUploadRequest();
          offlineSignUploadRequest.setMsspId(currentMsspId);
          // Each file holds one cached signature and is sent in its own request. The data list is
          // cleared and refilled with a single entry for every file.
          for (File file : files) {
            FileInputStream fis = null;
            try {
              fis = new FileInputStream(file);
              byte[] buffer = new byte[fis.available()];
              fis.read(buffer);
              String source = new String(buffer, "utf-8");
              OfflineSignStoreBean offlineSignStoreBean = JsonUtil.json2Object(source, OfflineSignStoreBean.class);
              // The sign certificate and token are taken from the first file only and reused for
              // all later files.
              if(StringUtil.isEmpty(offlineSignUploadRequest.getSignCert())) {
                offlineSignUploadRequest.setSignCert(offlineSignStoreBean.getSignCert());
                offlineSignUploadRequest.setAccessToken(CoreDataBaseDao.getDaoInstance(this.context).getInfo(currentMsspId, "_TOKEN"));
              } 
              OfflineSignDataInfos offlineSignDataInfos = new OfflineSignDataInfos();
              offlineSignDataInfos.setHash(offlineSignStoreBean.getHash());
              offlineSignDataInfos.setAlgoPolicy(offlineSignStoreBean.getAlgoPolicy());
              offlineSignDataInfos.setSignature(offlineSignStoreBean.getSignatrue());
              offlineSignDataInfos.setSignDate(offlineSignStoreBean.getSignDate());
              offlineSignUploadRequest.getSignDataInfos().clear();
              offlineSignUploadRequest.getSignDataInfos().add(offlineSignDataInfos);
              MsspResponseBase offlineSignUploadResponse = HttpUtil.postRequest(this.context, "m2/recordlocalsigndata", JsonUtil.object2Json(offlineSignUploadRequest), MsspResponseBase.class);
              if(!offlineSignUploadResponse.getErrCode().equalsIgnoreCase("0"))
                throw new SignetApiException(offlineSignUploadResponse.getErrMsg()); 
              // A file is deleted only after the server accepts it. A failure leaves that file and
              // the later ones in place, but files uploaded before the failure are already gone.
              file.delete();
            } catch (Exception e) {
              throw new SignetApiException(e.getMessage());
            } finally {
              if(fis != null)
                fis.close(); 
            } 
          } 
        } 
      } catch (Exception e) {
        // Any upload failure ends the run through handleException, even though the new
        // certificates are already stored.
        throw new SignetApiException(e.getMessage());
      } 
      // The success result carries the user's MSSP id, plus the phone and name read back from the
      // database.
      SignetResultFactory.putSuccessInfo();
      SignetResultFactory.resultMap.put("USER_MSSPID", currentMsspId);
      SignetResultFactory.resultMap.put("USER_MOBILE", CoreDataBaseDao.getDaoInstance(this.context).getInfo(currentMsspId, "_USER_PHONE"));
      SignetResultFactory.resultMap.put("USER_NAME", CoreDataBaseDao.getDaoInstance(this.context).getInfo(currentMsspId, "_USER_NAME"));
      AndroidUtil.sendMessage(2110, null, this.mainHandler);
    } catch (SignetApiException e) {
      AndroidUtil.handleException(e, mainHandler);
    }
  }
}
