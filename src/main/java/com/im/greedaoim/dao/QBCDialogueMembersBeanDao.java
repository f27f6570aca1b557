/*
 * Stores QBCDialogueMembersBean objects, a uid and an avatar, in a two-column SQLite table through
 * greenDAO's AbstractDao, with no primary key and no index. bindValues writes the two fields to
 * statement parameters 1 and 2, and readEntity reads them back from cursor columns offset and
 * offset + 1. Because nothing is unique, inserting the same uid twice yields two rows.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.QBCDialogueMembersBean;

/** 
 * DAO for table "QBCDIALOGUE_MEMBERS_BEAN".
*/
public class QBCDialogueMembersBeanDao extends AbstractDao<QBCDialogueMembersBean, Void> {

    public static final String TABLENAME = "QBCDIALOGUE_MEMBERS_BEAN";

    /**
     * Properties of entity QBCDialogueMembersBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is bound at parameter 1 and read from offset + 0. Unlike the dialogue table's
         * id, uid has no index or unique constraint.
         */
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
    }


    public QBCDialogueMembersBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QBCDialogueMembersBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are nullable TEXT, so a member with neither field set is stored as a row of
        // two NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCDIALOGUE_MEMBERS_BEAN\" (" + //
                "\"UID\" TEXT," + // 0: uid
                "\"AVATAR\" TEXT);"); // 1: avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCDIALOGUE_MEMBERS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCDialogueMembersBean entity) {
        // Clearing first keeps a null uid or avatar from inheriting the previous entity's value
        // when the statement is reused.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
    }

    /**
     * Must bind the same parameter numbers as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCDialogueMembersBean entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * offset is the cursor column holding uid; avatar is read from the next column.
     */
    @Override
    public QBCDialogueMembersBean readEntity(Cursor cursor, int offset) {
        QBCDialogueMembersBean entity = new QBCDialogueMembersBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // avatar
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QBCDialogueMembersBean entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The SQLite rowId is dropped, since the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(QBCDialogueMembersBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QBCDialogueMembersBean entity) {
        return null;
    }

    /**
     * No entity ever has a key.
     */
    @Override
    public boolean hasKey(QBCDialogueMembersBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
