package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import java.util.ArrayList;
import java.util.List;

// Data access for the item table: insert, update and delete statements and the simple item updates.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ProductQuery {
    /**
     * The Room database that every query and update in this class runs against.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ItemDetail> __insertionAdapterOfItemDetail;

    private final EntityDeletionOrUpdateAdapter<ItemDetail> __deletionAdapterOfItemDetail;

    private final EntityDeletionOrUpdateAdapter<ItemDetail> __updateAdapterOfItemDetail;

    private final SharedSQLiteStatement clearStatement;

    private final SharedSQLiteStatement deleteStatement;

    private final SharedSQLiteStatement deleteAdapter3;

    private final SharedSQLiteStatement clearStatement2;

    private final SharedSQLiteStatement updateDistanceStatement;

    public ItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemDetail = new EntityInsertionAdapter<ItemDetail>(__db) {
            @Override
            public String createQuery() {
                // Column list and placeholders both number 41, and placeholder n pairs with the
                // nth column, so the binder below must fill 1 to 41 in exactly this order. INSERT
                // OR REPLACE deletes any row that clashes on a unique or primary key and inserts
                // the new one, so inserting an existing item overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `item`(`itemcode`,`count`,`uomid`,`card_count`,`qty`,`total`,`itemname`,`productid`,`description`,`image`,`category`,`price`,`purchased_price`,`isAdded`,`isValue`,`videolink`,`rate`,`review`,`bv`,`dp`,`indian_pv`,`gst_percentage`,`discount`,`category2`,`category3`,`category4`,`delivery_purchase_duration`,`is_subscribable`,`subscription_cut_off_time`,`display_in_app`,`isStockAvailable`,`product_images`,`distance`,`mrp_price`,`new_item`,`commission`,`uom`,`type`,`min`,`max`,`incr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDetail value) {
                // Binding follows the column list, not the getter names; for example position 19
                // (bv) reads E() while 20 (dp) reads I(). Each reference value is checked for null
                // first so the two-argument call only ever gets a non-null value.
                if (value.getItemCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getItemCode());
                }
                stmt.bindLong(2, value.getCount());
                stmt.bindLong(3, value.getUomId());
                stmt.bindLong(4, value.getCardCount());
                // qty is read from the field directly, unlike the other columns.
                stmt.bindLong(5, value.qty);
                stmt.bindDouble(6, value.getTotal());
                if (value.getItemName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getItemName());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProductId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImage());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCategory());
                }
                stmt.bindDouble(12, value.getPrice());
                stmt.bindLong(13, value.getPurchasedPrice());
                final int _tmp;
                // isAdded is stored as an integer: 1 for true, 0 for false.
                _tmp = value.isAdded() ? 1 : 0;
                stmt.bindLong(14, _tmp);
                stmt.bindLong(15, value.getIsValue());
                if (value.getVideoLink() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoLink());
                }
                if (value.getRate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getRate());
                }
                if (value.getReview() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReview());
                }
                if (value.getBv() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value.getBv());
                }
                if (value.getDp() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value.getDp());
                }
                if (value.getIndianPv() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindDouble(21, value.getIndianPv());
                }
                if (value.getGstPercentage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindDouble(22, value.getGstPercentage());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindDouble(23, value.getDiscount());
                }
                if (value.getCategory2() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCategory2());
                }
                if (value.getCategory3() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCategory3());
                }
                if (value.getCategory4() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCategory4());
                }
                stmt.bindLong(27, value.getDeliveryPurchaseDuration());
                if (value.getIsSubscribable() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getIsSubscribable());
                }
                if (value.getSubscriptionCutOffTime() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSubscriptionCutOffTime());
                }
                stmt.bindLong(30, value.getDisplayInApp());
                final int _tmp_1;
                // isStockAvailable at position 31 uses the same 1/0 encoding as isAdded.
                _tmp_1 = value.isStockAvailable() ? 1 : 0;
                stmt.bindLong(31, _tmp_1);
                if (value.getProductImages() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getProductImages());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindDouble(33, value.getDistance());
                }
                stmt.bindDouble(34, value.getMrpPrice());
                stmt.bindLong(35, value.getNewItem());
                stmt.bindDouble(36, value.getCommission());
                if (value.getUom() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getUom());
                }
                if (value.getType() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getType());
                }
                stmt.bindDouble(39, value.getMin());
                stmt.bindDouble(40, value.getMax());
                stmt.bindDouble(41, value.getIncr());
            }
        };
        this.__deletionAdapterOfItemDetail = new EntityDeletionOrUpdateAdapter<ItemDetail>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on itemcode alone. A null itemcode takes the one-argument
                // branch, and because itemcode = NULL is never true in SQL, no row is deleted.
                return "DELETE FROM `item` WHERE `itemcode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDetail value) {
                if (value.getItemCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getItemCode());
                }
            }
        };
        this.__updateAdapterOfItemDetail = new EntityDeletionOrUpdateAdapter<ItemDetail>(__db) {
            @Override
            public String createQuery() {
                // There are 42 placeholders: 41 for the SET list in the same order as the insert,
                // then one for the WHERE key. UPDATE OR REPLACE removes another row that the new
                // values would clash with on a unique key, rather than failing the update.
                return "UPDATE OR REPLACE `item` SET `itemcode` = ?,`count` = ?,`uomid` = ?,`card_count` = ?,`qty` = ?,`total` = ?,`itemname` = ?,`productid` = ?,`description` = ?,`image` = ?,`category` = ?,`price` = ?,`purchased_price` = ?,`isAdded` = ?,`isValue` = ?,`videolink` = ?,`rate` = ?,`review` = ?,`bv` = ?,`dp` = ?,`indian_pv` = ?,`gst_percentage` = ?,`discount` = ?,`category2` = ?,`category3` = ?,`category4` = ?,`delivery_purchase_duration` = ?,`is_subscribable` = ?,`subscription_cut_off_time` = ?,`display_in_app` = ?,`isStockAvailable` = ?,`product_images` = ?,`distance` = ?,`mrp_price` = ?,`new_item` = ?,`commission` = ?,`uom` = ?,`type` = ?,`min` = ?,`max` = ?,`incr` = ? WHERE `itemcode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDetail value) {
                if (value.getItemCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getItemCode());
                }
                // Positions 2 to 41 repeat the insert binder one for one, so a column added to one
                // statement needs the same change in the other.
                stmt.bindLong(2, value.getCount());
                stmt.bindLong(3, value.getUomId());
                stmt.bindLong(4, value.getCardCount());
                stmt.bindLong(5, value.qty);
                stmt.bindDouble(6, value.getTotal());
                if (value.getItemName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getItemName());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getProductId());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescription());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImage());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCategory());
                }
                stmt.bindDouble(12, value.getPrice());
                stmt.bindLong(13, value.getPurchasedPrice());
                final int _tmp;
                _tmp = value.isAdded() ? 1 : 0;
                stmt.bindLong(14, _tmp);
                stmt.bindLong(15, value.getIsValue());
                if (value.getVideoLink() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getVideoLink());
                }
                if (value.getRate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getRate());
                }
                if (value.getReview() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getReview());
                }
                if (value.getBv() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value.getBv());
                }
                if (value.getDp() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value.getDp());
                }
                if (value.getIndianPv() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindDouble(21, value.getIndianPv());
                }
                if (value.getGstPercentage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindDouble(22, value.getGstPercentage());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindDouble(23, value.getDiscount());
                }
                if (value.getCategory2() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCategory2());
                }
                if (value.getCategory3() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCategory3());
                }
                if (value.getCategory4() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCategory4());
                }
                stmt.bindLong(27, value.getDeliveryPurchaseDuration());
                if (value.getIsSubscribable() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getIsSubscribable());
                }
                if (value.getSubscriptionCutOffTime() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getSubscriptionCutOffTime());
                }
                stmt.bindLong(30, value.getDisplayInApp());
                final int _tmp_1;
                _tmp_1 = value.isStockAvailable() ? 1 : 0;
                stmt.bindLong(31, _tmp_1);
                if (value.getProductImages() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getProductImages());
                }
                if (value.getDistance() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindDouble(33, value.getDistance());
                }
                stmt.bindDouble(34, value.getMrpPrice());
                stmt.bindLong(35, value.getNewItem());
                stmt.bindDouble(36, value.getCommission());
                if (value.getUom() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getUom());
                }
                if (value.getType() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getType());
                }
                stmt.bindDouble(39, value.getMin());
                stmt.bindDouble(40, value.getMax());
                stmt.bindDouble(41, value.getIncr());
                // The WHERE key comes from the same v() getter as position 1, so the row is found
                // by the object's current itemcode. This update therefore cannot give an existing
                // row a different itemcode.
                if (value.getItemCode() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getItemCode());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in item is removed.
                final String _query = "Delete from item";
                return _query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Whatever the field name suggests, this statement only changes qty for one item
                // code.
                final String _query = "Update item set qty = ? where itemcode = ? ";
                return _query;
            }
        };
        this.deleteAdapter3 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only display_in_app for one item code.
                final String _query = "Update item set display_in_app = ? where itemcode = ? ";
                return _query;
            }
        };
        this.clearStatement2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes only isValue for one item code.
                final String _query = "Update item set isValue = ? where itemcode = ?";
                return _query;
            }
        };
        this.updateDistanceStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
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
        __db.beginTransaction();
        try {
            __insertionAdapterOfItemDetail.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Long insertItem(ItemDetail item) {
        __db.beginTransaction();
        try {
            // The primitive result is boxed to Long, so this method never returns null when it
            // returns normally.
            long _result = __insertionAdapterOfItemDetail.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearItems() {
        // The statement is obtained before the try and handed back last in finally, after
        // __db.g(), so it goes back even when running it throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        __db.beginTransaction();
        try {
            // With no arguments to bind, the statement runs straight away; the empty-table case
            // needs no special handling.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    /**
     * qty goes to placeholder 1 and itemcode to placeholder 2, matching the order in the SQL text.
     */
    @Override
    public int updateStock(int qty, String itemcode) {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, qty);
            _argIndex = 2;
            // A null item code matches no row, because itemcode = NULL is never true, so nothing
            // changes.
            if (itemcode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, itemcode);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    /**
     * The isValue argument is written into display_in_app, not into the isValue column.
     */
    @Override
    public int setName(int isValue, String itemcode) {
        final SupportSQLiteStatement _stmt = deleteAdapter3.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, isValue);
            _argIndex = 2;
            if (itemcode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, itemcode);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            deleteAdapter3.release(_stmt);
        }
    }

    /**
     * Parameter order is the reverse of binding order: i fills placeholder 1 (isValue) and
     * itemCode fills placeholder 2.
     */
    @Override
    public int updateStatus(String itemCode, int i) {
        final SupportSQLiteStatement _stmt = clearStatement2.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, i);
            _argIndex = 2;
            if (itemCode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, itemCode);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            clearStatement2.release(_stmt);
        }
    }

    /**
     * This writes the distance column. The Double is checked for null so it is never unboxed; a
     * null value takes the one-argument branch instead.
     */
    @Override
    public int updatePrice(Double distance, String itemcode) {
        final SupportSQLiteStatement _stmt = updateDistanceStatement.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Checking for null here is what keeps a null distance from throwing during unboxing.
            if (distance == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindDouble(_argIndex, distance);
            }
            _argIndex = 2;
            if (itemcode == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, itemcode);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            updateDistanceStatement.release(_stmt);
        }
    }

