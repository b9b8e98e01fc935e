/*
 * Stores and reads `UserDetails` records in a SQLite table named `login`, working through Room's
 * statement and query helpers. The constructor builds prepared-statement adapters once and keeps
 * them in fields. The write methods run one adapter or statement inside a transaction that is
 * always ended in a finally block. The read methods acquire a pooled `RoomSQLiteQuery`, bind the
 * contact number, copy the first cursor row into a result, then close the cursor and release the
 * query. Every write and lookup matches rows by the `contactnumber` column, and the interface's
 * delete operation goes through the UPDATE OR REPLACE adapter.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.UserDetails;

/**
 * Implements `RecordDao` against the `login` table. Every adapter and shared statement is tied to
 * the single `RoomDatabase` passed to the constructor, and the fields are final, so one instance
 * reuses the same compiled-statement holders for each call.
 */
public final class LoginDaoImpl implements RecordDao {
  /**
   * Every transaction, query and adapter in this class goes through this handle, so writes and
   * reads share the same connection pool and transaction state.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR ABORT. A constraint conflict makes SQLite abort the statement and raise an
   * error instead of changing the existing row.
   */
  private final EntityInsertionAdapter<UserDetails> insertAdapter;

  /**
   * Uses INSERT OR REPLACE, which is what `insert` calls. A uniqueness conflict removes the
   * existing row before the new one is written, so inserting a record whose key is already stored
   * does not throw.
   */
  private final EntityInsertionAdapter<UserDetails> insertOrReplaceAdapter;

  /**
   * Deletes only by `contactnumber`, so the record's other fields play no part in choosing the
   * row.
   */
  private final EntityDeletionOrUpdateAdapter<UserDetails> deleteAdapter;

  /**
   * Rewrites all 28 columns of the row whose `contactnumber` matches the record. `delete` uses
   * this adapter.
   */
  private final EntityDeletionOrUpdateAdapter<UserDetails> updateAdapter;

