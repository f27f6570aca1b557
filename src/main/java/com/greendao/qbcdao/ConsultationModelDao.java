/*
 * Maps ConsultationModel objects to rows of the CONSULTATION_MODEL SQLite table and back through
 * the greenDAO AbstractDao base class, keyed by the nullable Long formid. Properties gives each
 * field an ordinal and a column name, and createTable declares the columns in that order. The two
 * bindValues overloads write an entity into a statement at parameter index ordinal plus one, and
 * both readEntity forms read the cursor at offset plus ordinal. These places must stay in the same
 * order, so a field that is added, removed or moved has to change in all of them together.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.evlalor.unifiedplatform.model.im.ConsultationModel;

/** 
 * DAO for table "CONSULTATION_MODEL".
*/
public class ConsultationModelDao extends AbstractDao<ConsultationModel, Long> {

    /**
     * Table name handed to the base class; it must equal the quoted name in createTable and
     * dropTable, which spell it out again instead of using this constant.
     */
    public static final String TABLENAME = "CONSULTATION_MODEL";

    /**
     * Properties of entity ConsultationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked as primary key by the true argument; its column
         * is INTEGER PRIMARY KEY, so a row inserted with this value null gets its key from SQLite.
         */
        public final static Property Formid = new Property(0, Long.class, "formid", true, "FORMID");
        /**
         * Primitive boolean properties live in INTEGER NOT NULL columns as 1 or 0; bindValues
         * writes them that way and readEntity turns any non-zero value back into true.
         */
        public final static Property IsSelf = new Property(1, boolean.class, "isSelf", false, "IS_SELF");
        public final static Property IsRead = new Property(2, boolean.class, "isRead", false, "IS_READ");
        public final static Property IsChatGroup = new Property(3, boolean.class, "isChatGroup", false, "IS_CHAT_GROUP");
        /**
         * Primitive int and long properties map to NOT NULL columns and are always bound, since a
         * primitive cannot be null, while String properties map to nullable TEXT columns.
         */
        public final static Property SendStatus = new Property(4, int.class, "sendStatus", false, "SEND_STATUS");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property StaffId = new Property(6, String.class, "staffId", false, "STAFF_ID");
        public final static Property InquiryRecId = new Property(7, String.class, "inquiryRecId", false, "INQUIRY_REC_ID");
        public final static Property OrderId = new Property(8, String.class, "orderId", false, "ORDER_ID");
        public final static Property LimitEndTime = new Property(9, String.class, "limitEndTime", false, "LIMIT_END_TIME");
        public final static Property EnabledFlag = new Property(10, int.class, "enabledFlag", false, "ENABLED_FLAG");
        public final static Property UpdateBy = new Property(11, String.class, "updateBy", false, "UPDATE_BY");
        public final static Property OrgCode = new Property(12, String.class, "orgCode", false, "ORG_CODE");
        public final static Property InquiryCfgId = new Property(13, String.class, "inquiryCfgId", false, "INQUIRY_CFG_ID");
        public final static Property ImCount = new Property(14, int.class, "imCount", false, "IM_COUNT");
        public final static Property LimitStartTime = new Property(15, String.class, "limitStartTime", false, "LIMIT_START_TIME");
        public final static Property StartTime = new Property(16, String.class, "startTime", false, "START_TIME");
        public final static Property IllState = new Property(17, String.class, "illState", false, "ILL_STATE");
        public final static Property DeptId = new Property(18, String.class, "deptId", false, "DEPT_ID");
        public final static Property UpdateTime = new Property(19, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * A long kept in an INTEGER column and read back with getLong, so values beyond the int
         * range survive the round trip; Timestamp at ordinal 40 works the same way.
         */
        public final static Property InquiryTimeLeft = new Property(20, long.class, "inquiryTimeLeft", false, "INQUIRY_TIME_LEFT");
        public final static Property UserId = new Property(21, String.class, "userId", false, "USER_ID");
        public final static Property SortNo = new Property(22, String.class, "sortNo", false, "SORT_NO");
        public final static Property Doctor = new Property(23, String.class, "doctor", false, "DOCTOR");
        public final static Property ProdCode = new Property(24, String.class, "prodCode", false, "PROD_CODE");
        public final static Property CreateBy = new Property(25, String.class, "createBy", false, "CREATE_BY");
        public final static Property CreateTime = new Property(26, String.class, "createTime", false, "CREATE_TIME");
        public final static Property IllData = new Property(27, String.class, "illData", false, "ILL_DATA");
        public final static Property LimitImCount = new Property(28, int.class, "limitImCount", false, "LIMIT_IM_COUNT");
        public final static Property Status = new Property(29, int.class, "status", false, "STATUS");
        public final static Property VisitRecModel = new Property(30, String.class, "visitRecModel", false, "VISIT_REC_MODEL");
        public final static Property ItemName = new Property(31, String.class, "itemName", false, "ITEM_NAME");
        public final static Property PatientBirthday = new Property(32, String.class, "patientBirthday", false, "PATIENT_BIRTHDAY");
        public final static Property PatientId = new Property(33, String.class, "patientId", false, "PATIENT_ID");
        public final static Property PatientGender = new Property(34, int.class, "patientGender", false, "PATIENT_GENDER");
        public final static Property PatientAge = new Property(35, String.class, "patientAge", false, "PATIENT_AGE");
        public final static Property PatientName = new Property(36, String.class, "patientName", false, "PATIENT_NAME");
        public final static Property Classify = new Property(37, String.class, "classify", false, "CLASSIFY");
        public final static Property GroupId = new Property(38, String.class, "groupId", false, "GROUP_ID");
        public final static Property MsgId = new Property(39, String.class, "msgId", false, "MSG_ID");
        public final static Property Timestamp = new Property(40, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property MsgTime = new Property(41, String.class, "msgTime", false, "MSG_TIME");
        public final static Property MsgUpdateTime = new Property(42, String.class, "msgUpdateTime", false, "MSG_UPDATE_TIME");
        public final static Property AppCode = new Property(43, String.class, "appCode", false, "APP_CODE");
        public final static Property AuthorId = new Property(44, String.class, "authorId", false, "AUTHOR_ID");
        /**
         * An int in a column named TYPE, bound and read directly with no null handling like the
         * other primitives.
         */
        public final static Property Type = new Property(45, int.class, "type", false, "TYPE");
        public final static Property Content = new Property(46, String.class, "content", false, "CONTENT");
        public final static Property MsgSortNo = new Property(47, int.class, "msgSortNo", false, "MSG_SORT_NO");
        public final static Property MsgCreateBy = new Property(48, String.class, "msgCreateBy", false, "MSG_CREATE_BY");
        /**
         * The Java name is msgreateTime and the column is MSGREATE_TIME; queries on that column
         * must use this property as it is spelled here.
         */
        public final static Property MsgreateTime = new Property(49, String.class, "msgreateTime", false, "MSGREATE_TIME");
        public final static Property MsgUpdateBy = new Property(50, String.class, "msgUpdateBy", false, "MSG_UPDATE_BY");
        public final static Property MsgOrgCode = new Property(51, String.class, "msgOrgCode", false, "MSG_ORG_CODE");
        /**
         * Ordinal 52 is the last, so the table has 53 columns and statement parameters run from
         * index 1 to 53.
         */
        public final static Property VisitNo = new Property(52, String.class, "visitNo", false, "VISIT_NO");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no DaoSession to the base class.
     */
    public ConsultationModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO from a DaoConfig and a DaoSession, both handed to the base class.
     */
    public ConsultationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already holds the table does nothing; with false, an existing table
        // makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order, as the trailing comments mark. Primitive fields get NOT
        // NULL and Strings stay nullable TEXT, which is why bindValues may leave a null String
        // unbound. FORMID as INTEGER PRIMARY KEY takes the row id when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CONSULTATION_MODEL\" (" + //
                "\"FORMID\" INTEGER PRIMARY KEY," + // 0: formid
                "\"IS_SELF\" INTEGER NOT NULL," + // 1: isSelf
                "\"IS_READ\" INTEGER NOT NULL," + // 2: isRead
                "\"IS_CHAT_GROUP\" INTEGER NOT NULL," + // 3: isChatGroup
                "\"SEND_STATUS\" INTEGER NOT NULL," + // 4: sendStatus
                "\"REMARK\" TEXT," + // 5: remark
                "\"STAFF_ID\" TEXT," + // 6: staffId
                "\"INQUIRY_REC_ID\" TEXT," + // 7: inquiryRecId
                "\"ORDER_ID\" TEXT," + // 8: orderId
                "\"LIMIT_END_TIME\" TEXT," + // 9: limitEndTime
                "\"ENABLED_FLAG\" INTEGER NOT NULL," + // 10: enabledFlag
                "\"UPDATE_BY\" TEXT," + // 11: updateBy
                "\"ORG_CODE\" TEXT," + // 12: orgCode
                "\"INQUIRY_CFG_ID\" TEXT," + // 13: inquiryCfgId
                "\"IM_COUNT\" INTEGER NOT NULL," + // 14: imCount
                "\"LIMIT_START_TIME\" TEXT," + // 15: limitStartTime
                "\"START_TIME\" TEXT," + // 16: startTime
                "\"ILL_STATE\" TEXT," + // 17: illState
                "\"DEPT_ID\" TEXT," + // 18: deptId
                "\"UPDATE_TIME\" TEXT," + // 19: updateTime
                "\"INQUIRY_TIME_LEFT\" INTEGER NOT NULL," + // 20: inquiryTimeLeft
                "\"USER_ID\" TEXT," + // 21: userId
                "\"SORT_NO\" TEXT," + // 22: sortNo
                "\"DOCTOR\" TEXT," + // 23: doctor
                "\"PROD_CODE\" TEXT," + // 24: prodCode
                "\"CREATE_BY\" TEXT," + // 25: createBy
                "\"CREATE_TIME\" TEXT," + // 26: createTime
                "\"ILL_DATA\" TEXT," + // 27: illData
                "\"LIMIT_IM_COUNT\" INTEGER NOT NULL," + // 28: limitImCount
                "\"STATUS\" INTEGER NOT NULL," + // 29: status
                "\"VISIT_REC_MODEL\" TEXT," + // 30: visitRecModel
                "\"ITEM_NAME\" TEXT," + // 31: itemName
                "\"PATIENT_BIRTHDAY\" TEXT," + // 32: patientBirthday
                "\"PATIENT_ID\" TEXT," + // 33: patientId
                "\"PATIENT_GENDER\" INTEGER NOT NULL," + // 34: patientGender
                "\"PATIENT_AGE\" TEXT," + // 35: patientAge
                "\"PATIENT_NAME\" TEXT," + // 36: patientName
                "\"CLASSIFY\" TEXT," + // 37: classify
                "\"GROUP_ID\" TEXT," + // 38: groupId
                "\"MSG_ID\" TEXT," + // 39: msgId
                "\"TIMESTAMP\" INTEGER NOT NULL," + // 40: timestamp
                "\"MSG_TIME\" TEXT," + // 41: msgTime
                "\"MSG_UPDATE_TIME\" TEXT," + // 42: msgUpdateTime
                "\"APP_CODE\" TEXT," + // 43: appCode
                "\"AUTHOR_ID\" TEXT," + // 44: authorId
                "\"TYPE\" INTEGER NOT NULL," + // 45: type
                "\"CONTENT\" TEXT," + // 46: content
                "\"MSG_SORT_NO\" INTEGER NOT NULL," + // 47: msgSortNo
                "\"MSG_CREATE_BY\" TEXT," + // 48: msgCreateBy
                "\"MSGREATE_TIME\" TEXT," + // 49: msgreateTime
                "\"MSG_UPDATE_BY\" TEXT," + // 50: msgUpdateBy
                "\"MSG_ORG_CODE\" TEXT," + // 51: msgOrgCode
                "\"VISIT_NO\" TEXT);"); // 52: visitNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite raise an error; with
        // true that case becomes a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSULTATION_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database statement
     * wrapper. The parameter index is always the property ordinal plus one, so remark at ordinal 5
     * goes to index 6 and visitNo at ordinal 52 goes to index 53.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultationModel entity) {
        // The statement can be reused for entity after entity, so clearing first makes every
        // parameter skipped below NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null formid leaves index 1 unbound and therefore NULL, which lets SQLite pick the key
        // on insert; updateKeyAfterInsert then copies that row id back into the entity.
        Long formid = entity.getFormid();
        if (formid != null) {
            stmt.bindLong(1, formid);
        }
        // Booleans become 1 or 0: isSelf true binds 1 at index 2, and readEntity later gets 1 from
        // getShort, compares it with zero and restores true.
        stmt.bindLong(2, entity.getIsSelf() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsChatGroup() ? 1L: 0L);
        // Primitive ints are bound unconditionally to match their NOT NULL columns, so a default 0
        // is stored as 0 and never as NULL.
        stmt.bindLong(5, entity.getSendStatus());
 
        // Each nullable String is bound only when present; when it is null, the earlier
        // clearBindings leaves the parameter NULL, and readEntity turns NULL back into null, so a
        // missing value round-trips unchanged.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String staffId = entity.getStaffId();
        if (staffId != null) {
            stmt.bindString(7, staffId);
        }
 
        String inquiryRecId = entity.getInquiryRecId();
        if (inquiryRecId != null) {
            stmt.bindString(8, inquiryRecId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(9, orderId);
        }
 
        String limitEndTime = entity.getLimitEndTime();
        if (limitEndTime != null) {
            stmt.bindString(10, limitEndTime);
        }
        // enabledFlag at ordinal 10 binds index 11; primitive fields in the middle of the row
        // follow the same plus-one rule as their String neighbours.
        stmt.bindLong(11, entity.getEnabledFlag());
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(12, updateBy);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(13, orgCode);
        }
 
        String inquiryCfgId = entity.getInquiryCfgId();
        if (inquiryCfgId != null) {
            stmt.bindString(14, inquiryCfgId);
        }
        stmt.bindLong(15, entity.getImCount());
 
        String limitStartTime = entity.getLimitStartTime();
        if (limitStartTime != null) {
            stmt.bindString(16, limitStartTime);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }
 
        String illState = entity.getIllState();
        if (illState != null) {
            stmt.bindString(18, illState);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(19, deptId);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTime);
        }
        // inquiryTimeLeft is a long, so bindLong stores its full value without narrowing.
        stmt.bindLong(21, entity.getInquiryTimeLeft());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        String sortNo = entity.getSortNo();
        if (sortNo != null) {
            stmt.bindString(23, sortNo);
        }
 
