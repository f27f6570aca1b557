/*
 * Maps QBCYaopinBean objects to rows of one table with an autoincrement Long key, and maps rows
 * back to objects. DaoMaster runs the static createTable and dropTable. The inherited insert,
 * update and query paths call bindValues to fill a prepared statement, readEntity and readKey to
 * rebuild from a cursor, and updateKeyAfterInsert to write the new row id back. Property ordinal
 * n, its place in CREATE TABLE, bind position n+1 and cursor offset+n must all agree.
 */
package com.greendao.qbcdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCYaopinBean;

/** 
 * DAO for table "QBCYAOPIN_BEAN".
*/
public class QBCYaopinBeanDao extends AbstractDao<QBCYaopinBean, Long> {

    public static final String TABLENAME = "QBCYAOPIN_BEAN";

    /**
     * Properties of entity QBCYaopinBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Loginid = new Property(2, String.class, "loginid", false, "LOGINID");
        /**
         * Declared as primitive long, so TIME is NOT NULL and is always bound and read without a
         * null check.
         */
        public final static Property Time = new Property(3, long.class, "Time", false, "TIME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
    }


    public QBCYaopinBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QBCYaopinBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Example: with ifNotExists true this runs CREATE TABLE IF NOT EXISTS on QBCYAOPIN_BEAN,
        // so a second call leaves the existing table and its rows alone.
        db.execSQL("CREATE TABLE " + constraint + "\"QBCYAOPIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"LOGINID\" TEXT," + // 2: loginid
                "\"TIME\" INTEGER NOT NULL," + // 3: Time
                "\"TYPE\" TEXT);"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QBCYAOPIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QBCYaopinBean entity) {
        // The statement is reused, and a null field leaves its slot unbound. Without this clear,
        // that slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 as NULL, so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String loginid = entity.getLoginid();
        if (loginid != null) {
            stmt.bindString(3, loginid);
        }
        stmt.bindLong(4, entity.getTime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QBCYaopinBean entity) {
        // Binds the same way as the DatabaseStatement overload but for the raw platform statement.
        // The two must stay identical, or rows would differ by which path wrote them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String loginid = entity.getLoginid();
        if (loginid != null) {
            stmt.bindString(3, loginid);
        }
        stmt.bindLong(4, entity.getTime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is read at
        // offset+0 rather than at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QBCYaopinBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. Time uses getLong directly because its column is NOT
        // NULL, while nullable columns map SQL NULL to Java null.
        QBCYaopinBean entity = new QBCYaopinBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // loginid
            cursor.getLong(offset + 3), // Time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QBCYaopinBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLoginid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QBCYaopinBean entity, long rowId) {
        // Example: inserting an entity with a null id that SQLite stores as row 7 sets id to 7, so
        // later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QBCYaopinBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QBCYaopinBean entity) {
        // Dereferences entity, so a null argument throws here, whereas getKey returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
