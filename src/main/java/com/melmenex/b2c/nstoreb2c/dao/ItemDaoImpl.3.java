package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads catalogue rows from the local item table, joined with uom_details for the unit-of-measure
 * fields. Every query turns SQLite NULL into 0 or 0.0 unless the column is read as a nullable
 * Double.
 */
public final class ItemDaoImpl implements ProductQuery {
    private final androidx.k.f_2 database;

    private final androidx.k.c_2 insertAdapter;
    private final androidx.k.b_2 deleteAdapter2;

    
    @Override
    public List<ItemDetail> queryItemsByCode(String search,int offset, int limit, boolean is_stock_available) {
        // In SQLite, "LIMIT ?,?" means offset first and row count second. So parameter 3 is the
        // offset and parameter 4 is the page size: offset 20 with limit 10 returns rows 21 to 30.
        // Only lower(itemname) sorts descending, while category stays ascending. Paging only stays
        // stable while that sort order stays the same. The LIKE pattern is used exactly as given,
        // with no wildcards added, so the caller must supply any "%". A NULL pattern makes LIKE
        // yield NULL, so no row matches.
        final String query="SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.isStockAvailable = ? AND a.itemname like ? order by category,lower(itemname) desc LIMIT ?,?";
        final androidx.k.i _statement = androidx.k.i.a(query,4);
        // SQLite has no boolean type, so the flag is bound as 1 or 0. It must match how
        // isStockAvailable is stored.
        _statement.a(1, is_stock_available?1:0);
        if(search==null) {
            _statement.a(2);
        }
        else{
            _statement.a(2,search);
        }
        _statement.a(3,offset);
        _statement.a(4,limit);

        final Cursor _cursor = database.a(_statement);

        try {
            // getColumnIndexOrThrow throws if a name is absent from either joined table. Renaming
            // or dropping any of these columns makes the whole query fail, not just one field.
            final int itemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int count = _cursor.getColumnIndexOrThrow("count");
            final int uomid1 = _cursor.getColumnIndexOrThrow("uomid");
            final int card = _cursor.getColumnIndexOrThrow("card_count");
            final int qty = _cursor.getColumnIndexOrThrow("qty");
            final int total = _cursor.getColumnIndexOrThrow("total");
            final int itemname = _cursor.getColumnIndexOrThrow("itemname");
            final int product_id = _cursor.getColumnIndexOrThrow("productid");
            final int description = _cursor.getColumnIndexOrThrow("description");
            final int image = _cursor.getColumnIndexOrThrow("image");
            final int category = _cursor.getColumnIndexOrThrow("category");
            final int price = _cursor.getColumnIndexOrThrow("price");
            final int purchased_price = _cursor.getColumnIndexOrThrow("purchased_price");
            final int is_added = _cursor.getColumnIndexOrThrow("isAdded");
            final int is_valued = _cursor.getColumnIndexOrThrow("isValue");
            final int video_link = _cursor.getColumnIndexOrThrow("videolink");
            final int rate = _cursor.getColumnIndexOrThrow("rate");
            final int review = _cursor.getColumnIndexOrThrow("review");
            final int bv = _cursor.getColumnIndexOrThrow("bv");
            final int dp = _cursor.getColumnIndexOrThrow("dp");
            final int pv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int gst_percentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int discount = _cursor.getColumnIndexOrThrow("discount");
            final int category2 = _cursor.getColumnIndexOrThrow("category2");
            final int category3 = _cursor.getColumnIndexOrThrow("category3");
            final int category4 = _cursor.getColumnIndexOrThrow("category4");
            final int delivery_purchase_duration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int is_subscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int subscription_cut_off_time = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int display_in_app = _cursor.getColumnIndexOrThrow("display_in_app");
            final int is_stockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int product_images = _cursor.getColumnIndexOrThrow("product_images");
            final int distance = _cursor.getColumnIndexOrThrow("distance");
            final int mrp_price = _cursor.getColumnIndexOrThrow("mrp_price");
            final int new_item = _cursor.getColumnIndexOrThrow("new_item");
            final int commission = _cursor.getColumnIndexOrThrow("commission");

            // These names were already looked up once above. The same name on the same cursor
            // always resolves to the same index, so this block and the next both read the same
            // columns.
            final int uom_u = _cursor.getColumnIndexOrThrow("uom");
            final int type_1 = _cursor.getColumnIndexOrThrow("type");
            final int min1 = _cursor.getColumnIndexOrThrow("min");
            final int max2 = _cursor.getColumnIndexOrThrow("max");
            final int incr2 = _cursor.getColumnIndexOrThrow("incr");

            // Because of the join condition, a.uomid equals b.uomid on every row. This returns the
            // same value as uomid1, whichever table's column the name resolves to.
            final int uomid2 = _cursor.getColumnIndexOrThrow("uomid");
            final int uom_u2 = _cursor.getColumnIndexOrThrow("uom");
            final int type_2 = _cursor.getColumnIndexOrThrow("type");
            final int min2 = _cursor.getColumnIndexOrThrow("min");
            final int max22 = _cursor.getColumnIndexOrThrow("max");
            final int incr22 = _cursor.getColumnIndexOrThrow("incr");
            // Sized from the row count. An empty result gives an empty list, never null.
            final List<ItemDetail> _resultList = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDetail _item = new ItemDetail();
                _item.setItemcode(_cursor.getString(itemcode));
                _item.setCount(_cursor.getInt(count));
                _item.setUomid(_cursor.getInt(uomid1));
                _item.setCardCount(_cursor.getInt(card));
                _item.qty = _cursor.getInt(qty);
                _item.setTotal(_cursor.getDouble(total));
                _item.setItemname(_cursor.getString(itemname));
                _item.setProductid(_cursor.getString(product_id));
                _item.setDescription(_cursor.getString(description));
                _item.setImage(_cursor.getString(image));
                _item.setCategory(_cursor.getString(category));
                _item.setPrice(_cursor.getDouble(price));
                // getInt on a REAL column keeps only the integer part, so fractional values do not
                // survive this read.
                _item.setPurchasedPrice(_cursor.getInt(purchased_price));
                final int _tmp_is_added;
                _tmp_is_added = _cursor.getInt(is_added);
                // Any nonzero value counts as added, not just 1.
                _item.setAdded(_tmp_is_added != 0);
                _item.setIsValue(_cursor.getInt(is_valued));
                _item.setVideolink(_cursor.getString(video_link));
                _item.setRate(_cursor.getString(rate));
                _item.setReview(_cursor.getString(review));
                final Double _tmpBv;
                // getDouble returns 0.0 for NULL. The isNull check keeps a missing value separate
                // from a real zero, and the same holds for dp, indian_pv, gst_percentage, discount
                // and distance below.
                if (_cursor.isNull(bv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(bv);
                }
                _item.setBv((_tmpBv));
                final Double _tmpDp;
                if (_cursor.isNull(dp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(dp);
                }
                _item.setDp((_tmpDp));
                final Double _tmpPv;
                if (_cursor.isNull(pv)) {
                    _tmpPv = null;
                } else {
                    _tmpPv = _cursor.getDouble(pv);
                }
                _item.setIndianPv((_tmpPv));
                final Double _tmpGstPercentage;
                if (_cursor.isNull(gst_percentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(gst_percentage);
                }
                _item.setGstPercentage((_tmpGstPercentage));
                final Double _tmpDiscount;
                if (_cursor.isNull(discount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(discount);
                }
                _item.setDiscount((_tmpDiscount));
                _item.setCategory2(_cursor.getString(category2));
                _item.setCategory3(_cursor.getString(category3));
                _item.setCategory4(_cursor.getString(category4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(delivery_purchase_duration));
                _item.setIsSubscribable(_cursor.getString(is_subscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(subscription_cut_off_time));
                _item.setDisplayInApp(_cursor.getInt(display_in_app));
                final boolean _tmp_stock_available;
                // Any nonzero stored value counts as in stock. In this query every row already
                // matched the bound 1 or 0.
                _tmp_stock_available = _cursor.getInt(is_stockAvailable) != 0;
                _item.setStockAvailable(_tmp_stock_available);
                _item.setProductImages(_cursor.getString(product_images));
                final Double _tmpDistance;
                if (_cursor.isNull(distance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(distance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(mrp_price));
                _item.setNewItem(_cursor.getInt(new_item));
                _item.setCommission(_cursor.getDouble(commission));

                _item.setUom(_cursor.getString(uom_u));
                _item.setType(_cursor.getString(type_1));
                _item.setMin(_cursor.getDouble(min1));
                _item.setMax(_cursor.getDouble(max2));
                _item.setIncr(_cursor.getDouble(incr2));

                // This block overwrites the unit fields set just above, using the same column
                // indexes. The item ends up with identical values either way.
                _item.setUomid(_cursor.getInt(uomid2));
                _item.setUom(_cursor.getString(uom_u2));
                _item.setType(_cursor.getString(type_2));
                _item.setMin(_cursor.getDouble(min2));
                _item.setMax(_cursor.getDouble(max22));
                _item.setIncr(_cursor.getDouble(incr22));
                _resultList.add(_item);
            }
            return _resultList;
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed on every path.
            _cursor.close();
            _statement.a();
        }
    }

    @Override
    public List<ItemDetail> queryItemsByCode(String search,int offset, int limit) {
        // Only the last ORDER BY term carries "asc". category sorts ascending by default either
        // way. Offset 0 with limit 50 returns the first 50 matching rows.
        final String query="SELECT * FROM item a inner join uom_details b on a.uomid=b.uomid where a.display_in_app = 1 AND a.itemname like ? order by category,lower(itemname) asc LIMIT ?,?";
        final androidx.k.i _statement = androidx.k.i.a(query,3);
       if(search==null) {
            _statement.a(1);
        }
        else{
           _statement.a(1,search);
        }
        _statement.a(2,offset);
        _statement.a(3,limit);

        final Cursor _cursor = database.a(_statement);

        try {
            // These lookups throw if any column is missing from item or uom_details, before any
            // row is read.
            final int itemcode = _cursor.getColumnIndexOrThrow("itemcode");
            final int count = _cursor.getColumnIndexOrThrow("count");
            final int uomid1 = _cursor.getColumnIndexOrThrow("uomid");
            final int card = _cursor.getColumnIndexOrThrow("card_count");
            final int qty = _cursor.getColumnIndexOrThrow("qty");
            final int total = _cursor.getColumnIndexOrThrow("total");
            final int itemname = _cursor.getColumnIndexOrThrow("itemname");
            final int product_id = _cursor.getColumnIndexOrThrow("productid");
            final int description = _cursor.getColumnIndexOrThrow("description");
            final int image = _cursor.getColumnIndexOrThrow("image");
            final int category = _cursor.getColumnIndexOrThrow("category");
            final int price = _cursor.getColumnIndexOrThrow("price");
            final int purchased_price = _cursor.getColumnIndexOrThrow("purchased_price");
            final int is_added = _cursor.getColumnIndexOrThrow("isAdded");
            final int is_valued = _cursor.getColumnIndexOrThrow("isValue");
            final int video_link = _cursor.getColumnIndexOrThrow("videolink");
            final int rate = _cursor.getColumnIndexOrThrow("rate");
            final int review = _cursor.getColumnIndexOrThrow("review");
            final int bv = _cursor.getColumnIndexOrThrow("bv");
            final int dp = _cursor.getColumnIndexOrThrow("dp");
            final int pv = _cursor.getColumnIndexOrThrow("indian_pv");
            final int gst_percentage = _cursor.getColumnIndexOrThrow("gst_percentage");
            final int discount = _cursor.getColumnIndexOrThrow("discount");
            final int category2 = _cursor.getColumnIndexOrThrow("category2");
            final int category3 = _cursor.getColumnIndexOrThrow("category3");
            final int category4 = _cursor.getColumnIndexOrThrow("category4");
            final int delivery_purchase_duration = _cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int is_subscribable = _cursor.getColumnIndexOrThrow("is_subscribable");
            final int subscription_cut_off_time = _cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int display_in_app = _cursor.getColumnIndexOrThrow("display_in_app");
            final int is_stockAvailable = _cursor.getColumnIndexOrThrow("isStockAvailable");
            final int product_images = _cursor.getColumnIndexOrThrow("product_images");
            final int distance = _cursor.getColumnIndexOrThrow("distance");
            final int mrp_price = _cursor.getColumnIndexOrThrow("mrp_price");
            final int new_item = _cursor.getColumnIndexOrThrow("new_item");
            final int commission = _cursor.getColumnIndexOrThrow("commission");

            final int uom_u = _cursor.getColumnIndexOrThrow("uom");
            final int type_1 = _cursor.getColumnIndexOrThrow("type");
            final int min1 = _cursor.getColumnIndexOrThrow("min");
            final int max2 = _cursor.getColumnIndexOrThrow("max");
            final int incr2 = _cursor.getColumnIndexOrThrow("incr");

            // Same names as the block above, so these resolve to the same indexes. The later
            // setters rewrite identical values.
            final int uomid2 = _cursor.getColumnIndexOrThrow("uomid");
            final int uom_u2 = _cursor.getColumnIndexOrThrow("uom");
            final int type_2 = _cursor.getColumnIndexOrThrow("type");
            final int min2 = _cursor.getColumnIndexOrThrow("min");
            final int max22 = _cursor.getColumnIndexOrThrow("max");
            final int incr22 = _cursor.getColumnIndexOrThrow("incr");
            final List<ItemDetail> _resultList = new ArrayList<ItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDetail _item = new ItemDetail();
                _item.setItemcode(_cursor.getString(itemcode));
                _item.setCount(_cursor.getInt(count));
                _item.setUomid(_cursor.getInt(uomid1));
                _item.setCardCount(_cursor.getInt(card));
                _item.qty = _cursor.getInt(qty);
                _item.setTotal(_cursor.getDouble(total));
                _item.setItemname(_cursor.getString(itemname));
                _item.setProductid(_cursor.getString(product_id));
                _item.setDescription(_cursor.getString(description));
                _item.setImage(_cursor.getString(image));
                _item.setCategory(_cursor.getString(category));
                _item.setPrice(_cursor.getDouble(price));
                _item.setPurchasedPrice(_cursor.getInt(purchased_price));
                final int _tmp_is_added;
                _tmp_is_added = _cursor.getInt(is_added);
                _item.setAdded(_tmp_is_added != 0);
                _item.setIsValue(_cursor.getInt(is_valued));
                _item.setVideolink(_cursor.getString(video_link));
                _item.setRate(_cursor.getString(rate));
                _item.setReview(_cursor.getString(review));
                final Double _tmpBv;
                // Nullable numeric columns keep NULL as null, because getDouble alone would report
                // 0.0.
                if (_cursor.isNull(bv)) {
                    _tmpBv = null;
                } else {
                    _tmpBv = _cursor.getDouble(bv);
                }
                _item.setBv((_tmpBv));
                final Double _tmpDp;
                if (_cursor.isNull(dp)) {
                    _tmpDp = null;
                } else {
                    _tmpDp = _cursor.getDouble(dp);
                }
                _item.setDp((_tmpDp));
                final Double _tmpPv;
                if (_cursor.isNull(pv)) {
                    _tmpPv = null;
                } else {
                    _tmpPv = _cursor.getDouble(pv);
                }
                _item.setIndianPv((_tmpPv));
                final Double _tmpGstPercentage;
                if (_cursor.isNull(gst_percentage)) {
                    _tmpGstPercentage = null;
                } else {
                    _tmpGstPercentage = _cursor.getDouble(gst_percentage);
                }
                _item.setGstPercentage((_tmpGstPercentage));
                final Double _tmpDiscount;
                if (_cursor.isNull(discount)) {
                    _tmpDiscount = null;
                } else {
                    _tmpDiscount = _cursor.getDouble(discount);
                }
                _item.setDiscount((_tmpDiscount));
                _item.setCategory2(_cursor.getString(category2));
                _item.setCategory3(_cursor.getString(category3));
                _item.setCategory4(_cursor.getString(category4));
                _item.setDeliveryPurchaseDuration(_cursor.getInt(delivery_purchase_duration));
                _item.setIsSubscribable(_cursor.getString(is_subscribable));
                _item.setSubscriptionCutOffTime(_cursor.getString(subscription_cut_off_time));
                _item.setDisplayInApp(_cursor.getInt(display_in_app));
                final boolean _tmp_stock_available;
                // Any nonzero stored value counts as in stock.
                _tmp_stock_available = _cursor.getInt(is_stockAvailable) != 0;
                _item.setStockAvailable(_tmp_stock_available);
                _item.setProductImages(_cursor.getString(product_images));
                final Double _tmpDistance;
                if (_cursor.isNull(distance)) {
                    _tmpDistance = null;
                } else {
                    _tmpDistance = _cursor.getDouble(distance);
                }
                _item.setDistance(_tmpDistance);
                _item.setMrpPrice(_cursor.getDouble(mrp_price));
                _item.setNewItem(_cursor.getInt(new_item));
                _item.setCommission(_cursor.getDouble(commission));

                _item.setUom(_cursor.getString(uom_u));
                _item.setType(_cursor.getString(type_1));
                _item.setMin(_cursor.getDouble(min1));
                _item.setMax(_cursor.getDouble(max2));
                _item.setIncr(_cursor.getDouble(incr2));

                _item.setUomid(_cursor.getInt(uomid2));
                _item.setUom(_cursor.getString(uom_u2));
                _item.setType(_cursor.getString(type_2));
                _item.setMin(_cursor.getDouble(min2));
                _item.setMax(_cursor.getDouble(max22));
                _item.setIncr(_cursor.getDouble(incr22));
                _resultList.add(_item);
            }
            return _resultList;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }

    @Override
    public int count2() {
        final String _sql = "SELECT count(*) FROM item ";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 0);

        final Cursor _cursor = database.a(_statement);

        try {
            final int _result;
            // An aggregate count(*) always yields exactly one row. The 0 fallback only covers a
            // cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.a();
        }
    }

    @Override
    public int countByCode(String itemcode) {
        // "itemcode = NULL" is never true in SQL, so a null code always counts 0 rows rather than
        // the rows whose code is NULL.
        final String _sql = "select count(*) from item where itemcode = ?";
        final androidx.k.i _statement = androidx.k.i.a(_sql, 1);

        if (itemcode == null) {
            _statement.a(1);
        } else {
            _statement.a(1, itemcode);
        }

        final Cursor _cursor = database.a(_statement);

        try {
            final int _result;
            // count(*) returns a single row even when nothing matches, giving 0 rather than an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closed in finally so the cursor does not stay open when reading the count throws.
            _cursor.close();
            _statement.a();
        }
    }
}
