package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/*
 * Item queries that page through stored items by category, name and price or distance range,
 * and read each row into an ItemDetail.
 */
public final class ItemDaoImpl implements ProductQuery {
  private final androidx.k.f_2 __db;

  private final androidx.k.b_2 __deleteAdapterOfItemDetail;

  /**
   * Returns one page of items whose category is in categoryList, highest price first, limited to
   * items shown in the app and to the given discount, price, distance and name filters.
   */
  @Override
  public List<ItemDetail> pageItems(final double minDiscount, final List<String> categoryList,
      final double minPrice, final double maxPrice, final double minDistance, final double maxDistance,
      final String searchDescription, final int offset, final int limit) {
    final StringBuilder stringBuilder = androidx.k.b.a_2.a();
    // IN compares upper(category) exactly and is case sensitive, so category names must be passed
    // in upper case; "Fruit" never matches. Only the category column is tested, and category2 to
    // category4 are only read back. Because of the inner join, an item whose uomid has no
    // uom_details row is never returned.
    stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = categoryList.size();
    androidx.k.b.a_2.a(stringBuilder, _inputSize);
    // The display_in_app = 1 condition is fixed, so hidden items cannot be asked for here.
    stringBuilder.append(") AND a.display_in_app = 1 AND a.discount>=");
    stringBuilder.append("?");
    // The price and distance bounds are inclusive at both ends, and a minimum above its maximum
    // gives an empty list. A NULL discount or distance never satisfies these comparisons. Such
    // rows are therefore dropped, even though the reader below can hold null in those fields.
    stringBuilder.append(" AND a.price>=");
    stringBuilder.append("?");
    stringBuilder.append(" AND a.price<=");
    stringBuilder.append("?");
    stringBuilder.append(" AND a.distance>=");
    stringBuilder.append("?");
    stringBuilder.append(" AND a.distance<=");
    stringBuilder.append("?");
    // The search text is wrapped in % on both sides, so it matches anywhere in the name. An empty
    // text matches every non-null name. Any % or _ in the text acts as a wildcard, and SQLite's
    // LIKE ignores case only for ASCII letters.
    stringBuilder.append(" AND a.itemname LIKE '%' || ");
    stringBuilder.append("?");
    // In SQLite, "LIMIT x,y" skips x rows and returns at most y, so offset is bound before limit.
    // Offset 20 with limit 10 returns the 21st to 30th rows by descending price. Rows with equal
    // price have no further ordering and may shift between pages.
    stringBuilder.append(" || '%' order by a.price desc LIMIT ");
    stringBuilder.append("?");
    stringBuilder.append(",");
    stringBuilder.append("?");
    final String _sql = stringBuilder.toString();
    // Eight fixed placeholders follow the category list: discount, min and max price, min and max
    // distance, search text, offset and limit. With three categories the statement takes 11
    // arguments, and limit sits at position 11.
    final int _argCount = _inputSize + 8;
    final androidx.k.i _stmt = androidx.k.i.a(_sql, _argCount);
    // Argument positions start at 1 and must follow the order of the ? marks in the SQL text. If a
    // condition moves in the string, its binding has to move with it.
    int _argIndex = 1;
    // Each list entry fills one slot of the IN list, in list order, starting at position 1.
    for (String _item : categoryList) {
      if (_item == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, _item);
      }
      _argIndex ++;
    }
    _stmt.a(_argIndex, minDiscount);
    _argIndex ++;
    _stmt.a(_argIndex, minPrice);
    _argIndex ++;
    _stmt.a(_argIndex, maxPrice);
    _argIndex ++;
    _stmt.a(_argIndex, minDistance);
    _argIndex ++;
    _stmt.a(_argIndex, maxDistance);
    _argIndex ++;
    if (searchDescription == null) {
      _stmt.a(_argIndex);
    } else {
      _stmt.a(_argIndex, searchDescription);
    }
    _argIndex ++;
    _stmt.a(_argIndex, offset);
    _argIndex ++;
    _stmt.a(_argIndex, limit);
    final Cursor _cursor = __db.a(_stmt);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
      // result, so renaming a column in either table fails here at run time.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount_1 = _cursor.getColumnIndexOrThrow("card_count");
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
      final int _cursorIndexOfBV = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfIsNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the row count, so adding every row does not grow it again.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1 = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        // Columns read with getInt, getDouble or getString and no isNull check cannot tell a NULL
        // apart from a stored value.
        _tmpCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount_1);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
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
        final int _tmpPurchased_price;
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // Any non-zero stored value counts as true.
        _tmpIsAdded = _tmp != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideolink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBV;
        // Nullable numeric columns go through isNull first, so a missing value stays null instead
        // of becoming a number.
        if (_cursor.isNull(_cursorIndexOfBV)) {
          _tmpBV = null;
        } else {
          _tmpBV = _cursor.getDouble(_cursorIndexOfBV);
        }
        _item_1.setBv(_tmpBV);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item_1.setDp(_tmpDP);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPV)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPV);
        }
        _item_1.setIndianPv(_tmpIndianPV);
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
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item_1.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpInStock;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfInStockAvailable);
        // Any non-zero stored value counts as in stock, although the other overload filters on
        // exactly 0 or 1.
        _tmpInStock = _tmp_1 != 0;
        _item_1.setStockAvailable(_tmpInStock);
        final String _tmpAllImages;
        _tmpAllImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpAllImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrp_price);
        final int _tmpIs_new_item;
        _tmpIs_new_item = _cursor.getInt(_cursorIndexOfIsNewItem);
        _item_1.setNewItem(_tmpIs_new_item);
        final double _tmpCommissionPercentage;
        _tmpCommissionPercentage = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommissionPercentage);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin_limit;
        _tmpMin_limit = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin_limit);
        final double _tmpMax_limit;
        _tmpMax_limit = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax_limit);
        final double _tmpIncrement_limit;
        _tmpIncrement_limit = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncrement_limit);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item_1.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item_1.setType(_tmpType_1);
        final double _tmpMin_limit_1;
        _tmpMin_limit_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item_1.setMin(_tmpMin_limit_1);
        final double _tmpMax_limit_1;
        _tmpMax_limit_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item_1.setMax(_tmpMax_limit_1);
        final double _tmpIncrement_limit_1;
        _tmpIncrement_limit_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item_1.setIncr(_tmpIncrement_limit_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The finally block closes the cursor on every path, including when a column lookup throws.
      _cursor.close();
      _stmt.a();
    }
  }

  /**
   * This overload has the same paging and ordering as the list version. It matches a single
   * category by substring and also filters on stock.
   */
  @Override
  public List<ItemDetail> pageItems(final double minDiscount, final String category, final double minPrice,
      final double maxPrice, final double minDistance, final double maxDistance, final boolean inStock,
      final String searchDescription, final int offset, final int limit) {
    // The category is wrapped in %, so "VEG" also matches "VEGETABLES". LIKE ignores ASCII case,
    // so here the caller's letter case does not matter, unlike with the IN list. isStockAvailable
    // = ? returns only items in the requested state, and no argument covers both states. Price and
    // distance bounds are inclusive, and NULL discount or distance rows never match.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price desc LIMIT ?,?";
    // The SQL is fixed, so the count stays at ten and positions 1 to 10 follow the ? marks from
    // left to right.
    final androidx.k.i _statement = androidx.k.i.a(_sql, 10);
    int _argIndex = 1;
    if (category == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, category);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag becomes 1 or 0, so only rows holding exactly that value match. A row with any other
    // non-zero value never matches either setting.
    _tmp = inStock ? 1 : 0;
    _statement.a(_argIndex, (long) _tmp);
    _argIndex = 3;
    _statement.a(_argIndex, minDiscount);
    _argIndex = 4;
    _statement.a(_argIndex, minPrice);
    _argIndex = 5;
    _statement.a(_argIndex, maxPrice);
    _argIndex = 6;
    _statement.a(_argIndex, minDistance);
    _argIndex = 7;
    _statement.a(_argIndex, maxDistance);
    _argIndex = 8;
    if (searchDescription == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, searchDescription);
    }
    _argIndex = 9;
    // Offset at 9 and limit at 10 follow SQLite's "LIMIT offset,count" order. Swapping them would
    // return the wrong page size.
    _statement.a(_argIndex, offset);
    _argIndex = 10;
    _statement.a(_argIndex, limit);
    final Cursor _cursor = __db.a(_statement);
    try {
      // A column missing from either joined table makes this lookup throw before any row is read.
      final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
      final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfCardCount_1 = _cursor.getColumnIndexOrThrow("card_count");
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
      final int _cursorIndexOfBV = _cursor.getColumnIndexOrThrow("bv");
      final int _cursorIndexOfDP = _cursor.getColumnIndexOrThrow("dp");
      final int _cursorIndexOfIndianPV = _cursor.getColumnIndexOrThrow("indian_pv");
      final int _cursorIndexOfGstPercentage = _cursor.getColumnIndexOrThrow("gst_percentage");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfCategory2 = _cursor.getColumnIndexOrThrow("category2");
      final int _cursorIndexOfCategory3 = _cursor.getColumnIndexOrThrow("category3");
      final int _cursorIndexOfCategory4 = _cursor.getColumnIndexOrThrow("category4");
      final int _cursorIndexOfDeliveryPurchaseDuration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
      final int _cursorIndexOfSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfInStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfIsNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr = _cursor.getColumnIndexOrThrow("incr");
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the row count.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ItemDetail _item_1 = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item_1.setItemCode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCardCount);
        _item_1.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomId);
        _item_1.setUomId(_tmpUomid);
        final int _tmpCard_count;
        _tmpCard_count = _cursor.getInt(_cursorIndexOfCardCount_1);
        _item_1.setCardCount(_tmpCard_count);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item_1.qty = _tmpQty;
        final double _tmpTotal;
        _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal);
        _item_1.setTotal(_tmpTotal);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemname);
        _item_1.setItemName(_tmpItemName);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductid);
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
        final int _tmpPurchased_price;
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdded);
        _tmpIsAdded = _tmp_1 != 0;
        _item_1.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item_1.setIsValue(_tmpIsValue);
        final String _tmpVideoLink;
        _tmpVideoLink = _cursor.getString(_cursorIndexOfVideolink);
        _item_1.setVideoLink(_tmpVideoLink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBV;
        if (_cursor.isNull(_cursorIndexOfBV)) {
          _tmpBV = null;
        } else {
          _tmpBV = _cursor.getDouble(_cursorIndexOfBV);
        }
        _item_1.setBv(_tmpBV);
        final Double _tmpDP;
        if (_cursor.isNull(_cursorIndexOfDP)) {
          _tmpDP = null;
        } else {
          _tmpDP = _cursor.getDouble(_cursorIndexOfDP);
        }
        _item_1.setDp(_tmpDP);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPV)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPV);
        }
        _item_1.setIndianPv(_tmpIndianPV);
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
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item_1.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfSubscribable);
        _item_1.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item_1.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpInStock;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInStockAvailable);
        _tmpInStock = _tmp_2 != 0;
        _item_1.setStockAvailable(_tmpInStock);
        final String _tmpAllImages;
        _tmpAllImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpAllImages);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item_1.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item_1.setMrpPrice(_tmpMrp_price);
        final int _tmpIs_new_item;
        _tmpIs_new_item = _cursor.getInt(_cursorIndexOfIsNewItem);
        _item_1.setNewItem(_tmpIs_new_item);
        final double _tmpCommissionPercentage;
        _tmpCommissionPercentage = _cursor.getDouble(_cursorIndexOfCommission);
        _item_1.setCommission(_tmpCommissionPercentage);
        final String _tmpUom;
        _tmpUom = _cursor.getString(_cursorIndexOfUom);
        _item_1.setUom(_tmpUom);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final double _tmpMin_limit;
        _tmpMin_limit = _cursor.getDouble(_cursorIndexOfMin);
        _item_1.setMin(_tmpMin_limit);
        final double _tmpMax_limit;
        _tmpMax_limit = _cursor.getDouble(_cursorIndexOfMax);
        _item_1.setMax(_tmpMax_limit);
        final double _tmpIncrement_limit;
        _tmpIncrement_limit = _cursor.getDouble(_cursorIndexOfIncr);
        _item_1.setIncr(_tmpIncrement_limit);
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item_1.setUomId(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item_1.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item_1.setType(_tmpType_1);
        final double _tmpMin_limit_1;
        _tmpMin_limit_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item_1.setMin(_tmpMin_limit_1);
        final double _tmpMax_limit_1;
        _tmpMax_limit_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item_1.setMax(_tmpMax_limit_1);
        final double _tmpIncrement_limit_1;
        _tmpIncrement_limit_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item_1.setIncr(_tmpIncrement_limit_1);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including an exception inside the read loop.
      _cursor.close();
      _statement.a();
    }
  }
}
