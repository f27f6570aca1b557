/*
 * Keeps per-user values in the userinfos table of the SQLite database opened through
 * CoreDatabaseHelper, with one row per _MSSP_ID and one column per value. A single process-wide
 * instance is reached through getDaoInstance. Each method that touches the table pairs
 * getWritableDatabase with closeDatabase, so a shared counter opens the connection on the first
 * pending use and closes it when the last one ends. Callers pass column names that are spliced
 * into SQL, so those names are first checked against allKeySet. Columns in encKeySet go through
 * CalculateUtil.signetEncrypt on write and signetDecrypt on read. localHasRecord and getUserList
 * count a user as complete only when every certificate column required by the APP_POLICY JSON from
 * ShareStoreUtil is non-empty.
 */
package cn.org.bjca.signet.component.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.org.bjca.signet.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：数据库操作类
 */
public class CoreDataBaseDao {

    /**
     * Process-wide helper from CoreDatabaseHelper.getDatabaseHelper; the actual connection is kept
     * in database.
     */
    private CoreDatabaseHelper databaseHelper;
    private Context context;
    private SQLiteDatabase database;
    /**
     * Number of callers currently holding database; only getWritableDatabase and closeDatabase
     * change it, both under the instance lock.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();


    /**
     * Lazily built singleton returned by getDaoInstance.
     */
    private static CoreDataBaseDao dataBaseDao = null;

    /**
     * Columns whose non-empty values are stored encrypted; each one is also in allKeySet.
     */
    private Set<String> encKeySet;
    private Set<String> allCertKeySet;
    /**
     * Whitelist of the 26 column names getInfo and updateInfo accept; it matches the columns
     * created in CoreDatabaseHelper.onCreate.
     */
    private Set<String> allKeySet;

    /**
     * The context is kept for the encryption calls and the policy lookups.
     */
    private CoreDataBaseDao(Context context) {
        databaseHelper = CoreDatabaseHelper.getDatabaseHelper(context);
        this.context = context;
        initSets();
    }

    /**
     * Each set is filled only when it is null or empty, so a repeat call leaves existing contents
     * untouched.
     */
    private void initSets(){
        if (encKeySet == null || encKeySet.size() == 0) {
            encKeySet = new HashSet<>();
            encKeySet.add("_RSA_SIGN_RANDOM");
            encKeySet.add("_RSA_AUTH_RANDOM");
            encKeySet.add("_SM2_SIGN_RANDOM");
            encKeySet.add("_SM2_AUTH_RANDOM");
            encKeySet.add("_RANDOM_PIN");
            encKeySet.add("_RSA_OFFLINE_SIGN_RANDOM");
            encKeySet.add("_RSA_OFFLINE_AUTH_RANDOM");
            encKeySet.add("_SM2_OFFLINE_SIGN_RANDOM");
            encKeySet.add("_SM2_OFFLINE_AUTH_RANDOM");
            encKeySet.add("_USER_NAME");
            encKeySet.add("_ID_CARD_NUM");
            encKeySet.add("_USER_PHONE");
        }
        if (allCertKeySet == null || allCertKeySet.size() == 0) {
            allCertKeySet = new HashSet<>();
            allCertKeySet.add("_RSA_SIGN_CERT");
            allCertKeySet.add("_RSA_AUTH_CERT");
            allCertKeySet.add("_SM2_SIGN_CERT");
            allCertKeySet.add("_SM2_AUTH_CERT");
        }
        if (allKeySet == null || allKeySet.size() == 0) {
            allKeySet = new HashSet<>();
            allKeySet.add("_MSSP_ID");
            allKeySet.add("_TOKEN");
            allKeySet.add("_RSA_SIGN_RANDOM");
            allKeySet.add("_RSA_AUTH_RANDOM");
            allKeySet.add("_SM2_SIGN_RANDOM");
            allKeySet.add("_SM2_AUTH_RANDOM");
            allKeySet.add("_RSA_OFFLINE_SIGN_RANDOM");
            allKeySet.add("_RSA_OFFLINE_AUTH_RANDOM");
            allKeySet.add("_SM2_OFFLINE_SIGN_RANDOM");
            allKeySet.add("_SM2_OFFLINE_AUTH_RANDOM");
            allKeySet.add("_RANDOM_PIN");
            allKeySet.add("_RSA_SIGN_CERT");
            allKeySet.add("_RSA_AUTH_CERT");
            allKeySet.add("_SM2_SIGN_CERT");
            allKeySet.add("_SM2_AUTH_CERT");
            allKeySet.add("_RSA_OFFLINE_SIGN_CERT");
            allKeySet.add("_RSA_OFFLINE_AUTH_CERT");
            allKeySet.add("_SM2_OFFLINE_SIGN_CERT");
            allKeySet.add("_SM2_OFFLINE_AUTH_CERT");
            allKeySet.add("_HANDWRITE_IMG");
            allKeySet.add("_USER_NAME");
            allKeySet.add("_ID_CARD_NUM");
            allKeySet.add("_USER_PHONE");
            allKeySet.add("_FINGER_IV");
            allKeySet.add("_FINGER_ENC_RESULT");
            allKeySet.add("_PRIVACY_READ_STATUS");
        }
    }

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public synchronized static CoreDataBaseDao getDaoInstance(Context context) {
        if (dataBaseDao == null) {
            dataBaseDao = new CoreDataBaseDao(context);
        }
        return dataBaseDao;
    }

