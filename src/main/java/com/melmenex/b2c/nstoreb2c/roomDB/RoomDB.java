/*
 * Declares the Room database through which the app reaches its local tables. Room generates the
 * concrete subclass, and each abstract method returns one of the DAO types imported above.
 */
package com.melmenex.b2c.nstoreb2c.roomDB;

import androidx.room.RoomDatabase;

import com.melmenex.b2c.nstoreb2c.dao.BannerDao;
import com.melmenex.b2c.nstoreb2c.dao.CartItemDao;
import com.melmenex.b2c.nstoreb2c.dao.CategoryDao;
import com.melmenex.b2c.nstoreb2c.dao.CustomerAddressDao;
import com.melmenex.b2c.nstoreb2c.dao.EntryDao;
import com.melmenex.b2c.nstoreb2c.dao.ProductDao;
import com.melmenex.b2c.nstoreb2c.dao.ProductQuery;
import com.melmenex.b2c.nstoreb2c.dao.ProductVariantDao;
import com.melmenex.b2c.nstoreb2c.dao.RecordDao;
import com.melmenex.b2c.nstoreb2c.dao.TicketDao;
import com.melmenex.b2c.nstoreb2c.dao.UomDetailsDao;

public abstract class RoomDB extends RoomDatabase {

    public abstract BannerDao bannerDao();
    /**
     * Method names differ from their DAO types here: this returns EntryDao, myProductsDao returns
     * ProductDao, itemDao returns ProductQuery and loginDao returns RecordDao.
     */
    public abstract EntryDao tempMyProductsDao();
    public abstract CustomerAddressDao customerAddressDao();
    public abstract CategoryDao categoryDao();
    public abstract CartItemDao cartItemDao();
    public abstract ProductDao myProductsDao();
    public abstract ProductVariantDao productVariantDao();
    public abstract TicketDao ticketDao();
    public abstract ProductQuery itemDao();
    public abstract RecordDao loginDao();
    public abstract UomDetailsDao uomDetailsDao();
}
