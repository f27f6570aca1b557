/*
 * Persists MSGpullPushListBean entries in an eleven-column table. Nine fields are stored as text,
 * readFlag as an integer, and the paramJo and styleJo objects as text produced by their
 * converters. AbstractDao calls createTable and dropTable for the schema, the bindValues pair on
 * every write and the readEntity pair on every load. All four of these read and write columns by
 * position, so the Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and
 * the cursor offsets must stay aligned. There is no primary key; SEQ_NO is unique only through its
 * index, and every key hook returns null or false.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.MSGparamJoBean;
import com.example.myim.bean.MSGstyleJoBean;
import com.example.myim.bean.MsGparamJoBeanConverter;
import com.example.myim.bean.MsGstyleJoBeanConverter;

import com.example.myim.bean.MSGpullPushListBean;

/** 
 * DAO for table "MSGPULL_PUSH_LIST_BEAN".
*/
public class MSGpullPushListBeanDao extends AbstractDao<MSGpullPushListBean, Void> {

    public static final String TABLENAME = "MSGPULL_PUSH_LIST_BEAN";

    /**
     * Properties of entity MSGpullPushListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * SEQ_NO at ordinal 0 carries the table's only uniqueness rule, enforced by the index
         * created in createTable.
         */
        public final static Property SeqNo = new Property(0, String.class, "seqNo", false, "SEQ_NO");
        /**
         * This is a stored text field of the entity, unrelated to the cursor offset parameter of
         * the readEntity methods.
         */
        public final static Property Offset = new Property(1, String.class, "offset", false, "OFFSET");
        public final static Property LoginId = new Property(2, String.class, "loginId", false, "LOGIN_ID");
        public final static Property BoxCode = new Property(3, String.class, "boxCode", false, "BOX_CODE");
        public final static Property TmplCode = new Property(4, String.class, "tmplCode", false, "TMPL_CODE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        /**
         * Timestamp is kept as text here, so ordering by this column compares strings, not
         * numbers: "9" sorts after "10".
         */
        public final static Property Timestamp = new Property(7, String.class, "timestamp", false, "TIMESTAMP");
        /**
         * ReadFlag is the only primitive field, so its column is NOT NULL and it is always bound,
         * never skipped.
         */
        public final static Property ReadFlag = new Property(8, int.class, "readFlag", false, "READ_FLAG");
        /**
         * ParamJo and StyleJo are declared String because the columns hold converter output, while
         * the entity fields are MSGparamJoBean and MSGstyleJoBean objects.
         */
        public final static Property ParamJo = new Property(9, String.class, "paramJo", false, "PARAM_JO");
        public final static Property StyleJo = new Property(10, String.class, "styleJo", false, "STYLE_JO");
    }

    /**
     * Each converter is created once per DAO and serves both writing and reading of its own
     * column, so the text it produces must parse back into the same type.
     */
    private final MsGparamJoBeanConverter paramJoConverter = new MsGparamJoBeanConverter();
    private final MsGstyleJoBeanConverter styleJoConverter = new MsGstyleJoBeanConverter();

