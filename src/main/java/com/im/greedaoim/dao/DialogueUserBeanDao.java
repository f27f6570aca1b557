/*
 * Maps DialogueUserBean objects to rows of a three-column text table through greenDAO's
 * AbstractDao. AbstractDao calls createTable and dropTable to set up the schema, the bindValues
 * pair when writing and the readEntity pair when loading. Column order is the contract every
 * method here shares: Properties ordinal i is cursor column offset+i and statement parameter i+1,
 * so userIdprodCode, userId and prodCode must keep positions 0, 1 and 2 everywhere. The entity has
 * no primary key, so every key hook returns null or false. Row uniqueness rests only on the unique
 * index over USER_IDPROD_CODE.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.myim.bean.DialogueUserBean;

/** 
 * DAO for table "DIALOGUE_USER_BEAN".
*/
public class DialogueUserBeanDao extends AbstractDao<DialogueUserBean, Void> {

    public static final String TABLENAME = "DIALOGUE_USER_BEAN";

    /**
     * Properties of entity DialogueUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the column the unique index covers; the false argument marks it as not
         * a primary key.
         */
        public final static Property UserIdprodCode = new Property(0, String.class, "userIdprodCode", false, "USER_IDPROD_CODE");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ProdCode = new Property(2, String.class, "prodCode", false, "PROD_CODE");
    }


    public DialogueUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DialogueUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so with ifNotExists false a second
        // call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created after the table rejects a row whose USER_IDPROD_CODE equals an
        // existing one: two plain inserts of "a" make the second fail. SQLite still lets several
        // NULL values coexist in a unique index.
        db.execSQL("CREATE TABLE " + constraint + "\"DIALOGUE_USER_BEAN\" (" + //
                "\"USER_IDPROD_CODE\" TEXT," + // 0: userIdprodCode
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PROD_CODE\" TEXT);"); // 2: prodCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DIALOGUE_USER_BEAN_USER_IDPROD_CODE ON \"DIALOGUE_USER_BEAN\"" +
                " (\"USER_IDPROD_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // No separate index drop is needed, because SQLite removes a table's indexes together with
        // the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIALOGUE_USER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DialogueUserBean entity) {
        // The statement may be reused between entities. A null field is skipped below, and only
        // this reset leaves its parameter NULL instead of holding the previous entity's value.
        stmt.clearBindings();
 
        String userIdprodCode = entity.getUserIdprodCode();
        if (userIdprodCode != null) {
            // Parameter indexes are 1-based, one above the Properties ordinal.
            stmt.bindString(1, userIdprodCode);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(3, prodCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DialogueUserBean entity) {
        // Same binding as the DatabaseStatement overload but on the raw Android statement; the two
        // must change together.
        stmt.clearBindings();
 
        String userIdprodCode = entity.getUserIdprodCode();
        if (userIdprodCode != null) {
            stmt.bindString(1, userIdprodCode);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String prodCode = entity.getProdCode();
        if (prodCode != null) {
            stmt.bindString(3, prodCode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read and AbstractDao receives null for
        // every row.
        return null;
    }    

    @Override
    public DialogueUserBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3, userId is
        // read from column 4.
        DialogueUserBean entity = new DialogueUserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userIdprodCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // prodCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DialogueUserBean entity, int offset) {
        // Refills an existing instance in place, using the same column mapping and null handling
        // as the constructor-based overload.
        entity.setUserIdprodCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProdCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The SQLite row id of the insert is not stored on the entity, which has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(DialogueUserBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DialogueUserBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(DialogueUserBean entity) {
        // Always false, so AbstractDao never finds a key on an entity of this type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
