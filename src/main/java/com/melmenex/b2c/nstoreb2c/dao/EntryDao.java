/*
 * Declares storage operations on ProductItem: a batch insert, a single insert returning a boxed
 * Long id, clearing all entries and listing them.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.ProductItem;

import java.util.List;

public interface EntryDao {

    void insertEntries(List<ProductItem> entries);

    Long insertEntry(ProductItem entry);

    void deleteAllEntries();

    List<ProductItem> listEntries();
}
