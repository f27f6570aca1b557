/*
 * Registers the user on the server with an active code and stores the returned identity on the
 * device. run builds a RegwithAuthCodeRequest from the bundle's active code, the stored app id and
 * the device info, then posts it to m2/regwithauthcode. On success it writes the MSSP id, phone,
 * name and access token to the database. It also saves the app policy and the current MSSP id to
 * shared storage and puts the user fields into SignetResultFactory.resultMap before sending 2114.
 * ReqOfflineCertRunnable later reads CURRENT_MSSP_ID and APP_POLICY back.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.signet.component.core.bean.params.ActiveCodeBean;
import cn.org.bjca.signet.component.core.bean.protocols.RegWithAuthCodeResponse;
import cn.org.bjca.signet.component.core.bean.protocols.RegwithAuthCodeRequest;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

public class RegwithAuthCodeRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.OperTypeConst, CoreConstsInterface.RequestCodeConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.UserTypeConst, Runnable {
  private Context context;
  private Handler mainHandler;
  private Bundle bundle;
  private RegwithAuthCodeRequest request = new RegwithAuthCodeRequest();
  
  /**
   * Held as a field only so run can read the server reply after the post; nothing else in this
   * class uses it.
   */
  private RegWithAuthCodeResponse response;
  
  private RegwithAuthCodeRunnable() {}
  
  public RegwithAuthCodeRunnable(Context context, Handler mainHandler, Bundle bundle) {
    this.context = context;
    this.mainHandler = mainHandler;
    this.bundle = bundle;
    DialogUtil.showProcessDialog(context);
  }
  
  @Override
  public void run() {
    Looper.prepare();
    // The user-type rule is the same as in the pre-check: the parsed bean's oper type chooses
    // ENTERPRISE or PERSONAL.
    String activeCode = this.bundle.getString("BUNDLE_KEY_ACTIVE_CODE");
    ActiveCodeBean fourElementsBean = JsonUtil.json2Object(activeCode, ActiveCodeBean.class);
    if(fourElementsBean != null && (fourElementsBean.getOperType().equalsIgnoreCase("ActiveEnterprise") || 
        fourElementsBean.getOperType().equalsIgnoreCase("ActiveEnterpriseOperator")))
      this.request.setUserType("ENTERPRISE");
    else 
      this.request.setUserType("PERSONAL");
    this.request.setAppId(ShareStoreUtil.getInfo(this.context, "APP_ID"));
      try {
        // When the bundle string parses to a bean, the auth code is that bean serialized to JSON
        // and Base64-encoded over UTF-8. Otherwise the raw bundle string is sent unchanged,
        // whereas the pre-check sends an empty code in that case.
        if(fourElementsBean != null)
          this.request.setAuthCode(StringUtil.base64Encode(JsonUtil.object2Json(fourElementsBean).getBytes("utf-8"))); 
        else
          this.request.setAuthCode(activeCode);
        this.request.setDeviceInfo(AndroidUtil.getDeviceInfo(this.context));
        this.response = HttpUtil.postRequest(this.context, "m2/regwithauthcode", JsonUtil.object2Json(this.request), RegWithAuthCodeResponse.class);
        // A code other than "0" is reported as a fixed error code plus the server message in the
        // result map, followed by message 2111. No exception is thrown for it.
        if(!this.response.getErrCode().equalsIgnoreCase("0")) {
          SignetResultFactory.resultMap.put("ERR_CODE", "0x81200001");
          SignetResultFactory.resultMap.put("ERR_MSG", this.response.getErrMsg());
          AndroidUtil.sendMessage(2111, null, this.mainHandler);
        } else {
          // The MSSP id is inserted first; the phone, name and token are then written as keyed
          // fields under that id.
          CoreDataBaseDao.getDaoInstance(this.context).insertMsspID(this.response.getMsspID());
          CoreDataBaseDao.getDaoInstance(this.context).updateInfo(this.response.getMsspID(), "_USER_PHONE", this.response.getMobile());
          CoreDataBaseDao.getDaoInstance(this.context).updateInfo(this.response.getMsspID(), "_USER_NAME", this.response.getName());
          CoreDataBaseDao.getDaoInstance(this.context).updateInfo(this.response.getMsspID(), "_TOKEN", this.response.getAccessToken());
          ShareStoreUtil.setInfo(this.context, "APP_POLICY", this.response.getAppPolicy());
          // CURRENT_MSSP_ID marks this user as the active one. Later steps look up the token and
          // name through it.
          ShareStoreUtil.setInfo(this.context, "CURRENT_MSSP_ID", this.response.getMsspID());
          SignetResultFactory.resultMap.put("USER_MSSPID", this.response.getMsspID());
          SignetResultFactory.resultMap.put("USER_MOBILE", this.response.getMobile());
          SignetResultFactory.resultMap.put("USER_NAME", this.response.getName());
          AndroidUtil.sendMessage(2114, null, this.mainHandler);
        } 
      } catch (Exception e) {
    	// Every exception, including encoding and database errors, is wrapped with its message and
    	// passed to the handler.
    	AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
      }
      // Keeps the thread in its message loop after the work, as in the pre-check runnable.
      Looper.loop();
  }
}
