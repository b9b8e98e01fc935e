package com.melmenex.b2c.nstoreb2c.dao;

import androidx.k.b_2;
import androidx.k.c_2;
import androidx.k.j;
import androidx.l.a.f_2;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import java.util.List;

// Data access for the item table: insert, update and delete statements and the simple item updates.
public final class ItemDaoImpl implements ProductQuery {
    private final androidx.k.f_2 __db;

    private final c_2<ItemDetail> __insertionAdapterOfItemDetail;

    private final b_2<ItemDetail> __deletionAdapterOfItemDetail;

    private final b_2<ItemDetail> __updateAdapterOfItemDetail;

    private final j clearStatement;

    private final j deleteStatement;

    private final j deleteAdapter3;

    private final j clearStatement2;

    private final j updateDistanceStatement;

    public ItemDaoImpl(androidx.k.f_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemDetail = new c_2<ItemDetail>(__db) {
            @Override
            public String a() {
                // Column list and placeholders both number 41, and placeholder n pairs with the
                // nth column, so the binder below must fill 1 to 41 in exactly this order. INSERT
                // OR REPLACE deletes any row that clashes on a unique or primary key and inserts
                // the new one, so inserting an existing item overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `item`(`itemcode`,`count`,`uomid`,`card_count`,`qty`,`total`,`itemname`,`productid`,`description`,`image`,`category`,`price`,`purchased_price`,`isAdded`,`isValue`,`videolink`,`rate`,`review`,`bv`,`dp`,`indian_pv`,`gst_percentage`,`discount`,`category2`,`category3`,`category4`,`delivery_purchase_duration`,`is_subscribable`,`subscription_cut_off_time`,`display_in_app`,`isStockAvailable`,`product_images`,`distance`,`mrp_price`,`new_item`,`commission`,`uom`,`type`,`min`,`max`,`incr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, ItemDetail value) {
                // Binding follows the column list, not the getter names; for example position 19
                // (bv) reads E() while 20 (dp) reads I(). Each reference value is checked for null
                // first so the two-argument call only ever gets a non-null value.
                if (value.v() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.v());
                }
                stmt.a(2, value.q());
                stmt.a(3, value.M());
                stmt.a(4, value.y());
                // qty is read from the field directly, unlike the other columns.
                stmt.a(5, value.qty);
                stmt.a(6, value.z());
                if (value.r() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.r());
                }
                if (value.A() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.A());
                }
                if (value.s() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.s());
                }
                if (value.t() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.t());
                }
                if (value.u() == null) {
                    stmt.a(11);
                } else {
                    stmt.a(11, value.u());
                }
                stmt.a(12, value.w());
                stmt.a(13, value.x());
                final int _tmp;
                // isAdded is stored as an integer: 1 for true, 0 for false.
                _tmp = value.p() ? 1 : 0;
                stmt.a(14, _tmp);
                stmt.a(15, value.n());
                if (value.B() == null) {
                    stmt.a(16);
                } else {
                    stmt.a(16, value.B());
                }
                if (value.C() == null) {
                    stmt.a(17);
                } else {
                    stmt.a(17, value.C());
                }
                if (value.D() == null) {
                    stmt.a(18);
                } else {
                    stmt.a(18, value.D());
                }
                if (value.E() == null) {
                    stmt.a(19);
                } else {
                    stmt.a(19, value.E());
                }
                if (value.I() == null) {
                    stmt.a(20);
                } else {
                    stmt.a(20, value.I());
                }
                if (value.F() == null) {
                    stmt.a(21);
                } else {
                    stmt.a(21, value.F());
                }
                if (value.G() == null) {
                    stmt.a(22);
                } else {
                    stmt.a(22, value.G());
                }
                if (value.H() == null) {
                    stmt.a(23);
                } else {
                    stmt.a(23, value.H());
                }
                if (value.J() == null) {
                    stmt.a(24);
                } else {
                    stmt.a(24, value.J());
                }
                if (value.K() == null) {
                    stmt.a(25);
                } else {
                    stmt.a(25, value.K());
                }
                if (value.L() == null) {
                    stmt.a(26);
                } else {
                    stmt.a(26, value.L());
                }
                stmt.a(27, value.f());
                if (value.g() == null) {
                    stmt.a(28);
                } else {
                    stmt.a(28, value.g());
                }
                if (value.h() == null) {
                    stmt.a(29);
                } else {
                    stmt.a(29, value.h());
                }
                stmt.a(30, value.e());
                final int _tmp_1;
                // isStockAvailable at position 31 uses the same 1/0 encoding as isAdded.
                _tmp_1 = value.d() ? 1 : 0;
                stmt.a(31, _tmp_1);
                if (value.N() == null) {
                    stmt.a(32);
                } else {
                    stmt.a(32, value.N());
                }
                if (value.O() == null) {
                    stmt.a(33);
                } else {
                    stmt.a(33, value.O());
                }
                stmt.a(34, value.a());
                stmt.a(35, value.c());
                stmt.a(36, value.b());
                if (value.i() == null) {
                    stmt.a(37);
                } else {
                    stmt.a(37, value.i());
                }
                if (value.j() == null) {
                    stmt.a(38);
                } else {
                    stmt.a(38, value.j());
                }
                stmt.a(39, value.k());
                stmt.a(40, value.l());
                stmt.a(41, value.m());
            }
        };
        this.__deletionAdapterOfItemDetail = new b_2<ItemDetail>(__db) {
            @Override
            public String a() {
                // Rows are matched on itemcode alone. A null itemcode takes the one-argument
                // branch, and because itemcode = NULL is never true in SQL, no row is deleted.
                return "DELETE FROM `item` WHERE `itemcode` = ?";
            }

            @Override
            public void a(f_2 stmt, ItemDetail value) {
                if (value.v() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.v());
                }
            }
        };
        this.__updateAdapterOfItemDetail = new b_2<ItemDetail>(__db) {
            @Override
            public String a() {
                // There are 42 placeholders: 41 for the SET list in the same order as the insert,
                // then one for the WHERE key. UPDATE OR REPLACE removes another row that the new
                // values would clash with on a unique key, rather than failing the update.
                return "UPDATE OR REPLACE `item` SET `itemcode` = ?,`count` = ?,`uomid` = ?,`card_count` = ?,`qty` = ?,`total` = ?,`itemname` = ?,`productid` = ?,`description` = ?,`image` = ?,`category` = ?,`price` = ?,`purchased_price` = ?,`isAdded` = ?,`isValue` = ?,`videolink` = ?,`rate` = ?,`review` = ?,`bv` = ?,`dp` = ?,`indian_pv` = ?,`gst_percentage` = ?,`discount` = ?,`category2` = ?,`category3` = ?,`category4` = ?,`delivery_purchase_duration` = ?,`is_subscribable` = ?,`subscription_cut_off_time` = ?,`display_in_app` = ?,`isStockAvailable` = ?,`product_images` = ?,`distance` = ?,`mrp_price` = ?,`new_item` = ?,`commission` = ?,`uom` = ?,`type` = ?,`min` = ?,`max` = ?,`incr` = ? WHERE `itemcode` = ?";
            }

            @Override
            public void a(f_2 stmt, ItemDetail value) {
                if (value.v() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.v());
                }
                // Positions 2 to 41 repeat the insert binder one for one, so a column added to one
                // statement needs the same change in the other.
                stmt.a(2, value.q());
                stmt.a(3, value.M());
                stmt.a(4, value.y());
                stmt.a(5, value.qty);
                stmt.a(6, value.z());
                if (value.r() == null) {
                    stmt.a(7);
                } else {
                    stmt.a(7, value.r());
                }
                if (value.A() == null) {
                    stmt.a(8);
                } else {
                    stmt.a(8, value.A());
                }
                if (value.s() == null) {
                    stmt.a(9);
                } else {
                    stmt.a(9, value.s());
                }
                if (value.t() == null) {
                    stmt.a(10);
                } else {
                    stmt.a(10, value.t());
                }
                if (value.u() == null) {
                    stmt.a(11);
                } else {
                    stmt.a(11, value.u());
                }
                stmt.a(12, value.w());
                stmt.a(13, value.x());
                final int _tmp;
                _tmp = value.p() ? 1 : 0;
                stmt.a(14, _tmp);
                stmt.a(15, value.n());
                if (value.B() == null) {
                    stmt.a(16);
                } else {
                    stmt.a(16, value.B());
                }
                if (value.C() == null) {
                    stmt.a(17);
                } else {
                    stmt.a(17, value.C());
                }
                if (value.D() == null) {
                    stmt.a(18);
                } else {
                    stmt.a(18, value.D());
                }
                if (value.E() == null) {
                    stmt.a(19);
                } else {
                    stmt.a(19, value.E());
                }
                if (value.I() == null) {
                    stmt.a(20);
                } else {
                    stmt.a(20, value.I());
                }
                if (value.F() == null) {
                    stmt.a(21);
                } else {
                    stmt.a(21, value.F());
                }
                if (value.G() == null) {
                    stmt.a(22);
                } else {
                    stmt.a(22, value.G());
                }
                if (value.H() == null) {
                    stmt.a(23);
                } else {
                    stmt.a(23, value.H());
                }
                if (value.J() == null) {
                    stmt.a(24);
                } else {
                    stmt.a(24, value.J());
                }
                if (value.K() == null) {
                    stmt.a(25);
                } else {
                    stmt.a(25, value.K());
                }
                if (value.L() == null) {
                    stmt.a(26);
                } else {
                    stmt.a(26, value.L());
                }
                stmt.a(27, value.f());
                if (value.g() == null) {
                    stmt.a(28);
                } else {
                    stmt.a(28, value.g());
                }
                if (value.h() == null) {
                    stmt.a(29);
                } else {
                    stmt.a(29, value.h());
                }
                stmt.a(30, value.e());
                final int _tmp_1;
                _tmp_1 = value.d() ? 1 : 0;
                stmt.a(31, _tmp_1);
                if (value.N() == null) {
                    stmt.a(32);
                } else {
                    stmt.a(32, value.N());
                }
                if (value.O() == null) {
                    stmt.a(33);
                } else {
                    stmt.a(33, value.O());
                }
                stmt.a(34, value.a());
                stmt.a(35, value.c());
                stmt.a(36, value.b());
                if (value.i() == null) {
                    stmt.a(37);
                } else {
                    stmt.a(37, value.i());
                }
                if (value.j() == null) {
                    stmt.a(38);
                } else {
                    stmt.a(38, value.j());
                }
                stmt.a(39, value.k());
                stmt.a(40, value.l());
                stmt.a(41, value.m());
                // The WHERE key comes from the same v() getter as position 1, so the row is found
                // by the object's current itemcode. This update therefore cannot give an existing
                // row a different itemcode.
                if (value.v() == null) {
                    stmt.a(42);
                } else {
                    stmt.a(42, value.v());
                }
            }
        };
        this.clearStatement = new j(__db) {
            @Override
            public String a() {
                // No WHERE clause, so every row in item is removed.
                final String _query = "Delete from item";
                return _query;
            }
        };
        this.deleteStatement = new j(__db) {
            @Override
            public String a() {
                // Whatever the field name suggests, this statement only changes qty for one item
                // code.
                final String _query = "Update item set qty = ? where itemcode = ? ";
                return _query;
            }
        };
        this.deleteAdapter3 = new j(__db) {
            @Override
            public String a() {
                // Changes only display_in_app for one item code.
                final String _query = "Update item set display_in_app = ? where itemcode = ? ";
                return _query;
            }
        };
        this.clearStatement2 = new j(__db) {
            @Override
            public String a() {
                // Changes only isValue for one item code.
                final String _query = "Update item set isValue = ? where itemcode = ?";
                return _query;
            }
        };
        this.updateDistanceStatement = new j(__db) {
            @Override
            public String a() {
                // Changes only distance for one item code.
                final String _query = "Update item set distance = ? where itemcode = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertItems(List<ItemDetail> items) {
        // The call after the adapter work is reached only when nothing throws; the call in finally
        // runs either way.
        __db.f();
        try {
            __insertionAdapterOfItemDetail.a(items);
            __db.i();
        } finally {
            __db.g();
        }
    }

    @Override
    public Long insertItem(ItemDetail item) {
        __db.f();
        try {
            // The primitive result is boxed to Long, so this method never returns null when it
            // returns normally.
            long _result = __insertionAdapterOfItemDetail.a(item);
            __db.i();
            return _result;
        } finally {
            __db.g();
        }
    }

    @Override
    public void clearItems() {
        // The statement is obtained before the try and handed back last in finally, after
        // __db.g(), so it goes back even when running it throws.
        final f_2 _stmt = clearStatement.c();
        __db.f();
        try {
            // With no arguments to bind, the statement runs straight away; the empty-table case
            // needs no special handling.
            _stmt.a();
            __db.i();
        } finally {
            __db.g();
            clearStatement.a(_stmt);
        }
    }

    /**
     * qty goes to placeholder 1 and itemcode to placeholder 2, matching the order in the SQL text.
     */
    @Override
    public int updateStock(int qty, String itemcode) {
        final f_2 _stmt = deleteStatement.c();
        __db.f();
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, qty);
            _argIndex = 2;
            // A null item code matches no row, because itemcode = NULL is never true, so nothing
            // changes.
            if (itemcode == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, itemcode);
            }
            final int _result = _stmt.a();
            __db.i();
            return _result;
        } finally {
            __db.g();
            deleteStatement.a(_stmt);
        }
    }

    /**
     * The isValue argument is written into display_in_app, not into the isValue column.
     */
    @Override
    public int setName(int isValue, String itemcode) {
        final f_2 _stmt = deleteAdapter3.c();
        __db.f();
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, isValue);
            _argIndex = 2;
            if (itemcode == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, itemcode);
            }
            final int _result = _stmt.a();
            __db.i();
            return _result;
        } finally {
            __db.g();
            deleteAdapter3.a(_stmt);
        }
    }

    /**
     * Parameter order is the reverse of binding order: i fills placeholder 1 (isValue) and
     * itemCode fills placeholder 2.
     */
    @Override
    public int updateStatus(String itemCode, int i) {
        final f_2 _stmt = clearStatement2.c();
        __db.f();
        try {
            int _argIndex = 1;
            _stmt.a(_argIndex, i);
            _argIndex = 2;
            if (itemCode == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, itemCode);
            }
            final int _result = _stmt.a();
            __db.i();
            return _result;
        } finally {
            __db.g();
            clearStatement2.a(_stmt);
        }
    }

    /**
     * This writes the distance column. The Double is checked for null so it is never unboxed; a
     * null value takes the one-argument branch instead.
     */
    @Override
    public int updatePrice(Double distance, String itemcode) {
        final f_2 _stmt = updateDistanceStatement.c();
        __db.f();
        try {
            int _argIndex = 1;
            // Checking for null here is what keeps a null distance from throwing during unboxing.
            if (distance == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, distance);
            }
            _argIndex = 2;
            if (itemcode == null) {
                _stmt.a(_argIndex);
            } else {
                _stmt.a(_argIndex, itemcode);
            }
            final int _result = _stmt.a();
            __db.i();
            return _result;
        } finally {
            __db.g();
            updateDistanceStatement.a(_stmt);
        }
    }
}
