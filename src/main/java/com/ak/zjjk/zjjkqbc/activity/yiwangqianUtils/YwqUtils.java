/*
 * Wraps the BJCA signing SDK to manage the app's certificate: signing one or more unique IDs,
 * downloading, updating, clearing and showing the certificate, resetting the PIN, setting PIN-free
 * time, and fetching the stamp image. Each SDK call hands a YWXListener a JSON string with
 * "status" and "message", and status "0" is treated as success. Results reach callers through
 * QBCCaCallBack, toasts, popups or an EventBus event. When QBCAppConfig.app_allow is true, the
 * existence checks and both multi-ID signing methods skip the SDK and report success. certDown
 * triggers drawStamp2 and writes a version mark that needclear later compares, and the static
 * zjjkPop field holds whichever popup was created most recently.
 */
package com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.kit.YWXListener;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class YwqUtils {
    /**
     * Result codes passed to QBCCaCallBack.CallBack: ok (0) when the SDK reports status "0", and
     * fail (1) when it reports status "004x033".
     */
    public static int fail = 1;
    public static int ok = 0;

    /**
     * Shared by every method that shows a prompt; each new prompt replaces it, and the click
     * handlers dismiss whatever popup this field holds at the moment of the click.
     */
    public static QBCBasePop zjjkPop;

    /**
     * Signs a single unique ID by wrapping it in a one-element list; unlike certsigns, it calls
     * the SDK even when app_allow is true.
     */
    public static void certsign(Activity mActivity, String muniqueId, QBCCaCallBack mQBCCaCallBack) {
        ArrayList<String> uniqueIds = new ArrayList<>();
        uniqueIds.add(muniqueId);
        BJCASDK.getInstance().sign(mActivity, QBCAppConfig.CLIENTID, uniqueIds, new YWXListener() {
            @Override
            public void callback(String msg) {
                try {
                    // If msg is not valid JSON or lacks "message" or "status", getString throws;
                    // the exception is only printed and the callback is never called.
                    JSONObject jsonObject = new JSONObject(msg);
                    String message = jsonObject.getString("message");
                    String status = jsonObject.getString("status");

                    // Status "3000" matches an empty branch, so the caller gets no callback and
                    // sees no prompt for it.
                    if (status.equals("0")) {
                        if (mQBCCaCallBack != null) {
                            mQBCCaCallBack.CallBack(ok, message);
                        }
                    } else if (status.equals("3000")) {

                    } else if (status.equals("004x033")) {
                        if (mQBCCaCallBack != null) {
                            mQBCCaCallBack.CallBack(fail, message);
                        }
                    } else {
                        // Any status other than the three handled above opens a prompt showing the
                        // SDK message, whose confirm button starts certDown to recover the
                        // certificate; the caller's callback is not invoked in this case.
                        zjjkPop = new QBCBasePop(mActivity);
                        zjjkPop.neirong.setText(jsonObject.getString("message"));
                        zjjkPop.showPopupWindow();
                        zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                certDown(mActivity);
                                zjjkPop.dismiss();
                            }
                        });
                        zjjkPop.queding.setText("证书找回");
                        zjjkPop.close.setText("取消");
                        zjjkPop.showPopupWindow();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 电子签名
     */
    public static void certsigns(Activity mActivity, ArrayList<String> muniqueIds, QBCCaCallBack mQBCCaCallBack) {
        // With app_allow true the SDK is bypassed and the callback receives ok with an empty
        // message; for example, ids ["a","b"] yield CallBack(0, "") at once.
        if (QBCAppConfig.app_allow) {
            if (mQBCCaCallBack != null)
                mQBCCaCallBack.CallBack(ok, "");
        } else {
            ArrayList<String> uniqueIds = muniqueIds;
            BJCASDK.getInstance().sign(mActivity, QBCAppConfig.CLIENTID, uniqueIds, new YWXListener() {
                @Override
                public void callback(String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.getString("message");
                        String status = jsonObject.getString("status");

                        if (status.equals("0")) {
                            if (mQBCCaCallBack != null)
                                mQBCCaCallBack.CallBack(ok, message);
                        } else if (status.equals("3000")) {
                        } else if (status.equals("004x033")) {

                            if (mQBCCaCallBack != null)
                                mQBCCaCallBack.CallBack(fail, message);
                        } else {
                            zjjkPop = new QBCBasePop(mActivity);
                            zjjkPop.neirong.setText(jsonObject.getString("message"));
                            zjjkPop.showPopupWindow();
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    certDown(mActivity);
                                    zjjkPop.dismiss();
                                }
                            });
                            zjjkPop.queding.setText("证书找回");
                            zjjkPop.close.setText("取消");
                            zjjkPop.showPopupWindow();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 电子签名
     */
    public static void certsigns_shenfang(Activity mActivity, ArrayList<String> muniqueIds, QBCCaCallBack mQBCCaCallBack) {
        // Follows the same flow as certsigns: app_allow short-circuits to ok, and otherwise status
        // "0" gives ok, "3000" is silent, "004x033" gives fail, and any other status opens the
        // recovery prompt.
        if (QBCAppConfig.app_allow) {
            if (mQBCCaCallBack != null)
                mQBCCaCallBack.CallBack(ok, "");
        } else {
            ArrayList<String> uniqueIds = muniqueIds;
            BJCASDK.getInstance().sign(mActivity, QBCAppConfig.CLIENTID, uniqueIds, new YWXListener() {
                @Override
                public void callback(String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.getString("message");
                        String status = jsonObject.getString("status");

                        if (status.equals("0")) {
                            if (mQBCCaCallBack != null)
                                mQBCCaCallBack.CallBack(ok, message);
                        } else if (status.equals("3000")) {
                        } else if (status.equals("004x033")) {

                            if (mQBCCaCallBack != null)
                                mQBCCaCallBack.CallBack(fail, message);
                        } else {
                            zjjkPop = new QBCBasePop(mActivity);
                            zjjkPop.neirong.setText(jsonObject.getString("message"));
                            zjjkPop.showPopupWindow();
                            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    certDown(mActivity);
                                    zjjkPop.dismiss();
                                }
                            });
                            zjjkPop.queding.setText("证书找回");
                            zjjkPop.close.setText("取消");
                            zjjkPop.showPopupWindow();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 证书下载
     */
    public static void certDown(Activity mActivity) {
        // The logged-in user's phone number, read from QBCUserInfoBean, identifies whose
        // certificate the SDK downloads.
        String phone = QBCUserInfoBean.getQBCUserInfoBean(mActivity).getPhone();
        BJCASDK.getInstance().certDown(mActivity, QBCAppConfig.CLIENTID, phone, new YWXListener() {
            @Override
            public void callback(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String message = jsonObject.getString("message");
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        drawStamp2(mActivity);//下载成功之后就下载签章
                        // needclear compares against this same literal "311", so changing one
                        // without the other makes needclear clear an existing certificate every
                        // time it is called.
                        SPUtils.put(mActivity, "YWQ", "YWQVersion", "311");


                    } else if (status.equals("2001")) {
                        // Status "2001" shows a fixed network-failure toast, while any other
                        // non-zero status shows the SDK message behind a CA certificate prefix.
                        ToastCenterUtils.toastCentershow(mActivity, "网络访问失败");
                    } else {
                        ToastCenterUtils.toastCentershow(mActivity, "CA证书提示:" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 证书更新
     */
    public static void certUpdate(Activity mActivity) {
        BJCASDK.getInstance().certUpdate(mActivity, QBCAppConfig.CLIENTID, new YWXListener() {
            @Override
            public void callback(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String message = jsonObject.getString("message");
                    // Success is silent; only a non-zero status shows the SDK message as a toast.
                    if (!jsonObject.getString("status").equals("0")) {
                        ToastCenterUtils.toastCentershow(mActivity, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 重置证书口令
     */
    public static void certResetPin(Activity mActivity) {
        // Uses the same pattern as certUpdate: nothing happens on status "0", and any other status
        // toasts the SDK message.
        BJCASDK.getInstance().certResetPin(mActivity, QBCAppConfig.CLIENTID, new YWXListener() {
            @Override
            public void callback(String msg) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String message = jsonObject.getString("message");
                    if (!jsonObject.getString("status").equals("0")) {
                        ToastCenterUtils.toastCentershow(mActivity, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取证书中的唯一标识
     */
    public static String getywqopenId(Activity mActivity) {
        // Returns the SDK's openId directly, without checking app_allow or whether a certificate
        // exists.
        return BJCASDK.getInstance().getOpenId(mActivity);
    }

    /**
     * 判断证书是否存在
     */
    private static Boolean existsCert(Activity mActivity) {
        // Under app_allow this reports a certificate even when none is stored, so every caller
        // below takes its "exists" branch.
        Boolean existsCert;
        if (QBCAppConfig.app_allow) {
            existsCert = true;
        } else {
            existsCert = BJCASDK.getInstance().existsCert(mActivity);
        }
        return existsCert;
    }

    /**
     * 获取用户证书的信息
     */
    public static String getUserInfoCert(Activity mActivity) {
        // A one-element array lets the anonymous listener write the result; str[0] is set only if
        // the SDK calls back before getUserInfo returns, otherwise null is returned.
        final String[] str = new String[1];
        BJCASDK.getInstance().getUserInfo(mActivity, QBCAppConfig.CLIENTID, new YWXListener() {
            @Override
            public void callback(String msg) {
                str[0] = msg;
            }
        });
        return str[0];
    }

    /**
     * 获取当前的版本号
     */
    public static String getcurYWQVersion(Activity mActivity) {
        // Returns "" when nothing has been stored yet, for example before any successful certDown.
        return (String) SPUtils.get(mActivity, "YWQ", "YWQVersion", "");
    }

    /**
     * 如果版本号更新,需要清除证书信息到服务器重新下载
     */
    public static void needclear(Activity mActivity) {
        // Clears only when a certificate exists and the stored mark differs from "311"; for
        // example, a present certificate with mark "" is cleared, which forces a new download.
        if (existsCert(mActivity)) {
            if (!getcurYWQVersion(mActivity).equals("311")) {
                clearCert(mActivity);
            }
        }
    }

    /**
     * 清除本地证书
     */
    public static void clearCert(Activity mActivity) {
        // Does nothing when no certificate exists; under app_allow the check is true, so the SDK
        // clear still runs.
        if (existsCert(mActivity)) {
            BJCASDK.getInstance().clearCert(mActivity);
        }
    }

    /**
     * 查看证书
     */
    public static void showCert(Activity mActivity) {
        if (existsCert(mActivity)) {
            // The listener ignores the SDK result, so the caller gets no feedback from the
            // certificate screen.
            BJCASDK.getInstance().showCertActivity(mActivity, QBCAppConfig.CLIENTID, new YWXListener() {
                @Override
                public void callback(String msg) {
                }
            });
        } else {
            ToastCenterUtils.toastCentershow(mActivity, "证书不存在");
        }
    }

    /**
     * 下载签章
     */
    public static void drawStamp(Activity mActivity) {
        if (existsCert(mActivity)) {
            // The listener ignores the result, so nothing confirms whether the stamp was drawn.
            BJCASDK.getInstance().drawStamp(mActivity, QBCAppConfig.CLIENTID, new YWXListener() {
                @Override
                public void callback(String msg) {
                }
            });
        } else {
            ToastCenterUtils.toastCentershow(mActivity, "证书不存在，无法配置签章");
        }
    }

    //设置免密时间
    public static void keepPin(Activity mActivity) {
        if (existsCert(mActivity)) {
            // Passes the fixed value 60 as the PIN-free setting and toasts the SDK message
            // whatever the status is.
            BJCASDK.getInstance().keepPin(mActivity, QBCAppConfig.CLIENTID, 60, new YWXListener() {
                @Override
                public void callback(String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.getString("message");
                        if (jsonObject.getString("status").equals("0")) {
                            ToastCenterUtils.toastCentershow(mActivity, message);
                        } else {
                            ToastCenterUtils.toastCentershow(mActivity, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastCenterUtils.toastCentershow(mActivity, "证书不存在，无法设置免密");

        }
    }

    //清除免密
    public static void clearPin(Activity mActivity) {
        if (existsCert(mActivity)) {
            // A false return shows nothing; only a successful clear is toasted.
            boolean b = BJCASDK.getInstance().clearPin(mActivity);
            if (b) {
                ToastCenterUtils.toastCentershow(mActivity, "免密功能清除成功");
            }
        } else {
            ToastCenterUtils.toastCentershow(mActivity, "证书不存在，无法操作");

        }
    }

    /**
     * 检测证书是否存在签章是否存在,不存在下载
     */
    public static void drawStamp2(Activity mActivity) {
        if (existsCert(mActivity)) {
            // A null or empty stamp-picture string, as TextUtils.isEmpty judges it, means no stamp
            // is stored yet.
            String s = BJCASDK.getInstance().getStampPic(mActivity);
            Boolean isstampPicExits = !TextUtils.isEmpty(s);
            if (!isstampPicExits) {
                BJCASDK.getInstance().drawStamp(mActivity, QBCAppConfig.CLIENTID, new YWXListener() {
                    @Override
                    public void callback(String msg) {
                    }
                });
            }
            // The event carries "true" or "false" for whether the stamp already existed, and it is
            // posted even just after starting a download; nothing is posted when no certificate
            // exists.
            EventBus.getDefault().post(new QBCEvent.YWQcallback(isstampPicExits + ""));
        }
    }

    //返回签章是否存在,不存在弹框显示下载
    public static Boolean existsStampWithDown(Activity mActivity) {
        Boolean isstampPicExits;
        // Under app_allow a stamp is reported without asking the SDK.
        if (QBCAppConfig.app_allow) {
            isstampPicExits = true;
        } else {
            String s = BJCASDK.getInstance().getStampPic(mActivity);
            isstampPicExits = !TextUtils.isEmpty(s);
            if (!isstampPicExits) {
                // Prompts the user to download the stamp through drawStamp; the method returns
                // false at once and does not wait for the download.
                zjjkPop = new QBCBasePop(mActivity);
                zjjkPop.neirong.setText("用户签章不存在");
                zjjkPop.showPopupWindow();
                zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        drawStamp(mActivity);
                        zjjkPop.dismiss();
                    }
                });
                zjjkPop.queding.setText("下载签章");
                zjjkPop.close.setText("取消");
                zjjkPop.showPopupWindow();
            }
        }
        return isstampPicExits;
    }

    //返回证书信息是否存在,不存在弹框显示下载
    public static Boolean existsCertWithDown(Activity mActivity) {
        // Returns true only when both the certificate and the stamp exist; a missing certificate
        // opens a certDown prompt, and a missing stamp is prompted by existsStampWithDown.
        Boolean existsCert = false;

        if (existsCert(mActivity)) {
            existsCert = existsStampWithDown(mActivity);
        } else {
            zjjkPop = new QBCBasePop(mActivity);
            zjjkPop.neirong.setText("证书信息不存在");
            zjjkPop.showPopupWindow();
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    certDown(mActivity);
                    zjjkPop.dismiss();
                }
            });
            zjjkPop.queding.setText("下载证书");
            zjjkPop.close.setText("取消");
            zjjkPop.showPopupWindow();
        }
        return existsCert;
    }


    /**
     * Implemented by callers to receive ok or fail together with the SDK message; it may be null,
     * because every call site checks it before use.
     */
    public interface QBCCaCallBack {
        void CallBack(int code, String message);
    }

}
