package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.k.b_2;
import androidx.k.c_2;
import androidx.k.f_2;
import androidx.k.i;
import androidx.k.j;

import com.melmenex.b2c.nstoreb2c.model2.UserDetails;

/**
 * Reads and writes the login table, using contactnumber as the WHERE key in every lookup, update
 * and single-row delete.
 */
public final class LoginDaoImpl implements RecordDao {
  private final f_2 database;

  private final c_2<UserDetails> insertAdapter;

  private final c_2<UserDetails> insertOrReplaceAdapter;

  private final b_2<UserDetails> deleteAdapter;

  private final b_2<UserDetails> updateAdapter;

  private final j deleteAllStatement;

  public LoginDaoImpl(f_2 database) {
    this.database = database;
    this.insertAdapter = new androidx.k.c_2<UserDetails>(database) {
      @Override
      public String a() {
        // The order of these 28 column names fixes the placeholder indices used below: index n
        // binds the nth name. Adding or moving a column means renumbering every later bind in all
        // three statement adapters that list the columns.
        return "INSERT OR ABORT INTO `login`(`contactnumber`,`firstname`,`lastname`,`email`,`address`,`address2`,`address3`,`storeid`,`status`,`city`,`pincode`,`state`,`country`,`statusmessage`,`usertype`,`pass`,`dp_price_threshold`,`latitude`,`longitude`,`gender`,`date_of_birth`,`marital_status`,`sec_contact_number`,`whatsapp_number`,`have_a_two_wheeler`,`have_a_smart_phone`,`education`,`profession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(androidx.l.a.f_2 stmt, UserDetails value) {
        // Field a, not the method a(), supplies contactnumber at index 1; the method a() supplies
        // usertype at index 15. A null value binds SQL NULL rather than being skipped, so every
        // placeholder is always set.
        if (value.a == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.a);
        }
          if (value.i() == null) {
              stmt.a(2);
          } else {
              stmt.a(2, value.i());
          }
          if (value.j() == null) {
              stmt.a(3);
          } else {
              stmt.a(3, value.j());
          }
          if (value.c() == null) {
              stmt.a(4);
          } else {
              stmt.a(4, value.c());
          }
          if (value.d() == null) {
              stmt.a(5);
          } else {
              stmt.a(5, value.d());
          }
          if (value.e() == null) {
              stmt.a(6);
          } else {
              stmt.a(6, value.e());
          }
          if (value.f() == null) {
              stmt.a(7);
          } else {
              stmt.a(7, value.f());
          }
          if (value.h() == null) {
              stmt.a(8);
          } else {
              stmt.a(8, value.h());
          }
          if (value.l() == null) {
              stmt.a(9);
          } else {
              stmt.a(9, value.l());
          }
          if (value.m() == null) {
              stmt.a(10);
          } else {
              stmt.a(10, value.m());
          }
          if (value.n() == null) {
              stmt.a(11);
          } else {
              stmt.a(11, value.n());
          }
          if (value.o() == null) {
              stmt.a(12);
          } else {
              stmt.a(12, value.o());
          }
          if (value.g() == null) {
              stmt.a(13);
          } else {
              stmt.a(13, value.g());
          }
          if (value.b() == null) {
              stmt.a(14);
          } else {
              stmt.a(14, value.b());
          }
          if (value.a() == null) {
              stmt.a(15);
          } else {
              stmt.a(15, value.a());
          }
          if (value.p() == null) {
            stmt.a(16);
          } else {
            stmt.a(16, value.p());
          }
          if (value.q() == null) {
            stmt.a(17);
          } else {
            stmt.a(17, value.q());
          }
          // Latitude and longitude are the only two values bound with no null branch.
          stmt.a(18, value.r());
          stmt.a(19, value.s());
          if (value.t() == null) {
              stmt.a(20);
          } else {
              stmt.a(20, value.t());
          }
          if (value.u() == null) {
              stmt.a(21);
          } else {
              stmt.a(21, value.u());
          }
          if (value.v() == null) {
              stmt.a(22);
          } else {
              stmt.a(22, value.v());
          }
          if (value.w() == null) {
              stmt.a(23);
          } else {
              stmt.a(23, value.w());
          }
          if (value.x() == null) {
              stmt.a(24);
          } else {
              stmt.a(24, value.x());
          }
          if (value.y() == null) {
              stmt.a(25);
          } else {
              stmt.a(25, value.y());
          }
          if (value.z() == null) {
              stmt.a(26);
          } else {
              stmt.a(26, value.z());
          }
          if (value.A() == null) {
              stmt.a(27);
          } else {
              stmt.a(27, value.A());
          }
          if (value.B() == null) {
              stmt.a(28);
          } else {
              stmt.a(28, value.B());
          }
      }
    };
    this.insertOrReplaceAdapter = new androidx.k.c_2<UserDetails>(database) {
      @Override
      public String a() {
        // A row that conflicts on a unique or primary-key column is deleted and this one is
        // written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `login`(`contactnumber`,`firstname`,`lastname`,`email`,`address`,`address2`,`address3`,`storeid`,`status`,`city`,`pincode`,`state`,`country`,`statusmessage`,`usertype`,`pass`,`dp_price_threshold`,`latitude`,`longitude`,`gender`,`date_of_birth`,`marital_status`,`sec_contact_number`,`whatsapp_number`,`have_a_two_wheeler`,`have_a_smart_phone`,`education`,`profession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(androidx.l.a.f_2 stmt, UserDetails value) {
        if (value.a == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.a);
        }
          if (value.i() == null) {
              stmt.a(2);
          } else {
              stmt.a(2, value.i());
          }
          if (value.j() == null) {
              stmt.a(3);
          } else {
              stmt.a(3, value.j());
          }
          if (value.c() == null) {
              stmt.a(4);
          } else {
              stmt.a(4, value.c());
          }
          if (value.d() == null) {
              stmt.a(5);
          } else {
              stmt.a(5, value.d());
          }
          if (value.e() == null) {
              stmt.a(6);
          } else {
              stmt.a(6, value.e());
          }
          if (value.f() == null) {
              stmt.a(7);
          } else {
              stmt.a(7, value.f());
          }
          if (value.h() == null) {
              stmt.a(8);
          } else {
              stmt.a(8, value.h());
          }
          if (value.l() == null) {
              stmt.a(9);
          } else {
              stmt.a(9, value.l());
          }
          if (value.m() == null) {
              stmt.a(10);
          } else {
              stmt.a(10, value.m());
          }
          if (value.n() == null) {
              stmt.a(11);
          } else {
              stmt.a(11, value.n());
          }
          if (value.o() == null) {
              stmt.a(12);
          } else {
              stmt.a(12, value.o());
          }
          if (value.g() == null) {
              stmt.a(13);
          } else {
              stmt.a(13, value.g());
          }
          if (value.b() == null) {
              stmt.a(14);
          } else {
              stmt.a(14, value.b());
          }
          if (value.a() == null) {
              stmt.a(15);
          } else {
              stmt.a(15, value.a());
          }
          if (value.p() == null) {
            stmt.a(16);
          } else {
            stmt.a(16, value.p());
          }
          if (value.q() == null) {
            stmt.a(17);
          } else {
            stmt.a(17, value.q());
          }
          stmt.a(18, value.r());
          stmt.a(19, value.s());
          if (value.t() == null) {
              stmt.a(20);
          } else {
              stmt.a(20, value.t());
          }
          if (value.u() == null) {
              stmt.a(21);
          } else {
              stmt.a(21, value.u());
          }
          if (value.v() == null) {
              stmt.a(22);
          } else {
              stmt.a(22, value.v());
          }
          if (value.w() == null) {
              stmt.a(23);
          } else {
              stmt.a(23, value.w());
          }
          if (value.x() == null) {
              stmt.a(24);
          } else {
              stmt.a(24, value.x());
          }
          if (value.y() == null) {
              stmt.a(25);
          } else {
              stmt.a(25, value.y());
          }
          if (value.z() == null) {
              stmt.a(26);
          } else {
              stmt.a(26, value.z());
          }
          if (value.A() == null) {
              stmt.a(27);
          } else {
              stmt.a(27, value.A());
          }
          if (value.B() == null) {
              stmt.a(28);
          } else {
              stmt.a(28, value.B());
          }
      }
    };
    this.deleteAdapter = new androidx.k.b_2<UserDetails>(database) {
      @Override
      public String a() {
        // Matches on contact number alone; every other field of the record is ignored.
        return "DELETE FROM `login` WHERE `contactnumber` = ?";
      }

      @Override
      public void a(androidx.l.a.f_2 stmt, UserDetails value) {
        if (value.a == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.a);
        }
      }
    };
    this.updateAdapter = new androidx.k.b_2<UserDetails>(database) {
      @Override
      public String a() {
        // Twenty-nine placeholders: the first 28 set every column in the same order as the insert
        // column list, and the 29th fills the WHERE clause. Both the first and the last are bound
        // from field a, so the matched row keeps its contact number.
        return "UPDATE OR REPLACE `login` SET `contactnumber` = ?,`firstname` = ?,`lastname` = ?,`email` = ?,`address` = ?,`address2` = ?,`address3` = ?,`storeid` = ?,`status` = ?,`city` = ?,`pincode` = ?,`state` = ?,`country` = ?,`statusmessage` = ?,`usertype` = ?,`pass` = ?,`dp_price_threshold` = ?,`latitude` = ?,`longitude` = ?,`gender` = ?,`date_of_birth` = ?,`marital_status` = ?,`sec_contact_number` = ?,`whatsapp_number` = ?,`have_a_two_wheeler` = ?,`have_a_smart_phone` = ?,`education` = ?,`profession` = ? WHERE `contactnumber` = ?";
      }

      @Override
      public void a(androidx.l.a.f_2 stmt, UserDetails value) {
        if (value.a == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.a);
        }
          if (value.i() == null) {
              stmt.a(2);
          } else {
              stmt.a(2, value.i());
          }
          if (value.j() == null) {
              stmt.a(3);
          } else {
              stmt.a(3, value.j());
          }
          if (value.c() == null) {
              stmt.a(4);
          } else {
              stmt.a(4, value.c());
          }
          if (value.d() == null) {
              stmt.a(5);
          } else {
              stmt.a(5, value.d());
          }
          if (value.e() == null) {
              stmt.a(6);
          } else {
              stmt.a(6, value.e());
          }
          if (value.f() == null) {
              stmt.a(7);
          } else {
              stmt.a(7, value.f());
          }
          if (value.h() == null) {
              stmt.a(8);
          } else {
              stmt.a(8, value.h());
          }
          if (value.l() == null) {
              stmt.a(9);
          } else {
              stmt.a(9, value.l());
          }
          if (value.m() == null) {
              stmt.a(10);
          } else {
              stmt.a(10, value.m());
          }
          if (value.n() == null) {
              stmt.a(11);
          } else {
              stmt.a(11, value.n());
          }
          if (value.o() == null) {
              stmt.a(12);
          } else {
              stmt.a(12, value.o());
          }
          if (value.g() == null) {
              stmt.a(13);
          } else {
              stmt.a(13, value.g());
          }
          if (value.b() == null) {
              stmt.a(14);
          } else {
              stmt.a(14, value.b());
          }
          if (value.a() == null) {
              stmt.a(15);
          } else {
              stmt.a(15, value.a());
          }
          if (value.p() == null) {
            stmt.a(16);
          } else {
            stmt.a(16, value.p());
          }
          if (value.q() == null) {
            stmt.a(17);
          } else {
            stmt.a(17, value.q());
          }
          stmt.a(18, value.r());
          stmt.a(19, value.s());
          if (value.t() == null) {
              stmt.a(20);
          } else {
              stmt.a(20, value.t());
          }
          if (value.u() == null) {
              stmt.a(21);
          } else {
              stmt.a(21, value.u());
          }
          if (value.v() == null) {
              stmt.a(22);
          } else {
              stmt.a(22, value.v());
          }
          if (value.w() == null) {
              stmt.a(23);
          } else {
              stmt.a(23, value.w());
          }
          if (value.x() == null) {
              stmt.a(24);
          } else {
              stmt.a(24, value.x());
          }
          if (value.y() == null) {
              stmt.a(25);
          } else {
              stmt.a(25, value.y());
          }
          if (value.z() == null) {
              stmt.a(26);
          } else {
              stmt.a(26, value.z());
          }
          if (value.A() == null) {
              stmt.a(27);
          } else {
              stmt.a(27, value.A());
          }
          if (value.B() == null) {
              stmt.a(28);
          } else {
              stmt.a(28, value.B());
          }
        // Index 29 fills the WHERE clause. When field a is null the clause compares with NULL,
        // which is never true in SQL, so no row is updated.
        if (value.a == null) {
          stmt.a(29);
        } else {
          stmt.a(29, value.a);
        }
      }
    };
    this.deleteAllStatement = new j(database) {
      @Override
      public String a() {
        // There is no WHERE clause, so every row of login is removed.
        String query = "Delete from login";
        return query;
      }
    };
  }

  /**
   * Goes through insertOrReplaceAdapter, not insertAdapter, so a key conflict does not abort the
   * write. The id the adapter returns is boxed into the Long.
   */
  @Override
  public Long insert(UserDetails record) {
    // The write sits between database.f() and database.g(). g() is in the finally so it runs even
    // when the adapter throws, while i() is reached only after the adapter call returns.
    database.f();
    try {
      long id = insertOrReplaceAdapter.a(record);
      database.i();
      return id;
    } finally {
      database.g();
    }
  }

  // Writes the record over the stored row with the same contact number.
  @Override
  public int delete(UserDetails record) {
    // receiver starts at 0 and takes the adapter's result. It is returned only after i() is
    // reached; an exception skips the return and propagates after g().
    int receiver = 0;
    database.f();
    try {
      receiver += updateAdapter.a(record);
      database.i();
      return receiver;
    } finally {
      database.g();
    }
  }

  @Override
  public void clear() {
    // The statement is taken before f() and handed back to deleteAllStatement in the finally,
    // after g(), so it is returned even when executing it throws.
    final androidx.l.a.f_2 stmt = deleteAllStatement.c();
    database.f();
    try {
      stmt.a();
      database.i();
    } finally {
      database.g();
      deleteAllStatement.a(stmt);
    }
  }

  @Override
  public UserDetails findByKey(String contactNumber) {
    // A null contact number binds NULL, and "= NULL" is never true in SQL, so a null key always
    // yields null.
    final String _sql = "select * from login where contactnumber = ?";
    final i _statement = i.a(_sql, 1);
    if (contactNumber == null) {
      _statement.a(1);
    } else {
      _statement.a(1, contactNumber);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a column, so
      // the table must keep all 28 names. Each index comes from the quoted column name, not the
      // local variable name; for example, the "storeid" index is held in _cursorIndexOfPincode.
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
      // Only the first matching row is read. With no match the method returns null, not an empty
      // object.
      if (_cursor.moveToFirst()) {
        _result = new UserDetails();
        // The contact number goes into field a directly; every other column goes through a setter.
        _result.a = _cursor.getString(_cursorIndexOfPhoneNumber);
        _result.i(_cursor.getString(_cursorIndexOfFirstName));
        _result.j(_cursor.getString(_cursorIndexOfLastName));
        _result.c(_cursor.getString(_cursorIndexOfEmail));
        _result.d(_cursor.getString(_cursorIndexOfAddress));
        _result.e(_cursor.getString(_cursorIndexOfAddress2));
        _result.g(_cursor.getString(_cursorIndexOfAddress3));
        _result.h(_cursor.getString(_cursorIndexOfPincode));
          _result.l(_cursor.getString(_cursorIndexOfStatus));
          _result.m(_cursor.getString(_cursorIndexOfCity));
          _result.n(_cursor.getString(_cursorIndexOfOtherId));
          _result.o(_cursor.getString(_cursorIndexOfProfileImage));
          _result.f(_cursor.getString(_cursorIndexOfPrice));
          _result.b(_cursor.getString(_cursorIndexOfReferBy));
          _result.a(_cursor.getString(_cursorIndexOfGstNumber));
          _result.p(_cursor.getString(_cursorIndexOfIsGstAvailable));
          _result.q(_cursor.getString(_cursorIndexOfDpPriceThreshold));
          // These a and b calls pass the double from getDouble, a different overload from the
          // String a and b calls just above.
          _result.a(_cursor.getDouble(_cursorIndexOfLatitude));
          _result.b(_cursor.getDouble(_cursorIndexOfLongitude));
          _result.r(_cursor.getString(_cursorIndexOfGender));
          _result.s(_cursor.getString(_cursorIndexOfDateOfBirth));
          _result.t(_cursor.getString(_cursorIndexOfMarital));
          _result.u(_cursor.getString(_cursorIndexOfSecContactNumber));
          _result.v(_cursor.getString(_cursorIndexOfWhatsappNumber));
          _result.w(_cursor.getString(_cursorIndexOfTwoWheeler));
          _result.x(_cursor.getString(_cursorIndexOfSmartPhone));
          _result.y(_cursor.getString(_cursorIndexOfEducation));
          _result.z(_cursor.getString(_cursorIndexOfCurrency));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in the finally covers the found and not-found
      // paths, and also a column lookup that throws.
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public String getCurrentKey() {
    // Returns the largest contact number by the column's ordering. Under text comparison "98"
    // sorts above "123". An empty table gives null.
    final String _sql = "select contactnumber from login order by contactnumber desc limit 1";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = database.a(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public String getValueFor(String key) {
    // Reads only usertype. The result is null both when no row matches and when usertype itself is
    // NULL, so the two cases look the same to the caller.
    final String _sql = "select usertype from login where contactnumber = ?";
    final i _statement = i.a(_sql, 1);
    if (key == null) {
      _statement.a(1);
    } else {
      _statement.a(1, key);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }
}
