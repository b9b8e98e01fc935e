package com.melmenex.b2c.nstoreb2c.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;
import com.melmenex.b2c.nstoreb2c.roomDB.RoomDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The local catalogue: items saved with their unit of measure and read back through the
 * item/uom_details join, on the database opened the way DatabaseHelper opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDaoImplTest {
    private RoomDB db;
    private ProductQuery items;

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        db = Room.databaseBuilder(ctx, RoomDB.class, "loginContent").allowMainThreadQueries().build();
        UnitOfMeasure kg = new UnitOfMeasure();
        kg.setUomId(1);
        kg.setUom("kg");
        kg.setType("weight");
        kg.setMin(0.5);
        kg.setMax(10);
        kg.setIncr(0.5);
        db.uomDetailsDao().insert(kg);
        items = db.itemDao();
        items.insertItems(Arrays.asList(
                item("A1", "Basmati Rice", "Grocery", 90, true),
                item("B2", "Brown Rice", "Grocery", 60, false),
                item("C3", "Green Tea", "Drinks", 120, true),
                item("D4", "Arborio Rice", "Grocery", 150, true)));
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static ItemDetail item(String code, String name, String category, double price, boolean inStock) {
        ItemDetail item = new ItemDetail();
        item.setItemCode(code);
        item.setItemName(name);
        item.setCategory(category);
        item.setPrice(price);
        item.setUomId(1);
        item.setDisplayInApp(1);
        item.setStockAvailable(inStock);
        return item;
    }

    private static List<String> names(List<ItemDetail> rows) {
        List<String> names = new ArrayList<>();
        for (ItemDetail row : rows) {
            names.add(row.getItemName());
        }
        return names;
    }

    private static List<String> codes(List<ItemDetail> rows) {
        List<String> codes = new ArrayList<>();
        for (ItemDetail row : rows) {
            codes.add(row.getItemCode());
        }
        Collections.sort(codes);
        return codes;
    }

    @Test
    public void catalogueIsReadBackWithItsUnitByCategorySearchPageAndStock() {
        ItemDetail rice = items.findItem("A1");
        assertEquals("Basmati Rice", rice.getItemName());
        assertEquals(90, rice.getPrice(), 0);
        assertEquals("kg", rice.getUom());
        assertEquals(0.5, rice.getIncr(), 0);

        assertEquals(3, items.findItemsByCode("grocery").size());
        assertEquals(Arrays.asList("Brown Rice", "Basmati Rice", "Arborio Rice"),
                names(items.getAllProducts("%Rice%", 0, 10)));
        assertEquals(Arrays.asList("Green Tea", "Arborio Rice"), names(items.queryItemsByCode("%", 0, 2)));
        assertEquals(Arrays.asList("Basmati Rice", "Brown Rice"), names(items.queryItemsByCode("%", 2, 2)));
        assertEquals(Arrays.asList("A1", "D4"), codes(items.listItemsByFlag("grocery", true)));
    }

    /** The in-stock page sorts names ascending like its unfiltered pair, and LIMIT binds offset first. */
    @Test
    public void inStockPageKeepsAscendingOrderAndOffsetThenLimit() {
        assertEquals(Arrays.asList("Green Tea", "Arborio Rice", "Basmati Rice"),
                names(items.queryItemsByCode("%", 0, 10, true)));
        assertEquals(Arrays.asList("Arborio Rice"), names(items.queryItemsByCode("%", 1, 1, true)));
        assertEquals(Arrays.asList("Brown Rice"), names(items.queryItemsByCode("%", 0, 10, false)));
    }
}