    public MSGpullPushListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MSGpullPushListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column list defines the positions every other method relies on; inserting a column
        // in the middle shifts every later bind index and cursor offset. The trailing index is
        // unique on SEQ_NO, so a second plain insert with an existing seqNo fails, while NULL
        // seqNo values may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"MSGPULL_PUSH_LIST_BEAN\" (" + //
                "\"SEQ_NO\" TEXT," + // 0: seqNo
                "\"OFFSET\" TEXT," + // 1: offset
                "\"LOGIN_ID\" TEXT," + // 2: loginId
                "\"BOX_CODE\" TEXT," + // 3: boxCode
                "\"TMPL_CODE\" TEXT," + // 4: tmplCode
                "\"TITLE\" TEXT," + // 5: title
                "\"CONTENT\" TEXT," + // 6: content
                "\"TIMESTAMP\" TEXT," + // 7: timestamp
                "\"READ_FLAG\" INTEGER NOT NULL," + // 8: readFlag
                "\"PARAM_JO\" TEXT," + // 9: paramJo
                "\"STYLE_JO\" TEXT);"); // 10: styleJo
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSGPULL_PUSH_LIST_BEAN_SEQ_NO ON \"MSGPULL_PUSH_LIST_BEAN\"" +
                " (\"SEQ_NO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The SEQ_NO index goes away with the table, so it needs no drop of its own.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSGPULL_PUSH_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MSGpullPushListBean entity) {
        // Statements may be reused across entities. Clearing first is what leaves the parameter of
        // every null field skipped below as NULL, instead of carrying the previous entity's value.
        stmt.clearBindings();
 
        String seqNo = entity.getSeqNo();
        if (seqNo != null) {
            stmt.bindString(1, seqNo);
        }
 
        // This local holds the entity's offset field, not a cursor position.
        String offset = entity.getOffset();
        if (offset != null) {
            stmt.bindString(2, offset);
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(3, loginId);
        }
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(4, boxCode);
        }
 
        String tmplCode = entity.getTmplCode();
        if (tmplCode != null) {
            stmt.bindString(5, tmplCode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(8, timestamp);
        }
        // readFlag is an int and bound unconditionally at parameter 9 (ordinal 8 + 1), so this
        // path never writes NULL into the NOT NULL column.
        stmt.bindLong(9, entity.getReadFlag());
 
        MSGparamJoBean paramJo = entity.getParamJo();
        // The converter is called only for a non-null object; a null paramJo leaves parameter 10
        // NULL and reads back as null.
        if (paramJo != null) {
            stmt.bindString(10, paramJoConverter.convertToDatabaseValue(paramJo));
        }
 
        MSGstyleJoBean styleJo = entity.getStyleJo();
        // Same rule for styleJo at parameter 11, the last one, matching ordinal 10.
        if (styleJo != null) {
            stmt.bindString(11, styleJoConverter.convertToDatabaseValue(styleJo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MSGpullPushListBean entity) {
        // Raw Android statement variant; its indexes and null checks must match the
        // DatabaseStatement overload line for line.
        stmt.clearBindings();
 
        String seqNo = entity.getSeqNo();
        if (seqNo != null) {
            stmt.bindString(1, seqNo);
        }
 
        String offset = entity.getOffset();
        if (offset != null) {
            stmt.bindString(2, offset);
        }
 
        String loginId = entity.getLoginId();
        if (loginId != null) {
            stmt.bindString(3, loginId);
        }
 
        String boxCode = entity.getBoxCode();
        if (boxCode != null) {
            stmt.bindString(4, boxCode);
        }
 
        String tmplCode = entity.getTmplCode();
        if (tmplCode != null) {
            stmt.bindString(5, tmplCode);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(8, timestamp);
        }
        // Bound without a null check, as in the other overload, because readFlag is primitive.
        stmt.bindLong(9, entity.getReadFlag());
 
        MSGparamJoBean paramJo = entity.getParamJo();
        if (paramJo != null) {
            stmt.bindString(10, paramJoConverter.convertToDatabaseValue(paramJo));
        }
 
        MSGstyleJoBean styleJo = entity.getStyleJo();
        if (styleJo != null) {
            stmt.bindString(11, styleJoConverter.convertToDatabaseValue(styleJo));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    @Override
    public MSGpullPushListBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the MSGpullPushListBean
        // constructor parameters. readFlag at offset + 8 is read with getInt and no isNull check,
        // matching its NOT NULL column. The two converted columns are parsed only when not NULL;
        // with offset 0, styleJo comes from column 10.
        MSGpullPushListBean entity = new MSGpullPushListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // seqNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // offset
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // boxCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tmplCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timestamp
            cursor.getInt(offset + 8), // readFlag
            cursor.isNull(offset + 9) ? null : paramJoConverter.convertToEntityProperty(cursor.getString(offset + 9)), // paramJo
            cursor.isNull(offset + 10) ? null : styleJoConverter.convertToEntityProperty(cursor.getString(offset + 10)) // styleJo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MSGpullPushListBean entity, int offset) {
        // Refills an existing instance with the same positions and null handling as the
        // constructor-based overload.
        entity.setSeqNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOffset(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBoxCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTmplCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimestamp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check is needed here because the column is declared NOT NULL.
        entity.setReadFlag(cursor.getInt(offset + 8));
        entity.setParamJo(cursor.isNull(offset + 9) ? null : paramJoConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        // The converter is reached only for a non-NULL column, otherwise styleJo is set to null.
        entity.setStyleJo(cursor.isNull(offset + 10) ? null : styleJoConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MSGpullPushListBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MSGpullPushListBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(MSGpullPushListBean entity) {
        // Always false, since no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true matches the setter-based readEntity overload, which changes an existing instance.
        return true;
    }
    
}
