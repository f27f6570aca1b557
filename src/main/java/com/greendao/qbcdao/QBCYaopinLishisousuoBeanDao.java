/*
 * Persists QBCYaopinLishisousuoBean objects in a keyless two-column SQLite table by way of
 * greenDAO's AbstractDao. createTable and dropTable handle the schema. The two bindValues
 * overloads put an entity's ContentText and Loginid into statement parameters, and the two
 * readEntity methods read them back from a cursor. The column order ContentText then Loginid is
 * fixed across Properties, the CREATE statement, the bind indexes and the cursor offsets, so any
 * change must be made in all of them.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ak.zjjk.zjjkqbc.third.sqlite.QBCYaopinLishisousuoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QBCYAOPIN_LISHISOUSUO_BEAN".
*/
public class QBCYaopinLishisousuoBeanDao extends AbstractDao<QBCYaopinLishisousuoBean, Void> {

    /**
     * This name also appears as a literal in createTable, dropTable and the index name, which need
     * the same edit on a rename.
     */
    public static final String TABLENAME = "QBCYAOPIN_LISHISOUSUO_BEAN";

    /**
     * Properties of entity QBCYaopinLishisousuoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 equals cursor offset+0 and bind index 1; ordinal 1 equals offset+1 and bind
         * index 2.
         */
        public final static Property ContentText = new Property(0, String.class, "ContentText", false, "CONTENT_TEXT");
        public final static Property Loginid = new Property(1, String.class, "Loginid", false, "LOGINID");
    }


    public QBCYaopinLishisousuoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the session to the base class together with the config.
     */
    public QBCYaopinLishisousuoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Used for both the table and the index, so calling again with ifNotExists true is
        // harmless once both exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are nullable TEXT. The unique index added next makes an insert fail when
        // its non-null CONTENT_TEXT already exists, while several NULL values may coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCYAOPIN_LISHISOUSUO_BEAN\" (" +
                "\"CONTENT_TEXT\" TEXT," + // 0: ContentText
                "\"LOGINID\" TEXT);"); // 1: Loginid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCYAOPIN_LISHISOUSUO_BEAN_CONTENT_TEXT ON \"QBCYAOPIN_LISHISOUSUO_BEAN\"" +
                " (\"CONTENT_TEXT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is missing, execSQL fails. Dropping the table also
        // removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCYAOPIN_LISHISOUSUO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCYaopinLishisousuoBean entity) {
        // Clearing matters because null fields are skipped below. Without it, a reused statement
        // would keep the previous entity's value where NULL is meant.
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
    protected final void bindValues(SQLiteStatement stmt, QBCYaopinLishisousuoBean entity) {
        // Same two bindings for a raw Android statement; the indexes must match the other overload
        // and the CREATE statement.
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
        // The table has no key column, so there is nothing to read as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public QBCYaopinLishisousuoBean readEntity(Cursor cursor, int offset) {
        // Reads relative to offset, so with offset 2 ContentText is column 2 and Loginid column 3.
        // NULL columns become null fields.
        QBCYaopinLishisousuoBean entity = new QBCYaopinLishisousuoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ContentText
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Loginid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QBCYaopinLishisousuoBean entity, int offset) {
        // Updates an object in place, setting a field to null when its column is NULL.
        entity.setContentText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QBCYaopinLishisousuoBean entity, long rowId) {
        // The rowid returned by the insert is ignored, as there is no key field to set.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QBCYaopinLishisousuoBean entity) {
        // With no key column there is no key value to return.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(QBCYaopinLishisousuoBean entity) {
        // Every entity reports that it has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
