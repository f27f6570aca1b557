/*
 * Runs the pre-check step of an activation or registration flow on a worker thread and then picks
 * the next step. It builds a PrecheckRequest from the stored app id, the device info and one of
 * two inputs, chosen by the request code in SignetResultFactory.resultMap: the active-code JSON
 * from the bundle or separate identity fields. It posts the request to m2/precheck. Failures go to
 * mainHandler, either as a message or through AndroidUtil.handleException. On success the same
 * context, handler and bundle are handed to RegwithAuthCodeRunnable or ActiveDeviceRunnable on a
 * new thread stored in SignetCoreApiActivity.signetReqThread.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.bean.params.ActiveCodeBean;
import cn.org.bjca.signet.component.core.bean.params.UserInfoBean;
import cn.org.bjca.signet.component.core.bean.protocols.PrecheckRequest;
import cn.org.bjca.signet.component.core.bean.protocols.PrecheckResponse;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

public class PrecheckRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.MsgWhatConsts, CoreConstsInterface.OperTypeConst, CoreConstsInterface.RequestCodeConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.UserStateConst, CoreConstsInterface.UserTypeConst, Runnable {
  private Context context;
  private Handler mainHandler;
  private Bundle bundle;

  
  public PrecheckRunnable(Context context, Handler mainHandler, 
      Bundle bundle) {
    this.context = context;
    this.mainHandler = mainHandler;
    this.bundle = bundle;
    // The progress dialog is shown when the runnable is built, before run starts, so it is already
    // visible while the network call is made.
    DialogUtil.showProcessDialog(context);
  }
  
  @Override
  public void run() {
    // Gives this worker thread a Looper so that code called from run can use one. Looper.loop at
    // the end then keeps the thread in its message loop, so the thread does not finish when the
    // work is done.
    Looper.prepare();
    try {
      PrecheckRequest request = new PrecheckRequest();
      request.setAppId(ShareStoreUtil.getInfo(context, "APP_ID"));
      request.setDeviceInfo(AndroidUtil.getDeviceInfo(context));
      // The request code is read back from the shared map as an Object, turned into a String by
      // concatenation and parsed. A missing entry becomes "null" and throws NumberFormatException,
      // which the generic catch reports. Codes not listed leave the user type and auth code unset.
      switch(Integer.parseInt(SignetResultFactory.resultMap.get("REQ_CODE") + "")) {
        case 1003:
        case 1005:
        case 2201:
          // For the active-code cases, the bundle string is parsed into ActiveCodeBean. An
          // enterprise or enterprise-operator oper type selects ENTERPRISE. Anything else,
          // including a null bean, selects PERSONAL.
          ActiveCodeBean fourElementsBean = JsonUtil.json2Object(
              bundle.getString("BUNDLE_KEY_ACTIVE_CODE"), ActiveCodeBean.class);
          if(fourElementsBean != null && (fourElementsBean.getOperType().equalsIgnoreCase("ActiveEnterprise") || 
              fourElementsBean.getOperType().equalsIgnoreCase("ActiveEnterpriseOperator")))
            request.setUserType("ENTERPRISE");
          else 
            request.setUserType("PERSONAL");
          // The auth code sent is the bean serialized back to JSON, then Base64-encoded over its
          // UTF-8 bytes, not the raw bundle string. With no bean, an empty auth code is sent.
          if(fourElementsBean != null)
            request.setAuthCode(StringUtil.base64Encode(JsonUtil.object2Json(fourElementsBean).getBytes("utf-8")));
          else 
            request.setAuthCode("");
              break;
        case 1012:
          // For 1012 the identity comes from separate bundle fields instead of an active code, and
          // the user type is always PERSONAL.
          UserInfoBean userInfoBean = new UserInfoBean();
          userInfoBean.setName(bundle.getString("BUNDLE_KEY_USER_NAME"));
          userInfoBean.setIdCard(bundle.getString("BUNDLE_KEY_USER_CARDNUMBER"));
          userInfoBean.setIdCardType(bundle.getString("BUNDLE_KEY_CARD_TYPE"));
          userInfoBean.setIdCardPositivePicture(bundle.getString("BUNDLE_KEY_IDCARD_POSPIC_FIELD"));
          userInfoBean.setIdCardNegtivePicture(bundle.getString("BUNDLE_KEY_IDCARD_NEGPIC_FIELD"));
          request.setUserInfo(userInfoBean);
          request.setUserType("PERSONAL");
          break;
      } 
      PrecheckResponse response = HttpUtil.postRequest(context, "m2/precheck", 
          JsonUtil.object2Json(request), PrecheckResponse.class);
      // Any error code other than "0" is a failure. Two specific codes are thrown as exceptions.
      // Every other failure stores a fixed error code and the server message in the result map and
      // sends message 2111.
      if(!response.getErrCode().equalsIgnoreCase("0")) {
        if(response.getErrCode().equalsIgnoreCase("0x80001009"))
          throw new SignetApiException(response.getErrCode(), response.getErrMsg()); 
        if(response.getErrCode().equalsIgnoreCase("0x80000000"))
          throw new SignetApiException("0x12200000", "异常:服务异常,请检查激活码或用户信息等参数是否正确"); 
        SignetResultFactory.resultMap.put("ERR_CODE", "0x81100002");
        SignetResultFactory.resultMap.put("ERR_MSG", response.getErrMsg());
        AndroidUtil.sendMessage(2111, null, mainHandler);
      } else {
        // On success the result string picks the next step. AUTHCODE_RIGHT starts registration
        // with the auth code. NO_USER sends 2025. Any other value starts device activation. The
        // new thread replaces the one held in the activity's static field.
        if(response.getResult().equalsIgnoreCase("AUTHCODE_RIGHT")) {
          SignetCoreApiActivity.signetReqThread = new Thread(new RegwithAuthCodeRunnable(context, mainHandler, bundle));
          SignetCoreApiActivity.signetReqThread.start();
        } else if(response.getResult().equalsIgnoreCase("NO_USER")) {
          AndroidUtil.sendMessage(2025, null, mainHandler);
        } else {
          SignetCoreApiActivity.signetReqThread = new Thread(new ActiveDeviceRunnable(context, mainHandler, bundle));
          SignetCoreApiActivity.signetReqThread.start();
        } 
      } 
    } catch (SignetApiException e) {
      AndroidUtil.handleException(e, mainHandler);
    } catch (Exception e) {
    	// Other exceptions, such as a parse or encoding failure, are wrapped with only their
    	// message, so the handler always receives a SignetApiException.
    	AndroidUtil.handleException(new SignetApiException(e.getMessage()), mainHandler);
    }
    Looper.loop();
  }
}
