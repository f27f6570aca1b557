/*
 * Wraps the app's SharedPreferences in static helpers over one current file, yiWangXinData; an
 * older file, ywqData, is read only to carry its data forward. init keeps the application context
 * behind a WeakReference, and until then, or once that context is gone, the getters and setters
 * skip writes and read as if the file were empty. put picks a writer by the value's runtime type:
 * Strings are encrypted through RSAUtil, the wrapper types are stored natively, and anything else
 * is saved as Gson JSON; getDecrypted reverses the String case. The nested classes copy old data
 * into the current file: StampBackfill on the first init only, and UserIdBackfill and
 * CompatMigration on every init, each behind its own checks.
 */
package cn.org.bjca.sdk.core.v3.cert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.BusinessBean;
import cn.org.bjca.sdk.core.inner.bean.UserInnerBean;
import cn.org.bjca.sdk.core.legacy.CertSignApi;
import cn.org.bjca.sdk.core.legacy.StampInfoHelper;
import cn.org.bjca.sdk.core.utils.RSAUtil;
import cn.org.bjca.sdk.core.v3.util.TokenCodec;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public class PrefStore {

    /**
     * Holds the application context weakly; init sets it once, and later calls keep the first
     * value.
     */
    private static WeakReference<Context> contextRef;

    /**
     * 初始化
     *
     * @param context context
     */
    public static void init(Context context) {
        // Only the first call stores the context, starts WSecurityEnginePackage and backfills
        // stamps. UserIdBackfill and CompatMigration run on every call, after the context is set.
        if (contextRef == null) {
            contextRef = new WeakReference<Context>(context.getApplicationContext());
            WSecurityEnginePackage.init(contextRef.get());
            StampBackfill.backfillStamp();
        }
        UserIdBackfill.backfillUserId();
        CompatMigration.migrate();
    }

    /**
     * 老版本SharedPreferences
     */
    private static SharedPreferences getYwqPreferences() {
        return contextRef == null || contextRef.get() == null ? null :
                contextRef.get().getApplicationContext().getSharedPreferences("ywqData", Context.MODE_PRIVATE);
    }

    /**
     * 当前版本的SharedPreferences
     */
    private static SharedPreferences getYiWangXinPreferences() {
        return contextRef == null || contextRef.get() == null ? null :
                contextRef.get().getApplicationContext().getSharedPreferences("yiWangXinData", Context.MODE_PRIVATE);
    }

    /**
     * @param key 键
     * @param obj 值
     */
    public static void put(String key, Object obj) {
        SharedPreferences preferences = getYiWangXinPreferences();
        if (obj == null) {
            return;
        }
        // Example: a Long goes to putLong, so getLong can read it back; a String goes to
        // putEncrypted and must be read with getDecrypted, not a plain getString.
        if (obj instanceof Boolean) {
            putBoolean(key, Boolean.valueOf(obj.toString()));
        } else if (obj instanceof String) {
            putEncrypted(key, String.valueOf(obj));
        } else if (obj instanceof Integer) {
            putInt(key, Integer.parseInt(String.valueOf(obj)));
        } else if (obj instanceof Long) {
            putLong(key, Long.parseLong(String.valueOf(obj)));
        } else if (obj instanceof Float) {
            putFloat(key, Float.parseFloat(String.valueOf(obj)));
        } else {
            // Any other type, such as a string set read from the old file, is stored as Gson JSON
            // without encryption.
            Gson gson = new Gson();
            String jsonString = gson.toJson(obj);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, jsonString);
                editor.commit();
            }
        }
    }

    /**
     * 获取保存的数据
     */
    public static String getDecrypted(String key) {
        SharedPreferences preferences = getYiWangXinPreferences();
        // A missing key or an unavailable file yields an empty string, which is still passed to
        // decrypt.
        String dataString = preferences == null ? "" : preferences.getString(key, "");
        return decrypt(dataString);
    }

    /**
     * 字符串保存数据
     */
    public static void putEncrypted(String key, String data) {
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Only the encrypted text is written, so a raw getString on this key returns cipher
            // text.
            data = encrypt(data);
            editor.putString(key, data);
            editor.commit();
        }
    }

    /**
     * 获取保存的数据
     */
    public static long getLong(String key) {
        SharedPreferences preferences = getYiWangXinPreferences();
        // -1 stands for a missing key or an unavailable file, so callers cannot tell those apart
        // from a stored -1.
        long s = -1;
        if (preferences != null) {
            s = preferences.getLong(key, -1);
        }
        return s;
    }

    /**
     * Returns false for a missing key or an unavailable file.
     */
    public static boolean getBoolean(String key) {
        SharedPreferences preferences = getYiWangXinPreferences();
        boolean s = false;
        if (preferences != null) {
            s = preferences.getBoolean(key, false);
        }
        return s;
    }

    /**
     * 保存boolean型的数据
     */
    public static void putBoolean(String key, boolean data) {
        // commit writes synchronously and its result is not used here.
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, data);
            editor.commit();
        }
    }

    /**
     * 保存int型的数据
     */
    public static void putInt(String key, int data) {
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, data);
            editor.commit();
        }
    }

    /**
     * 保存float型的数据
     */
    public static void putFloat(String key, float data) {
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, data);
            editor.commit();
        }
    }

    /**
     * 保存long型的数据
     */
    public static void putLong(String key, long data) {
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, data);
            editor.commit();
        }
    }

    /**
     * 删除对应key的值
     */
    public static boolean remove(String key) {
        // Returns commit's result, or false when no file is available.
        boolean b = false;
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(key);
            b = editor.commit();
        }
        return b;
    }

    /**
     * 清空保存的数据
     */
    public static void clearAll() {
        // Clears only the current file, including the hadCompatible and hadCompatible341 flags, so
        // CompatMigration runs again on the next init.
        SharedPreferences preferences = getYiWangXinPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 加密
     */
    public static String encrypt(String data) {
        // RSA加密
        return RSAUtil.encode(data);
    }

    /**
     * 解密
     */
    public static String decrypt(String data) {
        // RSA解密
        return RSAUtil.decode(data);
    }

    /**
     * Copies stamp data from the old storage helpers into the current file one time, guarded by
     * "hadCompatible" in either file.
     */
    static final class StampBackfill {

        /**
         * init calls this before CompatMigration empties the old file, so the old file's
         * hadCompatible flag can still be read.
         */
        private static void backfillStamp() {
            SharedPreferences preferences = getYwqPreferences();
            if (preferences == null) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();

            // 兼容老版本的印章和印章图片——如果有老版本的新版本会进行拷贝，只做一次
            if (!preferences.getBoolean("hadCompatible", false) && !getBoolean("hadCompatible")) {
                String appId = StampInfoHelper.getAppId(contextRef.get());
                String msspId = StampInfoHelper.getMsspId(contextRef.get());
                UserInnerBean userInnerBean = StampInfoHelper.getUserInfo(contextRef.get());
                // userInnerBean is used without a null check, so getUserInfo has to return an
                // object here.
                String stamp = userInnerBean.getStampValue();
                String stampPic = userInnerBean.getStampPic();
                String cookie = StampInfoHelper.getCookie(contextRef.get());

                if (cookie != null) {
                    Gson gson = new Gson();
                    // The cookie is saved encrypted and is also parsed as BusinessBean JSON to
                    // take out stampType; a cookie that is not valid JSON makes Gson throw and
                    // ends init at this step.
                    put("cookie", cookie);
                    String s = gson.fromJson(cookie, BusinessBean.class).getStampType();
                    if (!TextUtils.isEmpty(s)) {
                        put("stampType", s);
                    }
                }
                if (!TextUtils.isEmpty(stamp)) {
                    put("stamp", stamp);
                }
                if (!TextUtils.isEmpty(msspId)) {
                    put("msspId", msspId);
                }
                if (!TextUtils.isEmpty(appId)) {
                    put("appId", appId);
                }
                if (!TextUtils.isEmpty(stampPic)) {
                    put("stampPic", stampPic);
                }
            }
            // The flag is set even when the block above was skipped, and it is written to the
            // current file, which migrate does not clear, so the copy runs only once.
            putBoolean("hadCompatible", true);
        }

    }

    static final class UserIdBackfill {

        /**
         * Acts only when the old file has no userId but does have an msspId. The legacy user id
         * then selects an account token, which TokenCodec decodes into the userId saved,
         * encrypted, in the current file. Once migrate has cleared the old file, later calls find
         * no msspId and return early.
         */
        private static void backfillUserId() {
            SharedPreferences preferences = getYwqPreferences();
            String userid = preferences != null ? preferences.getString("userId", "") : "";
            if (!TextUtils.isEmpty(userid)) {
                return;
            }
            String msspId = preferences != null ? preferences.getString("msspId", "") : "";
            if (TextUtils.isEmpty(msspId)) {
                return;
            }
            //兼容老版本的userId
            String userId = CertSignApi.getUserId(contextRef.get());
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            String accountToken = CertSignApi.getAccountToken(contextRef.get(), userId);
            String userid2 = TokenCodec.decode(accountToken);
            put("userId", userid2);
        }
    }

    static final class CompatMigration {

        /**
         * 将老版本SharedPreferences中的数据迁移到当前版本，只做一次
         */
        static void migrate() {
            // Each old entry is copied through put, so Strings are stored encrypted, Booleans,
            // Integers, Longs and Floats keep their types, and string sets become JSON. Example:
            // an old String msspId ends up encrypted under msspId in the current file. The flag is
            // written before the old file is cleared, so the copy is not repeated.
            SharedPreferences preferences = getYiWangXinPreferences();
            boolean hadTransformed = preferences.getBoolean("hadCompatible341", false);
            if (!hadTransformed) {
                SharedPreferences oldPreferences = getYwqPreferences();
                Map<String, ?> oldMap = oldPreferences.getAll();
                Iterator iterator = oldMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    put((String) entry.getKey(), entry.getValue());
                }
                put("hadCompatible341", true);
                // apply clears the old file asynchronously, unlike the commit calls used
                // elsewhere.
                oldPreferences.edit().clear().apply();
            }
        }

    }
}
