/*
 * Stores and reads CustomerAddress objects in the customer_address table through a RoomDatabase,
 * implementing CustomerAddressDao. The constructor builds three entity adapters (insert, update,
 * delete) and three reusable SQL statements once. Every write method then runs one of them inside
 * its own transaction on __db. Each read method binds its argument into a RoomSQLiteQuery, walks
 * the resulting Cursor and copies the sixteen columns into new CustomerAddress objects. The
 * is_default and is_active flags are plain integers that the queries compare with 1. The
 * clearDefault statement only resets old defaults, so setting a new default is left to a separate
 * insert or update with isDefault 1.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerAddressDao2 implements CustomerAddressDao {
  // Every adapter, shared statement and query in this class runs against this database, and every
  // transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Used only by insert. Its statement replaces an existing row with a conflicting key instead of
  // failing.
  private final EntityInsertionAdapter<CustomerAddress> __insertionAdapterOfCustomerAddress;

  // Used only by delete. It matches on addr_id alone, so the other fields of the object passed in
  // play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<CustomerAddress> __deletionAdapterOfCustomerAddress;

  // Used only by update. It writes all sixteen columns back and locates the row by the object's
  // address id.
  private final EntityDeletionOrUpdateAdapter<CustomerAddress> __updateAdapterOfCustomerAddress;

  // Each of these three statements is compiled once per instance and shared between calls through
  // acquire and release, so callers must not hold one across calls.
  private final SharedSQLiteStatement __preparedStmtOfClearDefault;

  private final SharedSQLiteStatement __preparedStmtOfDeactivate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapter and statement objects around the given database; no SQL is executed
  // here.
  public CustomerAddressDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerAddress = new EntityInsertionAdapter<CustomerAddress>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound address id of 0 into NULL, so an object with the default id 0 is
        // not stored under the key 0. Because of OR REPLACE, a nonzero id that already exists has
        // its whole row replaced. For example, inserting an object with id 7 overwrites every
        // column of row 7.
        return "INSERT OR REPLACE INTO `customer_address`(`addr_id`,`name`,`phone`,`is_default`,`cus_type`,`addr_type`,`addr1`,`addr2`,`addr3`,`city`,`state`,`pincode`,`country`,`is_active`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CustomerAddress value) {
        // Bind positions must follow the column list above in order. Position 1 feeds the nullif,
        // and positions 2 to 16 map one-to-one to name through longitude.
        stmt.bindLong(1, value.getAddressId());
        // Each nullable text field is bound as SQL NULL through bindNull instead of passing a null
        // reference to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        // The default flag is stored as an integer. clearDefault, getDefault and
        // countActiveDefault only treat the value 1 as set.
        stmt.bindLong(4, value.getIsDefault());
        if (value.getCustomerType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerType());
        }
        if (value.getAddressType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressType());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress2());
        }
        if (value.getAddress3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress3());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPincode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        // Like is_default, the active flag is an integer that the read queries test against 1. A
        // value such as 2 counts as inactive everywhere in this class.
        stmt.bindLong(14, value.getIsActive());
        // The coordinates are primitive doubles, so they can never be NULL. An address without
        // coordinates is stored as 0.0, 0.0.
        stmt.bindDouble(15, value.getLatitude());
        stmt.bindDouble(16, value.getLongitude());
      }
    };
    this.__deletionAdapterOfCustomerAddress = new EntityDeletionOrUpdateAdapter<CustomerAddress>(__db) {
      @Override
      public String createQuery() {
        // The row is removed outright. Compare deactivate, which keeps the row and only clears
        // is_active.
        return "DELETE FROM `customer_address` WHERE `addr_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CustomerAddress value) {
        // Only the id is bound. handle then reports how many rows went, 1 for an existing id and 0
        // for an unknown one.
        stmt.bindLong(1, value.getAddressId());
      }
    };
    this.__updateAdapterOfCustomerAddress = new EntityDeletionOrUpdateAdapter<CustomerAddress>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies to constraint conflicts raised by the new values: a conflicting other
        // row is deleted instead of the update failing. Parameter 1 sets addr_id and parameter 17
        // selects the row.
        return "UPDATE OR REPLACE `customer_address` SET `addr_id` = ?,`name` = ?,`phone` = ?,`is_default` = ?,`cus_type` = ?,`addr_type` = ?,`addr1` = ?,`addr2` = ?,`addr3` = ?,`city` = ?,`state` = ?,`pincode` = ?,`country` = ?,`is_active` = ?,`latitude` = ?,`longitude` = ? WHERE `addr_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CustomerAddress value) {
        stmt.bindLong(1, value.getAddressId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        stmt.bindLong(4, value.getIsDefault());
        if (value.getCustomerType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerType());
        }
        if (value.getAddressType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddressType());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress2());
        }
        if (value.getAddress3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress3());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPincode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        stmt.bindLong(14, value.getIsActive());
        stmt.bindDouble(15, value.getLatitude());
        stmt.bindDouble(16, value.getLongitude());
        // The WHERE id is the same value as parameter 1, so an update can never move a row to a
        // different key. An object whose id is not in the table updates nothing.
        stmt.bindLong(17, value.getAddressId());
      }
    };
    this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows of the given type that are currently default are touched. The returned count
        // is the number of defaults cleared, for example 1 when a single default existed and 0
        // when none did.
        final String _query = "UPDATE customer_address SET is_default = 0 WHERE  addr_type = ? AND is_default = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeactivate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the active flag for one id and leaves is_default and every other column as they
        // were.
        final String _query = "UPDATE customer_address SET is_active = 0 WHERE  addr_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every address of every type, active or not, in one statement.
        final String _query = "Delete from customer_address";
        return _query;
      }
    };
  }

  // Returns the row id the adapter reports for the written row, including any id chosen by the
  // database when the object's id was 0.
  @Override
  public Long insert(final CustomerAddress value) {
    // __db.endTransaction() sits in finally, so it runs even when the adapter throws. __db.setTransactionSuccessful() is reached only
    // after the insert returns.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfCustomerAddress.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 0 when no row carries the object's id. If handle throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the work back.
  @Override
  public int update(final CustomerAddress value) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Only one object is handled, so _total ends up equal to that single handle result.
      _total += __updateAdapterOfCustomerAddress.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a row with the object's id existed and 0 otherwise, rolling back if the delete
  // throws.
  @Override
  public int delete(final CustomerAddress value) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfCustomerAddress.handle(value);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearDefault(final String addrType) {
    // The statement is taken before __db.beginTransaction() and handed back through release(_stmt) only after __db.endTransaction(),
    // on success and failure alike.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDefault.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null type binds NULL, and addr_type = NULL is never true in SQL. A null argument
      // therefore clears nothing and returns 0.
      if (addrType == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, addrType);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDefault.release(_stmt);
    }
  }

  // Runs the delete-all statement in a transaction and releases it afterwards. The number of
  // deleted rows is discarded.
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is not used, so callers cannot tell an
      // empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a new list, empty rather than null when nothing matches. A null addrType also yields
  // an empty list, because addr_type = NULL matches no row. With no ORDER BY, rows come in
  // whatever order SQLite returns them.
  @Override
  public List<CustomerAddress> getActiveByType(final String addrType) {
    final String _sql = "SELECT * FROM customer_address WHERE addr_type = ? AND is_active = 1";
    // The second argument is the number of bind parameters in the SQL, here the single addr_type
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addrType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addrType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop. If the table lacks any
      // of these columns, getColumnIndexOrThrow throws here and the finally block still closes the
      // cursor.
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addr_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfCusType = _cursor.getColumnIndexOrThrow("cus_type");
      final int _cursorIndexOfAddrType = _cursor.getColumnIndexOrThrow("addr_type");
      final int _cursorIndexOfAddr1 = _cursor.getColumnIndexOrThrow("addr1");
      final int _cursorIndexOfAddr2 = _cursor.getColumnIndexOrThrow("addr2");
      final int _cursorIndexOfAddr3 = _cursor.getColumnIndexOrThrow("addr3");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      // The list is sized to the cursor's row count up front. For example, four matching rows give
      // an initial capacity of 4.
      final List<CustomerAddress> _result = new ArrayList<CustomerAddress>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop sees every row exactly once and ends
      // when the cursor is exhausted.
      while (_cursor.moveToNext()) {
        final CustomerAddress _item;
        _item = new CustomerAddress();
        final int _tmpAddressId;
        // addr_id is read as an int even though insert binds it as a long, so ids above the int
        // range would not round-trip.
        _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIsDefault(_tmpIsDefault);
        final String _tmpCusType;
        _tmpCusType = _cursor.getString(_cursorIndexOfCusType);
        _item.setCustomerType(_tmpCusType);
        final String _tmpAddrType;
        _tmpAddrType = _cursor.getString(_cursorIndexOfAddrType);
        _item.setAddressType(_tmpAddrType);
        final String _tmpAddr1;
        _tmpAddr1 = _cursor.getString(_cursorIndexOfAddr1);
        _item.setAddress1(_tmpAddr1);
        final String _tmpAddr2;
        _tmpAddr2 = _cursor.getString(_cursorIndexOfAddr2);
        _item.setAddress2(_tmpAddr2);
        final String _tmpAddr3;
        _tmpAddr3 = _cursor.getString(_cursorIndexOfAddr3);
        _item.setAddress3(_tmpAddr3);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        _item.setPincode(_tmpPincode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIsActive(_tmpIsActive);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, and _statement.release() runs on the same path, so an exception
      // while building a row still reaches both.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active rows across all address types, so a single active address of any type makes this
  // true.
  @Override
  public boolean hasActive() {
    final String _sql = "SELECT count(*) FROM customer_address WHERE is_active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // count(*) without GROUP BY yields one row, so moveToFirst normally succeeds. The false
      // return only covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result != 0;
      }
      return false;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no default row exists for the type or when addrType is null. is_active is
  // not tested, so an address that was deactivated but still flagged default is returned.
  @Override
  public CustomerAddress getDefault(final String addrType) {
    final String _sql = "SELECT * FROM customer_address WHERE  addr_type = ? AND is_default = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addrType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addrType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addr_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfCusType = _cursor.getColumnIndexOrThrow("cus_type");
      final int _cursorIndexOfAddrType = _cursor.getColumnIndexOrThrow("addr_type");
      final int _cursorIndexOfAddr1 = _cursor.getColumnIndexOrThrow("addr1");
      final int _cursorIndexOfAddr2 = _cursor.getColumnIndexOrThrow("addr2");
      final int _cursorIndexOfAddr3 = _cursor.getColumnIndexOrThrow("addr3");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final CustomerAddress _result;
      // Only the first matching row is read. If several rows of one type carry is_default = 1, the
      // others are ignored, and which one comes first is not fixed by the query.
      if (_cursor.moveToFirst()) {
        _result = new CustomerAddress();
        final int _tmpAddressId;
        _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
        _result.setAddressId(_tmpAddressId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIsDefault(_tmpIsDefault);
        final String _tmpCusType;
        _tmpCusType = _cursor.getString(_cursorIndexOfCusType);
        _result.setCustomerType(_tmpCusType);
        final String _tmpAddrType;
        _tmpAddrType = _cursor.getString(_cursorIndexOfAddrType);
        _result.setAddressType(_tmpAddrType);
        final String _tmpAddr1;
        _tmpAddr1 = _cursor.getString(_cursorIndexOfAddr1);
        _result.setAddress1(_tmpAddr1);
        final String _tmpAddr2;
        _tmpAddr2 = _cursor.getString(_cursorIndexOfAddr2);
        _result.setAddress2(_tmpAddr2);
        final String _tmpAddr3;
        _tmpAddr3 = _cursor.getString(_cursorIndexOfAddr3);
        _result.setAddress3(_tmpAddr3);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        _result.setPincode(_tmpPincode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIsActive(_tmpIsActive);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
      } else {
        // No matching row leaves the result null, which callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts active rows of one type. For example, three active and one inactive address of the same
  // type give 3, and a null type gives 0.
  @Override
  public int countActive(final String addrType) {
    final String _sql = "SELECT count(*) FROM customer_address WHERE addr_type=? AND is_active =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addrType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addrType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The else branch keeps the count at 0 if the cursor unexpectedly has no row.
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

  // Requires both flags at once. A default address that has been deactivated gives 0 here even
  // though getDefault still returns it.
  @Override
  public int countActiveDefault(final String addrType) {
    final String _sql = "SELECT count(*) FROM customer_address WHERE addr_type=? AND is_active =1 AND is_default=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (addrType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, addrType);
    }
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

  // Looks up one row by id regardless of its active flag, so deactivated addresses are still
  // found. Returns null when no row has that id.
  @Override
  public CustomerAddress getById(final int addressId) {
    final String _sql = "SELECT * FROM customer_address WHERE  addr_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding. This matches how the adapters bind addr_id.
    _statement.bindLong(_argIndex, addressId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addr_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfCusType = _cursor.getColumnIndexOrThrow("cus_type");
      final int _cursorIndexOfAddrType = _cursor.getColumnIndexOrThrow("addr_type");
      final int _cursorIndexOfAddr1 = _cursor.getColumnIndexOrThrow("addr1");
      final int _cursorIndexOfAddr2 = _cursor.getColumnIndexOrThrow("addr2");
      final int _cursorIndexOfAddr3 = _cursor.getColumnIndexOrThrow("addr3");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final CustomerAddress _result;
      // addr_id is the lookup key, so at most one row is expected and only the first one is
      // copied.
      if (_cursor.moveToFirst()) {
        _result = new CustomerAddress();
        final int _tmpAddressId;
        _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
        _result.setAddressId(_tmpAddressId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIsDefault(_tmpIsDefault);
        final String _tmpCusType;
        _tmpCusType = _cursor.getString(_cursorIndexOfCusType);
        _result.setCustomerType(_tmpCusType);
        final String _tmpAddrType;
        _tmpAddrType = _cursor.getString(_cursorIndexOfAddrType);
        _result.setAddressType(_tmpAddrType);
        final String _tmpAddr1;
        _tmpAddr1 = _cursor.getString(_cursorIndexOfAddr1);
        _result.setAddress1(_tmpAddr1);
        final String _tmpAddr2;
        _tmpAddr2 = _cursor.getString(_cursorIndexOfAddr2);
        _result.setAddress2(_tmpAddr2);
        final String _tmpAddr3;
        _tmpAddr3 = _cursor.getString(_cursorIndexOfAddr3);
        _result.setAddress3(_tmpAddr3);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        _result.setPincode(_tmpPincode);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final int _tmpIsActive;
        _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIsActive(_tmpIsActive);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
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
   * Marks one address inactive by id. The row stays, so getById still finds it.
   */
  @Override
  public int deactivate(final int addrId) {
    // Returns 1 when the id exists and 0 otherwise. is_default is left as it was, so a deactivated
    // default still appears in getDefault but drops out of countActive and countActiveDefault.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeactivate.acquire();
    __db.beginTransaction();
    try {
      // The id is bound after the transaction has begun and before execution. Release in the
      // finally block hands the statement back whether or not the update succeeded.
      _stmt.bindLong(1, addrId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeactivate.release(_stmt);
    }
  }
}
