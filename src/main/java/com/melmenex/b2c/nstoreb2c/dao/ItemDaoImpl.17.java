package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Two overloads of queryItems over the same item/uom_details join. Both return only rows with
 * display_in_app = 1, sorted by ascending price. One matches categories exactly from a list. The
 * other matches one category as a substring and also filters on stock.
 */
public final class ItemDaoImpl implements ProductQuery {
  private final RoomDatabase __db;
  private final androidx.k.c_2 __entityAdapter;

  /**
   * The upper(category) comparison means each category string has to be passed in upper case, or
   * it never matches. For example, "Fruits" finds nothing where "FRUITS" does.
   */
  @Override
  public List<ItemDetail> queryItems(double discount, List<String> category, double startPrice,
      double endPrice, double startDistance, double endDistance, String search, int limitStart,
      int limitEnd) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Because of the inner join, an item whose uomid has no uom_details row is left out of the
    // results.
    _stringBuilder.append("SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
    final int _inputSize = category.size();
    // Writes one "?" per category, so three categories give "?,?,?". An empty list gives "IN ()",
    // which SQLite treats as false, so the call returns an empty list.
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
    _stringBuilder.append(" AND a.itemname LIKE '%' || ");
    _stringBuilder.append("?");
    // In SQLite, "LIMIT a,b" means skip a rows, then return at most b. So limitStart is an offset
    // and limitEnd is a page size, not an end index. limitStart = 20 and limitEnd = 10 returns
    // result rows 21 to 30.
    _stringBuilder.append(" || '%' order by a.price asc LIMIT ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The category placeholders come first, followed by eight fixed ones. With three categories
    // there are 11 arguments: categories at 1 to 3, discount at 4 and limitEnd at 11. This count
    // has to match the number of "?" written above.
    final int _argCount = 8 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at index 1, matching the order of the category placeholders in the IN list.
    for (String _item : category) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each fixed argument is offset by the category count because its placeholder comes after the
    // IN list. Reordering the appends above means changing these indices too.
    _statement.bindDouble(1 + _inputSize, discount);
    _statement.bindDouble(2 + _inputSize, startPrice);
    _statement.bindDouble(3 + _inputSize, endPrice);
    _statement.bindDouble(4 + _inputSize, startDistance);
    _statement.bindDouble(5 + _inputSize, endDistance);
    // A null search makes the LIKE pattern NULL, so no row matches and the result is empty.
    if (search == null) {
      _statement.bindNull(6 + _inputSize);
    } else {
      _statement.bindString(6 + _inputSize, search);
    }
    _statement.bindLong(7 + _inputSize, limitStart);
    _statement.bindLong(8 + _inputSize, limitEnd);
    // The finally block closes the cursor and releases the statement on every path, including a
    // throw from a missing column. After release the statement must not be used again.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if the column is missing from the joined result. The method then fails
      // without returning partial data.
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
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // These names occur again after the join. Values read through them are set after the first
      // set, so the later setter calls decide what the item finally holds.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
      // Sized from the row count up front. No rows gives an empty list, never null.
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
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        // qty is assigned to the field directly rather than through a setter.
        _item_1.qty=_tmpQty;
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
        // purchased_price is read as an int. A stored real value of 12.75 comes back as 12.
        _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item_1.setPurchasedPrice(_tmpPurchasedPrice);
        final boolean _tmpIsAdded;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
        // The flag is stored as an integer, and any nonzero value reads as true.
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
        // These columns go through an isNull check into a Double. A plain getDouble would turn SQL
        // NULL into 0.0 and lose the difference.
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
        // The WHERE clause has a.discount>=?, and NULL never passes it. So rows returned here
        // always have a non-null discount, and this null branch is not reached for it.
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
        _tmpIsInStock = _tmp_1 != 0;
        _item_1.setInStock(_tmpIsInStock);
        final String _tmpProductImages;
        _tmpProductImages = _cursor.getString(_cursorIndexOfProductImages);
        _item_1.setProductImages(_tmpProductImages);
        // As with discount, a.distance>=? drops rows where distance is NULL. The null branch is
        // kept for the shared mapping shape.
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
        // Mapping is by column index. The uom, type, min, max and incr columns land in
        // deliveryDate, deliverySlot, cgst, sgst and igst respectively.
        final String _tmpDeliveryDate;
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfUom);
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
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfUom_1);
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

  /**
   * Single-category variant. The category is matched as a substring of upper(category), so a short
   * value can match several category names. It also requires isStockAvailable to equal the flag
   * passed in.
   */
  @Override
  public List<ItemDetail> queryItems(double discount, String category, double startPrice, double endPrice,
      double startDistance, double endDistance, boolean isStockAvailable, String search, int limitStart,
      int limitEnd) {
    // The placeholder order differs from the list overload: the stock flag sits at 3, before the
    // price bounds. The bind indices below follow this string. Price and distance bounds are
    // inclusive, so startPrice above endPrice returns nothing.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.isStockAvailable = ? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.price asc LIMIT ?,?";
    // Must equal the ten "?" in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // A null category makes the LIKE pattern NULL and empties the result.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, discount);
    _argIndex = 3;
    final int _tmpIsStockAvailable;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to compare with the stored
    // integer.
    _tmpIsStockAvailable = isStockAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpIsStockAvailable);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, startPrice);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, endPrice);
    _argIndex = 6;
    _statement.bindDouble(_argIndex, startDistance);
    _argIndex = 7;
    _statement.bindDouble(_argIndex, endDistance);
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Offset and page size, as in the list overload: limitStart rows are skipped and at most
    // limitEnd are returned.
    _argIndex = 9;
    _statement.bindLong(_argIndex, limitStart);
    _argIndex = 10;
    _statement.bindLong(_argIndex, limitEnd);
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
      final int _cursorIndexOfIsSubscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
      final int _cursorIndexOfSubscriptionCutOffTime = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
      final int _cursorIndexOfDisplayInApp = _cursor.getColumnIndexOrThrow("display_in_app");
      final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
      final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
      final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
      final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
      final int _cursorIndexOfUom = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
      // Names shared by both joined tables are read a second time here. The later setter calls
      // below overwrite the values set from the first lookups.
      final int _cursorIndexOfUomId_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfDeliverySlot_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCgst_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfSgst_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIgst_1 = _cursor.getColumnIndexOrThrow("incr");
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
        _item.qty=_tmpQty;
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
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
        _tmpDeliveryDate = _cursor.getString(_cursorIndexOfUom);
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
        final int _tmpUomId_1;
        _tmpUomId_1 = _cursor.getInt(_cursorIndexOfUomId_1);
        _item.setUomId(_tmpUomId_1);
        final String _tmpDeliveryDate_1;
        _tmpDeliveryDate_1 = _cursor.getString(_cursorIndexOfUom_1);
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
      // Rows come out in price order from the SQL. The list keeps that order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
