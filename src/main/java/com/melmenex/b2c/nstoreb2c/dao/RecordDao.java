/*
 * Declares user detail storage: clear, insert, lookup by key, value for a key, delete and the
 * current key.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.UserDetails;

public interface RecordDao {
	void clear();
	Long insert(UserDetails userDetails);
	UserDetails findByKey(String key);
	String getValueFor(String key);
	int delete(UserDetails userDetails);
	String getCurrentKey();
}
