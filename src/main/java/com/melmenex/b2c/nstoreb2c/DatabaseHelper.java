/*
 * Persists the store app's local data through a single Room database: cart rows, catalogue items,
 * the saved login, banners, categories, support tickets, customer addresses and two uploaded
 * product lists. Every helper instance rebuilds that database into one static field, and queries
 * run synchronously on the calling thread, including the main thread. Most product readers follow
 * the same path: pick a DAO query, often by the static ApiEndpoints.isEnabled flag or
 * requestCodeOne, turn a keyword into a SQL LIKE pattern, then set each item's qty from the
 * logged-in contact's cart row, or 0 when there is none. The registered schema upgrades drop and
 * recreate the app's tables, clear stored session data and open the login screen.
 */
package com.melmenex.b2c.nstoreb2c;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melmenex.b2c.nstoreb2c.activities.LoginActivity_new;
import com.melmenex.b2c.nstoreb2c.dao.ProductQuery;
import com.melmenex.b2c.nstoreb2c.model2.BannerDetail;
import com.melmenex.b2c.nstoreb2c.model2.BillingDetails;
import com.melmenex.b2c.nstoreb2c.model2.Category;
import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.ProductDetails;
import com.melmenex.b2c.nstoreb2c.model2.ProductItem;
import com.melmenex.b2c.nstoreb2c.model2.SupportTicket;
import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.prefs.SessionManager;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.roomDB.RoomDB;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    private static final Logger logger = new Logger("DatabaseNewHelper");
    /**
     * Static, so every DatabaseHelper instance shares one RoomDB. Each constructor call builds a
     * new one and overwrites this reference. The static price helpers near the end never read it.
     */
    private static RoomDB database;
    /**
     * Used by the instance readers to look up the logged-in contact number through AppPreferences.
     * getProductWithPrice returns null when it is null.
     */
    Context context;

    /**
     * Construction builds the database at once, so creating a helper can run a pending migration.
     * Through resetDatabase, that migration can wipe the data and jump to the login screen.
     */
    public DatabaseHelper(Context context) {
        this.context = context;
        initDatabase(context);
    }

    public void initDatabase(Context context) {
        // Opens the database file "loginContent" with the 9→10 through 13→14 migrations. Room
        // chains the registered steps, so an upgrade from version 10 to 14 runs 10→11, 11→12,
        // 12→13 and 13→14, and each calls resetDatabase. allowMainThreadQueries lets every DAO
        // call in this class run on the UI thread instead of throwing IllegalStateException.
        database = (RoomDB) Room.databaseBuilder(context, RoomDB.class, "loginContent").addMigrations(migration9To10).addMigrations(migration10To11).addMigrations(migration11To12).addMigrations(migration12To13).addMigrations(migration13To14).allowMainThreadQueries().build();
    }

    static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE  login ADD COLUMN address2 TEXT");

            db.execSQL("ALTER TABLE  login ADD COLUMN address3 TEXT");
            db.execSQL("ALTER TABLE  login ADD COLUMN country TEXT");
        }
    };

    static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration5To7 = new Migration(5, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration6To8 = new Migration(6, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {

            resetDatabase(db);
        }
    };
    static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration5To8 = new Migration(5, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };

    static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };

    /**
     * Each registered step from version 9 onward discards the old schema instead of altering it. A
     * user upgrading across these versions loses cart, login and catalogue rows and is sent back
     * to sign in.
     */
    static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };

    static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };
    static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };

    static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };

    static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            resetDatabase(db);
        }
    };

    // Drops and recreates every table, clears the stored session and sends the user back to login.
    private static void resetDatabase(SupportSQLiteDatabase db) {
        // Login data in preferences is cleared before the tables are dropped. It goes through the
        // application instance because migrate receives only the database, not a Context.
        new AppPreferences(App.getInstance()).clearLoginData();
        // The drops come first and each uses IF EXISTS, so the step succeeds whichever subset of
        // these tables the older schema had.
        db.execSQL("DROP TABLE IF EXISTS `banner`");
        db.execSQL("DROP TABLE IF EXISTS `cart_item`");
        db.execSQL("DROP TABLE IF EXISTS `item`");
        db.execSQL("DROP TABLE IF EXISTS `ticket`");
        db.execSQL("DROP TABLE IF EXISTS `login`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `uom_details`");
        db.execSQL("DROP TABLE IF EXISTS `customer_address`");
        db.execSQL("DROP TABLE IF EXISTS `my_products`");
        db.execSQL("DROP TABLE IF EXISTS `temp_my_products`");
        db.execSQL("DROP TABLE IF EXISTS `product_variant`");

        // After a migration, Room checks the schema against the entity definitions when it opens
        // the database. Each CREATE statement here must match its entity's columns, types,
        // nullability and primary key exactly. If you change an entity, update the matching
        // statement, or opening the database fails with an IllegalStateException.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_Id` TEXT, `group_code` TEXT, `u_item_code` TEXT,`variant_type` TEXT,`varient_value` TEXT, `varient_desc` TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banenrName` TEXT, `activityName` TEXT, `extrenalURL` TEXT, `bannerURL` TEXT)");
        // cart_item's primary key is cart_itemcode alone, so the table holds at most one row per
        // item code, whatever cart_contact_no it carries. The insert-then-update fallback in
        // insertOrUpdateItem depends on this key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`cart_itemcode` TEXT NOT NULL, `cart_contact_no` TEXT, `cart_qty` INTEGER NOT NULL, `itemname` TEXT, `price` REAL, `image` TEXT, `videolink` TEXT, `rate` TEXT, `review` TEXT, `bv` REAL, `uomid` INTEGER NOT NULL, `category2` TEXT, `category3` TEXT, `category4` TEXT, `avilableqty` INTEGER NOT NULL, `orderid` TEXT, `reqqty` INTEGER NOT NULL, `display_in_app` INTEGER NOT NULL, `stockstatus` TEXT, `delivery_purchase_duration` INTEGER NOT NULL, `type` TEXT, `min` REAL NOT NULL, `max` REAL NOT NULL, `uom` TEXT, `indian_pv` REAL, `gst_percentage` REAL, `discount` REAL, `total` REAL, `incr` REAL NOT NULL, `sup_key` TEXT, `sup_name` TEXT, `supplier_item_code` TEXT, `supplier_rate` TEXT, `supply_capability` TEXT, `deliveryInDays` INTEGER NOT NULL, `isRoutingEnabled` INTEGER NOT NULL, `supplierImagePath` TEXT, PRIMARY KEY(`cart_itemcode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`itemcode` TEXT NOT NULL, `count` INTEGER NOT NULL, `uomid` INTEGER NOT NULL, `card_count` INTEGER NOT NULL, `qty` INTEGER NOT NULL, `total` REAL NOT NULL, `itemname` TEXT, `productid` TEXT, `description` TEXT, `image` TEXT, `category` TEXT, `price` REAL NOT NULL, `purchased_price` INTEGER NOT NULL, `isAdded` INTEGER NOT NULL, `isValue` INTEGER NOT NULL, `videolink` TEXT, `rate` TEXT, `review` TEXT, `bv` REAL, `dp` REAL, `indian_pv` REAL, `gst_percentage` REAL, `discount` REAL, `category2` TEXT, `category3` TEXT, `category4` TEXT, `delivery_purchase_duration` INTEGER NOT NULL, `is_subscribable` TEXT, `subscription_cut_off_time` TEXT, `display_in_app` INTEGER NOT NULL, `isStockAvailable` INTEGER NOT NULL, `distance` REAL, `mrp_price` REAL NOT NULL, `new_item` INTEGER NOT NULL, `commission` REAL NOT NULL, `product_images` TEXT, `uom` TEXT, `type` TEXT, `min` REAL NOT NULL, `max` REAL NOT NULL, `incr` REAL NOT NULL, PRIMARY KEY(`itemcode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`ticket_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_date` TEXT, `issue_name` TEXT, `issue_desc` TEXT, `status` TEXT, `attachment` TEXT, `updated_date` TEXT, `created_by` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `login` (`contactnumber` TEXT NOT NULL, `firstname` TEXT, `lastname` TEXT, `email` TEXT, `address` TEXT, `address2` TEXT, `address3` TEXT, `storeid` TEXT, `status` TEXT, `city` TEXT, `pincode` TEXT, `state` TEXT, `country` TEXT, `statusmessage` TEXT, `usertype` TEXT, `pass` TEXT, `dp_price_threshold` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `gender` TEXT, `date_of_birth` TEXT, `marital_status` TEXT, `sec_contact_number` TEXT, `whatsapp_number` TEXT, `have_a_two_wheeler` TEXT, `have_a_smart_phone` TEXT, `education` TEXT, `profession` TEXT, PRIMARY KEY(`contactnumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`category` TEXT NOT NULL, `category_path` TEXT, `category2` TEXT, `category3` TEXT, `category4` TEXT, PRIMARY KEY(`category`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `uom_details` (`uomid` INTEGER NOT NULL, `uom` TEXT, `type` TEXT, `min` REAL NOT NULL, `max` REAL NOT NULL, `incr` REAL NOT NULL, PRIMARY KEY(`uomid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer_address` (`addr_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `phone` TEXT, `is_default` INTEGER NOT NULL, `cus_type` TEXT, `addr_type` TEXT, `addr1` TEXT, `addr2` TEXT, `addr3` TEXT, `city` TEXT, `state` TEXT, `pincode` TEXT, `country` TEXT, `is_active` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");

        db.execSQL("CREATE TABLE IF NOT EXISTS `product_variant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_Id` TEXT, `group_code` TEXT, `u_item_code` TEXT, `variant_type` TEXT, `varient_value` TEXT, `varient_desc` TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS `my_products` (`pm_key` TEXT, `file_id` TEXT, `unit_key` TEXT, `product_code` TEXT NOT NULL, `product_name` TEXT, `category1` TEXT, `category2` TEXT, `category3` TEXT, `category4` TEXT, `mrp` TEXT, `rate` TEXT, `purchase_price` TEXT, `del_pur_duration` TEXT, `hsn_code` TEXT, `gst_percentage` TEXT, `quantity` TEXT, `short_name` TEXT, `error_msg` TEXT, `user_id` TEXT, PRIMARY KEY(`product_code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `temp_my_products` (`pm_key` TEXT, `file_id` TEXT, `unit_key` TEXT, `product_code` TEXT NOT NULL, `product_name` TEXT, `category1` TEXT, `category2` TEXT, `category3` TEXT, `category4` TEXT, `mrp` TEXT, `rate` TEXT, `purchase_price` TEXT, `del_pur_duration` TEXT, `hsn_code` TEXT, `gst_percentage` INTEGER NOT NULL, `quantity` TEXT, `short_name` TEXT, `error_msg` TEXT, PRIMARY KEY(`product_code`))");

        // SessionManager state is cleared here, on top of the AppPreferences login data cleared at
        // the start, so neither store keeps the old identity after the reset.
        new SessionManager(App.getInstance()).clearAll();
        Intent dashboard = new Intent(App.getInstance(), LoginActivity_new.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the login activity is started from the
        // application context, not from an Activity. CLEAR_TOP removes any activities stacked
        // above an existing login screen in that task.
        dashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        App.getInstance().startActivity(dashboard);
        Log.d("Droptable", "called and started login");


    }

    public void updateCartField(String itemCode, String mobileNumber) {
        // Only the item code is passed to the lookup, and the returned row gets mobileNumber as
        // its order id. If the DAO returns null because no row matches, the setter throws
        // NullPointerException, so callers must know the item is in the cart.
        CartItem2 cartItem = database.cartItemDao().getFirstCartItemWithItemByContact(itemCode);
        cartItem.setOrderId(mobileNumber);
        database.cartItemDao().updateItem(cartItem);

    }

    public void setAllCartField(String mobileNumber) {

        List<CartItem2> products = new ArrayList<>();
        // Stamps mobileNumber into the order id of every row getAllCartItems returns, whatever
        // contact it belongs to, with one update call per row.
        products = database.cartItemDao().getAllCartItems();
        for (int i = 0; i < products.size(); i++) {
            products.get(i).setOrderId(mobileNumber);
            database.cartItemDao().updateItem(products.get(i));

        }


    }

    public void upsertCartItem(String contactNumber, String itemCode, int count, String orderId, int requestedQty, String stockStatus) {
        // Only updates: the row for this contact and code must already exist, or the first setter
        // throws on null. Available quantity, order id, requested quantity and stock status are
        // written together. updateStockStatus later reads the available and requested values to
        // recompute the quantity.
        CartItem2 cartItem = database.cartItemDao().getCartItemByContactAndCode(contactNumber, itemCode);
        cartItem.setAvailableQuantity(count);
        cartItem.setOrderId(orderId);
        cartItem.setRequestedQuantity(requestedQty);
        cartItem.setStockStatus(stockStatus);
        database.cartItemDao().updateItem(cartItem);
    }

    public boolean insertOrUpdateItem(String contactNumber, String itemCode, int qty, int uomType, int delDur, int display) {
        // Builds a fresh cart row from the contact, code, quantity, unit id, display flag and
        // delivery duration only. Every other CartItem2 field keeps the value a new CartItem2
        // starts with.
        CartItem2 cartItem = new CartItem2();
        cartItem.setCartContactNo(contactNumber);
        cartItem.setItemCode(itemCode);
        cartItem.setQuantity(qty);
        cartItem.setUomId(uomType);
        cartItem.setDisplayInApp(display);
        cartItem.setDeliveryPurchaseDuration(delDur);

        // A quantity of 0 means removal: the row for this code and contact is deleted, and true
        // comes back even when no such row existed.
        if (qty == 0) {
            database.cartItemDao().deleteByCodeAndContact(itemCode, contactNumber);
            return true;
        }
        long result = database.cartItemDao().insertAndReturnId(cartItem);
        // An id of -1 is treated as the insert not taking place, for example on a clash with an
        // existing cart_itemcode, and the same object is then passed to updateItem. The result is
        // true only when updateItem reports more than zero rows. Example: adding code "X" with qty
        // 2 while "X" is already stored gives -1, so the outcome depends on the update.
        if (result == -1) {
            long updateResult = database.cartItemDao().updateItem(cartItem);
            return updateResult > 0;
        }
        return true;
    }

    public boolean insertOrUpdateItemFull(String contactNumber,
                                          String itemCode,
                                          int qty,
                                          int uomType,
                                          int delDur,
                                          int display,
                                          String supKey,
                                          String supName,
                                          String supplierItemCode,
                                          String supplierRate,
                                          String supplyCapability,
                                          int deliveryInDays,
                                          int routingEnabled,
                                          String supplierImagePath) {
        // Same insert-or-update flow as insertOrUpdateItem. The new row also carries the supplier
        // key, name, item code, rate, capability, delivery days, routing flag and image path, so
        // the fallback update passes those as well.
        CartItem2 cartItem = new CartItem2();
        cartItem.setCartContactNo(contactNumber);
        cartItem.setItemCode(itemCode);
        cartItem.setQuantity(qty);
        cartItem.setUomId(uomType);
        cartItem.setDisplayInApp(display);
        cartItem.setDeliveryPurchaseDuration(delDur);
        cartItem.setSupKey(supKey);
        cartItem.setSupName(supName);
        cartItem.setSupplierItemCode(supplierItemCode);
        cartItem.setSupplierRate(supplierRate);
        cartItem.setSupplyCapability(supplyCapability);
        cartItem.setDeliveryInDays(deliveryInDays);
        cartItem.setIsRoutingEnabled(routingEnabled);
        cartItem.setSupplierImagePath(supplierImagePath);

        // A qty of 0 still deletes the row and returns true. The supplier fields filled in above
        // are then not stored anywhere.
        if (qty == 0) {
            database.cartItemDao().deleteByCodeAndContact(itemCode, contactNumber);
            return true;
        }

        long result = database.cartItemDao().insertAndReturnId(cartItem);
        if (result == -1) {
            long updateResult = database.cartItemDao().updateItem(cartItem);
            return updateResult > 0;
        }
        return true;
    }

    public void updateStockStatus(String userMobNumber, String itemCode) {
        // The literal code "deleteall", in any letter case, empties the cart table through
        // deleteAll instead of recalculating, and userMobNumber plays no part in that branch.
        if (itemCode.equalsIgnoreCase("deleteall")) {
            database.cartItemDao().deleteAll();
        } else {

            // Rows with stock status "reactive", the value reactivateItems writes, are deleted
            // first. Only the contact's remaining rows are recalculated.
            database.cartItemDao().deleteByStockStatus("reactive");

            List<CartItem2> customerCartItems = new ArrayList<>();
            customerCartItems = database.cartItemDao().getCartItemsWithItemByContact(userMobNumber);

            for (int i = 0; i < customerCartItems.size(); i++) {

                if (customerCartItems != null) {
                    customerCartItems.get(i).setOrderId("");
                    // When some but not all of the requested amount is available, both quantity
                    // and requested quantity become the shortfall: requested 5 with 2 available
                    // gives 3 for each. With nothing available, or at least the requested amount,
                    // quantity is set back to the requested amount: requested 5 with 0 or 7
                    // available gives 5. The order id is cleared for every row.
                    if (customerCartItems.get(i).getAvailableQuantity() > 0 && customerCartItems.get(i).getAvailableQuantity() < customerCartItems.get(i).getRequestedQuantity()) {
                        customerCartItems.get(i).setQuantity(((customerCartItems.get(i).getRequestedQuantity() - (customerCartItems.get(i).getAvailableQuantity()))));
                        customerCartItems.get(i).setRequestedQuantity((customerCartItems.get(i).getRequestedQuantity() - (customerCartItems.get(i).getAvailableQuantity())));
                    } else {
                        customerCartItems.get(i).setQuantity(customerCartItems.get(i).getRequestedQuantity());
                    }
                    database.cartItemDao().updateItem(customerCartItems.get(i));
                }
            }
        }
    }

    public boolean updateCartRecord(String mobNumber, String itemCode, String remark) {
        // Writes remark through updateSupKey for the row matching mobNumber and itemCode. True
        // means at least one row changed.
        int rowsAffected = database.cartItemDao().updateSupKey(mobNumber, itemCode, remark);
        return rowsAffected > 0;
    }

    public int countInactiveItems(String mobileNumber) {
        List<CartItem2> customerCartItems = new ArrayList<>();

        // Counts the cart rows returned for stock status "inactive", without filtering by contact.
        customerCartItems = database.cartItemDao().getCartItemsByStockStatus("inactive");
        return customerCartItems.size();
    }

    public void markOutOfStock(String mobileNumber) {
        List<CartItem2> customerCartItems = new ArrayList<>();
        // Calls deleteZeroReqQtyOrStockStatus with "inactive" before the "outofstock" rows are
        // read, so anything it deletes is not revisited by the loop.
        database.cartItemDao().deleteZeroReqQtyOrStockStatus("inactive");
        customerCartItems = database.cartItemDao().getCartItemsWithStockStatus("outofstock");

        for (int i = 0; i < customerCartItems.size(); i++) {
            // Each out-of-stock row is re-read by mobileNumber and its code, so that row must also
            // exist for this contact, or the setter throws on null. Its quantity is cut to the
            // available quantity and its status cleared. Example: 4 available ends with quantity 4
            // and status "".
            CartItem2 cartItem = database.cartItemDao().getCartItemByContactAndCode(mobileNumber, customerCartItems.get(i).getItemCode());
            cartItem.setQuantity(customerCartItems.get(i).getAvailableQuantity());
            cartItem.setStockStatus("");
            database.cartItemDao().updateItem(cartItem);

        }
    }

    public void reactivateItems(String userMobNumber) {
        List<CartItem2> customerCartItems = new ArrayList<>();
        // Tags every cart row of this contact as "reactive". The next updateStockStatus call that
        // is not "deleteall" passes that status to deleteByStockStatus. Each row is re-read by
        // contact and code before saving: one query and one update per item.
        customerCartItems = database.cartItemDao().getCartItemsWithItemByContact(userMobNumber);

        for (int i = 0; i < customerCartItems.size(); i++) {
            CartItem2 cartItem = database.cartItemDao().getCartItemByContactAndCode(userMobNumber, customerCartItems.get(i).getItemCode());
            cartItem.setStockStatus("reactive");
            database.cartItemDao().updateItem(cartItem);
        }
    }

    public void saveCartItem(CartItem2 item) {
        // Writes the given object through updateItem only. New rows are added through
        // insertOrUpdateItem or insertOrUpdateItemFull.
        database.cartItemDao().updateItem(item);
    }

    public ArrayList<CartItem2> getCartItems(String mobileNumber) {
        // The cast assumes the DAO hands back an ArrayList; any other List implementation throws
        // ClassCastException here. The same holds for the other List-to-ArrayList casts in this
        // class.
        return (ArrayList<CartItem2>) database.cartItemDao().getCartItemsByContact(mobileNumber);
    }

    public ArrayList<CartItem2> getCartItemsForUser(String userMobileNumber, String cartContactNumber) {
        return (ArrayList<CartItem2>) database.cartItemDao().getCartItemsByEitherStockStatus(userMobileNumber, cartContactNumber);
    }

    public CartItem2 getCartItem(String contactNumber, String itemCode) {
        return database.cartItemDao().getCartItemByContactAndCode(contactNumber, itemCode);
    }

    public int countCartItems(String contactNumber) {
        int cartCount = 0;
        // TextUtils.isEmpty is true for both null and "", so either falls back to the contact
        // number saved in AppPreferences. Example: countCartItems("") counts the stored contact's
        // rows.
        if (TextUtils.isEmpty(contactNumber)) {
            contactNumber = new AppPreferences(App.getInstance()).getContactNo();
        }
        cartCount = database.cartItemDao().countByContact(contactNumber);
        return cartCount;
    }

    public ArrayList<CartItem2> getCartItemsWithPrice(String contactNumber) {
        List<CartItem2> userCartItems = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // Both the rows and the quantities written onto them come from the contact saved in
        // AppPreferences.
        userCartItems = database.cartItemDao().getCartItemsWithItemByContact(loggedInContact);
        int index = 0;
        for (CartItem2 cartItem : userCartItems) {
            cartItem.setItemCode(cartItem.getItemCode());
            // Each row is re-read by contact and code, and its quantity and delivery duration are
            // copied back. A row the re-read cannot find gets quantity 0.
            CartItem2 productInCart = getCartItem(loggedInContact, cartItem.getItemCode());
            if (productInCart != null) {
                cartItem.setQuantity(productInCart.getQuantity());
                cartItem.setDeliveryPurchaseDuration(productInCart.getDeliveryPurchaseDuration());
            } else {
                cartItem.setQuantity(0);
            }
            // List.set is not a structural change, so writing back inside the enhanced for loop
            // does not throw ConcurrentModificationException. The same pattern recurs in the other
            // readers that use an index counter.
            userCartItems.set(index, cartItem);
            index = index + 1;
        }
        return (ArrayList<CartItem2>) userCartItems;
    }

    public boolean saveLogin(UserDetails userDetails) {

        // When insert returns -1, the stored login is deleted instead of overwritten. The call
        // then reports whether that delete removed a row, and userDetails itself is not saved by
        // this call.
        long result = database.loginDao().insert(userDetails);
        if (result == -1) {
            long rowsAffected = database.loginDao().delete(userDetails);
            return rowsAffected > 0;
        }
        return true;
    }

    public UserDetails getLogin(String contactNumber) {
        UserDetails userDetail = new UserDetails();
        // findByKey's result replaces the placeholder object, so the caller receives exactly what
        // the DAO returns, null included.
        userDetail = database.loginDao().findByKey(contactNumber);
        return userDetail;
    }

    //category CRUD start
    public boolean saveCategories(List<BannerDetail> data) {

        // Replaces the banner table's contents: existing rows are deleted, then data is inserted.
        // If insertAll throws, the earlier deleteAll has already run. Otherwise it returns true.
        database.bannerDao().deleteAll();
        database.bannerDao().insertAll(data);
        return true;

    }
    //category CRUD end

    //start product CRUD
    public boolean saveProduct(String contactNumber, ItemDetail product) {
        // Existence is checked by product id, while the update and the new-row path both work by
        // item code. When the id is already stored, only the count is written through updateStock.
        // Otherwise saveProductIfNew adds the item and its cart row.
        if (productExists("", product)) {
            database.itemDao().updateStock(product.getCount(), product.getItemCode());
            return true;
        } else {
            return saveProductIfNew(contactNumber, product);
        }
    }

    public boolean updateProductStatus(int status, String code) {
        // Passes status and code to setName and returns true. The other simple writers below
        // return true in the same way.
        database.itemDao().setName(status, code);
        return true;
    }

    public boolean updateProductPrice(Double price, String code) {

        database.itemDao().updatePrice(price, code);
        return true;
    }

    public boolean setProductsActive(boolean activate, List<String> productCodes) {
        // Hands the whole code list and the flag to the DAO in one call, then returns true.
        database.itemDao().saveCodes(productCodes, activate);
        return true;
    }

    public boolean setProductsInactive(boolean activate, List<String> productCodes) {
        database.itemDao().saveCodes2(productCodes, activate);
        return true;
    }

    private boolean productExists(String contactNumber, ItemDetail product) {
        // Counts stored items carrying the product's id; any count above zero means the product
        // exists.
        int count = database.itemDao().countById(product.getProductId());
        return count > 0;
    }

    public void saveCustomerAddresses(List<UnitOfMeasure> dataList) {

        // One insert call per unit-of-measure entry. How duplicates are handled is up to the DAO's
        // insert.
        for (UnitOfMeasure data : dataList) {
            database.uomDetailsDao().insert(data);
        }
    }

    public boolean saveProducts(List<ItemDetail> products) {
        String contactNumber = new AppPreferences(App.getInstance()).getContactNo();
        for (ItemDetail product : products) {
            // Each item is inserted first. A cart row for the contact saved in AppPreferences is
            // created only when countByCode still reports fewer than one row for the code. The
            // item's count becomes the cart quantity, so a count of 0 deletes that contact's cart
            // row instead.
            database.itemDao().insertItem(product);
            if (database.itemDao().countByCode(product.getItemCode()) < 1) {
                insertOrUpdateItem(contactNumber, product.getItemCode(), product.getCount(), product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
            }
        }
        return true;
    }

    public boolean saveProductList(List<ItemDetail> products) {
        database.itemDao().insertItems(products);
        return true;
    }

    private boolean saveProductIfNew(String mobileNumber, ItemDetail product) {
        try {
            // The item and a cart row are added only when no item with this code is stored;
            // otherwise nothing changes and true is still returned. Any exception is printed and
            // reported as false.
            if (database.itemDao().countByCode(product.getItemCode()) < 1) {
                database.itemDao().insertItem(product);
                insertOrUpdateItem(mobileNumber, product.getItemCode(), product.getCount(), product.getUomId(), product.getDeliveryPurchaseDuration(), product.getDisplayInApp());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public ItemDetail getProduct(String code) {
        String loggedInContact = new AppPreferences(context).getContactNo();
        // findItem's result is used without a null check, so an unknown code throws
        // NullPointerException on getItemCode; getProductWithPrice returns null instead. The
        // returned item's qty is the logged-in contact's cart quantity, or 0.
        ItemDetail product = database.itemDao().findItem(code);
        CartItem2 productInCart = getCartItem(loggedInContact, product.getItemCode());
        if (productInCart != null) {
            product.setQty(productInCart.getQuantity());
        } else {
            product.setQty(0);
        }
        return product;
    }

    public boolean saveTickets(List<Category> dataList) {

        // Stores the Category list one row at a time through categoryDao. getTickets reads the
        // same DAO back and deleteTickets empties it.
        for (Category data : dataList) {
            database.categoryDao().insert(data);
        }
        return true;
    }

    public ArrayList<Category> getTickets() {
        ArrayList<Category> tickets = new ArrayList<>();
        tickets = (ArrayList<Category>) database.categoryDao().getAll();
        return tickets;
    }

    public void deleteTickets() {
        database.categoryDao().deleteAll();
    }

    public ArrayList<BannerDetail> getCategories() {
        ArrayList<BannerDetail> categories = new ArrayList<>();
        // Reads every row from bannerDao, the same DAO that saveCategories replaces wholesale.
        categories = (ArrayList<BannerDetail>) database.bannerDao().getAll();
        return categories;
    }

    public ArrayList<ItemDetail> getActiveProducts() {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // Loads items through listItemsById(1), then sets each one's qty from the logged-in
        // contact's cart.
        products = database.itemDao().listItemsById(1);

        int index = 0;
        for (ItemDetail product : products) {
            CartItem2 productInCart = getCartItem(loggedInContact, product.getItemCode());
            if (productInCart != null) {
                product.setQty(productInCart.getQuantity());
            } else {
                product.setQty(0);
            }
            products.set(index, product);
            index = index + 1;
        }
        return (ArrayList<ItemDetail>) products;
    }


    public ArrayList<ItemDetail> searchProducts(String namePattern, int getPrice, int limit) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // The keyword is wrapped in % signs for a LIKE match: "rice" becomes "%rice%". Any % or _
        // the caller includes also acts as a wildcard. The static ApiEndpoints.isEnabled flag
        // picks the query; the other branch passes an extra true flag, and getPrice and limit go
        // through unchanged.
        if (ApiEndpoints.isEnabled) {
            products = database.itemDao().listItemsByCodeRange(
                    "%" + namePattern + "%", 1, getPrice, limit);
        } else {
            products = database.itemDao().listItemsByCodeOrder(
                    "%" + namePattern + "%", 1, true, getPrice, limit);

        }

        int index = 0;
        for (ItemDetail product : products) {
            CartItem2 productInCart = getCartItem(loggedInContact, product.getItemCode());
            if (productInCart != null) {
                product.setQty(productInCart.getQuantity());
            } else {
                product.setQty(0);
            }
            products.set(index, product);
            index = index + 1;
        }
        return (ArrayList<ItemDetail>) products;
    }

    //reset product isadded status
    public void resetProductStatus(List<ItemDetail> products, int isAdded) {
        ArrayList<ItemDetail> items = new ArrayList<>();

        for (ItemDetail item : products) {
            // One update call per item, each writing a fixed status of 0 for that item's code.
            database.itemDao().updateStatus(item.getItemCode(), 0);


        }


    }

    public ArrayList<ItemDetail> getProductsByCategory(String categoryId) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // A requestCodeOne of 10282 selects a single findItemsByCode query. Any other value runs
        // listItemsByFlag twice, with true and then false, and appends the second result so the
        // true-flag rows come first.
        if (ApiEndpoints.requestCodeOne == 10282) {
            products = database.itemDao().findItemsByCode(categoryId);
        } else {
            products = database.itemDao().listItemsByFlag(categoryId, true);
            products.addAll(database.itemDao().listItemsByFlag(categoryId, false));
        }

        int index = 0;
        for (ItemDetail product : products) {
            CartItem2 productInCart = getCartItem(loggedInContact, product.getItemCode());
            if (productInCart != null) {
                product.setQty(productInCart.getQuantity());
            } else {
                product.setQty(0);
            }
            products.set(index, product);
            index = index + 1;
        }
        return (ArrayList<ItemDetail>) products;
    }

    public ArrayList<ItemDetail> filterProductsByRange(String category, String product) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();

        if (ApiEndpoints.requestCodeOne == 10282) {
            // Both keywords are lowercased before matching, so a null category or product throws
            // NullPointerException. The same 10282 switch as getProductsByCategory chooses between
            // one query and the true-then-false pair.
            products = database.itemDao().listItemsByName(category.toLowerCase(), product.toLowerCase());
        } else {
            products = database.itemDao().listItemsByName(category.toLowerCase(), product.toLowerCase(), true);
            products.addAll(database.itemDao().listItemsByName(category.toLowerCase(), product.toLowerCase(), false));
        }

        int index = 0;
        for (ItemDetail item : products) {
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            products.set(index, item);
            index = index + 1;
        }
        return (ArrayList<ItemDetail>) products;
    }

    public void updateProductCategory(String code, int category) {

        // Writes category through updateStock, the same DAO call saveProduct uses for the stock
        // count.
        database.itemDao().updateStock(category, code);
    }

    public List<ItemDetail> getProductsBySearch(String category, int limit, int offset) {
        List<ItemDetail> products = new ArrayList<>();
        // limit and offset go to pageItemsByCode unchanged. The keyword becomes a "%keyword%"
        // pattern, and cart quantities are applied afterwards.
        products = database.itemDao().pageItemsByCode("%" + category + "%",
                limit, offset);
        String loggedInContact = new AppPreferences(context).getContactNo();
        //check cart
        int index = 0;
        for (ItemDetail item : products) {
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            products.set(index, item);
            index = index + 1;
        }
        return products;
    }

    public List<ItemDetail> searchProductsRaw(String category) {
        List<ItemDetail> products = new ArrayList<>();
        // Unlike its neighbours, this reader applies no cart quantities, so qty is whatever the
        // stored item carries.
        products = database.itemDao().listByCategory("%" + category + "%");
        return products;
    }

    public ArrayList<ItemDetail> searchProductsPaged(String category, int page, int pageSize) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        if (ApiEndpoints.requestCodeOne == 10282) {
            // Callers count pages from 1: page 1 is passed as index 0. In the non-10282 branch,
            // the true and false queries receive the same index and size, and their results are
            // joined into one page.
            products = database.itemDao().queryItemsByCode(
                    "%" + category + "%", page - 1, pageSize);
        } else {
            ProductQuery productQuery = database.itemDao();
            String pattern = "%" + category + "%";
            int pageIndex = page - 1;
            products = productQuery.queryItemsByCode(pattern, pageIndex, pageSize, true);
            products.addAll(database.itemDao().queryItemsByCode("%" + category + "%", pageIndex, pageSize, false));
        }
        // The quantities are applied while copying into a new ArrayList rather than by casting, so
        // this method does not depend on the DAO's List type.
        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }
        return items;
    }


    public ArrayList<ItemDetail> getProductsPaged(String category, int page, int pageSize) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // Uses the same page - 1 conversion as searchProductsPaged, with a single query and no
        // flag.
        products = database.itemDao().findItemsByCodePage(
                "%" + category + "%", page - 1, pageSize);

        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }
        return items;
    }

    public ArrayList<ItemDetail> searchProductsPage(String category, int page, int pageSize) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // The double negation reduces to requestCodeOne == 10282, which selects getAllProducts;
        // any other value selects getInStockProducts with true. Here page is passed as given,
        // without the minus one the two methods above apply.
        products = !(ApiEndpoints.requestCodeOne != 10282) ?
                database.itemDao().getAllProducts("%" + category + "%", page, pageSize)
                : database.itemDao().getInStockProducts("%" + category + "%", page, pageSize, true);
        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }
        return items;
    }

    //--sort products start
    public ArrayList<ItemDetail> listProducts(String category, String nameOrder, String priceOrder,
                                              int pageSize, int page) {
        // A non-blank category is lowercased. A blank one is left as it is, so "" gives the
        // pattern "%%", which LIKE matches against any non-null value.
        if (!category.trim().equalsIgnoreCase("")) {
            category = category.toLowerCase();
        }
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // nameOrder takes precedence over priceOrder: a non-empty nameOrder picks one of its two
        // queries even when priceOrder is set. "asc" in any case takes the first query and any
        // other non-empty value the second. A null order throws NullPointerException, so callers
        // pass "" for no sort.
        if (!nameOrder.equalsIgnoreCase("")) {
            if (nameOrder.equalsIgnoreCase("asc")) {
                products = ApiEndpoints.isEnabled ? database.itemDao().listByTaxPage(
                        "%" + category + "%", pageSize,
                        page)
                        : database.itemDao().listByCategoryFlagPage(
                        "%" + category + "%", true, pageSize,
                        page);
            } else {
                products = ApiEndpoints.isEnabled ? database.itemDao().listByKey("%" + category + "%", pageSize,
                        page)
                        : database.itemDao().listByUnitFlagPage("%" + category + "%", true, pageSize,
                        page);
            }
        } else if (!priceOrder.equalsIgnoreCase("")) {
            if (priceOrder.equalsIgnoreCase("asc")) {
                products = ApiEndpoints.isEnabled ? database.itemDao().listByCategoryPage("%" + category + "%",
                        pageSize, page)
                        : database.itemDao().listItemsByFlagPaged("%" + category + "%", true,
                        pageSize, page);
            } else {
                products = ApiEndpoints.isEnabled ? database.itemDao().listByUnitPage("%" + category + "%",
                        pageSize, page)
                        : database.itemDao().queryItemsByFlag("%" + category + "%", true,
                        pageSize, page);
            }
        } else {
            // With no sort requested, both arms of the requestCodeOne test make the same choice.
            // queryItemsByCode gets the extra true flag when ApiEndpoints.isEnabled is false and
            // none when it is true.
            products = ApiEndpoints.requestCodeOne == 10282 ?
                    !ApiEndpoints.isEnabled
                            ? database.itemDao().queryItemsByCode("%" + category + "%", pageSize,
                            page, true)
                            : database.itemDao().queryItemsByCode("%" + category + "%", pageSize,
                            page) :
                    !ApiEndpoints.isEnabled ? database.itemDao().queryItemsByCode("%" + category + "%",
                            pageSize, page, true)
                            : database.itemDao().queryItemsByCode("%" + category + "%",
                            pageSize, page);
        }


        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }

        // Only logs each item's price after the quantities are set; the returned list is not
        // affected.
        for (int i = 0; i < products.size(); i++) {
            Log.d("Price of", "" + products.get(i).getPrice());
        }
        return items;
    }

    public ArrayList<ItemDetail> listProductsSorted(String category, String nameOrder, String priceOrder,
                                                    int pageSize, int page) {
        // Same category handling and sort precedence as listProducts, but each branch uses one
        // fixed DAO query with no ApiEndpoints switch, and every sorted query gets the true flag.
        if (!category.trim().equalsIgnoreCase("")) {
            category = category.toLowerCase();
        }
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        if (!nameOrder.equalsIgnoreCase("")) {
            if (nameOrder.equalsIgnoreCase("asc")) {
                products = database.itemDao().listByTaxFlagPage(
                        "%" + category + "%", true, pageSize,
                        page);
            } else {
                products = database.itemDao().listByKeyFlagPage("%" + category + "%", true,
                        pageSize,
                        page);
            }
        } else if (!priceOrder.equalsIgnoreCase("")) {
            if (priceOrder.equalsIgnoreCase("asc")) {
                products = database.itemDao().pageItemsByFlag("%" + category + "%", true,
                        pageSize,
                        page);
            } else {
                products = database.itemDao().findItemsByFlagPage("%" + category + "%", true,
                        pageSize,
                        page);
            }
        } else {
            products = database.itemDao().findItemsByCodePage("%" + category + "%", pageSize,
                    page);
        }

        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }
        return items;
    }

    //--sort products end

    public int countProducts(double minPrice, ArrayList<String> productCodes, double minQty, double maxQty, double minDelDur, double maxDelDur, boolean hasQuantity) {
        int count = 0;
        // Four-way routing shared with the aggregate and search methods below. A non-empty
        // productCodes list is passed as a list; an empty one is replaced by
        // ApiEndpoints.separator. hasQuantity true calls the overload without a flag, and false
        // calls the overload with true. Example: an empty list with hasQuantity false ends in
        // countMatchingCategoryInStock(..., true).
        if (productCodes.size() > 0) {
            if (hasQuantity) {
                count = database.itemDao().countMatching(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur);
            } else {
                count = database.itemDao().countMatchingInCategories(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, true);
            }
        } else {
            if (hasQuantity) {
                count = database.itemDao().countMatchingCategory(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur);
            } else {
                count = database.itemDao().countMatchingCategoryInStock(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, true);
            }
        }
        return count;
    }

    public int countProductsByCode(double maxPrice, String productCode, double minQty, double maxQty, double minDelDur, double maxDelDur, boolean hasQuantity) {
        int count = 0;
        // A non-empty code is uppercased first: "ab12" becomes "AB12". hasQuantity then chooses
        // between the two countMatching overloads as in countProducts. A null code throws
        // NullPointerException.
        if (!productCode.equalsIgnoreCase("")) {
            productCode = productCode.toUpperCase();
        }
        if (hasQuantity) {
            count = database.itemDao().countMatching(productCode, maxPrice, minQty, maxQty, minDelDur, maxDelDur);
        } else {
            count = database.itemDao().countMatching(productCode, maxPrice, minQty, maxQty, minDelDur, maxDelDur, true);
        }
        return count;
    }

    public double sumProductValue(double maxPrice, ArrayList<String> productCodes, double minQty, double maxQty, boolean hasQuantity) {
        double count = 0;
        // Returns the double from findPriceList or findPrice under the countProducts routing. The
        // local is named count but holds that value.
        if (productCodes.size() > 0) {
            if (hasQuantity) {
                count = database.itemDao().findPriceList(maxPrice, productCodes, minQty, maxQty);
            } else {
                count = database.itemDao().findPriceList(maxPrice, productCodes, minQty, maxQty, true);
            }
        } else {
            if (hasQuantity) {
                count = database.itemDao().findPrice(maxPrice, ApiEndpoints.separator, minQty, maxQty);
            } else {
                count = database.itemDao().findPrice(maxPrice, ApiEndpoints.separator, minQty, maxQty, true);
            }

        }
        return count;
    }

    public double getMaxProductValue(double maxPrice, ArrayList<String> productCodes, double minQty, double maxQty, boolean hasQuantity) {
        double count = 0;
        // Same routing, returning the value from findRateList or findRate.
        if (productCodes.size() > 0) {
            if (hasQuantity) {
                count = database.itemDao().findRateList(maxPrice, productCodes, minQty, maxQty);
            } else {
                count = database.itemDao().findRateList(maxPrice, productCodes, minQty, maxQty, true);
            }
        } else {
            if (hasQuantity) {
                count = database.itemDao().findRate(maxPrice, ApiEndpoints.separator, minQty, maxQty);
            } else {
                count = database.itemDao().findRate(maxPrice, ApiEndpoints.separator, minQty, maxQty, true);
            }

        }
        return count;
    }

    public double getTotalValue() {
        return database.itemDao().totalValue();
    }

    public double getMaxValue() {
        return database.itemDao().minValue();
    }

    public double getAverageValue() {
        return database.itemDao().averageValue();
    }

    public double getTotalDiscount(double maxPrice, ArrayList<String> productCodes, double minQty, double maxQty, boolean hasQuantity) {
        double count = 0;
        // Same routing, returning the value from sumPriceList or sumPrice.
        if (productCodes.size() > 0) {
            if (hasQuantity) {
                count = database.itemDao().sumPriceList(maxPrice, productCodes, minQty, maxQty);
            } else {
                count = database.itemDao().sumPriceList(maxPrice, productCodes, minQty, maxQty, true);
            }
        } else {
            if (hasQuantity) {
                count = database.itemDao().sumPrice(maxPrice, ApiEndpoints.separator, minQty, maxQty);
            } else {
                count = database.itemDao().sumPrice(maxPrice, ApiEndpoints.separator, minQty, maxQty, true);
            }
        }
        return count;
    }

    public double getTotalTax(double maxPrice, ArrayList<String> productCodes, double minQty, double maxQty, boolean hasQuantity) {
        double count = 0;
        // Same routing, returning the value from averagePriceList or averagePrice.
        if (productCodes.size() > 0) {
            if (hasQuantity) {
                count = database.itemDao().averagePriceList(maxPrice, productCodes, minQty, maxQty);
            } else {
                count = database.itemDao().averagePriceList(maxPrice, productCodes, minQty, maxQty, true);
            }
        } else {
            if (hasQuantity) {

                count = database.itemDao().averagePrice(maxPrice, ApiEndpoints.separator, minQty, maxQty);
            } else {
                count = database.itemDao().averagePrice(maxPrice, ApiEndpoints.separator, minQty, maxQty, true);
            }
        }
        return count;
    }

    public ArrayList<ItemDetail> searchProductsWithFilter(double minPrice, ArrayList<String> productCodes,
                                                          double minQty, double maxQty,
                                                          double minDelDur, double maxDelDur, boolean hasQuantity,
                                                          String likeGroupCode, int pageSize, int pageNo) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // Same four-way routing as countProducts, with likeGroupCode, pageSize and pageNo passed
        // through. Results are copied into a new list, and each gets the logged-in contact's cart
        // quantity, or 0.
        if (productCodes.size() > 0) {
            if (hasQuantity) {
                products.addAll(database.itemDao().searchItemsInCategories(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
            } else {
                products.addAll(database.itemDao().searchItems(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
            }
        } else {
            if (hasQuantity) {
                products.addAll(database.itemDao().searchItems(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
            } else {
                products.addAll(database.itemDao().searchItemsByCategory(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
            }
        }

        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }
        return items;
    }

    public ArrayList<ItemDetail> sortedProductsFiltered(double minPrice, ArrayList<String> productCodes,
                                                        double minQty, double maxQty,
                                                        double minDelDur, double maxDelDur, boolean hasQuantity,
                                                        String nameSortBy, String priceSortBy, String likeGroupCode, int pageSize, int pageNo) {
        List<ItemDetail> products = new ArrayList<>();
        String loggedInContact = new AppPreferences(context).getContactNo();
        // A non-empty nameSortBy takes precedence, and only "asc" or "desc" in any case runs a
        // query, so any other non-empty value returns an empty list. Inside each, productCodes
        // goes as a list or as ApiEndpoints.separator when empty. ApiEndpoints.isEnabled chooses
        // the overload without the true flag, or with it when false.
        if (!nameSortBy.equalsIgnoreCase("")) {
            if (nameSortBy.equalsIgnoreCase("asc")) {
                if (productCodes.size() > 0) {
                    if (ApiEndpoints.isEnabled) {
                        products.addAll(database.itemDao().listItemsByList(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
                    } else {

                        products.addAll(database.itemDao().listItemsByList(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
                    }

                } else {
                    if (ApiEndpoints.isEnabled) {
                        products.addAll(database.itemDao().listItemsPaged(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
                    } else {

                        products.addAll(database.itemDao().listItemsPagedFiltered(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
                    }

                }
            } else if (nameSortBy.equalsIgnoreCase("desc")) {
                if (productCodes.size() > 0) {
                    if (ApiEndpoints.isEnabled) {
                        products.addAll(database.itemDao().pageItems(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
                    } else {

                        products.addAll(database.itemDao().pageItems(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
                    }

                } else {
                    if (ApiEndpoints.isEnabled) {
                        products.addAll(database.itemDao().pageItems(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
                    } else {

                        products.addAll(database.itemDao().pageItems(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
                    }
                }
            }
        } else {
            // Without a name sort, only priceSortBy "asc" runs a query. "desc", "" or any other
            // value leaves the list empty: nameSortBy "" with priceSortBy "desc" returns no items.
            if (priceSortBy.equalsIgnoreCase("asc")) {
                if (productCodes.size() > 0) {
                    if (ApiEndpoints.isEnabled) {
                        products.addAll(database.itemDao().queryItems(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur,
                                likeGroupCode, pageSize, pageNo));
                    } else {

                        products.addAll(database.itemDao().queryItems(minPrice, productCodes, minQty, maxQty, minDelDur, maxDelDur,
                                true, likeGroupCode, pageSize, pageNo));
                    }
                } else {
                    if (ApiEndpoints.isEnabled) {
                        products.addAll(database.itemDao().pageItemsByCategory(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, likeGroupCode, pageSize, pageNo));
                    } else {

                        products.addAll(database.itemDao().queryItems(minPrice, ApiEndpoints.separator, minQty, maxQty, minDelDur, maxDelDur, true, likeGroupCode, pageSize, pageNo));
                    }
                }
            }
        }

        ArrayList<ItemDetail> items = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            ItemDetail item = products.get(i);
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            items.add(item);
        }
        return items;
    }

    public ArrayList<String> getProductCodes(double maxPrice, double minQty, double maxQty, double minDelDur, double maxDelDur, boolean hasQuantity) {
        ArrayList<String> products = new ArrayList<>();
        new AppPreferences(context).getContactNo();
        // hasQuantity true uses the listCodes overload without a flag; false uses the one with
        // true. The codes are copied into a new ArrayList.
        if (hasQuantity) {
            products.addAll(database.itemDao().listCodes(maxPrice, minQty, maxQty, minDelDur, maxDelDur));
        } else {
            products.addAll(database.itemDao().listCodes(maxPrice, minQty, maxQty, minDelDur, maxDelDur, true));

        }
        return products;
    }

    public int countAllProducts() {
        return database.itemDao().count2();
    }

    public ItemDetail getProductWithPrice(String code) {
        // Returns null for a helper with no context or no built database instead of throwing.
        if ((context == null) || (database == null)) {
            return null;
        }

        ItemDetail itemDetailWithPrice = new ItemDetail();
        String loggedInContact = new AppPreferences(context).getContactNo();
        ItemDetail itemDetail = database.itemDao().findItem(code);
        // An unknown code returns null here, whereas getProduct throws. Otherwise qty is set from
        // the logged-in contact's cart row for this code, or 0.
        if (itemDetail == null) {

            return null;
        }
        CartItem2 productInCart = getCartItem(loggedInContact, code);
        if (productInCart != null) {
            itemDetail.setQty(productInCart.getQuantity());
        } else {
            itemDetail.setQty(0);
        }
        return itemDetail;
    }

    public int countProductsByCategory(String category) {
        return database.itemDao().countByName(category);
    }

    //clear all data
    public void clearAllData() {
        // Empties nine DAOs' data in a fixed order. uomDetailsDao is not called, and preferences
        // and session data are left alone, unlike in resetDatabase. If one call throws, the tables
        // cleared before it stay empty.
        database.itemDao().clearItems();
        database.loginDao().clear();
        database.bannerDao().deleteAll();
        database.cartItemDao().deleteAll();
        database.ticketDao().clear();
        database.categoryDao().deleteAll();
        database.customerAddressDao().deleteAll();
        database.myProductsDao().deleteAllProducts();
        database.tempMyProductsDao().deleteAllEntries();


    }

    public String getLoggedInContact() {
        return database.loginDao().getCurrentKey();
    }

    public String getLoginDetail(String fieldName) {
        return database.loginDao().getValueFor(fieldName);
    }

    public static double getPriceSummary(String userType, BillingDetails billingDetails) {
        // userType "distributor" in any case gets the distributor price. Everyone else, including
        // "customer" and unknown types, gets the regular price. A null userType throws
        // NullPointerException.
        return userType.equalsIgnoreCase(UserType.distributor.name()) ? billingDetails.getDistributorPrice() : billingDetails.getPrice();
    }

    public static double getCartItemPrice(String userType, CartItem2 cartItem2) {
        // Same rule for a cart row: the distributor price for "distributor" in any case, the
        // regular price otherwise.
        return userType.equalsIgnoreCase(UserType.distributor.name()) ? cartItem2.getDistributorPrice() : cartItem2.getPrice();
    }

    public static double getItemPrice(String userType, ItemDetail itemDetail) {
        // Same rule for a catalogue item: getDp for "distributor" in any case, getPrice otherwise.
        return userType.equalsIgnoreCase(UserType.distributor.name()) ? itemDetail.getDp() : itemDetail.getPrice();
    }

    public static double getItemRate(String userType, ItemDetail itemDetail) {
        // This compares case-sensitively, unlike getItemPrice. "Distributor" gets getDp from
        // getItemPrice but getPrice here; only the exact "distributor" selects getDp.
        return userType.equals(UserType.distributor.name()) ? itemDetail.getDp() : itemDetail.getPrice();
    }
    //end product crud

    public enum UserType {
        /**
         * name() on these constants yields exactly "customer" and "distributor", the strings the
         * static price helpers compare against; only distributor is tested.
         */
        customer, distributor
    }

    public boolean saveSupportTicket(SupportTicket ticket) {
        // Inserts one ticket and returns true; a failure shows up only as an exception from the
        // DAO.
        database.ticketDao().insert(ticket);
        return true;
    }

    public ArrayList<SupportTicket> getSupportTickets(String query) {
        // query is passed as the created-by argument to findByCreatedBy. The cast carries the same
        // ArrayList assumption as getCartItems.
        return (ArrayList<SupportTicket>) database.ticketDao().findByCreatedBy(query);
    }

    public int countSupportTickets() {
        // Returns the DAO's highest ticket id rather than a count of rows.
        return database.ticketDao().getMaxTicketId();
    }

    public CustomerAddress getProductVariant(String code) {
        // Returns getDefault(code) from customerAddressDao as a CustomerAddress. The methods that
        // follow likewise insert, update, delete and query through that same DAO.
        return database.customerAddressDao().getDefault(code);
    }

    public void saveProductVariant(CustomerAddress variant) {
        database.customerAddressDao().insert(variant);
    }

    public void updateProductVariant(CustomerAddress variant) {
        database.customerAddressDao().update(variant);
    }

    public void deleteProductVariant(CustomerAddress variant) {
        database.customerAddressDao().delete(variant);
    }

    public ArrayList<CustomerAddress> getProductVariants(String code) {
        return (ArrayList<CustomerAddress>) database.customerAddressDao().getActiveByType(code);
    }

    public void clearProductVariants() {
        database.customerAddressDao().deleteAll();
    }

    public void deleteProductVariantsByGroup(String code) {
        database.customerAddressDao().clearDefault(code);
    }

    public int countProductVariants(String code) {
        return database.customerAddressDao().countActive(code);
    }

    public boolean hasProductVariants() {
        return database.customerAddressDao().hasActive();
    }

    public CustomerAddress getProductVariantById(int id) {
        return database.customerAddressDao().getById(id);
    }

    public int countVariantsByGroup(String groupId) {
        return database.customerAddressDao().countActiveDefault(groupId);
    }

    public List<ItemDetail> findProductsWithCartCount(String keyword) {
        List<ItemDetail> products = new ArrayList<>();
        // keyword becomes "%keyword%" for listByUnit, and each result then gets the logged-in
        // contact's cart quantity, or 0.
        products = database.itemDao().listByUnit("%" + keyword + "%");
        String loggedInContact = new AppPreferences(context).getContactNo();
        //check cart
        int index = 0;
        for (ItemDetail item : products) {
            CartItem2 productInCart = getCartItem(loggedInContact, item.getItemCode());
            if (productInCart != null) {
                item.setQty(productInCart.getQuantity());
            } else {
                item.setQty(0);
            }
            products.set(index, item);
            index = index + 1;
        }
        return products;
    }

    public List<ItemDetail> findProducts(String keyword) {
        List<ItemDetail> products = new ArrayList<>();
        // Uses listByTax with the same pattern form and applies no cart quantities.
        products = database.itemDao().listByTax("%" + keyword + "%");
        return products;
    }

    public ItemDetail getProductByKey(String key) {
        ItemDetail product = new ItemDetail();
        // findItemByKey's result replaces the placeholder, so the caller gets exactly what the DAO
        // returns.
        product = database.itemDao().findItemByKey(key);
        return product;
    }

    public int countCartItemsByCode(String itemCode) {
        return database.cartItemDao().getCartQtyByCode(itemCode);
    }

    public boolean saveBanners(List<ProductDetails> dataList) {

        // ProductDetails go to myProductsDao and ProductItem entries to tempMyProductsDao. The
        // single and list variants below follow the same split, and each returns true.
        database.myProductsDao().insertProducts(dataList);
        return true;
    }

    public boolean saveMyProducts(List<ProductItem> dataList) {

        database.tempMyProductsDao().insertEntries(dataList);
        return true;
    }

    public boolean saveBanner(ProductDetails data) {

        database.myProductsDao().insertProduct(data);
        return true;
    }

    public boolean saveMyProduct(ProductItem banner) {
        database.tempMyProductsDao().insertEntry(banner);
        return true;
    }

    public ArrayList<ProductItem> getMyProducts() {
        ArrayList<ProductItem> bannerDetails = new ArrayList<>();
        // Lists every entry from tempMyProductsDao: the DAO that saveMyProducts and saveMyProduct
        // write to and clearMyProducts empties.
        bannerDetails = (ArrayList<ProductItem>) database.tempMyProductsDao().listEntries();
        return bannerDetails;
    }

    public void clearMyProducts() {
        database.tempMyProductsDao().deleteAllEntries();
    }


    public int countBanners() {
        return database.myProductsDao().countProducts();
    }

    public int getBannerCount() {
        // The DAO's latest product code is parsed as a decimal int: "105" gives 105. A null or
        // non-numeric code throws NumberFormatException.
        int count = Integer.parseInt(database.myProductsDao().latestProductCode());
        return count;
    }

    public String getProductDescription(String productCode) {
        String description = "";
        // lookupCode runs twice, once to test for null and once to take the value. A code with no
        // match returns "" rather than null.
        if (database.itemDao().lookupCode(productCode) != null) {
            description = database.itemDao().lookupCode(productCode);
        }
        return description;
    }


}
