/*
 * Persists MessageListBean messages in a nineteen-column table, one column per entity field. Text
 * fields may be NULL, while type, enabledEncry, timestamp, status and readFlag are primitives kept
 * in NOT NULL integer columns. AbstractDao calls createTable and dropTable for the schema, the
 * bindValues pair to turn an entity into statement parameters, and the readEntity pair to rebuild
 * or refill an entity from a cursor row. Every one of these addresses columns by position, so the
 * Properties ordinals, the CREATE TABLE order, the 1-based bind indexes and the cursor offsets
 * must move together. No primary key exists; MESSAGE_ID is unique only through its index.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.MessageListBean;

/** 
 * DAO for table "MESSAGE_LIST_BEAN".
*/
public class MessageListBeanDao extends AbstractDao<MessageListBean, Void> {

    public static final String TABLENAME = "MESSAGE_LIST_BEAN";

    /**
     * Properties of entity MessageListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * MESSAGE_ID at ordinal 0 is the column covered by the unique index, the table's only
         * guard against duplicate rows.
         */
        public final static Property MessageId = new Property(0, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property DialogueId = new Property(1, String.class, "dialogueId", false, "DIALOGUE_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserIndexId = new Property(3, String.class, "userIndexId", false, "USER_INDEX_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property EnabledEncry = new Property(6, int.class, "enabledEncry", false, "ENABLED_ENCRY");
        /**
         * Timestamp is a long stored as INTEGER, so it orders numerically: 9 sorts before 10.
         */
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Holds text alongside the numeric Timestamp; the spelling is the column name as stored
         * and must stay as is.
         */
        public final static Property TimstampFmt = new Property(8, String.class, "timstampFmt", false, "TIMSTAMP_FMT");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property ProdCode = new Property(10, String.class, "prodCode", false, "PROD_CODE");
        public final static Property UserName = new Property(11, String.class, "userName", false, "USER_NAME");
        public final static Property Portrait = new Property(12, String.class, "portrait", false, "PORTRAIT");
        public final static Property LoginId = new Property(13, String.class, "loginId", false, "LOGIN_ID");
        /**
         * A Java boolean kept in an INTEGER column as 1 or 0; see bindValues and readEntity for
         * the conversion.
         */
        public final static Property ReadFlag = new Property(14, boolean.class, "readFlag", false, "READ_FLAG");
        public final static Property Extend = new Property(15, String.class, "extend", false, "EXTEND");
        /**
         * Offset is a stored text field, unrelated to the cursor offset parameter of readEntity.
         */
        public final static Property Offset = new Property(16, String.class, "offset", false, "OFFSET");
        public final static Property UserPortrait = new Property(17, String.class, "userPortrait", false, "USER_PORTRAIT");
        public final static Property IdentityType = new Property(18, String.class, "identityType", false, "IDENTITY_TYPE");
    }


    public MessageListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MessageListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Five columns are NOT NULL because their fields are primitives and always bound: TYPE,
        // ENABLED_ENCRY, TIMESTAMP, STATUS and READ_FLAG. The unique index created after the table
        // makes a second plain insert with an existing MESSAGE_ID fail, while rows with NULL
        // MESSAGE_ID may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_LIST_BEAN\" (" + //
                "\"MESSAGE_ID\" TEXT," + // 0: messageId
                "\"DIALOGUE_ID\" TEXT," + // 1: dialogueId
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_INDEX_ID\" TEXT," + // 3: userIndexId
                "\"TYPE\" INTEGER NOT NULL," + // 4: type
                "\"CONTENT\" TEXT," + // 5: content
                "\"ENABLED_ENCRY\" INTEGER NOT NULL," + // 6: enabledEncry
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 7: timestamp
                "\"TIMSTAMP_FMT\" TEXT," + // 8: timstampFmt
                "\"STATUS\" INTEGER NOT NULL," + // 9: status
                "\"PROD_CODE\" TEXT," + // 10: prodCode
                "\"USER_NAME\" TEXT," + // 11: userName
                "\"PORTRAIT\" TEXT," + // 12: portrait
                "\"LOGIN_ID\" TEXT," + // 13: loginId
                "\"READ_FLAG\" INTEGER NOT NULL," + // 14: readFlag
                "\"EXTEND\" TEXT," + // 15: extend
                "\"OFFSET\" TEXT," + // 16: offset
                "\"USER_PORTRAIT\" TEXT," + // 17: userPortrait
                "\"IDENTITY_TYPE\" TEXT);"); // 18: identityType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_LIST_BEAN_MESSAGE_ID ON \"MESSAGE_LIST_BEAN\"" +
                " (\"MESSAGE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The MESSAGE_ID index is removed together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageListBean entity) {
        // Statements may be reused. Clearing first makes every null text field skipped below end
        // up NULL rather than carrying the previous message's value.
        stmt.clearBindings();
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }
 
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindString(2, dialogueId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userIndexId = entity.getUserIndexId();
        if (userIndexId != null) {
            stmt.bindString(4, userIndexId);
        }
        // Primitive fields are bound without a null check; type goes to parameter 5 because its
        // ordinal is 4.
        stmt.bindLong(5, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getEnabledEncry());
        // bindLong keeps the full 64-bit timestamp, matching getLong on the read side.
        stmt.bindLong(8, entity.getTimestamp());
 
        String timstampFmt = entity.getTimstampFmt();
        if (timstampFmt != null) {
            stmt.bindString(9, timstampFmt);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(11, prodCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(13, portrait);
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(14, loginId);
        }
        // The boolean becomes 1 for true and 0 for false, so the NOT NULL READ_FLAG column always
        // holds one of these two values when written here.
        stmt.bindLong(15, entity.getReadFlag() ? 1L: 0L);
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(16, extend);
        }
 
        String offset = entity.getOffset();
        if (offset != null) {
            stmt.bindString(17, offset);
        }
 
        String userPortrait = entity.getUserPortrait();
        if (userPortrait != null) {
            stmt.bindString(18, userPortrait);
        }
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            // The last parameter is 19, one above identityType's ordinal 18; adding a field means
            // extending both overloads past this index.
            stmt.bindString(19, identityType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageListBean entity) {
        // Raw Android statement variant; every index, null check and boolean conversion must match
        // the DatabaseStatement overload.
        stmt.clearBindings();
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(1, messageId);
        }
 
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindString(2, dialogueId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String userIndexId = entity.getUserIndexId();
        if (userIndexId != null) {
            stmt.bindString(4, userIndexId);
        }
        stmt.bindLong(5, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getEnabledEncry());
        stmt.bindLong(8, entity.getTimestamp());
 
        String timstampFmt = entity.getTimstampFmt();
        if (timstampFmt != null) {
            stmt.bindString(9, timstampFmt);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(11, prodCode);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(12, userName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(13, portrait);
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(14, loginId);
        }
        // Same 1/0 encoding as the other overload.
        stmt.bindLong(15, entity.getReadFlag() ? 1L: 0L);
 
        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(16, extend);
        }
 
        String offset = entity.getOffset();
        if (offset != null) {
            stmt.bindString(17, offset);
        }
 
        String userPortrait = entity.getUserPortrait();
        if (userPortrait != null) {
            stmt.bindString(18, userPortrait);
        }
 
        String identityType = entity.getIdentityType();
        if (identityType != null) {
            stmt.bindString(19, identityType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    @Override
    public MessageListBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the MessageListBean
        // constructor parameters. Primitive columns are read without isNull checks since they are
        // NOT NULL. readFlag is read with getShort, and any nonzero value becomes true, so a
        // stored 2 reads as true. With offset 5, identityType comes from column 23.
        MessageListBean entity = new MessageListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // messageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dialogueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userIndexId
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getInt(offset + 6), // enabledEncry
            cursor.getLong(offset + 7), // timestamp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // timstampFmt
            cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // prodCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // portrait
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // loginId
            cursor.getShort(offset + 14) != 0, // readFlag
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extend
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // offset
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userPortrait
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // identityType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageListBean entity, int offset) {
        // Refills an existing instance in place, using the same positions and conversions as the
        // constructor-based overload.
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDialogueId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserIndexId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEnabledEncry(cursor.getInt(offset + 6));
        // getLong matches the bindLong write, so timestamps beyond the int range survive the round
        // trip.
        entity.setTimestamp(cursor.getLong(offset + 7));
        entity.setTimstampFmt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setProdCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPortrait(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLoginId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // As in the constructor form, any nonzero stored value sets readFlag to true.
        entity.setReadFlag(cursor.getShort(offset + 14) != 0);
        entity.setExtend(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOffset(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserPortrait(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIdentityType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MessageListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MessageListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MessageListBean entity) {
        // Always false, so AbstractDao never treats a message entity as keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true matches the setter-based readEntity overload, which updates an existing instance in
        // place.
        return true;
    }
    
}
