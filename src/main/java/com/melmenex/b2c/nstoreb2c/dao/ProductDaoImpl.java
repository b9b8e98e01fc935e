package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import com.melmenex.b2c.nstoreb2c.model2.ProductDetails;

import java.util.List;

/**
 * Reads and writes the my_products table. Every SQL string here names that table directly, so a
 * rename has to touch each one.
 */
public final class ProductDaoImpl implements ProductDao {
    private final androidx.k.f_2 database;

    private final androidx.k.c_2<ProductDetails> insertAdapter;

    private final androidx.k.c_2<ProductDetails> replaceAdapter;

    private final androidx.k.j deleteAdapter;

    public ProductDaoImpl(androidx.k.f_2 database) {
        this.database = database;
        // Binds the 19 columns by position: index n must match the n-th name in the column list
        // returned by a(). A null field takes the one-argument a(n) call instead of a value.
        this.insertAdapter = new androidx.k.c_2<ProductDetails>(database) {
            public void a(androidx.l.a.f_2 statement, ProductDetails value) {
                if (value.getPmKey() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getPmKey());
                }
                if (value.getFileId() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getFileId());
                }
                if (value.getUnitKey() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getUnitKey());
                }
                if (value.getProductCode() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getProductCode());
                }
                if (value.getProductName() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.getProductName());
                }
                if (value.getCategory1() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.getCategory1());
                }
                if (value.getCategory2() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, value.getCategory2());
                }
                if (value.getCategory3() == null) {
                    statement.a(8);
                } else {
                    statement.a(8, value.getCategory3());
                }
                if (value.getCategory4() == null) {
                    statement.a(9);
                } else {
                    statement.a(9, value.getCategory4());
                }
                if (value.getMrp() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, value.getMrp());
                }
                if (value.getRate() == null) {
                    statement.a(11);
                } else {
                    statement.a(11, value.getRate());
                }
                if (value.getPurchasePrice() == null) {
                    statement.a(12);
                } else {
                    statement.a(12, value.getPurchasePrice());
                }
                if (value.getDelPurDuration() == null) {
                    statement.a(13);
                } else {
                    statement.a(13, value.getDelPurDuration());
                }
                if (value.getHsnCode() == null) {
                    statement.a(14);
                } else {
                    statement.a(14, value.getHsnCode());
                }
                if (value.getGstPercentage() == null) {
                    statement.a(15);
                } else {
                    statement.a(15, value.getGstPercentage());
                }
                if (value.getQuantity() == null) {
                    statement.a(16);
                } else {
                    statement.a(16, value.getQuantity());
                }
                if (value.getShortName() == null) {
                    statement.a(17);
                } else {
                    statement.a(17, value.getShortName());
                }
                if (value.getErrorMsg() == null) {
                    statement.a(18);
                } else {
                    statement.a(18, value.getErrorMsg());
                }
                if (value.getUserId() == null) {
                    statement.a(19);
                } else {
                    statement.a(19, value.getUserId());
                }
            }

            // With OR ABORT, a constraint conflict makes the statement fail with an exception
            // rather than overwrite the existing row.
            public String a() {
                return "INSERT OR ABORT INTO `my_products`(`pm_key`,`file_id`,`unit_key`,`product_code`,`product_name`,`category1`,`category2`,`category3`,`category4`,`mrp`,`rate`,`purchase_price`,`del_pur_duration`,`hsn_code`,`gst_percentage`,`quantity`,`short_name`,`error_msg`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same bindings as insertAdapter, and they must stay identical; only the conflict clause
        // differs.
        this.replaceAdapter = new androidx.k.c_2<ProductDetails>(database) {
            public void a(androidx.l.a.f_2 statement, ProductDetails value) {
                if (value.getPmKey() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, value.getPmKey());
                }
                if (value.getFileId() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getFileId());
                }
                if (value.getUnitKey() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getUnitKey());
                }
                if (value.getProductCode() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getProductCode());
                }
                if (value.getProductName() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.getProductName());
                }
                if (value.getCategory1() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, value.getCategory1());
                }
                if (value.getCategory2() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, value.getCategory2());
                }
                if (value.getCategory3() == null) {
                    statement.a(8);
                } else {
                    statement.a(8, value.getCategory3());
                }
                if (value.getCategory4() == null) {
                    statement.a(9);
                } else {
                    statement.a(9, value.getCategory4());
                }
                if (value.getMrp() == null) {
                    statement.a(10);
                } else {
                    statement.a(10, value.getMrp());
                }
                if (value.getRate() == null) {
                    statement.a(11);
                } else {
                    statement.a(11, value.getRate());
                }
                if (value.getPurchasePrice() == null) {
                    statement.a(12);
                } else {
                    statement.a(12, value.getPurchasePrice());
                }
                if (value.getDelPurDuration() == null) {
                    statement.a(13);
                } else {
                    statement.a(13, value.getDelPurDuration());
                }
                if (value.getHsnCode() == null) {
                    statement.a(14);
                } else {
                    statement.a(14, value.getHsnCode());
                }
                if (value.getGstPercentage() == null) {
                    statement.a(15);
                } else {
                    statement.a(15, value.getGstPercentage());
                }
                if (value.getQuantity() == null) {
                    statement.a(16);
                } else {
                    statement.a(16, value.getQuantity());
                }
                if (value.getShortName() == null) {
                    statement.a(17);
                } else {
                    statement.a(17, value.getShortName());
                }
                if (value.getErrorMsg() == null) {
                    statement.a(18);
                } else {
                    statement.a(18, value.getErrorMsg());
                }
                if (value.getUserId() == null) {
                    statement.a(19);
                } else {
                    statement.a(19, value.getUserId());
                }
            }

            // With OR REPLACE, on a key or unique conflict SQLite deletes the existing row and
            // inserts this one, so the new values win.
            public String a() {
                return "INSERT OR REPLACE INTO `my_products`(`pm_key`,`file_id`,`unit_key`,`product_code`,`product_name`,`category1`,`category2`,`category3`,`category4`,`mrp`,`rate`,`purchase_price`,`del_pur_duration`,`hsn_code`,`gst_percentage`,`quantity`,`short_name`,`error_msg`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // No WHERE clause, so this removes every row in the table.
        this.deleteAdapter = new androidx.k.j(database) {
            public String a() {
                return "Delete from my_products";
            }
        };
    }

    @Override
    public void insertProducts(List<ProductDetails> products) {
        // i() sits after the last write inside try, so it runs only when the adapter call returns
        // without an exception. g() runs in all cases.
        database.f();
        try {
            // Uses the ABORT adapter, so one conflicting row throws and skips i(). insertProduct
            // replaces on conflict instead.
            insertAdapter.a(products);
            database.i();
        } finally {
            database.g();
        }
    }

    @Override
    public Long insertProduct(ProductDetails product) {
        database.f();
        try {
            // The long from the adapter is boxed to Long on return. It is computed before finally
            // runs g().
            long _result = replaceAdapter.a(product);
            database.i();
            return _result;
        } finally {
            database.g();
        }
    }

    @Override
    public void deleteAllProducts() {
        // The statement is taken before f() and handed back in finally after g(), so it is
        // returned even when execution throws.
        final androidx.l.a.f_2 stmt = deleteAdapter.c();
        database.f();
        try {
            stmt.a();
            database.i();
        } finally {
            database.g();
            deleteAdapter.a(stmt);
        }
    }

    @Override
    public int countProducts() {
        int _result = 0;
        final androidx.k.i sql = androidx.k.i.a("SELECT count(*) FROM my_products ", 0);
        final Cursor _cursor = database.a(sql);
        try {
            // An empty cursor leaves the result at 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // The cursor is closed and sql.a() is called on every path, including an exception
            // from getInt.
            _cursor.close();
            sql.a();
        }
    }

    @Override
    public String latestProductCode() {
        // DESC order compares stored values, so text codes sort character by character: "P9" ranks
        // above "P10". SQLite sorts NULL lowest, so a null code is picked only when no row has a
        // code. The method returns null when the table is empty.
        final androidx.k.i sql = androidx.k.i.a("select product_code from my_products ORDER BY product_code DESC limit 1", 0);
        final Cursor _cursor = database.a(sql);
        try {
            String _result = null;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            sql.a();
        }
    }
}
