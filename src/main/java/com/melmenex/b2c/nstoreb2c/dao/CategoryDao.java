package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.Category;

import java.util.List;

/**
 * Implemented by CategoryDao_Impl over the category table.
 */
public interface CategoryDao {

    Long insert(Category category);

    List<Category> getAll();

    void deleteAll();
}
