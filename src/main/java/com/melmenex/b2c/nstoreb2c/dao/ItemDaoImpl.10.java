package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for subscribable catalogue items. Both queries read the same columns into ItemDetail
 * and differ only in price sort direction, so a change to the SQL or to the column mapping in one
 * method has to be made in the other as well.
 */
public final class ItemDaoImpl implements ProductQuery {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement sharedStatement;
    private final SharedSQLiteStatement secondSharedStatement;

    /**
     * Returns one page of items that are shown in the app, have is_subscribable equal to '1',
     * match the stock flag and have a name that matches the pattern. Results are sorted by price
     * ascending. The list is empty when nothing matches and is never null.
     */
    @Override
    public List<ItemDetail> pageItemsByFlag(
            final String nameContains,
            final boolean isStockAvailable,
            final int offset,
            final int limit) {
        // SQLite reads LIMIT a,b as offset a, then count b, so the third placeholder is the offset
        // and the fourth is the page size. For example, offset 20 and limit 10 return rows 21 to
        // 30 of the sorted result. A negative limit means no upper bound. A negative offset acts
        // as zero. Items with equal prices have no order fixed by the query, so paging through
        // them may repeat or skip rows between pages. The inner join drops any item without a
        // matching uom_details row.
        final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.is_subscribable = '1' AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price asc LIMIT ?,?";
        // The argument count must equal the number of ? placeholders in _sql, which is four.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Bind indexes are 1-based and follow placeholder order. The flag is bound as exactly 1 or
        // 0, so a row whose isStockAvailable holds some other non-zero value never matches, even
        // though reading the row treats any non-zero value as in stock.
        _statement.bindLong(_argIndex, isStockAvailable ? 1L : 0L);
        _argIndex = 2;
        // The pattern is bound unchanged. Wildcards must come from the caller, and any % or _ in
        // the text acts as a wildcard. A null pattern makes the LIKE comparison NULL for every
        // row, so the method returns an empty list.
        if (nameContains == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameContains);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // From here the cursor owns the result. The finally block below closes it and releases the
        // statement on every path, including an exception thrown while mapping rows.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each lookup throws IllegalArgumentException if the named column is missing from the
            // result. Renaming or dropping one of these columns in either table therefore makes
            // the whole query fail instead of leaving one field unset.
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
            // The joined uom_details columns share names with the item columns and are applied again below.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfUom_Ref = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfType_Ref = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin_Ref = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax_Ref = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIncr_Ref = _cursor.getColumnIndexOrThrow("incr");
            // The list is presized to the cursor row count. An empty result produces an empty list
            // without entering the loop.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                _item.setItemCode(_cursor.getString(_cursorIndexOfItemcode));
                // Plain getInt and getDouble calls do not check for NULL. A NULL in one of these
                // columns reaches the item as whatever value the cursor reports for it. Only the
                // fields read through isNull further down keep null.
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setUomId(_cursor.getInt(_cursorIndexOfUomid));
                _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                // qty is written straight to the field rather than through a setter.
                _item.qty = _tmpQty;
                _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _item.setItemName(_cursor.getString(_cursorIndexOfItemname));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductid));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                // Any non-zero value counts as added.
                _item.setAdded(_tmp != 0);
                _item.setValue(_cursor.getInt(_cursorIndexOfIsValue));
                _item.setVideoLink(_cursor.getString(_cursorIndexOfVideolink));
                _item.setRate(_cursor.getString(_cursorIndexOfRate));
                _item.setReview(_cursor.getString(_cursorIndexOfReview));
                final Double _tmpBv;
                // bv, dp, indian_pv, gst_percentage, discount and distance are kept as Double so
                // that a NULL column stays null on the item and is not turned into a number.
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
                _item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
                _item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
                _item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration));
                _item.setSubscribable(_cursor.getString(_cursorIndexOfIsSubscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(_cursorIndexOfSubscriptionCutOffTime));
                _item.setDisplayInApp(_cursor.getInt(_cursorIndexOfDisplayInApp));
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
                // Any non-zero value counts as in stock.
                _tmpInStock = _tmp_1 != 0;
                _item.setInStock(_tmpInStock);
                _item.setProductImages(_cursor.getString(_cursorIndexOfProductImages));
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(_cursorIndexOfMrpPrice));
                _item.setNewItem(_cursor.getInt(_cursorIndexOfNewItem));
                _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
                final String _tmpPool_date;
                // The uom, type, min, max and incr columns are stored through setDeliveryDate,
                // setDeliverySlot, setCgst, setSgst and setIgst. Any change to this pairing must
                // be matched in the second method.
                _tmpPool_date = _cursor.getString(_cursorIndexOfUom);
                _item.setDeliveryDate(_tmpPool_date);
                final String _tmpDev_slot;
                _tmpDev_slot = _cursor.getString(_cursorIndexOfType);
                _item.setDeliverySlot(_tmpDev_slot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfMin);
                _item.setCgst(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfMax);
                _item.setSgst(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfIncr);
                _item.setIgst(_tmpIgst);
                // These calls run after the first set of writes to uomid and to the five setters
                // above, so the values read here are the ones the item keeps.
                final int _tmpUomid;
                _tmpUomid = _cursor.getInt(_cursorIndexOfId);
                _item.setUomId(_tmpUomid);
                final String _tmpUom;
                _tmpUom = _cursor.getString(_cursorIndexOfUom_Ref);
                _item.setDeliveryDate(_tmpUom);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType_Ref);
                _item.setDeliverySlot(_tmpType);
                final double _tmpMin;
                _tmpMin = _cursor.getDouble(_cursorIndexOfMin_Ref);
                _item.setCgst(_tmpMin);
                final double _tmpMax;
                _tmpMax = _cursor.getDouble(_cursorIndexOfMax_Ref);
                _item.setSgst(_tmpMax);
                final double _tmpIncr;
                _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr_Ref);
                _item.setIgst(_tmpIncr);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and neither may be used after
            // this block.
            _cursor.close();
            // release hands the query object back to Room's shared pool. After this point
            // _statement must not be bound or read.
            _statement.release();
        }
    }




    /**
     * Same filters, bindings and row mapping as pageItemsByFlag, but sorted by price descending.
     * The list is empty when nothing matches, including when nameContains is null.
     */
    @Override
    public List<ItemDetail> findItemsByFlagPage(
            final String nameContains,
            final boolean isStockAvailable,
            final int offset,
            final int limit) {
        // Only the sort direction differs from the ascending query. The LIMIT a,b form still means
        // offset first, then page size, and equal prices still have no fixed order across pages.
        final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.is_subscribable = '1' AND a.isStockAvailable = ? AND lower(a.itemname) like ? order by a.price desc LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isStockAvailable ? 1L : 0L);
        _argIndex = 2;
        if (nameContains == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameContains);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit);
        // From here the cursor owns the result. The finally block below closes it and releases the
        // statement on every path.
        final Cursor _cursor = __db.query(_statement);
        try {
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
            // The joined uom_details columns share names with the item columns and are applied again below.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfUom_Ref = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfType_Ref = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfMin_Ref = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfMax_Ref = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfIncr_Ref = _cursor.getColumnIndexOrThrow("incr");
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                _item.setItemCode(_cursor.getString(_cursorIndexOfItemcode));
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setUomId(_cursor.getInt(_cursorIndexOfUomid));
                _item.setCardCount(_cursor.getInt(_cursorIndexOfCardCount));
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfQty);
                _item.qty = _tmpQty;
                _item.setTotal(_cursor.getDouble(_cursorIndexOfTotal));
                _item.setItemName(_cursor.getString(_cursorIndexOfItemname));
                _item.setProductId(_cursor.getString(_cursorIndexOfProductid));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _item.setImage(_cursor.getString(_cursorIndexOfImage));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setPrice(_cursor.getDouble(_cursorIndexOfPrice));
                _item.setPurchasedPrice(_cursor.getInt(_cursorIndexOfPurchasedPrice));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                _item.setAdded(_tmp != 0);
                _item.setValue(_cursor.getInt(_cursorIndexOfIsValue));
                _item.setVideoLink(_cursor.getString(_cursorIndexOfVideolink));
                _item.setRate(_cursor.getString(_cursorIndexOfRate));
                _item.setReview(_cursor.getString(_cursorIndexOfReview));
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
                _item.setCategory2(_cursor.getString(_cursorIndexOfCategory2));
                _item.setCategory3(_cursor.getString(_cursorIndexOfCategory3));
                _item.setCategory4(_cursor.getString(_cursorIndexOfCategory4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(_cursorIndexOfDeliveryPurchaseDuration));
                _item.setSubscribable(_cursor.getString(_cursorIndexOfIsSubscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(_cursorIndexOfSubscriptionCutOffTime));
                _item.setDisplayInApp(_cursor.getInt(_cursorIndexOfDisplayInApp));
                final boolean _tmpInStock;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
                _tmpInStock = _tmp_1 != 0;
                _item.setInStock(_tmpInStock);
                _item.setProductImages(_cursor.getString(_cursorIndexOfProductImages));
                final Double _tmpDistance;
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(_cursorIndexOfMrpPrice));
                _item.setNewItem(_cursor.getInt(_cursorIndexOfNewItem));
                _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
                final String _tmpPool_date;
                _tmpPool_date = _cursor.getString(_cursorIndexOfUom);
                _item.setDeliveryDate(_tmpPool_date);
                final String _tmpDev_slot;
                _tmpDev_slot = _cursor.getString(_cursorIndexOfType);
                _item.setDeliverySlot(_tmpDev_slot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfMin);
                _item.setCgst(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfMax);
                _item.setSgst(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfIncr);
                _item.setIgst(_tmpIgst);
                // These calls run after the first set of writes to uomid and to the five setters
                // above, so the values read here are the ones the item keeps.
                final int _tmpUomid;
                _tmpUomid = _cursor.getInt(_cursorIndexOfId);
                _item.setUomId(_tmpUomid);
                final String _tmpUom;
                _tmpUom = _cursor.getString(_cursorIndexOfUom_Ref);
                _item.setDeliveryDate(_tmpUom);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType_Ref);
                _item.setDeliverySlot(_tmpType);
                final double _tmpMin;
                _tmpMin = _cursor.getDouble(_cursorIndexOfMin_Ref);
                _item.setCgst(_tmpMin);
                final double _tmpMax;
                _tmpMax = _cursor.getDouble(_cursorIndexOfMax_Ref);
                _item.setSgst(_tmpMax);
                final double _tmpIncr;
                _tmpIncr = _cursor.getDouble(_cursorIndexOfIncr_Ref);
                _item.setIgst(_tmpIncr);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // release hands the query object back to Room's shared pool. After this point
            // _statement must not be touched.
            _statement.release();
        }
    }

}
