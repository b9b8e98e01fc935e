/*
 * Declares the product store that ProductDaoImpl implements over the my_products table: batch and
 * single inserts of ProductDetails, removing every row, a row count and the highest product code.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.ProductDetails;

import java.util.List;

public interface ProductDao {

    void insertProducts(List<ProductDetails> products);

    Long insertProduct(ProductDetails product);

    void deleteAllProducts();

    int countProducts();

    String latestProductCode();

}
