/*
 * Opens the local greenDAO database on first use and hands every caller the same DaoSession.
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
     * Synchronized so that concurrent first calls cannot each open a helper and build a second
     * session. Later calls return the cached session.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(QBCApplication.getContext(), DB_NAME);
            Database db = helper.getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }
}
