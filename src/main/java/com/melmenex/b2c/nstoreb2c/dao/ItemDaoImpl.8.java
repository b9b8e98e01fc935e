package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.k.b_2;
import androidx.k.f_2;
import androidx.k.i;
import androidx.k.j;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

// Runs the item queries and reads their rows into ItemDetail objects.
public final class ItemDaoImpl  implements ProductQuery{
  private final f_2 database;

  private final b_2 entityAdapter;

  private final j firstStatement;

  private final j secondStatement;

  private final j thirdStatement;

  @Override
  public List<ItemDetail> findItemsByCodePage(String query, int limit, int offset) {
    // The SQLite form LIMIT ?,? takes the rows to skip first and the row cap second. So `limit` is
    // the number of rows skipped and `offset` is the most rows returned. With limit = 20 and
    // offset = 10 the call yields the 21st to 30th matches in this order.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.itemname like ? and a.display_in_app = 1 and is_subscribable = '1' order by category,lower(itemname) LIMIT ?,?";
    final i _statement = i.a(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, query);
    }
    _argIndex = 2;
    _statement.a(_argIndex, limit);
    _argIndex = 3;
    _statement.a(_argIndex, offset);
    final Cursor _cursor = database.a(_statement);
    try {
      // Sized to the row count so the list does not regrow while filling. No matching rows gives
      // an empty list, not null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item = cursorToItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, including an exception thrown while mapping a row, so the cursor
      // is closed even when reading fails.
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public List<ItemDetail> listByTax(String itemName) {
    // LIKE makes this a pattern match on itemcode, so % or _ in the argument widen it and several
    // items can come back. With no ORDER BY, their order is whatever SQLite yields.
    final String _sql = "select * from item where itemcode like ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    if (itemName == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, itemName);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item = cursorToItem(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public ItemDetail findItemByKey(String key) {
    // This is an exact match on itemcode. Only the first row is turned into an ItemDetail, and
    // null is returned when nothing matches.
    final String _sql = "select * from item where itemcode = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, key);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      ItemDetail _instance = null;
      // moveToFirst is false for an empty result, which leaves the null set just above as the
      // return value.
      if(_cursor.moveToFirst()) {
        _instance = cursorToItem(_cursor);
      }
      return _instance;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public int countByName(String itemName) {
    // This returns the isValue column of the first row with this itemcode, not a count of rows. It
    // gives 0 both when no row matches and when isValue holds 0, so the result alone cannot tell
    // an absent item from a stored zero.
    final String _sql = "select isValue from item where itemcode = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    if (itemName == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, itemName);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final int _result;
      // With no matching row the cursor is empty and 0 is returned instead of reading column 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public String lookupCode(String name) {
    // This returns the image column of the first row with this itemcode. The result is null when
    // no row matches and also when image itself is NULL, so null does not prove the item is
    // absent.
    final String _sql = "select image from item where itemcode = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, name);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final String _result;
      // No matching row leaves the cursor empty and returns null without touching column 0.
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
  public List<ItemDetail> listItemsByFlagPaged(String query, boolean limit, int offset,
      int min) {
    // The first placeholder is compared with isStockAvailable, the second with the lowercased
    // name. The last two follow the LIMIT skip,count form, so `offset` is the rows skipped and
    // `min` the row cap. With offset = 40 and min = 20 the call returns the 41st to 60th matches
    // by price.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price asc LIMIT ?,?";
    final i _statement = i.a(_sql, 4);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0. This matches how isStockAvailable is read back below, where
    // any non-zero value counts as true.
    final int _tmp = limit ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    _argIndex = 2;
    if (query == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, query);
    }
    _argIndex = 3;
    _statement.a(_argIndex, offset);
    _argIndex = 4;
    _statement.a(_argIndex, min);
    // The inner join keeps only items whose uomid has a matching row in uom_details; items without
    // one never appear in the result. Rows with equal price have no fixed order between them, so
    // page boundaries among such rows are not stable from call to call.
    final Cursor _cursor = database.a(_statement);
    try {
      // Column indices are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is absent, so a schema change that drops or renames
      // any of these columns fails here, before any row is read.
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
      // These six lookups ask for the same names as the ones just above, so they resolve to the
      // same indices. The second round of setters at the end of the loop therefore writes the same
      // values again.
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the row count; an empty page returns an empty list, not null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpItemCount);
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
        final boolean _tmpIsAdded;
        // isAdded is stored as an integer and any non-zero value maps to true, so 1 and 2 both
        // read as added.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // Only bv, dp, indian_pv, gst_percentage, discount and distance are tested with isNull and
        // kept as null Doubles. The other numeric columns are read straight into int or double, so
        // they cannot pass a missing value on to ItemDetail.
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
        final Double _tmpIndian_pv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndian_pv = null;
        } else {
          _tmpIndian_pv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndian_pv);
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
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        // isStockAvailable follows the same rule: 0 is false and every other value is true.
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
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
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        // min, max and incr are read as doubles, so a fractional step such as 0.5 survives into
        // ItemDetail.
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final String _tmpUom1;
        _tmpUom1 = _cursor.getString(_cursorIndexOfUom1);
        _item.setUom(_tmpUom1);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This closes the cursor on every path, including an exception from a getter or setter in
      // the loop.
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public List<ItemDetail> listByCategoryPage(String productKey, int limit, int offset) {
    // This query uses the same join, name filter and price order as listItemsByFlagPaged, but
    // without the stock filter. LIMIT ?,? again takes the skip count first, so `limit` is the rows
    // skipped and `offset` the cap. With limit = 0 and offset = 25 the first 25 matches come back.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.price asc LIMIT ?,?";
    final i _statement = i.a(_sql, 3);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, productKey);
    }
    _argIndex = 2;
    _statement.a(_argIndex, limit);
    _argIndex = 3;
    _statement.a(_argIndex, offset);
    // As above, the inner join drops items with no matching uom_details row. Ties in price have no
    // set order, so pages can split equal-priced rows differently between calls.
    final Cursor _cursor = database.a(_statement);
    try {
      // This column list and the mapping below match listItemsByFlagPaged field for field. Keep
      // the two in step so both methods return ItemDetail objects filled the same way.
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
      // These repeat names looked up above and get the same indices, so the second round of uomid,
      // uom, type, min, max and incr setters rewrites the values already set.
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the row count; no matches gives an empty list.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpItemCount);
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
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // As in listItemsByFlagPaged, only these six nullable columns can reach ItemDetail as
        // null. Every other number is read into a primitive.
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
        final Double _tmpIndian_pv;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndian_pv = null;
        } else {
          _tmpIndian_pv = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndian_pv);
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
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplayInApp);
        // As above, any non-zero isStockAvailable value reads as true.
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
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
        final int _tmpNew_item;
        _tmpNew_item = _cursor.getInt(_cursorIndexOfNewItem);
        _item.setNewItem(_tmpNew_item);
        final double _tmpCommission;
        _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
        _item.setCommission(_tmpCommission);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final double _tmpMin;
        _tmpMin = _cursor.getDouble(_cursorIndexOfMin);
        _item.setMin(_tmpMin);
        final double _tmpMax;
        _tmpMax = _cursor.getDouble(_cursorIndexOfMax);
        _item.setMax(_tmpMax);
        final double _tmpIncr;
        _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr);
        _item.setIncr(_tmpIncr);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomId(_tmpUomid);
        final String _tmpUom1;
        _tmpUom1 = _cursor.getString(_cursorIndexOfUom1);
        _item.setUom(_tmpUom1);
        final String _tmpType1;
        _tmpType1 = _cursor.getString(_cursorIndexOfType1);
        _item.setType(_tmpType1);
        final double _tmpMin1;
        _tmpMin1 = _cursor.getDouble(_cursorIndexOfMin1);
        _item.setMin(_tmpMin1);
        final double _tmpMax1;
        _tmpMax1 = _cursor.getDouble(_cursorIndexOfMax1);
        _item.setMax(_tmpMax1);
        final double _tmpIncr1;
        _tmpIncr1 = _cursor.getDouble(_cursorIndexOfIncr1);
        _item.setIncr(_tmpIncr1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This closes the cursor on every path, including an exception while mapping a row.
      _cursor.close();
      _statement.a();
    }
  }

}
