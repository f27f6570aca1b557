/*
 * Holds one DaoSession over the unifiedplatform-db database, opened when the singleton is first
 * built, and runs single-entity insert, update and delete on greenDAO async sessions. Each async
 * call gets its own AsyncSession, whose main-thread listener turns that operation's outcome into
 * doDbSuccess or doDbFailed on the DbCallBack passed in.
 */
package com.evlalor.unifiedplatform.greendaomanage;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.evlalor.unifiedplatform.greendao.gen.DaoMaster;
import com.evlalor.unifiedplatform.greendao.gen.DaoSession;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理类（单例）：第一次使用时创建数据库与 DaoSession，提供异步的单条插入、更新
 */
public class GreenDaoManager {

    //数据库名称
    private static final String DB_NAME = "unifiedplatform-db";

    /**
     * volatile so the double-checked getInstance never hands another thread a reference to a
     * half-built instance.
     */
    private static volatile GreenDaoManager mInstance;
    private DaoSession mDaoSession;

    private GreenDaoManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(QBCApplication.getContext(), DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // A new schema keeps the stored rows; only the tables it adds are created.
                DaoMaster.createAllTables(db, true);
            }
        };
        // getWritableDb opens, and if needed creates or upgrades, the database on the calling
        // thread, so the first getInstance call does that disk work there.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public static GreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 异步插入单条数据，结果在主线程回调
     */
    public void insertAsyncSingle(Object entity, DbCallBack callBack) {
        // A fresh session per call means its listener reports only this one operation, not others
        // queued at the same time.
        AsyncSession asyncSession = getAsyncSession(callBack);
        asyncSession.insert(entity);
    }

    /**
     * 异步更新单条数据，结果在主线程回调
     */
    public void updateAsyncSingle(Object entity, DbCallBack callBack) {
        AsyncSession asyncSession = getAsyncSession(callBack);
        asyncSession.update(entity);
    }

    /**
     * 异步删除单条数据，结果在主线程回调
     */
    public void deleteAsyncSingle(Object entity, DbCallBack callBack) {
        AsyncSession asyncSession = getAsyncSession(callBack);
        asyncSession.delete(entity);
    }

    private AsyncSession getAsyncSession(final DbCallBack callBack) {
        AsyncSession asyncSession = mDaoSession.startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                // A null callBack is allowed: the operation still runs and its result is ignored.
                if (callBack == null) {
                    return;
                }
                if (operation.isCompletedSucessfully()) {
                    callBack.doDbSuccess();
                } else {
                    callBack.doDbFailed();
                }
            }
        });
        return asyncSession;
    }
}
