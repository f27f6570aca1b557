/*
 * Persists QBCMSGgetBoxListBean objects in a five-column SQLite table through greenDAO's
 * AbstractDao, with no primary key but a unique index on BOX_CODE. The four string fields map
 * directly to TEXT columns. The nested MSGpullPushListBean is turned into TEXT by a converter on
 * write and rebuilt from it on read. bindValues and readEntity share one column order: the bind
 * index is the Properties ordinal plus one, and the cursor column is offset plus the ordinal.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.MsGpullPushListBeanConverter;

import com.example.myim.bean.QBCMSGgetBoxListBean;

/** 
 * DAO for table "QBCMSGGET_BOX_LIST_BEAN".
*/
public class QBCMSGgetBoxListBeanDao extends AbstractDao<QBCMSGgetBoxListBean, Void> {

    /**
     * The same name is also written out in createTable, dropTable and the index name, so all of
     * them change together.
     */
    public static final String TABLENAME = "QBCMSGGET_BOX_LIST_BEAN";

    /**
     * Properties of entity QBCMSGgetBoxListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0: parameter 1 in bindValues and offset + 0 in readEntity. It has a unique index
         * but is not a primary key.
         */
        public final static Property BoxCode = new Property(0, String.class, "boxCode", false, "BOX_CODE");
        public final static Property BoxName = new Property(1, String.class, "boxName", false, "BOX_NAME");
        public final static Property BoxIcon = new Property(2, String.class, "boxIcon", false, "BOX_ICON");
        public final static Property IdentityType = new Property(3, String.class, "identityType", false, "IDENTITY_TYPE");
        /**
         * Typed String because the column holds the converter's text, though the entity field is
         * an MSGpullPushListBean.
         */
        public final static Property LastMSGpullPushListBean = new Property(4, String.class, "lastMSGpullPushListBean", false, "LAST_MSGPULL_PUSH_LIST_BEAN");
    }

    /**
     * One converter serves both write paths and both read paths. It is skipped for null values in
     * either direction.
     */
    private final MsGpullPushListBeanConverter lastMSGpullPushListBeanConverter = new MsGpullPushListBeanConverter();

    public QBCMSGgetBoxListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QBCMSGgetBoxListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is shared by the table and the index, so ifNotExists covers both statements.
        // With false, re-running on an existing table fails at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BOX_CODE is unique only among non-null values, so two boxes with a null code can
        // coexist. A second box with an existing code fails a plain insert and replaces the old
        // row under INSERT OR REPLACE.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCMSGGET_BOX_LIST_BEAN\" (" + //
                "\"BOX_CODE\" TEXT," + // 0: boxCode
                "\"BOX_NAME\" TEXT," + // 1: boxName
                "\"BOX_ICON\" TEXT," + // 2: boxIcon
                "\"IDENTITY_TYPE\" TEXT," + // 3: identityType
                "\"LAST_MSGPULL_PUSH_LIST_BEAN\" TEXT);"); // 4: lastMSGpullPushListBean
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCMSGGET_BOX_LIST_BEAN_BOX_CODE ON \"QBCMSGGET_BOX_LIST_BEAN\"" +
                " (\"BOX_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The unique index goes away with the table when it is dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCMSGGET_BOX_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCMSGgetBoxListBean entity) {
        // Without clearing, a skipped null field would keep the previous entity's binding on a
        // reused statement.
        stmt.clearBindings();
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(1, boxCode);
        }
 
        String boxName = entity.getBoxName();
        if (boxName != null) {
            stmt.bindString(2, boxName);
        }
 
        String boxIcon = entity.getBoxIcon();
        if (boxIcon != null) {
            stmt.bindString(3, boxIcon);
        }
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(4, identityType);
        }
 
        // A null last message leaves parameter 5 NULL and never reaches the converter.
        MSGpullPushListBean lastMSGpullPushListBean = entity.getLastMSGpullPushListBean();
        if (lastMSGpullPushListBean != null) {
            stmt.bindString(5, lastMSGpullPushListBeanConverter.convertToDatabaseValue(lastMSGpullPushListBean));
        }
    }

    /**
     * Mirror of the DatabaseStatement overload; keep their parameter numbers identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCMSGgetBoxListBean entity) {
        stmt.clearBindings();
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(1, boxCode);
        }
 
        String boxName = entity.getBoxName();
        if (boxName != null) {
            stmt.bindString(2, boxName);
        }
 
        String boxIcon = entity.getBoxIcon();
        if (boxIcon != null) {
            stmt.bindString(3, boxIcon);
        }
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(4, identityType);
        }
 
        MSGpullPushListBean lastMSGpullPushListBean = entity.getLastMSGpullPushListBean();
        if (lastMSGpullPushListBean != null) {
            stmt.bindString(5, lastMSGpullPushListBeanConverter.convertToDatabaseValue(lastMSGpullPushListBean));
        }
    }

    /**
     * No key column exists, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads columns offset through offset + 4 in constructor order; only the last one goes through
     * the converter.
     */
    @Override
    public QBCMSGgetBoxListBean readEntity(Cursor cursor, int offset) {
        QBCMSGgetBoxListBean entity = new QBCMSGgetBoxListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // boxCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // boxName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // boxIcon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // identityType
            cursor.isNull(offset + 4) ? null : lastMSGpullPushListBeanConverter.convertToEntityProperty(cursor.getString(offset + 4)) // lastMSGpullPushListBean
        );
        return entity;
    }
     
    /**
     * Overwrites all five fields of an existing entity, setting a field to null wherever its
     * column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, QBCMSGgetBoxListBean entity, int offset) {
        entity.setBoxCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBoxName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBoxIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdentityType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastMSGpullPushListBean(cursor.isNull(offset + 4) ? null : lastMSGpullPushListBeanConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    /**
     * rowId is ignored because the entity holds no key.
     */
    @Override
    protected final Void updateKeyAfterInsert(QBCMSGgetBoxListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QBCMSGgetBoxListBean entity) {
        return null;
    }

    /**
     * Always false: entities never carry a key.
     */
    @Override
    public boolean hasKey(QBCMSGgetBoxListBean entity) {
        return false;
    }

    /**
     * The entity has setters, so the second readEntity can refresh it in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
