/*
 * Wraps a WeChat IWXAPI instance to send pay requests, launch mini programs, share images to a
 * chat or to Moments, and start login. The constructor must run first: it creates the API and
 * registers the app id from QBCAppConfig, and every method sends through that same instance with
 * api.sendReq. Each method fills one request object from its arguments and hands it over.
 * Installation checks happen only in the mini-program launches and in login.
 */
package com.ak.zjjk.zjjkqbc.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.IsInstallWeChatOrAliPay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *  微信支付类
 */


public class WinXinPay {
    private IWXAPI api;

    public WinXinPay(Context context){
        // The app id is left null at creation and supplied through registerApp on the next line.
        api= WXAPIFactory.createWXAPI(context, null);
        api.registerApp(QBCAppConfig.Wxid);
    }

    /**
     * When this returns false it has already shown a toast, so callers need not report the missing
     * client themselves.
     */
    public boolean haweixin(){
        if(api.isWXAppInstalled()){
            return true;
        }else {
            ToastCenterUtils.toastCentershow("暂未安装微信客户端");
            return false;
        }
    }

    /**
     * 支付
     */
    public void pay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign){
        // All fields are copied from the arguments unchanged, and nothing is checked here; the
        // request's outcome is reported back through WeChat's callback, not returned.
        PayReq req = new PayReq();
        req.appId=appId;
        req.partnerId=partnerId;
        req.prepayId=prepayId;
        req.packageValue=packageValue;
        req.nonceStr=nonceStr;
        req.timeStamp=timeStamp;
        req.sign=sign;
        api.sendReq(req);
    }
    /**
     * 调用微信小程序
     * @param Id 原始id
     * @param path 拉起的小程序页面路径
     */
    public void gosmallapp(String Id,String path,Context context,String gotype) {
        // This uses a separate installation check instead of haweixin, and shows its own toast
        // when WeChat is not found.
        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            ToastCenterUtils.toastCentershow(context,"该功能需跳转到微信小程序，未检测到微信客户端");
        }else {
            // Stores the caller's gotype under key "Wxgotype" before launching; the two-argument
            // overload stores "0" instead.
            SPUtils.put(context,"Wxgotype","Wxgotype",gotype);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Id; // 填小程序原始id
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Forces the release build of the mini program; the overload below leaves
            // miniprogramType at the SDK default.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }
    /**
     * 调用微信小程序
     * @param Id 原始id
     * @param path 拉起的小程序页面路径
     */
    public void gosmallapp(String Id,String path,Context context) {
        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(context)) {
            ToastCenterUtils.toastCentershow(context,"该功能需跳转到微信小程序，未检测到微信客户端");
        }else {
            SPUtils.put(context,"Wxgotype","Wxgotype","0");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Id; // 填小程序原始id
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            api.sendReq(req);
        }
    }

    /**
     * 分享图片给微信好友
     * @param bmp 要发送的图片
     */
    public void WXfXImg(Bitmap bmp){
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;



        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Both share methods use the same transaction string, so a reply cannot tell them apart by
        // transaction.
        req.transaction = "tpimg";
        req.message = msg;
        // Session scene sends the image to a single chat, whereas PYQfXImg uses the Moments
        // timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId="";
        api.sendReq(req);
    }
    /**
     * 分享图片给朋友圈
     * @param bmp 要发送的图片
     */
    public void PYQfXImg(Bitmap bmp){

        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;



        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "tpimg";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId="";
        api.sendReq(req);
    }


    /**
     * 微信登录
     */
    public void loginByWeiXin() {
        // When WeChat is missing, haweixin shows the toast and no auth request is sent.
        if(haweixin()) {
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope asks for the user's profile, not just their identity;
            // state is a fixed string echoed back in the response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }
}
