/*
 * Keeps string settings in two SharedPreferences stores: a private file named by SHARE_NAME
 * (setInfo/getInfo) and the app's default preferences (setOldInfo/getOldInfo). updateData moves
 * data out of the default store. It copies the seed and a decrypted app policy into the named
 * store. It then reads an encrypted user list and, for every msspID in it, copies per-user values
 * into the database through CoreDataBaseDao. Values listed in encKeyMap are decrypted first; those
 * in plainKeyMap are copied unchanged.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import cn.org.bjca.signet.component.core.bean.params.ParamUserRef;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ShareStoreUtil {

    /**
     * Only setInfo and the two getInfo overloads use this file; the *OldInfo methods use the
     * default preferences instead.
     */
    private static final String SHARE_NAME = "SIGNET_CONFIG";
    public static final String CURRENT_MSSP_ID = "CURRENT_MSSP_ID";
    public static final String SERV_URL = "SERV_URL";
    public static final String APP_POLICY = "APP_POLICY";
    public static final String OCR_CONFIG = "OCR_CONFIG";
    public static final String APP_ID = "APP_ID";
    public static final String SEED_RANDOM = "SEED_RANDOM";
    public static final String UPDATE_DATA_FROM_OLDVERSION = "UPDATE_DATA_FROM_OLDVERSION";
    public static final String UPDATE_DATA_FROM_OLDVERSION_FINISH = "UPDATE_DATA_FROM_OLDVERSION_FINISH";
    public static final String USE_SELF_SIGN_CERT = "USE_SELF_SIGN_CERT";
    public static final String SYMM_ENC_KEY = "SYMM_ENC_KEY";
    public static final String PROJECT_SUFFIX = "PROJECT_SUFFIX";
    public static final String YWQ_DEVICE = "YWQ_DEVICE";
    public static final String IMEI_CONFIG = "IMEI_CONFIG";
    public static final String SHOW_PRIVACY_MODE = "SHOW_PRIVACY_MODE";
    public static final String PIN_GEN_CERT = "PIN_GEN_CERT";
    public static final String CONFIG_FILE_VERSION = "CONFIG_FILE_VERSION";
    /**
     * A value rather than a key, unlike the other constants here.
     */
    public static final String CONFIG_FILE_VERSION_NUM = "2.2.0";
    public static final String PRIVACY_UPDATE_TIME = "PRIVACY_UPDATE_TIME";

    /**
     * Map old key prefixes to database field names. Only updateData fills them, so they are empty
     * until it has run; putting the same entries on a later call leaves them unchanged.
     */
    public final static Map<String, String> plainKeyMap = new HashMap<>();
    public final static Map<String, String> encKeyMap = new HashMap<>();


    /**
     * Each old per-user value is read under prefix plus msspID. For example, with msspID abc,
     * KEY_ACCESS_TOKEN becomes KEY_ACCESS_TOKENabc, which is decrypted and written to field _TOKEN
     * for abc. The first exception stops the remaining steps.
     */
    public static void updateData(Context cxt){

        encKeyMap.put("KEY_OFFLINE_LOGIN_RSA","_RSA_OFFLINE_AUTH_RANDOM");
        encKeyMap.put("KEY_OFFLINE_LOGIN_SM2","_SM2_OFFLINE_AUTH_RANDOM");
        encKeyMap.put("KEY_OFFLINE_SIGN_RSA","_RSA_OFFLINE_SIGN_RANDOM");
        encKeyMap.put("KEY_OFFLINE_SIGN_SM2","_SM2_OFFLINE_SIGN_RANDOM");
        encKeyMap.put("KEY_LOGIN_RSA","_RSA_AUTH_RANDOM");
        encKeyMap.put("KEY_SIGN_RSA","_RSA_SIGN_RANDOM");
        encKeyMap.put("KEY_LOGIN_SM2","_SM2_AUTH_RANDOM");
        encKeyMap.put("KEY_SIGN_SM2","_SM2_SIGN_RANDOM");
        encKeyMap.put("KEY_LOGIN_RANDOM","_RANDOM_PIN");
        // KEY_USER_NAME_INFO here and KEY_USER_NAME in encKeyMap both target _USER_NAME; the
        // encrypted loop runs after the plain one, so its value is written last.
        plainKeyMap.put("KEY_USER_NAME_INFO","_USER_NAME");
        plainKeyMap.put("KEY_USER_IDNUM_INFO","_ID_CARD_NUM");
        encKeyMap.put("KEY_FINGER_IV","_FINGER_IV");
        encKeyMap.put("KEY_FINGER_ENC_RESULT","_FINGER_ENC_RESULT");
        encKeyMap.put("KEY_ACCESS_TOKEN","_TOKEN");
        encKeyMap.put("KEY_USER_NAME","_USER_NAME");
        encKeyMap.put("KEY_SIGN_IMAGE","_HANDWRITE_IMG");
        encKeyMap.put("KEY_USER_MOBILE","_USER_PHONE");
        encKeyMap.put("CERT_OFFLINE_LOGIN_RSA","_RSA_OFFLINE_AUTH_CERT");
        encKeyMap.put("CERT_OFFLINE_SIGN_RSA","_RSA_OFFLINE_SIGN_CERT");
        encKeyMap.put("CERT_OFFLINE_LOGIN_SM2","_SM2_OFFLINE_AUTH_CERT");
        encKeyMap.put("CERT_OFFLINE_SIGN_SM2","_SM2_OFFLINE_SIGN_CERT");
        encKeyMap.put("RSA_LOGIN_CERT","_RSA_AUTH_CERT");
        encKeyMap.put("RSA_SIGN_CERT","_RSA_SIGN_CERT");
        encKeyMap.put("SM2_LOGIN_CERT","_SM2_AUTH_CERT");
        encKeyMap.put("SM2_SIGN_CERT","_SM2_SIGN_CERT");

        // Old keys that are missing read back as an empty string, so the named store then gets an
        // empty value rather than no value.
        try{
            // 更新seed问题
            setInfo(cxt, ShareStoreUtil.SEED_RANDOM, ShareStoreUtil.getOldInfo(cxt, "KEY_SEED_RANDOM"));

            // 更新appPolicy问题
            setInfo(cxt, ShareStoreUtil.APP_POLICY, CalculateUtil.signetDecrypt(cxt, getOldInfo(cxt, ShareStoreUtil.APP_POLICY)));

            // Once decrypted, the list holds JSON user objects joined by &&.
            String userListStr = CalculateUtil.signetDecrypt(cxt, getOldInfo(cxt, "KEY_USER_LIST"));
            // 更新user数据
            if(!StringUtil.isEmpty(userListStr)){
                // Drops anything before the first brace, e.g. x{a}&&{b} becomes {a}&&{b}. With no
                // brace, indexOf gives -1, substring throws, and the catch ends the migration.
                userListStr = userListStr.substring(userListStr.indexOf("{"),userListStr.length());
                String[] userList;
                if(userListStr.contains("&&")){
                    userList = userListStr.split("&&");
                }else{
                    userList = new String[]{userListStr};
                }

                // A set, so an msspID that appears in several entries has its fields copied once,
                // although insertMsspID runs for every entry.
                Set<String> msspIDs = new HashSet<>();
                for(int i = 0;i<userList.length;i++){
                    ParamUserRef userRef = JsonUtil.json2Object(userList[i],ParamUserRef.class);
                    CoreDataBaseDao.getDaoInstance(cxt).insertMsspID(userRef.getMsspID());
                    msspIDs.add(userRef.getMsspID());
                }
                for(String keys:msspIDs){
                    for(String info:plainKeyMap.keySet()){
                        CoreDataBaseDao.getDaoInstance(cxt).updateInfo(keys,plainKeyMap.get(info),getOldInfo(cxt,info+keys));
                    }
                }

                for(String keys:msspIDs){
                    for(String info:encKeyMap.keySet()){
                        CoreDataBaseDao.getDaoInstance(cxt).updateInfo(keys,encKeyMap.get(info),CalculateUtil.signetDecrypt(cxt,getOldInfo(cxt,info+keys)));
                    }
                }

            }
        }catch (Exception e){
            // The exception is only printed, so the caller cannot tell a partial migration from a
            // complete one.
            e.printStackTrace();

        }


    }

    public static void setOldInfo(Context cxt, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cxt);
        Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously; its success flag is not checked.
        editor.commit();
    }

    public static String getOldInfo(Context cxt, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(cxt);
        // A missing key returns an empty string.
        return sp.getString(key, new String());
    }


    public static void setInfo(Context cxt, String key, String value) {
        SharedPreferences sp = cxt.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getInfo(Context cxt, String key) {
        SharedPreferences sp = cxt.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * Same store as the two-argument form, but a missing key returns defaultVal.
     */
    public static String getInfo(Context cxt, String key , String defaultVal) {
        SharedPreferences sp = cxt.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defaultVal);
    }
}
