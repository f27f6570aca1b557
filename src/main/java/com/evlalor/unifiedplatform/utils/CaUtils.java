/*
 * Drives the CA certificate and signature-stamp checks built on the BJCA SDK. checkLocalCAValid is
 * the entry point: it binds a new CaTools to the given view in a static field. With a local
 * certificate, it then asks the backend whether the certificate's openId matches the logged-in
 * account; without one, it prompts the user through showHintDialog. A backend failure falls
 * through to judgeStamp, which checks the local stamp and uploads its image when the backend has
 * none. showHintDialog launches the SDK's download, stamp-drawing or update screens and reports
 * through the shared CaTools, which later callbacks reach only after checkLocalCAValid has run
 * once.
 */
package com.evlalor.unifiedplatform.utils;

import android.app.Activity;
import android.content.Context;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.evlalor.unifiedplatform.common.BaseApiCallback;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.common.localctrl.RecipeCtrl;
import com.evlalor.unifiedplatform.config.AllUtilConfig;
import com.evlalor.unifiedplatform.model.CaSignCallbackBean;
import com.evlalor.unifiedplatform.view.IView.ICaView;
import com.evlalor.unifiedplatform.view.home.CaTools;
import com.evlalor.unifiedplatform.widget.CustomDialog;

/**
 * Ca相关操作
 */
public class CaUtils {
    private static final String TAG = "CaUtils";

    /**
     * Client id passed to every SDK call in showHintDialog, read once from AllUtilConfig when the
     * class loads.
     */
    private static String mSignClientID = AllUtilConfig.CASignClientIdCommon;
    /**
     * Shared by all calls and async callbacks and read when a callback fires, so each
     * checkLocalCAValid replaces it and any pending result lands on the newest view.
     */
    private static CaTools caTools = null;

    /**
     * 判断本地CA证书是否存在，如果不存在，提示去设置
     */
    public static void checkLocalCAValid(Context context, ICaView caView) {
        boolean result_cert = BJCASDK.getInstance().existsCert(context);
        // Set before the openId request and the dialog, so that their callbacks can report through
        // it.
        caTools = new CaTools(caView);
        if (result_cert) {
            LogUtil.e("本地证书已存在");
            //判断本地证书与当前账号是否匹配
            getIsTrueOpenId(context, caView);
        } else {
            // Page type 1 leads to certificate download; the true flag makes a successful download
            // trigger a rescan.
            showHintDialog(context, "本地证书不存在，是否去设置？", 1, true);
        }
    }

