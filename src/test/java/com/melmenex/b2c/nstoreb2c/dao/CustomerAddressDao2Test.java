package com.melmenex.b2c.nstoreb2c.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;
import com.melmenex.b2c.nstoreb2c.roomDB.RoomDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Delivery/billing addresses, on the "loginContent" database opened as DatabaseHelper opens it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddressDao2Test {
    private RoomDB db;
    private CustomerAddressDao dao;

    @Before
    public void open() {
        Context ctx = RuntimeEnvironment.getApplication();
        db = Room.databaseBuilder(ctx, RoomDB.class, "loginContent").allowMainThreadQueries().build();
        dao = db.customerAddressDao();
    }

    @After
    public void close() {
        db.close();
    }

    private long add(String name, String type, int isDefault) {
        CustomerAddress a = new CustomerAddress();
        a.setName(name);
        a.setAddressType(type);
        a.setAddress1(name + " street");
        a.setCity("Pune");
        a.setIsDefault(isDefault);
        a.setIsActive(1);
        return dao.insert(a);
    }

    @Test
    public void addUpdateDeactivateAndListByType() {
        int home = (int) add("Home", "delivery", 1);
        int office = (int) add("Office", "delivery", 0);
        add("Billing", "billing", 1);
        assertTrue(home > 0 && office > home);

        CustomerAddress stored = dao.getById(office);
        stored.setAddress1("12 New Road");
        assertEquals(1, dao.update(stored));
        assertEquals("12 New Road", dao.getById(office).getAddress1());

        assertEquals(1, dao.deactivate(home));
        List<CustomerAddress> delivery = dao.getActiveByType("delivery");
        assertEquals(1, delivery.size());
        assertEquals("Office", delivery.get(0).getName());
        assertEquals("delivery", delivery.get(0).getAddressType());
        assertEquals(0, dao.getById(home).getIsActive());
        assertEquals(1, dao.countActive("delivery"));
    }
}
