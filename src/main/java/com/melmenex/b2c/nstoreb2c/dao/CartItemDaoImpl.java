/*
 * Stores and reads shopping cart rows in the `cart_item` SQLite table through Room, turning each
 * row into a `CartItem2` and back. The constructor builds every insert, update and delete adapter
 * and every shared write statement once, all over the same `RoomDatabase`. Write methods bind
 * their arguments into one of these objects and run it between `beginTransaction()` and
 * `endTransaction()`. Read methods take a pooled `RoomSQLiteQuery`, bind the arguments, walk the
 * cursor and copy each column into a new `CartItem2`, then close the cursor and release the query.
 * A shared statement is acquired before binding and released after the transaction ends, because
 * later calls reuse the same compiled statement.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.CartItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `CartItemDao` for one database. Every field is final and set once in the constructor,
 * so an instance keeps the handle it was built with. The three entity binders share one layout of
 * 37 positions in `cart_item` column order, and the read methods find the same column names with
 * `getColumnIndexOrThrow`. Renaming or adding a column therefore means editing the SQL strings,
 * each binder and each lookup list together.
 */
@SuppressWarnings("unchecked")
public final class CartItemDaoImpl implements CartItemDao {
  /**
   * Database handle shared by every adapter and statement below. Every write method calls its
   * `beginTransaction()` before the work, its `setTransactionSuccessful()` only after the work returned normally, and its `endTransaction()` in a
   * `finally`.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL says `INSERT OR ABORT`. When the new row clashes with a key or unique
   * constraint, SQLite stops the statement and raises the conflict, and the stored row is left as
   * it was. Its `bind` fills the same 37 positions as the replacing adapter below.
   */
  private final EntityInsertionAdapter<CartItem2> __insertionAdapterOfCartItem2;

  /**
   * Insert adapter with `INSERT OR REPLACE`, the one `insertAndReturnId` uses. On a key clash
   * SQLite deletes the stored row and inserts the new one. Writing a `CartItem2` whose code is
   * already stored therefore swaps the whole row, and any column the caller left null becomes
   * NULL.
   */
  private final EntityInsertionAdapter<CartItem2> __insertionAdapterOfCartItem2_1;

  /**
   * Delete adapter that finds a row by `cart_itemcode` alone. `delete` hands it a whole entity,
   * but it binds only the code and ignores every other field.
   */
  private final EntityDeletionOrUpdateAdapter<CartItem2> __deletionAdapterOfCartItem2;

  /**
   * Update adapter that rewrites all 37 columns of the row whose `cart_itemcode` equals the
   * entity's code. Both `updateItem` and `updateCartItem` run it.
   */
  private final EntityDeletionOrUpdateAdapter<CartItem2> __updateAdapterOfCartItem2;

  /**
   * Shared statement with no placeholders that empties the whole table; `deleteAll` runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement with no placeholders, run by `deleteZeroReqQty`. Its test is on `reqqty`, not
   * on `cart_qty`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteZeroReqQty;

  /**
   * Shared statement with two placeholders, code first and contact second, run by
   * `deleteByCodeAndContact`.
   */
  private  final SharedSQLiteStatement __preparedStmtOfDeleteByCodeAndContact;