/**
 * Room data access for items joined with their unit-of-measure rows. Every query joins item to
 * uom_details on uomid, so an item whose uomid has no matching uom_details row never appears in
 * any result.
 */
  /**
   * Returns one page of visible items whose stock flag equals the given value and whose name
   * matches the given LIKE pattern. The result is never null; with no matching rows it is an empty
   * list.
   */
  @Override
  public List<ItemDetail> getInStockProducts(String value, int offset, int limit, boolean stock) {
    // SQLite reads "LIMIT ?,?" as offset then row count. With offset 20 and limit 10 the query
    // returns rows 21 to 30 of the sorted set. DESC binds only to lower(itemname), so category
    // sorts ascending and names within a category sort descending without regard to case. The name
    // is matched with LIKE, so the caller must supply any wildcards; a plain word matches only an
    // exactly equal name.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND a.itemname like ? order by category,lower(itemname) desc LIMIT ?,?";
    // The argument count must equal the number of placeholders in the SQL. The statement comes
    // from a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to compare with the stored
    // integer.
    _statement.bindLong(_argIndex, stock ? 1 : 0);
    _argIndex = 2;
    // A null pattern binds SQL NULL. "itemname like NULL" is never true, so the query then returns
    // an empty list instead of every item.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // Placeholders 3 and 4 feed the LIMIT clause in offset-then-count order. Swapping them would
    // turn the page size into the skip count.
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the joined result has no column of that
      // name. Renaming a column in either table therefore fails the whole call before any row is
      // read. The finally block still closes the cursor and releases the statement.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBusinessVolume = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // These repeat lookups of names already resolved above, so each one returns the same index
      // as its earlier twin. uomid holds the same value in both tables because of the join
      // condition.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the cursor's row count, which is zero when nothing matches.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchased_price;
        // Read as int, so a stored 49.5 comes back as 49.
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        // Any nonzero stored value counts as true; only 0 is false.
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // This column is read as a nullable Double because getDouble on NULL yields 0.0. Checking
        // isNull first keeps a missing value distinct from a real zero. Columns read with getInt
        // or getDouble directly turn NULL into 0.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBusinessVolume)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBusinessVolume);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPV);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProduct_images;
        _tmpProduct_images = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProduct_images);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrp_price);
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        // These setters run after the first set of uom fields and overwrite them. Since both reads
        // use the same column indexes, the stored values do not change.
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item.setMax(_tmpMax_1);
        final double _tmpIncr_1;
        _tmpIncr_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item.setIncr(_tmpIncr_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on both the normal path and
      // the exception path. Closing happens first because the cursor was produced from that
      // statement.
      _cursor.close();
      // After release the statement may be handed to another query, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  /**
   * Same page query as the in-stock variant but without the stock filter. It returns visible items
   * whether or not stock is available, and never returns null.
   */
  @Override
  public List<ItemDetail> getAllProducts(String value, int offset, int limit) {
    // This matches the in-stock query except that the isStockAvailable condition is dropped. LIMIT
    // again takes offset then count, and DESC still applies only to the lowercased name.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.itemname like ? order by category,lower(itemname) desc LIMIT ?,?";
    // Three placeholders here, one fewer than the in-stock query, so every argument index below is
    // shifted down by one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pattern makes the LIKE condition never true, which yields an empty list.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // The offset goes to placeholder 2 and the limit to placeholder 3. For offset 0 and limit 25
    // the query returns the first 25 sorted rows.
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column names must stay in step with the in-stock query and with both table schemas. A
      // missing name throws here before any row is mapped.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBusinessVolume = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // These resolve the same names as the uom lookups above and so return the same indexes.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchased_price;
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // This column keeps NULL as a null Double rather than collapsing it to 0.0.
        if (_cursor.isNull(_cursorIndexOfBusinessVolume)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBusinessVolume);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPV);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProduct_images;
        _tmpProduct_images = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProduct_images);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrp_price);
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        // The second round of uom setters rewrites the fields with values read from the same
        // columns, so the object's state does not change.
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item.setMax(_tmpMax_1);
        final double _tmpIncr_1;
        _tmpIncr_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item.setIncr(_tmpIncr_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether the mapping
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Reads catalogue rows from the local item table, joined with uom_details for the unit-of-measure
 * fields. Every query turns SQLite NULL into 0 or 0.0 unless the column is read as a nullable
 * Double.
 */
    @Override
    public List<ItemDetail> queryItemsByCode(String search,int offset, int limit, boolean is_stock_available) {
        // In SQLite, "LIMIT ?,?" means offset first and row count second. So parameter 3 is the
        // offset and parameter 4 is the page size: offset 20 with limit 10 returns rows 21 to 30.
        // Category and lower(itemname) both sort ascending. Paging only stays
        // stable while that sort order stays the same. The LIKE pattern is used exactly as given,
        // with no wildcards added, so the caller must supply any "%". A NULL pattern makes LIKE
        // yield NULL, so no row matches.
        final String query="SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND a.itemname like ? order by category,lower(itemname) asc LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query,4);
        // SQLite has no boolean type, so the flag is bound as 1 or 0. It must match how
        // isStockAvailable is stored.
        _statement.bindLong(1, is_stock_available?1:0);
        if(search==null) {
            _statement.bindNull(2);
        }
        else{
            _statement.bindString(2,search);
        }
        _statement.bindLong(3,offset);
        _statement.bindLong(4,limit);

        final Cursor _cursor = __db.query(_statement);

        try {
            // getColumnIndexOrThrow throws if a name is absent from either joined table. Renaming
            // or dropping any of these columns makes the whole query fail, not just one field.
            final int itemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int count = _cursor.getColumnIndexOrThrow("count");
            final int uomid1 = _cursor.getColumnIndexOrThrow("uomid");
            final int card = _cursor.getColumnIndexOrThrow("card_count");
            final int qty = _cursor.getColumnIndexOrThrow("qty");
            final int total = _cursor.getColumnIndexOrThrow("total");
            final int itemname = _cursor.getColumnIndexOrThrow("itemname");
            final int product_id = _cursor.getColumnIndexOrThrow("productid");
            final int description = _cursor.getColumnIndexOrThrow("description");
            final int image = _cursor.getColumnIndexOrThrow("image");
            final int category = _cursor.getColumnIndexOrThrow("category");
            final int price = _cursor.getColumnIndexOrThrow("price");
            final int purchased_price = _cursor.getColumnIndexOrThrow("purchased_price");
            final int is_added = _cursor.getColumnIndexOrThrow("isAdded");
            final int is_valued = _cursor.getColumnIndexOrThrow("isValue");
            final int video_link = _cursor.getColumnIndexOrThrow("videolink");
            final int rate = _cursor.getColumnIndexOrThrow("rate");
            final int review = _cursor.getColumnIndexOrThrow("review");
            final int bv = _cursor.getColumnIndexOrThrow("bv");
            final int dp = _cursor.getColumnIndexOrThrow("dp");
            final int pv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int gst_percentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int discount = _cursor.getColumnIndexOrThrow("discount");
            final int category2 = _cursor.getColumnIndexOrThrow("category2");
            final int category3 = _cursor.getColumnIndexOrThrow("category3");
            final int category4 = _cursor.getColumnIndexOrThrow("category4");
            final int delivery_purchase_duration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int is_subscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int subscription_cut_off_time = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int display_in_app = _cursor.getColumnIndexOrThrow("display_in_app");
            final int is_stockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int product_images = _cursor.getColumnIndexOrThrow("product_images");
            final int distance = _cursor.getColumnIndexOrThrow("distance");
            final int mrp_price = _cursor.getColumnIndexOrThrow("mrp_price");
            final int new_item = _cursor.getColumnIndexOrThrow("new_item");
            final int commission = _cursor.getColumnIndexOrThrow("commission");

            // These names were already looked up once above. The same name on the same cursor
            // always resolves to the same index, so this block and the next both read the same
            // columns.
            final int uom_u = _cursor.getColumnIndexOrThrow("uom");
            final int type_1 = _cursor.getColumnIndexOrThrow("type");
            final int min1 = _cursor.getColumnIndexOrThrow("min");
            final int max2 = _cursor.getColumnIndexOrThrow("max");
            final int incr2 = _cursor.getColumnIndexOrThrow("incr");

            // Because of the join condition, a.uomid equals b.uomid on every row. This returns the
            // same value as uomid1, whichever table's column the name resolves to.
            final int uomid2 = _cursor.getColumnIndexOrThrow("uomid");
            final int uom_u2 = _cursor.getColumnIndexOrThrow("uom");
            final int type_2 = _cursor.getColumnIndexOrThrow("type");
            final int min2 = _cursor.getColumnIndexOrThrow("min");
            final int max22 = _cursor.getColumnIndexOrThrow("max");
            final int incr22 = _cursor.getColumnIndexOrThrow("incr");
            // Sized from the row count. An empty result gives an empty list, never null.
            final List<ItemDetail> _resultList = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDetail _item = new ItemDetail();
                _item.setItemCode(_cursor.getString(itemcode));
                _item.setCount(_cursor.getInt(count));
                _item.setUomId(_cursor.getInt(uomid1));
                _item.setCardCount(_cursor.getInt(card));
                _item.qty = _cursor.getInt(qty);
                _item.setTotal(_cursor.getDouble(total));
                _item.setItemName(_cursor.getString(itemname));
                _item.setProductId(_cursor.getString(product_id));
                _item.setDescription(_cursor.getString(description));
                _item.setImage(_cursor.getString(image));
                _item.setCategory(_cursor.getString(category));
                _item.setPrice(_cursor.getDouble(price));
                // getInt on a REAL column keeps only the integer part, so fractional values do not
                // survive this read.
                _item.setPurchasedPrice(_cursor.getInt(purchased_price));
                final int _tmp_is_added;
                _tmp_is_added = _cursor.getInt(is_added);
                // Any nonzero value counts as added, not just 1.
                _item.setAdded(_tmp_is_added != 0);
                _item.setIsValue(_cursor.getInt(is_valued));
                _item.setVideoLink(_cursor.getString(video_link));
                _item.setRate(_cursor.getString(rate));
                _item.setReview(_cursor.getString(review));
                final Double _tmpBv;
                // getDouble returns 0.0 for NULL. The isNull check keeps a missing value separate
                // from a real zero, and the same holds for dp, indian_pv, gst_percentage, discount
                // and distance below.
                if (_cursor.isNull(bv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(bv);
                }
                _item.setBv((_tmpBv));
                final Double _tmpDp;
                if (_cursor.isNull(dp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(dp);
                }
                _item.setDp((_tmpDp));
                final Double _tmpPv;
                if (_cursor.isNull(pv)) {
                    _tmpPv = null;
                } else {
                    _tmpPv = _cursor.getDouble(pv);
                }
                _item.setIndianPv((_tmpPv));
                final Double _tmpGstPercentage;
                if (_cursor.isNull(gst_percentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(gst_percentage);
                }
                _item.setGstPercentage((_tmpGstPercentage));
                final Double _tmpDiscount;
                if (_cursor.isNull(discount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(discount);
                }
                _item.setDiscount((_tmpDiscount));
                _item.setCategory2(_cursor.getString(category2));
                _item.setCategory3(_cursor.getString(category3));
                _item.setCategory4(_cursor.getString(category4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(delivery_purchase_duration));
                _item.setIsSubscribable(_cursor.getString(is_subscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(subscription_cut_off_time));
                _item.setDisplayInApp(_cursor.getInt(display_in_app));
                final boolean _tmp_stock_available;
                // Any nonzero stored value counts as in stock. In this query every row already
                // matched the bound 1 or 0.
                _tmp_stock_available = _cursor.getInt(is_stockAvailable) != 0;
                _item.setStockAvailable(_tmp_stock_available);
                _item.setProductImages(_cursor.getString(product_images));
                final Double _tmpDistance;
                if (_cursor.isNull(distance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(distance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(mrp_price));
                _item.setNewItem(_cursor.getInt(new_item));
                _item.setCommission(_cursor.getDouble(commission));

                _item.setUom(_cursor.getString(uom_u));
                _item.setType(_cursor.getString(type_1));
                _item.setMin(_cursor.getDouble(min1));
                _item.setMax(_cursor.getDouble(max2));
                _item.setIncr(_cursor.getDouble(incr2));

                // This block overwrites the unit fields set just above, using the same column
                // indexes. The item ends up with identical values either way.
                _item.setUomId(_cursor.getInt(uomid2));
                _item.setUom(_cursor.getString(uom_u2));
                _item.setType(_cursor.getString(type_2));
                _item.setMin(_cursor.getDouble(min2));
                _item.setMax(_cursor.getDouble(max22));
                _item.setIncr(_cursor.getDouble(incr22));
                _resultList.add(_item);
            }
            return _resultList;
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed on every path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ItemDetail> queryItemsByCode(String search,int offset, int limit) {
        // Only the last ORDER BY term carries "asc". category sorts ascending by default either
        // way. Offset 0 with limit 50 returns the first 50 matching rows.
        final String query="SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.itemname like ? order by category,lower(itemname) asc LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query,3);
       if(search==null) {
            _statement.bindNull(1);
        }
        else{
           _statement.bindString(1,search);
        }
        _statement.bindLong(2,offset);
        _statement.bindLong(3,limit);

        final Cursor _cursor = __db.query(_statement);

        try {
            // These lookups throw if any column is missing from item or uom_details, before any
            // row is read.
            final int itemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int count = _cursor.getColumnIndexOrThrow("count");
            final int uomid1 = _cursor.getColumnIndexOrThrow("uomid");
            final int card = _cursor.getColumnIndexOrThrow("card_count");
            final int qty = _cursor.getColumnIndexOrThrow("qty");
            final int total = _cursor.getColumnIndexOrThrow("total");
            final int itemname = _cursor.getColumnIndexOrThrow("itemname");
            final int product_id = _cursor.getColumnIndexOrThrow("productid");
            final int description = _cursor.getColumnIndexOrThrow("description");
            final int image = _cursor.getColumnIndexOrThrow("image");
            final int category = _cursor.getColumnIndexOrThrow("category");
            final int price = _cursor.getColumnIndexOrThrow("price");
            final int purchased_price = _cursor.getColumnIndexOrThrow("purchased_price");
            final int is_added = _cursor.getColumnIndexOrThrow("isAdded");
            final int is_valued = _cursor.getColumnIndexOrThrow("isValue");
            final int video_link = _cursor.getColumnIndexOrThrow("videolink");
            final int rate = _cursor.getColumnIndexOrThrow("rate");
            final int review = _cursor.getColumnIndexOrThrow("review");
            final int bv = _cursor.getColumnIndexOrThrow("bv");
            final int dp = _cursor.getColumnIndexOrThrow("dp");
            final int pv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int gst_percentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int discount = _cursor.getColumnIndexOrThrow("discount");
            final int category2 = _cursor.getColumnIndexOrThrow("category2");
            final int category3 = _cursor.getColumnIndexOrThrow("category3");
            final int category4 = _cursor.getColumnIndexOrThrow("category4");
            final int delivery_purchase_duration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int is_subscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int subscription_cut_off_time = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int display_in_app = _cursor.getColumnIndexOrThrow("display_in_app");
            final int is_stockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int product_images = _cursor.getColumnIndexOrThrow("product_images");
            final int distance = _cursor.getColumnIndexOrThrow("distance");
            final int mrp_price = _cursor.getColumnIndexOrThrow("mrp_price");
            final int new_item = _cursor.getColumnIndexOrThrow("new_item");
            final int commission = _cursor.getColumnIndexOrThrow("commission");

            final int uom_u = _cursor.getColumnIndexOrThrow("uom");
            final int type_1 = _cursor.getColumnIndexOrThrow("type");
            final int min1 = _cursor.getColumnIndexOrThrow("min");
            final int max2 = _cursor.getColumnIndexOrThrow("max");
            final int incr2 = _cursor.getColumnIndexOrThrow("incr");

            // Same names as the block above, so these resolve to the same indexes. The later
            // setters rewrite identical values.
            final int uomid2 = _cursor.getColumnIndexOrThrow("uomid");
            final int uom_u2 = _cursor.getColumnIndexOrThrow("uom");
            final int type_2 = _cursor.getColumnIndexOrThrow("type");
            final int min2 = _cursor.getColumnIndexOrThrow("min");
            final int max22 = _cursor.getColumnIndexOrThrow("max");
            final int incr22 = _cursor.getColumnIndexOrThrow("incr");
            final List<ItemDetail> _resultList = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDetail _item = new ItemDetail();
                _item.setItemCode(_cursor.getString(itemcode));
                _item.setCount(_cursor.getInt(count));
                _item.setUomId(_cursor.getInt(uomid1));
                _item.setCardCount(_cursor.getInt(card));
                _item.qty = _cursor.getInt(qty);
                _item.setTotal(_cursor.getDouble(total));
                _item.setItemName(_cursor.getString(itemname));
                _item.setProductId(_cursor.getString(product_id));
                _item.setDescription(_cursor.getString(description));
                _item.setImage(_cursor.getString(image));
                _item.setCategory(_cursor.getString(category));
                _item.setPrice(_cursor.getDouble(price));
                _item.setPurchasedPrice(_cursor.getInt(purchased_price));
                final int _tmp_is_added;
                _tmp_is_added = _cursor.getInt(is_added);
                _item.setAdded(_tmp_is_added != 0);
                _item.setIsValue(_cursor.getInt(is_valued));
                _item.setVideoLink(_cursor.getString(video_link));
                _item.setRate(_cursor.getString(rate));
                _item.setReview(_cursor.getString(review));
                final Double _tmpBv;
                // Nullable numeric columns keep NULL as null, because getDouble alone would report
                // 0.0.
                if (_cursor.isNull(bv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(bv);
                }
                _item.setBv((_tmpBv));
                final Double _tmpDp;
                if (_cursor.isNull(dp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(dp);
                }
                _item.setDp((_tmpDp));
                final Double _tmpPv;
                if (_cursor.isNull(pv)) {
                    _tmpPv = null;
                } else {
                    _tmpPv = _cursor.getDouble(pv);
                }
                _item.setIndianPv((_tmpPv));
                final Double _tmpGstPercentage;
                if (_cursor.isNull(gst_percentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(gst_percentage);
                }
                _item.setGstPercentage((_tmpGstPercentage));
                final Double _tmpDiscount;
                if (_cursor.isNull(discount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(discount);
                }
                _item.setDiscount((_tmpDiscount));
                _item.setCategory2(_cursor.getString(category2));
                _item.setCategory3(_cursor.getString(category3));
                _item.setCategory4(_cursor.getString(category4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(delivery_purchase_duration));
                _item.setIsSubscribable(_cursor.getString(is_subscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(subscription_cut_off_time));
                _item.setDisplayInApp(_cursor.getInt(display_in_app));
                final boolean _tmp_stock_available;
                // Any nonzero stored value counts as in stock.
                _tmp_stock_available = _cursor.getInt(is_stockAvailable) != 0;
                _item.setStockAvailable(_tmp_stock_available);
                _item.setProductImages(_cursor.getString(product_images));
                final Double _tmpDistance;
                if (_cursor.isNull(distance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(distance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(mrp_price));
                _item.setNewItem(_cursor.getInt(new_item));
                _item.setCommission(_cursor.getDouble(commission));

                _item.setUom(_cursor.getString(uom_u));
                _item.setType(_cursor.getString(type_1));
                _item.setMin(_cursor.getDouble(min1));
                _item.setMax(_cursor.getDouble(max2));
                _item.setIncr(_cursor.getDouble(incr2));

                _item.setUomId(_cursor.getInt(uomid2));
                _item.setUom(_cursor.getString(uom_u2));
                _item.setType(_cursor.getString(type_2));
                _item.setMin(_cursor.getDouble(min2));
                _item.setMax(_cursor.getDouble(max22));
                _item.setIncr(_cursor.getDouble(incr22));
                _resultList.add(_item);
            }
            return _resultList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count2() {
        final String _sql = "SELECT count(*) FROM item ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        final Cursor _cursor = __db.query(_statement);

        try {
            final int _result;
            // An aggregate count(*) always yields exactly one row. The 0 fallback only covers a
            // cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countByCode(String itemcode) {
        // "itemcode = NULL" is never true in SQL, so a null code always counts 0 rows rather than
        // the rows whose code is NULL.
        final String _sql = "select count(*) from item where itemcode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

        if (itemcode == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, itemcode);
        }

        final Cursor _cursor = __db.query(_statement);

        try {
            final int _result;
            // count(*) returns a single row even when nothing matches, giving 0 rather than an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closed in finally so the cursor does not stay open when reading the count throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the items with the given product id. A null id counts 0 rows, since productid = NULL
     * is never true.
     */
    @Override
    public int countById(String productId) {
        final String _sql = "SELECT count(*) FROM item WHERE productid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (productId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, productId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

/**
 * Room-style data access for the item table joined with uom_details. Each query acquires a pooled
 * RoomSQLiteQuery and returns it to the pool in a finally block, so a failed read neither leaks
 * the cursor nor keeps the statement out of the pool.
 */
  @Override
  public ItemDetail findItem(String itemCode2) {
    // The inner join drops any item whose uomid has no matching uom_details row, so such an item
    // is not found here and the method returns null.
    final String _sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where itemcode = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null code is bound as SQL NULL. "itemcode = NULL" is never true in SQL, so a null argument
    // always yields no row and a null result.
    if (itemCode2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode2);
    }
    // The query runs synchronously on the calling thread and does not go through an observable or
    // async wrapper.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
      // joined result. Renaming a column in either table breaks every query in this class until
      // the names here match.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // The uom, type, min, max and incr columns of the join are mapped to the deliveryDate,
      // deliverySlot, cgst, sgst and igst fields. Renaming a field or a column changes this
      // mapping.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // uom_details columns of the join, read again after the item columns
      final int _cursorIndexOfUomId2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst2 = _cursor.getColumnIndexOrThrow("incr");
      final ItemDetail _result;
      // Only the first row is used. If the code matches more than one item, or the join yields
      // more than one row, the extra rows are ignored and the choice depends on SQLite's row
      // order.
      if (_cursor.moveToFirst()) {
        _result = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _result.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _result.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _result.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        // qty is assigned straight to the field, not through a setter, so any logic a setter would
        // add does not run for it.
        _result.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _result.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _result.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        // purchased_price is read with getInt. SQLite truncates a stored REAL when converting it
        // to an integer, so 12.75 comes back as 12.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _result.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // The stored flag is an integer, and any nonzero value counts as added. 0 is false; 1, 2
        // and -1 are all true.
        _tmpIsAdded = _tmp != 0;
        _result.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _result.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideolink);
        _result.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _result.setReview(_tmpReview);
        // bv, dp, indian_pv, gst_percentage, discount and distance are read as boxed Double so
        // that SQL NULL reaches the caller as null. Callers must check before unboxing. The
        // primitive reads around them have no null state.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _result.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _result.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _result.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _result.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _result.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _result.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _result.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _result.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _result.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _result.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _result.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        // Any nonzero isStockAvailable means in stock, in the same way as isAdded.
        _tmpInStock = _tmp_1 != 0;
        _result.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _result.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _result.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _result.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _result.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _result.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _result.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _result.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _result.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _result.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _result.setIncr(_tmpIgst);
        // These setters run a second time with values read from the same column names. Whatever
        // the second call leaves on the object is what the caller receives, so reordering this
        // block against the earlier one can change the result.
        final int _tmpUomId2;
        _tmpUomId2 = _cursor.getInt(_cursorIndexOfUomId2);
        _result.setUomId(_tmpUomId2);
        final String _tmpDeliveryDate2;
        _tmpDeliveryDate2 = _cursor.getString(_cursorIndexOfDeliveryDate2);
        _result.setUom(_tmpDeliveryDate2);
        final String _tmpDeliverySlot2;
        _tmpDeliverySlot2 = _cursor.getString(_cursorIndexOfDeliverySlot2);
        _result.setType(_tmpDeliverySlot2);
        final double _tmpCgst2;
        _tmpCgst2 = _cursor.getDouble(_cursorIndexOfCgst2);
        _result.setMin(_tmpCgst2);
        final double _tmpSgst2;
        _tmpSgst2 = _cursor.getDouble(_cursorIndexOfSgst2);
        _result.setMax(_tmpSgst2);
        final double _tmpIgst2;
        _tmpIgst2 = _cursor.getDouble(_cursorIndexOfIgst2);
        _result.setIncr(_tmpIgst2);
      } else {
        _result = null;
      }
      // Returns null when no row matched, including when the code is null or the item has no
      // uom_details row. Callers must handle null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen on every exit path,
      // including an exception from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }


  /**
   * Lists displayable items of a category, filtered on whether they are in stock. display_in_app
   * must be exactly 1. Any other value, including NULL, hides the item.
   */
  @Override
  public List<ItemDetail> listItemsByFlag(String category, boolean value) {
    // Only the column side is lowered. The bound category is compared as given, so the caller must
    // pass lower case: "fruits" can match a stored "Fruits", but "Fruits" matches nothing.
    final String _sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where lower(category) = ? and a.display_in_app = 1 and isStockAvailable = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null category binds SQL NULL, which matches no row, so the result is an empty list rather
    // than null.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    final int _tmp;
    // The boolean is bound as 1 or 0. A row whose isStockAvailable holds another nonzero value,
    // such as 2, is read back as in stock but is never selected by value = true.
    _tmp = value ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // uom_details columns of the join, read again after the item columns
      final int _cursorIndexOfUomId2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst2 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the row count. It is empty, never null, when nothing matches.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Every joined row becomes its own ItemDetail. An item that matches several uom_details rows
      // appears once per match.
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        // As in findItem, qty bypasses its setter.
        _item.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        // Same int read as in findItem: a fractional purchased_price is truncated, so 12.75
        // becomes 12.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // Same nullable handling as in findItem. A NULL in these columns becomes null on the item,
        // not 0.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_2 != 0;
        _item.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        // Repeats the uom_details reads after the item columns. The values set here are the ones
        // each list entry keeps.
        final int _tmpUomId2;
        _tmpUomId2 = _cursor.getInt(_cursorIndexOfUomId2);
        _item.setUomId(_tmpUomId2);
        final String _tmpDeliveryDate2;
        _tmpDeliveryDate2 = _cursor.getString(_cursorIndexOfDeliveryDate2);
        _item.setUom(_tmpDeliveryDate2);
        final String _tmpDeliverySlot2;
        _tmpDeliverySlot2 = _cursor.getString(_cursorIndexOfDeliverySlot2);
        _item.setType(_tmpDeliverySlot2);
        final double _tmpCgst2;
        _tmpCgst2 = _cursor.getDouble(_cursorIndexOfCgst2);
        _item.setMin(_tmpCgst2);
        final double _tmpSgst2;
        _tmpSgst2 = _cursor.getDouble(_cursorIndexOfSgst2);
        _item.setMax(_tmpSgst2);
        final double _tmpIgst2;
        _tmpIgst2 = _cursor.getDouble(_cursorIndexOfIgst2);
        _item.setIncr(_tmpIgst2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even if building an item throws partway through, in which case no list
      // is returned.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Reads item rows joined with their uom_details row and maps each one onto a new ItemDetail. Each
 * query opens its own cursor and pooled statement, and closes or releases both before returning.
 */
  /**
   * Returns the items whose category equals the argument and whose display_in_app is 1. An item
   * with no matching uom_details row is left out by the inner join.
   */
  @Override
  public List<ItemDetail> findItemsByCode(final String category) {
    // Only the column side is lowercased, so the argument must already be lowercase. For example,
    // "fruits" matches a stored "Fruits", but the argument "Fruits" matches nothing.
    final String _sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where lower(category) = ? and a.display_in_app = 1";
    // The argument count given here must equal the number of ? placeholders in the SQL, which is
    // one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as SQL NULL. Since lower(category) = NULL is never true, a null
    // argument yields an empty list rather than an error.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is absent, so a renamed column fails the whole call
      // instead of returning partly filled items.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // With select * over both tables, names such as uomid, uom, type, min, max and incr can
      // appear more than once. The same name passed to the same cursor always resolves to the same
      // index as the lookups above.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUOM = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // Sizing the list from getCount means no regrowth is needed while rows are added. An empty
      // result gives an empty list, never null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        // getInt returns 0 for a NULL column, so a missing count, quantity or similar int field is
        // indistinguishable from a stored zero.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        // purchased_price is read as an int, so a stored 12.5 arrives as 12.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any nonzero value counts as added, not just 1.
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // The nullable Double fields are checked with isNull first. A NULL column then stays null
        // instead of turning into 0.0.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
        // Any nonzero isStockAvailable maps to in stock.
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        // The join requires a.uomid = b.uomid, so this value equals the one set above, whichever
        // table's column the name resolves to.
        _item.setUomId(_tmpUomId1);
        // These lookups return the same indexes as the block above, so the setters rewrite the
        // values they already hold. The last call to each setter decides what the item keeps.
        final String _tmpUOM;
        _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        _item.setUom(_tmpUOM);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release hands the statement back to the pool, so _statement must not be touched after this
      // line.
      _statement.release();
    }
  }

  /**
   * Returns displayed items matching both category levels and the requested stock state. Both text
   * arguments follow the same lowercase and null rules as findItemsByCode. A null in either one
   * yields an empty list.
   */
  @Override
  public List<ItemDetail> listItemsByName(final String category,
      final String category2, final boolean stockStatus) {
    // Both placeholders are compared against lowercased columns, so callers must pass lowercase
    // text. The three placeholders are filled by position: category, then category2, then the
    // stock flag.
    final String _sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where lower(category) = ? and lower(category2) = ? and a.display_in_app = 1 and isStockAvailable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (category2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category2);
    }
    _argIndex = 3;
    final int _tmpStockStatus;
    // The flag is bound as exactly 1 or 0. An item stored with any other nonzero isStockAvailable,
    // such as 2, matches neither true nor false.
    _tmpStockStatus = stockStatus ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpStockStatus);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column set and the row-to-ItemDetail mapping below mirror findItemsByCode. A change to
      // one method's mapping has to be made in the other as well.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUOM = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
        // A row can only reach this point with isStockAvailable equal to the bound flag. So
        // inStock here always equals stockStatus.
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpUOM;
        _tmpUOM = _cursor.getString(_cursorIndexOfUOM);
        _item.setUom(_tmpUOM);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in findItemsByCode, cleanup runs on every exit path. The statement goes back to the
      // pool last.
      _cursor.close();
      _statement.release();
    }
  }

// Loads item rows joined with their unit details from the database.
     /**
      * Returns every shown item whose category and category2 match the arguments, each merged with
      * its joined unit row. An empty match yields an empty list, never null.
      */
     @Override
    public List<ItemDetail> listItemsByName(final String category,
            final String category2) {
        // lower() is applied to the stored columns only, so the arguments must already be lower
        // case to match. The a.display_in_app = 1 filter means every returned item has
        // displayInApp set to 1.
        final String _sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where lower(category) = ? and lower(category2) = ? and a.display_in_app = 1";
        // The argument count passed to acquire must equal the number of ? placeholders. The
        // statement comes from a shared pool and must be released once the query is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions are 1-based and follow the order of the placeholders: category first,
        // then category2.
        int _argIndex = 1;
        // A null argument binds SQL NULL, and "lower(category) = NULL" is never true, so a null
        // category yields an empty list.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        // The same null rule holds here: a null category2 matches no row.
        if (category2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category2);
        }
        // Room refuses to run this on the main thread unless main-thread queries were allowed when
        // the database was built.
        final Cursor _cursor = __db.query(_statement);
        // Everything that reads the cursor sits inside try, so the cursor and the statement are
        // freed even if a column lookup throws.
        try {
            // Each index is looked up once, before the loop, rather than per row.
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so
            // renaming a column in either table breaks this method.
            final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
            final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
            final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
            final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
            final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
            final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
            final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
            final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            // The joined uom_details columns uom, type, min, max and incr feed the delivery-date,
            // delivery-slot and tax setters below.
            final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
            // The joined uom_details columns share their names with the item columns above.
            final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
            // A lookup by name yields a single index, so each of these resolves to the same index
            // as its namesake above. For uomid both copies hold the same number anyway, because
            // the join requires a.uomid = b.uomid.
            final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
            // The list is sized from the row count up front so it does not regrow while rows are
            // added.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            // moveToNext starts before the first row and returns false once rows run out, so a
            // result with no rows skips the loop.
            while (_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final int _tmpUomId;
                _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
                _item.setUomId(_tmpUomId);
                final int _tmpCardCount;
                _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
                _item.setCardCount(_tmpCardCount);
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                // qty is assigned to the field directly; every other value goes through a setter.
                _item.qty = _tmpQty;
                final double _tmpTotal;
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                _item.setTotal(_tmpTotal);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                _item.setItemName(_tmpItemName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _item.setProductId(_tmpProductId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage1);
                _item.setImage(_tmpImage);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final int _tmpPurchasedPrice;
                _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
                _item.setPurchasedPrice(_tmpPurchasedPrice);
                // A stored 0 becomes false and any other number becomes true. For example, 1 and 2
                // both map to true.
                final boolean _tmpAdded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                _tmpAdded = _tmp != 0;
                _item.setAdded(_tmpAdded);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                _item.setIsValue(_tmpValue);
                final String _tmpVideoLink;
                _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                _item.setVideoLink(_tmpVideoLink);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _item.setRate(_tmpRate);
                final String _tmpReview;
                _tmpReview = _cursor.getString(_cursorIndexOfReview);
                _item.setReview(_tmpReview);
                // The nullable numeric columns are checked with isNull first, so a missing value
                // stays null instead of being read as a number.
                final Double _tmpBv;
                if (_cursor.isNull(_cursorIndexOfBv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
                }
                _item.setBv(_tmpBv);
                final Double _tmpDp;
                if (_cursor.isNull(_cursorIndexOfDp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
                }
                _item.setDp(_tmpDp);
                final Double _tmpIndianPv;
                if (_cursor.isNull(_cursorIndexOfIndianPv)) {
                    _tmpIndianPv = null;
                } else {
                    _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
                }
                _item.setIndianPv(_tmpIndianPv);
                final Double _tmpGstPercentage;
                if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
                }
                _item.setGstPercentage(_tmpGstPercentage);
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                _item.setDiscount(_tmpDiscount);
                final String _tmpCategory2;
                _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
                _item.setCategory2(_tmpCategory2);
                final String _tmpCategory3;
                _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
                _item.setCategory3(_tmpCategory3);
                final String _tmpCategory4;
                _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
                _item.setCategory4(_tmpCategory4);
                final int _tmpDeliveryPurchaseDuration;
                _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
                _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
                final String _tmpSubscribable;
                _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
                _item.setIsSubscribable(_tmpSubscribable);
                final String _tmpSubscriptionCutOffTime;
                _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
                _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
                final int _tmpDisplayInApp;
                _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
                _item.setDisplayInApp(_tmpDisplayInApp);
                // isStockAvailable uses the same nonzero-is-true rule as isAdded.
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
                _tmpInStock = _tmp_1 != 0;
                _item.setStockAvailable(_tmpInStock);
                final String _tmpProductImages;
                _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
                _item.setProductImages(_tmpProductImages);
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                final double _tmpMrpPrice;
                _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
                _item.setMrpPrice(_tmpMrpPrice);
                final int _tmpNewItem;
                _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
                _item.setNewItem(_tmpNewItem);
                final double _tmpCommission;
                _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
                _item.setCommission(_tmpCommission);
                final String _tmpDeliveryDate;
                _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
                _item.setUom(_tmpDeliveryDate);
                final String _tmpDeliverySlot;
                _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
                _item.setType(_tmpDeliverySlot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
                _item.setMin(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
                _item.setMax(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
                _item.setIncr(_tmpIgst);
                // These setters run after the ones above and write the same fields again, so their
                // values are the ones the item keeps.
                final int _tmpUomId1;
                _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
                _item.setUomId(_tmpUomId1);
                final String _tmpDeliveryDate1;
                _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfDeliveryDate1);
                _item.setUom(_tmpDeliveryDate1);
                final String _tmpDeliverySlot1;
                _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfDeliverySlot1);
                _item.setType(_tmpDeliverySlot1);
                final double _tmpCgst1;
                _tmpCgst1 = _cursor.getDouble(_cursorIndexOfCgst1);
                _item.setMin(_tmpCgst1);
                final double _tmpSgst1;
                _tmpSgst1 = _cursor.getDouble(_cursorIndexOfSgst1);
                _item.setMax(_tmpSgst1);
                final double _tmpIgst1;
                _tmpIgst1 = _cursor.getDouble(_cursorIndexOfIgst1);
                _item.setIncr(_tmpIgst1);
                _result.add(_item);
            }
            // The list is returned before finally runs, so the caller receives it only after the
            // cursor is closed.
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Neither may be used
            // after this point.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ItemDetail> listItemsById(final int id) {
        // Unlike listItemsByName, there is no case folding here. The a.display_in_app = 1 filter
        // still applies, so every returned item has displayInApp set to 1 and a value equal to id.
        final String _sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where isValue = ? and a.display_in_app = 1";
        // There is one placeholder, so the statement is acquired with an argument count of 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to a long for binding. Since id is a primitive, it can never bind
        // NULL.
        _statement.bindLong(_argIndex, id);
        // This runs under the same main-thread rule as listItemsByName.
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws if a column is absent, and the try block guarantees
            // cleanup in that case too.
            final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
            final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
            final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
            final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
            final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
            final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
            final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
            final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            // The joined uom_details columns uom, type, min, max and incr feed the delivery-date,
            // delivery-slot and tax setters below.
            final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
            // The joined uom_details columns share their names with the item columns above.
            final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
            // A lookup by name yields a single index, so these resolve to the same indexes as the
            // lookups above.
            final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
            // The list is sized from the row count before any rows are read.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                _item.setItemCode(_tmpItemCode);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final int _tmpUomId;
                _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
                _item.setUomId(_tmpUomId);
                final int _tmpCardCount;
                _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
                _item.setCardCount(_tmpCardCount);
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                // qty is assigned to the field directly; every other value goes through a setter.
                _item.qty = _tmpQty;
                final double _tmpTotal;
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
                _item.setTotal(_tmpTotal);
                final String _tmpItemName;
                _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                _item.setItemName(_tmpItemName);
                final String _tmpProductId;
                _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                _item.setProductId(_tmpProductId);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage1);
                _item.setImage(_tmpImage);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final int _tmpPurchasedPrice;
                _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
                _item.setPurchasedPrice(_tmpPurchasedPrice);
                // A stored 0 becomes false and any other number becomes true.
                final boolean _tmpAdded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                _tmpAdded = _tmp != 0;
                _item.setAdded(_tmpAdded);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                _item.setIsValue(_tmpValue);
                final String _tmpVideoLink;
                _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                _item.setVideoLink(_tmpVideoLink);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _item.setRate(_tmpRate);
                final String _tmpReview;
                _tmpReview = _cursor.getString(_cursorIndexOfReview);
                _item.setReview(_tmpReview);
                // The nullable numeric columns are checked with isNull first, so a missing value
                // stays null rather than becoming a number.
                final Double _tmpBv;
                if (_cursor.isNull(_cursorIndexOfBv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
                }
                _item.setBv(_tmpBv);
                final Double _tmpDp;
                if (_cursor.isNull(_cursorIndexOfDp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
                }
                _item.setDp(_tmpDp);
                final Double _tmpIndianPv;
                if (_cursor.isNull(_cursorIndexOfIndianPv)) {
                    _tmpIndianPv = null;
                } else {
                    _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
                }
                _item.setIndianPv(_tmpIndianPv);
                final Double _tmpGstPercentage;
                if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
                }
                _item.setGstPercentage(_tmpGstPercentage);
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                _item.setDiscount(_tmpDiscount);
                final String _tmpCategory2;
                _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
                _item.setCategory2(_tmpCategory2);
                final String _tmpCategory3;
                _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
                _item.setCategory3(_tmpCategory3);
                final String _tmpCategory4;
                _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
                _item.setCategory4(_tmpCategory4);
                final int _tmpDeliveryPurchaseDuration;
                _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
                _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
                final String _tmpSubscribable;
                _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
                _item.setIsSubscribable(_tmpSubscribable);
                final String _tmpSubscriptionCutOffTime;
                _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
                _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
                final int _tmpDisplayInApp;
                _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
                _item.setDisplayInApp(_tmpDisplayInApp);
                // isStockAvailable uses the same nonzero-is-true rule as isAdded.
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
                _tmpInStock = _tmp_1 != 0;
                _item.setStockAvailable(_tmpInStock);
                final String _tmpProductImages;
                _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
                _item.setProductImages(_tmpProductImages);
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                final double _tmpMrpPrice;
                _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
                _item.setMrpPrice(_tmpMrpPrice);
                final int _tmpNewItem;
                _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
                _item.setNewItem(_tmpNewItem);
                final double _tmpCommission;
                _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
                _item.setCommission(_tmpCommission);
                final String _tmpDeliveryDate;
                _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
                _item.setUom(_tmpDeliveryDate);
                final String _tmpDeliverySlot;
                _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
                _item.setType(_tmpDeliverySlot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
                _item.setMin(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
                _item.setMax(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
                _item.setIncr(_tmpIgst);
                // These writes come last, so their values are the ones the item keeps for these
                // fields.
                final int _tmpUomId1;
                _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
                _item.setUomId(_tmpUomId1);
                final String _tmpDeliveryDate1;
                _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfDeliveryDate1);
                _item.setUom(_tmpDeliveryDate1);
                final String _tmpDeliverySlot1;
                _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfDeliverySlot1);
                _item.setType(_tmpDeliverySlot1);
                final double _tmpCgst1;
                _tmpCgst1 = _cursor.getDouble(_cursorIndexOfCgst1);
                _item.setMin(_tmpCgst1);
                final double _tmpSgst1;
                _tmpSgst1 = _cursor.getDouble(_cursorIndexOfSgst1);
                _item.setMax(_tmpSgst1);
                final double _tmpIgst1;
                _tmpIgst1 = _cursor.getDouble(_cursorIndexOfIgst1);
                _item.setIncr(_tmpIgst1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first and the statement is then returned to the pool. Neither
            // may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

/**
 * Reads item rows, mostly joined with uom_details, into ItemDetail lists. Every query keeps only
 * rows with display_in_app = 1, and every method releases its cursor before returning or throwing.
 */
    @Override
    public List<ItemDetail> listItemsByCodeOrder(String codeStart, int category, boolean category2, int orderOn, int descOrder) {
        // SQLite reads "LIMIT ?,?" as offset first, then row count. For example, binding 20 and 10
        // returns rows 21 to 30 of the match. There is no ORDER BY, so which rows make up a page
        // follows whatever order SQLite produces.
        final String sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where lower(a.itemname) like ? AND a.isStockAvailable = ? and isValue = ? and a.display_in_app = 1 LIMIT ?,?";
        // The number given with the SQL must equal the number of ? placeholders, here 5, and the
        // bind indices below are 1-based in placeholder order.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 5);
        if (codeStart == null) {
            statement.bindNull(1);
        } else {
            // The pattern is bound exactly as given, so the caller supplies any % or _ wildcards.
            // It is compared with lower(a.itemname).
            statement.bindString(1, codeStart);
        }
        // category2 fills the isStockAvailable placeholder as 1 or 0, and category fills the
        // isValue placeholder. The order of these binds must follow the order of the ? marks in
        // the SQL, not the order of the parameters.
        statement.bindLong(2, category2 ? 1 : 0);
        statement.bindLong(3, category);
        // orderOn is the LIMIT offset and descOrder is the row count.
        statement.bindLong(4, orderOn);
        statement.bindLong(5, descOrder);

        final Cursor cursor = __db.query(statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent. The
            // select * over the join must therefore expose every name below, including the
            // uom_details ones (uom, type, min, max, incr). If one is missing, the exception
            // leaves the method after the finally block has closed the cursor.
            final int itemCol = cursor.getColumnIndexOrThrow("itemcode");
            final int countCol = cursor.getColumnIndexOrThrow("count");
            final int totalohCol = cursor.getColumnIndexOrThrow("uomid");
            final int cartQtyCol = cursor.getColumnIndexOrThrow("card_count");
            final int uomCol = cursor.getColumnIndexOrThrow("qty");
            final int costCol = cursor.getColumnIndexOrThrow("total");
            final int alIIdCol = cursor.getColumnIndexOrThrow("itemname");
            final int nameCol = cursor.getColumnIndexOrThrow("productid");
            final int bookIdCol = cursor.getColumnIndexOrThrow("description");
            final int totalCol = cursor.getColumnIndexOrThrow("image");
            final int unitCol = cursor.getColumnIndexOrThrow("category");
            final int code2Col = cursor.getColumnIndexOrThrow("price");
            final int BalqtyCols = cursor.getColumnIndexOrThrow("purchased_price");
            final int stockAvailCol = cursor.getColumnIndexOrThrow("isAdded");
            final int isValCol = cursor.getColumnIndexOrThrow("isValue");
            final int vdoCol = cursor.getColumnIndexOrThrow("videolink");
            final int categoryNameCol = cursor.getColumnIndexOrThrow("rate");
            final int rateCol = cursor.getColumnIndexOrThrow("review");
            final int rateticon = cursor.getColumnIndexOrThrow("bv");
            final int baqty = cursor.getColumnIndexOrThrow("dp");
            final int relatedItemCol = cursor.getColumnIndexOrThrow("indian_pv");
            final int imageCol = cursor.getColumnIndexOrThrow("gst_percentage");
            final int statusCol = cursor.getColumnIndexOrThrow("discount");
            final int categorySubCol = cursor.getColumnIndexOrThrow("category2");
            final int categorySub1Col = cursor.getColumnIndexOrThrow("category3");
            final int subcatCol2 = cursor.getColumnIndexOrThrow("category4");
            final int delivDuration = cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int subscribableCol = cursor.getColumnIndexOrThrow("is_subscribable");
            final int cutOffCol = cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int displayAppCol = cursor.getColumnIndexOrThrow("display_in_app");
            final int stockCol = cursor.getColumnIndexOrThrow("isStockAvailable");
            final int imageurlCol = cursor.getColumnIndexOrThrow("product_images");
            final int distaceCol = cursor.getColumnIndexOrThrow("distance");
            final int mrpPrice = cursor.getColumnIndexOrThrow("mrp_price");
            final int newItem = cursor.getColumnIndexOrThrow("new_item");
            final int com = cursor.getColumnIndexOrThrow("commission");
            final int uomtwoind = cursor.getColumnIndexOrThrow("uom");
            final int typtwoind = cursor.getColumnIndexOrThrow("type");
            final int mintwoind = cursor.getColumnIndexOrThrow("min");
            final int maxtwoind = cursor.getColumnIndexOrThrow("max");
            final int incrtwoind = cursor.getColumnIndexOrThrow("incr");
            final int unoid = cursor.getColumnIndexOrThrow("uomid");
            final int uom = cursor.getColumnIndexOrThrow("uom");
            final int type = cursor.getColumnIndexOrThrow("type");
            final int min = cursor.getColumnIndexOrThrow("min");
            final int max = cursor.getColumnIndexOrThrow("max");
            final int incr = cursor.getColumnIndexOrThrow("incr");


            // getCount is used only as the initial capacity. The list still grows if needed, and
            // an empty result gives an empty list rather than null.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail item = new ItemDetail();
                item.setItemCode(cursor.getString(itemCol));
                item.setCount(cursor.getInt(countCol));
                item.setUomId(cursor.getInt(totalohCol));
                item.setCardCount(cursor.getInt(cartQtyCol));
                item.qty = cursor.getInt(uomCol);
                item.setTotal(cursor.getDouble(costCol));
                item.setItemName(cursor.getString(alIIdCol));
                item.setProductId(cursor.getString(nameCol));
                item.setDescription(cursor.getString(bookIdCol));
                item.setImage(cursor.getString(totalCol));
                item.setCategory(cursor.getString(unitCol));
                item.setPrice(cursor.getDouble(code2Col));
                item.setPurchasedPrice(cursor.getInt(BalqtyCols));
                // isAdded is stored as an integer, and any nonzero value counts as true.
                item.setAdded(cursor.getInt(stockAvailCol) != 0);
                item.setIsValue(cursor.getInt(isValCol));
                item.setVideoLink(cursor.getString(vdoCol));
                item.setRate(cursor.getString(categoryNameCol));
                item.setReview(cursor.getString(rateCol));
                // bv, dp, indian_pv, gst_percentage, discount and distance go through isNull so
                // that SQL NULL reaches the item as a null Double. The other numeric columns are
                // read directly, and their NULL arrives as 0.
                final Double tmpRateTicon;
                if (cursor.isNull(rateticon)) {
                    tmpRateTicon = null;
                } else {
                    tmpRateTicon = cursor.getDouble(rateticon);
                }
                item.setBv(tmpRateTicon);
                final Double tmpBaqty;
                if (cursor.isNull(baqty)) {
                    tmpBaqty = null;
                } else {
                    tmpBaqty = cursor.getDouble(baqty);
                }
                item.setDp(tmpBaqty);
                final Double tmpRelatedItem;
                if (cursor.isNull(relatedItemCol)) {
                    tmpRelatedItem = null;
                } else {
                    tmpRelatedItem = cursor.getDouble(relatedItemCol);
                }
                item.setIndianPv(tmpRelatedItem);
                final Double tmpImage;
                if (cursor.isNull(imageCol)) {
                    tmpImage = null;
                } else {
                    tmpImage = cursor.getDouble(imageCol);
                }
                item.setGstPercentage(tmpImage);
                final Double tmpStatus;
                if (cursor.isNull(statusCol)) {
                    tmpStatus = null;
                } else {
                    tmpStatus = cursor.getDouble(statusCol);
                }
                item.setDiscount(tmpStatus);
                item.setCategory2(cursor.getString(categorySubCol));
                item.setCategory3(cursor.getString(categorySub1Col));
                item.setCategory4(cursor.getString(subcatCol2));

                item.setDeliveryPurchaseDuration(cursor.getInt(delivDuration));
                item.setIsSubscribable(cursor.getString(subscribableCol));
                item.setSubscriptionCutOffTime(cursor.getString(cutOffCol));
                item.setDisplayInApp(cursor.getInt(displayAppCol));

                // As with isAdded, any nonzero isStockAvailable counts as available.
                final boolean tmpStockAvai;
                tmpStockAvai = cursor.getInt(stockCol) != 0;

                item.setStockAvailable(tmpStockAvai);
                item.setProductImages(cursor.getString(imageurlCol));
                final Double tmpDistance;
                if (cursor.isNull(distaceCol)) {
                    tmpDistance = null;
                } else {
                    tmpDistance = cursor.getDouble(distaceCol);
                }
                item.setDistance(tmpDistance);

                item.setMrpPrice(cursor.getDouble(mrpPrice));
                item.setNewItem(cursor.getInt(newItem));
                item.setCommission(cursor.getDouble(com));
                item.setUom(cursor.getString(uomtwoind));
                item.setType(cursor.getString(typtwoind));
                item.setMin(cursor.getDouble(mintwoind));
                item.setMax(cursor.getDouble(maxtwoind));
                item.setIncr(cursor.getDouble(incrtwoind));

                item.setUomId(cursor.getInt(unoid));
                item.setUom(cursor.getString(uom));
                item.setType(cursor.getString(type));
                item.setMin(cursor.getDouble(min));
                item.setMax(cursor.getDouble(max));
                item.setIncr(cursor.getDouble(incr));

                result.add(item);

            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<ItemDetail> listItemsByCodeRange(String codeStart, int category, int orderOn, int descOrder) {
        // This is the same query as listItemsByCodeOrder without the isStockAvailable filter, so
        // it has 4 placeholders. LIMIT again takes offset first, then count, and there is no ORDER
        // BY.
        final String sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where lower(a.itemname) like ? and isValue = ? and a.display_in_app = 1 LIMIT ?,?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 4);
        if (codeStart == null) {
            statement.bindNull(1);
        } else {
            // The pattern is bound verbatim against lower(a.itemname), so wildcards come from the
            // caller.
            statement.bindString(1, codeStart);
        }
        // category fills the isValue placeholder. orderOn is the offset and descOrder the row
        // count, for example 0 and 25 for the first 25 rows.
        statement.bindLong(2, category);
        statement.bindLong(3, orderOn);
        statement.bindLong(4, descOrder);

        final Cursor cursor = __db.query(statement);
        try {
            // Every name must be present in the joined result, or getColumnIndexOrThrow throws
            // before any row is read.
            final int itemCol = cursor.getColumnIndexOrThrow("itemcode");
            final int countCol = cursor.getColumnIndexOrThrow("count");
            final int totalohCol = cursor.getColumnIndexOrThrow("uomid");
            final int cartQtyCol = cursor.getColumnIndexOrThrow("card_count");
            final int uomCol = cursor.getColumnIndexOrThrow("qty");
            final int costCol = cursor.getColumnIndexOrThrow("total");
            final int alIIdCol = cursor.getColumnIndexOrThrow("itemname");
            final int nameCol = cursor.getColumnIndexOrThrow("productid");
            final int bookIdCol = cursor.getColumnIndexOrThrow("description");
            final int totalCol = cursor.getColumnIndexOrThrow("image");
            final int unitCol = cursor.getColumnIndexOrThrow("category");
            final int code2Col = cursor.getColumnIndexOrThrow("price");
            final int BalqtyCols = cursor.getColumnIndexOrThrow("purchased_price");
            final int stockAvailCol = cursor.getColumnIndexOrThrow("isAdded");
            final int isValCol = cursor.getColumnIndexOrThrow("isValue");
            final int vdoCol = cursor.getColumnIndexOrThrow("videolink");
            final int categoryNameCol = cursor.getColumnIndexOrThrow("rate");
            final int rateCol = cursor.getColumnIndexOrThrow("review");
            final int rateticon = cursor.getColumnIndexOrThrow("bv");
            final int baqty = cursor.getColumnIndexOrThrow("dp");
            final int relatedItemCol = cursor.getColumnIndexOrThrow("indian_pv");
            final int imageCol = cursor.getColumnIndexOrThrow("gst_percentage");
            final int statusCol = cursor.getColumnIndexOrThrow("discount");
            final int categorySubCol = cursor.getColumnIndexOrThrow("category2");
            final int categorySub1Col = cursor.getColumnIndexOrThrow("category3");
            final int subcatCol2 = cursor.getColumnIndexOrThrow("category4");
            final int delivDuration = cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int subscribableCol = cursor.getColumnIndexOrThrow("is_subscribable");
            final int cutOffCol = cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int displayAppCol = cursor.getColumnIndexOrThrow("display_in_app");
            final int stockCol = cursor.getColumnIndexOrThrow("isStockAvailable");
            final int imageurlCol = cursor.getColumnIndexOrThrow("product_images");
            final int distaceCol = cursor.getColumnIndexOrThrow("distance");
            final int mrpPrice = cursor.getColumnIndexOrThrow("mrp_price");
            final int newItem = cursor.getColumnIndexOrThrow("new_item");
            final int com = cursor.getColumnIndexOrThrow("commission");
            final int uomtwoind = cursor.getColumnIndexOrThrow("uom");
            final int typtwoind = cursor.getColumnIndexOrThrow("type");
            final int mintwoind = cursor.getColumnIndexOrThrow("min");
            final int maxtwoind = cursor.getColumnIndexOrThrow("max");
            final int incrtwoind = cursor.getColumnIndexOrThrow("incr");
            final int unoid = cursor.getColumnIndexOrThrow("uomid");
            final int uom = cursor.getColumnIndexOrThrow("uom");
            final int type = cursor.getColumnIndexOrThrow("type");
            final int min = cursor.getColumnIndexOrThrow("min");
            final int max = cursor.getColumnIndexOrThrow("max");
            final int incr = cursor.getColumnIndexOrThrow("incr");


            // Initial capacity only, and no matches gives an empty list.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail item = new ItemDetail();
                item.setItemCode(cursor.getString(itemCol));
                item.setCount(cursor.getInt(countCol));
                item.setUomId(cursor.getInt(totalohCol));
                item.setCardCount(cursor.getInt(cartQtyCol));
                item.qty = cursor.getInt(uomCol);
                item.setTotal(cursor.getDouble(costCol));
                item.setItemName(cursor.getString(alIIdCol));
                item.setProductId(cursor.getString(nameCol));
                item.setDescription(cursor.getString(bookIdCol));
                item.setImage(cursor.getString(totalCol));
                item.setCategory(cursor.getString(unitCol));
                item.setPrice(cursor.getDouble(code2Col));
                item.setPurchasedPrice(cursor.getInt(BalqtyCols));
                // Any nonzero isAdded counts as true.
                item.setAdded(cursor.getInt(stockAvailCol) != 0);
                item.setIsValue(cursor.getInt(isValCol));
                item.setVideoLink(cursor.getString(vdoCol));
                item.setRate(cursor.getString(categoryNameCol));
                item.setReview(cursor.getString(rateCol));
                // These six nullable REAL columns keep NULL as a null Double. Plain getInt and
                // getDouble reads turn NULL into 0.
                final Double tmpRateTicon;
                if (cursor.isNull(rateticon)) {
                    tmpRateTicon = null;
                } else {
                    tmpRateTicon = cursor.getDouble(rateticon);
                }
                item.setBv(tmpRateTicon);
                final Double tmpBaqty;
                if (cursor.isNull(baqty)) {
                    tmpBaqty = null;
                } else {
                    tmpBaqty = cursor.getDouble(baqty);
                }
                item.setDp(tmpBaqty);
                final Double tmpRelatedItem;
                if (cursor.isNull(relatedItemCol)) {
                    tmpRelatedItem = null;
                } else {
                    tmpRelatedItem = cursor.getDouble(relatedItemCol);
                }
                item.setIndianPv(tmpRelatedItem);
                final Double tmpImage;
                if (cursor.isNull(imageCol)) {
                    tmpImage = null;
                } else {
                    tmpImage = cursor.getDouble(imageCol);
                }
                item.setGstPercentage(tmpImage);
                final Double tmpStatus;
                if (cursor.isNull(statusCol)) {
                    tmpStatus = null;
                } else {
                    tmpStatus = cursor.getDouble(statusCol);
                }
                item.setDiscount(tmpStatus);
                item.setCategory2(cursor.getString(categorySubCol));
                item.setCategory3(cursor.getString(categorySub1Col));
                item.setCategory4(cursor.getString(subcatCol2));
                item.setDeliveryPurchaseDuration(cursor.getInt(delivDuration));
                item.setIsSubscribable(cursor.getString(subscribableCol));
                item.setSubscriptionCutOffTime(cursor.getString(cutOffCol));
                item.setDisplayInApp(cursor.getInt(displayAppCol));

                // Any nonzero isStockAvailable counts as in stock.
                final boolean tmpStockAvai;
                tmpStockAvai = cursor.getInt(stockCol) != 0;

                item.setStockAvailable(tmpStockAvai);
                item.setProductImages(cursor.getString(imageurlCol));
                final Double tmpDistance;
                if (cursor.isNull(distaceCol)) {
                    tmpDistance = null;
                } else {
                    tmpDistance = cursor.getDouble(distaceCol);
                }
                item.setDistance(tmpDistance);

                item.setMrpPrice(cursor.getDouble(mrpPrice));
                item.setNewItem(cursor.getInt(newItem));
                item.setCommission(cursor.getDouble(com));
                item.setUom(cursor.getString(uomtwoind));
                item.setType(cursor.getString(typtwoind));
                item.setMin(cursor.getDouble(mintwoind));
                item.setMax(cursor.getDouble(maxtwoind));
                item.setIncr(cursor.getDouble(incrtwoind));

                item.setUomId(cursor.getInt(unoid));
                item.setUom(cursor.getString(uom));
                item.setType(cursor.getString(type));
                item.setMin(cursor.getDouble(min));
                item.setMax(cursor.getDouble(max));
                item.setIncr(cursor.getDouble(incr));

                result.add(item);

            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<ItemDetail> pageItemsByCode(String codeStart, int orderOn, int descOrder) {
        // Unlike the two queries above, itemname is matched without lower() and without a table
        // prefix. There are 3 placeholders: the pattern, then the LIMIT offset and the row count.
        final String sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where itemname like ? and a.display_in_app = 1 LIMIT ?,?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        if (codeStart == null) {
            statement.bindNull(1);
        } else {
            // The caller includes the wildcards, for example "ab%" for names starting with ab.
            statement.bindString(1, codeStart);
        }
        // orderOn is the offset and descOrder is the row count.
        statement.bindLong(2, orderOn);
        statement.bindLong(3, descOrder);
        final Cursor cursor = __db.query(statement);
        try {
            // cursorToItem turns each row into an ItemDetail. Columns it expects must exist in
            // this join's result.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail tmpitem;
                tmpitem = cursorToItem(cursor);
                result.add(tmpitem);
            }
            return result;
        } finally {
            // This runs on every exit, including a throw from cursorToItem.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public  List<ItemDetail> listByCategory(String couponId) {
        // Only the item table is queried, with no uom_details join, so these rows carry none of
        // its columns. There is no LIMIT, so every match is returned. The couponId parameter is
        // the itemname pattern.
        final String sql = "select * from item where itemname like ? and display_in_app = 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (couponId == null) {
            statement.bindNull(1);
        } else {
            // The pattern is bound verbatim, so any % wildcards come from the caller.
            statement.bindString(1, couponId);
        }
        final Cursor cursor = __db.query(statement);
        try {

            // Sized from getCount, and an empty list when nothing matches.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail tmpitem;
                // The same mapper as in the joined queries, applied here to rows from item alone.
                tmpitem = cursorToItem(cursor);
                result.add(tmpitem);
            }
            return result;
        } finally {
            // The cursor is closed before leaving, whether the loop finishes or throws.
            cursor.close();
            statement.release();
        }

    }

    @Override
    public List<ItemDetail> listByUnit(String couponId) {
        // is_subscribable is compared with the text '1', so only rows whose value compares equal
        // to that text are kept. As in listByCategory, there is no LIMIT and all matches are
        // returned.
        final String sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where a.itemname like ? and a.display_in_app = 1 and is_subscribable = '1'";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (couponId == null) {
            statement.bindNull(1);
        } else {
            // The couponId parameter is the itemname pattern, bound as given with the caller's
            // wildcards.
            statement.bindString(1, couponId);
        }
        final Cursor cursor = __db.query(statement);
        try {
            // Capacity comes from getCount, and the result is an empty list when nothing matches.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail tmpitem;
                tmpitem = cursorToItem(cursor);
                result.add(tmpitem);
            }
            return result;
        } finally {
            // The cursor is closed on every exit path, including a failure in cursorToItem.
            cursor.close();
            statement.release();
        }
    }

// Runs the item queries and reads their rows into ItemDetail objects.
  @Override
  public List<ItemDetail> findItemsByCodePage(String query, int limit, int offset) {
    // The SQLite form LIMIT ?,? takes the rows to skip first and the row cap second. So `limit` is
    // the number of rows skipped and `offset` is the most rows returned. With limit = 20 and
    // offset = 10 the call yields the 21st to 30th matches in this order.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.itemname like ? and a.display_in_app = 1 and is_subscribable = '1' order by category,lower(itemname) LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized to the row count so the list does not regrow while filling. No matching rows gives
      // an empty list, not null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item = cursorToItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, including an exception thrown while mapping a row, so the cursor
      // is closed even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemDetail> listByTax(String itemName) {
    // LIKE makes this a pattern match on itemcode, so % or _ in the argument widen it and several
    // items can come back. With no ORDER BY, their order is whatever SQLite yields.
    final String _sql = "select * from item where itemcode like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item = cursorToItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ItemDetail findItemByKey(String key) {
    // This is an exact match on itemcode. Only the first row is turned into an ItemDetail, and
    // null is returned when nothing matches.
    final String _sql = "select * from item where itemcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      ItemDetail _instance = null;
      // moveToFirst is false for an empty result, which leaves the null set just above as the
      // return value.
      if(_cursor.moveToFirst()) {
        _instance = cursorToItem(_cursor);
      }
      return _instance;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByName(String itemName) {
    // This returns the isValue column of the first row with this itemcode, not a count of rows. It
    // gives 0 both when no row matches and when isValue holds 0, so the result alone cannot tell
    // an absent item from a stored zero.
    final String _sql = "select isValue from item where itemcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // With no matching row the cursor is empty and 0 is returned instead of reading column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String lookupCode(String name) {
    // This returns the image column of the first row with this itemcode. The result is null when
    // no row matches and also when image itself is NULL, so null does not prove the item is
    // absent.
    final String _sql = "select image from item where itemcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // No matching row leaves the cursor empty and returns null without touching column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemDetail> listItemsByFlagPaged(String query, boolean limit, int offset,
      int min) {
    // The first placeholder is compared with isStockAvailable, the second with the lowercased
    // name. The last two follow the LIMIT skip,count form, so `offset` is the rows skipped and
    // `min` the row cap. With offset = 40 and min = 20 the call returns the 41st to 60th matches
    // by price.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price asc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0. This matches how isStockAvailable is read back below, where
    // any non-zero value counts as true.
    final int _tmp = limit ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, min);
    // The inner join keeps only items whose uomid has a matching row in uom_details; items without
    // one never appear in the result. Rows with equal price have no fixed order between them, so
    // page boundaries among such rows are not stable from call to call.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is absent, so a schema change that drops or renames
      // any of these columns fails here, before any row is read.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // These six lookups ask for the same names as the ones just above, so they resolve to the
      // same indices. The second round of setters at the end of the loop therefore writes the same
      // values again.
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the row count; an empty page returns an empty list, not null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpItemCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        // isAdded is stored as an integer and any non-zero value maps to true, so 1 and 2 both
        // read as added.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // Only bv, dp, indian_pv, gst_percentage, discount and distance are tested with isNull and
        // kept as null Doubles. The other numeric columns are read straight into int or double, so
        // they cannot pass a missing value on to ItemDetail.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndian_pv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndian_pv = null;
        } else {
          _tmpIndian_pv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndian_pv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        // isStockAvailable follows the same rule: 0 is false and every other value is true.
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        // min, max and incr are read as doubles, so a fractional step such as 0.5 survives into
        // ItemDetail.
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final String _tmpUom1;
        _tmpUom1 = _cursor.getString(_cursorIndexOfUom1);
        _item.setUom(_tmpUom1);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This closes the cursor on every path, including an exception from a getter or setter in
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemDetail> listByCategoryPage(String productKey, int limit, int offset) {
    // This query uses the same join, name filter and price order as listItemsByFlagPaged, but
    // without the stock filter. LIMIT ?,? again takes the skip count first, so `limit` is the rows
    // skipped and `offset` the cap. With limit = 0 and offset = 25 the first 25 matches come back.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.price asc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // As above, the inner join drops items with no matching uom_details row. Ties in price have no
    // set order, so pages can split equal-priced rows differently between calls.
    final Cursor _cursor = __db.query(_statement);
    try {
      // This column list and the mapping below match listItemsByFlagPaged field for field. Keep
      // the two in step so both methods return ItemDetail objects filled the same way.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // These repeat names looked up above and get the same indices, so the second round of uomid,
      // uom, type, min, max and incr setters rewrites the values already set.
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the row count; no matches gives an empty list.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpItemCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // As in listItemsByFlagPaged, only these six nullable columns can reach ItemDetail as
        // null. Every other number is read into a primitive.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndian_pv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndian_pv = null;
        } else {
          _tmpIndian_pv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndian_pv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        // As above, any non-zero isStockAvailable value reads as true.
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final String _tmpUom1;
        _tmpUom1 = _cursor.getString(_cursorIndexOfUom1);
        _item.setUom(_tmpUom1);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This closes the cursor on every path, including an exception while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Database queries that read item rows, with their joined unit details, into ItemDetail objects.
 */
  /**
   * Returns displayed items with the given stock state whose lower-cased name matches cityValue as
   * a LIKE pattern, highest price first, one page at a time. Each row is an item inner-joined to
   * its uom_details row, so an item whose uomid has no uom_details row is never returned.
   */
  @Override
  public List<ItemDetail> queryItemsByFlag(String cityValue, boolean isStockAvailable, int limit, int page) {
    // SQLite reads "LIMIT x,y" as offset x, then row count y. So the bound limit is the number of
    // rows skipped and page is the most rows returned: limit=20, page=10 yields the 21st to 30th
    // rows by price. In SQLite a negative count means no upper bound.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price desc LIMIT ?,?";
    // The argument count of 4 must equal the placeholders in _sql. Adding or removing a
    // placeholder means changing this number and the bindings below together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is matched as 1 or 0. A row holding another non-zero
    // value matches neither call, yet reads back below as in stock.
    final int _tmp = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // cityValue is the LIKE pattern for item names and is used as given, so callers add any % or _
    // wildcards. A null binds NULL, and LIKE against NULL is never true, so the result is then
    // empty.
    if (cityValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityValue);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, page);
    // The cursor must be closed and the statement released on every path, including when a column
    // lookup throws; the finally block below does both.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
      // joined result. Renaming a column in either table makes this query fail at run time rather
      // than fill defaults.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // uomid exists in both item and uom_details. The join condition makes the two copies equal
      // on every row, so whichever position the name resolves to gives the same value.
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // uom, type, min, max and incr come from the uom_details side of the join.
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized from the row count. An empty result gives an empty list, never null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext alone walks every row and an empty
      // cursor skips the loop.
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        // qty is written to the field directly; every other column goes through a setter.
        _item.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAdded);
        // Any non-zero value counts as true, not only 1.
        _tmpAdded = _tmp_1 != 0;
        _item.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // Nullable columns are checked with isNull first so a missing value stays null in
        // ItemDetail. The primitive reads such as price and total take whatever the cursor returns
        // for NULL, which is 0 on SQLite cursors.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrp_price);
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        // The uom_details columns are carried on ItemDetail under other names: uom into
        // deliveryDate, type into deliverySlot, min into cgst, max into sgst and incr into igst.
        // Code reading those fields gets unit data.
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpDelivery_date);
        final String _tmpDelivery_type;
        _tmpDelivery_type = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpDelivery_type);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIgst);
        // This second pass sets uomId and the same five unit fields again. Being the last writes,
        // its values are what the item keeps.
        final int _tmpUomIds;
        _tmpUomIds = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomIds);
        final String _tmpDelivery_dates;
        _tmpDelivery_dates = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpDelivery_dates);
        final String _tmpDelivery_types;
        _tmpDelivery_types = _cursor.getString(_cursorIndexOfType_1);
        _item.setType(_tmpDelivery_types);
        final double _tmpCgsts;
        _tmpCgsts = _cursor.getDouble(_cursorIndexOfMin_1);
        _item.setMin(_tmpCgsts);
        final double _tmpSgsts;
        _tmpSgsts = _cursor.getDouble(_cursorIndexOfMax_1);
        _item.setMax(_tmpSgsts);
        final double _tmpIgsts;
        _tmpIgsts = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item.setIncr(_tmpIgsts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as queryItemsByFlag without the stock filter: displayed items of any stock state whose
   * lower-cased name matches cityValue, highest price first, paged. The column mapping is
   * identical, so a change to one method usually belongs in both.
   */
  @Override
  public List<ItemDetail> listByUnitPage(String cityValue, int limit, int page) {
    // LIMIT takes offset then count here as well. limit rows are skipped and up to page rows are
    // returned, so limit=0, page=15 gives the 15 highest-priced matches.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.price desc LIMIT ?,?";
    // Three placeholders, so three arguments; keep this count in step with _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pattern binds NULL, which LIKE never matches, giving an empty list.
    if (cityValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityValue);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        // Any non-zero value counts as true, not only 1.
        _tmpAdded = _tmp != 0;
        _item.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // isNull is checked first so a missing value stays null rather than the 0 that getDouble
        // gives.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrp_price);
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        // As in queryItemsByFlag, uom, type, min, max and incr land in deliveryDate, deliverySlot,
        // cgst, sgst and igst, and the second pass below holds the final values.
        final String _tmpDelivery_date;
        _tmpDelivery_date = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpDelivery_date);
        final String _tmpDelivery_type;
        _tmpDelivery_type = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpDelivery_type);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIgst);
        final int _tmpUomIds;
        _tmpUomIds = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomIds);
        final String _tmpDelivery_dates;
        _tmpDelivery_dates = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpDelivery_dates);
        final String _tmpDelivery_types;
        _tmpDelivery_types = _cursor.getString(_cursorIndexOfType_1);
        _item.setType(_tmpDelivery_types);
        final double _tmpCgsts;
        _tmpCgsts = _cursor.getDouble(_cursorIndexOfMin_1);
        _item.setMin(_tmpCgsts);
        final double _tmpSgsts;
        _tmpSgsts = _cursor.getDouble(_cursorIndexOfMax_1);
        _item.setMax(_tmpSgsts);
        final double _tmpIgsts;
        _tmpIgsts = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item.setIncr(_tmpIgsts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Room DAO for subscribable catalogue items. Both queries read the same columns into ItemDetail
 * and differ only in price sort direction, so a change to the SQL or to the column mapping in one
 * method has to be made in the other as well.
 */
    /**
     * Returns one page of items that are shown in the app, have is_subscribable equal to '1',
     * match the stock flag and have a name that matches the pattern. Results are sorted by price
     * ascending. The list is empty when nothing matches and is never null.
     */
    @Override
    public List<ItemDetail> pageItemsByFlag(
            final String nameContains,
            final boolean isStockAvailable,
            final int offset,
            final int limit) {
        // SQLite reads LIMIT a,b as offset a, then count b, so the third placeholder is the offset
        // and the fourth is the page size. For example, offset 20 and limit 10 return rows 21 to
        // 30 of the sorted result. A negative limit means no upper bound. A negative offset acts
        // as zero. Items with equal prices have no order fixed by the query, so paging through
        // them may repeat or skip rows between pages. The inner join drops any item without a
        // matching uom_details row.
        final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.is_subscribable = '1' AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price asc LIMIT ?,?";
        // The argument count must equal the number of ? placeholders in _sql, which is four.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Bind indexes are 1-based and follow placeholder order. The flag is bound as exactly 1 or
        // 0, so a row whose isStockAvailable holds some other non-zero value never matches, even
        // though reading the row treats any non-zero value as in stock.
        _statement.bindLong(_argIndex, isStockAvailable ? 1L : 0L);
        _argIndex = 2;
        // The pattern is bound unchanged. Wildcards must come from the caller, and any % or _ in
        // the text acts as a wildcard. A null pattern makes the LIKE comparison NULL for every
        // row, so the method returns an empty list.
        if (nameContains == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameContains);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // From here the cursor owns the result. The finally block below closes it and releases the
        // statement on every path, including an exception thrown while mapping rows.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each lookup throws IllegalArgumentException if the named column is missing from the
            // result. Renaming or dropping one of these columns in either table therefore makes
            // the whole query fail instead of leaving one field unset.
            final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
            final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
            final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
            final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
            final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
            final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
            final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
            final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
            final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
            // The joined uom_details columns share names with the item columns and are applied again below.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfUom_Ref = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfType_Ref = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin_Ref = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax_Ref = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIncr_Ref = _cursor.getColumnIndexOrThrow("incr");
            // The list is presized to the cursor row count. An empty result produces an empty list
            // without entering the loop.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                _item.setItemCode(_cursor.getString(_cursorIndexOfItemcode));
                // Plain getInt and getDouble calls do not check for NULL. A NULL in one of these
                // columns reaches the item as whatever value the cursor reports for it. Only the
                // fields read through isNull further down keep null.
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setUomId(_cursor.getInt(_cursorIndexOfUomid));
                _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                // qty is written straight to the field rather than through a setter.
                _item.qty = _tmpQty;
                _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _item.setItemName(_cursor.getString(_cursorIndexOfItemname));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductid));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                // Any non-zero value counts as added.
                _item.setAdded(_tmp != 0);
                _item.setIsValue(_cursor.getInt(_cursorIndexOfIsValue));
                _item.setVideoLink(_cursor.getString(_cursorIndexOfVideolink));
                _item.setRate(_cursor.getString(_cursorIndexOfRate));
                _item.setReview(_cursor.getString(_cursorIndexOfReview));
                final Double _tmpBv;
                // bv, dp, indian_pv, gst_percentage, discount and distance are kept as Double so
                // that a NULL column stays null on the item and is not turned into a number.
                if (_cursor.isNull(_cursorIndexOfBv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
                }
                _item.setBv(_tmpBv);
                final Double _tmpDp;
                if (_cursor.isNull(_cursorIndexOfDp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
                }
                _item.setDp(_tmpDp);
                final Double _tmpIndianPv;
                if (_cursor.isNull(_cursorIndexOfIndianPv)) {
                    _tmpIndianPv = null;
                } else {
                    _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
                }
                _item.setIndianPv(_tmpIndianPv);
                final Double _tmpGstPercentage;
                if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
                }
                _item.setGstPercentage(_tmpGstPercentage);
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                _item.setDiscount(_tmpDiscount);
                _item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
                _item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
                _item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration));
                _item.setIsSubscribable(_cursor.getString(_cursorIndexOfIsSubscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(_cursorIndexOfSubscriptionCutOffTime));
                _item.setDisplayInApp(_cursor.getInt(_cursorIndexOfDisplayInApp));
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
                // Any non-zero value counts as in stock.
                _tmpInStock = _tmp_1 != 0;
                _item.setStockAvailable(_tmpInStock);
                _item.setProductImages(_cursor.getString(_cursorIndexOfProductImages));
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(_cursorIndexOfMrpPrice));
                _item.setNewItem(_cursor.getInt(_cursorIndexOfNewItem));
                _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
                final String _tmpPool_date;
                // The uom, type, min, max and incr columns are stored through setDeliveryDate,
                // setDeliverySlot, setCgst, setSgst and setIgst. Any change to this pairing must
                // be matched in the second method.
                _tmpPool_date = _cursor.getString(_cursorIndexOfUom);
                _item.setUom(_tmpPool_date);
                final String _tmpDev_slot;
                _tmpDev_slot = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpDev_slot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfMin);
                _item.setMin(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfMax);
                _item.setMax(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfIncr);
                _item.setIncr(_tmpIgst);
                // These calls run after the first set of writes to uomid and to the five setters
                // above, so the values read here are the ones the item keeps.
                final int _tmpUomid;
                _tmpUomid = _cursor.getInt(_cursorIndexOfId);
                _item.setUomId(_tmpUomid);
                final String _tmpUom;
                _tmpUom = _cursor.getString(_cursorIndexOfUom_Ref);
                _item.setUom(_tmpUom);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType_Ref);
                _item.setType(_tmpType);
                final double _tmpMin;
                _tmpMin = _cursor.getDouble(_cursorIndexOfMin_Ref);
                _item.setMin(_tmpMin);
                final double _tmpMax;
                _tmpMax = _cursor.getDouble(_cursorIndexOfMax_Ref);
                _item.setMax(_tmpMax);
                final double _tmpIncr;
                _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr_Ref);
                _item.setIncr(_tmpIncr);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and neither may be used after
            // this block.
            _cursor.close();
            // release hands the query object back to Room's shared pool. After this point
            // _statement must not be bound or read.
            _statement.release();
        }
    }




    /**
     * Same filters, bindings and row mapping as pageItemsByFlag, but sorted by price descending.
     * The list is empty when nothing matches, including when nameContains is null.
     */
    @Override
    public List<ItemDetail> findItemsByFlagPage(
            final String nameContains,
            final boolean isStockAvailable,
            final int offset,
            final int limit) {
        // Only the sort direction differs from the ascending query. The LIMIT a,b form still means
        // offset first, then page size, and equal prices still have no fixed order across pages.
        final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.is_subscribable = '1' AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price desc LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isStockAvailable ? 1L : 0L);
        _argIndex = 2;
        if (nameContains == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameContains);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // From here the cursor owns the result. The finally block below closes it and releases the
        // statement on every path.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
            final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
            final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
            final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
            final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
            final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
            final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
            final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
            final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
            // The joined uom_details columns share names with the item columns and are applied again below.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfUom_Ref = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfType_Ref = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin_Ref = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax_Ref = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIncr_Ref = _cursor.getColumnIndexOrThrow("incr");
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                _item.setItemCode(_cursor.getString(_cursorIndexOfItemcode));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setUomId(_cursor.getInt(_cursorIndexOfUomid));
                _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                _item.qty = _tmpQty;
                _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _item.setItemName(_cursor.getString(_cursorIndexOfItemname));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductid));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                _item.setAdded(_tmp != 0);
                _item.setIsValue(_cursor.getInt(_cursorIndexOfIsValue));
                _item.setVideoLink(_cursor.getString(_cursorIndexOfVideolink));
                _item.setRate(_cursor.getString(_cursorIndexOfRate));
                _item.setReview(_cursor.getString(_cursorIndexOfReview));
                final Double _tmpBv;
                if (_cursor.isNull(_cursorIndexOfBv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
                }
                _item.setBv(_tmpBv);
                final Double _tmpDp;
                if (_cursor.isNull(_cursorIndexOfDp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
                }
                _item.setDp(_tmpDp);
                final Double _tmpIndianPv;
                if (_cursor.isNull(_cursorIndexOfIndianPv)) {
                    _tmpIndianPv = null;
                } else {
                    _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
                }
                _item.setIndianPv(_tmpIndianPv);
                final Double _tmpGstPercentage;
                if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
                }
                _item.setGstPercentage(_tmpGstPercentage);
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                _item.setDiscount(_tmpDiscount);
                _item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
                _item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
                _item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration));
                _item.setIsSubscribable(_cursor.getString(_cursorIndexOfIsSubscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(_cursorIndexOfSubscriptionCutOffTime));
                _item.setDisplayInApp(_cursor.getInt(_cursorIndexOfDisplayInApp));
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
                _tmpInStock = _tmp_1 != 0;
                _item.setStockAvailable(_tmpInStock);
                _item.setProductImages(_cursor.getString(_cursorIndexOfProductImages));
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(_cursorIndexOfMrpPrice));
                _item.setNewItem(_cursor.getInt(_cursorIndexOfNewItem));
                _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
                final String _tmpPool_date;
                _tmpPool_date = _cursor.getString(_cursorIndexOfUom);
                _item.setUom(_tmpPool_date);
                final String _tmpDev_slot;
                _tmpDev_slot = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpDev_slot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfMin);
                _item.setMin(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfMax);
                _item.setMax(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfIncr);
                _item.setIncr(_tmpIgst);
                // These calls run after the first set of writes to uomid and to the five setters
                // above, so the values read here are the ones the item keeps.
                final int _tmpUomid;
                _tmpUomid = _cursor.getInt(_cursorIndexOfId);
                _item.setUomId(_tmpUomid);
                final String _tmpUom;
                _tmpUom = _cursor.getString(_cursorIndexOfUom_Ref);
                _item.setUom(_tmpUom);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType_Ref);
                _item.setType(_tmpType);
                final double _tmpMin;
                _tmpMin = _cursor.getDouble(_cursorIndexOfMin_Ref);
                _item.setMin(_tmpMin);
                final double _tmpMax;
                _tmpMax = _cursor.getDouble(_cursorIndexOfMax_Ref);
                _item.setMax(_tmpMax);
                final double _tmpIncr;
                _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr_Ref);
                _item.setIncr(_tmpIncr);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // release hands the query object back to Room's shared pool. After this point
            // _statement must not be touched.
            _statement.release();
        }
    }

// Room-style DAO: paged searches over items shown in the app, joined with their unit-of-measure details.
  // Items whose name matches the pattern and whose stock flag equals the given one, ordered by distance.
  @Override
  public List<ItemDetail> listByCategoryFlagPage(String search, boolean instock,int startIndex, int endIndex) {
    // SQLite reads LIMIT ?,? as offset, then row count. So startIndex is the number of rows
    // skipped and endIndex is the page size, not an end position. For example, startIndex 20 with
    // endIndex 10 returns rows 21 to 30 of the ordered result. In ascending order SQLite sorts
    // NULL distances before all other values, so those items fill the first pages.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.distance asc LIMIT ?,?";
    // The argument count must equal the four placeholders in the SQL. The statement comes from
    // Room's pool, and release() in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The stock flag is bound as 1 or 0, so only rows whose isStockAvailable holds exactly that
    // integer match.
    _statement.bindLong(_argIndex, instock ? 1L : 0L);
    _argIndex = 2;
    // The pattern is bound exactly as given, so the caller supplies any % or _ wildcards; a bare
    // word matches only an item name equal to it. A null pattern makes the LIKE test NULL for
    // every row, so the method then returns an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      // If a column is missing from the joined result, getColumnIndexOrThrow throws
      // IllegalArgumentException before any row is read; the finally block still runs.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // The uom, type, min, max and incr columns of uom_details are stored through
      // setDeliveryDate, setDeliverySlot, setCgst, setSgst and setIgst, in that order. The link
      // between column and field is only these name strings, so renaming a column means changing
      // them here and in the second method.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These names were already looked up above, so each lookup returns the same index and the
      // second round of setters reads the same values again. Both tables carry uomid, but the join
      // condition a.uomid = b.uomid makes the two values equal, so either one gives the same id.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
      // getCount() gives the page length up front, so the list does not grow while rows are added.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        // Any nonzero stored value reads as true, not only 1; the same rule applies to
        // isStockAvailable below.
        _tmpAdded = _tmp != 0;
        _item.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // bv, dp, indian_pv, gst_percentage, discount and distance keep SQL NULL as a null Double.
        // The other numeric columns are read with plain getInt or getDouble and have no null
        // check, so a NULL there never comes through as null.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_1 != 0;
        _item.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpDeliveryDate1;
        _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfDeliveryDate1);
        _item.setUom(_tmpDeliveryDate1);
        final String _tmpDeliverySlot1;
        _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfDeliverySlot1);
        _item.setType(_tmpDeliverySlot1);
        final double _tmpCgst1;
        _tmpCgst1 = _cursor.getDouble(_cursorIndexOfCgst1);
        _item.setMin(_tmpCgst1);
        final double _tmpSgst1;
        _tmpSgst1 = _cursor.getDouble(_cursorIndexOfSgst1);
        _item.setMax(_tmpSgst1);
        final double _tmpIgst1;
        _tmpIgst1 = _cursor.getDouble(_cursorIndexOfIgst1);
        _item.setIncr(_tmpIgst1);
        _result.add(_item);
      }
      // With no matching rows this is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a lookup or read throws, so
      // neither stays open after the call.
      _cursor.close();
      _statement.release();
    }
  }

  // Items whose name matches the pattern, regardless of stock, ordered by distance.
  @Override
  public List<ItemDetail> listByTaxPage(String search, int startIndex,
                                        int endIndex) {
    // This is the same query without the stock filter, so in-stock and out-of-stock items both
    // appear; display_in_app = 1 still applies. The placeholders are the pattern, the offset and
    // the row count: startIndex 0 with endIndex 25 gives the first 25 rows by distance, with NULL
    // distances first.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.distance asc LIMIT ?,?";
    // There are three placeholders here, so the offset and count bind at positions 2 and 3, one
    // earlier than in listByCategoryFlagPage.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As above, the pattern is bound unchanged, and a null pattern yields an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endIndex);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // The same uom, type, min, max and incr to delivery-date, delivery-slot and tax setter
      // mapping as in listByCategoryFlagPage applies here.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These repeat earlier names, so they resolve to the same indices and the second round of
      // setters rereads identical values.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        _tmpAdded = _tmp != 0;
        _item.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // Only these six nullable columns can come through as null; the other numeric fields are
        // read without a null check.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_1 != 0;
        _item.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpDeliveryDate1;
        _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfDeliveryDate1);
        _item.setUom(_tmpDeliveryDate1);
        final String _tmpDeliverySlot1;
        _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfDeliverySlot1);
        _item.setType(_tmpDeliverySlot1);
        final double _tmpCgst1;
        _tmpCgst1 = _cursor.getDouble(_cursorIndexOfCgst1);
        _item.setMin(_tmpCgst1);
        final double _tmpSgst1;
        _tmpSgst1 = _cursor.getDouble(_cursorIndexOfSgst1);
        _item.setMax(_tmpSgst1);
        final double _tmpIgst1;
        _tmpIgst1 = _cursor.getDouble(_cursorIndexOfIgst1);
        _item.setIncr(_tmpIgst1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, so a failed lookup neither leaks the cursor nor keeps the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

// Item data access implementation: paged item searches joined with their unit-of-measure details,
// each result row mapped onto an ItemDetail.
  /**
   * Returns one page of items shown in the app whose lowercased name matches key and whose stock
   * flag equals stock. Each item is joined to its uom_details row by uomid, so an item with no
   * matching unit row is left out.
   */
  @Override
  public List<ItemDetail> listByUnitFlagPage(String key, boolean stock, int start, int end) {
    // In SQLite "LIMIT ?,?" reads as offset, then row count. So start is the number of matching
    // rows skipped and end is how many rows come back at most, not a last index. With start 20 and
    // end 10 you get the 21st to 30th matching rows, or fewer near the end of the list.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.distance desc LIMIT ?,?";
    // The count passed to acquire must equal the number of placeholders. Bind indexes start at 1
    // and follow the placeholders' order in the text: stock flag, name pattern, offset, row count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // isStockAvailable is compared with exactly 1 or 0. A row holding any other non-zero value
    // fails this filter either way, although the mapping below would read it as in stock.
    _statement.bindLong(_argIndex, stock ? 1 : 0);
    _argIndex = 2;
    if (key == null) {
      // A null key binds SQL NULL, and "like NULL" is never true. So a null key gives an empty
      // list, not every item.
      _statement.bindNull(_argIndex);
    } else {
      // The key is bound as the LIKE pattern exactly as given, with no wildcards added. The caller
      // must supply them, as in "%rice%", or only whole-name matches are found.
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    // Rows come back ordered by a.distance, largest first. SQLite sorts NULL below every value, so
    // items without a distance fill the last pages.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
      // joined result. Renaming a column in either table makes every call fail before any row is
      // read.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfAPICount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardcount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurprice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfInPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // Both tables are selected with "*", and these names are looked up a second time. A lookup
      // by name on one cursor gives the same index each time, so this second group reads the same
      // cells as the first.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is sized from the row count up front. A search with no match, or a page past the
      // last row, returns an empty list, never null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpAPICount;
        _tmpAPICount = _cursor.getInt(_cursorIndexOfAPICount);
        _item.setCount(_tmpAPICount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardcount;
        _tmpCardcount = _cursor.getInt(_cursorIndexOfCardcount);
        _item.setCardCount(_tmpCardcount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurprice;
        _tmpPurprice = _cursor.getInt(_cursorIndexOfPurprice);
        _item.setPurchasedPrice(_tmpPurprice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any non-zero stored value counts as added; only 0 gives false.
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // bv, dp, indian_pv, gst_percentage, discount and distance are checked with isNull first,
        // so a missing value reaches ItemDetail as null rather than as a number. The other numeric
        // columns here have no such check.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item.setDp(_tmpDP);
        final Double _tmpInPV;
        if (_cursor.isNull(_cursorIndexOfInPV)) {
          _tmpInPV = null;
        } else {
          _tmpInPV = _cursor.getDouble(_cursorIndexOfInPV);
        }
        _item.setIndianPv(_tmpInPV);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIs_stock_available;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        // As with isAdded, any non-zero value reads as true here.
        _tmpIs_stock_available = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIs_stock_available);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        // These setters run after the earlier uomid, uom, type, min, max and incr ones. The
        // returned item keeps the values set here.
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpUom1;
        _tmpUom1 = _cursor.getString(_cursorIndexOfUom1);
        _item.setUom(_tmpUom1);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws. After
      // release the query object returns to RoomSQLiteQuery's shared pool, so it must not be used
      // again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of items shown in the app whose lowercased name matches key, whatever their
   * stock flag. Each item is joined to its uom_details row by uomid, so items without a unit row
   * are left out.
   */
  @Override
  public List<ItemDetail> listByKey(String key, int start, int end) {
    // This uses the same join, filter and paging as listByUnitFlagPage, minus the stock condition.
    // The three placeholders are pattern, offset and row count, so start 0 with end 25 returns at
    // most the first 25 visible matches.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.distance desc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds SQL NULL, which no name matches, so the result is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is used exactly as passed; the caller adds any "%" or "_" wildcards.
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // This is the offset: the number of matching rows skipped before the page starts.
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    // This is the maximum number of rows returned, not an end position. Start 40 with end 20
    // covers the 41st to 60th matches.
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfAPICount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardcount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurprice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfInPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // These names were already looked up above, and each lookup returns the same index on this
      // cursor, so the later reads repeat the earlier ones.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // With no matching row, or an offset past the last match, this stays an empty list.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpAPICount;
        _tmpAPICount = _cursor.getInt(_cursorIndexOfAPICount);
        _item.setCount(_tmpAPICount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardcount;
        _tmpCardcount = _cursor.getInt(_cursorIndexOfCardcount);
        _item.setCardCount(_tmpCardcount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurprice;
        _tmpPurprice = _cursor.getInt(_cursorIndexOfPurprice);
        _item.setPurchasedPrice(_tmpPurprice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // A NULL in these nullable columns stays null on the item instead of turning into a
        // number.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item.setDp(_tmpDP);
        final Double _tmpInPV;
        if (_cursor.isNull(_cursorIndexOfInPV)) {
          _tmpInPV = null;
        } else {
          _tmpInPV = _cursor.getDouble(_cursorIndexOfInPV);
        }
        _item.setIndianPv(_tmpInPV);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIs_stock_available;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIs_stock_available = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIs_stock_available);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        // These later setters overwrite uomid, uom, type, min, max and incr, so the item keeps the
        // values read here.
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpUom1;
        _tmpUom1 = _cursor.getString(_cursorIndexOfUom1);
        _item.setUom(_tmpUom1);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen even if mapping throws. The statement goes back to the shared
      // pool and must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Maps rows of item joined with their uom_details row into ItemDetail objects for ProductQuery.
 * Every method queries __db on the calling thread and keeps nothing between calls.
 */
  /**
   * Returns one page of displayed, subscribable items whose lowered name matches term, nearest
   * first by distance. No row passes unless display_in_app is 1 and is_subscribable holds the text
   * '1'.
   */
  @Override
  public List<ItemDetail> listByTaxFlagPage(String term, boolean taxable, int offset,
      int limit) {
    // LIMIT ?,? is SQLite's offset-then-count form, so offset 20 with limit 10 returns rows 21 to
    // 30. A negative limit removes the upper bound. In ascending order SQLite puts rows with NULL
    // distance first.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.is_subscribable = '1' AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.distance asc LIMIT ?,?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // taxable binds to a.isStockAvailable as 1 or 0, so true selects rows where isStockAvailable
    // is 1 and false selects rows where it is 0.
    _statement.bindLong(_argIndex, (long) (taxable ? 1 : 0));
    _argIndex = 2;
    // term goes into LIKE unchanged, so callers supply their own % wildcards. Without them term
    // must match the whole name. A null term makes LIKE yield NULL, and the query returns no rows.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. Renaming a
      // column in item or uom_details therefore fails here, before any row is read.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // These look up the same names as the earlier uomid, uom, type, min, max and incr lookups,
      // so they give the same indices. The setters further down write the same values a second
      // time.
      final int _cursorIndexOfUomid2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr2 = _cursor.getColumnIndexOrThrow("incr");
      // The list is sized from the row count. A query with no matches returns an empty list, never
      // null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemcode));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUomId(_cursor.getInt(_cursorIndexOfUomid));
        _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
        _item.qty = _cursor.getInt(_cursorIndexOfQty);
        _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemname));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductid));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
        final boolean _tmpIsAdded;
        // Any non-zero stored value reads as true.
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        _item.setIsValue(_cursor.getInt(_cursorIndexOfIsValue));
        _item.setVideoLink(_cursor.getString(_cursorIndexOfVideolink));
        _item.setRate(_cursor.getString(_cursorIndexOfRate));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        // bv, dp, indian_pv, gst_percentage, discount and distance are kept as nullable Double, so
        // SQL NULL stays distinct from 0.0.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        _item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
        _item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
        _item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
        _item.setDeliveryPurchaseDuration(_cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration));
        _item.setIsSubscribable(_cursor.getString(_cursorIndexOfIsSubscribable));
        _item.setSubscriptionCutOffTime(_cursor.getString(_cursorIndexOfSubscriptionCutOffTime));
        _item.setDisplayInApp(_cursor.getInt(_cursorIndexOfDisplayInApp));
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        _item.setProductImages(_cursor.getString(_cursorIndexOfProductImages));
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        _item.setMrpPrice(_cursor.getDouble(_cursorIndexOfMrpPrice));
        _item.setNewItem(_cursor.getInt(_cursorIndexOfNewItem));
        _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
        _item.setUom(_cursor.getString(_cursorIndexOfUom));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr));
        _item.setUomId(_cursor.getInt(_cursorIndexOfUomid2));
        _item.setUom(_cursor.getString(_cursorIndexOfUom2));
        _item.setType(_cursor.getString(_cursorIndexOfType2));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin2));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax2));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and paging as listByTaxFlagPage, but the order is descending by distance. The
   * furthest items come first, and SQLite sorts NULL distances last.
   */
  @Override
  public List<ItemDetail> listByKeyFlagPage(String term, boolean flag, int offset,
      int limit) {
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.is_subscribable = '1' AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.distance desc LIMIT ?,?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // flag binds to a.isStockAvailable as 1 or 0, the same way taxable does in listByTaxFlagPage.
    _statement.bindLong(_argIndex, (long) (flag ? 1 : 0));
    _argIndex = 2;
    // A null term makes LIKE yield NULL, so no rows come back. Wildcards are the caller's job.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // Same names as the earlier lookups, so these give the same indices as in listByTaxFlagPage.
      final int _cursorIndexOfUomid2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr2 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        _item.setItemCode(_cursor.getString(_cursorIndexOfItemcode));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUomId(_cursor.getInt(_cursorIndexOfUomid));
        _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
        _item.qty = _cursor.getInt(_cursorIndexOfQty);
        _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
        _item.setItemName(_cursor.getString(_cursorIndexOfItemname));
        _item.setProductId(_cursor.getString(_cursorIndexOfProductid));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
        final boolean _tmpIsAdded;
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        _item.setIsValue(_cursor.getInt(_cursorIndexOfIsValue));
        _item.setVideoLink(_cursor.getString(_cursorIndexOfVideolink));
        _item.setRate(_cursor.getString(_cursorIndexOfRate));
        _item.setReview(_cursor.getString(_cursorIndexOfReview));
        final Double _tmpBv;
        // Nullable columns are read into Double so that NULL is not turned into 0.0.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        _item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
        _item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
        _item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
        _item.setDeliveryPurchaseDuration(_cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration));
        _item.setIsSubscribable(_cursor.getString(_cursorIndexOfIsSubscribable));
        _item.setSubscriptionCutOffTime(_cursor.getString(_cursorIndexOfSubscriptionCutOffTime));
        _item.setDisplayInApp(_cursor.getInt(_cursorIndexOfDisplayInApp));
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        _item.setProductImages(_cursor.getString(_cursorIndexOfProductImages));
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        _item.setMrpPrice(_cursor.getDouble(_cursorIndexOfMrpPrice));
        _item.setNewItem(_cursor.getInt(_cursorIndexOfNewItem));
        _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
        _item.setUom(_cursor.getString(_cursorIndexOfUom));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr));
        _item.setUomId(_cursor.getInt(_cursorIndexOfUomid2));
        _item.setUom(_cursor.getString(_cursorIndexOfUom2));
        _item.setType(_cursor.getString(_cursorIndexOfType2));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin2));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax2));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr2));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts displayed items in the given categories that meet the discount floor and fall within
   * the price and distance ranges. Unlike the list queries, it does not filter on is_subscribable
   * or isStockAvailable.
   */
  @Override
  public int countMatching(double discountMin, List<String> categories, double priceMin,
      double priceMax, double distMin, double distMax) {
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    // categories must not be null. An empty list yields "IN ()", which SQLite accepts as matching
    // nothing, so the count is then 0.
    final int _inputSize = categories.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // All bounds are inclusive. A row whose discount, price or distance is NULL fails its
    // comparison and is not counted.
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There is one placeholder per category plus five range bounds. With three categories the
    // statement takes 8 arguments: the categories at 1 to 3, discountMin at 4, priceMin at 5,
    // priceMax at 6, distMin at 7 and distMax at 8.
    final int _argCount = _inputSize + 5;
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indices start at 1.
    int _argIndex = 1;
    // Each entry is compared with upper(category), so only upper-case entries can match. A null
    // entry binds NULL and matches no row.
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The bounds are placed after all category slots. The bind order must follow the order in
    // which the bounds were appended to the SQL.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discountMin);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindDouble(_argIndex, priceMin);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindDouble(_argIndex, priceMax);
    _argIndex = 1 + _inputSize + 3;
    _statement.bindDouble(_argIndex, distMin);
    _argIndex = 1 + _inputSize + 4;
    _statement.bindDouble(_argIndex, distMax);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) without GROUP BY always returns one row. The 0 branch only covers a cursor with
      // no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Implements ProductQuery with raw queries over item inner-joined to uom_details. An item without
 * a matching uom_details row is never counted or listed. Only rows with display_in_app = 1 are
 * considered.
 */
  /**
   * Counts visible items whose category is one of types, with discount at least discount, price in
   * [minPrice, maxPrice], distance in [min, max] (all bounds inclusive), and the given stock flag.
   * A row with NULL discount, price or distance fails its comparison and is never counted.
   */
  @Override
  public int countMatchingInCategories(double discount, List<String> types, double minPrice, double maxPrice,
      double min, double max, boolean isStockAvailable) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    // Adds one placeholder per entry in types. Entries are compared to upper(category), so they
    // must already be upper case to match. A null entry matches nothing. An empty list gives "IN
    // ()", which SQLite treats as matching no row, so the count is 0.
    StringUtil.appendPlaceholders(_sb, types.size());
    _sb.append(") AND a.display_in_app = 1 AND a.discount>=").append("?").append(" AND a.price>=")
        .append("?").append(" AND a.price<=").append("?").append(" AND a.distance>=").append("?")
        .append(" AND a.distance<=").append("?").append(" AND a.isStockAvailable = ").append("?");
    final String _sql = _sb.toString();
    // One slot per type plus the six fixed filters. For example, three types give 9 arguments.
    final int _argCount = 6 + types.size();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item: types) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Fixed filters follow the IN list in the order the SQL names them. For three types, discount
    // binds at 4 and the stock flag at 9. Keep this order in step with the SQL.
    _argIndex = 1 + types.size();
    _stmt.bindDouble(_argIndex, discount);
    _argIndex = 2 + types.size();
    _stmt.bindDouble(_argIndex, minPrice);
    _argIndex = 3 + types.size();
    _stmt.bindDouble(_argIndex, maxPrice);
    _argIndex = 4 + types.size();
    _stmt.bindDouble(_argIndex, min);
    _argIndex = 5 + types.size();
    _stmt.bindDouble(_argIndex, max);
    _argIndex = 6 + types.size();
    // The stock column is compared as an integer, so true binds as 1 and false as 0.
    _stmt.bindLong(_argIndex, isStockAvailable ? 1 : 0);
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _result;
      // count(*) always returns one row; 0 is only a fallback if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor before handing the statement back with release(). Neither may be used
      // after this point.
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Same filters as countMatchingInCategories, but with a single substring match on the category
   * and no stock filter.
   */
  @Override
  public int countMatchingCategory(double discount, String type, double minPrice, double maxPrice,
      double min, double max) {
    // The category matches if type appears anywhere in upper(category). For example, "FRUIT"
    // matches "DRY FRUITS". A null type makes the pattern NULL, so nothing matches and the count
    // is 0.
    final String _sql = "SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, minPrice);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, maxPrice);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, min);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, max);
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Same as countMatchingCategory plus an exact match on the stock flag, bound seventh.
   */
  @Override
  public int countMatchingCategoryInStock(double discount, String type, double minPrice, double maxPrice,
      double min, double max, boolean isStockAvailable) {
    final String _sql = "SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.isStockAvailable = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, minPrice);
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, maxPrice);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, min);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, max);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, isStockAvailable ? 1 : 0);
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Returns one page of visible items in the given categories, filtered like
   * countMatchingInCategories and further by itemname containing query. Items are sorted by
   * itemname ascending, so the pages follow a fixed order.
   */
  @Override
  public List<ItemDetail> listItemsByList(double discount, List<String> types, double minPrice,
      double maxPrice, double min, double max, boolean isStockAvailable, String query, int start,
      int end) {
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    StringUtil.appendPlaceholders(_sb, types.size());
    // Here the stock flag comes right after the IN list, before discount. This differs from the
    // count query, and the bindings below follow this order.
    _sb.append(") AND a.display_in_app = 1 AND a.isStockAvailable = ").append("?")
        .append(" AND a.discount>=").append("?").append(" AND a.price>=").append("?").append(" AND a.price<=")
        .append("?").append(" AND a.distance>=").append("?").append(" AND a.distance<=").append("?")
        .append(" AND a.itemname LIKE '%' || ").append("?").append(" || '%' order by a.itemname asc LIMIT ")
        .append("?").append(",").append("?");
    final String _sql = _sb.toString();
    // Nine fixed slots: stock, discount, two price bounds, two distance bounds, query, offset and
    // row count. For example, two types give 11 arguments.
    final int _argCount = 9 + types.size();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item: types) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + types.size();
    _stmt.bindLong(_argIndex, isStockAvailable ? 1 : 0);
    _argIndex = 2 + types.size();
    _stmt.bindDouble(_argIndex, discount);
    _argIndex = 3 + types.size();
    _stmt.bindDouble(_argIndex, minPrice);
    _argIndex = 4 + types.size();
    _stmt.bindDouble(_argIndex, maxPrice);
    _argIndex = 5 + types.size();
    _stmt.bindDouble(_argIndex, min);
    _argIndex = 6 + types.size();
    _stmt.bindDouble(_argIndex, max);
    _argIndex = 7 + types.size();
    // A null query makes the LIKE pattern NULL, so the page is empty.
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 8 + types.size();
    // SQLite reads "LIMIT a,b" as offset a and row count b. So start is the number of rows skipped
    // and end is the page size, not an end index. For example, start=20 and end=10 returns rows 21
    // to 30.
    _stmt.bindLong(_argIndex, start);
    _argIndex = 9 + types.size();
    _stmt.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfItemCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfSubCategory1 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfSubCategory2 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfSubCategory3 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscriptionEnabled = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutoffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImage = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfAttributeUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfAttributeType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAttributeMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfAttributeMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfAttributeIncr = _cursor.getColumnIndexOrThrow("incr");
      // These names were already looked up above. The same name resolves to the same index, so
      // both sets of reads return the same column values.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the cursor's row count so the list does not grow while it is filled.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        _item_1 = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item_1.setItemCode(_tmpItemCode);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        _item_1.setCount(_tmpItemCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item_1.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        // Any nonzero value reads as true; 0 reads as false.
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReviews;
        _tmpReviews = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReviews);
        final Double _tmpBv;
        // These nullable columns are checked first so that SQL NULL becomes a null Double rather
        // than a number. Columns read with plain getInt or getDouble have no such check, and NULL
        // is not kept as null there.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpSubCategory1;
        _tmpSubCategory1 = _cursor.getString(_cursorIndexOfSubCategory1);
        _item_1.setCategory2(_tmpSubCategory1);
        final String _tmpSubCategory2;
        _tmpSubCategory2 = _cursor.getString(_cursorIndexOfSubCategory2);
        _item_1.setCategory3(_tmpSubCategory2);
        final String _tmpSubCategory3;
        _tmpSubCategory3 = _cursor.getString(_cursorIndexOfSubCategory3);
        _item_1.setCategory4(_tmpSubCategory3);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscriptionEnabled);
        _item_1.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutoffTime;
        _tmpSubscriptionCutoffTime = _cursor.getString(_cursorIndexOfSubscriptionCutoffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutoffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item_1.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImage;
        _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
        _item_1.setProductImages(_tmpProductImage);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final String _tmpAttributeUom;
        _tmpAttributeUom = _cursor.getString(_cursorIndexOfAttributeUom);
        _item_1.setUom(_tmpAttributeUom);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        _item_1.setType(_tmpAttributeType);
        final double _tmpAttributeMin;
        _tmpAttributeMin = _cursor.getDouble(_cursorIndexOfAttributeMin);
        _item_1.setMin(_tmpAttributeMin);
        final double _tmpAttributeMax;
        _tmpAttributeMax = _cursor.getDouble(_cursorIndexOfAttributeMax);
        _item_1.setMax(_tmpAttributeMax);
        final double _tmpAttributeIncr;
        _tmpAttributeIncr = _cursor.getDouble(_cursorIndexOfAttributeIncr);
        _item_1.setIncr(_tmpAttributeIncr);
        // Repeats the uom_details attribute reads. The setters receive the same values a second
        // time.
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomId_1);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncr);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

