package com.melmenex.b2c.nstoreb2c.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;

import com.melmenex.b2c.nstoreb2c.model2.UserDetails;
import com.melmenex.b2c.nstoreb2c.roomDB.RoomDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Offline login record, on the "loginContent" database opened as DatabaseHelper opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginDaoImplTest {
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
    public void savedUserIsReadBackByContactNumber() throws Exception {
        assertEquals(14, db.getOpenHelper().getReadableDatabase().getVersion());
        RecordDao dao = db.loginDao();
        UserDetails user = new UserDetails();
        user.setContactNumber("9876543210");
        user.setFirstName("Asha");
        user.setAddress3("Near the park");
        user.setCountry("India");
        user.setStatusMessage("ok");
        user.setUserType("customer");
        user.setLatitude(12.5);
        user.setLongitude(77.25);
        user.setProfession("Teacher");
        dao.insert(user);

        UserDetails read = dao.findByKey("9876543210");
        assertEquals("Asha", read.getFirstName());
        assertEquals("Near the park", read.getAddress3());
        assertEquals("India", read.getCountry());
        assertEquals("ok", read.getStatusMessage());
        assertEquals("customer", read.getUserType());
        assertEquals(12.5, read.getLatitude(), 0);
        assertEquals(77.25, read.getLongitude(), 0);
        assertEquals("Teacher", read.getProfession());
        assertEquals("customer", dao.getValueFor("9876543210"));
        assertEquals("9876543210", dao.getCurrentKey());
        assertNull(dao.findByKey("1111111111"));

        // delete(UserDetails) runs the UPDATE adapter: the stored row is rewritten, not removed.
        read.setFirstName("Asha K");
        assertEquals(1, dao.delete(read));
        assertEquals("Asha K", dao.findByKey("9876543210").getFirstName());
    }
}
