/*
 * Runs the category table's SQL through Room's statement helpers. Inserts and the full delete each
 * run in their own transaction, and the insert adapter and delete statement are built once and
 * reused. Each stored row holds a top category and its path plus three further category levels,
 * and getAll maps every row back into a new Category.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the category table, keyed by the top category. A second insert of the same category
 * replaces the stored row.
 */
public final class CategoryDao_Impl implements CategoryDao {
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	public CategoryDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
			@Override
			public String createQuery() {
				// Unlike the banner insert there is no nullif, so each value is stored as given. A
				// clash with a stored row's key replaces that row.
				return "INSERT OR REPLACE INTO "
						+ "`category`(`category`,`category_path`,`category2`,`category3`,`category4`) VALUES "
						+ "(?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, Category value) {
				// A null level is bound as SQL NULL, so a category without deeper levels still
				// inserts.
				if (value.getCategory() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getCategory());
				}
				if (value.getCategoryPath() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getCategoryPath());
				}
				if (value.getCategory2() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getCategory2());
				}
				if (value.getCategory3() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getCategory3());
				}
				if (value.getCategory4() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getCategory4());
				}
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "Delete from category";
				return _query;
			}
		};
	}

	@Override
	public Long insert(Category category) {
		// Runs as its own transaction, so inserting many categories one call at a time commits
		// once per category.
		__db.beginTransaction();
		try {
			// Returns the row id from the insert adapter, boxed to Long.
			final Long _result = __insertionAdapterOfCategory.insertAndReturnId(category);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void deleteAll() {
		// The shared delete statement is acquired here and released in finally, even if the delete
		// throws.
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
	public List<Category> getAll() {
		final String _sql = "select * from category";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query has no ORDER BY, so rows come back in whatever order SQLite reads them, not in
		// insert or name order.
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
			final int _cursorIndexOfCategoryPath = _cursor.getColumnIndexOrThrow("category_path");
			final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
			final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
			final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
			// Sized to the row count; an empty table gives an empty list.
			final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final Category _item = new Category();
				_item.setCategory(_cursor.getString(_cursorIndexOfCategory));
				_item.setCategoryPath(_cursor.getString(_cursorIndexOfCategoryPath));
				_item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
				_item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
				_item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
				_result.add(_item);
			}
			return _result;
		} finally {
			// Both run even if reading a column throws, so the cursor and the pooled query object
			// are freed.
			_cursor.close();
			_statement.release();
		}
	}
}