/**
 * Reads item rows joined with their unit-of-measure details and maps each row onto an ItemDetail.
 * Each query runs on the calling thread through __db and returns a fully built list, which is
 * empty when nothing matches.
 */
  // Returns one page of visible items whose upper-cased category equals one of the given values.
  // Each item also needs a discount of at least discount, a price and distance inside the
  // inclusive ranges, and a name containing filter; results are sorted by name. An empty category
  // list produces an empty IN list, which SQLite evaluates as false, so no rows come back. A null
  // filter makes the LIKE pattern NULL and also returns nothing, while an empty filter matches
  // every non-null name.
  @Override
  public List<ItemDetail> listItemsByList(final double discount, final List<String> category,
      final double priceStart, final double priceEnd, final double distanceRangeStart,
      final double distanceRangeEnd, final String filter, final int offset, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN test compares against upper(category), so a value can only match if it is passed in
    // upper case. A lower-case or mixed-case value silently matches nothing, and a null entry is
    // bound as NULL and never matches.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = category.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND a.display_in_app = 1");
    // A row whose discount, price or distance is NULL fails these comparisons and is left out,
    // whatever the bounds are.
    _stringBuilder.append(" AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    // filter sits between % wildcards without escaping, so any % or _ inside it also acts as a
    // wildcard. SQLite LIKE ignores case only for ASCII letters.
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // SQLite reads "LIMIT x,y" as offset x followed by row count y, which is why offset is bound
    // before limit below. A negative limit means no upper bound, and a negative offset behaves
    // like zero. Sorting uses the default binary collation, so upper-case names sort before
    // lower-case ones.
    _stringBuilder.append(" || '%' order by a.itemname asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There is one slot per category value plus eight fixed ones: discount, the two price bounds,
    // the two distance bounds, filter, offset and limit. With three categories the statement has
    // 11 slots: the categories fill 1 to 3, discount takes 4 and limit takes 11. Adding a
    // condition means raising this count and every index after it.
    final int _argCount = 7 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : category) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The fixed parameters start right after the last category slot. Each index is derived from
    // _inputSize so the bindings stay in step with the placeholder order in the SQL above.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, priceStart);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, priceEnd);
    _argIndex = 4 + _inputSize;
    _statement.bindDouble(_argIndex, distanceRangeStart);
    _argIndex = 5 + _inputSize;
    _statement.bindDouble(_argIndex, distanceRangeEnd);
    _argIndex = 6 + _inputSize;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 7 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 8 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    // The cursor and the pooled statement are freed on every path, including when a column lookup
    // throws.
    try {
      // Each lookup throws IllegalArgumentException if the joined result lacks that column.
      // Renaming a column in either table therefore breaks this query at run time, not at build
      // time.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // uomid exists on both sides of the join. It does not matter which copy the lookup finds,
      // because the join condition makes the two values equal.
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item_1;
        _item_1 = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        // getInt drops any fractional part stored in purchased_price.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any nonzero value counts as true; NULL reads as 0 and therefore as false.
        _tmpIsAdded = _tmp != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item_1.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBv;
        // getDouble would turn NULL into 0.0, so isNull is checked first to keep "no value"
        // distinct from zero for the nullable Double fields. Fields read with a plain getInt or
        // getDouble get 0 for NULL instead.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item_1.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_1 != 0;
        _item_1.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item_1.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item_1.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item_1.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item_1.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item_1.setIncr(_tmpIgst);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item_1.setUomId(_tmpUomid_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item_1.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item_1.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item_1.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item_1.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item_1.setIncr(_tmpIgst_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Release returns the statement to
      // Room's shared pool, so it must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same filtering and paging as listItemsByList, with two differences. Category is
  // matched as a substring of the upper-cased column, and the stock flag must equal inStockOnly,
  // so passing false returns only out-of-stock items rather than all items. A null category or
  // filter makes its pattern NULL and returns no rows.
  @Override
  public List<ItemDetail> listItemsPagedFiltered(final double discount, final String category,
      final double priceStart, final double priceEnd, final double distanceRangeStart,
      final double distanceRangeEnd, final boolean inStockOnly, final String filter,
      final int offset, final int limit) {
    // There are ten placeholders, in this order: category, stock flag, discount, low and high
    // price, low and high distance, filter, offset, limit. The count passed to acquire and the
    // indices below must match this order. LIKE ignores ASCII case, so unlike the IN test in
    // listItemsByList, the category argument need not be upper case. Any % or _ in category or
    // filter acts as a wildcard.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.itemname asc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    final int _tmp;
    // isStockAvailable is compared as an integer, so the flag is bound as 1 or 0.
    _tmp = inStockOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, priceStart);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, priceEnd);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, distanceRangeStart);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, distanceRangeEnd);
    _argIndex = 8;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    // The cursor and the pooled statement are freed on every path, including when a column lookup
    // throws.
    try {
      // The column lookups and row mapping follow listItemsByList, so the same rules apply for
      // NULL values, booleans and missing columns.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_2 != 0;
        _item.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomid_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item.setIncr(_tmpIgst_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

// Item query implementation. The queries here are paged: they build SQL, bind their arguments
// and map each cursor row to an ItemDetail.
  /**
   * Returns one page of visible items joined with their uom_details row, ordered by item name.
   * Category and name are substring filters; discount, price and distance are inclusive bounds.
   */
  @Override
  public List<ItemDetail> listItemsPaged(double minDiscount, String sortedCategory, double minPrice,
      double maxPrice, double minDistance, double maxDistance, String sortedproduct, int offset,
      int limit) {
    // Both LIKE patterns wrap the bound text in '%', so an empty string matches any non-null
    // value. Rows whose discount or distance is NULL fail the >= and <= tests and never appear.
    // LIMIT ?,? reads the first value as the offset and the second as the row count.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.itemname asc LIMIT ?,?";
    // The 9 here must equal the number of ? in _sql. Arguments are bound by 1-based position, in
    // the order the placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // A null category makes '%' || NULL || '%' NULL, so LIKE is never true and the page comes back
    // empty rather than unfiltered.
    if (sortedCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortedCategory);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, minDiscount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minPrice);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxPrice);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, maxDistance);
    _argIndex = 7;
    // A null name behaves as the null category does and yields no rows.
    if (sortedproduct == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortedproduct);
    }
    // Offset goes in slot 8 and limit in slot 9; swapping them changes the page. With offset 20
    // and limit 10 the result is rows 21 to 30 in item-name order. A negative limit means no upper
    // bound in SQLite.
    _argIndex = 8;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a name the result lacks.
      // Renaming a column in item or uom_details makes every call fail here, before any row is
      // read.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // The uom_details columns uom, type, min, max and incr fill deliveryDate, deliverySlot,
      // cgst, sgst and igst. These string names and the table columns must change together.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // The joined uom_details columns are looked up a second time under the same names.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is sized from the row count. A query with no matches returns an empty list, never
      // null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        // Any nonzero value, negative ones included, reads as true.
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // bv, dp, indian_pv, gst_percentage, discount and distance keep SQL NULL as a null Double.
        // The primitive reads elsewhere have no null check, so NULL cannot be told apart from a
        // stored value there.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        // Because the WHERE clause filters on discount and distance, these two never come back
        // null from this query. The check matters only if that filter is dropped.
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInStock);
        _tmpIsInStock = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        // A name always resolves to the same index, so these reads repeat the values set above.
        // The later setters win, and with equal values the result does not change. With SELECT *
        // over the join, uomid exists in both tables, but only one index serves both lookups.
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item.setIncr(_tmpIgst_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of visible items whose upper-cased category is in the given list, ordered by
   * price. category must not be null, because its size sets the placeholder count. IN compares
   * exactly, so only upper-case entries can match. An empty list produces IN (), which SQLite
   * evaluates as false, and the result is empty.
   */
  @Override
  public List<ItemDetail> queryItems(double sortedDiscount, List<String> category, double minprice,
      double maxdistance, double maxprice, double minDistance, boolean sortedByInstock,
      String sortedByPrice, int offset, int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = category.size();
    // Appends one ? per category, comma-separated. For 3 categories this writes "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.isStockAvailable = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' order by a.price asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count is one placeholder per category plus nine fixed ones. For 3 categories that gives
    // 1 + 3 + 8 = 12.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : category) {
      // A null entry binds NULL, which never equals anything inside IN. Such an entry matches no
      // rows but still takes a slot.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The fixed arguments are placed after the category slots, starting from the list size. With 3
    // categories the discount goes in slot 4 and the limit in slot 12.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, sortedDiscount);
    _argIndex = 1 + _inputSize + 1;
    final int _tmp;
    // The boolean is stored as 1 or 0 and compared with =. Rows holding any other value in
    // isStockAvailable match neither true nor false.
    _tmp = sortedByInstock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindDouble(_argIndex, minprice);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, maxdistance);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, maxprice);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1;
    // A null name turns the LIKE pattern into NULL and empties the page.
    if (sortedByPrice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortedByPrice);
    }
    // The offset must bind before the limit for LIMIT ?,? to page correctly. Ties in price have no
    // fixed order, so rows with equal prices may move between pages.
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // The joined uom_details columns are looked up a second time under the same names.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Each row maps to an ItemDetail column for column as in listItemsPaged. A change to the
      // column handling must be made in both places.
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        _item_1 = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item_1.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item_1.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item_1.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStock);
        _tmpIsInStock = _tmp_2 != 0;
        _item_1.setStockAvailable(_tmpIsInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item_1.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item_1.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item_1.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item_1.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item_1.setIncr(_tmpIgst);
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item_1.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item_1.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item_1.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item_1.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item_1.setIncr(_tmpIgst_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Two overloads of queryItems over the same item/uom_details join. Both return only rows with
 * display_in_app = 1, sorted by ascending price. One matches categories exactly from a list. The
 * other matches one category as a substring and also filters on stock.
 */
  /**
   * The upper(category) comparison means each category string has to be passed in upper case, or
   * it never matches. For example, "Fruits" finds nothing where "FRUITS" does.
   */
  @Override
  public List<ItemDetail> queryItems(double discount, List<String> category, double startPrice,
      double endPrice, double startDistance, double endDistance, String search, int limitStart,
      int limitEnd) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Because of the inner join, an item whose uomid has no uom_details row is left out of the
    // results.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = category.size();
    // Writes one "?" per category, so three categories give "?,?,?". An empty list gives "IN ()",
    // which SQLite treats as false, so the call returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // In SQLite, "LIMIT a,b" means skip a rows, then return at most b. So limitStart is an offset
    // and limitEnd is a page size, not an end index. limitStart = 20 and limitEnd = 10 returns
    // result rows 21 to 30.
    _stringBuilder.append(" || '%' order by a.price asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The category placeholders come first, followed by eight fixed ones. With three categories
    // there are 11 arguments: categories at 1 to 3, discount at 4 and limitEnd at 11. This count
    // has to match the number of "?" written above.
    final int _argCount = 8 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1, matching the order of the category placeholders in the IN list.
    for (String _item : category) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each fixed argument is offset by the category count because its placeholder comes after the
    // IN list. Reordering the appends above means changing these indices too.
    _statement.bindDouble(1 + _inputSize, discount);
    _statement.bindDouble(2 + _inputSize, startPrice);
    _statement.bindDouble(3 + _inputSize, endPrice);
    _statement.bindDouble(4 + _inputSize, startDistance);
    _statement.bindDouble(5 + _inputSize, endDistance);
    // A null search makes the LIKE pattern NULL, so no row matches and the result is empty.
    if (search == null) {
      _statement.bindNull(6 + _inputSize);
    } else {
      _statement.bindString(6 + _inputSize, search);
    }
    _statement.bindLong(7 + _inputSize, limitStart);
    _statement.bindLong(8 + _inputSize, limitEnd);
    // The finally block closes the cursor and releases the statement on every path, including a
    // throw from a missing column. After release the statement must not be used again.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if the column is missing from the joined result. The method then fails
      // without returning partial data.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These names occur again after the join. Values read through them are set after the first
      // set, so the later setter calls decide what the item finally holds.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized from the row count up front. No rows gives an empty list, never null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        _item_1 = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item_1.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        // qty is assigned to the field directly rather than through a setter.
        _item_1.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item_1.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        // purchased_price is read as an int. A stored real value of 12.75 comes back as 12.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // The flag is stored as an integer, and any nonzero value reads as true.
        _tmpIsAdded = _tmp != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item_1.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBv;
        // These columns go through an isNull check into a Double. A plain getDouble would turn SQL
        // NULL into 0.0 and lose the difference.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        // The WHERE clause has a.discount>=?, and NULL never passes it. So rows returned here
        // always have a non-null discount, and this null branch is not reached for it.
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item_1.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
        _tmpIsInStock = _tmp_1 != 0;
        _item_1.setStockAvailable(_tmpIsInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpProductImages);
        // As with discount, a.distance>=? drops rows where distance is NULL. The null branch is
        // kept for the shared mapping shape.
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        // Mapping is by column index. The uom, type, min, max and incr columns land in
        // deliveryDate, deliverySlot, cgst, sgst and igst respectively.
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item_1.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item_1.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item_1.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item_1.setIncr(_tmpIgst);
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item_1.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item_1.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item_1.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item_1.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item_1.setIncr(_tmpIgst_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-category variant. The category is matched as a substring of upper(category), so a short
   * value can match several category names. It also requires isStockAvailable to equal the flag
   * passed in.
   */
  @Override
  public List<ItemDetail> queryItems(double discount, String category, double startPrice, double endPrice,
      double startDistance, double endDistance, boolean isStockAvailable, String search, int limitStart,
      int limitEnd) {
    // The placeholder order differs from the list overload: the stock flag sits at 3, before the
    // price bounds. The bind indices below follow this string. Price and distance bounds are
    // inclusive, so startPrice above endPrice returns nothing.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.isStockAvailable = ? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price asc LIMIT ?,?";
    // Must equal the ten "?" in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // A null category makes the LIKE pattern NULL and empties the result.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    final int _tmpIsStockAvailable;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to compare with the stored
    // integer.
    _tmpIsStockAvailable = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIsStockAvailable);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, startPrice);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, endPrice);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, startDistance);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, endDistance);
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Offset and page size, as in the list overload: limitStart rows are skipped and at most
    // limitEnd are returned.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limitStart);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limitEnd);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // Names shared by both joined tables are read a second time here. The later setter calls
      // below overwrite the values set from the first lookups.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
        _tmpIsInStock = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item.setIncr(_tmpIgst_1);
        _result.add(_item);
      }
      // Rows come out in price order from the SQL. The list keeps that order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Reads ItemDetail rows from item joined with uom_details through the RoomDatabase. Each page
 * query binds its filters in placeholder order, copies every row into a new ItemDetail and returns
 * the list, which is empty when nothing matches.
 */
  @Override
  public List<ItemDetail> pageItemsByCategory(double discountFrom, String category, double priceFrom,
      double priceTo, double distanceFrom, double distanceTo, String textSearch, int numberOfRecords,
      int pageNumber) {
    // Rows with a NULL discount, price or distance fail these comparisons and are never returned.
    // A null category or textSearch turns its LIKE pattern into NULL, so no row matches. An empty
    // string gives '%%', which matches every non-null value.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price asc LIMIT ?,?";
    // The 9 passed here must equal the number of ? in _sql. Adding a filter means raising it and
    // shifting every later index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discountFrom);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, priceFrom);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, priceTo);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, distanceFrom);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, distanceTo);
    _argIndex = 7;
    if (textSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, textSearch);
    }
    // SQLite reads "LIMIT x,y" as skip x rows, then return at most y. So the value at index 8 is
    // the row offset and the value at index 9 is the row count.
    _argIndex = 8;
    _statement.bindLong(_argIndex, numberOfRecords);
    _argIndex = 9;
    _statement.bindLong(_argIndex, pageNumber);
    // Nothing between acquire and this query can throw, so the finally block below covers every
    // path that holds the cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
      // result. Renaming any of these columns in either table fails the whole call, not just one
      // field.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // With SELECT * over the join, uomid appears twice. A lookup by name returns a single index,
      // and the join condition makes both values equal.
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // The uom, type, min, max and incr columns feed setDeliveryDate, setDeliverySlot, setCgst,
      // setSgst and setIgst. Renaming a setter does not change which column it reads.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These repeat the earlier lookups by the same names, so they resolve to the same indexes.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      // getCount walks the result once to size the list. An empty result gives an empty list,
      // never null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        // qty is assigned directly, with no setter.
        _item.qty = _cursor.getInt(_cursorIndexOfQty);
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        // purchased_price is read as an int, so SQLite truncates a stored real toward zero. For
        // example, 12.75 becomes 12.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        // Any non-zero stored value means true. For example, 2 and -1 both count as added.
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // getDouble returns 0.0 for NULL, so the isNull check is what keeps a missing bv distinct
        // from zero. The same holds for dp, indian_pv, gst_percentage, discount and distance.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        // A NULL in an int column read with getInt arrives as 0. NULL in a double column read with
        // getDouble, such as price, mrp_price or commission, arrives as 0.0.
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_1 != 0;
        _item.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIncr(_tmpIgst);
        // The second pass writes the same columns into the same setters. The last write wins, but
        // the values match, so the result is unchanged.
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item.setIncr(_tmpIgst_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's shared pool. After
      // release, _statement must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemDetail> pageItems(double discountFrom, List<String> includes, double priceFrom,
      double priceTo, double distanceFrom, double distanceTo, boolean stockAvailable,
      String textSearch, int numberOfRecords, int pageNumber) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // IN compares upper(category) by exact equality. Entries in includes only match when they are
    // already upper-case. A null entry never matches anything.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    // includes must not be null, or this throws before any SQL runs. An empty list yields "IN ()",
    // which SQLite treats as always false, so the result is empty.
    final int _inputSize = includes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // SQLite has no boolean type, so isStockAvailable is compared against the 1 or 0 bound below.
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.isStockAvailable = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // This query sorts by price descending, unlike pageItemsByCategory, which sorts ascending.
    _stringBuilder.append(" || '%' order by a.price desc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count is one slot per includes entry plus eight fixed filters. With three entries the
    // total is 12: categories at 1..3, stock at 4, discount at 5, prices at 6 and 7, distances at
    // 8 and 9, text at 10, and LIMIT at 11 and 12.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The categories must occupy indexes 1..size in list order, because their placeholders come
    // first in the SQL.
    for (String _item : includes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed from _inputSize rather than carried over from the loop, so every
    // fixed slot stays tied to the list length.
    _argIndex = 1 + _inputSize;
    // true binds 1 and false binds 0, so only rows whose stored flag equals exactly that value are
    // returned.
    final int _tmp = stockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindDouble(_argIndex, discountFrom);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindDouble(_argIndex, priceFrom);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, priceTo);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, distanceFrom);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, distanceTo);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1;
    // A null textSearch binds NULL, and the LIKE then matches no row, as in pageItemsByCategory.
    if (textSearch == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, textSearch);
    }
    // As in pageItemsByCategory, the first LIMIT value is the offset and the second is the maximum
    // number of rows.
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, numberOfRecords);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, pageNumber);
    // From here on, every exit goes through the finally block, so the cursor and statement are
    // always returned even if a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized from the cursor. An empty result returns an empty list.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        _item_1 = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item_1.setItemCode(_tmpItemCode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomId);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCardCount);
        // qty bypasses any setter and is written straight to the field.
        _item_1.qty = _cursor.getInt(_cursorIndexOfQty);
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item_1.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        // Any non-zero value reads as true, matching how isStockAvailable is decoded below.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item_1.setIsValue(_tmpValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBv;
        // A NULL bv stays null instead of becoming 0.0. The same pattern applies to the other
        // Double fields.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpSubscribable;
        _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item_1.setIsSubscribable(_tmpSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_2 != 0;
        _item_1.setStockAvailable(_tmpInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfDeliveryDate);
        _item_1.setUom(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item_1.setType(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item_1.setMin(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item_1.setMax(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item_1.setIncr(_tmpIgst);
        final int _tmpUomId_1;
        // Second reads of uomid, uom, type, min, max and incr use the same indexes as the first,
        // so these writes repeat the earlier values.
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item_1.setUom(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item_1.setType(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item_1.setMin(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item_1.setMax(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item_1.setIncr(_tmpIgst_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Close first, then release. Releasing returns _statement to Room's pool, so it must happen
      // once and last.
      _cursor.close();
      _statement.release();
    }
  }

/*
 * Item queries that page through stored items by category, name and price or distance range,
 * and read each row into an ItemDetail.
 */
  /**
   * Returns one page of items whose category is in categoryList, highest price first, limited to
   * items shown in the app and to the given discount, price, distance and name filters.
   */
  @Override
  public List<ItemDetail> pageItems(final double minDiscount, final List<String> categoryList,
      final double minPrice, final double maxPrice, final double minDistance, final double maxDistance,
      final String searchDescription, final int offset, final int limit) {
    final StringBuilder stringBuilder = StringUtil.newStringBuilder();
    // IN compares upper(category) exactly and is case sensitive, so category names must be passed
    // in upper case; "Fruit" never matches. Only the category column is tested, and category2 to
    // category4 are only read back. Because of the inner join, an item whose uomid has no
    // uom_details row is never returned.
    stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = categoryList.size();
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    // The display_in_app = 1 condition is fixed, so hidden items cannot be asked for here.
    stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    stringBuilder.append("?");
    // The price and distance bounds are inclusive at both ends, and a minimum above its maximum
    // gives an empty list. A NULL discount or distance never satisfies these comparisons. Such
    // rows are therefore dropped, even though the reader below can hold null in those fields.
    stringBuilder.append(" AND a.price>=");
    stringBuilder.append("?");
    stringBuilder.append(" AND a.price<=");
    stringBuilder.append("?");
    stringBuilder.append(" AND a.distance>=");
    stringBuilder.append("?");
    stringBuilder.append(" AND a.distance<=");
    stringBuilder.append("?");
    // The search text is wrapped in % on both sides, so it matches anywhere in the name. An empty
    // text matches every non-null name. Any % or _ in the text acts as a wildcard, and SQLite's
    // LIKE ignores case only for ASCII letters.
    stringBuilder.append(" AND a.itemname LIKE '%' || ");
    stringBuilder.append("?");
    // In SQLite, "LIMIT x,y" skips x rows and returns at most y, so offset is bound before limit.
    // Offset 20 with limit 10 returns the 21st to 30th rows by descending price. Rows with equal
    // price have no further ordering and may shift between pages.
    stringBuilder.append(" || '%' order by a.price desc LIMIT ");
    stringBuilder.append("?");
    stringBuilder.append(",");
    stringBuilder.append("?");
    final String _sql = stringBuilder.toString();
    // Eight fixed placeholders follow the category list: discount, min and max price, min and max
    // distance, search text, offset and limit. With three categories the statement takes 11
    // arguments, and limit sits at position 11.
    final int _argCount = _inputSize + 8;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Argument positions start at 1 and must follow the order of the ? marks in the SQL text. If a
    // condition moves in the string, its binding has to move with it.
    int _argIndex = 1;
    // Each list entry fills one slot of the IN list, in list order, starting at position 1.
    for (String _item : categoryList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _stmt.bindDouble(_argIndex, minDiscount);
    _argIndex ++;
    _stmt.bindDouble(_argIndex, minPrice);
    _argIndex ++;
    _stmt.bindDouble(_argIndex, maxPrice);
    _argIndex ++;
    _stmt.bindDouble(_argIndex, minDistance);
    _argIndex ++;
    _stmt.bindDouble(_argIndex, maxDistance);
    _argIndex ++;
    if (searchDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, searchDescription);
    }
    _argIndex ++;
    _stmt.bindLong(_argIndex, offset);
    _argIndex ++;
    _stmt.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
      // result, so renaming a column in either table fails here at run time.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount_1 = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBV = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfIsNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the row count, so adding every row does not grow it again.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1 = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        // Columns read with getInt, getDouble or getString and no isNull check cannot tell a NULL
        // apart from a stored value.
        _tmpCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount_1);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchased_price;
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any non-zero stored value counts as true.
        _tmpIsAdded = _tmp != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideolink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBV;
        // Nullable numeric columns go through isNull first, so a missing value stays null instead
        // of becoming a number.
        if (_cursor.isNull(_cursorIndexOfBV)) {
          _tmpBV = null;
        } else {
          _tmpBV = _cursor.getDouble(_cursorIndexOfBV);
        }
        _item_1.setBv(_tmpBV);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item_1.setDp(_tmpDP);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPV)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPV);
        }
        _item_1.setIndianPv(_tmpIndianPV);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item_1.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStockAvailable);
        // Any non-zero stored value counts as in stock, although the other overload filters on
        // exactly 0 or 1.
        _tmpInStock = _tmp_1 != 0;
        _item_1.setStockAvailable(_tmpInStock);
        final String _tmpAllImages;
        _tmpAllImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpAllImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrp_price);
        final int _tmpIs_new_item;
        _tmpIs_new_item = _cursor.getInt(_cursorIndexOfIsNewItem);
        _item_1.setNewItem(_tmpIs_new_item);
        final double _tmpCommissionPercentage;
        _tmpCommissionPercentage = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommissionPercentage);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin_limit;
        _tmpMin_limit = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin_limit);
        final double _tmpMax_limit;
        _tmpMax_limit = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax_limit);
        final double _tmpIncrement_limit;
        _tmpIncrement_limit = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncrement_limit);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item_1.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item_1.setType(_tmpType_1);
        final double _tmpMin_limit_1;
        _tmpMin_limit_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item_1.setMin(_tmpMin_limit_1);
        final double _tmpMax_limit_1;
        _tmpMax_limit_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item_1.setMax(_tmpMax_limit_1);
        final double _tmpIncrement_limit_1;
        _tmpIncrement_limit_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item_1.setIncr(_tmpIncrement_limit_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The finally block closes the cursor on every path, including when a column lookup throws.
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * This overload has the same paging and ordering as the list version. It matches a single
   * category by substring and also filters on stock.
   */
  @Override
  public List<ItemDetail> pageItems(final double minDiscount, final String category, final double minPrice,
      final double maxPrice, final double minDistance, final double maxDistance, final boolean inStock,
      final String searchDescription, final int offset, final int limit) {
    // The category is wrapped in %, so "VEG" also matches "VEGETABLES". LIKE ignores ASCII case,
    // so here the caller's letter case does not matter, unlike with the IN list. isStockAvailable
    // = ? returns only items in the requested state, and no argument covers both states. Price and
    // distance bounds are inclusive, and NULL discount or distance rows never match.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price desc LIMIT ?,?";
    // The SQL is fixed, so the count stays at ten and positions 1 to 10 follow the ? marks from
    // left to right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag becomes 1 or 0, so only rows holding exactly that value match. A row with any other
    // non-zero value never matches either setting.
    _tmp = inStock ? 1 : 0;
    _statement.bindLong(_argIndex, (long) _tmp);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minDiscount);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, minPrice);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, maxPrice);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, maxDistance);
    _argIndex = 8;
    if (searchDescription == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchDescription);
    }
    _argIndex = 9;
    // Offset at 9 and limit at 10 follow SQLite's "LIMIT offset,count" order. Swapping them would
    // return the wrong page size.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // A column missing from either joined table makes this lookup throw before any row is read.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount_1 = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBV = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfIsNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the row count.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1 = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount_1);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductId(_tmpProductId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchased_price;
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideolink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBV;
        if (_cursor.isNull(_cursorIndexOfBV)) {
          _tmpBV = null;
        } else {
          _tmpBV = _cursor.getDouble(_cursorIndexOfBV);
        }
        _item_1.setBv(_tmpBV);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item_1.setDp(_tmpDP);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPV)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPV);
        }
        _item_1.setIndianPv(_tmpIndianPV);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item_1.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInStockAvailable);
        _tmpInStock = _tmp_2 != 0;
        _item_1.setStockAvailable(_tmpInStock);
        final String _tmpAllImages;
        _tmpAllImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpAllImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrp_price);
        final int _tmpIs_new_item;
        _tmpIs_new_item = _cursor.getInt(_cursorIndexOfIsNewItem);
        _item_1.setNewItem(_tmpIs_new_item);
        final double _tmpCommissionPercentage;
        _tmpCommissionPercentage = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommissionPercentage);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin_limit;
        _tmpMin_limit = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin_limit);
        final double _tmpMax_limit;
        _tmpMax_limit = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax_limit);
        final double _tmpIncrement_limit;
        _tmpIncrement_limit = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncrement_limit);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item_1.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item_1.setType(_tmpType_1);
        final double _tmpMin_limit_1;
        _tmpMin_limit_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item_1.setMin(_tmpMin_limit_1);
        final double _tmpMax_limit_1;
        _tmpMax_limit_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item_1.setMax(_tmpMax_limit_1);
        final double _tmpIncrement_limit_1;
        _tmpIncrement_limit_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item_1.setIncr(_tmpIncrement_limit_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including an exception inside the read loop.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Item data access implementation. These are the paged item queries that join items with
 * their unit-of-measure details and map each row to an ItemDetail.
 */
  /**
   * Returns one page of items shown in the app whose category and name contain the given text and
   * whose discount, price and distance lie within the inclusive bounds, highest price first.
   * Example: offset 20 and itemCount 10 give the 21st to 30th matching rows, and an offset past
   * the last match gives an empty list.
   */
  @Override
  public List<ItemDetail> pageItems(double minDiscount, String category, double minPrice,
      double maxPrice, double minDistance, double maxDistance, String itemname, int offset,
      int itemCount) {
    // Both LIKE filters match substrings, and a % or _ inside category or itemname acts as a
    // wildcard. The range bounds are inclusive. A row whose discount or distance is NULL fails the
    // comparison and is left out. LIMIT ?,? takes the offset first and the row count second.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price desc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    // Each index must match the position of its ? in _sql, counted from 1. Moving or adding a
    // condition in the SQL means renumbering every later index here.
    int _argIndex = 1;
    // If the value reaching this placeholder is NULL, '%' || NULL || '%' is itself NULL and the
    // LIKE matches no row.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, minDiscount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minPrice);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxPrice);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, maxDistance);
    _argIndex = 7;
    // The same applies to the name filter: a NULL here makes the LIKE match no row.
    if (itemname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemname);
    }
    _argIndex = 8;
    // Index 8 is the LIMIT offset and index 9 is the page size, in that order. Swapping them would
    // turn the page number into the row count.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 9;
    _statement.bindLong(_argIndex, itemCount);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
      // result. A renamed column therefore fails here before any row is read.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsvalue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // The joined uom_details columns share their names with the item columns.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the cursor's row count so the list does not grow while being filled.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Each row yields a new ItemDetail. With no matching rows the loop never runs and an empty
      // list is returned, never null.
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item = new ItemDetail();
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsadded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsadded);
        // Any nonzero value counts as true, not only 1.
        _tmpIsadded = _tmp != 0;
        _item.setAdded(_tmpIsadded);
        final int _tmpIsvalue;
        _tmpIsvalue = _cursor.getInt(_cursorIndexOfIsvalue);
        _item.setIsValue(_tmpIsvalue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // Checked with isNull first so that a missing value stays null instead of being read as a
        // number. A Cursor's getDouble on NULL does not reliably report it.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        // Uses the same nonzero rule as isAdded.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomid_1);
        _item.setUom(_cursor.getString(_cursorIndexOfUom_1));
        _item.setType(_cursor.getString(_cursorIndexOfType_1));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin_1));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax_1));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including when a column lookup or a getter throws, so the cursor is
      // closed even when no list is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of items shown in the app whose upper-cased category is one of the given
   * categories and that pass the stock, discount, price, distance and name filters, nearest first.
   * offset and itemCount page the result the same way as in pageItems.
   */
  @Override
  public List<ItemDetail> searchItems(double minDiscount, List<String> categories,
      double minPrice, double maxPrice, double minDistance, double maxDistance, boolean inStockOnly,
      String itemname, int offset, int itemCount) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // IN compares whole strings exactly, so each entry in categories must already be upper case to
    // match upper(category). A mixed-case entry matches no row.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    // categories must not be null. Its size sets how many placeholders the IN list needs and so
    // shifts every later index.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.isStockAvailable = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // Nearest items come first. The name pattern and the LIMIT values are still placeholders, so
    // their indexes follow the IN list.
    _stringBuilder.append(" || '%' order by a.distance asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Each category takes one index, and nine more follow for the trailing conditions and LIMIT.
    // With three categories that is 12: categories at 1 to 3, the stock flag at 4, offset at 11
    // and itemCount at 12.
    final int _argCount = 1 + _inputSize + 8;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      // If a NULL reaches the IN list it equals nothing, so that entry adds no matching category.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Taken from the list size rather than from where the loop stopped, so each later index is
    // fixed by categories.size() alone. With no categories the stock flag sits at index 1.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    // The stock column is compared with =, so the flag becomes the integer 1 or 0. A row matches
    // only when its stored value equals that number exactly.
    _tmp = inStockOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindDouble(_argIndex, minDiscount);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindDouble(_argIndex, minPrice);
    _argIndex = 1 + _inputSize + 3;
    _statement.bindDouble(_argIndex, maxPrice);
    _argIndex = 1 + _inputSize + 4;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 1 + _inputSize + 5;
    _statement.bindDouble(_argIndex, maxDistance);
    _argIndex = 1 + _inputSize + 6;
    if (itemname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemname);
    }
    _argIndex = 1 + _inputSize + 7;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 8;
    _statement.bindLong(_argIndex, itemCount);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws as in pageItems if the result lacks any of these columns.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsvalue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // The joined uom_details columns share their names with the item columns.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // As in pageItems, an empty result yields an empty list.
      while (_cursor.moveToNext()) {
        final ItemDetail _item_1;
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1 = new ItemDetail();
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPrice;
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsadded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsadded);
        // Any nonzero value counts as true.
        _tmpIsadded = _tmp_1 != 0;
        _item_1.setAdded(_tmpIsadded);
        final int _tmpIsvalue;
        _tmpIsvalue = _cursor.getInt(_cursorIndexOfIsvalue);
        _item_1.setIsValue(_tmpIsvalue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item_1.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBv;
        // Nullable columns are checked with isNull first so a missing value stays null.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item_1.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        // Uses the same nonzero rule as isAdded.
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item_1.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpProductImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncr);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item_1.setUomId(_tmpUomid_1);
        _item_1.setUom(_cursor.getString(_cursorIndexOfUom_1));
        _item_1.setType(_cursor.getString(_cursorIndexOfType_1));
        _item_1.setMin(_cursor.getDouble(_cursorIndexOfMin_1));
        _item_1.setMax(_cursor.getDouble(_cursorIndexOfMax_1));
        _item_1.setIncr(_cursor.getDouble(_cursorIndexOfIncr_1));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed even when a lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Room-style query implementation over the item table inner-joined with uom_details. Each row maps
 * to one ItemDetail, and items without a matching uom_details row never appear.
 */
  /**
   * Returns visible items (display_in_app = 1) whose category is in the given list. Price and
   * distance bounds are inclusive at both ends, so from > to yields an empty list. Results are
   * ordered by nearest distance first.
   */
  @Override
  public List<ItemDetail> searchItemsInCategories(double discount, List<String> barCode_names,
      double pricefrom, double priceTo, double distanceFrom, double distanceTo, String searchText,
      int page, int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the column side is upper-cased, so callers must pass category names already in upper
    // case or they will not match.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = barCode_names.size();
    // One "?" per list entry. An empty list produces "IN ()", which SQLite accepts and which
    // matches no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.distance<=");
    _stringBuilder.append("?");
    // LIKE in SQLite ignores case for ASCII letters only. Any '%' or '_' inside searchText acts as
    // a wildcard too.
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // SQLite reads "LIMIT x,y" as offset x, count y. So page is the number of rows to skip, not a
    // page number: page=20, limit=10 returns rows 21 to 30 of the distance ordering.
    _stringBuilder.append(" || '%' order by a.distance asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per category name plus eight fixed ones (discount, two price bounds, two
    // distance bounds, search text, offset, count). For example, 3 names gives 1 + 3 + 7 = 11, the
    // highest index bound below.
    final int _argCount = 1 + _inputSize + 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : barCode_names) {
      // A null entry binds NULL. "IN" never matches NULL, so such an entry selects nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The fixed arguments start right after the category placeholders. With 3 names, discount is
    // argument 4, searchText is 9, page is 10 and limit is 11.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, pricefrom);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, priceTo);
    _argIndex = 4 + _inputSize;
    _statement.bindDouble(_argIndex, distanceFrom);
    _argIndex = 5 + _inputSize;
    _statement.bindDouble(_argIndex, distanceTo);
    _argIndex = 6 + _inputSize;
    // A null searchText makes the whole pattern NULL, and LIKE NULL excludes every row.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 7 + _inputSize;
    _statement.bindLong(_argIndex, page);
    _argIndex = 8 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Lookups by name throw IllegalArgumentException if a column is missing. Renaming any
      // selected column in item or uom_details breaks this method at run time, not at build time.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfIsDisplay = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // "SELECT *" over the join returns uomid, uom, type, min, max and incr from uom_details as
      // well. The join condition keeps the two uomid values equal.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // Presizing with getCount makes the cursor count all matching rows before the loop starts.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1 = new ItemDetail();
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDesc);
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item_1.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item_1.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final int _tmpPurchasedPriceCount;
        _tmpPurchasedPriceCount = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPriceCount);
        // SQLite has no boolean type. Any nonzero integer counts as true, and a NULL reads as 0
        // and so as false.
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpAdded = _tmp != 0;
        _item_1.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item_1.setIsValue(_tmpValue);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item_1.setVideoLink(_tmpVideo);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item_1.setRate(_tmpRating);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        // Boxed Double keeps a stored NULL distinct from 0.0. getDouble alone would report NULL as
        // 0.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item_1.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item_1.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item_1.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item_1.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item_1.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item_1.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item_1.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item_1.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpIsDisplay;
        _tmpIsDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
        _item_1.setDisplayInApp(_tmpIsDisplay);
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item_1.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        _item_1.setProductImages(_tmpImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item_1.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncr);
        // These setters run last, so their values are the ones left on the item. Any reordering of
        // this block changes which lookup wins.
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item_1.setUomId(_tmpUomid_1);
        _item_1.setUom(_cursor.getString(_cursorIndexOfUom_1));
        _item_1.setType(_cursor.getString(_cursorIndexOfType_1));
        _item_1.setMin(_cursor.getDouble(_cursorIndexOfMin_1));
        _item_1.setMax(_cursor.getDouble(_cursorIndexOfMax_1));
        _item_1.setIncr(_cursor.getDouble(_cursorIndexOfIncr_1));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs on every exit, including when a column lookup throws. The cursor must close before
      // the statement goes back to Room's pool, and the statement must not be touched after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-category search. The category is matched as a substring of the upper-cased category
   * column, so a short value like "FRUIT" also matches any longer category containing it. Returns
   * visible items ordered by nearest distance, with inclusive price and distance bounds.
   */
  @Override
  public List<ItemDetail> searchItemsByCategory(double discount, String category, double pricefrom,
      double priceTo, double distanceFrom, double distanceTo, boolean showOutStock,
      String searchText, int page, int limit) {
    // Placeholder order here fixes the bind indexes below: 1 category, 2 stock flag, 3 discount, 4
    // and 5 price, 6 and 7 distance, 8 search text, 9 offset, 10 count. Adding or moving a "?"
    // requires renumbering every bind after it and raising the count passed to acquire.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? " + "AND a.price<=? AND a.distance>=? " + "AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' " + "order by a.distance asc LIMIT ?,?";
    // Must equal the number of "?" in the statement above; binding index 11 or higher would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // A null category makes the LIKE pattern NULL, so no row matches.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    // The flag is compared for equality, not as a filter switch. True returns only rows with
    // isStockAvailable = 1, and false returns only rows stored as 0.
    final int _tmp;
    _tmp = showOutStock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, pricefrom);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, priceTo);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, distanceFrom);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, distanceTo);
    _argIndex = 8;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Same offset and count pairing as the other query: page is rows skipped, limit is rows
    // returned.
    _argIndex = 9;
    _statement.bindLong(_argIndex, page);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfIsDisplay = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // Same duplicate column names as in the multi-category query: the join exposes uomid, uom,
      // type, min, max and incr from uom_details, with uomid equal on both sides.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Rows with equal distance have no defined order among themselves. Paging through such rows
      // with successive offsets can repeat or skip items if the order differs between calls.
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item = new ItemDetail();
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductId(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDesc);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpPurchasedPriceCount;
        _tmpPurchasedPriceCount = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPriceCount);
        final boolean _tmpAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpAdded = _tmp_1 != 0;
        _item.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item.setVideoLink(_tmpVideo);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRate(_tmpRating);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPv = null;
        } else {
          _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPv);
        final Double _tmpGstPercentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGstPercentage = null;
        } else {
          _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGstPercentage);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpIsDisplay;
        _tmpIsDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
        _item.setDisplayInApp(_tmpIsDisplay);
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        _item.setProductImages(_tmpImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrpPrice;
        _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrpPrice);
        final int _tmpNewItem;
        _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNewItem);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomid_1);
        _item.setUom(_cursor.getString(_cursorIndexOfUom_1));
        _item.setType(_cursor.getString(_cursorIndexOfType_1));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin_1));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax_1));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Room-style implementation of ProductQuery. Every query inner-joins item to uom_details on uomid,
 * so an item without a matching unit row is never counted or returned. Every query except
 * searchItems, listCodes and countMatching also requires display_in_app = 1.
 */
    /**
     * Returns one page of displayed items, nearest first. Each item must match the category and
     * item-name patterns and fall inside the discount, price and distance bounds. Every bound is
     * inclusive.
     */
    @Override
    public List<ItemDetail> searchItems(double discount, String itemCode, double lowestPrice, double highestPrice, double minDistance, double maxDistance, String productKey, int lower, int capacity) {
        // Rows whose discount, price or distance is NULL fail these comparisons and never appear.
        // In SQLite, LIMIT a,b means skip a rows and return at most b. Category, price and
        // distance are partly unqualified; they stay unambiguous only while uom_details has no
        // columns of the same names.
        final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.distance asc LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
        int _argIndex = 1;
        // Placeholders are bound in the order they appear in the SQL. The first one is the
        // category pattern, so itemCode is matched against upper(category). A null here makes the
        // pattern NULL and the query returns no rows. An empty string matches every non-null
        // category.
        if (itemCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemCode);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 7;
        // The seventh placeholder is the item-name pattern. A null productKey yields no rows, as
        // with the category pattern.
        if (productKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productKey);
        }
        _argIndex = 8;
        // lower is the row offset and capacity the page size. For example, lower 20 and capacity
        // 10 return the 21st to 30th nearest matches.
        _statement.bindLong(_argIndex, lower);
        _argIndex = 9;
        _statement.bindLong(_argIndex, capacity);
        // This method owns the cursor and the pooled statement until the finally block releases
        // both.
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the joined row. Renaming any of these columns breaks every call, even one that
            // returns no rows.
            final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUOMId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            // The index named Total points at the qty column and feeds the qty field. The index
            // named Total1 points at total.
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal1 = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
            final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
            final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
            final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
            final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
            final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
            final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
            final int _cursorIndexOfDp = _cursor.getColumnIndexOrThrow("dp");
            final int _cursorIndexOfIndianPv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
            final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
            final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
            final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
            final int _cursorIndexOfInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            // The unit columns uom, type, min, max and incr are the ones later written into
            // deliveryDate, deliverySlot, cgst, sgst and igst.
            final int _cursorIndexOfUOM = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfValue3 = _cursor.getColumnIndexOrThrow("incr");
            // the joined uom_details row carries the same unit columns a second time
            final int _cursorIndexOfUOMId1 = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfUOM1 = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfValue4 = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfValue5 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfValue6 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfValue7 = _cursor.getColumnIndexOrThrow("incr");
            // getCount walks the result set once to presize the list. The loop then reads every
            // row.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemcode);
                _item.setItemCode(_tmpItemCode);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final int _tmpUOMId;
                _tmpUOMId = _cursor.getInt(_cursorIndexOfUOMId);
                _item.setUomId(_tmpUOMId);
                final int _tmpCardCount;
                _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
                _item.setCardCount(_tmpCardCount);
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfTotal);
                _item.qty = _tmpQty;
                final double _tmpTotal;
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal1);
                _item.setTotal(_tmpTotal);
                final String _tmpItemname;
                _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                _item.setItemName(_tmpItemname);
                final String _tmpProductid;
                _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
                _item.setProductId(_tmpProductid);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                // purchased_price is read with getInt, so a fractional stored value comes back
                // truncated toward zero.
                final int _tmpPurchasedPrice;
                _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
                _item.setPurchasedPrice(_tmpPurchasedPrice);
                final boolean _tmpIsAdded;
                // Flags are stored as integers, and any non-zero value reads as true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                _tmpIsAdded = _tmp != 0;
                _item.setAdded(_tmpIsAdded);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfIsValue);
                _item.setIsValue(_tmpValue);
                final String _tmpVideoLink;
                _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
                _item.setVideoLink(_tmpVideoLink);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _item.setRate(_tmpRate);
                final String _tmpReview;
                _tmpReview = _cursor.getString(_cursorIndexOfReview);
                _item.setReview(_tmpReview);
                // The nullable Double columns are checked with isNull first. For the primitive
                // columns read elsewhere, a NULL comes back as 0 or 0.0 instead.
                final Double _tmpBv;
                if (_cursor.isNull(_cursorIndexOfBv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
                }
                _item.setBv(_tmpBv);
                final Double _tmpDp;
                if (_cursor.isNull(_cursorIndexOfDp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
                }
                _item.setDp(_tmpDp);
                final Double _tmpIndianPv;
                if (_cursor.isNull(_cursorIndexOfIndianPv)) {
                    _tmpIndianPv = null;
                } else {
                    _tmpIndianPv = _cursor.getDouble(_cursorIndexOfIndianPv);
                }
                _item.setIndianPv(_tmpIndianPv);
                final Double _tmpGstPercentage;
                if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
                }
                _item.setGstPercentage(_tmpGstPercentage);
                final Double _tmpDiscount;
                if (_cursor.isNull(_cursorIndexOfDiscount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                }
                _item.setDiscount(_tmpDiscount);
                final String _tmpCategory2;
                _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
                _item.setCategory2(_tmpCategory2);
                final String _tmpCategory3;
                _tmpCategory3 = _cursor.getString(_cursorIndexOfCategory3);
                _item.setCategory3(_tmpCategory3);
                final String _tmpCategory4;
                _tmpCategory4 = _cursor.getString(_cursorIndexOfCategory4);
                _item.setCategory4(_tmpCategory4);
                final int _tmpDeliveryPurchaseDuration;
                _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
                _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
                // is_subscribable is read as text, not converted to a boolean.
                final String _tmpSubscribable;
                _tmpSubscribable = _cursor.getString(_cursorIndexOfSubscribable);
                _item.setIsSubscribable(_tmpSubscribable);
                final String _tmpSubscriptionCutOffTime;
                _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
                _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
                final int _tmpDisplayInApp;
                _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
                _item.setDisplayInApp(_tmpDisplayInApp);
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
                _tmpInStock = _tmp_1 != 0;
                _item.setStockAvailable(_tmpInStock);
                final String _tmpProductImages;
                _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
                _item.setProductImages(_tmpProductImages);
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                final double _tmpMrpPrice;
                _tmpMrpPrice = _cursor.getDouble(_cursorIndexOfMrpPrice);
                _item.setMrpPrice(_tmpMrpPrice);
                final int _tmpNewItem;
                _tmpNewItem = _cursor.getInt(_cursorIndexOfNewItem);
                _item.setNewItem(_tmpNewItem);
                final double _tmpCommission;
                _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
                _item.setCommission(_tmpCommission);
                // The uom text goes into deliveryDate. Type goes into deliverySlot, and min, max
                // and incr go into cgst, sgst and igst.
                final String _tmpDeliveryDate;
                _tmpDeliveryDate = _cursor.getString(_cursorIndexOfUOM);
                _item.setUom(_tmpDeliveryDate);
                final String _tmpDeliverySlot;
                _tmpDeliverySlot = _cursor.getString(_cursorIndexOfValue);
                _item.setType(_tmpDeliverySlot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfValue1);
                _item.setMin(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfValue2);
                _item.setMax(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfValue3);
                _item.setIncr(_tmpIgst);
                // Each repeated name resolves to the same cursor column as its first lookup. This
                // pass therefore sets the same values again. For uomid the join condition makes
                // both sides equal anyway.
                final int _tmpUOMId1;
                _tmpUOMId1 = _cursor.getInt(_cursorIndexOfUOMId1);
                _item.setUomId(_tmpUOMId1);
                final String _tmpDeliveryDate1;
                _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfUOM1);
                _item.setUom(_tmpDeliveryDate1);
                final String _tmpDeliverySlot1;
                _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfValue4);
                _item.setType(_tmpDeliverySlot1);
                final double _tmpCgst1;
                _tmpCgst1 = _cursor.getDouble(_cursorIndexOfValue5);
                _item.setMin(_tmpCgst1);
                final double _tmpSgst1;
                _tmpSgst1 = _cursor.getDouble(_cursorIndexOfValue6);
                _item.setMax(_tmpSgst1);
                final double _tmpIgst1;
                _tmpIgst1 = _cursor.getDouble(_cursorIndexOfValue7);
                _item.setIncr(_tmpIgst1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool. After release
            // the statement must not be touched, because another query may reuse it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns each distinct uppercased category among displayed items within the discount, price
     * and distance bounds. Returns an empty list when nothing matches.
     */
    @Override
    public List<String> listCodes(double discount, double lowestPrice, double highestPrice,
            double minDistance, double maxDistance) {
        // Sorting uses the stored category text, not the uppercased value returned. Categories
        // that differ only by case collapse into one entry.
        final String _sql = "SELECT DISTINCT upper(category) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? order by a.category asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the five-argument listCodes, but restricted to one stock state. Here the stock
     * placeholder comes first, ahead of discount.
     */
    @Override
    public List<String> listCodes(double discount, double lowestPrice, double highestPrice,
            double minDistance, double maxDistance, boolean inStock) {
        final String _sql = "SELECT DISTINCT upper(category) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? order by a.category asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // The flag is bound as 1 or 0, so only rows storing exactly 1 count as in stock.
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts displayed items whose uppercased category equals values exactly, within the bounds. A
     * lower-case or null values counts nothing.
     */
    @Override
    public int countMatching(String values, double discount, double lowestPrice,
            double highestPrice, double minDistance, double maxDistance) {
        // count(*) always yields one row, so the zero branch below is only a fallback.
        final String _sql = "SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND upper(a.category)=? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike listCodes with a stock flag, this query binds the stock flag last, as the seventh
     * placeholder.
     */
    @Override
    public int countMatching(String values, double discount, double lowestPrice,
            double highestPrice, double minDistance, double maxDistance, boolean inStock) {
        final String _sql = "SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND upper(a.category)=? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.isStockAvailable = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 7;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest price among displayed items whose uppercased category is in the list,
     * within the discount and distance bounds. No price bounds apply. Returns null when nothing
     * matches.
     */
    @Override
    public Double findPriceList(double discount, List<String> category, double minDistance,
            double maxDistance) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        // A null list throws NullPointerException here. List entries must already be uppercase to
        // match. A null entry matches nothing.
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One placeholder per category plus three bounds. For example, three categories give six
        // arguments.
        final int _argCount = _inputSize + 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The bounds follow the list. With three categories, discount binds at 4, minDistance at 5
        // and maxDistance at 6.
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            // max over zero rows still returns one row holding NULL. That NULL becomes a null
            // Double, not 0.
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the four-argument findPriceList, with the stock flag bound last. With three
     * categories the flag lands at index 7 of 7.
     */
    @Override
    public Double findPriceList(double discount, List<String> category, double minDistance,
            double maxDistance, boolean inStock) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.isStockAvailable = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 1 + _inputSize + 1 + 1 + 1;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest displayed price whose category contains values, within the discount and
     * distance bounds. A null values yields null.
     */
    @Override
    public Double findPrice(double discount, String values, double minDistance, double maxDistance) {
        final String _sql = "SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.distance>=? AND a.distance<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the four-argument findPrice, with the stock flag bound fifth as 1 or 0.
     */
    @Override
    public Double findPrice(double discount, String values, double minDistance, double maxDistance,
            boolean inStock) {
        final String _sql = "SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.distance>=? AND a.distance<=? AND a.isStockAvailable = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 5;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest price across all displayed items with a unit row. Returns null when
     * there are none.
     */
    @Override
    public Double totalValue() {
        final String _sql = "SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the lowest price among displayed items in the listed categories, within the bounds.
     * The placeholder layout and null handling match findPriceList.
     */
    @Override
    public Double findRateList(double discount, List<String> category, double minDistance,
            double maxDistance) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the largest distance among displayed items with a unit row, or null when there are
     * none.
     */
    @Override
    public Double averageValue() {
        final String _sql = "SELECT max(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the four-argument findRateList, with the stock flag bound after the three bounds as
     * 1 or 0.
     */
    @Override
    public Double findRateList(double discount, List<String> category, double minDistance,
            double maxDistance, boolean inStock) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.isStockAvailable = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 1 + _inputSize + 1 + 1 + 1;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

/*
 * Room-backed data access for items: aggregate price and distance queries,
 * stock-flag updates and mapping of cursor rows onto item details.
 */
  /**
   * Lowest price among displayed items whose category contains the given text, with discount at
   * least the given value and distance within the inclusive min..max range. The inner join drops
   * items that have no matching uom_details row. Returns null when no row matches.
   */
  @Override
  public Double findRate(double discount, String category, double distanceMin, double distanceMax) {
    // A null category makes '%' || ? || '%' evaluate to NULL, so LIKE matches no row and the
    // result is null. SQLite's LIKE ignores case for ASCII letters, so the caller's text does not
    // need to be upper-cased.
    final String _sql = "SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.distance>=? AND a.distance<=?";
    // The count passed here must equal the number of ? placeholders in the SQL. Binding past that
    // count fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, distanceMin);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, distanceMax);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // min() without GROUP BY always returns exactly one row, which holds NULL when nothing
      // matched. The empty-cursor branch is only a fallback, and both paths return null.
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        // Checking isNull keeps a NULL aggregate as null instead of reading it as a number.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as the four-argument findRate, with an added exact match on isStockAvailable in the
   * fifth placeholder.
   */
  @Override
  public Double findRate(double discount, String category, double distanceMin, double distanceMax,
      boolean isStockAvailable) {
    final String _sql = "SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.distance>=? AND a.distance<=? AND a.isStockAvailable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, distanceMin);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, distanceMax);
    _argIndex = 5;
    // SQLite has no boolean type, so the flag is bound as 1 or 0. Rows match only if they store
    // exactly one of those values.
    final int _tmp = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lowest price over all displayed items that have a uom_details row. Returns null when there are
   * none.
   */
  @Override
  public Double minValue() {
    final String _sql = "SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lowest distance among displayed items whose upper-cased category equals one of the list
   * entries. Discount must be at least the given value, and price must fall within the inclusive
   * range given by the third and fourth arguments. Returns null when nothing matches.
   */
  @Override
  public Double sumPriceList(double discount, List<String> categories, double distanceMin,
      double distanceMax) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // IN compares exactly, unlike LIKE, so list entries only match if they are already upper case.
    _stringBuilder.append("SELECT min(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    // categories must not be null. An empty list produces IN (), which SQLite accepts and which
    // matches no row, so the result is null.
    final int _inputSize = categories.size();
    // One ? is written per list entry, before the scalar placeholders, so the list fills positions
    // 1..n.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For example, 2 categories give 3 + 2 = 5 placeholders.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      // A null entry never equals anything under IN. It only occupies its slot so the later
      // positions stay aligned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The scalars follow the list. With 2 categories, discount binds at position 3 and the two
    // price bounds at positions 4 and 5.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMin);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMax);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the four-argument sumPriceList, plus an exact isStockAvailable match that takes the
   * last placeholder.
   */
  @Override
  public Double sumPriceList(double discount, List<String> categories, double distanceMin,
      double distanceMax, boolean isStockAvailable) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT min(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.isStockAvailable = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // For example, 3 categories give 4 + 3 = 7 placeholders, with the stock flag at position 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMin);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMax);
    _argIndex = 4 + _inputSize;
    final int _tmp = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lowest distance among displayed items whose category contains the given text. Discount must be
   * at least the given value, and price must fall within the inclusive range formed by the third
   * and fourth arguments. A null category or no matching row gives null.
   */
  @Override
  public Double sumPrice(double discount, String category, double distance, double chain) {
    final String _sql = "SELECT min(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, distance);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, chain);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the four-argument sumPrice, with an added exact match on isStockAvailable in the fifth
   * placeholder.
   */
  @Override
  public Double sumPrice(double discount, String category, double distance, double chain,
      boolean isStockAvailable) {
    final String _sql = "SELECT min(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.isStockAvailable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, distance);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, chain);
    _argIndex = 5;
    final int _tmp = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest distance, using the same filters and placeholder layout as the four-argument
   * sumPriceList. Returns null when nothing matches, including for an empty list.
   */
  @Override
  public Double averagePriceList(double discount, List<String> categories, double distanceMin,
      double distanceMax) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // max() without GROUP BY still returns a single row, so the read below handles it the same way
    // as the min() queries.
    _stringBuilder.append("SELECT max(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMin);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMax);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the four-argument averagePriceList, plus an exact isStockAvailable match at position 4
   * + n.
   */
  @Override
  public Double averagePriceList(double discount, List<String> categories, double distanceMin,
      double distanceMax, boolean isStockAvailable) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT max(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.price<=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.isStockAvailable = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMin);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, distanceMax);
    _argIndex = 4 + _inputSize;
    final int _tmp = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Highest distance, using the same filters and placeholder order as the four-argument sumPrice.
   * A null category or no matching row gives null.
   */
  @Override
  public Double averagePrice(double discount, String category, double distance, double chain) {
    final String _sql = "SELECT max(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, distance);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, chain);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the four-argument averagePrice, with an added exact match on isStockAvailable in the
   * fifth placeholder.
   */
  @Override
  public Double averagePrice(double discount, String category, double distance, double chain,
      boolean isStockAvailable) {
    final String _sql = "SELECT max(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.isStockAvailable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, distance);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, chain);
    _argIndex = 5;
    final int _tmp = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getDouble(0);
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets isStockAvailable on every item whose itemCode is in the list and leaves other rows
   * untouched. An empty list matches no row, so nothing changes.
   */
  @Override
  public void saveCodes(List<String> list, boolean isStockAvailable) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The flag is the first placeholder, so the codes bind from position 2. For example, three
    // codes use positions 2 to 4.
    _stringBuilder.append("Update item set  isStockAvailable = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where itemCode In (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isStockAvailable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (String _item : list) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The update runs inside a transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets isStockAvailable on every item whose itemCode is not in the list. With an empty list, NOT
   * IN () is true for every row, so every item gets the flag. If any entry is null, NOT IN
   * evaluates to NULL for codes outside the list, and no row is updated.
   */
  @Override
  public void saveCodes2(List<String> list, boolean isStockAvailable) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Update item set isStockAvailable = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where itemCode NOT IN (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The list is bound from position 2, after the flag, in the same order as in saveCodes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isStockAvailable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (String _item : list) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds an ItemDetail from the cursor's current row without moving the cursor. getColumnIndex
   * returns -1 for any column the query did not select, and that field then keeps ItemDetail's
   * default. This lets one mapper serve queries with different projections.
   */
  private ItemDetail cursorToItem(Cursor cursor) {
    final int _cursorIndexOfItemCode = cursor.getColumnIndex("itemcode");
    final int _cursorIndexOfCount = cursor.getColumnIndex("count");
    final int _cursorIndexOfUomId = cursor.getColumnIndex("uomid");
    final int _cursorIndexOfCardCount = cursor.getColumnIndex("card_count");
    final int _cursorIndexOfQty = cursor.getColumnIndex("qty");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    final int _cursorIndexOfItemName = cursor.getColumnIndex("itemname");
    final int _cursorIndexOfProductId = cursor.getColumnIndex("productid");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfImage = cursor.getColumnIndex("image");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfPrice = cursor.getColumnIndex("price");
    final int _cursorIndexOfPurchasedPrice = cursor.getColumnIndex("purchased_price");
    final int _cursorIndexOfIsAdded = cursor.getColumnIndex("isAdded");
    final int _cursorIndexOfIsValue = cursor.getColumnIndex("isValue");
    final int _cursorIndexOfVideolink = cursor.getColumnIndex("videolink");
    final int _cursorIndexOfRate = cursor.getColumnIndex("rate");
    final int _cursorIndexOfReview = cursor.getColumnIndex("review");
    final int _cursorIndexOfBv = cursor.getColumnIndex("bv");
    final int _cursorIndexOfDp = cursor.getColumnIndex("dp");
    final int _cursorIndexOfIndianPv = cursor.getColumnIndex("indian_pv");
    final int _cursorIndexOfGstPercentage = cursor.getColumnIndex("gst_percentage");
    final int _cursorIndexOfDiscount = cursor.getColumnIndex("discount");
    final int _cursorIndexOfCategory2 = cursor.getColumnIndex("category2");
    final int _cursorIndexOfCategory3 = cursor.getColumnIndex("category3");
    final int _cursorIndexOfCategory4 = cursor.getColumnIndex("category4");
    final int _cursorIndexOfDeliveryPurchaseDuration = cursor.getColumnIndex("delivery_purchase_duration");
    final int _cursorIndexOfIsSubscribable = cursor.getColumnIndex("is_subscribable");
    final int _cursorIndexOfsubscriptionCutOffTime = cursor.getColumnIndex("subscription_cut_off_time");
    final int _cursorIndexOfdisplayInApp = cursor.getColumnIndex("display_in_app");
    final int _cursorIndexOfIsStock = cursor.getColumnIndex("isStockAvailable");
    final int _cursorIndexOfProductImages = cursor.getColumnIndex("product_images");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfMrpPrice = cursor.getColumnIndex("mrp_price");
    final int _cursorIndexOfNewItem = cursor.getColumnIndex("new_item");
    final int _cursorIndexOfCommission = cursor.getColumnIndex("commission");
    final int _cursorIndexOfUom = cursor.getColumnIndex("uom");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfMin = cursor.getColumnIndex("min");
    final int _cursorIndexOfMax = cursor.getColumnIndex("max");
    final int _cursorIndexOfIncr = cursor.getColumnIndex("incr");
    final ItemDetail _item;
    _item = new ItemDetail();
    if (_cursorIndexOfItemCode != -1) {
      final String _tmpItemCode;
      _tmpItemCode = cursor.getString(_cursorIndexOfItemCode);
      _item.setItemCode(_tmpItemCode);
    }
    if (_cursorIndexOfCount != -1) {
      final int _tmpCount;
      _tmpCount = cursor.getInt(_cursorIndexOfCount);
      _item.setCount(_tmpCount);
    }
    if (_cursorIndexOfUomId != -1) {
      final int _tmpUomId;
      _tmpUomId = cursor.getInt(_cursorIndexOfUomId);
      _item.setUomId(_tmpUomId);
    }
    if (_cursorIndexOfCardCount != -1) {
      final int _tmpCardCount;
      _tmpCardCount = cursor.getInt(_cursorIndexOfCardCount);
      _item.setCardCount(_tmpCardCount);
    }
    if (_cursorIndexOfQty != -1) {
      final int _tmpQty;
      _tmpQty = cursor.getInt(_cursorIndexOfQty);
      // qty is assigned directly to the field rather than through a setter like the other columns.
      _item.qty = _tmpQty;
    }
    if (_cursorIndexOfTotal != -1) {
      final double _tmpTotal;
      _tmpTotal = cursor.getDouble(_cursorIndexOfTotal);
      _item.setTotal(_tmpTotal);
    }
    if (_cursorIndexOfItemName != -1) {
      final String _tmpName;
      _tmpName = cursor.getString(_cursorIndexOfItemName);
      _item.setItemName(_tmpName);
    }
    if (_cursorIndexOfProductId != -1) {
      final String _tmpProductId;
      _tmpProductId = cursor.getString(_cursorIndexOfProductId);
      _item.setProductId(_tmpProductId);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      _item.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfImage != -1) {
      final String _tmpImage;
      _tmpImage = cursor.getString(_cursorIndexOfImage);
      _item.setImage(_tmpImage);
    }
    if (_cursorIndexOfCategory != -1) {
      final String _tmpCategory;
      _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      _item.setCategory(_tmpCategory);
    }
    if (_cursorIndexOfPrice != -1) {
      final double _tmpPrice;
      _tmpPrice = cursor.getDouble(_cursorIndexOfPrice);
      _item.setPrice(_tmpPrice);
    }
    if (_cursorIndexOfPurchasedPrice != -1) {
      final int _tmpPurchasePrice;
      _tmpPurchasePrice = cursor.getInt(_cursorIndexOfPurchasedPrice);
      _item.setPurchasedPrice(_tmpPurchasePrice);
    }
    // Any nonzero stored value reads as true.
    if (_cursorIndexOfIsAdded != -1) {
      final boolean _tmpIsAdded;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsAdded);
      _tmpIsAdded = _tmp != 0;
      _item.setAdded(_tmpIsAdded);
    }
    if (_cursorIndexOfIsValue != -1) {
      final int _tmpIsValue;
      _tmpIsValue = cursor.getInt(_cursorIndexOfIsValue);
      _item.setIsValue(_tmpIsValue);
    }
    if (_cursorIndexOfVideolink != -1) {
      final String _tmpVideolink;
      _tmpVideolink = cursor.getString(_cursorIndexOfVideolink);
      _item.setVideoLink(_tmpVideolink);
    }
    if (_cursorIndexOfRate != -1) {
      final String _tmpRate;
      _tmpRate = cursor.getString(_cursorIndexOfRate);
      _item.setRate(_tmpRate);
    }
    if (_cursorIndexOfReview != -1) {
      final String _tmpReview;
      _tmpReview = cursor.getString(_cursorIndexOfReview);
      _item.setReview(_tmpReview);
    }
    // bv, dp, indian_pv, gst_percentage, discount and distance are checked with isNull so that a
    // NULL column stays null in the Double field. The other numeric columns are read as primitives
    // without that check.
    if (_cursorIndexOfBv != -1) {
      final Double _tmpBv;
      if (cursor.isNull(_cursorIndexOfBv)) {
        _tmpBv = null;
      } else {
        _tmpBv = cursor.getDouble(_cursorIndexOfBv);
      }
      _item.setBv(_tmpBv);
    }
    if (_cursorIndexOfDp != -1) {
      final Double _tmpDp;
      if (cursor.isNull(_cursorIndexOfDp)) {
        _tmpDp = null;
      } else {
        _tmpDp = cursor.getDouble(_cursorIndexOfDp);
      }
      _item.setDp(_tmpDp);
    }
    if (_cursorIndexOfIndianPv != -1) {
      final Double _tmpIndianPv;
      if (cursor.isNull(_cursorIndexOfIndianPv)) {
        _tmpIndianPv = null;
      } else {
        _tmpIndianPv = cursor.getDouble(_cursorIndexOfIndianPv);
      }
      _item.setIndianPv(_tmpIndianPv);
    }
    if (_cursorIndexOfGstPercentage != -1) {
      final Double _tmpGstPercentage;
      if (cursor.isNull(_cursorIndexOfGstPercentage)) {
        _tmpGstPercentage = null;
      } else {
        _tmpGstPercentage = cursor.getDouble(_cursorIndexOfGstPercentage);
      }
      _item.setGstPercentage(_tmpGstPercentage);
    }
    if (_cursorIndexOfDiscount != -1) {
      final Double _tmpDiscount;
      if (cursor.isNull(_cursorIndexOfDiscount)) {
        _tmpDiscount = null;
      } else {
        _tmpDiscount = cursor.getDouble(_cursorIndexOfDiscount);
      }
      _item.setDiscount(_tmpDiscount);
    }
    if (_cursorIndexOfCategory2 != -1) {
      final String _tmpCategory2;
      _tmpCategory2 = cursor.getString(_cursorIndexOfCategory2);
      _item.setCategory2(_tmpCategory2);
    }
    if (_cursorIndexOfCategory3 != -1) {
      final String _tmpCategory3;
      _tmpCategory3 = cursor.getString(_cursorIndexOfCategory3);
      _item.setCategory3(_tmpCategory3);
    }
    if (_cursorIndexOfCategory4 != -1) {
      final String _tmpCategory4;
      _tmpCategory4 = cursor.getString(_cursorIndexOfCategory4);
      _item.setCategory4(_tmpCategory4);
    }
    if (_cursorIndexOfDeliveryPurchaseDuration != -1) {
      final int _tmpDeliveryPurchaseDuration;
      _tmpDeliveryPurchaseDuration = cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
      _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
    }
    if (_cursorIndexOfIsSubscribable != -1) {
      final String _tmpIsSubcribable;
      _tmpIsSubcribable = cursor.getString(_cursorIndexOfIsSubscribable);
      _item.setIsSubscribable(_tmpIsSubcribable);
    }
    if (_cursorIndexOfsubscriptionCutOffTime != -1) {
      final String _tmpSubscriptionCutOffTime;
      _tmpSubscriptionCutOffTime = cursor.getString(_cursorIndexOfsubscriptionCutOffTime);
      _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
    }
    if (_cursorIndexOfdisplayInApp != -1) {
      final int _tmpDisplayInApp;
      _tmpDisplayInApp = cursor.getInt(_cursorIndexOfdisplayInApp);
      _item.setDisplayInApp(_tmpDisplayInApp);
    }
    // Any nonzero stored value reads as true, matching the 1 and 0 that the update and query
    // methods bind for this flag.
    if (_cursorIndexOfIsStock != -1) {
      final boolean _tmpIsStockAvailable;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsStock);
      _tmpIsStockAvailable = _tmp_1 != 0;
      _item.setStockAvailable(_tmpIsStockAvailable);
    }
    if (_cursorIndexOfProductImages != -1) {
      final String _tmpProductImages;
      _tmpProductImages = cursor.getString(_cursorIndexOfProductImages);
      _item.setProductImages(_tmpProductImages);
    }
    if (_cursorIndexOfDistance != -1) {
      final Double _tmpDistance;
      if (cursor.isNull(_cursorIndexOfDistance)) {
        _tmpDistance = null;
      } else {
        _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
      }
      _item.setDistance(_tmpDistance);
    }
    if (_cursorIndexOfMrpPrice != -1) {
      final double _tmpMrpPrice;
      _tmpMrpPrice = cursor.getDouble(_cursorIndexOfMrpPrice);
      _item.setMrpPrice(_tmpMrpPrice);
    }
    if (_cursorIndexOfNewItem != -1) {
      final int _tmpNewArrivals;
      _tmpNewArrivals = cursor.getInt(_cursorIndexOfNewItem);
      _item.setNewItem(_tmpNewArrivals);
    }
    if (_cursorIndexOfCommission != -1) {
      final double _tmpCommission;
      _tmpCommission = cursor.getDouble(_cursorIndexOfCommission);
      _item.setCommission(_tmpCommission);
    }
    if (_cursorIndexOfUom != -1) {
      final String _tmpUom;
      _tmpUom = cursor.getString(_cursorIndexOfUom);
      _item.setUom(_tmpUom);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      _tmpType = cursor.getString(_cursorIndexOfType);
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfMin != -1) {
      final double _tmpMin;
      _tmpMin = cursor.getDouble(_cursorIndexOfMin);
      _item.setMin(_tmpMin);
    }
    if (_cursorIndexOfMax != -1) {
      final double _tmpMax;
      _tmpMax = cursor.getDouble(_cursorIndexOfMax);
      _item.setMax(_tmpMax);
    }
    if (_cursorIndexOfIncr != -1) {
      final double _tmpIncr;
      _tmpIncr = cursor.getDouble(_cursorIndexOfIncr);
      _item.setIncr(_tmpIncr);
    }
    return _item;
  }
}
