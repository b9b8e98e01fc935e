package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

// Loads item rows joined with their unit details from the database.
public final class ItemDaoImpl implements ProductQuery {
    private final RoomDatabase database;
    private final androidx.k.b_2 entityAdapter;

     /**
      * Returns every shown item whose category and category2 match the arguments, each merged with
      * its joined unit row. An empty match yields an empty list, never null.
      */
     @Override
    public List<ItemDetail> listItemsByName(final String category,
            final String category2) {
        // lower() is applied to the stored columns only, so the arguments must already be lower
        // case to match. The a.display_in_app = 1 filter means every returned item has
        // displayInApp set to 1.
        final String _sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where lower(category) = ? and lower(category2) = ? and a.display_in_app = 1";
        // The argument count passed to acquire must equal the number of ? placeholders. The
        // statement comes from a shared pool and must be released once the query is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions are 1-based and follow the order of the placeholders: category first,
        // then category2.
        int _argIndex = 1;
        // A null argument binds SQL NULL, and "lower(category) = NULL" is never true, so a null
        // category yields an empty list.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        // The same null rule holds here: a null category2 matches no row.
        if (category2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category2);
        }
        // Room refuses to run this on the main thread unless main-thread queries were allowed when
        // the database was built.
        final Cursor _cursor = database.query(_statement);
        // Everything that reads the cursor sits inside try, so the cursor and the statement are
        // freed even if a column lookup throws.
        try {
            // Each index is looked up once, before the loop, rather than per row.
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so
            // renaming a column in either table breaks this method.
            final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image");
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
            final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            // The joined uom_details columns uom, type, min, max and incr feed the delivery-date,
            // delivery-slot and tax setters below.
            final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
            // The joined uom_details columns share their names with the item columns above.
            final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
            // A lookup by name yields a single index, so each of these resolves to the same index
            // as its namesake above. For uomid both copies hold the same number anyway, because
            // the join requires a.uomid = b.uomid.
            final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
            // The list is sized from the row count up front so it does not regrow while rows are
            // added.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            // moveToNext starts before the first row and returns false once rows run out, so a
            // result with no rows skips the loop.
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
                // qty is assigned to the field directly; every other value goes through a setter.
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
                _tmpImage = _cursor.getString(_cursorIndexOfImage1);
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
                // A stored 0 becomes false and any other number becomes true. For example, 1 and 2
                // both map to true.
                final boolean _tmpAdded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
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
                // The nullable numeric columns are checked with isNull first, so a missing value
                // stays null instead of being read as a number.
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
                // isStockAvailable uses the same nonzero-is-true rule as isAdded.
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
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
                // These setters run after the ones above and write the same fields again, so their
                // values are the ones the item keeps.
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
            // The list is returned before finally runs, so the caller receives it only after the
            // cursor is closed.
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Neither may be used
            // after this point.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ItemDetail> listItemsById(final int id) {
        // Unlike listItemsByName, there is no case folding here. The a.display_in_app = 1 filter
        // still applies, so every returned item has displayInApp set to 1 and a value equal to id.
        final String _sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where isValue = ? and a.display_in_app = 1";
        // There is one placeholder, so the statement is acquired with an argument count of 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int is widened to a long for binding. Since id is a primitive, it can never bind
        // NULL.
        _statement.bindLong(_argIndex, id);
        // This runs under the same main-thread rule as listItemsByName.
        final Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndexOrThrow throws if a column is absent, and the try block guarantees
            // cleanup in that case too.
            final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUomId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemname");
            final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productid");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfImage1 = _cursor.getColumnIndexOrThrow("image");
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
            final int _cursorIndexOfStockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int _cursorIndexOfProductImages = _cursor.getColumnIndexOrThrow("product_images");
            final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
            final int _cursorIndexOfMrpPrice = _cursor.getColumnIndexOrThrow("mrp_price");
            final int _cursorIndexOfNewItem = _cursor.getColumnIndexOrThrow("new_item");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            // The joined uom_details columns uom, type, min, max and incr feed the delivery-date,
            // delivery-slot and tax setters below.
            final int _cursorIndexOfDeliveryDate = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst = _cursor.getColumnIndexOrThrow("incr");
            // The joined uom_details columns share their names with the item columns above.
            final int _cursorIndexOfUomId1 = _cursor.getColumnIndexOrThrow("uomid");
            // A lookup by name yields a single index, so these resolve to the same indexes as the
            // lookups above.
            final int _cursorIndexOfDeliveryDate1 = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfDeliverySlot1 = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfCgst1 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfSgst1 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIgst1 = _cursor.getColumnIndexOrThrow("incr");
            // The list is sized from the row count before any rows are read.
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
                // qty is assigned to the field directly; every other value goes through a setter.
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
                _tmpImage = _cursor.getString(_cursorIndexOfImage1);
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
                // A stored 0 becomes false and any other number becomes true.
                final boolean _tmpAdded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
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
                // The nullable numeric columns are checked with isNull first, so a missing value
                // stays null rather than becoming a number.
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
                // isStockAvailable uses the same nonzero-is-true rule as isAdded.
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStockAvailable);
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
                // These writes come last, so their values are the ones the item keeps for these
                // fields.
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
            // The cursor is closed first and the statement is then returned to the pool. Neither
            // may be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }
}
