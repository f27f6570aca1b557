/*
 * Keeps one greenDAO session over the qbc-db database; the first getDaoSession call opens it, and
 * every later call returns that same session.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.greendao.qbcdao.DaoMaster;
import com.greendao.qbcdao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 本地数据库（搜索历史等）：库名 qbc-db，首次使用时打开
 */
public class QBCSqliteConfig {

    public static final String DB_NAME = "qbc-db";

    private static DaoSession daoSession;

    /**
     * synchronized so two first callers cannot each open the database; getWritableDb creates or
     * upgrades the schema before the session is made.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(QBCApplication.getContext(), DB_NAME) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // A new schema keeps the stored rows; only the tables it adds are created.
                    DaoMaster.createAllTables(db, true);
                }
            };
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }
}
