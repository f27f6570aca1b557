/*
 * Stores QBCXJSSBean objects in a two-column SQLite table through greenDAO's AbstractDao, without
 * any primary key. The static createTable and dropTable methods build and remove the schema. The
 * bindValues overloads copy an entity's strings into statement parameters, and the readEntity
 * methods turn a cursor row back into an entity. ContentText is column 0 and Loginid column 1
 * everywhere: Properties, SQL, bind indexes and cursor offsets, which must all agree.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXJSSBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QBCXJSSBEAN".
*/
public class QBCXJSSBeanDao extends AbstractDao<QBCXJSSBean, Void> {

    /**
     * Repeated literally in the SQL of createTable and dropTable and in the index name; a rename
     * has to update those as well.
     */
    public static final String TABLENAME = "QBCXJSSBEAN";

    /**
     * Properties of entity QBCXJSSBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 pairs with cursor offset+0 and bind index 1, and ordinal 1 with offset+1 and
         * bind index 2.
         */
        public final static Property ContentText = new Property(0, String.class, "ContentText", false, "CONTENT_TEXT");
        public final static Property Loginid = new Property(1, String.class, "Loginid", false, "LOGINID");
    }


    public QBCXJSSBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to the base class in addition to the config.
     */
    public QBCXJSSBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the CREATE TABLE and CREATE UNIQUE INDEX statements, so with ifNotExists true
        // a second call leaves an existing table and index alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Two nullable TEXT columns. The unique index on CONTENT_TEXT refuses a duplicate non-null
        // value, while multiple NULLs are still accepted by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCXJSSBEAN\" (" +
                "\"CONTENT_TEXT\" TEXT," + // 0: ContentText
                "\"LOGINID\" TEXT);"); // 1: Loginid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCXJSSBEAN_CONTENT_TEXT ON \"QBCXJSSBEAN\"" +
                " (\"CONTENT_TEXT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL fail. The table's index
        // is dropped with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCXJSSBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCXJSSBean entity) {
        // Bindings are cleared so that a null field stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        String ContentText = entity.getContentText();
        if (ContentText != null) {
            stmt.bindString(1, ContentText);
        }
 
        String Loginid = entity.getLoginid();
        if (Loginid != null) {
            stmt.bindString(2, Loginid);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a plain Android statement; both must use the same
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCXJSSBean entity) {
        stmt.clearBindings();
 
        String ContentText = entity.getContentText();
        if (ContentText != null) {
            stmt.bindString(1, ContentText);
        }
 
        String Loginid = entity.getLoginid();
        if (Loginid != null) {
            stmt.bindString(2, Loginid);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is the only key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public QBCXJSSBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, e.g. offset 0 reads ContentText at 0 and Loginid at
        // 1. A NULL column yields a null field.
        QBCXJSSBean entity = new QBCXJSSBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ContentText
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Loginid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QBCXJSSBean entity, int offset) {
        // Refills an existing object; a NULL column sets the field to null rather than leaving the
        // old value.
        entity.setContentText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QBCXJSSBean entity, long rowId) {
        // Nothing receives the new rowid because the entity has no key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QBCXJSSBean entity) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(QBCXJSSBean entity) {
        // Returns false for every entity, since the table defines no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
