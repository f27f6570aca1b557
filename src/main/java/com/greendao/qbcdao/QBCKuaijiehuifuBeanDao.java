/*
 * Maps QBCKuaijiehuifuBean objects to a table with two nullable text columns, CONTENT_TEXT and
 * LOGINID, and no primary key. Schema setup and removal go through createTable and dropTable.
 * Writing binds an entity's fields by position into a statement, and reading builds or refills an
 * entity from cursor columns starting at a given offset, both following the Properties ordinals.
 * Every key method reports that no key exists.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ak.zjjk.zjjkqbc.third.sqlite.QBCKuaijiehuifuBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QBCKUAIJIEHUIFU_BEAN".
*/
public class QBCKuaijiehuifuBeanDao extends AbstractDao<QBCKuaijiehuifuBean, Void> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so all three must change
     * together.
     */
    public static final String TABLENAME = "QBCKUAIJIEHUIFU_BEAN";

    /**
     * Properties of entity QBCKuaijiehuifuBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 give the cursor offsets used by readEntity; bind indices in bindValues
         * are these plus one.
         */
        public final static Property ContentText = new Property(0, String.class, "ContentText", false, "CONTENT_TEXT");
        public final static Property Loginid = new Property(1, String.class, "Loginid", false, "LOGINID");
    }


    public QBCKuaijiehuifuBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession calls, linking this DAO to the session and its identity scope.
     */
    public QBCKuaijiehuifuBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS, when chosen, is applied to both the table and the index, so repeat calls
        // are harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because CONTENT_TEXT has a unique index, storing the same text twice fails on plain
        // insert regardless of LOGINID.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCKUAIJIEHUIFU_BEAN\" (" + //
                "\"CONTENT_TEXT\" TEXT," + // 0: ContentText
                "\"LOGINID\" TEXT);"); // 1: Loginid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCKUAIJIEHUIFU_BEAN_CONTENT_TEXT ON \"QBCKUAIJIEHUIFU_BEAN\"" +
                " (\"CONTENT_TEXT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCKUAIJIEHUIFU_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCKuaijiehuifuBean entity) {
        // Clearing prevents a null field from inheriting the previous entity's bound value on the
        // reused statement; unbound means NULL.
        stmt.clearBindings();
 
        String ContentText = entity.getContentText();
        if (ContentText != null) {
            // SQLite bind indices start at 1, so column 0 binds at 1 and column 1 at 2.
            stmt.bindString(1, ContentText);
        }
 
        String Loginid = entity.getLoginid();
        if (Loginid != null) {
            stmt.bindString(2, Loginid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCKuaijiehuifuBean entity) {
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
     * Always null: the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public QBCKuaijiehuifuBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, e.g. offset 0 reads CONTENT_TEXT at 0 and LOGINID
        // at 1; NULL columns become null fields.
        QBCKuaijiehuifuBean entity = new QBCKuaijiehuifuBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ContentText
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Loginid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QBCKuaijiehuifuBean entity, int offset) {
        entity.setContentText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is discarded since there is no key property to assign.
     */
    @Override
    protected final Void updateKeyAfterInsert(QBCKuaijiehuifuBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QBCKuaijiehuifuBean entity) {
        return null;
    }

    /**
     * Always false, matching getKey's null.
     */
    @Override
    public boolean hasKey(QBCKuaijiehuifuBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
