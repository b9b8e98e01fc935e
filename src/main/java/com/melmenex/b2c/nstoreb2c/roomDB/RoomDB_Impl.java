/*
 * Backs the app's RoomDB with a concrete SQLite schema of eleven entity tables, their lazily built
 * DAO objects and the hooks the Room runtime calls when the database file is created, upgraded or
 * opened. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks every
 * table, then hands that helper to the configured open-helper factory as its callback. onOpen
 * stores the live database and starts invalidation tracking before any user callback runs, and
 * createInvalidationTracker watches the same eleven tables. Each DAO getter builds its
 * implementation once on first use, passing this database, while clearAllTables empties all tables
 * in one transaction and then compacts the file.
 */
package com.melmenex.b2c.nstoreb2c.roomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melmenex.b2c.nstoreb2c.dao.BannerDao;
import com.melmenex.b2c.nstoreb2c.dao.BannerDao_Impl;
import com.melmenex.b2c.nstoreb2c.dao.CartItemDao;
import com.melmenex.b2c.nstoreb2c.dao.CartItemDaoImpl;
import com.melmenex.b2c.nstoreb2c.dao.CategoryDao;
import com.melmenex.b2c.nstoreb2c.dao.CategoryDao_Impl;
import com.melmenex.b2c.nstoreb2c.dao.CustomerAddressDao;
import com.melmenex.b2c.nstoreb2c.dao.CustomerAddressDao2;
import com.melmenex.b2c.nstoreb2c.dao.EntryDao;
import com.melmenex.b2c.nstoreb2c.dao.ItemDaoImpl;
import com.melmenex.b2c.nstoreb2c.dao.LoginDaoImpl;
import com.melmenex.b2c.nstoreb2c.dao.ProductDao;
import com.melmenex.b2c.nstoreb2c.dao.ProductDaoImpl;
import com.melmenex.b2c.nstoreb2c.dao.ProductQuery;
import com.melmenex.b2c.nstoreb2c.dao.ProductVariantDao;
import com.melmenex.b2c.nstoreb2c.dao.ProductVariantDaoImpl;
import com.melmenex.b2c.nstoreb2c.dao.RecordDao;
import com.melmenex.b2c.nstoreb2c.dao.TempProductDao;
import com.melmenex.b2c.nstoreb2c.dao.TicketDao;
import com.melmenex.b2c.nstoreb2c.dao.TicketDaoImpl;
import com.melmenex.b2c.nstoreb2c.dao.UomDetailsDao;
import com.melmenex.b2c.nstoreb2c.dao.UomDetailsDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Final subclass of RoomDB that supplies the open helper, the invalidation tracker and the DAO
 * instances the base class declares. All DAO fields start null and are filled on demand by the
 * getters at the end of the class.
 */
@SuppressWarnings("unchecked")
public final class RoomDB_Impl extends RoomDB {

     /**
      * Cached BannerDao built by bannerDao(). It is volatile so that a thread reading it outside
      * the lock in the getter sees a fully constructed BannerDao_Impl, never a partly initialised
      * one.
      */
     private volatile BannerDao bannerDao;

     /**
      * Cached CartItemDao, created as a CartItemDaoImpl on the first cartItemDao() call and reused
      * after that for the life of this database object.
      */
     private volatile CartItemDao cartItemDao;

     /**
      * Holds the ProductQuery returned by itemDao(). The stored object is an ItemDaoImpl, so the
      * field name follows the getter rather than the declared type.
      */
     private volatile ProductQuery itemDao;

     /**
      * Cached TicketDao, left null until ticketDao() first runs and builds a TicketDaoImpl.
      */
     private volatile TicketDao ticketDao;

     /**
      * Holds the RecordDao handed out by loginDao(). The getter fills it with a LoginDaoImpl.
      */
     private volatile RecordDao loginDao;

     /**
      * Cached CategoryDao, built as a CategoryDao_Impl by categoryDao() on first use.
      */
     private volatile CategoryDao categoryDao;

     /**
      * Cached UomDetailsDao, built as a UomDetailsDaoImpl by uomDetailsDao() on first use.
      */
     private volatile UomDetailsDao uomDetailsDao;

     /**
      * Holds the CustomerAddressDao returned by customerAddressDao(). The concrete object stored
      * here is a CustomerAddressDao2.
      */
     private volatile CustomerAddressDao customerAddressDao;

     /**
      * Holds the ProductDao handed out by myProductsDao(), built as a ProductDaoImpl.
      */
     private volatile ProductDao myProductsDao;

     /**
      * Holds the EntryDao handed out by tempMyProductsDao(). The getter stores a TempProductDao
      * here.
      */
     private volatile EntryDao tempMyProductsDao;

     /**
      * Cached ProductVariantDao, built as a ProductVariantDaoImpl by productVariantDao() on first
      * use.
      */
     private volatile ProductVariantDao productVariantDao;

