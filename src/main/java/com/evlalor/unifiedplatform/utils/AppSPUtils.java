/*
 * Wraps SharedPreferences access through SPUtils. It offers generic get and put of values in the
 * "config" file, and it creates, looks up and clears a session id kept under
 * SConstant.LoginFile_UUID. It also builds random strings. Every read and write uses the
 * application instance from QBCApplication, so callers pass no context, except ToClearSessionId,
 * which clears the file through the context it is given.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.evlalor.unifiedplatform.constant.SConstant;

import java.util.Random;
import java.util.UUID;

public class AppSPUtils {


    /**
     * 得到SharedPreferences的值
     * @param spName
     * @param defaultValue
     * @return
     */

    public static Object getSpConfigValue(@NonNull String spName, @NonNull Object defaultValue) {
        // An empty key returns null instead of the default, so callers that cast and use the
        // result must handle null.
        if (TextUtils.isEmpty(spName)) {
            return null;
        }
        return SPUtils.get(QBCApplication.getInstance().getApplicationContext(), "config", spName, defaultValue);
    }


    /**
     * 保存SharedPreferences的值，已存在时先移除
     * @param
     */
    public static void putSpConfigValue(String spName, Object value) {
        // A null value is ignored and any existing entry is left as it is; otherwise the old entry
        // is removed before the new value is written.
        if (value != null) {
            if (SPUtils.contains(QBCApplication.getInstance().getApplicationContext(), "config", spName)) {
                SPUtils.remove(QBCApplication.getInstance().getApplicationContext(), "config", spName);
            }
            SPUtils.put(QBCApplication.getInstance().getApplicationContext(), "config", spName, value);
        }
    }

    /**
     * 获取当前数据库的名称
     *
     * @return
     */
    public static String getUserDbName() {
        return (String) getSpConfigValue("user_db_name", "");
    }

    public static boolean isTokenValid() {
        // An absent key yields the default "0", so no stored flag means false; any other stored
        // string, even an empty one, means true.
        String value = (String) getSpConfigValue("token_valid", "0");
        return !("0".equals(value));
    }




    public static void clearAccountSpConfig() {




    }




    /*清除本地session*/

    public static void ToClearSessionId(Context context)
    {

        // The id is first overwritten with an empty string, then the whole file is cleared; the
        // re-read below only logs when the id now reads as empty.
        SPUtils.put(QBCApplication.getInstance(), SConstant.LoginFile_UUID, SConstant.Key_LoginFile_UUID, "");
        SPUtils.clear(context,SConstant.LoginFile_UUID);
        String s = getCurrentUID();

        if(TextUtils.isEmpty(s))
        {

            LogUtil.e("-------session已清空");
       }


    }

    //重新获取session

    public static String getNewUUID()
    {


        // Each call replaces the stored session id with a fresh random UUID and returns it.
        String uid = UUID.randomUUID().toString();

        LogUtil.e("-------session重新创建成功！");
        SPUtils.put(QBCApplication.getInstance(), SConstant.LoginFile_UUID, SConstant.Key_LoginFile_UUID,uid);


        return uid;


    }


    //返回一个新的随机数
    public static String getRandom()
    {

        // Unlike getNewUUID, this value is only logged and never stored.
        String uid = UUID.randomUUID().toString();


        LogUtil.e("------获取随机数，每次接口调用都new一个新的！:"+uid);
        return uid;



    }



    //换取存储的本地Session
    public static String getCurrentUID()
    {
        String uid = (String)SPUtils.get(QBCApplication.getInstance(), SConstant.LoginFile_UUID,SConstant.Key_LoginFile_UUID, "");
        // Whatever StringUtils.isEmptyWithNullStr treats as empty comes back as "", so callers can
        // test the result with isEmpty.
        if (StringUtils.isEmptyWithNullStr(uid)) {
            uid = "";
        }

        return uid;

    }

    /*随机生成字符串（包括数字、字母）*/

    public static String getRandomString(int length) {
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        // Each character is drawn on its own from 36 lowercase letters and digits, so length 3
        // gives something like "k0z"; a length of zero or less gives "".
        for(int i=0;i<length;i++){
            int number=random.nextInt(str.length());
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }



}
