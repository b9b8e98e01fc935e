package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads item rows joined with their unit-of-measure details and maps each row onto an ItemDetail.
 * Each query runs on the calling thread through __db and returns a fully built list, which is
 * empty when nothing matches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase __db;

  // Returns one page of visible items whose upper-cased category equals one of the given values.
  // Each item also needs a discount of at least discount, a price and distance inside the
  // inclusive ranges, and a name containing filter; results are sorted by name. An empty category
  // list produces an empty IN list, which SQLite evaluates as false, so no rows come back. A null
  // filter makes the LIKE pattern NULL and also returns nothing, while an empty filter matches
  // every non-null name.
  @Override
  public List<ItemDetail> listItemsByList(final double discount, final List<String> category,
      final double priceStart, final double priceEnd, final double distanceRangeStart,
      final double distanceRangeEnd, final String filter, final int offset, final int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN test compares against upper(category), so a value can only match if it is passed in
    // upper case. A lower-case or mixed-case value silently matches nothing, and a null entry is
    // bound as NULL and never matches.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = category.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND a.display_in_app = 1");
    // A row whose discount, price or distance is NULL fails these comparisons and is left out,
    // whatever the bounds are.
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
    // filter sits between % wildcards without escaping, so any % or _ inside it also acts as a
    // wildcard. SQLite LIKE ignores case only for ASCII letters.
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // SQLite reads "LIMIT x,y" as offset x followed by row count y, which is why offset is bound
    // before limit below. A negative limit means no upper bound, and a negative offset behaves
    // like zero. Sorting uses the default binary collation, so upper-case names sort before
    // lower-case ones.
    _stringBuilder.append(" || '%' order by a.itemname asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // There is one slot per category value plus eight fixed ones: discount, the two price bounds,
    // the two distance bounds, filter, offset and limit. With three categories the statement has
    // 11 slots: the categories fill 1 to 3, discount takes 4 and limit takes 11. Adding a
    // condition means raising this count and every index after it.
    final int _argCount = 7 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : category) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The fixed parameters start right after the last category slot. Each index is derived from
    // _inputSize so the bindings stay in step with the placeholder order in the SQL above.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, priceStart);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, priceEnd);
    _argIndex = 4 + _inputSize;
    _statement.bindDouble(_argIndex, distanceRangeStart);
    _argIndex = 5 + _inputSize;
    _statement.bindDouble(_argIndex, distanceRangeEnd);
    _argIndex = 6 + _inputSize;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 7 + _inputSize;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 8 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    // The cursor and the pooled statement are freed on every path, including when a column lookup
    // throws.
    try {
      // Each lookup throws IllegalArgumentException if the joined result lacks that column.
      // Renaming a column in either table therefore breaks this query at run time, not at build
      // time.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // uomid exists on both sides of the join. It does not matter which copy the lookup finds,
      // because the join condition makes the two values equal.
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
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item_1;
        _item_1 = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductId(_tmpProductid);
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
        // getInt drops any fractional part stored in purchased_price.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any nonzero value counts as true; NULL reads as 0 and therefore as false.
        _tmpIsAdded = _tmp != 0;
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
        // getDouble would turn NULL into 0.0, so isNull is checked first to keep "no value"
        // distinct from zero for the nullable Double fields. Fields read with a plain getInt or
        // getDouble get 0 for NULL instead.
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_1 != 0;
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
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item_1.setUomId(_tmpUomid_1);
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
      // The cursor is closed before the statement is released. Release returns the statement to
      // Room's shared pool, so it must not be touched after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Applies the same filtering and paging as listItemsByList, with two differences. Category is
  // matched as a substring of the upper-cased column, and the stock flag must equal inStockOnly,
  // so passing false returns only out-of-stock items rather than all items. A null category or
  // filter makes its pattern NULL and returns no rows.
  @Override
  public List<ItemDetail> listItemsPagedFiltered(final double discount, final String category,
      final double priceStart, final double priceEnd, final double distanceRangeStart,
      final double distanceRangeEnd, final boolean inStockOnly, final String filter,
      final int offset, final int limit) {
    // There are ten placeholders, in this order: category, stock flag, discount, low and high
    // price, low and high distance, filter, offset, limit. The count passed to acquire and the
    // indices below must match this order. LIKE ignores ASCII case, so unlike the IN test in
    // listItemsByList, the category argument need not be upper case. Any % or _ in category or
    // filter acts as a wildcard.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.itemname asc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    final int _tmp;
    // isStockAvailable is compared as an integer, so the flag is bound as 1 or 0.
    _tmp = inStockOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, priceStart);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, priceEnd);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, distanceRangeStart);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, distanceRangeEnd);
    _argIndex = 8;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    // The cursor and the pooled statement are freed on every path, including when a column lookup
    // throws.
    try {
      // The column lookups and row mapping follow listItemsByList, so the same rules apply for
      // NULL values, booleans and missing columns.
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
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final int _tmpCardCount;
        _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCardCount);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemName(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductId(_tmpProductid);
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
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInStock);
        _tmpInStock = _tmp_2 != 0;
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
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomId(_tmpUomid_1);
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
      _cursor.close();
      _statement.release();
    }
  }
}
