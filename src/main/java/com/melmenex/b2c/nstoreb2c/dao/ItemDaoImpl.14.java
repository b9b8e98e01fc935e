package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductQuery with raw queries over item inner-joined to uom_details. An item without
 * a matching uom_details row is never counted or listed. Only rows with display_in_app = 1 are
 * considered.
 */
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase __db;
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

}
