/*
 * Defines a second, separate greenDAO schema of ten tables in its own package, with its own
 * DaoSession type, and creates, drops and opens those tables. The constructor registers each DAO
 * class into the inherited daoConfigMap, and newSession passes that map and the database to a
 * DaoSession. The platform calls the OpenHelper and DevOpenHelper subclasses when the file is new
 * or older than SCHEMA_VERSION. Creating and dropping run each DAO's static DDL in the same fixed
 * order as registration.
 */
package com.im.greedaoim.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 * The IM database ("im-db"): dialogues, messages, members and system message boxes, each row
 * tagged with the login it belongs to.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Also handed to both helpers. A file stamped with a lower number triggers onUpgrade, which
     * here wipes everything.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Some DAOs also create indexes in their createTable. DialogueListBeanDao adds a unique
        // index on DIALOGUE_ID that obeys the same ifNotExists flag.
        DialogueListBeanDao.createTable(db, ifNotExists);
        DialogueUserBeanDao.createTable(db, ifNotExists);
        MessageListBeanDao.createTable(db, ifNotExists);
        MSGgetBoxListBeanDao.createTable(db, ifNotExists);
        MSGoffsetBeanDao.createTable(db, ifNotExists);
        MSGpullPushListBeanDao.createTable(db, ifNotExists);
        QBCDialogueListBeanDao.createTable(db, ifNotExists);
        QBCDialogueMembersBeanDao.createTable(db, ifNotExists);
        QBCMessageListBeanDao.createTable(db, ifNotExists);
        QBCMSGgetBoxListBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // SQLite removes a table's indexes along with the table, so no separate index drop is
        // needed.
        DialogueListBeanDao.dropTable(db, ifExists);
        DialogueUserBeanDao.dropTable(db, ifExists);
        MessageListBeanDao.dropTable(db, ifExists);
        MSGgetBoxListBeanDao.dropTable(db, ifExists);
        MSGoffsetBeanDao.dropTable(db, ifExists);
        MSGpullPushListBeanDao.dropTable(db, ifExists);
        QBCDialogueListBeanDao.dropTable(db, ifExists);
        QBCDialogueMembersBeanDao.dropTable(db, ifExists);
        QBCMessageListBeanDao.dropTable(db, ifExists);
        QBCMSGgetBoxListBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb creates or upgrades the file before returning, so the session sees the
        // tables of SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Adapter that lets code built on greenDAO's Database interface use a raw platform
        // database.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Fills daoConfigMap, the map newSession passes to each DaoSession.
        registerDaoClass(DialogueListBeanDao.class);
        registerDaoClass(DialogueUserBeanDao.class);
        registerDaoClass(MessageListBeanDao.class);
        registerDaoClass(MSGgetBoxListBeanDao.class);
        registerDaoClass(MSGoffsetBeanDao.class);
        registerDaoClass(MSGpullPushListBeanDao.class);
        registerDaoClass(QBCDialogueListBeanDao.class);
        registerDaoClass(QBCDialogueMembersBeanDao.class);
        registerDaoClass(QBCMessageListBeanDao.class);
        registerDaoClass(QBCMSGgetBoxListBeanDao.class);
    }

    public DaoSession newSession() {
        // The default scope is Session. newSession(IdentityScopeType) lets a caller choose
        // another, such as None, to skip entity caching.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a brand-new file, so a plain CREATE TABLE without IF NOT EXISTS cannot
            // collide with an existing table.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // All stored rows are lost here. onCreate then rebuilds empty tables at the new
            // version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