    /**
     * Builds the SQLite open helper that Room uses for this database. A RoomOpenHelper carrying
     * the schema delegate is registered as the callback of a helper made by the configured
     * factory, so create, upgrade and open events from SQLite are routed into the delegate methods
     * below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 14 given to the delegate is the schema version the helper reports. The two strings
        // after the delegate are the identity hash and the legacy hash that RoomOpenHelper
        // compares with the value stored in room_master_table. For that reason the hash written at
        // the end of createAllTables must stay equal to the first of them.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(14) {
            // Runs on a brand-new file: it issues one CREATE TABLE IF NOT EXISTS per entity table
            // and then records the identity hash. Column names, types, NOT NULL flags and primary
            // keys here must agree exactly with the TableInfo maps built in validateMigration, or
            // a later upgrade check throws.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The key is an AUTOINCREMENT INTEGER, so SQLite assigns ids that never reuse the
                // value of a deleted row. The remaining banner columns are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banenrName` TEXT, `activityName` TEXT, `extrenalURL` TEXT, `bannerURL` TEXT)");
                // cart_item is keyed by the TEXT column cart_itemcode, so a second row with the
                // same code violates the primary key instead of adding a duplicate. Quantities,
                // uomid, the min/max/incr columns, deliveryInDays and isRoutingEnabled are NOT
                // NULL, while price, total and the supplier columns may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`cart_itemcode` TEXT NOT NULL, `cart_contact_no` TEXT, `cart_qty` INTEGER NOT NULL, `itemname` TEXT, `price` REAL, `image` TEXT, `videolink` TEXT, `rate` TEXT, `review` TEXT, `bv` REAL, `uomid` INTEGER NOT NULL, `category2` TEXT, `category3` TEXT, `category4` TEXT, `avilableqty` INTEGER NOT NULL, `orderid` TEXT, `reqqty` INTEGER NOT NULL, `display_in_app` INTEGER NOT NULL, `stockstatus` TEXT, `delivery_purchase_duration` INTEGER NOT NULL, `type` TEXT, `min` REAL NOT NULL, `max` REAL NOT NULL, `uom` TEXT, `indian_pv` REAL, `gst_percentage` REAL, `discount` REAL, `total` REAL, `incr` REAL NOT NULL, `sup_key` TEXT, `sup_name` TEXT, `supplier_item_code` TEXT, `supplier_rate` TEXT, `supply_capability` TEXT, `deliveryInDays` INTEGER NOT NULL, `isRoutingEnabled` INTEGER NOT NULL, `supplierImagePath` TEXT, PRIMARY KEY(`cart_itemcode`))");
                // item uses itemcode as its TEXT primary key. Unlike cart_item, its price and
                // total are REAL NOT NULL, purchased_price is an INTEGER, and flags such as
                // isAdded, isValue, isStockAvailable and new_item are NOT NULL INTEGER columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`itemcode` TEXT NOT NULL, `count` INTEGER NOT NULL, `uomid` INTEGER NOT NULL, `card_count` INTEGER NOT NULL, `qty` INTEGER NOT NULL, `total` REAL NOT NULL, `itemname` TEXT, `productid` TEXT, `description` TEXT, `image` TEXT, `category` TEXT, `price` REAL NOT NULL, `purchased_price` INTEGER NOT NULL, `isAdded` INTEGER NOT NULL, `isValue` INTEGER NOT NULL, `videolink` TEXT, `rate` TEXT, `review` TEXT, `bv` REAL, `dp` REAL, `indian_pv` REAL, `gst_percentage` REAL, `discount` REAL, `category2` TEXT, `category3` TEXT, `category4` TEXT, `delivery_purchase_duration` INTEGER NOT NULL, `is_subscribable` TEXT, `subscription_cut_off_time` TEXT, `display_in_app` INTEGER NOT NULL, `isStockAvailable` INTEGER NOT NULL, `product_images` TEXT, `distance` REAL, `mrp_price` REAL NOT NULL, `new_item` INTEGER NOT NULL, `commission` REAL NOT NULL, `uom` TEXT, `type` TEXT, `min` REAL NOT NULL, `max` REAL NOT NULL, `incr` REAL NOT NULL, PRIMARY KEY(`itemcode`))");
                // ticket rows get an AUTOINCREMENT ticket_id. Every other column, including
                // ticket_date and updated_date, is nullable TEXT, so any ordering on those dates
                // compares strings rather than date values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`ticket_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_date` TEXT, `issue_name` TEXT, `issue_desc` TEXT, `status` TEXT, `attachment` TEXT, `updated_date` TEXT, `created_by` TEXT)");
                // login is keyed by contactnumber, which allows at most one row per number. Apart
                // from the key, only latitude and longitude are NOT NULL, and both are stored as
                // REAL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`contactnumber` TEXT NOT NULL, `firstname` TEXT, `lastname` TEXT, `email` TEXT, `address` TEXT, `address2` TEXT, `address3` TEXT, `storeid` TEXT, `status` TEXT, `city` TEXT, `pincode` TEXT, `state` TEXT, `country` TEXT, `statusmessage` TEXT, `usertype` TEXT, `pass` TEXT, `dp_price_threshold` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `gender` TEXT, `date_of_birth` TEXT, `marital_status` TEXT, `sec_contact_number` TEXT, `whatsapp_number` TEXT, `have_a_two_wheeler` TEXT, `have_a_smart_phone` TEXT, `education` TEXT, `profession` TEXT, PRIMARY KEY(`contactnumber`))");
                // category uses the category text itself as its primary key, so each category
                // value can appear in at most one row. The path and level columns are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`category` TEXT NOT NULL, `category_path` TEXT, `category2` TEXT, `category3` TEXT, `category4` TEXT, PRIMARY KEY(`category`))");
                // uom_details is keyed by the integer uomid, a column name that cart_item and item
                // also carry. No foreign key links those tables, so SQLite does not check that a
                // uomid stored elsewhere exists here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `uom_details` (`uomid` INTEGER NOT NULL, `uom` TEXT, `type` TEXT, `min` REAL NOT NULL, `max` REAL NOT NULL, `incr` REAL NOT NULL, PRIMARY KEY(`uomid`))");
                // customer_address gets an AUTOINCREMENT addr_id. is_default and is_active are NOT
                // NULL INTEGER columns and latitude and longitude are NOT NULL REAL, so every
                // insert must give them non-null values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_address` (`addr_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phone` TEXT, `is_default` INTEGER NOT NULL, `cus_type` TEXT, `addr_type` TEXT, `addr1` TEXT, `addr2` TEXT, `addr3` TEXT, `city` TEXT, `state` TEXT, `pincode` TEXT, `country` TEXT, `is_active` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
                // my_products is keyed by product_code. Unlike temp_my_products, it stores
                // gst_percentage as nullable TEXT and has an extra user_id column; all its other
                // columns match that table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_products` (`pm_key` TEXT, `file_id` TEXT, `unit_key` TEXT, `product_code` TEXT NOT NULL, `product_name` TEXT, `category1` TEXT, `category2` TEXT, `category3` TEXT, `category4` TEXT, `mrp` TEXT, `rate` TEXT, `purchase_price` TEXT, `del_pur_duration` TEXT, `hsn_code` TEXT, `gst_percentage` TEXT, `quantity` TEXT, `short_name` TEXT, `error_msg` TEXT, `user_id` TEXT, PRIMARY KEY(`product_code`))");
                // temp_my_products repeats the my_products layout and is also keyed by
                // product_code. It differs in two ways: gst_percentage is INTEGER NOT NULL, and
                // there is no user_id column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_my_products` (`pm_key` TEXT, `file_id` TEXT, `unit_key` TEXT, `product_code` TEXT NOT NULL, `product_name` TEXT, `category1` TEXT, `category2` TEXT, `category3` TEXT, `category4` TEXT, `mrp` TEXT, `rate` TEXT, `purchase_price` TEXT, `del_pur_duration` TEXT, `hsn_code` TEXT, `gst_percentage` INTEGER NOT NULL, `quantity` TEXT, `short_name` TEXT, `error_msg` TEXT, PRIMARY KEY(`product_code`))");
                // product_variant rows get an AUTOINCREMENT id. The group, item code and variant
                // columns are all nullable TEXT with no uniqueness constraint, so several
                // identical variant rows can coexist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_Id` TEXT, `group_code` TEXT, `u_item_code` TEXT, `variant_type` TEXT, `varient_value` TEXT, `varient_desc` TEXT)");
                // room_master_table holds the schema identity hash. It is created here but is left
                // out of dropAllTables, clearAllTables and the invalidation tracker list.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single hash row. If createAllTables
                // runs again after the schema is rebuilt, it overwrites the earlier value instead
                // of failing on the primary key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"55224a9b960eccd2e327c6216a67d1f3\")");
            }

            // Removes the eleven entity tables. The helper calls this when it rebuilds the schema
            // from scratch instead of migrating, and follows it with createAllTables.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drop order does not matter because no table declares a foreign key.
                // room_master_table stays in place, and the next createAllTables overwrites its
                // row.
                _db.execSQL("DROP TABLE IF EXISTS `banner`");
                _db.execSQL("DROP TABLE IF EXISTS `cart_item`");
                _db.execSQL("DROP TABLE IF EXISTS `item`");
                _db.execSQL("DROP TABLE IF EXISTS `ticket`");
                _db.execSQL("DROP TABLE IF EXISTS `login`");
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                _db.execSQL("DROP TABLE IF EXISTS `uom_details`");
                _db.execSQL("DROP TABLE IF EXISTS `customer_address`");
                _db.execSQL("DROP TABLE IF EXISTS `my_products`");
                _db.execSQL("DROP TABLE IF EXISTS `temp_my_products`");
                _db.execSQL("DROP TABLE IF EXISTS `product_variant`");
            }

            // The helper calls this only after createAllTables on a fresh file, so callbacks
            // registered on the database builder already find every table present. It forwards the
            // event to each of them in list order.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was registered; in that case the loop is
                // skipped.
                if (RoomDB_Impl.this.mCallbacks != null) {
                    int _size = RoomDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDB_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time the file is opened, after any creation or upgrade work has finished.
            // The order of its steps matters to the callbacks at the end.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database first, so that base-class methods relying on mDatabase
                // work for any callback invoked below.
                RoomDB_Impl.this.mDatabase = _db;
                // Sets up change tracking on this connection before the user callbacks run, so the
                // tracker is ready by the time any of them touches the database.
                RoomDB_Impl.this.internalInitInvalidationTracker(_db);
                // Same null guard as in onCreate: with no registered callbacks, opening ends here.
                if (RoomDB_Impl.this.mCallbacks != null) {
                    int _size = RoomDB_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RoomDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations during an upgrade and checks that each entity table now has
            // the shape this code expects. For each table it builds the expected TableInfo from
            // hand-listed columns, reads the real one from the file and throws
            // IllegalStateException on the first mismatch. Once one table fails, the tables after
            // it in the sequence are not checked.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column takes a name, an SQL type, a NOT NULL flag and a
                // primary-key position. For example, id is INTEGER, NOT NULL and at position 1,
                // matching its CREATE TABLE definition, while position 0 marks a column outside
                // the key. The map is sized to the table's column count, five here.
                final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(5);
                _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBanner.put("banenrName", new TableInfo.Column("banenrName", "TEXT", false, 0));
                _columnsBanner.put("activityName", new TableInfo.Column("activityName", "TEXT", false, 0));
                _columnsBanner.put("extrenalURL", new TableInfo.Column("extrenalURL", "TEXT", false, 0));
                _columnsBanner.put("bannerURL", new TableInfo.Column("bannerURL", "TEXT", false, 0));
                // Both sets are empty because no table declares foreign keys or indices. Adding
                // either in createAllTables needs matching entries here, or the comparison below
                // fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
                // Reads the table's current columns, foreign keys and indices from the open file,
                // so the result reflects what the migrations actually produced.
                final TableInfo _existingBanner = TableInfo.read(_db, "banner");
                // The comparison covers the table name and every column entry, so a renamed
                // column, a changed type, a flipped NOT NULL flag or a moved primary key all raise
                // the exception.
                if (! _infoBanner.equals(_existingBanner)) {
                    // The message carries both descriptions, expected first and found second, so
                    // the differing column can be read from the log. The text in parentheses is
                    // the class name tied to this table.
                    throw new IllegalStateException("Migration didn't properly handle banner(com.melmenex.b2c.nstoreb2c.model.BannerDetail).\n"
                            + " Expected:\n" + _infoBanner + "\n"
                            + " Found:\n" + _existingBanner);
                }
                // cart_item check with 37 columns. cart_itemcode is the only key column, at
                // position 1, and twelve columns, the key included, carry the NOT NULL flag.
                final HashMap<String, TableInfo.Column> _columnsCartItem = new HashMap<String, TableInfo.Column>(37);
                _columnsCartItem.put("cart_itemcode", new TableInfo.Column("cart_itemcode", "TEXT", true, 1));
                _columnsCartItem.put("cart_contact_no", new TableInfo.Column("cart_contact_no", "TEXT", false, 0));
                _columnsCartItem.put("cart_qty", new TableInfo.Column("cart_qty", "INTEGER", true, 0));
                _columnsCartItem.put("itemname", new TableInfo.Column("itemname", "TEXT", false, 0));
                _columnsCartItem.put("price", new TableInfo.Column("price", "REAL", false, 0));
                _columnsCartItem.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsCartItem.put("videolink", new TableInfo.Column("videolink", "TEXT", false, 0));
                _columnsCartItem.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
                _columnsCartItem.put("review", new TableInfo.Column("review", "TEXT", false, 0));
                _columnsCartItem.put("bv", new TableInfo.Column("bv", "REAL", false, 0));
                _columnsCartItem.put("uomid", new TableInfo.Column("uomid", "INTEGER", true, 0));
                _columnsCartItem.put("category2", new TableInfo.Column("category2", "TEXT", false, 0));
                _columnsCartItem.put("category3", new TableInfo.Column("category3", "TEXT", false, 0));
                _columnsCartItem.put("category4", new TableInfo.Column("category4", "TEXT", false, 0));
                // The column name avilableqty must match createAllTables character for character,
                // since columns are matched by name.
                _columnsCartItem.put("avilableqty", new TableInfo.Column("avilableqty", "INTEGER", true, 0));
                _columnsCartItem.put("orderid", new TableInfo.Column("orderid", "TEXT", false, 0));
                _columnsCartItem.put("reqqty", new TableInfo.Column("reqqty", "INTEGER", true, 0));
                _columnsCartItem.put("display_in_app", new TableInfo.Column("display_in_app", "INTEGER", true, 0));
                _columnsCartItem.put("stockstatus", new TableInfo.Column("stockstatus", "TEXT", false, 0));
                _columnsCartItem.put("delivery_purchase_duration", new TableInfo.Column("delivery_purchase_duration", "INTEGER", true, 0));
                _columnsCartItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsCartItem.put("min", new TableInfo.Column("min", "REAL", true, 0));
                _columnsCartItem.put("max", new TableInfo.Column("max", "REAL", true, 0));
                _columnsCartItem.put("uom", new TableInfo.Column("uom", "TEXT", false, 0));
                _columnsCartItem.put("indian_pv", new TableInfo.Column("indian_pv", "REAL", false, 0));
                _columnsCartItem.put("gst_percentage", new TableInfo.Column("gst_percentage", "REAL", false, 0));
                _columnsCartItem.put("discount", new TableInfo.Column("discount", "REAL", false, 0));
                _columnsCartItem.put("total", new TableInfo.Column("total", "REAL", false, 0));
                _columnsCartItem.put("incr", new TableInfo.Column("incr", "REAL", true, 0));
                _columnsCartItem.put("sup_key", new TableInfo.Column("sup_key", "TEXT", false, 0));
                _columnsCartItem.put("sup_name", new TableInfo.Column("sup_name", "TEXT", false, 0));
                _columnsCartItem.put("supplier_item_code", new TableInfo.Column("supplier_item_code", "TEXT", false, 0));
                _columnsCartItem.put("supplier_rate", new TableInfo.Column("supplier_rate", "TEXT", false, 0));
                _columnsCartItem.put("supply_capability", new TableInfo.Column("supply_capability", "TEXT", false, 0));
                _columnsCartItem.put("deliveryInDays", new TableInfo.Column("deliveryInDays", "INTEGER", true, 0));
                _columnsCartItem.put("isRoutingEnabled", new TableInfo.Column("isRoutingEnabled", "INTEGER", true, 0));
                _columnsCartItem.put("supplierImagePath", new TableInfo.Column("supplierImagePath", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCartItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCartItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCartItem = new TableInfo("cart_item", _columnsCartItem, _foreignKeysCartItem, _indicesCartItem);
                final TableInfo _existingCartItem = TableInfo.read(_db, "cart_item");
                if (! _infoCartItem.equals(_existingCartItem)) {
                    throw new IllegalStateException("Migration didn't properly handle cart_item(com.melmenex.b2c.nstoreb2c.model.Cartitem).\n"
                            + " Expected:\n" + _infoCartItem + "\n"
                            + " Found:\n" + _existingCartItem);
                }
                // item check with 41 columns, keyed by itemcode. Here total is NOT NULL, while the
                // cart_item map above marks its total nullable, so the two maps differ on that
                // flag.
                final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(41);
                _columnsItem.put("itemcode", new TableInfo.Column("itemcode", "TEXT", true, 1));
                _columnsItem.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
                _columnsItem.put("uomid", new TableInfo.Column("uomid", "INTEGER", true, 0));
                _columnsItem.put("card_count", new TableInfo.Column("card_count", "INTEGER", true, 0));
                _columnsItem.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0));
                _columnsItem.put("total", new TableInfo.Column("total", "REAL", true, 0));
                _columnsItem.put("itemname", new TableInfo.Column("itemname", "TEXT", false, 0));
                _columnsItem.put("productid", new TableInfo.Column("productid", "TEXT", false, 0));
                _columnsItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsItem.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsItem.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                _columnsItem.put("price", new TableInfo.Column("price", "REAL", true, 0));
                // purchased_price is checked as INTEGER while price is REAL, mirroring
                // createAllTables. Changing either type needs a migration and an update to this
                // line.
                _columnsItem.put("purchased_price", new TableInfo.Column("purchased_price", "INTEGER", true, 0));
                _columnsItem.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0));
                _columnsItem.put("isValue", new TableInfo.Column("isValue", "INTEGER", true, 0));
                _columnsItem.put("videolink", new TableInfo.Column("videolink", "TEXT", false, 0));
                _columnsItem.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
                _columnsItem.put("review", new TableInfo.Column("review", "TEXT", false, 0));
                _columnsItem.put("bv", new TableInfo.Column("bv", "REAL", false, 0));
                _columnsItem.put("dp", new TableInfo.Column("dp", "REAL", false, 0));
                _columnsItem.put("indian_pv", new TableInfo.Column("indian_pv", "REAL", false, 0));
                _columnsItem.put("gst_percentage", new TableInfo.Column("gst_percentage", "REAL", false, 0));
                _columnsItem.put("discount", new TableInfo.Column("discount", "REAL", false, 0));
                _columnsItem.put("category2", new TableInfo.Column("category2", "TEXT", false, 0));
                _columnsItem.put("category3", new TableInfo.Column("category3", "TEXT", false, 0));
                _columnsItem.put("category4", new TableInfo.Column("category4", "TEXT", false, 0));
                _columnsItem.put("delivery_purchase_duration", new TableInfo.Column("delivery_purchase_duration", "INTEGER", true, 0));
                _columnsItem.put("is_subscribable", new TableInfo.Column("is_subscribable", "TEXT", false, 0));
                _columnsItem.put("subscription_cut_off_time", new TableInfo.Column("subscription_cut_off_time", "TEXT", false, 0));
                _columnsItem.put("display_in_app", new TableInfo.Column("display_in_app", "INTEGER", true, 0));
                _columnsItem.put("isStockAvailable", new TableInfo.Column("isStockAvailable", "INTEGER", true, 0));
                _columnsItem.put("product_images", new TableInfo.Column("product_images", "TEXT", false, 0));
                _columnsItem.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
                _columnsItem.put("mrp_price", new TableInfo.Column("mrp_price", "REAL", true, 0));
                _columnsItem.put("new_item", new TableInfo.Column("new_item", "INTEGER", true, 0));
                _columnsItem.put("commission", new TableInfo.Column("commission", "REAL", true, 0));
                _columnsItem.put("uom", new TableInfo.Column("uom", "TEXT", false, 0));
                _columnsItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsItem.put("min", new TableInfo.Column("min", "REAL", true, 0));
                _columnsItem.put("max", new TableInfo.Column("max", "REAL", true, 0));
                _columnsItem.put("incr", new TableInfo.Column("incr", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
                final TableInfo _existingItem = TableInfo.read(_db, "item");
                if (! _infoItem.equals(_existingItem)) {
                    throw new IllegalStateException("Migration didn't properly handle item(com.melmenex.b2c.nstoreb2c.model.ItemDetail).\n"
                            + " Expected:\n" + _infoItem + "\n"
                            + " Found:\n" + _existingItem);
                }
                // ticket check with 8 columns. ticket_id is the key and the only NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsTicket = new HashMap<String, TableInfo.Column>(8);
                _columnsTicket.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1));
                _columnsTicket.put("ticket_date", new TableInfo.Column("ticket_date", "TEXT", false, 0));
                _columnsTicket.put("issue_name", new TableInfo.Column("issue_name", "TEXT", false, 0));
                _columnsTicket.put("issue_desc", new TableInfo.Column("issue_desc", "TEXT", false, 0));
                _columnsTicket.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsTicket.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0));
                _columnsTicket.put("updated_date", new TableInfo.Column("updated_date", "TEXT", false, 0));
                _columnsTicket.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTicket = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTicket = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTicket = new TableInfo("ticket", _columnsTicket, _foreignKeysTicket, _indicesTicket);
                final TableInfo _existingTicket = TableInfo.read(_db, "ticket");
                if (! _infoTicket.equals(_existingTicket)) {
                    throw new IllegalStateException("Migration didn't properly handle ticket(com.melmenex.b2c.nstoreb2c.model.TicketDetail).\n"
                            + " Expected:\n" + _infoTicket + "\n"
                            + " Found:\n" + _existingTicket);
                }
                // login check with 28 columns. Only contactnumber, which is the key, plus latitude
                // and longitude carry the NOT NULL flag.
                final HashMap<String, TableInfo.Column> _columnsLogin = new HashMap<String, TableInfo.Column>(28);
                _columnsLogin.put("contactnumber", new TableInfo.Column("contactnumber", "TEXT", true, 1));
                _columnsLogin.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0));
                _columnsLogin.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0));
                _columnsLogin.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsLogin.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsLogin.put("address2", new TableInfo.Column("address2", "TEXT", false, 0));
                _columnsLogin.put("address3", new TableInfo.Column("address3", "TEXT", false, 0));
                _columnsLogin.put("storeid", new TableInfo.Column("storeid", "TEXT", false, 0));
                _columnsLogin.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsLogin.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsLogin.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
                _columnsLogin.put("state", new TableInfo.Column("state", "TEXT", false, 0));
                _columnsLogin.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                _columnsLogin.put("statusmessage", new TableInfo.Column("statusmessage", "TEXT", false, 0));
                _columnsLogin.put("usertype", new TableInfo.Column("usertype", "TEXT", false, 0));
                _columnsLogin.put("pass", new TableInfo.Column("pass", "TEXT", false, 0));
                _columnsLogin.put("dp_price_threshold", new TableInfo.Column("dp_price_threshold", "TEXT", false, 0));
                _columnsLogin.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                _columnsLogin.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                _columnsLogin.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
                _columnsLogin.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0));
                _columnsLogin.put("marital_status", new TableInfo.Column("marital_status", "TEXT", false, 0));
                _columnsLogin.put("sec_contact_number", new TableInfo.Column("sec_contact_number", "TEXT", false, 0));
                _columnsLogin.put("whatsapp_number", new TableInfo.Column("whatsapp_number", "TEXT", false, 0));
                _columnsLogin.put("have_a_two_wheeler", new TableInfo.Column("have_a_two_wheeler", "TEXT", false, 0));
                _columnsLogin.put("have_a_smart_phone", new TableInfo.Column("have_a_smart_phone", "TEXT", false, 0));
                _columnsLogin.put("education", new TableInfo.Column("education", "TEXT", false, 0));
                _columnsLogin.put("profession", new TableInfo.Column("profession", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLogin = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLogin = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLogin = new TableInfo("login", _columnsLogin, _foreignKeysLogin, _indicesLogin);
                final TableInfo _existingLogin = TableInfo.read(_db, "login");
                if (! _infoLogin.equals(_existingLogin)) {
                    throw new IllegalStateException("Migration didn't properly handle login(com.melmenex.b2c.nstoreb2c.model.UserDetails).\n"
                            + " Expected:\n" + _infoLogin + "\n"
                            + " Found:\n" + _existingLogin);
                }
                // category check with 5 columns. The key column is itself named category, at
                // position 1.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
                _columnsCategory.put("category", new TableInfo.Column("category", "TEXT", true, 1));
                _columnsCategory.put("category_path", new TableInfo.Column("category_path", "TEXT", false, 0));
                _columnsCategory.put("category2", new TableInfo.Column("category2", "TEXT", false, 0));
                _columnsCategory.put("category3", new TableInfo.Column("category3", "TEXT", false, 0));
                _columnsCategory.put("category4", new TableInfo.Column("category4", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(com.melmenex.b2c.nstoreb2c.model.CategoryDetails).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // uom_details check. uomid is at key position 1, and min, max and incr are the NOT
                // NULL REAL columns.
                final HashMap<String, TableInfo.Column> _columnsUomDetails = new HashMap<String, TableInfo.Column>(6);
                _columnsUomDetails.put("uomid", new TableInfo.Column("uomid", "INTEGER", true, 1));
                _columnsUomDetails.put("uom", new TableInfo.Column("uom", "TEXT", false, 0));
                _columnsUomDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsUomDetails.put("min", new TableInfo.Column("min", "REAL", true, 0));
                _columnsUomDetails.put("max", new TableInfo.Column("max", "REAL", true, 0));
                _columnsUomDetails.put("incr", new TableInfo.Column("incr", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUomDetails = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUomDetails = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUomDetails = new TableInfo("uom_details", _columnsUomDetails, _foreignKeysUomDetails, _indicesUomDetails);
                final TableInfo _existingUomDetails = TableInfo.read(_db, "uom_details");
                if (! _infoUomDetails.equals(_existingUomDetails)) {
                    throw new IllegalStateException("Migration didn't properly handle uom_details(com.melmenex.b2c.nstoreb2c.model.UOMDetails).\n"
                            + " Expected:\n" + _infoUomDetails + "\n"
                            + " Found:\n" + _existingUomDetails);
                }
                // customer_address check with 16 columns. Besides addr_id, the NOT NULL columns
                // are is_default, is_active, latitude and longitude.
                final HashMap<String, TableInfo.Column> _columnsCustomerAddress = new HashMap<String, TableInfo.Column>(16);
                _columnsCustomerAddress.put("addr_id", new TableInfo.Column("addr_id", "INTEGER", true, 1));
                _columnsCustomerAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsCustomerAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
                _columnsCustomerAddress.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
                _columnsCustomerAddress.put("cus_type", new TableInfo.Column("cus_type", "TEXT", false, 0));
                _columnsCustomerAddress.put("addr_type", new TableInfo.Column("addr_type", "TEXT", false, 0));
                _columnsCustomerAddress.put("addr1", new TableInfo.Column("addr1", "TEXT", false, 0));
                _columnsCustomerAddress.put("addr2", new TableInfo.Column("addr2", "TEXT", false, 0));
                _columnsCustomerAddress.put("addr3", new TableInfo.Column("addr3", "TEXT", false, 0));
                _columnsCustomerAddress.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsCustomerAddress.put("state", new TableInfo.Column("state", "TEXT", false, 0));
                _columnsCustomerAddress.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
                _columnsCustomerAddress.put("country", new TableInfo.Column("country", "TEXT", false, 0));
                _columnsCustomerAddress.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0));
                _columnsCustomerAddress.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
                _columnsCustomerAddress.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomerAddress = new TableInfo("customer_address", _columnsCustomerAddress, _foreignKeysCustomerAddress, _indicesCustomerAddress);
                final TableInfo _existingCustomerAddress = TableInfo.read(_db, "customer_address");
                if (! _infoCustomerAddress.equals(_existingCustomerAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle customer_address(com.melmenex.b2c.nstoreb2c.model.CustomerAddressData).\n"
                            + " Expected:\n" + _infoCustomerAddress + "\n"
                            + " Found:\n" + _existingCustomerAddress);
                }
                // my_products check with 19 columns. Every column except the key is nullable TEXT,
                // including mrp, rate and gst_percentage.
                final HashMap<String, TableInfo.Column> _columnsMyProducts = new HashMap<String, TableInfo.Column>(19);
                _columnsMyProducts.put("pm_key", new TableInfo.Column("pm_key", "TEXT", false, 0));
                _columnsMyProducts.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
                _columnsMyProducts.put("unit_key", new TableInfo.Column("unit_key", "TEXT", false, 0));
                // product_code is fourth in insertion order but has key position 1. The order of
                // puts does not matter because columns are compared by name, not by position in
                // the map.
                _columnsMyProducts.put("product_code", new TableInfo.Column("product_code", "TEXT", true, 1));
                _columnsMyProducts.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
                _columnsMyProducts.put("category1", new TableInfo.Column("category1", "TEXT", false, 0));
                _columnsMyProducts.put("category2", new TableInfo.Column("category2", "TEXT", false, 0));
                _columnsMyProducts.put("category3", new TableInfo.Column("category3", "TEXT", false, 0));
                _columnsMyProducts.put("category4", new TableInfo.Column("category4", "TEXT", false, 0));
                _columnsMyProducts.put("mrp", new TableInfo.Column("mrp", "TEXT", false, 0));
                _columnsMyProducts.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
                _columnsMyProducts.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0));
                _columnsMyProducts.put("del_pur_duration", new TableInfo.Column("del_pur_duration", "TEXT", false, 0));
                _columnsMyProducts.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0));
                _columnsMyProducts.put("gst_percentage", new TableInfo.Column("gst_percentage", "TEXT", false, 0));
                _columnsMyProducts.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
                _columnsMyProducts.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0));
                _columnsMyProducts.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0));
                _columnsMyProducts.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyProducts = new TableInfo("my_products", _columnsMyProducts, _foreignKeysMyProducts, _indicesMyProducts);
                final TableInfo _existingMyProducts = TableInfo.read(_db, "my_products");
                if (! _infoMyProducts.equals(_existingMyProducts)) {
                    throw new IllegalStateException("Migration didn't properly handle my_products(com.melmenex.b2c.nstoreb2c.model.Products).\n"
                            + " Expected:\n" + _infoMyProducts + "\n"
                            + " Found:\n" + _existingMyProducts);
                }
                // temp_my_products check with 18 columns: the my_products set without user_id.
                final HashMap<String, TableInfo.Column> _columnsTempMyProducts = new HashMap<String, TableInfo.Column>(18);
                _columnsTempMyProducts.put("pm_key", new TableInfo.Column("pm_key", "TEXT", false, 0));
                _columnsTempMyProducts.put("file_id", new TableInfo.Column("file_id", "TEXT", false, 0));
                _columnsTempMyProducts.put("unit_key", new TableInfo.Column("unit_key", "TEXT", false, 0));
                _columnsTempMyProducts.put("product_code", new TableInfo.Column("product_code", "TEXT", true, 1));
                _columnsTempMyProducts.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0));
                _columnsTempMyProducts.put("category1", new TableInfo.Column("category1", "TEXT", false, 0));
                _columnsTempMyProducts.put("category2", new TableInfo.Column("category2", "TEXT", false, 0));
                _columnsTempMyProducts.put("category3", new TableInfo.Column("category3", "TEXT", false, 0));
                _columnsTempMyProducts.put("category4", new TableInfo.Column("category4", "TEXT", false, 0));
                _columnsTempMyProducts.put("mrp", new TableInfo.Column("mrp", "TEXT", false, 0));
                _columnsTempMyProducts.put("rate", new TableInfo.Column("rate", "TEXT", false, 0));
                _columnsTempMyProducts.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0));
                _columnsTempMyProducts.put("del_pur_duration", new TableInfo.Column("del_pur_duration", "TEXT", false, 0));
                _columnsTempMyProducts.put("hsn_code", new TableInfo.Column("hsn_code", "TEXT", false, 0));
                // The one column whose type and flag differ from my_products: INTEGER with NOT
                // NULL, matching its CREATE TABLE definition.
                _columnsTempMyProducts.put("gst_percentage", new TableInfo.Column("gst_percentage", "INTEGER", true, 0));
                _columnsTempMyProducts.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
                _columnsTempMyProducts.put("short_name", new TableInfo.Column("short_name", "TEXT", false, 0));
                _columnsTempMyProducts.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTempMyProducts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTempMyProducts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTempMyProducts = new TableInfo("temp_my_products", _columnsTempMyProducts, _foreignKeysTempMyProducts, _indicesTempMyProducts);
                final TableInfo _existingTempMyProducts = TableInfo.read(_db, "temp_my_products");
                if (! _infoTempMyProducts.equals(_existingTempMyProducts)) {
                    throw new IllegalStateException("Migration didn't properly handle temp_my_products(com.melmenex.b2c.nstoreb2c.model.MyProductsTemp).\n"
                            + " Expected:\n" + _infoTempMyProducts + "\n"
                            + " Found:\n" + _existingTempMyProducts);
                }
                // product_variant check with 7 columns. Names such as group_Id and varient_value
                // must stay exactly as written in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsProductVariant = new HashMap<String, TableInfo.Column>(7);
                _columnsProductVariant.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsProductVariant.put("group_Id", new TableInfo.Column("group_Id", "TEXT", false, 0));
                _columnsProductVariant.put("group_code", new TableInfo.Column("group_code", "TEXT", false, 0));
                _columnsProductVariant.put("u_item_code", new TableInfo.Column("u_item_code", "TEXT", false, 0));
                _columnsProductVariant.put("variant_type", new TableInfo.Column("variant_type", "TEXT", false, 0));
                _columnsProductVariant.put("varient_value", new TableInfo.Column("varient_value", "TEXT", false, 0));
                _columnsProductVariant.put("varient_desc", new TableInfo.Column("varient_desc", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariant = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesProductVariant = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductVariant = new TableInfo("product_variant", _columnsProductVariant, _foreignKeysProductVariant, _indicesProductVariant);
                final TableInfo _existingProductVariant = TableInfo.read(_db, "product_variant");
                if (! _infoProductVariant.equals(_existingProductVariant)) {
                    throw new IllegalStateException("Migration didn't properly handle product_variant(com.melmenex.b2c.nstoreb2c.model.ProductVariantTypeModel).\n"
                            + " Expected:\n" + _infoProductVariant + "\n"
                            + " Found:\n" + _existingProductVariant);
                }
            }
        }, "55224a9b960eccd2e327c6216a67d1f3", "d702ee413e22358e571d38343cbded7c");
        // Passes the database name and the RoomOpenHelper, as callback, into the factory's
        // configuration. Under the SupportSQLiteOpenHelper contract, a null name gives an
        // in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        // The factory supplied on the database builder decides which SQLite implementation backs
        // the returned helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties every app table in one transaction; the schema and room_master_table stay.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since deleting every row and then vacuuming can take a long time.
        super.assertNotMainThread();
        // Getting the writable database may open the file first, which runs the create, upgrade
        // and open hooks defined above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Uses the RoomDatabase transaction methods rather than calling _db directly. All
            // eleven DELETEs commit together or not at all.
            super.beginTransaction();
            // No foreign keys exist, so the DELETE order is free; the tables are emptied in the
            // same order they are created and dropped.
            _db.execSQL("DELETE FROM `banner`");
            _db.execSQL("DELETE FROM `cart_item`");
            _db.execSQL("DELETE FROM `item`");
            _db.execSQL("DELETE FROM `ticket`");
            _db.execSQL("DELETE FROM `login`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `uom_details`");
            _db.execSQL("DELETE FROM `customer_address`");
            _db.execSQL("DELETE FROM `my_products`");
            _db.execSQL("DELETE FROM `temp_my_products`");
            _db.execSQL("DELETE FROM `product_variant`");
            // Marks the transaction for commit only after every DELETE has succeeded. If any
            // execSQL throws, this line is skipped and endTransaction rolls all of them back.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both paths, committing when it was marked successful and
            // rolling back otherwise, before the cleanup below runs.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions reach the main database
            // file. The returned cursor is closed at once because its rows are not used. This also
            // runs when a DELETE failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller already had an outer
            // transaction open, endTransaction above only closed the inner one, and VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the database file to release the space the deleted rows
                // occupied.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The tracker watches exactly the table names listed here. A table added to createAllTables
     * but left out of this list would change without notifying observers. room_master_table is not
     * among them.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "banner","cart_item","item","ticket","login","category","uom_details","customer_address","my_products","temp_my_products","product_variant");
    }

    /**
     * Returns the single BannerDao for this database, building it on the first call. The unlocked
     * read serves every later call; only a call that finds null takes the lock.
     */
    @Override
    public BannerDao bannerDao() {
        if (bannerDao != null) {
            return bannerDao;
        } else {
            // Locks on this database object, the same monitor every DAO getter here uses, so first
            // calls to different getters running at once wait on one another briefly.
            synchronized(this) {
                // Checked again under the lock because another thread may have built the DAO while
                // this one waited. Without the check, two BannerDao_Impl objects could be created
                // and the first one stored would be replaced.
                if(bannerDao == null) {
                    bannerDao = new BannerDao_Impl(RoomDB_Impl.this);
                }
                // Returned inside the lock, so the caller receives whichever instance was stored
                // first, by this thread or by another.
                return bannerDao;
            }
        }
    }

