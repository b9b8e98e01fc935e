package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of item joined with their uom_details row into ItemDetail objects for ProductQuery.
 * Every method queries __db on the calling thread and keeps nothing between calls.
 */
public final class ItemDaoImpl implements ProductQuery {
  private final androidx.room.RoomDatabase __db;

  private final androidx.k.b_2 __deletionAdapterOfItem2;

  private final androidx.k.j __deletionAdapterOfItem3;

  private final androidx.k.j __preparedStmtOfClearStatement2;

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
        _item.setItemcode(_cursor.getString(_cursorIndexOfItemcode));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUomid(_cursor.getInt(_cursorIndexOfUomid));
        _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
        _item.qty = _cursor.getInt(_cursorIndexOfQty);
        _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
        _item.setItemname(_cursor.getString(_cursorIndexOfItemname));
        _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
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
        _item.setVideolink(_cursor.getString(_cursorIndexOfVideolink));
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
        _item.setUomid(_cursor.getInt(_cursorIndexOfUomid2));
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
        _item.setItemcode(_cursor.getString(_cursorIndexOfItemcode));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setUomid(_cursor.getInt(_cursorIndexOfUomid));
        _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
        _item.qty = _cursor.getInt(_cursorIndexOfQty);
        _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
        _item.setItemname(_cursor.getString(_cursorIndexOfItemname));
        _item.setProductid(_cursor.getString(_cursorIndexOfProductid));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setImage(_cursor.getString(_cursorIndexOfImage));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
        _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
        final boolean _tmpIsAdded;
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        _item.setIsValue(_cursor.getInt(_cursorIndexOfIsValue));
        _item.setVideolink(_cursor.getString(_cursorIndexOfVideolink));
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
        _item.setUomid(_cursor.getInt(_cursorIndexOfUomid2));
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
}
