package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads ItemDetail rows from item joined with uom_details through the RoomDatabase. Each page
 * query binds its filters in placeholder order, copies every row into a new ItemDetail and returns
 * the list, which is empty when nothing matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemDetail> __insertionAdapterOfItemDetail;

  private final EntityDeletionOrUpdateAdapter<ItemDetail> __deletionAdapterOfItemDetail;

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
        _item.setValue(_tmpValue);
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
        _item.setSubscribable(_tmpSubscribable);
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
        _item.setInStock(_tmpInStock);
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
        _item.setDeliveryDate(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item.setDeliverySlot(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item.setCgst(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item.setSgst(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item.setIgst(_tmpIgst);
        // The second pass writes the same columns into the same setters. The last write wins, but
        // the values match, so the result is unchanged.
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item.setDeliveryDate(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item.setDeliverySlot(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item.setCgst(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item.setSgst(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item.setIgst(_tmpIgst_1);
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
        _item_1.setValue(_tmpValue);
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
        _item_1.setSubscribable(_tmpSubscribable);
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
        _item_1.setInStock(_tmpInStock);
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
        _item_1.setDeliveryDate(_tmpDeliveryDate);
        final String _tmpDeliverySlot;
        _tmpDeliverySlot = _cursor.getString(_cursorIndexOfDeliverySlot);
        _item_1.setDeliverySlot(_tmpDeliverySlot);
        final double _tmpCgst;
        _tmpCgst = _cursor.getDouble(_cursorIndexOfCgst);
        _item_1.setCgst(_tmpCgst);
        final double _tmpSgst;
        _tmpSgst = _cursor.getDouble(_cursorIndexOfSgst);
        _item_1.setSgst(_tmpSgst);
        final double _tmpIgst;
        _tmpIgst = _cursor.getDouble(_cursorIndexOfIgst);
        _item_1.setIgst(_tmpIgst);
        final int _tmpUomId_1;
        // Second reads of uomid, uom, type, min, max and incr use the same indexes as the first,
        // so these writes repeat the earlier values.
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfDeliveryDate_1);
        _item_1.setDeliveryDate(_tmpDeliveryDate_1);
        final String _tmpDeliverySlot_1;
        _tmpDeliverySlot_1 = _cursor.getString(_cursorIndexOfDeliverySlot_1);
        _item_1.setDeliverySlot(_tmpDeliverySlot_1);
        final double _tmpCgst_1;
        _tmpCgst_1 = _cursor.getDouble(_cursorIndexOfCgst_1);
        _item_1.setCgst(_tmpCgst_1);
        final double _tmpSgst_1;
        _tmpSgst_1 = _cursor.getDouble(_cursorIndexOfSgst_1);
        _item_1.setSgst(_tmpSgst_1);
        final double _tmpIgst_1;
        _tmpIgst_1 = _cursor.getDouble(_cursorIndexOfIgst_1);
        _item_1.setIgst(_tmpIgst_1);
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
}