    /**
     * 判断本地CA证书与当前账号是否匹配
     */
    private static void getIsTrueOpenId(final Context context, ICaView caView) {
        String openId = BJCASDK.getInstance().getOpenId(context);
        // Asynchronous: the caller gets nothing back and learns the outcome only through
        // caTools.returnResult.
        RecipeCtrl.isTrueOpenId(openId,new BaseApiCallback() {

            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("检测本地CA证书与当前登录账号是否匹配(后台) --- 成功,data = " + data);
                // Only the exact string "true" counts as a match; any other payload, including
                // "TRUE" or an empty one, is reported as false.
                if ("true".equals(data)) {
                    caTools.returnResult(true);
                } else {
                    caTools.returnResult(false);
                }
            }

            @Override
            protected void onAPIFailure(String msg) {
                caTools.returnResult(false);
                LogUtil.e("检测本地CA证书与当前登录账号是否匹配(后台 --- 失败！" + msg);
                //再去判断印章情况
                judgeStamp(context);
            }
        });
    }

    /**
     * 判断签章情况
     */
    public static boolean judgeStamp(final Context context) {
        //判断本地是否有签章
        boolean result_stamp = BJCASDK.getInstance().existsStamp(context);
        // The boolean returned reflects only the local SDK check; the backend check below finishes
        // later and does not change it.
        if (result_stamp) {
            LogUtil.e("sdk判断本地签章已存在");
            //判断后台是否有签章
            RecipeCtrl.idSignatureValid(new BaseApiCallback() {
                @Override
                protected void onAPISuccess(String data) {
                    LogUtil.e("判断是否有签章(后台) --- 成功,data = " + data);
                    //true,有签章，不弹窗
                    if ("true".equals(data)) {
                        LogUtil.e("本地签章/后台签章图片都已存在 -- 打开病历页");
                    } else {//false，没有签章，调用本地ca获取签章图片
                        //获取签章BASE64图片
                        String stampPic = BJCASDK.getInstance().getStampPic((Activity) context);
                        LogUtil.e("CaUtils--- CA签章存在，但后台签章图片不存在，需要上传给它，stampPic = " + stampPic);
                        //调用接口，保存签章
                        saveDoctorStampByUid(stampPic);
                    }
                }

                @Override
                protected void onAPIFailure(String msg) {
                    LogUtil.e("判断是否有签章(后台) --- 失败！" + msg);
                }
            });
        } else {
            // Page type 3 opens stamp drawing, with a rescan after success.
            showHintDialog(context, "本地签章不存在，是否去设置？", 3, true);
        }
        return result_stamp;
    }

    /**
     * 调用接口，保存签章
     */
    private static void saveDoctorStampByUid(String stampPic) {
        // Upload result is only logged; neither outcome reaches CaTools.
        RecipeCtrl.saveDoctorStampByUid(stampPic, new BaseApiNoValidCallback() {

            @Override
            protected void onAPISuccess(String data) {
                LogUtil.e("CaUtils-- -上传base64位签章图片给后台(后台) --- 成功,data = " + data);
            }

            @Override
            protected void onAPIFailure(String msg) {
                LogUtil.e("CaUtils--上传base64位签章图片给后台(后台) --- 失败！" + msg);
            }
        });
    }

    /**
     * CA弹出提示窗
     *
     * @param context    context
     * @param contentMsg 提示内容
     * @param pageType1  1:证书下载 3:签章设置 4:证书更新
     * @param isOpenScan 成功后是否重新扫描
     */
    public static void showHintDialog(final Context context, String contentMsg,
                                      final int pageType1, final boolean isOpenScan) {
        final CustomDialog customDialog = new CustomDialog(context, "", contentMsg, "去设置", "取消", false, false);
        customDialog.show();
        customDialog.setCancelable(false);//不能取消(按返回键和点击窗口外部部分不会隐藏)
        customDialog.setCanceledOnTouchOutside(false);//点击窗口外部部分不会隐藏
        // The dialog cannot be dismissed by back or by an outside touch, so the user leaves it
        // only through these two buttons.
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    // The staff mobile number is read on confirm, not when the dialog opens, and
                    // only certificate download uses it.
                    String mPhoneNum = MySpManger.getStaffInfoModel(context).getMobile();
                    // Values other than 1, 3 and 4 just close the dialog and make no SDK call.
                    switch (pageType1) {
                        case 1: //证书下载

                            BJCASDK.getInstance().certDown((Activity) context, mSignClientID, mPhoneNum, new YWXListener() {
                                @Override
                                public void callback(String callbackMsg) {
                                    CaSignCallbackBean signCallbackBean = FastJsonUtil.getObject(callbackMsg, CaSignCallbackBean.class);
                                    if (signCallbackBean != null) {
                                        String errorCode = signCallbackBean.getStatus();
                                        // Statuses "0" and "3000" never toast, nor does a blank
                                        // message. Any other status that has text shows it with
                                        // its code: message "x" with status "1001" toasts
                                        // "x(1001)" for 3000 ms.
                                        if (!"0".equals(errorCode)
                                                && !"3000".equals(errorCode)
                                                && !StringUtils.isEmptyWithNullStr(signCallbackBean.getMessage())) {
                                            ToastUtil.showMessage(signCallbackBean.getMessage() + "(" + errorCode + ")", 3000);
                                            LogUtil.e("CA!\n错误码：" + signCallbackBean.getStatus()
                                                    + "\n错误提示：" + signCallbackBean.getMessage());
                                        }
                                        // A rescan happens only on status "0", and only when the
                                        // caller passed isOpenScan.
                                        if ("0".equals(errorCode)) {
                                            LogUtil.e("----WebOutShowBarActivity -- 下载证书成功ok");
                                            if (isOpenScan && (caTools != null)) {
                                                caTools.ReScan();
                                            }
                                        }
                                    }
                                    // For download, the progress dialog closes inside the
                                    // callback, whether or not the reply could be parsed.
                                    if (caTools != null) {
                                        caTools.closeProgressDialog();
                                    }
                                }
                            });
                            break;
                        case 3: //签章设置
                            BJCASDK.getInstance().drawStamp((Activity) context, mSignClientID, new YWXListener() {
                                @Override
                                public void callback(String callbackMsg) {
                                    CaSignCallbackBean signCallbackBean = FastJsonUtil.getObject(callbackMsg, CaSignCallbackBean.class);
                                    if (signCallbackBean != null) {
                                        if ("0".equals(signCallbackBean.getStatus())) {
                                            LogUtil.e("----WebOutShowBarActivity -- 签章设置 -- 成功ok");
                                            //签章设置成功后，重新扫描
                                            if (isOpenScan && (caTools != null)) {
                                                caTools.ReScan();
                                            }
                                        }
                                    }
                                }
                            });
                            // Here the progress dialog closes as soon as the stamp screen is
                            // launched, before its callback reports.
                            if (caTools != null) {
                                caTools.closeProgressDialog();
                            }
                            break;
                        case 4: //证书更新
                            // Update success is only logged; isOpenScan is not consulted for this
                            // page type.
                            BJCASDK.getInstance().certUpdate((Activity) context, mSignClientID, new YWXListener() {
                                @Override
                                public void callback(String callbackMsg) {
                                    CaSignCallbackBean signCallbackBean = FastJsonUtil.getObject(callbackMsg, CaSignCallbackBean.class);
                                    if (signCallbackBean != null) {
                                        if ("0".equals(signCallbackBean.getStatus())) {
                                            LogUtil.e("----WebOutShowBarActivity -- 证书更新 -- 成功ok");
                                        }
                                    }
                                }
                            });
                            if (caTools != null) {
                                caTools.closeProgressDialog();
                            }
                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            public void doCancel() {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                // Cancel also closes the progress dialog, so a caller that showed one need not
                // handle cancel itself.
                if (caTools != null) {
                    caTools.closeProgressDialog();
                }
            }
        });

    }


}
