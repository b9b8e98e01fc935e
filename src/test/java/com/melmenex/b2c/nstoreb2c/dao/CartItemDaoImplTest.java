package com.melmenex.b2c.nstoreb2c.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;
import com.melmenex.b2c.nstoreb2c.roomDB.RoomDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The local cart, kept in cart_item and read joined with the item table's prices. */
@RunWith(RobolectricTestRunner.class)
public class CartItemDaoImplTest {
    private RoomDB db;

    @Before
    public void open() {
        Context ctx = RuntimeEnvironment.getApplication();
        db = Room.databaseBuilder(ctx, RoomDB.class, "loginContent").allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void cartRowIsAddedChangedReadWithItemPriceAndRemoved() {
        UnitOfMeasure unit = new UnitOfMeasure();
        unit.setUomId(1);
        unit.setUom("pcs");
        db.uomDetailsDao().insert(unit);
        ItemDetail tea = new ItemDetail();
        tea.setItemCode("C3");
        tea.setItemName("Green Tea");
        tea.setPrice(120);
        tea.setUomId(1);
        tea.setDisplayInApp(1);
        db.itemDao().insertItem(tea);

        CartItemDao cart = db.cartItemDao();
        CartItem2 row = new CartItem2();
        row.setItemCode("C3");
        row.setCartContactNo("9876543210");
        row.setItemName("Green Tea");
        row.setQuantity(1);
        row.setUomId(1);
        cart.insertAndReturnId(row);
        row.setQuantity(3);
        cart.updateItem(row);

        List<CartItem2> lines = cart.getCartItemsWithItemByContact("9876543210");
        assertEquals(1, lines.size());
        assertEquals("C3", lines.get(0).getItemCode());
        assertEquals(3, lines.get(0).getQuantity());
        assertEquals(120.0, lines.get(0).getPrice(), 0);

        cart.deleteByCodeAndContact("C3", "9876543210");
        assertEquals(0, cart.countByContact("9876543210"));
    }
}
