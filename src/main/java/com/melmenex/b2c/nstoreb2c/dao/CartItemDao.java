/*
 * Declares the cart-row operations as plain synchronous calls, with no observable or callback
 * types. Single-row lookups return one CartItem2, list lookups return List<CartItem2>, and the
 * update, delete, count and quantity methods that return a value return int. Keys are passed as
 * strings: item code, contact and stock-status values.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.CartItem2;

import java.util.List;

/**
 * Implemented by CartItemDaoImpl over the cart_item table.
 */
public interface CartItemDao {

    /**
     * Returns the boxed Long, unlike the int results of the update and delete methods.
     */
    Long insertAndReturnId(CartItem2 cartItem2);

    int updateItem(CartItem2 cartItem2);

    int updateCartItem(CartItem2 cartItem2);

    int delete(CartItem2 cartItem2);

    void deleteAll();

    void deleteByCodeAndContact(String code, String contact);

    void deleteByStockStatus(String value);

    void deleteZeroReqQty();

    void deleteZeroReqQtyOrStockStatus(String value);

    int updateQty(int qty, String code, String contact);

    int updateSupKey(String contact, String code, String sype);

    List<CartItem2> getCartItemsWithItemByContact(String contact);

    CartItem2 getCartItemByContactAndCode(String contact, String itemCode);

    CartItem2 getFirstCartItemWithItemByContact(String contact);

    int countByContact(String contact);

    List<CartItem2> getCartItemsByContact(String contact);

    List<CartItem2> getAllCartItems();

    List<CartItem2> getCartItemsByStockStatus(String value);

    List<CartItem2> getCartItemsByEitherStockStatus(String value1, String value2);

    List<CartItem2> getCartItemsWithStockStatus(String value);

    int getCartQtyByCode(String code);
}
