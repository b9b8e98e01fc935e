/*
 * Writes UnitOfMeasure rows into the uom_details table of a Room database using a single
 * insert-or-replace adapter built in the constructor. insert runs that adapter inside its own
 * transaction and returns the row id of the written row.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;

public final class UomDetailsDaoImpl implements UomDetailsDao {
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<UnitOfMeasure> __insertionAdapterOfUnitOfMeasure;

	public UomDetailsDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfUnitOfMeasure = new EntityInsertionAdapter<UnitOfMeasure>(__db) {
			@Override
			public String createQuery() {
				// There is no nullif here, so a uomid of 0 is stored as 0; OR REPLACE overwrites
				// any conflicting row.
				return "INSERT OR REPLACE INTO `uom_details`(`uomid`,`uom`,`type`,`min`,`max`,`incr`) VALUES (?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, UnitOfMeasure value) {
				stmt.bindLong(1, value.getUomId());
				if (value.getUom() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getUom());
				}
				if (value.getType() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getType());
				}
				// min, max and incr are bound as doubles with no null branch, unlike the string
				// columns.
				stmt.bindDouble(4, value.getMin());
				stmt.bindDouble(5, value.getMax());
				stmt.bindDouble(6, value.getIncr());
			}
		};
	}

	@Override
	public Long insert(UnitOfMeasure uom) {
		__db.beginTransaction();
		try {
			// An exception skips setTransactionSuccessful, so endTransaction rolls the insert
			// back.
			Long result = __insertionAdapterOfUnitOfMeasure.insertAndReturnId(uom);
			__db.setTransactionSuccessful();
			return result;
		} finally {
			__db.endTransaction();
		}
	}
}