    /**
     * Example: an outer call raises the counter to 1 and opens the connection, and a nested call
     * raises it to 2 and reuses the same object.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            database = databaseHelper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Must run exactly once for each getWritableDatabase call, normally in a finally block, so the
     * counter returns to zero and the connection closes.
     */
    public synchronized void closeDatabase(){
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            database.close();
        }
    }


    /**
     * 描述：删除数据库某行
     */
    public synchronized void delete(String msspId) throws SignetApiException {
        // An empty id deletes nothing and never opens a connection.
        if (!StringUtil.isEmpty(msspId)) {
            try {
                String deleteUserInfoSql = "DELETE FROM userinfos WHERE _MSSP_ID=?";
                getWritableDatabase().execSQL(deleteUserInfoSql, new Object[]{msspId});
            } catch (Exception e) {
                // Any SQL failure is rethrown as SignetApiException that carries only the message.
                throw new SignetApiException(e.getMessage());
            } finally {
                closeDatabase();
            }
        }
    }


    /**
     * 描述：插入本地用户数据库数据
     */
    public synchronized void insertMsspID(String msspId) throws SignetApiException {
        if (!StringUtil.isEmpty(msspId)) {
            // REPLACE on the primary key deletes the conflicting row and inserts a new one with
            // every other column NULL. Skipping the insert when a token is stored keeps that
            // user's saved data.
            if (StringUtil.isEmpty(getInfo(msspId, "_TOKEN"))) {          //如果该用户已经有token了不能再重复插入

                try {
                    String replaceUserInfoSql = "REPLACE INTO userinfos ( _MSSP_ID) values(?)";
                    getWritableDatabase().execSQL(replaceUserInfoSql, new Object[]{msspId});
                } catch (Exception e) {
                    throw new SignetApiException(e.getMessage());
                } finally {
                    closeDatabase();
                }
            }
        }
    }

    /**
     * 描述：更新一项参数
     */
    public synchronized void updateInfo(String pubKeyId, String hashKey, String info) throws SignetApiException {
        // 列名直接拼入SQL，只允许已知的列
        if (!StringUtil.isEmpty(pubKeyId) && !StringUtil.isEmpty(hashKey)) {
            // An unknown column returns quietly without writing anything or raising an error.
            if (!allKeySet.contains(hashKey)) {
                return;
            }
        }
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Only non-empty values for encKeySet columns are encrypted; empty values are written
            // as given.
            if (encKeySet.contains(hashKey) && !StringUtil.isEmpty(info)) {
                info = CalculateUtil.signetEncrypt(context, info);
            }
            // If no row has this _MSSP_ID, the UPDATE changes nothing, so insertMsspID has to
            // create the row first.
            String updateTokenSql = "UPDATE userinfos SET " + hashKey + " = ?  WHERE _MSSP_ID = ? ";
            Object[] bindArgs = new Object[]{info, pubKeyId};
            db.execSQL(updateTokenSql, bindArgs);
        } catch (Exception e) {
            throw new SignetApiException(e.getMessage());
        } finally {
            closeDatabase();
        }
    }

    /**
     * 描述：获取一项参数
     */
    public String getInfo(String msspId, String hashKey) throws SignetApiException {
        // Stays "" when either argument is empty, the column is not whitelisted, or no row
        // matches.
        String info = "";
        if (!StringUtil.isEmpty(msspId) && !StringUtil.isEmpty(hashKey)) {
            if (allKeySet.contains(hashKey)) {
                // The query runs only after the allKeySet check, because hashKey is used as a
                // column name.
                final Cursor cursor = getWritableDatabase().query("userinfos", new String[]{hashKey}, "_MSSP_ID =?", new String[]{msspId}, null, null, null);
                try {
                    if (cursor.moveToFirst()) {
                        info = cursor.getString(cursor.getColumnIndex(hashKey));
                        if (encKeySet.contains(hashKey) && !StringUtil.isEmpty(info)) {
                            info = CalculateUtil.signetDecrypt(context, info);
                        }
                    }

                } catch (Throwable e) {
                    // 读取或解密失败时不报错，返回已读到的值
                } finally {
                    // The cursor is closed before the counter is released, on both the success and
                    // the failure paths.
                    cursor.close();
                    closeDatabase();
                }
            }
        }
        return info;
    }


    /**
     * Returns true only if the table has at least one row and every certificate column the policy
     * requires is non-empty for pubKeyId. Each row resets the flag to true and repeats the same
     * check for pubKeyId, so the number of rows does not change the outcome. If the policy
     * requires no certificates, any row is enough.
     */
    public boolean localHasRecord(String pubKeyId) {
        boolean local = false;
        if (!StringUtil.isEmpty(pubKeyId)) {
            final Cursor cursor = getWritableDatabase().query("userinfos", new String[]{"_MSSP_ID"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                local = true;
                //本地存了公钥，不一定存了证书，策略要求的证书须完整在手机上

                List<CertPolicy> certPolicyList = JsonUtil.json2Object(ShareStoreUtil.getInfo(context, "APP_POLICY"), AppPolicy.class).getCertPolicys();
                // SM2 is tested before RSA, and a signType of AUTH in any case selects the AUTH
                // column; every other value selects SIGN. Example: policies (SM2, "auth") and
                // (RSA, "Sign") give _SM2_AUTH_CERT and _RSA_SIGN_CERT. The set drops duplicate
                // policies.
                Set set = new LinkedHashSet();
                for (CertPolicy certPolicy : certPolicyList) {
                    if (certPolicy.getAlgoPolicy().contains("SM2")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            set.add("_SM2_AUTH_CERT");
                        } else {
                            set.add("_SM2_SIGN_CERT");
                        }
                    } else if (certPolicy.getAlgoPolicy().contains("RSA")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            set.add("_RSA_AUTH_CERT");
                        } else {
                            set.add("_RSA_SIGN_CERT");
                        }
                    }
                }

                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    String certKey = it.next();
                    try {
                        // getInfo takes and releases its own hold on the counter, moving it from 2
                        // back to 1, so the connection behind this cursor stays open.
                        if (StringUtil.isEmpty(getInfo(pubKeyId, certKey))) {
                            local = false;
                            break;
                        }
                    } catch (SignetApiException e) {
                        // A lookup error is only printed, and that certificate is treated as
                        // present.
                        e.printStackTrace();
                    }
                }
            }
            cursor.close();
            // Releases the hold taken for the row cursor; this runs only when pubKeyId was
            // non-empty.
            closeDatabase();
        }
        return local;
    }

    /**
     * 获取所有云代理用户名列表
     */
    public HashMap<String, String> getUserList(Context context) throws SignetApiException {
        // Maps each complete user's _MSSP_ID to its decrypted _USER_NAME. The context parameter,
        // not the field, is used to read APP_POLICY.
        HashMap<String, String> userInfoList = new HashMap<>();
        final Cursor cursor = getWritableDatabase().query("userinfos", new String[]{"_MSSP_ID"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String msspId = cursor.getString(cursor.getColumnIndex("_MSSP_ID"));
            // Starts as true, so when the policy requires no certificates every row is listed.
            boolean isFullCert = true;
                //本地存了公钥，不一定存了证书，策略要求的证书须完整在手机上

                List<CertPolicy> certPolicyList = JsonUtil.json2Object(ShareStoreUtil.getInfo(context, "APP_POLICY"), AppPolicy.class).getCertPolicys();
                Set set = new LinkedHashSet();
                for (CertPolicy certPolicy : certPolicyList) {
                    if (certPolicy.getAlgoPolicy().contains("SM2")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            set.add("_SM2_AUTH_CERT");
                        } else {
                            set.add("_SM2_SIGN_CERT");
                        }
                    } else if (certPolicy.getAlgoPolicy().contains("RSA")) {
                        if (certPolicy.getSignType().equalsIgnoreCase("AUTH")) {
                            set.add("_RSA_AUTH_CERT");
                        } else {
                            set.add("_RSA_SIGN_CERT");
                        }
                    }
                }

                Iterator<String> it = set.iterator();
                while (it.hasNext()) {
                    String certKey = it.next();
                    // Unlike localHasRecord, a SignetApiException here propagates out of the
                    // method.
                    if (StringUtil.isEmpty(getInfo(msspId, certKey))) {
                        isFullCert = false;
                        break;
                    }
                }

            if (isFullCert) {
                // A second getInfo call fetches and decrypts the name for the map value.
                userInfoList.put(msspId, getInfo(msspId, "_USER_NAME"));
            }
        }
        cursor.close();
        // Releases the hold taken when the cursor was opened.
        closeDatabase();
        return userInfoList;
    }


}
