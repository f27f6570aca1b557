/*
 * Maps QBCDialogueListBean objects to rows of a sixteen-column SQLite table through greenDAO's
 * AbstractDao, with no primary key. On writes, one of the two bindValues overloads copies the
 * fields into a prepared statement's 1-based parameters. On reads, readEntity pulls the same
 * fields back from 0-based cursor columns, starting at an offset the caller gives. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets must all stay
 * in step. Two converter fields turn the nested message bean and the member list into TEXT and
 * back, and both the write and read paths use them.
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

import com.example.myim.bean.QBCDialogueMembersBean;
import com.example.myim.bean.QBCDialogueMembersConverter;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.bean.QBCMessageListBeanConverter;

import com.example.myim.bean.QBCDialogueListBean;

/** 
 * DAO for table "QBCDIALOGUE_LIST_BEAN".
*/
public class QBCDialogueListBeanDao extends AbstractDao<QBCDialogueListBean, Void> {

    /**
     * The same name is also written out in createTable, dropTable and the index name, so renaming
     * the table means changing all of them together.
     */
    public static final String TABLENAME = "QBCDIALOGUE_LIST_BEAN";

    /**
     * Properties of entity QBCDialogueListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column's position: bindValues binds it at parameter 1 and readEntity
         * reads it at offset + 0. The false argument marks it as not the primary key. The table
         * has none, though createTable puts a unique index on this column.
         */
        public final static Property DialogueId = new Property(0, String.class, "dialogueId", false, "DIALOGUE_ID");
        /**
         * int fields map to INTEGER NOT NULL columns, so they are always bound and read with
         * getInt, never checked for null.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Scene = new Property(2, String.class, "scene", false, "SCENE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property DialogueDesc = new Property(5, String.class, "dialogueDesc", false, "DIALOGUE_DESC");
        public final static Property Notice = new Property(6, String.class, "notice", false, "NOTICE");
        public final static Property UpdateTime = new Property(7, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Lastcontent = new Property(8, String.class, "lastcontent", false, "LASTCONTENT");
        public final static Property DialogueType = new Property(9, int.class, "dialogueType", false, "DIALOGUE_TYPE");
        /**
         * Typed String because the column holds the converter's text form, while the entity field
         * is a QBCMessageListBean.
         */
        public final static Property LastMessageListBean = new Property(10, String.class, "lastMessageListBean", false, "LAST_MESSAGE_LIST_BEAN");
        /**
         * Also stored as converter text, here for a whole List of QBCDialogueMembersBean.
         */
        public final static Property DialogueMembers = new Property(11, String.class, "dialogueMembers", false, "DIALOGUE_MEMBERS");
        public final static Property LoginId = new Property(12, String.class, "loginId", false, "LOGIN_ID");
        /**
         * Ordinal 13: bound at parameter 14 and read from offset + 13 as a long.
         */
        public final static Property Timestamp = new Property(13, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Kept as TEXT, not INTEGER, so SQLite sorts and compares this column as text, where "10"
         * comes before "9".
         */
        public final static Property UnreadCount = new Property(14, String.class, "unreadCount", false, "UNREAD_COUNT");
        public final static Property NeedSendMsg = new Property(15, String.class, "needSendMsg", false, "NEED_SEND_MSG");
    }

    /**
     * Each converter is created once per DAO and shared by both bindValues overloads and both
     * readEntity methods. It is never called for a null value, so a null field maps to a NULL
     * column and back.
     */
    private final QBCMessageListBeanConverter lastMessageListBeanConverter = new QBCMessageListBeanConverter();
    private final QBCDialogueMembersConverter dialogueMembersConverter = new QBCDialogueMembersConverter();

