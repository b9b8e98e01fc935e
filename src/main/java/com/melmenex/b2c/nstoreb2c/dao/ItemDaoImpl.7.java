package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.k.b_2;
import androidx.k.f_2;
import androidx.k.i;
import androidx.k.j;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads item rows, mostly joined with uom_details, into ItemDetail lists. Every query keeps only
 * rows with display_in_app = 1, and every method releases its cursor before returning or throwing.
 */
public final class ItemDaoImpl implements ProductQuery {
    private final f_2 database;

    private final b_2 insertAdapter;

    private final b_2 deleteAdapter2;

    private final j deleteStatement;
    private final j clearStatement;

    @Override
    public List<ItemDetail> listItemsByCodeOrder(String codeStart, int category, boolean category2, int orderOn, int descOrder) {
        // SQLite reads "LIMIT ?,?" as offset first, then row count. For example, binding 20 and 10
        // returns rows 21 to 30 of the match. There is no ORDER BY, so which rows make up a page
        // follows whatever order SQLite produces.
        final String sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where lower(a.itemname) like ? AND a.isStockAvailable = ? and isValue = ? and a.display_in_app = 1 LIMIT ?,?";
        // The number given with the SQL must equal the number of ? placeholders, here 5, and the
        // bind indices below are 1-based in placeholder order.
        final i statement = i.a(sql, 5);
        if (codeStart == null) {
            statement.a(1);
        } else {
            // The pattern is bound exactly as given, so the caller supplies any % or _ wildcards.
            // It is compared with lower(a.itemname).
            statement.a(1, codeStart);
        }
        // category2 fills the isStockAvailable placeholder as 1 or 0, and category fills the
        // isValue placeholder. The order of these binds must follow the order of the ? marks in
        // the SQL, not the order of the parameters.
        statement.a(2, category2 ? 1 : 0);
        statement.a(3, category);
        // orderOn is the LIMIT offset and descOrder is the row count.
        statement.a(4, orderOn);
        statement.a(5, descOrder);

        final Cursor cursor = database.a(statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent. The
            // select * over the join must therefore expose every name below, including the
            // uom_details ones (uom, type, min, max, incr). If one is missing, the exception
            // leaves the method after the finally block has closed the cursor.
            final int itemCol = cursor.getColumnIndexOrThrow("itemcode");
            final int countCol = cursor.getColumnIndexOrThrow("count");
            final int totalohCol = cursor.getColumnIndexOrThrow("uomid");
            final int cartQtyCol = cursor.getColumnIndexOrThrow("card_count");
            final int uomCol = cursor.getColumnIndexOrThrow("qty");
            final int costCol = cursor.getColumnIndexOrThrow("total");
            final int alIIdCol = cursor.getColumnIndexOrThrow("itemname");
            final int nameCol = cursor.getColumnIndexOrThrow("productid");
            final int bookIdCol = cursor.getColumnIndexOrThrow("description");
            final int totalCol = cursor.getColumnIndexOrThrow("image");
            final int unitCol = cursor.getColumnIndexOrThrow("category");
            final int code2Col = cursor.getColumnIndexOrThrow("price");
            final int BalqtyCols = cursor.getColumnIndexOrThrow("purchased_price");
            final int stockAvailCol = cursor.getColumnIndexOrThrow("isAdded");
            final int isValCol = cursor.getColumnIndexOrThrow("isValue");
            final int vdoCol = cursor.getColumnIndexOrThrow("videolink");
            final int categoryNameCol = cursor.getColumnIndexOrThrow("rate");
            final int rateCol = cursor.getColumnIndexOrThrow("review");
            final int rateticon = cursor.getColumnIndexOrThrow("bv");
            final int baqty = cursor.getColumnIndexOrThrow("dp");
            final int relatedItemCol = cursor.getColumnIndexOrThrow("indian_pv");
            final int imageCol = cursor.getColumnIndexOrThrow("gst_percentage");
            final int statusCol = cursor.getColumnIndexOrThrow("discount");
            final int categorySubCol = cursor.getColumnIndexOrThrow("category2");
            final int categorySub1Col = cursor.getColumnIndexOrThrow("category3");
            final int subcatCol2 = cursor.getColumnIndexOrThrow("category4");
            final int delivDuration = cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int subscribableCol = cursor.getColumnIndexOrThrow("is_subscribable");
            final int cutOffCol = cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int displayAppCol = cursor.getColumnIndexOrThrow("display_in_app");
            final int stockCol = cursor.getColumnIndexOrThrow("isStockAvailable");
            final int imageurlCol = cursor.getColumnIndexOrThrow("product_images");
            final int distaceCol = cursor.getColumnIndexOrThrow("distance");
            final int mrpPrice = cursor.getColumnIndexOrThrow("mrp_price");
            final int newItem = cursor.getColumnIndexOrThrow("new_item");
            final int com = cursor.getColumnIndexOrThrow("commission");
            final int uomtwoind = cursor.getColumnIndexOrThrow("uom");
            final int typtwoind = cursor.getColumnIndexOrThrow("type");
            final int mintwoind = cursor.getColumnIndexOrThrow("min");
            final int maxtwoind = cursor.getColumnIndexOrThrow("max");
            final int incrtwoind = cursor.getColumnIndexOrThrow("incr");
            final int unoid = cursor.getColumnIndexOrThrow("uomid");
            final int uom = cursor.getColumnIndexOrThrow("uom");
            final int type = cursor.getColumnIndexOrThrow("type");
            final int min = cursor.getColumnIndexOrThrow("min");
            final int max = cursor.getColumnIndexOrThrow("max");
            final int incr = cursor.getColumnIndexOrThrow("incr");


            // getCount is used only as the initial capacity. The list still grows if needed, and
            // an empty result gives an empty list rather than null.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail item = new ItemDetail();
                item.setItemcode(cursor.getString(itemCol));
                item.setCount(cursor.getInt(countCol));
                item.setUomid(cursor.getInt(totalohCol));
                item.setCardCount(cursor.getInt(cartQtyCol));
                item.qty = cursor.getInt(uomCol);
                item.setTotal(cursor.getDouble(costCol));
                item.setItemname(cursor.getString(alIIdCol));
                item.setProductid(cursor.getString(nameCol));
                item.setDescription(cursor.getString(bookIdCol));
                item.setImage(cursor.getString(totalCol));
                item.setCategory(cursor.getString(unitCol));
                item.setPrice(cursor.getDouble(code2Col));
                item.setPurchasedPrice(cursor.getInt(BalqtyCols));
                // isAdded is stored as an integer, and any nonzero value counts as true.
                item.setAdded(cursor.getInt(stockAvailCol) != 0);
                item.setIsValue(cursor.getInt(isValCol));
                item.setVideolink(cursor.getString(vdoCol));
                item.setRate(cursor.getString(categoryNameCol));
                item.setReview(cursor.getString(rateCol));
                // bv, dp, indian_pv, gst_percentage, discount and distance go through isNull so
                // that SQL NULL reaches the item as a null Double. The other numeric columns are
                // read directly, and their NULL arrives as 0.
                final Double tmpRateTicon;
                if (cursor.isNull(rateticon)) {
                    tmpRateTicon = null;
                } else {
                    tmpRateTicon = cursor.getDouble(rateticon);
                }
                item.setBv(tmpRateTicon);
                final Double tmpBaqty;
                if (cursor.isNull(baqty)) {
                    tmpBaqty = null;
                } else {
                    tmpBaqty = cursor.getDouble(baqty);
                }
                item.setDp(tmpBaqty);
                final Double tmpRelatedItem;
                if (cursor.isNull(relatedItemCol)) {
                    tmpRelatedItem = null;
                } else {
                    tmpRelatedItem = cursor.getDouble(relatedItemCol);
                }
                item.setIndianPv(tmpRelatedItem);
                final Double tmpImage;
                if (cursor.isNull(imageCol)) {
                    tmpImage = null;
                } else {
                    tmpImage = cursor.getDouble(imageCol);
                }
                item.setGstPercentage(tmpImage);
                final Double tmpStatus;
                if (cursor.isNull(statusCol)) {
                    tmpStatus = null;
                } else {
                    tmpStatus = cursor.getDouble(statusCol);
                }
                item.setDiscount(tmpStatus);
                item.setCategory2(cursor.getString(categorySubCol));
                item.setCategory3(cursor.getString(categorySub1Col));
                item.setCategory4(cursor.getString(subcatCol2));

                item.setDeliveryPurchaseDuration(cursor.getInt(delivDuration));
                item.setIsSubscribable(cursor.getString(subscribableCol));
                item.setSubscriptionCutOffTime(cursor.getString(cutOffCol));
                item.setDisplayInApp(cursor.getInt(displayAppCol));

                // As with isAdded, any nonzero isStockAvailable counts as available.
                final boolean tmpStockAvai;
                tmpStockAvai = cursor.getInt(stockCol) != 0;

                item.setStockAvailable(tmpStockAvai);
                item.setProductImages(cursor.getString(imageurlCol));
                final Double tmpDistance;
                if (cursor.isNull(distaceCol)) {
                    tmpDistance = null;
                } else {
                    tmpDistance = cursor.getDouble(distaceCol);
                }
                item.setDistance(tmpDistance);

                item.setMrpPrice(cursor.getDouble(mrpPrice));
                item.setNewItem(cursor.getInt(newItem));
                item.setCommission(cursor.getDouble(com));
                item.setUom(cursor.getString(uomtwoind));
                item.setType(cursor.getString(typtwoind));
                item.setMin(cursor.getDouble(mintwoind));
                item.setMax(cursor.getDouble(maxtwoind));
                item.setIncr(cursor.getDouble(incrtwoind));

                item.setUomid(cursor.getInt(unoid));
                item.setUom(cursor.getString(uom));
                item.setType(cursor.getString(type));
                item.setMin(cursor.getDouble(min));
                item.setMax(cursor.getDouble(max));
                item.setIncr(cursor.getDouble(incr));

                result.add(item);

            }
            return result;
        } finally {
            cursor.close();
            statement.a();
        }
    }

    @Override
    public List<ItemDetail> listItemsByCodeRange(String codeStart, int category, int orderOn, int descOrder) {
        // This is the same query as listItemsByCodeOrder without the isStockAvailable filter, so
        // it has 4 placeholders. LIMIT again takes offset first, then count, and there is no ORDER
        // BY.
        final String sql = "select * from item  a inner join uom_details b on a.uomid=b.uomid where lower(a.itemname) like ? and isValue = ? and a.display_in_app = 1 LIMIT ?,?";
        final i statement = i.a(sql, 4);
        if (codeStart == null) {
            statement.a(1);
        } else {
            // The pattern is bound verbatim against lower(a.itemname), so wildcards come from the
            // caller.
            statement.a(1, codeStart);
        }
        // category fills the isValue placeholder. orderOn is the offset and descOrder the row
        // count, for example 0 and 25 for the first 25 rows.
        statement.a(2, category);
        statement.a(3, orderOn);
        statement.a(4, descOrder);

        final Cursor cursor = database.a(statement);
        try {
            // Every name must be present in the joined result, or getColumnIndexOrThrow throws
            // before any row is read.
            final int itemCol = cursor.getColumnIndexOrThrow("itemcode");
            final int countCol = cursor.getColumnIndexOrThrow("count");
            final int totalohCol = cursor.getColumnIndexOrThrow("uomid");
            final int cartQtyCol = cursor.getColumnIndexOrThrow("card_count");
            final int uomCol = cursor.getColumnIndexOrThrow("qty");
            final int costCol = cursor.getColumnIndexOrThrow("total");
            final int alIIdCol = cursor.getColumnIndexOrThrow("itemname");
            final int nameCol = cursor.getColumnIndexOrThrow("productid");
            final int bookIdCol = cursor.getColumnIndexOrThrow("description");
            final int totalCol = cursor.getColumnIndexOrThrow("image");
            final int unitCol = cursor.getColumnIndexOrThrow("category");
            final int code2Col = cursor.getColumnIndexOrThrow("price");
            final int BalqtyCols = cursor.getColumnIndexOrThrow("purchased_price");
            final int stockAvailCol = cursor.getColumnIndexOrThrow("isAdded");
            final int isValCol = cursor.getColumnIndexOrThrow("isValue");
            final int vdoCol = cursor.getColumnIndexOrThrow("videolink");
            final int categoryNameCol = cursor.getColumnIndexOrThrow("rate");
            final int rateCol = cursor.getColumnIndexOrThrow("review");
            final int rateticon = cursor.getColumnIndexOrThrow("bv");
            final int baqty = cursor.getColumnIndexOrThrow("dp");
            final int relatedItemCol = cursor.getColumnIndexOrThrow("indian_pv");
            final int imageCol = cursor.getColumnIndexOrThrow("gst_percentage");
            final int statusCol = cursor.getColumnIndexOrThrow("discount");
            final int categorySubCol = cursor.getColumnIndexOrThrow("category2");
            final int categorySub1Col = cursor.getColumnIndexOrThrow("category3");
            final int subcatCol2 = cursor.getColumnIndexOrThrow("category4");
            final int delivDuration = cursor.getColumnIndexOrThrow("delivery_purchase_duration");
            final int subscribableCol = cursor.getColumnIndexOrThrow("is_subscribable");
            final int cutOffCol = cursor.getColumnIndexOrThrow("subscription_cut_off_time");
            final int displayAppCol = cursor.getColumnIndexOrThrow("display_in_app");
            final int stockCol = cursor.getColumnIndexOrThrow("isStockAvailable");
            final int imageurlCol = cursor.getColumnIndexOrThrow("product_images");
            final int distaceCol = cursor.getColumnIndexOrThrow("distance");
            final int mrpPrice = cursor.getColumnIndexOrThrow("mrp_price");
            final int newItem = cursor.getColumnIndexOrThrow("new_item");
            final int com = cursor.getColumnIndexOrThrow("commission");
            final int uomtwoind = cursor.getColumnIndexOrThrow("uom");
            final int typtwoind = cursor.getColumnIndexOrThrow("type");
            final int mintwoind = cursor.getColumnIndexOrThrow("min");
            final int maxtwoind = cursor.getColumnIndexOrThrow("max");
            final int incrtwoind = cursor.getColumnIndexOrThrow("incr");
            final int unoid = cursor.getColumnIndexOrThrow("uomid");
            final int uom = cursor.getColumnIndexOrThrow("uom");
            final int type = cursor.getColumnIndexOrThrow("type");
            final int min = cursor.getColumnIndexOrThrow("min");
            final int max = cursor.getColumnIndexOrThrow("max");
            final int incr = cursor.getColumnIndexOrThrow("incr");


            // Initial capacity only, and no matches gives an empty list.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail item = new ItemDetail();
                item.setItemcode(cursor.getString(itemCol));
                item.setCount(cursor.getInt(countCol));
                item.setUomid(cursor.getInt(totalohCol));
                item.setCardCount(cursor.getInt(cartQtyCol));
                item.qty = cursor.getInt(uomCol);
                item.setTotal(cursor.getDouble(costCol));
                item.setItemname(cursor.getString(alIIdCol));
                item.setProductid(cursor.getString(nameCol));
                item.setDescription(cursor.getString(bookIdCol));
                item.setImage(cursor.getString(totalCol));
                item.setCategory(cursor.getString(unitCol));
                item.setPrice(cursor.getDouble(code2Col));
                item.setPurchasedPrice(cursor.getInt(BalqtyCols));
                // Any nonzero isAdded counts as true.
                item.setAdded(cursor.getInt(stockAvailCol) != 0);
                item.setIsValue(cursor.getInt(isValCol));
                item.setVideolink(cursor.getString(vdoCol));
                item.setRate(cursor.getString(categoryNameCol));
                item.setReview(cursor.getString(rateCol));
                // These six nullable REAL columns keep NULL as a null Double. Plain getInt and
                // getDouble reads turn NULL into 0.
                final Double tmpRateTicon;
                if (cursor.isNull(rateticon)) {
                    tmpRateTicon = null;
                } else {
                    tmpRateTicon = cursor.getDouble(rateticon);
                }
                item.setBv(tmpRateTicon);
                final Double tmpBaqty;
                if (cursor.isNull(baqty)) {
                    tmpBaqty = null;
                } else {
                    tmpBaqty = cursor.getDouble(baqty);
                }
                item.setDp(tmpBaqty);
                final Double tmpRelatedItem;
                if (cursor.isNull(relatedItemCol)) {
                    tmpRelatedItem = null;
                } else {
                    tmpRelatedItem = cursor.getDouble(relatedItemCol);
                }
                item.setIndianPv(tmpRelatedItem);
                final Double tmpImage;
                if (cursor.isNull(imageCol)) {
                    tmpImage = null;
                } else {
                    tmpImage = cursor.getDouble(imageCol);
                }
                item.setGstPercentage(tmpImage);
                final Double tmpStatus;
                if (cursor.isNull(statusCol)) {
                    tmpStatus = null;
                } else {
                    tmpStatus = cursor.getDouble(statusCol);
                }
                item.setDiscount(tmpStatus);
                item.setCategory2(cursor.getString(categorySubCol));
                item.setCategory3(cursor.getString(categorySub1Col));
                item.setCategory4(cursor.getString(subcatCol2));
                item.setDeliveryPurchaseDuration(cursor.getInt(delivDuration));
                item.setIsSubscribable(cursor.getString(subscribableCol));
                item.setSubscriptionCutOffTime(cursor.getString(cutOffCol));
                item.setDisplayInApp(cursor.getInt(displayAppCol));

                // Any nonzero isStockAvailable counts as in stock.
                final boolean tmpStockAvai;
                tmpStockAvai = cursor.getInt(stockCol) != 0;

                item.setStockAvailable(tmpStockAvai);
                item.setProductImages(cursor.getString(imageurlCol));
                final Double tmpDistance;
                if (cursor.isNull(distaceCol)) {
                    tmpDistance = null;
                } else {
                    tmpDistance = cursor.getDouble(distaceCol);
                }
                item.setDistance(tmpDistance);

                item.setMrpPrice(cursor.getDouble(mrpPrice));
                item.setNewItem(cursor.getInt(newItem));
                item.setCommission(cursor.getDouble(com));
                item.setUom(cursor.getString(uomtwoind));
                item.setType(cursor.getString(typtwoind));
                item.setMin(cursor.getDouble(mintwoind));
                item.setMax(cursor.getDouble(maxtwoind));
                item.setIncr(cursor.getDouble(incrtwoind));

                item.setUomid(cursor.getInt(unoid));
                item.setUom(cursor.getString(uom));
                item.setType(cursor.getString(type));
                item.setMin(cursor.getDouble(min));
                item.setMax(cursor.getDouble(max));
                item.setIncr(cursor.getDouble(incr));

                result.add(item);

            }
            return result;
        } finally {
            cursor.close();
            statement.a();
        }
    }

    @Override
    public List<ItemDetail> pageItemsByCode(String codeStart, int orderOn, int descOrder) {
        // Unlike the two queries above, itemname is matched without lower() and without a table
        // prefix. There are 3 placeholders: the pattern, then the LIMIT offset and the row count.
        final String sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where itemname like ? and a.display_in_app = 1 LIMIT ?,?";
        final i statement = i.a(sql, 3);
        if (codeStart == null) {
            statement.a(1);
        } else {
            // The caller includes the wildcards, for example "ab%" for names starting with ab.
            statement.a(1, codeStart);
        }
        // orderOn is the offset and descOrder is the row count.
        statement.a(2, orderOn);
        statement.a(3, descOrder);
        final Cursor cursor = database.a(statement);
        try {
            // itemFromCursor turns each row into an ItemDetail. Columns it expects must exist in
            // this join's result.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail tmpitem;
                tmpitem = itemFromCursor(cursor);
                result.add(tmpitem);
            }
            return result;
        } finally {
            // This runs on every exit, including a throw from itemFromCursor.
            cursor.close();
            statement.a();
        }
    }

    @Override
    public  List<ItemDetail> listByCategory(String couponId) {
        // Only the item table is queried, with no uom_details join, so these rows carry none of
        // its columns. There is no LIMIT, so every match is returned. The couponId parameter is
        // the itemname pattern.
        final String sql = "select * from item where itemname like ? and display_in_app = 1";
        final i statement = i.a(sql, 1);
        if (couponId == null) {
            statement.a(1);
        } else {
            // The pattern is bound verbatim, so any % wildcards come from the caller.
            statement.a(1, couponId);
        }
        final Cursor cursor = database.a(statement);
        try {

            // Sized from getCount, and an empty list when nothing matches.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail tmpitem;
                // The same mapper as in the joined queries, applied here to rows from item alone.
                tmpitem = itemFromCursor(cursor);
                result.add(tmpitem);
            }
            return result;
        } finally {
            // The cursor is closed before leaving, whether the loop finishes or throws.
            cursor.close();
            statement.a();
        }

    }

    @Override
    public List<ItemDetail> listByUnit(String couponId) {
        // is_subscribable is compared with the text '1', so only rows whose value compares equal
        // to that text are kept. As in listByCategory, there is no LIMIT and all matches are
        // returned.
        final String sql = "select * from item a inner join uom_details b on a.uomid=b.uomid where a.itemname like ? and a.display_in_app = 1 and is_subscribable = '1'";
        final i statement = i.a(sql, 1);
        if (couponId == null) {
            statement.a(1);
        } else {
            // The couponId parameter is the itemname pattern, bound as given with the caller's
            // wildcards.
            statement.a(1, couponId);
        }
        final Cursor cursor = database.a(statement);
        try {
            // Capacity comes from getCount, and the result is an empty list when nothing matches.
            final List<ItemDetail> result = new ArrayList<ItemDetail>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ItemDetail tmpitem;
                tmpitem = itemFromCursor(cursor);
                result.add(tmpitem);
            }
            return result;
        } finally {
            // The cursor is closed on every exit path, including a failure in itemFromCursor.
            cursor.close();
            statement.a();
        }
    }
}
