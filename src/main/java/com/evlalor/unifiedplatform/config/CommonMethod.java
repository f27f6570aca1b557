/*
 * Gathers static helpers used across the app. Logout runs in a fixed order: LoginCtrl.toLoginOut
 * on the server, then on success stopping NotificationGPSService, optionally returning to the
 * login screen through ToPopLoginWithNoClearNoAlert, and finally logging out of Tencent IM.
 * dataLogout, by contrast, clears only local login data. The remaining methods are self-contained
 * conversions for dates, letters, strings, image sizes, Glide options, reflection maps, bitmaps
 * and bytes, plus a check that code runs in the main process.
 */
package com.evlalor.unifiedplatform.config;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlalor.unifiedplatform.DialogActivity;
import com.evlalor.unifiedplatform.common.BaseApiNoValidCallback;
import com.evlalor.unifiedplatform.common.localctrl.LoginCtrl;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.event.RemoveAllEvent;
import com.evlalor.unifiedplatform.model.OperateLogModel;
import com.evlalor.unifiedplatform.model.im.SendPictureContentModel;
import com.evlalor.unifiedplatform.model.menu.MenuModel;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.FastJsonUtil;
import com.evlalor.unifiedplatform.utils.GlideCircleTransform;
import com.evlalor.unifiedplatform.utils.LogUtil;
import com.evlalor.unifiedplatform.utils.ParseLocalJsonUtils;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.utils.ScreenUtils;
import com.evlalor.unifiedplatform.utils.StringUtils;
import com.evlalor.unifiedplatform.utils.ToastUtil;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;
import com.evlalor.unifiedplatform.widget.CustomDialog;
import com.evlalor.unifiedplatform.widget.NotificationGPSService;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class CommonMethod {

    /**
     * Local cleanup and navigation happen only after the server logout succeeds; on failure only
     * the error is logged and nothing else runs.
     */
    public static void Logout(final Context context , final boolean goToLoginView , final boolean showLogoutSuccess){
        LoginCtrl.toLoginOut(new BaseApiNoValidCallback() {
            @Override
            protected void onAPISuccess(String resultJsonStr) {
                LogUtil.e("触发了注销方法");
                Intent intent=new Intent(context,NotificationGPSService.class);
                context.stopService(intent);
                if(showLogoutSuccess) {
                    ToastUtil.showMessage("注销成功");
                }
                // When goToLoginView is true, context must be an Activity, since it is cast to
                // one; the current screen is finished before the login screen is opened.
                if(goToLoginView){
                    ((Activity)context).finish();
                    ToPopLoginWithNoClearNoAlert(((Activity)context));
                }
                // The IM logout runs whether or not the login screen was opened, and its result is
                // only logged.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e("腾讯云IM-注销成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.e("腾讯云IM-注销失败："+s);
                    }
                });
            }

            @Override
            protected void onAPIFailure(String errorMsg) {
                LogUtil.e("注销失败:"+errorMsg);
            }
        });
    }

    /**
     * Clears local login data only, the Login_FILE preferences and the session id, without calling
     * the server.
     */
    public static void dataLogout(final Context context){
        SPUtils.clear(context,SConstant.Login_FILE);

        AppSPUtils.ToClearSessionId(context);

    }

    /**
     * 跳转到登录  不加额外的别的
     */
    public static void ToPopLoginWithNoClearNoAlert(Activity activity) {
        // Sticky, so web pages registered later still get RemoveAllEvent, until the home built
        // by the next login drops it.
        EventBus.getDefault().postSticky(new RemoveAllEvent());
        // Navigation is skipped when the current activity's short class name equals
        // LoginActivity's class name, so the login screen is not opened on top of itself.
        if (!activity.getComponentName().getShortClassName().equals(LoginActivity.class.getName())) {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the existing task, leaving the login screen as its
            // only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in_bottomtoup, 0);
            QBCApplication.getInstance().popAllWebActivity(WebOutShowBarActivity.class);
        }
    }

    /*
     *登录弹框*/
    public static void ToPopLoginWithNoClear(Activity activity) {
        // Shows an expiry notice; unlike the method above it posts no RemoveAllEvent, and
        // navigation waits until the user confirms.
        final CustomDialog customDialog = new CustomDialog(activity, "提醒", "登录身份过期，请重新登录", "确定", false, false);
        customDialog.show();
        customDialog.setCancelable(true);
        customDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    if (!activity.getComponentName().getShortClassName().equals(LoginActivity.class.getName())) {
                        Intent intent = new Intent();
                        intent.setClass(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.in_bottomtoup, 0);

                    }

                }

            }

            // Cancelling only dismisses the dialog and leaves the user on the current screen.
            @Override
            public void doCancel() {
                if (customDialog != null) {
                    customDialog.dismiss();
                }

            }
        });
    }
    /**
     * 检测是否安装app,
     * @return
     */
    public static boolean isInstallApp(Context context, String packageName) {
        boolean is_installed;
        // A null or empty name is reported as not installed, without querying the package manager.
        if (packageName == null || packageName.isEmpty()) {
            is_installed = false;

        } else {

            //1.获得包管理器
            PackageManager mPm = context.getPackageManager();
            //2.获得所有已经安装的包,包名转小写后比较
            List<PackageInfo> info = mPm.getInstalledPackages(0);
            if (info == null || info.isEmpty()) {

                is_installed = false;

            } else {

                for (int i = 0; i < info.size(); i++) {

                    // Installed names are lowercased before comparing but the argument is not, so
                    // the argument must be given in lowercase to match; the first match returns
                    // early.
                    if (packageName.equals(info.get(i).packageName.toLowerCase(Locale.ENGLISH))) {

                        return true;

                    }

                }
                is_installed = false;

            }

        }

        return is_installed;

    }

    public static void toLoginAct(String val) {
        //做跳转处理  (用户在 webview outshowbar 页面的时候需要开启这个功能)
        Activity activity = QBCApplication.getInstance().currentActivity();
        // Nothing happens when no current activity is known; otherwise val is passed to
        // DialogActivity under the extra key value, with no transition animation.
        if (activity != null) {
            Intent intent = new Intent(activity, DialogActivity.class);
            intent.putExtra("value", val);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * 获取当前周周一的时间
     *
     * @return
     */
    public static String getMondayOfThisWeek() {
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; subtracting 1 and mapping Sunday's 0 to 7
        // gives Monday 1 through Sunday 7.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moving back day_of_week - 1 days lands on Monday: for a Wednesday (3) that is two days
        // back, for a Sunday (7) six days back, so Sunday counts as the end of the week.
        c.add(Calendar.DATE, -day_of_week + 1);
        System.out.println(c.getTime()); //当前的周一
        return formatter.format(c.getTime());
    }
    /**
     * 获取当前周周日的时间
     *
     * @return
     */
    public static String getSundayOfThisWeek() {
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // Moving forward 7 - day_of_week days lands on Sunday: a Wednesday moves 4 days, and a
        // Sunday stays put.
        c.add(Calendar.DATE, -day_of_week + 7);
        return formatter.format(c.getTime());
    }

    /**
     * 拿到第一个取的就是  拿到前面的字符串
     *
     * @param tagStr
     * @param text
     * @return
     */

    public static String getPreText(String tagStr, String text) {
        String returnText = text;
        // Text that StringUtils.isEmptyWithNullStr reports empty is returned as given.
        if (StringUtils.isEmptyWithNullStr(text)) {
            return returnText;
        }
        // Cuts at the first occurrence only: for tagStr "#" and text "ab#cd#ef" the result is
        // "ab"; if the tag is absent, the text comes back whole.
        if (text.contains(tagStr)) {
            int firstIndex = text.indexOf(tagStr);
            returnText = text.substring(0, firstIndex);
        }

        return returnText;
    }

    public static RelativeLayout.LayoutParams getCalculateLayoutParams(SendPictureContentModel imageData
            , RelativeLayout.LayoutParams params
            , int MaxData
    ) {
        // 计算图片
        int mMaxLength = ScreenUtils.dip2px(MaxData);
        float width = imageData.getWidth();
        float height = imageData.getHeight();
        // The longer side is capped at mMaxLength with the aspect ratio kept: with a 600 px cap,
        // 800 x 400 becomes 600 x 300 and 400 x 900 becomes 266 x 600. A square image takes the
        // else branch.
        if (width > height) {
            if (width > mMaxLength) {
                params.width = mMaxLength;
                float showHeight = (height / width) * mMaxLength;
                params.height = (int) showHeight;
            } else {
                params.width = (int) width;
                params.height = (int) height;
            }
        } else {
            if (height > mMaxLength) {
                params.height = mMaxLength;
                float showWidth = (width / height) * mMaxLength;
                params.width = (int) showWidth;
            } else {
                // Narrow images that fit get a fixed width of 250 and a proportional height: 100 x
                // 150 becomes 250 x 375.
                if (width < 200) {
                    params.width = 250;
                    params.height = (int) height;
                    float showHeight = (height / width) * 250;
                    params.height = (int) showHeight;
                } else {
                    params.width = (int) width;
                    params.height = (int) height;
                }
            }
        }
        return params;
    }

    public static RequestOptions getCustomDrawable(@Nullable Drawable placeholder, int error, Context context) {
        // Combines centre-crop with GlideCircleTransform, caches the transformed resource on disk,
        // keeps memory caching, and shows the given placeholder and error resource with no
        // animation.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(error)//error
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new GlideCircleTransform(context));

        return options;
    }

    /**
     * 分数计算
     *
     * @param FenZi
     * @param FenMu
     * @return
     */
    public static String txfloat(int FenZi, int FenMu) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Casting to float before dividing avoids integer division; 1 and 3 give "0.33", and 2 and
        // 3 give "0.67".
        return df.format((float) FenZi / FenMu);
    }

    /**
     * 根据字母拿到字母的索引
     */
    public static int getMyPositon(String keyName) {
        // Matches a single lowercase letter only: "c" gives 2, while "a", uppercase letters,
        // longer strings and empty input all give 0.
        if (!StringUtils.isEmptyWithNullStr(keyName)) {
            char[] ch = {'a', 'b', 'c', 'd', 'e', 'f', 'g',
                    'h', 'i', 'j', 'k', 'l', 'm', 'n',
                    'o', 'p', 'q', 'r', 's', 't', 'u',
                    'v', 'w', 'x', 'y', 'z'};
            for (int i = 0; i < ch.length; i++) {
                if (keyName.equals(String.valueOf(ch[i]))) {
                    return i;
                }

            }

        }
        return 0;
    }

    /**
     * 根据消息顺序拿到消息的ABC顺序
     *
     * @param num
     * @return
     */
    public static String getAz(int num) {
        // 97 is the code of 'a', so 0 gives "a" and 25 gives "z"; larger numbers run past the
        // alphabet into other characters.
        char sl = (char) (97 + num);
        return "" + sl;
    }


    /**
     * 加载本地数据
     */
    public static String getAssetsMenu(Context context, String MENU) {
        String menuJson;
        List<MenuModel> menuList;
        List<MenuModel> nineSquare = new ArrayList<>();
        // The JSON is read through ParseLocalJsonUtils under the name held in the app_Code string
        // resource; the MENU parameter is used only to filter by key.
        menuJson = ParseLocalJsonUtils.getJson(context.getString(R.string.app_Code), Objects.requireNonNull(context));
        if (!StringUtils.isEmptyWithNullStr(menuJson)) {
            menuList = FastJsonUtil.getListObjects(menuJson, MenuModel.class);
            if (menuList != null && menuList.size() > 0) {
                for (MenuModel menuModel : menuList) {
                    // Only entries with visibleFlag 1, classify 1 and a key equal to MENU are
                    // kept. The first kept entry's title is returned, or an empty string when none
                    // match or the JSON is empty.
                    if (menuModel.getVisibleFlag() == 1 && menuModel.getClassify() == 1) {//仅展示可见的
                        if (!StringUtils.isEmptyWithNullStr(menuModel.getKey()) && menuModel.getKey().equals(MENU)) {
                            nineSquare.add(menuModel);
                        }
                    }
                }
            }
        }
        return nineSquare.size() > 0 ? nineSquare.get(0).getTitle() : "";
    }

    /**
     * 根据数字拿到字母
     */
    public static String getABC(int pos) {
        String result = "";
        // Splitting on the 、 separator gives the 26 letters at indices 0 to 25; any other pos
        // leaves result as an empty string.
        String s[] = "a、b、c、d、e、f、g、h、i、j、k、l、m、n、o、p、q、r、s、t、u、v、w、x、y、z".split("\\、");
        for (int i = 0; i < s.length; i++) {
            if (pos == i) {
                result = s[i];
            }
        }
        return result;
    }

    /**
     * 实体类obj转map键值对
     */
    public static Map<String, Object> objectToMap(Object obj) {
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields covers only fields declared on the runtime class itself, not inherited
        // ones, and it includes static fields.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                // The previous accessibility is restored after each read; a field whose read
                // throws is logged and left out of the map.
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object o = field.get(obj);
                map.put(field.getName(), o);
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 将该View转成一张bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        view.draw(canvas);
        return b;
    }

    /**
     * 给名称或标题前面添加排序
     */
    public static String setTitle(String num, String title) {
        // "3" and "Intro" give "3.Intro"; if either part is empty, the whole result is empty.
        if (!StringUtils.isEmptyWithNullStr(num) && !StringUtils.isEmptyWithNullStr(title)) {
            return num + "." + title;
        } else {
            return "";
        }
    }

    /**
     * 根据url就获取某个数据  get限定
     *
     * @param url
     * @param name
     * @return
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        // With no "?", index is -1 and the whole url is scanned. The key must match exactly, so
        // name "id" does not hit "userId=5".
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        // For "page?a=1&b=2" and name "b" the result is "2"; the first matching pair wins, and a
        // missing key yields an empty string.
        for (String str : keyValue) {
            if (str.startsWith(name + "=")) {
                result = str.substring(name.length() + 1);
                break;
            }
        }
        return result;
    }

    /**
     * 是否返回True  保证只在主进程初始化, 首先获取进程。将当前进程名称与应用主进程名进行比较 如果是同一个进程，则执行初始化
     *
     * @param context
     * @return
     */
    public static boolean shouldInit(Context context) {
        // Returns true only when a running process has this pid and the application's main process
        // name.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取9位随机数值
     *
     * @return
     */
    public static int getRandom() {
        // Math.random is in [0, 1), so the product lies in [100000000, 1000000000) and always has
        // nine digits.
        return (int) ((Math.random() * 9 + 1) * 100000000);
    }


    public static void getLocation() {
    }


    public static void setOperateLog(OperateLogModel log) {
    }

    /*
     *  截取第一个空字符之前的内容
     * @return*/
    public static String toValidString(String s) {
        // Splitting with limit 2 keeps the part before the first NUL character: ab\0cd gives ab,
        // and a string without NUL comes back whole.
        return s.split("\0", 2)[0];
    }

    public static byte[] strToByteArray(String str) {
        if (str == null) {
            return null;
        }
        // Uses the platform default charset, matching byteArrayToStr; null passes through as null.
        return str.getBytes();
    }

    public static String byteArrayToStr(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        return new String(byteArray);
    }
}
