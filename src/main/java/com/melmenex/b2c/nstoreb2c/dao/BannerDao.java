package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.BannerDetail;

import java.util.List;

/**
 * Implemented by BannerDao_Impl over the banner table.
 */
public interface BannerDao {

    void insertAll(List<BannerDetail> banners);

    List<BannerDetail> getAll();

    void deleteAll();
}