  /**
   * Holds the unconditional delete used by `clear`, which acquires the statement and must hand it
   * back after each use.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the adapter objects. No SQL runs here, and each adapter supplies its SQL text
   * through `createQuery` when Room needs to compile it.
   */
  public LoginDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserDetails>(database) {
      @Override
      public String createQuery() {
        // The 28 column names and the 28 placeholders are positional, and `bind` must fill indices
        // 1 to 28 in exactly this order. Adding or moving a column means changing this list, the
        // placeholder count, all three 28-column binders and the cursor reads in `findByKey`
        // together.
        return "INSERT OR ABORT INTO `login`(`contactnumber`,`firstname`,`lastname`,`email`,`address`,`address2`,`address3`,`storeid`,`status`,`city`,`pincode`,`state`,`country`,`statusmessage`,`usertype`,`pass`,`dp_price_threshold`,`latitude`,`longitude`,`gender`,`date_of_birth`,`marital_status`,`sec_contact_number`,`whatsapp_number`,`have_a_two_wheeler`,`have_a_smart_phone`,`education`,`profession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        // getContactNumber() supplies contactnumber at index 1 and getUserType() supplies usertype
        // at index 15. A null value binds SQL NULL rather than being skipped, so every
        // placeholder is always set.
        if (value.getContactNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactNumber());
        }
          if (value.getFirstName() == null) {
              stmt.bindNull(2);
          } else {
              stmt.bindString(2, value.getFirstName());
          }
          if (value.getLastName() == null) {
              stmt.bindNull(3);
          } else {
              stmt.bindString(3, value.getLastName());
          }
          if (value.getEmail() == null) {
              stmt.bindNull(4);
          } else {
              stmt.bindString(4, value.getEmail());
          }
          if (value.getAddress() == null) {
              stmt.bindNull(5);
          } else {
              stmt.bindString(5, value.getAddress());
          }
          if (value.getAddress2() == null) {
              stmt.bindNull(6);
          } else {
              stmt.bindString(6, value.getAddress2());
          }
          if (value.getAddress3() == null) {
              stmt.bindNull(7);
          } else {
              stmt.bindString(7, value.getAddress3());
          }
          if (value.getStoreId() == null) {
              stmt.bindNull(8);
          } else {
              stmt.bindString(8, value.getStoreId());
          }
          if (value.getStatus() == null) {
              stmt.bindNull(9);
          } else {
              stmt.bindString(9, value.getStatus());
          }
          if (value.getCity() == null) {
              stmt.bindNull(10);
          } else {
              stmt.bindString(10, value.getCity());
          }
          if (value.getPincode() == null) {
              stmt.bindNull(11);
          } else {
              stmt.bindString(11, value.getPincode());
          }
          if (value.getState() == null) {
              stmt.bindNull(12);
          } else {
              stmt.bindString(12, value.getState());
          }
          if (value.getCountry() == null) {
              stmt.bindNull(13);
          } else {
              stmt.bindString(13, value.getCountry());
          }
          if (value.getStatusMessage() == null) {
              stmt.bindNull(14);
          } else {
              stmt.bindString(14, value.getStatusMessage());
          }
          if (value.getUserType() == null) {
              stmt.bindNull(15);
          } else {
              stmt.bindString(15, value.getUserType());
          }
          if (value.getPassword() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getPassword());
          }
          if (value.getDpPriceThreshold() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.getDpPriceThreshold());
          }
          // Latitude and longitude are bound with `bindDouble` and have no null branch, so indices
          // 18 and 19 always receive a numeric value instead of SQL NULL.
          stmt.bindDouble(18, value.getLatitude());
          stmt.bindDouble(19, value.getLongitude());
          if (value.getGender() == null) {
              stmt.bindNull(20);
          } else {
              stmt.bindString(20, value.getGender());
          }
          if (value.getDateOfBirth() == null) {
              stmt.bindNull(21);
          } else {
              stmt.bindString(21, value.getDateOfBirth());
          }
          if (value.getMaritalStatus() == null) {
              stmt.bindNull(22);
          } else {
              stmt.bindString(22, value.getMaritalStatus());
          }
          if (value.getSecContactNumber() == null) {
              stmt.bindNull(23);
          } else {
              stmt.bindString(23, value.getSecContactNumber());
          }
          if (value.getWhatsappNumber() == null) {
              stmt.bindNull(24);
          } else {
              stmt.bindString(24, value.getWhatsappNumber());
          }
          if (value.getHaveTwoWheeler() == null) {
              stmt.bindNull(25);
          } else {
              stmt.bindString(25, value.getHaveTwoWheeler());
          }
          if (value.getHaveSmartPhone() == null) {
              stmt.bindNull(26);
          } else {
              stmt.bindString(26, value.getHaveSmartPhone());
          }
          if (value.getEducation() == null) {
              stmt.bindNull(27);
          } else {
              stmt.bindString(27, value.getEducation());
          }
          if (value.getProfession() == null) {
              stmt.bindNull(28);
          } else {
              stmt.bindString(28, value.getProfession());
          }
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<UserDetails>(database) {
      @Override
      public String createQuery() {
        // Same column list and placeholder order as the INSERT OR ABORT query, so the binder below
        // reuses the same index-to-getter mapping. Only the conflict clause differs.
        return "INSERT OR REPLACE INTO `login`(`contactnumber`,`firstname`,`lastname`,`email`,`address`,`address2`,`address3`,`storeid`,`status`,`city`,`pincode`,`state`,`country`,`statusmessage`,`usertype`,`pass`,`dp_price_threshold`,`latitude`,`longitude`,`gender`,`date_of_birth`,`marital_status`,`sec_contact_number`,`whatsapp_number`,`have_a_two_wheeler`,`have_a_smart_phone`,`education`,`profession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The binding matches `insertAdapter`'s index for index: strings go through the
      // null-or-bindString pattern and the two coordinates through `bindDouble`, so each of the 28
      // placeholders is set on every call.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        if (value.getContactNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactNumber());
        }
          if (value.getFirstName() == null) {
              stmt.bindNull(2);
          } else {
              stmt.bindString(2, value.getFirstName());
          }
          if (value.getLastName() == null) {
              stmt.bindNull(3);
          } else {
              stmt.bindString(3, value.getLastName());
          }
          if (value.getEmail() == null) {
              stmt.bindNull(4);
          } else {
              stmt.bindString(4, value.getEmail());
          }
          if (value.getAddress() == null) {
              stmt.bindNull(5);
          } else {
              stmt.bindString(5, value.getAddress());
          }
          if (value.getAddress2() == null) {
              stmt.bindNull(6);
          } else {
              stmt.bindString(6, value.getAddress2());
          }
          if (value.getAddress3() == null) {
              stmt.bindNull(7);
          } else {
              stmt.bindString(7, value.getAddress3());
          }
          if (value.getStoreId() == null) {
              stmt.bindNull(8);
          } else {
              stmt.bindString(8, value.getStoreId());
          }
          if (value.getStatus() == null) {
              stmt.bindNull(9);
          } else {
              stmt.bindString(9, value.getStatus());
          }
          if (value.getCity() == null) {
              stmt.bindNull(10);
          } else {
              stmt.bindString(10, value.getCity());
          }
          if (value.getPincode() == null) {
              stmt.bindNull(11);
          } else {
              stmt.bindString(11, value.getPincode());
          }
          if (value.getState() == null) {
              stmt.bindNull(12);
          } else {
              stmt.bindString(12, value.getState());
          }
          if (value.getCountry() == null) {
              stmt.bindNull(13);
          } else {
              stmt.bindString(13, value.getCountry());
          }
          if (value.getStatusMessage() == null) {
              stmt.bindNull(14);
          } else {
              stmt.bindString(14, value.getStatusMessage());
          }
          if (value.getUserType() == null) {
              stmt.bindNull(15);
          } else {
              stmt.bindString(15, value.getUserType());
          }
          if (value.getPassword() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getPassword());
          }
          if (value.getDpPriceThreshold() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.getDpPriceThreshold());
          }
          stmt.bindDouble(18, value.getLatitude());
          stmt.bindDouble(19, value.getLongitude());
          if (value.getGender() == null) {
              stmt.bindNull(20);
          } else {
              stmt.bindString(20, value.getGender());
          }
          if (value.getDateOfBirth() == null) {
              stmt.bindNull(21);
          } else {
              stmt.bindString(21, value.getDateOfBirth());
          }
          if (value.getMaritalStatus() == null) {
              stmt.bindNull(22);
          } else {
              stmt.bindString(22, value.getMaritalStatus());
          }
          if (value.getSecContactNumber() == null) {
              stmt.bindNull(23);
          } else {
              stmt.bindString(23, value.getSecContactNumber());
          }
          if (value.getWhatsappNumber() == null) {
              stmt.bindNull(24);
          } else {
              stmt.bindString(24, value.getWhatsappNumber());
          }
          if (value.getHaveTwoWheeler() == null) {
              stmt.bindNull(25);
          } else {
              stmt.bindString(25, value.getHaveTwoWheeler());
          }
          if (value.getHaveSmartPhone() == null) {
              stmt.bindNull(26);
          } else {
              stmt.bindString(26, value.getHaveSmartPhone());
          }
          if (value.getEducation() == null) {
              stmt.bindNull(27);
          } else {
              stmt.bindString(27, value.getEducation());
          }
          if (value.getProfession() == null) {
              stmt.bindNull(28);
          } else {
              stmt.bindString(28, value.getProfession());
          }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<UserDetails>(database) {
      @Override
      public String createQuery() {
        // The one placeholder is the contact number. A null contact number binds NULL, and `=
        // NULL` is never true in SQL, so such a record deletes nothing.
        return "DELETE FROM `login` WHERE `contactnumber` = ?";
      }

      // Only index 1 is bound because the DELETE has a single placeholder. The other fields of the
      // record are ignored.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        if (value.getContactNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactNumber());
        }
      }
    };
    // UPDATE OR REPLACE means that if the new values would collide with another row's uniqueness
    // constraint, SQLite removes that other row so this update can go through.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserDetails>(database) {
      @Override
      public String createQuery() {
        // Twenty-nine placeholders: the first 28 set every column in the same order as the insert
        // column list, and the 29th fills the WHERE clause. Both the first and the last are bound
        // from getContactNumber(), so the matched row keeps its contact number.
        return "UPDATE OR REPLACE `login` SET `contactnumber` = ?,`firstname` = ?,`lastname` = ?,`email` = ?,`address` = ?,`address2` = ?,`address3` = ?,`storeid` = ?,`status` = ?,`city` = ?,`pincode` = ?,`state` = ?,`country` = ?,`statusmessage` = ?,`usertype` = ?,`pass` = ?,`dp_price_threshold` = ?,`latitude` = ?,`longitude` = ?,`gender` = ?,`date_of_birth` = ?,`marital_status` = ?,`sec_contact_number` = ?,`whatsapp_number` = ?,`have_a_two_wheeler` = ?,`have_a_smart_phone` = ?,`education` = ?,`profession` = ? WHERE `contactnumber` = ?";
      }

      // Indices 1 to 28 follow the SET list. Index 29, bound at the end, feeds the WHERE clause,
      // so the count of bound values here must stay one more than the number of columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserDetails value) {
        if (value.getContactNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContactNumber());
        }
          if (value.getFirstName() == null) {
              stmt.bindNull(2);
          } else {
              stmt.bindString(2, value.getFirstName());
          }
          if (value.getLastName() == null) {
              stmt.bindNull(3);
          } else {
              stmt.bindString(3, value.getLastName());
          }
          if (value.getEmail() == null) {
              stmt.bindNull(4);
          } else {
              stmt.bindString(4, value.getEmail());
          }
          if (value.getAddress() == null) {
              stmt.bindNull(5);
          } else {
              stmt.bindString(5, value.getAddress());
          }
          if (value.getAddress2() == null) {
              stmt.bindNull(6);
          } else {
              stmt.bindString(6, value.getAddress2());
          }
          if (value.getAddress3() == null) {
              stmt.bindNull(7);
          } else {
              stmt.bindString(7, value.getAddress3());
          }
          if (value.getStoreId() == null) {
              stmt.bindNull(8);
          } else {
              stmt.bindString(8, value.getStoreId());
          }
          if (value.getStatus() == null) {
              stmt.bindNull(9);
          } else {
              stmt.bindString(9, value.getStatus());
          }
          if (value.getCity() == null) {
              stmt.bindNull(10);
          } else {
              stmt.bindString(10, value.getCity());
          }
          if (value.getPincode() == null) {
              stmt.bindNull(11);
          } else {
              stmt.bindString(11, value.getPincode());
          }
          if (value.getState() == null) {
              stmt.bindNull(12);
          } else {
              stmt.bindString(12, value.getState());
          }
          if (value.getCountry() == null) {
              stmt.bindNull(13);
          } else {
              stmt.bindString(13, value.getCountry());
          }
          if (value.getStatusMessage() == null) {
              stmt.bindNull(14);
          } else {
              stmt.bindString(14, value.getStatusMessage());
          }
          if (value.getUserType() == null) {
              stmt.bindNull(15);
          } else {
              stmt.bindString(15, value.getUserType());
          }
          if (value.getPassword() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getPassword());
          }
          if (value.getDpPriceThreshold() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.getDpPriceThreshold());
          }
          // As in the insert binders, the coordinates skip the null check and always bind a
          // number.
          stmt.bindDouble(18, value.getLatitude());
          stmt.bindDouble(19, value.getLongitude());
          if (value.getGender() == null) {
              stmt.bindNull(20);
          } else {
              stmt.bindString(20, value.getGender());
          }
          if (value.getDateOfBirth() == null) {
              stmt.bindNull(21);
          } else {
              stmt.bindString(21, value.getDateOfBirth());
          }
          if (value.getMaritalStatus() == null) {
              stmt.bindNull(22);
          } else {
              stmt.bindString(22, value.getMaritalStatus());
          }
          if (value.getSecContactNumber() == null) {
              stmt.bindNull(23);
          } else {
              stmt.bindString(23, value.getSecContactNumber());
          }
          if (value.getWhatsappNumber() == null) {
              stmt.bindNull(24);
          } else {
              stmt.bindString(24, value.getWhatsappNumber());
          }
          if (value.getHaveTwoWheeler() == null) {
              stmt.bindNull(25);
          } else {
              stmt.bindString(25, value.getHaveTwoWheeler());
          }
          if (value.getHaveSmartPhone() == null) {
              stmt.bindNull(26);
          } else {
              stmt.bindString(26, value.getHaveSmartPhone());
          }
          if (value.getEducation() == null) {
              stmt.bindNull(27);
          } else {
              stmt.bindString(27, value.getEducation());
          }
          if (value.getProfession() == null) {
              stmt.bindNull(28);
          } else {
              stmt.bindString(28, value.getProfession());
          }
        // Index 29 fills the WHERE clause. When the contact number is null the clause compares with NULL,
        // which is never true in SQL, so no row is updated.
        if (value.getContactNumber() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getContactNumber());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this removes every row in `login`.
        String query = "Delete from login";
        return query;
      }
    };
  }

  /**
   * Returns the row id that `insertAndReturnId` reports for the written row, boxed into a `Long`.
   * Because the REPLACE adapter is used, writing a record whose key already exists replaces the
   * old row instead of failing.
   */
  @Override
  public Long insert(UserDetails record) {
    // The write sits between database.beginTransaction() and database.endTransaction(). endTransaction() is in the finally so it runs even
    // when the adapter throws, while setTransactionSuccessful() is reached only after the adapter call returns.
    database.beginTransaction();
    try {
      // On a uniqueness conflict REPLACE deletes the old row and inserts a new one, so the old
      // row's values for this key are fully overwritten, including columns whose getters returned
      // null.
      long id = insertOrReplaceAdapter.insertAndReturnId(record);
      database.setTransactionSuccessful();
      return id;
    } finally {
      database.endTransaction();
    }
  }

  // Writes the record over the stored row with the same contact number.
  @Override
  public int delete(UserDetails record) {
    // receiver starts at 0 and takes the adapter's result. It is returned only after setTransactionSuccessful() is
    // reached; an exception skips the return and propagates after endTransaction().
    int receiver = 0;
    // The update runs in its own transaction, so a throw from the adapter rolls it back and
    // `endTransaction` in the finally releases the transaction either way.
    database.beginTransaction();
    try {
      // `handle` runs the UPDATE and returns the number of rows changed. With a stored row for the
      // contact number the result is 1; with no match, or a null contact number, it is 0 and the
      // table is unchanged.
      receiver += updateAdapter.handle(record);
      database.setTransactionSuccessful();
      return receiver;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Empties the `login` table in one transaction. Nothing is returned, so callers cannot tell how
   * many rows were removed.
   */
  @Override
  public void clear() {
    // The statement is taken before beginTransaction() and handed back to deleteAllStatement in the finally,
    // after endTransaction(), so it is returned even when executing it throws.
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The affected-row count returned by `executeUpdateDelete` is discarded.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  /**
   * Returns the stored record for a contact number, or null when no row matches. A null argument
   * binds SQL NULL, which matches no row, so it also yields null.
   */
  @Override
  public UserDetails findByKey(String contactNumber) {
    final String _sql = "select * from login where contactnumber = ?";
    // Takes a pooled query object with one argument slot. It must be released after use, which the
    // finally block below does even when reading the cursor throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (contactNumber == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, contactNumber);
    }
    // The read runs without an explicit transaction. The cursor stays open until the finally block
    // closes it.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are resolved by name once before the row is read. `getColumnIndexOrThrow`
      // throws `IllegalArgumentException` if a named column is missing from the `select *` result,
      // so every column read below must exist in the table.
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("contactnumber");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstname");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastname");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
      final int _cursorIndexOfAddress3 = _cursor.getColumnIndexOrThrow("address3");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("storeid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfOtherId = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfProfileImage = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfReferBy = _cursor.getColumnIndexOrThrow("statusmessage");
      final int _cursorIndexOfGstNumber = _cursor.getColumnIndexOrThrow("usertype");
      final int _cursorIndexOfIsGstAvailable = _cursor.getColumnIndexOrThrow("pass");
        final int _cursorIndexOfDpPriceThreshold = _cursor.getColumnIndexOrThrow("dp_price_threshold");
        final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
        final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
        final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
        final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("date_of_birth");
        final int _cursorIndexOfMarital = _cursor.getColumnIndexOrThrow("marital_status");
        final int _cursorIndexOfSecContactNumber = _cursor.getColumnIndexOrThrow("sec_contact_number");
        final int _cursorIndexOfWhatsappNumber = _cursor.getColumnIndexOrThrow("whatsapp_number");
        final int _cursorIndexOfTwoWheeler = _cursor.getColumnIndexOrThrow("have_a_two_wheeler");
        final int _cursorIndexOfSmartPhone = _cursor.getColumnIndexOrThrow("have_a_smart_phone");
        final int _cursorIndexOfEducation = _cursor.getColumnIndexOrThrow("education");
        final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("profession");

        final UserDetails _result;
      // `moveToFirst` is false for an empty result, which leads to the null return. When it is
      // true only the first row is copied, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserDetails();
        _result.setContactNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
        _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
        _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setAddress2(_cursor.getString(_cursorIndexOfAddress2));
        _result.setAddress3(_cursor.getString(_cursorIndexOfAddress3));
        _result.setStoreId(_cursor.getString(_cursorIndexOfPincode));
          _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
          _result.setCity(_cursor.getString(_cursorIndexOfCity));
          _result.setPincode(_cursor.getString(_cursorIndexOfOtherId));
          _result.setState(_cursor.getString(_cursorIndexOfProfileImage));
          _result.setCountry(_cursor.getString(_cursorIndexOfPrice));
          _result.setStatusMessage(_cursor.getString(_cursorIndexOfReferBy));
          _result.setUserType(_cursor.getString(_cursorIndexOfGstNumber));
          _result.setPassword(_cursor.getString(_cursorIndexOfIsGstAvailable));
          _result.setDpPriceThreshold(_cursor.getString(_cursorIndexOfDpPriceThreshold));
          // Latitude and longitude are read with `getDouble`, matching the `bindDouble` writes.
          // All other columns are read back as strings.
          _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
          _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
          _result.setGender(_cursor.getString(_cursorIndexOfGender));
          _result.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
          _result.setMaritalStatus(_cursor.getString(_cursorIndexOfMarital));
          _result.setSecContactNumber(_cursor.getString(_cursorIndexOfSecContactNumber));
          _result.setWhatsappNumber(_cursor.getString(_cursorIndexOfWhatsappNumber));
          _result.setHaveTwoWheeler(_cursor.getString(_cursorIndexOfTwoWheeler));
          _result.setHaveSmartPhone(_cursor.getString(_cursorIndexOfSmartPhone));
          _result.setEducation(_cursor.getString(_cursorIndexOfEducation));
          _result.setProfession(_cursor.getString(_cursorIndexOfCurrency));
      } else {
        _result = null;
      }
      // `_result` is either a fully populated record or null. The return value is computed before
      // the finally block runs, so closing the cursor does not affect it.
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both steps run on every exit
      // path, including exceptions thrown while copying columns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCurrentKey() {
    // SQLite sorts NULL below every other value, so with DESC a row with a null contact number
    // comes first only if no row has a non-null one.
    final String _sql = "select contactnumber from login order by contactnumber desc limit 1";
    // Zero argument slots because this query has no placeholders, but the object still comes from
    // the pool and is released in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column, `contactnumber`, so no name lookup is needed.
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
  public String getValueFor(String key) {
    // Selects one column by contact number. A null key binds NULL, matches nothing and yields
    // null.
    final String _sql = "select usertype from login where contactnumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read, and column 0 is `usertype` because it is the only
      // selected column.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the pooled query released on every path
      // out of the method.
      _cursor.close();
      _statement.release();
    }
  }
}
