/*
 * Maps QBCMessageListBean objects to rows of a greenDAO table with ten columns and no primary key.
 * createTable and dropTable run the DDL. The pair of bindValues methods writes an entity's fields
 * into statement parameters 1 to 10, and the pair of readEntity methods rebuilds an entity from a
 * cursor row, starting at a column offset. The DDL, the binding and the reading must all keep the
 * column order given by the Properties ordinals. The key type is Void, so getKey, readKey and
 * updateKeyAfterInsert give null, hasKey gives false, and no entity carries a key the DAO could
 * look it up by.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.QBCMessageListBean;

/** 
 * DAO for table "QBCMESSAGE_LIST_BEAN".
*/
public class QBCMessageListBeanDao extends AbstractDao<QBCMessageListBean, Void> {

    public static final String TABLENAME = "QBCMESSAGE_LIST_BEAN";

    /**
     * Properties of entity QBCMessageListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its column index, Java type, field name, a primary-key flag and the
         * SQL column name. The index is also the position read from the cursor below, and the flag
         * is false for all ten.
         */
        public final static Property MessageId = new Property(0, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property DialogueId = new Property(1, String.class, "dialogueId", false, "DIALOGUE_ID");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        /**
         * The primitive properties (int, long, boolean) match the NOT NULL columns in createTable,
         * while the String properties may be null.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Offset = new Property(7, long.class, "offset", false, "OFFSET");
        public final static Property LoginId = new Property(8, String.class, "loginId", false, "LOGIN_ID");
        /**
         * readFlag is a boolean stored as INTEGER 1 or 0; bindValues writes it and readEntity
         * reads it back.
         */
        public final static Property ReadFlag = new Property(9, boolean.class, "readFlag", false, "READ_FLAG");
    }


    public QBCMessageListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config (table and column metadata) to AbstractDao; this one also
     * links the DAO to the session given.
     */
    public QBCMessageListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the index below, so running this with ifNotExists true on an
        // existing database changes nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Properties ordinals, and primitives are NOT NULL because the entity
        // has no null for them. The unique index on MESSAGE_ID makes SQLite reject a second row
        // with the same non-null messageId; rows whose messageId is NULL do not count as
        // duplicates of each other.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCMESSAGE_LIST_BEAN\" (" + //
                "\"MESSAGE_ID\" TEXT," + // 0: messageId
                "\"DIALOGUE_ID\" TEXT," + // 1: dialogueId
                "\"UID\" TEXT," + // 2: uid
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"CONTENT\" TEXT," + // 4: content
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 5: timestamp
                "\"STATUS\" INTEGER NOT NULL," + // 6: status
                "\"OFFSET\" INTEGER NOT NULL," + // 7: offset
                "\"LOGIN_ID\" TEXT," + // 8: loginId
                "\"READ_FLAG\" INTEGER NOT NULL);"); // 9: readFlag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCMESSAGE_LIST_BEAN_MESSAGE_ID ON \"QBCMESSAGE_LIST_BEAN\"" +
                " (\"MESSAGE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw. The unique index is
        // dropped along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCMESSAGE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCMessageListBean entity) {
        // clearBindings resets every parameter to NULL. A skipped bind for a null String therefore
        // leaves that column NULL, instead of keeping the previous entity's value on a reused
        // statement.
        stmt.clearBindings();
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }
 
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindString(2, dialogueId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
        // Parameter n is column ordinal n - 1: type has ordinal 3, so it binds at index 4.
        stmt.bindLong(4, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getOffset());
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(9, loginId);
        }
        // A readFlag of true binds 1 and false binds 0; readEntity turns any non-zero value back
        // into true.
        stmt.bindLong(10, entity.getReadFlag() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCMessageListBean entity) {
        // Same order and null handling as the DatabaseStatement version above, so a change to one
        // must also go into the other.
        stmt.clearBindings();
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }
 
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindString(2, dialogueId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
        stmt.bindLong(4, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getOffset());
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(9, loginId);
        }
        stmt.bindLong(10, entity.getReadFlag() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    @Override
    public QBCMessageListBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's ten columns start (0 for a plain query
        // on this table). Each column is read at offset plus its ordinal, e.g. content at offset +
        // 4. Nullable String columns check isNull first; primitives are read directly.
        QBCMessageListBean entity = new QBCMessageListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // messageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dialogueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getLong(offset + 5), // timestamp
            cursor.getInt(offset + 6), // status
            cursor.getLong(offset + 7), // offset
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // loginId
            cursor.getShort(offset + 9) != 0 // readFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QBCMessageListBean entity, int offset) {
        // Fills an existing entity in place, with the same column mapping as the constructor form
        // above.
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDialogueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setOffset(cursor.getLong(offset + 7));
        entity.setLoginId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // getShort reads the stored 1 or 0, and any non-zero value reads as true.
        entity.setReadFlag(cursor.getShort(offset + 9) != 0);
     }
    
    /**
     * The insert's rowId is dropped because there is no key property to write it into.
     */
    @Override
    protected final Void updateKeyAfterInsert(QBCMessageListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Null for every entity, because the key type is Void.
     */
    @Override
    public Void getKey(QBCMessageListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(QBCMessageListBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
