/*
 * Dispatches a tap on a menu entry. Disabled entries only show their tip text. Enabled ones open
 * the entry's web URL when it has one; otherwise the entry's key picks a screen, and some keys
 * need the signed-in staff record read from stored preferences. Any exception is caught and shown
 * as a message, so a click never passes an error on to the caller.
 */
package com.evlalor.unifiedplatform.config;

import android.app.Activity;
import android.content.Intent;

import com.evlalor.unifiedplatform.common.webctrl.WebCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.me.StaffModel;
import com.evlalor.unifiedplatform.model.menu.MenuModel;
import com.evlalor.unifiedplatform.utils.MyIntentUtil;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.utils.NetUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.arrange.ArrangeSetActivity;
import com.evlalor.unifiedplatform.view.poormedication.PoorMedicationListActivity;

public class MenuClickMethod {
    /**
     * 菜单Item的onclick
     * @param item
     */
    public static void MenuCLick(MenuModel item, Activity context) {
        try {
            // May be null; only the two keys that build staff-specific pages check it, and they do
            // nothing when it is null.
            StaffModel mStaffModel = MySpManger.getStaffInfoModel(context);
            String TipMessage = item.getTipMessage();
            String url = item.getWebUrl();
            String Key = item.getKey();
            String mWebUrl;
            // Only a flag value of 1 counts as enabled; any other value shows TipMessage instead.
            if (1 == item.getEnableFlag()) {//可用菜单
                // A non-empty URL takes precedence over the key, so an entry with both opens the
                // web page.
                if (!StringUtils.isEmpty(url)) {
                    String judgeurl = NetUtils.Judgeurl(url, SConstant.Web_HOST);
                    //存在字段，统一判断url
                    MyIntentUtil.WebActivity(context, judgeurl, true);
                } else {
                    Intent intent = null;
                    // A null Key throws here and ends in the catch below. Web destinations launch
                    // at once and leave intent null, native screens only set intent, and keys not
                    // listed do nothing.
                    switch (Key) {
                        case "disp_plan"://床加床维护
                            intent = new Intent(context, ArrangeSetActivity.class);
                            break;
                        case "disp_yszs"://医生证书
                            ToastUtil.showMessage("该功能还在建设中，敬请期待!");
                            break;
                        case "disp_sxzz"://双向转诊
                            if (mStaffModel != null) {
                                // Type "1" opens a page built from the staff id; any other type
                                // opens the shared all-department page.
                                if ("1".equals(mStaffModel.getType())) {
                                    mWebUrl = MyIntentUtil.web_bothway_junior(mStaffModel.getId());
                                    MyIntentUtil.WebActivity(context, mWebUrl, true);
                                } else {
                                    MyIntentUtil.WebActivity(context, WebCtrl.web_bothway_alldpet, true);
                                }
                            }
                            break;
                        case "disp_zycx"://住院查询

                            if (mStaffModel != null) {
                                mWebUrl = MyIntentUtil.web_hospitalized(mStaffModel.getId());
                                MyIntentUtil.WebActivity(context, mWebUrl, true);
                            }

                            break;
                        case "disp_sscx"://手术查询
                            mWebUrl = WebCtrl.web_surgery;
                            MyIntentUtil.WebActivity(context, mWebUrl, true);
                            break;
                        // Falls through, so both keys open the same list screen.
                        case "drug"://急救用药（临时）
                        case "disp_ypbldj"://便捷登记：（旧的）重点人群用药登记
                            intent = new Intent(context, PoorMedicationListActivity.class);
                            break;
                    }
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }


            } else {
                ToastUtil.showMessage(TipMessage);
            }
        } catch (Exception e) {
            // The exception's message is appended to the text and may itself be null.
            ToastUtil.showMessage("菜单点击异常。" + e.getMessage());
        }
    }
}
