package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

// Room-style DAO: paged searches over items shown in the app, joined with their unit-of-measure details.
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase database;

  private final androidx.k.b_2 deleteAdapter2;

  private final androidx.k.j deleteAdapter3;

  private final androidx.k.j clearStatement;

  // Items whose name matches the pattern and whose stock flag equals the given one, ordered by distance.
  @Override
  public List<ItemDetail> listByCategoryFlagPage(String search, boolean instock,int startIndex, int endIndex) {
    // SQLite reads LIMIT ?,? as offset, then row count. So startIndex is the number of rows
    // skipped and endIndex is the page size, not an end position. For example, startIndex 20 with
    // endIndex 10 returns rows 21 to 30 of the ordered result. In ascending order SQLite sorts
    // NULL distances before all other values, so those items fill the first pages.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.distance asc LIMIT ?,?";
    // The argument count must equal the four placeholders in the SQL. The statement comes from
    // Room's pool, and release() in the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The stock flag is bound as 1 or 0, so only rows whose isStockAvailable holds exactly that
    // integer match.
    _statement.bindLong(_argIndex, instock ? 1L : 0L);
    _argIndex = 2;
    // The pattern is bound exactly as given, so the caller supplies any % or _ wildcards; a bare
    // word matches only an item name equal to it. A null pattern makes the LIKE test NULL for
    // every row, so the method then returns an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endIndex);
    final Cursor _cursor = database.query(_statement);
    try {
      // If a column is missing from the joined result, getColumnIndexOrThrow throws
      // IllegalArgumentException before any row is read; the finally block still runs.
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
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("isAdded");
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
      // The uom, type, min, max and incr columns of uom_details are stored through
      // setDeliveryDate, setDeliverySlot, setCgst, setSgst and setIgst, in that order. The link
      // between column and field is only these name strings, so renaming a column means changing
      // them here and in the second method.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These names were already looked up above, so each lookup returns the same index and the
      // second round of setters reads the same values again. Both tables carry uomid, but the join
      // condition a.uomid = b.uomid makes the two values equal, so either one gives the same id.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
      // getCount() gives the page length up front, so the list does not grow while rows are added.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        // Any nonzero stored value reads as true, not only 1; the same rule applies to
        // isStockAvailable below.
        _tmpAdded = _tmp != 0;
        _item.setAdded(_tmpAdded);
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
        // bv, dp, indian_pv, gst_percentage, discount and distance keep SQL NULL as a null Double.
        // The other numeric columns are read with plain getInt or getDouble and have no null
        // check, so a NULL there never comes through as null.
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
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpDeliveryDate1;
        _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfDeliveryDate1);
        _item.setDeliveryDate(_tmpDeliveryDate1);
        final String _tmpDeliverySlot1;
        _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfDeliverySlot1);
        _item.setDeliverySlot(_tmpDeliverySlot1);
        final double _tmpCgst1;
        _tmpCgst1 = _cursor.getDouble(_cursorIndexOfCgst1);
        _item.setCgst(_tmpCgst1);
        final double _tmpSgst1;
        _tmpSgst1 = _cursor.getDouble(_cursorIndexOfSgst1);
        _item.setSgst(_tmpSgst1);
        final double _tmpIgst1;
        _tmpIgst1 = _cursor.getDouble(_cursorIndexOfIgst1);
        _item.setIgst(_tmpIgst1);
        _result.add(_item);
      }
      // With no matching rows this is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed and the statement released even when a lookup or read throws, so
      // neither stays open after the call.
      _cursor.close();
      _statement.release();
    }
  }

  // Items whose name matches the pattern, regardless of stock, ordered by distance.
  @Override
  public List<ItemDetail> listByTaxPage(String search, int startIndex,
                                        int endIndex) {
    // This is the same query without the stock filter, so in-stock and out-of-stock items both
    // appear; display_in_app = 1 still applies. The placeholders are the pattern, the offset and
    // the row count: startIndex 0 with endIndex 25 gives the first 25 rows by distance, with NULL
    // distances first.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND lower(a.itemname) like ? order by a.distance asc LIMIT ?,?";
    // There are three placeholders here, so the offset and count bind at positions 2 and 3, one
    // earlier than in listByCategoryFlagPage.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As above, the pattern is bound unchanged, and a null pattern yields an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endIndex);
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
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("isAdded");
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
      // The same uom, type, min, max and incr to delivery-date, delivery-slot and tax setter
      // mapping as in listByCategoryFlagPage applies here.
      final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These repeat earlier names, so they resolve to the same indices and the second round of
      // setters rereads identical values.
      final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAdded);
        _tmpAdded = _tmp != 0;
        _item.setAdded(_tmpAdded);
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
        // Only these six nullable columns can come through as null; the other numeric fields are
        // read without a null check.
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
        final int _tmpUomId1;
        _tmpUomId1 = _cursor.getInt(_cursorIndexOfUomId1);
        _item.setUomId(_tmpUomId1);
        final String _tmpDeliveryDate1;
        _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfDeliveryDate1);
        _item.setDeliveryDate(_tmpDeliveryDate1);
        final String _tmpDeliverySlot1;
        _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfDeliverySlot1);
        _item.setDeliverySlot(_tmpDeliverySlot1);
        final double _tmpCgst1;
        _tmpCgst1 = _cursor.getDouble(_cursorIndexOfCgst1);
        _item.setCgst(_tmpCgst1);
        final double _tmpSgst1;
        _tmpSgst1 = _cursor.getDouble(_cursorIndexOfSgst1);
        _item.setSgst(_tmpSgst1);
        final double _tmpIgst1;
        _tmpIgst1 = _cursor.getDouble(_cursorIndexOfIgst1);
        _item.setIgst(_tmpIgst1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on every exit, so a failed lookup neither leaks the cursor nor keeps the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }
}
