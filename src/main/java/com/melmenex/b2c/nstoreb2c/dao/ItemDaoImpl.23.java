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
import java.util.List;

/*
 * Room-backed data access for items: aggregate price and distance queries,
 * stock-flag updates and mapping of cursor rows onto item details.
 */
public final class ItemDaoImpl implements ItemDao {
  /**
   * The Room database that every query and update in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapter;

  private final EntityDeletionOrUpdateAdapter __deletionAdapter;

  private final EntityDeletionOrUpdateAdapter __updateAdapter;

  private final SharedSQLiteStatement __preparedStatement;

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
