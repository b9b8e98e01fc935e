package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

// Item data access implementation: paged item searches joined with their unit-of-measure details,
// each result row mapped onto an ItemDetail.
public final class ItemDaoImpl implements ItemDao {
  private final RoomDatabase __db;

  private final androidx.k.b_2 __deleteAdapterOfItem;

  private final androidx.k.j __preparedStmtOfClearTable;

  private final androidx.k.j __preparedStmtOfDeleteItem;

  /**
   * Returns one page of items shown in the app whose lowercased name matches key and whose stock
   * flag equals stock. Each item is joined to its uom_details row by uomid, so an item with no
   * matching unit row is left out.
   */
  @Override
  public List<ItemDetail> listByUnitFlagPage(String key, boolean stock, int start, int end) {
    // In SQLite "LIMIT ?,?" reads as offset, then row count. So start is the number of matching
    // rows skipped and end is how many rows come back at most, not a last index. With start 20 and
    // end 10 you get the 21st to 30th matching rows, or fewer near the end of the list.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.distance desc LIMIT ?,?";
    // The count passed to acquire must equal the number of placeholders. Bind indexes start at 1
    // and follow the placeholders' order in the text: stock flag, name pattern, offset, row count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // isStockAvailable is compared with exactly 1 or 0. A row holding any other non-zero value
    // fails this filter either way, although the mapping below would read it as in stock.
    _statement.bindLong(_argIndex, stock ? 1 : 0);
    _argIndex = 2;
    if (key == null) {
      // A null key binds SQL NULL, and "like NULL" is never true. So a null key gives an empty
      // list, not every item.
      _statement.bindNull(_argIndex);
    } else {
      // The key is bound as the LIKE pattern exactly as given, with no wildcards added. The caller
      // must supply them, as in "%rice%", or only whole-name matches are found.
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    // Rows come back ordered by a.distance, largest first. SQLite sorts NULL below every value, so
    // items without a distance fill the last pages.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
      // joined result. Renaming a column in either table makes every call fail before any row is
      // read.
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfAPICount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardcount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurprice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfInPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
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
      // Both tables are selected with "*", and these names are looked up a second time. A lookup
      // by name on one cursor gives the same index each time, so this second group reads the same
      // cells as the first.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is sized from the row count up front. A search with no match, or a page past the
      // last row, returns an empty list, never null.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpAPICount;
        _tmpAPICount = _cursor.getInt(_cursorIndexOfAPICount);
        _item.setCount(_tmpAPICount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardcount;
        _tmpCardcount = _cursor.getInt(_cursorIndexOfCardcount);
        _item.setCardCount(_tmpCardcount);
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
        final int _tmpPurprice;
        _tmpPurprice = _cursor.getInt(_cursorIndexOfPurprice);
        _item.setPurchasedPrice(_tmpPurprice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any non-zero stored value counts as added; only 0 gives false.
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // bv, dp, indian_pv, gst_percentage, discount and distance are checked with isNull first,
        // so a missing value reaches ItemDetail as null rather than as a number. The other numeric
        // columns here have no such check.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item.setDp(_tmpDP);
        final Double _tmpInPV;
        if (_cursor.isNull(_cursorIndexOfInPV)) {
          _tmpInPV = null;
        } else {
          _tmpInPV = _cursor.getDouble(_cursorIndexOfInPV);
        }
        _item.setIndianPv(_tmpInPV);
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
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIs_stock_available;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        // As with isAdded, any non-zero value reads as true here.
        _tmpIs_stock_available = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIs_stock_available);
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
        // These setters run after the earlier uomid, uom, type, min, max and incr ones. The
        // returned item keeps the values set here.
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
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
      // The cursor is closed and the statement released even when mapping a row throws. After
      // release the query object returns to RoomSQLiteQuery's shared pool, so it must not be used
      // again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of items shown in the app whose lowercased name matches key, whatever their
   * stock flag. Each item is joined to its uom_details row by uomid, so items without a unit row
   * are left out.
   */
  @Override
  public List<ItemDetail> listByKey(String key, int start, int end) {
    // This uses the same join, filter and paging as listByUnitFlagPage, minus the stock condition.
    // The three placeholders are pattern, offset and row count, so start 0 with end 25 returns at
    // most the first 25 visible matches.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.distance desc LIMIT ?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null key binds SQL NULL, which no name matches, so the result is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is used exactly as passed; the caller adds any "%" or "_" wildcards.
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    // This is the offset: the number of matching rows skipped before the page starts.
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    // This is the maximum number of rows returned, not an end position. Start 40 with end 20
    // covers the 41st to 60th matches.
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfAPICount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardcount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurprice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideolink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBv = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfInPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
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
      // These names were already looked up above, and each lookup returns the same index on this
      // cursor, so the later reads repeat the earlier ones.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr1 = _cursor.getColumnIndexOrThrow("incr");
      // With no matching row, or an offset past the last match, this stays an empty list.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemCode;
        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        _item.setItemCode(_tmpItemCode);
        final int _tmpAPICount;
        _tmpAPICount = _cursor.getInt(_cursorIndexOfAPICount);
        _item.setCount(_tmpAPICount);
        final int _tmpUomId;
        _tmpUomId = _cursor.getInt(_cursorIndexOfUomId);
        _item.setUomId(_tmpUomId);
        final int _tmpCardcount;
        _tmpCardcount = _cursor.getInt(_cursorIndexOfCardcount);
        _item.setCardCount(_tmpCardcount);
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
        final int _tmpPurprice;
        _tmpPurprice = _cursor.getInt(_cursorIndexOfPurprice);
        _item.setPurchasedPrice(_tmpPurprice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideoLink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // A NULL in these nullable columns stays null on the item instead of turning into a
        // number.
        if (_cursor.isNull(_cursorIndexOfBv)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBv);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item.setDp(_tmpDP);
        final Double _tmpInPV;
        if (_cursor.isNull(_cursorIndexOfInPV)) {
          _tmpInPV = null;
        } else {
          _tmpInPV = _cursor.getDouble(_cursorIndexOfInPV);
        }
        _item.setIndianPv(_tmpInPV);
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
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIs_stock_available;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIs_stock_available = _tmp_1 != 0;
        _item.setStockAvailable(_tmpIs_stock_available);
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
        // These later setters overwrite uomid, uom, type, min, max and incr, so the item keeps the
        // values read here.
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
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
      // Closing and releasing happen even if mapping throws. The statement goes back to the shared
      // pool and must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

}
