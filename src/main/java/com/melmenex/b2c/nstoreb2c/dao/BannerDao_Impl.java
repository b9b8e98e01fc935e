/*
 * Runs the banner table's SQL through Room's statement helpers. insertAll and deleteAll each run
 * inside a transaction. The insert adapter and the delete statement are built once in the
 * constructor and reused on every call. getAll maps each row back into a new BannerDetail.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.BannerDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the banner table. An id of 0 means "not yet assigned" on insert.
 */
public final class BannerDao_Impl implements BannerDao {
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<BannerDetail> __insertionAdapterOfBannerDetail;
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public BannerDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfBannerDetail = new EntityInsertionAdapter<BannerDetail>(__db) {
			// INSERT OR REPLACE means a row that clashes with a stored row on a unique key
			// replaces it instead of failing the batch.
			@Override
			public String createQuery() {
				// The column names banenrName and extrenalURL are spelled as in the table.
				return "INSERT OR REPLACE INTO "
						+ "`banner`(`id`,`banenrName`,`activityName`,`extrenalURL`,`bannerURL`) VALUES "
						+ "(nullif(?, 0),?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, BannerDetail value) {
				// The id is always bound as a number. The nullif in the SQL turns 0 into NULL, so
				// SQLite supplies the key.
				stmt.bindLong(1, value.getId());
				// Each text field is bound as SQL NULL when it is null, so a missing field is
				// stored as NULL.
				if (value.getBannerName() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getBannerName());
				}
				if (value.getActivityName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getActivityName());
				}
				if (value.getExternalUrl() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getExternalUrl());
				}
				if (value.getBannerUrl() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getBannerUrl());
				}
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "Delete from banner";
				return _query;
			}
		};
	}

	@Override
	public void insertAll(List<BannerDetail> banners) {
		// The whole list goes into one transaction, so an exception on any row rolls back the rows
		// before it.
		__db.beginTransaction();
		try {
			__insertionAdapterOfBannerDetail.insert(banners);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		// The shared statement is acquired for this call and released in finally, so later calls
		// can reuse it even after a failure.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	@Override
	public List<BannerDetail> getAll() {
		final String _sql = "select * from banner";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = __db.query(_statement);
		try {
			// Throws IllegalArgumentException if the table lacks a column, instead of reading the
			// wrong one.
			final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
			final int _cursorIndexOfBannerName = _cursor.getColumnIndexOrThrow("banenrName");
			final int _cursorIndexOfActivityName = _cursor.getColumnIndexOrThrow("activityName");
			final int _cursorIndexOfExternalUrl = _cursor.getColumnIndexOrThrow("extrenalURL");
			final int _cursorIndexOfBannerUrl = _cursor.getColumnIndexOrThrow("bannerURL");
			// Sized to the row count; an empty table returns an empty list, not null.
			final List<BannerDetail> _result = new ArrayList<BannerDetail>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final BannerDetail _item = new BannerDetail();
				_item.setId(_cursor.getInt(_cursorIndexOfId));
				_item.setBannerName(_cursor.getString(_cursorIndexOfBannerName));
				_item.setActivityName(_cursor.getString(_cursorIndexOfActivityName));
				_item.setExternalUrl(_cursor.getString(_cursorIndexOfExternalUrl));
				_item.setBannerUrl(_cursor.getString(_cursorIndexOfBannerUrl));
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closed and released even when mapping throws, so neither the cursor nor the pooled
			// query object leaks.
			_cursor.close();
			_statement.release();
		}
	}
}
