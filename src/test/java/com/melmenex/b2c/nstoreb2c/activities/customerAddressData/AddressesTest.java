/*
 * Exercises the customer address screens through Robolectric against a stub server, checking the
 * rows shown, the address records the server keeps and the copies stored by DatabaseHelper. logIn
 * runs before each test, so the server's addresses are already cached locally. open() launches the
 * list for one type and page() finds its visible tab; rows(), row(), option() and pick() read rows
 * and drive their popup menus. serverAddress reads the stub server's stored record for an address
 * id, which lets a test confirm what an add, edit or delete changed.
 */
package com.melmenex.b2c.nstoreb2c.activities.customerAddressData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.Screens;
import com.melmenex.b2c.nstoreb2c.activities.MoreFeaturesActivity;
import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Delivery and billing addresses after a login (which caches the server's addresses): the lists the profile's
 * address icons open, adding, editing, deleting, and choosing one for the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        server = Screens.server();
        Screens.logIn("9876543210", "1234");
    }

    /** The address list as a profile icon opens it. */
    private static CustomerAddressActivity open(String type) {
        // The "type" extra, "delivery" or "billing", selects which addresses, titles and tab texts
        // the screen shows.
        return Screens.launch(CustomerAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerAddressActivity.class).putExtra("type", type));
    }

    /** The list page the user sees. */
    private static View page(CustomerAddressActivity list) {
        // The list holds its pages as fragments, and only the one flagged by getUserVisibleHint is
        // on screen; an AssertionError is thrown when no fragment is flagged.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Each row as "name | address | default?". */
    private static String rows(CustomerAddressActivity list) {
        RecyclerView recycler = page(list).findViewById(R.id.customer_address_recycler);
        StringBuilder out = new StringBuilder();
        // getChildCount counts only the rows laid out, so this reflects what the user sees, not
        // the adapter's full count.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            out.append(((TextView) row.findViewById(R.id.tvCusAddressType)).getText()).append(" | ")
                    .append(((TextView) row.findViewById(R.id.tvCusAddress)).getText())
                    .append(row.findViewById(R.id.tvIsDefault).getVisibility() == View.VISIBLE ? " | Default" : "")
                    .append('\n');
        }
        return out.toString();
    }

    private static View row(CustomerAddressActivity list, String address) {
        // The address text sits two levels below the row view, so this climbs two parents; any
        // change to that nesting breaks every row lookup here.
        return (View) Screens.find(page(list), address).getParent().getParent();
    }

    /** Picks an entry of the row's options menu. */
    private static void option(CustomerAddressActivity list, String address, int item) {
        pick(row(list, address).findViewById(R.id.textViewOptions), item);
    }

    /** Picks an entry of the menu the view pops up. */
    private static void pick(View anchor, int item) {
        // Clicking the anchor builds and shows the popup; the latest popup is then fetched and its
        // listener is called with the item, as a tap on that entry would.
        anchor.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        // settle lets the work the menu entry started, such as a server call or a new screen,
        // finish before the test reads results.
        Screens.settle();
    }

    private JsonObject serverAddress(int id) {
        for (JsonElement a : server.user("9876543210").getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().get("addr_id").getAsInt() == id) {
                return a.getAsJsonObject();
            }
        }
        // Returns null when no address has that id, so a caller that reads a field from the result
        // fails on an unknown id.
        return null;
    }

    @Test
    public void listsEachTypeInItsTabWithTheDefaultMarked() {
        CustomerAddressActivity delivery = open("delivery");
        assertEquals("Delivery Addresses", ((androidx.appcompat.widget.Toolbar) delivery.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Add Delivery Address", ((TextView) page(delivery).findViewById(R.id.tv_add_shipping_address)).getText());
        // The delivery list has two rows, with the default first and marked; each row joins the
        // address fields with commas.
        assertEquals("Asha Rao | 12 MG Road,Near Metro,Bangalore, Karnataka, 560001 | Default\n"
                + "Asha Rao | 4 Church Street,Bangalore, Karnataka, 560001\n", rows(delivery));

        CustomerAddressActivity billing = open("billing");
        assertEquals("Billing Addresses", ((androidx.appcompat.widget.Toolbar) billing.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Rao Books | 7 Residency Road,Bangalore, Karnataka, 560038\n", rows(billing));
    }

    @Test
    public void addsAnAddressWithPincodeLookupOnServerAndLocally() throws Exception {
        CustomerAddressActivity list = open("delivery");
        page(list).findViewById(R.id.tv_add_shipping_address).performClick();
        Activity create = Screens.follow(list);
        assertEquals("Create Delivery Address", ((androidx.appcompat.widget.Toolbar) create.findViewById(R.id.toolbar)).getTitle());

        Screens.type(create, R.id.et_del_cus_name, "Ravi Kumar");
        Screens.type(create, R.id.et_del_cus_mobile, "9123456780");
        Screens.type(create, R.id.et_delivery_address1, "22 Temple Road");
        // Typing the pincode starts a lookup that fills city, state and country, which are checked
        // before saving.
        Screens.type(create, R.id.edtSearchPincode, "570001");
        assertEquals("Mysore", ((TextView) create.findViewById(R.id.et_delivery_city)).getText().toString());
        assertEquals("Karnataka", ((Spinner) create.findViewById(R.id.spinner_delivery_state)).getSelectedItem());
        assertEquals("India", ((TextView) create.findViewById(R.id.et_delivery_country)).getText().toString());
        ((SwitchCompat) create.findViewById(R.id.switch_default_address)).setChecked(true);
        Screens.click(create, R.id.btn_save_address);

        // The server gives the new record id 4, and making it default clears the flag on address
        // 1, so only one delivery address stays default.
        JsonObject saved = serverAddress(4);
        assertEquals("delivery", saved.get("addr_type").getAsString());
        assertEquals("Ravi Kumar", saved.get("name").getAsString());
        assertEquals("Mysore", saved.get("city").getAsString());
        assertEquals("570001", saved.get("pincode").getAsString());
        assertTrue(saved.get("is_default").getAsBoolean());
        assertFalse(serverAddress(1).get("is_default").getAsBoolean());

        DatabaseHelper db = new DatabaseHelper(create);
        // Locally there are now three delivery addresses, the two cached at login plus the new
        // one, and the default fetched for "delivery" is the new one.
        assertEquals(3, db.getProductVariants("delivery").size());
        assertEquals("22 Temple Road", db.getProductVariant("delivery").getAddress1());
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The create screen hands the saved address back to its caller, so the id in the result
        // matches the server's new id.
        assertEquals(4, ((CustomerAddress) shadowOf(create).getResultIntent().getSerializableExtra("customerAddressData")).getAddressId());
    }

    @Test
    public void refusesAMissingFieldOrAnUnknownPincode() throws Exception {
        CustomerAddressActivity list = open("delivery");
        page(list).findViewById(R.id.tv_add_shipping_address).performClick();
        Activity create = Screens.follow(list);
        // The name is left empty here so that the first save is refused for it.
        Screens.type(create, R.id.et_del_cus_mobile, "9123456780");
        Screens.type(create, R.id.et_delivery_address1, "22 Temple Road");
        Screens.type(create, R.id.edtSearchPincode, "570001");
        Screens.click(create, R.id.btn_save_address);
        assertEquals("Enter customer name", ShadowToast.getTextOfLatestToast());

        Screens.type(create, R.id.et_del_cus_name, "Ravi Kumar");
        Screens.type(create, R.id.edtSearchPincode, "110001");
        // The lookup rejects an unknown pincode as soon as it is typed, and a save then refuses
        // with its own message in different case; both are checked.
        assertEquals("Invalid pincode", ShadowToast.getTextOfLatestToast());
        Screens.click(create, R.id.btn_save_address);
        assertEquals("Invalid Pincode", ShadowToast.getTextOfLatestToast());

        // Neither refusal sends an add request or closes the screen.
        assertNull(server.lastRequest("address/addaddress"));
        assertFalse(create.isFinishing());
    }

    @Test
    public void editsAnAddress() throws Exception {
        CustomerAddressActivity list = open("delivery");
        option(list, "4 Church Street,Bangalore, Karnataka, 560001", R.id.edit_item);
        Activity edit = Screens.follow(list);
        assertEquals("Edit Address", ((androidx.appcompat.widget.Toolbar) edit.findViewById(R.id.toolbar)).getTitle());
        assertEquals("4 Church Street", ((TextView) edit.findViewById(R.id.et_delivery_address1)).getText().toString());

        Screens.type(edit, R.id.et_delivery_address2, "Opp. Park");
        Screens.click(edit, R.id.btn_save_address);

        // The update carries the edited address's id; the server record gains the second line and
        // keeps its non-default flag.
        assertEquals(2, server.lastRequest("address/updateaddress").json().get("addr_id").getAsInt());
        assertEquals("Opp. Park", serverAddress(2).get("addr2").getAsString());
        assertFalse(serverAddress(2).get("is_default").getAsBoolean());
        assertEquals("Opp. Park", new DatabaseHelper(edit).getProductVariantById(2).getAddress2());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void anEditKeepsItsMapLocationAndARefusedSaveKeepsTheDefaultAndCanBeTriedAgain() throws Exception {
        CustomerAddressActivity list = open("delivery");
        option(list, "12 MG Road,Near Metro,Bangalore, Karnataka, 560001", R.id.edit_item);
        Activity edit = Screens.follow(list);
        Screens.type(edit, R.id.et_del_cus_name, "Asha R");
        Screens.click(edit, R.id.btn_save_address);
        assertEquals("Asha R", serverAddress(1).get("name").getAsString());
        // The update keeps the stored map latitude even though only the name was edited.
        assertEquals(12.9756, serverAddress(1).get("latitude").getAsDouble(), 1e-9);

        option(list, "4 Church Street,Bangalore, Karnataka, 560001", R.id.edit_item);
        edit = Screens.follow(list);
        // With a hyphen in the mobile number and the default switch on, the save is refused with
        // "Missing mandatory fields"; the button is enabled again for a retry, and the cached
        // default stays address 1.
        Screens.type(edit, R.id.et_del_cus_mobile, "98765-4321");
        ((SwitchCompat) edit.findViewById(R.id.switch_default_address)).setChecked(true);
        Screens.click(edit, R.id.btn_save_address);
        assertEquals("Missing mandatory fields", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.btn_save_address).isEnabled());
        assertFalse(edit.isFinishing());
        assertEquals(1, new DatabaseHelper(edit).getProductVariant("delivery").getAddressId());
    }

    @Test
    public void deletesANonDefaultAddress() {
        CustomerAddressActivity list = open("delivery");
        option(list, "12 MG Road,Near Metro,Bangalore, Karnataka, 560001", R.id.delete_item);
        // Deleting the default is stopped in the app: a toast appears and no update request is
        // sent.
        assertEquals("Deletion not allowed for default address", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("address/updateaddress"));

        option(list, "4 Church Street,Bangalore, Karnataka, 560001", R.id.delete_item);
        // A delete needs the confirmation dialog; afterwards the server marks the address inactive
        // rather than removing it, the list keeps only the default, and the local copy is gone.
        Screens.confirm();

        assertFalse(serverAddress(2).get("is_active").getAsBoolean());
        assertEquals("Asha Rao | 12 MG Road,Near Metro,Bangalore, Karnataka, 560001 | Default\n", rows(list));
        assertNull(new DatabaseHelper(list).getProductVariantById(2));
    }

    @Test
    public void returnsTheChosenAddressToTheScreenThatAsked() {
        CustomerAddressActivity list = open("delivery");
        // Tapping a row, rather than its menu, finishes the list with RESULT_OK and the chosen
        // address as a serialized extra.
        row(list, "4 Church Street,Bangalore, Karnataka, 560001").performClick();

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        CustomerAddress chosen = (CustomerAddress) shadowOf(list).getResultIntent().getSerializableExtra("customerAddressData");
        assertEquals(2, chosen.getAddressId());
        assertEquals("4 Church Street", chosen.getAddress1());
    }

    @Test
    public void moreScreenAddressEntriesOpenTheAddressScreens() throws Exception {
        Activity more = Screens.launch(MoreFeaturesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreFeaturesActivity.class));
        // The More screen shows the cached default delivery address in its own format, with the
        // country added and a final period.
        assertEquals("Asha Rao\n12 MG Road,Near Metro,Bangalore,Karnataka,India,560001.",
                ((TextView) more.findViewById(R.id.tv_delivery_address)).getText().toString());

        // The delivery menu's view entry opens the list with both delivery addresses; the billing
        // menu's create entry below opens the billing create screen.
        pick(more.findViewById(R.id.iv_more), R.id.view_item);
        Activity list = Screens.follow(more);
        assertEquals("Delivery Addresses", ((androidx.appcompat.widget.Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        assertEquals(2, ((RecyclerView) page((CustomerAddressActivity) list).findViewById(R.id.customer_address_recycler))
                .getAdapter().getItemCount());

        pick(more.findViewById(R.id.iv_more_billing), R.id.create_item);
        Activity create = Screens.follow(more);
        assertEquals("Create Billing Address", ((androidx.appcompat.widget.Toolbar) create.findViewById(R.id.toolbar)).getTitle());
    }
}
