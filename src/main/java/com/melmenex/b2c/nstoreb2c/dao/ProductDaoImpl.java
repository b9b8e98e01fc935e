/*
 * Implements ProductDao over Room's lower-level API for the my_products table. Two insertion
 * adapters bind a ProductDetails into the same 19-column INSERT; one aborts on conflict and the
 * other replaces. A shared DELETE statement and two ad hoc queries handle clearing, counting and
 * reading the highest product code. Each write method wraps its work in beginTransaction,
 * setTransactionSuccessful and endTransaction on the single RoomDatabase passed to the
 * constructor. Each read acquires a RoomSQLiteQuery, runs it through that database and releases it
 * together with the cursor.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.ProductDetails;

import java.util.List;

public final class ProductDaoImpl implements ProductDao {
    /**
     * Every adapter and query in this class runs against this database. The three statement
     * holders below are tied to it at construction.
     */
    private final RoomDatabase database;

    /**
     * Used for batch inserts with INSERT OR ABORT, so a row that clashes with a unique or primary
     * key makes the statement fail instead of overwriting the stored row.
     */
    private final EntityInsertionAdapter<ProductDetails> insertAdapter;

    /**
     * Binds exactly like insertAdapter but issues INSERT OR REPLACE. SQLite deletes a clashing row
     * and writes the new one, so insertProduct behaves as an upsert.
     */
    private final EntityInsertionAdapter<ProductDetails> replaceAdapter;

    /**
     * A reusable compiled DELETE. Each acquire() must be matched by a release() so the statement
     * can be handed out again.
     */
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * Only stores the database and builds the three statement holders. No SQL runs here, because
     * Room compiles each statement when it is first acquired.
     */
    public ProductDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds the 19 columns by position: index n must match the n-th name in the column list
        // returned by createQuery(). A null field takes the bindNull(n) call instead of a value.
        this.insertAdapter = new EntityInsertionAdapter<ProductDetails>(database) {
            public void bind(SupportSQLiteStatement statement, ProductDetails value) {
                if (value.getPmKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPmKey());
                }
                if (value.getFileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFileId());
                }
                if (value.getUnitKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUnitKey());
                }
                if (value.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getProductCode());
                }
                if (value.getProductName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProductName());
                }
                if (value.getCategory1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCategory1());
                }
                if (value.getCategory2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCategory2());
                }
                if (value.getCategory3() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCategory3());
                }
                if (value.getCategory4() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCategory4());
                }
                // mrp, rate, purchase_price, gst_percentage and quantity are Strings as well and
                // go through bindString. For example, a rate of "12.50" reaches SQLite as text,
                // not as a number.
                if (value.getMrp() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getMrp());
                }
                if (value.getRate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getRate());
                }
                if (value.getPurchasePrice() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getPurchasePrice());
                }
                if (value.getDelPurDuration() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getDelPurDuration());
                }
                if (value.getHsnCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getHsnCode());
                }
                if (value.getGstPercentage() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getGstPercentage());
                }
                if (value.getQuantity() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getQuantity());
                }
                if (value.getShortName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getShortName());
                }
                if (value.getErrorMsg() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getErrorMsg());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getUserId());
                }
            }

            // The column list is the contract for bind(): the 19 placeholders are filled by index
            // 1 to 19 in this order. Adding a column means changing this list, the count of ?
            // marks and bind() together.
            public String createQuery() {
                return "INSERT OR ABORT INTO `my_products`(`pm_key`,`file_id`,`unit_key`,`product_code`,`product_name`,`category1`,`category2`,`category3`,`category4`,`mrp`,`rate`,`purchase_price`,`del_pur_duration`,`hsn_code`,`gst_percentage`,`quantity`,`short_name`,`error_msg`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.replaceAdapter = new EntityInsertionAdapter<ProductDetails>(database) {
            // A copy of insertAdapter.bind. Both copies must stay in step, because a column change
            // affects both statements.
            public void bind(SupportSQLiteStatement statement, ProductDetails value) {
                if (value.getPmKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPmKey());
                }
                if (value.getFileId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getFileId());
                }
                if (value.getUnitKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUnitKey());
                }
                if (value.getProductCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getProductCode());
                }
                if (value.getProductName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getProductName());
                }
                if (value.getCategory1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCategory1());
                }
                if (value.getCategory2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCategory2());
                }
                if (value.getCategory3() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getCategory3());
                }
                if (value.getCategory4() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCategory4());
                }
                if (value.getMrp() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getMrp());
                }
                if (value.getRate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getRate());
                }
                if (value.getPurchasePrice() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getPurchasePrice());
                }
                if (value.getDelPurDuration() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getDelPurDuration());
                }
                if (value.getHsnCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getHsnCode());
                }
                if (value.getGstPercentage() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getGstPercentage());
                }
                if (value.getQuantity() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getQuantity());
                }
                if (value.getShortName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getShortName());
                }
                if (value.getErrorMsg() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getErrorMsg());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getUserId());
                }
            }

            // Differs from the ABORT query only in its conflict clause, so both statements must
            // keep the same column list.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `my_products`(`pm_key`,`file_id`,`unit_key`,`product_code`,`product_name`,`category1`,`category2`,`category3`,`category4`,`mrp`,`rate`,`purchase_price`,`del_pur_duration`,`hsn_code`,`gst_percentage`,`quantity`,`short_name`,`error_msg`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Removes every row of my_products with no WHERE clause, so there is nothing to bind.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "Delete from my_products";
            }
        };
    }

    /**
     * An empty list still begins and commits a transaction that writes nothing. Because the whole
     * list shares one transaction, a failure on row 3 also rolls back rows 1 and 2.
     */
    @Override
    public void insertProducts(List<ProductDetails> products) {
        // setTransactionSuccessful() sits after the last write inside try, so it runs only when the adapter call returns
        // without an exception. endTransaction() runs in all cases.
        database.beginTransaction();
        try {
            // Uses the ABORT adapter, so one conflicting row throws and skips setTransactionSuccessful(). insertProduct
            // replaces on conflict instead.
            insertAdapter.insert(products);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row id that insertAndReturnId reports for the written row. It is never null,
     * since a primitive long is boxed. REPLACE settles key clashes by removing the old row, so
     * this method does not throw on a clash the way insertProducts does.
     */
    @Override
    public Long insertProduct(ProductDetails product) {
        database.beginTransaction();
        try {
            // The long from the adapter is boxed to Long on return. It is computed before finally
            // runs endTransaction().
            long _result = replaceAdapter.insertAndReturnId(product);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The row count from executeUpdateDelete is discarded, so callers get no figure for how many
     * rows were removed.
     */
    @Override
    public void deleteAllProducts() {
        // The statement is taken before beginTransaction() and handed back in finally after endTransaction(), so it is
        // returned even when execution throws.
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Success is marked only after the delete, so a throw makes endTransaction roll back
            // and leaves the table as it was.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    /**
     * Runs without an explicit transaction. count(*) yields exactly one row, so the default of 0
     * matters only if the cursor comes back with no rows.
     */
    @Override
    public int countProducts() {
        int _result = 0;
        // The 0 is the number of bind arguments, since the SQL has no placeholders. The acquired
        // query object is handed back through release() in finally.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT count(*) FROM my_products ", 0);
        final Cursor _cursor = database.query(sql);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // The cursor is closed and sql.release() is called on every path, including an exception
            // from getInt.
            _cursor.close();
            sql.release();
        }
    }

    /**
     * Sorts product_code as text, not numerically. "P9" and "P10" compare by character, and '9' is
     * greater than '1', so "P9" comes back ahead of "P10".
     */
    @Override
    public String latestProductCode() {
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("select product_code from my_products ORDER BY product_code DESC limit 1", 0);
        final Cursor _cursor = database.query(sql);
        try {
            String _result = null;
            // An empty table yields no row, so the method returns null. SQLite sorts NULLs last in
            // DESC order, so a null code comes back only when every product_code is null.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            sql.release();
        }
    }
}
