/*
 * Maps QBCShoucangYaopinLishisousuoBean objects to a keyless table whose two nullable text columns
 * are CONTENT_TEXT and LOGINID. createTable and dropTable build and remove the schema. bindValues
 * copies an entity into a statement by position, and readEntity rebuilds or refills an entity from
 * cursor columns starting at an offset; both keep the column order fixed by Properties. Key
 * handling is stubbed to report no key for every entity.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ak.zjjk.zjjkqbc.third.sqlite.QBCShoucangYaopinLishisousuoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QBCSHOUCANG_YAOPIN_LISHISOUSUO_BEAN".
*/
public class QBCShoucangYaopinLishisousuoBeanDao extends AbstractDao<QBCShoucangYaopinLishisousuoBean, Void> {

    /**
     * Both schema methods spell out this name themselves, so renaming the table means editing them
     * as well as this constant.
     */
    public static final String TABLENAME = "QBCSHOUCANG_YAOPIN_LISHISOUSUO_BEAN";

    /**
     * Properties of entity QBCShoucangYaopinLishisousuoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is CONTENT_TEXT and 1 is LOGINID; readEntity adds these to its offset and
         * bindValues binds at ordinal plus one.
         */
        public final static Property ContentText = new Property(0, String.class, "ContentText", false, "CONTENT_TEXT");
        public final static Property Loginid = new Property(1, String.class, "Loginid", false, "LOGINID");
    }


    public QBCShoucangYaopinLishisousuoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes a config whose identity scope it has already initialised.
     */
    public QBCShoucangYaopinLishisousuoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true flag adds IF NOT EXISTS to both statements, so createTable can run against an
        // existing database without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index makes CONTENT_TEXT one row per text value across all LOGINIDs; a plain
        // insert of an existing text fails, while NULL texts may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCSHOUCANG_YAOPIN_LISHISOUSUO_BEAN\" (" + //
                "\"CONTENT_TEXT\" TEXT," + // 0: ContentText
                "\"LOGINID\" TEXT);"); // 1: Loginid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCSHOUCANG_YAOPIN_LISHISOUSUO_BEAN_CONTENT_TEXT ON \"QBCSHOUCANG_YAOPIN_LISHISOUSUO_BEAN\"" +
                " (\"CONTENT_TEXT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCSHOUCANG_YAOPIN_LISHISOUSUO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCShoucangYaopinLishisousuoBean entity) {
        // Without clearing, a null ContentText or Loginid would leave the last entity's value
        // bound on this reused statement.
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
    protected final void bindValues(SQLiteStatement stmt, QBCShoucangYaopinLishisousuoBean entity) {
        // Same binding as the DatabaseStatement form, for the Android SQLiteStatement path.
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
        // Returns null because no column serves as key.
        return null;
    }    

    @Override
    public QBCShoucangYaopinLishisousuoBean readEntity(Cursor cursor, int offset) {
        // Each column is checked for NULL before getString, so NULL stays null; with offset 2,
        // CONTENT_TEXT is column 2 and LOGINID column 3.
        QBCShoucangYaopinLishisousuoBean entity = new QBCShoucangYaopinLishisousuoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ContentText
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Loginid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QBCShoucangYaopinLishisousuoBean entity, int offset) {
        // Overwrites both fields of the given object, including setting them to null when the
        // columns are NULL.
        entity.setContentText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is not kept, as the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QBCShoucangYaopinLishisousuoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QBCShoucangYaopinLishisousuoBean entity) {
        return null;
    }

    /**
     * Always false, so no entity counts as having a stored key.
     */
    @Override
    public boolean hasKey(QBCShoucangYaopinLishisousuoBean entity) {
        return false;
    }

    /**
     * True lets greenDAO refill an existing entity object through readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
