/*
 * Wraps one WeChat Open SDK API object, created and registered in the constructor, that every
 * request goes through. pay fills a PayReq with the given order fields and sends it. The two
 * gosmallapp overloads first check that the WeChat client is installed, save a launch type, then
 * open a released mini program. Because the constructor does the registration, any request sent
 * from an instance follows it.
 */
package com.ak.zjjk.zjjkqbc_np.wxapi;

import android.content.Context;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.utils.IsInstallWeChatOrAliPay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WinXinPay {

    private IWXAPI api;
    public WinXinPay(Context context) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("wxID");
    }

    /**
     * Copies the seven fields into the PayReq unchanged and checks none of them, so a null or
     * empty value goes on to WeChat as given.
     */
    public void pay(String msg_appId_Value, String msg_partnerId_Value, String msg_prepayId_Value,
                    String msg_packageValue_Value, String msg_nonceStr_Value,String msg_timeStamp_Value,
                    String msg_sign_Value) {
        PayReq payReq = new PayReq();
        payReq.appId = msg_appId_Value;
        payReq.partnerId = msg_partnerId_Value;
        payReq.prepayId = msg_prepayId_Value;
        payReq.packageValue = msg_packageValue_Value;
        payReq.nonceStr = msg_nonceStr_Value;
        payReq.timeStamp = msg_timeStamp_Value;
        payReq.sign = msg_sign_Value;
        api.sendReq(payReq);
    }

    public void gosmallapp(String hom_id,String fromPath,Context context,String gotype){
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            // Saves gotype under the "Wxgotype" names before the launch; the three-argument
            // overload writes "0" there, so whichever overload ran last sets the stored value.
            SPUtils.put(context,"Wxgotype","Wxgotype",gotype);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = hom_id;
            req.path = fromPath;
            // The release build of the mini program is always requested, never a trial or preview
            // build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            // When WeChat is missing, nothing is saved or sent; only a centred toast is shown.
            ToastCenterUtils.toastCentershow(context,"该功能需跳转到微信小程序，未检测到微信客户端");
        }
    }

    /**
     * Acts like the four-argument overload with gotype fixed at "0".
     */
    public void gosmallapp(String hom_id,String fromPath,Context context){
        if (IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            SPUtils.put(context,"Wxgotype","Wxgotype","0");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = hom_id;
            req.path = fromPath;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        } else {
            ToastCenterUtils.toastCentershow(context,"该功能需跳转到微信小程序，未检测到微信客户端");
        }
    }
}
