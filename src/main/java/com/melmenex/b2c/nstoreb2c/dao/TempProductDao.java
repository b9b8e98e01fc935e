/*
 * Stores and reads ProductItem rows in the temp_my_products table of a Room database, as an
 * EntryDao implementation. The constructor prepares two insert statements over the same eighteen
 * columns that differ only in conflict handling, plus a shared statement that empties the table.
 * List inserts abort on conflict and run in one transaction, and single inserts replace on
 * conflict and return the row id. Listing reads the whole table back, column by column, into new
 * ProductItem objects. Each write opens and ends its own transaction on the shared database.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.ProductItem;

import java.util.ArrayList;
import java.util.List;

public final class TempProductDao implements EntryDao  {
	/**
	 * Shared Room database that runs every statement and owns the transactions opened by the write
	 * methods.
	 */
	private final RoomDatabase database;
	/**
	 * INSERT OR ABORT adapter used for list inserts; a row that breaks a table constraint makes
	 * the statement fail with an exception.
	 */
	private final EntityInsertionAdapter<ProductItem> insertAdapter;
	/**
	 * INSERT OR REPLACE adapter used for single inserts; a conflicting existing row is deleted and
	 * the new one is written in its place.
	 */
	private final EntityInsertionAdapter<ProductItem> replaceAdapter;
	private final SharedSQLiteStatement clearStatement;

	public TempProductDao(RoomDatabase database) {
		this.database = database;
		this.insertAdapter = new EntityInsertionAdapter<ProductItem>(database) {
			@Override
			public String createQuery() {
				// Eighteen columns take eighteen placeholders, and bind must set positions 1 to 18
				// in exactly this order. Adding or reordering a column therefore means changing
				// the query, both bind methods and listEntries together.
				return "INSERT OR ABORT INTO `temp_my_products`(`pm_key`,`file_id`,`unit_key`,`product_code`,`product_name`,`category1`,`category2`,`category3`,`category4`,`mrp`,`rate`,`purchase_price`,`del_pur_duration`,`hsn_code`,`gst_percentage`,`quantity`,`short_name`,`error_msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ProductItem value) {
				// Every string field is bound as NULL when its getter returns null, so bindString
				// only ever receives a non-null value; positions 2 to 14 and 16 to 18 repeat this.
				if (value.getPmKey() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getPmKey());
				}

				if (value.getFileId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getFileId());
				}

				if (value.getUnitKey() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getUnitKey());
				}

				if (value.getProductCode() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getProductCode());
				}

				if (value.getProductName() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getProductName());
				}

				if (value.getCategory1() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getCategory1());
				}

				if (value.getCategory2() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getCategory2());
				}

				if (value.getCategory3() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getCategory3());
				}

				if (value.getCategory4() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getCategory4());
				}

				if (value.getMrp() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getMrp());
				}

				if (value.getRate() == null) {
					stmt.bindNull(11);
				} else {
					stmt.bindString(11, value.getRate());
				}

				if (value.getPurchasePrice() == null) {
					stmt.bindNull(12);
				} else {
					stmt.bindString(12, value.getPurchasePrice());
				}

				if (value.getDelPurDuration() == null) {
					stmt.bindNull(13);
				} else {
					stmt.bindString(13, value.getDelPurDuration());
				}

				if (value.getHsnCode() == null) {
					stmt.bindNull(14);
				} else {
					stmt.bindString(14, value.getHsnCode());
				}

				// gst_percentage is the only non-string column and has no null branch; the value
				// from getGstPercentage is bound as a long.
				stmt.bindLong(15, value.getGstPercentage());
				if (value.getQuantity() == null) {
					stmt.bindNull(16);
				} else {
					stmt.bindString(16, value.getQuantity());
				}

				if (value.getShortName() == null) {
					stmt.bindNull(17);
				} else {
					stmt.bindString(17, value.getShortName());
				}

				if (value.getErrorMsg() == null) {
					stmt.bindNull(18);
				} else {
					stmt.bindString(18, value.getErrorMsg());
				}

			}
		};
		this.replaceAdapter = new EntityInsertionAdapter<ProductItem>(database) {
				@Override
				public String createQuery() {
					// This uses the same columns and placeholders as the abort query, so both bind
					// methods must stay identical; only the conflict clause differs.
					return "INSERT OR REPLACE INTO `temp_my_products`(`pm_key`,`file_id`,`unit_key`,`product_code`,`product_name`,`category1`,`category2`,`category3`,`category4`,`mrp`,`rate`,`purchase_price`,`del_pur_duration`,`hsn_code`,`gst_percentage`,`quantity`,`short_name`,`error_msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				}

				@Override
				public void bind(SupportSQLiteStatement stmt, ProductItem value) {
					if (value.getPmKey() == null) {
						stmt.bindNull(1);
					} else {
						stmt.bindString(1, value.getPmKey());
					}

					if (value.getFileId() == null) {
						stmt.bindNull(2);
					} else {
						stmt.bindString(2, value.getFileId());
					}

					if (value.getUnitKey() == null) {
						stmt.bindNull(3);
					} else {
						stmt.bindString(3, value.getUnitKey());
					}

					if (value.getProductCode() == null) {
						stmt.bindNull(4);
					} else {
						stmt.bindString(4, value.getProductCode());
					}

					if (value.getProductName() == null) {
						stmt.bindNull(5);
					} else {
						stmt.bindString(5, value.getProductName());
					}

					if (value.getCategory1() == null) {
						stmt.bindNull(6);
					} else {
						stmt.bindString(6, value.getCategory1());
					}

					if (value.getCategory2() == null) {
						stmt.bindNull(7);
					} else {
						stmt.bindString(7, value.getCategory2());
					}

					if (value.getCategory3() == null) {
						stmt.bindNull(8);
					} else {
						stmt.bindString(8, value.getCategory3());
					}

					if (value.getCategory4() == null) {
						stmt.bindNull(9);
					} else {
						stmt.bindString(9, value.getCategory4());
					}

					if (value.getMrp() == null) {
						stmt.bindNull(10);
					} else {
						stmt.bindString(10, value.getMrp());
					}

					if (value.getRate() == null) {
						stmt.bindNull(11);
					} else {
						stmt.bindString(11, value.getRate());
					}

					if (value.getPurchasePrice() == null) {
						stmt.bindNull(12);
					} else {
						stmt.bindString(12, value.getPurchasePrice());
					}

					if (value.getDelPurDuration() == null) {
						stmt.bindNull(13);
					} else {
						stmt.bindString(13, value.getDelPurDuration());
					}

					if (value.getHsnCode() == null) {
						stmt.bindNull(14);
					} else {
						stmt.bindString(14, value.getHsnCode());
					}

					stmt.bindLong(15, value.getGstPercentage());
					if (value.getQuantity() == null) {
						stmt.bindNull(16);
					} else {
						stmt.bindString(16, value.getQuantity());
					}

					if (value.getShortName() == null) {
						stmt.bindNull(17);
					} else {
						stmt.bindString(17, value.getShortName());
					}

					if (value.getErrorMsg() == null) {
						stmt.bindNull(18);
					} else {
						stmt.bindString(18, value.getErrorMsg());
					}

				}
		};
		this.clearStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				// There is no WHERE clause, so running this removes every row of temp_my_products.
				String query = "Delete from temp_my_products";
				return query;
			}
		};
	}

	@Override
	public void insertEntries(List<ProductItem> entries) {
		// All entries go in one transaction. If the third of five entries hits a constraint,
		// insert throws, setTransactionSuccessful is skipped, and endTransaction rolls back the
		// first two as well.
		this.database.beginTransaction();
		try {
			// Binds and executes the abort statement once for each element of the list; an empty
			// list inserts nothing and still commits.
			this.insertAdapter.insert(entries);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public Long insertEntry(ProductItem entry) {
		this.database.beginTransaction();
		try {
			// insertAndReturnId yields the row id of the written row; with OR REPLACE, an item
			// that conflicts with an existing row replaces that row instead of failing.
			Long id = this.replaceAdapter.insertAndReturnId(entry);
			this.database.setTransactionSuccessful();
			// Returning inside try still runs finally, which commits because the success mark was
			// already set.
			return id;
		} finally {
			this.database.endTransaction();
		}
	}


	@Override
	public void deleteAllEntries() {
		// acquire hands out the shared compiled statement; it is released in finally after the
		// transaction ends, so it is returned even if the delete throws.
		final SupportSQLiteStatement stmt = this.clearStatement.acquire();
		this.database.beginTransaction();

		try {
			stmt.executeUpdateDelete();
			// This is skipped on exception, in which case endTransaction rolls the delete back and
			// the table keeps its rows.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
			this.clearStatement.release(stmt);
		}
	}

	@Override
	public List<ProductItem> listEntries() {
		// SELECT * is read by column name below, so the column order in the table does not matter,
		// but a missing column makes getColumnIndexOrThrow throw.
		final String _sql = "SELECT * FROM temp_my_products ";
		// Pooled query object with zero bind arguments; it must be released after the cursor is
		// closed, which the finally block does.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The query runs outside any transaction opened by this class, and the cursor is closed in
		// finally whatever happens while reading.
		final Cursor _cursor = this.database.query(_statement);

		try {
			// Column positions are looked up once before the loop instead of once per row.
			final int _cursorIndexOfPmKey = _cursor.getColumnIndexOrThrow("pm_key");
			final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
			final int _cursorIndexOfUnitKey = _cursor.getColumnIndexOrThrow("unit_key");
			final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("product_code");
			final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("product_name");
			final int _cursorIndexOfCategory1 = _cursor.getColumnIndexOrThrow("category1");
			final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
			final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
			final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
			final int _cursorIndexOfMrp = _cursor.getColumnIndexOrThrow("mrp");
			final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
			final int _cursorIndexOfPurchasePrice = _cursor.getColumnIndexOrThrow("purchase_price");
			final int _cursorIndexOfDelPurDuration = _cursor.getColumnIndexOrThrow("del_pur_duration");
			final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
			final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
			final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
			final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("short_name");
			final int _cursorIndexOfErrorMsg = _cursor.getColumnIndexOrThrow("error_msg");
			// The list is sized from the row count so it does not grow while filling; an empty
			// table gives an empty list.
			final List<ProductItem> _result = new ArrayList<>(_cursor.getCount());

			// moveToNext starts before the first row, so every row, the first included, is visited
			// exactly once.
			while (_cursor.moveToNext()) {
				final ProductItem _item;
				_item = new ProductItem();
				final String _tmpPmKey;
				// getString returns null for a NULL column, so nullable fields come back as null
				// just as they were bound.
				_tmpPmKey = _cursor.getString(_cursorIndexOfPmKey);
				_item.setPmKey(_tmpPmKey);

				final String _tmpFileId;
				_tmpFileId = _cursor.getString(_cursorIndexOfFileId);
				_item.setFileId(_tmpFileId);
				_item.setUnitKey(_cursor.getString(_cursorIndexOfUnitKey));
				_item.setProductCode(_cursor.getString(_cursorIndexOfProductCode));
				_item.setProductName(_cursor.getString(_cursorIndexOfProductName));
				_item.setCategory1(_cursor.getString(_cursorIndexOfCategory1));
				_item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
				_item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
				_item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
				_item.setMrp(_cursor.getString(_cursorIndexOfMrp));
				_item.setRate(_cursor.getString(_cursorIndexOfRate));
				_item.setPurchasePrice(_cursor.getString(_cursorIndexOfPurchasePrice));
				_item.setDelPurDuration(_cursor.getString(_cursorIndexOfDelPurDuration));
				_item.setHsnCode(_cursor.getString(_cursorIndexOfHsnCode));
				// gst_percentage is read back with getInt; a NULL stored there reads back as 0.
				_item.setGstPercentage(_cursor.getInt(_cursorIndexOfGstPercentage));
				_item.setQuantity(_cursor.getString(_cursorIndexOfQuantity));
				_item.setShortName(_cursor.getString(_cursorIndexOfShortName));
				_item.setErrorMsg(_cursor.getString(_cursorIndexOfErrorMsg));
				_result.add(_item);
			}

			return _result;
		} finally {
			// The cursor is closed before the pooled statement is released, even when a column
			// lookup throws.
			_cursor.close();
			_statement.release();
		}
	}

}
