/*
 * Creates and versions the on-device SQLite file signet.db that CoreDataBaseDao reads and writes,
 * through one lazily built SQLiteOpenHelper. A fresh install gets the whole userinfos table from
 * onCreate, with _MSSP_ID as primary key and one column per stored value. A database from an older
 * version gets _PRIVACY_READ_STATUS added in onUpgrade. Errors in both methods are only logged.
 */
package cn.org.bjca.signet.component.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 描述：内部数据库操作
 */
public class CoreDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Only the first caller's context is used to build the helper; later arguments are ignored.
     */
    public static synchronized CoreDatabaseHelper getDatabaseHelper(Context mContext) {
        if (databaseHelper == null) {
            databaseHelper = new CoreDatabaseHelper(mContext);
        }
        return databaseHelper;
    }
    /**
     * 数据库版本
     */
    private static final int version = 2;
    /**
     * 数据库名称
     */
    private static String databaseName = "signet.db";//数据库名称signet.db
    /**
     * Shared instance returned by getDatabaseHelper.
     */
    private static CoreDatabaseHelper databaseHelper;

    /**
     * Private so that instances come only from getDatabaseHelper; the null argument selects the
     * default cursor factory.
     */
    private CoreDatabaseHelper(Context mContext) {
        super(mContext, databaseName, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String createTable;

        try {
            StringBuilder stringBuilder = new StringBuilder();
            // The create statement already includes _PRIVACY_READ_STATUS, so a fresh install at
            // version 2 never needs onUpgrade.
            stringBuilder.append("CREATE TABLE  IF NOT EXISTS userinfos("
                    + "_MSSP_ID VARCHAR(128) PRIMARY KEY,"
                    + "_TOKEN VARCHAR(256),"
                    + "_RSA_SIGN_RANDOM VARCHAR(256),"
                    + "_RSA_AUTH_RANDOM VARCHAR(256),"
                    + "_SM2_SIGN_RANDOM VARCHAR(256),"
                    + "_SM2_AUTH_RANDOM VARCHAR(256),"
                    + "_RANDOM_PIN VARCHAR(256),"
                    + "_RSA_SIGN_CERT TEXT,"
                    + "_RSA_AUTH_CERT TEXT,"
                    + "_SM2_SIGN_CERT TEXT,"
                    + "_SM2_AUTH_CERT TEXT,"
                    + "_HANDWRITE_IMG TEXT,"
                    + "_USER_NAME VARCHAR(32),"
                    + "_ID_CARD_NUM VARCHAR(32),"
                    + "_USER_PHONE VARCHAR(16),"
                    + "_FINGER_IV VARCHAR(128),"
                    + "_FINGER_ENC_RESULT VARCHAR(128),"
                    + "_RSA_OFFLINE_SIGN_RANDOM VARCHAR(256),"
                    + "_RSA_OFFLINE_AUTH_RANDOM VARCHAR(256),"
                    + "_SM2_OFFLINE_SIGN_RANDOM VARCHAR(256),"
                    + "_SM2_OFFLINE_AUTH_RANDOM VARCHAR(256),"
                    + "_RSA_OFFLINE_SIGN_CERT TEXT,"
                    + "_RSA_OFFLINE_AUTH_CERT TEXT,"
                    + "_SM2_OFFLINE_SIGN_CERT TEXT,"
                    + "_SM2_OFFLINE_AUTH_CERT TEXT,"
                    + "_PRIVACY_READ_STATUS VARCHAR(32))"
            );
            createTable =  String.valueOf(stringBuilder);
            sqLiteDatabase.execSQL(createTable);
        } catch (Exception e) {
            // A failure is only logged, so the table may be missing and later DAO queries against
            // userinfos would then fail.
            Log.d("DBTest", "create : " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Both version arguments are ignored, and the same column is added whatever the old
            // version was.
            stringBuilder.append("ALTER TABLE userinfos ADD _PRIVACY_READ_STATUS VARCHAR(32)");
            sqLiteDatabase.execSQL(String.valueOf(stringBuilder));
        } catch (Exception e) {
            // If the column already exists, the ALTER fails and only a log entry is written.
            Log.d("DBTest", "upgrade : " + e.getMessage());
        }
    }


}
