/*
 * Maps DialogueListBean objects to a 21-column table that has no primary key, with a unique index
 * on DIALOGUE_ID standing in for one. DaoMaster calls createTable and dropTable. The inherited
 * insert and query paths call bindValues to fill statements and readEntity to rebuild objects. The
 * nested MessageListBean is converted to and from a text column through the shared
 * lastMessageListBeanConverter. Because the key type is Void, the key methods return null or
 * false, so rows are told apart only by their column values.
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
import com.example.myim.bean.MessageListBeanConverter;

import com.example.myim.bean.DialogueListBean;

/** 
 * DAO for table "DIALOGUE_LIST_BEAN".
*/
public class DialogueListBeanDao extends AbstractDao<DialogueListBean, Void> {

    /**
     * The table name used in the DDL below and by queries built from Properties.
     */
    public static final String TABLENAME = "DIALOGUE_LIST_BEAN";

    /**
     * Properties of entity DialogueListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag on every property means no column is the primary key. dialogueId is kept
         * distinct only by the unique index that createTable adds.
         */
        public final static Property DialogueId = new Property(0, String.class, "dialogueId", false, "DIALOGUE_ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Scene = new Property(2, String.class, "scene", false, "SCENE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property DialogueDesc = new Property(5, String.class, "dialogueDesc", false, "DIALOGUE_DESC");
        public final static Property Notice = new Property(6, String.class, "notice", false, "NOTICE");
        public final static Property ProdCode = new Property(7, String.class, "prodCode", false, "PROD_CODE");
        /**
         * updateTime is text while timestamp is a long. They are stored independently, and nothing
         * here keeps them in step.
         */
        public final static Property UpdateTime = new Property(8, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Lastcontent = new Property(9, String.class, "lastcontent", false, "LASTCONTENT");
        public final static Property FriendName = new Property(10, String.class, "friendName", false, "FRIEND_NAME");
        public final static Property FriendPortrait = new Property(11, String.class, "friendPortrait", false, "FRIEND_PORTRAIT");
        public final static Property DialogueType = new Property(12, int.class, "dialogueType", false, "DIALOGUE_TYPE");
        /**
         * userId, patientId and otheruserId are independent nullable text columns. Only
         * DIALOGUE_ID is indexed, so filtering by these scans the table.
         */
        public final static Property UserId = new Property(13, String.class, "userId", false, "USER_ID");
        public final static Property PatientId = new Property(14, String.class, "patientId", false, "PATIENT_ID");
        public final static Property OtheruserId = new Property(15, String.class, "otheruserId", false, "OTHERUSER_ID");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * field is a MessageListBean.
         */
        public final static Property LastMessageListBean = new Property(16, String.class, "lastMessageListBean", false, "LAST_MESSAGE_LIST_BEAN");
        public final static Property LoginId = new Property(17, String.class, "loginId", false, "LOGIN_ID");
        /**
         * Primitive long, so TIMESTAMP is NOT NULL and read without an isNull check, like the int
         * columns type and dialogueType.
         */
        public final static Property Timestamp = new Property(18, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Stored as TEXT, so ordering by this column compares characters. Example: "10" sorts
         * before "9".
         */
        public final static Property UnreadCount = new Property(19, String.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property NeedSendMsg = new Property(20, String.class, "needSendMsg", false, "NEED_SEND_MSG");
    }

    /**
     * One converter instance serves both directions. bindValues uses convertToDatabaseValue and
     * readEntity uses convertToEntityProperty, so the two must invert each other for a row to
     * round-trip.
     */
    private final MessageListBeanConverter lastMessageListBeanConverter = new MessageListBeanConverter();

    public DialogueListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The form DaoSession uses. The converter is ready in either constructor because it is
     * initialized at its declaration.
     */
    public DialogueListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no PRIMARY KEY clause SQLite still gives each row a hidden rowid, but no entity
        // field holds it. The unique index created next reuses constraint, so ifNotExists also
        // guards it. The index rejects a second row with the same non-null DIALOGUE_ID, while
        // SQLite lets any number of rows share a NULL one.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOGUE_LIST_BEAN\" (" + //
                "\"DIALOGUE_ID\" TEXT," + // 0: dialogueId
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"SCENE\" TEXT," + // 2: scene
                "\"NAME\" TEXT," + // 3: name
                "\"ICON\" TEXT," + // 4: icon
                "\"DIALOGUE_DESC\" TEXT," + // 5: dialogueDesc
                "\"NOTICE\" TEXT," + // 6: notice
                "\"PROD_CODE\" TEXT," + // 7: prodCode
                "\"UPDATE_TIME\" TEXT," + // 8: updateTime
                "\"LASTCONTENT\" TEXT," + // 9: lastcontent
                "\"FRIEND_NAME\" TEXT," + // 10: friendName
                "\"FRIEND_PORTRAIT\" TEXT," + // 11: friendPortrait
                "\"DIALOGUE_TYPE\" INTEGER NOT NULL," + // 12: dialogueType
                "\"USER_ID\" TEXT," + // 13: userId
                "\"PATIENT_ID\" TEXT," + // 14: patientId
                "\"OTHERUSER_ID\" TEXT," + // 15: otheruserId
                "\"LAST_MESSAGE_LIST_BEAN\" TEXT," + // 16: lastMessageListBean
                "\"LOGIN_ID\" TEXT," + // 17: loginId
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 18: timestamp
                "\"UNREAD_COUNT\" TEXT," + // 19: unreadCount
                "\"NEED_SEND_MSG\" TEXT);"); // 20: needSendMsg
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DIALOGUE_LIST_BEAN_DIALOGUE_ID ON \"DIALOGUE_LIST_BEAN\"" +
                " (\"DIALOGUE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes IDX_DIALOGUE_LIST_BEAN_DIALOGUE_ID together with the table, so no
        // separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIALOGUE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DialogueListBean entity) {
        // Clearing first makes every null field below bind as NULL, instead of keeping a value
        // from the previous entity on a reused statement.
        stmt.clearBindings();
 
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            // A null dialogueId is stored as NULL, which the unique index allows on several rows.
            // A repeated non-null id makes the insert fail.
            stmt.bindString(1, dialogueId);
        }
        // Primitive int, always bound. bindLong widens it, and readEntity reads it back with
        // getInt.
        stmt.bindLong(2, entity.getType());
 
        String scene = entity.getScene();
        if (scene != null) {
            stmt.bindString(3, scene);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String dialogueDesc = entity.getDialogueDesc();
        if (dialogueDesc != null) {
            stmt.bindString(6, dialogueDesc);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(7, notice);
        }
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(8, prodCode);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
 
        String lastcontent = entity.getLastcontent();
        if (lastcontent != null) {
            stmt.bindString(10, lastcontent);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(11, friendName);
        }
 
        String friendPortrait = entity.getFriendPortrait();
        if (friendPortrait != null) {
            stmt.bindString(12, friendPortrait);
        }
        // dialogueType is bound unconditionally at position 13, independent of type at position 2.
        stmt.bindLong(13, entity.getDialogueType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
 
        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(15, patientId);
        }
 
        String otheruserId = entity.getOtheruserId();
        if (otheruserId != null) {
            stmt.bindString(16, otheruserId);
        }
 
        // The nested object is bound as the converter's string at position 17. A null object stays
        // NULL and reads back as null without calling the converter.
        MessageListBean lastMessageListBean = entity.getLastMessageListBean();
        if (lastMessageListBean != null) {
            stmt.bindString(17, lastMessageListBeanConverter.convertToDatabaseValue(lastMessageListBean));
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(18, loginId);
        }
        // Position 19 matches ordinal 18. Shifting a bind position here without changing the
        // readEntity offsets would put values in the wrong columns.
        stmt.bindLong(19, entity.getTimestamp());
 
        String unreadCount = entity.getUnreadCount();
        if (unreadCount != null) {
            stmt.bindString(20, unreadCount);
        }
 
        String needSendMsg = entity.getNeedSendMsg();
        if (needSendMsg != null) {
            stmt.bindString(21, needSendMsg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DialogueListBean entity) {
        // Duplicates the DatabaseStatement overload for the raw platform statement. Any column
        // change must be made in both, at the same positions.
        stmt.clearBindings();
 
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindString(1, dialogueId);
        }
        stmt.bindLong(2, entity.getType());
 
        String scene = entity.getScene();
        if (scene != null) {
            stmt.bindString(3, scene);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String dialogueDesc = entity.getDialogueDesc();
        if (dialogueDesc != null) {
            stmt.bindString(6, dialogueDesc);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(7, notice);
        }
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(8, prodCode);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(9, updateTime);
        }
 
        String lastcontent = entity.getLastcontent();
        if (lastcontent != null) {
            stmt.bindString(10, lastcontent);
        }
 
        String friendName = entity.getFriendName();
        if (friendName != null) {
            stmt.bindString(11, friendName);
        }
 
        String friendPortrait = entity.getFriendPortrait();
        if (friendPortrait != null) {
            stmt.bindString(12, friendPortrait);
        }
        stmt.bindLong(13, entity.getDialogueType());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(14, userId);
        }
 
        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(15, patientId);
        }
 
        String otheruserId = entity.getOtheruserId();
        if (otheruserId != null) {
            stmt.bindString(16, otheruserId);
        }
 
        MessageListBean lastMessageListBean = entity.getLastMessageListBean();
        if (lastMessageListBean != null) {
            // Same conversion as in the other overload, so either statement path stores identical
            // text for the nested message.
            stmt.bindString(17, lastMessageListBeanConverter.convertToDatabaseValue(lastMessageListBean));
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(18, loginId);
        }
        stmt.bindLong(19, entity.getTimestamp());
 
        String unreadCount = entity.getUnreadCount();
        if (unreadCount != null) {
            stmt.bindString(20, unreadCount);
        }
 
        String needSendMsg = entity.getNeedSendMsg();
        if (needSendMsg != null) {
            stmt.bindString(21, needSendMsg);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and callers receive null for every row.
        return null;
    }    

    @Override
    public DialogueListBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 20. The three NOT NULL numeric columns at offsets 1,
        // 12 and 18 skip the isNull check, and the string at offset 16 goes through the converter.
        // Example: with offset 0, LAST_MESSAGE_LIST_BEAN is column 16 and TIMESTAMP is column 18.
        DialogueListBean entity = new DialogueListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dialogueId
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scene
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dialogueDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // prodCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // lastcontent
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // friendName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // friendPortrait
            cursor.getInt(offset + 12), // dialogueType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // patientId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // otheruserId
            cursor.isNull(offset + 16) ? null : lastMessageListBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)), // lastMessageListBean
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // loginId
            cursor.getLong(offset + 18), // timestamp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // unreadCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // needSendMsg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DialogueListBean entity, int offset) {
        // Overwrites every field of an existing object in place, using the same offsets as
        // readEntity. The nested message is rebuilt through the converter from its stored text.
        entity.setDialogueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setScene(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDialogueDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProdCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastcontent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFriendName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFriendPortrait(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDialogueType(cursor.getInt(offset + 12));
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPatientId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOtheruserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLastMessageListBean(cursor.isNull(offset + 16) ? null : lastMessageListBeanConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setLoginId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Read with getLong directly. The NOT NULL constraint means no row in this table can hold
        // NULL here.
        entity.setTimestamp(cursor.getLong(offset + 18));
        entity.setUnreadCount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNeedSendMsg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * The rowId from the insert is discarded because no entity field can hold a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(DialogueListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DialogueListBean entity) {
        // Always null, even for a non-null entity, because the class has no key field mapped.
        return null;
    }

    @Override
    public boolean hasKey(DialogueListBean entity) {
        // Always false, whether or not dialogueId is set. The unique index, not this method, is
        // what stops duplicate dialogues.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