    /**
     * Builds the DAO from the table config alone, without a session.
     */
    public QBCDialogueListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning session to AbstractDao.
     */
    public QBCDialogueListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on its index, so a repeated call with ifNotExists
        // true skips both. With false, an existing table makes the first statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DIALOGUE_ID is nullable TEXT with a unique index. A plain insert of a second row with
        // the same non-null id is rejected, and INSERT OR REPLACE swaps out the old row. SQLite
        // still lets any number of rows have a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCDIALOGUE_LIST_BEAN\" (" + //
                "\"DIALOGUE_ID\" TEXT," + // 0: dialogueId
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"SCENE\" TEXT," + // 2: scene
                "\"NAME\" TEXT," + // 3: name
                "\"ICON\" TEXT," + // 4: icon
                "\"DIALOGUE_DESC\" TEXT," + // 5: dialogueDesc
                "\"NOTICE\" TEXT," + // 6: notice
                "\"UPDATE_TIME\" TEXT," + // 7: updateTime
                "\"LASTCONTENT\" TEXT," + // 8: lastcontent
                "\"DIALOGUE_TYPE\" INTEGER NOT NULL," + // 9: dialogueType
                "\"LAST_MESSAGE_LIST_BEAN\" TEXT," + // 10: lastMessageListBean
                "\"DIALOGUE_MEMBERS\" TEXT," + // 11: dialogueMembers
                "\"LOGIN_ID\" TEXT," + // 12: loginId
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 13: timestamp
                "\"UNREAD_COUNT\" TEXT," + // 14: unreadCount
                "\"NEED_SEND_MSG\" TEXT);"); // 15: needSendMsg
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_QBCDIALOGUE_LIST_BEAN_DIALOGUE_ID ON \"QBCDIALOGUE_LIST_BEAN\"" +
                " (\"DIALOGUE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping a table in SQLite also removes its unique index, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCDIALOGUE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCDialogueListBean entity) {
        // Statements are reused, and a null field is skipped rather than bound. Clearing first
        // makes every skipped parameter NULL instead of leaving the previous entity's value in
        // place.
        stmt.clearBindings();
 
        // Nullable fields are bound only when set; an unbound parameter is written as NULL.
        String dialogueId = entity.getDialogueId();
        if (dialogueId != null) {
            stmt.bindString(1, dialogueId);
        }
        // Primitive fields are always bound, so the NOT NULL columns never receive NULL.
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
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
 
        String lastcontent = entity.getLastcontent();
        if (lastcontent != null) {
            stmt.bindString(9, lastcontent);
        }
        stmt.bindLong(10, entity.getDialogueType());
 
        // The nested bean is bound at parameter 11 as the converter's string. A null bean skips
        // the converter and leaves the column NULL.
        QBCMessageListBean lastMessageListBean = entity.getLastMessageListBean();
        if (lastMessageListBean != null) {
            stmt.bindString(11, lastMessageListBeanConverter.convertToDatabaseValue(lastMessageListBean));
        }
 
        // A null member list stays NULL in the column. An empty list still goes through the
        // converter and is stored as whatever string that returns.
        List<QBCDialogueMembersBean> dialogueMembers = entity.getDialogueMembers();
        if (dialogueMembers != null) {
            stmt.bindString(12, dialogueMembersConverter.convertToDatabaseValue(dialogueMembers));
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(13, loginId);
        }
        // The long timestamp goes in as INTEGER at parameter 14 without narrowing.
        stmt.bindLong(14, entity.getTimestamp());
 
        String unreadCount = entity.getUnreadCount();
        if (unreadCount != null) {
            stmt.bindString(15, unreadCount);
        }
 
        String needSendMsg = entity.getNeedSendMsg();
        if (needSendMsg != null) {
            stmt.bindString(16, needSendMsg);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * Change the two together, or rows written through each path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCDialogueListBean entity) {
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
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(8, updateTime);
        }
 
        String lastcontent = entity.getLastcontent();
        if (lastcontent != null) {
            stmt.bindString(9, lastcontent);
        }
        stmt.bindLong(10, entity.getDialogueType());
 
        QBCMessageListBean lastMessageListBean = entity.getLastMessageListBean();
        if (lastMessageListBean != null) {
            stmt.bindString(11, lastMessageListBeanConverter.convertToDatabaseValue(lastMessageListBean));
        }
 
        List<QBCDialogueMembersBean> dialogueMembers = entity.getDialogueMembers();
        if (dialogueMembers != null) {
            stmt.bindString(12, dialogueMembersConverter.convertToDatabaseValue(dialogueMembers));
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(13, loginId);
        }
        stmt.bindLong(14, entity.getTimestamp());
 
        String unreadCount = entity.getUnreadCount();
        if (unreadCount != null) {
            stmt.bindString(15, unreadCount);
        }
 
        String needSendMsg = entity.getNeedSendMsg();
        if (needSendMsg != null) {
            stmt.bindString(16, needSendMsg);
        }
    }

    /**
     * The entity has no key column, so there is nothing to read and null is always returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row's sixteen columns, offset through offset + 15, so the
     * entity's columns can start partway into a wider cursor. The arguments follow the
     * constructor's parameter order, which must match the column order.
     */
    @Override
    public QBCDialogueListBean readEntity(Cursor cursor, int offset) {
        // A NULL text column yields null. The three NOT NULL columns are read directly with getInt
        // or getLong.
        QBCDialogueListBean entity = new QBCDialogueListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dialogueId
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scene
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dialogueDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // updateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastcontent
            cursor.getInt(offset + 9), // dialogueType
            cursor.isNull(offset + 10) ? null : lastMessageListBeanConverter.convertToEntityProperty(cursor.getString(offset + 10)), // lastMessageListBean
            cursor.isNull(offset + 11) ? null : dialogueMembersConverter.convertToEntityProperty(cursor.getString(offset + 11)), // dialogueMembers
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // loginId
            cursor.getLong(offset + 13), // timestamp
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // unreadCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // needSendMsg
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place through its setters, with the same column mapping and
     * null handling as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, QBCDialogueListBean entity, int offset) {
        entity.setDialogueId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setScene(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDialogueDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastcontent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDialogueType(cursor.getInt(offset + 9));
        // NULL columns bypass the converters, so the entity gets null rather than whatever a
        // converter would build from a null string.
        entity.setLastMessageListBean(cursor.isNull(offset + 10) ? null : lastMessageListBeanConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setDialogueMembers(cursor.isNull(offset + 11) ? null : dialogueMembersConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setLoginId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTimestamp(cursor.getLong(offset + 13));
        entity.setUnreadCount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNeedSendMsg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * The rowId SQLite assigns on insert is ignored, since the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QBCDialogueListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity reports a null key.
     */
    @Override
    public Void getKey(QBCDialogueListBean entity) {
        return null;
    }

    /**
     * Always false, so no entity is ever treated as already carrying a key.
     */
    @Override
    public boolean hasKey(QBCDialogueListBean entity) {
        return false;
    }

    /**
     * The entity exposes setters, which the in-place readEntity relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
