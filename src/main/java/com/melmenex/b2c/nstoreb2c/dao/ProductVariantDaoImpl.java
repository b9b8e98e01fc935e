/*
 * Maps ProductVariant objects to the product_variant table of a Room database through statement
 * holders, all built once in the constructor against the same database. The insert, delete and
 * update adapters bind an entity's fields to positional parameters, and a shared statement deletes
 * the whole table. The only public operation, clear, borrows that shared statement, runs it inside
 * a transaction and hands it back afterwards, so one compiled statement can be reused across
 * calls.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.ProductVariant;

public final class ProductVariantDaoImpl implements  ProductVariantDao{
	/**
	 * Database that every adapter and the clear statement are bound to; it also owns the
	 * transaction opened by clear.
	 */
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<ProductVariant> __insertionAdapterOfProductVariant;
	private final EntityDeletionOrUpdateAdapter<ProductVariant> __deletionAdapterOfProductVariant;
	private final EntityDeletionOrUpdateAdapter<ProductVariant> __updateAdapterOfProductVariant;
	private final SharedSQLiteStatement __preparedStmtOfClear;

	public ProductVariantDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		__insertionAdapterOfProductVariant = new EntityInsertionAdapter<ProductVariant>(__db) {
			@Override
			public String createQuery() {
				// nullif turns a bound id of 0 into NULL, so an entity whose variant id is still 0
				// is written with a NULL id instead of 0; an id such as 12 is written as 12, and
				// OR REPLACE then overwrites any row that conflicts with it.
				return "INSERT OR REPLACE INTO "
						+ "`product_variant`(`id`,`group_Id`,`group_code`,`u_item_code`,`variant_type`,`varient_value`,`varient_desc`) VALUES "
						+ "(nullif(?, 0),?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ProductVariant value) {
				// Parameter positions follow the column list in the query: 1 is id, and 2 to 7 are
				// the six string columns in the same order.
				stmt.bindLong(1, value.getVariantId());
				// Each string field is bound as NULL when its getter returns null, so bindString
				// only ever receives a non-null value; columns 3 to 7 repeat this pattern.
				if (value.getGroupId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getGroupId());
				}
				if (value.getGroupCode() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getGroupCode());
				}
				if (value.getUItemCode() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getUItemCode());
				}
				if (value.getVariantType() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getVariantType());
				}
				if (value.getVariantValue() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getVariantValue());
				}
				if (value.getVariantDesc() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getVariantDesc());
				}
			}
		};
		this.__deletionAdapterOfProductVariant = new EntityDeletionOrUpdateAdapter<ProductVariant>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `product_variant` WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ProductVariant value) {
				stmt.bindLong(1, value.getVariantId());
			}
		};
		this.__updateAdapterOfProductVariant = new EntityDeletionOrUpdateAdapter<ProductVariant>(__db) {
			@Override
			public String createQuery() {
				// The id appears twice, once in SET and once in WHERE, so a row is matched by its
				// id and keeps it.
				return "UPDATE OR REPLACE `product_variant` SET `id` = ?,`group_Id` = ?,`group_code` = ?,`u_item_code` = ?,`variant_type` = ?,`varient_value` = ?,`varient_desc` = ? WHERE `id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, ProductVariant value) {
				stmt.bindLong(1, value.getVariantId());
				if (value.getGroupId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getGroupId());
				}
				if (value.getGroupCode() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getGroupCode());
				}
				if (value.getUItemCode() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getUItemCode());
				}
				if (value.getVariantType() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getVariantType());
				}
				if (value.getVariantValue() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getVariantValue());
				}
				if (value.getVariantDesc() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getVariantDesc());
				}
				// Position 8 feeds the WHERE clause with the same value as position 1, so an
				// entity with id 4 updates row 4 and leaves its id at 4.
				stmt.bindLong(8, value.getVariantId());
			}
		};
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "Delete from product_variant";
				return _query;
			}
		};
	}


	@Override
	public void clear() {
		// The statement is acquired before the transaction and released in finally, after
		// endTransaction, so it is returned even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
		__db.beginTransaction();
		try {
			// There is no WHERE clause, so every row in product_variant is removed.
			_stmt.executeUpdateDelete();
			// Without this mark endTransaction rolls back, so an exception thrown by the delete
			// leaves the table unchanged.
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfClear.release(_stmt);
		}
	}
}
