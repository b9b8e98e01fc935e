package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for items joined with their unit-of-measure rows. Every query joins item to
 * uom_details on uomid, so an item whose uomid has no matching uom_details row never appears in
 * any result.
 */
public final class ItemDaoImpl implements ItemDao {
  private final RoomDatabase __db;
  private final androidx.k.b_2 __itemAdapter;

  /**
   * Returns one page of visible items whose stock flag equals the given value and whose name
   * matches the given LIKE pattern. The result is never null; with no matching rows it is an empty
   * list.
   */
  @Override
  public List<ItemDetail> getInStockProducts(String value, int offset, int limit, boolean stock) {
    // SQLite reads "LIMIT ?,?" as offset then row count. With offset 20 and limit 10 the query
    // returns rows 21 to 30 of the sorted set. DESC binds only to lower(itemname), so category
    // sorts ascending and names within a category sort descending without regard to case. The name
    // is matched with LIKE, so the caller must supply any wildcards; a plain word matches only an
    // exactly equal name.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND a.itemname like ? order by category,lower(itemname) desc LIMIT ?,?";
    // The argument count must equal the number of placeholders in the SQL. The statement comes
    // from a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0 to compare with the stored
    // integer.
    _statement.bindLong(_argIndex, stock ? 1 : 0);
    _argIndex = 2;
    // A null pattern binds SQL NULL. "itemname like NULL" is never true, so the query then returns
    // an empty list instead of every item.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // Placeholders 3 and 4 feed the LIMIT clause in offset-then-count order. Swapping them would
    // turn the page size into the skip count.
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the joined result has no column of that
      // name. Renaming a column in either table therefore fails the whole call before any row is
      // read. The finally block still closes the cursor and releases the statement.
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
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBusinessVolume = _cursor.getColumnIndexOrThrow("bv");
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
      // These repeat lookups of names already resolved above, so each one returns the same index
      // as its earlier twin. uomid holds the same value in both tables because of the join
      // condition.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      // The list is presized to the cursor's row count, which is zero when nothing matches.
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemcode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomid(_tmpUomid);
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
        final int _tmpPurchased_price;
        // Read as int, so a stored 49.5 comes back as 49.
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        // Any nonzero stored value counts as true; only 0 is false.
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideolink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        // This column is read as a nullable Double because getDouble on NULL yields 0.0. Checking
        // isNull first keeps a missing value distinct from a real zero. Columns read with getInt
        // or getDouble directly turn NULL into 0.
        final Double _tmpBv;
        if (_cursor.isNull(_cursorIndexOfBusinessVolume)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBusinessVolume);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPV);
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
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProduct_images;
        _tmpProduct_images = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProduct_images);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrp_price);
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
        // These setters run after the first set of uom fields and overwrite them. Since both reads
        // use the same column indexes, the stored values do not change.
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomid(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item.setMax(_tmpMax_1);
        final double _tmpIncr_1;
        _tmpIncr_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item.setIncr(_tmpIncr_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on both the normal path and
      // the exception path. Closing happens first because the cursor was produced from that
      // statement.
      _cursor.close();
      // After release the statement may be handed to another query, so it must not be touched
      // again here.
      _statement.release();
    }
  }

  /**
   * Same page query as the in-stock variant but without the stock filter. It returns visible items
   * whether or not stock is available, and never returns null.
   */
  @Override
  public List<ItemDetail> getAllProducts(String value, int offset, int limit) {
    // This matches the in-stock query except that the isStockAvailable condition is dropped. LIMIT
    // again takes offset then count, and DESC still applies only to the lowercased name.
    final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.itemname like ? order by category,lower(itemname) desc LIMIT ?,?";
    // Three placeholders here, one fewer than the in-stock query, so every argument index below is
    // shifted down by one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pattern makes the LIKE condition never true, which yields an empty list.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // The offset goes to placeholder 2 and the limit to placeholder 3. For offset 0 and limit 25
    // the query returns the first 25 sorted rows.
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column names must stay in step with the in-stock query and with both table schemas. A
      // missing name throws here before any row is mapped.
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
      final int _cursorIndexOfIsValue = _cursor.getColumnIndexOrThrow("isValue");
      final int _cursorIndexOfVideoLink = _cursor.getColumnIndexOrThrow("videolink");
      final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
      final int _cursorIndexOfReview = _cursor.getColumnIndexOrThrow("review");
      final int _cursorIndexOfBusinessVolume = _cursor.getColumnIndexOrThrow("bv");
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
      // These resolve the same names as the uom lookups above and so return the same indexes.
      final int _cursorIndexOfUomid_1 = _cursor.getColumnIndexOrThrow("uomid");
      final int _cursorIndexOfUom_1 = _cursor.getColumnIndexOrThrow("uom");
      final int _cursorIndexOfType_1 = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMin_1 = _cursor.getColumnIndexOrThrow("min");
      final int _cursorIndexOfMax_1 = _cursor.getColumnIndexOrThrow("max");
      final int _cursorIndexOfIncr_1 = _cursor.getColumnIndexOrThrow("incr");
      final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemDetail _item;
        _item = new ItemDetail();
        final String _tmpItemcode;
        _tmpItemcode = _cursor.getString(_cursorIndexOfItemcode);
        _item.setItemcode(_tmpItemcode);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpUomid;
        _tmpUomid = _cursor.getInt(_cursorIndexOfUomid);
        _item.setUomid(_tmpUomid);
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
        final int _tmpPurchased_price;
        _tmpPurchased_price = _cursor.getInt(_cursorIndexOfPurchasedPrice);
        _item.setPurchasedPrice(_tmpPurchased_price);
        final boolean _tmpIsAdded;
        _tmpIsAdded = _cursor.getInt(_cursorIndexOfIsAdded) != 0;
        _item.setAdded(_tmpIsAdded);
        final int _tmpIsValue;
        _tmpIsValue = _cursor.getInt(_cursorIndexOfIsValue);
        _item.setIsValue(_tmpIsValue);
        final String _tmpVideolink;
        _tmpVideolink = _cursor.getString(_cursorIndexOfVideoLink);
        _item.setVideolink(_tmpVideolink);
        final String _tmpRate;
        _tmpRate = _cursor.getString(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final String _tmpReview;
        _tmpReview = _cursor.getString(_cursorIndexOfReview);
        _item.setReview(_tmpReview);
        final Double _tmpBv;
        // This column keeps NULL as a null Double rather than collapsing it to 0.0.
        if (_cursor.isNull(_cursorIndexOfBusinessVolume)) {
          _tmpBv = null;
        } else {
          _tmpBv = _cursor.getDouble(_cursorIndexOfBusinessVolume);
        }
        _item.setBv(_tmpBv);
        final Double _tmpDp;
        if (_cursor.isNull(_cursorIndexOfDp)) {
          _tmpDp = null;
        } else {
          _tmpDp = _cursor.getDouble(_cursorIndexOfDp);
        }
        _item.setDp(_tmpDp);
        final Double _tmpIndianPV;
        if (_cursor.isNull(_cursorIndexOfIndianPv)) {
          _tmpIndianPV = null;
        } else {
          _tmpIndianPV = _cursor.getDouble(_cursorIndexOfIndianPv);
        }
        _item.setIndianPv(_tmpIndianPV);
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
        final int _tmpDelivery_purchase_duration;
        _tmpDelivery_purchase_duration = _cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration);
        _item.setDeliveryPurchaseDuration(_tmpDelivery_purchase_duration);
        final String _tmpIs_subscribable;
        _tmpIs_subscribable = _cursor.getString(_cursorIndexOfIsSubscribable);
        _item.setIsSubscribable(_tmpIs_subscribable);
        final String _tmpSubscription_cut_off_time;
        _tmpSubscription_cut_off_time = _cursor.getString(_cursorIndexOfSubscriptionCutOffTime);
        _item.setSubscriptionCutOffTime(_tmpSubscription_cut_off_time);
        final int _tmpDisplay_in_app;
        _tmpDisplay_in_app = _cursor.getInt(_cursorIndexOfDisplayInApp);
        _item.setDisplayInApp(_tmpDisplay_in_app);
        final boolean _tmpIsStockAvailable;
        _tmpIsStockAvailable = _cursor.getInt(_cursorIndexOfIsStockAvailable) != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final String _tmpProduct_images;
        _tmpProduct_images = _cursor.getString(_cursorIndexOfProductImages);
        _item.setProductImages(_tmpProduct_images);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmpDistance);
        final double _tmpMrp_price;
        _tmpMrp_price = _cursor.getDouble(_cursorIndexOfMrpPrice);
        _item.setMrpPrice(_tmpMrp_price);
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
        // The second round of uom setters rewrites the fields with values read from the same
        // columns, so the object's state does not change.
        final int _tmpUomid_1;
        _tmpUomid_1 = _cursor.getInt(_cursorIndexOfUomid_1);
        _item.setUomid(_tmpUomid_1);
        final String _tmpUom_1;
        _tmpUom_1 = _cursor.getString(_cursorIndexOfUom_1);
        _item.setUom(_tmpUom_1);
        final String _tmpType_1;
        _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
        _item.setType(_tmpType_1);
        final double _tmpMin_1;
        _tmpMin_1 = _cursor.getDouble(_cursorIndexOfMin_1);
        _item.setMin(_tmpMin_1);
        final double _tmpMax_1;
        _tmpMax_1 = _cursor.getDouble(_cursorIndexOfMax_1);
        _item.setMax(_tmpMax_1);
        final double _tmpIncr_1;
        _tmpIncr_1 = _cursor.getDouble(_cursorIndexOfIncr_1);
        _item.setIncr(_tmpIncr_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether the mapping
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
