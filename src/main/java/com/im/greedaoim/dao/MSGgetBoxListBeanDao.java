/*
 * Stores MSGgetBoxListBean rows in a two-column table. identityType is kept as plain text, and the
 * permission list is flattened into one text column via MsGpermissionListBeanConverter.
 * AbstractDao drives the methods here: createTable and dropTable manage the schema, bindValues
 * turns an entity into statement parameters on write, and readEntity rebuilds it from a cursor on
 * load. The single converter instance serves both directions, so any string it writes must be one
 * it can parse back. No primary key exists; IDENTITY_TYPE is unique only through its index, and
 * the key hooks return null or false.
 */
package com.im.greedaoim.dao;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.MSGpermissionListBean;
import com.example.myim.bean.MsGpermissionListBeanConverter;

import com.example.myim.bean.MSGgetBoxListBean;

/** 
 * DAO for table "MSGGET_BOX_LIST_BEAN".
*/
public class MSGgetBoxListBeanDao extends AbstractDao<MSGgetBoxListBean, Void> {

    public static final String TABLENAME = "MSGGET_BOX_LIST_BEAN";

    /**
     * Properties of entity MSGgetBoxListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property IdentityType = new Property(0, String.class, "identityType", false, "IDENTITY_TYPE");
        /**
         * Declared as String because the column holds the converted text, while the entity field
         * is a List of MSGpermissionListBean.
         */
        public final static Property PermissionList = new Property(1, String.class, "permissionList", false, "PERMISSION_LIST");
    }

    /**
     * Created once per DAO and used by both bindValues overloads and both readEntity overloads.
     */
    private final MsGpermissionListBeanConverter permissionListConverter = new MsGpermissionListBeanConverter();

    public MSGgetBoxListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MSGgetBoxListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index added after the table allows at most one row per non-null
        // IDENTITY_TYPE: a plain insert of a duplicate fails, while several NULLs may coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"MSGGET_BOX_LIST_BEAN\" (" + //
                "\"IDENTITY_TYPE\" TEXT," + // 0: identityType
                "\"PERMISSION_LIST\" TEXT);"); // 1: permissionList
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSGGET_BOX_LIST_BEAN_IDENTITY_TYPE ON \"MSGGET_BOX_LIST_BEAN\"" +
                " (\"IDENTITY_TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the IDENTITY_TYPE index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSGGET_BOX_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MSGgetBoxListBean entity) {
        // Resetting first leaves every skipped parameter NULL rather than holding the previous
        // entity's value.
        stmt.clearBindings();
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(1, identityType);
        }
 
        List<MSGpermissionListBean> permissionList = entity.getPermissionList();
        // A null list is never handed to the converter and leaves the column NULL; reading that
        // row back yields null, not an empty list.
        if (permissionList != null) {
            stmt.bindString(2, permissionListConverter.convertToDatabaseValue(permissionList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MSGgetBoxListBean entity) {
        // Must mirror the DatabaseStatement overload exactly, including the converter call at
        // parameter 2.
        stmt.clearBindings();
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(1, identityType);
        }
 
        List<MSGpermissionListBean> permissionList = entity.getPermissionList();
        if (permissionList != null) {
            stmt.bindString(2, permissionListConverter.convertToDatabaseValue(permissionList));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    @Override
    public MSGgetBoxListBean readEntity(Cursor cursor, int offset) {
        // The isNull check keeps the converter from ever seeing a NULL column. offset shifts both
        // columns, so with offset 2 permissionList is parsed from column 3.
        MSGgetBoxListBean entity = new MSGgetBoxListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // identityType
            cursor.isNull(offset + 1) ? null : permissionListConverter.convertToEntityProperty(cursor.getString(offset + 1)) // permissionList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MSGgetBoxListBean entity, int offset) {
        entity.setIdentityType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // In-place variant for refreshing an existing instance; same column positions and
        // converter use as the constructor form.
        entity.setPermissionList(cursor.isNull(offset + 1) ? null : permissionListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MSGgetBoxListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MSGgetBoxListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MSGgetBoxListBean entity) {
        // Always false, since no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
