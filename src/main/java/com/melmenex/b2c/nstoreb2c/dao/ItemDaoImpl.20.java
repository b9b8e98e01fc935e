package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Item data access implementation. These are the paged item queries that join items with
 * their unit-of-measure details and map each row to an ItemDetail.
 */
public final class ItemDaoImpl implements ProductQuery {
  private final androidx.k.f_2 database;
  private final androidx.k.b_2 deleteAdapter;
  private final androidx.k.b_2 deleteAdapter2;

  /**
   * Returns one page of items shown in the app whose category and name contain the given text and
   * whose discount, price and distance lie within the inclusive bounds, highest price first.
   * Example: offset 20 and itemCount 10 give the 21st to 30th matching rows, and an offset past
   * the last match gives an empty list.
   */
  @Override
  public List<ItemDetail> pageItems(double minDiscount, String category, double minPrice,
      double maxPrice, double minDistance, double maxDistance, String itemname, int offset,
      int itemCount) {
    // Both LIKE filters match substrings, and a % or _ inside category or itemname acts as a
    // wildcard. The range bounds are inclusive. A row whose discount or distance is NULL fails the
    // comparison and is left out. LIMIT ?,? takes the offset first and the row count second.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price desc LIMIT ?,?";
    final androidx.k.i _statement = androidx.k.i.a(_sql, 9);
    // Each index must match the position of its ? in _sql, counted from 1. Moving or adding a
    // condition in the SQL means renumbering every later index here.
    int _argIndex = 1;
    // If the value reaching this placeholder is NULL, '%' || NULL || '%' is itself NULL and the
    // LIKE matches no row.
    if (category == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, category);
    }
    _argIndex = 2;
    _statement.a(_argIndex, minDiscount);
    _argIndex = 3;
    _statement.a(_argIndex, minPrice);
    _argIndex = 4;
    _statement.a(_argIndex, maxPrice);
    _argIndex = 5;
    _statement.a(_argIndex, minDistance);
    _argIndex = 6;
    _statement.a(_argIndex, maxDistance);
    _argIndex = 7;
    // The same applies to the name filter: a NULL here makes the LIKE match no row.
    if (itemname == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, itemname);
    }
    _argIndex = 8;
    // Index 8 is the LIMIT offset and index 9 is the page size, in that order. Swapping them would
    // turn the page number into the row count.
    _statement.a(_argIndex, offset);
    _argIndex = 9;
    _statement.a(_argIndex, itemCount);
    final Cursor _cursor = database.a(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from the
      // result. A renamed column therefore fails here before any row is read.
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
      final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsvalue = _cursor.getColumnIndexOrThrow("isValue");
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
      // The joined uom_details columns share their names with the item columns.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized to the cursor's row count so the list does not grow while being filled.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // Each row yields a new ItemDetail. With no matching rows the loop never runs and an empty
      // list is returned, never null.
      while (_cursor.moveToNext()) {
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
        _item.qty = _tmpQty;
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
        final boolean _tmpIsadded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsadded);
        // Any nonzero value counts as true, not only 1.
        _tmpIsadded = _tmp != 0;
        _item.setIsAdded(_tmpIsadded);
        final int _tmpIsvalue;
        _tmpIsvalue = _cursor.getInt(_cursorIndexOfIsvalue);
        _item.setIsValue(_tmpIsvalue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item.setVideolink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // Checked with isNull first so that a missing value stays null instead of being read as a
        // number. A Cursor's getDouble on NULL does not reliably report it.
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
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item.setGstPercentage(_tmpGst_percentage);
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
        final boolean _tmpIsStockAvailable;
        final int _tmp_1;
        // Uses the same nonzero rule as isAdded.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        _tmpIsStockAvailable = _tmp_1 != 0;
        _item.setIsStockAvailable(_tmpIsStockAvailable);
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
      // Runs on every exit, including when a column lookup or a getter throws, so the cursor is
      // closed even when no list is returned.
      _cursor.close();
      _statement.a();
    }
  }

  /**
   * Returns one page of items shown in the app whose upper-cased category is one of the given
   * categories and that pass the stock, discount, price, distance and name filters, nearest first.
   * offset and itemCount page the result the same way as in pageItems.
   */
  @Override
  public List<ItemDetail> searchItems(double minDiscount, List<String> categories,
      double minPrice, double maxPrice, double minDistance, double maxDistance, boolean inStockOnly,
      String itemname, int offset, int itemCount) {
    final StringBuilder _stringBuilder = androidx.k.b.a_2.a();
    // IN compares whole strings exactly, so each entry in categories must already be upper case to
    // match upper(category). A mixed-case entry matches no row.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    // categories must not be null. Its size sets how many placeholders the IN list needs and so
    // shifts every later index.
    final int _inputSize = categories.size();
    androidx.k.b.a_2.a(_stringBuilder, _inputSize);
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
    // Nearest items come first. The name pattern and the LIMIT values are still placeholders, so
    // their indexes follow the IN list.
    _stringBuilder.append(" || '%' order by a.distance asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Each category takes one index, and nine more follow for the trailing conditions and LIMIT.
    // With three categories that is 12: categories at 1 to 3, the stock flag at 4, offset at 11
    // and itemCount at 12.
    final int _argCount = 1 + _inputSize + 8;
    final androidx.k.i _statement = androidx.k.i.a(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : categories) {
      // If a NULL reaches the IN list it equals nothing, so that entry adds no matching category.
      if (_item == null) {
        _statement.a(_argIndex);
      } else {
        _statement.a(_argIndex, _item);
      }
      _argIndex++;
    }
    // Taken from the list size rather than from where the loop stopped, so each later index is
    // fixed by categories.size() alone. With no categories the stock flag sits at index 1.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    // The stock column is compared with =, so the flag becomes the integer 1 or 0. A row matches
    // only when its stored value equals that number exactly.
    _tmp = inStockOnly ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    _argIndex = 1 + _inputSize + 1;
    _statement.a(_argIndex, minDiscount);
    _argIndex = 1 + _inputSize + 2;
    _statement.a(_argIndex, minPrice);
    _argIndex = 1 + _inputSize + 3;
    _statement.a(_argIndex, maxPrice);
    _argIndex = 1 + _inputSize + 4;
    _statement.a(_argIndex, minDistance);
    _argIndex = 1 + _inputSize + 5;
    _statement.a(_argIndex, maxDistance);
    _argIndex = 1 + _inputSize + 6;
    if (itemname == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, itemname);
    }
    _argIndex = 1 + _inputSize + 7;
    _statement.a(_argIndex, offset);
    _argIndex = 1 + _inputSize + 8;
    _statement.a(_argIndex, itemCount);
    final Cursor _cursor = database.a(_statement);
    try {
      // Throws as in pageItems if the result lacks any of these columns.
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
      final int _cursorIndexOfIsadded = _cursor.getColumnIndexOrThrow("isAdded");
      final int _cursorIndexOfIsvalue = _cursor.getColumnIndexOrThrow("isValue");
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
      // The joined uom_details columns share their names with the item columns.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      // As in pageItems, an empty result yields an empty list.
      while (_cursor.moveToNext()) {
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
        _item_1.qty = _tmpQty;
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
        final boolean _tmpIsadded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsadded);
        // Any nonzero value counts as true.
        _tmpIsadded = _tmp_1 != 0;
        _item_1.setIsAdded(_tmpIsadded);
        final int _tmpIsvalue;
        _tmpIsvalue = _cursor.getInt(_cursorIndexOfIsvalue);
        _item_1.setIsValue(_tmpIsvalue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideolink);
        _item_1.setVideolink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item_1.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item_1.setReview(_tmpReview);
        final Double _tmpBv;
        // Nullable columns are checked with isNull first so a missing value stays null.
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
        final Double _tmpGst_percentage;
        if (_cursor.isNull(_cursorIndexOfGstPercentage)) {
          _tmpGst_percentage = null;
        } else {
          _tmpGst_percentage = _cursor.getDouble(_cursorIndexOfGstPercentage);
        }
        _item_1.setGstPercentage(_tmpGst_percentage);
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
        final int _tmpDisplayInApp;
        _tmpDisplayInApp = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item_1.setDisplayInApp(_tmpDisplayInApp);
        final boolean _tmpIsStockAvailable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        // Uses the same nonzero rule as isAdded.
        _tmpIsStockAvailable = _tmp_2 != 0;
        _item_1.setIsStockAvailable(_tmpIsStockAvailable);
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
      // Runs on every exit, so the cursor is closed even when a lookup or getter throws.
      _cursor.close();
      _statement.a();
    }
  }
}
