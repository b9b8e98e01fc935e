package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style implementation of ProductQuery. Every query inner-joins item to uom_details on uomid,
 * so an item without a matching unit row is never counted or returned. Every query except
 * searchItems, listCodes and countMatching also requires display_in_app = 1.
 */
public final class ItemDaoImpl implements ProductQuery {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertAdapter;

    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    private final EntityDeletionOrUpdateAdapter deleteAdapter2;

    /**
     * Returns one page of displayed items, nearest first. Each item must match the category and
     * item-name patterns and fall inside the discount, price and distance bounds. Every bound is
     * inclusive.
     */
    @Override
    public List<ItemDetail> searchItems(double discount, String itemCode, double lowestPrice, double highestPrice, double minDistance, double maxDistance, String productKey, int lower, int capacity) {
        // Rows whose discount, price or distance is NULL fail these comparisons and never appear.
        // In SQLite, LIMIT a,b means skip a rows and return at most b. Category, price and
        // distance are partly unqualified; they stay unambiguous only while uom_details has no
        // columns of the same names.
        final String _sql = "SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.itemname LIKE '%' || ? || '%' order by a.distance asc LIMIT ?,?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
        int _argIndex = 1;
        // Placeholders are bound in the order they appear in the SQL. The first one is the
        // category pattern, so itemCode is matched against upper(category). A null here makes the
        // pattern NULL and the query returns no rows. An empty string matches every non-null
        // category.
        if (itemCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemCode);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 7;
        // The seventh placeholder is the item-name pattern. A null productKey yields no rows, as
        // with the category pattern.
        if (productKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productKey);
        }
        _argIndex = 8;
        // lower is the row offset and capacity the page size. For example, lower 20 and capacity
        // 10 return the 21st to 30th nearest matches.
        _statement.bindLong(_argIndex, lower);
        _argIndex = 9;
        _statement.bindLong(_argIndex, capacity);
        // This method owns the cursor and the pooled statement until the finally block releases
        // both.
        final Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent from
            // the joined row. Renaming any of these columns breaks every call, even one that
            // returns no rows.
            final int _cursorIndexOfItemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            final int _cursorIndexOfUOMId = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfCardCount = _cursor.getColumnIndexOrThrow("card_count");
            // The index named Total points at the qty column and feeds the qty field. The index
            // named Total1 points at total.
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("qty");
            final int _cursorIndexOfTotal1 = _cursor.getColumnIndexOrThrow("total");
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
            // The unit columns uom, type, min, max and incr are the ones later written into
            // deliveryDate, deliverySlot, cgst, sgst and igst.
            final int _cursorIndexOfUOM = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfValue1 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfValue2 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfValue3 = _cursor.getColumnIndexOrThrow("incr");
            // the joined uom_details row carries the same unit columns a second time
            final int _cursorIndexOfUOMId1 = _cursor.getColumnIndexOrThrow("uomid");
            final int _cursorIndexOfUOM1 = _cursor.getColumnIndexOrThrow("uom");
            final int _cursorIndexOfValue4 = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfValue5 = _cursor.getColumnIndexOrThrow("min");
            final int _cursorIndexOfValue6 = _cursor.getColumnIndexOrThrow("max");
            final int _cursorIndexOfValue7 = _cursor.getColumnIndexOrThrow("incr");
            // getCount walks the result set once to presize the list. The loop then reads every
            // row.
            final List<ItemDetail> _result = new ArrayList<ItemDetail>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ItemDetail _item;
                _item = new ItemDetail();
                final String _tmpItemCode;
                _tmpItemCode = _cursor.getString(_cursorIndexOfItemcode);
                _item.setItemCode(_tmpItemCode);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                final int _tmpUOMId;
                _tmpUOMId = _cursor.getInt(_cursorIndexOfUOMId);
                _item.setUomId(_tmpUOMId);
                final int _tmpCardCount;
                _tmpCardCount = _cursor.getInt(_cursorIndexOfCardCount);
                _item.setCardCount(_tmpCardCount);
                final int _tmpQty;
                _tmpQty = _cursor.getInt(_cursorIndexOfTotal);
                _item.qty = _tmpQty;
                final double _tmpTotal;
                _tmpTotal = _cursor.getDouble(_cursorIndexOfTotal1);
                _item.setTotal(_tmpTotal);
                final String _tmpItemname;
                _tmpItemname = _cursor.getString(_cursorIndexOfItemname);
                _item.setItemName(_tmpItemname);
                final String _tmpProductid;
                _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
                _item.setProductId(_tmpProductid);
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
                // purchased_price is read with getInt, so a fractional stored value comes back
                // truncated toward zero.
                final int _tmpPurchasedPrice;
                _tmpPurchasedPrice = _cursor.getInt(_cursorIndexOfPurchasedPrice);
                _item.setPurchasedPrice(_tmpPurchasedPrice);
                final boolean _tmpIsAdded;
                // Flags are stored as integers, and any non-zero value reads as true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
                _tmpIsAdded = _tmp != 0;
                _item.setAdded(_tmpIsAdded);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfIsValue);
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
                // The nullable Double columns are checked with isNull first. For the primitive
                // columns read elsewhere, a NULL comes back as 0 or 0.0 instead.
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
                // is_subscribable is read as text, not converted to a boolean.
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
                // The uom text goes into deliveryDate. Type goes into deliverySlot, and min, max
                // and incr go into cgst, sgst and igst.
                final String _tmpDeliveryDate;
                _tmpDeliveryDate = _cursor.getString(_cursorIndexOfUOM);
                _item.setDeliveryDate(_tmpDeliveryDate);
                final String _tmpDeliverySlot;
                _tmpDeliverySlot = _cursor.getString(_cursorIndexOfValue);
                _item.setDeliverySlot(_tmpDeliverySlot);
                final double _tmpCgst;
                _tmpCgst = _cursor.getDouble(_cursorIndexOfValue1);
                _item.setCgst(_tmpCgst);
                final double _tmpSgst;
                _tmpSgst = _cursor.getDouble(_cursorIndexOfValue2);
                _item.setSgst(_tmpSgst);
                final double _tmpIgst;
                _tmpIgst = _cursor.getDouble(_cursorIndexOfValue3);
                _item.setIgst(_tmpIgst);
                // Each repeated name resolves to the same cursor column as its first lookup. This
                // pass therefore sets the same values again. For uomid the join condition makes
                // both sides equal anyway.
                final int _tmpUOMId1;
                _tmpUOMId1 = _cursor.getInt(_cursorIndexOfUOMId1);
                _item.setUomId(_tmpUOMId1);
                final String _tmpDeliveryDate1;
                _tmpDeliveryDate1 = _cursor.getString(_cursorIndexOfUOM1);
                _item.setDeliveryDate(_tmpDeliveryDate1);
                final String _tmpDeliverySlot1;
                _tmpDeliverySlot1 = _cursor.getString(_cursorIndexOfValue4);
                _item.setDeliverySlot(_tmpDeliverySlot1);
                final double _tmpCgst1;
                _tmpCgst1 = _cursor.getDouble(_cursorIndexOfValue5);
                _item.setCgst(_tmpCgst1);
                final double _tmpSgst1;
                _tmpSgst1 = _cursor.getDouble(_cursorIndexOfValue6);
                _item.setSgst(_tmpSgst1);
                final double _tmpIgst1;
                _tmpIgst1 = _cursor.getDouble(_cursorIndexOfValue7);
                _item.setIgst(_tmpIgst1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to Room's pool. After release
            // the statement must not be touched, because another query may reuse it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns each distinct uppercased category among displayed items within the discount, price
     * and distance bounds. Returns an empty list when nothing matches.
     */
    @Override
    public List<String> listCodes(double discount, double lowestPrice, double highestPrice,
            double minDistance, double maxDistance) {
        // Sorting uses the stored category text, not the uppercased value returned. Categories
        // that differ only by case collapse into one entry.
        final String _sql = "SELECT DISTINCT upper(category) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? order by a.category asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = database.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the five-argument listCodes, but restricted to one stock state. Here the stock
     * placeholder comes first, ahead of discount.
     */
    @Override
    public List<String> listCodes(double discount, double lowestPrice, double highestPrice,
            double minDistance, double maxDistance, boolean inStock) {
        final String _sql = "SELECT DISTINCT upper(category) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND a.isStockAvailable = ? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? order by a.category asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        // The flag is bound as 1 or 0, so only rows storing exactly 1 count as in stock.
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = database.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts displayed items whose uppercased category equals values exactly, within the bounds. A
     * lower-case or null values counts nothing.
     */
    @Override
    public int countMatching(String values, double discount, double lowestPrice,
            double highestPrice, double minDistance, double maxDistance) {
        // count(*) always yields one row, so the zero branch below is only a fallback.
        final String _sql = "SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND upper(a.category)=? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike listCodes with a stock flag, this query binds the stock flag last, as the seventh
     * placeholder.
     */
    @Override
    public int countMatching(String values, double discount, double lowestPrice,
            double highestPrice, double minDistance, double maxDistance, boolean inStock) {
        final String _sql = "SELECT count(*) FROM item a inner join uom_details b on a.uomid=b.uomid where  a.display_in_app = 1 AND upper(a.category)=? AND a.discount>=? AND a.price>=? AND a.price<=? AND a.distance>=? AND a.distance<=? AND a.isStockAvailable = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, lowestPrice);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, highestPrice);
        _argIndex = 5;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 6;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 7;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest price among displayed items whose uppercased category is in the list,
     * within the discount and distance bounds. No price bounds apply. Returns null when nothing
     * matches.
     */
    @Override
    public Double findPriceList(double discount, List<String> category, double minDistance,
            double maxDistance) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        // A null list throws NullPointerException here. List entries must already be uppercase to
        // match. A null entry matches nothing.
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One placeholder per category plus three bounds. For example, three categories give six
        // arguments.
        final int _argCount = _inputSize + 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The bounds follow the list. With three categories, discount binds at 4, minDistance at 5
        // and maxDistance at 6.
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            // max over zero rows still returns one row holding NULL. That NULL becomes a null
            // Double, not 0.
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the four-argument findPriceList, with the stock flag bound last. With three
     * categories the flag lands at index 7 of 7.
     */
    @Override
    public Double findPriceList(double discount, List<String> category, double minDistance,
            double maxDistance, boolean inStock) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.isStockAvailable = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 1 + _inputSize + 1 + 1 + 1;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest displayed price whose category contains values, within the discount and
     * distance bounds. A null values yields null.
     */
    @Override
    public Double findPrice(double discount, String values, double minDistance, double maxDistance) {
        final String _sql = "SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.distance>=? AND a.distance<=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the four-argument findPrice, with the stock flag bound fifth as 1 or 0.
     */
    @Override
    public Double findPrice(double discount, String values, double minDistance, double maxDistance,
            boolean inStock) {
        final String _sql = "SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) LIKE '%' || ? || '%' AND a.display_in_app = 1 AND a.discount>=? AND a.distance>=? AND a.distance<=? AND a.isStockAvailable = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (values == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, values);
        }
        _argIndex = 2;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 5;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the highest price across all displayed items with a unit row. Returns null when
     * there are none.
     */
    @Override
    public Double totalValue() {
        final String _sql = "SELECT max(price) FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the lowest price among displayed items in the listed categories, within the bounds.
     * The placeholder layout and null handling match findPriceList.
     */
    @Override
    public Double findRateList(double discount, List<String> category, double minDistance,
            double maxDistance) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 3;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the largest distance among displayed items with a unit row, or null when there are
     * none.
     */
    @Override
    public Double averageValue() {
        final String _sql = "SELECT max(distance) FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as the four-argument findRateList, with the stock flag bound after the three bounds as
     * 1 or 0.
     */
    @Override
    public Double findRateList(double discount, List<String> category, double minDistance,
            double maxDistance, boolean inStock) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT min(price) FROM item a inner join uom_details b on a.uomid=b.uomid where upper(category) IN (");
        final int _inputSize = category.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND a.display_in_app = 1 AND a.discount>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance>=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.distance<=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND a.isStockAvailable = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : category) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindDouble(_argIndex, discount);
        _argIndex = 1 + _inputSize + 1;
        _statement.bindDouble(_argIndex, minDistance);
        _argIndex = 1 + _inputSize + 1 + 1;
        _statement.bindDouble(_argIndex, maxDistance);
        _argIndex = 1 + _inputSize + 1 + 1 + 1;
        final int _tmp = inStock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        final Cursor _cursor = database.query(_statement);
        try {
            final Double _result;
            if (_cursor.moveToFirst()) {
                final Double _tmpResult;
                if (_cursor.isNull(0)) {
                    _tmpResult = null;
                } else {
                    _tmpResult = _cursor.getDouble(0);
                }
                _result = _tmpResult;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
