/*
 * Maps QBCWJSsBean objects to and from a two-column SQLite table through greenDAO's AbstractDao,
 * with no primary key. createTable and dropTable manage the schema. The bindValues overloads write
 * an entity's two strings into a prepared statement, and the readEntity methods build or refill an
 * entity from a cursor row. Column position 0 for ContentText and 1 for Loginid is shared by
 * Properties, the CREATE statement, the bind indexes and the cursor offsets, so these must change
 * together.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJSsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QBCWJSS_BEAN".
*/
public class QBCWJSsBeanDao extends AbstractDao<QBCWJSsBean, Void> {

    /**
     * The same name is spelled out again inside the SQL of createTable and dropTable and in the
     * index name, so a rename must touch those strings too.
     */
    public static final String TABLENAME = "QBCWJSS_BEAN";

    /**
     * Properties of entity QBCWJSsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets offset+0 and offset+1 in readEntity, and each
         * bind index is the ordinal plus one: ContentText binds at 1, Loginid at 2.
         */
        public final static Property ContentText = new Property(0, String.class, "ContentText", false, "CONTENT_TEXT");
        public final static Property Loginid = new Property(1, String.class, "Loginid", false, "LOGINID");
    }


    public QBCWJSsBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to the base class, which the one-argument constructor does not.
     */
    public QBCWJSsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Applied to both the table and the index statement, so a repeat call with ifNotExists
        // true does not fail on objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are nullable TEXT. The unique index created next rejects a second row with
        // the same non-null CONTENT_TEXT, though SQLite still allows several NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCWJSS_BEAN\" (" +
                "\"CONTENT_TEXT\" TEXT," + // 0: ContentText
                "\"LOGINID\" TEXT);"); // 1: Loginid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCWJSS_BEAN_CONTENT_TEXT ON \"QBCWJSS_BEAN\"" +
                " (\"CONTENT_TEXT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail. SQLite removes the unique index
        // together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCWJSS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCWJSsBean entity) {
        // Clearing first stops a value from the previous entity lingering when this entity has a
        // null field, because an unbound parameter is written as NULL.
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
     * Same binding for a raw Android statement; keep both overloads in step with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCWJSsBean entity) {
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
        // The table has no key column, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public QBCWJSsBean readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the row: with offset 3, ContentText comes
        // from column 3 and Loginid from column 4. SQL NULL becomes Java null.
        QBCWJSsBean entity = new QBCWJSsBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ContentText
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Loginid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QBCWJSsBean entity, int offset) {
        // Overwrites both fields of the given object, so an earlier value is replaced even when
        // the column is NULL.
        entity.setContentText(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLoginid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QBCWJSsBean entity, long rowId) {
        // The insert rowid is discarded, since the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QBCWJSsBean entity) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(QBCWJSsBean entity) {
        // Always false, so no entity is ever treated as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
