/*
 * Declares one insert of a unit of measure, returning the row id.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.UnitOfMeasure;

public interface UomDetailsDao {
	Long insert(UnitOfMeasure nom);
}
