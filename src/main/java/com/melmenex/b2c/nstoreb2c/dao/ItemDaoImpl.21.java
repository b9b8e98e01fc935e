package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style query implementation over the item table inner-joined with uom_details. Each row maps
 * to one ItemDetail, and items without a matching uom_details row never appear.
 */
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase database;

  private final androidx.k.b_2 entityAdapter;

  /**
   * Returns visible items (display_in_app = 1) whose category is in the given list. Price and
   * distance bounds are inclusive at both ends, so from > to yields an empty list. Results are
   * ordered by nearest distance first.
   */
  @Override
  public List<ItemDetail> searchItemsInCategories(double discount, List<String> barCode_names,
      double pricefrom, double priceTo, double distanceFrom, double distanceTo, String searchText,
      int page, int limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the column side is upper-cased, so callers must pass category names already in upper
    // case or they will not match.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = barCode_names.size();
    // One "?" per list entry. An empty list produces "IN ()", which SQLite accepts and which
    // matches no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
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
    // LIKE in SQLite ignores case for ASCII letters only. Any '%' or '_' inside searchText acts as
    // a wildcard too.
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // SQLite reads "LIMIT x,y" as offset x, count y. So page is the number of rows to skip, not a
    // page number: page=20, limit=10 returns rows 21 to 30 of the distance ordering.
    _stringBuilder.append(" || '%' order by a.distance asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per category name plus eight fixed ones (discount, two price bounds, two
    // distance bounds, search text, offset, count). For example, 3 names gives 1 + 3 + 7 = 11, the
    // highest index bound below.
    final int _argCount = 1 + _inputSize + 7;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : barCode_names) {
      // A null entry binds NULL. "IN" never matches NULL, so such an entry selects nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The fixed arguments start right after the category placeholders. With 3 names, discount is
    // argument 4, searchText is 9, page is 10 and limit is 11.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 2 + _inputSize;
    _statement.bindDouble(_argIndex, pricefrom);
    _argIndex = 3 + _inputSize;
    _statement.bindDouble(_argIndex, priceTo);
    _argIndex = 4 + _inputSize;
    _statement.bindDouble(_argIndex, distanceFrom);
    _argIndex = 5 + _inputSize;
    _statement.bindDouble(_argIndex, distanceTo);
    _argIndex = 6 + _inputSize;
    // A null searchText makes the whole pattern NULL, and LIKE NULL excludes every row.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 7 + _inputSize;
    _statement.bindLong(_argIndex, page);
    _argIndex = 8 + _inputSize;
    _statement.bindLong(_argIndex, limit);
    // Runs synchronously on the calling thread.
    final Cursor _cursor = database.query(_statement);
    try {
      // Lookups by name throw IllegalArgumentException if a column is missing. Renaming any
      // selected column in item or uom_details breaks this method at run time, not at build time.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rate");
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
      final int _cursorIndexOfIsDisplay = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // "SELECT *" over the join returns uomid, uom, type, min, max and incr from uom_details as
      // well. The join condition keeps the two uomid values equal.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // Presizing with getCount makes the cursor count all matching rows before the loop starts.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1;
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1 = new ItemDetail();
        _item_1.setItemcode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item_1.setUomid(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemname(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item_1.setProductid(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDesc);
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
        final int _tmpPurchasedPriceCount;
        _tmpPurchasedPriceCount = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPriceCount);
        // SQLite has no boolean type. Any nonzero integer counts as true, and a NULL reads as 0
        // and so as false.
        final boolean _tmpAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpAdded = _tmp != 0;
        _item_1.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item_1.setIsValue(_tmpValue);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item_1.setVideolink(_tmpVideo);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item_1.setRate(_tmpRating);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        // Boxed Double keeps a stored NULL distinct from 0.0. getDouble alone would report NULL as
        // 0.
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
        _item_1.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpIsDisplay;
        _tmpIsDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
        _item_1.setDisplayInApp(_tmpIsDisplay);
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item_1.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        _item_1.setProductImages(_tmpImages);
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
        // These setters run last, so their values are the ones left on the item. Any reordering of
        // this block changes which lookup wins.
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item_1.setUomid(_tmpUomid_1);
        _item_1.setUom(_cursor.getString(_cursorIndexOfUom_1));
        _item_1.setType(_cursor.getString(_cursorIndexOfType_1));
        _item_1.setMin(_cursor.getDouble(_cursorIndexOfMin_1));
        _item_1.setMax(_cursor.getDouble(_cursorIndexOfMax_1));
        _item_1.setIncr(_cursor.getDouble(_cursorIndexOfIncr_1));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs on every exit, including when a column lookup throws. The cursor must close before
      // the statement goes back to Room's pool, and the statement must not be touched after
      // release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-category search. The category is matched as a substring of the upper-cased category
   * column, so a short value like "FRUIT" also matches any longer category containing it. Returns
   * visible items ordered by nearest distance, with inclusive price and distance bounds.
   */
  @Override
  public List<ItemDetail> searchItemsByCategory(double discount, String category, double pricefrom,
      double priceTo, double distanceFrom, double distanceTo, boolean showOutStock,
      String searchText, int page, int limit) {
    // Placeholder order here fixes the bind indexes below: 1 category, 2 stock flag, 3 discount, 4
    // and 5 price, 6 and 7 distance, 8 search text, 9 offset, 10 count. Adding or moving a "?"
    // requires renumbering every bind after it and raising the count passed to acquire.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? " + "AND a.price<=? AND a.distance>=? " + "AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' " + "order by a.distance asc LIMIT ?,?";
    // Must equal the number of "?" in the statement above; binding index 11 or higher would fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // A null category makes the LIKE pattern NULL, so no row matches.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    // The flag is compared for equality, not as a filter switch. True returns only rows with
    // isStockAvailable = 1, and false returns only rows stored as 0.
    final int _tmp;
    _tmp = showOutStock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, pricefrom);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, priceTo);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, distanceFrom);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, distanceTo);
    _argIndex = 8;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Same offset and count pairing as the other query: page is rows skipped, limit is rows
    // returned.
    _argIndex = 9;
    _statement.bindLong(_argIndex, page);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomid = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfItemname = _cursor.getColumnIndexOrThrow("itemname");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPurchasedPrice = _cursor.getColumnIndexOrThrow("purchased_price");
      final int _cursorIndexOfIsAdded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideo = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rate");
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
      final int _cursorIndexOfIsDisplay = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfIsStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      // Same duplicate column names as in the multi-category query: the join exposes uomid, uom,
      // type, min, max and incr from uom_details, with uomid equal on both sides.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Rows with equal distance have no defined order among themselves. Paging through such rows
      // with successive offsets can repeat or skip items if the order differs between calls.
      while(_cursor.moveToNext()) {
        final ItemDetail _item;
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item = new ItemDetail();
        _item.setItemcode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomid(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount);
        _item.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.qty=_tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpItemname;
        _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
        _item.setItemname(_tmpItemname);
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.setProductid(_tmpProductid);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDesc);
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
        final int _tmpPurchasedPriceCount;
        _tmpPurchasedPriceCount = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchasedPriceCount);
        final boolean _tmpAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpAdded = _tmp_1 != 0;
        _item.setAdded(_tmpAdded);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setIsValue(_tmpValue);
        final String _tmpVideo;
        _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        _item.setVideolink(_tmpVideo);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRate(_tmpRating);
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
        final String _tmpIsSubscribable;
        _tmpIsSubscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIsSubscribable);
        final String _tmpSubscriptionCutOffTime;
        _tmpSubscriptionCutOffTime = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscriptionCutOffTime);
        final int _tmpIsDisplay;
        _tmpIsDisplay = _cursor.getInt(_cursorIndexOfIsDisplay);
        _item.setDisplayInApp(_tmpIsDisplay);
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        _item.setProductImages(_tmpImages);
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
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomid(_tmpUomid_1);
        _item.setUom(_cursor.getString(_cursorIndexOfUom_1));
        _item.setType(_cursor.getString(_cursorIndexOfType_1));
        _item.setMin(_cursor.getDouble(_cursorIndexOfMin_1));
        _item.setMax(_cursor.getDouble(_cursorIndexOfMax_1));
        _item.setIncr(_cursor.getDouble(_cursorIndexOfIncr_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
