package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

// Item query implementation. The queries here are paged: they build SQL, bind their arguments
// and map each cursor row to an ItemDetail.
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase database;
  private final androidx.k.c_2 itemAdapter;

  /**
   * Returns one page of visible items joined with their uom_details row, ordered by item name.
   * Category and name are substring filters; discount, price and distance are inclusive bounds.
   */
  @Override
  public List<ItemDetail> listItemsPaged(double minDiscount, String sortedCategory, double minPrice,
      double maxPrice, double minDistance, double maxDistance, String sortedproduct, int offset,
      int limit) {
    // Both LIKE patterns wrap the bound text in '%', so an empty string matches any non-null
    // value. Rows whose discount or distance is NULL fail the >= and <= tests and never appear.
    // LIMIT ?,? reads the first value as the offset and the second as the row count.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.itemname asc LIMIT ?,?";
    // The 9 here must equal the number of ? in _sql. Arguments are bound by 1-based position, in
    // the order the placeholders appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // A null category makes '%' || NULL || '%' NULL, so LIKE is never true and the page comes back
    // empty rather than unfiltered.
    if (sortedCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortedCategory);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, minDiscount);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, minPrice);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, maxPrice);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, maxDistance);
    _argIndex = 7;
    // A null name behaves as the null category does and yields no rows.
    if (sortedproduct == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortedproduct);
    }
    // Offset goes in slot 8 and limit in slot 9; swapping them changes the page. With offset 20
    // and limit 10 the result is rows 21 to 30 in item-name order. A negative limit means no upper
    // bound in SQLite.
    _argIndex = 8;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 9;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = database.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a name the result lacks.
      // Renaming a column in item or uom_details makes every call fail here, before any row is
      // read.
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
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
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
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      // The uom_details columns uom, type, min, max and incr fill deliveryDate, deliverySlot,
      // cgst, sgst and igst. These string names and the table columns must change together.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // The joined uom_details columns are looked up a second time under the same names.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is sized from the row count. A query with no matches returns an empty list, never
      // null.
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
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty = _tmpQty;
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
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPrice);
        // Any nonzero value, negative ones included, reads as true.
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // bv, dp, indian_pv, gst_percentage, discount and distance keep SQL NULL as a null Double.
        // The primitive reads elsewhere have no null check, so NULL cannot be told apart from a
        // stored value there.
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
        // Because the WHERE clause filters on discount and distance, these two never come back
        // null from this query. The check matters only if that filter is dropped.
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
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsInStock);
        _tmpIsInStock = _tmp_1 != 0;
        _item.setInStock(_tmpIsInStock);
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
        // A name always resolves to the same index, so these reads repeat the values set above.
        // The later setters win, and with equal values the result does not change. With SELECT *
        // over the join, uomid exists in both tables, but only one index serves both lookups.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of visible items whose upper-cased category is in the given list, ordered by
   * price. category must not be null, because its size sets the placeholder count. IN compares
   * exactly, so only upper-case entries can match. An empty list produces IN (), which SQLite
   * evaluates as false, and the result is empty.
   */
  @Override
  public List<ItemDetail> queryItems(double sortedDiscount, List<String> category, double minprice,
      double maxdistance, double maxprice, double minDistance, boolean sortedByInstock,
      String sortedByPrice, int offset, int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = category.size();
    // Appends one ? per category, comma-separated. For 3 categories this writes "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a.isStockAvailable = ");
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
    _stringBuilder.append(" || '%' order by a.price asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The count is one placeholder per category plus nine fixed ones. For 3 categories that gives
    // 1 + 3 + 8 = 12.
    final int _argCount = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : category) {
      // A null entry binds NULL, which never equals anything inside IN. Such an entry matches no
      // rows but still takes a slot.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The fixed arguments are placed after the category slots, starting from the list size. With 3
    // categories the discount goes in slot 4 and the limit in slot 12.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, sortedDiscount);
    _argIndex = 1 + _inputSize + 1;
    final int _tmp;
    // The boolean is stored as 1 or 0 and compared with =. Rows holding any other value in
    // isStockAvailable match neither true nor false.
    _tmp = sortedByInstock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindDouble(_argIndex, minprice);
    _argIndex = 1 + _inputSize + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, maxdistance);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, maxprice);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1;
    _statement.bindDouble(_argIndex, minDistance);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1;
    // A null name turns the LIKE pattern into NULL and empties the page.
    if (sortedByPrice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortedByPrice);
    }
    // The offset must bind before the limit for LIMIT ?,? to page correctly. Ties in price have no
    // fixed order, so rows with equal prices may move between pages.
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = database.query(_statement);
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
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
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
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsInStock = _cursor.getColumnIndexOrThrow("isStockAvailable");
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
      // The joined uom_details columns are looked up a second time under the same names.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Each row maps to an ItemDetail column for column as in listItemsPaged. A change to the
      // column handling must be made in both places.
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setValue(_tmpIsValue);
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
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item_1.setSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInStock);
        _tmpIsInStock = _tmp_2 != 0;
        _item_1.setInStock(_tmpIsInStock);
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
      _cursor.close();
      _statement.release();
    }
  }
}
