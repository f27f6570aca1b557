/*
 * Maps RecorderOrderModel objects to rows keyed by a caller-supplied String, recId, rather than a
 * generated number. DaoMaster runs createTable and dropTable. The inherited data paths call
 * bindValues to fill statements, readEntity and readKey to rebuild objects from cursor columns
 * starting at offset, and getKey and hasKey to find the row an entity belongs to. Because the key
 * is text, the SQLite row id produced by an insert is never copied into the entity. Ordinal n of
 * Properties is bound at position n+1 and read at offset+n.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.evlalor.unifiedplatform.model.RecorderOrderModel;

/** 
 * DAO for table "RECORDER_ORDER_MODEL".
*/
public class RecorderOrderModelDao extends AbstractDao<RecorderOrderModel, String> {

    public static final String TABLENAME = "RECORDER_ORDER_MODEL";

    /**
     * Properties of entity RecorderOrderModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes recId the primary key. Because it is a String, REC_ID becomes a TEXT
         * primary key instead of an alias for the SQLite row id.
         */
        public final static Property RecId = new Property(0, String.class, "recId", true, "REC_ID");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        /**
         * Primitive int, so SORT_NO is declared NOT NULL and read without a null check.
         */
        public final static Property SortNo = new Property(2, int.class, "sortNo", false, "SORT_NO");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CREATE_TIME");
        public final static Property StartTime = new Property(4, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(5, String.class, "endTime", false, "END_TIME");
        public final static Property LocalUrl = new Property(6, String.class, "localUrl", false, "LOCAL_URL");
        public final static Property RemoteUrl = new Property(7, String.class, "remoteUrl", false, "REMOTE_URL");
    }


    public RecorderOrderModelDao(DaoConfig config) {
        super(config);
    }
    
    public RecorderOrderModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REC_ID is NOT NULL, so a model whose recId is null leaves position 1 unbound and its
        // insert fails with a constraint error. A plain insert that repeats an existing recId
        // violates the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDER_ORDER_MODEL\" (" + //
                "\"REC_ID\" TEXT PRIMARY KEY NOT NULL," + // 0: recId
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"SORT_NO\" INTEGER NOT NULL," + // 2: sortNo
                "\"CREATE_TIME\" TEXT," + // 3: createTime
                "\"START_TIME\" TEXT," + // 4: startTime
                "\"END_TIME\" TEXT," + // 5: endTime
                "\"LOCAL_URL\" TEXT," + // 6: localUrl
                "\"REMOTE_URL\" TEXT);"); // 7: remoteUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDER_ORDER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecorderOrderModel entity) {
        // Clears old bindings so that each null String below ends up NULL instead of the previous
        // model's value.
        stmt.clearBindings();
 
        String recId = entity.getRecId();
        if (recId != null) {
            stmt.bindString(1, recId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        // The int is widened to long for binding and read back with getInt, so any int value
        // round-trips unchanged.
        stmt.bindLong(3, entity.getSortNo());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(7, localUrl);
        }
 
        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(8, remoteUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecorderOrderModel entity) {
        // Must mirror the DatabaseStatement overload position for position; the two differ only in
        // statement type.
        stmt.clearBindings();
 
        String recId = entity.getRecId();
        if (recId != null) {
            stmt.bindString(1, recId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        stmt.bindLong(3, entity.getSortNo());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(6, endTime);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(7, localUrl);
        }
 
        String remoteUrl = entity.getRemoteUrl();
        if (remoteUrl != null) {
            stmt.bindString(8, remoteUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the text key at offset+0, or null when the column is NULL, which the NOT NULL
        // constraint keeps out of rows written to this table.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RecorderOrderModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 7. Only sortNo, the NOT NULL integer, is
        // read without an isNull check.
        RecorderOrderModel entity = new RecorderOrderModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // recId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
            cursor.getInt(offset + 2), // sortNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // localUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // remoteUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecorderOrderModel entity, int offset) {
        // Refreshes an existing object in place, setting every field including the key, so a held
        // reference reflects the row as stored.
        entity.setRecId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortNo(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocalUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemoteUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RecorderOrderModel entity, long rowId) {
        // Ignores rowId because the key was supplied before the insert, and returns the entity's
        // own recId unchanged. Example: a model with recId r1 stored as row 12 still reports r1.
        return entity.getRecId();
    }
    
    @Override
    public String getKey(RecorderOrderModel entity) {
        if(entity != null) {
            // Returns null for a null entity instead of throwing.
            return entity.getRecId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecorderOrderModel entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws.
        return entity.getRecId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
