/*
 * Declares one operation that deletes every stored product variant row.
 */
package com.melmenex.b2c.nstoreb2c.dao;

public interface ProductVariantDao {

	void clear();
}