  /**
   * Shared statement with three placeholders in the order quantity, code, contact, run by
   * `updateQty`.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateQty;

  /**
   * Shared statement with one placeholder for the stock status, run by `deleteByStockStatus`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStockStatus;

  /**
   * Shared statement with one placeholder, run by `deleteZeroReqQtyOrStockStatus`. Its condition
   * joins a fixed test on `reqqty` and the bound status with `or`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteZeroReqQtyOrStockStatus;

  /**
   * Shared statement with three placeholders in the order new key, code, contact, run by
   * `updateSupKey`.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSupKey;

  /**
   * Builds each adapter and statement as an anonymous subclass. Each one supplies its SQL through
   * `createQuery()`, and the adapters also supply their parameter layout through `bind`. Nothing
   * runs against the database here. Room compiles each SQL string when a method first acquires
   * that statement, so an error in one of these strings shows up only when its method is called.
   */
  public CartItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartItem2 = new EntityInsertionAdapter<CartItem2>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 37 `?` marks line up one to one, and `bind` below fills them by
        // position. Position 1 is `cart_itemcode`, 3 is `cart_qty`, 17 is `reqqty`, 30 is
        // `sup_key` and 37 is `supplierImagePath`. Adding or moving a column means changing this
        // list, the placeholder count and the matching bind index together; otherwise values land
        // in the wrong columns.
        return "INSERT OR ABORT INTO `cart_item`(`cart_itemcode`,`cart_contact_no`,`cart_qty`,`itemname`,`price`,`image`,`videolink`,`rate`,`review`,`bv`,`uomid`,`category2`,`category3`,`category4`,`avilableqty`,`orderid`,`reqqty`,`display_in_app`,`stockstatus`,`delivery_purchase_duration`,`type`,`min`,`max`,`uom`,`indian_pv`,`gst_percentage`,`discount`,`total`,`incr`,`sup_key`,`sup_name`,`supplier_item_code`,`supplier_rate`,`supply_capability`,`deliveryInDays`,`isRoutingEnabled`,`supplierImagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem2 value) {
        // `cartItemCode` is read as a field, not through a getter. It is the value the delete and
        // update adapters later use to find this row again.
        if (value.cartItemCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.cartItemCode);
        }
        // Position 2 holds the contact number. The contact-based reads and counts filter on this
        // column with `=`, so a row stored here with a null contact is never returned by them.
        if (value.getCartContactNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartContactNo());
        }
        // `cartQty` is bound as a long with no null test. The readers set it back with `getInt`.
        stmt.bindLong(3, value.cartQty);
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        // `getPrice()` returns a `Double`, so a missing price is stored as SQL NULL, not as 0. The
        // readers mirror this with an `isNull` check that turns NULL back into null.
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        // `videolink`, `rate` and `review` are all bound as text with `bindString`, so `rate` is
        // stored as a string even though its neighbours `price` and `bv` are numbers.
        if (value.getVideoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLink());
        }
        if (value.getRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRate());
        }
        if (value.getReview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReview());
        }
        // `bv` is another nullable `Double`, stored as NULL when absent and read back through an
        // `isNull` test.
        if (value.getBv() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBv());
        }
        // `getUomId()` is bound straight with `bindLong`, with no null branch, so this adapter
        // never writes NULL into `uomid`.
        stmt.bindLong(11, value.getUomId());
        // Positions 12 to 14 take the three category strings in the order `category2`,
        // `category3`, `category4`, matching the column list.
        if (value.getCategory2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory2());
        }
        if (value.getCategory3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory3());
        }
        // `category4` at 14 is followed by `avilableqty` at 15, so the category block and the
        // quantity block must keep this order in the SQL text as well.
        if (value.getCategory4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategory4());
        }
        // The column is spelled `avilableqty`. Every SQL string and lookup in this class uses that
        // spelling, and the value comes from `getAvailableQuantity()`.
        stmt.bindLong(15, value.getAvailableQuantity());
        // `orderid` at position 16 is text, so an order id is bound as a string or NULL.
        if (value.getOrderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderId());
        }
        // Position 17, `reqqty`, is the column that `deleteZeroReqQty` and
        // `deleteZeroReqQtyOrStockStatus` test for 0. An entity written with 0 here becomes a
        // target of those deletes.
        stmt.bindLong(17, value.getRequestedQuantity());
        // `display_in_app` is stored as an integer with no null branch.
        stmt.bindLong(18, value.getDisplayInApp());
        // Position 19, `stockstatus`, is the text that the stock status deletes and queries
        // compare with `=`. A null here is stored as NULL, and those comparisons never match such
        // a row, because `NULL = ?` is not true in SQL.
        if (value.getStockStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStockStatus());
        }
        // `delivery_purchase_duration` is an integer column filled without a null test.
        stmt.bindLong(20, value.getDeliveryPurchaseDuration());
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        // `min` and `max` are bound with `bindDouble` and no null test, unlike the nullable
        // `Double` columns around them.
        stmt.bindDouble(22, value.getMin());
        stmt.bindDouble(23, value.getMax());
        if (value.getUom() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUom());
        }
        // Positions 25 to 28 (`indian_pv`, `gst_percentage`, `discount`, `total`) are all nullable
        // `Double` values, each stored as NULL when the getter returns null.
        if (value.getIndianPv() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getIndianPv());
        }
        if (value.getGstPercentage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getGstPercentage());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getDiscount());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getTotal());
        }
        // `incr` goes in as a plain double with no null branch.
        stmt.bindDouble(29, value.getIncr());
        // Position 30, `sup_key`, is the one column that `updateSupKey` can change later without
        // rewriting the rest of the row.
        if (value.getSupKey() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSupKey());
        }
        if (value.getSupName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSupName());
        }
        if (value.getSupplierItemCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSupplierItemCode());
        }
        // `supplier_rate` is bound as a string, like `rate`, so a supplier rate is stored as text.
        if (value.getSupplierRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSupplierRate());
        }
        if (value.getSupplyCapability() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSupplyCapability());
        }
        // `deliveryInDays` and `isRoutingEnabled` are stored as integers, and the readers restore
        // them with `getInt`.
        stmt.bindLong(35, value.getDeliveryInDays());
        stmt.bindLong(36, value.getIsRoutingEnabled());
        // Position 37 closes the layout. The update adapter repeats these 37 binds and adds
        // position 38 for its `WHERE` clause.
        if (value.getSupplierImagePath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSupplierImagePath());
        }
      }
    };
    this.__insertionAdapterOfCartItem2_1 = new EntityInsertionAdapter<CartItem2>(__db) {
      @Override
      public String createQuery() {
        // Same 37 columns and placeholders as the aborting insert; only the conflict clause
        // differs. A clash on the key therefore replaces the stored row instead of failing.
        return "INSERT OR REPLACE INTO `cart_item`(`cart_itemcode`,`cart_contact_no`,`cart_qty`,`itemname`,`price`,`image`,`videolink`,`rate`,`review`,`bv`,`uomid`,`category2`,`category3`,`category4`,`avilableqty`,`orderid`,`reqqty`,`display_in_app`,`stockstatus`,`delivery_purchase_duration`,`type`,`min`,`max`,`uom`,`indian_pv`,`gst_percentage`,`discount`,`total`,`incr`,`sup_key`,`sup_name`,`supplier_item_code`,`supplier_rate`,`supply_capability`,`deliveryInDays`,`isRoutingEnabled`,`supplierImagePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem2 value) {
        if (value.cartItemCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.cartItemCode);
        }
        // The contact again sits at position 2. A replace keyed on the code can move a code from
        // one contact's row to another contact.
        if (value.getCartContactNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartContactNo());
        }
        stmt.bindLong(3, value.cartQty);
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getVideoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLink());
        }
        if (value.getRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRate());
        }
        if (value.getReview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReview());
        }
        if (value.getBv() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBv());
        }
        // `uomid` is bound at position 11 here too, with no null branch, matching the aborting
        // insert.
        stmt.bindLong(11, value.getUomId());
        if (value.getCategory2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory2());
        }
        if (value.getCategory3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory3());
        }
        if (value.getCategory4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategory4());
        }
        stmt.bindLong(15, value.getAvailableQuantity());
        if (value.getOrderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderId());
        }
        stmt.bindLong(17, value.getRequestedQuantity());
        stmt.bindLong(18, value.getDisplayInApp());
        if (value.getStockStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStockStatus());
        }
        stmt.bindLong(20, value.getDeliveryPurchaseDuration());
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        stmt.bindDouble(22, value.getMin());
        stmt.bindDouble(23, value.getMax());
        if (value.getUom() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUom());
        }
        if (value.getIndianPv() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getIndianPv());
        }
        if (value.getGstPercentage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getGstPercentage());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getDiscount());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getTotal());
        }
        stmt.bindDouble(29, value.getIncr());
        // `sup_key` stays at position 30 in this copy, so `updateSupKey` and this insert write the
        // same column.
        if (value.getSupKey() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSupKey());
        }
        if (value.getSupName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSupName());
        }
        if (value.getSupplierItemCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSupplierItemCode());
        }
        if (value.getSupplierRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSupplierRate());
        }
        if (value.getSupplyCapability() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSupplyCapability());
        }
        stmt.bindLong(35, value.getDeliveryInDays());
        stmt.bindLong(36, value.getIsRoutingEnabled());
        // The last two integers and the image path close the layout at 37, the same count as the
        // placeholders in this adapter's SQL.
        if (value.getSupplierImagePath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSupplierImagePath());
        }
      }
    };
    // Built once and reused by every `delete` call; its statement is compiled on first use.
    this.__deletionAdapterOfCartItem2 = new EntityDeletionOrUpdateAdapter<CartItem2>(__db) {
      @Override
      public String createQuery() {
        // The match is on the code only and the contact plays no part, so the row with that code
        // goes whatever its contact is. `deleteByCodeAndContact` is the variant that requires
        // both.
        return "DELETE FROM `cart_item` WHERE `cart_itemcode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem2 value) {
        // A null code binds NULL, and `cart_itemcode = NULL` is never true, so `handle` then
        // reports 0 rows removed.
        if (value.cartItemCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.cartItemCode);
        }
      }
    };
    // The update adapter uses the same entity class as the inserts but has its own SQL and its own
    // 38-position bind.
    this.__updateAdapterOfCartItem2 = new EntityDeletionOrUpdateAdapter<CartItem2>(__db) {
      @Override
      public String createQuery() {
        // The statement has 38 placeholders. Positions 1 to 37 set every column in the same order
        // as the inserts, and position 38 is the code in the `WHERE` clause. Because of `OR
        // REPLACE`, if the new values clash with another row's unique constraint, SQLite removes
        // that other row instead of failing.
        return "UPDATE OR REPLACE `cart_item` SET `cart_itemcode` = ?,`cart_contact_no` = ?,`cart_qty` = ?,`itemname` = ?,`price` = ?,`image` = ?,`videolink` = ?,`rate` = ?,`review` = ?,`bv` = ?,`uomid` = ?,`category2` = ?,`category3` = ?,`category4` = ?,`avilableqty` = ?,`orderid` = ?,`reqqty` = ?,`display_in_app` = ?,`stockstatus` = ?,`delivery_purchase_duration` = ?,`type` = ?,`min` = ?,`max` = ?,`uom` = ?,`indian_pv` = ?,`gst_percentage` = ?,`discount` = ?,`total` = ?,`incr` = ?,`sup_key` = ?,`sup_name` = ?,`supplier_item_code` = ?,`supplier_rate` = ?,`supply_capability` = ?,`deliveryInDays` = ?,`isRoutingEnabled` = ?,`supplierImagePath` = ? WHERE `cart_itemcode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItem2 value) {
        // Position 1 sets `cart_itemcode` to the entity's own code. Position 38 looks up the same
        // code, so the key of the matched row stays unchanged.
        if (value.cartItemCode == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.cartItemCode);
        }
        if (value.getCartContactNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartContactNo());
        }
        stmt.bindLong(3, value.cartQty);
        if (value.getItemName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getItemName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getVideoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoLink());
        }
        if (value.getRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRate());
        }
        if (value.getReview() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReview());
        }
        if (value.getBv() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBv());
        }
        stmt.bindLong(11, value.getUomId());
        if (value.getCategory2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategory2());
        }
        if (value.getCategory3() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory3());
        }
        if (value.getCategory4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategory4());
        }
        stmt.bindLong(15, value.getAvailableQuantity());
        if (value.getOrderId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrderId());
        }
        stmt.bindLong(17, value.getRequestedQuantity());
        stmt.bindLong(18, value.getDisplayInApp());
        if (value.getStockStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStockStatus());
        }
        stmt.bindLong(20, value.getDeliveryPurchaseDuration());
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        stmt.bindDouble(22, value.getMin());
        stmt.bindDouble(23, value.getMax());
        if (value.getUom() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUom());
        }
        if (value.getIndianPv() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getIndianPv());
        }
        if (value.getGstPercentage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getGstPercentage());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getDiscount());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getTotal());
        }
        stmt.bindDouble(29, value.getIncr());
        if (value.getSupKey() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSupKey());
        }
        if (value.getSupName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSupName());
        }
        if (value.getSupplierItemCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSupplierItemCode());
        }
        if (value.getSupplierRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSupplierRate());
        }
        if (value.getSupplyCapability() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSupplyCapability());
        }
        stmt.bindLong(35, value.getDeliveryInDays());
        stmt.bindLong(36, value.getIsRoutingEnabled());
        if (value.getSupplierImagePath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSupplierImagePath());
        }
        // Position 38 feeds the `WHERE` clause. If no stored row has this code, nothing is
        // written, the entity is not inserted, and `handle` returns 0. A null code matches
        // nothing.
        if (value.cartItemCode == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.cartItemCode);
        }
      }
    };
    // The six shared statements below are built the same way; each `createQuery()` returns a fixed
    // string with no values inside it, so every argument reaches SQLite only through a bound
    // placeholder.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No `WHERE`, so the rows of every contact go.
        final String _query = "Delete from cart_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteZeroReqQty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats `==` as `=`. A row whose `reqqty` is NULL is kept, because the comparison
        // is not true for NULL.
        final String _query = "Delete from cart_item where reqqty==0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCodeAndContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a code stored under another contact is kept.
        final String _query = "Delete from cart_item where cart_itemcode = ? and cart_contact_no = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The binds go quantity at 1, code at 2, contact at 3, and `updateQty` follows that order.
        final String _query = "UPDATE cart_item SET cart_qty = ? WHERE cart_itemcode = ? and cart_contact_no = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL bound here removes nothing, because no row's `stockstatus = NULL` is true.
        final String _query = "Delete from cart_item where stockstatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteZeroReqQtyOrStockStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row goes when either test holds. With the bound status S: reqqty 0 and status T is
        // removed, reqqty 2 and status S is removed, reqqty 2 and status T stays. If the bound
        // value is null, only the `reqqty==0` part can match.
        final String _query = "Delete from cart_item where reqqty==0 or stockstatus  = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSupKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET value comes first, then the code, then the contact. `updateSupKey` receives its
        // arguments in a different order and rearranges them when binding.
        final String _query = "UPDATE cart_item SET sup_key = ? WHERE cart_itemcode = ? and cart_contact_no = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the entity through the replacing adapter and returns SQLite's rowid for the row it
   * wrote. A row whose code is already stored is replaced, not rejected, and the returned rowid
   * belongs to the newly inserted row. The primitive `long` is boxed into a `Long` on return, so a
   * call that completes never returns null.
   */
  @Override
  public Long insertAndReturnId(CartItem2 cartItem2) {
    // `beginTransaction()` comes before the `try` so that `endTransaction()` in the `finally` always pairs with it, even when
    // the insert throws.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the 37 values, runs the insert and returns the
      // rowid. If the insert fails, the exception leaves this method before the result is used.
      long __result = __insertionAdapterOfCartItem2_1.insertAndReturnId(cartItem2);
      // `setTransactionSuccessful()` is reached only when the insert returned normally. An exception skips it and goes
      // straight to `endTransaction()`.
      __db.setTransactionSuccessful();
      // The result is returned from inside the `try`, so the `finally` closes the transaction
      // before the caller receives the value.
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the entity's code with all of the entity's values. It returns
   * the number of rows the update changed. A result of 0 means no row had that code, and in that
   * case nothing is inserted.
   */
  @Override
  public int updateItem(CartItem2 cartItem2) {
    int __result = 0;
    __db.beginTransaction();
    try {
      // `handle` binds the entity and runs the update once. Adding its count to 0 leaves the
      // result equal to that count.
      __result += __updateAdapterOfCartItem2.handle(cartItem2);
      // `setTransactionSuccessful()` follows the update only when it returned. If the update throws, the `finally` still
      // calls `endTransaction()`.
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same adapter and the same transaction steps as `updateItem`. For the same entity and
   * stored data, both return the same count.
   */
  @Override
  public int updateCartItem(CartItem2 cartItem2) {
    int __result = 0;
    __db.beginTransaction();
    try {
      // `handle` binds all 38 positions, so every column is overwritten, including the ones the
      // caller left null.
      __result += __updateAdapterOfCartItem2.handle(cartItem2);
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken from `acquire()` before `beginTransaction()`. It is handed back through `release(_stmt)` in the
    // `finally`, after `endTransaction()`, on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count from `executeUpdateDelete()` is dropped, so a caller of this `void` method
      // cannot learn how many rows went.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the row whose code and contact both match the arguments. If either argument is null
   * nothing matches, because a bound NULL never compares equal.
   */
  @Override
  public void deleteByCodeAndContact(String code, String contact) {
    // Statement taken before `beginTransaction()` and handed back last in the `finally`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCodeAndContact.acquire();
    __db.beginTransaction();
    try {
      // Position 1 is the code and position 2 the contact, the same order as in the statement's
      // SQL.
      int _argIndex = 1;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _argIndex = 2;
      if (contact == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // A shared statement keeps its bindings until it is cleared or bound again, which is why
        // each call binds both positions before it executes.
        _stmt.bindString(_argIndex, contact);
      }
      // Runs the delete with both slots bound. `setTransactionSuccessful()` follows only when it returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back on every path, after `endTransaction()`.
      __preparedStmtOfDeleteByCodeAndContact.release(_stmt);
    }
  }

  /**
   * Removes every row, across all contacts, whose `stockstatus` equals the argument. The number
   * removed is not returned.
   */
  @Override
  public void deleteByStockStatus(String value) {
    // The statement is taken before the transaction starts. The `finally` gives it back only after
    // `endTransaction()`, so the next call receives a statement that is free.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStockStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (value == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, value);
      }
      // Runs the delete, then `setTransactionSuccessful()` once it has returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Statement handed back after `endTransaction()`, on every path.
      __preparedStmtOfDeleteByStockStatus.release(_stmt);
    }
  }

  /**
   * Removes the rows with zero `reqqty` and the rows with the given status in one statement and
   * one transaction. If the statement throws, the transaction is not marked successful, so neither
   * kind of row is removed.
   */
  @Override
  public void deleteZeroReqQtyOrStockStatus(String value) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZeroReqQtyOrStockStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (value == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, value);
      }
      // The count from the delete is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Statement handed back after `endTransaction()`, on every path.
      __preparedStmtOfDeleteZeroReqQtyOrStockStatus.release(_stmt);
    }
  }

  /**
   * The parameters arrive as contact, code, new key, but the statement needs new key, code,
   * contact. So `sype` is bound at position 1 and `contact` at position 3. For example,
   * `updateSupKey("C1", "A1", "K")` sets `sup_key` to "K" on the row with code "A1" and contact
   * "C1" and returns 1. If no such row exists, it returns 0 and writes nothing.
   */
  @Override
  public int updateSupKey(String contact, String code, String sype) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSupKey.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null `sype` is bound as NULL, which clears `sup_key` on the matched row; the update
      // still runs.
      if (sype == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sype);
      }
      _argIndex = 2;
      // A null code or a null contact makes the `WHERE` clause false for every row, so the call
      // then returns 0.
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _argIndex = 3;
      if (contact == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, contact);
      }
      // The int from the executed statement is kept and returned after `setTransactionSuccessful()` has run.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Handed back after `endTransaction()`, also when the update or `setTransactionSuccessful()` threw.
      __preparedStmtOfUpdateSupKey.release(_stmt);
    }
  }

  /**
   * Reads one contact's cart rows joined with `item` on `itemcode = cart_itemcode`. Because it is
   * an inner join, a cart row with no matching item row is left out, and a cart row that matches
   * several item rows comes back once per match. There is no `ORDER BY`, so the list is in
   * whatever order SQLite produces.
   */
  @Override
  public List<CartItem2> getCartItemsWithItemByContact(String contact) {
    final String _sql = "select * from cart_item inner join item on itemcode = cart_itemcode where cart_contact_no = ?";
    // Takes a pooled query object sized for one argument. It must be given back with `release()`
    // once the cursor is finished, which the `finally` below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null contact binds NULL, and the query then returns no rows, because `cart_contact_no =
    // NULL` is never true.
    int _argIndex = 1;
    if (contact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact);
    }
    // The query runs without an explicit transaction, and the cursor holds the rows of the join.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is found once, before the loop. `getColumnIndexOrThrow` throws
      // `IllegalArgumentException` when a name is missing from the result, and the `finally` still
      // closes the cursor and releases the query in that case.
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      // These lookups use names already resolved above. The fields they feed are set a second time
      // below, after the first round, so the values read through these indexes are the ones the
      // returned object keeps.
      final int _cursorIndexOfUomid2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfTotal2 = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName2 = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfPrice2 = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate2 = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview2 = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv2 = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfIPv2 = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst2 = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount2 = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType2 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory2 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration2 = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfDisplayInApp2 = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfUom2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfInc2 = _cursor.getColumnIndexOrThrow("incr");
      // The list is sized to the row count up front. With no matching rows it stays empty, and the
      // method returns an empty list, not null.
      final List<CartItem2> _result = new ArrayList<CartItem2>(_cursor.getCount());
      // The cursor starts before the first row, so `moveToNext()` steps onto each row in turn and
      // returns false after the last one.
      while(_cursor.moveToNext()) {
        final CartItem2 _item;
        // Each row gets a fresh `CartItem2`, so no object is shared between list entries.
        _item = new CartItem2();
        final String _tmpCart_itemcode;
        // String columns are read with `getString` directly. On Android's SQLite cursor a NULL
        // there reads as null, so no `isNull` test is needed.
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _item.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _item.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.cartQty = _tmpCart_qty;
        final String _tmpName;
        // The item name set here is replaced in the second round by the value read through
        // `_cursorIndexOfItemName2`.
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpName);
        final Double _tmpPrice;
        // Nullable number columns get an `isNull` test first, so a NULL price stays null in the
        // entity instead of reading as 0.0.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideo);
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
        final int _tmpUomId;
        // Integer columns are read without an `isNull` test, and a NULL in them reads as 0 on
        // Android's SQLite cursor.
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _item.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _item.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _item.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        // `reqqty` comes back as a plain int, the same value the zero-quantity deletes compare
        // against.
        _item.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _item.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        // `min`, `max` and `incr` are read as primitive doubles, mirroring the binders, which
        // store them without a null test.
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _item.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _item.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _item.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _item.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _item.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _item.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _item.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _item.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _item.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _item.setSupplierImagePath(_tmpSupplierImagePath);
        // In the second round, `uomid`, `total`, `itemname` and the other repeated names are read
        // again and passed to the same setters. This replaces the values set above for this row.
        final int _tmpUom_id;
        _tmpUom_id = _cursor.getInt(_cursorIndexOfUomid2);
        _item.setUomId(_tmpUom_id);
        final Double _tmpTotal_1;
        if (_cursor.isNull(_cursorIndexOfTotal2)) {
          _tmpTotal_1 = null;
        } else {
          _tmpTotal_1 = _cursor.getDouble(_cursorIndexOfTotal2);
        }
        _item.setTotal(_tmpTotal_1);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemName2);
        _item.setItemName(_tmpItemname);
        final String _tmpImage_1;
        _tmpImage_1 = _cursor.getString(_cursorIndexOfImage2);
        _item.setImage(_tmpImage_1);
        final Double _tmpPrice_1;
        if (_cursor.isNull(_cursorIndexOfPrice2)) {
          _tmpPrice_1 = null;
        } else {
          _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfPrice2);
        }
        _item.setPrice(_tmpPrice_1);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate_1;
        _tmpRate_1 = _cursor.getString(_cursorIndexOfRate2);
        _item.setRate(_tmpRate_1);
        final String _tmpReview_1;
        _tmpReview_1 = _cursor.getString(_cursorIndexOfReview2);
        _item.setReview(_tmpReview_1);
        final Double _tmpBv_1;
        if (_cursor.isNull(_cursorIndexOfBv2)) {
          _tmpBv_1 = null;
        } else {
          _tmpBv_1 = _cursor.getDouble(_cursorIndexOfBv2);
        }
        _item.setBv(_tmpBv_1);
        final Double _tmpI_pv;
        if (_cursor.isNull(_cursorIndexOfIPv2)) {
          _tmpI_pv = null;
        } else {
          _tmpI_pv = _cursor.getDouble(_cursorIndexOfIPv2);
        }
        _item.setIndianPv(_tmpI_pv);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGst2)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGst2);
        }
        _item.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount_1;
        if (_cursor.isNull(_cursorIndexOfDiscount2)) {
          _tmpDiscount_1 = null;
        } else {
          _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfDiscount2);
        }
        _item.setDiscount(_tmpDiscount_1);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _item.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategoryType2);
        _item.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategorySubCategory2);
        _item.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration2);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp2);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom2);
        _item.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType2);
        _item.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin2);
        _item.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax2);
        _item.setMax(_tmpMax_1);
        final double _tmpInc_1;
        _tmpInc_1 = _cursor.getDouble(_cursorIndexOfInc2);
        _item.setIncr(_tmpInc_1);
        _result.add(_item);
      }
      // The list holds one entity per joined row, in cursor order.
      return _result;
    } finally {
      // The cursor is closed first, then `_statement.release()` runs. Both happen even if a column
      // lookup or a read threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one contact's cart row for one code, joined with `item` as in the list query above.
   * Only the first result row is mapped. It returns null when the join yields nothing, which also
   * happens when the cart row exists but no `item` row matches its code.
   */
  @Override
  public CartItem2 getCartItemByContactAndCode(String contact, String itemCode) {
    final String _sql = "select * from cart_item inner join item on itemcode = cart_itemcode where cart_contact_no = ? and cart_itemcode = ?";
    // The pool entry is sized for two arguments: the contact at position 1 and the code at
    // position 2, as in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null in either argument makes its comparison false for every row, so the method returns
    // null.
    if (contact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact);
    }
    _argIndex = 2;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    // The cursor may hold more than one row when several item rows match the code; only the first
    // is read below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // These are the same column lookups as in the list version. A missing name throws before any
      // row is read, and the cursor and query are still released.
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      final int _cursorIndexOfUomid2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfTotal2 = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName2 = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfPrice2 = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate2 = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview2 = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv2 = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfIPv2 = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst2 = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount2 = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType2 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory2 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration2 = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfDisplayInApp2 = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfUom2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfInc2 = _cursor.getColumnIndexOrThrow("incr");
      // Declared final and assigned once on each branch, so the method ends with either a filled
      // entity or null.
      final CartItem2 _result;
      // `moveToFirst()` returns false only for an empty result, and then the method returns null
      // instead of an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _result.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _result.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _result.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _result.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _result.setVideoLink(_tmpVideo);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _result.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _result.setBv(_tmpBv);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _result.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _result.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _result.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _result.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _result.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _result.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _result.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _result.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _result.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _result.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _result.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _result.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _result.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _result.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _result.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _result.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _result.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _result.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _result.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _result.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _result.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _result.setSupplierImagePath(_tmpSupplierImagePath);
        // As in the list query, the repeated names are read again here and overwrite the fields
        // set above.
        final int _tmpUom_id;
        _tmpUom_id = _cursor.getInt(_cursorIndexOfUomid2);
        _result.setUomId(_tmpUom_id);
        final Double _tmpTotal_1;
        if (_cursor.isNull(_cursorIndexOfTotal2)) {
          _tmpTotal_1 = null;
        } else {
          _tmpTotal_1 = _cursor.getDouble(_cursorIndexOfTotal2);
        }
        _result.setTotal(_tmpTotal_1);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemName2);
        _result.setItemName(_tmpItemname);
        final String _tmpImage_1;
        _tmpImage_1 = _cursor.getString(_cursorIndexOfImage2);
        _result.setImage(_tmpImage_1);
        final Double _tmpPrice_1;
        if (_cursor.isNull(_cursorIndexOfPrice2)) {
          _tmpPrice_1 = null;
        } else {
          _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfPrice2);
        }
        _result.setPrice(_tmpPrice_1);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _result.setVideoLink(_tmpVideolink);
        final String _tmpRate_1;
        _tmpRate_1 = _cursor.getString(_cursorIndexOfRate2);
        _result.setRate(_tmpRate_1);
        final String _tmpReview_1;
        _tmpReview_1 = _cursor.getString(_cursorIndexOfReview2);
        _result.setReview(_tmpReview_1);
        final Double _tmpBv_1;
        if (_cursor.isNull(_cursorIndexOfBv2)) {
          _tmpBv_1 = null;
        } else {
          _tmpBv_1 = _cursor.getDouble(_cursorIndexOfBv2);
        }
        _result.setBv(_tmpBv_1);
        final Double _tmpI_pv;
        if (_cursor.isNull(_cursorIndexOfIPv2)) {
          _tmpI_pv = null;
        } else {
          _tmpI_pv = _cursor.getDouble(_cursorIndexOfIPv2);
        }
        _result.setIndianPv(_tmpI_pv);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGst2)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGst2);
        }
        _result.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount_1;
        if (_cursor.isNull(_cursorIndexOfDiscount2)) {
          _tmpDiscount_1 = null;
        } else {
          _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfDiscount2);
        }
        _result.setDiscount(_tmpDiscount_1);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _result.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategoryType2);
        _result.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategorySubCategory2);
        _result.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration2);
        _result.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp2);
        _result.setDisplayInApp(_tmpDisplay_in_app);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom2);
        _result.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType2);
        _result.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin2);
        _result.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax2);
        _result.setMax(_tmpMax_1);
        final double _tmpInc_1;
        _tmpInc_1 = _cursor.getDouble(_cursorIndexOfInc2);
        _result.setIncr(_tmpInc_1);
      } else {
        // Null tells the caller that no joined row matched both arguments.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query goes back, whether the method returned a
      // value, returned null or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same join as `getCartItemsWithItemByContact` but maps only the first row. Without an
   * `ORDER BY`, SQLite decides which of several cart rows comes first, so callers cannot count on
   * getting a particular item. With no joined row the result is null.
   */
  @Override
  public CartItem2 getFirstCartItemWithItemByContact(String contact) {
    final String _sql = "select * from cart_item inner join item on itemcode = cart_itemcode where cart_contact_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact);
    }
    // The whole join is run even though at most one row is mapped.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      // The second set of lookups here feeds the overwriting round below, as in the other joined
      // reads.
      final int _cursorIndexOfUomid2 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfTotal2 = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName2 = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfImage2 = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfPrice2 = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate2 = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview2 = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv2 = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfIPv2 = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst2 = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount2 = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType2 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory2 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration2 = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfDisplayInApp2 = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfUom2 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType2 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin2 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax2 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfInc2 = _cursor.getColumnIndexOrThrow("incr");
      final CartItem2 _result;
      // Rows after the first are never visited; closing the cursor discards them unread.
      if(_cursor.moveToFirst()) {
        _result = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _result.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _result.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _result.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _result.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _result.setVideoLink(_tmpVideo);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _result.setReview(_tmpReview);
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _result.setBv(_tmpBv);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _result.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _result.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _result.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _result.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _result.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _result.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _result.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _result.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _result.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _result.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _result.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _result.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _result.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _result.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _result.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _result.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _result.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _result.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _result.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _result.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _result.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _result.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _result.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _result.setSupplierImagePath(_tmpSupplierImagePath);
        // From here the repeated names are read again and replace the fields set above.
        final int _tmpUom_id;
        _tmpUom_id = _cursor.getInt(_cursorIndexOfUomid2);
        _result.setUomId(_tmpUom_id);
        final Double _tmpTotal_1;
        if (_cursor.isNull(_cursorIndexOfTotal2)) {
          _tmpTotal_1 = null;
        } else {
          _tmpTotal_1 = _cursor.getDouble(_cursorIndexOfTotal2);
        }
        _result.setTotal(_tmpTotal_1);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemName2);
        _result.setItemName(_tmpItemname);
        final String _tmpImage_1;
        _tmpImage_1 = _cursor.getString(_cursorIndexOfImage2);
        _result.setImage(_tmpImage_1);
        final Double _tmpPrice_1;
        if (_cursor.isNull(_cursorIndexOfPrice2)) {
          _tmpPrice_1 = null;
        } else {
          _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfPrice2);
        }
        _result.setPrice(_tmpPrice_1);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _result.setVideoLink(_tmpVideolink);
        final String _tmpRate_1;
        _tmpRate_1 = _cursor.getString(_cursorIndexOfRate2);
        _result.setRate(_tmpRate_1);
        final String _tmpReview_1;
        _tmpReview_1 = _cursor.getString(_cursorIndexOfReview2);
        _result.setReview(_tmpReview_1);
        final Double _tmpBv_1;
        if (_cursor.isNull(_cursorIndexOfBv2)) {
          _tmpBv_1 = null;
        } else {
          _tmpBv_1 = _cursor.getDouble(_cursorIndexOfBv2);
        }
        _result.setBv(_tmpBv_1);
        final Double _tmpI_pv;
        if (_cursor.isNull(_cursorIndexOfIPv2)) {
          _tmpI_pv = null;
        } else {
          _tmpI_pv = _cursor.getDouble(_cursorIndexOfIPv2);
        }
        _result.setIndianPv(_tmpI_pv);
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGst2)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGst2);
        }
        _result.setGstPercentage(_tmpGst_percentage);
        final Double _tmpDiscount_1;
        if (_cursor.isNull(_cursorIndexOfDiscount2)) {
          _tmpDiscount_1 = null;
        } else {
          _tmpDiscount_1 = _cursor.getDouble(_cursorIndexOfDiscount2);
        }
        _result.setDiscount(_tmpDiscount_1);
        final String _tmpCategory2;
        _tmpCategory2 = _cursor.getString(_cursorIndexOfCategory2);
        _result.setCategory2(_tmpCategory2);
        final String _tmpCategory3;
        _tmpCategory3 = _cursor.getString(_cursorIndexOfCategoryType2);
        _result.setCategory3(_tmpCategory3);
        final String _tmpCategory4;
        _tmpCategory4 = _cursor.getString(_cursorIndexOfCategorySubCategory2);
        _result.setCategory4(_tmpCategory4);
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration2);
        _result.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp2);
        _result.setDisplayInApp(_tmpDisplay_in_app);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom2);
        _result.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType2);
        _result.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin2);
        _result.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax2);
        _result.setMax(_tmpMax_1);
        final double _tmpInc_1;
        _tmpInc_1 = _cursor.getDouble(_cursorIndexOfInc2);
        _result.setIncr(_tmpInc_1);
      } else {
        _result = null;
      }
      // Either the first joined row as an entity, or null when the contact had no joined rows.
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query lets a later call reuse the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts a contact's rows in `cart_item` alone, with no join. Unlike the joined reads, the count
   * includes cart rows that have no matching item. A null contact counts 0 rows, because `= NULL`
   * never matches.
   */
  @Override
  public int countByContact(String contact) {
    final String _sql = "SELECT count(*) FROM cart_item WHERE cart_contact_no = ?";
    // One argument, the contact, is bound before the count runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact);
    }
    // The count query returns a single row with a single column, so no column lookup by name is
    // needed.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // `count(*)` yields one row with one column, and index 0 is that count. For example, a
        // contact with three stored rows gives 3.
        _result = _cursor.getInt(0);
      } else {
        // This fallback applies when the cursor has no row at all. The method then reports 0, the
        // same as for a contact with no rows.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads a contact's rows from `cart_item` alone. With no join, each stored row appears exactly
   * once, and the item name, price and other columns come from the cart row itself, not from
   * `item`.
   */
  @Override
  public List<CartItem2> getCartItemsByContact(String contact) {
    final String _sql = "SELECT * FROM cart_item WHERE cart_contact_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contact returns an empty list for the same reason it counts 0 above.
    if (contact == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the 37 `cart_item` columns are looked up here, one pass each, so every field is set
      // once.
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      final List<CartItem2> _result = new ArrayList<CartItem2>(_cursor.getCount());
      // One entity per stored row; there is no second round of setters in this method.
      while(_cursor.moveToNext()) {
        final CartItem2 _item;
        _item = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _item.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _item.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideo);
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
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _item.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _item.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _item.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _item.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _item.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _item.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _item.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _item.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _item.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _item.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _item.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _item.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _item.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _item.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _item.setSupplierImagePath(_tmpSupplierImagePath);
        _result.add(_item);
      }
      // An empty list comes back when the contact has no rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of `cart_item` for every contact, each mapped once, in the order SQLite
   * yields them.
   */
  @Override
  public List<CartItem2> getAllCartItems() {
    final String _sql = "SELECT * FROM cart_item ";
    // There are zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      // The capacity matches the row count of the whole table.
      final List<CartItem2> _result = new ArrayList<CartItem2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem2 _item;
        _item = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _item.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _item.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideo);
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
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _item.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _item.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _item.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _item.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _item.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _item.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _item.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _item.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _item.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _item.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _item.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _item.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _item.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _item.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _item.setSupplierImagePath(_tmpSupplierImagePath);
        // Rows are added in cursor order; the list is not sorted here.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before `_statement.release()` runs, also when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows, across all contacts, whose `stockstatus` equals the argument. A null
   * argument returns an empty list, because `stockstatus = NULL` is never true, not even for rows
   * whose status is NULL.
   */
  @Override
  public List<CartItem2> getCartItemsByStockStatus(String value) {
    // The extra spaces in the SQL text make no difference to how SQLite reads it.
    final String _sql = "SELECT * FROM cart_item WHERE  stockstatus  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // The cursor covers only rows with the bound status, and the mapping below is the single-pass
    // one used for plain `cart_item` reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      // The list holds exactly the rows whose status matched, or is empty when none did.
      final List<CartItem2> _result = new ArrayList<CartItem2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CartItem2 _item;
        _item = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _item.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _item.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideo);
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
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _item.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _item.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _item.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _item.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _item.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _item.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _item.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _item.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _item.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _item.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _item.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _item.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _item.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _item.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _item.setSupplierImagePath(_tmpSupplierImagePath);
        _result.add(_item);
      }
      // The returned list may mix rows of several contacts, since no contact filter is applied.
      return _result;
    } finally {
      // The cursor and the pooled query are released in this order on success and on failure
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose status equals either argument. Each row is tested once, so a row matching
   * both values still appears once, and passing the same value twice gives the same rows as the
   * single-status query. For example, with "A" and "B", rows with status A or B come back, while
   * rows with any other status or with NULL do not.
   */
  @Override
  public List<CartItem2> getCartItemsByEitherStockStatus(String value1, String value2) {
    final String _sql = "SELECT * FROM cart_item WHERE   stockstatus  = ? or stockstatus  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 takes `value1` and position 2 takes `value2`. A null in one of them only makes
    // that half of the `or` never true.
    if (value1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value1);
    }
    _argIndex = 2;
    if (value2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value2);
    }
    // One query covers both statuses, so rows matching either value come back from a single
    // cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      final List<CartItem2> _result = new ArrayList<CartItem2>(_cursor.getCount());
      // Each matching row becomes one entity, whichever of the two values it matched.
      while(_cursor.moveToNext()) {
        final CartItem2 _item;
        _item = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _item.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _item.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideo);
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
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _item.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _item.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _item.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _item.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _item.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _item.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _item.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _item.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _item.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _item.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _item.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _item.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _item.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _item.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _item.setSupplierImagePath(_tmpSupplierImagePath);
        _result.add(_item);
      }
      // The list is empty when neither status occurs in the table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and mapping as `getCartItemsByStockStatus`, so for the same argument and
   * data both return the same rows with the same field values.
   */
  @Override
  public List<CartItem2> getCartItemsWithStockStatus(String value) {
    final String _sql = "SELECT * FROM cart_item WHERE  stockstatus  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // As in the other single-status read, a null argument leaves the cursor empty.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCartItemCode = _cursor.getColumnIndexOrThrow("cart_itemcode");
      final int _cursorIndexOfContactNo = _cursor.getColumnIndexOrThrow("cart_contact_no");
      final int _cursorIndexOfCartQty = _cursor.getColumnIndexOrThrow("cart_qty");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategorySubCategory = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfAvilableQty = _cursor.getColumnIndexOrThrow("avilableqty");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderid");
      final int _cursorIndexOfReqQty = _cursor.getColumnIndexOrThrow("reqqty");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stockstatus");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfIPv = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGst = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfSupKey = _cursor.getColumnIndexOrThrow("sup_key");
      final int _cursorIndexOfSupName = _cursor.getColumnIndexOrThrow("sup_name");
      final int _cursorIndexOfSupplierItemCode = _cursor.getColumnIndexOrThrow("supplier_item_code");
      final int _cursorIndexOfSupplierRate = _cursor.getColumnIndexOrThrow("supplier_rate");
      final int _cursorIndexOfSupplyCapability = _cursor.getColumnIndexOrThrow("supply_capability");
      final int _cursorIndexOfDeliveryInDays = _cursor.getColumnIndexOrThrow("deliveryInDays");
      final int _cursorIndexOfIsRoutingEnabled = _cursor.getColumnIndexOrThrow("isRoutingEnabled");
      final int _cursorIndexOfSupplierImagePath = _cursor.getColumnIndexOrThrow("supplierImagePath");
      final List<CartItem2> _result = new ArrayList<CartItem2>(_cursor.getCount());
      // One pass over the cursor; each row becomes one entity.
      while(_cursor.moveToNext()) {
        final CartItem2 _item;
        _item = new CartItem2();
        final String _tmpCart_itemcode;
        _tmpCart_itemcode = _cursor.getString(_cursorIndexOfCartItemCode);
        _item.cartItemCode = _tmpCart_itemcode;
        final String _tmpCart_contact_no;
        _tmpCart_contact_no = _cursor.getString(_cursorIndexOfContactNo);
        _item.setCartContactNo(_tmpCart_contact_no);
        final int _tmpCart_qty;
        _tmpCart_qty = _cursor.getInt(_cursorIndexOfCartQty);
        _item.cartQty = _tmpCart_qty;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpName);
        final Double _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideo);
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
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomId);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory2(_tmpCategory);
        final String _tmpCategoryType;
        _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
        _item.setCategory3(_tmpCategoryType);
        final String _tmpCategorySubCategory;
        _tmpCategorySubCategory = _cursor.getString(_cursorIndexOfCategorySubCategory);
        _item.setCategory4(_tmpCategorySubCategory);
        final int _tmpAvaliableQty;
        _tmpAvaliableQty = _cursor.getInt(_cursorIndexOfAvilableQty);
        _item.setAvailableQuantity(_tmpAvaliableQty);
        final String _tmpOrderId;
        _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final int _tmpReqQty;
        _tmpReqQty = _cursor.getInt(_cursorIndexOfReqQty);
        _item.setRequestedQuantity(_tmpReqQty);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final String _tmpStockStatus;
        _tmpStockStatus = _cursor.getString(_cursorIndexOfStockStatus);
        _item.setStockStatus(_tmpStockStatus);
        final int _tmpDeliveryPurchaseDuration;
        _tmpDeliveryPurchaseDuration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDeliveryPurchaseDuration);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final Double _tmpIPv;
        if (_cursor.isNull(_cursorIndexOfIPv)) {
          _tmpIPv = null;
        } else {
          _tmpIPv = _cursor.getDouble(_cursorIndexOfIPv);
        }
        _item.setIndianPv(_tmpIPv);
        final Double _tmpGst;
        if (_cursor.isNull(_cursorIndexOfGst)) {
          _tmpGst = null;
        } else {
          _tmpGst = _cursor.getDouble(_cursorIndexOfGst);
        }
        _item.setGstPercentage(_tmpGst);
        final Double _tmpDiscount;
        if (_cursor.isNull(_cursorIndexOfDiscount)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        }
        _item.setDiscount(_tmpDiscount);
        final Double _tmpTotal;
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _tmpTotal = null;
        } else {
          _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        }
        _item.setTotal(_tmpTotal);
        final double _tmpInc;
        _tmpInc = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpInc);
        final String _tmpSupKey;
        _tmpSupKey = _cursor.getString(_cursorIndexOfSupKey);
        _item.setSupKey(_tmpSupKey);
        final String _tmpSupName;
        _tmpSupName = _cursor.getString(_cursorIndexOfSupName);
        _item.setSupName(_tmpSupName);
        final String _tmpSupplierItemCode;
        _tmpSupplierItemCode = _cursor.getString(_cursorIndexOfSupplierItemCode);
        _item.setSupplierItemCode(_tmpSupplierItemCode);
        final String _tmpSupplierRate;
        _tmpSupplierRate = _cursor.getString(_cursorIndexOfSupplierRate);
        _item.setSupplierRate(_tmpSupplierRate);
        final String _tmpSupplyCapability;
        _tmpSupplyCapability = _cursor.getString(_cursorIndexOfSupplyCapability);
        _item.setSupplyCapability(_tmpSupplyCapability);
        final int _tmpDeliveryInDays;
        _tmpDeliveryInDays = _cursor.getInt(_cursorIndexOfDeliveryInDays);
        _item.setDeliveryInDays(_tmpDeliveryInDays);
        final int _tmpIsRoutingEnabled;
        _tmpIsRoutingEnabled = _cursor.getInt(_cursorIndexOfIsRoutingEnabled);
        _item.setIsRoutingEnabled(_tmpIsRoutingEnabled);
        final String _tmpSupplierImagePath;
        _tmpSupplierImagePath = _cursor.getString(_cursorIndexOfSupplierImagePath);
        _item.setSupplierImagePath(_tmpSupplierImagePath);
        _result.add(_item);
      }
      // The rows may belong to several contacts.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns `cart_qty` for a code, matching on the code alone with no contact filter.
   */
  @Override
  public int getCartQtyByCode(String code) {
    // There is no contact in the `WHERE` clause. If several rows had the code, the first row
    // SQLite yields would decide the answer.
    final String _sql = "select cart_qty from cart_item where cart_itemcode  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    // The cursor has at most the rows with that code, each with only the `cart_qty` column.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is `cart_qty`, the only selected column. For example, a row with `cart_qty` 4
        // returns 4.
        _result = _cursor.getInt(0);
      } else {
        // When there is no row the method returns 0, and a caller cannot tell that apart from a
        // stored quantity of 0.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query given back before the value reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes the row keyed by the object's `cartItemCode` through the delete adapter.
   */
  @Override
  public int delete(CartItem2 cartItem2) {
    // Returns the count of rows the delete removed, which is 0 when no row had the entity's code.
    int __result = 0;
    __db.beginTransaction();
    try {
      // `handle` binds just the code; the rest of the entity is ignored.
      __result += __deletionAdapterOfCartItem2.handle(cartItem2);
      // The transaction is marked successful only after the delete returned, so a failed delete
      // leaves the table as it was.
      __db.setTransactionSuccessful();
      return __result;
    } finally {
      // When `setTransactionSuccessful()` was not reached, `endTransaction()` rolls the work back.
      // If a caller already holds a transaction, this one nests inside it, and by Android's rules
      // an inner transaction that ends unmarked makes the outer one roll back too.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose `reqqty` is 0, for all contacts.
   */
  @Override
  public void deleteZeroReqQty() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteZeroReqQty.acquire();
    // Like every write here, this runs in its own transaction even though it is a single
    // statement.
    __db.beginTransaction();
    try {
      // The number of rows removed is dropped, because the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The delete is committed here if the success flag was set, and rolled back if it was not.
      __db.endTransaction();
      // The statement goes back only after the transaction has ended, so a later call cannot
      // receive it while this one is still using it.
      __preparedStmtOfDeleteZeroReqQty.release(_stmt);
    }
  }

  /**
   * Sets `cart_qty` on the row for one code and contact. Bound as quantity, code, contact to match
   * the statement's placeholders.
   */
  @Override
  public int updateQty(int qty, String code, String contact) {
    // Only `cart_qty` is changed; every other column of the matched row keeps its value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQty.acquire();
    __db.beginTransaction();
    try {
      // The quantity is stored as given, with no range check here, so 0 or a negative number is
      // written as it is. Setting `cart_qty` to 0 does not make the row a target of
      // `deleteZeroReqQty`, which tests `reqqty`.
      _stmt.bindLong(1, qty);
      if (code == null) {
        _stmt.bindNull(2);
      } else {
        // The code fills position 2 and the contact position 3. Either one null makes the `WHERE`
        // clause false for every row.
        _stmt.bindString(2, code);
      }
      if (contact == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, contact);
      }
      // The count is the number of rows changed. For example, `updateQty(5, "A1", "C1")` sets
      // `cart_qty` to 5 on that row and returns 1 when one such row exists. A null or absent code
      // or contact returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The update is committed if `setTransactionSuccessful()` ran, and otherwise rolled back,
      // before the statement is released.
      __db.endTransaction();
      __preparedStmtOfUpdateQty.release(_stmt);
    }
  }
}