    /**
     * Same double-checked pattern as bannerDao(), yielding one CartItemDaoImpl per database
     * object.
     */
    @Override
    public CartItemDao cartItemDao() {
        if (cartItemDao != null) {
            return cartItemDao;
        } else {
            synchronized(this) {
                // The second null check under the lock keeps concurrent first callers from each
                // constructing a CartItemDaoImpl.
                if(cartItemDao == null) {
                    cartItemDao =  new CartItemDaoImpl(RoomDB_Impl.this);
                }
                return cartItemDao;
            }
        }
    }

    /**
     * Callers see only the ProductQuery interface, while the stored object is an ItemDaoImpl
     * created with this database.
     */
    @Override
    public ProductQuery itemDao() {
        if (itemDao != null) {
            return itemDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock so that only one ItemDaoImpl is ever stored for this
                // database.
                if(itemDao == null) {
                    itemDao = new ItemDaoImpl(RoomDB_Impl.this);
                }
                return itemDao;
            }
        }
    }

    /**
     * Returns the cached TicketDao, constructing a TicketDaoImpl on the first call with the same
     * double-checked locking as the other getters.
     */
    @Override
    public TicketDao ticketDao() {
        if (ticketDao != null) {
            return ticketDao;
        } else {
            synchronized(this) {
                // A thread that waited on the lock finds the DAO already set here and skips
                // construction.
                if(ticketDao == null) {
                    ticketDao = new TicketDaoImpl(RoomDB_Impl.this);
                }
                return ticketDao;
            }
        }
    }

    /**
     * Declared to return RecordDao. The first call stores a LoginDaoImpl, and every later call
     * returns that same object.
     */
    @Override
    public RecordDao loginDao() {
        if (loginDao != null) {
            return loginDao;
        } else {
            synchronized(this) {
                // Built only when still null under the lock, so concurrent first callers share one
                // LoginDaoImpl.
                if(loginDao == null) {
                    loginDao = new LoginDaoImpl(RoomDB_Impl.this);
                }
                return loginDao;
            }
        }
    }

    /**
     * Returns the cached CategoryDao, building a CategoryDao_Impl bound to this database on the
     * first call.
     */
    @Override
    public CategoryDao categoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                // The second null check inside the lock prevents a duplicate CategoryDao_Impl when
                // two threads arrive together.
                if(categoryDao == null) {
                    categoryDao = new CategoryDao_Impl(RoomDB_Impl.this);
                }
                return categoryDao;
            }
        }
    }

    /**
     * Returns the cached UomDetailsDao, building a UomDetailsDaoImpl on the first call and reusing
     * it afterwards.
     */
    @Override
    public UomDetailsDao uomDetailsDao() {
        if (uomDetailsDao != null) {
            return uomDetailsDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock so that only one UomDetailsDaoImpl is ever stored.
                if(uomDetailsDao == null) {
                    uomDetailsDao = new UomDetailsDaoImpl(RoomDB_Impl.this);
                }
                return uomDetailsDao;
            }
        }
    }

    /**
     * Returns the cached CustomerAddressDao. The implementation built on the first call is a
     * CustomerAddressDao2 created with this database.
     */
    @Override
    public CustomerAddressDao customerAddressDao() {
        if (customerAddressDao != null) {
            return customerAddressDao;
        } else {
            synchronized(this) {
                // A thread that lost the race to the lock sees the field already set and returns
                // that instance instead of building another.
                if(customerAddressDao == null) {
                    customerAddressDao = new CustomerAddressDao2(RoomDB_Impl.this);
                }
                return customerAddressDao;
            }
        }
    }

    /**
     * Returns the cached ProductDao, building a ProductDaoImpl on the first call with the usual
     * double-checked locking.
     */
    @Override
    public ProductDao myProductsDao() {
        if (myProductsDao != null) {
            return myProductsDao;
        } else {
            synchronized(this) {
                // Built only when still null under the lock, so one ProductDaoImpl serves all
                // callers.
                if(myProductsDao == null) {
                    myProductsDao = new ProductDaoImpl(RoomDB_Impl.this);
                }
                return myProductsDao;
            }
        }
    }

    /**
     * Declared to return EntryDao. The first call stores a TempProductDao created with this
     * database, and later calls reuse it.
     */
    @Override
    public EntryDao tempMyProductsDao() {
        if (tempMyProductsDao != null) {
            return tempMyProductsDao;
        } else {
            synchronized(this) {
                // Re-checked under the lock so concurrent first callers do not each construct a
                // TempProductDao.
                if(tempMyProductsDao == null) {
                    tempMyProductsDao = new TempProductDao(RoomDB_Impl.this);
                }
                return tempMyProductsDao;
            }
        }
    }

    /**
     * Returns the cached ProductVariantDao, building a ProductVariantDaoImpl on the first call.
     */
    @Override
    public ProductVariantDao productVariantDao() {
        if (productVariantDao != null) {
            return productVariantDao;
        } else {
            synchronized(this) {
                // The second null check under the lock keeps this DAO to a single instance per
                // database object.
                if(productVariantDao == null) {
                    productVariantDao = new ProductVariantDaoImpl(RoomDB_Impl.this);
                }
                return productVariantDao;
            }
        }
    }
}
