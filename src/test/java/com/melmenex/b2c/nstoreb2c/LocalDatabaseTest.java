/*
 * Checks DatabaseHelper's catalogue, cart, login and address tables under Robolectric. Before each
 * test, open saves a login for PHONE through AppPreferences and one unit of measure (id 1, "kg",
 * step 0.5). item builds catalogue rows with unit id 1, so listed rows join to that unit. The
 * tests save rows through the helper's save methods, then assert the lists, counts and lookups it
 * returns: order, filtering by type or stock, and rows replaced on a second save.
 */
package com.melmenex.b2c.nstoreb2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melmenex.b2c.nstoreb2c.model2.CartItem2;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;
import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;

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
 * The local database jobs, through DatabaseHelper ("loginContent" v14) and the methods the screens
 * call, with the contact number stored the way the login stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {
    /**
     * The contact number that keys the cart and login rows, and that the saved login details
     * carry.
     */
    private static final String PHONE = "9876543210";
    private DatabaseHelper db;

    @Before
    public void open() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Saved before the helper opens; countCartItems(null) is expected to count PHONE's rows,
        // the number saved here.
        new AppPreferences(ctx).saveLoginDetails("Asha", "K", "1234", PHONE, "token");
        db = new DatabaseHelper(ctx);
        // Id 1 matches the unit id that item sets, so catalogue rows come back with uom "kg" and
        // incr 0.5.
        UnitOfMeasure kg = new UnitOfMeasure();
        kg.setUomId(1);
        kg.setUom("kg");
        kg.setIncr(0.5);
        db.saveCustomerAddresses(Collections.singletonList(kg));
    }

    private static ItemDetail item(String code, String name, String category, double price, boolean inStock) {
        ItemDetail item = new ItemDetail();
        item.setItemCode(code);
        item.setItemName(name);
        item.setCategory(category);
        item.setPrice(price);
        item.setUomId(1);
        item.setDisplayInApp(1);
        item.setValueFromFlag(true);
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

    @Test
    public void catalogueIsListedWithUnitByCategorySearchPageAndStock() {
        ItemDetail tea = item("C3", "Green Tea", "Drinks", 120, true);
        tea.setValueFromFlag(false);
        db.saveProducts(Arrays.asList(item("A1", "Basmati Rice", "Grocery", 90, true),
                item("B2", "Brown Rice", "Grocery", 60, false), tea, item("D4", "Arborio Rice", "Grocery", 150, true)));
        db.insertOrUpdateItem(PHONE, "A1", 2, 1, 0, 1);

        // The lowercase argument still finds the "Grocery" rows. In-stock rows come first in save
        // order (Basmati before Arborio, so not by name), then the out-of-stock Brown Rice.
        // Basmati's qty is the 2 put in the cart above.
        List<ItemDetail> grocery = db.getProductsByCategory("grocery");
        assertEquals(Arrays.asList("Basmati Rice", "Arborio Rice", "Brown Rice"), names(grocery));
        assertEquals("kg", grocery.get(0).getUom());
        assertEquals(0.5, grocery.get(0).getIncr(), 0);
        assertEquals(2, grocery.get(0).getQty());
        // Matches by name regardless of case: only "Green Tea" contains "tea".
        assertEquals(Arrays.asList("Green Tea"), names(db.searchProductsRaw("tea")));
        // In-stock rows by name, then the out-of-stock ones; the page argument is a 1-based row position.
        assertEquals(Arrays.asList("Arborio Rice", "Basmati Rice", "Brown Rice"), names(db.searchProductsPaged("Rice", 1, 2)));
        assertEquals(Arrays.asList("Basmati Rice"), names(db.searchProductsPaged("Rice", 2, 2)));
        // Rows come in save order and include the out-of-stock Brown Rice. Green Tea, the only row
        // with valueFromFlag false and the only Drinks row, is left out.
        assertEquals(Arrays.asList("Basmati Rice", "Brown Rice", "Arborio Rice"), names(db.getActiveProducts()));
    }

    @Test
    public void cartRowIsAddedChangedReadWithItemPriceAndRemoved() {
        db.saveProductList(Collections.singletonList(item("C3", "Green Tea", "Drinks", 120, true)));
        assertTrue(db.insertOrUpdateItem(PHONE, "C3", 1, 1, 0, 1));
        // A second call for the same number and item replaces the quantity: the cart holds one row
        // with 3, not 4.
        assertTrue(db.insertOrUpdateItem(PHONE, "C3", 3, 1, 0, 1));

        List<CartItem2> cart = db.getCartItemsWithPrice(PHONE);
        assertEquals(1, cart.size());
        assertEquals("Green Tea", cart.get(0).getItemName());
        assertEquals(3, cart.get(0).getQuantity());
        // The price is the catalogue's 120 for C3, read alongside the cart row.
        assertEquals(120.0, cart.get(0).getPrice(), 0);
        assertEquals(1, db.countCartItems(null));

        // Quantity 0 deletes the cart row, so the count drops to zero.
        db.insertOrUpdateItem(PHONE, "C3", 0, 1, 0, 1);
        assertEquals(0, db.countCartItems(PHONE));
    }

    @Test
    public void loginRecordIsSavedReadByContactAndSavedAgain() {
        UserDetails user = new UserDetails();
        user.setContactNumber(PHONE);
        user.setFirstName("Asha");
        user.setAddress3("Near the park");
        user.setCountry("India");
        user.setUserType("customer");
        user.setLatitude(12.5);
        user.setProfession("Teacher");
        // saveLogin returns true on a write; the fields read back below include address3, latitude
        // and profession, and getLoginDetail gives the user type.
        assertTrue(db.saveLogin(user));

        UserDetails read = db.getLogin(PHONE);
        assertEquals("Asha", read.getFirstName());
        assertEquals("Near the park", read.getAddress3());
        assertEquals("India", read.getCountry());
        assertEquals("customer", db.getLoginDetail(PHONE));
        assertEquals(12.5, read.getLatitude(), 0);
        assertEquals("Teacher", read.getProfession());
        // An unknown number gives null rather than an empty record.
        assertNull(db.getLogin("1111111111"));

        read.setFirstName("Asha K");
        // Saving again for the same contact number overwrites the row, so the new first name is
        // read back.
        assertTrue(db.saveLogin(read));
        assertEquals("Asha K", db.getLogin(PHONE).getFirstName());
    }

    private CustomerAddress address(int id, String name, String type, int isDefault) {
        CustomerAddress a = new CustomerAddress();
        a.setAddressId(id);
        a.setName(name);
        a.setAddressType(type);
        a.setAddress1(name + " street");
        a.setIsDefault(isDefault);
        a.setIsActive(1);
        // Each address is written through saveProductVariant and returned, so the test can change
        // it and save it again with updateProductVariant.
        db.saveProductVariant(a);
        return a;
    }

    @Test
    public void addressesAreAddedUpdatedDeactivatedAndListedByType() {
        CustomerAddress home = address(11, "Home", "delivery", 1);
        CustomerAddress office = address(12, "Office", "delivery", 0);
        address(13, "Billing", "billing", 1);

        office.setAddress1("12 New Road");
        db.updateProductVariant(office);
        home.setIsActive(0);
        db.updateProductVariant(home);

        // Only active rows of the type are listed: Home, set inactive, drops out, and Office
        // carries its updated first line. The billing address is found under its own type.
        List<CustomerAddress> delivery = db.getProductVariants("delivery");
        assertEquals(1, delivery.size());
        assertEquals("12 New Road", delivery.get(0).getAddress1());
        assertEquals(1, db.countProductVariants("delivery"));
        assertEquals("Billing", db.getProductVariant("billing").getName());
    }
}
