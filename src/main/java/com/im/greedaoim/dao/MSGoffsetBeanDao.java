/*
 * Maps MSGoffsetBean objects to a SQLite table of two text columns, loginId and offset, with a
 * unique index on loginId and no primary key. The static methods create and drop the schema. The
 * bindValues pair writes a bean into a statement, and the readEntity pair builds or refills a bean
 * from a cursor row. Since the key type is Void, each key method returns null or false.
 */
package com.im.greedaoim.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.myim.bean.MSGoffsetBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSGOFFSET_BEAN".
*/
public class MSGoffsetBeanDao extends AbstractDao<MSGoffsetBean, Void> {

	public static final String TABLENAME = "MSGOFFSET_BEAN";

	/**
	 * Properties of entity MSGoffsetBean.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	*/
	public static class Properties
	{
		/**
		 * Ordinals 0 and 1 match the column order in createTable and the cursor offsets read
		 * below; neither column is marked as a primary key.
		 */
		public final static Property LoginId = new Property(0, String.class, "loginId", false, "LOGIN_ID");
		public final static Property Offset = new Property(1, String.class, "offset", false, "OFFSET");
	}


	public MSGoffsetBeanDao(DaoConfig config) {
		super(config);
	}
	
	public MSGoffsetBeanDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// Both statements use the same prefix, so ifNotExists true yields CREATE TABLE IF NOT
		// EXISTS and CREATE UNIQUE INDEX IF NOT EXISTS, and a repeated call passes without error.
		String constraint = ifNotExists? "IF NOT EXISTS ": "";
		db.execSQL("CREATE TABLE " + constraint + "\"MSGOFFSET_BEAN\" (" + //
				"\"LOGIN_ID\" TEXT," + // 0: loginId
				"\"OFFSET\" TEXT);"); // 1: offset
		// This index is what keeps loginId unique: a second plain insert with the same loginId
		// fails with a constraint error, though SQLite still allows several rows with a NULL
		// loginId.
		db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSGOFFSET_BEAN_LOGIN_ID ON \"MSGOFFSET_BEAN\"" +
				" (\"LOGIN_ID\" ASC);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSGOFFSET_BEAN\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, MSGoffsetBean entity)
	{
		// Clearing first stops a reused statement from keeping an earlier bean's value for a field
		// that is null now, so that field is stored as SQL NULL.
		stmt.clearBindings();

		String loginId = entity.getLoginId();
		if (loginId != null) {
			stmt.bindString(1, loginId);
		}

		String offset = entity.getOffset();
		if (offset != null) {
			stmt.bindString(2, offset);
		}
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, MSGoffsetBean entity)
	{
		stmt.clearBindings();

		String loginId = entity.getLoginId();
		if (loginId != null) {
			stmt.bindString(1, loginId);
		}

		String offset = entity.getOffset();
		if (offset != null) {
			stmt.bindString(2, offset);
		}
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		return null;
	}

	/** @inheritdoc */
	@Override
	public MSGoffsetBean readEntity(Cursor cursor, int offset)
	{
		// Columns are read relative to offset: at 0, loginId is column 0 and offset is column 1;
		// at 3, they would be columns 3 and 4.
		MSGoffsetBean entity = new MSGoffsetBean( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // loginId
				cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)  // offset
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, MSGoffsetBean entity, int offset)
	{
		entity.setLoginId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setOffset(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
	}

	@Override
	protected final Void updateKeyAfterInsert(MSGoffsetBean entity, long rowId)
	{
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(MSGoffsetBean entity) {
		return null;
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(MSGoffsetBean entity) {
		return false;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		return true;
	}
	
}