        String doctor = entity.getDoctor();
        if (doctor != null) {
            stmt.bindString(24, doctor);
        }
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(25, prodCode);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(26, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(27, createTime);
        }
 
        String illData = entity.getIllData();
        if (illData != null) {
            stmt.bindString(28, illData);
        }
        // limitImCount and status sit next to each other at ordinals 28 and 29 and are bound at
        // indexes 29 and 30.
        stmt.bindLong(29, entity.getLimitImCount());
        stmt.bindLong(30, entity.getStatus());
 
        String visitRecModel = entity.getVisitRecModel();
        if (visitRecModel != null) {
            stmt.bindString(31, visitRecModel);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(32, itemName);
        }
 
        String patientBirthday = entity.getPatientBirthday();
        if (patientBirthday != null) {
            stmt.bindString(33, patientBirthday);
        }
 
        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(34, patientId);
        }
        // patientGender is bound exactly as given; no range check is applied to it here.
        stmt.bindLong(35, entity.getPatientGender());
 
        String patientAge = entity.getPatientAge();
        if (patientAge != null) {
            stmt.bindString(36, patientAge);
        }
 
        String patientName = entity.getPatientName();
        if (patientName != null) {
            stmt.bindString(37, patientName);
        }
 
        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(38, classify);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(39, groupId);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(40, msgId);
        }
        // timestamp at ordinal 40 is bound at index 41 as a full long.
        stmt.bindLong(41, entity.getTimestamp());
 
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(42, msgTime);
        }
 
        String msgUpdateTime = entity.getMsgUpdateTime();
        if (msgUpdateTime != null) {
            stmt.bindString(43, msgUpdateTime);
        }
 
        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(44, appCode);
        }
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(45, authorId);
        }
        // type is bound at index 46; readEntity reads it back with getInt from offset plus 45.
        stmt.bindLong(46, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(47, content);
        }
        stmt.bindLong(48, entity.getMsgSortNo());
 
        String msgCreateBy = entity.getMsgCreateBy();
        if (msgCreateBy != null) {
            stmt.bindString(49, msgCreateBy);
        }
 
        String msgreateTime = entity.getMsgreateTime();
        if (msgreateTime != null) {
            stmt.bindString(50, msgreateTime);
        }
 
        String msgUpdateBy = entity.getMsgUpdateBy();
        if (msgUpdateBy != null) {
            stmt.bindString(51, msgUpdateBy);
        }
 
        String msgOrgCode = entity.getMsgOrgCode();
        if (msgOrgCode != null) {
            stmt.bindString(52, msgOrgCode);
        }
 
        // The final parameter, index 53, matches VISIT_NO, the 53rd column declared in
        // createTable.
        String visitNo = entity.getVisitNo();
        if (visitNo != null) {
            stmt.bindString(53, visitNo);
        }
    }

    /**
     * Same binding as the overload above but on the platform SQLiteStatement; both write the same
     * values at the same indexes, so any change to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultationModel entity) {
        // Cleared for the same reason as above, so that skipped nullable parameters end up NULL
        // rather than left over from an earlier row.
        stmt.clearBindings();
 
        Long formid = entity.getFormid();
        if (formid != null) {
            stmt.bindLong(1, formid);
        }
        // Booleans again become 1 or 0 at indexes 2 to 4, in step with the other overload.
        stmt.bindLong(2, entity.getIsSelf() ? 1L: 0L);
        stmt.bindLong(3, entity.getIsRead() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsChatGroup() ? 1L: 0L);
        stmt.bindLong(5, entity.getSendStatus());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String staffId = entity.getStaffId();
        if (staffId != null) {
            stmt.bindString(7, staffId);
        }
 
        String inquiryRecId = entity.getInquiryRecId();
        if (inquiryRecId != null) {
            stmt.bindString(8, inquiryRecId);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(9, orderId);
        }
 
        String limitEndTime = entity.getLimitEndTime();
        if (limitEndTime != null) {
            stmt.bindString(10, limitEndTime);
        }
        stmt.bindLong(11, entity.getEnabledFlag());
 
        String updateBy = entity.getUpdateBy();
        if (updateBy != null) {
            stmt.bindString(12, updateBy);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(13, orgCode);
        }
 
        String inquiryCfgId = entity.getInquiryCfgId();
        if (inquiryCfgId != null) {
            stmt.bindString(14, inquiryCfgId);
        }
        stmt.bindLong(15, entity.getImCount());
 
        String limitStartTime = entity.getLimitStartTime();
        if (limitStartTime != null) {
            stmt.bindString(16, limitStartTime);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(17, startTime);
        }
 
        String illState = entity.getIllState();
        if (illState != null) {
            stmt.bindString(18, illState);
        }
 
        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(19, deptId);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTime);
        }
        stmt.bindLong(21, entity.getInquiryTimeLeft());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(22, userId);
        }
 
        String sortNo = entity.getSortNo();
        if (sortNo != null) {
            stmt.bindString(23, sortNo);
        }
 
        String doctor = entity.getDoctor();
        if (doctor != null) {
            stmt.bindString(24, doctor);
        }
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(25, prodCode);
        }
 
        String createBy = entity.getCreateBy();
        if (createBy != null) {
            stmt.bindString(26, createBy);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(27, createTime);
        }
 
        String illData = entity.getIllData();
        if (illData != null) {
            stmt.bindString(28, illData);
        }
        stmt.bindLong(29, entity.getLimitImCount());
        stmt.bindLong(30, entity.getStatus());
 
        String visitRecModel = entity.getVisitRecModel();
        if (visitRecModel != null) {
            stmt.bindString(31, visitRecModel);
        }
 
        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(32, itemName);
        }
 
        String patientBirthday = entity.getPatientBirthday();
        if (patientBirthday != null) {
            stmt.bindString(33, patientBirthday);
        }
 
        String patientId = entity.getPatientId();
        if (patientId != null) {
            stmt.bindString(34, patientId);
        }
        stmt.bindLong(35, entity.getPatientGender());
 
        String patientAge = entity.getPatientAge();
        if (patientAge != null) {
            stmt.bindString(36, patientAge);
        }
 
        String patientName = entity.getPatientName();
        if (patientName != null) {
            stmt.bindString(37, patientName);
        }
 
        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(38, classify);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(39, groupId);
        }
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(40, msgId);
        }
        stmt.bindLong(41, entity.getTimestamp());
 
        String msgTime = entity.getMsgTime();
        if (msgTime != null) {
            stmt.bindString(42, msgTime);
        }
 
        String msgUpdateTime = entity.getMsgUpdateTime();
        if (msgUpdateTime != null) {
            stmt.bindString(43, msgUpdateTime);
        }
 
        String appCode = entity.getAppCode();
        if (appCode != null) {
            stmt.bindString(44, appCode);
        }
 
        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(45, authorId);
        }
        stmt.bindLong(46, entity.getType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(47, content);
        }
        stmt.bindLong(48, entity.getMsgSortNo());
 
        String msgCreateBy = entity.getMsgCreateBy();
        if (msgCreateBy != null) {
            stmt.bindString(49, msgCreateBy);
        }
 
        String msgreateTime = entity.getMsgreateTime();
        if (msgreateTime != null) {
            stmt.bindString(50, msgreateTime);
        }
 
        String msgUpdateBy = entity.getMsgUpdateBy();
        if (msgUpdateBy != null) {
            stmt.bindString(51, msgUpdateBy);
        }
 
        String msgOrgCode = entity.getMsgOrgCode();
        if (msgOrgCode != null) {
            stmt.bindString(52, msgOrgCode);
        }
 
        // visitNo again lands at index 53, keeping this overload aligned with the column list.
        String visitNo = entity.getVisitNo();
        if (visitNo != null) {
            stmt.bindString(53, visitNo);
        }
    }

    /**
     * Reads only the key column. offset is where this entity's columns begin in the cursor row, so
     * with offset 0 FORMID is column 0, and a NULL there yields a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity by passing all 53 columns to the ConsultationModel constructor in
     * ordinal order, reading each at offset plus ordinal; with offset 0 patientName comes from
     * column 36, with offset 10 from column 46.
     */
    @Override
    public ConsultationModel readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so NULL becomes Java null, NOT NULL columns are read
        // directly, and booleans come from getShort compared with zero, so 1 gives true and 0
        // gives false.
        ConsultationModel entity = new ConsultationModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // formid
            cursor.getShort(offset + 1) != 0, // isSelf
            cursor.getShort(offset + 2) != 0, // isRead
            cursor.getShort(offset + 3) != 0, // isChatGroup
            cursor.getInt(offset + 4), // sendStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // remark
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // staffId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inquiryRecId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // orderId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // limitEndTime
            cursor.getInt(offset + 10), // enabledFlag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // updateBy
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // orgCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inquiryCfgId
            cursor.getInt(offset + 14), // imCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // limitStartTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // startTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // illState
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // deptId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // updateTime
            cursor.getLong(offset + 20), // inquiryTimeLeft
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sortNo
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // doctor
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // prodCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // createBy
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // createTime
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // illData
            cursor.getInt(offset + 28), // limitImCount
            cursor.getInt(offset + 29), // status
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // visitRecModel
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // itemName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // patientBirthday
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // patientId
            cursor.getInt(offset + 34), // patientGender
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // patientAge
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // patientName
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // classify
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // groupId
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // msgId
            cursor.getLong(offset + 40), // timestamp
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // msgTime
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // msgUpdateTime
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // appCode
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // authorId
            cursor.getInt(offset + 45), // type
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // content
            cursor.getInt(offset + 47), // msgSortNo
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // msgCreateBy
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // msgreateTime
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // msgUpdateBy
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // msgOrgCode
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52) // visitNo
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place through its setters with the same offsets as the
     * constructor form; every field, formid included, is overwritten, and nothing from the
     * entity's earlier state is kept.
     */
    @Override
    public void readEntity(Cursor cursor, ConsultationModel entity, int offset) {
        // A NULL key column sets formid to null, the same result readKey gives for that row.
        entity.setFormid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsSelf(cursor.getShort(offset + 1) != 0);
        entity.setIsRead(cursor.getShort(offset + 2) != 0);
        entity.setIsChatGroup(cursor.getShort(offset + 3) != 0);
        entity.setSendStatus(cursor.getInt(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStaffId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInquiryRecId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrderId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLimitEndTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnabledFlag(cursor.getInt(offset + 10));
        entity.setUpdateBy(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrgCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInquiryCfgId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImCount(cursor.getInt(offset + 14));
        entity.setLimitStartTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStartTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIllState(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeptId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdateTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setInquiryTimeLeft(cursor.getLong(offset + 20));
        entity.setUserId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSortNo(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDoctor(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProdCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCreateBy(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCreateTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIllData(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLimitImCount(cursor.getInt(offset + 28));
        entity.setStatus(cursor.getInt(offset + 29));
        entity.setVisitRecModel(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setItemName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPatientBirthday(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPatientId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPatientGender(cursor.getInt(offset + 34));
        entity.setPatientAge(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPatientName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setClassify(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setGroupId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMsgId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setTimestamp(cursor.getLong(offset + 40));
        entity.setMsgTime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMsgUpdateTime(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAppCode(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAuthorId(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setType(cursor.getInt(offset + 45));
        entity.setContent(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setMsgSortNo(cursor.getInt(offset + 47));
        entity.setMsgCreateBy(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setMsgreateTime(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setMsgUpdateBy(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setMsgOrgCode(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // visitNo is read last at offset plus 52, the same final column that bindValues writes at
        // index 53.
        entity.setVisitNo(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned; storing it in formid means an entity
     * inserted with a null key now holds its key, so rowId 42 sets formid to 42 and returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(ConsultationModel entity, long rowId) {
        // Set on the entity before returning, so the entity and the returned key always agree.
        entity.setFormid(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose formid is still null, so the
     * result alone cannot tell those two cases apart.
     */
    @Override
    public Long getKey(ConsultationModel entity) {
        if(entity != null) {
            return entity.getFormid();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this reads entity without a null check, so it needs a non-null entity; it is
     * true only once formid is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(ConsultationModel entity) {
        return entity.getFormid() != null;
    }

    /**
     * Returning true tells the base class these entities can be changed in place, as readEntity
     * with an existing entity and updateKeyAfterInsert do through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
